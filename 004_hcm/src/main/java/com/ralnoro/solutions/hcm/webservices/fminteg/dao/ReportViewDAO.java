package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.MeasureUtils;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Functionality for manipulating SQL views that combine the workforce database
 * with an arbitrary plan data table into one big view.
 */
public final class ReportViewDAO extends JdbcDaoSupport {

	/**
	 * Alias of the "is_new_employee" column on the new employee view.
	 */
	public static final String NEW_EMPLOYEE_COLUMN = "is_new_employee";

	/**
	 * Table that links new employees to plans.
	 */
	public static final String NEW_EMPLOYEE_TABLE = "sas_hcm_plan_new_employee";

	/**
	 * The plan ID column in the new employee table.
	 */
	public static final String PLAN_ID_COLUMN = "plan_id";

	/**
	 * The name of the parent ID column in the new employee table.
	 */
	public static final String PARENT_ID_COLUMN = "PARENT_ID";

	private HCMTableQueryHelper tableQueryHelper;

	/**
	 * @param tableQueryHelper Helper expert that computes how to join
	 * fact tables to the work force data.
	 */
	public void setTableQueryHelper(HCMTableQueryHelper tableQueryHelper) {
		this.tableQueryHelper = tableQueryHelper;
	}

	/**
	 * Return the name of the database view supporting the report display of
	 * the plan.
	 * @param planId ID of the plan of interest.
	 * @return Name of the view table.
	 */
	public static final String buildViewName(int planId) {
		return "plan_" + planId;
	}

	/**
	 * Construct a database view over the workforce and plan tables.  This
	 * creates a view joining the plan's value table to the workforce table,
	 * with a new employee flag joined in.  Any existing view of that name is
	 * dropped first.
	 * @param viewName Name of the view to create.
	 * @param plan Plan of interest.
	 * @param measures Measures in use by the plan.
	 */
	public void createView(String viewName,
			               Plan plan,
			               Collection<UsedPlanMeasure> measures) {

		// Dropping first lets the same name be rebuilt for a plan whose measures changed, since
		// the CREATE VIEW built below has no "or replace" form.
		deleteView(viewName);

		String sql = buildSQLForView(viewName, plan, measures);

		getJdbcTemplate().execute(sql);

	}

