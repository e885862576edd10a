package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Options for update operations.
 * 
 */
public class UpdateOptions implements Serializable {

  /**
   * DTOs are returned by default; forceUpdate defaults to false.
   */
  private boolean returnDTOs = true;  
  
  private boolean forceUpdate;
  
  public UpdateOptions() {
      super();
  }

  /**
   * The getter and setter share one name and differ only by their parameter.
   */
  public boolean returnDTOs() {
    return this.returnDTOs;
  }
  public void returnDTOs(boolean bool) {
    this.returnDTOs = bool;
  }
  
    /**
     * <p>
     * Indicates whether an update should be forced, regardless of whether the Last Update DateTime contained in
     * the DTO matches the Last Update DateTime in the database.
     * </p>
     * <p>
     * Defaults to false.
     * </p>
     * 
     * @param forceUpdate
     *            set to true to ignore LastUpdateDateTime.
     */
    public void setForceUpdate(final boolean forceUpdate) {
      this.forceUpdate = forceUpdate;
    }

    /**
     * Controls whether an 'update' operation ignores the LastUpdateDateTime value defined by an object.
     * 
     * @return true if the LastUpdateDateTime should be ignored.
     * @see #setForceUpdate(boolean)
     */
    public boolean isForceUpdate() {
      return forceUpdate;
    }
    
  
}
