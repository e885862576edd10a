/*
 * Keeps a single process-wide cache of QueryCubeWrapper objects keyed by VCubeID, built over the
 * entity factories in factories. load builds a wrapper, reusing a cached one's per-fact set
 * information when the configuration switch is on and the cube's fact sets have no pending
 * non-fact events. When entities change, entitiesChanged first clears the matching dispatcher
 * caches and then passes the event to every cached wrapper. Callers get the instance through
 * getInstance and look wrappers up with find. addFactory hooks further entity factories to the
 * same cache.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.odcs.data.EventFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.TxnManager;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedListID;
import com.ralnoro.solutions.odcs.fact.FactUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

public final class QueryCubeFactory extends EventFactory {

	static final Logger logger = Logger.getLogger(QueryCubeFactory.class);

	/**
	 * This array must stay declared above singleton. Static fields initialize in textual order,
	 * and the singleton's cache field reads this array while the constructor runs.
	 */
	private static final EntityFactory[] factories = {
		VCubeFactory.getInstance(),
		VCubeFactSetFactory.getInstance(),
		VCubeHierarchyFactory.getInstance(),
		DimensionTypeFactory.getInstance(),
		DimensionFactory.getInstance(),
		HierarchyFactory.getInstance(),
		HierarchyDefaultMemberFactory.getInstance(),
		HierarchyMemberFactory.getInstance(),
		MemberFactory.getInstance(),
		FactSetDimTypeFactory.getInstance(),
		FormulaTargetFactory.getInstance(),
		VCubePropertyValueFactory.getInstance(),
		VCubePRateGroupFactory.getInstance(),
		PRateFactory.getInstance(),
		PRateSetDimTypeFactory.getInstance(),
		PRateGroupFactory.getInstance(),
		PRateGroupLookthruFactory.getInstance(),
		PRateGroupPrecedenceFactory.getInstance(),
		VCubeXRateGroupFactory.getInstance(),
		XRateFactory.getInstance(),
		XRateSetDimTypeFactory.getInstance(),
		XRateGroupFactory.getInstance(),
		XRateGroupLookthruFactory.getInstance(),
		XRateGroupPrecedenceFactory.getInstance(),
		MemberPropertyValueFactory.getInstance(),
	};

	private static final QueryCubeFactory singleton = new QueryCubeFactory();
	
	public static QueryCubeFactory getInstance() {
		return singleton;
	}

	private final MultiFactoryEntityCache cache =
		new MultiFactoryEntityCache("QueryCube", factories, new HashMap<>(), 16, 256, false) {

		// The key is ignored, so any pending transaction change counts as pending for every entry.
		protected boolean hasChangesPending(Object key) {
			return TxnManager.getInstance().hasChangesPending();
		}
		
		/**
		 * Optimizes the creation of <code>QueryCubeWrapper</code>s.
		 * When a wrapper for the cube is still cached and no non-fact
		 * events are pending for its fact sets, the new wrapper is built
		 * from the cached one so that its per-fact set information can
		 * be reused. Otherwise a new wrapper is built from scratch.
		 * 
		 * @see com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache#load(java.lang.Object)
		 */
		protected Object load(Object key) {
			VCubeID vcubeId = (VCubeID) key;
			// Reuse is tried only when the switch is on, a wrapper is already cached, the cube has
			// at least one fact set, and none of those fact sets has pending non-fact events. Any
			// failed check falls through to a fresh wrapper, with a debug line naming the reason.
			if (ODCSConfig.OPTIMIZE_POST_WRITEBACK_QCW_HANDLING) {
				QueryCubeWrapper cachedQCW = (QueryCubeWrapper) nonLoadingGet(vcubeId);
				if (cachedQCW != null) {
					ArrayList factSetsList = VCubeFactSetFactory.getInstance().find(vcubeId);
					if (factSetsList != null && factSetsList.size() > 0) {
						VCubeFactSet[] factSetsArray = (VCubeFactSet[])factSetsList.toArray(new VCubeFactSet[0]);
						// Fact set IDs are built from each VCubeFactSet's fact set id, in the
						// list's order.
						FactSetID[] factSetIDs = new FactSetID[factSetsArray.length];
						for (int i=0; i< factSetIDs.length; i++) {
							factSetIDs[i] = new FactSetID(factSetsArray[i].getFactSetId());
						}
						if (!FactFactory.containsPendingNonFactEvents(factSetIDs)) {
							logger.debug("QueryCubeWrapper optimization performed");
							return new QueryCubeWrapper(vcubeId, cachedQCW);
						}
						logger.debug("QueryCubeWrapper optimization disabled (pending non-fact events)");
					} else {
						logger.debug("QueryCubeWrapper optimization disabled (no fact sets)");
					}
				} else {
					logger.debug("QueryCubeWrapper optimization disabled (QueryCubeWrapper not cached)");
				}
			} else {
				logger.debug("QueryCubeWrapper optimization disabled (by startup switch)");
			}
			return new QueryCubeWrapper(vcubeId);
		}
		
		protected void entitiesChanged(DBEvent event) {
			// Invalidate the dispatcher caches
			notifyDispatcher(event);
			
			// Invalidate Cube Master Data Caches
	    	Iterator itr = values().iterator();
	    	// Every cached wrapper receives the event, whichever cube it belongs to.
	    	while (itr.hasNext()) {
	    		QueryCubeWrapper wrapper = (QueryCubeWrapper) itr.next();
	    		wrapper.entitiesChanged(event);
	    	}
		}
		
		protected void notifyDispatcher(DBEvent event) {
			// Only the first entity of the event decides what happens. An event with no entities
			// touches no dispatcher cache.
			Iterator itr = event.getEntities().iterator();
			if (itr.hasNext()) {
				Object o = itr.next();
				// Fact-level entities, fact lists, list IDs and fact set IDs all leave the
				// dispatcher caches untouched.
				if (o instanceof Fact) {
					return;
				} else if (o instanceof CompressedFact) {
					return;
				} else if (o instanceof CompressedFactList) {
					return;
				} else if (o instanceof CompressedListID) {
					return;
				} else if (o instanceof FactSetID) {
					return;
				} else if (o instanceof FactUpdateEvent) {
					FactUpdateEvent e = (FactUpdateEvent)o;
					// A fact update that keeps the immutables unchanged and carries new facts is
					// skipped. Any other fact update drops only the caches of its own fact set.
					if (!e.isImmutablesChanged() && e.getNewFacts() != null) {
						return;
					}
					Dispatcher.getDispatcher().delcache(e.getFactSetId(), true);
				} else {
					// Any entity type not matched above clears all dispatcher caches.
					Dispatcher.getDispatcher().delcache();
				}
			}
		}
	};

	private QueryCubeFactory() {
		// private constructor
	}

	public QueryCubeWrapper find(VCubeID vcubeId) {
		return (QueryCubeWrapper) cache.get(vcubeId);
	}

	public QueryCubeWrapper find(VCubeID vcubeId, boolean load) {
		return (QueryCubeWrapper) cache.find(vcubeId, load);
	}

	public void addFactory(EntityFactory factory) {
		// The cache itself is registered as the listener, so events from this factory reach the
		// same cache instance that holds the wrappers.
		factory.registerListener(cache);
	}

}
