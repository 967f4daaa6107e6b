/*
 * Keeps one user's profile and session history in memory and mirrors it as a single JSON string in
 * SharedPreferences under USER_KEY. The constructor loads any stored data first. After that, every
 * setter that changes a value, and both session-changing methods, serialize the whole object with
 * Gson and write it back. The injected preferences are transient, so Gson leaves them out of the
 * stored JSON. As an injected singleton, one instance is shared by the classes that receive it.
 */
package com.tordavik.drmood.psycoquiz.models.profile;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class User
{

	public enum GENDER
	{
		/**
		 * The int values are the stored form; getEnum maps them back.
		 */
		UNKNOWN(0), MALE(1), FEMALE(2);

		private final int value;

		GENDER(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return this.value;
		}

		/**
		 * For example, 2 gives FEMALE. Both a negative value and one with no matching constant,
		 * such as 3, throw IllegalArgumentException.
		 */
		public static GENDER getEnum(int value)
		{
			if (value < 0)
				throw new IllegalArgumentException();
			for (GENDER e : GENDER.values())
			{
				if (value == e.getValue())
					return e;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Gives lower-case names; UNKNOWN falls through the switch to "unknown".
		 */
		public String toString()
		{
			switch(this)
			{
				case MALE:
					return "male";
				case FEMALE:
					return "female";
			}
			return "unknown";
		}
	}

	private static final String USER_KEY = "user_data";

	private String firstName;
	private String lastName;
	private String email;
	private String birthday;
	/**
	 * Starts as UNKNOWN, so a new user never has a null gender unless stored data sets one.
	 */
	private GENDER gender = GENDER.UNKNOWN;
	private ArrayList<Session> sessions = new ArrayList<>();

	/**
	 * Gson skips transient fields by default, so the preferences object never ends up inside its
	 * own stored JSON.
	 */
	@Expose(deserialize = false, serialize = false)
	private transient SharedPreferences sharedPreferences;

	/**
	 * Loading happens here, so the fields already hold the saved values when injection returns.
	 */
	@Inject
	public User(@Named("user") SharedPreferences sharedPreferences)
	{
		this.sharedPreferences = sharedPreferences;
		loadUser();
	}

	public String getBirthday()
	{
		return this.birthday;
	}

	public void setBirthday(String birthday)
	{
		// Null is ignored and an unchanged value skips the save, so a setter can never clear a
		// field back to null. The other setters follow the same rule.
		if (birthday != null && !birthday.equals(this.birthday))
		{
			this.birthday = birthday;
			saveUser();
		}
	}


	public String getEmail()
	{
		return this.email;
	}

	public void setEmail(String email)
	{
		if (email != null && !email.equals(this.email))
		{
			this.email = email;
			saveUser();
		}
	}

	public String getFirstName()
	{
		return this.firstName;
	}

	public void setFirstName(String firstName)
	{
		if (firstName != null && !firstName.equals(this.firstName))
		{
			this.firstName = firstName;
			saveUser();
		}
	}

	public String getLastName()
	{
		return this.lastName;
	}

	public void setLastName(String lastName)
	{
		if (lastName != null && !lastName.equals(this.lastName))
		{
			this.lastName = lastName;
			saveUser();
		}
	}

	public GENDER getGender()
	{
		return this.gender;
	}

	public void setGender(GENDER gender)
	{
		if (gender != null && !gender.equals(this.gender))
		{
			this.gender = gender;
			saveUser();
		}
	}

	/**
	 * Sorts the stored list in place by timestamp, oldest first, and returns that same list.
	 * Callers' changes to it are written on the next save.
	 */
	public ArrayList<Session> getSessions()
	{
		// oldest sessions first: the history takes the first one as its earliest day
		Collections.sort(sessions, new Comparator<Session>()
		{
			// Compares instead of subtracting, so timestamps far apart can't overflow an int
			// result.
			@Override
			public int compare(Session first, Session second)
			{
				long secondTime = second.getTimestamp(),
					 firstTime = first.getTimestamp();
				if (firstTime > secondTime)
					return 1;
				else if (secondTime > firstTime)
					return -1;
				return 0;
			}
		});
		return sessions;
	}

	/**
	 * Null is ignored; the same session can be added twice.
	 */
	public void addSessions(Session session)
	{
		if (session != null)
		{
			this.sessions.add(session);
			saveUser();
		}
	}

	/**
	 * Every stored session whose timestamp equals the given one gets the notes. The save still
	 * runs when none match.
	 */
	public void saveSessionText(Session currentSession, String notes)
	{
		if (currentSession != null)
		{
			for (Session session : this.sessions)
			{
				if (currentSession.getTimestamp() == session.getTimestamp())
					session.setNotes(notes);
			}
			saveUser();
		}
	}

	/**
	 * Public, so it can be called again; it overwrites the in-memory fields from storage. Birthday
	 * is only replaced when the stored value is non-null, and sessions come back sorted because
	 * getSessions is called on the parsed copy.
	 */
	public void loadUser()
	{
		if (sharedPreferences != null)
		{
			// When nothing is stored, the "{}" default is returned.
			String json = sharedPreferences.getString(USER_KEY, "{}");
			// skip the empty default object
			if (json.length() > 3)
			{
				User user = new Gson().fromJson(json, User.class);
				this.gender = user.getGender();
				this.lastName = user.getLastName();
				this.firstName = user.getFirstName();
				this.email = user.getEmail();
				this.sessions = user.getSessions();
				if (user.getBirthday() != null)
					this.birthday = user.getBirthday();
			}
		}
	}

	private void saveUser()
	{
		if (sharedPreferences != null)
		{
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The full object, including every session, is rewritten on each save. apply updates
			// the in-memory preferences at once and writes to disk in the background.
			editor.putString(USER_KEY, new Gson().toJson(this));
			editor.apply();
		}
	}
}
