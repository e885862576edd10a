package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCFactorsImpl;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ObjectTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds POC factors from the POC fact set of a query cube using holding matrices
 * indexed [time][holder][held].
 */
public final class CPOFactorsFactory {

	/*----------+--------------+*/
	/*   Data   |              |*/
	/*----------+--------------+*/
    private static final CPOFactorsFactory singleton = new CPOFactorsFactory();
    private static final double FUZZ = 1E-8;
    
    /*----------+--------------+*/
	/*   Code   |              |*/
	/*----------+--------------+*/
	
    public static CPOFactorsFactory getInstance()
	{
		return singleton;
	}
    
    private CPOFactorsFactory() {
    	;
    }
    
	/**
	 * A POC fact set of 0 means the cube has none, and null is returned.
	 */
	public POCFactors getFactors(QueryCube cube) {
    	if (cube.getPOCFactSet() == 0) {
    		return null;
    	}
    	FactSetID pocFactSet = new FactSetID(cube.getPOCFactSet());
        Collection facts = FactFactory.getInstance().get(pocFactSet);
        // Role 11 is the holding time dimension, role 7 the holding entity dimension
        FastRelationshipTree timeTree = this.getTree(cube, (short)cube.getDimTypeIdxForRole(11));
        FastRelationshipTree orgTree = this.getTree(cube, (short)cube.getDimTypeIdxForRole(7));
        return this.createPOCFactors(facts, orgTree, timeTree);
    }
    
    private FastRelationshipTree getTree(QueryCube queryCube, short idx) {
		if (idx < 0) {
			// A negative index means the cube has no dimension for the asked role.
			throw new IllegalArgumentException();
		}
		Timestamp asOf = queryCube.getAsOf(idx);
		return HierarchyTreeFactory.getInstance().getFRT(new HierarchyID(queryCube.getHierarchyIds()[(int)idx]), false, asOf);
    }
    
