/*
 * Collects ValidationAdvice into seven separate lists, one for each category: property, dimension,
 * hierarchy, default member, child-parent, member and member property value. Each category has an
 * add method and a getter that returns the live list, so changes made through a getter change this
 * result as well. size adds up all seven lists, and toString prints each nonempty list under its
 * own heading.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of warnings that the system generated while validating a dimension.
 * 
 */
public final class ValidationResult implements Serializable {
  /**
   * The lists are ArrayLists, which are Serializable, so the whole result can be serialized as
   * long as each advice's arguments can be.
   */
  private ArrayList<ValidationAdvice> prop;
  private ArrayList<ValidationAdvice> dims;
  private ArrayList<ValidationAdvice> hiers;
  private ArrayList<ValidationAdvice> dfltMbrs;
  private ArrayList<ValidationAdvice> childParents;
  private ArrayList<ValidationAdvice> mbrs;
  private ArrayList<ValidationAdvice> mpvs;


  /**
   * All seven lists are created here, and the fields are assigned nowhere else, so the add methods
   * and getters never see null.
   */
  public ValidationResult() {
    prop = new ArrayList<ValidationAdvice>();
    dims = new ArrayList<ValidationAdvice>();
    hiers = new ArrayList<ValidationAdvice>();
    dfltMbrs = new ArrayList<ValidationAdvice>();
    childParents = new ArrayList<ValidationAdvice>();
    mbrs = new ArrayList<ValidationAdvice>();
    mpvs = new ArrayList<ValidationAdvice>();
  }
  /**
   * Advice is appended with no null or duplicate check, and a null entry prints as "null" in
   * toString.
   */
  public void addPropertyAdvice(final ValidationAdvice advice) {
    prop.add(advice);
  }
  public List<ValidationAdvice> getPropertyAdvice() {
    return prop;
  }

  public void addDimensionAdvice(final ValidationAdvice advice) {
    dims.add(advice);
  }
  public List<ValidationAdvice> getDimensionAdvice() {
    return dims;
  }
  public void addHierarchyAdvice(final ValidationAdvice advice) {
    hiers.add(advice);
  }
  public List<ValidationAdvice> getHierarchyAdvice() {
    return hiers;
  }
  public void addDefaultMemberAdvice(final ValidationAdvice advice) {
    dfltMbrs.add(advice);
  }
  public List<ValidationAdvice> getDefaultMemberAdvice() {
    return dfltMbrs;
  }
  public void addChildParentAdvice(final ValidationAdvice advice) {
    childParents.add(advice);
  }
  public List<ValidationAdvice> getChildParentAdvice() {
    return childParents;
  }
  public void addMemberAdvice(final ValidationAdvice advice) {
    mbrs.add(advice);
  }
  public List<ValidationAdvice> getMemberAdvice() {
    return mbrs;
  }
  public void addMPVAdvice(final ValidationAdvice advice) {
    mpvs.add(advice);
  }
  public List<ValidationAdvice> getMPVAdvice() {
    return mpvs;
  }
  /**
   * Counts every entry across all seven lists, duplicates included. For example, two dimension
   * advices and one member advice give 3.
   */
  public int size() {
    int n = 0;
    n += dims.size();
    n += hiers.size();
    n += dfltMbrs.size();
    n += childParents.size();
    n += mbrs.size();
    n += mpvs.size();
    n += prop.size();
    return n;
  }
  @Override
  public String toString() {
    // Sections print in a fixed order that starts with Dimension and ends with Property, not in
    // the order the fields are declared.
    StringBuffer sb = new StringBuffer();
    toString(sb, dims, "Dimension");
    toString(sb, hiers, "Hierarchy");
    toString(sb, dfltMbrs, "DefaultMembers");
    toString(sb, childParents, "ChildParent");
    toString(sb, mbrs, "Member");
    toString(sb, mpvs, "MemberPropertyValue");
    toString(sb, prop, "Property");
    return sb.toString();
  }
  /**
   * An empty list adds nothing. Otherwise this adds a newline, the title and a newline, then each
   * advice in the default locale followed by a newline, for example "\nMember\nA\nB\n".
   */
  private void toString(final StringBuffer sb, final List<ValidationAdvice> list, final String title) {
    if (list.size() > 0) {
      sb.append("\n").append(title).append("\n");
      for (int i = 0; i < list.size(); i++) {
        sb.append(list.get(i)).append("\n");
      }
    }
  }
}
