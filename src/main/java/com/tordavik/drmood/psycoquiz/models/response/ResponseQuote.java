/*
 * A response option that wraps a Quote. It is built only from a Parcel: the base fields come
 * first, then the Quote.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseQuote extends Response
{
	public static final Creator<ResponseQuote> CREATOR = new Creator<ResponseQuote>()
	{
		@Override
		public ResponseQuote createFromParcel(Parcel parcel)
		{
			return new ResponseQuote(parcel);
		}

		@Override
		public ResponseQuote[] newArray(int i)
		{
			return new ResponseQuote[i];
		}
	};

	public Quote getQuote()
	{
		return quote;
	}

	private Quote quote;

	/**
	 * Private, so CREATOR is the only shown way to build one.
	 */
	private ResponseQuote(Parcel in)
	{
		super(in);
		quote = in.readParcelable(Quote.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		super.writeToParcel(parcel, i);
		parcel.writeParcelable(this.quote, i);
	}
}
