package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.util.RangeSegment;

import java.util.HashMap;

/**
 * This interface, in addition to the FormatDescription interface, will try to 
 * describe all the methods that are needed to use a Value entry.
 * 
 *  @see FormatDescription
 */

public interface ValueFormatDescription extends FormatDescription {

  /**
   * Set the entry not to be sorted.
   * 
   * @param notSorted – True/False for sort
   */
  void setNotSorted(boolean notSorted);

  /**
   * Tests if the entry is sorted or not
   * 
   * @return a boolean indicating whether the entries is sorted or not
   */
  boolean isNotSorted();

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
   * like if you had the ''.
   * 
   * @param value
   *          based on this information the class will determine whether to use 
   *          the string directly or find and instantiate an appropriate format.
   */
  void setOtherValue(String value);

  /**
   * Adds a RangeSegment to this format description.
   * @param rs
   *          the RangeSegment to be added to this format.
   * @return A boolean, true if successfully added, false otherwise.
   */
  boolean addRangeSegment(RangeSegment rs);

  /**
   * Returns information on whether this description is a "character" or 
   * "numeric" type of data.
   * @return true if this is a Character VALUE, false if it is a Numeric VALUE.
   */
  boolean isCharacterFormat();

  /**
   * Returns values for the label based on otherValue. It is possible that 
   * this could result in a format being internally instantiated and used 
   * since otherValue is just a String representation that in actuality is 
   * either the label associated with this range or more commonly it is a 
   * label that represent a format. This represents a SAS label definition 
   * for values that do not fall in any of the specified ranges.
   * <br>
   * If the value begins with "[" the string is treated as a format.
	  * If the value begins with "'" the string is treated as a label directly.
   * if the value next to OTHER in PROC FORMAT is undecorated it is handle just
   * like if you had the ''.
   * 
   * @param value
   *          Object argument that must be used to determine the typical format.
   * @return a String representing the object
   */
  String getOtherValue(Object value);

  /**
   * Establish what the actual width of the format must be when it is 
   * instantiated. This allow the  width to be influenced by information other 
   * than what is contained in the format name.
   * <br>
   * It is possible that the value passed in is larger than what 
   * the maxWidth has the total impact is determined by the 
   * underlying format implementation
   * 
   * @param formatWidth
   */
  void setWidth(int formatWidth);

  /**
   * Returns the specified width as determined by the user if interacting with 
   * this directly, or as determined internally. The hierarchy of determination 
   * is as follows. Programmer provided width, if none available format provided
   * then defaults to what the eventual SASFormat decides as the best width.
   * 
   * @return an int representing the width as determine by programmer or auto
   */
  int getWidth();

  /**
   * Override the default values for this format
   * 
   * @param maxWidth
   *          the maximum from field width allowed
   */
  void setMaxWidth(int maxWidth);

  /**
   * Override the default values for this format
   * 
   * @param minWidth
   *          the minimum format field width allowed
   */
  void setMinWidth(int minWidth);

  /**
   * Override the default values for this format
   * 
   * @param defaultWidth
   */
  void setDefaultWidth(int defaultWidth);

  /**
   * Finds the Object that matches the value and returns the String 
   * representation of it
   * @param value
   *          an Object such as a Double or a  String that needs to be matched
   * @return A String representing the Object. The other value is returned 
   *          if none of the range segments match.
   */
  String getValue(Object value);
  
  /**
   * Finds the first RangeSegment that matches the value and returns it.
   * @param value 
   *          an Object that needs to be matched
   * @return A RangeSegment representing the first RangeSegment in this 
   *         list that matches the value. null is returned if none of 
   *         the range segments that are checked match. 
   */
  RangeSegment getRangeSegment(Object value);
  
  /**
   * The final call made within the setup of this object. Required actions 
   * include things such as parsing and instantiating objects. 
   */
  void init(HashMap table);

}
