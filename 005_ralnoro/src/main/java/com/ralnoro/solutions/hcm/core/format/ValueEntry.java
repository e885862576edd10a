package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.MissingValues;
import com.ralnoro.util.MissingValueRangeSegment;
import com.ralnoro.util.NumericRangeSegment;
import com.ralnoro.util.RangeSegment;
import com.ralnoro.util.StringRangeSegment;

import java.text.Format;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/**
 * The ValueEntry class is used to represent information defined in a Value statement 
 * in a PROC FORMAT program. Note that if range segments are added to an instance of 
 * this class a call to init() must be made. The init() call is required to allow for 
 * formats to be instantiated.
 * <p>
 * Due to the fact that there may be different types of data that this object can hold 
 * for different ranges it is recommend that the object be used for "character" VALUEs 
 * or "numeric" VALUEs, but not both.
 * 
 * @see com.ralnoro.util.RangeSegment
 * 
 */

class ValueEntry extends TableEntry implements ValueFormatDescription {

  /** Flag for determining if these range segments should be sorted or not */
  private boolean notSort = true;
  

  /** Flag set when the other label names a format */
  protected boolean fmt;

  /** The label to be used for values outside of the ranges or missing values */
  protected String otherLabel;

  /** Format to use on values outside of the ranges or instead of otherLabel */
  protected SASFormat oFormat;

  /** List of range/value entries */
  protected Vector rangeSegments = new Vector();
  protected Vector missingRangeSegments = new Vector();

  /** Flag for a character format */
  private boolean characterFormat;

  /** The width of this value entry */
  protected int width;

  /** 
   * Constructor takes 2 arguments
   * 
   * @param format
   *          A String representing the name of the format being created.
   * @param className
   *          A String representing the name of the class that must be
   *          instantiated to produce this format This must be a fully
   *          qualified class name so that the clas of this can be referenced
   *          from any location.
   */

  protected ValueEntry(String format, String className) {
    super(format, className);

    // For now, determine if this is a character format by looking at the the
    // format name.
    if (format.charAt(0) == '$')
      characterFormat = true;
    else
      characterFormat = false;

    fmt = false;

    otherLabel = null;
    oFormat = null;

    // Set the default, if unspecified properties.

    setMinWidth(1);
    setMaxWidth(200);
    // A -1 means "not set yet"; init replaces the default width with the computed label width.
    setDefaultWidth(-1);
    width = -1;
  }

//Methods defined in ValueFormatDescription interface
  
 /**
  * Set the entry not to be sorted.
  *
  * @param notSorted True/False for sort
  */
  public void setNotSorted(boolean notSorted)
  {
    // The field holds true when no sorting is done, and init sorts only when it is false.
    this.notSort = notSorted;
  }

  public boolean isNotSorted()
  {
    return notSort;
  }
  
  /**
   * Returns the name of this format.
   */
  public String getBaseFormatName()
  {
    return format;
  }  

  /**
   * Provides a String that should be used for the value labels when values do 
   * not fit in the specified ranges. This may be done with /(OTHER="value") 
   * such as:
   * <br>
   * ex: /(other="Values not checked")
   * <br>
   * Within the PROC FORMAT VALUE statement. 
   * <p>
   * The String value provided can be interpreted in several ways, the code 
   * behind this interface makes that determination. 
   * <br>
   * If the value is enclosed in [] the string is treated as a format.
   * <br>
   * If the value is enclosed in '' the string is treated as a label directly.
   * <br>
   * If the value next to OTHER in PROC FORMAT is undecorated it is handle just 
   * like if you had the ''
   * 
   * @param value
   *          based on this information the class will determine whether to use 
   *          the string directly or find and instantiate an appropriate format.
   */
  public void setOtherValue(String value) {
    if (value != null) {
      value = value.trim();
      int length = value.length();
      if (length >= 1) {
        // This resets fmt because a later call may replace a bracketed value with a plain one. A
        // null or blank value leaves the earlier label in place.
        fmt = false;
        // A leading '[' means a format is specified
        // inside
        char c = value.charAt(0);
        if (c == '[') {
          // Text such as "[BEST" without the closing bracket is kept as a literal label and not
          // used as a format name.
          if (value.charAt(length - 1) == ']') {
            // Remove decorations
            otherLabel = value.substring(1, length - 1);
            fmt = true;
          }
          else // Malformed so just keep what is given for now...
            otherLabel = value;
        }
        // A leading "'" means a value is specified
        // inside
        else if (c == '\'') {
          if (value.charAt(length - 1) == '\'') {
            otherLabel = value.substring(1, length - 1);
          }
          else // Malformed so just keep what is given
            otherLabel = value;
        }
        else {
          // Anything besides a starting "' or '[' is treated like a literal
          // String
          otherLabel = value;
        }
      }
    }

  }

