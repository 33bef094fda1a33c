/*
 * Centered tip dialog that inflates the completion-tip layout and closes when either the confirm
 * button or the message text is tapped, reporting nothing back to the caller.
 */
package app.dialog;

import android.content.Context;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.CenterDialogBase;

import app.home.binding.DialogCompleteTipBinding;

/**
 * @Description 完成程序后的提示信息
 */
public class CompleteTipDialog extends CenterDialogBase<DialogCompleteTipBinding> {

    public CompleteTipDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_complete_tip;
    }

    @Override
    public void initView() {
        binding.btnConfirm.setOnClickListener(view -> dismiss());
        binding.tvMessage.setOnClickListener(view -> dismiss());
    }
}
