package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.CycleSeedingODCSInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface;
import com.ralnoro.solutions.security.client.SuperUserUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * An EJB for seeding a time cycle for ODCS BO object.
 */

@Scope("singleton")
@Service("odcs.cycleSeedingODCSService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 6000, rollbackFor = { java.lang.Exception.class })
public class CycleSeedingBean 
        extends ODCSBaseBean 
        implements CycleSeedingODCSInterface {

    private static final long serialVersionUID = 1L;
    static final Logger logger = Logger.getLogger(CycleSeedingBean.class);
    
    @Autowired private FactManagerInterface factMgr;
    @Autowired private HierarchyFinderInterface hierarchyFinder;

    /**
     * Constructs an instance.
     * 
     */
    public CycleSeedingBean() {

        super();

    }

    /**
     * Seeds the target fact set with the facts of the source fact sets, mapping the members of each dimension type
     * from source to target.
     * 
     * @param vCubeDto to seed
     * @param sourceFactSetIds for the source
     * @param targetFactSetId for the destination
     * @param factSetIdToAdjustByObjectType the fact set whose facts are filtered by object type
     * @param objectTypeToAdjust the object type ID used for the object type filtering
     * @param includeByObjectType if object type to adjust is provided, this flag is used to determine whether
     * we will include facts with the specified objectTypeId, or those that do not match the objectTypeID
     * @param factSetIdNoNegativeObjectId if positive, only facts with a positive object ID are seeded
     * @param dimTypeSourceTargetMemberMap which specifies the mapping from source dim member to destination dim member for each hierarchy
     * @param dimTypeDefaultMemberMap the default dimension members
     * @param objectType to assign to the facts in the destination fact set
     * @param objectId to assign to the facts in the destination fact set
     * @param factor to multiply against the fact value as it is written to the destination fact set
     * @param isDeleteAllExistingFacts if true and there are facts to seed, delete the matching existing facts first
     * @param budgetFactSetId budget factsetid related to the target fact. Only used if isDeleteAllExistingFacts=true and isKeepFormFacts=false 
     * @param dimTypeMemberIdSets the filters of members defined by dim types, it is used to control the deletion of existing facts
     * @param isKeepFormFacts whether to keep the existing form facts in the target fact set when seeding
     * @return the number of target facts written and the number of facts deleted
     */
    public int[] seedCycle(
            VCubeDTO vCubeDto,
            FactSetID[] sourceFactSetIds,
            FactSetID targetFactSetId,
            int factSetIdToAdjustByObjectType,
            Integer objectTypeToAdjust,
            boolean includeByObjectType,
            int factSetIdNoNegativeObjectId,
            Map dimTypeSourceTargetMemberMap,
            Map dimTypeDefaultMemberMap,
            int objectType,
            int objectId,
            double factor,
            boolean isDeleteAllExistingFacts,
            FactSetID budgetFactSetId,
            MemberDimensionTypeIdSet[] dimTypeMemberIdSets,
            boolean isKeepFormFacts) {

    	// Seeding writes and purges facts, so it is limited to the master node.
    	throwIfNotMaster();
    	
    	String logPrefix = "Seeding ["+vCubeDto.getID().getId()+"]: ";
    	
    	if (logger.isDebugEnabled()) {
    		
    		logger.debug(logPrefix + "seeding start");
    		
    	}
    			
        // Maintain a map of source dim type and position
        List sourceFSDimTypes = factSetDimTypeFactory.findByFactSetId(vCubeDto.getFactSetIDs()[0]);
        // Maps each source dimension type to its ordinal, which is the position of that type's
        // member in a source fact's member array. The layout is taken from the first fact set of
        // the cube, so all source fact sets must share it.
        HashMap sourceIndexMap = new HashMap(sourceFSDimTypes.size());
        Iterator srcDimTypeIter = sourceFSDimTypes.iterator();
        while (srcDimTypeIter.hasNext()) {
            
            FactSetDimType dimType = (FactSetDimType)srcDimTypeIter.next();
            sourceIndexMap.put(new DimensionTypeID(dimType.getDimTypeId()), new Integer(dimType.getOrdinal()));
            
        }

        // Ordered dimension types of the target fact set
        List targetFSDimTypes = factSetDimTypeFactory.findByFactSetId(targetFactSetId);
        // Order follows the target fact set's dimension types; each built fact's member array uses
        // this same order.
        DimensionTypeID[] targetDimTypes = new DimensionTypeID[targetFSDimTypes.size()];
        Iterator targetDTIter = targetFSDimTypes.iterator();
        int targetDimIndex = 0;
        while (targetDTIter.hasNext()) {

            FactSetDimType dimType = (FactSetDimType)targetDTIter.next();
            targetDimTypes[targetDimIndex] = new DimensionTypeID(dimType.getDimTypeId());
            targetDimIndex++;

        }

        // Object IDs are fetched only when a filter needs them: the positive-object-ID filter or
        // the object-type filter.
        boolean includeObjIds = factSetIdNoNegativeObjectId > 0 || factSetIdToAdjustByObjectType > 0;

        // Query the source fact set id
        MatchingFactQueryOptions options = new MatchingFactQueryOptions();
        // The bounds below are wide open on purpose: every value, object and object type matches,
        // so the selectors alone decide which facts are read.
        options.setIncludeNonAdditiveMembers(true);
        options.setMin(Double.NEGATIVE_INFINITY);
        options.setMax(Double.POSITIVE_INFINITY);
        options.setObjectId(Integer.MIN_VALUE);
        options.setObjectTypeId(Integer.MIN_VALUE);
        options.setIncludeObjectIds(includeObjIds);
        options.setFactSetIds(sourceFactSetIds);
        options.setUnionExcludedMembers(true);
        options.setIncludeChildren(true);
        
        // Selectors for the mapped source members
        List selectorList = new ArrayList(dimTypeSourceTargetMemberMap.size());
        VCubeHierarchyDTO[] vHierarchies = vCubeDto.getHierarchies();
        for (int hierIndex = 0; hierIndex < vHierarchies.length; hierIndex++) {

            DimensionTypeID vHierDimType = vHierarchies[hierIndex].getDimensionType();

            // Hierarchies with no entry in the mapping get no selector, so all their members are
            // read.
            Map stMap = (Map)dimTypeSourceTargetMemberMap.get(vHierDimType);
            if (stMap != null) {
            	
                Collection sourceMemberIds = stMap.keySet();
                MemberID[] memIds = new MemberID[sourceMemberIds.size()];
                memIds = (MemberID[])sourceMemberIds.toArray(memIds);
                boolean wildcard = false;
                for (int memberIndex = 0; memberIndex < memIds.length; memberIndex++) {
                    
                	// A wildcard key means every source member maps, so no selector is built and
                	// the whole hierarchy is read.
                	if (memIds[memberIndex].intValue() == MemberID.WILDCARD.intValue()) {
                        
                		wildcard = true;
                        break;
                        
                    }
                }

                // Do we even need a selector
                if (!wildcard) {
                	
	                // Find exclusions
	                MemberID[] excludedMemberIds = getExcludedMembers(sourceMemberIds, vHierarchies[hierIndex]);
	                
	                // Construct the selector
	                Selector selector = new Selector(vHierarchies[hierIndex].getDimensionID(), vHierarchies[hierIndex]
	                        .getHierarchyID(), memIds);
	                
	                // Excludes descendants of the selected members that are not themselves
	                // selected, so children pulled in by setIncludeChildren are not seeded twice
	                // or seeded without a mapping.
	                if (excludedMemberIds != null && excludedMemberIds.length > 0) {
	                	
	                    selector.setExcludedMemberIDs(excludedMemberIds);
	                    
	                }
	                
	                selectorList.add(selector);
	                
                }
                
            }
            
        }
        
        Selector[] selectors = (Selector[])selectorList.toArray(new Selector[selectorList.size()]);
        CreateOptions co = new CreateOptions();
        co.returnDTOs(false);
        
        if (logger.isDebugEnabled()) {

        	logger.debug(logPrefix + "exists query start");
    		
        }
        
        boolean hasFactsToLoad = false;
        
        Map resultMap = null;
		
		// Both queries run as super user so the caller's member security cannot hide source facts.
		// unSetSuper sits in finally so a failed query never leaves elevated rights in place.
		SuperUserUtility suUtil = new SuperUserUtility();
		
		try {
			
			suUtil.setSuper();
			
			hasFactsToLoad = FactQueryManager.getInstance().existsQuery(vCubeDto.getID(),
            		selectors, 
            		options);
			
		} finally {
			
			suUtil.unSetSuper();
			
		}

		if (logger.isDebugEnabled()) {
	    	
	    	logger.debug(logPrefix + "exists query complete, delete start");
	    	
	    }
        
        int deleteFactCount = 0;
        
        // Deletion happens only if at least one source fact exists, so an empty source never wipes
        // the target.
        if (isDeleteAllExistingFacts && hasFactsToLoad) {
        	
        	// delete the existing facts matching the dimension type member filters
        	
        	DeleteOptions deleteOptions = new DeleteOptions();
        	deleteOptions.setPurge(true);
        	        
        	FactSetID baseFactSetId = targetFactSetId; 
        	int budgetCnt = 0, baseCnt = 0;
            
    		// With form facts kept, only base facts whose object type equals objectType are
    		// purged; otherwise both the budget and base fact sets are purged with no object-type
    		// filter.
    		if (isKeepFormFacts) {        			    			
    			//only delete base facts of the given object type
    			baseCnt = factMgr.deleteFacts(baseFactSetId, 
	    	    			dimTypeMemberIdSets, 
	    	    			new Integer(objectType),
	    	    			false,
	    	    			deleteOptions);    			
    		} else {    			
    			//delete budget facts
    			budgetCnt = factMgr.deleteFacts(budgetFactSetId, 
    					dimTypeMemberIdSets, 
    					deleteOptions);
    		
    			//delete base model facts
    			baseCnt = factMgr.deleteFacts(baseFactSetId, 
    					dimTypeMemberIdSets, 
    					deleteOptions);
    		}    			
    		
    		// Only one branch runs, so one of the two counts stays zero.
    		deleteFactCount = baseCnt + budgetCnt;
    		
        }

        if (logger.isDebugEnabled()) {
        	
        	logger.debug(logPrefix + "delete complete, fact query start");
    		
        }

        try {

            suUtil.setSuper();

            // The query runs after the delete. When the target is also a source, facts just purged
            // are not read back.
            resultMap = FactQueryManager.getInstance().factQuery (vCubeDto.getID(), selectors, options, includeObjIds);

        } finally {

            suUtil.unSetSuper();

        }
        
        if (logger.isDebugEnabled()) {
        	
        	logger.debug(logPrefix + "fact query complete, seeding start");
    		
        }

        // Map each source fact onto the target members and write it to the target fact set
        int factCount = 0;
        Iterator resultIter = resultMap.entrySet().iterator();
        
        while (resultIter.hasNext()) {
        	
        	Map.Entry resultEntry = (Map.Entry) resultIter.next();
            
            Object fsKey = resultEntry.getKey();
            
            // Keys that are not FactSetIDs leave factSetId at 0. Such facts never match a positive
            // object-type fact set, so that filter is skipped for them.
            int factSetId = 0;
            
            if (fsKey instanceof FactSetID) {
            	
                factSetId = ((FactSetID)fsKey).getId();
                
            }

            FactQueryResults results = (FactQueryResults) resultEntry.getValue();

            if (logger.isDebugEnabled()) {
            	
            	logger.debug(logPrefix + "FactSetID: " + factSetId + ", ODCS query result=" + results);
        		
            }
            
            // Null or empty results write nothing and add nothing to the count.
            if (results != null && results.getFacts() != null && results.getFacts().length != 0) {

                FactDTO[] sFacts = results.getFacts();
                List targetFacts = new ArrayList(sFacts.length);
                for (int factIndex = 0; factIndex < sFacts.length; factIndex++) {
                	
                	// NaN values are dropped rather than multiplied and written.
                	if (Double.isNaN(sFacts[factIndex].getValue())) {
                		
                		if (logger.isDebugEnabled()) {
                			
                            logger.debug(logPrefix + "Skip fact with NaN value " + sFacts[factIndex]);
                            
                        } 
                		
                	} else {
                    
                        MemberID[] src = sFacts[factIndex].getMemberIDs();
                        MemberID[] mbs = new MemberID[targetDimTypes.length];
    
                        int factObjectId = sFacts[factIndex].getObjectID();
                        int factObjectTypeId = sFacts[factIndex].getObjectTypeID();
                        
                        //filter out some facts by objectTypeId
                        if (factSetIdToAdjustByObjectType != factSetId || 
                           (includeByObjectType == (factObjectTypeId == objectTypeToAdjust.intValue()))) {
                        	
                        	// A value of 0 or less turns this filter off. Otherwise facts with
                        	// object ID 0 or negative are dropped from every source fact set, not
                        	// only the one named.
                        	if(factSetIdNoNegativeObjectId <= 0 || factObjectId > 0) { 
                                
                                for (int dimIndex = 0; dimIndex < targetDimTypes.length; dimIndex++) {
                                
                                    Integer idx = (Integer)sourceIndexMap.get(targetDimTypes[dimIndex]);
                                    
                                    if (idx != null) {
                                        
                                        Map stMap = (Map)dimTypeSourceTargetMemberMap.get(targetDimTypes[dimIndex]);
                                        if (stMap != null) {
                                            
                                            // Member resolution per target dimension: an explicit
                                            // mapping wins, then a wildcard entry's target, then
                                            // the source member unchanged. Dimensions missing from
                                            // the source use the default member.
                                            mbs[dimIndex] = (MemberID)stMap.get(src[idx.intValue()]);
                                            
                                            if (mbs[dimIndex] == null) { // if the first entry is the wildcard, use its target member. Assuming there is only one
                                                // member (wildcard) in the map.
                                                Map.Entry entry = (Map.Entry)stMap.entrySet().iterator().next();
                                                
                                                if (MemberID.WILDCARD.getId() == ((MemberID)entry.getKey()).getId()) {
                                                    
                                                    mbs[dimIndex] = (MemberID)entry.getValue();
                                                    
                                                } else {
                                                    
                                                    mbs[dimIndex] = src[idx.intValue()]; // just use the member specified by the source fact set if there is no mapping and not wildcard
                                                    
                                                }
                                                
                                            }
                                            
                                        } else {
                                            
                                            mbs[dimIndex] = src[idx.intValue()]; // if there is no entry in the stMap then just use the original source
                                            
                                        }
                                        
                                    } else { // not in the current source index map so use the default from the mapping
                                    
                                        MemberID mid = (MemberID)dimTypeDefaultMemberMap.get(targetDimTypes[dimIndex]);
                                    
                                        if (mid == null) {
                                            
                                            // A target dimension absent from the source and from
                                            // the defaults aborts the whole seed; the class rolls
                                            // back on any exception.
                                            throw new ODCSRuntimeException("Missing default member for dim type " + targetDimTypes[dimIndex]);
                                        
                                        } else {
                                        	
                                        	mbs[dimIndex] = mid;
                                        	
                                        	if (logger.isDebugEnabled()) {
                                        		
                                        		if (factIndex == 0) {
                                        			
		                                            logger.debug(logPrefix + "Default member ID:" + mid);
		                                            
                                        		}
		                                        
		                                    }                                         
		                                    
                                        }
                                        
                                    }
                                }
                                // Example: source value 200 with factor 1.1 writes 220; factor 0
                                // writes zeros, not nothing.
                                double factorValue = sFacts[factIndex].getValue() * factor;

                                // Every written fact gets the same objectType and objectId,
                                // whatever its source fact carried.
                                targetFacts.add(new FactDTO(mbs, factorValue, objectType, objectId));
                                
                        	 }
                            
                         }                        
                         
                    }                    
                    
                }
                
                FactDTO[] factsToWrite = (FactDTO[])targetFacts.toArray(new FactDTO[targetFacts.size()]);
                
                // One createFacts call per source fact set. The count includes facts from every
                // set already written.
                factMgr.createFacts(targetFactSetId, factsToWrite, co);
                
                factCount += factsToWrite.length;
                
                if (logger.isDebugEnabled()) {
                    
                    logger.debug(logPrefix + "Seeded facts: " + factsToWrite.length + ", total seeded facts: " + factCount);
                    
                }
                
            }
            
        }
        
    	// Index 0 holds facts written, index 1 holds facts purged.
    	int[] returnCount = new int[2];
    	returnCount[0] = factCount;
    	returnCount[1] = deleteFactCount;
    	
    	if (logger.isDebugEnabled()) {
    		
    		logger.debug(logPrefix + "seeding complete");
    			
        }
    	
        return returnCount;
        
    }
    
    // Returns null, not an empty array, when no descendant falls outside the selection; the caller
    // checks for both.
    private MemberID[] getExcludedMembers(Collection selectedMemberIds, VCubeHierarchyDTO hierarchy) { // all members rolling up to one of the selected members, but not in the selection set

    	Locator locator = null;
    	
    	// Without an as-of date the locator stays null and the tree is read without a date.
    	if (hierarchy.getAsOfDate() != null) {
    		
    		locator = new Locator(hierarchy.getAsOfDate());
    		
    	}
    	
    	HierarchyTree tree = hierarchyFinder.getTree(hierarchy.getHierarchyID(), locator);
    	
    	Set excludedMembers = new HashSet();
    	
    	Iterator itr = selectedMemberIds.iterator();
    	
    	while (itr.hasNext()) {
    		
    		MemberID memId = (MemberID)itr.next();
    		
    		excludedMembers.addAll(tree.getDescendants(memId, false));
    		
    	}
    	
    	MemberID[] excl = null;
    	
    	// Selected members are removed last, so a member that is both selected and a descendant of
    	// another selection is never excluded.
    	excludedMembers.removeAll(selectedMemberIds);
    	
    	if (excludedMembers.size() > 0) {
    		
    		excl = new MemberID[excludedMembers.size()];
    		excl = (MemberID[])excludedMembers.toArray(excl);
    		
    	}
    	
    	return excl;
    	
    }
    
}
