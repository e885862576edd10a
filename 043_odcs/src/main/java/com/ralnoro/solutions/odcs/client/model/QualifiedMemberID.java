package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.PeriodToDate;

/**
 * This class represents an ID for a <b>Member</b> of a dimension hierarchy plus a frequency named
 * qualifier as well. QualifiedMemberID is used for Member-Qualifier paired values.
 *
 */
public class QualifiedMemberID extends MemberID {
  private String qualifier = null;
  /**
   * The qualifier that makes this id equal to a plain MemberID with the same int value.
   */
  public static final String DEFAULT_QUALIFIER = PeriodToDate.PTD.getKey();
  /**
   * Transient so it is rebuilt after deserialization.
   */
  private transient String toStringCache;

  public final static String[] FREQUENCY_QUALIFIER_KEYS = {"PTD", "LTD", "YTD", "HTD", "QTD",
      "MTD", "WTD", "DTD", "PA", "LA", "YA", "HA", "QA", "MA", "WA", "DA",};

  public QualifiedMemberID() {
  }

  public QualifiedMemberID(MemberID mid, String qualifier, boolean isVirtualChild) {
    super(mid.intValue());
    // The qualifier may be set to null here, and then compareTo, isDefault and toString throw
    // NullPointerException.
    setQualifier(qualifier);
    setIsVirtualChild(isVirtualChild);
  }

  public QualifiedMemberID(MemberID memberID, String qualifier) {
    super(memberID.intValue());
    setIsVirtualChild(memberID.getIsVirtualChild());
    setQualifier(qualifier);
  }

  boolean isDefault() {
    return getQualifier().equals(DEFAULT_QUALIFIER);
  }

  /**
   * @param id the member id
   * @param isVirtualChild whether the member is a virtual child
   * @param qualifier the frequency qualifier
   */
  public QualifiedMemberID(int id, boolean isVirtualChild, String qualifier) {
    super(id, isVirtualChild);
    setQualifier(qualifier);
  }

  public String getQualifier() {
    return qualifier;
  }

  /**
   * toStringCache is not cleared, so toString keeps showing the earlier qualifier once it has been
   * called.
   */
  public void setQualifier(String qual) {
    qualifier = qual;
  }

  @Override
public final int compareTo(MemberID memberID) {
    if (this.id == memberID.id) {
      // for equal ids a virtual child sorts first
      if (isVirtualChild ^ memberID.isVirtualChild) {
        return isVirtualChild ? -1 : 1;
      } else if (memberID instanceof QualifiedMemberID) {
        return qualifier.compareTo(((QualifiedMemberID) memberID).qualifier);
      } else {
        // Against a plain MemberID, only the default qualifier counts as equal; anything else
        // sorts after it, and the plain id never returns -1 in this direction.
        return qualifier.equals(DEFAULT_QUALIFIER) ? 0 : 1;
      }
    } else {
      return this.id < memberID.id ? -1 : 1;
    }
  }

  @Override
public boolean equals(Object o) {
    // Matches a plain MemberID when ids and flags match and the qualifier is the default; hashCode
    // is not overridden here.
    return o instanceof MemberID && compareTo((MemberID) o) == 0;
  }

  @Override
public String toString() {
    if (toStringCache == null) {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString()).append(".").append(getQualifier());
      toStringCache = sb.toString();
    }
    return toStringCache;
  }

}
