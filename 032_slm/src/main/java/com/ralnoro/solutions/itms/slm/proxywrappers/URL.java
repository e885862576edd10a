/*
 * Wraps a server-side URL proxy. The address and report-include text go through the cached
 * URLInterface, while the begin and end dates go through the inherited invokeMethod by method
 * name. Dates cross the wire as strings: DatetimeTranslator formats a Date before each set call
 * and parses the returned text on each get.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.URLInterface;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;

import java.util.Date;

/**
 * <dl>
 *  <dh>Abstract:</dh>
 *  <dd>URL is a wrapper for the remote URL object created on the server.<BR>
 * </dl>
 * 
 */
public class URL extends NamedObject {
  private URLInterface urlInterface = null;
  /**
   * Depends on textual initialization order: urlInterfaceClass, declared below, is still null
   * here, so the class is loaded and stored in it as well.
   */
  private static Class proxyClass = URL.urlInterfaceClass == null ? (URL.urlInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.URLInterface")) : URL.urlInterfaceClass;
  
  static Class urlInterfaceClass;

  public URL(Connection con) {
    super(con, proxyClass );
    urlInterface = (URLInterface)getProxy();
  }

  public URL(Connection con, Double objID) {
    super(con, proxyClass, objID);
    urlInterface = (URLInterface)getProxy();
  }
  
  /**
   * Lets a caller supply a different proxy class, but the proxy it produces must still be castable
   * to URLInterface, or the cast below throws ClassCastException.
   */
  public URL(Connection con,Class proxyClass,Double objID) {
    super(con, proxyClass, objID);
    urlInterface = (URLInterface)getProxy();
  }
  
  public String getUrl() {
    return urlInterface.getUrl(); 
  }
  
  public void setUrl(String url) {
    urlInterface.setUrl(url); 
  }
  
  public java.util.Date getBeginDate() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // The server returns the date as text, so the result is cast to String before parsing.
    String dateString =  (String)invokeMethod("getBeginDate");
    
    // Parsing starts at index 0 and gives null when the text does not match the pattern. The
    // pattern is a leading space, a two-digit day, a three-letter English month, a four-digit
    // year, a colon, and then the 24-hour time.
    return DatetimeTranslator.getDate(dateString);
  }
  
  public void setBeginDate(java.util.Date beginDate) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // A null date becomes an empty string, so clearing the value still sends a call to the server.
    String dateString = DatetimeTranslator.getString(beginDate);
    invokeMethod("setBeginDate", dateString);
  }
  
  public java.util.Date getEndDate() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    String dateString =  (String)invokeMethod("getEndDate");
    
    return DatetimeTranslator.getDate(dateString);
    
  }
  
  public void setEndDate(java.util.Date endDate) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // Same conversion as setBeginDate: a null end date is sent as an empty string.
    String dateString = DatetimeTranslator.getString(endDate);
    invokeMethod("setEndDate", dateString);
    
  }
  
  public String getReportInclude() {
    return urlInterface.getReportInclude();
  }
  
  public void setReportInclude(String inReportInclude) {
    urlInterface.setReportInclude(inReportInclude);
  }
  
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    
  }
}
