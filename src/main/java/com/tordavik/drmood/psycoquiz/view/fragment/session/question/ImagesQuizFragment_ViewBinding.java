/*
 * Binds ImagesQuizFragment's optional views: the question text and up to five image slots, any of
 * which may be missing from the chosen layout. unbind clears the fragment's fields and then
 * releases the base bindings.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class ImagesQuizFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private ImagesQuizFragment target;

  @UiThread
  public ImagesQuizFragment_ViewBinding(ImagesQuizFragment target, View source) {
    super(target, source);

    this.target = target;

    // findOptionalViewAsType yields null, instead of failing, when the id is absent.
    target.question = Utils.findOptionalViewAsType(source, R.id.fragment_text_quiz_view_number, "field 'question'", TextView.class);
    // listOf drops the missing views, so the list size equals the number of these ids found; a
    // layout with only images 1 and 2 gives a list of size 2.
    target.imageViewList = Utils.listOf(
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_images_1, "field 'imageViewList'", ImageView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_images_2, "field 'imageViewList'", ImageView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_images_3, "field 'imageViewList'", ImageView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_images_4, "field 'imageViewList'", ImageView.class), 
        Utils.findOptionalViewAsType(source, R.id.fragment_quiz_images_5, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    ImagesQuizFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old views.
    target.question = null;
    target.imageViewList = null;

    super.unbind();
  }
}
