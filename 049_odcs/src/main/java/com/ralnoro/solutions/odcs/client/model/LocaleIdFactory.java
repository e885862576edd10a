/*
 * Caches LocaleID instances by value, so repeated requests for the same int return the same
 * object.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;

public class LocaleIdFactory
{
   private final HashMap<LocaleID, LocaleID> map = new HashMap<LocaleID, LocaleID>();
   private final MutableId finder = new MutableId();

   public LocaleIdFactory()
   {
      /* (Intentionally left blank) */
   }

   public LocaleID get(final int intval)
   {
      // The single finder is overwritten on every lookup. It must compare equal to a LocaleID of
      // the same value for a hit. On a miss, the new ID is stored as both key and value.
      finder.setId(intval);
      LocaleID ret = map.get(finder);

      if (ret == null)
      {
         ret = new LocaleID(intval);
         map.put(ret, ret);
      }

      return ret;
   }

   public LocaleID[] get(final int[] intvals)
   {
      final LocaleID[] ids = new LocaleID[intvals.length];

      for (int i = 0; i < ids.length; i++)
      {
         ids[i] = get(intvals[i]);
      }
      return ids;
   }
}
