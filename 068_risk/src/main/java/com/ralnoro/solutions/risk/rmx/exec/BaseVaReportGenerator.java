/*
 * Sends each VA report task to a generator chosen by the task name, handing it this object's SAS
 * code executor, and offers helpers to report-building subclasses. One helper reads a project's
 * classification variables through named retrievers run by the inherited executeWith methods,
 * drops currency and liquidity reserve group, and sorts the rest by order group, then by name.
 * Another finds the task's report table in the registry and counts distinct values per variable
 * over JDBC. The others find a data item by external reference, read a registry entry and build
 * filter interactions.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.bireport.models.data.live.BusinessItemFolderContentInterface;
import com.ralnoro.bireport.models.data.live.DataItem;
import com.ralnoro.bireport.models.data.live.DataSource;
import com.ralnoro.bireport.models.interaction.Interaction;
import com.ralnoro.bireport.models.interaction.InteractionElementReference;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;
import com.ralnoro.solutions.risk.iom.DefaultSasCodeExecutor;
import com.ralnoro.solutions.risk.rmx.VAReportManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BaseVaReportGenerator extends MvaBridge implements VaReportGenerator {
    protected static final String CURRENCY_VAR_NAME = "CURRENCY";
    /**
     * Argument and parameter keys used with the retrievers and the task parameters below.
     */
    private static final String PROJECT_SK = "project_sk";
    private static final String RRR_SCOPE = "RRR_SCOPE";
    private static final String CLASS_VAR_IDS = "class_var_ids";
    private static final String RR_INPUTS = "RR_INPUTS";
    
    /**
     * Retriever names passed to executeWithSingleResult, executeWithListResult and
     * executeWithMapResult.
     */
    private static final String VA_CLASSIFICATION_VARIABLE_RETRIEVER = "vaClassificationVariableRetriever";
    private static final String VA_CLASSIFICATION_NAMES_RETRIEVER = "vaClassificationVariableNamesRetriever";
    private static final String REPORT_TASK_ID = "REPORT_TASK_ID";
    private static final String REPORT_RETRIEVER = "reportRetriever";

    private Logger log = Logger.getLogger(BaseVaReportGenerator.class);
    
    /**
     * Generators keyed by report task name. generateVaReport needs this map set through
     * setReportGenerators.
     */
    private Map<String, VaReportGenerator> _generators;
    
    protected VAReportManager _vaReportManager;
    protected String _template;
    
    /**
     * Returns the project's classification column names in upper case, sorted by reorderVars,
     * without CURRENCY and LIQUIDITY_RESERVE_GROUP.
     */
    protected List<String> getCrossClassificationVariables(RiskSession session, 
            ReportTask task) throws Exception {
        
        List<String> classificationCols = new ArrayList<String>();
        
        /* need to get list of classification columns from project which defines the run. */
        /* first need to find the id of the project */
        String projectSk = (String) task.getParameters().get(RR_INPUTS);
        if (projectSk == null || projectSk.length() < 1) {
            throw new IllegalArgumentException("invalid value for RR_INPUTS");
        }
        
        // RR_INPUTS must split on colons into exactly two parts, and the second part is the
        // project key. For example, "PRJ:42" gives 42, while "42" and "a:b:c" are rejected.
        String[] parts = projectSk.split(":");
        if (parts.length != 2) {
            throw new IllegalArgumentException("invalid value for RR_INPUTS");
        }

        projectSk = parts[1];
        log.debug("projectSk=" + projectSk);
        Map<String, Object> args = new HashMap<String, Object>();
        args.put(PROJECT_SK, projectSk);
        args.put(RRR_SCOPE, task.getParameters().get(RRR_SCOPE));
        // The retriever returns the project's classification variable ids as one space-separated
        // text value in order_of_class_vars_txt.
        String classificationSksStr = 
                executeWithSingleResult(session, VA_CLASSIFICATION_VARIABLE_RETRIEVER, 
                        args, "order_of_class_vars_txt").
                        toString();
        
        String[] sks = classificationSksStr.split(" ");
        if (sks.length > 0) {
            // The ids become a quoted SQL list passed as class_var_ids, so "101 102" gives
            // ('101','102').
            StringBuffer inClause = new StringBuffer();
            inClause.append("('").append(sks[0]).append("'");
            for (int index = 1; index < sks.length; index++) {
                inClause.append(",'").append(sks[index]).append("'");
            }
            inClause.append(")");
            
            /* identify the names of the project classification columns */
            args.put(CLASS_VAR_IDS, inClause.toString());
            List<Object> classificationNames = executeWithListResult(session,
                    VA_CLASSIFICATION_NAMES_RETRIEVER, 
                    args, "class_var");
            // Names are compared in upper case, so "currency" is dropped as well. Every name that
            // is kept is stored upper-cased.
            for (Object col : classificationNames) {
                String upperCol = col.toString().toUpperCase();
                if (!upperCol.equals("CURRENCY") &&
                !upperCol.equals("LIQUIDITY_RESERVE_GROUP")) { 
                    classificationCols.add(col.toString().toUpperCase());
                }
            }
        
            reorderVars(classificationCols);
        }

        return classificationCols;
    }
    
    /**
     * Maps a name to a one-digit order key by its prefix, ignoring case: GROUP_LEVEL gives 1, any
     * other name 2, CURRENCY 4, GROUPING_AGGREGATION 5 and RESERVE_LEVEL 9. Because each key is a
     * single digit, comparing the keys as strings matches numeric order.
     */
    protected static String getVarOrderGroup(String o) {
        if (o.toUpperCase().startsWith("GROUP_LEVEL")) {
            return "1";
        }
        else if (o.toUpperCase().startsWith("RESERVE_LEVEL")) {
            return "9";
        }
        else if (o.toUpperCase().startsWith("CURRENCY")) {
            return "4";
        }
        else if (o.toUpperCase().startsWith("GROUPING_AGGREGATION")) {
            return "5";
        }
        else {
            return "2";
        }
    }
    
    /**
     * Sorts the variables by their order group, then by name.
     * 
     * @param classificationCols
     */
    private void reorderVars(List<String> classificationCols) {
        // For example, REGION, RESERVE_LEVEL_A, GROUP_LEVEL_2, CURRENCY_CD and AREA sort to
        // GROUP_LEVEL_2, AREA, REGION, CURRENCY_CD, RESERVE_LEVEL_A.
        Collections.sort(classificationCols, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int comp = getVarOrderGroup(o1).compareTo(getVarOrderGroup(o2));
                if (comp != 0) {
                    return comp;
                } 
                return o1.compareTo(o2);
            }
        });
    }
    
    /**
     * Runs a ClassVarsValuesSql through the SAS code executor, which must be a
     * DefaultSasCodeExecutor, then returns the map that the consumer filled, from each variable
     * name to its distinct value count. The map is empty when the registry has no row for the
     * task.
     */
    protected Map<String, Integer> getCrossClassificationDistinctValueCount(RiskSession session,
            ReportTask task, List<String> vars) throws Exception {
        DefaultSasCodeExecutor de =  (DefaultSasCodeExecutor) getSasCodeExecutor();
        ClassVarsValuesSql sql = new ClassVarsValuesSql(vars, task);
        de.execute(session, sql);
        return sql.valueCountMap;
    }
    
    /**
     * Returns the first DataItem in the data source's business item folder whose external
     * reference equals xref, or null if none matches. xref must not be null.
     */
    protected DataItem getDataItemByXref(DataSource ds, String xref)
            throws Exception {
        DataItem di = null;
        for (BusinessItemFolderContentInterface businessItem : ds.getBusinessItemFolder().getBusinessItemFolderContentList()) {
            if (businessItem instanceof DataItem && 
                    xref.equals(((DataItem)businessItem).getExternalReference())) {
                di = (DataItem)businessItem;
                break;
            }
        }
        return di;
    }
    
    public void setVaReportManager(VAReportManager vaReportManager) {
        _vaReportManager = vaReportManager;
    }
    
    public void setTemplate(String template) {
        _template = template;
    }
    
    /**
     * Runs the report retriever with the task id under REPORT_TASK_ID and returns its result map.
     */
    protected Map<String, Object> getReportRegistryEntryForTaskId(RiskSession session, String taskId) throws Exception {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put(REPORT_TASK_ID, taskId);
        Map<String, Object> report = executeWithMapResult(session, REPORT_RETRIEVER, args);
        return report;
    }
    
    /**
     * Builds a filter interaction whose element list holds the source reference first and the
     * target reference second.
     */
    protected Interaction createInteraction(String srcVar, String srcElement, String targetVar, String targetElement, boolean derived) throws Exception {
        Interaction interaction;
        interaction = new Interaction();
        interaction.setType("filter");
        interaction.setDerived(derived);
        List<InteractionElementReference> interactionElements = new ArrayList<InteractionElementReference>();
        InteractionElementReference source = new InteractionElementReference();
        source.setPurpose("source");
        source.setVariable(srcVar);
        source.setElementName(srcElement);
        interactionElements.add(source);
        InteractionElementReference target = new InteractionElementReference();
        target.setPurpose("target");
        target.setVariable(targetVar);
        target.setElementName(targetElement);
        interactionElements.add(target);  
        interaction.setInteractionElementReferenceList(interactionElements);
        return interaction;
    }
    
    /**
     * Handles the actual work of generating the VA reports.
     */
    @Override
    public void generateVaReport(RiskSession session, ReportTask task) throws Exception {
        // Throws if no generator map was set, or if no generator is registered under the task
        // name.
        if (_generators == null)
            throw new UnsupportedOperationException();
        String key = task.getName();
        if (!_generators.containsKey(key))
            throw new IllegalStateException("No generator configured with name " + key);
        VaReportGenerator generator = _generators.get(key);
        // A generator that can take a SAS code executor receives this object's executor before it
        // runs.
        if (generator instanceof SasCodeExecutorAware)
            ((SasCodeExecutorAware)generator).setSasCodeExecutor(getSasCodeExecutor());
        generator.generateVaReport(session, task);

    }
    
    public void setReportGenerators(Map<String, VaReportGenerator> generators) {
        _generators = generators;
    }
    
    /**
     * JDBC work run on a connection supplied by the SAS code executor. consume finds the task's
     * report table, then getValueCount fills valueCountMap, which the outer class reads after
     * execute returns.
     */
    private static class ClassVarsValuesSql extends DefaultSasCodeExecutor.ConnectionConsumer {
        
        private final List<String> vars;
        private final ReportTask task;
        private final HashMap<String, Integer> valueCountMap;
        
        private ClassVarsValuesSql(List<String> vars, ReportTask task) {
            this.vars = vars;
            this.task = task;
            valueCountMap = new HashMap<String, Integer>(vars.size());
        }

        @Override
        public void consume(Connection connection) throws SQLException {
            // The registry maps the task id to its report table name, and only the first row is
            // used.
            String sql = "select report_name from rd_rps.registry where report_task_id = ?";
            PreparedStatement statement = connection.prepareStatement(sql);
            addStatement(statement);
            statement.setString(1, task.getId());
            logSql(sql, task.getId());
            ResultSet rs = statement.executeQuery();
            // With no registry row, valueCountMap stays empty and the caller gets no counts.
            if (!rs.next()) {
                Logger.getLogger(ClassVarsValuesSql.class).error("Failed to fetch report table name");
                statement.close();
                return;
            }
            String reportTable = rs.getString(1);
            
            getValueCount(connection, reportTable);
        }

        /**
         * One query counts the distinct values of every variable at once, and column i+1 of the
         * single result row belongs to vars.get(i). For variables A and B on table T, the query
         * is: select count(distinct(A)), count(distinct(B)) from RD_RPS.T.
         */
        private void getValueCount(Connection connection, String reportTable) throws SQLException {
            StringBuilder sb = new StringBuilder("select ");
            sb.append( wrapAndJoin(vars, "count(distinct(", "))") );
            sb.append(" from RD_RPS." + reportTable);
            String sql = sb.toString();
            Statement statement = connection.createStatement();
            addStatement(statement);
            logSql(sql);
            ResultSet rs = statement.executeQuery(sql);
            if (rs.next()) {
                for (int i = 0; i < vars.size(); i++) {
                    valueCountMap.put(vars.get(i), rs.getInt(i+1));
                }
            }
        }
        
        /**
         * Wraps each name and joins the results with a comma and a space, so [A, B] with
         * count(distinct( and )) gives count(distinct(A)), count(distinct(B)).
         */
        private static StringBuilder wrapAndJoin(List<String> vars, String leftWrap, String rightWrap) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < vars.size(); i++) {
                String varName = vars.get(i);
                sb.append(leftWrap + varName + rightWrap);
                if (i < vars.size()-1) {
                    sb.append(", ");
                }
            }
            return sb;
        }
    }        
}
