package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.text.SASDateTimeFormat;
import com.ralnoro.text.SASFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * This class contains utility functions used in the SPM core runtime.
 */
public class Utility 
{
	private static Logger logger = Logger.getLogger(Utility.class);

	/* ===== STATIC METHODS ===== */
	
	/**
	 * A common utility method to parse a string containing a number value. This method follows the default 
	 * locale of the application when testing the value.
	 * @param	str		the string containing the number value.
	 * @return	a <code>Number</code> representing the value of <code>str</code>.
	 * @exception ParseException thrown when <code>str</code> is not a valid representation of a number.
	 */
	private static Number parse(String str)	throws ParseException
	{
		Number n = null;
		
    	try
    	{
    		// Try the plain number format first, then fall back to the currency format
    		n = NumberFormat.getInstance().parse(str);
    	}
    	catch (ParseException e)
    	{
    		n = NumberFormat.getCurrencyInstance().parse(str);
    	}
		
		return n;
	}
    
    /**
     * parses a string into a float value.
     * The string is parsed with the number format of the default locale, falling back to
     * the currency format of the default locale.
     * 
     * @param string    String to check for float value.
     * @param number    Double[] which contains value of string -- only if string is parsed as an
     *                  float value and if number[] is not null.
     * @param precision Int[] which contains number of digits after decimal place.
     * @return true if string can be parsed as an float.
     */
    public static boolean parseFloat(String string, double[] number, int[] precision)
    {
    	try
    	{
    		Number n = parse(string);
    		
    		if (number != null)
    		{
    			number[0] = n.doubleValue();
    		}
    		
    		if (precision != null)
    		{
    			// The default NumberFormat yields Long or Double, not BigDecimal, so the else
    			// branch is the usual path.
    			if (n instanceof BigDecimal)
    			{
    				precision[0] = ((BigDecimal) n).scale();
    			}
    			else
    			{
    				// Going through toString keeps the shortest decimal form, so 1.25 has scale 2.
    				// A Long gives scale 0. A Double printed in exponent form, such as 1.0E10,
    				// yields a negative scale.
    				BigDecimal d = new BigDecimal(n.toString());
    				precision[0] = d.scale();
    			}
    		}
    	}
    	catch (ParseException e)
    	{
    		return false;
    	}

    	return true;
    }

    /**
     * parses a string into an integer value.
     * The string is parsed with the number format of the default locale, falling back to
     * the currency format of the default locale.
     * 
     * @param string    String to check for integer value.
     * @param number    Int[] which contains value of string -- only if string is parsed as an
     *                  integer value and if number[] is not null.
     * @return true if string can be parsed as a number.
     */
    public static boolean parseInteger(String string, int[] number)
    {
    	try
    	{
    		Number n = parse(string);
    		
    		if (number != null)
    		{
    			// intValue truncates toward zero and wraps on overflow, so "3.9" yields 3 and the
    			// method still returns true. Use isInteger to reject fractions.
    			number[0] = n.intValue();
    		}
    	}
    	catch (ParseException e)
    	{
    		return false;
    	}

    	return true;
    }

    /**
     * calculates the number of digits after the decimal point of a given string.
     * @param str	the String to parse.
     * @return the precision of the string.
     * 
     */
    public static int calculatePrecision(String str)
    {
    	// Single-element arrays act as out-parameters for parseFloat.
    	int[] precision = new int[1];
    	double[] number = new double[1];
    	
    	// The parseFloat() method returns whether it could parse the String
    	if (Utility.parseFloat(str, number, precision))
    	{
            // This is 0 for integers and for unparseable input alike, so callers cannot tell the
            // two apart.
            return precision[0];
    	}

    	// Return 0 if we could not parse the input
    	return 0;
    }
    
