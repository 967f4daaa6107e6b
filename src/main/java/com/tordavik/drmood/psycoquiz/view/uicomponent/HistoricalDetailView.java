/*
 * A compound view that shows one stored Session. The constructor inflates its layout into itself
 * and binds the child views, and setSession then fills the date, emotion texts, note and an
 * animated progress bar. The two arrow views do not change the session themselves. Their clicks
 * only go to an optional SessionNavigationListener, which picks the next or previous session and
 * calls setSession again.
 */
package com.tordavik.drmood.psycoquiz.view.uicomponent;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoricalDetailView extends RelativeLayout {

    @BindView(R.id.calendar_detail_month_year_textview)
    TextView sessionDate;

    @BindView(R.id.calendar_detail_emotion)
    TextView emotionProgress;

    @BindView(R.id.calendar_detail_emotion_title)
    TextView emotionTitle;

    @BindView(R.id.historical_detail_progress)
    ProgressBar progressBar;

    @BindView(R.id.historical_detail_note)
    TextView detailNote;

    @BindView(R.id.calendar_detail_left_arrow)
    View leftArrow;

    @BindView(R.id.calendar_detail_right_arrow)
    View rightArrow;


    /**
     * Callback for the arrow clicks; the view holds at most one, set through
     * setSessionNavigationListener.
     */
    public interface SessionNavigationListener{
        void onNextSession();
        void onPreviousSession();
    }
    SessionNavigationListener listener;

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the child views that
     * the inflate call attaches to this layout.
     */
    public HistoricalDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_historical_detail, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.calendar_detail_left_arrow)
    public void leftClick(View v){
        // With no listener set, an arrow click is ignored.
        if (listener != null)
            listener.onPreviousSession();
    }
    @OnClick(R.id.calendar_detail_right_arrow)
    public void rightClick(View v){
        if (listener != null)
            listener.onNextSession();
    }

    public void setSessionNavigationListener(SessionNavigationListener listener) {
        this.listener = listener;
    }

    public View getLeftArrow(){
        return leftArrow;
    }
    public View getRightArrow(){
        return rightArrow;
    }

    public void setSession(Session session){
        // A pleasant emotion gets the pleasant drawable, a neutral one the neutral drawable, and
        // any other the unpleasant drawable.
        int resId = session.getEmotion().isPlaisant() ? R.drawable.progress_emotion_pleasant :
                session.getEmotion().isNeutral() ? R.drawable.progress_emotion_neutral
                        : R.drawable.progress_emotion_unpleasant;
        Drawable drawable = getResources().getDrawable(resId);
        progressBar.setProgressDrawable(drawable);
        Date date = new Date(session.getTimestamp());
        // The pattern uses the default locale, so month names follow the device language.
        DateFormat df = new SimpleDateFormat("d MMM yyyy");
        sessionDate.setText(df.format(date));
        emotionProgress.setText(session.getEmotion().toString());
        emotionTitle.setText(session.getEmotion().toString());
        // Lets a long note scroll inside its text view.
        detailNote.setMovementMethod(new ScrollingMovementMethod());
        detailNote.setText(session.getNotes());
        // With a single end value, the animator starts from the bar's current progress, so moving
        // between sessions animates from the old percent to the new one.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", session.getPercent());
        animation.setDuration(500); // 0.5 second
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}
