/*
 * Shows one tab page at a time in a single container by hiding the others. Pages are found by tag,
 * the tag being the item name. A page not yet added is built through ARouter from its route path
 * and added on first show. The constructor shows initialIndex at once.
 */
package fragment;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 首页标签：按路由取得各标签的页面，在同一容器中显示一个、隐藏其余
 */
public class TabFragmentAdapter {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final List<FragmentItem> items;
    /**
     * -1 means nothing is shown yet, so the constructor's first showFragment always runs.
     */
    public int currentIndex = -1;

    public TabFragmentAdapter(Context context, FragmentManager fragmentManager, @IdRes int containerId,
                              List<FragmentItem> items, int initialIndex) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.items = items;
        showFragment(initialIndex);
    }

    public void showFragment(int index) {
        // An out-of-range index, or the tab already shown, is ignored.
        if (index < 0 || index >= items.size() || index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            // Because the name is the tag, two items with the same name would share one page.
            Fragment shown = fragmentManager.findFragmentByTag(items.get(i).name);
            if (shown != null && i != index) {
                transaction.hide(shown);
            }
        }
        FragmentItem item = items.get(index);
        Fragment fragment = fragmentManager.findFragmentByTag(item.name);
        if (fragment == null) {
            // If the route does not yield a Fragment, nothing is added.
            Object page = ARouter.getInstance().build(item.routePath).navigation(context);
            if (page instanceof Fragment) {
                transaction.add(containerId, (Fragment) page, item.name);
            }
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * 一个标签：名称与页面路由
     */
    public static class FragmentItem {
        public final String name;
        public final String routePath;

        public FragmentItem(String name, String routePath) {
            this.name = name;
            this.routePath = routePath;
        }
    }
}
