/*
 * One quiz result: an emotion, a percent, a creation time in epoch milliseconds, and optional
 * notes. User.saveSessionText matches sessions by that timestamp. The no-argument constructor
 * leaves the emotion null and the timestamp 0.
 */
package com.tordavik.drmood.psycoquiz.models.quiz;

import com.tordavik.drmood.psycoquiz.models.Emotion;

import java.util.Date;

public class Session
{
	private Emotion emotion;
	private int percent;
	private long timestamp;
	private String notes;

	public Session(Emotion emotion, int percent)
	{
		this.emotion = emotion;
		this.percent = percent;
		this.timestamp = (new Date()).getTime();
	}

	public Session() { }

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public Emotion getEmotion()
	{
		return emotion;
	}

	public int getPercent()
	{
		// A session's own percent is at most 100; a sum built with addPercent can pass it.
		return percent;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Changes the value in place; a negative diff lowers it.
	 */
	public void addPercent(int diff)
	{
		this.percent += diff;
	}
}
