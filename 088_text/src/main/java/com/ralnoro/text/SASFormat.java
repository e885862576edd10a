package com.ralnoro.text;

import com.ralnoro.MissingValues;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class acts as an interface to the DateValue, DateTimeValue, TimeValue, NumericValue and CharacterValue classes.
 * Several new methods have been added to the standard Format class.
 * 
 */

public abstract class SASFormat extends Format implements SASFormatInterface {
    /**
     * Locale for this SASFormat object
     */
    protected Locale locale;

    /**
     * Format information for this object
     */
    protected Info formatInfo;

    /**
     * The look up table used to associate SAS format names with format classes.
     */
    protected static Hashtable lookUpTable;

    /**
     * Locales used by the national language formats
     */
    static Locale DANISH = new Locale("da");
    static Locale FINNISH = new Locale("fi");
    static Locale SPANISH = new Locale("es");
    static Locale SWEDISH = new Locale("sv");
    static Locale NORWEGIAN = new Locale("no");
    static Locale DUTCH = new Locale("nl");
    static Locale PORTUGUESE = new Locale("pt");

    /**
     * Afrikaans is mapped to the US locale.
     */
    static Locale AFRIKAANS = Locale.US;
    static Locale CATALAN = new Locale("ca");
    static Locale HUNGARIAN = new Locale("hu");
    static Locale POLISH = new Locale("pl");
    static Locale CZECH = new Locale("cs");
    static Locale SLOVENIAN = new Locale("sl");
    static Locale CROATIAN = new Locale("hr");
    static Locale MACEDONIAN = new Locale("mk");
    static Locale RUSSIAN = new Locale("ru");
    static Locale FRENCH_SWITZERLAND = new Locale("fr", "CH");
    static Locale GERMAN_SWITZERLAND = new Locale("de", "CH");

    /**
     * These codes are compared against the language of the JVM default locale, not against this
     * format's locale.
     */
    private final static String[] EURfmtLocales = {"en", "fr", "it", "de", "da", "fi",
		"es", "sv", "no", "nl", "pl", "ca", "hu", "po", "cs", "sl", "hr", "mk", "ru"};

    /**
     * This zone is shared and mutable. Any call to setTimeZone changes it for every format and
     * conversion.
     */
    static java.util.TimeZone timezone = java.util.TimeZone.getDefault();

    private boolean insertBlanks = true;

    /**
     * Constructs a new SASFormat object.
     */
    protected SASFormat() {
    }
    static {

     
      // Every format name is registered here. Later puts replace earlier ones, so a name defined
      // in more than one group maps to the character entry, then the date entry, then the numeric
      // entry.
      Object[] numerician = SASNumericFormat.getSupportedFormats();
	  Object[] dateOfTime = SASDateTimeFormat.getSupportedFormats();
	  Object[] character  = SASCharacterFormat.getSupportedFormats();

	  lookUpTable = new Hashtable(55);

      int index = 0;
      for (int i = 0; i < numerician.length; i++) {
	   	FormatDescription[] d = ((SASFormatEntry) numerician[i]).getFormatDescription();
	   	for (int j = 0; j < d.length; j++)
	      lookUpTable.put(d[j].getBaseFormatName(), numerician[i]);
	  	}
      for (int i = 0; i < dateOfTime.length; i++) {
	   	FormatDescription[] d = ((SASFormatEntry) dateOfTime[i]).getFormatDescription();
	   	for (int j = 0; j < d.length; j++)
	      lookUpTable.put(d[j].getBaseFormatName(), dateOfTime[i]);
	  	}                                                   
      for (int i = 0; i < character.length; i++) {
	   	FormatDescription[] d = ((SASFormatEntry) character[i]).getFormatDescription();
	   	for (int j = 0; j < d.length; j++)
	      lookUpTable.put(d[j].getBaseFormatName(), character[i]);
	  	} 

    }

