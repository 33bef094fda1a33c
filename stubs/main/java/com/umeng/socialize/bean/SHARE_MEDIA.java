/* Stand-in for the social sign-in SDK (WeChat authorization): the platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
