/*
 * Builds per-period POC factors between org members from the cube's POC fact set. getFactors loads
 * the facts and the org and time hierarchy trees as of the cube's dates. createPOCFactors then
 * lays out one matrix per period, with 1 on the diagonal and minus each holding share off it, and
 * accumulates the shares over the periods. It inverts each matrix with GaussJordan and overrides
 * entries with CPO method constraint values. For each pair of members, the final factor is the
 * product of their common ancestor's inverted entries. Traverse and TraversalOp supply the
 * preorder walks over the trees.
 */
package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.algebra.GaussJordan;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCFactorsImpl;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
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

public final class CPOFactorsFactory 
{
	private static final CPOFactorsFactory singleton = new CPOFactorsFactory();
	private static final double FUZZ = 0.00000001;
	
	// dimension roles of the cube
	private static final short ORG_ROLE = 7;
	private static final short TIME_ROLE = 11;
	
	// positions in a POC fact's member ids
	private static final int HOLDING_TAG = 0;
	private static final int ORG_CHILD_TAG = 1;
	private static final int TIME_TAG = 2;
	
	// marker values in the percentage and constraint matrices
	private static final double NONLEAF_MARKER = -1.0;
	private static final double DISCONNECTED_MARKER = -3.0;
	
	public static CPOFactorsFactory getInstance()
	{
		return singleton;
	}
	
	private CPOFactorsFactory()
	{
		// singleton constructor
	}
	
	/**
	 * Takes the org and time dimension indices from the CubeFMInfo; returns null when the cube has
	 * no POC fact set (id 0).
	 */
	public POCFactors getFactors(QueryCube cube, CubeFMInfo info)
	{
		int pocDataID = cube.getPOCFactSet();
		if( pocDataID == 0 )
			return null;
		
		FactSetID fdsId = new FactSetID( pocDataID );
		FactFactory factFactory = FactFactory.getInstance();
		Collection facts = factFactory.get( fdsId );
		
		FastRelationshipTree timeTree = getTree( cube, info.getTimeIdx());
		
		return createPOCFactors( facts, getTree( cube, info.getOrgIdx()), timeTree );
	}
	
	/**
	 * Same as the other overload, but finds the org and time dimension indices through the cube's
	 * dimension roles.
	 */
	public POCFactors getFactors(QueryCube cube)
	{		
		int pocDataID = cube.getPOCFactSet();
		if( pocDataID == 0 )
			return null;
		
		FactSetID fdsId = new FactSetID( pocDataID );
		FactFactory factFactory = FactFactory.getInstance();
		Collection facts = factFactory.get( fdsId );
		
		FastRelationshipTree timeTree = getTree( cube, cube.getDimTypeIdxForRole( TIME_ROLE ));
		
		return createPOCFactors( facts, getTree( cube, cube.getDimTypeIdxForRole( ORG_ROLE )), timeTree );
	}

	/**
	 * Loads the hierarchy tree for a dimension index as of that dimension's as-of timestamp; a
	 * negative index means the role or index was not found and is rejected.
	 */
	private FastRelationshipTree getTree(QueryCube cube, short index)
	{
		if( index < 0 )
			throw new IllegalArgumentException();
		
		Timestamp asOf = cube.getAsOf( index );	
		int hierarchyID = cube.getHierarchyIds()[ index ];
		return HierarchyTreeFactory.getInstance().getFRT( new HierarchyID( hierarchyID ), false, asOf );		
	}
	
