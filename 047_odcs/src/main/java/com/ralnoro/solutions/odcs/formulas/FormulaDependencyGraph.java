package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.MutableDependencyGraph;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Manages full/partial/overlay DependencyGraphs.
 * A dependency graph consists of one dependency graph per dimension.
 * Each member is represented by its index or member id.
 * Ancestors are identified by the wildcard id (cardinality of a dimension).
 *
 * Only the dimensions targeted by formulas are present in the partial
 * dependency graph, so indexes have to be mapped from full dependency
 * graph space to partial dependency graph space.
 */
public final class FormulaDependencyGraph implements Serializable {
  /**
   * the key graphs
   */
  private final MutableDependencyGraph[] baseGraphs;

  /**
   * the members to consider within each dimension in partial context
   */
  private final ShortSet[] memberSets;

  /**
   * Maps from the dimensions in full context to the dimensions in
   * partial context
   * if (prtlCtxToFullCtx[0] == 2) then fullCtxToPrtlCtx[2] == 0
   * non existent entries will have a -1
   */
  private final short[] fullCtxToPrtlCtx;

  /**
   * Maps from the dimensions in partial context to the dimensions in
   * full context
   * if (fullCtxToPrtlCtx[2] == 0) then prtlCtxToFullCtx[0] == 2
   */
  private final short[] prtlCtxToFullCtx;

  /**
   * The graph size + 1 of each entry of baseGraphs
   */
  private final int[] cardinalities;

  /**
   * The multiplier of each dimension used to flatten a partial
   * context into a single index
   */
  private final int[] multipliers;

  /**
   * the wildcard (numeric root) members for each of the dimensions in
   * partial context
   */
  private final short[] wildcardMembs;

  /**
   * the lookup of the formulas for the partial context
   */
  private final FormulaLookup lookup;

  /**
   * A true value indicates that the dimension is suppressed.  A false
   * value indicates that it's not.
   */
  private final boolean[] suppressedDims;

  /**
   * instantiate the FormulaDependencyGraph
   * @param vformulas  the formula to use for create the graph.
   * @param cube  the query cube to use for the graph
   */  
  public FormulaDependencyGraph(VCubeFormula[] vformulas, QueryCube cube) {
     this(vformulas, cube, new boolean[vformulas.length]);
  }

