/*
 * Builds and caches one AffinityRate per exchange rate group, handed out through a single eagerly
 * created instance. get passes the group ID to a MultiFactoryEntityCache, and its load override
 * assembles the rate on a miss. It walks the group's rate sets, gathers each set's dimension types
 * and rates into QuickRateSet objects, and derives a dimension precedence from the group's
 * configuration and the types actually found. It then wraps the result with the group's base
 * currency member. The cache watches five data factories, and its entityChanged hook drops every
 * cached rate.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.data.EventFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroup;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The constructor is private and the singleton is built at class load, so getInstance always
 * returns that one instance.
 */
public final class QuickXRateFactory
  extends AffinityRateFactory
  {
  //==================================================================
  //
  // static variables
  //
  //==================================================================
  private static final QuickXRateFactory singleton
    = new QuickXRateFactory();

  static Class quickXRateFactoryClass;
  //==================================================================
  //
  // instance variables
  //
  //==================================================================
  private final MultiFactoryEntityCache xrateCache =
    new MultiFactoryEntityCache ("QuickXRate",
                                 new EventFactory[]
    {XRateGroupFactory.getInstance(),
    XRateFactory.getInstance(),
    XRateSetDimTypeFactory.getInstance(),
    XRateGroupLookthruFactory.getInstance(),
    XRateGroupPrecedenceFactory.getInstance() },
                                 new HashMap(),
                                 16, 64, false)
      {
      // entityID is ignored, so any reported change empties the whole cache, and each group's rate
      // is rebuilt by load on its next get.
      protected void entityChanged (Object entityID)
        {
        clearCache();
        }
      protected Object load (Object entityID)
        {
        // The cache key is the group ID given to get, so the cast holds for IDs that arrive
        // through QuickXRateFactory.get.
        BaseEntityID xrateGroupID = (BaseEntityID) entityID;
          
        XRateGroupLookthruFactory xrateGroupLookthruFactory
          = XRateGroupLookthruFactory.getInstance();
        XRateGroupPrecedenceFactory xrateGroupPrecedenceFactory
          = XRateGroupPrecedenceFactory.getInstance();
        XRateSetDimTypeFactory xrateSetDimTypeFactory
          = XRateSetDimTypeFactory.getInstance();
        XRateFactory xrateFactory = XRateFactory.getInstance();
        XRateGroupFactory xrateGroupFactory
          = XRateGroupFactory.getInstance();
          
        // Each rate set listed for the group becomes one QuickRateSet, kept in lookthru order in
        // baseRates; an empty list yields an empty baseRates array.
        int[] rateSetIDs = xrateGroupLookthruFactory.getSetIds(xrateGroupID);
        QuickRateSet[] baseRates = new QuickRateSet[rateSetIDs.length];
        HashSet dimTypeIDSet = new HashSet();
        // One ExchangeRateSetID is reused for every set; its id is reset at the top of each
        // iteration before both finds use it.
        ExchangeRateSetID rateSetID = new ExchangeRateSetID();
        for (int i = 0; i < rateSetIDs.length; ++i)
          {
          rateSetID.setId(rateSetIDs[i]);
          int[] dimTypeIDs = xrateSetDimTypeFactory.find(rateSetID);
          // dimTypeIDSet collects the union of dimension types over all sets, boxed so that
          // duplicates across sets collapse; sets with {5,7} and {7,9} give {5,7,9}.
          for (int j = 0; j < dimTypeIDs.length; j++)
            dimTypeIDSet.add(new Integer(dimTypeIDs[j]));
          ArrayList rateList = xrateFactory.find(rateSetID);
          baseRates[i] = new QuickRateSet(dimTypeIDs, rateList);
          }

        // fixPrecedences, inherited from AffinityRateFactory, combines the group's configured
        // precedence dimension types with the union gathered above to produce the precedence array
        // given to AffinityRateGroup.
        int[] precedence
          = fixPrecedences(xrateGroupPrecedenceFactory.getDimTypeIds(xrateGroupID),
                         dimTypeIDSet);
        AffinityRateGroup baseRateGroup = new AffinityRateGroup(precedence,
                                                           baseRates, 0);
        // The group entity supplies the base currency member, and unmatched lookups on this rate
        // yield the missing-exchange-rate NaN, the same value XRateCube uses for unmapped members.
        XRateGroup xrateGroup = (XRateGroup)xrateGroupFactory.get(xrateGroupID);
        AffinityRate rate
          = new AffinityRate(baseRateGroup,
                              1,
                              2,
                              xrateGroup.getBaseCurrencyMember(),
                              false,
                              NaNConstants.MISSING_EXCHANGE_RATE_NAN);

        Set key = Collections.singleton (entityID);                    
        List rates = XRateGroupFactory.getInstance().find (key);
        assert rates != null && rates.size() == 1;

        return rate;
        }
      };  
  
  //==================================================================
  //
  // static methods that aren't the main()
  //
  //==================================================================
  public static QuickXRateFactory getInstance()
    {
    return singleton;
    }

  //==================================================================
  //
  // constructors
  //
  //==================================================================
  private QuickXRateFactory()
    {
    }
    
  //==================================================================
  //
  // instance methods
  //
  //==================================================================
  public AffinityRate get (BaseEntityID xrateGroupID)
    {
    // Returns the cached rate or builds it through load on a miss; the cast holds because load
    // only returns AffinityRate.
    return (AffinityRate) xrateCache.get (xrateGroupID);
    }
  }
