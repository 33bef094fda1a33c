package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The screens a test opens, closed after it as the app would close them, and waiting on the app. */
public class Screens {
    final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen comes to the front again, as when the screen above it closes. */
    public void reshow(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
    }

    /** The result that the finished screen gave back reaches the screen that started it. */
    public static void returnResult(Activity from, Intent started, Activity finished) {
        await(finished::isFinishing);
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Runs the main looper, in real time too, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen that the activity starts next. */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * A camera app on the device, allowed to the app. The picture selector's double-tap guard keeps
     * the last tap time in a static, which outlives a test here while the clock starts again.
     */
    public static void installCamera(Activity screen) {
        try {
            java.lang.reflect.Field lastTap = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo cameraApp = new android.content.pm.ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
    }

    /**
     * The camera app takes a photo of the given size for the picture selector that the screen
     * opened: the photo goes where the selector asked, and the result comes back.
     */
    public static void takePhoto(Activity screen, int width, int height) {
        Intent[] camera = new Intent[1];
        await(() -> (camera[0] = shadowOf(screen).getNextStartedActivity()) != null
                && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera[0].getAction()));
        android.net.Uri photo = camera[0].getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(camera[0], Activity.RESULT_OK, new Intent());
    }

    /** The user agreed to the policy and signed in on an earlier start. */
    public static void signedIn(backend.Backend backend, backend.Backend.User user) {
        com.galletor.library.network.bean.UserAuth auth = new com.galletor.library.network.bean.UserAuth();
        auth.token = backend.issueToken(user);
        app.net.SessionCleaner.getInstance().saveToken(auth);
        com.galletor.library.base.base_api.res_data.user.UserInfo info = new com.galletor.library.base.base_api.res_data.user.UserInfo();
        info.id = user.id;
        info.userName = user.phone;
        info.nickName = user.nickName;
        app.storage.UserPrefs prefs = app.storage.UserPrefs.getInstance();
        prefs.setLoginUserInfo(info);
        prefs.setHaveLogin(true);
        prefs.setUserAuthorization(true);
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The code the backend stand-in last sent to the phone, once it has sent one. */
    public static String sentCode(backend.Backend backend, String phone) {
        await(() -> backend.lastSmsCode(phone) != null);
        return backend.lastSmsCode(phone);
    }
}