  /**
   * instantiate the FormulaDependencyGraph
   * @param vformulas  the formula to use for create the graph.
   * @param cube  the query cube to use for the graph
   * @param excludedFormulaTags  a boolean array of tags to exclude formulas
   */    
  public FormulaDependencyGraph(VCubeFormula[] vformulas, QueryCube cube, boolean[] excludedFormulaTags) {
    // collect LHS members from formulas for design dimension
    boolean[] suppressedDims = new boolean[cube.getDimTypeCount()];
    ShortSet[] lhsMembData = new ShortSet[cube.getDimTypeCount()];
    ShortSet[] parentReach = new ShortSet[cube.getDimTypeCount()];
    CubeAddressRange addRange = new CubeAddressRange(cube.getDimTypeCount());

    for (int i = 0; i<vformulas.length; i++) {
      if (excludedFormulaTags[i]) continue;
      short dimId = vformulas[i].getTargetDimTypeIdx();
      if (Utils.isNullOrEmpty(lhsMembData[dimId])) {
        lhsMembData[dimId] = new ShortSet();
      }
      lhsMembData[dimId].add( vformulas[i].getTargetMemberIdx() );
    }

    // Every parentReach entry is still null at this point, so this loop adds nothing.
    for (short i = 0; i<parentReach.length; i++) {
      if (Utils.isNullOrEmpty(parentReach[i])) continue;
      ShortSet aggsMembs = new ShortSet();
      short[] content = parentReach[i].toArray();
      for (int j = 0; j<content.length; j++) {
        short currId = content[j];
        CompressedIndexTree tree = cube.getHierarchyTrees()[i];
        short parentId = tree.parent(currId);
        while (parentId != -1) {
          aggsMembs.add( parentId );
          parentId = tree.parent(parentId);
        }
      }
      parentReach[i].add( aggsMembs);
    }

    this.suppressedDims = new boolean[ lhsMembData.length ];

    // count dimensions with members
    ShortSet[] merge = new ShortSet[cube.getDimTypeCount()];
    int nonEmptyCount = 0;
    for (int i = 0; i<merge.length; i++) {
      merge[i] = lhsMembData[i];
      // merge[i] is the same set object as lhsMembData[i], so adding to it modifies that set too.
      if (!Utils.isNullOrEmpty(lhsMembData[i])) merge[i].add( parentReach[i] );
      if (!Utils.isNullOrEmpty(merge[i])) nonEmptyCount++;
    }
    
    wildcardMembs = new short[ nonEmptyCount ];

    //  add wildcard members to the collected
    short[] crdnl = cube.getCardinalities();
    for (int i = 0; i<merge.length; i++) {
      // The cardinality is the wildcard id for ancestors, so every used dimension always contains
      // it.
      if (!Utils.isNullOrEmpty(merge[i])) merge[i].add( crdnl[i] );
    }

    // setup dim index mapping
    fullCtxToPrtlCtx = new short[ cube.getDimTypeCount() ];
    prtlCtxToFullCtx = new short[ nonEmptyCount ];
    memberSets = new ShortSet[ nonEmptyCount ];

    short[][] members = new short[nonEmptyCount][];
    for (short i=0, j=0; i<merge.length; i++) {
      if (Utils.isNullOrEmpty(merge[i])) {
        fullCtxToPrtlCtx[i] = -1;
        continue;
      }
      fullCtxToPrtlCtx[i] = j;
      prtlCtxToFullCtx[j] = i;
      memberSets[j] = merge[i];
      wildcardMembs[j] = crdnl[i];
      members[j] = new short[merge[i].size()];
      // This replaces the array allocated on the line above.
      members[j] = merge[i].toArray();
      j++;
    }

    // assemble formula dep graph
    MutableDependencyGraph[] graphs = new MutableDependencyGraph[members.length];
    for (int i = 0; i < graphs.length; i++) {
      if (isInfoEnabled) logger.info(dimUsage(cube, prtlCtxToFullCtx[i], members[i]));
      
      graphs[i] = new MutableDependencyGraph(members[i], cube.getHierarchyTrees()[ prtlCtxToFullCtx[i] ],
          addRange.getMemberIdxSets()[ prtlCtxToFullCtx[i] ], suppressedDims[ prtlCtxToFullCtx[i] ]);
    }
    
    baseGraphs = graphs;
    lookup = new FormulaLookup(cube, vformulas, excludedFormulaTags, prtlCtxToFullCtx);

    cardinalities = new int[baseGraphs.length];
    multipliers = new int[baseGraphs.length];
    long combinations = 1;
    for (int i = 0; i < baseGraphs.length; i++) {
      cardinalities[i] = baseGraphs[i].getGraphSize() + 1;
      // This checks before multiplying whether the product of cardinalities would pass
      // Long.MAX_VALUE. It does not protect the int multipliers computed below.
      if (combinations > (Long.MAX_VALUE / cardinalities[i]) )
        throw new ODCSRuntimeException("Formula space too big");

      combinations *= cardinalities[i];
    }
    // Row-major order with the last dimension varying fastest. For example, cardinalities {3, 4,
    // 5} give multipliers {20, 5, 1}.
    multipliers[baseGraphs.length - 1] = 1;
    for (int i = baseGraphs.length - 2; i >= 0; i--) {
      multipliers[i] = cardinalities[i+1] * multipliers[i+1];
    }
  }

