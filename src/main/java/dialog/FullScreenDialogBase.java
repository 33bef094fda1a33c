/*
 * Base for data-binding dialogs that cover the whole screen and draw under the status bar.
 * onCreate first calls setFullScreen, then inflates getLayoutId into binding and sets it as
 * content, and last calls initView, so binding is ready inside initView.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FullScreenDialogBase<V extends ViewDataBinding> extends Dialog {

    public V binding;

    public FullScreenDialogBase(@NonNull Context context) {
        super(context);
    }

    public final void setFullScreen() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // These flags let content be laid out beneath the status bar and keep the layout stable
        // when the system bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // An empty ColorDrawable is transparent, which removes the default dialog background.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // The cutout mode exists only from API 28, so older versions skip it and keep the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
        final int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setFlags(flagTranslucentStatus, flagTranslucentStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

}