  /**
   * Adds a RangeSegment to this format description. Missing value segments 
   * are kept apart from the other range segments.
   * @param rs
   *          the RangeSegment to be added to this format....
   * @return A boolean, true if successfully added, false otherwise.
   */
  public boolean addRangeSegment(RangeSegment rs) {
    boolean result = true;
    // Missing-value segments are kept in their own list and searched only for MissingValues
    // inputs.
    if (rs instanceof MissingValueRangeSegment) {
      missingRangeSegments.addElement(rs);
    }
    // Allow only numeric ranges for a numeric format
    else if (!characterFormat && rs instanceof NumericRangeSegment) {
      rangeSegments.addElement(rs);
    }
    // Allow only String ranges for a Character format
    else if (characterFormat && rs instanceof StringRangeSegment) {
      rangeSegments.addElement(rs);
    }
    else {
      // A segment whose kind does not match the format type is rejected, with false returned, and
      // not stored.
      result = false;
    }
    return result;
  }

  /**
   * Returns information on whether this description is a "character" or 
   * "numeric" type of data.
   * @return true if this is a Character VALUE, false if it is a Numeric VALUE.
   */
  public boolean isCharacterFormat() {
    return characterFormat;
  }

  /**
   * Returns values for the label based on otherValue. It is possible that 
   * this could result in a format being internally instantiated and used 
   * since otherValue is just a String representation that in actuality is 
   * either the label associated with this range or more commonly it is a 
   * label that represent a format. This represents a SAS label definition 
   * for values that do not fall in any of the specified ranges.
   *
   * If the value is [] the string is treated as a format.
   * If the value is contained in '' the string is treated as a label directly.
   * if the value next to OTHER in PROC FORMAT is undecorated it is handle just
   * like if you had the ''.
   * @param value
   *          Object argument that must be used to determine the typical format.
   * @return a String representing the object will be returned
   */
  public String getOtherValue(Object value) {
    String result;
    if (fmt) {
      // oFormat is set only by init, so calling this on a format value before init fails.
      result = oFormat.format(value);
    }
    else {
      result = otherLabel;
    }
    return result;
  }

  /**
   * Establish what the actual width of the format must be when it is 
   * instantiated. This allow the  width to be influenced by information other 
   * than what is contained in the format name.
   *
   * It is possible that the value passed in is larger than what 
   * the maxWidth has the total impact is determined by the 
   * underlying format implementation
   * @param formatWidth
   */
  public void setWidth(int formatWidth) {
    this.width = formatWidth;
  }

  /**
   * Returns the specified width as determined by the user if interacting with 
   * this directly, or as determined internally. The hierarchy of determination 
   * is as follows. Programmer provided width, if none available format provided
   * then defaults to what the eventual SASFormat decides as the best width.
   * @return an int representing the width as determine by programmer or auto
   */
  public int getWidth() {
    return width;
  }

  /**
   * Returns the label of the range segment matching the value, or the 
   * other value if no segment matches.
   * @param value
   * @return the label for the value
   */

  public String getValue(Object value) 
  {
    String result = null;
    // Get the corresponding labels.
    RangeSegment r = getRangeSegment(value);
    if (r != null) {
      Object obj = r.getValue(value);
      if (obj instanceof Format) {
        result = ( (Format) obj).format(value);
      }
      else {
        // A segment value that is not a Format is turned into text; parseValue has already
        // stripped quotes from quoted labels.
        result = obj.toString();
      }
    }
    else {
      // Check for default case
      result = getOtherValue(value);
    }
    return result;
  }

  public RangeSegment getRangeSegment(Object value)
  {
    RangeSegment result = null; 
    Vector temp = null;
    if (value instanceof MissingValues)
      temp = missingRangeSegments;
    else
      temp = rangeSegments;
    // Loop through each format and see if it is in a range
    for (int j = 0, size = temp.size(); j < size; j++)
    {
      RangeSegment e = (RangeSegment) temp.elementAt(j);
      // The first segment where inRange returns 0 wins, so the order of the list decides between
      // overlaps.
      if (e.inRange(value) == 0)
      {
        result = e;
        break;
      }
    }
    return result;
  }

  protected void init() {
    init(null);
  }
  