	/**
	 * Returns factors indexed by period and matrix member, plus a map from any org node to the
	 * matrix index of its nearest matrix node.
	 */
	private POCFactors createPOCFactors(final Collection facts, FastRelationshipTree tree, FastRelationshipTree timeTree)
	{			
		// Holding and org-child ids get matrix indices in order of first appearance in the facts.
		final HashMap holdingNodeToMatrixIndex = CPOHelper.getHoldingMemberMap( facts, HOLDING_TAG, ORG_CHILD_TAG );
		final HashMap timeNodeToMatrixIndex = CPOHelper.getTimeMemberMap( facts, timeTree, TIME_TAG );
		
		// Top-level org roots absent from the data are appended after the data members and
		// remembered in nonLegalEntNodes.
		int matrixIndex = holdingNodeToMatrixIndex.size();
		
		Iterator roots = tree.getChildren();
		final HashSet nonLegalEntNodes = new HashSet();
		while( roots.hasNext() )
		{
			Integer node = (Integer) roots.next();
			if( holdingNodeToMatrixIndex.containsKey( node ) == false )
			{
				nonLegalEntNodes.add( node );
				holdingNodeToMatrixIndex.put( node, new Integer( matrixIndex++ ));
			}
		}
		
		final FastIntMap matrixIndexFast = FastIntMap.create( holdingNodeToMatrixIndex );
		final FastIntMap timeIndexFast = FastIntMap.create( timeNodeToMatrixIndex );
		
		// holdingIds follows the HashMap key order, not matrix index order.
		Integer [] holdingIds = new Integer[ holdingNodeToMatrixIndex.size() ];
		holdingNodeToMatrixIndex.keySet().toArray( holdingIds );
		
		// Restricting the tree to matrix members gives the structure used for edges, descendant
		// checks and common ancestors.
		FastRelationshipTree fromTree = tree.getSubTree( holdingIds, null );
		
		final int numHoldings = holdingNodeToMatrixIndex.size();
		// Several time leaves can share one period index, so the period count is the number of
		// distinct index values, not the number of leaves.
		final int numTimes = new HashSet( timeNodeToMatrixIndex.values()).size();
		final double percentages[][][] = new double[numTimes][numHoldings][numHoldings];
		
		// identity on the diagonal of the first period
		for( int i=0; i<numHoldings; i++ )
			percentages[0][i][i] = 1.0;
		
		new Traverse( fromTree, new TraversalOp()
		{
			public void traverseEdge( int from, int to )
			{
				Integer frId = (Integer) matrixIndexFast.get( from );
				Integer toId = (Integer) matrixIndexFast.get( to );
				
				int f = frId.intValue();
				int t = toId.intValue();
				
				// Edges out of appended roots get -1 in period 0 only, and accumulation then
				// copies that -1 into later periods as a full share. Every other tree edge is
				// marked as not yet set in all periods.
				if( nonLegalEntNodes.contains( new Integer( from )))
					percentages[0][f][t] = NONLEAF_MARKER;
				else
					for( int p=0; p<numTimes; p++ )
						percentages[p][f][t] = DISCONNECTED_MARKER;
			}
		}
		).preorder();
		
		final double constraints[][][] = new double[numTimes][numHoldings][numHoldings];
		
		// default
		for( int tt=0; tt<numTimes; tt++ )
			for( int r=0; r<numHoldings; r++ )
				Arrays.fill( constraints[tt][r], DISCONNECTED_MARKER );
		
		Iterator consIterator = facts.iterator();
		
		final int holdingObjectTypeId = ObjectTypeUtil.getHoldingObjectTypeId();
		final int cpoMethodObjectTypeId = ObjectTypeUtil.getCPOMethodObjectTypeId();
			
		final TreeMap consMethods = new TreeMap( ArrayUtil.INT_ARRAY_COMPARATOR );
		
		while( consIterator.hasNext())
		{
			Fact fact = (Fact) consIterator.next();
			
			int [] mids = fact.getMemberIds();
			int holdingNode = mids[ HOLDING_TAG ];
			int orgNode = mids[ ORG_CHILD_TAG ];
			int timeNode = mids[ TIME_TAG ];
			
			// Each fact's holding and org ids are always present here, because the index map was
			// built from these same facts.
			int h = ((Integer) matrixIndexFast.get( holdingNode )).intValue();
			int o = ((Integer) matrixIndexFast.get( orgNode )).intValue();
			int t = ((Integer) timeIndexFast.get( timeNode )).intValue();			
			
			int objectTypeId = fact.getObjectTypeId();
			if( objectTypeId == holdingObjectTypeId ) 
			{
				// The first fact for a cell replaces the marker; later facts for the same cell and
				// period subtract again, so shares of 0.3 and 0.2 give -0.5.
				if( percentages[t][h][o] == DISCONNECTED_MARKER )
					percentages[t][h][o] = -fact.getValue();
				else
					percentages[t][h][o] -= fact.getValue();
			} 
			else if( objectTypeId == cpoMethodObjectTypeId )
			{
				// CPO method facts are kept only when fromTree.isDescendant(orgNode, holdingNode)
				// holds; others are dropped without error.
				if( fromTree.isDescendant( orgNode, holdingNode ))
				{
					// copy constraint value to any descendants of the entity, since they will not actually appear in the data
					consMethods.put( new int[] { holdingNode, orgNode }, fact );
					constraints[t][h][o] = fact.getValue();
				}
			} 
			else
				throw new ODCSEJBException( "Unknown POC fact type in POC data" );
		}
		
		// Need to process rows and columns that were not initialized in the original data
		for( int r=0; r<numHoldings; r++ )
		{
			// accumulate the percentages over time
			for( int c=0; c<numHoldings; c++ )
			{
				boolean foundDefined = false;
			 	for( int t=0; t<numTimes; t++ )
			 	{
			 		// Cells stay marked until the first defined period, and after that each period
			 		// adds the previous one. For example, per-period values [-3, -0.2, -3, -0.1]
			 		// become [-1, -0.2, -0.2, -0.3].
			 		if( foundDefined == false && percentages[t][r][c] == DISCONNECTED_MARKER )
		 				percentages[t][r][c] = NONLEAF_MARKER;
			 		else
			 		{
				 		if( foundDefined == true )
				 		{
				 			if( percentages[t][r][c] == DISCONNECTED_MARKER )
				 				percentages[t][r][c] = 0;
				 			percentages[t][r][c] += percentages[t-1][r][c];
				 		}
				 		foundDefined = true;
			 		}
			 	}
			}
			
			for( int c=0; c<numHoldings; c++ )
			{
				// carry the constraints forward over time
				for( int t=1; t<numTimes; t++ )
				{
					// A period without its own constraint inherits the previous period's value; a
					// cell never set stays DISCONNECTED_MARKER.
					if( constraints[t][r][c] == DISCONNECTED_MARKER )
						constraints[t][r][c] = constraints[t-1][r][c];
				}
			}
		}
		
		double[][][] inverted = new double[numTimes][][];
		final GaussJordan g = new GaussJordan();
		
		for( int t=0; t<numTimes; t++ )
		{
			try
			{
				inverted[t] = g.invert( percentages[t] );
				if( g.isCyclic( inverted[t] ))
					inverted[t] = g.adjustForCycles( percentages[t], inverted[t] );
			}
			catch( SingularMatrixException sme )
			{
				// One singular period matrix rejects the whole model.
				throw new InvalidPOCModelException( "Invalid POC data model" );
			}
		}
		
		// Now fill in the hierarchy that is not contained in the data
		Iterator methods = consMethods.entrySet().iterator();

		// consMethods is a TreeMap with an int array comparator, so the containsKey probes with
		// new int[] keys below match by content; a repeated holding and org pair keeps only its
		// last fact.
		while( methods.hasNext())
		{				
			Map.Entry entry = (Map.Entry) methods.next();
			
			Fact fact = (Fact) entry.getValue();
			int [] mids = fact.getMemberIds();
			
			int holdingNode = mids[ HOLDING_TAG ];
			int orgNode = mids[ ORG_CHILD_TAG ];
			
			int h = ((Integer) matrixIndexFast.get( holdingNode )).intValue();
			int o = ((Integer) matrixIndexFast.get( orgNode )).intValue();
			
			// Slot 0 holds the count of collected indices; the indices start at slot 1.
			final int[] descendantNodes = new int[numHoldings+1]; //should always be < than this buffer size
			descendantNodes[0] = 0;
			
			final int holderID = holdingNode;
			
			// Descendants are collected only when the org member is a direct child of the holding
			// member in fromTree.
			if( fromTree.getChildrenList( holdingNode ).contains(  new Integer( orgNode )))
			{
				new Traverse( fromTree,  new TraversalOp() 
				{
					public Object traverseNode( int child, Object object )
					{
						// The walk starts at orgNode, which has its own entry and is skipped.
						// Descendants with their own constraint for this holder are also skipped,
						// because their own entries set them.
						if( consMethods.containsKey( new int[] { holderID, child }) == false )
						{							
							Integer index = (Integer) matrixIndexFast.get( child );				
							descendantNodes[ ++descendantNodes[0] ] = index.intValue();
						}
						return null;						
					}
				}).preorder( orgNode, null );					
			}
			
			for( int t=0; t<numTimes; t++ )
			{
				// A constraint overrides the inverted factor only where the inverse is non-zero
				// beyond FUZZ and the constraint is neither NONLEAF_MARKER nor DISCONNECTED_MARKER; the
				// same value is copied to the collected descendants.
				if( !( Math.abs( inverted[t][h][o]) < FUZZ ) && constraints[t][h][o] != NONLEAF_MARKER
						&& constraints[t][h][o] != DISCONNECTED_MARKER )
				{
					inverted[t][h][o] = constraints[t][h][o];
					
					for( int i=1; i<=descendantNodes[0]; i++ )
						inverted[t][h][descendantNodes[i]] = constraints[t][h][o];
				}
			}
		}
		
		// map every org node to the nearest matrix node at or above it
		final HashMap anyNodeToHoldingNode = new HashMap();
		// Every root already has a matrix index, so each node below a root inherits a non-null
		// matrix node from its parent.
		new Traverse( tree, new TraversalOp()
		{
			Object traverseNode( int node, Object holdingNode )
			{
				Integer id = new Integer( node );
				if( holdingNodeToMatrixIndex.containsKey( id ))
				{
					anyNodeToHoldingNode.put( id, id );
					return id;
				}
				anyNodeToHoldingNode.put( id, holdingNode );
				return holdingNode;
			}
		}).preorder();
		
		HashMap nodeToMatrixIndex = new HashMap();
		Iterator nodes = anyNodeToHoldingNode.entrySet().iterator();
		while( nodes.hasNext())
		{
			Map.Entry entry = (Map.Entry) nodes.next();
			nodeToMatrixIndex.put( entry.getKey(), holdingNodeToMatrixIndex.get( entry.getValue() ));
		}
		
		POCFactorsImpl factors = 
			new POCFactorsImpl( timeIndexFast, numTimes, FastIntMap.create( nodeToMatrixIndex ), numHoldings  ); 

		// The diagonal uses i directly, which still covers every matrix index because holdingIds
		// has numHoldings entries.
		for( int i=0; i<holdingIds.length; i++ )
		{
			// set default values
			for( int t=0; t<numTimes; t++ )
				factors.setFactorByIndex( t, i, i, 1.0 );
			
			for( int j=i+1; j<holdingIds.length; j++ )
			{
				int from = holdingIds[i];
				int to = holdingIds[j];
				
				// The factor is the product of the pivot's effective holdings in both members. For
				// example, a pivot holding 0.8 of one member and 0.5 of the other gives 0.4; only
				// the (i1, j1) entry is set.
				int pivot = fromTree.getImmediateDominator( from, to );
				if( pivot < 0 )
					throw new InvalidPOCModelException( "Org members " + from + " and " + to + " do not have a common ancestor" );
				
				int p = ((Integer) matrixIndexFast.get( pivot )).intValue();
				int i1 = ((Integer) matrixIndexFast.get( from )).intValue();
				int j1 = ((Integer) matrixIndexFast.get( to )).intValue();
				
				if( pivot == -1 )
					for( int t=0; t<numTimes; t++ )
						factors.setFactorByIndex( t, i1, j1, 0 );
				else
					for( int t=0; t<inverted.length; t++ )
						factors.setFactorByIndex( t, i1, j1, 
							Math.abs( inverted[t][p][i1] * inverted[t][p][j1] ));
			}
		}
		
		return factors;
	}
	
