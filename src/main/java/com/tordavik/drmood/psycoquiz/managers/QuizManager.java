/*
 * Keeps the quiz content in memory and as JSON in SharedPreferences, and turns it into the
 * fragment pages of a session. The constructor takes the service, Gson and selector. The members
 * injector then sets the preferences and Gson fields and calls load(), which fetches both parts on
 * the io scheduler and passes them to keep(). isInitialized() falls back to the stored JSON while
 * the fields are empty. generateSteps replaces the responses manager that getEvaluation later
 * reads against the loaded analysis.
 */
package com.tordavik.drmood.psycoquiz.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.managers.quizz.QuizSelector;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.MoodApi;
import com.tordavik.drmood.psycoquiz.models.analyse.Analysis;
import com.tordavik.drmood.psycoquiz.models.analyse.Evaluation;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;
import com.tordavik.drmood.psycoquiz.services.MoodService;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.EmotionQualificationFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.GenderQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.ImagesQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.QuotesQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.ScanPhysiognomyFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleImageQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.TextMultipleQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.TextQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.WordsCloudQuizFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Holds the quiz data (examinations and analysis) loaded from MoodService and kept in the
 * preferences for later starts without the service, builds the question pages of a session and
 * hands out its responses manager.
 */
@Singleton
public class QuizManager {
    /**
     * keep() writes these keys and isInitialized() reads them. Renaming either one orphans the
     * copy saved by earlier starts.
     */
    private static final String TAG = "QuizManager";
    private static final String EXAMINATIONS_KEY = "quiz:examinations";
    private static final String ANALYSIS_KEY = "quiz:analysis";

    @Inject
    SharedPreferences sharedPreferences;
    /**
     * The constructor assigns this field first, and the members injector then overwrites it. The
     * injected Gson therefore both builds keep()'s writer and reads the stored copy.
     */
    @Inject
    Gson gson;

    private final MoodService moodService;
    private final QuizSelector quizSelector;
    /**
     * These fields are volatile because keep() can assign them from the io scheduler thread while
     * other methods read them on the caller's thread.
     */
    private volatile Examinations examinations;
    private volatile Analysis analysis;
    /**
     * The manager starts with the ALL qualifier, so getResponsesManager and getEvaluation have one
     * before any generateSteps call.
     */
    private ResponsesManager responsesManager = new ResponsesManager(Emotion.Qualifier.ALL);

    @Inject
    public QuizManager(Context context, MoodService moodService, Gson gson, QuizSelector quizSelector) {
        this.moodService = moodService;
        this.gson = gson;
        this.quizSelector = quizSelector;
    }

