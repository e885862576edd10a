/*
 * Forwards risk-report and project requests to named MVA actions through the inherited execute and
 * executeWithTableResult calls, and returns the action's rows either unchanged or reduced to a
 * simpler shape. Most methods build an argument map with upper-case keys; getProjects and the
 * promotion-status listing send no arguments, and getCredentials delegates to the credentials
 * retriever instead. Scope arguments pass through validateScope first, and the report-retrieval
 * methods reject NaN dates and blank strings before any action runs. Purging, promotion and the
 * promotion-status listing first ask TaskUtil whether a job matching JOB_FILTER is queued in the
 * job executor, and refuse with an RmxException if one is. The job executor, capability enforcer
 * and credentials retriever are supplied through setters and must be set before the methods that
 * use them are called.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.solutions.risk.rmx.exec.AnalysisJob;
import com.ralnoro.solutions.risk.rmx.exec.ReportJob;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public method maps to one MVA action named by the constants below, except
 * getClassificationValuesForVariable, which runs two actions in sequence.
 */
public class DefaultRiskReportRepository extends MvaBridge implements RiskReportRepository
{
    /**
    * MVA action name for retrieving data for a particular input variable inside a report.
    */
    private static final String RR_INPUT_VALUES_RETRIEVER = "rr/getInputValues";

    /**
    * MVA action name for retrieving inputs of a report.
    */
    private static final String RR_INPUTS_RETRIEVER = "rr/getInputs";

    /**
    * MVA action name for retrieving available risk reports.
    */
    private static final String AVAILABLE_REPORTS_RETRIEVER = "rr/getAvailableReports";

    /**
    * MVA action name for retrieving base date configuration sets.
    */
    private static final String BASE_DT_CONFIG_SET_RETRIEVER = "rr/getBaseDtConfigSet";

    /**
    * MVA action name for promoting a project.
    */
    private static final String RRR_PROJECT_PROMOTER = "rr/promoteProject";

    /**
    * MVA action name for retrieving project promotion status.
    */
    private static final String PROJECT_RETRIEVER_WITH_PROMOTION_STATUS = "rr/getProjectsWithStatus";

    /**
    * MVA action name for retrieving non editable columns for a given fact table.
    */
    private static final String NON_EDITABLE_FACT_TABLE_COLUMN_RETRIEVER = "rr/getNonEditableFactTableColumns";

    /**
    * MVA action name for retrieving number of values returned in the classification variable subset.
    */
    private static final String CLASSIFICATION_SUBSET_SIZER = "rr/getClassificationSubsetSize";

    /**
    * MVA action name for classification variable values.
    */

    private static final String CLASSIFICATION_VARIABLE_VALUE_RETRIEVER = "rr/getClassificationVariableValues";
    /**
    * MVA action name for classification variable details.
    */
    private static final String CLASSIFICATION_VARIABLE_RETRIEVER = "rr/getClassificationVariables";

    /**
    * MVA action name for retrieving projects.
    */
    private static final String PROJECT_RETRIEVER = "rr/getProjects";

    /**
    * MVA action name for RR allocation
    */
    private static final String RRR_ALLOCATOR = "rr/allocate";

    /**
    * MVA action name for retrieving Analyses for a project
    */
    private static final String ANALYSES_FOR_PROJECT_RETRIEVER = "rr/getAnalysesForProject";
    
    /**
    *MVA action name for purging project
    */
    private static final String RRR_PROJECT_PURGER = "rr/purgeProjects";
    
    /**
    *MVA NAme for fact table retriever.
    */
    private static final String FACT_TABLE_RETRIEVER = "rr/getFactTables";