    /**
     * Builds per-period matrices of holder to held percentages, inverts them, applies
     * consolidation methods, then derives a factor for every pair of holding members.
     */
    private POCFactors createPOCFactors(Collection facts, FastRelationshipTree orgTree, FastRelationshipTree timeTree) {
        /*
         * From POC facts, build a matrix of direct holdings by org entity for each time period
         */
    	
		// /////////////////////////////////////////////////////
		// INITIALIZE KEYS AND MATRICES
    	// /////////////////////////////////////////////////////

    	// Make initial maps of holding members and fact times to matrix indexes
        final HashMap idsToMatrixIndexes = CPOHelper.getHoldingMemberMap(facts, 0, 1);
        final HashMap timeIdsToMatrixIndexes = CPOHelper.getTimeMemberMap(facts, timeTree, 2);
        
    	// Add org roots that are not holding members
    	int index = idsToMatrixIndexes.size();
    	Iterator iter = orgTree.getChildren();
    	final HashSet nonLegalEntNodes = new HashSet();
        while(iter.hasNext()) {
        	final Integer member = (Integer)iter.next();
        	if (! idsToMatrixIndexes.containsKey(member)) {
        		nonLegalEntNodes.add(member);
        		idsToMatrixIndexes.put(member, new Integer(index++));
        	}
        }

        // Transform relationship ids to matrix ids
		final FastIntMap idsToMatrixIndexesFast = FastIntMap.create(idsToMatrixIndexes);
        final FastIntMap timeIdsToMatrixIndexesFast= FastIntMap.create(timeIdsToMatrixIndexes);
        final Integer[] holdingNodes = new Integer[idsToMatrixIndexes.size()];
        idsToMatrixIndexes.keySet().toArray(holdingNodes);
        final FastRelationshipTree holdingTree = orgTree.getSubTree(holdingNodes, null);
        
        // Number of rows and columns of a single time-matrix
        final int matSize = idsToMatrixIndexes.size();
        
        // Count number of distinct time indexes
        final int timeSize = new HashSet(timeIdsToMatrixIndexes.values()).size();
        
        // Direct holding percentages per time period
        double[][][] percentages = new double[timeSize][matSize][matSize];

        // Each entity holds itself in the first time period
        for(int i = 0; i < matSize; i++)
    		percentages[0][i][i] = 1.0;
        
        // Mark tree edges: -1.0 below a non-holding root, -3.0 (no data yet) otherwise
        new Traverse(holdingTree, new TraversalOp() {
			@Override
            public void traverseEdge(int parent, int child) {
	    		// Both ends are matrix members, since holdingTree was cut to exactly the indexed
	    		// nodes.
	    		final Integer ancstr = (Integer)idsToMatrixIndexesFast.get(parent);
	    		final Integer dscndt = (Integer)idsToMatrixIndexesFast.get(child);
	    		int ancestorIndex = ancstr.intValue();
	    		int descendantIndex   = dscndt.intValue();
	    		if (nonLegalEntNodes.contains(new Integer(parent))) 
	    			percentages[0][ancestorIndex][descendantIndex] = -1.0;
	    		else
	    			for (int t = 0; t < timeSize; t++)
	    				percentages[t][ancestorIndex][descendantIndex] = -3.0;
            }
        }).preorder();

        // Consolidation methods per time period; -3.0 means no data
        final double[][][] consMeths = new double[timeSize][matSize][matSize];
        for(int i = 0; i < timeSize; i++)
        	for(int j = 0; j < matSize; j++)
        		Arrays.fill(consMeths[i][j], -3.0); 
        final int holdingObjectTypeId = ObjectTypeUtil.getHoldingObjectTypeId();
        final int cpoMethodObjectTypeId = ObjectTypeUtil.getCPOMethodObjectTypeId();
        final TreeMap consMethods = new TreeMap(ArrayUtil.INT_ARRAY_COMPARATOR);
        
		// /////////////////////////////////////////////////////
		// POPULATE MATRICES FROM FACTS
    	// /////////////////////////////////////////////////////

        Fact fact;
        iter = facts.iterator();
        while (iter.hasNext()) {
        	fact = (Fact) iter.next();
        	final int[] membs = fact.getMemberIds();
	        final int holderID = membs[0];
	        final int heldID = membs[1];
	        final int timeID = membs[2];
	        final Integer holderIndex = (Integer) idsToMatrixIndexesFast.get(holderID);
	        final Integer heldIndex = (Integer) idsToMatrixIndexesFast.get(heldID);
	        final Integer timeIndex = (Integer) timeIdsToMatrixIndexesFast.get(timeID);
	        final int hldr = holderIndex.intValue();
	        final int held = heldIndex.intValue();
	        final int time = timeIndex.intValue();
         
	        final int typeID = fact.getObjectTypeId();
	        if(typeID == holdingObjectTypeId) {
	        	// A first holding replaces the -3.0 marker; later holdings for the same cell add
	        	// up, e.g. 0.2 and 0.3 give -0.5.
	        	if (percentages[time][hldr][held] == -3.0) {
	        		percentages[time][hldr][held] = -fact.getValue();
	        	}
	        	else {
	        		percentages[time][hldr][held] -= fact.getValue();
	        	}
	    	}
	    	else if(typeID == cpoMethodObjectTypeId) {
	    		//	Only record methods where the held member is a descendant of the holder
	    		if (holdingTree.isDescendant(heldID, holderID)) {
			    	// The key is compared by content through INT_ARRAY_COMPARATOR, so a later
			    	// method fact for the same pair replaces the earlier one.
			    	consMethods.put(new int[] {holderID, heldID}, fact);
			    	// A later time's method for the same pair overwrites only its own period cell.
			    	consMeths[time][hldr][held] = fact.getValue();
	    		}
	    	}
        	else
        		throw new ODCSRuntimeException("Unknown POC fact type in POC data");
        }
        
		// /////////////////////////////////////////////////////
		// APPLY OTHER DEFAULT RULES KNOWN AT THIS POINT
    	// /////////////////////////////////////////////////////

        
        for(int i = 0; i < matSize; i++)
        	for(int j = 0; j < matSize; j++) {
        		/*	Before the first period with data, missing entries become -1.0.
        			After it, missing entries count as 0.0 and each period adds the previous period's value. */

        		boolean hitFirstTrans = false;
        		for(int k = 0; k < timeSize; k++)
	        		if (!hitFirstTrans && percentages[k][i][j] == -3.0)
	        			percentages[k][i][j] = -1.0;
	        		else {
		        		if (hitFirstTrans) {
		        			if (percentages[k][i][j] == -3.0)
		        			percentages[k][i][j] = 0.0;
		        			// k is at least 1 here, since hitFirstTrans is only set after period k
		        			// has been seen.
		        			percentages[k][i][j] += percentages[k-1][i][j];
		        		}
		        		hitFirstTrans = true;
	        		}
        	}
        

        /*	Missing consolidation methods carry forward the previous period's method. */
        for(int i = 0; i < matSize; i++)
        	for(int j = 0; j < matSize; j++)
        		for(int k = 1; k < timeSize; k++) {
        			if (consMeths[k][i][j] == -3.0) {
            			consMeths[k][i][j] = consMeths[k-1][i][j];
        			}
        		}
        
		// /////////////////////////////////////////////////////
		// CALCULATE INDIRECT VALUES
    	// /////////////////////////////////////////////////////
        
        /*	Invert each period's matrix to get direct and indirect holdings,
        	adjusting for cycles where needed. */
        final double[][][] coefficients = new double[timeSize][][];
        final GaussJordan gj = new GaussJordan();
        for(int i = 0; i < timeSize; i++) {
        	try {
				coefficients[i] = gj.invert(percentages[i]);
				if (gj.isCyclic(coefficients[i]))
					coefficients[i] = gj.adjustForCycles(percentages[i], coefficients[i]);
			} catch (SingularMatrixException e) {
				// A singular matrix for any period fails the whole build.
				throw new InvalidPOCModelException("Invalid POC data model");
			}
        }
        
		// /////////////////////////////////////////////////////
		// POST INVERT COEFFICIENT CHANGES CONSIDERING CONSOLIDATION METHODS
    	// /////////////////////////////////////////////////////

		// Apply each consolidation method to the held member and, for direct children,
		// to its descendants that have no method of their own
		for (final Iterator entries = consMethods.entrySet().iterator(); entries.hasNext();) {
			final Map.Entry entry = (Map.Entry) entries.next();
			fact = (Fact) entry.getValue();
			final int[] membs = fact.getMemberIds();
			final int holderID = membs[0];
			final int heldID = membs[1];
			final int holderIndex = ((Integer) idsToMatrixIndexesFast.get(holderID)).intValue();
			final int heldMembIndex = ((Integer) idsToMatrixIndexesFast.get(heldID)).intValue();
			
			// Slot 0 holds the count and slots 1 to count hold the matrix indexes found.
			final int descendantList[] = new int[matSize + 1];
			descendantList[0] = 0;
			// Descendants are only gathered when held is a direct child of holder; for deeper
			// pairs only the pair's own cell changes.
			if (holdingTree.getChildrenList(holderID).contains(new Integer(heldID)))
			{
		    	new Traverse(holdingTree, new TraversalOp() {
	                @Override
                    public Object traverseNode(int node, Object o) {
	                	// The walk includes heldID itself, and nodes with their own method for
	                	// this holder are left out.
	                	if (!consMethods.containsKey(new int[] {holderID, node})) 
	                	{
			    		final Integer descendantIndex = (Integer) idsToMatrixIndexesFast.get(node);
			    		descendantList[0]++;
			    		descendantList[descendantList[0]] = descendantIndex.intValue();
	                	}
		                return null;
	                }
		        }).preorder(heldID,null);
			}

			for(int i = 0; i < timeSize; i++) {
				final int timeSliceIndex = i;
				// Skip zero coefficients and entries whose method is -1.0 or the unset -3.0
				if (Math.abs(coefficients[timeSliceIndex][holderIndex][heldMembIndex]) < FUZZ) {
					;
				}
				else if (consMeths[timeSliceIndex][holderIndex][heldMembIndex] == -1.0
						|| consMeths[timeSliceIndex][holderIndex][heldMembIndex] == -3.0) {
					;
				}
				else {
					// A method of -2.0 is treated as 0.0
	                if (consMeths[timeSliceIndex][holderIndex][heldMembIndex] == -2.0)
	                	consMeths[timeSliceIndex][holderIndex][heldMembIndex] = 0.0;
					coefficients[timeSliceIndex][holderIndex][heldMembIndex] = consMeths[timeSliceIndex][holderIndex][heldMembIndex];
					for(int j = 1; j <= descendantList[0]; j++) {
						coefficients[timeSliceIndex][holderIndex][descendantList[j]] = consMeths[timeSliceIndex][holderIndex][heldMembIndex];
					}
				}
			}
		}

		// Map every org node to itself if it is a holding member, else to its nearest holding ancestor
		final HashMap anyNodeToHoldingNode = new HashMap();
		new Traverse(orgTree, new TraversalOp() {
			@Override
            Object traverseNode(int node, Object previousHolding) {
				Integer nodeID = new Integer(node);
				if (idsToMatrixIndexes.containsKey(nodeID)) {
					anyNodeToHoldingNode.put(nodeID, nodeID);
					return nodeID;
				}
				else			
					anyNodeToHoldingNode.put(nodeID, previousHolding);
				return previousHolding;
            }
		}).preorder();

		final HashMap anyNodeToIndex = new HashMap();
		for (final Iterator itr = anyNodeToHoldingNode.entrySet().iterator(); itr.hasNext();) {
			final Map.Entry element = (Map.Entry) itr.next();

			final Object generalNode = element.getKey();
			final Object holdingNode = element.getValue();
			final Object indexValue = idsToMatrixIndexes.get(holdingNode);
			anyNodeToIndex.put(generalNode, indexValue);
		}
		final POCFactorsImpl pocFactors = new POCFactorsImpl(timeIdsToMatrixIndexes, timeSize, anyNodeToIndex, matSize);
        
		double iceFactor = 0;
        /* The factor between two holding members is the absolute value of the product of their
         * coefficients from their immediate dominator, per time period; the diagonal is 1.0.
		*/
        for (int i = 0; i < holdingNodes.length; i++) {
        	for (int k = 0; k < timeSize; k++) {
        		pocFactors.setFactorByIndex(k, i, i, 1.);
        	}
			for (int j = i + 1; j < holdingNodes.length; j++) {
				final int node1 = holdingNodes[i];
				final int node2 = holdingNodes[j];
				// Factors use the immediate dominator's coefficients, e.g. 0.8 to one node and 0.5
				// to the other gives 0.4.
				final int lcp = holdingTree.getImmediateDominator(node1, node2);
				if (lcp < 0) {
					throw new InvalidPOCModelException("Org members " + node1 + " and " + node2	+ " do not have a common ancestor");
				}
				final int lcpIndex = ((Integer) idsToMatrixIndexesFast.get(lcp)).intValue();
				final int node1Index = ((Integer) idsToMatrixIndexesFast.get(node1)).intValue();
				final int node2Index = ((Integer) idsToMatrixIndexesFast.get(node2)).intValue();
				// Never true here, since a negative lcp has already thrown.
				if (lcp == -1) {
					for(int k = 0; k < timeSize; k++) {
						iceFactor = 0.;
						pocFactors.setFactorByIndex(k, node1Index, node2Index, 0.);
					}
				} else {
		        	for(int k = 0; k < coefficients.length; k++) {
						iceFactor  = Math.abs(coefficients[k][lcpIndex][node1Index] * coefficients[k][lcpIndex][node2Index]);
		        		pocFactors.setFactorByIndex(k, node1Index, node2Index, iceFactor);
		        	}
				}
			}
        }
		return pocFactors;
    }
    
    private static class TraversalOp {
    	void traverseEdge(int parent, int child) {
    		ObjectUtil.touch(parent);
    		ObjectUtil.touch(child);
    	}
    	Object traverseNode(int node, Object o) {
    		ObjectUtil.touch(node);
    		ObjectUtil.touch(o);
    		return null;
    	}
    }
    
    private final static class Traverse {
    	private final FastRelationshipTree tree;
    	private final TraversalOp operator;
    	
    	public Traverse(FastRelationshipTree tree, TraversalOp operator) {
    		this.tree = tree;
    		this.operator = operator;
    	}
    	
    	public void preorder() {
    		for(Iterator iter = this.tree.getChildren(); iter.hasNext();) {
    			Integer child = (Integer)iter.next();
    			this.preorder(child.intValue(), null);
    		}
    	}
    	
    	public void preorder(int parent, Object passDown) {
    		final Object passOn = this.operator.traverseNode(parent, passDown);
    		for(Iterator iter = this.tree.getChildren(parent); iter.hasNext();) {
    			final Integer child = (Integer)iter.next();
    			this.operator.traverseEdge(parent, child.intValue());
    			this.preorder(child.intValue(),passOn);
    		}
    	}
    }
}