  /**
   * Parses the range values, sorts the ranges if requested and settles 
   * the widths.
   * @param table
   */
  public void init(HashMap table) {
    Vector sort = new Vector();
    // Find the cumulative width of all the formats that will need to be created.
    int length = -1;
    // Put widest width on top
    int dWidth = 1;
    for (Enumeration e = rangeSegments.elements(); e.hasMoreElements(); )
    {
      RangeSegment entry = (RangeSegment) e.nextElement();
      // parseValue may swap a bracketed value for a SASFormat instance, so it must run before
      // getValue is used.
      length = this.parseValue(entry, table);
      dWidth = Math.max(dWidth, length);
      if (notSort == false) {
        // Loop through, find out where to put it...
        boolean inserted = false;
        // If all of the ranges fall in order then this should only
        // iterate once
        for (int i = sort.size() - 1; i >= 0 && ! inserted; i--) {
          // Numeric range segment
          if (! this.characterFormat) {
            NumericRangeSegment nrs = (NumericRangeSegment) sort.elementAt(i);
            NumericRangeSegment nre = (NumericRangeSegment) entry;
            // Area where Range e will be
            if (nre.getMin() > nrs.getMin()) {
              // Check for overlap ranges
              if (nre.getMax() < nrs.getMax())
                throw new RuntimeException("ERROR: These two ranges overlap:");
              else if (nre.getMax() == nrs.getMax()) {
                // With equal max and a larger min, the new segment's min is marked excluded, so
                // the shared boundary stays with the earlier segment.
                nre.setMinExclude(true);
              }
              inserted = true;
              sort.insertElementAt(entry, i + 1);
            }
          }
          // Character range segment
          else {
            StringRangeSegment srs = (StringRangeSegment) sort.elementAt(i);
            StringRangeSegment sre = (StringRangeSegment) entry;
            int scp = sre.getMin().compareTo(srs.getMin());
            int ecp = sre.getMax().compareTo(srs.getMax());
            if (scp > 0) {
              // Check for overlap ranges
              if (ecp < 0)
                throw new RuntimeException("ERROR: These two ranges overlap:");
              else if (ecp == 0) {
                sre.setMinExclude(true);
              }
              inserted = true;
              sort.insertElementAt(entry, i + 1);
            }
          }
        }
        // A segment with no smaller min goes at the front.
        if (! inserted)
          sort.insertElementAt(entry, 0);
      }
    }
    // must now reassign the RangeSegments as they have been sorted
    // IMPORTANT that this instruction MUST be made outside
    // of the previous loop, or a mixup may occur.
    if (notSort == false) {
      // The sorted list replaces the old one only after the loop, since the loop is still
      // enumerating rangeSegments.
      rangeSegments = sort;
    }
    if (otherLabel != null) {
      if (fmt) {
        // When the other format cannot be created, a BEST or $ format of the label width is used,
        // with a warning.
        oFormat = getFormat(otherLabel, table);
        if (oFormat != null) {
          // Make sure the default width is accounted for
          dWidth = Math.max(dWidth, (oFormat.formatInfo.getWidth()));
        }
        else {
          // Something went wrong with format name parsing if this line
          // is reached so log this and revert to a default format
          oFormat = getDefaultFormat(dWidth);
          System.err.println("WARN: format " + otherLabel + " could not be " +
                             "instantiated."
                             + "\nFormat " + oFormat.getBaseFormatName() +
                             " to be used");
        }
      }
      // make sure to account for otherLabel width
      dWidth = Math.max(dWidth, otherLabel.length());
    }
    else { 
      //Provide a default format when other is not given
      fmt = true;
      oFormat = getDefaultFormat(dWidth);
    }
    
    for (Enumeration e = missingRangeSegments.elements(); e.hasMoreElements(); )
    {
      RangeSegment entry = (RangeSegment) e.nextElement();
      int length2 = this.parseValue(entry, table);
      dWidth = Math.max(dWidth, length2);
    }
    
    // Make sure defaultWidth is set correctly
    if (getDefaultWidth() == -1) {
      // Only an unset default width (-1) is replaced; a width set earlier is kept.
      setDefaultWidth(dWidth);
    }
    dWidth = getDefaultWidth();
    if (minWidth < 1 || minWidth > 200) // check for valid width between 1-200
    {
      System.err.println("ERROR: The parameter value " + minWidth +
                         " is not within the required range of 1 and 200. " +
                         "Using default min width of 1");
      this.minWidth = 1;
    }
    if (maxWidth < 1 || maxWidth > 200) // check for valid width between 1-200
    {
      System.err.println("ERROR: The parameter value " + maxWidth +
                         " is not within the required range of 1 and 200. " +
                         "Using default max width of 200");
      this.maxWidth = 200;
    }

    // The min or max width is widened to admit the default width; only one side moves.
    if ( (dWidth < minWidth)) {
      this.minWidth = dWidth;
    }
    else if ( (dWidth > maxWidth)) {
      this.maxWidth = dWidth;
    }
    //Handle minWidth greater than maxWidth case
    if ( (minWidth > maxWidth)) {
      System.err.println("NOTE: MIN value of " +
                         minWidth + " greater than MAX value of " +
                         maxWidth + " . Both values will be ignored.");
      minWidth = 1;
      maxWidth = 200;
    }
    // Carry out required width modification here.
    width = (width != -1) ? width : getDefaultWidth();
  }

