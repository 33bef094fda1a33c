/*
 * Base for centred data-binding dialogs, like the bottom one but with no height hook. onCreate
 * inflates getLayoutId into binding and makes the window full width and as tall as its content. It
 * then centres the window and calls initView, so binding is ready inside initView.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.library.base.R;

public abstract class CenterDialogBase<V extends ViewDataBinding> extends Dialog {
    public V binding;

    public CenterDialogBase(@NonNull Context context) {
        super(context, R.style.DefaultDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * Lets a subclass pick its own theme in place of the default dialog style.
     */
    public CenterDialogBase(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

}
