/*
 * Contract for configuring the login auth page UI, reacting to resume and releasing it.
 */
package app.login.verify;

public interface AuthController {


    void configureAuthUi();

    void onResume();

    void release();

}
