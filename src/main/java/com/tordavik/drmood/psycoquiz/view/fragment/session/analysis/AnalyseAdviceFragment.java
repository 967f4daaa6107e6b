/*
 * Shows seven advice category buttons and enables each one whose category holds an advice in the
 * AdvicesSelection passed as an argument. newInstance stores the selection in the argument bundle.
 * onCreateView binds the buttons and pairs them by position with AdviceTheme entries. manageButton
 * wires a click that opens AdviceActivity with a shared-element transition on the tapped icon. The
 * Unbinder created in onCreateView is released in onDestroyView.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.analyse.Advice;
import com.tordavik.drmood.psycoquiz.models.analyse.Advices;
import com.tordavik.drmood.psycoquiz.view.activities.AdviceActivity;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

public class AnalyseAdviceFragment extends BaseFragment {

    private static final String CONTENT = "advices_content";
    /**
     * Order matters: buttons are paired with the themes array by position, from index 0
     * (psychology) through index 6 (food).
     */
    @BindViews({R.id.advice_psy_button, R.id.advice_science_button, R.id.advice_music_button, R.id.advice_movie_button, R.id.advice_book_button, R.id.advice_game_button, R.id.advice_food_button})
    protected ImageButton[] adviceButtons;
    @BindView(R.id.diagnostic_title)
    protected View adviceTitle;
    private Unbinder unbinder;

    public AnalyseAdviceFragment() {
        // Required empty public constructor
    }

    /**
     * The selection is stored as a Parcelable under CONTENT and read back under the same key in
     * onCreateView.
     */
    public static AnalyseAdviceFragment newInstance(Advices.AdvicesSelection adviceSelection) {
        AnalyseAdviceFragment fragment = new AnalyseAdviceFragment();
        Bundle args = new Bundle();
        args.putParcelable(CONTENT, adviceSelection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_advice_quiz, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments, no button gets a click listener, and each keeps the clickable state
        // and alpha set by the layout.
        if (getArguments() != null) {
            Advices.AdvicesSelection adviceSelection = getArguments().getParcelable(CONTENT);

            // Seven entries, one per bound button, in the same order as the @BindViews ids. The
            // loop indexes themes by button index, so a new button needs an entry at the matching
            // position here.
            AdviceTheme[] themes = {
                    new AdviceTheme(adviceSelection.getPsycho(), R.drawable.advice_psy, R.string.advice_psychology),
                    new AdviceTheme(adviceSelection.getScience(), R.drawable.advice_science, R.string.advice_science),
                    new AdviceTheme(adviceSelection.getMusic(), R.drawable.advice_music, R.string.advice_music),
                    new AdviceTheme(adviceSelection.getMovie(), R.drawable.advice_movie, R.string.advice_movie),
                    new AdviceTheme(adviceSelection.getBook(), R.drawable.advice_book, R.string.advice_book),
                    new AdviceTheme(adviceSelection.getPractice(), R.drawable.advice_game, R.string.advice_activity),
                    new AdviceTheme(adviceSelection.getNutriton(), R.drawable.advice_food, R.string.advice_food)
            };

            for (int i = 0; i < adviceButtons.length; i++) {
                manageButton(adviceButtons[i], themes[i]);
            }
        }
        return view;
    }

    private void manageButton(final ImageButton adviceButton, final AdviceTheme advice) {
        // Buttons whose theme has no advice are left as the layout defines them. Only themes that
        // hold an advice become clickable, at full opacity.
        if (adviceButton != null && advice != null && advice.getAdvice() != null) {
            adviceButton.setClickable(true);
            adviceButton.setAlpha(1.0f);
            adviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AdviceActivity.class);
                    // The advice, the icon drawable id and the title string id travel as extras to
                    // AdviceActivity.
                    intent.putExtra(AdviceActivity.EXTRA_ADVICE, advice.getAdvice());
                    intent.putExtra(AdviceActivity.EXTRA_PICTO_RESOURCE, advice.getNormalResource());
                    intent.putExtra(AdviceActivity.EXTRA_TITLE, advice.getTextAdviceResource());
                    // Tags the tapped button with the transition name advicepicto so the scene
                    // transition can animate it into the started activity.
                    Pair<View, String> pair = Pair.create(adviceButton, "advicepicto");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);

                    startActivity(intent, options.toBundle());
                }
            });
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView once the view hierarchy is destroyed.
        unbinder.unbind();
    }

    /**
     * Pairs one advice, which may be null, with the drawable used as its button icon and the
     * string used as its title in AdviceActivity.
     */
    public static class AdviceTheme {

        private Advice advice;
        private int normalImageResource;
        private int textAdviceResource;

        public AdviceTheme(Advice advice, int normalRessource, int textAdviceRessource) {
            this.advice = advice;
            normalImageResource = normalRessource;
            textAdviceResource = textAdviceRessource;
        }

        public Advice getAdvice() {
            return advice;
        }

        public int getNormalResource() {
            return normalImageResource;
        }

        public int getTextAdviceResource() {
            return textAdviceResource;
        }
    }
}
