package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * This is the implementation of an UpdateOptions object used to specify various aspects of the updates propagated to the server.
 */

public class UpdateOptions implements Serializable {


  private boolean returnDTOs;

  /**
   * @return whether the server returns the results of the updates
   */
  public boolean returnDTOs()
  {
    return returnDTOs;
  }

  public UpdateOptions()
  {
    // Results are returned unless a caller turns this off.
    returnDTOs = true;
  }

  /**
   * Indicates whether the server should apply transformations in the scope of the updates.  If there are heavy updates and
   * the client does not depend on the return values of the updates, the server can save time by not completely returning all the results.
   */
  public void returnDTOs(boolean returnDFs)
  {
    returnDTOs = returnDFs;
  }

}
