/*
 * Drives the account area end to end under Robolectric. Each test starts at the splash screen with
 * a user already signed in against an in-process Backend, clicks real views to reach the mine tab
 * and the screens beyond it, and then checks both the views and the Backend's records. Screens
 * opens and tracks activities, and nextScreen hands back the intent an activity last started.
 * follow asserts that intent's target before opening it, so every hop of navigation is checked.
 * Every click drains the main looper before the next assertion, and setUp resets the Backend,
 * system-property and UserPrefs state that would otherwise carry from one test into the next.
 */
package com.galletor.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;
import static testsupport.Screens.awaitToast;
import static testsupport.Screens.sentCode;
import static testsupport.Screens.nextScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galletor.brush.LoadingActivity;
import com.galletor.brush.page.MainActivity;
import com.galletor.module.mine.ac.change_phone.ChangePhoneAc;
import com.galletor.module.mine.ac.change_pwd.ChangePwdAc;
import com.galletor.module.mine.ac.edit_info.EditInfoAc;
import com.galletor.module.mine.ac.feedback.FeedbackAc;
import com.galletor.module.mine.ac.setting.SettingAc;
import com.galletor.module.mine.ac.unsubscribe.UnsubscribeAc;
import com.galletor.module.mine.fg.MineFragment;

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

