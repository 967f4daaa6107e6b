/*
 * Connects LoginActivity's annotated fields to views in the inflated layout and routes three
 * button clicks to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each required view by id and keeps each clicked view so unbind can detach its listener later.
 * unbind may run only once, and a second call throws.
 */
package com.tordavik.drmood.psycoquiz.view.activities.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131296465;

  private View view2131296471;

  private View view2131296467;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, views are searched in its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'emailText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_create_account, "method 'goToRegisterActivity'");
    view2131296465 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // does not start two logins or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegisterActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_validate, "method 'loginAccount'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook, "method 'loginFacebook'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginFacebook();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the exception above.
    this.target = null;

    target.emailText = null;
    target.passwordText = null;
    target.progressBar = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
