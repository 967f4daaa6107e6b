package com.tordavik.drmood.psycoquiz.managers.quizz;

import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;
import com.tordavik.drmood.psycoquiz.models.response.EmotionEffect;
import com.tordavik.drmood.psycoquiz.models.response.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds a session in random order. It stops once enough emotions of the requested qualifier reach
 * the points threshold.
 */
public class SessionGenerator implements QuizSelector {
    /**
     * Points an emotion needs, within one examination and over the whole session.
     */
    private static final int POINTS_TO_SELECT_EMOTION = 10;
    /**
     * With .20, any session holding at least one examination gives a positive product (1 * .20 =
     * .2 > 0), so neutral examinations are only taken after the first selected one.
     */
    private static float NEUTRAL_RATIO = .20f;

    @Override
    public Examinations getSession(Examinations examinations, Emotion.Qualifier qualifier) {
        HashMap<Emotion,Integer> emotionPointsPresence = new HashMap<>();
        examinations = (Examinations) examinations.clone();
        Examinations selectedExaminations = new Examinations();
        // The clone is shuffled, not the argument, so each call visits examinations in a new
        // random order.
        Collections.shuffle(examinations);
        for(Examination examination : examinations) {
            // Untranslated examinations are never selected, as in AllQuestionsSessionGenerator.
            if(!examination.isTranslated()) continue;

            HashMap<Emotion,Integer> emotionPoints = new HashMap<>();
            boolean atLeastOneResponded = false;
            boolean oneEmotionSelected = false;
            boolean hasEmotionEffect = false;
            for(Response response :examination.getResponses()){
                if(response == null ) continue;
                for(EmotionEffect emotionEffect: response.getEmotionEffect()){
                    Emotion key = emotionEffect.getEmotion();
                    // An effect without an emotion adds nothing and does not set
                    // hasEmotionEffect.
                    if(key == null ) continue;
                    boolean emotionCorrect = key.isSameQualifier(qualifier);
                    int points = emotionPoints.containsKey(emotionEffect.getEmotion())
                            ? emotionPoints.get(emotionEffect.getEmotion()) : 0; //emotions already collected

                    //once an emotion is selected every following effect is collected
                    //otherwise we only collect them if they are from correct qualifier
                    //and below the points threshold
                    if(oneEmotionSelected  || emotionCorrect && points < POINTS_TO_SELECT_EMOTION) {
                        points += emotionEffect.getPoints();
                        oneEmotionSelected = true;
                    }
                    // Every emotion is stored, even with unchanged points, so it still counts
                    // toward session presence below.
                    emotionPoints.put(emotionEffect.getEmotion(), points);
                    // Set by any effect that carries an emotion, whatever its qualifier.
                    hasEmotionEffect = true;
                }
                // A non-null response counts even when it has no effects.
                atLeastOneResponded = true;
            }
            //if an emotion is selected we add all points to cumulative point of emotion
            if(atLeastOneResponded && oneEmotionSelected &&  hasEmotionEffect){
                // Adds this examination's points to the session totals, e.g. 6 already plus 5 here
                // gives 11.
                for(Map.Entry<Emotion, Integer> entry : emotionPoints.entrySet()){
                    int points = emotionPointsPresence.containsKey(entry.getKey())
                            ? emotionPointsPresence.get(entry.getKey()) : 0; //emotions already collected
                    emotionPointsPresence.put(entry.getKey(), points + entry.getValue());
                }
                selectedExaminations.add(examination);
            }
            //examinations without any emotion effect are added as neutral ones
            else if( atLeastOneResponded &&  !hasEmotionEffect) {
                //only once some examinations are already selected
                if( 0 < selectedExaminations.size() *NEUTRAL_RATIO)
                    selectedExaminations.add(examination);
            }


            //only if every emotion is present and enough of the correct emotions reach
            //the points threshold we stop, otherwise we try other questions
            int presentEmotions = emotionPointsPresence.keySet().size() - (emotionPointsPresence.containsKey(Emotion.NONE) ? 1 : 0);
            if(presentEmotions == Emotion.values().length -1  ){// -1 for neutral)
                // Reached only once every non-NONE emotion is present; NONE effects are not counted.
                Boolean correctEmotionsEnough = false;
                int correctEmotionSelectedforCategory = 0;
                for( Emotion emotion : Emotion.values()){
                    if(emotion != Emotion.NONE && emotion.isSameQualifier(qualifier)){
                        int points = emotionPointsPresence.get(emotion);
                        if(points >= POINTS_TO_SELECT_EMOTION ) {
                            correctEmotionSelectedforCategory++;
                            // Five emotions of the qualifier must each reach 10 points. PLEASENT
                            // has eight candidates.
                            if (correctEmotionSelectedforCategory > 4) { //5 emotions at least
                                correctEmotionsEnough = true;
                                break;
                            }
                        }
                    }
                }
                // Without this break, every shuffled examination is tried.
                if(correctEmotionsEnough)
                    break;
            }
        }
        // May be shorter than hoped when the threshold is never met. Empty when nothing is
        // translated.
        return selectedExaminations;
    }
}
