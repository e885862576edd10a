/*
 * Orders HasCode objects by their code with natural String order; the second argument may also be
 * a bare String, so a sorted list can be searched by code alone.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.Comparator;

public final class HasCodeComparator implements Comparator {

   public int compare(Object o1, Object o2) {
      final HasCode code1 = (HasCode) o1;
      final String o2Str = o2 instanceof String ? (String) o2 : ((HasCode) o2).getCode();
      return code1.getCode().compareTo(o2Str);
   }
}
