/*
 * Collects validation advice in seven separate lists, one per area: dimensions, hierarchies,
 * default members, child-parent links, members, member property values and properties. Validation
 * code fills them through the add methods, callers read them through getters that return the live
 * lists rather than copies, and size totals all seven. toString prints each non-empty list under
 * its own heading in a fixed order.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidationResult implements Serializable
{
  private List dims;

  private List hiers;

  private List dfltMbrs;

  private List childParents;

  private List mbrs;

  private List mpvs;

  private List prop;

  /**
   * Every list is created up front, so the add methods, getters, size and toString never meet
   * null.
   */
  public ValidationResult()
  {
    prop = new ArrayList();
    dims = new ArrayList();
    hiers = new ArrayList();
    dfltMbrs = new ArrayList();
    childParents = new ArrayList();
    mbrs = new ArrayList();
    mpvs = new ArrayList();
  }


  public void addPropertyAdvice(ValidationAdvice a)
  {
    prop.add(a);
  }

  public List getPropertyAdvice()
  {
    return prop;
  }


  public void addDimensionAdvice(ValidationAdvice a)
  {
    dims.add(a);
  }

  public List getDimensionAdvice()
  {
    return dims;
  }

  public void addHierarchyAdvice(ValidationAdvice a)
  {
    hiers.add(a);
  }

  public List getHierarchyAdvice()
  {
    return hiers;
  }

  public void addDefaultMemberAdvice(ValidationAdvice a)
  {
    dfltMbrs.add(a);
  }

  public List getDefaultMemberAdvice()
  {
    return dfltMbrs;
  }

  public void addChildParentAdvice(ValidationAdvice a)
  {
    childParents.add(a);
  }

  public List getChildParentAdvice()
  {
    return childParents;
  }

  public void addMemberAdvice(ValidationAdvice a)
  {
    mbrs.add(a);
  }

  public List getMemberAdvice()
  {
    return mbrs;
  }

  public void addMPVAdvice(ValidationAdvice a)
  {
    mpvs.add(a);
  }

  public List getMPVAdvice()
  {
    return mpvs;
  }

  /**
   * Total advice count across all seven lists; 0 means validation raised nothing.
   */
  public int size()
  {
    return (0 +
        dims.size() +
        hiers.size() +
        dfltMbrs.size() +
        childParents.size() +
        mbrs.size() +
        mpvs.size() +
        prop.size());
  }

  public String toString()
  {
    StringBuffer b = new StringBuffer();

    // The print order differs from the field order: properties come last.
    toString(b, dims, "Dimension");
    toString(b, hiers, "Hierarchy");
    toString(b, dfltMbrs, "DefaultMembers");
    toString(b, childParents, "ChildParent");
    toString(b, mbrs, "Member");
    toString(b, mpvs, "MemberPropertyValue");
    toString(b, prop, "Property");

    return b.toString();
  }

  private void toString(StringBuffer b, List alist, String type)
  {
    // An empty list adds nothing, not even its heading; each advice item goes on its own line
    // through its toString.
    if (alist.size() > 0)
    {
      b.append("\n").append(type).append("\n");

      for (int i = 0; i < alist.size(); i++)
      {
        b.append(alist.get(i)).append("\n");
      }
    }
  }
}
