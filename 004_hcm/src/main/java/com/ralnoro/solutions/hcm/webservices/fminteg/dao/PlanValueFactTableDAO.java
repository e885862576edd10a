/*
 * Reads and writes per-plan fact tables in which each row holds one value for one employee and one
 * measure, optionally qualified by slicer member columns. The table is created with fixed columns
 * plus one column per slicer and can later be widened with more slicers, copied per employee, or
 * dropped. Reads split the requested measures into slicer-independent ones, keyed in INDEP_MEASURE
 * with all slicer columns NULL, and slicer-dependent ones, keyed in the measure dimension column
 * with the given slicer members. Every read merges into a caller-owned map of employee ID to
 * measure name to value. Writes look a fact up by those same keys and then update it or insert it.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.DatabaseMetadataHelper;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMService;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;

/**
 * Queries and updates plan value fact tables, named<br>
 * sas_hcm_plan_values_&lt;plan_id&gt;
 */
public final class PlanValueFactTableDAO extends JdbcDaoSupport {
    private final LoggerInterface logger = HcmCoreUtil.getLogger(PlanValueFactTableDAO.class.getName());
    /**
     * Auto-increment primary key created by createTable; findFact returns it, updateFact targets
     * it, and copyFacts leaves it out so that copied rows get new keys.
     */
    public static final String FACT_ID_COLUMN_NAME = "FACT_ID";
    public static final String VALUE_COLUMN_NAME = "MEASURE_VALUE";
    /**
     * Holds the measure name for slicer-independent facts, and the literal "EMPLOYEE_NAME" for the
     * employee name fact.
     */
    public static final String INDEP_MEASURE_COLUMN_NAME = "INDEP_MEASURE";
    /**
     * Columns that every plan value table has; createTable seeds its seen-name set with them, so a
     * slicer whose upper-cased column name equals one of them adds no column.
     */
    public static final Set<String> REQUIRED_COLS;
    static {
        Set<String> set = new HashSet<String>();
        set.add("EMPLOYEE_ID");
        set.add(VALUE_COLUMN_NAME);
        set.add(INDEP_MEASURE_COLUMN_NAME);
        REQUIRED_COLS = Collections.unmodifiableSet(set);

    }

    /**
     * The three helpers are injected through the setters below and must be set before use:
     * secureQuery needs secureTableDAO and tableQueryHelper, while copyFacts and addSlicers need
     * dbmdHelper.
     */
    private HCMSecureTableDAO secureTableDAO;
    private DatabaseMetadataHelper dbmdHelper;
    private HCMTableQueryHelper tableQueryHelper;

    public void setSecureTableDAO(HCMSecureTableDAO inSecureTableDAO) {
        this.secureTableDAO = inSecureTableDAO;
    }

    public void setDbmdHelper(DatabaseMetadataHelper inDbmdHelper) {
        this.dbmdHelper = inDbmdHelper;
    }

    public void setTableQueryHelper(HCMTableQueryHelper inTableQueryHelper) {
        this.tableQueryHelper = inTableQueryHelper;
    }

    public static final String buildSupplementalValueTableName(int planId) {
        // For example, planId 42 gives "sas_hcm_plan_values_42".
        return "sas_hcm_plan_values_" + planId;
    }

    /**
     * Creates a plan value table with the specified columns.
     */
    public void createTable(String tableName, String measureDimensionCode, Collection<Slicer> slicers) {
        // The name is only checked for null; it is appended to the DDL as given.
        if (tableName == null) {
            throw new IllegalArgumentException("table name is null");
        }
        Set<String> columnNames = new HashSet<String>();
        // Tracks upper-cased column names already emitted, so slicers that repeat a name, or that
        // clash with a required column, are skipped instead of producing a duplicate column.
        columnNames.addAll(REQUIRED_COLS);

        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        sql.append(tableName);
        sql.append(" ( ");
        // Fixed layout: FACT_ID first, then EMPLOYEE_ID, INDEP_MEASURE and the measure dimension
        // column, then the slicer columns, with MEASURE_VALUE last.
        sql.append(QueryUtil.doubleQuote("FACT_ID")).append(" int(11) NOT NULL AUTO_INCREMENT, ");
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID")).append(" varchar(32) NOT NULL, ");
        sql.append(QueryUtil.doubleQuote("INDEP_MEASURE")).append(" varchar(64) DEFAULT NULL, ");
        // Slicer-dependent facts store their measure name in this column, while independent facts
        // use INDEP_MEASURE.
        sql.append(QueryUtil.doubleQuote(Utils.dimCodeToColName(measureDimensionCode))).append(" varchar(64) DEFAULT NULL, ");
        for (Slicer slicer : slicers) {
            if (Utils.isNullOrEmpty(slicer.getValueTableColumnName()))
                throw new HCMFMWebServiceException("No colName name was specified for slicer " + slicer);
            // Names are compared upper-cased, so "region" and "REGION" from two slicers produce
            // one column.
            String ucColName = slicer.getValueTableColumnName().toUpperCase();
            if (columnNames.contains(ucColName)) {
                continue; // already have it
            }
            sql.append(QueryUtil.doubleQuote(ucColName)).append(" varchar(64) DEFAULT NULL, ");
            columnNames.add(ucColName);
        }
        // MEASURE_VALUE is NOT NULL, which is why store skips cell values whose value is null.
        sql.append(QueryUtil.doubleQuote("MEASURE_VALUE")).append(" varchar(256) NOT NULL, ");
        sql.append(" PRIMARY KEY (" + QueryUtil.doubleQuote("FACT_ID") + "),");
        sql.append(" INDEX (" + QueryUtil.doubleQuote("EMPLOYEE_ID") + ") ");
        sql.append(" ) ENGINE=InnoDB DEFAULT CHARSET=utf8 COLLATE=utf8_bin ");

        // Runs the DDL directly; no placeholders are used because table and column names cannot be
        // bound as parameters.
        getJdbcTemplate().execute(sql.toString());
    }

