/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

/** Sets a text view's text only when it differs, so the cursor and listeners are not disturbed. */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spans are ignored in this check; the library compares spanned text with equals.
        if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
