/*
 * Activity lifecycle hooks (attach, create, start, resume, pause) for implementing classes to
 * receive.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCallbacks {

    void onStart();

    void onResume();

    void onCreate(Bundle savedInstanceState);

    void onAttach(Activity activity);

    void onPause();
}
