// Stand-in for the Facebook SDK class com.facebook.share.widget.ShareButton, written for this
// project because the SDK is not available here. A plain button showing "Partager" that keeps its
// share content; Facebook can't be reached from this machine, so a click shares nothing.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareLinkContent;

public class ShareButton extends Button {

    private ShareLinkContent shareContent;

    public ShareButton(Context context) {
        super(context);
        setText("Partager");
    }

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Partager");
    }

    public void setShareContent(ShareLinkContent shareContent) {
        this.shareContent = shareContent;
    }

    public ShareLinkContent getShareContent() {
        return shareContent;
    }
}
