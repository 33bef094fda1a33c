/*
 * Shows one shared loading dialog that can't be cancelled, with an animated image and optional tip
 * text. Callers get the single instance through getInstance, call show with an Activity context,
 * and later call dismiss. While a dialog is up, a further show only updates the tip text, so no
 * second dialog is stacked. The isShowing flag links the two calls: show sets it last and dismiss
 * clears it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galletor.library.base.R;

public class LoadingDialog {
    public TextView tipView;
    public Animation loadingAnimation;  //加载动画
    public ImageView loadingImage;
    public AlertDialog dialog;
    public boolean isShowing;

    /**
     * Created lazily under a class lock, with a second null check inside, so two threads racing
     * here still build just one instance.
     */
    public static LoadingDialog instance;

    public static LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    public void clearLoadingAnimation() {
        // Checks the animation rather than the image: show assigns loadingImage before it loads
        // the animation, so a non-null animation means the image was already assigned.
        if (loadingAnimation != null) {
            loadingImage.clearAnimation();
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void startLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingImage.startAnimation(loadingAnimation);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            clearLoadingAnimation();
            // Any Throwable from dismissing is swallowed, so isShowing is still reset below.
            try {
                dialog.dismiss();
            } catch (Throwable ignored) {
            }
        }
        isShowing = false;
    }

    public void show(Context mContext, String tipMessage) {
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }

        // Reuses the open dialog: an empty or null tip hides the text view instead of clearing it.
        if (isShowing) {
            if (TextUtils.isEmpty(tipMessage)) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(tipMessage);
            }
            return;
        }
        dialog = new AlertDialog.Builder(mContext, R.style.LoadingDialogStyle).create();
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);

        tipView = v.findViewById(R.id.tipTextView);
        loadingImage = v.findViewById(R.id.dialog_loading_img);

        if (TextUtils.isEmpty(tipMessage)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tipMessage);
        }

        // The content view is set after show(), so the loading layout replaces the layout the
        // dialog installs when it is first shown.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        // A fresh animation is loaded for each new dialog and given a linear interpolator so it
        // runs at a constant rate.
        loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        startLoadingAnimation();
        isShowing = true;
    }
}