    /**
     * returns whether a string is strictly a float value. This method does not depend on the
     * default locale.
     * @param str	The string to check.
     * @return true if the string is a number, false otherwise.
     */
    public static boolean isPureFloat(String str)
    {
    	try
    	{
    		// This uses Java literal syntax regardless of locale. It accepts "1e3", "NaN",
    		// "Infinity" and a trailing "d" or "f", and rejects "1,000".
    		Double.parseDouble(str);
    		return true;
    	}
    	catch (NumberFormatException e)
    	{
    		return false;
    	}
    }
    
    /**
     * returns whether a string is a float value.
     * @param str	The string to check.
     * @return true if the string is a float, false otherwise.
     */
    public static boolean isFloat(String str)
    {
    	try
    	{
    		// A float value parses differently with the integer format and the general
    		// number format, so compare the two results.
        	
    		// Use default locale
    		if (NumberFormat.getIntegerInstance().parse(str).doubleValue() != 
    			NumberFormat.getInstance().parse(str).doubleValue())    		
    		{
    			return true;  		
    		}
    		else
    		{
    			return false;
    		}        	
    	}
    	catch (ParseException pe)
    	{
    		return false;
    	}
    }

    /**
     * returns whether a string is an integer value.
     * @param str	The string to check.
     * @return true if the string is an integer, false otherwise.
     */
    public static boolean isInteger(String str)
    {
    	try
    	{
    		// Use default locale
    		if (NumberFormat.getIntegerInstance().parse(str).doubleValue() != 
    			NumberFormat.getInstance().parse(str).doubleValue())
    		{
    			return false;  		
    		}
    		else
    		{
    			return true;
    		}    		    		
    	}
    	catch (ParseException pe)
    	{
    		return false;
    	}
    }

    /**
     * Generate a new GUID.
     * @return GUID.
     */
    public static final String newGuid()
    {
    	return GUID.newGUID();
    }
    
    /**
     * Check a string.
     * @param theString The string to check.
     * @param nullAllowed True if null is allowed.
     * @param emptyAllowed True if empty is allowed.
     * @return True if the string is valid.
     */
    public static final boolean stringIsValid(String theString, boolean nullAllowed, boolean emptyAllowed) 
    {
    	boolean result = true;
    	
    	if (!nullAllowed && null == theString)
    	{
    		result = false;
    	}
    	// Whitespace-only strings count as empty. A null string passes here and is governed only
    	// by nullAllowed.
    	if (!emptyAllowed && null != theString && theString.trim().equals("")) 
    	{
    		result = false;
    	}
    	return result;
    }
    
