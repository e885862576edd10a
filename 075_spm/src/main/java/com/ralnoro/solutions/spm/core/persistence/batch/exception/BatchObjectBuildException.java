/*
 * Base of the batch build exceptions. getMessage is overridden to return the errorMessage field,
 * so a subclass may fill that field directly after a no-argument super() and still report its
 * text. The protected helpers resolve resource keys through RB and build localized message
 * fragments for subclasses to join, as BatchProjectTypeException does.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.Utility;

/**
 * Superclass for all Batch Object Creation related Exceptions. Defines shared
 * constants, holds the error message returned by getMessage() and provides
 * helpers for building localized message parts.
 * 
 */
public class BatchObjectBuildException extends SPMException {
protected static final int     STRINGBUFFER_DEFAULT = 256;
  protected static final String  BLANK               = " ";
  protected static final String  COMMA               = ",";
  protected static final String  LP                  = "(";
  protected static final String  RP                  = ")";
  protected static final String  EMSG_ON_LINE        = "bmf.emsg.on.line.txt";
  protected static final String  EMSG_REASON         = "bmf.emsg.reason.txt";                                           
  protected static final String  EMSG_BLANK_VALUE    = "bmf.emsg.blank.value.txt";                                      
  protected static final String  EMSG_VALUE          = "bmf.emsg.value.txt";
  protected static final String  EMSG_COLUMN         = "bmf.emsg.column.txt";                                                                                 
  
  /**
   * Stays null after the no-argument constructor until a subclass assigns it. Until then,
   * getMessage returns null.
   */
  protected String        errorMessage    = null;

  public BatchObjectBuildException() {
    super();
  }

  /**
   * Keeps the text both in SPMException and in errorMessage, so the overridden getMessage returns
   * the same string the superclass holds.
   */
  public BatchObjectBuildException(String errorMessage) {
    super(errorMessage);
    this.errorMessage = errorMessage;
  }

  /**
   * Get the Exception Message
   * 
   * @return the error message
   */
  @Override
  public String getMessage() {
    return errorMessage;
  }
  
  protected String getRBString(String key)
  {
    final String rbString = RB.getString(key);
    
    return rbString;
  }
  
  protected String getOnLineString()
  {
    // A capacity of 16 is only a starting size, and StringBuffer grows as needed. The result is
    // the localized phrase with one space on each side, ready to go between a file type and a line
    // number.
    final StringBuffer sb = new StringBuffer(16);
    sb.append(BLANK).append(getRBString(EMSG_ON_LINE)).append(BLANK);
    return sb.toString();
  }
  
  protected String getColumnString(final String column)
  {
    final StringBuffer sb = new StringBuffer(60);
    // The column is appended as given, not looked up in RB. It follows the comma and the localized
    // column label with no space added here.
    sb.append(COMMA).append(getRBString(EMSG_COLUMN)).append(column);
    return sb.toString();
  }
  
  /**
   * Uses the localized blank-value text when Utility.isBlank reports the value blank, so an empty
   * cell still shows readable text in the message.
   */
  protected String getPossibleBlankValue(final String value) {
	    if (Utility.isBlank(value)) {
	      return getRBString(EMSG_BLANK_VALUE);
	    } else {
	      return value;
	    }
	  }

}
