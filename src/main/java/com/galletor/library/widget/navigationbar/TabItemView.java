/*
 * Holds what one bottom bar tab shows: an active and an inactive icon resource id and a label.
 * BottomNavigationBar reads these when it builds the tabs and when the selection changes; the
 * two-argument constructor leaves the inactive icon id at 0.
 */
package com.galletor.library.widget.navigationbar;

public class TabItemView {
    private int actionIconRes;
    private int inActionIconRes;
    private String text;

    public TabItemView(int actionIconRes, String text) {
        this.actionIconRes = actionIconRes;
        this.text = text;
    }

    public TabItemView(int actionIconRes, int inActionIconRes, String text) {
        this.actionIconRes = actionIconRes;
        this.inActionIconRes = inActionIconRes;
        this.text = text;
    }

    public int getActionIconRes() {
        return actionIconRes;
    }

    public int getInActionIconRes() {
        return inActionIconRes;
    }

    public String getText() {
        return text;
    }

    public void setActionIconRes(int actionIconRes) {
        this.actionIconRes = actionIconRes;
    }

    public void setInActionIconRes(int inActionIconRes) {
        this.inActionIconRes = inActionIconRes;
    }

    public void setText(String text) {
        this.text = text;
    }
}
