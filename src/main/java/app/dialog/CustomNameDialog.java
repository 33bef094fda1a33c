/*
 * Bottom dialog for renaming a custom entity. It binds the entity into the layout, and on commit
 * it passes the typed text to the listener. If the name is unchanged, the dialog just closes
 * without notifying anyone.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.galletor.library.db.entity.CustomEntity;
import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import app.home.binding.CustomModelDialogBinding;

/**
 * @Description 自定义模式名称修改
 */
public class CustomNameDialog extends BottomDialogBase<CustomModelDialogBinding> {

    public CustomEntity entity;
    public SubmitNameListener submitListener;

    public CustomNameDialog(@NonNull Context context, @NonNull CustomEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_model;
    }

    @Override
    public void initView() {
        binding.setEntity(entity);
        binding.commitButton.setOnClickListener(view -> submit());
    }

    /**
     * A string equal to entity.title counts as no change. When the name differs, the dialog stays
     * open and closing it is left to the listener; with no listener, the tap does nothing.
     */
    public final void submit() {
        String name = binding.editText.getText().toString();
        if (TextUtils.equals(name, entity.title)) {
            dismiss();
            return;
        }
        if (null != submitListener) {
            submitListener.onSubmit(name);
        }
    }

    public void setOnSubmitNameListener(SubmitNameListener listener) {
        this.submitListener = listener;
    }

    public interface SubmitNameListener {
        void onSubmit(String name);
    }
}
