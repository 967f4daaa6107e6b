/*
 * Retrofit interface that returns RxJava Observables for examinations and analysis, each fetched
 * with a GET on a fixed relative path.
 */
package com.tordavik.drmood.psycoquiz.services;

import com.tordavik.drmood.psycoquiz.models.analyse.Analysis;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;

import retrofit2.http.GET;

import rx.Observable;

public interface MoodService {
    /* Examinations */
    @GET("bins/1fwtku")  Observable<Examinations> getExaminations();

    /* Analysis */
    @GET("bins/165c94")  Observable<Analysis> getAnalysis();
}
