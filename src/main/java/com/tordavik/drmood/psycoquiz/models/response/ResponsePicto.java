/*
 * A response option that combines localized text with an image string. The parcel holds the base
 * fields, then the text, then the image. getText returns the text for the current locale through
 * InternationalText.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.InternationalText;

public class ResponsePicto extends Response
{
	public static final Parcelable.Creator<ResponsePicto> CREATOR = new Parcelable.Creator<ResponsePicto>()
	{
		@Override
		public ResponsePicto createFromParcel(Parcel parcel)
		{
			return new ResponsePicto(parcel);
		}

		@Override
		public ResponsePicto[] newArray(int i)
		{
			return new ResponsePicto[i];
		}
	};

	private InternationalText text;
	private String image;

	public ResponsePicto() { }

	/**
	 * The read order here must match writeToParcel: base fields, then text, then image.
	 */
	private ResponsePicto(Parcel in)
	{
		super(in);
		text = in.readParcelable(InternationalText.class.getClassLoader());
		image = in.readString();
	}

	/**
	 * Requires text to be set; a null text throws NullPointerException.
	 */
	public String getText()
	{
		return text.getLocaleText();
	}

	public void setText(InternationalText text)
	{
		this.text = text;
	}

	public String getImage()
	{
		return image;
	}

	public void setImage(String image)
	{
		this.image = image;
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
		parcel.writeParcelable(this.text, i);
		parcel.writeString(this.image);
	}
}
