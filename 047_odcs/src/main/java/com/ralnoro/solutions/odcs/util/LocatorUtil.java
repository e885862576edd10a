package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;

import java.sql.Timestamp;

public final class LocatorUtil {
		
	/** Returns the locator's locale ids, or an empty array if there are none. */
	public static LocaleID[] getLocaleIds(Locator loc) {
		LocaleID[] localeIds;
		// The assignment inside the condition reads the locale ids only once; both a null locator
		// and null ids give the shared empty array.
		return loc!=null 
		       && (localeIds = loc.getLocaleIds())!=null  
		       ? localeIds : LocaleID.EMPTY_ARRAY;
	}
	
	/**
	 * When you need to get a timestamp out for a possibly <code>null</code>
	 * locator and don't want to do it always in 2 lines.
	 */
	public static Timestamp getTimestamp(Locator loc) {
		Timestamp ts;
		// Falls back to the current time when the locator or its timestamp is null.
		return loc!=null && (ts = loc.getTimestamp())!=null ? ts : Now.getTimestamp();
	}
	
	private LocatorUtil() {
		super();
	}
	
}