	/**
	 * The default callbacks do nothing; anonymous subclasses override only the one they need. The
	 * value returned by traverseNode is what the node's children receive.
	 */
	private static class TraversalOp
	{
		void traverseEdge( int parent, int child ) 
		{
			ObjectUtil.touch( parent );
			ObjectUtil.touch( child );
		}
		
		Object traverseNode( int child, Object userObject )
		{
			ObjectUtil.touch( child );
			ObjectUtil.touch( userObject );
			return null;
		}
	}

	/**
	 * Walks a FastRelationshipTree depth first, calling the operator on each node before its child
	 * edges.
	 */
	private static final class Traverse
	{
		private final FastRelationshipTree tree;
		private final TraversalOp operator;
	
		public Traverse( FastRelationshipTree tree, TraversalOp operator )
		{
			this.tree = tree;
			this.operator = operator;
		}
		
		public void preorder()
		{
			Iterator roots = tree.getChildren();
			while( roots.hasNext())
				preorder( ((Integer) roots.next()).intValue(), null );
		}
		
		/**
		 * traverseEdge runs for each child before recursing into it, so recursion depth equals
		 * tree depth.
		 */
		public void preorder( int parent, Object userObject )
		{		
			userObject = operator.traverseNode( parent, userObject );
			
			Iterator children = tree.getChildren( parent );
			while( children.hasNext())
			{
				Integer child = (Integer) children.next();
				operator.traverseEdge( parent, child.intValue() );				
				preorder( child.intValue(), userObject );
			}
		}
	}
}
