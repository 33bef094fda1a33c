package cursor;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * SQLiteCursor compatibility code for API 28.
 */
public final class CursorCompat {

    /**
     * Only has an effect on API 28 and up; on older versions the request is dropped with no error,
     * so callers cannot rely on it taking effect.
     */
    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // On older platform versions, silently ignore if we can't switch to forward only.
            return;
        }
        cursor.setFillWindowForwardOnly(forwardOnly);
    }
}
