/*
 * Metadata exception thrown when a moving statistic column with the same input, type and period
 * count already exists.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.metadata.remote.MdException;

public class MovingStatisticExistException
  extends MdException
{
  private static final long serialVersionUID = 1L;
  
  public MovingStatisticExistException() {}
  
  public MovingStatisticExistException(String message)
  {
    super(message);
  }
}