    /**
     * Stores, for each employee in the specified employeeId list, a mapping from measureName to value in <code>results</code>.
     * <p>
     * Slicer-independent measures (and employee name measures, indicated by sourceColumnName="EMPLOYEE_NAME") are queried from rows
     * keyed by INDEP_MEASURE whose slicer columns are all NULL.
     * <p>
     * Slicer-dependent measures whose measure dimension code matches <code>measureDimCode</code> are queried from rows keyed by the
     * measure dimension column which match the slicer members in <code>slicerColToMember</code>.
     * <p>
     * A measure whose sourceColumnName is "EMPLOYEE_ID" gets the employee ID itself as its value.
     * <p>
     * If a given measure does not exist for a given employee, the measure will not be present in that employee's mapping.
     *
     * @param tableName
     * @param employeeIds
     * @param measureDimCode dimension code representing the dimension used as the measure
     * @param measuresFromThisTable list of measures which must be queried for. A measure may be slicer-independent or slicer-dependent.
     * @param slicerColToMember mapping of slicer dimension column name to the member to use; may <i>not</i> be null.
     * @param results map where each entry key is an employee ID, and each metric name is a key in that employee's map, and the corresponding value is
     *        the metric value.
     */
    public void query(
            String tableName,
            List<String> employeeIds,
            String measureDimCode,
            List<UsedPlanMeasure> measuresFromThisTable,
            Map<String, String> slicerColToMember,
            HashMap<String, HashMap<String, String>> results) {
        // Only the last measure whose source column is EMPLOYEE_ID is remembered, so if two such
        // measures are passed, only the second gets a value.
        boolean queryForEmployeeIdMeasure = false;
        String employeeIdMeasureName = null;
        List<UsedPlanMeasure> indepMeasures = new ArrayList<UsedPlanMeasure>();
        List<UsedPlanMeasure> dependentMeasures = new ArrayList<UsedPlanMeasure>();
        for (UsedPlanMeasure measure : measuresFromThisTable) {
            // Employee name measures go to the independent list even when flagged
            // slicer-dependent, because their fact is keyed as INDEP_MEASURE="EMPLOYEE_NAME" with
            // NULL slicers.
            if (!measure.isSlicerDependent() || (!Utils.isNullOrEmpty(measure.getSourceColumnName()) && measure.getSourceColumnName().equalsIgnoreCase("EMPLOYEE_NAME"))) {
                indepMeasures.add(measure);
            } else if (measure.getFmMeasureDimensionCode().equalsIgnoreCase(measureDimCode)) {
                dependentMeasures.add(measure);
            }
            // This check is independent of the classification above, so an EMPLOYEE_ID measure is
            // still added to one of the query lists, and its result is overwritten after the
            // queries.
            if (!Utils.isNullOrEmpty(measure.getSourceColumnName()) && measure.getSourceColumnName().equalsIgnoreCase("EMPLOYEE_ID")) {
                queryForEmployeeIdMeasure = true;
                employeeIdMeasureName = measure.getMeasureName();
            }
        }
        if (indepMeasures.size() > 0) {
            // Uses the same slicer columns but maps each to null, so the query adds "col IS NULL"
            // for each one and matches only rows stored with no slicer members.
            Map<String, String> nullSlicerTuples = new HashMap<String, String>();
            for (String col : slicerColToMember.keySet()) {
                nullSlicerTuples.put(col, null);
            }
            queryFactTableForMeasures(tableName, employeeIds, null, indepMeasures, nullSlicerTuples, results);
        }
        if (dependentMeasures.size() > 0) {
            // Passing measureDimCode makes the helper key on the measure dimension column and
            // match the real slicer members.
            queryFactTableForMeasures(tableName, employeeIds, measureDimCode, dependentMeasures, slicerColToMember, results);
        }
        // Runs after both queries, so the employee ID value always wins over anything stored under
        // the same measure name.
        if (queryForEmployeeIdMeasure) {
            for (String employeeId : employeeIds) {
                storeValueInResults(employeeId, employeeIdMeasureName, employeeId, results);
            }
        }
    }

