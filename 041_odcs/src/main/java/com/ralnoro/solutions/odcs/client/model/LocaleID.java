/*
 * Typed int identifier for locales, with a shared empty array and a helper that wraps each int of
 * an array in a new LocaleID in the same order; an empty input gives a new zero-length array.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class LocaleID extends BaseEntityID {

   public static final LocaleID[] EMPTY_ARRAY = new LocaleID[0];

   public static LocaleID[] toLocaleIds(int[] intArray) {
      LocaleID[] results = new LocaleID[intArray.length];
      for (int i = 0; i < intArray.length; i++) {
         results[i] = new LocaleID(intArray[i]);
      }
      return results;
   }

   public LocaleID() {
   }

   public LocaleID(int i) {
      super(i);
   }

}
