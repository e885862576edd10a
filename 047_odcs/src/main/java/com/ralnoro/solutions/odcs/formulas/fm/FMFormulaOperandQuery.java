package com.ralnoro.solutions.odcs.formulas.fm;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.formulas.AbstractFactAccreter;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;

/**
 * Runs an internal query in order to fulfill formula operand data needs.
 */

public final
class FMFormulaOperandQuery extends FMQuery {

    private final AbstractFactAccreter factAccreter;
    private final boolean useFactAccreter;

    public
    FMFormulaOperandQuery(final QueryRuntime queryRuntime,
                          final Axis[] axes,
                          final QueryParameters parameters,
                          final AbstractFactAccreter factAccreter) {

        // No owner is passed and default query options are used.
        super(null, queryRuntime, axes, QueryOptions.getDefaultOptions(), parameters);

        this.factAccreter = factAccreter;
        // The accreter is fed only if it exists, is valid and has not already been loaded, so a
        // loaded accreter is never fed a second pass of the same facts.
        useFactAccreter = (factAccreter != null) &&
                          factAccreter.isValid() &&
                          !factAccreter.isLoaded();
    }

    /**
     * Each fact is offered to the accreter before the normal fact handling, so the accreter sees
     * every fact the query processes.
     */
    protected
    boolean processFactRecord(final QueryFact fact, final short factRecordType)
    {
        if (useFactAccreter) {
            factAccreter.encounter(fact);
        }

        return super.processFactRecord(fact, factRecordType);
    }

    /**
     * Only detail-level post-processing runs, because this query just loads fact data into the
     * solution.
     */
    protected
    void postProcess() {
        /*
         * This query only gets factdata into the solution.
         * PostProcessing at the detail level is all that is necessary.
         */
        super.getFMSolution().postProcess(true, true);
    }

    /*
     * These are no-ops for a formula operand query because this query
     * should only populate factdata into the target solution and not
     * be concerned about what is in the formulas.
     */
    protected void formulaResolution() {}
    protected void basicFormulaExecution() {}
    protected void reportingFormulaExecution() {}
    protected void formulaOperandQuery() {}

    /**
     * Marks the end of the fact pass on the accreter, under the same condition that decided
     * whether it was fed.
     */
    protected
    void finalProcessing() {
        if (useFactAccreter) {
            factAccreter.factPassComplete();
        }
    }
}
