/*
 * Butter Knife binding for ScanPhysiognomyFragment. The constructor looks up the body image,
 * markers, seek bar and the pictogram and text views in the inflated layout and stores them on the
 * fragment. It also wires the next button to GoToNext. unbind clears all of these and then lets
 * the superclass binding clear the base fields.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class ScanPhysiognomyFragment_ViewBinding extends SimpleQuizFragment_ViewBinding {
  private ScanPhysiognomyFragment target;

  /**
   * Holds the next button so unbind can remove its click listener.
   */
  private View view2131296401;

  @UiThread
  public ScanPhysiognomyFragment_ViewBinding(final ScanPhysiognomyFragment target, View source) {
    // The superclass binding runs first, so question_number and noneResponseButton are bound
    // before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the view is missing or has another type, so the scan layout
    // must contain every one of these ids.
    target.imageBody = Utils.findRequiredViewAsType(source, R.id.fragment_scan_image_body, "field 'imageBody'", ImageView.class);
    target.areaPicto = Utils.findRequiredView(source, R.id.fragment_scan_area, "field 'areaPicto'");
    target.areaImagePicto = Utils.findRequiredViewAsType(source, R.id.fragment_scan_area_picto, "field 'areaImagePicto'", ImageView.class);
    target.scanBar = Utils.findRequiredViewAsType(source, R.id.fragment_scan_seekbar, "field 'scanBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.fragment_scan_next_button, "method 'GoToNext'");
    view2131296401 = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a fast double
    // tap calls GoToNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToNext();
      }
    });
    target.images = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_picto_left, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_picto_middle, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_picto_right, "field 'images'", ImageView.class));
    // Looks up the same left and right views as the three-view lists, so both list fields hold the
    // same objects.
    target.images2Questions = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_picto_left, "field 'images2Questions'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_picto_right, "field 'images2Questions'", ImageView.class));
    target.texts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_text_left, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_text_middle, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_text_right, "field 'texts'", TextView.class));
    target.texts2Questions = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_text_left, "field 'texts2Questions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_scan_text_right, "field 'texts2Questions'", TextView.class));
  }

  @Override
  public void unbind() {
    ScanPhysiognomyFragment target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBody = null;
    target.areaPicto = null;
    target.areaImagePicto = null;
    target.scanBar = null;
    target.images = null;
    target.images2Questions = null;
    target.texts = null;
    target.texts2Questions = null;

    // Removing the listener drops its reference to the fragment held through the captured target.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;

    // The superclass binding is cleared last, after this class's fields.
    super.unbind();
  }
}
