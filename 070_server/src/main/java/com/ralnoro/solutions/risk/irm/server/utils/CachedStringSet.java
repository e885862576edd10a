/*
 * Wraps a set of strings with the time it was captured, so a caller can cache a lookup result,
 * test whether it is older than a given age, and check membership without regard to case. Both
 * constructors copy the date and the elements into a new HashSet, so later changes to the caller's
 * Date or collection do not reach the cache.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CachedStringSet
{
   private static final Logger logger = LogManager
      .getLogger (CachedStringSet.class);
   private Date _cacheDate;
   private Set <String> _theStrings;

   protected CachedStringSet (Date cacheDateIn, Collection <String> stringsIn)
   {
      _cacheDate = cacheDateIn == null ? null : new Date (cacheDateIn.getTime ());
      _theStrings = new HashSet<> ();
      // A null collection fails here with NullPointerException, while the array constructor
      // accepts a null array and leaves the set empty.
      copyStrings (stringsIn.toArray ());
   }

   protected CachedStringSet (Date cacheDateIn, String[] stringsIn)
   {
      _cacheDate = cacheDateIn == null ? null : new Date (cacheDateIn.getTime ());
      _theStrings = new HashSet<> ();
      copyStrings (stringsIn);
   }

   private void copyStrings (Object[] array)
   {
      if (array == null)
      {
         return;
      }

      for (int i = 0; i < array.length; i++)
      {
         // Any element that is not a String throws ClassCastException, and duplicate strings
         // collapse into one entry.
         _theStrings.add ((String) array[i]);
      }
   }

   protected boolean hasExpired (long expireTimeInMs)
   {
      if (_cacheDate == null)
      {
         logger.debug ("Cached date is null, set will never expire!");
         return false;
      }

      long then = _cacheDate.getTime ();
      long now = new Date ().getTime ();

      // The comparison is strict: captured at 1000 ms and checked at 6000 ms with a limit of 5000
      // gives 5000 > 5000, so the set has not yet expired.
      return now - then > expireTimeInMs;
   }

   public Set <String> getStrings ()
   {
      // This returns the live internal set, so anything a caller adds or removes also changes what
      // containsIgnoreCase sees.
      return _theStrings;
   }

   protected boolean containsIgnoreCase (String in)
   {
      if (_theStrings == null || in == null)
      {
         return false;
      }

      // A HashSet lookup is case-sensitive, so a case-insensitive match needs a linear scan over
      // every entry.
      for (String cur : _theStrings)
      {
         if (cur.equalsIgnoreCase (in))
         {
            return true;
         }
      }

      return false;
   }

}
