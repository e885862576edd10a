/*
 * Defines integer codes for dimension roles and a read-only map from each code to its display
 * name, built once in the static initializer. getRoleName looks a code up in that map. getRole
 * does the reverse by scanning the names without regard to case.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DimensionTypeRole
{
   public static final int ACCOUNT       =  1;
   public static final int ANALYSIS      =  3;
   public static final int COST_CTR      =  4;
   public static final int CURRENCY      =  5;
   public static final int EXT_ORG       =  6;
   public static final int INT_ORG       =  7;
   public static final int ITEM_CAT      =  8;
   public static final int MEASURE       =  9;
   public static final int PROFIT_CTR    = 10;
   public static final int TIME          = 11;
   public static final int TRADER        = 12;
   public static final int SOURCE        = 14;
   public static final int RATE_TYPE     = 15;
   public static final int TO_CURRENCY   = 16;
   public static final int XRATE_TYPE    = 17;
   public static final int FREQUENCY     = 18;
   /**
    * Has no entry in roleToName, so getRoleName(MAX_SINGLETON_ROLE) returns null.
    */
   public static final int MAX_SINGLETON_ROLE = 19;
   public static final int OTHER         = 99;
   /**
    * Alias with the same value 7 as INT_ORG, so it has no map entry of its own and
    * getRoleName(ORG) returns "INTORG".
    */
   public static final int ORG           = INT_ORG;

   public static final Map<Integer, String> roleToName;

   static
   {
      final Map<Integer, String> tempRoleToName = new HashMap<Integer, String>();

      tempRoleToName.put(new Integer(ACCOUNT),       "ACCOUNT");
      tempRoleToName.put(new Integer(ANALYSIS),      "ANALYSIS");
      // Some names drop the underscore of their constant, so getRole("COSTCTR") returns 4 while
      // getRole("COST_CTR") returns null.
      tempRoleToName.put(new Integer(COST_CTR),      "COSTCTR");
      tempRoleToName.put(new Integer(CURRENCY),      "CURRENCY");
      tempRoleToName.put(new Integer(EXT_ORG),       "EXTORG");
      tempRoleToName.put(new Integer(INT_ORG),       "INTORG");
      tempRoleToName.put(new Integer(ITEM_CAT),      "ITEMCAT");
      tempRoleToName.put(new Integer(MEASURE),       "Measure");
      tempRoleToName.put(new Integer(PROFIT_CTR),    "PROFITCTR");
      tempRoleToName.put(new Integer(TIME),          "TIME");
      tempRoleToName.put(new Integer(TRADER),        "TRADER");
      tempRoleToName.put(new Integer(SOURCE),        "SOURCE");
      tempRoleToName.put(new Integer(RATE_TYPE),     "RATE_TYPE");
      tempRoleToName.put(new Integer(TO_CURRENCY),   "TO_CURRENCY");
      tempRoleToName.put(new Integer(XRATE_TYPE),    "XRATE_TYPE");
      tempRoleToName.put(new Integer(FREQUENCY),     "FREQUENCY");
      tempRoleToName.put(new Integer(OTHER),         "Other");

      // Every entry is added before this point; after wrapping, the public map rejects put and
      // remove.
      roleToName = Collections.unmodifiableMap(tempRoleToName);
   }

   public static String getRoleName(final int role)
   {
      // Returns null for any code without an entry, such as 2 or 19.
      return roleToName.get(new Integer(role));
   }

   /**
    * Does a linear search over the keys. The names differ even when case is ignored, so at most
    * one key can match and HashMap iteration order cannot change the result; for example,
    * "measure" yields 9. A null roleName throws NullPointerException, and an unknown name returns
    * null.
    */
   public static Integer getRole(final String roleName)
   {
      final Iterator<Integer> iter = roleToName.keySet().iterator();

      while (iter.hasNext())
      {
         final Integer key = iter.next();

         if (roleName.equalsIgnoreCase(roleToName.get(key)))
         {
            return key;
         }
      }
      return null;
   }
}
