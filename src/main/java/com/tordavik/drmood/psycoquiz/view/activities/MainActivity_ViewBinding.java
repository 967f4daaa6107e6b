/*
 * Binds MainActivity's menu, greeting bubble, cloud images and four bottom views from its layout,
 * and makes a click on the informations button call goToInformations. The parent binding runs
 * first; unbind clears the activity's fields, removes the click listener and then releases the
 * parent.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavik.drmood.psycoquiz.R;

public class MainActivity_ViewBinding extends CommonMainActivity_ViewBinding {
  private MainActivity target;

  /**
   * Holds the informations button so unbind can remove its click listener.
   */
  private View view2131296477;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainMenu = Utils.findRequiredView(source, R.id.main_menu, "field 'mainMenu'");
    target.bubbleWhoamiView = Utils.findRequiredViewAsType(source, R.id.main_whoami, "field 'bubbleWhoamiView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_informations_button, "method 'goToInformations'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInformations(p0);
      }
    });
    // The order here fixes list order in the activity: cloud then cloud2, and doc image, session
    // button, earth, ellipse for bottomViews, which animateHome and animateClouds use by position.
    target.clouds = Utils.listOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.cloud, "field 'clouds'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.cloud2, "field 'clouds'", ImageView.class));
    target.bottomViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.main_doc_image_view, "field 'bottomViews'"),
        Utils.findRequiredView(source, R.id.main_session_button, "field 'bottomViews'"),
        Utils.findRequiredView(source, R.id.main_earth, "field 'bottomViews'"),
        Utils.findRequiredView(source, R.id.main_ellipse, "field 'bottomViews'"));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
    target.bubbleWhoamiView = null;
    target.clouds = null;
    target.bottomViews = null;

    view2131296477.setOnClickListener(null);
    view2131296477 = null;

    super.unbind();
  }
}
