package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import org.apache.log4j.Logger;

/**
 * Query that does one pass through the base data for formula operands.  
 * The operand spec (axes argument in the constructor) is passed 
 * in and used to determine what values are needed in aggregation in 
 * order to evaluate formula values.
 *
 */
public final class FormulaOperandQuery extends Query{
	private static final Logger logger = Logger.getLogger(FormulaOperandQuery.class);

	private final AbstractFactAccreter factAccreter;
	/**
	 * The accreter is fed only when it is valid and not yet loaded, so a loaded accreter is never
	 * filled twice.
	 */
	private final boolean useFactAccreter;

	public FormulaOperandQuery(SecurityDTO jsDTO, int queryId, Axis[] axes, 
			QueryRuntime queryRuntime, AbstractFactAccreter factAccreter, String dbAliasName) {
		super(jsDTO, queryId, axes, queryRuntime, dbAliasName, false,false,false);
		this.factAccreter = factAccreter;
		this.useFactAccreter = (factAccreter != null 
			&& factAccreter.isValid() && !factAccreter.isLoaded());
	}

	/**
	 * Passes the fact record to the fact accreter when in use, then 
	 * processes it as usual.
	 */
	
	protected boolean processFactRecord(
		final CompressedFact cf,
		final int frc)
	{
		if (useFactAccreter) {
			// The accreter sees each fact before the base query handles it, so it gathers the same
			// facts this pass aggregates.
			factAccreter.encounter(cf);
		}
		
		return super.processFactRecord(cf, frc);
	}
	
	/**
	 * The formula stages are left empty, so this query makes only the operand pass and does not
	 * start formula work of its own.
	 */
	protected void formulaResolution() {
	}
	
	protected void basicFormulaExecution() {
	}

	protected void reportingFormulaExecution() {
	}
	
	protected void formulaOperandQuery() {
	}
	
	protected void finalProcessing() {
		// The accreter is told its fact pass is over only once, after all records are processed,
		// and only if it was being fed.
		if (useFactAccreter) {
			factAccreter.factPassComplete();
		}
	}
	
	/*	Simple overriding of Query method; no post-processing here. */
	protected void postProcess() {
	}
	
	/**
	 * Axes are logged under their own label so this pass can be told apart from the user query in
	 * the log.
	 */
	protected void logQueryAxes(Axis[] axes, QueryCube cube) {
		logger.info(DebugUtil.formatAxesWithCodes(
				"Formula Operand Query", axes, cube));
	}

	/** Logs statistics using FormulaOperandQuery prefix. */
	protected void logStats(QueryStats stats) {
		stats.logStats("FormulaOperandQuery", false);
	}	
}
