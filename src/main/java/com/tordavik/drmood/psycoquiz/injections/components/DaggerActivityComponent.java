/*
 * Injects activities and fragments within one activity's scope. build() checks its two inputs, the
 * constructor calls initialize once, and initialize fills every field; after that, each inject
 * overload only hands its argument to one members injector. Each injector is created with the
 * injector of its supertype, following the class tree: BaseFragmentActivity adds the RefWatcher,
 * BaseActivity adds the Bus and MoodwalkConnect, and the screens add QuizManager and User.
 * Fragments start from a no-op BaseFragment injector. So one injectMembers call also fills the
 * inherited fields.
 */
package com.tordavik.drmood.psycoquiz.injections.components;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.tordavik.drmood.psycoquiz.injections.modules.ActivityModule;
import com.tordavik.drmood.psycoquiz.injections.modules.ActivityModule_ActivityFactory;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.view.activities.AboutActivity;
import com.tordavik.drmood.psycoquiz.view.activities.AdviceActivity;
import com.tordavik.drmood.psycoquiz.view.activities.AnalyseActivity;
import com.tordavik.drmood.psycoquiz.view.activities.AnalyseActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.BaseFragmentActivity;
import com.tordavik.drmood.psycoquiz.view.activities.BaseFragmentActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.CGUActivity;
import com.tordavik.drmood.psycoquiz.view.activities.CommonMainActivity;
import com.tordavik.drmood.psycoquiz.view.activities.CommonMainActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.HistoricalActivity;
import com.tordavik.drmood.psycoquiz.view.activities.HistoricalActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.InformationsActivity;
import com.tordavik.drmood.psycoquiz.view.activities.InformationsActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.MainActivity;
import com.tordavik.drmood.psycoquiz.view.activities.MainActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.SessionQuizActivity;
import com.tordavik.drmood.psycoquiz.view.activities.SessionQuizActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.StatsActivity;
import com.tordavik.drmood.psycoquiz.view.activities.StatsActivity_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.activities.WhoAreWeActivity;
import com.tordavik.drmood.psycoquiz.view.activities.account.LoginActivity;
import com.tordavik.drmood.psycoquiz.view.activities.account.RegisterActivity;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseAdviceFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBaseFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBookFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBookFragment_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.EmotionQualificationFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.EmotionQualificationFragment_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.GenderQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.GenderQuizFragment_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.ScanPhysiognomyFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.ScanPhysiognomyFragment_MembersInjector;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment_MembersInjector;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. The activity binding is scoped to this component; every other
 * binding is read from the ApplicationComponent it depends on, so those objects are shared by all
 * activities. A class without an injector of its own is injected as its closest parent is.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps ActivityModule's factory in a ScopedProvider, which keeps its first result, so
   * activity() returns one instance for the life of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * This and the other anonymous Factory fields below hold no value; each get() calls the matching
   * ApplicationComponent method again, so any sharing of those objects comes from that component.
   */
  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Root of the activity chain: every activity injector field below is built on top of this one,
   * either directly or through baseActivityMembersInjector.
   */
  private MembersInjector<BaseFragmentActivity> baseFragmentActivityMembersInjector;

  private Provider<Bus> busProvider;

  private Provider<MoodwalkConnect> moodwalkConnectProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<QuizManager> quizManagerProvider;

  private Provider<User> userProvider;

  private MembersInjector<AnalyseActivity> analyseActivityMembersInjector;

  private MembersInjector<CommonMainActivity> commonMainActivityMembersInjector;

  private MembersInjector<HistoricalActivity> historicalActivityMembersInjector;

  private MembersInjector<InformationsActivity> informationsActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SessionQuizActivity> sessionQuizActivityMembersInjector;

  private MembersInjector<StatsActivity> statsActivityMembersInjector;

  /**
   * Root of the fragment chain; simpleQuizFragmentMembersInjector is in turn the parent of the
   * emotion qualification, gender and scan physiognomy injectors.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<AnalyseBookFragment> analyseBookFragmentMembersInjector;

  private MembersInjector<SimpleQuizFragment> simpleQuizFragmentMembersInjector;

  private MembersInjector<EmotionQualificationFragment> emotionQualificationFragmentMembersInjector;

  private MembersInjector<GenderQuizFragment> genderQuizFragmentMembersInjector;

  private MembersInjector<ScanPhysiognomyFragment> scanPhysiognomyFragmentMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters as in DaggerApplicationComponent: a supertype injector is built before the
   * injectors of its subclasses, which capture it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Depends on nothing else here and is read only by activity(), so its place in this sequence
    // does not matter.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Declared final because an anonymous class may capture only final locals; the factories below
    // keep this reference for the component's whole life.
    final ApplicationComponent applicationComponent = builder.applicationComponent;

    this.refWatcherProvider = new Factory<RefWatcher>() {
      @Override
      public RefWatcher get() {
        return applicationComponent.refWatcher();
      }
    };

    // AppCompatActivity has no injected fields, so the parent of this chain is a no-op injector;
    // the raw (MembersInjector) cast drops its generic type so it can be passed as
    // BaseFragmentActivity's parent, and the annotation above silences that unchecked conversion.
    this.baseFragmentActivityMembersInjector =
        BaseFragmentActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.<AppCompatActivity>noOp(), this.refWatcherProvider);

    this.busProvider = new Factory<Bus>() {
      @Override
      public Bus get() {
        return applicationComponent.bus();
      }
    };

    this.moodwalkConnectProvider = new Factory<MoodwalkConnect>() {
      @Override
      public MoodwalkConnect get() {
        return applicationComponent.moodwalkConnect();
      }
    };

    // Reads baseFragmentActivityMembersInjector, busProvider and moodwalkConnectProvider as they
    // are at this moment, so all three must already be assigned; placed above them, it would
    // capture null and fail once an activity is injected.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            this.baseFragmentActivityMembersInjector, this.busProvider, this.moodwalkConnectProvider);

    this.quizManagerProvider = new Factory<QuizManager>() {
      @Override
      public QuizManager get() {
        return applicationComponent.quizManager();
      }
    };

    this.userProvider = new Factory<User>() {
      @Override
      public User get() {
        return applicationComponent.user();
      }
    };

    // AnalyseActivity, CommonMainActivity and SessionQuizActivity take the same three arguments;
    // HistoricalActivity, InformationsActivity and StatsActivity below get only the User provider
    // on top of BaseActivity.
    this.analyseActivityMembersInjector =
        AnalyseActivity_MembersInjector.create(
            this.baseActivityMembersInjector, this.quizManagerProvider, this.userProvider);

    this.commonMainActivityMembersInjector =
        CommonMainActivity_MembersInjector.create(
            this.baseActivityMembersInjector, this.quizManagerProvider, this.userProvider);

    this.historicalActivityMembersInjector =
        HistoricalActivity_MembersInjector.create(this.baseActivityMembersInjector, this.userProvider);

    this.informationsActivityMembersInjector =
        InformationsActivity_MembersInjector.create(this.baseActivityMembersInjector, this.userProvider);

    // MainActivity's parent is the CommonMainActivity injector, not BaseActivity's, so it also
    // fills CommonMainActivity's QuizManager and User fields and has to come after
    // commonMainActivityMembersInjector is assigned.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            this.commonMainActivityMembersInjector, this.quizManagerProvider, this.userProvider);

    this.sessionQuizActivityMembersInjector =
        SessionQuizActivity_MembersInjector.create(
            this.baseActivityMembersInjector, this.quizManagerProvider, this.userProvider);

    this.statsActivityMembersInjector =
        StatsActivity_MembersInjector.create(this.baseActivityMembersInjector, this.userProvider);

    // BaseFragment has no injected field of its own.
    this.baseFragmentMembersInjector = MembersInjectors.noOp();

    // Each fragment injector takes userProvider, so the fragment block needs it assigned above;
    // the parent here is the no-op BaseFragment injector.
    this.analyseBookFragmentMembersInjector =
        AnalyseBookFragment_MembersInjector.create(this.baseFragmentMembersInjector, this.userProvider);

    this.simpleQuizFragmentMembersInjector =
        SimpleQuizFragment_MembersInjector.create(this.baseFragmentMembersInjector, this.userProvider);

    // The emotion qualification, gender and scan physiognomy fragments chain to
    // SimpleQuizFragment's injector, which is why that one is assigned first; each of them gets
    // User through both its parent and its own injector.
    this.emotionQualificationFragmentMembersInjector =
        EmotionQualificationFragment_MembersInjector.create(
            this.simpleQuizFragmentMembersInjector, this.userProvider);

    this.genderQuizFragmentMembersInjector =
        GenderQuizFragment_MembersInjector.create(this.simpleQuizFragmentMembersInjector, this.userProvider);

    this.scanPhysiognomyFragmentMembersInjector =
        ScanPhysiognomyFragment_MembersInjector.create(
            this.simpleQuizFragmentMembersInjector, this.userProvider);
  }

  /**
   * Returns the Activity held by the ActivityModule this component was built with.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * No injector of its own: AboutActivity, like AdviceActivity, CGUActivity, WhoAreWeActivity,
   * LoginActivity and RegisterActivity, gets only the RefWatcher, Bus and MoodwalkConnect of the
   * BaseActivity chain.
   */
  @Override
  public void inject(AboutActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AdviceActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AnalyseActivity object) {
    analyseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(BaseActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(CGUActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(CommonMainActivity object) {
    commonMainActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(HistoricalActivity object) {
    historicalActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(InformationsActivity object) {
    informationsActivityMembersInjector.injectMembers(object);
  }

  /**
   * Uses the chain MainActivity, CommonMainActivity, BaseActivity and BaseFragmentActivity, so one
   * call fills the fields of all four levels.
   */
  @Override
  public void inject(MainActivity object) {
    mainActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SessionQuizActivity object) {
    sessionQuizActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(StatsActivity object) {
    statsActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(WhoAreWeActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(LoginActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(RegisterActivity object) {
    baseActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(BaseFragment object) {
    baseFragmentMembersInjector.injectMembers(object);
  }

  /**
   * AnalyseAdviceFragment and AnalyseBaseFragment reach only the no-op BaseFragment injector, so
   * injecting them sets no field.
   */
  @Override
  public void inject(AnalyseAdviceFragment object) {
    baseFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AnalyseBaseFragment object) {
    baseFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AnalyseBookFragment object) {
    analyseBookFragmentMembersInjector.injectMembers(object);
  }

  /**
   * The chain runs through SimpleQuizFragment's injector, so the User-provided fields of both
   * classes are filled.
   */
  @Override
  public void inject(EmotionQualificationFragment object) {
    emotionQualificationFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(GenderQuizFragment object) {
    genderQuizFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ScanPhysiognomyFragment object) {
    scanPhysiognomyFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SimpleQuizFragment object) {
    // This is also the parent injector of the three question fragments above, so its User field is
    // set for them too.
    simpleQuizFragmentMembersInjector.injectMembers(object);
  }

  /**
   * Setters reject null at once with NullPointerException; build() reports an input that was never
   * set with IllegalStateException.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Both the activityModule and the applicationComponent are required.
     */
    public ActivityComponent build() {
      // Checked here rather than in a setter because the two setters may be called in either
      // order.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Makes a new component on every call, each with its own ScopedProvider, so two builds from
      // one Builder each keep their own activity.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      // Calling it again replaces the earlier module; returning this lets calls be chained.
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      // Same null check and chaining as activityModule(); a second call replaces the earlier
      // component.
      return this;
    }
  }
}
