/*
 * Adapts a SubMenuDelegate to the platform SubMenu interface. Each header and icon setter forwards
 * to the delegate and returns this wrapper so calls can be chained, while getItem returns the
 * delegate's item wrapped by the base class's wrapMenuItem. The same delegate object is handed to
 * the superclass constructor and kept here.
 */
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.RestrictTo;

import menusupport.SubMenuDelegate;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    /**
     * Typed as SubMenuDelegate so the header and icon calls below reach the delegate without a
     * cast.
     */
    public final SubMenuDelegate wrapped;

    public SubMenuWrapper(Context context, SubMenuDelegate wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The delegate's item is passed through wrapMenuItem instead of being returned as is, so
        // callers get a platform MenuItem.
        return wrapMenuItem(wrapped.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        // Returns this wrapper rather than anything from the delegate, so chained calls stay on
        // the wrapper.
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }
}
