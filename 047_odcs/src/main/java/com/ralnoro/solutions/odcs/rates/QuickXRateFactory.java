/*
 * Serves one cached rate table per exchange rate group, built on first request from the group's
 * lookthru rate sets. The loader reads each set's dimension types and rates and extends the
 * group's precedence with any dimension types it leaves out. It then finds the from- and
 * to-currency columns and builds an AffinityRate with those indices, the base currency and the
 * missing-rate value. An event from any of the five listed factories empties the whole cache, so
 * the next get rebuilds.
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
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class QuickXRateFactory extends AffinityRateFactory {
	private static final QuickXRateFactory singleton = new QuickXRateFactory();
	
	private final MultiFactoryEntityCache	xrateCache = new MultiFactoryEntityCache("QuickXRate", 
			new EventFactory[]{
				XRateGroupFactory.getInstance(), 
				XRateFactory.getInstance(), 
				XRateSetDimTypeFactory.getInstance(), 
				XRateGroupLookthruFactory.getInstance(), 
				XRateGroupPrecedenceFactory.getInstance()},
			new HashMap(), 16, 64, false) {
		
		// Any change to groups, rates, dimension types, lookthru or precedence drops every cached
		// table, not just the affected group.
		protected void entityChanged(Object entity) {
			clearCache();
		}
		
		protected Object load(Object key) {
			BaseEntityID		groupId = (BaseEntityID)key;
			XRateGroupLookthruFactory	lookthruFactory = XRateGroupLookthruFactory.getInstance();
			XRateGroupPrecedenceFactory	precFactory = XRateGroupPrecedenceFactory.getInstance();
			XRateSetDimTypeFactory		dtFactory = XRateSetDimTypeFactory.getInstance();
			XRateFactory				rateFactory = XRateFactory.getInstance();
			XRateGroupFactory			groupFactory = XRateGroupFactory.getInstance();
			int[]						xrateSetIds = lookthruFactory.getSetIds(groupId);
			AffinityRate				qr;
			QuickRateSet[]				sets;
			int[]						dimTypeIds;
			ArrayList					rates;
			ExchangeRateSetID			id;
			HashSet						dimTypeIdSet;
			int[]						precs;
			int[]						fixedPrecs;


			sets = new QuickRateSet[xrateSetIds.length];
			dimTypeIdSet = new HashSet();
			id = new ExchangeRateSetID();
			// A single id object is reset for each set, and every set's dimension types are
			// collected so that fixPrecedences can append those absent from the precedence.
			for (int i = 0; i < xrateSetIds.length; ++i) {
				id.setId(xrateSetIds[i]);
				dimTypeIds = dtFactory.find(id);
				for (int j = 0; j < dimTypeIds.length; ++j) {
					dimTypeIdSet.add(new Integer(dimTypeIds[j]));
				}
				rates = rateFactory.find(id);
				sets[i] = new QuickRateSet(dimTypeIds, rates);
			}
			precs = precFactory.getDimTypeIds(groupId);
			fixedPrecs = fixPrecedences(precs, dimTypeIdSet);
			AffinityRateGroup		group = new AffinityRateGroup(fixedPrecs, sets,  0);
			
			XRateGroup			xgroup;
			int					toCrncId;
			int					fromCrncId;
			int					toCrncIdx;
			int					fromCrncIdx;
			
			xgroup = (XRateGroup)groupFactory.get(groupId);
			toCrncId = ToCurrencyUtil.getDimTypeId().intValue();
			fromCrncId = CurrencyUtil.getDimTypeId().intValue();
			toCrncIdx = -1;
			fromCrncIdx = -1;
			// The currency indices are searched in precs; because fixedPrecs begins with precs,
			// they match the same columns in the group. Each index stays -1 if its dimension type
			// is missing from the precedence.
			for (int i = 0; i < precs.length; ++i) {
				if (precs[i] == toCrncId) {
					toCrncIdx = i;
				}
				else if (precs[i] == fromCrncId) {
					fromCrncIdx = i;
				}
			}

			qr = new AffinityRate(group, fromCrncIdx, toCrncIdx, xgroup.getBaseCurrencyMember()
					, false, NaNConstants.MISSING_EXCHANGE_RATE_NAN);

			Collection ids = Collections.singleton(groupId);
			List xrateGroups = XRateGroupFactory.getInstance().find(ids);
			// With assertions enabled, this checks that the group factory finds exactly one group
			// for this id.
			assert xrateGroups != null
					&& xrateGroups.size() == 1;
			return qr;
		}
	};

	public static QuickXRateFactory getInstance() {
		return singleton;
	}

	private QuickXRateFactory() {
		super();
	}
	public AffinityRate get(BaseEntityID groupId) {
		return (AffinityRate) xrateCache.get(groupId);
	}

}
