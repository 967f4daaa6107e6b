/*
 * A response option shown as an image, kept as a plain string. After the shared base fields, the
 * parcel holds just that one string.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseImage extends Response
{
	public static final Parcelable.Creator<ResponseImage> CREATOR = new Parcelable.Creator<ResponseImage>()
	{
		@Override
		public ResponseImage createFromParcel(Parcel parcel)
		{
			return new ResponseImage(parcel);
		}

		@Override
		public ResponseImage[] newArray(int i)
		{
			return new ResponseImage[i];
		}
	};

	private String image;

	public ResponseImage() { }

	/**
	 * Unlike most siblings, this parcel constructor is public. It reads the base fields first,
	 * then the image string.
	 */
	public ResponseImage(Parcel in)
	{
		super(in);
		setImage(in.readString());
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
		parcel.writeString(this.image);
	}
}
