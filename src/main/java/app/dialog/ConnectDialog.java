/*
 * Centered progress dialog that shows an icon chosen by connection type and animates it while
 * visible. The type is fixed at construction. initView loads the animation and picks the icon,
 * show starts the animation on the progress view, and dismiss stops it. Both show and dismiss
 * check for null because the animation exists only after initView has run.
 */
package app.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.galletor.library.base.R;

import androidx.annotation.NonNull;

import dialog.CenterDialogBase;

import app.home.binding.ConnectDialogBinding;

/**
 * @Description 提示性 Dialog
 */
public class ConnectDialog extends CenterDialogBase<ConnectDialogBinding> {

    public ConnectType connectType;
    public Animation animation;

    public ConnectDialog(@NonNull Context context, ConnectType from) {
        super(context, R.style.TranslucentDialogStyle);
        this.connectType = from;
    }

    @Override
    public int getLayoutId() {
        return com.galletor.module.home.R.layout.dialog_connect;
    }

    @Override
    public void initView() {
        // 动画
        animation = AnimationUtils.loadAnimation(getContext(), com.galletor.module.home.R.anim.anim_connect);
        // Replaces any interpolator from the animation resource, so the animation runs at a
        // constant rate.
        animation.setInterpolator(new LinearInterpolator());
        // Neither a back press nor an outside touch can close it, so only an explicit dismiss ends
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A null or unlisted type falls back to the YS icon, so a progress image is always set.
        if (connectType == ConnectType.YS) {
            binding.setProgress(com.galletor.module.home.R.mipmap.connect_icon_ys);
        } else if (connectType == ConnectType.CYQ) {
            binding.setProgress(com.galletor.module.home.R.mipmap.connect_icon_cyq);
        } else if (connectType == ConnectType.CFJ) {
            binding.setProgress(com.galletor.module.home.R.mipmap.connect_icon_cfj);
        } else if (connectType == ConnectType.TXD) {
            binding.setProgress(com.galletor.module.home.R.mipmap.connect_icon_gwd);
        } else {
            binding.setProgress(com.galletor.module.home.R.mipmap.connect_icon_ys);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the view and cancelling the animation stops it from running on after the dialog
        // is gone.
        if (null != animation) {
            binding.progressView.clearAnimation();
            animation.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        if (null != animation) {
            binding.progressView.startAnimation(animation);
        }
    }


    /**
     * Device kinds the dialog has an icon for; initView maps each one to a single icon.
     */
    public enum ConnectType {
        YS, CYQ, CFJ, TXD
    }
}
