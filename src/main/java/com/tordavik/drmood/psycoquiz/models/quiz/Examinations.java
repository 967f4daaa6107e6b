/*
 * A named ArrayList of Examination that adds only the empty and copying constructors of its
 * parent.
 */
package com.tordavik.drmood.psycoquiz.models.quiz;

import java.util.ArrayList;
import java.util.Collection;

public class Examinations extends ArrayList<Examination>
{
	public Examinations()
	{
		super();
	}

	public Examinations(Collection<? extends Examination> collection)
	{
		super(collection);
	}
}
