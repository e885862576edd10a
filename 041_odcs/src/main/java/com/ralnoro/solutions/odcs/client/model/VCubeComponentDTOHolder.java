/*
 * Carries a virtual cube's dimension types, dimensions and hierarchies as three independently set
 * arrays; setters store and getters return the same array references, and toString lists
 * dimensions and hierarchies but not dimension types.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * Holds lists of dimension types, dimensions and hierarchies.
 */
public final class VCubeComponentDTOHolder extends DTO
{

  /**
   * Null until setDimensionTypeDTOs is called; toString never prints it.
   */
  private DimensionTypeDTO[] dimTypes;
  private DimensionDTO[] dimensionDTOs;
  private HierarchyDTO[] hierarchyDTOs;


  /**
   * Default Constructor
   */
  public VCubeComponentDTOHolder()
  {
    super();
  }

  /**
   * Performs no checks, so any of the three arrays may be null.
   */
  public void affirmValid()
  {
  }

  public DimensionTypeDTO[] getDimensionTypeDTOs()
  {
    return dimTypes;
  }




  public void setDimensionTypeDTOs(DimensionTypeDTO[] dimTypes)
  {
    this.dimTypes = dimTypes;
  }




  public DimensionDTO[] getDimensionDTOs()
  {
    return dimensionDTOs;
  }




  public void setDimensionDTOs(DimensionDTO[] dimensionDTOs)
  {
    this.dimensionDTOs = dimensionDTOs;
  }




  public HierarchyDTO[] getHierarchyDTOs()
  {
    return hierarchyDTOs;
  }




  public void setHierarchyDTOs(HierarchyDTO[] hierarchyDTOs)
  {
    this.hierarchyDTOs = hierarchyDTOs;
  }




  /**
   * Return a String representation listing the dimensions and
   * hierarchies held.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("VCube");
    sb.append(" Dimensions :").append("\n");
    // A null array skips the listing, but its header is still printed; elements are appended one
    // after another with no separator.
    if (getDimensionDTOs() != null)
    {
      for (int i = 0; i < getDimensionDTOs().length; i++)
      {
        sb.append(getDimensionDTOs()[i]);
      }
      sb.append("\n");
    }
    sb.append(" Hierarchies :").append("\n");
    if (getHierarchyDTOs() != null)
    {
      for (int i = 0; i < getHierarchyDTOs().length; i++)
      {
        sb.append(getHierarchyDTOs()[i]);
      }
      sb.append("\n");
    }
    return sb.toString();
  } //VCubeComponentDTOHolder.toString()



}
