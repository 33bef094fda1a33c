/*
 * Callback contract for a listener that receives both ordinary clicks and long clicks on a view.
 */
package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewClickListener extends ViewListener {

    void onViewClick(@NonNull View view);

    void onViewLongClick(@NonNull View view);
}
