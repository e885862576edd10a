/*
 * Base for queries that return raw fact records rather than an aggregated cube. execute works out
 * which members the caller may read, lets the inherited fact iteration feed each record to
 * processFactRecord, and then calls postProcess to turn the collected facts into FactDTOs paired
 * with validity flags. Subclasses collect records through addFact, which masks each one against
 * the readable members, so addFact only works once execute has set alloweds. Results come from
 * getResultObject, not from execute's return value.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * AbstractFactQuery is the base class for all queries that
 * return fact records.
 */
public abstract class AbstractFactQuery extends Query
{
	protected FactQueryResults resultObject;

	protected boolean completed = true;
	protected final ArrayList facts = new ArrayList();
	/**
	 * Holds one Boolean per collected fact, kept in step with facts; it is null when invalid facts
	 * are excluded.
	 */
	protected final ArrayList isFactValid;
	protected final int maxFacts;
	protected final FormulaFactTrapper invalidFactTrapper;

	public AbstractFactQuery(SecurityDTO security,
	                         int cubeId,
	                         Selector[] inits,
	                         QueryRuntime queryRuntime,
	                         FactQueryOptions opts,
	                         boolean benchmark)
	{
		super(security, cubeId, inits, queryRuntime, false, opts.isExcludeInvalidFacts(), benchmark,
		      false);
		// One slot per query axis, sized from the axes the superclass has already built.
		selectedIndices = new short[axes.length];
		maxFacts = opts.getMaxFacts();
		isFactValid = opts.isExcludeInvalidFacts() ? null : new ArrayList();
		// The trapper is only needed when invalid facts are kept and flagged, not when they are
		// dropped.
		invalidFactTrapper = opts.isExcludeInvalidFacts() ? null : formulasInfo.getFactTrapper();
	}

	public SolutionCube execute()
	{
		lookUpExcludedAxes();
		// Readable members per dimension, computed before iteration because addFact masks every
		// fact with them.
		this.alloweds = SecurityFilter.getReadableMbrIdxs(
				queryCube.getInternalDimensionIds(), queryCube.getHierarchyTrees(), security);
		queryStats.start("Fact Processing");
		super.iterateFacts();
		queryStats.end("Fact Processing");
		queryStats.start("Post Process");
		postProcess();
		queryStats.end("Post Process");
		queryStats.end("Total");
		queryStats.logStats();
		// Callers read the outcome through getResultObject, not from this return value.
		return null;
	}

	protected Axis[] getFactAxes()
	{
		return axes;
	}

	/**
	 * Subclasses that take part in fact iteration must override this; the base version always
	 * throws.
	 */
	protected boolean processFactRecord(CompressedFact fact, int axisIdx)
	{
		throw new IllegalStateException( "override me" );
	}

	public Object getResultObject()
	{
		return resultObject;
	}

	protected void postProcess()
	{
		FactDTO[] facts = getFactDTOs();
		boolean[] isFactValid;
		// With one flag added per fact, the list and the DTO array have the same length, e.g.
		// three facts give three flags.
		if (this.isFactValid != null)
		{
			assert(facts.length == this.isFactValid.size());
			isFactValid = new boolean[this.isFactValid.size()];
			for (int i = 0; i < isFactValid.length; i++)
			{
				isFactValid[i] = ( (Boolean) this.isFactValid.get(i)).booleanValue();
			}
		}
		else
		{
			// Invalid facts were excluded upstream, so every fact that remains counts as valid.
			isFactValid = new boolean[facts.length];
			Arrays.fill(isFactValid, true);
		}

		resultObject = new FactQueryResults(facts, isFactValid, completed);
	}

	protected FactDTO[] getFactDTOs()
	{

		CompressedFact[] cfacts = (CompressedFact[]) this.facts.toArray(new CompressedFact[this.facts.
				size()]);

		return FactDTOMill.getInstance().toDTOs(cfacts, queryCube.getHierarchyTrees());
	}

	protected void addFact(CompressedFact fact)
	{
		// The clone is secured and stored, so the caller's fact object is left unmasked.
		CompressedFact safeFact = (CompressedFact) fact.clone();
		secure(safeFact,alloweds);
		facts.add(safeFact);
		queryStats.getValues().relevantFacts++;
		if (isFactValid != null)
		{
			// isFactValid will be null if option says to exclude invalid facts.
			final boolean invalidFact =
					invalidFactTrapper != null && invalidFactTrapper.isTrapped(safeFact);
			// A fact caught by the formula trapper is flagged FALSE; with no trapper every fact is
			// TRUE.
			isFactValid.add(invalidFact ? Boolean.FALSE : Boolean.TRUE);
		}
	}

	static Class classForName(String name)
	{
		Class clazz;

		try
		{
			clazz = Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// Reports a missing class as a linkage error, so callers need not handle a checked
			// exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}

	private boolean[][] alloweds;
}
