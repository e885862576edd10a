package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.util.CoverageCut;
import com.ralnoro.solutions.odcs.util.VarContextArray;

/**
 * 
 * This payload collects, for each formula visited while iterating contexts, the set of formulas it directly depends
 * upon, together with per-formula sub-query ranges, nested ranges and wildcard encounters.
 * 
 */
public final class SubQueryExplorerPayload extends ContextIteratorPayload
{
    private final ShortSet formulasUsed = new ShortSet();

    private final short[] prtlCtxToFullCtx;

    private final CubeAddressRange[] subQueryRanges;

    private final CubeAddressRange[] nestedRanges;

    private final boolean[][] encounteredWildcard;

    private final ShortSet[] formDepends;

    private final CoverageCut[] cuts;

    private final VarContextArray contextList;

    /**
     * @param contextIter
     * @param formulas
     * @param vcubeDepGraph
     * @param qd
     */
    public SubQueryExplorerPayload(ContextIterator contextIter, QueryFormula[] formulas, FormulaDependencyGraph vcubeDepGraph, QueryDependencyInfo qd)
    {
        // There is one sub-query range, one nested range and one dependency set per formula,
        // indexed by formula position. The ranges are sized to the number of coverage cuts.
        super(contextIter);
        prtlCtxToFullCtx = vcubeDepGraph.getPrtlCtxToFullCtx();
        subQueryRanges = new CubeAddressRange[formulas.length];
        nestedRanges = new CubeAddressRange[formulas.length];
        cuts = qd.getCuts();
        for (int i = 0; i < subQueryRanges.length; i++) {
            subQueryRanges[i] = new CubeAddressRange(cuts.length);
            nestedRanges[i] = new CubeAddressRange(cuts.length);
        }
        // Wildcard flags are kept per formula and per partial-context dimension.
        encounteredWildcard = new boolean[subQueryRanges.length][prtlCtxToFullCtx.length];
        formDepends = new ShortSet[formulas.length];
        for (int i = 0; i < formDepends.length; i++) {
            formDepends[i] = new ShortSet();
        }
        // The context list has one slot per partial-context dimension and an initial capacity of
        // 2.
        contextList = new VarContextArray((short) prtlCtxToFullCtx.length, 2);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#getOperands(int)
     */
    public Operand[] getOperands(int linearContext)
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#getOperands(int, short[])
     */
    public OperandCollector getOperands(int cellAddress, short[] context)
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#getRanges(int)
     */
    public Range[] getRanges(int linearContext)
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#visit(short[], int)
     */
    public void visit(short[] context, int cellAddress)
    {

        // An address of -1 means no formula sits at this context, so nothing is recorded.
        if (cellAddress == -1) {
            return;
        }
        formulasUsed.add((short) cellAddress);

        // retrieve the direct dependencies at this context and add them to the dependency set
        // of the formula visited at this address
        ShortSet dirDep = contextIter.getContextDependencies(context);
        if (dirDep != null) {
            // The cell address is used as the formula index, so it must be below formulas.length.
            formDepends[cellAddress].add(dirDep); // add direct dependencies
        }
    }

    public void operate(short[] context, int cellAddress, long range)
    {}

    /**
     * @return Returns the formulasUsed.
     */
    public ShortSet getFormulasUsed()
    {
        return formulasUsed;
    }

    /**
     * @return Returns the subQueryRanges.
     */
    public CubeAddressRange[] getSubQueryRanges()
    {
        return subQueryRanges;
    }

    /**
     * @return Returns the nestedRanges.
     */
    public CubeAddressRange[] getNestedRanges()
    {
        return nestedRanges;
    }

    /**
     * @return Returns the encounteredWildcard.
     */
    public boolean[][] getWildcardEncounters()
    {
        return encounteredWildcard;
    }

    /**
     * @return Returns the formDepends.
     */
    public ShortSet[] getInterFormulaDepends()
    {
        return formDepends;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#allowShortCircuit()
     */
    public boolean allowShortCircuit()
    {
        // Short-circuiting is refused so every context is visited and no dependency is skipped.
        return false;
    }

    /**
     * @return Returns the contextList.
     */
    public VarContextArray getContextArr()
    {
        return contextList;
    }
}
