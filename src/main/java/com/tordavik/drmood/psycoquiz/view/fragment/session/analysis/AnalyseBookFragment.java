/*
 * Inflates and binds the book result layout, with a User injected through the shared BaseFragment
 * injection step. The saved-book callback given to newInstance is kept in a plain field; nothing
 * in this class invokes it.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnalyseBookFragment extends BaseFragment {

    @Inject
    User user;
    /**
     * Set by newInstance or the setter and held only in memory, not in the arguments bundle.
     */
    AnalyseBookInterface analyseBookInterface;
    private Unbinder unbinder;

    public AnalyseBookFragment() {
        // Required empty public constructor
    }

    public static AnalyseBookFragment newInstance(AnalyseBookInterface analyseBookInterface) {
        AnalyseBookFragment fragment = new AnalyseBookFragment();
        fragment.setAnalyseBookInterface(analyseBookInterface);
        return fragment;
    }

    public void setAnalyseBookInterface(AnalyseBookInterface analyseBookInterface) {
        this.analyseBookInterface = analyseBookInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_result_book_quiz, container, false);
        // Kept so that onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives the saved book as a string.
     */
    public interface AnalyseBookInterface {
        void onBookSaved(String book);
    }
}
