package com.ralnoro.solutions.hcm.webservices.fminteg.client;

import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeAxis;

/**
 * Class for diagnostic/debug/logging functions that are useful for development and testing.
 */
public class DebugUtils
{
  // Utility functions only
  private DebugUtils()
  {
  }

  /**
   * Convert a cube axis object to text for debugging.
   * @param axis  the axis object
   * @return the text representation of the object
   */
  public static String toString(SupplementalDataCubeAxis axis)
  {
    StringBuilder sb = new StringBuilder();
    // Null axis or null hierarchy throws NullPointerException here; this is meant for debug output
    // only.
    sb.append("axis: ").append(axis.getHierarchy().getDimensionTypeCode());
    sb.append(" ").append(axis.getHierarchy().getDimensionTypeRole());
    sb.append(" ").append(axis.getHierarchy().getDimensionCode());
    sb.append(" ").append(axis.getHierarchy().getHierarchyCode());
    // Counter only decides when to put a comma before a member code, so the list prints as "a,b,c"
    // with no leading or trailing comma.
    int i = 0;
    sb.append(" [");
    for (String s : axis.getMemberCodes())
    {
      if (i++ > 0) sb.append(",");
      sb.append(s);
    }
    sb.append("]");
    return sb.toString();
  }

}
