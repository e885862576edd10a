package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class SOAPLocator implements Serializable {

	/**
	 * Converts the wire form into a Locator; a null input yields null.
	 */
	public static Locator toLocator(SOAPLocator l) {
		if(l ==null) {
			return null;
		}
		else if(l.getLocaleIDs()==null) {
			// Without locale ids the JVM default locale is used.
			return new Locator(l.getDateValue(), Locale.getDefault());
		}
		else {
			return new Locator(l.getLocaleIDValues(), l.getDateValue());
		}
	}

	// properties ---------------------------------------------------------------------------
	
	/** the as of date, as the num ms since Jan 1, 1970 */
	private long asOfDate;

	/** the localeID values, as ints */
	private int[] localeIDs;


	private Date getDateValue() {
		Date d = null;
		// Zero or negative ms means no as-of date, so a null Date is passed on.
		if(asOfDate > 0) {
			d = new Date(asOfDate);
		}
		return d;
	}

	private LocaleID[] getLocaleIDValues() {
		if(localeIDs == null) {
			return null;
		}
		else {
			LocaleID[] l = new LocaleID[localeIDs.length];
			for (int i = 0; i < l.length; i++) {
				// Each int becomes one LocaleID in the same order.
				l[i] = new LocaleID(localeIDs[i]);
			}
			return l;
		}
	}
	

	/**
	 * @return Returns the as of date represented as the num ms since Jan 1, 1970.
	 */
	public long getAsOfDate() {
		return asOfDate;
	}

	/**
	 * @param asOfDate as of date represented as the num ms since Jan 1, 1970
	 */
	public void setAsOfDate(long asOfDate) {
		this.asOfDate = asOfDate;
	}
	
	/**
	 * @return Returns the localeIDs.
	 */
	public int[] getLocaleIDs() {
		return localeIDs;
	}

	/**
	 * @param localeIDs The localeIDs to set.
	 */
	public void setLocaleIDs(int[] localeIDs) {
		this.localeIDs = localeIDs;
	}
		
	
	
}
