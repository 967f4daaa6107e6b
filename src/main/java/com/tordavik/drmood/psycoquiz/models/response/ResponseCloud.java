/*
 * A response whose words form a cloud, read from the JSON key "cloud" as an array of
 * InternationalText. In a parcel the base fields come first, then the words array. writeArray and
 * readArray tag each element with its type, so the words are restored through their own Parcelable
 * reader.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordavik.drmood.psycoquiz.models.InternationalText;

import java.util.Arrays;

public class ResponseCloud extends Response
{
	public static final Parcelable.Creator<ResponseCloud> CREATOR = new Parcelable.Creator<ResponseCloud>()
	{
		@Override
		public ResponseCloud createFromParcel(Parcel parcel)
		{
			return new ResponseCloud(parcel);
		}

		@Override
		public ResponseCloud[] newArray(int i)
		{
			return new ResponseCloud[i];
		}
	};


	@SerializedName("cloud")
	private InternationalText[] words;

	public ResponseCloud() { }

	/**
	 * super(parcel) must run first because the base fields sit at the front of the parcel.
	 */
	private ResponseCloud(Parcel parcel)
	{
		super(parcel);
		Object[] array = parcel.readArray(InternationalText.class.getClassLoader());
		// readArray yields an Object[], so copy into a typed array
		if (array != null)
			this.words = Arrays.copyOf(array, array.length, InternationalText[].class);
	}

	public InternationalText[] getWords()
	{
		return words;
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
		// A null array is written as a length of -1, and readArray then returns null, which the
		// guard above keeps.
		parcel.writeArray(this.words);
	}
}
