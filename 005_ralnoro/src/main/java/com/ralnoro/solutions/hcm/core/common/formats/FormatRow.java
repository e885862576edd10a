/*
 * One format rule: an inclusive start-to-end range mapped to a display value, compared either as
 * numbers or as strings depending on the type. format returns the display value when a raw value
 * falls in the range and null otherwise, so a caller can try rows in turn until one answers.
 * isLookup marks rows whose range is a single point.
 */
package com.ralnoro.solutions.hcm.core.common.formats;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class FormatRow {
	public static final int CHAR = 0;
	public static final int NUMERIC = 1;
	
    private String _formatName;
    private int _type;
	/**
	 * Holds a Double for NUMERIC rows and a String for CHAR rows, and format casts it to match.
	 */
	private Object _start;
	private Object _end;
	private String _value;
	private static final LoggerInterface logger = 
		HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.common.formats.FormatRow") ;
	
	public FormatRow(String formatName, int type, Object start, Object end, String value)
	{			
		_formatName = formatName;
		_type = type;
		_start = start;
		_end = end;
		_value    = value;		
	}
	
	public Object getStart()
	{
		return _start;
	}
	
	public Object getEnd()
	{
		return _end;
	}
	
	public String getValue()
	{
		return _value;
	}
	
	public int getType()
	{
		return _type;
	}
	
	/**
	 * @return formatted value, if passed rawValue matches the range.  Otherwise null.
	 */
	public String format( Object rawValue)
	{
		boolean debugOn = logger.isDebugEnabled();
		
		if( debugOn )
			logger.debug( "FormatRow.format called for " + _formatName + " with rawValue:" + rawValue );
		if( _type == NUMERIC)
		{
			if( rawValue == null )
				return null;
			double rawValueDouble = 0D;
			try 
			{
				// The raw value must be a String here. With start 1.0, end 10.0 and rawValue "10",
				// 10.0 lies within the bounds and the row's value is returned.
				rawValueDouble = Double.parseDouble( (String)rawValue );
			}
			catch( NumberFormatException nfe)
			{
				logger.error("Raw value contained non numeric. NumberFormatException caught", nfe);
				// The raw text is non-null, so callers that stop at the first non-null result
				// treat it as a match.
				return (String) rawValue; // do not format if the value can't be converted to a double
			}
			if( (((Double)_start).doubleValue() <= rawValueDouble) &&
				 (((Double)_end).doubleValue() >= rawValueDouble) )
				{
					if( debugOn )
						logger.debug("Format matched");
					return _value;
				}
			if( debugOn )
				logger.debug("Returning null for type numeric");
			return null;
		}
		if (rawValue == null)  rawValue = "";
		// Lexicographic comparison: with start "A", end "M" and raw "Cat", "A" <= "Cat" <= "M"
		// holds and the row matches. A null raw value is compared as the empty string.
		if( (((String)_start).compareTo((String)rawValue) <= 0) &&
			( ((String)_end).compareTo((String)rawValue) >= 0) )
		{
			if( debugOn )
				logger.debug("Format matched");
			return _value;
		}
		if(  ((String) _start).equals("") && ((String) _end).equals("") &&
			 ( (rawValue == null) || ((String)rawValue).equals("")) )
			return _value;
		return null;
	}
	
	public boolean isLookup()
	{
        return( _start.equals(_end) );
	}
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("FormatName:").append(_formatName);
		sb.append("Start:").append(_start);
		sb.append("; End:").append(_end);
		sb.append(";Value: ").append(_value);
		return sb.toString();		
	}
}
