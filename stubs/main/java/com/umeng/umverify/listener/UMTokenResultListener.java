/* Stand-in for the carrier one-key login SDK (umverify): the token result callback. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