    /**
     * Query based on parameters set in {@link #query(String, List, String, List, Map, HashMap)}
     * 
     * @param tableName
     * @param employeeIds
     * @param measureDimCode measure dimension code, or null to query slicer-independent measures
     * @param measures
     * @param slicerColToMember
     * @param results
     */
    private void queryFactTableForMeasures(
            final String tableName,
            final List<String> employeeIds,
            final String measureDimCode,
            List<UsedPlanMeasure> measures,
            Map<String, String> slicerColToMember,
            HashMap<String, HashMap<String, String>> results) {
        // query
        // SELECT [employeeColName],[measureColName],[measureValCol]
        // FROM [tableName]
        // WHERE [employeeColName] IN ([employeeIds])
        // AND [measureColName] IN ([measureNames])
        // AND [slicerCondition1] ... AND [slicerConditionN]
        //
        // where each slicer condition is colName=colVal, or colName IS NULL

        String measureCol = (measureDimCode != null) ? Utils.dimCodeToColName(measureDimCode) : INDEP_MEASURE_COLUMN_NAME;
        // Set only when an employee name measure is in the list; result rows keyed "EMPLOYEE_NAME"
        // are renamed to it. measureCol above is the measure dimension's column, or INDEP_MEASURE
        // when measureDimCode is null.
        String employeeNameMeasureName = null;
        // build SQL
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID"));
        sql.append(",").append(QueryUtil.doubleQuote(measureCol));
        sql.append(",").append(QueryUtil.doubleQuote(VALUE_COLUMN_NAME));
        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE ");
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID")).append(" IN (");
        // Bind values are added in the same order as the "?" placeholders are appended: employee
        // IDs, then measure names, then non-null slicer members.
        List<Object> args = new ArrayList<Object>();
        // tack on employee IDs
        int i = 0;
        // One placeholder per employee; with IDs ["E1","E2"] the clause becomes EMPLOYEE_ID IN
        // (?,?).
        for (String employeeId : employeeIds) {
            if (i++ > 0) {
                sql.append(",");
            }
            sql.append("?");
            args.add(employeeId);
        }
        sql.append(")"); // for where [colName] IN
        sql.append(" AND ").append(QueryUtil.doubleQuote(measureCol));
        sql.append(" IN (");
        // tack on measure column selection criteria
        i = 0;
        for (UsedPlanMeasure measure : measures) {
            if (i++ > 0) {
                sql.append(",");
            }
            // The employee name fact is stored under the literal key "EMPLOYEE_NAME", not under
            // the measure's own name, so that literal is bound here instead.
            if (!Utils.isNullOrEmpty(measure.getSourceColumnName()) && measure.getSourceColumnName().equalsIgnoreCase("EMPLOYEE_NAME")) {
                employeeNameMeasureName = measure.getMeasureName();
                sql.append("?");
                args.add("EMPLOYEE_NAME");
            } else {
                sql.append("?");
                args.add(measure.getMeasureName());
            }
        }
        sql.append(")");
        // add slicer condition terms
        for (String colName : slicerColToMember.keySet()) {
            // A null key would produce an invalid column reference, so it is logged and left out
            // of the filter.
            if (colName == null) {
                logger.error("slicer column name is null");
                continue;
            }
            sql.append(" AND ").append(QueryUtil.doubleQuote(colName));
            String condVal = slicerColToMember.get(colName);
            // SQL equality never matches NULL, so unset slicers need IS NULL and bind no argument.
            if (condVal == null) {
                sql.append(" IS NULL ");
            } else {
                sql.append("=?");
                args.add(condVal);
            }
        }
        logger.debug("executing query: " + sql);
        // Rows are read with getString, so every value comes back as text whatever its column
        // type.
        SqlRowSet rowSet = getJdbcTemplate().queryForRowSet(sql.toString(), args.toArray());
        while (rowSet.next()) {
            logger.debug("query row: " + rowToString(rowSet));
            String employeeId = rowSet.getString("EMPLOYEE_ID");
            String measureName = rowSet.getString(measureCol);
            String value = rowSet.getString(VALUE_COLUMN_NAME);
            // Restores the caller's measure name for the name fact; other rows keep the stored
            // measure name.
            if (measureName.equalsIgnoreCase("EMPLOYEE_NAME") && employeeNameMeasureName != null)
                measureName = employeeNameMeasureName;
            storeValueInResults(employeeId, measureName, value, results);
        }
    }

    /**
     * Creates or updates an entry in <i>results</i>
     */
    private static void storeValueInResults(String employeeId, String measureName, String value, HashMap<String, HashMap<String, String>> results) {
        // Creates the employee's inner map on first use; a later value for the same measure
        // replaces the earlier one.
        HashMap<String, String> resultsByEmployee = results.get(employeeId);
        if (resultsByEmployee == null) {
            resultsByEmployee = new HashMap<String, String>();
            results.put(employeeId, resultsByEmployee);
        }
        resultsByEmployee.put(measureName, value);
    }

    /**
     * Builds a table query for the source columns of the specified measures for the specified employee IDs, and
     * passes it to the secure table DAO, which stores the resulting measure values in <code>results</code>.
     * 
     * @param security
     * @param tableName
     * @param employeeIds
     * @param measuresFromThisTable
     * @param results
     */
    public void secureQuery(
            SecurityDTO security,
            String tableName,
            List<String> employeeIds,
            List<UsedPlanMeasure> measuresFromThisTable,
            HashMap<String, HashMap<String, String>> results) {
        // A result of 0 is treated as invalid and the method returns without touching results.
        int tableQueryMethod = tableQueryHelper.getTableQueryMethod(tableName);
        if (tableQueryMethod == 0) {
            logger.error("Table " + tableName + " has invalid query method.");
            return;
        }
        // Starts with EMPLOYEE_ID so measures sourced from it, or several measures sharing one
        // source column, select each column only once.
        Set<String> queryCols = new HashSet<String>();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("EMPLOYEE_ID");
        queryCols.add("EMPLOYEE_ID");
        for (UsedPlanMeasure measure : measuresFromThisTable) {
            // Source column names are appended unquoted, exactly as the measures give them.
            String columnName = measure.getSourceColumnName();
            if (queryCols.contains(columnName)) {
                continue;
            }
            sql.append(",").append(columnName);
            queryCols.add(columnName);
        }

        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE ").append("EMPLOYEE_ID").append(" IN (");
        int i = 0;
        for (String employeeId : employeeIds) {
            if (i++ > 0) {
                sql.append(",");
            }
            // Employee IDs are written into the SQL as quoted literals through
            // QueryUtil.singleQuote rather than bound as parameters.
            sql.append(QueryUtil.singleQuote(employeeId));
        }
        sql.append(")"); // for where [colName] IN
        // Only method 2 appends the extra clause from QueryUtil.getLastRecSQLClause; other
        // non-zero methods query without it.
        if (tableQueryMethod == 2) {
            sql.append(" AND ").append(QueryUtil.getLastRecSQLClause(null));
        }
        // The built SQL and the measure list are handed on; filling results is left to
        // HCMSecureTableDAO.
        secureTableDAO.secureQuery(security, sql.toString(), measuresFromThisTable, results);
    }

    /**
     * Inserts or updates existing values for the specified employees and values in cellValues
     * 
     * @param cellValues cell values, each holding an employee ID, metric name, value and slicer members
     * @param allPlanMeasuresByName act as a lookup table for the specified metric names
     */
    public void store(String tableName, Collection<CellValue> cellValues, Map<String, UsedPlanMeasure> allPlanMeasuresByName) {
        // if the fact exists, update its MEASURE_VALUE;
        // otherwise insert a new fact with the employee ID, measure, slicer members and value
        for (CellValue cellValue : cellValues) {
            String measureName = cellValue.getMeasureName();
            String employeeId = cellValue.getEmployeeId();
            String value = cellValue.getValue();
            // Measures are looked up by the cell's measure name; an unknown name is logged and
            // that cell is skipped while the rest continue.
            UsedPlanMeasure measure = allPlanMeasuresByName.get(measureName);
            if (measure == null) {
                logger.error("measure " + measureName + " not found");
                continue;
            }
            // Skipped because MEASURE_VALUE is NOT NULL and the insert would fail.
            if (cellValue.getValue() == null) {
                logger.error("measure " + measureName + " has null value");
                continue;
            }
            String measureCol;
            // Must mirror the keying used by query: dependent measures key on their dimension
            // column, independent ones on INDEP_MEASURE.
            if (measure.isSlicerDependent()) {
                measureCol = Utils.dimCodeToColName(measure.getFmMeasureDimensionCode());
            } else {
                measureCol = INDEP_MEASURE_COLUMN_NAME;
            }
            Map<String, String> slicerTuples = new HashMap<String, String>();
            // For an independent measure every slicer maps to null. For example, {REGION: EAST}
            // becomes {REGION's column: null}, so findFact looks for IS NULL and insertFact omits
            // the column, which matches the rows that query reads back.
            for (String slicerDimCode : cellValue.getSlicerDimCodeToMember().keySet()) {
                String slicerCol = Utils.dimCodeToColName(slicerDimCode);
                String slicerMember;
                if (measure.isSlicerDependent()) {
                    slicerMember = cellValue.getSlicerDimCodeToMember().get(slicerDimCode);
                } else {
                    slicerMember = null;
                }
                slicerTuples.put(slicerCol, slicerMember);
            }
            // Lookup then write is two separate statements; the result decides between insert and
            // update.
            Integer factId = findFact(tableName, employeeId, measureCol, measureName, slicerTuples);
            if (factId == null) {
                logger.debug("inserting fact for measure " + measureName + " value " + value);
                insertFact(tableName, employeeId, value, measureCol, measureName, slicerTuples);
            } else {
                logger.debug("updating fact " + factId + " for measure " + measureName + " value " + value);
                updateFact(tableName, factId, value);
            }
        }
    }

    /**
     * Copies all facts from the source employee to a new employee.
     *
     * @param tableName
     * @param sourceEmployeeId
     * @param targetEmployeeId
     * @param targetEmployeeName
     */
    public void copyFacts(
            String tableName,
            String sourceEmployeeId,
            String targetEmployeeId,
            String targetEmployeeName) {
        // Every column of the source employee's rows is read, including slicer columns added after
        // creation.
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ").append(tableName);
        sql.append(" WHERE ");
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID"));
        sql.append("=?");
        logger.debug("executing query: " + sql);
        SqlRowSet rowSet = getJdbcTemplate().queryForRowSet(sql.toString(), new Object[] { sourceEmployeeId });
        Map<String, String> columnsToDataType;
        try {
            // Column types are looked up by upper-cased name, later used to convert values for
            // character columns.
            columnsToDataType = dbmdHelper.getColumnsAndDataTypes(tableName);
        } catch (HCMCoreException e) {
            throw new HCMFMWebServiceException(e);
        }
        List<String> insertStatements = new ArrayList<String>();
        List<Object[]> insertArgs = new ArrayList<Object[]>();
        // Taken once; the column order from the metadata drives both the column list and the value
        // list below.
        SqlRowSetMetaData metaData = rowSet.getMetaData();
        while (rowSet.next()) {
            logger.debug("copying fact: " + rowToString(rowSet));
            // generate SQL: INSERT INTO [tableName] ([cols]) VALUES ([vals]])
            // where EMPLOYEE_ID is replaced with targetEmployeeId
            // and the value of the employee name fact is replaced with targetEmployeeName
            StringBuilder insertStmt = new StringBuilder();
            insertStmt.append("INSERT INTO ").append(tableName).append(" (");
            // set columns
            int i = 0;
            // Columns whose value is null for this row are left out, so the inserted row gets the
            // column default (NULL for slicers).
            for (String col : metaData.getColumnNames()) {
                if (col.equalsIgnoreCase(FACT_ID_COLUMN_NAME))
                    continue; // skip FACT_ID since it is auto-increment
                // This null test must match the one in the values loop, or the column count and
                // value count would differ.
                Object val = rowSet.getObject(col);
                if (val != null) {
                    if (i++ > 0)
                        insertStmt.append(",");
                    insertStmt.append(QueryUtil.doubleQuote(col));
                }
            }
            insertStmt.append(") VALUES (");
            // set values
            i = 0;
            List<Object> args = new ArrayList<Object>();
            boolean isEmployeeNameMeasure = false;
            for (String col : metaData.getColumnNames()) {
                if (col.equalsIgnoreCase(FACT_ID_COLUMN_NAME))
                    continue; // skip FACT_ID since it is auto-increment
                Object val = rowSet.getObject(col);
                if (val != null) {
                    if (i++ > 0)
                        insertStmt.append(",");
                    // The copy is reassigned to the target employee.
                    if (col.equalsIgnoreCase("EMPLOYEE_ID")) {
                        val = targetEmployeeId;
                    } else if (col.equalsIgnoreCase(INDEP_MEASURE_COLUMN_NAME) && val.toString().equalsIgnoreCase("EMPLOYEE_NAME")) {
                        val = "EMPLOYEE_NAME";
                        isEmployeeNameMeasure = true;
                    } else if (col.equalsIgnoreCase(VALUE_COLUMN_NAME) && isEmployeeNameMeasure) {
                        val = targetEmployeeName;
                    } else {
                        // Character columns are bound as strings; other values are bound as the
                        // objects read.
                        String colDataType = columnsToDataType.get(col.toUpperCase());
                        if (colDataType != null && (colDataType.equals("VARCHAR") || colDataType.equals("CHAR")))
                            val = val.toString();
                    }
                    insertStmt.append("?");
                    args.add(val);
                }
            }
            insertStmt.append(")");
            insertStatements.add(insertStmt.toString());
            insertArgs.add(args.toArray());
            logger.debug("built batch insert stmt : " + insertStmt);
        }
        // All rows are read before any insert runs, and each statement then runs on its own rather
        // than as one batch.
        for (int j = 0; j < insertStatements.size(); j++) {
            getJdbcTemplate().update(insertStatements.get(j), insertArgs.get(j));
        }
    }

    /**
     * Updates or sets the "EMPLOYEE_NAME" measure.
     */
    public void updateEmployeeName(String tableName, String employeeId, String employeeName) {
        // A null slicer map adds no slicer conditions, so any fact with this employee and
        // INDEP_MEASURE="EMPLOYEE_NAME" matches whatever its slicer columns hold.
        Integer factId = findFact(tableName, employeeId, INDEP_MEASURE_COLUMN_NAME, "EMPLOYEE_NAME", null);
        if (factId == null) {
            storeEmployeeName(tableName, employeeId, employeeName);
        } else {
            logger.debug("updating name " + employeeName + " for employee " + employeeId);
            updateFact(tableName, factId, employeeName);
        }
    }

    /**
     * Always inserts the "EMPLOYEE_NAME" measure.
     *
     * @param tableName
     * @param employeeId
     * @param employeeName
     */
    public void storeEmployeeName(String tableName, String employeeId, String employeeName) {
        logger.debug("inserting name " + employeeName + " for employee " + employeeId);
        // No existence check is made, so calling it twice stores two name facts;
        // updateEmployeeName is the variant that checks first.
        insertFact(tableName, employeeId, employeeName, INDEP_MEASURE_COLUMN_NAME, "EMPLOYEE_NAME", null);
    }

    /**
     * Finds a fact in [tableName] matching the employeeId, measure, and slicer conditions.
     * If a fact is found, its fact ID is returned, else null is returned.
     * 
     * @param tableName
     * @param employeeId
     * @param measureColumnName
     * @param measureName
     * @param slicerColumnNameToValue maps dimension column names to member values such that conditions of the form (colName=memberVal, or colName IS NULL
     *        for a null member) are generated for each mapping, and are AND-ed together when building the resulting SQL; may be null
     * @return null if no fact exists with matching employee ID, measure, and slicer conditions, or the fact ID otherwise
     */
    private Integer findFact(
            String tableName,
            String employeeId,
            String measureColumnName,
            String measureName,
            Map<String, String> slicerColumnNameToValue) {
        // SELECT FACT_ID, EMPLOYEE_ID, INDEP_MEASURE, MEASURE_VALUE, [slicer column names]
        // FROM [tableName]
        // WHERE EMPLOYEE_ID=[employeeId]
        // AND [measureColumnName]=[measureName]
        // AND [slicerColName]=[memberVal] (or [slicerColName] IS NULL)
        // ....
        StringBuilder sql = new StringBuilder();
        // Only FACT_ID is read from the result; the other selected columns appear only in the
        // error log for duplicates.
        sql.append("SELECT ");
        sql.append(QueryUtil.doubleQuote(FACT_ID_COLUMN_NAME));
        sql.append(",").append(QueryUtil.doubleQuote("EMPLOYEE_ID"));
        sql.append(",").append(QueryUtil.doubleQuote(INDEP_MEASURE_COLUMN_NAME));
        sql.append(",").append(QueryUtil.doubleQuote(VALUE_COLUMN_NAME));
        // Despite the loop variable's name, the keys here are column names, the same keys used in
        // the WHERE terms below.
        if (slicerColumnNameToValue != null) {
            for (String dimCode : slicerColumnNameToValue.keySet()) {
                sql.append(",").append(QueryUtil.doubleQuote(dimCode));
            }
        }
        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE ");
        List<Object> args = new ArrayList<Object>();
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID")).append("=?");
        args.add(employeeId);
        sql.append(" AND ");
        sql.append(QueryUtil.doubleQuote(measureColumnName)).append("=?");
        args.add(measureName);
        // As in queryFactTableForMeasures, a null member becomes IS NULL, so a fact with no
        // slicers is distinct from one with members.
        if (slicerColumnNameToValue != null) {
            for (String colName : slicerColumnNameToValue.keySet()) {
                sql.append(" AND ").append(QueryUtil.doubleQuote(colName));
                String memberCode = slicerColumnNameToValue.get(colName);
                if (memberCode == null)
                    sql.append(" IS NULL ");
                else {
                    sql.append("=?");
                    args.add(memberCode);
                }
            }
        }
        logger.debug("executing query: " + sql);
        SqlRowSet rowSet = getJdbcTemplate().queryForRowSet(sql.toString(), args.toArray());
        Integer factId = null;
        // When several rows match, the first row's ID is kept and each extra row is logged as an
        // error.
        while (rowSet.next()) {
            if (factId != null) {
                logger.error(" found muliple facts in rowset " + rowToString(rowSet));
                continue;
            }
            // Read as int and boxed, so the null return means "no row", not a zero key.
            factId = rowSet.getInt("FACT_ID");
        }
        return factId;
    }

    /**
     * Returns the count of rows where the specified constraint column is NOT NULL. If no constraintColumnName is specified (null), all rows
     * are counted.
     * 
     * @param tableName
     * @param constraintColumnName name of column whose value may not be NULL, or null for no constraint.
     * @return the number of matching rows
     */
    private int getRecordCount(String tableName, String constraintColumnName) {
        // Used by deleteTable with a null constraint to count all rows.
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT COUNT(*) FROM ");
        sql.append(QueryUtil.addBackTicks(tableName));
        // With a column name such as "MEASURE_VALUE", only rows where it is set are counted.
        if (constraintColumnName != null)
            sql.append(" WHERE ").append(QueryUtil.addBackTicks(constraintColumnName)).append(" IS NOT NULL");
        logger.debug("executing sql: " + sql);
        return getJdbcTemplate().queryForInt(sql.toString());
    }

    /**
     * Inserts a fact; slicer columns with null values are left out of the insert.
     */
    private void insertFact(
            String tableName,
            String employeeId,
            String value,
            String measureColumnName,
            String measureMemberCode,
            Map<String, String> slicerColumnNameToValue) {
        // INSERT INTO [tableName] (EMPLOYEE_ID, MEASURE_VALUE, [measureColumnName], [slicerColName1],...,[slicerColNameN])
        // VALUES ([employeeId], [value], [measureMemberCode], [slicerColValue1],...,[slicerColValueN])
        StringBuilder sql = new StringBuilder();
        // FACT_ID is not listed, so the database assigns it through AUTO_INCREMENT.
        sql.append("INSERT INTO ").append(tableName);
        sql.append(" (");
        sql.append(QueryUtil.doubleQuote("EMPLOYEE_ID"));
        sql.append(",").append(QueryUtil.doubleQuote(VALUE_COLUMN_NAME));
        sql.append(",").append(QueryUtil.doubleQuote(measureColumnName));
        // Null-valued slicers are left out here and in the values below, so both loops must test
        // the same condition to keep columns and placeholders aligned.
        if (slicerColumnNameToValue != null) {
            for (String colName : slicerColumnNameToValue.keySet()) {
                String val = slicerColumnNameToValue.get(colName);
                if (val != null) {
                    sql.append(",").append(QueryUtil.doubleQuote(colName));
                }
            }
        }
        sql.append(") ");
        sql.append(" VALUES(");
        // Arguments follow the column order: employee, value, measure member, then the non-null
        // slicer values.
        List<Object> args = new ArrayList<Object>();
        sql.append("?");
        args.add(employeeId);
        sql.append(",?");
        args.add(value);
        sql.append(",?");
        args.add(measureMemberCode);
        if (slicerColumnNameToValue != null) {
            for (String colName : slicerColumnNameToValue.keySet()) {
                String val = slicerColumnNameToValue.get(colName);
                if (val != null) {
                    sql.append(",?");
                    args.add(val);
                }
            }
        }
        sql.append(")");
        logger.debug("executing sql: " + sql);
        getJdbcTemplate().update(sql.toString(), args.toArray());
    }

    /**
     * Changes only MEASURE_VALUE; the key columns of the fact stay as they are.
     */
    private void updateFact(String tableName, int factId, String value) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(tableName);
        sql.append(" SET ").append(QueryUtil.doubleQuote(VALUE_COLUMN_NAME)).append("=?");
        sql.append(" WHERE ");
        // The fact ID is an int, so it is concatenated into the SQL while the value is bound.
        sql.append(QueryUtil.doubleQuote(FACT_ID_COLUMN_NAME)).append("=").append(factId);
        logger.debug("executing sql: " + sql);
        getJdbcTemplate().update(sql.toString(), new Object[] { value });
    }

    /**
     * Deletes all facts for the specified employee
     */
    public void delete(String tableName, String employeeId) {
        // Removes every fact for the employee across all measures and slicers; an unknown ID
        // simply deletes nothing.
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(QueryUtil.addBackTicks(tableName));
        sql.append(" WHERE ").append(QueryUtil.addBackTicks("EMPLOYEE_ID")).append(" = ?");
        logger.debug("executing sql: " + sql);
        getJdbcTemplate().update(sql.toString(), new Object[] { employeeId });
    }

    /**
     * Deletes a plan value table. If the table contains data and <code>deleteData</code> is false, the table is renamed
     * instead of being dropped.
     * 
     * @param tableName
     * @param deleteData true to drop the table even if it contains data
     */
    public void deleteTable(String tableName, boolean deleteData) {
        // With deleteData false, a table that has any rows is kept under a new name; an empty
        // table is always dropped.
        if (!deleteData && (getRecordCount(tableName, null) > 0)) {
            logger.warn("Not deleting value table " + tableName + "because it contains data.");
            String dateString = HCMFMService.DATE_FORMAT.format(new Date());
            String newTableName = tableName + "_del_" + dateString;
            // Caps the new name at 64 characters; for example, a 70-character combined name keeps
            // only its first 64.
            newTableName = newTableName.substring(0, Math.min(newTableName.length(), 64));
            logger.warn("Renaming it to: " + newTableName);
            // A rename rather than a drop, so the rows stay readable under the new name.
            getJdbcTemplate().execute("ALTER TABLE " + QueryUtil.addBackTicks(tableName) + " RENAME TO " + QueryUtil.addBackTicks(newTableName));
        } else {
            logger.debug("dropping table" + tableName);
            getJdbcTemplate().execute("DROP TABLE " + QueryUtil.addBackTicks(tableName));
        }
    }

    public void addSlicers(String tableName, Collection<Slicer> slicers) {
        // Returns early on a null or empty collection, so the DDL is never built without a column.
        if (slicers == null || slicers.size() == 0)
            return;
        Map<String, String> columnDefs = null;
        try {
            // Existing columns are checked by upper-cased name, the same lookup convention used in
            // copyFacts.
            columnDefs = dbmdHelper.getColumnsAndDataTypes(tableName);
        } catch (HCMCoreException e) {
            throw new HCMFMWebServiceException(e);
        }
        StringBuilder sql = new StringBuilder();
        sql.append("ALTER TABLE ");
        sql.append(tableName);
        sql.append(" ADD ( ");
        int i = 0;
        for (Slicer slicer : slicers) {
            // Slicers whose column already exists are skipped with a warning instead of failing
            // the ALTER.
            if (columnDefs.containsKey(slicer.getValueTableColumnName().toUpperCase())) {
                logger.warn("ignoring create for existing column " + slicer.getValueTableColumnName() + " in table" + tableName);
                continue;
            }
            if (i++ > 0)
                sql.append(",");
            sql.append(slicer.getValueTableColumnName());
            String colDef;
            // only VARCHAR columns are added
            colDef = " VARCHAR(64) DEFAULT NULL ";
            sql.append(colDef);
        }
        sql.append(" )");
        // i counts the columns added; if every slicer already exists, the statement is never
        // executed.
        if (i > 0) {
            logger.debug("executing sql: " + sql);
            getJdbcTemplate().execute(sql.toString());
        }
    }

    /**
     * Formats the current row as "col=value" pairs for debug and error logs; it does not move the
     * cursor.
     */
    private static String rowToString(SqlRowSet rowSet) {
        if (rowSet == null) {
            return "null rowset";
        }
        StringBuilder sb = new StringBuilder();
        SqlRowSetMetaData metaData = rowSet.getMetaData();
        int i = 0;
        for (String col : metaData.getColumnNames()) {
            if (i++ > 0) {
                sb.append(",");
            }
            sb.append(col).append("=").append(rowSet.getObject(col));
        }
        return sb.toString();
    }

    /**
     * Input to store: one value for one employee and measure, with the slicer members it applies
     * to.
     */
    public static class CellValue {
        private String employeeId;
        private String measureName;
        private String value;
        /**
         * Keyed by slicer dimension code, not column name; store converts each key with
         * Utils.dimCodeToColName and iterates this map, so it must not be null there.
         */
        private Map<String, String> slicerDimCodeToMember;

        /**
         * Constructor.
         *
         * @param employeeId
         * @param measureName
         * @param value
         * @param slicerDimCodeToMember map of slicer dimension code to member
         */
        public CellValue(String employeeId, String measureName, String value, Map<String, String> slicerDimCodeToMember) {
            this.employeeId = employeeId;
            this.measureName = measureName;
            this.value = value;
            // The map reference is kept as passed, so later changes by the caller are seen by
            // store.
            this.slicerDimCodeToMember = slicerDimCodeToMember;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getMeasureName() {
            return measureName;
        }

        public String getValue() {
            return value;
        }

        public Map<String, String> getSlicerDimCodeToMember() {
            return slicerDimCodeToMember;
        }

    }
}
