/*
 * Bottom dialog for picking a language from four rows, each mapped to a fixed code from 1 to 4. It
 * starts from the code passed in, and selectLanguage notifies the listener and then updates the
 * stored code and the bound selection.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import app.home.binding.DialogDeviceLanguageBinding;

/**
 * 语言选择
 */
public class LanguageDialog extends BottomDialogBase<DialogDeviceLanguageBinding> {

    public int language;
    public LanguageChangeListener languageListener;

    public LanguageDialog(@NonNull Context context, int language) {
        super(context);
        this.language = language;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_language;
    }

    @Override
    public void initView() {
        binding.setLanguage(language);
        binding.layoutCn.setOnClickListener(view -> selectLanguage(4));
        binding.layoutEn.setOnClickListener(view -> selectLanguage(3));
        binding.layoutKo.setOnClickListener(view -> selectLanguage(2));
        binding.layoutRu.setOnClickListener(view -> selectLanguage(1));
    }

    /**
     * 确认选择语言
     */
    public final void selectLanguage(int language) {
        // Tapping the current language again is ignored. The listener runs before the field
        // changes, so during the callback this.language still holds the old code: moving from 3 to
        // 4 reports 4 while the field is still 3.
        if (this.language != language) {
            if (languageListener != null) {
                languageListener.onLanguageChanged(this, language);
            }
            this.language = language;
            binding.setLanguage(language);
        }
    }

    public void setOnLanguageChangeListener(LanguageChangeListener listener) {
        this.languageListener = listener;
    }

    public interface LanguageChangeListener {
        void onLanguageChanged(Dialog dialog, int language);
    }
}
