/*
 * Tracks the visible page index and switches pages with one fragment transaction per change,
 * finding fragments by their page name used as the tag. Page names must be unique, since two pages
 * with the same name would share one fragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 在同一个容器里切换页面：每页第一次显示时创建，之后只显示或隐藏，页面状态保留
 */
public class ReportPagerAdapter {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final List<PageItem> pages;
    /**
     * -1 means nothing is shown yet; an out-of-range initial index leaves it at -1.
     */
    public int currentItem = -1;

    public ReportPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager, int containerId, List<PageItem> pages, int initialIndex) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.pages = pages;
        setCurrentItem(initialIndex);
    }

    public void setCurrentItem(int position) {
        // Reselecting the current page or passing a bad index does nothing.
        if (position == currentItem || position < 0 || position >= pages.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentItem >= 0) {
            Fragment current = fragmentManager.findFragmentByTag(pages.get(currentItem).name);
            if (current != null) {
                transaction.hide(current);
            }
        }
        PageItem page = pages.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(page.name);
        if (fragment == null) {
            // Created through the manager's fragment factory by class name, so a custom factory
            // set on the manager is used.
            fragment = fragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), page.fragmentClass.getName());
            transaction.add(containerId, fragment, page.name);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so a following call finds the just-added fragment
        // by its tag instead of adding a second one.
        transaction.commitNow();
        currentItem = position;
    }

    public static class PageItem {
        public final String name;
        public final Class<? extends Fragment> fragmentClass;

        public PageItem(String name, Class<? extends Fragment> fragmentClass) {
            this.name = name;
            this.fragmentClass = fragmentClass;
        }
    }
}
