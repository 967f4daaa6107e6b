/*
 * Builds the results screen after a quiz. It reads the evaluation from the quiz manager and turns
 * its diagnostic, its analysis or its pros and cons, its advice and a notes page into pager pages,
 * while recording a new session on the user. The notes page callback and the validate button both
 * write the user's notes into that same session, so loadView must create it before either can
 * fire. The validate button is visible only on the last page, and both it and the back key leave
 * for the main screen.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.adapters.SectionsAnalysePagerAdapter;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.managers.ResponsesManager;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.analyse.Advices;
import com.tordavik.drmood.psycoquiz.models.analyse.Diagnostic;
import com.tordavik.drmood.psycoquiz.models.analyse.Evaluation;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseAdviceFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBaseFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.analysis.AnalyseBookFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class AnalyseActivity extends BaseActivity{

    /**
     * Injected when the base onCreate calls injectComponent, so these fields are set before
     * loadView runs.
     */
    @Inject
    QuizManager quizManager;
    @Inject
    User user;
    @BindView(R.id.activity_result_diagnostic_view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_result_diagnostic_indicator)
    CircleIndicator indicator;
    @BindView(R.id.validate_advice_note)
    Button adviceValidateButton;

    /**
     * Holds the pages in display order and is rebuilt on each loadView.
     */
    List<Fragment> fragmentList;

    PagerAdapter adapter;

	/**
	 * Stays null until loadView finds an evaluation; the notes callback and validateAdvice read it
	 * later.
	 */
	Session session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_quiz);
        ButterKnife.bind(this);
		setBackToolbar();
		loadView();
	}

	private void loadView () {
        // A capacity of 3 is only a hint, since up to five pages can be added.
        fragmentList = new ArrayList<>(3);
        Evaluation eval = this.quizManager.getEvaluation();
        if (eval != null) {
            Diagnostic diagnostic = eval.getDiagnostic();
            // Points are capped at the full score and multiplied by 10. For example, 7 points
            // below the cap give 70, which replaces $SCORE$ as 70%.
            int score = Math.min(eval.getPoints(), ResponsesManager.FULL_SCORE_POINTS) * 10;
            if (diagnostic != null && diagnostic.getText() != null) {
                String text = diagnostic.getText().getLocaleText();
                text = text.replace("$SCORE$", score + "%");
                String share = null;
                // A share resource of 0 means there is nothing to share, so the page receives
                // null.
                if (eval.getEmotion().getShareResource() != 0) {
                    share = getString(eval.getEmotion().getShareResource());
                }
                fragmentList.add(AnalyseBaseFragment.newInstance(R.string.diagnostic, R.drawable.advice_dr_normal, R.drawable.ic_loupe, text, share));
            }
            // The session is recorded even when no diagnostic page is shown.
            this.session = new Session(eval.getEmotion(), score);
            this.user.addSessions(session);
            if (eval.getEmotion() != null && eval.getEmotion() != Emotion.NONE) {
                // A single analysis text takes precedence; advantage and disadvantage pages appear
                // only as a pair, when both exist.
                if (eval.getAnalyse() != null) {
                    fragmentList.add(AnalyseBaseFragment.newInstance(R.string.analysis, R.drawable.advice_dr, R.drawable.ic_gears, eval.getAnalyse().getText().getLocaleText(), null));
                } else if (eval.getAdvantage() != null && eval.getDisadvantage() != null) {
                    fragmentList.add(AnalyseBaseFragment.newInstance(R.string.advantage, R.drawable.advice_dr_happy, R.drawable.ic_gears, eval.getAdvantage().getText().getLocaleText(), null));
                    fragmentList.add(AnalyseBaseFragment.newInstance(R.string.disadvantage, R.drawable.advice_dr, R.drawable.ic_gears, eval.getDisadvantage().getText().getLocaleText(), null));
                }
            }
            if (eval.getEmotion() != Emotion.NONE) {
                Advices.AdvicesSelection advicesSelection = eval.getAdvices();
                // An advice page is added only when the selection holds at least one advice.
                if (advicesSelection != null && advicesSelection.hasAdvices()) {
                    fragmentList.add(AnalyseAdviceFragment.newInstance(advicesSelection));
                }
            }
            // When an evaluation exists, the notes page is always last; its callback saves into
            // the session created above.
            fragmentList.add(AnalyseBookFragment.newInstance(new AnalyseBookFragment.AnalyseBookInterface() {
                @Override
                public void onBookSaved(String text) {
                    user.saveSessionText(session, text);
                }
            }));
        }
		// With no evaluation the list is empty, so the pager shows nothing.
		adapter = new SectionsAnalysePagerAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing to do
            }

            @Override
            public void onPageSelected(int position) {
				// Only the last page shows the validate button. With four pages, that is position
				// 3.
				int visibility = position == (viewPager.getAdapter().getCount() - 1) ? View.VISIBLE : View.GONE;
                adviceValidateButton.setVisibility(visibility);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to do
            }
        });
		indicator.setViewPager(viewPager);
	}

	@OnClick(R.id.validate_advice_note)
	public void validateAdvice () {
        // The lookup spans the whole activity, so it finds the notes field only if that page's
        // view exists; otherwise empty text is saved.
        EditText editText = findViewById(R.id.result_book_edit_text);
        String text = "";
        if(editText != null && editText.getText() != null) {
            text = editText.getText().toString();
        }
        this.user.saveSessionText(this.session, text);
        backToHome(null);
    }

	@Override
	public void onBackPressed() {
		// Back skips earlier screens and goes home like the validate button, but it saves no
		// notes.
		backToHome(null);
	}

	@Override
	protected void injectComponent(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	private void backToHome (View view) {
		Intent main = new Intent(this, MainActivity.class);
		// CLEAR_TOP removes any activities above an existing main screen, and finish then closes
		// this one as well.
		main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(main);
		finish();
	}

    @Override
    protected String getScreenName(){
      return "Analises";
    }

}
