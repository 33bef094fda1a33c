/*
 * Bottom dialog for choosing one of five modes, each row mapped to a code from 1 to 5. It marks
 * the code passed in as selected. When a different row is tapped, it updates its state and
 * notifies the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import app.home.binding.DialogDeviceModelBinding;

/**
 * 选择模式
 */
public class PatternDialog extends BottomDialogBase<DialogDeviceModelBinding> {

    public int pattern;
    public PatternChangeListener patternListener;

    public PatternDialog(@NonNull Context context, int pattern) {
        super(context);
        this.pattern = pattern;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_model;
    }

    @Override
    public void initView() {
        binding.setSelectedType(pattern);
        binding.cleanLayout.setOnClickListener(view -> changePattern(1));
        binding.whiteLayout.setOnClickListener(view -> changePattern(2));
        binding.sensitiveLayout.setOnClickListener(view -> changePattern(3));
        binding.comfortLayout.setOnClickListener(view -> changePattern(4));
        binding.therapyLayout.setOnClickListener(view -> changePattern(5));
    }

    /**
     * State and binding change before the listener runs, so the callback already sees the new
     * pattern. Tapping the current row does nothing, and the dialog stays open in either case.
     */
    public final void changePattern(int pattern) {
        if (this.pattern != pattern) {
            this.pattern = pattern;
            binding.setSelectedType(pattern);
            if (patternListener != null) {
                patternListener.onPatternChanged(this, pattern);
            }
        }
    }

    public void setOnChangePatternListener(PatternChangeListener listener) {
        this.patternListener = listener;
    }

    public interface PatternChangeListener {
        void onPatternChanged(Dialog dialog, int pattern);
    }
}