    /**
     * Queried by purgeProjects, getProjectsWithPromotionStatus and promoteProject, and null until
     * setJobExecutor is called.
     */
    private RiskJobExecutor _jobExecutor;
    /**
     * Used only by promoteProject and supplied through setCapabilityEnforcer.
     */
    private CapabilityEnforcer _capabilityEnforcer;
    /**
     * Used only by getCredentials and supplied through setShareServerCredentialsRetriever;
     * getCredentials throws NullPointerException if this was never set.
     */
    private RrrCredentialsRetriever _shareServerCredentialsRetriever;

    
    /**
     * Selects the queued jobs that block purging, promotion and the promotion-status listing. A
     * job counts only if it is an RmxStoredProcessJob and is also either an AnalysisJob whose
     * isPublishSet() returns true or a ReportJob; every other job is ignored.
     */
    private static Filter<RiskJob> JOB_FILTER = new Filter<RiskJob>() {
        public boolean accept(RiskJob o)
        {
            
            // The type check runs first, so an AnalysisJob or ReportJob that is not also an
            // RmxStoredProcessJob is rejected here, before the branches below are reached.
            if ( !(o instanceof RmxStoredProcessJob) )
                return false;

            if ( o instanceof AnalysisJob )
            {
               // An analysis job blocks only when publish is set; one with publish unset is not
               // counted.
               if ( ((AnalysisJob)o).isPublishSet() )
                 return true;
               else
                 return false;
            }
            else if ( o instanceof ReportJob )
            {
               return true;
            }
            else
            {
               return false;
            }
            
        }
    };

