/*
 * Abstract base for answer options. It holds a type string and a list of emotion effects, read
 * from the JSON key "effects". Every subclass's parcel constructor calls super(in) first, and each
 * writeToParcel calls the base first, so the shared fields lead every parcel. Type maps type
 * strings to constants.
 */
package com.tordavik.drmood.psycoquiz.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Response implements Parcelable
{
	public enum Type
	{
		Text("TEXT"),
		Image("IMAGE"),
		Picto("PICTO"),
		Quote("QUOTE"),
		Cloud("CLOUD"),;

		private final String name;

		Type(String name)
		{
			this.name = name;
		}

		/**
		 * Matching ignores case, so "text" gives Text. Null or an unknown string gives null.
		 */
		public static Type fromString(String name)
		{
			if(name != null)
			{
				for (Type e : Type.values())
				{
					if (name.equalsIgnoreCase(e.name))
					{
						return e;
					}
				}
			}
			return null;
		}
	}

	protected String type;

	@SerializedName("effects")
	private List<EmotionEffect> emotionEffect;

	public Response() { }

	public Response(Parcel in)
	{
		this.type = in.readString();
		// A list written as null by writeTypedList comes back as null here, not as an empty list.
		emotionEffect = in.createTypedArrayList(EmotionEffect.CREATOR);
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public List<EmotionEffect> getEmotionEffect()
	{
		return emotionEffect;
	}

	public void setEmotionEffect(List<EmotionEffect> emotionEffect)
	{
		this.emotionEffect = emotionEffect;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(type);
		parcel.writeTypedList(emotionEffect);
	}

}
