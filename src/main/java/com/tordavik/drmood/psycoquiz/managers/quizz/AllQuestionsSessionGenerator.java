/*
 * Builds a session from the examinations that report themselves translated. It keeps input order,
 * collects them into a new Examinations and ignores the qualifier, leaving the input unchanged.
 */
package com.tordavik.drmood.psycoquiz.managers.quizz;

import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;

public class AllQuestionsSessionGenerator implements QuizSelector {

    @Override
    public Examinations getSession(Examinations examinations, Emotion.Qualifier qualifier) {
        Examinations newExaminations = new Examinations();

        for(Examination examination : examinations){
            if(examination.isTranslated())
                newExaminations.add(examination);
        }
        return newExaminations;
    }
}