    /**
     * Normalises a scope code to "S" or "P". The input is upper-cased, the aliases "G" and "L"
     * become "S" and "P", and any other value throws IllegalArgumentException. For example, "g"
     * becomes "G" and then "S", "p" becomes "P", and "x" is rejected.
     */
    private String validateScope(String scope)
    {
        // Null is rejected explicitly here, so the call fails with this message rather than at
        // toUpperCase.
        if (scope == null)
            throw new IllegalArgumentException("scope cannot be null");

        scope = scope.toUpperCase();

        if (scope.equals("G"))
            scope = "S";
        else if (scope.equals("L"))
            scope = "P";

        if (!"P".equals(scope) && !"S".equals(scope))
            throw new IllegalArgumentException("scope must be \"S\" (shared) or \"P\" (Private)");

        return scope;
    }    

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getFactTables(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public List<Map<String, Object>> getFactTables(RiskSession session, String scope)
        throws Exception
    {
        // The normalised scope replaces the caller's value, so the action receives only "S" or
        // "P".
        scope = validateScope(scope);

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("SCOPE", scope);

        return executeWithTableResult(session, FACT_TABLE_RETRIEVER, args);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#purgeProjects(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */    
    public void purgeProjects(RiskSession session, String project_sks)
        throws Exception
    {
        // Purging is refused while a blocking job (see JOB_FILTER) is queued. The exception
        // carries the message key rmx.jobs.in.queue, and nothing is sent to the action.
        if ( TaskUtil.hasJobsWithCriteria(session, _jobExecutor, JOB_FILTER) )
        {
              throw new RmxException("rmx.jobs.in.queue");
        }

        Map<String, Object> args = new HashMap<String, Object>();
        // The project keys are passed as a single string, exactly as the caller gave them.
        args.put("PROJECT_SKS", project_sks);

        execute(session, RRR_PROJECT_PURGER, args);
    }

   /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getAnalysesForProject(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */  
    public List<Map<String, Object>> getAnalysesForProject (RiskSession session, String projectSk) throws Exception
    {
        
        Map<String, Object> args = new HashMap<String, Object>();
        // The project key is sent under PROJECT, the same argument name the classification methods
        // use.
        args.put("PROJECT", projectSk);
        
        return executeWithTableResult(session, ANALYSES_FOR_PROJECT_RETRIEVER, args);
    }
    
    /**
     * Runs the allocation action with SHARED set to a Boolean. Unlike the scoped methods, this
     * takes a flag rather than a scope code.
     */
    public void allocate(RiskSession session, boolean shared)  throws Exception
    {
        Map args = new HashMap();
        args.put("SHARED", shared ? Boolean.TRUE : Boolean.FALSE);
        
        execute(session, RRR_ALLOCATOR, args);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getProjects(com.ralnoro.risk.common.RiskSession)
    */
    public List<Map<String, Object>> getProjects(RiskSession session)
            throws Exception
    {
        // No argument map is sent; the action's rows are returned as they come.
        return executeWithTableResult(session, PROJECT_RETRIEVER, null);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getClassificationVariables(com.ralnoro.risk.common.RiskSession, java.lang.String, java.lang.String, java.lang.String)
    */
    public List<Map<String, Object>> getClassificationVariables(RiskSession session,
            String projectSk, String analysisSk, String factTable)
            throws Exception
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("PROJECT", projectSk);
        args.put("FACT", factTable);
        // All three keys are put even when a value is null, since HashMap accepts null values.
        args.put("ANALYSIS", analysisSk);

        return executeWithTableResult(session, CLASSIFICATION_VARIABLE_RETRIEVER, args);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getClassificationValuesForVariable(com.ralnoro.risk.common.RiskSession, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Map)
    */
    public Map<String, Object> getClassificationValuesForVariable(RiskSession session,
            String projectSk,  String analysisSk, String factTable, String variableName, 
            Map<String, String[]> filter)
            throws Exception
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("PROJECT", projectSk);
        args.put("FACT", factTable);
        args.put("ANALYSIS", analysisSk);
        args.put("VARIABLE", variableName);
        args.put("FILTER", filter);
        
        // Two actions run in sequence. The first returns the value subset, and the second receives
        // that subset back under SUBSET. The same map is reused, so the second call also gets
        // every argument of the first.
        List<Map<String, Object>>subset = executeWithTableResult(session, CLASSIFICATION_VARIABLE_VALUE_RETRIEVER, args);
        args.put("SUBSET", subset);
        List<Map<String, Object>> countResult = executeWithTableResult(session, CLASSIFICATION_SUBSET_SIZER, args);
        // The count comes from the "count" column of the sizer's first row, so that action must
        // return at least one row; any Number subtype is accepted.
        Number count = (Number)countResult.get(0).get("count");  
        
        // The result bundles the values, the count and the variable name under the keys "values",
        // "count" and "variableName".
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("values", subset);
        result.put("count", count);
        result.put("variableName", variableName);
    
        return result;
    }


    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getNonEditableColumnsForFactTable(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public List<String> getNonEditableColumnsForFactTable(RiskSession session, String factTable)
        throws Exception
    {
        Map<String, Object> args = new HashMap<String, Object>();

        // The fact table name is upper-cased before it is sent, so factTable must not be null.
        args.put("FACT", factTable.toUpperCase());

        List<Map<String, Object>> result = executeWithTableResult(session, 
                NON_EDITABLE_FACT_TABLE_COLUMN_RETRIEVER, args);

        // Keeps only the "name" column of each row, in row order; an empty result gives an empty
        // list.
        List<String> columnNames = new ArrayList<String>(result.size());

        for (Map<String, Object> map : result)
        {
            columnNames.add((String)map.get("name"));
        }

        return columnNames;
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getProjectsWithPromotionStatus(com.ralnoro.risk.common.RiskSession)
    */ 
    public List<Map<String, Object>> getProjectsWithPromotionStatus(RiskSession session)
            throws Exception
    {
        
        // The status listing is refused under the same blocking-job rule as purge and promotion.
        if ( TaskUtil.hasJobsWithCriteria(session, _jobExecutor, JOB_FILTER) )
        {
              throw new RmxException("rmx.jobs.in.queue");
        }

        return executeWithTableResult(session, PROJECT_RETRIEVER_WITH_PROMOTION_STATUS, null);
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#promoteProject(com.ralnoro.risk.common.RiskSession, int)
    */
    public void promoteProject(RiskSession session, int project_sk)
        throws Exception
    {
        
        // This runs before the job check, so the queue lookup and the promotion happen only if
        // enforce returns normally.
        _capabilityEnforcer.enforce(session, "rmx.promote.solution.datamart");
        
        
        if ( TaskUtil.hasJobsWithCriteria(session, _jobExecutor, JOB_FILTER) )
        {
              throw new RmxException("rmx.jobs.in.queue");
        }

        Map<String, Object> args = new HashMap<String, Object>();

        // The int key is autoboxed to an Integer in the argument map.
        args.put("PROJECT_SK", project_sk);

        execute(session, RRR_PROJECT_PROMOTER, args);
    }
    
    

    public void setCapabilityEnforcer(CapabilityEnforcer capabilityEnforcer)
    {
        _capabilityEnforcer = capabilityEnforcer;
    }
          
    public void setJobExecutor(RiskJobExecutor executor)
    {
        _jobExecutor = executor;
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RiskReportRepository#getBaseDatesConfigSets(com.ralnoro.risk.common.RiskSession, java.lang.String)
    */
    public List<Map<String, Object>> getBaseDatesConfigSets(RiskSession session,
            String scope)
            throws Exception
    {
        scope = validateScope(scope);

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("SCOPE", scope);
        // A new SubmitUtils.randomString(4) value is generated for SUFFIX on each call; the report
        // methods below do the same.
        args.put("SUFFIX", SubmitUtils.randomString(4));
        // Asks the action to order the configuration sets by base_datetime, descending.
        args.put("ORDERBY", "base_datetime DESC");

        return executeWithTableResult(session, BASE_DT_CONFIG_SET_RETRIEVER, args);
    }

    public List<Map<String, Object>> getAvailableReports(RiskSession session,
            String scope, double baseDt, String configSet) throws Exception
    {
        scope = validateScope(scope);

        // NaN is the only base date rejected here; every other double is passed on unchanged.
        if (Double.isNaN(baseDt))
            throw new IllegalArgumentException("Invalid base date value");

        // A configSet that is null, empty or only whitespace is rejected; a valid one is sent
        // untrimmed.
        if (configSet == null || configSet.trim().length() < 1)
            throw new IllegalArgumentException("configSet must be specified");

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("SCOPE", scope);
        args.put("SUFFIX", SubmitUtils.randomString(4));
        args.put("BASEDT", baseDt);
        args.put("CONFIGSET", configSet);

        return executeWithTableResult(session, AVAILABLE_REPORTS_RETRIEVER, args);
    }

    /**
     * Applies the same checks as getAvailableReports, plus a non-blank reportCode, then sends all
     * five arguments, including a fresh SUFFIX.
     */
    public List<Map<String, Object>> getRrInputs(RiskSession session, String scope,
            double baseDt, String configSet, String reportCode) throws Exception
    {
        scope = validateScope(scope);

        if (Double.isNaN(baseDt))
            throw new IllegalArgumentException("Invalid base date value");

        if (configSet == null || configSet.trim().length() < 1)
            throw new IllegalArgumentException("configSet must be specified");

        if (reportCode == null || reportCode.trim().length() < 1)
            throw new IllegalArgumentException("reportCode must be specified");

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("SCOPE", scope);
        args.put("SUFFIX", SubmitUtils.randomString(4));
        args.put("BASEDT", baseDt);
        args.put("CONFIGSET", configSet);
        args.put("REPORT_CODE", reportCode);

        return executeWithTableResult(session, RR_INPUTS_RETRIEVER, args);
    }

    /**
     * Uses the same validation chain as getRrInputs, with projectId also required to be non-blank.
     * The checks run in parameter order, so the first failing one decides the exception message.
     */
    public List<Map<String, Object>> getRrInputValues(RiskSession session,
            String scope, double baseDt, String configSet,
            String projectId, String reportCode) throws Exception
    {
        scope = validateScope(scope);

        if (Double.isNaN(baseDt))
            throw new IllegalArgumentException("Invalid base date value");

        if (configSet == null || configSet.trim().length() < 1)
            throw new IllegalArgumentException("configSet must be specified");

        if (projectId == null || projectId.trim().length() < 1)
            throw new IllegalArgumentException("projectId must be specified");

        if (reportCode == null || reportCode.trim().length() < 1)
            throw new IllegalArgumentException("reportCode must be specified");

        Map<String, Object> args = new HashMap<String, Object>();
        args.put("SCOPE", scope);
        args.put("SUFFIX", SubmitUtils.randomString(4));
        args.put("BASEDT", baseDt);
        args.put("CONFIGSET", configSet);
        args.put("PROJECT_ID", projectId);
        args.put("REPORT_CODE", reportCode);

        return executeWithTableResult(session, RR_INPUT_VALUES_RETRIEVER, args);
    }
    
    public void setShareServerCredentialsRetriever(RrrCredentialsRetriever retriever)
    {
        _shareServerCredentialsRetriever = retriever;
    }

    /**
     * Delegates straight to the credentials retriever; nothing here goes through MVA.
     */
    public Map<String, String> getCredentials(RiskSession session) throws Exception
    {
        return _shareServerCredentialsRetriever.getRrrCredentials(session);
    }
}
