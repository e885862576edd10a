package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.EventFactory;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Generates AffinityRate objects with associated dimension
 * names and member identifiers based on a rate group.
 */
public final class QuickPRateFactory
   extends AffinityRateFactory {

   /** Quickrate factory singleton instance. */
   private static final QuickPRateFactory singleton
         = new QuickPRateFactory();

   /**
    * The cache listens to all four factories whose data feeds load, so a change in rates,
    * dimension types, lookthru or precedence invalidates every built rate.
    */
   private final MultiFactoryEntityCache prateCache
         = new MultiFactoryEntityCache("QuickPRate",
      new EventFactory[]
            {PRateFactory.getInstance(), PRateSetDimTypeFactory.getInstance(),
             PRateGroupLookthruFactory.getInstance(), PRateGroupPrecedenceFactory.getInstance()},
      new HashMap(), 16, 64, false) {

      /**
       * Invoked when any of the underlying entities has changed.
       * The entire cache is dropped and rates are recomputed on demand.
       * @see MultiFactoryEntityCache#entityChanged(Object)
       */
      protected void entityChanged(Object obj) {
         // Any change drops every entry, not just the one affected, because one rate set can feed
         // many groups.
         clearCache();
      }

      /**
       * Build the AffinityRate for a rate group from the lookthru,
       * precedence, dimension type and rate factories.
       * @param key the primary key of the object
       * @return a freshly loaded object.  Never null
       */
      protected Object load(Object key) {
         BaseEntityID rateSetID = (BaseEntityID)key;
         PRateGroupLookthruFactory lookFactory = PRateGroupLookthruFactory.getInstance();
         PRateGroupPrecedenceFactory precedenceFactory = PRateGroupPrecedenceFactory.getInstance();
         PRateSetDimTypeFactory dimTypeFactory = PRateSetDimTypeFactory.getInstance();
         PRateFactory rateFactory = PRateFactory.getInstance();

         // get all tables
         int[] rslHandles = lookFactory.getSetIds(rateSetID);
         // One QuickRateSet per lookthru set id, in the order the lookthru factory returns them;
         // that order becomes the set precedence when rates are sorted.
         QuickRateSet[] rateSets = new QuickRateSet[rslHandles.length];

         // compare the precedence to the actual dimensions of the rates
         // and add any unused precedences
         int[] precedence;
         // Collects every dimension type used by any set, so that fixPrecedences can append types
         // not named in the group precedence.
         HashSet temp = new HashSet();

         // One id object is reused and reset for each set; the finds below must not keep it.
         PRateSetID rssID = new PRateSetID();

         for (int i=0; i<rslHandles.length; i++) {
            // get all dimensions
            rssID.setId(rslHandles[i]);
            int[] dims = dimTypeFactory.find(rssID);
            // accumulate into the temp hash set
            for (int j=0; j<dims.length; j++) {
               temp.add(new Integer(dims[j]));
            }
            ArrayList rates = rateFactory.find(rssID);
            // instantiate a quick rate set
            rateSets[i] = new QuickRateSet(dims, rates);
         }

         // Precedence is the group's listed dimension types first, then any leftover types from
         // the sets in HashSet order.
         precedence = fixPrecedences(precedenceFactory.getDimTypeIds(rateSetID), temp);
         AffinityRateGroup qr = new AffinityRateGroup(precedence, rateSets, 0);
         // -1 for the member arguments turns off the fill rules, as QuickRate does when member1 is
         // -1.
         return new AffinityRate(qr,
               -1,
               -1,
               -1,
               false,
               NaNConstants.MISSING_PRATE_NAN);
      }
   };

   /**
    * Get a static Singleton instance of this class
    * @return a valid instance of this class.  Never null
    */
   public static QuickPRateFactory getInstance() {
      return singleton;
   }

   /**
    * Constructor made private to make this class a true singleton.
    */
   private QuickPRateFactory() {}

   /**
    * Generate an AffinityRate if one does not already exist
    * @param id the identifier for the AffinityRate
    * @return a valid AffinityRate object.  Never null.
    */
   public AffinityRate get(BaseEntityID id) {
      // Built on first request by load and kept until entityChanged clears the cache.
      return (AffinityRate)prateCache.get(id);
   }


} // end class