    /**
     * Validate a locale.
     * @param locale Locale.
     */
    public static final void validateLocale(Locale locale)
    {
    	if (null == locale)
    	{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				Locale.getDefault(), "invalidLocale.ex.txt"));
    	}	
    }
    
    /**
     * Validate an e-mail address.
     * @param address E-mail address.
     */
    public static final void validateEmailAddress(String address)
    {
    	if (!stringIsValid(address, false, false)) 
    	{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				Locale.getDefault(), "invalidEmailAddress.ex.txt"));
    	}	
    }

   /**
     * Validate a user ID.
    * @param userId User ID.
     */
    public static final void validateUserId(String userId) 
    {
    	if (!stringIsValid(userId, false, false)) 
    	{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, Locale.getDefault(), "invalidUserId.ex.txt"));
    	}	
    }

   /**
     * Throw an internal error exception.
     * @param module The module of the detail message.
     * @param locale The locale in which to obtain messages. 
     * @param detailMsgResourceKey The resource key for a detail message.
     */
    public static final void throwInternalError(EnumCoreModule module, Locale locale, String detailMsgResourceKey) 
    {
    	
    	if (null == locale)
    	{
    		locale = Locale.getDefault();
    		// This relies on Locale.getDefault never returning null, and is checked only when
    		// assertions are enabled.
    		assert null != locale : "Null locale.";
    	}
    	
    	// Ensure we have a detail message.
    	if (!stringIsValid(detailMsgResourceKey, false, false)) 
    	{
    		// This also throws, but carries the invalid-key message instead of the formatted
    		// internal error.
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				locale, "invalidResourceKey.txt"));
    	}
    		
    	// Obtain the detail message.
    	String detailMsg = ResourceMgr.getResourceString(module, locale, detailMsgResourceKey);
    	
    	// Obtain the internal error format string.
    	String formatStr = ResourceMgr.getResourceString(EnumCoreModule.CORE, locale, "internalError.fmt.txt");
    	
    	// Set up the format substitution arguments.
    	Object[] formatArgs = new Object[] { detailMsg };
    	
    	// Parse the format string.
        String formattedStr = MessageFormat.format(formatStr, formatArgs);
     
        // Throw the exception.
  		throw new ExceptionCoreBaseUnchecked(formattedStr);
    }
    
    /**
     * Validate a session context.
     * @param sci Session context.
     */
    public static void validateSessionContext(SessionContextInterface sci)
    {
    	if (null == sci)
    	{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				Locale.getDefault(), "invalidSessionContext.ex.txt"));
    	}	
    }
    
    /**
     * Validate a session context.
     * @param sessionKey Session context.
     */
    public static void validateSessionContext(String sessionKey)
    {
    	if (!stringIsValid(sessionKey, false, false))
    	{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				Locale.getDefault(), "invalidSessionContext.txt"));
    	}
    }
    
	/**
     * Validate an ID.
	 * @param Id The ID to validate.
     */
    public static final void validateId(String Id)
    {
		// This checks only the length of 36 and the hyphens at 8, 13, 18 and 23, not that the
		// other characters are hex. The length test runs first, so the charAt calls cannot go out
		// of range.
		if (!stringIsValid(Id, false, false) || 36 != Id.length() || '-' != Id.charAt(8) || '-' != Id.charAt(13)
				|| '-' != Id.charAt(18) || '-' != Id.charAt(23))
		{
    		throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.CORE, 
    				Locale.getDefault(), "invalidId.ex.txt"));
		}
    }
    
    /**
     * Return true if the ID is a valid SPM ID.
     * @return True when valid.
     */
    public static final boolean isGuid(String Id)
    {
		// This must stay identical to validateId so that isGuid and IdIsValid agree.
		if (!stringIsValid(Id, false, false) || 36 != Id.length() || '-' != Id.charAt(8) || '-' != Id.charAt(13)
				|| '-' != Id.charAt(18) || '-' != Id.charAt(23))
		{
			return false;
		}
		return true;
    }
    
    /**
     * Return true if the ID is a valid SPM ID.
     * @return True when valid.
     */
    public static final boolean IdIsValid(String Id)
    {
    	boolean result = true;
		
		try
		{
			Utility.validateId(Id);
		}
		catch (ExceptionCoreBaseUnchecked e)
		{
			result = false;
		}
		
    	return result;
    }
    
    /**
     * Return true if the value is Not-a-Number.
     * @return True when value is Not-a-Number.
     */
    public static final boolean isNaN(double value)
    {
    	return Double.isNaN(value);
    }
    
    /**
     * Obtain a date format object.
     * @return DateFormat A date format object.
     */
    public static DateFormat getDateFormat()
    {
    	// "HH" is the 24-hour clock, so 01:00 and 13:00 format differently. A new instance is
    	// built per call because SimpleDateFormat is not thread-safe.
    	return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Return the string representation of the date.
     * @param theDate The date to convert.
     */
    public static String dateToString(Date theDate)
    {
    	// With assertions disabled, a null reaches format and fails there instead.
    	assert(null != theDate);
    	
    	return getDateFormat().format(theDate);
    }
    
    /**
     * write to log4j debug
     * @param msg The message to write to log
     */
    public static void logDebug(String msg)
    {
    	logger.debug(msg);
    }
    
    /**
     * write to log4j error
     * @param msg The message to write to log
     */
    public static void logException(String msg)
    {
    	logger.error(msg);
    }

    /**
	  * Returns true if the value is blank.
	  * @param value The value to check.
	  * @return True when value is blank.
	  */
	public static boolean isBlank(String value)
    {
    	// Shortcut for null values.
		if (value == null)
    	{
    		return true;
    	}
		
		// Now check for blank spaces.
    	if (value.trim().length() == 0)
    	{
    		return true;
    	}
    	
    	// All clear.
    	return false;
    }

    /**
     * Return true if the two values are equal within delta.
     * @param expected The expected value.
     * @param actual The actual value.
     * @param delta The difference.
     * @return True when equal.
     */
    public static boolean areEqual(double expected, double actual, double delta)
	{
    	// An infinite expected value matches only the identical infinity. Without this branch the
    	// subtraction would give NaN and always fail. NaN fails the negated comparison, so NaN
    	// inputs return false.
    	if (Double.isInfinite(expected))
    	{
    		if (expected != actual)
    		{
    			return false;
    		}
    	}
    	else if (!(Math.abs(expected - actual) <= delta))
    	{
    		return false;
    	}
    	return true;
	}

	/**
	 * Replace XML special characters in a string with their entity references.
	 *
	 * @param s String to test
	 * @return String with replaced chars
	 */
	public static String translateXMLChars(String s)
	{
	    if (s == null)
	    {
	   		return s;
	    }

	    // Apostrophes are left unescaped, so the output suits element text and double-quoted
	    // attributes only.
	    StringBuffer to = new StringBuffer();
	    int length = s.length();

	    for(int i = 0; i < length; i++)
	    {
			if( s.charAt(i) == '<')
			{
			    to.append("&lt;");
			}
			else if(s.charAt(i) == '>')
			{
			    to.append("&gt;");
			}
			else if(s.charAt(i) == '"')
			{
			    to.append("&quot;");
			}
			else if(s.charAt(i) == '&')
			{
			    to.append("&amp;");
			}
			else
			{
			    to.append(s.charAt(i));
			}
	    }

	    return to.toString();
	}

	/**
	 * Given a java.io.File reference, returns a byte[]
	 * of the binary file content
     * @param file                       the File that we want to convert
     * @return                           byte[] that represents the file
     * @exception IOException            if reading from the InputStream fails
     * @exception FileNotFoundException  if we don't have access to the file, or it doesn't exist
	 */
	public static byte[] readFile(File file) throws IOException, FileNotFoundException
	{
		InputStream inStream = new FileInputStream(file);
		// The stream is closed by the overload, including on failure, so no separate close is
		// needed here.
		return readFile(inStream);
	}

	/**
	 * Given a java.io.InputStream, returns a byte[]
	 * of the binary file content
     * @param inStream         	         the stream that we want to convert
     * @return                           byte[] that represents the stream
     * @exception IOException            if reading from the InputStream fails
     * @exception FileNotFoundException  if we don't have access to the file, or it doesn't exist
	 */
	public static byte[] readFile(InputStream inStream) throws IOException, FileNotFoundException
	{
		byte[] buffer = new byte[1024];
		int totalBytes = 0;
		ByteArrayOutputStream byteArrayOutputStream = null;

		// Stream the bytes from the file into a ByteArrayOutputStream
		byteArrayOutputStream = new ByteArrayOutputStream();
		try
		{
			int bytesRead = 0;
			// read may return fewer bytes than requested, so only bytesRead bytes are copied each
			// pass. The loop ends only at end of stream.
			while( (bytesRead = inStream.read (buffer, 0, buffer.length)) != -1)
			{
				byteArrayOutputStream.write(buffer, 0, bytesRead);
				totalBytes += bytesRead;
			}

		}
		catch (FileNotFoundException fnf)
		{
			// This exception is thrown when we don't have access to the file, or it doesn't exist.
			throw new FileNotFoundException(fnf.getMessage());
		}
		catch (IOException ioe)
		{
			// This exception is thrown when reading the file fails for some reason.
			throw new IOException(ioe.getMessage());
		}
		finally
		{
			try
			{
				if (byteArrayOutputStream != null)
				{
					// Closing a ByteArrayOutputStream has no effect, so toByteArray below still
					// returns the collected data.
					byteArrayOutputStream.close();
				}
				if (inStream != null)
				{
					inStream.close();
				}
			}
			catch (Exception e) {}

		}
		// For an empty stream this returns a zero-length array, never null.
		return byteArrayOutputStream.toByteArray();
	}


    /**
     * Obtain the URL for a software component. Always returns an empty string.
     * @param softwareComponent Name of the software component.
     * @return String The URL.
     */
    public static String createURL(String softwareComponent)
    {
    	return "";
    }

    /**
     * converts value to String representation based on formatString choice.
     * @param value - the dataValue that we will attempt to format
     * @param formatString - formatString that is stored in SPMDataValue.format
     * @param width - width when formatting the number
     * @param precision - precision when formatting the number
     * @param useBogusValue - forces a hard coded display value to be used
     * @param locale - locale used by the SAS formats
     * @return - String representation of value
     */
    public static String getFormattedNumberValue(double value, String formatString, int width, int precision, boolean useBogusValue, Locale locale) throws Exception
    {
    	String numberResult = null;
    	// get the format string which is delimited by underscores
    	// e.g. formatString= _NUM_SET_on_on  for 1000 separator set to 'on' and separator switch set to 'on'
    	if (formatString.startsWith("_NUM_"))
    	{
        	if (useBogusValue)
        	{
        		// Use a fixed sample value
        		value = 1234.10d;
        	}

        	// Splitting "_NUM_SET_on_on" gives ["", "NUM", "SET", "on", "on"], because of the
        	// leading underscore, so the kind is at index 2, the 1000-separator flag at 3 and the
        	// switch flag at 4. Both flags are optional and are guarded by length checks, but
        	// index 2 is not, so "_NUM_" alone throws ArrayIndexOutOfBoundsException.
        	String[] splitArray = formatString.split("_");
        	if(splitArray[2].compareTo("SET") == 0)
        	{
        		boolean use1000Sep = false;
        		if((splitArray.length > 3) && (splitArray[3].compareTo("on") == 0))
        		{
        			use1000Sep = true;
        		}
                
        		boolean switchSep = false;
        		if((splitArray.length > 4) && (splitArray[4].compareTo("on") == 0))
        		{
        			switchSep = true;
        		}    
        		
        		// take the default locale format and, if requested, swap the group separator and decimal separator 
        		NumberFormat nf = NumberFormat.getInstance();

        		// The swap is applied only when the default locale hands back a DecimalFormat,
        		// because the symbols API lives there. Otherwise the switch flag is silently
        		// ignored.
        		if (nf instanceof DecimalFormat && switchSep)
        		{
        			// getDecimalFormatSymbols returns a copy, so the swapped symbols take effect
        			// only after setDecimalFormatSymbols. With a US locale, 1234.1 at precision 2
        			// with grouping becomes "1.234,10".
        			DecimalFormatSymbols currentSymbols = ((DecimalFormat)nf).getDecimalFormatSymbols();
        			char groupSep = currentSymbols.getGroupingSeparator();
        			char decSep = currentSymbols.getDecimalSeparator();
        			
        			currentSymbols.setGroupingSeparator(decSep);
        			currentSymbols.setDecimalSeparator(groupSep);
        			((DecimalFormat)nf).setDecimalFormatSymbols(currentSymbols);            			
        		}                    		
        		
        		nf.setGroupingUsed(use1000Sep);
        		// Setting both the maximum and minimum to precision fixes the digit count. For
        		// example, 1234.1 at precision 2 prints "1234.10", and at precision 0 it rounds to
        		// "1234".
        		nf.setMaximumFractionDigits(precision);
        		nf.setMinimumFractionDigits(precision);
        		numberResult = nf.format(value);   
        		
        	}
        	else if(splitArray[2].compareTo("PRO") == 0)
        	{
        		// Proportions are formatted with exactly the given number of fraction digits.
        		NumberFormat nf = NumberFormat.getInstance();
        		nf.setMaximumFractionDigits(precision);
        		nf.setMinimumFractionDigits(precision);
        		numberResult = nf.format(value); 
        	}
        	else
        	{
        		// Any kind other than SET or PRO must carry a SAS format name at index 3, for
        		// example "_NUM_X_COMMA" gives "COMMA". Without it this index is out of bounds.
        		String sasFormat = splitArray[3];
            		
        		SASFormat formatInstance = SASFormat.getInstance(sasFormat, width, precision);
        		numberResult = formatInstance.format(new java.lang.Double(value));
        	}
    	}            // if _NUM_   
    	
    	else if (formatString.startsWith("_PER_"))
    	{
        	// format string should be _PER_FMTNAME_
        	String[] splitArray = formatString.split("_");
        	
        	// "_PER_FMTNAME_" splits to ["", "PER", "FMTNAME"], because split drops trailing empty
        	// strings. The format name is therefore always at index 2.
        	String sasFormat = splitArray[2];
        		
        	// Set the locale in the format
        	SASFormat formatInstance = SASFormat.getInstance(sasFormat, width, precision, locale);
        	
        	// Substitute 1.00 for the displayed value
        	if (useBogusValue)
        	{
        		value = 1.00;
        	}
        	numberResult = formatInstance.format(new java.lang.Double(value));        		
        }
    	else if (formatString.startsWith("_DATE_"))
    	{
			// format string should be _DATE_FMTNAME_
			String[] splitArray = formatString.split("_");
			
			// The name is at index 2 for the same reason as the _PER_ branch. Unlike the other
			// branches, this format is built without width or precision.
			String sasFormat = splitArray[2];
			
			SASFormat formatInstance = SASFormat.getInstance(sasFormat, locale);
			if (useBogusValue)
			{
				// substitute todays date for example
				value = SASDateTimeFormat.javaDateToSASDate(new Date().getTime());		
			
			}
			numberResult = formatInstance.format(new java.lang.Double(value));
    	}	 // _DATE_
    	else
    	{
    		// Format the actual value with the BEST format.
    		if (useBogusValue)
        	{
    			value = 1234.10d;
        	}
    		// Unrecognised prefixes, including the currency prefix, fall back to BEST with width
    		// 12 and 2 decimals, formatted in the default locale rather than the locale argument.
    		SASFormat formatInstance = SASFormat.getInstance("BEST", 12, 2);
    		numberResult = formatInstance.format(new java.lang.Double(value));                    		
    	}

        return numberResult;
    }
    
    /**
     * converts value to a currency String representation based on formatString choice.
     * @param value - the dataValue that we will attempt to format
     * @param formatString - formatString that is stored in SPMDataValue.format
     * @param cnf - currency number format
     * @param cd - currency display
     * @param useBogusValue - forces a hard coded display value to be used
     * @param locale - locale used for formatting
     * @param precision - precision when formatting the number
     * @return - String representation of value, or null if formatString is not a currency format
     */
    public static String getFormattedCurrencyValue(double value,String formatString,CurrencyNumberFormat cnf, CurrencyDisplay cd,	boolean useBogusValue, Locale locale,int precision) throws Exception
    {
    	String numberResult = null;
    	
		// get the format string which is delimited by underscores
		// e.g., formatString= _CURR_USD_on_on_XXX.YY
		if( formatString.startsWith("_CURR_"))
		{
			// extract the currency symbol
        	String[] splitArray = formatString.split("_");
        	// For "_CURR_USD_on_on_XXX.YY" this is "USD". The remaining fields are not read here;
        	// cnf and cd carry the display choices.
        	String isoCurrency = splitArray[2];
        		
			// substitute 1234.10 as a fixed sample value
			if( useBogusValue )
			{
				value = 1234.10d;
			}
			
			numberResult = PreferredFormat.getCurrencyValue(cnf,cd,value,isoCurrency,locale,precision);
		}
    	
    	return numberResult;
    }

	
}
