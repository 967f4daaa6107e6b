/*
 * Binds the analysis screen's pager, page indicator and validate button, and routes that button's
 * clicks to validateAdvice, on top of the base toolbar and drawer binding. unbind clears the
 * fields, detaches the listener and then defers to the base unbind.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

import me.relex.circleindicator.CircleIndicator;

public class AnalyseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnalyseActivity target;

  private View view2131296635;

  @UiThread
  public AnalyseActivity_ViewBinding(AnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyseActivity_ViewBinding(final AnalyseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_result_diagnostic_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_result_diagnostic_indicator, "field 'indicator'", CircleIndicator.class);
    // One view serves as both a field and a click source, so it is looked up untyped first and
    // then cast; castView throws, naming the field, if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.validate_advice_note, "field 'adviceValidateButton' and method 'validateAdvice'");
    target.adviceValidateButton = Utils.castView(view, R.id.validate_advice_note, "field 'adviceValidateButton'", Button.class);
    // Kept so unbind can still remove the click listener after the field on the target has been
    // nulled.
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateAdvice();
      }
    });
  }

  @Override
  public void unbind() {
    AnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.adviceValidateButton = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // holds through the final target parameter.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    super.unbind();
  }
}
