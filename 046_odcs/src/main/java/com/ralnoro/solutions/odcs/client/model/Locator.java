package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

/**
 * This class is used to pass values to locate dimension versions
 * such as an effective date for dimension versions and locales.
 * A locator can be passed in any context where a date or locale is 
 * required, e.g. starting points, search criteria, subsetting criteria,
 * etc.
 * <p>
 * The effective date is expressed as an instant in time in milliseconds
 * from midnight on January 1, 1970. If set to zero, the effective date is 
 * unspecified.
 * <p>
 * The locales are expressed as an array of server code keys for the ordered
 * list of acceptable locales; best to worst. If the array is null, it defaults
 * to an empty array.
 * 
 */
public class Locator implements Serializable
{
    
    /**
     * <code>serialVersionUID</code> for serializing this class.
     */
    private static final long serialVersionUID = 3375625935917548705L;

	/**
	 * An immutable locator instance that specifies the current time 
	 * and unqualified locale. Used to pass as default.
	 */
    public static final Locator CURRENT_TIME_NO_NLS = new Immutable();

	/** 
	 * Effective date expressed as milliseconds from 1-1-1970.
	 *  
	 */
	private long millis;
    
	/** 
	 * An optional cached Date.  
	 */
    private transient Timestamp timestamp;

	/** Unique id of the locales to which the operation applies. */
    private LocaleID[] localeIds; 

	/**
	 * Default constructor. 
	 */
    public Locator()
    {
        super();
        // localeIds is never null, so hashCode and equals can iterate without a null check.
        localeIds = LocaleID.EMPTY_ARRAY;
    }


	/**
	 * Copy constructor. 
	 * 
	 * @param loc The locator to copy.
	 */
    public Locator(final Locator loc)
    {
        super();
        millis = loc.millis;
        timestamp = loc.timestamp;
        // The array is shared, not copied. Changing an element through either Locator is visible
        // in both. The timestamp object is shared in the same way.
        localeIds = loc.localeIds;
    }


	/**
	 * Full constructor. 
	 * 
	 * @param localeIds The codes identifying one or more acceptable 
     *     locales.
	 * @param asof The effective date.
	 */
    public Locator(final LocaleID[] localeIds, final Date asof)
    {
        super();
        // These go through the overridable setters. On an Immutable subclass the constructor would
        // therefore throw.
        setAsOfDate(asof);
        setLocaleIds(localeIds);
    }


	/**
	 * Full constructor. 
	 * 
	 * @param asof The effective date.
	 * @param locale The locale whose matching locale ids are stored.
	 */
    public Locator(final Date asof, final Locale locale)
    {
        super();
        setAsOfDate(asof);
        setLocaleIds(locale);
    }


    /**
     * Returns the effective date expressed as milliseconds from 
     *  1-1-1970.
     * 
     * @return The effective date.
     */
    public long getMillis()
    {
        return millis;
    }


    /**
     * Sets the effective date expressed as milliseconds from 1-1-1970.
     * 
     * @param asof The milliseconds from 1-1-1970.
	 * @exception IllegalStateException if this is an immutable instance.
     */
    public void setMillis(final long asof)
    {
        millis = asof;
        // The cached Timestamp is dropped so getTimestamp rebuilds it from the new millis.
        timestamp = null;
    }

    
    /**
     * Return the effective date if set or null if not. 
     * 
     * @return The date.
     */
    public Date getAsOfDate()
    {
        return getTimestamp();
    }


    /**
     * Set the effective date. 
     * 
     * @param d The date. If null, then the stored date is 
     *  unspecified.     
     *  @exception IllegalStateException if this is an immutable 
     *     instance.
     */
    public void setAsOfDate(final Date d)
    {
        // A Timestamp argument is kept as is, including its nanos. Any other Date is cached lazily
        // later with nanos set to 0.
        timestamp = (d instanceof Timestamp) ? (Timestamp) d : null;
        // A null date stores 0, meaning unspecified. The Epoch instant itself cannot be told apart
        // from that.
        millis = (d == null) ? 0 : d.getTime();
    }


    /**
     * Return the effective date if set or null if not set. 
     * 
     * @return The date.
     */
    public Timestamp getTimestamp()
    {
        // millis of 0 means unspecified and returns null. The cache is rebuilt after setMillis
        // clears it.
        if (timestamp == null && millis != 0) {
            timestamp = new Timestamp(millis);
            // The nanos are truncated to 0, which drops the millisecond part. For example, millis
            // 1500 becomes 1.000 s. Equality still uses millis, not this value.
            timestamp.setNanos(0);
        }
        return timestamp;
    }


