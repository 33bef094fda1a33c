/*
 * Shows a hint dialog with a text and either one or two buttons, chosen by configureSingleButton
 * or configureDoubleButton before the dialog is shown. Those calls only store data. onCreate loads
 * the dialog_hint layout, and setupViews copies the stored text into the views and attaches this
 * dialog as their click listener. onClick passes the left or right press to the DialogListener
 * with the dialog as argument; the dialog does not dismiss itself on a click.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.galletor.library.base.R;

/**
 * 应用内使用的Dialog，点击按钮没有间隔时间，说明：
 * 提示信息只需要设置文字
 * 按钮是一个时，只显示右边的按钮；两个时，显示左右两个按钮。
 * 点击事件通过DialogListener设置。
 */
public class CommonDialog extends AppCompatDialog implements View.OnClickListener {

    public enum ButtonType {
        ONE, TWO
    }

    // Data
    public ButtonType buttonType;
    public DialogListener listener;
    public String content;
    public String leftText;
    public String rightText;
    // Views
    public TextView contentText;
    public Button leftButton;
    public Button rightButton;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        } else if (v == rightButton) {
            if (listener != null) {
                listener.onRightClick(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_hint);
        // Touching outside never closes this dialog, unlike the dialog bases.
        setCanceledOnTouchOutside(false);
        setupViews();
    }

    public final void setupViews() {
        contentText = findViewById(R.id.tv_dialog_content);
        leftButton = findViewById(R.id.btn_dialog_lift);
        rightButton = findViewById(R.id.btn_dialog_right);
        contentText.setText(content);
        // If neither configure method was called, buttonType is null and neither branch runs, so
        // both buttons show with no text and no listener.
        if (buttonType == ButtonType.ONE) {
            // In one-button mode only the right button is kept, so listener.onLeftClick is never
            // called.
            leftButton.setVisibility(View.GONE);
            rightButton.setText(rightText);
            rightButton.setOnClickListener(this);
        } else if (buttonType == ButtonType.TWO) {
            leftButton.setText(leftText);
            rightButton.setText(rightText);
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    /**
     * Returns this so it can be chained with show(); calling it after onCreate does not change the
     * views already set up.
     */
    public CommonDialog configureSingleButton(String content, String rightText, DialogListener listener) {
        this.buttonType = ButtonType.ONE;
        this.content = content;
        this.rightText = rightText;
        this.listener = listener;
        return this;
    }

    public CommonDialog configureDoubleButton(String content, String leftText, String rightText, DialogListener listener) {
        this.buttonType = ButtonType.TWO;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        return this;
    }

    public interface DialogListener {
        void onLeftClick(Dialog dialogInterface);

        void onRightClick(Dialog dialogInterface);

    }

}