    /**
     * Format an object to produce a string. When the object is either a MissingValues or a NaN Double, a String of one
     * missing value is appended to the given StringBuffer. The FieldPosition object is ignored.
     * 
     * @param obj The object to format
     * @param sb Where the text is appended.
     * @param fp On Input: an alignment field. Ignored.
     * @return The formatted StringBuffer for MissingValues or null for non-MissingValues object.
     * 
     * @exception NullPointerException if sb is null.
     */
    public StringBuffer format(Object obj, StringBuffer sb, FieldPosition fp) {
		// Missing values and NaN doubles are written here. A NaN prints as ".", and anything else
		// prints its toString.
		if ((obj instanceof MissingValues)
			||
			((obj instanceof Double) && (((Double)obj).isNaN()))) { // missing values or NaN

		    Object buffer = null;
	    	if (obj instanceof Double && ((Double)obj).isNaN()) {
	    		buffer = new StringBuffer(".");
	    	} else {
	    		buffer = new StringBuffer(obj.toString());
	    	}

		    // Text longer than the width is cut to the width. Otherwise character formats pad on
		    // the right and the rest pad on the left.
		    if (formatInfo.width - ((StringBuffer) buffer).length() < 0) {
		    	((StringBuffer) buffer).setLength(formatInfo.width);
		    } else {
		    	// Check if format is type character ($)
		    	if (formatInfo.getBaseFormat().charAt(0) == '$')
		    		insertTrailingWhitespaces((StringBuffer) buffer, (formatInfo.width - ((StringBuffer) buffer).length()));
		    	else
		    		insertLeadingBlanks((StringBuffer) buffer);
		    }
		    sb.append(buffer);
		    return sb;
		}

		// Null tells subclasses that nothing was written and the value still needs formatting.
		return null;
	}

    /**
     * Parses text from a string to produce an object.
     * 
     * @param str The String to parse.
     * @param pos On Output: Upon return, the first unparsed portion of the string or an error position.
     * 
     * @return An object parsed from the String. On error, a null value is returned.
     */

    abstract public Object parseObject(String str, ParsePosition pos);

    protected abstract void init();

    /**
     * Get a SASFormat instance corresponding to the specified category name and default output width, using the default
     * Locale.
     * 
     * @param formatname the specified category name
     * @param width the specified default output width
     * 
     * @return SASFormat instance
     */
    public static SASFormat getInstance(String formatname, int width) {
		return getInstance(formatname, width, 0, Locale.getDefault());
    }

    /**
     * Get a SASFormat instance corresponding to the specified category name, default output width and decimal width,
     * using the default Locale.
     * 
     * @param formatname the specified category name
     * @param width the specified default output width
     * @param decimalWidth the specified default decimal width
     * 
     * @return SASFormat instance
     */
    public static SASFormat getInstance(String formatname, int width, int decimalWidth) {
		return getInstance(formatname, width, decimalWidth, Locale.getDefault());
    }

    /**
     * Get a SASFormat instance corresponding to the specified category name, default output width and locale.
     * 
     * @param formatname the specified category name
     * @param width the specified default output width
     * @param locale Locale
     * 
     * @return SASFormat instance
     */
    public static SASFormat getInstance(String formatname, int width, Locale locale) {
		return getInstance(formatname, width, 0, locale);
    }

    /**
     * Get a SASFormat instance according to the given SASFormatinfo object.
     * 
     * @param info SASFormatinfo object (width, decWidth, formatname, etc.)
     * 
     * @return SASFormat instance.
     */
    public static SASFormat getInstance(SASFormatInterface info) {
		return getInstance(info.getBaseFormatName(), info.getWidth(), info.getDecimalWidth(), info.getLocale());
    }

    /**
     * Get a SASFormat instance corresponding to the specified category name, default output width, decimal width, and
     * locale.
     * 
     * @param formatname the specified category name
     * @param width the specified default output width
     * @param decimalWidth the specified decimal width
     * @param locale the specified Locale
     * 
     * @return SASFormat instance
     */
    public static SASFormat getInstance(String formatname, int width, int decimalWidth, Locale locale) {
		// The lookup is case-sensitive. The single-string overloads uppercase the name before it
		// reaches here.
		TableEntry e = (TableEntry) lookUpTable.get(formatname);

		if (e != null) {
		    try {
				// Any failure while creating or initialising the instance returns null instead of
				// throwing.
				SASFormat format = (SASFormat) Class.forName(e.getClassName()).newInstance();
				format.locale = locale; // Set the locale before the info/initialization.
		
				if (e instanceof SASFormatEntry) {
				    format.formatInfo = new SASFormatInfo((SASFormatEntry) e, formatname, width, decimalWidth);
				} else {
					format.formatInfo = new Info(e, formatname, width);
				}
				format.init();
		
				return format;
		    } catch (InvalidFormatException ifex) {
		    	// Invalid Format => null
		    	return null;
		    } catch (Exception x) {
		    	return null;
		    }
		}

		return null;
    }

    /**
     * Get a SASFormat instance corresponding to the specified category name using the default Locale.
     * 
     * @param formatname
     * 
     * @return SASFormat instance
     */
    public static SASFormat getInstance(String formatname) {
		return getInstance(formatname, Locale.getDefault());
    }

