package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.query.QueryFact;

/**
 * Implements a fact trapping scheme.
 * 
 * A lookup table determines which formula "traps" a given fact, that is, a
 * formula whose target scope covers the tuple of the fact. When determining
 * how to route each fact, if isTrapped returns true for the fact, the fact
 * should not be written to chunks, it belongs only to the formula that trapped
 * it.
 */
public class FormulaFactTrapper
{

	/**
	 * Constructor.
	 * 
	 * @param depGraph
	 *            The formula dependency graph.
	 */
	public FormulaFactTrapper(final FormulaDependencyGraph depGraph)
	{
		// The lookup table comes from the dependency graph, and every buffer is sized to its key
		// length so getFormula can fill them without resizing.
		this.lookup = depGraph.getFormulaLookup();
		final int tuplelen = this.lookup.getLookupTupleSize();
		this.lookupTuple = new short[tuplelen];
		this.scratch1 = new int[tuplelen];
		this.scratch2 = new int[tuplelen];
	}

	/**
	 * Returns true if the given fact is trapped by a formula, and should be
	 * skipped in processing, or false if not.
	 */
	public boolean isTrapped(final QueryFact fact)
	{
		// the lookup returns -1 if the fact is not trapped
		return (lookup.getFormula(fact.memberIdxs, lookupTuple, scratch1,
				scratch2) >= 0);
	}

	// The lookup table. For each potential trapped value, gives the index of
	// the formula or -1 if the value is not trapped.
	private final FormulaLookup lookup;
	// Scratch tuples used to look up values
	private final short[] lookupTuple;
	/**
	 * Per-trapper scratch buffers keep calls allocation-free, but they also keep a single trapper
	 * from being shared across threads.
	 */
	private final int[] scratch1;
	private final int[] scratch2;

}
