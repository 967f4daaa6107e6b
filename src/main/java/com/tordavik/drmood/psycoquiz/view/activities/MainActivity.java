/*
 * Runs the home screen: on creation it binds the layout, slides the bottom views and menu in, pops
 * the greeting bubble and sends two clouds drifting across the screen without end. The cloud
 * animators are stored in an array filled in onCreate, which onPause pauses, onResume resumes and
 * onDestroy cancels. The injected user supplies the first name shown in the greeting, and a tap on
 * the informations button opens InformationsActivity.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class MainActivity extends CommonMainActivity {
  @BindView(R.id.main_menu)
  View mainMenu;

  @BindView(R.id.main_whoami)
  TextView bubbleWhoamiView;

  @BindViews({R.id.cloud, R.id.cloud2})
  List<ImageView> clouds;

  @BindViews({R.id.main_doc_image_view, R.id.main_session_button, R.id.main_earth, R.id.main_ellipse})
  List<View> bottomViews;

  @Inject
  QuizManager quizManager;

  @Inject
  User user;

  private float yPos;
  /**
   * Cloud crossing times range from 100000 up to just under 120000 ms; see getNextDuration.
   */
  private final long MIN_ANIMATION_DURATION = 100000;
  private final long MAX_ANIMATION_DURATION = 120000;
  private final long MIN_ANIMATION_DELAY = 1000;
  private final long MAX_ANIMATION_DELAY = 4000;
  /**
   * One animator per cloud, in the same order as clouds.
   */
  private ObjectAnimator[] animators;

  @Override
  @SuppressLint("NewApi")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Content must be set before ButterKnife.bind, and binding must finish before the animations
    // start, since both animate methods use bound views.
    this.setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    animateClouds();
    animateHome();
    setBurgerToolbar();
    // The greeting replaces the default text only when a user is injected and has a non-empty
    // first name.
    if (user != null && !TextUtils.isEmpty(user.getFirstName())) {
      bubbleWhoamiView.setText(this.getResources().getString(R.string.hello_guy, user.getFirstName()));
    }
  }

  private void animateHome() {
    // Starts 1000 px below its final place and ends there; one animation object is shared by all
    // four bottom views so they move together.
    TranslateAnimation slide = new TranslateAnimation(0, 0, 1000, 0);
    slide.setInterpolator(new AccelerateDecelerateInterpolator());
    slide.setDuration(1000);
    slide.setFillAfter(false);
    bottomViews.get(0).startAnimation(slide);
    bottomViews.get(1).startAnimation(slide);
    bottomViews.get(2).startAnimation(slide);
    bottomViews.get(3).startAnimation(slide);

    // The menu drops in from 1000 px above, starting after a 1000 ms offset, once the bottom views
    // have arrived.
    slide = new TranslateAnimation(0, 0, -1000, 0);
    slide.setInterpolator(new AccelerateDecelerateInterpolator());
    slide.setDuration(500);
    slide.setStartOffset(1000);
    slide.setFillAfter(false);
    mainMenu.startAnimation(slide);

    // Grows from nothing to full size around its centre, starting at 2000 ms; fillAfter keeps it
    // at full size once done.
    Animation bubbleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f);
    bubbleAnimation.setFillAfter(true);
    bubbleAnimation.setDuration(1000);
    bubbleAnimation.setInterpolator(new BounceInterpolator());
    bubbleAnimation.setStartOffset(2000);
    bubbleWhoamiView.startAnimation(bubbleAnimation);

  }

  /**
   * The remainder of a random long by the 20000 ms spread lies between -19999 and 19999, and abs
   * folds it to 0..19999; a remainder of -7345 gives 100000 + 7345 = 107345 ms.
   */
  private long getNextDuration(Random random) {
    return MIN_ANIMATION_DURATION + Math.abs(random.nextLong() % (MAX_ANIMATION_DURATION - MIN_ANIMATION_DURATION));
  }

  /**
   * Same scheme as getNextDuration over a 3000 ms spread, giving 1000 to 3999 ms.
   */
  private long getNextDelay(Random random) {
    return MIN_ANIMATION_DELAY + Math.abs(random.nextLong() % (MAX_ANIMATION_DELAY - MIN_ANIMATION_DELAY));
  }

  private void animateClouds() {
    final DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

    // Start every cloud off-screen on the left and slide it across the screen width
    int i = 0;
    // i picks the starting height and j the array slot; both count clouds in list order.
    int j = 0;
    animators = new ObjectAnimator[clouds.size()];
    final Random random = new Random();
    for (final View v : clouds) {
      v.setX(-400F);
      // The first cloud starts at y 100, each later one at y 300.
      v.setY(i++ == 0 ? 100F : 300F);

      ObjectAnimator cloudAnimator = ObjectAnimator.ofFloat(v, "translationX", -400F, displaymetrics.widthPixels);
      animators[j++] = cloudAnimator;
      cloudAnimator.setDuration(this.getNextDuration(random));
      // j has already been incremented here, so only clouds after the first get a random start
      // delay; the first moves at once.
      if (j > 1) {
        cloudAnimator.setStartDelay(getNextDelay(random));
      }
      cloudAnimator.setRepeatCount(ObjectAnimator.INFINITE);
      cloudAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
          // Each loop gets a fresh random duration, and the cloud is moved to y 300 and to an x
          // between -1000 and -500, so later passes differ from the first.
          ObjectAnimator animator = (ObjectAnimator) animation;
          ImageView cloudImageView = (ImageView) animator.getTarget();
          animator.setDuration(getNextDuration(random));
          if (cloudImageView != null) {
            cloudImageView.setY(300F);
            cloudImageView.setX(-500F * (random.nextFloat() + 1));
          }
        }
      });
      cloudAnimator.start();
    }

  }

  @Override
  protected void injectComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // animators was filled in onCreate, which runs before onResume.
    for (ObjectAnimator objectAnimator : animators) {
      objectAnimator.resume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    for (ObjectAnimator objectAnimator : animators) {
      objectAnimator.pause();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    for (ObjectAnimator objectAnimator : animators) {
      objectAnimator.cancel();
    }

  }

  @OnClick(R.id.main_informations_button)
  public void goToInformations(View v) {
    // Opens InformationsActivity on top of this screen; this activity is not finished.
    Intent intent = new Intent(this, InformationsActivity.class);
    startActivity(intent);
  }
}
