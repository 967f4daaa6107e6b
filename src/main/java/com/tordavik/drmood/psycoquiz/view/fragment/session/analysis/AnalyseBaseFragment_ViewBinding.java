/*
 * Finds the four views that AnalyseBaseFragment binds and assigns them to its fields, then clears
 * them on unbind. Result text, title and avatar are required, so a layout missing any of them
 * fails at bind time. The share button is looked up optionally.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.share.widget.ShareButton;
import com.tordavik.drmood.psycoquiz.R;

public class AnalyseBaseFragment_ViewBinding implements Unbinder {
    private AnalyseBaseFragment target;

    @UiThread
    public AnalyseBaseFragment_ViewBinding(AnalyseBaseFragment target, View source) {
        this.target = target;

        target.resultView = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultView'", TextView.class);
        // The optional lookup yields null when share_btn is absent, matching the fragment's
        // @Nullable field.
        target.shareButton = Utils.findOptionalViewAsType(source, R.id.share_btn, "field 'shareButton'", ShareButton.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.diagnostic_title, "field 'titleView'", Button.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.diagnostic_first_image, "field 'avatarView'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        AnalyseBaseFragment target = this.target;
        // Guards against unbinding twice; target is nulled before the view fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultView = null;
        target.shareButton = null;
        target.titleView = null;
        target.avatarView = null;
    }
}
