/*
 * Contract for turning a pool of examinations and an emotion qualifier into the examinations of
 * one session.
 */
package com.tordavik.drmood.psycoquiz.managers.quizz;

import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;

public interface QuizSelector {
    public Examinations getSession(Examinations examinations, Emotion.Qualifier qualifier);
}
