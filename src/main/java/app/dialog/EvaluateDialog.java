/*
 * Bottom dialog for rating a program. Earlier feedback, if given, pre-fills the comment and the
 * stars. Rating changes update score, and commit passes the score and the comment to the listener.
 */
package app.dialog;

import android.content.Context;

import com.galletor.library.db.entity.ProgramFeedBack;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import app.home.binding.DialogEvaluateModelBinding;

/**
 * @Description 模式评价对话框
 */
public class EvaluateDialog extends BottomDialogBase<DialogEvaluateModelBinding> {

    /**
     * Stays 0 unless prior feedback or a rating change sets it.
     */
    public int score = 0;
    public SubmitEvaluateListener submitListener;
    public ProgramFeedBack feedback;

    public EvaluateDialog(@NonNull Context context, ProgramFeedBack feedback) {
        super(context);
        this.feedback = feedback;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluate_model;
    }

    @Override
    public void initView() {
        if (null != feedback) {
            score = feedback.score;
            binding.etEvaluateInfo.setText(feedback.comment);
            binding.rbEvaluate.setRating(score);
        }
        binding.btnCommit.setOnClickListener(view -> submit());
        binding.rbEvaluate.setOnRatingChangeListener((ratingBar, rating, isChange) -> {
            // Only changes flagged by isChange update the score, and the cast drops any fraction:
            // a rating of 3.5 is stored as 3.
            if (isChange)
                score = (int) rating;
        });
    }

    /**
     * With no listener the dialog just closes; when a listener is set, closing is left to it.
     */
    public final void submit() {
        String evaluate = binding.etEvaluateInfo.getText().toString();
        if (submitListener != null) {
            submitListener.onSubmit(score, evaluate);
        } else {
            dismiss();
        }
    }

    public void setOnSubmitEvaluateListener(SubmitEvaluateListener listener) {
        this.submitListener = listener;
    }

    public interface SubmitEvaluateListener {
        void onSubmit(int score, String content);
    }
}