    /**
     * Get a SASFormat instance corresponding to the specified category name and Locale Use the input (= format)
     * parameters to extract the formatname, width and decimal specifications using the parseFormat function.
     * 
     * @param f The SAS format/informat category name
     * @param locale the specified Locale
     * 
     * @return SASFormat instance
     *  
     */
    public static SASFormat getInstance(String f, Locale locale) {
		// Examples: "DATE9." gives DATE, width 9 and decimal 0. "8.2" gives F, 8 and 2. "DATE"
		// gives width -1.
		String[] pf = parseFormat(f.trim().toUpperCase());
		String formatname = pf[0] == null ? String.valueOf(' ') : pf[0];
		int width = pf[1] == null ? -1 : Integer.parseInt(pf[1], 10);
		// A decimal part that is not a number throws NumberFormatException, which is not caught
		// here.
		int decWidth = pf[2] == null ? 0 : Integer.parseInt(pf[2], 10);

		// Check decWidth value; valid values are: 0 =< decWidth < width.
		if (decWidth != 0 && width != -1 && decWidth >= width) {
		    System.out.println("The decimal specification of " + decWidth + " must be less than the width specification of " + width
			    + ".");
		    decWidth = width - 1;
		    System.out.println("Changing decimal specification to " + decWidth + ".");
		}

		return getInstance(formatname, width, decWidth, locale);
	 }

    /**
     * Parse a SAS format string according to the pattern
     * Format := [RootForm][Width][.][SigDgts]
     * 
     * @param f The SAS format to parse
     * 
     * @return String [] patterns; 1 : RootForm = category
     * 2 : Width = width of the field
     * 3 : SigDgts = number of significant digits for a number
     * In case of a missing part, the corresponding index in the array will be null.
     */
    public static String[] parseFormat(String f) {
		String[] parts = new String[3];
		int iterator = 0;
		int pIterator = 0;

			if (f == null || f.length() <= 0) {
			throw new RuntimeException("Invalid format "+f);
		}

		int dotIndex = f.indexOf('.');
		String category = null;

			if (dotIndex != -1) {
		    category = f.substring(0, dotIndex);
		} else {
		    category = f;
		}
		StringBuffer helpBuffer = new StringBuffer(3);

			// Reads the trailing digit run of the name as the width, so "DATE9" splits into DATE
			// and 9.
			for (iterator = category.length() - 1; iterator >= 0 && Character.isDigit(category.charAt(iterator)); iterator--) {
		    helpBuffer.insert(0, Character.digit(category.charAt(iterator), 10));
		}

			if (iterator != -1) {
		    pIterator = category.length() - helpBuffer.length();

				if (pIterator <= 0) {
		    	parts[0] = null;
			} else {
		    parts[0] = category.substring(0, pIterator);
			}
		} else {
		    // A name made only of digits is read as the F format with that width.
		    parts[0] = "F";
		}

			if (helpBuffer.length() == 0) {
		    parts[1] = null;
		} else {
		    parts[1] = helpBuffer.toString();
		}

			// A dot at the end, as in "DATE9.", leaves the decimal part null.
			if (dotIndex != -1 && dotIndex + 1 < f.length()) {
		    parts[2] = f.substring(dotIndex + 1);
			} else {
		    parts[2] = null;
		}
		return parts;
    }

    /**
     * Pads the given buffer with blanks to the left given the information stored in the format
     * 
     * @param buffer the StringBuffer to be padded.
     */
    protected void insertLeadingBlanks(StringBuffer buffer) {
		insertLeadingBlanks(buffer, 0);
    }

    /**
     * Pads the given buffer with blanks to the left given the information stored in the format
     * 
     * @param buffer the StringBuffer to be padded.
     * @param pos the offset to start padding in the StringBuffer.
     */
    protected void insertLeadingBlanks(StringBuffer buffer, int pos) {
		if (insertBlanks) {
		    int w = formatInfo.getWidth(); // width of the StringBuffer after pad.
		    int leadingBlanks = w - buffer.length(); // amount to add to buffer.
	
		    // Example: width 8 and text "12" insert 6 blanks at pos. Text already at or over the
		    // width is left unchanged.
		    if (leadingBlanks > 0) { // only pad when leadingBlanks is larger than zero, ignore otherwise
				buffer.ensureCapacity(w);
	
				for (int i = 0; i < leadingBlanks; i++) {
						buffer.insert(pos, ' ');
			    }
		    }
		}
    }

    /**
     * Pads the given buffer with blanks to the right
     * 
     * @param out the StringBuffer to be padded.
     * @param lengthOfPadding Amount of blanks to be added to buffer.
     */

    protected StringBuffer insertTrailingWhitespaces(StringBuffer out, int lengthOfPadding) {
		if (insertBlanks) {
		    int i;
		    for (i = 0; i < lengthOfPadding; i++) {
		    	out.append(' ');
		    }
		    return out;
		} else {
			return out;
		}
    }

