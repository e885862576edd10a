/*
 * Carries the as-of moment and the ordered locale ids that a lookup should use. The moment is held
 * as epoch millis, which is what gets serialized, hashed and compared; a java.sql.Timestamp is
 * only a transient cache rebuilt on demand. The default constructor and the setters replace a null
 * locale input with the shared empty array, so hashCode can loop over the ids directly. A nested
 * subclass rejects every setter to give a shared constant.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

public class Locator implements Serializable {

   /**
    * Transient, so it is null after deserialization and getTimestamp rebuilds it from millis.
    */
   private transient Timestamp timestamp;
   private long millis;
   private LocaleID[] localeIds;

   /**
    * Built by the no-arg constructor, so it has millis 0, which means no as-of date, and no locale
    * ids; any setter call on it throws IllegalStateException.
    */
   public static final Locator CURRENT_TIME_NO_NLS = new Locator.Immutable();

   public Locator() {
      localeIds = LocaleID.EMPTY_ARRAY;
   }

   public Locator(Locator locator) {
       this.millis = locator.millis;
       this.timestamp = locator.timestamp;
       // Shares the same locale id array as the source rather than copying it.
       this.localeIds = locator.localeIds;
    }

   public Locator(Date asOf, Locale locale) {
      setAsOfDate(asOf);
      setLocaleIds(locale);
   }

   public Locator(LocaleID[] localeIds, Date asOf) {
      setAsOfDate(asOf);
      setLocaleIds(localeIds);
   }

   public long getMillis() {
      return millis;
   }

   public void setMillis(long millis) {
      this.millis = millis;
      // Drops the cached Timestamp so the next getTimestamp rebuilds it from the new millis.
      this.timestamp = null;
   }

   public Date getAsOfDate() {
      return getTimestamp();
   }

   public void setAsOfDate(Date asOf) {
      // A Timestamp argument becomes the cache and keeps its nanos; any other Date clears the
      // cache. A null date sets millis to 0, which getTimestamp treats as no date.
      timestamp = asOf instanceof Timestamp ? (Timestamp) asOf : null;
      millis = asOf == null ? 0 : asOf.getTime();
   }

   public Timestamp getTimestamp() {
      // With millis 0 and no cached Timestamp this returns null.
      if (timestamp == null && millis != 0) {
         timestamp = new Timestamp(millis);
         // Clearing nanos drops the sub-second part: millis 1500 gives a Timestamp at 1000 ms,
         // while millis itself keeps 1500 for equals.
         timestamp.setNanos(0);
      }
      return timestamp;
   }

   public LocaleID[] getLocaleIds() {
      return localeIds;
   }

   public void setLocaleIds(LocaleID[] localeIds) {
      this.localeIds = localeIds == null ? LocaleID.EMPTY_ARRAY : localeIds;
   }

   public void setLocaleIds(Locale locale) {
      if (locale == null) {
         localeIds = LocaleID.EMPTY_ARRAY;
      } else {
         setLocaleIdsImpl(locale);
      }
   }

   private void setLocaleIdsImpl(Locale locale) {
      // Asks a LocaleDelegate for the locale ids that apply to the given Locale and stores its
      // result as is.
      LocaleDelegate localeDelegate = new LocaleDelegate(null);
      localeIds = localeDelegate.getApplicableLocaleIds(locale);
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("asof=\"").append(getTimestamp());
      sb.append("\" localeIds=[").append(Utils.toString(localeIds));
      sb.append("]");
      return sb.toString();
   }

   public int hashCode() {
      int result = 17;
      // Folds the 64-bit millis into an int, then mixes in each locale id in order. Example:
      // millis 0 and one id of 5 give 17*37=629, then 629*37+5=23278.
      result = 37 * result + (int) (millis ^ (millis >>> 32));
      for (int i = 0; i < localeIds.length; i++)
         result = 37 * result + localeIds[i].intValue();

      return result;
   }

   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj instanceof Locator) {
         Locator other = (Locator) obj;
         if (millis != other.millis) return false;
         // Only millis and the locale id arrays count; the cached timestamp and the runtime
         // subclass are ignored, so the immutable constant equals a mutable Locator with the same
         // state.
         return (ArrayUtil.compare(localeIds, other.localeIds) == 0);
      }
      return false;
   }

   /**
    * Created only through the no-arg constructor, so none of the Locator constructors that call
    * these setters run for it.
    */
   private final static class Immutable extends Locator {
      public void setMillis(long millis) {
         throw new IllegalStateException("immutable instance");
      }

      public void setLocaleIds(Locale locale) {
         throw new IllegalStateException("immutable instance");
      }

      public void setLocaleIds(LocaleID[] localeIds) {
         throw new IllegalStateException("immutable instance");
      }

      public void setAsOfDate(Date asOfDate) {
         throw new IllegalStateException("immutable instance");
      }
   }
}
