package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A parallel set of <code>QuickRateSet</code>s with the
 * final precedence.
 *
 */
public final class QuickRateGroup {
   /** Array of sets required.
    */
   private QuickRateSet[] lookthru;
   /** Precedence of array. */
   private int[] precedence;
   /** Sets with precedence. */
   private Collection ratesets;
   /**
    * Construct a QuickRateGroup; the sets are reshaped to the precedence on first use.
    * @param precedence dimensions in final precedence
    * @param lookthru for rates
    */
   public QuickRateGroup(int[] precedence, QuickRateSet[] lookthru) {
      // The arrays are stored, not copied; later changes by the caller show through.
      this.lookthru = lookthru;
      this.precedence = precedence;
   }

   /**
    * Get dimensions in final precedence.
    * @return the precedence
    */
   public int[] getPrecedence() {
      return precedence;
   }

   /**
    * Get the lookthru for each QuickRate.
    * @return set of sets of dimensions for each rate
    */
   public QuickRateSet[] getLookthru() {
      return lookthru;
   }

   /**
    * Get the rate sets.
    * Don't generate these until the time of need.
    * @return the rate sets as a collection
    */
   public Collection getRateSets() {
      // Reshaping is lazy and done only once; lookthru is released afterward, so getLookthru
      // returns null after the first call.
      if (ratesets == null) {
         ratesets = new ArrayList();
         for (int i = 0; i < lookthru.length; i++) {
            QuickRateSet rs = reshape(lookthru[i], precedence);
            ratesets.add(rs);
         }
         lookthru = null;
      }
      return ratesets;
   }

   /**
    * Change a quickrate set so that its precedence
    * matches the final precedence.
    * @param original the original quickrate
    * @param precedence the standard precedence
    * @return a reshaped QuickRateSet
    */
   private QuickRateSet reshape(QuickRateSet original, int[] precedence) {
      int[] dims = original.getDimensionTypes();
      // Sets already in the final order are reused unchanged.
      boolean isMatches = (dims.length == precedence.length);
      for (int s = 0; isMatches && s < precedence.length; s++) {
         isMatches = (dims[s] == precedence[s]);
      }
      if (isMatches) {
         return original;
      }
      // where[s] gives the position in the set's dims of precedence[s], or -1 when the set lacks
      // that dimension.
      SimpleDualMap track = new SimpleDualMap(precedence, dims);
      int[] where = track.getWhere();
      Collection temp = new ArrayList();
      for (Iterator iter = original.getRates().iterator(); iter.hasNext(); ) {
         Rate rate = (Rate) iter.next();
         double val = rate.getRate();
         // now reshape rate
         int[] mems = new int[precedence.length];
         int[] mbrIds = rate.getMbrIds();
         for (int s = 0; s < mems.length; s++) {
            // A dimension the set lacks becomes a wildcard, so the rate applies to every member of
            // it.
            if (where[s] == -1) {
               // missing value
               mems[s] = QuickRate.WILDCARD;
            } else {
               mems[s] = mbrIds[where[s]];
            }
         }
         Rate newRate = new Rate(mems, val);
         // and making a rateset
         temp.add(newRate);
      }
      // The reshaped set uses the shared precedence array as its dimension types.
      return new QuickRateSet(precedence, temp);
   }
}
