/* Stand-in for the carrier one-key login SDK (umverify): clicks on the login page's controls. */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
