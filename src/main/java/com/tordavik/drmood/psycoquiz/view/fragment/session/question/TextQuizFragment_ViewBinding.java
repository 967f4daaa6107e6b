/*
 * Binds the question view and up to five answer buttons of a TextQuizFragment on top of the base
 * binding, and on unbind clears them before the base fields.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class TextQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private TextQuizFragment target;

  @UiThread
  public TextQuizFragment_ViewBinding(TextQuizFragment target, View source) {
    super(target, source);
    this.target = target;

    // Every view here is optional, because the layouts chosen by response count may hold fewer
    // buttons or no question view. A layout lacking one still binds without failing.
    target.question = Utils.findOptionalViewAsType(source, R.id.fragment_text_quiz_view_question, "field 'question'", TextView.class);
    target.buttons = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.fragment_text_response_1, "field 'buttons'", Button.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_text_response_2, "field 'buttons'", Button.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_text_response_3, "field 'buttons'", Button.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_text_response_4, "field 'buttons'", Button.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_text_response_5, "field 'buttons'", Button.class));
  }

  @Override
  public void unbind() {
    TextQuizFragment target = this.target;
    // A second unbind throws, because the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.buttons = null;

    super.unbind();
  }
}
