/*
 * Bottom dialog for editing a device name. The current name and the hint text are bound into the
 * layout, and the save button hands the edited text, together with the dialog itself, to the
 * registered listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galletor.module.home.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import app.home.binding.DialogEditNameBinding;

public class EditNameDialog extends BottomDialogBase<DialogEditNameBinding> {

    public String name;
    public String hint;
    public NameChangeListener nameListener;

    public EditNameDialog(@NonNull Context context, String name, String hint) {
        super(context);
        this.name = name;
        this.hint = hint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public void initView() {
        binding.setDeviceName(name);
        binding.setDeviceType(hint);
        // Saving never closes the dialog here; the listener receives the Dialog and can dismiss it
        // after accepting the name. Without a listener the tap does nothing, and the text is
        // passed exactly as typed, even when empty.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = binding.nameEdit.getText().toString();
                if(nameListener != null) {
                    nameListener.onNameChanged(EditNameDialog.this, newName);
                }
            }
        });

    }

    public void setOnNameChangeListener(NameChangeListener listener) {
        this.nameListener = listener;
    }

    public interface NameChangeListener {
        void onNameChanged(Dialog dialog, String name);
    }

}
