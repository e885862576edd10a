package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.StaticSolution;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CoverageCut;

import org.apache.log4j.Logger;

/**
 * Prepares the formula calculation for a query: builds the formulas and runs the operand query.
 */

public class QueryFormulaDriver
{
    protected static final Logger logger = Logger.getLogger(QueryFormulaDriver.class);

    // basic query state
    protected final QueryOptions options;
    protected final QueryCube queryCube;

    /**
     * The output block
     */
    private final SolutionCube resultCube;

    /**
     * The structure describing the nature of the formulas relative to individual dims
     */
    private final CubeFormulasInfo cubeFormulasInfo;
    private final boolean isDebugEnabled;
    private final boolean isInfoEnabled;

    /**
     * The result of the operand query
     */
    private SolutionCube operandCube;

    // derived info
    private FormulaExecutionEnv[] queryEnvironments;

    private FormulaDependencyGraph vcubeDepGraph;
    private FormulaDependencyGraph queryDepGraph;
    // The structure listing all dependency info specific to this query
    protected QueryDependencyInfo qdi;

    protected PRateCube pRateCube;
    protected final XRateCube xRateCube;
    private final QueryRuntime queryRuntime;

    /**
     * The member indices of the required operands for the query, per dimension.
     */
    private short[][] operandMembers;

    /**
     * The number of basic formulas
     */
    private long basicFormulaCount;

    /**
     * An array summarizing the nature of the individual formulas
     */
    protected short[] formulasUsedArr;

    /**
     * Whether any formula spans more than one dimension.
     */
    private boolean hasFormulaMoreThanOneDimension;

    public QueryFormulaDriver(QueryRuntime queryRuntime, QueryOptions options, SolutionCube resultCube)
    {
        this.queryRuntime = queryRuntime;
        this.options = options;
        queryCube = queryRuntime.getQueryCube();
        cubeFormulasInfo = queryRuntime.getFormulasInfo();
        pRateCube = queryRuntime.getPRateCube();
        xRateCube = queryRuntime.getXRateCube();
        this.resultCube = resultCube;
        isDebugEnabled = logger.isDebugEnabled();
        isInfoEnabled = logger.isInfoEnabled();
        vcubeDepGraph = cubeFormulasInfo.getDependencyGraph();
        // The dependency info needs vcubeDepGraph, so it must be set before this call.
        qdi = getQueryDependInfo();
        if (isDebugEnabled) {
            logger.debug("CubeFormulas: \n" + cubeFormulasInfo);
        }
    }

    public void buildFormulas()
    {}

    public AbstractFactAccreter getFactAccreter()
    {
        return null;
    }

    /**
     * Lazily creates the dependency info once and then returns the same instance.
     */
    public final QueryDependencyInfo getQueryDependInfo()
    {
        if (qdi == null) {
            qdi = new QueryDependencyInfo(queryCube, resultCube, vcubeDepGraph, queryRuntime);
        }
        return qdi;
    }

    protected FormulaExecutionEnv makeQueryFormulaEnvironment(VCubeFormula formula)
    {
        return null;
    }

    public SolutionCube getOperandCube()
    {
        return operandCube;
    }

