/*
 * Contract for running a SasCodeBundle for a session and shaping what comes out: the full result
 * table, one row, one value from one row, one column, bytes written to a stream, or nothing. The
 * raw args map goes to the bundle and to token replacement, and a separate call uploads a stream
 * into a temporary file and returns its name.
 */
package com.ralnoro.solutions.risk;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface SasCodeExecutor
{
  public List<Map<String, Object>> executeWithTableResult(
                                              RiskSession context,
                                              SasCodeBundle bundle, 
                                              Map args)
  throws Exception;
  
  /**
   * The default implementation treats an Integer "_MAXLEN" entry in args as a length limit and
   * returns what its stream helper reports.
   */
  public boolean executeAndWriteToStream(RiskSession context,
      SasCodeBundle bundle, OutputStream stream, Map args) throws Exception;
  
  public Object executeWithSingleResult(
                          RiskSession context,
                          SasCodeBundle bundle, 
                          Map args,
                          String key)
  throws Exception;
  
  public List<Object> executeWithListResult(
                          RiskSession context,
                          SasCodeBundle bundle, 
                          Map args,
                          String key)
  throws Exception;
  
  
  /**
   * Expects exactly one result row; the default implementation throws IllegalStateException
   * otherwise.
   */
  public Map<String, Object> executeWithMapResult(
                                  RiskSession context,
                                  SasCodeBundle bundle, 
                                  Map args)
  throws Exception;
  
  public void execute(
                      RiskSession context,
                      SasCodeBundle bundle,
                      Map args)
  throws Exception;  
  
  /**
   * Streams the given stream to a temp file. The caller should ensure the stream is closed.
   */
  public String streamToTempFile(RiskSession context, InputStream instream) throws Exception;
}
