/*
 * History screen that shows the user's past quiz sessions on a month calendar and can switch to a
 * detail view of one session. onCreate reads the sessions from the injected user, colors each
 * session's day by its emotion and registers a date listener. Tapping a day shows the first
 * session on that date, and the detail view's previous and next callbacks step through the list by
 * index. The detailMode flag decides whether the floating button and the back key return to the
 * calendar, or instead open statistics and leave the screen.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.view.uicomponent.HistoricalDetailView;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HistoricalActivity extends BaseActivity implements HistoricalDetailView.SessionNavigationListener {

    @Inject
    User user;
    @BindView(R.id.historical_calendar)
    FrameLayout calendar;
    @BindView(R.id.historical_detail)
    HistoricalDetailView historicalDetailView;
    @BindView(R.id.historical_stats_button)
    FloatingActionButton historicalButton;

    /**
     * Sessions are kept in list order, and currentSession is an index into this list that stays
     * within 0..size-1 whenever detail mode is shown.
     */
    List<Session> sessions;
    boolean detailMode = false;
    int currentSession = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_historical);
        ButterKnife.bind(this);
        setBackToolbar();
        // The injected user must already be present here, and later index lookups all use this one
        // list reference.
        sessions = user.getSessions();

        // Setting up the calendar
        CaldroidFragment calendar = new CaldroidFragment();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding one turns March (2) into 3 for the calendar
        // argument.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        args.putInt(CaldroidFragment.START_DAY_OF_WEEK, CaldroidFragment.MONDAY);
        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidDefaultDark);
        calendar.setArguments(args);
        // Days after today cannot be chosen, and when sessions exist, days before the timestamp of
        // the first listed session are excluded as well.
        calendar.setMaxDate(new Date());
        if (sessions.size() > 0) {
            calendar.setMinDate(new Date(sessions.get(0).getTimestamp()));
        }
        initiateCalendar(calendar, sessions);
        historicalDetailView.setSessionNavigationListener(this);

        // Replacing the contents of the historical_calendar container puts the configured fragment
        // into the layout.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.historical_calendar, calendar);
        transaction.commit();
    }

    @OnClick(R.id.historical_stats_button)
    public void goToStats(View v) {
        // In detail mode the same button returns to the calendar, matching the calendar icon that
        // showSessionDetail sets on it.
        if (this.detailMode) this.showCalendar();
        else startActivity(new Intent(this, StatsActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves detail mode and only finishes the screen from the calendar view.
        if (this.detailMode)
            this.showCalendar();
        else super.onBackPressed();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public void initiateCalendar(CaldroidFragment calendar, List<Session> sessions) {
        Drawable unpleasantDrawable = getResources().getDrawable(R.drawable.calendar_day_unpleasant_style);
        Drawable pleasantDrawable = getResources().getDrawable(R.drawable.calendar_day_pleasant_style);
        Drawable neutralDrawable = getResources().getDrawable(R.drawable.calendar_day_neutral_style);

        // Each session's day gets white text and one of three backgrounds, and when several
        // sessions fall on one day the last one in the list decides the color.
        for (Session s : sessions) {
            Date date = new Date(s.getTimestamp());
            calendar.setTextColorForDate(R.color.white, date);
            Emotion emotion = s.getEmotion();

            if (emotion.isPlaisant()) calendar.setBackgroundDrawableForDate(pleasantDrawable, date);
            else if (emotion.isNeutral()) calendar.setBackgroundDrawableForDate(neutralDrawable, date);
            else calendar.setBackgroundDrawableForDate(unpleasantDrawable, date);
        }

        calendar.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) { handleDateClick(date); }
        });
    }

    /**
     * Year and day-of-year are compared in the device's default time zone, so the first session
     * whose local date equals the tapped date is shown, and a date with no session leaves the
     * screen unchanged.
     */
    public void handleDateClick(Date date) {
        for (int i = 0; i < sessions.size(); i++) {
            Calendar sessionCalendar = Calendar.getInstance(), dateCalendar= Calendar.getInstance();
            sessionCalendar.setTimeInMillis(sessions.get(i).getTimestamp());
            dateCalendar.setTime(date);
            if (sessionCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
                sessionCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)) {
                this.currentSession = i;
                showSessionDetail();
                return;
            }
        }
    }

    @Override
    public void onPreviousSession() {
        // The guards here and in onNextSession keep the index in range, so pressing an arrow at
        // either end does nothing.
        if (this.currentSession > 0) {
            this.currentSession--;
            showSessionDetail();
        }
    }

    @Override
    public void onNextSession() {
        if (this.currentSession < this.sessions.size() - 1) {
            this.currentSession++;
            showSessionDetail();
        }
    }

    void updateArrows() {
        // update left/right arrows visibility
        if (this.currentSession == 0) {
            this.historicalDetailView.getLeftArrow().setVisibility(View.INVISIBLE);
        } else {
            this.historicalDetailView.getLeftArrow().setVisibility(View.VISIBLE);
        }

        // With a single session, index 0 is both first and last, so both arrows are hidden.
        if (this.currentSession == this.sessions.size() - 1) {
            this.historicalDetailView.getRightArrow().setVisibility(View.INVISIBLE);
        } else {
            this.historicalDetailView.getRightArrow().setVisibility(View.VISIBLE);
        }
    }

    public void showSessionDetail() {
        updateArrows();
        historicalDetailView.setSession(this.sessions.get(this.currentSession));
        historicalButton.setImageResource(R.drawable.calendar);
        // The calendar is made invisible rather than gone, so its space in the layout is kept
        // while the detail view is shown.
        calendar.setVisibility(View.INVISIBLE);
        historicalDetailView.setVisibility(View.VISIBLE);
        this.detailMode = true;
    }

    public void showCalendar() {
        calendar.setVisibility(View.VISIBLE);
        historicalDetailView.setVisibility(View.INVISIBLE);
        historicalButton.setImageResource(R.drawable.ic_pie_chart);
        this.detailMode = false;
    }

    @Override
    protected String getScreenName() { return "Historical"; }
}