    /**
     * Build and execute the operand query
     * 
     * @param userId
     * @return the operand cube, or null if a dimension has no operand members
     */
    public SolutionCube executeOperandQuery(String userId)
    {
        buildFormulas();

        long timer = 0;
        if (isInfoEnabled) {
            timer = System.currentTimeMillis();
        }
        if (hasBasicFormulas()) {
            CoverageCut[] cuts = qdi.getCuts();
            // One sub-axis is built per coverage cut, so the operand query has the same
            // dimensionality as the cuts.
            Axis[] subAxes = new Axis[cuts.length];
            for (short dimPtr = 0; dimPtr < cuts.length; ++dimPtr) {
                Axis queryAxis = cuts[dimPtr].getQueryAxis();
                // If this dimension (dimPtr) has operands on it, then we are going to make a new set for this dimension
                if (dimPtr < operandMembers.length) {
                    // An empty operand member list on this dimension means there is nothing to query
                    if (operandMembers[dimPtr].length == 0) {
                        // A dimension with no operand members makes the whole cross product empty,
                        // so no query is run and operandCube stays as it was.
                        return null;
                    }
                    // If its a dummy axis use it
                    if (queryAxis.isDummyAxis()) {
                        subAxes[dimPtr] = queryAxis;
                    }
                    else {
                        // The excluded members come from the result cube's axis for the same
                        // dimension, so both cubes exclude the same members.
                        short[] excludedAV = resultCube.getAxes()[dimPtr].getExcludedMemberIdxs();
                        ShortSet ounpressedOperands = null;
                        boolean[] suppressedDims = queryDepGraph.getSuppressedDims();
                        // For a suppressed dimension the operand members are passed through a ShortSet,
                        // otherwise they are used as they are
                        if (dimPtr < suppressedDims.length && suppressedDims[dimPtr]) {
                            // On a suppressed dimension the members go through a ShortSet, so the
                            // axis gets the set's array form of the operands rather than the raw
                            // list.
                            ounpressedOperands = new ShortSet(operandMembers[dimPtr]);
                            short[] ounpressedOperandsArr = ounpressedOperands.toArray();
                            subAxes[dimPtr] = new Axis(dimPtr, ounpressedOperandsArr, excludedAV, null, queryCube.getHierarchyTrees()[dimPtr]);
                        }
                        else {
                            subAxes[dimPtr] = new Axis(dimPtr, operandMembers[dimPtr], excludedAV, null, queryCube.getHierarchyTrees()[dimPtr]);
                        }
                    }
                }
                // No operands on this dimension
                else {
                    // Use the queryAxis as is
                    subAxes[dimPtr] = queryAxis;
                }
            }

            Query operandQuery = makeOperandQuery(queryRuntime, subAxes, userId);
            if (isInfoEnabled) {
                // The request size is the product of the axis lengths, e.g. axes of 3, 4 and 5
                // members give 60 cells. It is computed only for logging.
                long requestSize = 1;
                for (int i = 0; i < subAxes.length; ++i) {
                    requestSize *= subAxes[i].length();
                }

                logger.info("Executing operand Query request size " + requestSize + " with Axes: \n");
                for (int i = 0; i < subAxes.length; ++i) {
                    logger.info(subAxes[i].toString());
                }
            }
            operandQuery.execute();
            // The query solution is wrapped as a static solution and initialised before being
            // exposed through getOperandCube.
            operandCube = new StaticSolution(operandQuery.getQuerySolution()).init();
            if (isInfoEnabled) {
                logger.info("Operand Query Complete --launching security");
            }

            if (isInfoEnabled) {
                logger.info("Operand Query Security Complete");
            }

        }
        // When info logging is off, timer stays 0, but the elapsed time is only logged when info
        // is on.
        if (isInfoEnabled) {
            logger.info("Operand Query: " + (System.currentTimeMillis() - timer));
        }

        // With no basic formulas the query is skipped and this returns whatever operandCube
        // already holds, null on the first call.
        return operandCube;
    }

    protected Query makeOperandQuery(QueryRuntime queryRuntime, Axis[] subAxes, String userID)
    {
        QueryParameters operandParms = new QueryParameters(userID);
        // Operand queries always use the fact trapper, and the driver's fact accreter is handed to
        // the operand query.
        operandParms.setUseFactTrapper(true);

        return new FormulaOperandQuery(queryRuntime, subAxes, operandParms,getFactAccreter());
    }

    public long executeBasicFormulas()
    {
        return 0;
    }

    /**
     * @return whether there are any basic formulas
     */
    public boolean hasBasicFormulas()
    {
        // Zero or a negative count both mean there are no basic formulas.
        return basicFormulaCount > 0;
    }

    public boolean hasFormulas()
    {
        return hasBasicFormulas();
    }

    public short[] getFormulasUsedArr()
    {
        return formulasUsedArr;
    }

    public boolean hasFormulaMoreThanOneDimension()
    {
        return hasFormulaMoreThanOneDimension;
    }

    public FormulaExecutionEnv[] getQueryEnvironments()
    {
        return queryEnvironments;
    }

    /**
     * @return Returns the queryCube.
     */
    public QueryCube getQueryCube()
    {
        return queryCube;
    }
}