    /**
     * This function takes a number as input as a double and a integer i which is the number of places to the right of
     * the decimal to round it. For example, with this function, one can do the following: round(324.45781, 2) = 324.46
     * 
     * If the value is infinite or NaN, it will be returned unchanged
     * 
     * @param value a number
     * @param i number of places after the decimal point
     * 
     * @return the value rounded to i places after the decimal point
     */

    protected double round(double value, int i) {
		int delta = 0;
		double num = value;
		double decPlaces;
		double temp;
	
	    // Special Case: Infinity or NaN. We just return the value...
	    if (Double.isInfinite(value) || Double.isNaN(value)) {
	    	return value;
	    }
	    
		// Counts decimal digits by shifting the value left until it has no fraction.
		while (num % 1 != 0) {
		    delta++;
		    num = num * 10;
		}
	
		// A value that already has i or fewer decimals is returned unchanged.
		if (delta <= i) {
		    return value;
		}
	
		// Example: round(324.45781, 2) gives delta 5 and num 32445781. It is scaled by 10^-3 and
		// rounds to 32446, and times 0.01 gives 324.46.
		decPlaces = Math.pow(10, (i - delta));
		temp = Math.round(num * decPlaces);
	
		return temp * Math.pow(10, -i);
    }

    /**
     * Returns the full format name (e. g. F8.2 returns "F8.2")
     * 
     * @return A String with the format name.
     */
    public String getName() {
		// Example: base F, width 8 and d 2 give "F8.2". The ".d" part is added only when decimals
		// are supported and d is above 0.
		StringBuffer name = new StringBuffer(formatInfo.getBaseFormat());
		name.append(formatInfo.getWidth());
	
		if (formatInfo instanceof SASFormatInfo) {
		    SASFormatInfo info = (SASFormatInfo) formatInfo;
	
			if (info.isDecimalWidthSupported()) {
		    	int dValue = info.getDValue();
	
				if (dValue > 0) {
					name.append('.');
					name.append(dValue);
				}
			}
		}
	
		return name.toString();
    }

    /**
     * Returns the width part of the format string (W.D)
     * 
     * @return width of the current format
     */
    public int getWidth() {
		return formatInfo.getWidth();
    }

    /**
     * Returns the base name part of the format string (e. g. F8.2 returns "F")
     * 
     * @return The format's base name.
     */
    public String getBaseFormatName() {
		return formatInfo.getBaseFormat();
    }

    /**
     * Returns the decimal width part of the format string (W.D)
     * 
     * @return A value of -1 if no decimal width is supported by the format; otherwise the decWidth value.
     *  
     */
    public int getDecimalWidth() {
		// -1 means the format does not support decimal widths, as opposed to a decimal width of 0.
		int val = -1;
	
		if (formatInfo instanceof SASFormatInfo) {
		    SASFormatInfo info = (SASFormatInfo) formatInfo;
	
			if (((SASFormatEntry) info.getEntry()).isDecimalWidthSupported())
			    val = info.getDValue();
		}
		return val;
    }

    /**
     * Decides whether a format is a character format. The SAS documentation says that character formats start with $.
     * 
     * @return boolean
     */
    public boolean isCharacterFormat() {
		return formatInfo.getBaseFormat().charAt(0) == '$';
    }

    protected boolean isEURformatLocale() {
		// List of supported languages for EUR date formats.
		Locale currentLoc = Locale.getDefault();
		String currentLang = currentLoc.getLanguage();
	
		for (int i = 0; i < EURfmtLocales.length; i++) {
			if (EURfmtLocales[i].equals(currentLang)) {
		    	return true;
			}
		}
		return false;
    }

    /**
     * Sets the Locale for the SASFormat object.
     * 
     * @param l the Locale to be set.
     * 
     * @see java.util.Locale
     */
    public void setLocale(Locale l) {
		locale = l;
		// init runs again, so date formats rebuild their formatter and also reset the shared time
		// zone.
		init();
    }

    /**
     * Returns the Locale for the SASFormat object.
     * 
     * @return Locale
     * 
     * @see java.util.Locale
     */
    public Locale getLocale() {
		return locale;
    }

    /**
     * Turns off both padding helpers. Missing values are still cut to the width.
     */
    public void setInsertBlanks(boolean insertBlanks) {
	this.insertBlanks = insertBlanks; 
    }
    
    /**
     * Does nothing; the base format name is fixed when the instance is created.
     * 
     * @param name A String containing the format's name.
     */
    public void setBaseFormatName(String name) {
    }

    /**
     * Does nothing; the width is fixed when the instance is created.
     * 
     * @param width Format width.
     */
    public void setWidth(int width) {
    }

    /**
     * Does nothing; the decimal width is fixed when the instance is created.
     * 
     * @param decWidth Decimal width.
     */
    public void setDecimalWidth(int decWidth) {
    }
}
