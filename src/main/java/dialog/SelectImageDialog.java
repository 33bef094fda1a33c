/*
 * Bottom sheet that offers camera, album or cancel. initView, run from the base onCreate, attaches
 * this dialog as click listener to the three text views. onClick maps each view to one
 * OnSelectListener callback and passes the dialog, so the caller can dismiss it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.DialogSelectImageBinding;

import com.galletor.library.base.R;

public class SelectImageDialog extends BottomDialogBase<DialogSelectImageBinding> implements View.OnClickListener {

    public OnSelectListener selectListener;

    public SelectImageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the tvSelectCamera, tvSelectPhoto and tvSelectCancel views used
        // in initView.
        return R.layout.dialog_select_image;
    }

    @Override
    public void initView() {
        binding.tvSelectCamera.setOnClickListener(this);
        binding.tvSelectPhoto.setOnClickListener(this);
        binding.tvSelectCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch does nothing while no listener is set.
        if (v == binding.tvSelectPhoto) {
            if (selectListener != null)
                selectListener.onAlbumSelected(this);
        } else if (v == binding.tvSelectCamera) {
            if (selectListener != null)
                selectListener.onCameraSelected(this);
        } else if(v == binding.tvSelectCancel){
            if(selectListener != null)
                selectListener.onCancelSelected(this);
        }
    }

    /**
     * May be set before or after show, since onClick reads the field at click time.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {

        void onCameraSelected(Dialog dialog);

        void onAlbumSelected(Dialog dialog);

        void onCancelSelected(Dialog dialog);

    }

}
