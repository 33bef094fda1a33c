package lifecycle;

import androidx.annotation.StringRes;

/**
 * Callbacks for level, mode, reset, text and name commands, with levels and modes as string
 * resources.
 */
public interface CommandListener {

    void setLevel(@StringRes int level);

    void reset();

    void sendText(String gear);

    void sendName(String id);

    void setMode(@StringRes int mode);
}
