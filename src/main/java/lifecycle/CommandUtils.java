/*
 * Shows a toast through ToastUtils, either from a string resource ID (sendIndex) or from raw text
 * (sendText).
 */
package lifecycle;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

public final class CommandUtils {

    public static void sendIndex(CommandListener listener, @StringRes int id) {
        ToastUtils.show(id);
    }

    public static void sendText(CommandListener listener, String text) {
        ToastUtils.show(text);
    }
}
