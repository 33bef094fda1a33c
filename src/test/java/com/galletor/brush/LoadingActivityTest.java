/*
 * Exercises the splash screen under Robolectric. Without stored consent it shows a PrivacyDialog
 * whose links open WebAc with a title and a URL. Deny finishes the screen without storing consent.
 * Agree stores consent, hides the dialog and runs a 3-2-1 countdown that ends in login, or in the
 * main screen for a signed-in user. Consent and login state come from UserPrefs, so tests set them
 * before building the activity.
 */
package com.galletor.brush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PrivacyDialog;
import com.galletor.brush.page.MainActivity;
import com.galletor.module.login.activity.login.LoginActivity;
import com.galletor.module.web.web.WebAc;
import app.storage.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Returns the latest dialog only while it is a PrivacyDialog that is showing, so null means no
     * consent prompt is on screen, even if one was shown and dismissed.
     */
    private static PrivacyDialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PrivacyDialog && dialog.isShowing() ? (PrivacyDialog) dialog : null;
    }

    /**
     * Finds the link text in the dialog's content and calls the ClickableSpan covering its first
     * character directly; the name must occur in the text inside a span, or spans[0] fails.
     */
    private static void clickLink(PrivacyDialog dialog, String name) {
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        int start = text.toString().indexOf(name);
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        spans[0].onClick(content);
    }

    /** Runs the countdown in real time, collecting each number that the screen shows. */
    private static List<String> runCountdown(LoadingActivity activity) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // The number view is looked up by the tag "binding_1"; when it is absent, the text comes
        // from binding.getText() instead.
        TextView number = (TextView) activity.binding.getRoot().findViewWithTag("binding_1");
        long end = System.currentTimeMillis() + 6000;
        // Stops when the activity finishes or after six real seconds, idling the main looper every
        // 50 ms so the timer's posted work runs.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = number != null ? number.getText().toString() : activity.binding.getText();
            // A value is added only when it differs from the last one kept, so each countdown
            // number appears once however many polls see it.
            if (text != null && !text.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) {
                shown.add(text);
            }
            Thread.sleep(50);
        }
        // A final idle runs work posted during the last sleep before the caller reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void firstStartAsksConsentAndLinksOpenTheAgreements() {
        // setup() drives the activity through create, start and resume, so any dialog shown at
        // start already exists when privacyDialog() is called.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        PrivacyDialog dialog = privacyDialog();
        assertNotNull("privacy dialog shows without stored consent", dialog);

        clickLink(dialog, activity.getString(com.galletor.library.base.R.string.user_service_text));
        // getNextStartedActivity returns and consumes started intents in order, so after the
        // second click the policy intent is the next one read.
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAc.class.getName(), service.getComponent().getClassName());
        assertEquals("用户服务协议", service.getStringExtra("title"));
        assertEquals("http://www.vendor.example/ServiceAgreement", service.getStringExtra("webUrl"));

        clickLink(dialog, activity.getString(com.galletor.library.base.R.string.user_policy_text));
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertEquals("http://www.vendor.example/PrivacyPolicy", policy.getStringExtra("webUrl"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void denyClosesTheApp() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // btn_dialog_lift is the deny button: it finishes the activity and leaves
        // isUserAuthorization false.
        privacyDialog().findViewById(R.id.btn_dialog_lift).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserPrefs.getInstance().isUserAuthorization());
    }

    @Test
    public void agreeStoresConsentCountsDownAndOpensLogin() throws InterruptedException {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // btn_dialog_right is agree: the flag is stored and the dialog gone before the countdown
        // is observed.
        privacyDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(UserPrefs.getInstance().isUserAuthorization());
        assertNull(privacyDialog());

        assertEquals(List.of("3", "2", "1"), runCountdown(activity));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the next start skips the dialog
        ActivityController<LoadingActivity> again = Robolectric.buildActivity(LoadingActivity.class).setup();
        // The second activity finds the stored consent and shows no dialog; its timer is cancelled
        // so its countdown does not keep running after the test.
        assertNull(privacyDialog());
        again.get().timer.cancel();
    }

    @Test
    public void loggedInUserGoesToTheMainScreen() throws InterruptedException {
        // Both flags are set before the activity is built, so it starts without the dialog and its
        // countdown leads to MainActivity.
        UserPrefs.getInstance().setUserAuthorization(true);
        UserPrefs.getInstance().setHaveLogin(true);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(privacyDialog());
        runCountdown(activity);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
