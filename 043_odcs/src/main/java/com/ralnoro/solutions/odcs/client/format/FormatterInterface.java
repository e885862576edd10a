package com.ralnoro.solutions.odcs.client.format;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

public interface FormatterInterface 
{
  
  
  // default entry point just formats page on "out" with no parms
  
  public void format (PrintWriter out) throws IOException;
  
  /**
   * parmTable holds request parameters as String values keyed by the names from getParameterNames.
   */
  public void format (PrintWriter out, HashMap parmTable) throws IOException;

  public void formatAsHTML (PrintWriter out) throws IOException;
  
  public void formatAsHTML (PrintWriter out, HashMap parmTable) throws IOException;

  // get names of parameters that report form will accept
  public String[] getParameterNames ();
  
  
}  // end interface FormatterInterface
