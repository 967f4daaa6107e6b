/*
 * A quote's content and author, each an InternationalText, carried between components as a
 * Parcelable. The only constructor reads from a Parcel, and writeToParcel writes content before
 * author, so the two must stay in step. Neither field can be changed once built, because no
 * setters exist.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.InternationalText;

public class Quote implements Parcelable
{
	public static final Parcelable.Creator<Quote> CREATOR = new Parcelable.Creator<Quote>()
	{
		@Override
		public Quote createFromParcel(Parcel parcel)
		{
			return new Quote(parcel);
		}

		@Override
		public Quote[] newArray(int i)
		{
			return new Quote[i];
		}
	};

	private InternationalText content;
	private InternationalText author;

	/**
	 * Content is read before author, matching the write order; either may come back null if it was
	 * written as null.
	 */
	private Quote(Parcel source)
	{
		this.content = source.readParcelable(InternationalText.class.getClassLoader());
		this.author = source.readParcelable(InternationalText.class.getClassLoader());
	}

	public InternationalText getAuthor()
	{
		return author;
	}

	public InternationalText getContent()
	{
		return content;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeParcelable(this.content, i);
		parcel.writeParcelable(this.author, i);
	}
}
