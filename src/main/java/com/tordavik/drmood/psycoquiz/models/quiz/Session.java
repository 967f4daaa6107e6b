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
		// Creation time in epoch milliseconds. User sorts by it and identifies sessions by it.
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
		// addPercent can push the stored value past 100. Reads are capped at 100, with no lower
		// bound.
		return Math.min(percent, 100);
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void addPercent(int diff)
	{
		this.percent += diff;
	}
}
