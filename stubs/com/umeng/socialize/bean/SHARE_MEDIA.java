// Stand-in for the UMeng share SDK, which no registry serves: only the members that this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
