/*
 * Shows statistics for the user's quiz sessions over a chosen time window: a pie chart that splits
 * the sessions into pleasant, unpleasant and a remainder, plus up to two progress bars for the
 * emotions with the largest summed percent. onCreate reads the sessions from the injected User
 * once and draws the all-time view. Picking a period in StatsPeriodDialogFragment calls updateView
 * again on that same list. updateView filters and aggregates the sessions, then passes the totals
 * to createChart, which calls addData, and passes the sorted per-emotion sums to fillProgress.
 * When no session falls in the window, the chart and bars are hidden and a Snackbar offers to
 * start a new quiz.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.view.fragment.dialog.StatsPeriodDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class StatsActivity extends BaseActivity {

    @BindView(R.id.stats_chart_pie)
    PieChart chart;
    @BindView(R.id.stats_progress_first) ProgressBar firstProgress;
    @BindView(R.id.stats_progress_second) ProgressBar secondProgress;

    @BindView(R.id.stats_progress_first_emotion) TextView firstProgressText;
    @BindView(R.id.stats_progress_second_emotion) TextView secondProgressText;
    @BindView(R.id.stats_progress_text) TextView progressDesc;

    @Inject
    User user;

    /**
     * Read once from the injected user in onCreate. Every updateView call filters this same list
     * rather than reloading it.
     */
    List<Session> sessions;
    /**
     * Rebuilt on every updateView call. Each key is a non-neutral emotion. The value is a copy of
     * the first session seen for that emotion, and later sessions of the same emotion add their
     * percent to it.
     */
    HashMap<Emotion, Session> cumulateSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stats);
        ButterKnife.bind(this);

        setBackToolbar();

        // Relies on user already being injected by this point.
        sessions = user.getSessions();
        TypedArray array = getResources().obtainTypedArray(R.array.stats_choice_period_text);

        // A window of 0 means no time limit, so the first screen covers every session. Its label
        // is the first entry of stats_choice_period_text, and the TypedArray is recycled once that
        // string has been read.
        updateView(0,array.getString(0));
        array.recycle();


    }

    private void updateView(long valueMillis, String timelapse){
        // total counts every session inside the window, neutral ones included. pleasant and
        // unpleasant each add up the percent of the matching sessions only, so neutral sessions
        // lower both averages later on.
        int total = 0, unpleasant = 0, pleasant = 0;

        progressDesc.setText(
                getResources().getString(R.string.stats_progress_description,timelapse)
        );

        cumulateSession = new HashMap<>();

        if(sessions.size() > 0){

            for(Session session : sessions){
                // A session is kept when there is no limit or its timestamp is later than the
                // current epoch milliseconds minus valueMillis. For example, valueMillis 60000
                // keeps only sessions from the last minute. The current time is read again for
                // each session.
                if( (valueMillis == 0) || ( session.getTimestamp() > (new Date().getTime() - valueMillis ) ) ){
                    total++;
                }else{
                    continue;
                }

                if(session.getEmotion().isPlaisant()){
                    pleasant += session.getPercent();

                }else if(session.getEmotion().isNeutral()){
                    //do nothing with neutral
                }else{
                    unpleasant += session.getPercent();
                }

                //prepare hashmap cumulate
                if(cumulateSession.containsKey(session.getEmotion())){
                    // The lookup depends on Emotion's equals and hashCode. The percent is added to
                    // the Session created below for the map, not to the user's stored session.
                    cumulateSession.get(session.getEmotion()).addPercent(session.getPercent());
                }else{
                    // Neutral emotions are never put in the map, so they always reach this branch
                    // and are skipped here.
                    if(!session.getEmotion().isNeutral()) {//do nothing with neutral
                        cumulateSession.put(session.getEmotion(), new Session(session.getEmotion(), session.getPercent()));
                    }
                }
            }
        }

        if(total > 0){
            ArrayList<Session> cumulateSessionArray = new ArrayList(cumulateSession.values());

            // Sorts by cumulated percent, largest first, so fillProgress sees the two strongest
            // emotions at indexes 0 and 1. For example, sums of 120, 200 and 80 come out as 200,
            // 120, 80. Equal sums compare as 0.
            Collections.sort(cumulateSessionArray, new Comparator<Session>() {
                @Override
                public int compare(Session first, Session second) {
                    long percent1 = first.getPercent();
                    long percent2 = second.getPercent();



                    if(percent2 > percent1)
                        return 1;
                    if(percent1 > percent2)
                        return -1;
                    return 0;
                }
            });


            createChart(pleasant,unpleasant,total); //avoid division by 0
            fillProgress(cumulateSessionArray, total);
        }else{
            createChart(0,0,0); //avoid division by 0
            fillProgress(null, total);//show that there is no stats and offer to redo quiz

            // Anchored to the coordinator layout. Its action opens SessionQuizActivity so the user
            // can take a quiz and produce data.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.stats_coordinator_layout),
                    R.string.empty_stats,Snackbar.LENGTH_LONG);

            snackbar.setAction(R.string.empty_stats_action, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StatsActivity.this,SessionQuizActivity.class);
                    startActivity(intent);
                }
            });
           snackbar.show();
        }
    }

    /**
     * Shows one bar for the first session in the list and a second bar only if a second one
     * exists. A null or empty list hides both bars and both labels. Each bar's value is that
     * emotion's summed percent divided by the count of sessions in the window. For example, a sum
     * of 150 over 3 sessions gives 50.
     */
    private void fillProgress(List<Session> sessions, int total){
        if(sessions != null && sessions.size() > 0){
            Session session = sessions.get(0);
            // This starting value is always overwritten by the branches below.
            int color = R.drawable.progress_emotion_pleasant;
            if(session.getEmotion().isPlaisant()) color = R.drawable.progress_emotion_pleasant;
            else if(session.getEmotion().isNeutral()) color = R.drawable.progress_emotion_neutral;
            else color = R.drawable.progress_emotion_unpleasant;

            Drawable drawable = getResources().getDrawable(color);
            firstProgress.setProgressDrawable(drawable);

            firstProgressText.setVisibility(View.VISIBLE);
            firstProgress.setVisibility(View.VISIBLE);

            firstProgressText.setText(session.getEmotion().toString());
            // Given a single value, ObjectAnimator starts from the bar's current progress, so
            // changing the period animates from the previous reading to the new one.
            ObjectAnimator anim = ObjectAnimator.ofInt(firstProgress, "progress", (session.getPercent() / total));
            anim.setDuration(700);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.start();

            if(sessions.size() >1){
                Session session1 = sessions.get(1);
                // The final else is left out here, so this default covers the unpleasant case.
                int color1 = R.drawable.progress_emotion_unpleasant;

                if(session1.getEmotion().isPlaisant()) color1 = R.drawable.progress_emotion_pleasant;
                else if(session1.getEmotion().isNeutral()) color1 = R.drawable.progress_emotion_neutral;

                Drawable drawable1 = getResources().getDrawable(color1);
                secondProgress.setProgressDrawable(drawable1);

                secondProgressText.setVisibility(View.VISIBLE);
                secondProgress.setVisibility(View.VISIBLE);

                secondProgressText.setText(session1.getEmotion().toString());
                ObjectAnimator anim1 = ObjectAnimator.ofInt(secondProgress, "progress", (session1.getPercent() / total));
                anim1.setDuration(700);
                // The delay equals the first bar's duration, so the second bar starts filling when
                // the first one finishes.
                anim1.setStartDelay(700);
                anim1.setInterpolator(new DecelerateInterpolator());
                anim1.start();
            }else{
                // Only one non-neutral emotion was found, so the second bar and its label are
                // hidden.
                secondProgressText.setVisibility(View.GONE);
                secondProgress.setVisibility(View.GONE);
            }

        }else{
            firstProgressText.setVisibility(View.GONE);
            secondProgressText.setVisibility(View.GONE);
            firstProgress.setVisibility(View.GONE);
            secondProgress.setVisibility(View.GONE);
        }
    }

    /**
     * addData is only reached when total is above zero, which keeps its divisions away from zero.
     * Otherwise the chart is just hidden.
     */
    private void createChart(int pleasant, int unpleasant, int total){
        if(total > 0) {
            chart.setVisibility(View.VISIBLE);
            chart.setUsePercentValues(true);
            chart.setDescription("");

            chart.setDrawHoleEnabled(true);
            chart.setHoleColor(Color.TRANSPARENT);

            chart.setHoleRadius(80f);
            chart.setTransparentCircleRadius(10f);

            chart.setRotationAngle(0);
            // disable rotation of the chart by touch
            chart.setRotationEnabled(false);

            addData(pleasant, unpleasant, total);

            // The legend is off and slice text is disabled in addData, so the slices show no
            // labels.
            chart.getLegend().setEnabled(false);
        }else{
            chart.setVisibility(View.GONE);
        }
    }

    private void addData(int pleasant, int unpleasant, int total){
        // Integer division turns the percent sums into per-session averages, truncated. For
        // example, sessions of 80 pleasant, 60 unpleasant and 50 neutral give total 3, so pleasant
        // is 26, unpleasant is 20 and the third slice is 54.
        int percentPleasant =  pleasant / total;
        int percentUnpleasant =  unpleasant / total;

        ArrayList<Entry> yVals = new ArrayList<>();

        // The second Entry argument is the x index. It ties each value to the label in xVals and
        // the color in colors at the same position, so all three lists must stay in the same
        // order.
        yVals.add(new Entry(percentPleasant, 0));
        yVals.add(new Entry(percentUnpleasant, 1));
        // The third slice is whatever is left of 100 after the two averages, so it holds the
        // neutral share plus the remainder lost to truncation.
        yVals.add(new Entry( (100 - percentPleasant - percentUnpleasant), 2));

        ArrayList<String> xVals = new ArrayList<>();

        xVals.add(getString(R.string.pleasant));
        xVals.add(getString(R.string.unpleasant));
        xVals.add(getString(R.string.others));

        PieDataSet dataSet = new PieDataSet(yVals, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.pleasant));//pleasant
        colors.add(getResources().getColor(R.color.unpleasant));//unpleasant
        colors.add(getResources().getColor(R.color.neutral));//other

        dataSet.setColors(colors);


        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(16f);
        // Values are formatted as percentages but drawn in a transparent color, so no numbers
        // appear on the slices.
        data.setValueTextColor(Color.TRANSPARENT);

        chart.setData(data);
        chart.setDrawSliceText(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Clears any highlight left over from the data shown before a period change.
        chart.highlightValues(null);

        chart.invalidate();

    }

    @OnClick(R.id.stats_timelapse)
    public void choiceTimelapse(View view){
        StatsPeriodDialogFragment dialog = new StatsPeriodDialogFragment();
        // The chosen window in milliseconds and its label go straight back into updateView, which
        // rebuilds the chart and bars.
        dialog.setOnStatsPeriodChoiceListener(new StatsPeriodDialogFragment.OnStatsPeriodChoiceListener() {
            @Override
            public void periodChosen(long valueMillis,String timelapse) {
                updateView(valueMillis,timelapse);
            }
        });
        dialog.show(getFragmentManager(), "stats_period_dialog");
    }

    @Override
    protected void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected String getScreenName() {
        return "Stats";
    }
}
