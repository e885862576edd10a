package com.ralnoro.util.transforms;

import com.ralnoro.text.SASFormat;
import com.ralnoro.util.DateTimeMonitor;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;

/**
 * The base class for format based transforms. A format based transform's job is to transform
 * objects into strings or one representation into another. The format is stored in the transform
 * itself and is a subclass of java.text.Format or possibly a SAS Format.
 */

public abstract class BaseFormatTransform implements TransformInterface
{
	/**
	 * Only one of decimal, date or SAS format is active at a time. Each setter clears the other
	 * two before installing its own.
	 */
	protected Format format;
	protected String SASpattern;

	/**
	 * No-arg constructor with default format.
	 */
	public BaseFormatTransform()
	{
		this(null);
	}

	/**
	 * Constructor creating a new BaseFormatTransform with a provided Format object.
	 * @param format The format to be used with this transform, or null.
	 */
	public BaseFormatTransform(Format format)
	{
		setFormat(format);
	}

	/**
	 * Set the Format object for this transform.
	 * @param newFormat the new format to use.
	 */
	public void setFormat(Format newFormat)
	{
		format = newFormat;		
	}

	/**
	 * Get the Format object for this transform.
	 * @return The Format object used with this transform.
	 */
	public Format getFormat()
	{
		return format;
	}

	/* 
	 * {@inheritDoc}
	 */
	public abstract Object transform(Object value) throws TransformException;

	/**
	 * Set the DecimalFormat.
	 * <p>setDecimalFormat(null) does nothing.
	 * @param pattern the pattern to use for instantiating a new DecimalFormat,
	 * which will become the current Format.  This also sets SASFormat
	 * and DateFormat to null.
	 */
	public void setDecimalFormat(String pattern)
	{
		if (pattern != null)
		{
			// Clearing with null is a no-op in each setter, so these mutual calls cannot recurse.
			setSASFormat(null);
			setDateFormat(null);
			setFormat(new DecimalFormat(pattern));
		}
	}

	/**
	 * Get the DecimalFormat.
	 * @return the pattern of the current format, if it is a DecimalFormat.
	 * Returns null if the format is not a DecimalFormat.
	 */
	public String getDecimalFormat()
	{
		if (format instanceof DecimalFormat)
			return ((DecimalFormat)format).toPattern();
		return null;
	}

	/**
	 * Set the DateFormat.
	 * <p>setDateFormat(null) does nothing.
	 * @param pattern the pattern to use for instantiating a new SimpleDateFormat,
	 * which will become the current Format.  This also sets SASFormat
	 * and DecimalFormat to null.
	 */
	public void setDateFormat(String pattern)
	{
		if (pattern != null)
		{
			setSASFormat(null);
			setDecimalFormat(null);
			SimpleDateFormat fmt = new SimpleDateFormat(pattern);
			// Dates are formatted in the shared default time zone, not the JVM default.
			fmt.setTimeZone(DateTimeMonitor.defaultTimeZone);
			setFormat(fmt);
		}
	}

	/**
	 * Get the DateFormat.
	 * @return the pattern of the current format, if it is a SimpleDateFormat.
	 * Returns null if the format is not a SimpleDateFormat.
	 */
	public String getDateFormat()
	{
		if (format instanceof SimpleDateFormat)
			return ((SimpleDateFormat)format).toPattern();
		return null;
	}

	/**
	 * Set the SAS Format.
	 * <p>setSASFormat(null) clears the stored SAS pattern.
	 * @param pattern the pattern to use for instantiating a new SASFormat,
	 * which will become the current Format.  This also sets DateFormat
	 * and DecimalFormat to null.
	 */
	public void setSASFormat(String pattern)
	{
		if (pattern == null)
		{
			// A null pattern clears only SASpattern and leaves the current Format in place.
			SASpattern = null;
		}
		else
		{
			// SASpattern is stored first; the null calls after it do not touch it, so getSASFormat
			// reports the pattern.
			SASpattern = pattern;
			setDateFormat(null);
			setDecimalFormat(null);
			setFormat(SASFormat.getInstance(pattern));
		}
	}

	/**
	 * Get the SASFormat.
	 * @return the pattern of the current SASFormat; null if none.
	 */
	public String getSASFormat()
	{
		return SASpattern;
	}
}
