/*
 * Keeps one QueryCubeWrapper per VCubeID in a MultiFactoryEntityCache built over the listed entity
 * factories, and exposes it as a singleton. find returns the cached wrapper or has the cache build
 * a new one through load. On each database change event the cache may clear the Dispatcher's cache
 * first, then passes the event to every wrapper it currently holds.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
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

import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

public final class QueryCubeFactory extends EventFactory {

    static final Logger logger = Logger.getLogger(QueryCubeFactory.class);

    /**
     * This array must stay declared above singleton: static fields initialize in textual order,
     * and the singleton's cache field reads factories while it is being built.
     */
    private static final EntityFactory[] factories = new EntityFactory[]{VCubeFactory.getInstance(),
            VCubeFactSetFactory.getInstance(), VCubeHierarchyFactory.getInstance(), DimensionTypeFactory.getInstance(),
            DimensionFactory.getInstance(), HierarchyFactory.getInstance(), HierarchyDefaultMemberFactory.getInstance(),
            HierarchyMemberFactory.getInstance(), MemberFactory.getInstance(), FactSetDimTypeFactory.getInstance(),
            CompressedFactFactory.getInstance(), FormulaTargetFactory.getInstance(),
            VCubePropertyValueFactory.getInstance(), VCubePRateGroupFactory.getInstance(),
            PRateFactory.getInstance(), PRateSetDimTypeFactory.getInstance(), PRateGroupFactory.getInstance(),
            PRateGroupLookthruFactory.getInstance(), PRateGroupPrecedenceFactory.getInstance(),
            VCubeXRateGroupFactory.getInstance(), XRateFactory.getInstance(),
            XRateSetDimTypeFactory.getInstance(), XRateGroupFactory.getInstance(),
            XRateGroupLookthruFactory.getInstance(), XRateGroupPrecedenceFactory.getInstance(),
            MemberPropertyValueFactory.getInstance(), FactFactory.getInstance() };

    private static final QueryCubeFactory singleton = new QueryCubeFactory();

    private final MultiFactoryEntityCache cache = new MultiFactoryEntityCache("QueryCube", factories,
            new HashMap(), 16, 256, false) {
        // The key is ignored, so pending changes in the transaction manager count as pending for
        // every cube at once.
        protected boolean hasChangesPending(Object key) {
            return TxnManager.getInstance().hasChangesPending();
        }

        // Runs on a cache miss; the key must be a VCubeID or the cast throws ClassCastException.
        protected Object load(Object key) {
            VCubeID vcubeId = (VCubeID) key;
            return new QueryCubeWrapper(vcubeId);
        }

        protected void entitiesChanged(DBEvent event) {
            // Dispatcher cache check should happen first
            notifyDispatcher(event);

            // Only wrappers already in the cache are told of the change; a cube loaded later is
            // built fresh by load.
            for (Iterator itr = values().iterator(); itr.hasNext();) {
                QueryCubeWrapper wrapper = (QueryCubeWrapper) itr.next();
                wrapper.entitiesChanged(event);
            }
        }

        // Decides from the first entity in the event alone, since every path through the loop body
        // returns. An empty entity list leaves the dispatcher cache alone.
        protected void notifyDispatcher(DBEvent event) {
            for (Iterator itr = event.getEntities().iterator(); itr.hasNext();) {
                Object o = itr.next();

                // Fact-level entities, such as a Fact or a CompressedFactList, leave the
                // dispatcher cache in place.
                if ((o instanceof Fact) || (o instanceof CompressedFact) || (o instanceof CompressedFactList)
                        || (o instanceof CompressedListID) || (o instanceof FactSetID)) {
                    return;
                } else if (o instanceof FactUpdateEvent) {
                    FactUpdateEvent e = (FactUpdateEvent) o;

                    // A FactUpdateEvent keeps the dispatcher cache only when no immutables changed
                    // and getNewFacts is non-null; with immutables changed, or with null new
                    // facts, control falls through to delcache.
                    if (!e.isImmutablesChanged() && e.getNewFacts() != null)
                        return;
                }

                // Reached for any other kind of first entity, for example a Member, as well as for
                // the FactUpdateEvent cases that fall through.
                Dispatcher.getDispatcher().delcache();
                return;
            }
        }
    };

    public static QueryCubeFactory getInstance() {
        return singleton;
    }

    private QueryCubeFactory() {
    }

    /**
     * Returns the wrapper for this cube, building it through load on a miss.
     */
    public QueryCubeWrapper find(VCubeID vcubeId) {
        return (QueryCubeWrapper) cache.get(vcubeId);
    }
}
