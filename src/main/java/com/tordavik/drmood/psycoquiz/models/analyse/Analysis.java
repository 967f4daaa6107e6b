/*
 * Maps each emotion to its Evaluation; getEvaluation returns null for an emotion with no entry.
 */
package com.tordavik.drmood.psycoquiz.models.analyse;

import com.tordavik.drmood.psycoquiz.models.Emotion;

import java.util.HashMap;

public class Analysis {
    HashMap<Emotion,Evaluation> evaluations;

    public Analysis(){}

    public Analysis(HashMap<Emotion,Evaluation> evaluations) {
        this.evaluations = evaluations;
    }

    public Evaluation getEvaluation(Emotion emotion){
        return evaluations.get(emotion);
    }
}
