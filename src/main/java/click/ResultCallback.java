/*
 * Callback that receives a single string result through onResult.
 */
package click;

public interface ResultCallback {
    void onResult(String result);
}
