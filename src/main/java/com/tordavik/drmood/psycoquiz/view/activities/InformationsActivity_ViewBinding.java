/*
 * Binds the views of InformationsActivity's layout into its fields and routes their events to its
 * methods, then undoes all of it on unbind. The constructor looks up the last name, first name and
 * email fields and gives each a text watcher that forwards only onTextChanged to the matching
 * activity method. A click on the birthday layout goes to birthdayClick. The watchers and the
 * clicked view are kept in fields so unbind can detach exactly those instances, and unbind
 * releases the parent binding last.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class InformationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InformationsActivity target;

  private View view2131296449;

  /**
   * Kept so unbind can remove this exact watcher instance; a new anonymous watcher would not match
   * and the old one would stay attached.
   */
  private TextWatcher view2131296449TextWatcher;

  private View view2131296448;

  private TextWatcher view2131296448TextWatcher;

  private View view2131296447;

  private TextWatcher view2131296447TextWatcher;

  private View view2131296446;

  @UiThread
  public InformationsActivity_ViewBinding(InformationsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationsActivity_ViewBinding(final InformationsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with the given description if the layout has no such view, so a layout
    // missing any of these views breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.infos_lastname, "field 'lastNameText' and method 'onLastNameChange'");
    target.lastNameText = Utils.castView(view, R.id.infos_lastname, "field 'lastNameText'", EditText.class);
    view2131296449 = view;
    // Only onTextChanged does work; the new text is passed through unchanged, and the before and
    // after callbacks are left empty.
    view2131296449TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296449TextWatcher);
    view = Utils.findRequiredView(source, R.id.infos_firstname, "field 'firstNameText' and method 'onFirstNameChange'");
    target.firstNameText = Utils.castView(view, R.id.infos_firstname, "field 'firstNameText'", EditText.class);
    view2131296448 = view;
    view2131296448TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFirstNameChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296448TextWatcher);
    view = Utils.findRequiredView(source, R.id.infos_email, "field 'infosEmailText' and method 'onEmailChange'");
    target.infosEmailText = Utils.castView(view, R.id.infos_email, "field 'infosEmailText'", EditText.class);
    view2131296447 = view;
    view2131296447TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296447TextWatcher);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.infos_birthday, "field 'birthdayText'", TextView.class);
    // The click target is the birthday layout, not the birthdayText view bound just above, so a
    // tap anywhere on that layout reaches birthdayClick.
    view = Utils.findRequiredView(source, R.id.infos_birthday_layout, "method 'birthdayClick'");
    view2131296446 = view;
    // The debouncing listener ignores further clicks until the main thread has moved on from the
    // first, so a quick double tap calls birthdayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayClick(p0);
      }
    });
    // The same three edit texts are looked up again and collected into a list in last name, first
    // name, email order, alongside the single fields.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.infos_lastname, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.infos_firstname, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.infos_email, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    InformationsActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so a repeated call throws
    // instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the views are still held by this binding's own fields,
    // which the listener removal below needs.
    target.lastNameText = null;
    target.firstNameText = null;
    target.infosEmailText = null;
    target.birthdayText = null;
    target.editTexts = null;

    ((TextView) view2131296449).removeTextChangedListener(view2131296449TextWatcher);
    view2131296449TextWatcher = null;
    view2131296449 = null;
    ((TextView) view2131296448).removeTextChangedListener(view2131296448TextWatcher);
    view2131296448TextWatcher = null;
    view2131296448 = null;
    ((TextView) view2131296447).removeTextChangedListener(view2131296447TextWatcher);
    view2131296447TextWatcher = null;
    view2131296447 = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;

    // Parent bindings are released last, after this class's own references.
    super.unbind();
  }
}
