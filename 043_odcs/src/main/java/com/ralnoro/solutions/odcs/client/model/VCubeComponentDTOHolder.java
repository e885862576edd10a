/*
 * Serializable holder that carries the parts of one VCube together: arrays of dimension,
 * hierarchy, fact set, PRateSet, exchange rate set and VCube property value DTOs. Every array
 * starts out empty. The constructors and setters store the given references without copying, and
 * the getters hand back the stored arrays, so changes to an array's elements are seen by both
 * sides. toString writes all six parts into one text.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * This is a class used for VCube Related Operations.
 *      It encapsulates all the information pertaining to a particular VCube.
 */
public class VCubeComponentDTOHolder implements Serializable {

  /**
   * Fields start as empty arrays, so a holder built with the no-argument or three-array
   * constructor returns empty rather than null arrays for parts never set; a setter may still
   * store null.
   */
  private DimensionDTO[] dimensionDTOs = new DimensionDTO[0];

  private HierarchyDTO[] hierarchyDTOs = new HierarchyDTO[0];

  private FactSetDTO[] factSetDTOs = new FactSetDTO[0];

  private PRateSetDTO[] prateSetDTOs = new PRateSetDTO[0];

  private ExchangeRateSetDTO[] xrateSetDTOs = new ExchangeRateSetDTO[0];

  private VCubePropertyValueDTO[] ptyDTOs = new VCubePropertyValueDTO[0];

  public VCubeComponentDTOHolder() {
  }

  /**
   * Sets only dimensions, hierarchies and fact sets; the rate sets and property values keep their
   * empty arrays.
   */
  public VCubeComponentDTOHolder(DimensionDTO[] dimensionDTOs,
    HierarchyDTO[] hierarchyDTOs, FactSetDTO[] factSetDTOs) {
    setDimensionDTOs(dimensionDTOs);
    setHierarchyDTOs(hierarchyDTOs);
    setFactSetDTOs(factSetDTOs);
  }

  public VCubeComponentDTOHolder(DimensionDTO[] dimensionDTOs,
    HierarchyDTO[] hierarchyDTOs, FactSetDTO[] factSetDTOs,
    ExchangeRateSetDTO[] exchangeRateSetDTOs, PRateSetDTO[] prateSetDTOs,
    VCubePropertyValueDTO[] vCubePropertyValueDTOs) {
    setDimensionDTOs(dimensionDTOs);
    setHierarchyDTOs(hierarchyDTOs);
    setFactSetDTOs(factSetDTOs);
    setExchangeRateSetDTOs(exchangeRateSetDTOs);
    setPrateSetDTOs(prateSetDTOs);
    setVCubePropertyValueDTOs(vCubePropertyValueDTOs);
  }

  public DimensionDTO[] getDimensionDTOs() {
    return dimensionDTOs;
  }

  public void setDimensionDTOs(DimensionDTO[] param) {
    dimensionDTOs = param;
  }

  public FactSetDTO[] getFactSetDTOs() {
    return factSetDTOs;
  }

  public void setFactSetDTOs(FactSetDTO[] param) {
    factSetDTOs = param;
  }

  public HierarchyDTO[] getHierarchyDTOs() {
    return hierarchyDTOs;
  }

  public void setHierarchyDTOs(HierarchyDTO[] param) {
    hierarchyDTOs = param;
  }

  /**
   * Sections are written in the fixed order fact sets, dimensions, hierarchies, exchange rate
   * sets, PRateSets and property values, which differs from the field order.
   */
  public String toString() {
    StringBuffer retval = new StringBuffer();
    retval.append("VCube");
    // Fact sets
    retval.append(" FactSets :" + "\n");
    // Each header is written even for a null array. The elements follow with no separator between
    // them, and the closing newline is added only when the array is non-null; for example, two
    // fact sets print back to back on the line after the header.
    if (getFactSetDTOs() != null) {
      for (int i = 0; i < getFactSetDTOs().length; i++) {
        retval.append(getFactSetDTOs()[i]);
      }
      retval.append("\n");
    }

    // Dimensions
    retval.append(" Dimensions :" + "\n");
    if (getDimensionDTOs() != null) {
      for (int i = 0; i < getDimensionDTOs().length; i++) {
        retval.append(getDimensionDTOs()[i]);
      }
      retval.append("\n");
    }

    // Hierarchies
    retval.append(" Hierarchies :" + "\n");
    if (getHierarchyDTOs() != null) {
      for (int i = 0; i < getHierarchyDTOs().length; i++) {
        retval.append(getHierarchyDTOs()[i]);
      }
      retval.append("\n");
    }

    // ExchangeRateSets
    retval.append(" ExchangeRateSets :" + "\n");
    if (getExchangeRateSetDTOs() != null) {
      for (int i = 0; i < getExchangeRateSetDTOs().length; i++) {
        retval.append(getExchangeRateSetDTOs()[i]);
      }
      retval.append("\n");
    }

    // PRateSets
    retval.append(" PRateSets :" + "\n");
    if (getPrateSetDTOs() != null) {
      for (int i = 0; i < getPrateSetDTOs().length; i++) {
        retval.append(getPrateSetDTOs()[i]);
      }
      retval.append("\n");
    }

    // VCubePropertyValues
    retval.append(" VCubePropertyValues :" + "\n");
    if (getVCubePropertyValueDTOs() != null) {
      for (int i = 0; i < getVCubePropertyValueDTOs().length; i++) {
        retval.append(getVCubePropertyValueDTOs()[i]);
      }
      retval.append("\n");
    }

    return retval.toString();
  }

  public PRateSetDTO[] getPrateSetDTOs() {
    return prateSetDTOs;
  }

  public void setPrateSetDTOs(PRateSetDTO[] param) {
    prateSetDTOs = param;
  }

  /**
   * The VCube property values are held in ptyDTOs; the getter returns that stored array itself.
   */
  public VCubePropertyValueDTO[] getVCubePropertyValueDTOs() {
    return ptyDTOs;
  }

  public void setVCubePropertyValueDTOs(VCubePropertyValueDTO[] param) {
    ptyDTOs = param;
  }

  public ExchangeRateSetDTO[] getExchangeRateSetDTOs() {
    return xrateSetDTOs;
  }

  public void setExchangeRateSetDTOs(ExchangeRateSetDTO[] param) {
    xrateSetDTOs = param;
  }


}
