/*
 * Exception for vcube bean failures; each constructor passes its message and/or cause straight to
 * ODCSException.
 */
package com.ralnoro.solutions.odcs.client;

public class VCubesBeanException extends ODCSException
{
  public VCubesBeanException()
  {
    super();
  }

  public VCubesBeanException(String msg)
  {
    super(msg);
  }

  public VCubesBeanException(String msg, Throwable cause)
  {
    super(msg, cause);  
  }

  public VCubesBeanException(Throwable cause)
  {
    super(cause);  
  }

}
