/*
 * Base fragment for one quiz question. onCreate reads colours, a tag number and the Examination
 * from the arguments. onCreateView calls inflateFragment, which binds views, colours the
 * background and sets up the optional none-response button. Subclasses override inflateFragment,
 * call super first, then fill in the question. Selections go through the listener interface, which
 * the host activity must implement; the listener is held from onAttach until onDetach.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.view.fragment.session.BaseFragment;

import javax.inject.Inject;

public abstract class  SimpleQuizFragment extends BaseFragment {
    private static final String TAG = SimpleQuizFragment.class.getName();
    /**
     * Argument keys read in onCreate.
     */
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String NEXT_PICTO_COLOR = "next_picto_color";
    public static final String TAG_NUMBER = "tag_number";
    public static final String TAG_EXAMINATION = "tag_examination";

    /**
     * Filled by the generated members injector when injectComponent runs.
     */
    @Inject
    User user;

    /**
     * Subclasses change this before onCreateView to pick another layout.
     */
    protected int fragmentLayoutResource=R.layout.fragment_simple_quiz;


    protected int backgroundColor;
    protected int nextBackgroundColor;
    protected int tagNumber;
    /**
     * Comes from the arguments parcel; it stays null when the fragment has no arguments.
     */
    private Examination examination;
    /**
     * Nullable because some subclass layouts do not contain these views, and the binding leaves
     * them null then.
     */
    @Nullable
    @BindView(R.id.fragment_text_quiz_view_number)
    TextView question_number;

    @Nullable
    @BindView(R.id.none_response)
    Button noneResponseButton;

    private Unbinder unbinder;

    public Examination getExamination() {
        return examination;
    }

    // Container Activity must implement this interface
    public interface OnFragmentInteractionListener {
        /**
         * Intensity is the distance of the scan bar from its centre, scaled to 0..1 by the scan
         * fragment.
         */
        void onScanSelected(Response response, float intensity);

        void onResponseSelected(Response selection);

        void onEmotionQualifierSelected(Emotion.Qualifier selection);
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the colours and tag number stay 0 and examination stays null.
        if (getArguments()!= null) {
            backgroundColor=getArguments().getInt(BACKGROUND_COLOR);
            // The NEXT_PICTO_COLOR value is stored in nextBackgroundColor.
            nextBackgroundColor=getArguments().getInt(NEXT_PICTO_COLOR);
            tagNumber=getArguments().getInt(TAG_NUMBER);
            examination=getArguments().getParcelable(TAG_EXAMINATION);

        }
    }

    @SuppressLint("NewApi")
    protected void setColorsView(View v)
    {
        v.setBackgroundColor(backgroundColor);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }




    /**
     * The layout to inflate is read at call time, so a value set in a subclass constructor takes
     * effect.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflateFragment(fragmentLayoutResource,inflater,container);
    }

    /**
     * To inflate the fragment and fill layout variables
     */
    public View inflateFragment(int layoutResource, LayoutInflater inflater, ViewGroup container)
    {
        // Not attached to the container; the fragment manager adds the returned view itself.
        View v=inflater.inflate(layoutResource, container, false);
        // Binding happens here, so subclass overrides must call super before they use any bound
        // field.
        unbinder = ButterKnife.bind(this, v);
        setColorsView(v);
        if(noneResponseButton!=null && examination!=null) {
            if (examination.getNoneResponseText() != null)
                noneResponseButton.setText(examination.getNoneResponseText());
            else
            if(examination.getStringResourceNoneResponse()!=0)
            {
                noneResponseButton.setText(examination.getStringResourceNoneResponse());
            }
            else if(getExamination().getResponses()!=null && getExamination().getResponses().length==2)
            {
                noneResponseButton.setText(R.string.idontknow);
            }
            // A tap reports a null response, which means "none of these".
            noneResponseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onResponseSelected(null);
                }
            });
        }

        return v;
    }

    public void onNoneResponse()
    {
        // The null check allows this to be called when no activity is attached, in which case
        // nothing is reported.
        if(mListener!=null)
            mListener.onResponseSelected(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the interface fails here, with a message
            // naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }



    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed; it relies on inflateFragment having
        // set unbinder.
        unbinder.unbind();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
