/*
 * Butter Knife binding for SimpleImageQuizFragment: it binds the image and the responses layout
 * after the base fields, and clears them before the base fields on unbind.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.view.layouts.WrapLayout;

public class SimpleImageQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private SimpleImageQuizFragment target;

  @UiThread
  public SimpleImageQuizFragment_ViewBinding(SimpleImageQuizFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so the image layout must contain these ids with these types.
    target.image = Utils.findRequiredViewAsType(source, R.id.fragment_image_element_quiz, "field 'image'", ImageView.class);
    target.responsesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_text_quiz_view_responses_layout, "field 'responsesLayout'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    SimpleImageQuizFragment target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.responsesLayout = null;

    super.unbind();
  }
}
