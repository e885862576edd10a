/*
 * Copies the facts of fact sets into a detail fact location. For each virtual cube and each of its
 * fact sets in the given map, it computes a member ordering from the cube's hierarchies, the fact
 * set's dimension types and the location's dimensions. It then loads the compressed facts and
 * translates their member indexes into member ids. The resulting detail facts are written through
 * a buffer that is flushed when it reaches ODCSConfig.OP_FACT_BUFFER_SIZE and once more at the
 * end.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.DetailFact;
import com.ralnoro.solutions.odcs.data.DetailFactLocation;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.MemberOrdinalUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Session Bean implementation class StoreDetailFactsBean 
 */

public class StoreDetailFactsBean extends AbstractStatelessSessionBean {

    private static final Logger logger            = Logger
                                                          .getLogger(StoreDetailFactsBean.class);
	@Override
	protected boolean slaveWritesValid() {
		return true;
	}
    /**
     * Read once at class load, so a later change of log level does not turn the buffer dump in
     * flushDetailFacts on or off.
     */
    private static final boolean debugLoggingEnabled = logger.isDebugEnabled();
    
    public void storeDetailFacts(Map factSetMap, int detailFactLocationId, int factSourceId, SecurityContext sec) {
    	throwIfNotMaster();       
        Utils.throwIfNull(sec, "sec");

        // The location is looked up before the empty-map check, so even an empty map performs this
        // lookup.
        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        
        if ((factSetMap == null) || (factSetMap.size() == 0)) {
            return;
        }
        Iterator iterator = factSetMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            VCubeID vcubeId = (VCubeID) entry.getKey();
            // Keys must be VCubeIDs and values FactSetID arrays, or these casts fail.
            FactSetID[] factSetIds = (FactSetID[]) entry.getValue();
            for (int i = 0; i < factSetIds.length; i++) {

            	ArrayList vCubeHierarchies = vcubeHierFactory.find( vcubeId );
            	ArrayList factSetDimTypes = factSetDimTypeFactory.findByFactSetId( factSetIds[i] );
            	ArrayList detailFactDimensions = detailFactDimensionFactory.findByLocationId( detailFactLocationId );
            	
                MemberOrdinalUtil orderingUtil = new MemberOrdinalUtil();
                orderingUtil.initialize( vCubeHierarchies, factSetDimTypes, detailFactDimensions );               
                // The same ordering is passed to every flush for this fact set.
                int[] memberOrdering = orderingUtil.getDetailFactOrdering();
                
    	        // fromCache is always false on this path.
    	        doStoreDetailData(factSetIds[i], detailFactLocation,memberOrdering, factSourceId, false);
                
            }
        }    	
        return;
    }

    private void doStoreDetailData(FactSetID factSetId, DetailFactLocation detailFactLocation, int[]  memberOrdering, int factSourceId, boolean fromCache) {
    	long t1 = System.currentTimeMillis();
        CompressedFactList factList = CompressedFactFactory.getInstance().get(factSetId, fromCache);
        long t2 = System.currentTimeMillis();
        logger.debug("CompressedFact query took: " + (t2 - t1) + " ms.");
        // Row i maps the compressed indexes of dimension position i to member ids.
        int[][] mappings = factList.getMemberIdMappings();
        Iterator factIterator = factList.iterator();
        LinkedList<DetailFact> detailFacts = new LinkedList<DetailFact>();
        while (factIterator.hasNext()) {
            CompressedFact cf = (CompressedFact) factIterator.next();
            short[] memberIdxs = cf.getMemberIdxs();
            int[] memIds = new int[memberIdxs.length];
            // translate the compressed member indexes into member ids
            for (int i = 0; i < memIds.length; i++)
                memIds[i] = mappings[i][memberIdxs[i]];
            detailFacts.add(new DetailFact(0, memIds, cf.value, factSourceId));
            // Flushing at the threshold keeps at most OP_FACT_BUFFER_SIZE facts in memory at once.
            if (detailFacts.size() >= ODCSConfig.OP_FACT_BUFFER_SIZE) {
                flushDetailFacts(detailFactLocation, detailFacts, memberOrdering);
            }            
        }
        // Writes the remainder; when the fact count is zero or an exact multiple of the buffer
        // size, this flush passes an empty array to create.
        flushDetailFacts(detailFactLocation, detailFacts, memberOrdering);        
        
    }

    /**
     * Writes the buffered detail facts to the given location and clears the
     * buffer.
     */
    private void flushDetailFacts(DetailFactLocation detailFactLocation,
    		java.util.List buffer, int[] memberOrdering) {
        if (debugLoggingEnabled) {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = buffer.iterator();
            while (iterator.hasNext()) {
                DetailFact detailFact = (DetailFact) iterator.next();
                sb.append(" [");
                sb.append(detailFact.toString());
                sb.append("] ");
            }
            logger.debug("Storing " + buffer.size() + " detail facts: "
                + sb.toString());
        }
        detailFactFactory.create(detailFactLocation, memberOrdering, (DetailFact[]) buffer.toArray(new DetailFact[0]));
        // Clearing after the write lets the caller keep filling the same list.
        buffer.clear();
    }
    
}
