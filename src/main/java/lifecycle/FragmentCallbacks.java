/*
 * Fragment lifecycle hooks: create, start, resume and pause, for implementers.
 */
package lifecycle;

import android.os.Bundle;

public interface FragmentCallbacks {

    void onStart();

    void onResume();

    void onPause();

    void onCreate(Bundle savedInstanceState);
}
