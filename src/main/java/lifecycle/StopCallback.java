/*
 * Single-method callback for a stop notification, taking and returning nothing.
 */
package lifecycle;

public interface StopCallback {

    void onStop();
}