/** The mine tab and the account screens, reached from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    final Screens screens = new Screens();
    Backend backend;
    Backend.User user;
    /**
     * Set anew by every startMine call, so after a restart it points at the fresh MainActivity
     * rather than the closed one.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // The Backend is started and then reset, so no users, files, banners or feedback records
        // carry over from another test.
        backend = Backend.get().start();
        backend.reset();
        // System properties outlive a single test, and the WeChat binding test sets wechat.openid,
        // so it is cleared here.
        System.clearProperty("wechat.openid");
        // Every test signs in with 13800000007, and the phone, password and unsubscribe tests look
        // up sent codes and records by this number.
        user = backend.addUser("13800000007", "secret1");
        user.nickName = "小刷";
        // The user is signed in before any screen opens, so the splash screen goes on to
        // MainActivity, which startMine depends on.
        Screens.signedIn(backend, user);
        UserPrefs prefs = UserPrefs.getInstance();
        // WeChat starts unbound, so the mine tab first shows the unbind text that the WeChat test
        // checks before binding.
        prefs.setWechatBind(false);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    /**
     * Opens the splash screen, opens the MainActivity intent it started, switches to tab index 2
     * and idles so the fragment transaction commits. The fragment is then found by the tag that
     * equals that tab item's name. Index 2 is used as the mine tab here and index 1 as the mall
     * tab later.
     */
    MineFragment startMine() {
        LoadingActivity splash = screens.open(LoadingActivity.class, null);
        main = screens.open(MainActivity.class, nextScreen(splash));
        main.tabAdapter.showFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabItems.get(2).name);
    }

    /**
     * Clicks and then drains the main looper, so posted runnables and the dialog or fragment work
     * started by the click have run before the caller asserts.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that shows exactly this text, or the row around it that takes the click. */
    static View byText(Activity activity, String text) {
        // findViewsWithText matches case-insensitively on contained text, so it can return more
        // views than wanted.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only views whose text equals the string exactly. The cast requires every match to
        // be a TextView.
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        // Throws when no view shows the text, which fails the test. byText(settings, "V2.0.1")
        // relies on this and is used on its own as an assertion.
        View view = found.get(0);
        // Labels often sit inside a clickable row, so this climbs through parents until one has a
        // click listener. It stops at the decor view, whose parent is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reads the intent the screen just started and fails unless it targets the expected
        // activity, then opens that activity with the intent, extras included.
        Intent next = nextScreen(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return screens.open(type, next);
    }

    @Test
    public void mineTabShowsTheUserAndBindsWechat() {
        MineFragment mine = startMine();
        assertEquals("小刷", ((app.mine.databinding.FragmentMineBindingImpl) mine.binding).nicknameView.getText().toString());
        assertEquals(mine.getString(R.string.mine_item_unbind_text), mine.binding.wechatStatusView.getText().toString());

        // The test supplies the WeChat login result through these properties and registers the
        // same token with the Backend. After binding, the test checks that user.openid is
        // openid-7.
        System.setProperty("wechat.openid", "openid-7");
        System.setProperty("wechat.access_token", "wx-token-7");
        backend.wechatTokens.put("wx-token-7", "openid-7");
        click(mine.binding.bindWechatLayout);
        // Binding asks for confirmation first. Pressing the positive button of the latest alert
        // starts the authorization.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("授权成功");
        assertEquals("openid-7", user.openid);
        assertTrue(UserPrefs.getInstance().isWechatBind());
        // The status text changes asynchronously, so it is polled with await instead of being read
        // once.
        await(() -> mine.getString(R.string.mine_item_bind_text).equals(mine.binding.wechatStatusView.getText().toString()));
    }

    SettingAc openSettings() {
        MineFragment mine = startMine();
        click(mine.binding.settingLayout);
        return follow(main, SettingAc.class);
    }

    /**
     * Returns the most recent dialog and fails unless it is still showing, so a dismissed earlier
     * dialog is not taken for the current one.
     */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsOpenPagesClearCacheCheckTheVersionAndLogOut() throws Exception {
        SettingAc settings = openSettings();
        click(byText(settings, settings.getString(R.string.setting_privacy_text)));
        Intent page = nextScreen(settings);
        assertEquals(com.galletor.module.web.web.WebAc.class.getName(), page.getComponent().getClassName());
        // The privacy row opens the web screen with a fixed policy address passed in the webUrl
        // extra.
        assertEquals("http://www.company.example/PrivacyPolicy", page.getStringExtra("webUrl"));

        // Puts a 4096-byte file in the image_catch folder under the cache dir, so clearing the
        // cache has something observable to delete.
        java.io.File cached = new java.io.File(settings.getCacheDir(), "image_catch/a.jpg");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        click(byText(settings, settings.getString(R.string.setting_clear_cache_text)));
        // The first click only opens a confirmation dialog. The file is removed only after the
        // dialog's right button is clicked.
        assertTrue("asks first", cached.exists());
        click(shownDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_right));
        assertFalse(cached.exists());

        // The Backend now offers version code 99, named 9.9.9, with a 100-byte package. Tapping
        // the current-version row therefore opens the upgrade screen.
        backend.setAppVersion(99, "9.9.9", "修复问题", new byte[100]);
        // Fails unless some view shows exactly V2.0.1, the installed version name.
        byText(settings, "V2.0.1");
        click(byText(settings, "当前版本"));
        assertEquals(com.galletor.brush.upgrade.UpgradeAppActivity.class.getName(), nextScreen(settings).getComponent().getClassName());

        click(byText(settings, settings.getString(R.string.setting_logout_user_text)));
        follow(settings, com.galletor.module.login.activity.login.LoginActivity.class);
        // Logging out finishes both settings and main, so the login screen is the only one left.
        // The saved token and the login flag are cleared too.
        assertTrue("the login screen is left alone", settings.isFinishing() && main.isFinishing());
        assertNull(SessionCleaner.getInstance().getToken());
        assertFalse(UserPrefs.getInstance().isHaveLogin());
    }

    @Test
    public void changePhoneTakesACodeForTheNewNumber() {
        SettingAc settings = openSettings();
        click(byText(settings, settings.getString(R.string.setting_change_phone_text)));
        ChangePhoneAc phone = follow(settings, ChangePhoneAc.class);
        // The account's own number is entered first and must be refused with the same-number
        // toast.
        phone.binding.etPhoneNum.setText("13800000007");
        click(byText(phone, phone.getString(R.string.change_pwd_send_code_text)));
        assertEquals(phone.getString(R.string.setting_change_phone_same_text), ShadowToast.getTextOfLatestToast());
        phone.binding.etPhoneNum.setText("13900000008");
        click(byText(phone, phone.getString(R.string.change_pwd_send_code_text)));
        // Reads the code the Backend issued for the new number, which is then typed in as the user
        // would.
        String sent = sentCode(backend, "13900000008");
        phone.binding.etAuthCode.setText(sent);
        click(byText(phone, phone.getString(R.string.mine_change_name_save_text)));
        // Saving returns to MainActivity and updates both the Backend record and the user name
        // kept in UserPrefs.
        assertEquals(MainActivity.class.getName(), nextScreen(phone).getComponent().getClassName());
        assertEquals("13900000008", user.phone);
        assertEquals("13900000008", UserPrefs.getInstance().getUserName());
    }

    @Test
    public void changePasswordNeedsTheCodeAndTwoMatchingPasswords() {
        SettingAc settings = openSettings();
        click(byText(settings, settings.getString(R.string.setting_change_pwd_text)));
        ChangePwdAc pwd = follow(settings, ChangePwdAc.class);
        // No number is typed here, so the code goes to the signed-in number and is looked up under
        // 13800000007.
        click(byText(pwd, pwd.getString(R.string.change_pwd_send_code_text)));
        awaitToast("验证码已发送");
        pwd.binding.etAuthCode.setText(sentCode(backend, "13800000007"));
        pwd.binding.etPasswordNew.setText("new-secret");
        // The second entry differs from the first only by the case of its last letter, and it must
        // still be rejected as a mismatch.
        pwd.binding.etPasswordNewAgain.setText("new-secreT");
        click(byText(pwd, pwd.getString(R.string.mine_change_name_save_text)));
        assertEquals(pwd.getString(R.string.setting_change_pwd_different_error_text), ShadowToast.getTextOfLatestToast());
        pwd.binding.etPasswordNewAgain.setText("new-secret");
        click(byText(pwd, pwd.getString(R.string.mine_change_name_save_text)));
        await(pwd::isFinishing);
        // The Backend stores the password as the MD5 from the app's MD5Tool, so the expected value
        // is computed with the same function.
        assertEquals(com.galletor.library.wechat.MD5Tool.CalcMD5("new-secret"), user.passwordMd5);
    }

    @Test
    public void deletingTheAccountTakesACodeAndReturnsToLogin() {
        SettingAc settings = openSettings();
        click(byText(settings, settings.getString(R.string.setting_close_account_text)));
        UnsubscribeAc unsubscribe = follow(settings, UnsubscribeAc.class);
        // The number is shown masked, keeping the first three and last four digits: 13800000007
        // becomes 138****0007.
        assertEquals("138****0007", ((app.mine.databinding.UnsubscribeBindingImpl) unsubscribe.binding).mboundView2.getText().toString());
        click(byText(unsubscribe, unsubscribe.getString(R.string.unsubscribe_next_text)));
        Dialog dialog = shownDialog();
        click(dialog.findViewById(R.id.btn_code));
        String sent = sentCode(backend, "13800000007");
        // After a code has been requested, the dialog disables its code button.
        await(() -> !dialog.findViewById(R.id.btn_code).isEnabled());
        ((EditText) dialog.findViewById(R.id.et_auth_code)).setText(sent);
        click(dialog.findViewById(R.id.btn_commit));
        assertEquals(com.galletor.module.login.activity.login.LoginActivity.class.getName(), nextScreen(unsubscribe).getComponent().getClassName());
        // Committing deletes the account from the Backend and clears the saved token, and the next
        // screen started is login.
        assertNull(backend.usersByPhone.get("13800000007"));
        assertNull(SessionCleaner.getInstance().getToken());
    }

    @Test
    public void editInfoSavesAvatarNameSexAndBirthdayAndAsksBeforeLeavingUnsaved() {
        MineFragment mine = startMine();
        click(mine.binding.headLayout);
        EditInfoAc edit = follow(main, EditInfoAc.class);
        app.mine.databinding.PersonalInfoBinding binding = (app.mine.databinding.PersonalInfoBinding) edit.binding;
        assertEquals("小刷", binding.nickNameEdit.getText().toString());

        binding.nickNameEdit.setText("大刷");
        // Going back with an unsaved nickname change opens a dialog. Its left button leaves
        // without saving, so the Backend keeps 小刷.
        edit.onBackPressed();
        click(shownDialog().findViewById(com.galletor.library.base.R.id.btn_dialog_lift));
        assertTrue("leaves without saving", edit.isFinishing());
        assertEquals("小刷", user.nickName);

        click(mine.binding.headLayout);
        edit = follow(main, EditInfoAc.class);
        binding = (app.mine.databinding.PersonalInfoBinding) edit.binding;
        // The avatar comes from the camera option of the dialog opened by the arrow, and takePhoto
        // provides a 50 by 20 picture. The test then waits until the view model holds a path.
        Screens.installCamera(edit);
        click(binding.arrowImage);
        click(shownDialog().findViewById(com.galletor.library.base.R.id.tv_select_camera));
        Screens.takePhoto(edit, 50, 20);
        EditInfoAc screen = edit;
        await(() -> screen.viewModel.avatarPath != null);
        binding.nickNameEdit.setText("大刷");
        // Segment child 1 is saved as sex 2, as checked after saving.
        click(binding.segmentControl.getChildAt(1));
        click(binding.nameView);
        com.github.gzuliyujiang.wheelpicker.DatePicker picker = (com.github.gzuliyujiang.wheelpicker.DatePicker) shownDialog();
        // Sets a range from 1949-01-01 to today with 1990-05-20 selected, so confirming picks that
        // day without scrolling the wheels.
        picker.getWheelLayout().setRange(com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(1949, 1, 1),
                com.github.gzuliyujiang.wheelpicker.entity.DateEntity.today(), com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(1990, 5, 20));
        ArrayList<View> ok = new ArrayList<>();
        // Finds the picker's confirm button by the platform's OK text inside the dialog's own
        // window.
        picker.getWindow().getDecorView().findViewsWithText(ok, edit.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        // The birthday is shown as yyyy-MM-dd, while the Backend stores it without separators, as
        // 19900520.
        assertEquals("1990-05-20", binding.nameView.getText().toString());

        click(byText(edit, edit.getString(R.string.mine_edit_info_save_text)));
        await(screen::isFinishing);
        assertEquals("大刷", user.nickName);
        assertEquals(2, user.sex);
        assertEquals("19900520", user.birthday);
        // The last path segment of the avatar URL must name a file the Backend received, which
        // proves the photo was uploaded.
        assertTrue(backend.files.containsKey(user.avatar.substring(user.avatar.lastIndexOf('/') + 1)));
        assertEquals("大刷", UserPrefs.getInstance().getNickName());

        click(mine.binding.headLayout);
        EditInfoAc again = follow(main, EditInfoAc.class);
        assertEquals("1990-05-20", ((app.mine.databinding.PersonalInfoBinding) again.binding).nameView.getText().toString());
        // On reopening, both the text and the picker's initial day come from the saved birthday.
        assertEquals("the wheels start at the saved day", 20, again.getSelectedBirthday().getDay());
    }

    /**
     * The gallery's last child is taken as the add tile. Tapping it opens the source dialog, and
     * choosing the camera delivers a 30 by 30 picture.
     */
    void addPhoto(FeedbackAc feedback, androidx.recyclerview.widget.RecyclerView gallery) {
        View add = gallery.getChildAt(gallery.getChildCount() - 1);
        click(add);
        click(shownDialog().findViewById(com.galletor.library.base.R.id.tv_select_camera));
        Screens.takePhoto(feedback, 30, 30);
    }

    @Test
    public void feedbackNeedsTypeAndCommentTakesPicturesKeepsADraftAndSubmits() {
        MineFragment mine = startMine();
        click(mine.binding.feedbackLayout);
        FeedbackAc feedback = follow(main, FeedbackAc.class);
        app.mine.databinding.FeedbackBinding binding = feedback.binding;
        String submit = feedback.getString(R.string.feedback_title_submit_text);
        click(byText(feedback, submit));
        // Validation comes in order: a missing type is reported first, then a missing comment.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Option child 2 is submitted as fbtype 3, so types are numbered from 1.
        click(binding.optionsFlow.getChildAt(2));
        click(byText(feedback, submit));
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        // Types 310 copies of one character, but only 300 are kept, so the input is capped at 300
        // characters.
        binding.feedbackInput.setText(new String(new char[310]).replace('\0', '好'));
        assertEquals("at most 300 characters", 300, binding.feedbackInput.getText().length());
        binding.feedbackInput.setText("刷头容易松动");

        Screens.installCamera(feedback);
        // Idles so the gallery lays out its add tile before addPhoto reads the last child.
        shadowOf(Looper.getMainLooper()).idle();
        addPhoto(feedback, binding.galleryRecycler);
        await(() -> feedback.imageAdapter.getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        addPhoto(feedback, binding.galleryRecycler);
        await(() -> feedback.imageAdapter.getData().size() == 2);
        // Each photo is uploaded as soon as it is taken, so two files are on the Backend before
        // anything is submitted.
        assertEquals(2, backend.files.size());

        // preview the first picture and delete it
        shadowOf(Looper.getMainLooper()).idle();
        click(binding.galleryRecycler.getChildAt(0));
        com.galletor.module.mine.ac.preview.PreviewAc preview = follow(feedback, com.galletor.module.mine.ac.preview.PreviewAc.class);
        // The preview title shows position over count: 1/2 for the first of two pictures.
        assertEquals("1/2", ((app.mine.databinding.ActivityImagePreviewBindingImpl) preview.binding).mboundView1.getText().toString());
        click(byText(preview, preview.getString(R.string.preview_title_delete_text)));
        await(() -> feedback.imageAdapter.getData().size() == 1);
        // Remembers the remaining picture path, which must come back with the draft and then be
        // sent as the picture field.
        String kept = feedback.imageAdapter.getData().get(0);

        // leaving keeps a draft, which the next visit shows
        screens.closeAll();
        // Every screen has been closed, so the draft that shows up next is not being held by the
        // old activity.
        main = null;
        MineFragment again = startMine();
        click(again.binding.feedbackLayout);
        FeedbackAc second = follow(main, FeedbackAc.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刷头容易松动", second.binding.feedbackInput.getText().toString());
        assertTrue(second.binding.optionsFlow.getChildAt(2).isSelected());
        assertEquals(java.util.List.of(kept), second.imageAdapter.getData());

        click(byText(second, submit));
        await(second::isFinishing);
        assertEquals(1, backend.feedbacks.size());
        // The submitted record carries the type number, the comment text and the single kept
        // picture path.
        assertEquals("3", backend.feedbacks.get(0).get("fbtype"));
        assertEquals("刷头容易松动", backend.feedbacks.get(0).get("comment"));
        assertEquals(kept, backend.feedbacks.get(0).get("picture"));
    }

    /**
     * Builds one banner entry with url, linkType, linkValue and image keys. url and linkValue
     * carry the same link, and the image points at a Backend file.
     */
    static java.util.Map<String, Object> banner(String type, String link) {
        java.util.Map<String, Object> banner = new java.util.LinkedHashMap<>();
        banner.put("url", link);
        banner.put("linkType", type);
        banner.put("linkValue", link);
        banner.put("image", Backend.BASE + "/files/banner.png");
        return banner;
    }

    @Test
    public void mallTabShowsTheBannersAndOpensTheirLinks() {
        // An H5 banner should open the web screen, while a WeChat banner needs the WeChat app.
        backend.banners.add(banner("H5", Backend.BASE + "/shop/item/1"));
        backend.banners.add(banner("WeChat", "pages/item/2"));
        startMine();
        main.tabAdapter.showFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        com.galletor.module.mall.fg.MallFragment mall = (com.galletor.module.mall.fg.MallFragment)
                main.getSupportFragmentManager().findFragmentByTag(main.tabItems.get(1).name);
        await(() -> mall.bannerLayout.getChildCount() == 2);

        click(mall.bannerLayout.getChildAt(0));
        Intent page = nextScreen(main);
        assertEquals(com.galletor.module.web.web.WebAc.class.getName(), page.getComponent().getClassName());
        assertEquals(Backend.BASE + "/shop/item/1", page.getStringExtra("webUrl"));

        click(mall.bannerLayout.getChildAt(1));
        // The test device has no WeChat installed, so the second banner shows the not-installed
        // toast instead of navigating.
        assertEquals("WeChat is not on this machine", main.getString(com.galletor.library.base.R.string.wechat_no_install_toast), ShadowToast.getTextOfLatestToast());
    }
}
