/*
 * Interns LocaleID instances so that each int value maps to a single shared object.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;

public class LocaleIdFactory
{

	/**
	 * The map uses each LocaleID as both its own key and value.
	 */
	private final HashMap map = new HashMap();
	private final MutableId finder = new MutableId();

	public LocaleIdFactory()
	{
		super();
	}

	public LocaleID get(int intval)
	{
		LocaleID id;
		// The reused MutableId is the lookup probe, which avoids creating a key object for each
		// lookup. A hit requires MutableId's equals and hashCode to match those of LocaleID. The
		// finder field is changed on every call.
		finder.setId(intval);
		id = (LocaleID)map.get(finder);
		if (id == null) {
			id = new LocaleID(intval);
			map.put(id, id);
		}
		return id;
	}

	/**
	 * Repeated ints in the input come back as the same LocaleID instance.
	 */
	public LocaleID[] get(int[] intvals)
	{
		LocaleID[] ids = new LocaleID[intvals.length];
		for (int i = 0; i < ids.length; ++i) {
			ids[i] = get(intvals[i]);
		}
		return ids;
	}

}