    /**
     * Returns the unique ids of the locales. If none specified, the
     * default is an array of zero length, never null.
     * 
     * @return The locale ids.
     */
    public LocaleID[] getLocaleIds()
    {
        return localeIds;
    }


    /**
     * Sets the specified unique ids of the locales. If the 
     * specified array is null, defaults to the empty array.
     * 
     * @param localeIds The locale ids.
     * @exception IllegalStateException if this is an immutable 
     *     instance.
     */
    public void setLocaleIds(final LocaleID[] localeIds)
    {
        this.localeIds = (localeIds == null) ? LocaleID.EMPTY_ARRAY : localeIds;
    }    

    /**
     * Stores the ids of the locales that match the specified locale.
     * 
     * @param locale The specified locale.
     */
    public void setLocaleIds(final Locale locale)
    {
        if (locale == null) 
        {
            localeIds = LocaleID.EMPTY_ARRAY;
        }
        else 
        {
            setLocaleIdsImpl(locale);
        }
    }    

    
    /**
     * Implementation of the setLocaleIds. Locates the ids of the 
     * locales that match the specified locale.
     * 
     * @param locale The specified locale.
     */
    private void setLocaleIdsImpl(final Locale locale)
    {
        // The lookup goes through LocaleDelegate on each call, so setting a Locale triggers a
        // locale lookup.
        LocaleDelegate ld = new LocaleDelegate(null);
        localeIds = ld.getApplicableLocaleIds(locale);
    }    
    
   
    /**
     * Converts to a string.
     * 
     * @return The string.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("asof=\"").append(getTimestamp());
        sb.append("\" localeIds=[").append(Utils.toString(localeIds));
        sb.append("]");
        return sb.toString();
    }
    
    
    /**
     * Generates a hash code value.
     * 
     * @return The hash code.
     */
    public int hashCode()
    {
        // The hash folds the 64-bit millis into an int, then mixes in each locale id in order, so
        // ordering changes the hash. 629 equals 17*37.
        int hc = 629 + (int) (millis ^ (millis >>> 32));
        
        for (int i = 0; i < localeIds.length; ++i) 
        {
            hc = 37 * hc + localeIds[i].intValue();
        }
        
        return hc;
    }

    
    /**
     * Compares this locator to the specified object.
     * 
     * @param o The other object.
     * @return <code>true</code> for equals; <code>false</code> otherwise.
     */
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        else if ((o instanceof Locator)) {
            Locator that = (Locator) o;
            if (this.millis != that.millis) {
                return false;
            }
            // This is an element-wise array comparison, consistent with the ordered hash in
            // hashCode. Timestamp nanos are not compared.
            return ArrayUtil.compare(localeIds, that.localeIds) == 0;
        }
        else {
            return false;
        }
    }

    /**
     * This inner class is used to generate the immutable instance 
     * <code>CURRENT_TIME_NO_NLS</code>.
     */
    private static final class Immutable extends Locator
    {
        /**
         * Sets the effective date expressed as milliseconds from 1-1-1970.
         * 
         * @param asof The milliseconds from 1-1-1970.
    	 * @exception IllegalStateException always.
         */
        public void setMillis(long asof)
        {
            throw new IllegalStateException("immutable instance");
        }
        
        /**
         * Stores the ids of the locales that match the specified locale.
         * 
         * @param locale The specified locale.
    	 * @exception IllegalStateException always.
         */
        public void setLocaleIds(final Locale locale)
        {
            throw new IllegalStateException("immutable instance");
        }
        
        /**
         * Sets the specified unique ids of the locales. If the 
         * specified array is null, defaults to the empty array.
         * 
         * @param localeIds The locale ids.
    	 * @exception IllegalStateException always.
         */
        public void setLocaleIds(final LocaleID[] localeIds)
        {
            throw new IllegalStateException("immutable instance");
        }    
        
        /**
         * Set the effective date. 
         * 
         * @param date The date. If null, then the stored date is 
         *  unspecified.     
    	 * @exception IllegalStateException always.
         */
        public void setAsOfDate(final Date date)
        {
            throw new IllegalStateException("immutable instance");
        }
    }
}
