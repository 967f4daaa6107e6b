/*
 * Dagger component for objects that live as long as one activity. It builds on
 * ApplicationComponent, so app-wide objects are available alongside those from ActivityModule.
 * Each screen or fragment that needs injection passes itself to the matching inject overload,
 * usually while it is being created. The component then fills that object's @Inject members.
 * activity() is exposed so that components built on this one can reach the current Activity.
 */
package com.tordavik.drmood.psycoquiz.injections.components;

import android.app.Activity;

import com.tordavik.drmood.psycoquiz.injections.PerActivity;
import com.tordavik.drmood.psycoquiz.injections.modules.ActivityModule;
import com.tordavik.drmood.psycoquiz.view.activities.AboutActivity;
import com.tordavik.drmood.psycoquiz.view.activities.AdviceActivity;
import com.tordavik.drmood.psycoquiz.view.activities.AnalyseActivity;
import com.tordavik.drmood.psycoquiz.view.activities.BaseActivity;
import com.tordavik.drmood.psycoquiz.view.activities.CGUActivity;
import com.tordavik.drmood.psycoquiz.view.activities.CommonMainActivity;
import com.tordavik.drmood.psycoquiz.view.activities.HistoricalActivity;
import com.tordavik.drmood.psycoquiz.view.activities.InformationsActivity;
import com.tordavik.drmood.psycoquiz.view.activities.MainActivity;
import com.tordavik.drmood.psycoquiz.view.activities.SessionQuizActivity;
import com.tordavik.drmood.psycoquiz.view.activities.StatsActivity;
import com.tordavik.drmood.psycoquiz.view.activities.WhoAreWeActivity;
import com.tordavik.drmood.psycoquiz.view.activities.account.LoginActivity;
import com.tordavik.drmood.psycoquiz.view.activities.account.RegisterActivity;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseAdviceFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBaseFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBookFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.EmotionQualificationFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.GenderQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.ScanPhysiognomyFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    //Exposed to sub-graphs.
    Activity activity();

    /**
     * Dagger chooses the overload by the static type of the argument. A subclass passed through a
     * base-type overload, such as BaseActivity, gets only the base class's injected fields.
     */
    void inject(AboutActivity object);
    void inject(AdviceActivity object);
    void inject(AnalyseActivity object);
    void inject(BaseActivity object);
    void inject(CGUActivity object);
    void inject(CommonMainActivity object);
    void inject(HistoricalActivity object);
    void inject(InformationsActivity object);
    void inject(MainActivity object);
    void inject(SessionQuizActivity object);
    void inject(StatsActivity object);
    void inject(WhoAreWeActivity object);

    void inject(LoginActivity object);
    void inject(RegisterActivity object);

    void inject(BaseFragment object);
    void inject(AnalyseAdviceFragment object);
    void inject(AnalyseBaseFragment object);
    void inject(AnalyseBookFragment object);

    void inject(EmotionQualificationFragment object);
    void inject(GenderQuizFragment object);
    void inject(ScanPhysiognomyFragment object);
    void inject(SimpleQuizFragment object);
}
