package com.ralnoro.solutions.odcs.rates;

import java.util.Collection;

/** A set of rates intended for stored as simple arrays.
 * No rules resolved on a set.
 */
public final class QuickRateSet {
   /** Dimension types as identifiers. */
   private int[] dimensionTypes;
   /** An intermediate stage for rate set.
    * Each member of this collection is a <code>Rate</code>
    */
   private Collection rates;
   /**
    * Construct a <code>QuickRateSet</code> using
    * class invariants.
    * @param dimensionTypes a list of each column identifier
    * @param rates a collection of rate objects
    */
   public QuickRateSet(int[] dimensionTypes, Collection rates) {
      // The arrays and collection are kept by reference; QuickRateGroup relies on the rates
      // staying unchanged.
      this.dimensionTypes = dimensionTypes;
      this.rates = rates;
   }
   /**
    * Get a list of each column identifiers.
    * @return a list of each column identifiers
    */
   public int[] getDimensionTypes() {
      return dimensionTypes;
   }

   /**
    * Get an intermediate stage for rate set.
    * @return a collection of rate objects
    */
   public Collection getRates() {
      return rates;
   }
}
