/*
 * Serializable base holder for one writeback: it carries the cube, fact set and object identifiers
 * with the new and old value of a single write, and defines int status codes. All fields are set
 * and read through plain accessors. The one derived value is the formula fact set id, which falls
 * back to the plain fact set id while it is unset.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

public class AbstractWritebackDTO
    implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Status codes run from OK at 0 through the five error values 1 to 5, each distinct.
   */
  public static final int OK = 0;

  public static final int ERROR_INVALID_VALUE = 1;

  public static final int ERROR_ODCS = 2;

  public static final int ERROR_NAN = 3;

  public static final int ERROR_EXCHANGE_RATE = 4;
  
  public static final int ERROR_UNKNOWN = 5;

  protected int vCubeId;

  protected double newValue;

  protected double oldValue;
  
  protected int factSetId;
  
  protected int formulaFactSetId;
  
  protected String objTypeName;
  
  protected int fmObjectId;

  /**
   * Starts as the shared empty array rather than null.
   */
  protected int[] writeableTimeMemberIds = EMPTY_INT_ARRAY;
  
  protected int calculatedFmObjectId;
  
  private static final int[] EMPTY_INT_ARRAY = {};

  public String getObjectTypeName() 
  {
	  return objTypeName;
  }
  
  public void setObjectTypeName(String objTypeName) 
  {
	  this.objTypeName = objTypeName;
  }
  
  /**
   * @param id
   */
  public void setFmObjectId(int id) {
	  this.fmObjectId = id;
  }
  
  /**
   * @return Returns the fmObjectId.
   */
  public int getFmObjectId() {
	  return fmObjectId;
  }
  
  /**
   * @param cubeID The vCube to set.
   */
  public void setVCube(int cubeID)
  {
    this.vCubeId = cubeID;
  }

  /**
   * @return Returns the vCube.
   */
  public int getVCube()
  {
    return this.vCubeId;
  }

  /**
   * @param value
   *            The newValue to set.
   */
  public void setNewValue(double value)
  {
    newValue = value;
  }

  /**
   * @return Returns the newValue.
   */
  public double getNewValue()
  {
    return newValue;
  }

  /**
   * @param value
   *            The oldValue to set.
   */
  public void setOldValue(double value)
  {
    oldValue = value;
  }

  /**
   * @return Returns the oldValue.
   */
  public double getOldValue()
  {
    return oldValue;
  }

  public void setFactSetId(int id)
  {
    factSetId = id;
  }
  
  public int getFactSetId()
  {
    return factSetId;
  }
  
  /**
   * A zero formula fact set id, the default when the setter was never called, means "use the plain
   * fact set": with factSetId 7 and no formula id this returns 7, and after setFormulaFactSetId(9)
   * it returns 9.
   */
  public int getFormulaFactSetId() {
  	if (formulaFactSetId == 0) {
  		return factSetId;
  	}
  	return formulaFactSetId;
  }
  
  /**
   * Passing 0 here brings back the fallback to factSetId.
   */
  public void setFormulaFactSetId(int id) {
  	formulaFactSetId = id;
  }

  /**
	 * @return the calculatedFmObjectId
	 */
	public final int getCalculatedFmObjectId() {
		return calculatedFmObjectId;
	}

	/**
	 * @param calculatedFmObjectId the calculatedFmObjectId to set
	 */
	public final void setCalculatedFmObjectId(int calculatedFmObjectId) {
		this.calculatedFmObjectId = calculatedFmObjectId;
	}
}
