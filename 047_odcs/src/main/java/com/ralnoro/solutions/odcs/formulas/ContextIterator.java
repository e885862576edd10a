/*
 * Walks formula dependencies over a multidimensional context depth-first. From a tuple it looks up
 * which formula applies, if any, and descends into child members dimension by dimension. For each
 * formula it first recurses into every tuple its operands and ranges point at, and only then asks
 * the payload to operate on the tuple. Per-dimension graphs couple the base hierarchy with the
 * query's wildcard overlay. Completed tuples are recorded in breadCrumbs, and the formula indexes
 * reached from each tuple are accumulated in contextDependencies under its normalized context, so
 * getContextDependencies can answer after executeFormulas.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.util.CoupledDependencyGraph;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.LongSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class ContextIterator {
  private final FormulaDependencyGraph fdg;

  private final VCubeFormula[] vcubeFormulas;

  private final FormulaLookup ctxToFormulaIdxMap;

  private final DependencyGraph[] graphs;

  /**
   * Normalized contexts of tuples whose traversal has completed; a hit returns the dependencies
   * already recorded instead of walking the tuple again.
   */
  private final LongSet breadCrumbs;

  private final short[] wildcardNodes;

  private final short[] prtl2fullctx;
  private final short[] full2prtlCtx;
  /**
   * Long normalized context mapped to the ShortSet of formula indexes found at or below that
   * tuple.
   */
  private final HashMap contextDependencies;
  private final boolean[][] formAncests;
  private final boolean[] suppressDims;

  /**
   * Scratch buffers handed to every formula lookup, reused rather than allocated per call.
   */
  private final short[] lookupTuple;
  private final int[] lookupScratch1;
  private final int[] lookupScratch2;

  public ContextIterator(
      final FormulaDependencyGraph fdg,
      final VCubeFormula[] vcubeFormulas,
      final QueryDependencyInfo di,
      final CubeFormulasInfo cubeFormulasInfo) {
    this.fdg = fdg;

    final DependencyGraph[] baseGraphs = fdg.getBaseGraphs();

    graphs = new DependencyGraph[baseGraphs.length];

    // Each dimension gets its own coupled graph that overlays the query's wildcard graph for that
    // dimension on the base graph.
    for (int i = 0; i < graphs.length; ++i) {
      CoupledDependencyGraph cdg = new CoupledDependencyGraph(baseGraphs[i]);

      cdg.setOverlayGraph(di.getWildcardGraphs()[i]);

      graphs[i] = cdg;
    }

    this.vcubeFormulas = vcubeFormulas;

    this.ctxToFormulaIdxMap = fdg.getFormulaLookup();

    breadCrumbs = new LongSet();

    wildcardNodes = fdg.getWildcardMembs();

    prtl2fullctx = fdg.getPrtlCtxToFullCtx();

    full2prtlCtx = fdg.getFullCtxToPrtlCtx();

    contextDependencies = new HashMap();

    formAncests = cubeFormulasInfo.getFormulaAncestors();

    int lookupTupleSize = ctxToFormulaIdxMap.getLookupTupleSize();

    lookupTuple = new short[lookupTupleSize];

    lookupScratch1 = new int[lookupTupleSize];

    lookupScratch2 = new int[lookupTupleSize];

    suppressDims = fdg.getSuppressedDims();

  }

  public void executeFormulas(final short[] ctx, final ContextIteratorPayload payload) {
    final short[] rangeAddr = new short[ctx.length];

    // A starting member unknown to a dimension's graph abandons the whole run, unless the graph
    // allows wildcards, in which case that dimension's wildcard member is used; rangeAddr is a
    // separate array, so the caller's ctx is not modified here.
    for (int i = 0; i < ctx.length; ++i)
      if (graphs[i].getInternalNodeIDMap().get(ctx[i]) < 0) {
        if (!graphs[i].getAllowWildcard())
          return; // start at a node not in the graph for this dimension
        else
          rangeAddr[i] = wildcardNodes[i]; // replace non-starting root member with wildcard
      } else
        rangeAddr[i] = ctx[i];

    long minBound = -1L;

    // Breadcrumbs are set only after a tuple finishes, so a formula that leads back to its own
    // tuple recurses until the stack overflows; that is reported as an ODCSRuntimeException.
    try {
      executeFormulasRecur(rangeAddr, 0, false, minBound, payload, -1);
    } catch (java.lang.StackOverflowError f) {
      throw new ODCSRuntimeException("Error evaluating formulas.  Possibly due to a circular reference");
    }
  }

  public ShortSet getContextDependencies(final short[] ctx) {
    // Uses the same key as executeFormulasRecur, so this returns null for a tuple that has no
    // recorded entry.
    final Long pt = new Long(fdg.normalizeContext(ctx));
    return (ShortSet) contextDependencies.get(pt);
  }

  private ShortSet createDependentSet(final long ctx, final ShortSet origSet) {
    return createDependentSet(new Long(ctx), origSet);
  }

  /**
   * Builds a fresh set merging origSet with whatever is already stored under pt and stores it
   * under pt, so the returned set can be grown without touching origSet.
   */
  private ShortSet createDependentSet(final Long pt, final ShortSet origSet) {
    final ShortSet nextSet = new ShortSet();

    if (origSet != null)
      nextSet.add(origSet);

    final ShortSet s = (ShortSet) contextDependencies.get(pt);
    if (s != null)
      nextSet.add(s);

    contextDependencies.put(pt, nextSet);
    return nextSet;
  }

  /**
   * When the key has no entry, origSet itself is stored, sharing the child's set; otherwise the
   * two are merged into a fresh set. Callers leave sole false afterwards, so the set is copied
   * before anything is added to it.
   */
  private ShortSet assignReference(final long ctx, final ShortSet origSet) {
    final Long dpt = new Long(ctx);
    final ShortSet dep = (ShortSet) contextDependencies.get(dpt);
    if (dep != null)
      return createDependentSet(dpt, origSet);

    contextDependencies.put(dpt, origSet);
    return origSet;
  }

  private ShortSet executeFormulasRecur(
      final short[] nodes,
      final int dim,
      final boolean finished,
      final long minBound,
      final ContextIteratorPayload payload,
      final int sourceFormIdx) {
    // The payload sees each tuple on entry, even one cut short by the breadcrumb check, and again
    // on completion below when finished is false.
    payload.visit(nodes, sourceFormIdx);

    ShortSet lastDeps = null;
    boolean sole = false;

    final long ancestorLine = fdg.normalizeContext(nodes);

    final Long ptx = new Long(ancestorLine);

    if (breadCrumbs.get(ancestorLine))
      return (ShortSet) contextDependencies.get(ptx);

    final long copyBound = minBound;

    boolean isFormulaExecuted = false;
    boolean isLeaf = true;

    // Fills lookupTuple and the scratch arrays; a negative result means no formula applies to this
    // tuple.
    short execFormIdx = ctxToFormulaIdxMap.getFormula(
        nodes,
        wildcardNodes,
        prtl2fullctx,
        full2prtlCtx,
        lookupTuple,// short status var to collect lookup results
        lookupScratch1,// int scratch var
        lookupScratch2);// int scratch var

    if (execFormIdx < 0) {
      boolean fc = true;

      // With no formula here, descending is worthwhile only if some member is a formula ancestor
      // in its dimension; otherwise the branch is pruned and null returned.
      for (int i = 0; i < nodes.length; ++i)
        if (formAncests[prtl2fullctx[i]][nodes[i]]) {
          fc = false;
          break;
        }

      if (fc)
        return lastDeps; // tuple doesn't intersect formula ancestors
                         // from any dimension.  Nothing further can be found
    } else {
      isFormulaExecuted = true;

      // The new set also keeps whatever was recorded for this key on an earlier run; sole marks
      // lastDeps as owned by this frame, so it can be added to directly.
      lastDeps = createDependentSet(ancestorLine, null);
      sole = true;
      lastDeps.add((short) execFormIdx);

      // Only LEAF formulas let the walk continue into children and later dimensions; any other
      // formula stops descent at this tuple.
      isLeaf = vcubeFormulas[execFormIdx].getFormulaType() == FormulaType.LEAF;
    }

    // Descent along a suppressed dimension is skipped, though later dimensions are still walked.
    if (
      (execFormIdx < 0 || isLeaf) && 
      (!suppressDims[prtl2fullctx[dim]]) 
        ) {

      final short prv = nodes[dim];
      // for each child on this dim, recur execute for child tuple
      short chld = 1; // begin counting siblings on 1

      // Children are numbered from 1, and getChild returns -2 past the last one; nodes is changed
      // in place for each child and restored after the loop.
      for (short nidx = graphs[dim].getChild(prv, chld); nidx != -2; nidx = graphs[dim].getChild(prv, chld)) {
        nodes[dim] = nidx;

        final ShortSet deps = executeFormulasRecur(nodes, dim, false, minBound, payload, sourceFormIdx);
        // get resultant dependencies added below this point in the MD_View and add unique
        // ones to lastDeps
        if (deps != null) {
          if (lastDeps == null)
            lastDeps = assignReference(ancestorLine, deps);
          else {
            if (sole)
              lastDeps.add(deps);
            else {
              // lastDeps may be a child's set stored by reference, so it is copied into a new set
              // for this key before merging.
              lastDeps = createDependentSet(ancestorLine, lastDeps);
              sole = true;
              lastDeps.add(deps);
            }
          }
        }

        ++chld; // increment to count sibling
      }

      nodes[dim] = prv; // restore original node
    }

    // The next dimension is walked on the same tuple with finished true, so that call neither runs
    // the formula nor sets the breadcrumb; both happen once, in this frame, because the key is the
    // same.
    if (dim + 1 < nodes.length && (execFormIdx < 0 || isLeaf)) {
      // if not the last dim, recur execute for this tuple in next dim
      final ShortSet deps = executeFormulasRecur(nodes, dim + 1, true, minBound, payload, sourceFormIdx);

      if (deps != null) {
        if (lastDeps == null)
          lastDeps = assignReference(ancestorLine, deps);
        else {
          if (sole)
            lastDeps.add(deps);
          else {
            lastDeps = createDependentSet(ancestorLine, lastDeps);
            sole = true;
            lastDeps.add(deps);
          }
        }
      }
    }

    if (!finished) {
      if (isFormulaExecuted) {
        // when a formula needs to be calculated... start recur execute here
        final CubeAddress srcAdr = new CubeAddress(graphs.length);

        srcAdr.set(nodes);

        final CubeAddress targ = new CubeAddress(graphs.length);

        if (true) {

          // Formulas with address conditions take operands and ranges fixed per formula from the
          // payload, with null treated as none; for other formulas they are collected for this
          // tuple.
          boolean isAddressIn = vcubeFormulas[execFormIdx].getExecutableFormula().hasAddressInConditions();

          Iterator opit = null;
          OperandCollector coll = null;

          if (isAddressIn) {
            Operand[] operands = payload.getOperands(execFormIdx);
            if (null == operands) opit = Arrays.asList(new Operand[] {}).iterator();
            else opit = Arrays.asList(operands).iterator();
          } else {
            coll = payload.getOperands(execFormIdx, nodes);

            opit = coll.list.iterator();
          }

          while (opit.hasNext()) {
            final Operand o = (Operand) opit.next();

            // Each operand maps the source tuple to a target; when it does, the target is walked
            // first, tagged with this formula as its source, and its dependencies are merged.
            if (o.transform(srcAdr, targ, fdg.getFullCtxToPrtlCtx())) {
              final ShortSet deps = executeFormulasRecur(targ.get(), 0, false, copyBound, payload, execFormIdx);

              if (deps != null) {
                if (lastDeps == null)
                  lastDeps = assignReference(ancestorLine, deps);
                else {
                  if (sole)
                    lastDeps.add(deps);
                  else {
                    lastDeps = createDependentSet(ancestorLine, lastDeps);
                    sole = true;
                    lastDeps.add(deps);
                  }
                }
              }
            }
          }

          Iterator rgit = null;

          if (isAddressIn) {
            Range[] ranges = payload.getRanges(execFormIdx);
            if (null == ranges) rgit = Arrays.asList(new Range[] {}).iterator();
            else rgit = Arrays.asList(ranges).iterator();
          } else rgit = coll.rangeList.iterator();

          if (rgit.hasNext()) {
            // foreach range defined inside the formula

            // reusable short array to be filled with offset nodes
            final VarShortArray buf = new VarShortArray();

            while (rgit.hasNext()) {
              Range rng = (Range) rgit.next();
              // set target tuple in the range-ing dimension to the correct member to get the correct member for the range

              if (rng.transform(srcAdr, targ, fdg.getFullCtxToPrtlCtx())) {
                // translate from found range-ing type token index to corresponding index in MD_View

                final short dt = rng.getRangingDimTypeIdx();
                // The ranging dimension type is turned into its position in this context, and the
                // range expands the source member there into the members to visit; if buf receives
                // three members, there are three recursive calls, each changing only that position
                // of targ.
                final short md = fdg.getFullCtxToPrtlCtx()[dt];
                rng.getRangingMemberIdxs(srcAdr.get()[md], buf);
                final int siz = buf.size();
                final short[] ds = buf.getArray();

                for (int d = 0; d < siz; ++d) {
                  targ.set(md, ds[d]);

                  final ShortSet deps = executeFormulasRecur(targ.get(), 0, false, copyBound, payload, execFormIdx);

                  if (deps != null) {
                    if (lastDeps == null)
                      lastDeps = assignReference(ancestorLine, deps);
                    else {
                      if (sole)
                        lastDeps.add(deps);
                      else {
                        lastDeps = createDependentSet(ancestorLine, lastDeps);
                        sole = true;
                        lastDeps.add(deps);
                      }
                    }
                  }
                }
              }
            }
          }
        }

        // Runs only after every operand and range target has been walked, so the formula's inputs
        // are processed first.
        payload.operate(nodes, execFormIdx, copyBound);
      }

      // Marking the tuple done only now ensures its dependencies are complete before other paths
      // reuse them.
      breadCrumbs.set(ancestorLine);
      payload.visit(nodes, sourceFormIdx);
    }
    return lastDeps;
  }

  /**
   * Only the breadcrumbs are reset; contextDependencies persist, so a later run merges into the
   * sets already recorded.
   */
  public void clearVisited() {
    breadCrumbs.clear();
  }

  protected final VCubeFormula[] getVCubeFormulas() {
    return vcubeFormulas;
  }
}
