/*
 * Orders Segment objects by ascending length; segments of equal length compare as equal, whatever
 * their start.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

public class LengthComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    Segment n1 = (Segment) o1;
    Segment n2 = (Segment) o2;
    int len1 = n1.length();
    int len2 = n2.length();
    if (len1 < len2) {
      return -1;
    } else if (len1 > len2) {
      return 1;
    } else {
      return 0;
    }
  }

}
