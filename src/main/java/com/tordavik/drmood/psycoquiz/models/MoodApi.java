/*
 * Bundles a quiz's examinations with the Analysis used to interpret its results, both fixed at
 * construction and exposed through getters.
 */
package com.tordavik.drmood.psycoquiz.models;

import com.tordavik.drmood.psycoquiz.models.analyse.Analysis;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;

public class MoodApi {
    Analysis analysis;
    Examinations examinations;

    public MoodApi(Examinations examinations, Analysis analysis){
        this.analysis=analysis;
        this.examinations = examinations;
    }
    public Analysis getAnalysis() {
        return analysis;
    }

    public Examinations getExaminations() {
        return examinations;
    }
}
