/*
 * Orders NLS entities by ID, then by locale ID, returning 0 only when both match.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.Comparator;

public final class NLSEntityComparator implements Comparator
{
   public int compare(Object o1, Object o2)
   {
      NLSEntity nls1 = (NLSEntity)o1;
      NLSEntity nls2 = (NLSEntity)o2;
      int cmp;
      // Explicit comparisons instead of subtraction avoid int overflow when IDs are far apart.
      if (nls1.getId() < nls2.getId())
         cmp = -1;
      else if (nls1.getId() > nls2.getId())
         cmp = +1;
       else if (nls1.getLocaleId() < nls2.getLocaleId())
         cmp = -1;
      else if (nls1.getLocaleId() > nls2.getLocaleId())
         cmp = +1;
      else
         cmp = 0;
      return cmp;
   }
    
 }
