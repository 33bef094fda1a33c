/*
 * Lets a module split its start-up work into two calls, the second receiving the app's
 * BaseApplication rather than a plain Application.
 */
package init;

import android.app.Application;

import com.galletor.library.base.BaseApplication;

/**
 * Start-up hooks of one module: onInitAhead runs in Application.onCreate, onInitAfter once the
 * user has agreed to the privacy policy.
 */
public interface ModuleInit {
    boolean onInitAhead(Application application);

    boolean onInitAfter(BaseApplication application);
}
