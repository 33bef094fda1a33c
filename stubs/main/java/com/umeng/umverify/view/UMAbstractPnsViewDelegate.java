/* Stand-in for the carrier one-key login SDK (umverify): hook on the custom login page layout. */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
