/*
 * Pairs an Emotion with an integer point value, for example the weight one answer adds to that
 * emotion. It is Parcelable: the emotion is written first and the points second, and the parcel
 * constructor reads them back in that same order.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.Emotion;

public class EmotionEffect implements Parcelable
{
	public static final Creator<EmotionEffect> CREATOR = new Creator<EmotionEffect>()
	{
		@Override
		public EmotionEffect createFromParcel(Parcel parcel)
		{
			return new EmotionEffect(parcel);
		}

		@Override
		public EmotionEffect[] newArray(int i)
		{
			return new EmotionEffect[i];
		}
	};

	private Emotion emotion;
	private int points;

	/**
	 * Takes no arguments and is private; it leaves emotion null and points at 0.
	 */
	private EmotionEffect() { }

	public EmotionEffect(Emotion emotion, int points)
	{
		this.emotion = emotion;
		this.points = points;
	}

	/**
	 * Must read in the order writeToParcel writes; swapping the two reads would misread the data.
	 */
	private EmotionEffect(Parcel in)
	{
		emotion = in.readParcelable(Emotion.class.getClassLoader());
		points = in.readInt();
	}

	public Emotion getEmotion()
	{
		return emotion;
	}

	public void setEmotion(Emotion emotion)
	{
		this.emotion = emotion;
	}

	public int getPoints()
	{
		return points;
	}

	public void setPoints(int points)
	{
		this.points = points;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeParcelable(emotion, i);
		parcel.writeInt(points);
	}
}
