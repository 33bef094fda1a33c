/*
 * Base for dialogs that sit at the bottom of the screen and use a data-binding layout. onCreate
 * inflates getLayoutId into binding and makes the window full width, with its height from
 * getWindowHeight. Only then does it call initView, so a subclass can use binding inside initView
 * but not before onCreate has run.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

public abstract class BottomDialogBase<V extends ViewDataBinding> extends Dialog {
    public V binding;

    /**
     * 根据项目定
     */
    public int getWindowHeight() {
        // Subclasses may override this to give a fixed height; the default sizes the window to its
        // content.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public BottomDialogBase(@NonNull Context context) {
        super(context, R.style.SheetDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getWindowHeight());
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

}
