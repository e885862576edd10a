/*
 * Decides whether a stored fact is covered by a formula by passing its member indexes to the
 * FormulaLookup of a FormulaDependencyGraph, reusing work arrays sized to that lookup's tuple.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.data.CompressedFact;

public class FormulaFactTrapper {
    private final FormulaLookup lookup;
    private final short[] lookupTuple;
    private final int[] scratch1;
    private final int[] scratch2;

    public FormulaFactTrapper(FormulaDependencyGraph graph) {
        lookup = graph.getFormulaLookup();
        int size = lookup.getLookupTupleSize();
        lookupTuple = new short[size];
        scratch1 = new int[size];
        scratch2 = new int[size];
    }

    public boolean isTrapped(CompressedFact fact) {
        // Any negative index counts as no formula, so the fact is not trapped.
        int formindex = lookup.getFormula(fact.memberIdxs, lookupTuple, scratch1, scratch2);
        return (formindex >= 0);
    }
}
