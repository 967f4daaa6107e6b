/*
 * Connects RegisterActivity's six annotated fields to views in the inflated layout and routes the
 * three buttons to goToLoginActivity, registerAccount and loginFacebook. Each clicked view is kept
 * in its own field so unbind can detach the listener and drop the reference. unbind clears the
 * target first, so it works once and throws on any later call.
 */
package com.tordavik.drmood.psycoquiz.view.activities.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View view2131296304;

  private View view2131296537;

  private View view2131296470;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's decor view as the search root, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameText'", EditText.class);
    target.firstnameText = Utils.findRequiredViewAsType(source, R.id.register_fistname, "field 'firstnameText'", EditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'emailText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'passwordText'", EditText.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'radioGroupGender'", RadioGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.already_registered, "method 'goToLoginActivity'");
    view2131296304 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // LoginActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLoginActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_validate, "method 'registerAccount'");
    view2131296537 = view;
    // Debouncing here keeps one double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_facebook, "method 'loginFacebook'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginFacebook();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fields in the activity sees null, so handlers must not run
    // once the bindings are cleared.
    target.nameText = null;
    target.firstnameText = null;
    target.emailText = null;
    target.passwordText = null;
    target.radioGroupGender = null;
    target.progressBar = null;

    // Detaching each listener drops its reference to the target activity.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    // The base class releases its own bindings after these.
    super.unbind();
  }
}
