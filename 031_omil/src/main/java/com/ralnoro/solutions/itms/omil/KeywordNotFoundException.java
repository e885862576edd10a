/*
 * An MdException subtype that carries an optional message and defines nothing beyond its
 * constructors.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

public class KeywordNotFoundException extends MdException
{
  public KeywordNotFoundException()
  {
    super();
  }
  
  public KeywordNotFoundException(String message)
  {
    super(message);
  }
}
