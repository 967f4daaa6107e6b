/*
 * Runs one quiz session on a pager: onCreate reads an optional emotion qualifier from the intent,
 * builds the steps off the main thread and, once they arrive on the main thread, installs them in
 * the pager. Fragments report each answer through the listener methods, which record it in the
 * quiz manager's responses manager and call showNextQuestion to advance or end. A session started
 * with a qualifier ends by opening AnalyseActivity. Choosing a qualifier during a session starts a
 * new instance of this activity carrying that qualifier.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.adapters.QuizPagerAdapter;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;
import com.tordavik.drmood.psycoquiz.view.uicomponent.QuizViewPager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionQuizActivity extends BaseActivity implements SimpleQuizFragment.OnFragmentInteractionListener {
  private final static String TAG = "com.tordavik.drmood.psycoquiz.view.activities.SessionQuizActivity";
  @BindView(R.id.quiz_viewpager)
  QuizViewPager mViewPager;

  // Supplies the quiz step fragments to the pager.
  private QuizPagerAdapter mPagerAdapter;

  @Inject
  QuizManager quizManager;

  @Inject
  User user;

  /**
   * Set only when a qualifier was passed; when it is null, reaching the end of a session does
   * nothing.
   */
  private OnSessionFinishListener onSessionFinishListener;

  // The steps' delivery, dropped when the screen is destroyed before they arrive.
  private Subscription stepsSubscription;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // -1 marks a missing extra; any value of 0 or more is mapped to a qualifier, and
    // onEmotionQualifierSelected is what writes this extra.
    int qualifierValue = getIntent().getIntExtra("qualifier", -1);
    final Emotion.Qualifier qualifier = qualifierValue >= 0 ? Emotion.Qualifier.fromValue(qualifierValue) : null;
    setContentView(R.layout.activity_session_quiz);
    ButterKnife.bind(this);
    setBackToolbar();
    if (qualifier != null) {
      onSessionFinishListener = new OnSessionFinishListener() {
        @Override
        public void onSessionFinish() {
          Intent intent = new Intent(SessionQuizActivity.this, AnalyseActivity.class);
          startActivity(intent);
        }
      };
    }
    final Context context = this;
    // Runs on a new thread, emits one list and completes; with a qualifier it asks for that
    // qualifier's steps, otherwise for the initial steps, passing true when the user's gender is
    // unknown.
    stepsSubscription = Observable.create(new Observable.OnSubscribe<List>() {
      @Override
      public void call(Subscriber<? super List> subscriber) {
        subscriber.onNext(
            qualifier != null
                ? quizManager.generateSteps(context, qualifier)
                : quizManager.generateInitialSteps(context, user.getGender() == User.GENDER.UNKNOWN));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List>() {

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // A failure while building steps shows a long toast and leaves the pager without an
            // adapter.
            Toast.makeText(SessionQuizActivity.this, getString(R.string.technical_problem), Toast.LENGTH_LONG).show();
          }

          @Override
          public void onNext(List list) {
            mPagerAdapter = new QuizPagerAdapter(getSupportFragmentManager(), list);
            // Keeps up to three pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(mPagerAdapter);
            updateProgression();
          }
        });
  }

  @Override
  protected void onDestroy() {
    // Cancels delivery so onNext cannot touch the pager after the activity is destroyed.
    stepsSubscription.unsubscribe();
    super.onDestroy();
  }

  @Override
  protected String getScreenName() {
    return "Examination";
  }

  @Override
  protected void injectComponent(ActivityComponent component) {
    component.inject(this);
  }


  @Override
  public void onResponseSelected(Response item) {
    // A null item records nothing but still moves on to the next question.
    if (item != null) {
      quizManager.getResponsesManager().addResponse(item);
    }
    this.showNextQuestion();
  }

  @Override
  public void onScanSelected(Response response, float score) {
    // Scan answers are stored together with their score.
    quizManager.getResponsesManager().addResponse(response, score);
    this.showNextQuestion();
  }

  @Override
  public void onEmotionQualifierSelected(Emotion.Qualifier qualifier) {
    Intent intent = new Intent(this, SessionQuizActivity.class);
    Bundle bundle = new Bundle();
    // The qualifier travels as its int value under the key that onCreate reads back.
    bundle.putInt("qualifier", qualifier.getValue());
    intent.putExtras(bundle);
    startActivity(intent);
  }

  public void showNextQuestion() {
    // The session ends when enough emotion has been gathered or the adapter has no fragment after
    // the current page; otherwise the pager moves forward one page.
    boolean hasEnoughEmotion = quizManager.getResponsesManager().hasEnoughEmotion();
    SimpleQuizFragment fragment = (SimpleQuizFragment) mPagerAdapter.getNextFragment(mViewPager.getCurrentItem());
    if (hasEnoughEmotion || fragment == null) {
      if (onSessionFinishListener != null) {
        onSessionFinishListener.onSessionFinish();
      }
    } else {
      mViewPager.next();
      updateProgression();
    }
  }

  private void updateProgression() {
  }

  interface OnSessionFinishListener {
    void onSessionFinish();
  }
}