	/**
	 * Construct the SQL for creating our super view.  The measures decide
	 * which supplemental tables are joined in.
	 * @param viewName Name of the view to create.
	 * @param plan Plan of interest.
	 * @param measures Measures in use by the plan.
	 * @return SQL for creating the view.
	 */
	private String buildSQLForView(String viewName,
			                       Plan plan,
			                       Collection<UsedPlanMeasure> measures) {

		String baseTableName = QueryUtil.getWorkforceBaseTableName();

		// Get the measures by source table.
		HashMap<String, List<UsedPlanMeasure>> measuresByTable =
			MeasureUtils.getMeasuresBySourceTable(measures,
					                              plan.getValueTableName());

		// The workforce table and the value table are always joined, so
		// their measures never cause another join.
		Set<String> requiredTables = new HashSet<String>();
		// Names are compared upper-cased so that table names differing only in case are treated as
		// the same table.
		requiredTables.add(baseTableName.toUpperCase());
		requiredTables.add(plan.getValueTableName().toUpperCase());

		String planValueTableName = plan.getValueTableName();

		String parentIdColumn = plan.getHierCode();

		// Columns that are selected anyway and so need no extra join.
		Set<String> requiredCols = new HashSet<String>();
		requiredCols.add("EMPLOYEE_ID".toUpperCase());
		requiredCols.add("EMPLOYEE_NAME".toUpperCase());
		// The plan's hierarchy code doubles as the parent ID column name of the workforce table; a
		// null hierarchy code fails here with a NullPointerException.
		requiredCols.add(parentIdColumn.toUpperCase());

		Set<String> otherTablesToJoin = new HashSet<String>();
		Set<String> otherTablesNeedingLastrecFilter = new HashSet<String>();
		// Decides which extra tables must be joined: a table is joined only when at least one of
		// its measures reads a column not already selected from the workforce table.
		for (String tableName: measuresByTable.keySet()) {

			String ucTableName = tableName.toUpperCase();
			if (requiredTables.contains(ucTableName)) {
				continue;
			}

			List<UsedPlanMeasure> measuresForTable =
				measuresByTable.get(tableName);

			for (UsedPlanMeasure measure : measuresForTable) {

				// If you can't derive the join criteria from measures alone,
				// we need to schedule the table for inclusion.
				if (!requiredCols.contains(
						measure.getSourceColumnName().toUpperCase())) {

					// The original-case name is stored here, while the lastrec set below holds the
					// upper-cased name, so the join loop upper-cases the name before testing
					// membership.
					otherTablesToJoin.add(tableName);

					// Query method 2: the table performs snapshots on a
					// single lastrec basis, so only the lastrec data may be
					// joined in.
					if (tableQueryHelper.getTableQueryMethod(ucTableName) == 2) {

						otherTablesNeedingLastrecFilter.add(ucTableName);
					}

					// One qualifying measure is enough to schedule the table, so the rest of its
					// measures are skipped.
					break;
				}
			}
		}

		List<UsedPlanMeasure> sqlMeasureOrder =
			new ArrayList<UsedPlanMeasure>();

		StringBuilder empQuery = new StringBuilder();

		empQuery.append(" SELECT ");

		// Make sure parent ID is there, even if the value table doesn't
		// have one.
		empQuery.append(baseTableName).append(".").append(
				"EMPLOYEE_ID").append(", ");
		empQuery.append(baseTableName).append(".").append(
				"EMPLOYEE_NAME").append(", ");
		empQuery.append(baseTableName).append(".").append(
				parentIdColumn).append(", ");

		// Rows from the workforce side are flagged 0 and rows from the new employee side are
		// flagged 1, so both halves of the UNION have the same leading columns.
		empQuery.append("0 AS ").append(NEW_EMPLOYEE_COLUMN);

		for (String tableName : measuresByTable.keySet()) {

			List<UsedPlanMeasure> measuresFromTable =
				measuresByTable.get(tableName);

			for (UsedPlanMeasure measure : measuresFromTable) {
			}
		}

		empQuery.append(" FROM ");

		// Construct the inner products for joining in the value table and
		// tables that need joining in.  These would not be invoked if no
		// supplemental table columns were defined.
		for (int i = 0; i < otherTablesToJoin.size(); i++) {
			empQuery.append("(");
		}

		empQuery.append(baseTableName).append(" LEFT JOIN ").append(
				planValueTableName);
		empQuery.append(" ON (");
		empQuery.append(baseTableName).append(".").append(
				"EMPLOYEE_ID");
		empQuery.append("=").append(planValueTableName).append(".").append(
				"EMPLOYEE_ID");
		empQuery.append(")");

		int i = 0;
		// The counter starts at 0 and is always below the set size inside the loop, so every extra
		// table closes exactly one of the parentheses opened above.
		for (String tableName : otherTablesToJoin) {
			if (i++ < otherTablesToJoin.size()) {
				empQuery.append(")");
			}
			empQuery.append(" LEFT JOIN ").append(
					tableName);
			empQuery.append(" ON (");
			empQuery.append(baseTableName).append(".").append(
					"EMPLOYEE_ID");
			empQuery.append("=").append(tableName).append(".").append(
					"EMPLOYEE_ID");
			// For tables queried by method 2 the join also restricts to the lastrec rows, so each
			// employee matches at most one snapshot row.
			if (otherTablesNeedingLastrecFilter.contains(tableName.toUpperCase())) {
				empQuery.append(" AND ");
				empQuery.append(QueryUtil.getLastRecSQLClause(tableName));
				
			}
			empQuery.append(")");
		}

		String[] statusInfo =
			HCMSecurityMemberUtil.getEmployeeStatusColumnAndCode();

		String statusColumn = statusInfo[0];
		String activeStatusValue = statusInfo[1];

		// Only active employees at their last record are taken from the workforce table; the
		// status column and active code are looked up at every build.
		empQuery.append(" WHERE ").append(baseTableName).append(".").append(statusColumn);
		// The status code is placed inside single quotes as-is, so a quote within it would break
		// the statement.
		empQuery.append("='").append(activeStatusValue).append("'");
		empQuery.append(" AND ");
		empQuery.append(QueryUtil.getLastRecSQLClause(baseTableName));

		// Now, the new employee query...
		StringBuilder newEmpQuery = new StringBuilder();

		newEmpQuery.append(" SELECT ");
		newEmpQuery.append(planValueTableName).append(".").append(
				"EMPLOYEE_ID").append(", ");
		newEmpQuery.append(planValueTableName).append(".").append(
				"EMPLOYEE_NAME").append(", ");
		newEmpQuery.append(NEW_EMPLOYEE_TABLE).append(".").append(
			PARENT_ID_COLUMN).append(", ");

		newEmpQuery.append("1 AS ").append(NEW_EMPLOYEE_COLUMN);

		for (UsedPlanMeasure measure : sqlMeasureOrder) {
		}

		newEmpQuery.append(" FROM ");

		newEmpQuery.append(planValueTableName).append(" LEFT JOIN ").append(
			NEW_EMPLOYEE_TABLE);

		// USING joins on the shared EMPLOYEE_ID column, so both tables must name it identically.
		newEmpQuery.append(" USING(").append("EMPLOYEE_ID").append(
				")");

		// Restricts the second half to employees registered against this plan in the new employee
		// table.
		newEmpQuery.append(" WHERE ").append("EMPLOYEE_ID").append(
				" IN (");

		// The IDs of the employees added to this plan.
		newEmpQuery.append(" SELECT ").append("EMPLOYEE_ID").append(
				" FROM ");
		newEmpQuery.append(NEW_EMPLOYEE_TABLE);
		newEmpQuery.append(" WHERE ").append(PLAN_ID_COLUMN).append(
				"=").append(plan.getPlanId()).append(")");

		// Slap these two together.
		StringBuilder sql = new StringBuilder();

		// Plain UNION also removes rows that are exactly duplicated across the two halves.
		sql.append(" CREATE VIEW ").append(viewName).append(" AS ");
		sql.append(empQuery);
		sql.append(" UNION ");
		sql.append(newEmpQuery);
		sql.append(";");

		return sql.toString();
	}

	/**
	 * Delete the named view, if it exists.
	 * @param viewName View to delete.
	 */
	public void deleteView(String viewName) {
		// A null or empty name is ignored, so no DROP is issued.
		if (!Utils.isNullOrEmpty(viewName)) {
			getJdbcTemplate().execute("DROP VIEW IF EXISTS " + viewName);
		}
	}

}
