package com.galletor.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;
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
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.library.network.bean.UserAuth;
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
    MainActivity main;

    @Before
    public void setUp() {
        backend = Backend.get().start();
        backend.reset();
        System.clearProperty("wechat.openid");
        user = backend.addUser("13800000007", "secret1");
        user.nickName = "小刷";
        UserAuth auth = new UserAuth();
        auth.token = backend.issueToken(user);
        SessionCleaner.getInstance().saveToken(auth);
        UserInfo info = new UserInfo();
        info.id = user.id;
        info.userName = user.phone;
        info.nickName = user.nickName;
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setLoginUserInfo(info);
        prefs.setHaveLogin(true);
        prefs.setUserAuthorization(true);
        prefs.setWechatBind(false);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    MineFragment startMine() {
        LoadingActivity splash = screens.open(LoadingActivity.class, null);
        main = screens.open(MainActivity.class, nextScreen(splash));
        main.tabAdapter.showFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabItems.get(2).name);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextScreen(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return screens.open(type, next);
    }

    @Test
    public void mineTabShowsTheUserAndBindsWechat() {
        MineFragment mine = startMine();
        assertEquals("小刷", ((app.mine.databinding.FragmentMineBindingImpl) mine.binding).nicknameView.getText().toString());
        assertEquals(mine.getString(R.string.mine_item_unbind_text), mine.binding.wechatStatusView.getText().toString());

        System.setProperty("wechat.openid", "openid-7");
        System.setProperty("wechat.access_token", "wx-token-7");
        backend.wechatTokens.put("wx-token-7", "openid-7");
        click(mine.binding.bindWechatLayout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("授权成功");
        assertEquals("openid-7", user.openid);
        assertTrue(UserPrefs.getInstance().isWechatBind());
        await(() -> mine.getString(R.string.mine_item_bind_text).equals(mine.binding.wechatStatusView.getText().toString()));
    }
}
