/*
 * Integer-valued locale identifier built on BaseEntityID. Its static helpers wrap each int of an
 * array or list in a new LocaleID and keep the input order.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.List;

public final class LocaleID
   extends BaseEntityID
{
   private static final long serialVersionUID = 1L;

   public static final LocaleID[] EMPTY_ARRAY = new LocaleID[0];

   public static LocaleID[] toLocaleIds(final int[] ids)
   {
      // Empty input gives a new zero-length array, not the shared EMPTY_ARRAY.
      final LocaleID[] localeIds = new LocaleID[ids.length];

      for (int i = 0; i < ids.length; i++)
      {
         localeIds[i] = new LocaleID(ids[i]);
      }
      return localeIds;
   }

   public static LocaleID[] toLocaleIds(final List<Integer> ids)
   {
      final int idCount = ids.size();
      final LocaleID[] localeIds = new LocaleID[idCount];

      for (int i = 0; i < idCount; i++)
      {
         // A null list element throws NullPointerException at intValue.
         localeIds[i] = new LocaleID(ids.get(i).intValue());
      }
      return localeIds;
   }

   public LocaleID()
   {
      super();
   }

   public LocaleID(final int id)
   {
      super(id);
   }
}
