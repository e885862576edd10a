package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

/**
 * Point in time plus an ordered list of locales for reading versioned data; millis of zero means
 * no as-of date.
 */
public class Locator implements Serializable
{
	private static final long serialVersionUID = 3375625935917548705L;

	/**
	 * Shared constant instance whose setters throw.
	 */
	private static final class Immutable extends Locator
	{
		private static final long serialVersionUID = 1L;

		Immutable()
		{
			super();
		}
		public void setMillis(long asof)
		{
			throw new IllegalStateException("immutable instance");
		}
		public void setLocaleIds(LocaleID[] localeIds)
		{
			throw new IllegalStateException("immutable instance");
		}
		public void setAsOfDate(Date date)
		{
			throw new IllegalStateException("immutable instance");
		}
	}

	/**
	 * Locale ids are empty and millis is zero, so getTimestamp returns null.
	 */
	public static final Locator CURRENT_TIME_NO_NLS = new Immutable();

	private LocaleID[] localeIds;
	private long millis;
	/**
	 * Transient, so it is rebuilt from millis after deserialization.
	 */
	private transient Timestamp timestamp;

	public Locator()
	{
		super();
		localeIds = LocaleID.EMPTY_ARRAY;
	}

	public Locator(Locator loc)
	{
		super();
		millis = loc.millis;
		// Shares the same Timestamp and locale array, so changes to those objects show in both
		// locators.
		timestamp = loc.timestamp;
		localeIds = loc.localeIds;
	}

	public Locator(LocaleID[] localeIds, Date asof)
	{
		super();
		setAsOfDate(asof);
		setLocaleIds(localeIds);
	}

	public Locator(Date asof)
	{
		super();
		setAsOfDate(asof);
		localeIds = LocaleID.EMPTY_ARRAY;
	}

	/** The locale ids applicable to locale are looked up through the locale service. */
	public Locator(Date asof, Locale locale)
	{
		super();
		setAsOfDate(asof);
		setLocaleIds(locale == null ? LocaleID.EMPTY_ARRAY : new LocaleDelegate(null).getApplicableLocaleIds(locale));
	}

	/**
	 * Gets the point-in-time for locator as a number of millis like
	 * java.util.Date. Defaults to zero. I.e. begin of time.
	 */
	public long getMillis()
	{
		return millis;
	}

	/**
	 * Sets the point-in-time for locator as a number of millis like
	 * java.util.Date. The cached timestamp is dropped and re-created
	 * lazily from millis by getAsOfDate and getTimestamp.
	 */
	public void setMillis(long asof)
	{
		millis = asof;
		timestamp = null;
	}

	public Date getAsOfDate()
	{
		return getTimestamp();
	}

	public void setAsOfDate(Date d)
	{
		// A Timestamp argument is kept as given, nanos and all; any other Date is cached again
		// later with nanos cut to zero.
		timestamp = d instanceof Timestamp ? (Timestamp)d : null;
		millis = d == null ? 0L : d.getTime();
	}

	/**
	 * Returns the point-in-time locator value, or null when millis is zero.
	 * <p>
	 * The timestamp instance is created lazily from millis the first time
	 * it is needed after millis was set or the instance was deserialized.
	 */
	public Timestamp getTimestamp()
	{
		if (timestamp == null && millis != 0L) {
			timestamp = new Timestamp(millis);
			timestamp.setNanos(0); // truncate to whole seconds
		}
		return timestamp;
	}

	public LocaleID[] getLocaleIds()
	{
		return localeIds;
	}

	public void setLocaleIds(LocaleID[] localeIds)
	{
		this.localeIds = localeIds == null ? LocaleID.EMPTY_ARRAY : localeIds;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("asof=\"").append(getTimestamp());
		sb.append("\" localeIds=[").append(Utils.toString(localeIds));
		sb.append("]");
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		int hc = 17;
		// equals compares locale ids in order, so the hash mixes them in order too.
		hc = 37*hc + (int)(millis ^ (millis >>> 32));
		for (int i = 0; i < localeIds.length; ++i) {
			hc = 37*hc + localeIds[i].intValue();
		}
		return hc;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o instanceof Locator) {
			Locator that = (Locator)o;
			if (this.millis != that.millis) return false;
			return ArrayUtil.compare(this.localeIds, that.localeIds) == 0;
		}
		return false;
	}

}
