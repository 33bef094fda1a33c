/*
 * Walks each way of signing in, starting from the splash with no one signed in: SMS code,
 * password, password reset, one-key carrier login, WeChat login and completing a new user's
 * profile. setUp resets the backend and clears the system properties that tests set to simulate a
 * carrier token or a WeChat reply; these properties are JVM-wide and would otherwise leak into
 * later tests. startApp must run first, since type, click(int) and page all act on the login field
 * it sets. click refuses disabled views and idles the main looper, so navigation and toasts have
 * happened before the next assertion.
 */
package com.galletor.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;
import static testsupport.Screens.awaitToast;
import static testsupport.Screens.sentCode;
import static testsupport.Screens.nextScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galletor.brush.LoadingActivity;
import com.galletor.brush.page.MainActivity;
import com.galletor.module.login.activity.info.CompleteInfoActivity;
import com.galletor.module.login.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.net.SessionCleaner;
import app.storage.UserPrefs;
import backend.Backend;
import testsupport.Screens;

/** The login screens, reached from the app's start with no one signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Backend backend;
    final Screens screens = new Screens();
    LoginActivity login;

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    @Before
    public void setUp() {
        backend = Backend.get().start();
        backend.reset();
        // Set before the splash opens, since each test starts the app from the splash.
        UserPrefs.getInstance().setUserAuthorization(true);
        // System properties outlive a single test in the same JVM; without clearing them a token
        // set earlier could make one-key or WeChat login succeed where a test expects it to fail.
        System.clearProperty("umverify.token");
        System.clearProperty("wechat.openid");
        System.clearProperty("wechat.access_token");
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }


    /** The splash counts down and opens the login screen. */
    void startApp() {
        // The splash opens with no intent; with no one signed in it must lead to the login screen.
        LoadingActivity splash = open(LoadingActivity.class, null);
        Intent next = nextScreen(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        login = open(LoginActivity.class, next);
    }


    /**
     * Searches only the login activity's views; other screens are searched with their own
     * findViewById.
     */
    void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    void click(View view) {
        // performClick calls the listener even on a disabled view, so the assertion keeps each
        // test to taps a user could actually make.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(login.findViewById(id));
    }

    int page() {
        // Idles first so any pending navigation has completed before the current destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return login.getNavController().getCurrentDestination().getId();
    }

    /** Asks for a code on the current page and enters it in the four boxes. */
    void enterCode(String code) {
        // The code is split into one character per box, so it must be at least four characters
        // long, and the auth page must already be showing.
        assertEquals(R.id.login_auth, page());
        type(R.id.et_code_1, code.substring(0, 1));
        type(R.id.et_code_2, code.substring(1, 2));
        type(R.id.et_code_3, code.substring(2, 3));
        type(R.id.et_code_4, code.substring(3, 4));
        click(R.id.btn_auth_code);
    }

    @Test
    public void smsCodeLoginChecksAgreementAndPhoneThenSignsAKnownUserIn() {
        backend.addUser("13800000001", "secret1");
        startApp();
        assertEquals(R.id.login_code, page());
        type(R.id.et_phoneNum, "13800000001");
        click(R.id.btn_get_code);
        // Without the agreement ticked, asking for a code only shows the agreement toast.
        assertEquals(login.getString(R.string.login_read_agree_tip_text), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        type(R.id.et_phoneNum, "23800000001");
        click(R.id.btn_get_code);
        assertEquals(login.getString(R.string.login_phone_tip_text), ShadowToast.getTextOfLatestToast());
        // A number starting with 2 is refused before anything is sent, so the backend holds no SMS
        // codes.
        assertTrue(backend.smsCodes.isEmpty());

        type(R.id.et_phoneNum, "13800000001");
        click(R.id.btn_get_code);
        String code = sentCode(backend, "13800000001");
        await(() -> page() == R.id.login_auth);
        // the 60 s countdown runs on the resend text
        await(() -> String.valueOf(login.viewModel.resendText.get()).matches("重新获取\\(([1-5][0-9]|60)\\)"));
        assertFalse(login.viewModel.resendEnabled.get());

        // Picks a code that cannot match: if the real code is 0000 the wrong one is 1111,
        // otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        enterCode(wrong);
        awaitToast("验证码错误[10003]");
        // Empties the four boxes so the correct code is typed into blank fields.
        for (int id : new int[]{R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4}) {
            type(id, "");
        }
        enterCode(code);
        Intent main = nextScreen(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserPrefs.getInstance().isHaveLogin());
        assertEquals("13800000001", UserPrefs.getInstance().getUserName());
        assertNotNull(SessionCleaner.getInstance().getToken());
    }

    void agree() {
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
    }

    @Test
    public void passwordLoginRefusesAShortOrWrongPasswordAndSignsInWithTheRightOne() {
        backend.addUser("13800000002", "secret1");
        startApp();
        click(R.id.btn_login_pwd);
        assertEquals(R.id.login_pwd, page());
        agree();
        type(R.id.et_phoneNum, "13800000002");
        type(R.id.et_password, "12345");
        click(R.id.btn_login_pwd);
        // A five-character password gets a field error built from the tip text with 6 as its
        // minimum.
        assertEquals(String.format(login.getString(R.string.login_password_tip_text), 6),
                ((EditText) login.findViewById(R.id.et_password)).getError().toString());

        type(R.id.et_password, "wrong-secret");
        click(R.id.btn_login_pwd);
        awaitToast("手机号或密码错误[10004]");

        type(R.id.et_password, "secret1");
        click(R.id.btn_login_pwd);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(UserPrefs.getInstance().isHaveLogin());
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenWorksForPasswordLogin() {
        backend.addUser("13800000003", "old-secret");
        startApp();
        click(R.id.btn_login_pwd);
        click(findByText(login, login.getString(R.string.login_forget_pwd_text)));
        assertEquals(R.id.forget_pwd, page());
        type(R.id.et_phoneNum, "13800000003");
        click(R.id.btn_find_pwd);
        String code = sentCode(backend, "13800000003");
        await(() -> page() == R.id.login_auth);
        enterCode(code);
        assertEquals(R.id.setting_pwd, page());

        type(R.id.et_password_new, "new-secret");
        // The confirmation differs only in the case of its last letter, and that is enough for the
        // mismatch toast.
        type(R.id.et_password_new_again, "new-secreT");
        click(R.id.btn_reset_pwd);
        assertEquals(login.getString(R.string.set_pwd_different_error_text), ShadowToast.getTextOfLatestToast());
        type(R.id.et_password_new_again, "new-secret");
        click(R.id.btn_reset_pwd);
        awaitToast("密码已修改");
        // After the reset the flow returns to the password page, where the new password must work.
        assertEquals(R.id.login_pwd, page());

        agree();
        type(R.id.et_phoneNum, "13800000003");
        type(R.id.et_password, "new-secret");
        click(R.id.btn_login_pwd);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void oneKeyLoginTakesTheCarrierTokenToTheBackend() {
        backend.addUser("13800000004", null);
        startApp();
        View oneKey = findByContentDescription(login.getString(R.string.login_one_key_text));
        click(oneKey);
        assertEquals(login.getString(R.string.login_read_agree_tip_text), ShadowToast.getTextOfLatestToast());
        agree();
        click(oneKey);
        // Without a carrier token the one-key page does not open and a toast appears instead.
        assertEquals("without a carrier number the page does not open", "无法取得本机号码，请使用其他方式登录", ShadowToast.getTextOfLatestToast());

        // The backend maps the token to a phone number and the property supplies the same token.
        backend.oneKeyTokens.put("carrier-token-1", "13800000004");
        System.setProperty("umverify.token", "carrier-token-1");
        click(oneKey);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        ArrayList<View> buttons = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(buttons, "一键登录/注册", View.FIND_VIEWS_WITH_TEXT);
        click(buttons.get(0));
        // Tapping the one-key button closes the carrier page and signs in as the mapped number.
        assertFalse(page.isShowing());
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("13800000004", UserPrefs.getInstance().getUserName());
    }

    View findByContentDescription(String text) {
        // Returns the first view whose content description matches; with no match get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void wechatLoginCancelsOrSignsInAndAUserWithoutPhoneGoesToBindOne() {
        startApp();
        agree();
        click(R.id.login_wechat);
        // With no WeChat properties set, the tap reports that WeChat is not installed.
        assertEquals(login.getString(R.string.login_wechat_no_install_toast), ShadowToast.getTextOfLatestToast());

        System.setProperty("wechat.openid", "openid-1");
        System.setProperty("wechat.access_token", "wx-token-1");
        backend.wechatTokens.put("wx-token-1", "openid-1");
        click(R.id.login_wechat);
        // The negative button declines the authorisation and must show the cancel toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_wechat_cancel), ShadowToast.getTextOfLatestToast());

        click(R.id.login_wechat);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent bind = nextScreen(login);
        assertEquals(com.galletor.module.mine.ac.change_phone.ChangePhoneAc.class.getName(), bind.getComponent().getClassName());
        // This WeChat user has no phone, so the positive answer finishes login and opens the
        // bind-phone screen with type 1.
        assertEquals(1, bind.getIntExtra("type", 0));
        assertTrue(login.isFinishing());
        com.galletor.module.mine.ac.change_phone.ChangePhoneAc phone = open(com.galletor.module.mine.ac.change_phone.ChangePhoneAc.class, bind);
        assertEquals(phone.getString(com.galletor.module.mine.R.string.setting_bind_phone_text), phone.viewModel.title.get());

        phone.binding.etPhoneNum.setText("13900000009");
        click(findByText(phone, phone.getString(com.galletor.module.mine.R.string.change_pwd_send_code_text)));
        phone.binding.etAuthCode.setText(sentCode(backend, "13900000009"));
        phone.onCommit(null);
        assertEquals(MainActivity.class.getName(), nextScreen(phone).getComponent().getClassName());
        // Opening the splash again must go straight to main, so the binding left the user signed
        // in.
        assertEquals("a new start keeps the WeChat user signed in", MainActivity.class.getName(),
                nextScreen(open(LoadingActivity.class, null)).getComponent().getClassName());
    }

    @Test
    public void newUserCompletesInfoWithAvatarNameGenderAndBirthday() throws Exception {
        startApp();
        agree();
        type(R.id.et_phoneNum, "13800000005");
        click(R.id.btn_get_code);
        String code = sentCode(backend, "13800000005");
        await(() -> page() == R.id.login_auth);
        // This number was never added to the backend, so the code login creates a new user and
        // leads to completing the profile.
        enterCode(code);
        Intent next = nextScreen(login);
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        CompleteInfoActivity info = open(CompleteInfoActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();

        Screens.installCamera(info);
        info.findViewById(R.id.iv_change_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.galletor.library.base.R.id.tv_select_camera).performClick();
        // the camera app takes a 40x30 photo
        Screens.takePhoto(info, 40, 30);
        await(() -> !info.viewModel.getAvatarPath().isEmpty());

        EditText name = info.findViewById(R.id.et_user_name);
        name.setText("小明");
        // Two characters leave the next button disabled and four enable it.
        assertFalse("a name needs 3 characters", info.findViewById(R.id.button_next).isEnabled());
        name.setText("小明同学");
        click(info.findViewById(R.id.button_next));
        assertEquals(R.id.user_info_2, info.getNavController().getCurrentDestination().getId());
        assertEquals(info.getString(R.string.login_complete_info_complete_text), info.viewModel.rightText.get());

        ((android.widget.RadioButton) info.findViewById(R.id.rb_woman)).setChecked(true);
        info.findViewById(R.id.tv_user_birthday).performClick();
        com.github.gzuliyujiang.wheelpicker.DatePicker picker = (com.github.gzuliyujiang.wheelpicker.DatePicker) ShadowDialog.getLatestDialog();
        // Sets the range from 1949-01-01 to today with 2001-03-07 as the selected date, so OK
        // confirms that date.
        picker.getWheelLayout().setRange(com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(1949, 1, 1),
                com.github.gzuliyujiang.wheelpicker.entity.DateEntity.today(), com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(2001, 3, 7));
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, info.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        assertEquals("2001-03-07", ((TextView) info.findViewById(R.id.tv_user_birthday)).getText().toString());

        // 完成 in the title bar
        click(findByText(info, info.getString(R.string.login_complete_info_complete_text)));
        Dialog[] success = new Dialog[1];
        // Waits for a showing dialog that holds the success text; the backend must then hold the
        // name, sex 2 for the woman choice and birthday 20010307.
        await(() -> (success[0] = shownWith(info.getString(R.string.login_complete_info_success_text))) != null);
        Backend.User user = backend.usersByPhone.get("13800000005");
        assertEquals("小明同学", user.nickName);
        assertEquals(2, user.sex);
        assertEquals("20010307", user.birthday);
        // The file key is the part of the avatar URL after its last slash.
        byte[] avatar = backend.files.get(user.avatar.substring(user.avatar.lastIndexOf('/') + 1));
        android.graphics.Bitmap square = android.graphics.BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
        assertEquals("the photo is cropped to a square", square.getWidth(), square.getHeight());
        assertEquals("小明同学", UserPrefs.getInstance().getNickName());

        // The loading dialog must be gone, so only the success dialog is left in front.
        assertFalse("nothing that cannot be closed stays in front", app.util.LoadingDialog.getInstance().isShowing());
        success[0].findViewById(android.R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    static Dialog shownWith(String text) {
        // Scans every dialog shown so far rather than only the latest, because another dialog may
        // have opened after the wanted one; returns null if none is showing the text, so await
        // keeps polling.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !findAll(dialog.getWindow().getDecorView(), text).isEmpty()) {
                return dialog;
            }
        }
        return null;
    }

    static ArrayList<View> findAll(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static View findByText(Activity activity, String text) {
        // Returns the first view in the activity showing the text; get(0) throws if there is none.
        return findAll(activity.getWindow().getDecorView(), text).get(0);
    }

    @Test
    public void aNewOneKeyUserMaySkipCompletingInfo() {
        backend.oneKeyTokens.put("carrier-token-2", "13800000006");
        System.setProperty("umverify.token", "carrier-token-2");
        startApp();
        agree();
        click(findByContentDescription(login.getString(R.string.login_one_key_text)));
        ArrayList<View> buttons = findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一键登录/注册");
        click(buttons.get(0));
        Intent next = nextScreen(login);
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        CompleteInfoActivity info = open(CompleteInfoActivity.class, next);
        // Skipping the profile still leads to main and leaves the user signed in.
        click(findByText(info, info.getString(R.string.login_jump_over_text)));
        assertEquals(MainActivity.class.getName(), nextScreen(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertTrue(UserPrefs.getInstance().isHaveLogin());
    }
}