  private static final Logger logger = Logger.getLogger(FormulaDependencyGraph.class);
  /**
   * This is read once per instance, so a later change to the logging level is not seen.
   */
  private final boolean isInfoEnabled= logger.isInfoEnabled();

  private String dimUsage(QueryCube cube, short dimIdx, short[] indexes) {
    StringBuffer buf = new StringBuffer("Formula Space Dim: ");
    buf.append(cube.getDimTypeCodes()[dimIdx] + " ");
    for (int i = 0; i < indexes.length; i++) {
      CompressedIndexTree tree = cube.getHierarchyTrees()[dimIdx];
      // The wildcard member equals the tree size and has no member code, so it is left out.
      if ((indexes[i] < 0) || (indexes[i] >= tree.size())) continue;
      buf.append( cube.getMemberCode( dimIdx, indexes[i]) + " ");
    }
    return buf.toString();
  }

  /**
   * converts a full dimension indexes to partial dimension
   * @param fullIndexes a full array of member indexes
   * @return int[]  int array has non designated indexes filtered out
   * @see #getPrtlCtxToFullCtx()
   */
  public int[] convertFullToPartialContext(int[] fullIndexes) {
    int[] partialIndexes = new int[prtlCtxToFullCtx.length];
    for (int i = 0; i < partialIndexes.length; i++) {
      partialIndexes[i] = fullIndexes[ prtlCtxToFullCtx[i] ];
    }
    return partialIndexes;
  }

  /**
   * Get the base dependency graphs
   * @return DependencyGraph[] the base graphs
   * @see com.ralnoro.solutions.odcs.util.DependencyGraph
   */
  public DependencyGraph[] getBaseGraphs() {
    return baseGraphs;
  }

  /**
   * returns valid members
   * @return ShortSet[] each index has members that are valid
   */  
  public ShortSet[] getMemberSets() {
    return memberSets;
  }

  /**
   * returns an overlay of each of the underlying <code>DependencyGraph</code>s.
   * @return an array of <code>MutableDependencyGraph</code>.
   * @see com.ralnoro.solutions.odcs.util.MutableDependencyGraph
   */  
  public MutableDependencyGraph[] getOverlaySet() {
    MutableDependencyGraph[] overlays = new MutableDependencyGraph[baseGraphs.length];
    for (int i = 0; i < overlays.length; i++) {
      overlays[i] = baseGraphs[i].makeOverlay();
    }
    return overlays;
  }

  /**
   * returns the formula lookup
   * @return FormulaLookup the lookup
   * @see FormulaLookup
   */  
  public FormulaLookup getFormulaLookup() {
    return lookup;
  }

  /**
   * indexed by full dim index, it is the full to partial dim map
   */  
  public short[] getFullCtxToPrtlCtx() {
    return fullCtxToPrtlCtx;
  }
  
  /**
   * indexed by partial dim index, it is the partial to full dim map  
   */
  public short[] getPrtlCtxToFullCtx() {
    return prtlCtxToFullCtx;
  }

  /**
   * get the wildcard members based on the partial ctx to full ctx dim map.
   * @see #getPrtlCtxToFullCtx()
   */  
  public short[] getWildcardMembs() {
    return wildcardMembs;
  }

  public long normalizeContext(short[] context) {
    long index = 0;
    for (int i = 0; i < cardinalities.length; i++) {
      short normal = baseGraphs[i].convertToInternal(context[i]);
      assert normal != -2;
      assert normal >= 0;
      assert normal < cardinalities[i];

      // Each internal index must lie in 0..cardinality-1. For example, internal values {1, 2, 3}
      // with multipliers {20, 5, 1} give 20 + 10 + 3 = 33.
      index += (long) normal * multipliers[i];
    }
    return index;
  }
  
  public boolean [] getSuppressedDims() {
    return suppressedDims;
  }

  public int[] getCardinalities() {
    return cardinalities;
  }

  public int[] getMultipliers() {
    return multipliers;
  }
}
