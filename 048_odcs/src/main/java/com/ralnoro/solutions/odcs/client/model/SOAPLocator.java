package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The SOAPLocator is a POJO class for use with Axis.  It carries the same
 * data as {@link Locator}, but has a no-argument constructor.  This allows it
 * to be reconsituted using Java Beans introspection as a SOAP service parameter.
 *
 */
public class SOAPLocator implements Serializable {
private static final long serialVersionUID = 1L;

	/**
	 * Stored as milliseconds since the epoch; zero or a negative value means no date.
	 */
	private long asOfDate; // DTO-exception
	private int[] localeIDs; // DTO-exception

    /**
     * Constructs a <code>Locator</code> from the specified <code>SOAPLocator</code>.
     */
    public static Locator toLocator(SOAPLocator l) {
    	// A null locator maps to null, not to a locator with default values.
    	if (l == null){
    		return null;
    	}
    	return new Locator(l.getLocaleIDValues(), l.getDateValue());
    }
    
	private Date getDateValue() {
		Date d = null;
		// For example, 0 gives a null date, so an unset bean field yields no date.
		if (asOfDate > 0){
			d = new Date(asOfDate);
		}
		return d;
	}
	
	private LocaleID[] getLocaleIDValues() {
		if (null == localeIDs){
			return null;
		}
		// A new LocaleID is built for each int in the same order; an empty array gives an empty
		// result.
		LocaleID[] l = new LocaleID[localeIDs.length];
		for (int i = 0; i < l.length; i++){
			l[i] = new LocaleID(localeIDs[i]);
		}
		return l;
	}
    /**
     * Gets the date to use when creating slices (if any).
     * If this value is not positive, no date is passed
     * to the <code>Locator</code>.
     * @return the as of date
     */
    public long getAsOfDate() { // DTO-exception
        return asOfDate;
    }

    /**
     * Sets the date to use when creating slices (if any).
     * If this value is not positive, no date is passed
     * to the <code>Locator</code>.
     * @param asOfDate the as of date
     */
    public void setAsOfDate(long asOfDate) { // DTO-exception
        this.asOfDate = asOfDate;
    }

    /**
     * Gets an array of locale IDs used to localize this slice
     * @return the locale IDs
     */
    public int[] getLocaleIDs() { // DTO-exception
        return this.localeIDs;
    }

    /**
     * Sets an array of locale IDs used to localize this slice.
     * @param localeIDs the locale IDs
     */
    public void setLocaleIDs(int[] localeIDs) { // DTO-exception
        this.localeIDs = localeIDs;
    }

}
