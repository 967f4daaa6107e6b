/*
 * Fills the advice activity's picture, text and title fields from the layout, on top of the base
 * toolbar and drawer binding. unbind nulls those fields again.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class AdviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdviceActivity target;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.advicePicto = Utils.findRequiredViewAsType(source, R.id.advice_button, "field 'advicePicto'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.advice_text, "field 'textView'", TextView.class);
    target.adviceTitle = Utils.findRequiredViewAsType(source, R.id.advice_title, "field 'adviceTitle'", Button.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so its fields can still be cleared after this.target is nulled;
    // a second unbind throws.
    AdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advicePicto = null;
    target.textView = null;
    target.adviceTitle = null;

    super.unbind();
  }
}
