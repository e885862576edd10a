/*
 * Serves process-wide, cached AffinityRate objects for PRate groups. On a cache miss, load gathers
 * the group's rate sets through the lookthru factory and builds one QuickRateSet per set from its
 * dimension types and rates. It then reconciles the group's precedence list with the dimension
 * types seen and wraps the result as an AffinityRate whose missing value is MISSING_PRATE_NAN. The
 * four factories given to the cache are its event sources, and any entity change empties the whole
 * cache, so the next get rebuilds from current data.
 */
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

public final class QuickPRateFactory extends AffinityRateFactory {
  private static final QuickPRateFactory singleton = new QuickPRateFactory ();

  public static QuickPRateFactory getInstance () {
    return singleton;
  }

  private final MultiFactoryEntityCache prateCache;

  private QuickPRateFactory () {
    prateCache =
      new MultiFactoryEntityCache("QuickPRate",
                                  new EventFactory [] {
                                    PRateFactory.getInstance(),
                                    PRateSetDimTypeFactory.getInstance(),
                                    PRateGroupLookthruFactory.getInstance(),
                                    PRateGroupPrecedenceFactory.getInstance() },
                                     new HashMap<Object,Object>(), 16, 64, false) {
        @Override
        protected Object load (Object groupId) {
          PRateGroupLookthruFactory lookthruFactory = PRateGroupLookthruFactory.getInstance();
          PRateGroupPrecedenceFactory precFactory = PRateGroupPrecedenceFactory.getInstance();
          PRateSetDimTypeFactory dtFactory = PRateSetDimTypeFactory.getInstance();
          PRateFactory rateFactory = PRateFactory.getInstance();
          int [] setIds = lookthruFactory.getSetIds((BaseEntityID)groupId);
          QuickRateSet [] sets = new QuickRateSet[setIds.length];
          HashSet dimTypeIdSet = new HashSet();
          // A single ID object is reused for every set and reset before both finds.
          PRateSetID setId = new PRateSetID();
          for (int i = 0; i < setIds.length; i++) {
            setId.setId(setIds[i]);
            int[] dimTypeIds = dtFactory.find(setId);
            for ( int j = 0; j < dimTypeIds.length; j++ ) {
              dimTypeIdSet.add( new Integer( dimTypeIds[j]));
            }
            ArrayList rates = rateFactory.find(setId);
            sets[i] = new QuickRateSet(dimTypeIds, rates);
          }
          int [] precs = precFactory.getDimTypeIds((BaseEntityID)groupId);
          // fixPrecedences receives the union of the dimension type IDs over all sets in the
          // group.
          precs = AffinityRateFactory.fixPrecedences(precs,dimTypeIdSet);
          AffinityRateGroup group = new AffinityRateGroup(precs, sets, 0);
          return new AffinityRate(group, -1, -1, -1, false, NaNConstants.MISSING_PRATE_NAN);
        }

        @Override
        protected void entityChanged (Object entity) {
          // Drops every cached group, not only the one the changed entity belongs to.
          clearCache();
        }
      };
  }

  @Override
  public AffinityRate get (BaseEntityID groupId) {
    // A miss is filled by load above, which builds an AffinityRate for the group.
    return (AffinityRate)prateCache.get(groupId);
  }
}
