/*
 * Orders objects by the label of their AbstractEnum, using a shared default collator.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;

import java.util.Comparator;

/**
 * A comparator comparing Subclasses of AbstractEnum by their label values.
 */
class AbstractEnumComparator implements Comparator {
   /**
    * Static, so one collator instance serves every comparator.
    */
   private static final Comparator _collator = SolutionsCommonsUtils.getDefaultSASComparator();

   public AbstractEnumComparator() {
      super();
   }

   public int compare(Object obj1, Object obj2) {
      boolean isEnum1 = obj1 instanceof AbstractEnum;
      boolean isEnum2 = obj2 instanceof AbstractEnum;

      // Non-enum values compare equal to each other and sort before any AbstractEnum.
      if (!isEnum1 && !isEnum2) {
         return 0;
      }
      else if (!isEnum1) {
         return -1;
      }
      else if (!isEnum2) {
         return 1;
      }
      else {
         String value1 = ((AbstractEnum)obj1).getLabel();
         String value2 = ((AbstractEnum)obj2).getLabel();
         // Labels are compared through the collator rather than by raw string order.
         return SolutionsCommonsUtils.compare(value1, value2, _collator);
      }
   }
}
