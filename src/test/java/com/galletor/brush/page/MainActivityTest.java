/*
 * Runs the app from its splash screen, with a user already signed in against a local Backend, and
 * checks the main screen's tabs, the double-back exit and the app-upgrade flow. setUp resets the
 * backend, installs the brush host and signs the user in. startApp waits out the splash in real
 * time, then opens MainActivity from the intent the splash started. Every activity is opened
 * through Screens, so closeScreens can close them all after each test.
 */
package com.galletor.brush.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galletor.brush.LoadingActivity;
import com.galletor.brush.upgrade.UpgradeAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding2.UpgradeAppBindingImpl;
import app.util.ExitConfirmToast;
import backend.Backend;
import brush.BrushGattShadow;
import brush.BrushHost;
import brush.BrushScannerShadow;
import testsupport.Screens;

/** The main screen and the app upgrade, reached from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BrushGattShadow.class, BrushScannerShadow.class})
public class MainActivityTest {
    Backend backend;
    final Screens screens = new Screens();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Opening through screens registers the activity so closeScreens closes it after the test.
        return screens.open(type, intent);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }


    @Before
    public void setUp() {
        // The backend is started and then reset, so each test begins from its reset state before a
        // user is added.
        backend = Backend.get().start();
        backend.reset();
        BrushHost.install();
        // a user who agreed to the policy and signed in earlier
        Screens.signedIn(backend, backend.addUser("13800000002", "secret1"));
    }

    /** The splash counts down and opens the main screen. */
    MainActivity startApp() throws InterruptedException {
        LoadingActivity splash = open(LoadingActivity.class, null);
        // Six real seconds bound the countdown, and the looper is idled every 50 ms so its timer's
        // work runs.
        long end = System.currentTimeMillis() + 6000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening MainActivity with the splash's own intent passes along whatever extras the
        // splash set.
        return open(MainActivity.class, next);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() throws InterruptedException {
        MainActivity main = startApp();
        assertEquals(3, main.tabItems.size());
        assertEquals("/module_home/Home", main.tabItems.get(0).routePath);
        assertEquals(0, main.tabAdapter.currentIndex);
        // showFragment(2) moves currentIndex from 0 to 2 without a tab click.
        main.tabAdapter.showFragment(2);
        assertEquals(2, main.tabAdapter.currentIndex);

        // The first back press only shows the exit toast, compared with a fresh ExitConfirmToast's
        // message rather than a fixed string; the second press finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(new ExitConfirmToast(main).message, ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOpensTheUpgradeScreenAndInstalls() throws InterruptedException {
        byte[] apk = new byte[20_000];
        // The backend will report version code 99 with a 20,000-byte APK, and the main screen's
        // check must respond by opening UpgradeAppActivity.
        backend.setAppVersion(99, "9.9.9", "修复问题，提升稳定性", apk);
        MainActivity main = startApp();
        Intent[] upgrade = new Intent[1];
        // The one-element arrays let the lambdas store the intent they poll for, because locals
        // used inside lambdas must be effectively final.
        await(() -> (upgrade[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(UpgradeAppActivity.class.getName(), upgrade[0].getComponent().getClassName());

        UpgradeAppActivity screen = open(UpgradeAppActivity.class, upgrade[0]);
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeAppBindingImpl binding = (UpgradeAppBindingImpl) screen.binding;
        assertEquals("修复问题，提升稳定性", binding.tvDescription.getText().toString());
        assertEquals("发现新版本 9.9.9", binding.tvHaveNewApp.getText().toString());

        screen.binding.btnRight.performClick();
        Intent[] install = new Intent[1];
        // Each poll consumes one started intent, so intents that are not ACTION_VIEW are skipped
        // until the install intent appears.
        await(() -> { install[0] = shadowOf(screen).getNextStartedActivity(); return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction()); });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over through the app's file provider, whose authority is checked here,
        // with the package-archive MIME type.
        assertEquals("com.galletor.brush.fileprovider", install[0].getData().getAuthority());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noNewerVersionNoUpgradeScreen() throws InterruptedException {
        MainActivity main = startApp();
        // Six seconds of looper time let any delayed check run, the real sleep gives work off the
        // main thread time to answer, and the last idle delivers its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // requestCount above zero shows the check was made, so the absent upgrade screen is not
        // just a check that never ran.
        assertTrue(backend.requestCount > 0);
    }
}
