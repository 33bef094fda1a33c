/*
 * Reports tab changes as old and new index, or a repeated click.
 */
package com.galletor.library.widget.navigationbar;

public interface OnTabSelectedListener {

    void onTabSelected(int oldIndex, int newIndex);

    void onTabReselected(int position);
}