    /**
     * Loads the examinations and the analysis together; run once the preferences are injected,
     * since they keep what arrives.
     */
    @Inject
    void load() {
        // zip pairs the first item of each observable into one MoodApi. If either fails, onError
        // only logs, nothing is kept, and isInitialized can still fall back on a stored copy.
        // Because of subscribeOn, load() returns before the data arrives.
        Observable.zip(moodService.getExaminations(), moodService.getAnalysis(), new Func2<Examinations, Analysis, MoodApi>() {
            @Override
            public MoodApi call(Examinations examinations, Analysis analysis) {
                return new MoodApi(examinations, analysis);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<MoodApi>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "quiz data not loaded", e);
            }

            @Override
            public void onNext(MoodApi moodApi) {
                keep(moodApi);
            }
        });
    }

    /**
     * The fields are assigned before the preferences write, so readers see new data at once.
     * newBuilder copies the injected Gson's settings and adds these serializers for this write
     * only, so emotions are stored as toValue(). apply() writes the preferences asynchronously.
     */
    private void keep(MoodApi moodApi) {
        examinations = moodApi.getExaminations();
        analysis = moodApi.getAnalysis();
        Gson writer = gson.newBuilder()
                .registerTypeAdapter(Emotion.class, new JsonSerializer<Emotion>() {
                    @Override
                    public JsonElement serialize(Emotion emotion, Type type, JsonSerializationContext context) {
                        return new JsonPrimitive(emotion.toValue());
                    }
                })
                .registerTypeAdapter(Analysis.class, new JsonSerializer<Analysis>() {
                    // Written keyed by emotion code, as the service sends it and AnalysisTypeAdapter reads it.
                    @Override
                    public JsonElement serialize(Analysis analysis, Type type, JsonSerializationContext context) {
                        JsonObject json = new JsonObject();
                        for (Emotion emotion : Emotion.values()) {
                            Evaluation evaluation = analysis.getEvaluation(emotion);
                            // Emotions without an evaluation get no key, so an Analysis with no
                            // evaluations is stored as an empty object.
                            if (evaluation != null) json.add(emotion.toValue(), context.serialize(evaluation));
                        }
                        return json;
                    }
                })
                .create();
        sharedPreferences.edit()
                .putString(EXAMINATIONS_KEY, writer.toJson(examinations))
                .putString(ANALYSIS_KEY, writer.toJson(analysis))
                .apply();
    }

    /**
     * True once both the examinations and the analysis are there, from the service or from the
     * copy a former start kept.
     */
    public boolean isInitialized() {
        // The stored copy is read only when a field is still null, and it is loaded only when both
        // strings exist. In that case both fields are replaced from storage. If only one string is
        // stored, the fields keep their values and the method returns false.
        if (examinations == null || analysis == null) {
            String examinationsJson = sharedPreferences.getString(EXAMINATIONS_KEY, null);
            String analysisJson = sharedPreferences.getString(ANALYSIS_KEY, null);
            if (examinationsJson != null && analysisJson != null) {
                examinations = gson.fromJson(examinationsJson, Examinations.class);
                analysis = gson.fromJson(analysisJson, Analysis.class);
            }
        }
        return examinations != null && analysis != null;
    }

    /**
     * The gender question when asked, then the pleasant / unpleasant one.
     */
    public List<Fragment> generateInitialSteps(Context context, boolean askGender) {
        // steps.size() gives the page number. With askGender, the gender page is 0 and the
        // qualification page is 1. Without it, the qualification page is 0.
        List<Fragment> steps = new ArrayList<>();
        if (askGender) {
            steps.add(newStep(context, new GenderQuizFragment(), new Examination(Examination.ExaminationType.GENDER), steps.size()));
        }
        steps.add(newStep(context, new EmotionQualificationFragment(),
                new Examination(Examination.ExaminationType.EMOTION_QUALIFICATION, R.string.neither), steps.size()));
        return steps;
    }

    /**
     * Starts a new set of responses for the qualifier and gives one page per examination of the
     * session the QuizSelector builds.
     */
    public List<Fragment> generateSteps(Context context, Emotion.Qualifier qualifier) {
        // A new manager drops the earlier session's points. Anyone still holding the old manager
        // from getResponsesManager keeps adding to the old one.
        responsesManager = new ResponsesManager(qualifier);
        List<Fragment> steps = new ArrayList<>();
        // The selector receives whatever the examinations field holds, so isInitialized() should
        // be true first.
        for (Examination examination : quizSelector.getSession(examinations, qualifier)) {
            SimpleQuizFragment fragment;
            switch (examination.getExaminationType()) {
                case TEXT_TEXT:
                    // An answer count of 5 or fewer gives TextQuizFragment. A count of 6 or more
                    // gives the multiple-answer page.
                    fragment = examination.getResponses().length > 5 ? new TextMultipleQuizFragment() : new TextQuizFragment();
                    break;
                case TEXT_MIXED:
                    fragment = new TextMultipleQuizFragment();
                    break;
                case IMAGES:
                    fragment = new ImagesQuizFragment();
                    break;
                case IMAGE:
                    fragment = new SimpleImageQuizFragment();
                    break;
                case QUOTES:
                    fragment = new QuotesQuizFragment();
                    break;
                case SCAN_PHYSIOGNOMY:
                    fragment = new ScanPhysiognomyFragment();
                    break;
                case WORD_CLOUD:
                    fragment = new WordsCloudQuizFragment();
                    break;
                // Other types, such as GENDER and EMOTION_QUALIFICATION, get no page. Because
                // numbers come from steps.size(), the remaining pages stay numbered 0, 1, 2
                // without gaps.
                default:
                    continue;
            }
            steps.add(newStep(context, fragment, examination, steps.size()));
        }
        return steps;
    }

    /**
     * Packs the examination, its page number and two colours resolved from resources into the
     * fragment's arguments, under SimpleQuizFragment's keys.
     */
    private Fragment newStep(Context context, Fragment fragment, Examination examination, int number) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(SimpleQuizFragment.TAG_EXAMINATION, examination);
        arguments.putInt(SimpleQuizFragment.TAG_NUMBER, number);
        arguments.putInt(SimpleQuizFragment.BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.quiz_background));
        arguments.putInt(SimpleQuizFragment.NEXT_PICTO_COLOR, ContextCompat.getColor(context, R.color.accent));
        fragment.setArguments(arguments);
        return fragment;
    }

    public ResponsesManager getResponsesManager() {
        return responsesManager;
    }

    /**
     * The analysis' evaluation of the session's leading emotion, or NONE's when no emotion of the
     * qualifier scored.
     */
    public Evaluation getEvaluation() {
        // The analysis must be loaded, or the dereference below throws a NullPointerException.
        Emotion emotion = responsesManager.getLeadingEmotion();
        if (emotion == null) emotion = Emotion.NONE;
        Evaluation evaluation = analysis.getEvaluation(emotion);
        if (evaluation != null) {
            evaluation.setEmotion(emotion);
            // Points are rounded to the nearest integer, so 7.5 becomes 8 and 7.49 becomes 7. If
            // the analysis has no evaluation for the emotion, the method returns null and nothing
            // is set.
            evaluation.setPoints(Math.round(responsesManager.getPoints(emotion)));
        }
        return evaluation;
    }
}
