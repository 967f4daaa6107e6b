/*
 * A response option with localized text. Examination.isTranslated and
 * Examination.getExaminationType depend on this class. The parcel holds the base fields followed
 * by the text.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.InternationalText;

public class ResponseText extends Response
{
	public static final Parcelable.Creator<ResponseText> CREATOR = new Parcelable.Creator<ResponseText>()
	{
		@Override
		public ResponseText createFromParcel(Parcel parcel)
		{
			return new ResponseText(parcel);
		}

		@Override
		public ResponseText[] newArray(int i)
		{
			return new ResponseText[i];
		}
	};

	private InternationalText text;

	public ResponseText() { }

	private ResponseText(Parcel in)
	{
		super(in);
		text = in.readParcelable(InternationalText.class.getClassLoader());
	}

	/**
	 * Requires text to be set; it returns the string for the current locale.
	 */
	public String getText()
	{
		return text.getLocaleText();
	}

	/**
	 * Delegates to the text; a null text throws NullPointerException.
	 */
	public boolean isTranslated()
	{
		return text.isTranslated();
	}

	public void setText(InternationalText text)
	{
		this.text = text;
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
		parcel.writeParcelable(text, i);
	}
}
