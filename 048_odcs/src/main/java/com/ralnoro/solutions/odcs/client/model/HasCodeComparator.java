package com.ralnoro.solutions.odcs.client.model;

import java.util.Comparator;

/**
 * The first argument must be a HasCode; the second may also be a plain String code, which allows
 * searching by code.
 */
public final class HasCodeComparator implements Comparator<Object> {

  /**
   * Compare two instances of {@link HasCode}. If o2 is just a String, then perform a comparison
   * between the codes of o1 and o2.
   */
  public int compare(Object o1, Object o2) {
    String c1 = (((HasCode) o1).getCode());
    String c2 = (o2 instanceof String) ? (String) o2 : (((HasCode) o2).getCode());
    // A null code throws NullPointerException.
    return (c1.compareTo(c2));
  }

}
