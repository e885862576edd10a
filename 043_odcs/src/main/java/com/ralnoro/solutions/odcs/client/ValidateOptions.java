package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * This class is a parameter to the implementation of the validation methods
 * which determines exactly what gets validated.
 */

public class ValidateOptions implements Serializable
{
  /**
   * The point in time that validation is run against.
   */
  private Timestamp asof;

  public ValidateOptions(Timestamp asof)
  {
    this.asof = asof;
  }

  public Timestamp getAsof()
  {
    return asof;
  }
}
