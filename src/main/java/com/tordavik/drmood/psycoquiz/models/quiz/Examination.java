/*
 * One quiz item: a question, its answer options, related emotions, and an optional "none" answer
 * given either as text or as a string resource. It is Parcelable so it can be passed between
 * Android components. getExaminationType returns a type fixed by a constructor, or else derives
 * one from the question type and the classes of the responses. isTranslated reports whether the
 * visible text has a translation.
 */
package com.tordavik.drmood.psycoquiz.models.quiz;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.InternationalText;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseImage;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import java.util.Arrays;

public class Examination implements Parcelable
{
	public enum ExaminationType
	{
		EMOTION_QUALIFICATION, TEXT_TEXT , IMAGES, TEXT_MIXED , SCAN_PHYSIOGNOMY, IMAGE, QUOTES, WORD_CLOUD, GENDER, UNKNOWN
	}

	public static final Creator<Examination> CREATOR = new Creator<Examination>()
	{
		@Override
		public Examination createFromParcel(Parcel parcel)
		{
			return new Examination(parcel);
		}

		@Override
		public Examination[] newArray(int i)
		{
			return new Examination[i];
		}
	};

	private String id;

	private Question question;

	private Emotion[] emotions;

	private Response[] responses;

	/**
	 * An Android string resource id; it stays 0 when not given.
	 */
	@StringRes
	private int stringResourceNoneResponse;

	private InternationalText noneResponseText;

	private ExaminationType examinationType;

	public Examination()
	{
	}

	public Examination(ExaminationType examinationType)
	{
		this.examinationType = examinationType;
	}

	public Examination(ExaminationType examinationType, @StringRes int stringResource)
	{
		this.examinationType = examinationType;
		this.stringResourceNoneResponse = stringResource;
	}

	/**
	 * Reads in exactly the order writeToParcel writes: id, emotions, question, responses, none
	 * text, resource id. examinationType is not parcelled, so after unparcelling the type is
	 * always derived.
	 */
	private Examination(Parcel in)
	{
		id = in.readString();
		emotions = in.createTypedArray(Emotion.CREATOR);
		question = in.readParcelable(Question.class.getClassLoader());
		Parcelable[] responses = in.readParcelableArray(Response.class.getClassLoader());
		// readParcelableArray yields a Parcelable[], so copy into a typed array
		if (responses != null)
			this.responses = Arrays.copyOf(responses, responses.length, Response[].class);
		noneResponseText = in.readParcelable(InternationalText.class.getClassLoader());
		stringResourceNoneResponse = in.readInt();
	}

	public Examination(String id, Emotion[] emotions, Question question, Response[] responses, InternationalText noneResponseText)
	{
		this.id = id;
		this.emotions = emotions;
		this.question = question;
		this.responses = responses;
		this.noneResponseText = noneResponseText;
	}

	/**
	 * Needs question and responses to be non-null. The question text is checked only for type
	 * "TEXT", and only ResponseText options are checked.
	 */
	public boolean isTranslated()
	{
		if("TEXT".equals(question.getType()))
		{
			if(!question.getText().isTranslated())
				return false;
		}
		for(Response response : responses)
		{
			if(response instanceof ResponseText)
				if(!((ResponseText) response).isTranslated())
					return false;
		}
		return true;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public Emotion[] getEmotions()
	{
		return emotions;
	}

	public void setEmotions(Emotion[] emotions)
	{
		this.emotions = emotions;
	}

	public Question getQuestion()
	{
		return question;
	}

	public void setQuestion(Question question)
	{
		this.question = question;
	}

	public Response[] getResponses()
	{
		return responses;
	}

	/**
	 * Returns null when no text was given; the string resource is read separately.
	 */
	public String getNoneResponseText()
	{
		if (noneResponseText != null)
			return noneResponseText.getLocaleText();
		return null;
	}

	public int getStringResourceNoneResponse() {
		return stringResourceNoneResponse;
	}

	/**
	 * The explicit type wins, then a known question type, then counts of response classes. For
	 * example, 2 ResponseImage and 1 ResponseText give TEXT_MIXED, and 3 ResponseText give
	 * TEXT_TEXT. Only picto, quote or cloud responses give UNKNOWN. EMOTION_QUALIFICATION and
	 * GENDER come only from a constructor.
	 */
	public ExaminationType getExaminationType()
	{
		if (examinationType != null)
			return examinationType;

		if("PHY".equals(question.getType()))
			return ExaminationType.SCAN_PHYSIOGNOMY;
		else if("IMAGE".equals(question.getType()))
			return ExaminationType.IMAGE;
		else if("QUOTES".equals(question.getType()))
			return ExaminationType.QUOTES;
		else if("CLOUD".equals(question.getType()))
			return ExaminationType.WORD_CLOUD;

		int textCount = 0;
		int imageCount = 0;
		for(Response response : responses)
		{
			if(response instanceof ResponseImage)
			{
				imageCount++;
			}
			else if(response instanceof ResponseText)
			{
				textCount++;
			}
		}
		if(imageCount > 0 && textCount > 0)
			return ExaminationType.TEXT_MIXED;
		else if(textCount > 0)
			return ExaminationType.TEXT_TEXT;
		else if(imageCount > 0)
			return ExaminationType.IMAGES;

		return ExaminationType.UNKNOWN;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(id);
		parcel.writeTypedArray(emotions, i);
		parcel.writeParcelable(question, i);
		// Each element is written with its class name, so every Response subclass is rebuilt
		// through its own CREATOR.
		parcel.writeParcelableArray(responses, i);
		parcel.writeParcelable(noneResponseText, i);
		parcel.writeInt(stringResourceNoneResponse);
	}

}