  /**
   * A Convenience method for carrying out the required function
   * @param defaultWidth the width to be used if it is the only resource available
   * @return a SASFormat that is constructed to return the desired format in instance
   */
  private SASFormat getDefaultFormat(int defaultWidth) {
    SASFormat result = null;
    // Width precedence is an explicit width, then the default width, then the computed label
    // width.
    int oWidth = (width != -1) ? width : (getDefaultWidth() !=
                                          -1 ? getDefaultWidth() : defaultWidth);
    if (characterFormat)
      result = SASFormat.getInstance("$" + oWidth);
    else
      result = SASFormat.getInstance("BEST" + oWidth);
    return result;
  }

  /**
   * Attempt to determine the width of the label that will be returned by this 
   * range segment. Each of the RangeSegments can hold values in several forms. 
   * 1) a String representing a SAS format.
   * 2) a String representing a literal value.
   * <p>
   * If the value is a String representing a format, the RangeSegment value 
   * is updated to be the actual format to be used.
   * @param segment 
   *              The RangeSegment to be evaluated.
   * @param table 
   *              HashMap of different formats and entries. This can be null
   *              
   * @return an int representing the width of the label
   */
  protected int parseValue(RangeSegment segment, HashMap table) {
    int length = 0;
    // Only String values are parsed, so a segment already turned into a format on an earlier init
    // is left as it is and gives width 0.
    if (segment.getValue(null) instanceof String) {
      String value = (String) segment.getValue(null);
      value = value.trim();
      length = value.length();
      if (length >= 1) {
        // A leading '[' means a format is specified
        // inside
        char c = value.charAt(0);
        if (c == '[') {
          if (value.charAt(length - 1) == ']') {
            SASFormat format;
            // Remove decorations
            format = this.getFormat(value.substring(1, length - 1), table);
            // An unknown format name can make getFormat return null, so a default format is used.
            if (format == null)
              format = getDefaultFormat(length);
            length = format.formatInfo.getWidth();
            segment.setValue(format);
          }
        }
        // A leading "'" means a value is specified
        // inside
        else if (c == '\'') {
          if (value.charAt(length - 1) == '\'') {
            String label = value.substring(1, length - 1);
            length = label.length();
            segment.setValue(label);
          }
        }
      }
    }

    return length;
  }

  /**
   * Conveniece method to return a format based on a supplied SAS format name
   * @param sFormat
   *          This is SAS format name such as Z4. or $BEST.
   * @param table
   *          HashMap of different format entries. This can be null.
   * @return a SASFormat constructed based on the input, or null if the 
   *          entry found in the table could not be instantiated
   */
  private SASFormat getFormat(String sFormat, HashMap table) {
    String[] pf = SASFormat.parseFormat(sFormat.trim().toUpperCase());
    // A missing base name becomes a single space, which falls through to SASFormat.getInstance.
    String baseFormat = pf[0] == null ? String.valueOf(' ') : pf[0];
    int width = (pf[1] == null) ? -1 : Integer.parseInt(pf[1], 10);
    int decimalWidth = (pf[2] == null) ? 0 : Integer.parseInt(pf[2], 10);

    // No decimal should be >= to width, even if specified.
    if (decimalWidth != 0 && width != -1 && decimalWidth >= width)
      decimalWidth = width - 1;
    if (table != null) {
      // A table entry, such as another user-defined VALUE format, wins over the built-in formats
      // with the same name.
      TableEntry entry = (TableEntry) table.get(baseFormat);
      if (entry != null) {
        try {
          Class temp = Class.forName(entry.getClassName());
          SASFormat format = (SASFormat) temp.newInstance();
          format.locale = Locale.getDefault();
          // Create the info for the format here
          format.formatInfo = new Info(entry, baseFormat, width);
          //call this to setup any non-localized information required by the format
          //at the earliest possible instance
          format.init();
          return format;
        }
        catch (InvalidFormatException ife) {
          return null;
        }
        catch (Exception cnfe) {
          // Any failure while building the table format, including a reflection failure, returns
          // null, so the caller must handle null.
          return null;
        }
      }
    }

    // To be sure all the default format start with the locale of the machine.
    return SASFormat.getInstance(baseFormat, width, decimalWidth, Locale.getDefault());
  }

  /**
   * Default value return 
   * @return false
   */
  public boolean isDecimalWidthSupported() {
    return false;
  }

  /**
   * Default value return
   * @return -1
   */
  public int getMinDValue() {
    return -1;
  }

  /**
   * Default value return
   * @return -1
   */
  public int getMaxDValue() {
    return -1;
  }
}
