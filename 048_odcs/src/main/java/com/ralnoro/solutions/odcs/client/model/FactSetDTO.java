package com.ralnoro.solutions.odcs.client.model;

import java.util.Arrays;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * Fact set metadata; the identity is held by the base class as a FactSetID.
 */
public class FactSetDTO extends BaseEntityDTO implements ObjectIdentityInterface {

  private static final long serialVersionUID = 1L;

  public static final String OBJECT_TYPE_NAME = "odcs/fact_set";

  private DimensionTypeID[] dimTypeIds;

  private boolean isVolatile;
  
  private int factCount;

  public FactSetDTO() {
  }

  /**
   * Full constructor - wrapper to below.
   * 
   * @param code
   * @param name
   * @param desc
   * @param dimTypeIds
   * 
   * isVolatile defaults to true
   */
  public FactSetDTO(String code, String name, String desc, LocaleID localeId, DimensionTypeID[] dimTypeIds) {
    // Sets isVolatile to true when it is not supplied.
    this(code, name, desc, localeId, dimTypeIds, true);
  }

  /**
   * Full constructor.
   * 
   * @param code
   * @param name
   * @param desc
   * @param dimTypeIds
   * @param isVolatile
   */
  public FactSetDTO(String code, String name, String desc, LocaleID localeId, DimensionTypeID[] dimTypeIds, boolean isVolatile) {
    super(code, name, desc, localeId);
    this.dimTypeIds = dimTypeIds;
    this.isVolatile = isVolatile;
  }

  /**
   * @return Returns the dimensionTypeIDs.
   */
  public DimensionTypeID[] getDimensionTypeIDs() {
    return dimTypeIds;
  }

  /**
   * @param dimTypeIds
   *          The dimensionTypeIDs to set.
   */
  public void setDimensionTypeIDs(DimensionTypeID[] dimTypeIds) {
    this.dimTypeIds = dimTypeIds;
  }

  /**
   * @return Returns the isVolatile.
   */
  public boolean isVolatile() {
    return isVolatile;
  }

  /**
   * @param isVolatile
   *          The isVolatile to set.
   */
  public void setVolatile(boolean isVolatile) {
    this.isVolatile = isVolatile;
  }

  public int getFactCount() {
    return factCount;
  }

  public void setFactCount(int factCount) {
    this.factCount = factCount;
  }

  public FactSetID getID() {
    // The cast fails if the base entity id was set to a type other than FactSetID.
    return (FactSetID) getBaseEntityID();
  }

  public void setID(FactSetID id) {
    super.setBaseEntityID(id);
  }

  /**
   * Compares dimTypeIds and isVolatile as well; factCount does not affect equality.
   */
  public boolean equalsIgnoreID(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FactSetDTO)) {
      return false;
    }

    if (!super.equalsIgnoreID(obj)) {
      return false;
    }
    FactSetDTO that = (FactSetDTO) obj;
    if (isVolatile != that.isVolatile || !Arrays.equals(dimTypeIds, that.dimTypeIds)) {
      return false;
    }

    return true;
  }

  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

}
