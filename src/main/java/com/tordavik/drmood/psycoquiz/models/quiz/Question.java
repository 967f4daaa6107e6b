package com.tordavik.drmood.psycoquiz.models.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.InternationalText;

/**
 * The question of an examination: its type code ("TEXT", "PHY", "IMAGE", "QUOTES", "CLOUD"), its
 * text, an optional drawable name ("$sex" is replaced by the user's gender) and, for a body scan,
 * the area to show on the body.
 */
public class Question implements Parcelable
{
	public static final Creator<Question> CREATOR = new Creator<Question>()
	{
		@Override
		public Question createFromParcel(Parcel parcel)
		{
			return new Question(parcel);
		}

		@Override
		public Question[] newArray(int i)
		{
			return new Question[i];
		}
	};

	private String type;
	private InternationalText text;
	private String image;
	private Area area;

	public Question() { }

	/**
	 * Read order must mirror writeToParcel; the area travels as a presence flag and its fields.
	 */
	private Question(Parcel in)
	{
		type = in.readString();
		text = in.readParcelable(InternationalText.class.getClassLoader());
		image = in.readString();
		if (in.readInt() == 1)
			area = new Area(in.readString(), in.readString(), new Position((short) in.readInt(), (short) in.readInt()));
	}

	public String getType()
	{
		return type;
	}

	public InternationalText getText()
	{
		return text;
	}

	public String getImage()
	{
		return image;
	}

	public Area getArea()
	{
		return area;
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
		parcel.writeParcelable(text, i);
		parcel.writeString(image);
		parcel.writeInt(area != null ? 1 : 0);
		if (area != null)
		{
			parcel.writeString(area.zone);
			parcel.writeString(area.icon);
			parcel.writeInt(area.position.x);
			parcel.writeInt(area.position.y);
		}
	}

	/**
	 * Where a body scan points: the body half ("bottom" or the top), an optional drawable name for
	 * the marker and the position in percent.
	 */
	public static class Area
	{
		private String zone;
		private String icon;
		private Position position;

		public Area(String zone, String icon, Position position)
		{
			this.zone = zone;
			this.icon = icon;
			this.position = position;
		}

		public String getZone()
		{
			return zone;
		}

		public String getIcon()
		{
			return icon;
		}

		public Position getPosition()
		{
			return position;
		}
	}

	/**
	 * Percentages: x from -50 (left edge) to 50 (right edge), y from the bottom edge up.
	 */
	public static class Position
	{
		private short x;
		private short y;

		public Position(short x, short y)
		{
			this.x = x;
			this.y = y;
		}

		public short getX()
		{
			return x;
		}

		public short getY()
		{
			return y;
		}
	}
}
