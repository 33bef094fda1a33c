/*
 * Shows and hides the soft keyboard through InputMethodManager and hides it when a touch lands
 * outside the focused EditText. Each show method ends in focusAndShowKeyboard, immediately or
 * after 500 ms. Exceptions from the input method calls are caught and printed rather than thrown.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {


    /**
     * 显示输入法
     *
     */

    public static void showKeyboard(View editText) {
        focusAndShowKeyboard(editText);
    }

    /**
     * 关闭输入法
     *
     */

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing happens.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void hideKeyboardForView(EditText editText, Context context) {
        // Hides by the given field's window token, whether or not that field holds focus.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击空白处关闭输入法
     */

    public static boolean hideKeyboardOnTouch(View v, MotionEvent event, Activity activity) {
        // Acts only on ACTION_DOWN; true tells the caller the keyboard was dismissed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideEditText(v, event)) {
            hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * 判断触摸点是否在 EditText 之外
     */

    public static boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // A null or non-EditText view returns false, so the keyboard is left alone.
        if ((v == null || !(v instanceof EditText))) {
            return false;
        }

        int[] leftTop = {0, 0};
        v.getLocationInWindow(leftTop); // 获取当前控件的位置

        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();

        // Compares the view's window position with the event's coordinates; the strict comparisons
        // count a touch exactly on an edge as outside.
        return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
    }

    /**
     * 检查输入法状态
     */

    public static boolean isKeyboardShowing(Activity activity) {
        Window window = activity.getWindow();
        if (window.peekDecorView() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Reports whether the input method is active and the window holds a focused view,
            // which is not the same as the keyboard being on screen.
            return inputManager.isActive() && window.getCurrentFocus() != null;
        }
        return false;
    }

    /**
     * 立即显示键盘（带焦点和触发状态更新）
     */

    public static void showKeyboardImmediately(View view) {
        focusAndShowKeyboard(view);
    }

    /**
     * 延迟显示键盘
     */

    public static void showKeyboardDelayed(View view) {
        // The no-argument Handler binds to the calling thread's Looper, so call this from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> focusAndShowKeyboard(view), 500);
    }


    /**
     * 聚焦并显示键盘
     */

    public static void focusAndShowKeyboard(View view) {
        try {
            // Focusable in touch mode lets requestFocus succeed on views that would refuse it, and
            // showSoftInput needs the view focused.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus(); // 获取焦点

            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);

            // 触发输入法状态更新
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
