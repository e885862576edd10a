package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import org.apache.log4j.Logger;

/**
 * Sub-Query used for to gather facts, chunk results and metadata necessary to
 * generate an array of formula chunks/dependency graph.
 */
public final class FormulaOperandQuery extends Query
{
	/**
	 * Constructor.
	 */
	public FormulaOperandQuery(final QueryRuntime qrt, final Axis[] axes,
			final QueryParameters queryParameters,
			final AbstractFactAccreter factAccreter)
	{
		// Default query options are forced, and no parent query is passed.
		super(null, qrt, axes, QueryOptions.getDefaultOptions(),
				queryParameters);

		this.factAccreter = factAccreter;
		// The accreter is used only if it is present, valid and not yet loaded, so a second pass
		// never feeds it facts twice.
		useFactAccreter = factAccreter != null && factAccreter.isValid()
				&& !factAccreter.isLoaded();
	}

	/**
	 * Overridden to use the fact accreter.
	 */
	@Override
	protected boolean processFactRecord(final QueryFact fact, final short recNo)
	{
		if (useFactAccreter)
		{
			// The fact goes to the accreter before normal processing, so the accreter sees every
			// fact even if processing rejects it.
			factAccreter.encounter(fact);
		}
		return super.processFactRecord(fact, recNo);
	}

	/**
	 * @no-op
	 */
	@Override
	protected void formulaResolution()
	{
	}

	/**
	 * @no-op
	 */
	@Override
	protected void basicFormulaExecution()
	{
	}

	/**
	 * @no-op
	 */
	@Override
	protected void reportingFormulaExecution()
	{
	}

	/**
	 * @no-op
	 */
	@Override
	protected void formulaOperandQuery()
	{
	}

	/**
	 * Overridden to inform the fact accreter that we are done adding facts.
	 */
	@Override
	protected void finalProcessing()
	{
		// Tells the accreter the fact pass is done; the rest of final processing is skipped.
		if (useFactAccreter)
		{
			factAccreter.factPassComplete();
		}
	}

	/**
	 * @no-op
	 */
	@Override
	protected void postProcess()
	{
	}

	@Override
	protected void logQueryAxes(final Axis[] axes, final QueryCube qcube)
	{
		logger.info(DebugUtil.formatAxesWithCodes("Formula Operand Query",
				axes, qcube));
	}

	/**
	 * Logs the query statistics.
	 */
	@Override
	protected void logStats(final QueryStats stats)
	{
		final String msg = "FormulaOperandQuery";
		stats.logStats(msg, false);
	}

	/** Used to log message from the class */
	private static final Logger logger = Logger
			.getLogger(FormulaOperandQuery.class);
	/** The fact accreter to use, or null if none */
	private final AbstractFactAccreter factAccreter;
	/** True to use the fact accreter, false otherwise */
	private final boolean useFactAccreter;
}
