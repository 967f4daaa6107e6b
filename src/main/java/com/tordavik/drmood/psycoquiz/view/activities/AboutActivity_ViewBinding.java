/*
 * Wires the two about-screen buttons to click handlers on the activity, after the base binding has
 * filled the shared toolbar, drawer and navigation fields. unbind detaches both listeners, drops
 * the view references and then clears the base fields; it may run only once.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view2131296262;

  private View view2131296264;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the handler in the
    // message; the debouncing listener ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.about_first_button, "method 'goWebHaag'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebHaag();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_second_button, "method 'goWebMikolajczak'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebMikolajczak();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;

    super.unbind();
  }
}
