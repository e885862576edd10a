/*
 * Manages liquidation strategies: their profiles, time-bucket limits, links to liquidity reserve
 * groups and links to scenarios. Reads and most changes go through the inherited execute helpers,
 * each given a request name from the constants below and a map of arguments. Creating or updating
 * a profile first flattens the profile maps into rows and writes them to two fixed work tables. It
 * then passes those table names to the creator or updater request, so the tables must be written
 * just before that request runs. The portfolio group manager and data set writer are injected
 * through setters and must be set before the methods that use them run.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class DefaultLiquidationHedgingManager extends MvaBridge implements LiquidationHedgingManager {

	/**
	 * Keys of the argument maps handed to the execute helpers; RESERVE_GROUP_ID maps to the same
	 * "GROUP_ID" literal used directly in updateAssociatedLiquidationStrategy.
	 */
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String RESERVE_GROUP_ID = "GROUP_ID";
	public static final String TIME_GRID_ID = "TIME_GRID_ID";
	public static final String LIMITS_DS = "LIMITS_DS";
	public static final String PRECEDENCE_DS = "PRECEDENCE_DS";
	/**
	 * Table holding scenario-to-strategy links, one row per scenario per configuration type;
	 * saveScenariosStrategyAssociation deletes and rewrites it.
	 */
	public static final String SCENARIO_LIQUIDATION_STRATEGY_ASSOC_TABLE = "rd_conf.scenario_x_liquidation_strategy";

	/**
	 * Shared work tables; every create or update call recreates them, so their content is only
	 * good for the request issued right after.
	 */
	public static final String PRECEDENCE_TABLE = "work.precedence";
	public static final String LIMITS_TABLE = "work.limits";
	
	/**
	 * Each value is the request name given to the inherited execute helpers, used exactly as
	 * spelled.
	 */
	public static final String LIQUIDATION_STRATEGIES_RETRIEVER = "liquidationStrategiesRetriever";
	public static final String PROFILE_NODE_ORDER_RETRIEVER = "profileNodeOrderRetriver";
	public static final String PROFILE_PERCENTAGE_RETRIEVER = "profilePercentageReteriver";
	public static final String LEAF_NODE_RETRIEVER = "groupLeafNodeRetriver";
	public static final String LIQUIDATION_STRATEGY_CREATOR = "liquidationStrategyCreator";
	public static final String LIQUIDATION_STRATEGY_COPIER = "liquidationStrategyCopier";
	public static final String LIQUIDATION_STRATEGY_UPDATER = "liquidationStrategyUpdater";
	public static final String LIQUIDATION_PROFILE_UPDATER = "liquidationProfileUpdater";
	public static final String ASSOCIATED_LIQUIDATION_STRATEGY_UPDATER = "associatedLiquidationStrategyUpdater";
	public static final String LIQUIDATION_STRATEGIES_DELETER = "liquidationStrategiesDeleter";
	public static final String ASSOCIATED_LIQUIDITY_RESERVE_GROUPS_RETRIVER = "associatedLiquidityReserveGroupsRetriver";
	public static final String ASSOCIATED_CASH_FLOW_BUCKET_RETRIVER = "associatedCashFlowBucketRetriver";
	public static final String ASSOCIATED_LIQUIDITY_STRATEGY_RETRIVER = "associatedLiquidityStrategiesRetriver";
	public static final String SCENARIO_STRATEGY_ASSOCIATION_RETRIEVER = "scenarioStrategyAssociationRetriever";
	public static final String SCENARIO_STRATEGY_ASSOCIATION_VALIDATOR = "scenarioStrategyAssociationValidator";
	public static final String SCENARIO_STRATEGY_ASSOCIATION_UPDATER = "scenarioStrategyAssociationUpdater";

	/**
	 * Both collaborators stay null until their setters run; methods that use them fail with a
	 * NullPointerException before that.
	 */
	private DataSetWriter _dataSetWriter;
	private PortfolioGroupManager _portfolioGroupManager;

	/**
	 * get a list of liquidation strategies
	 */
	@Override
	public List<Map<String, Object>> getLiquidationStrategies(RiskSession session) throws Exception {
		// A null argument map is passed because the retriever takes no filter.
		List<Map<String, Object>> liquidationStrategies = executeWithTableResult(session, LIQUIDATION_STRATEGIES_RETRIEVER, null);
		return liquidationStrategies;
	}

	/**
	 * get the profile nodes and percentages of a liquidation strategy
	 * 
	 * @remark each profile node gets a limits_list holding the limits
	 *         with the same node_rk
	 */
	@Override
	public List<Map<String, Object>> getStrategyProfile(RiskSession session, int id) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(ID, id);

		// Both queries share the same argument map, keyed by the strategy id.
		List<Map<String, Object>> profileNodes = executeWithTableResult(session, PROFILE_NODE_ORDER_RETRIEVER, args);
		List<Map<String, Object>> limitsList = executeWithTableResult(session, PROFILE_PERCENTAGE_RETRIEVER, args);

		// Joins limits to nodes by node_rk with a nested scan, so cost grows with nodes times
		// limits; e.g. nodes 5 and 7 with limits on 5, 5, 7 and 9 give node 5 two limits, node 7
		// one, and the limit on 9 is dropped.
		for (Map<String, Object> node : profileNodes) {
			if (node.get("node_rk") == null) {
				throw new Exception("node_rk is null for the ordered profiles");
			}

			// Cast fails with ClassCastException if the retriever returns node_rk as a type other
			// than Integer.
			int nodeRK = (Integer) node.get("node_rk");

			List<Map<String, Object>> nodeLimitsList = new ArrayList<Map<String, Object>>();

			for (Map<String, Object> limit : limitsList) {
				// Comparing the Integer with an int unboxes it, so values are compared, not
				// references; limits without a node_rk are skipped.
				if ((limit.get("node_rk") != null) && ((Integer) limit.get("node_rk") == nodeRK)) {

					nodeLimitsList.add(limit);
				}
			}

			// The node maps returned by the retriever are changed in place; a node with no
			// matching limits gets an empty list, not null.
			node.put("limits_list", nodeLimitsList);

		}
		return profileNodes;
	}

	/**
	 * get the portfolio group trees of the liquidity reserves type
	 */
	@Override
	public List<Map<String, Object>> getLiquidationReserveGroups(RiskSession session) throws Exception {
		List<Map<String, Object>> liquidationReserveGroups = _portfolioGroupManager.getPortfolioGroupTrees(session, "Liquidity Reserves");
		return liquidationReserveGroups;
	}

	/**
	 * create a strategy profile with default limits specifications
	 * 
	 * @remark each leaf node gets the keys node_name, precedence_no and limits_list
	 */
	@Override
	public List<Map<String, Object>> createDefaultStrategyProfile(RiskSession session, int liquidationReserveGroupId, Map<String, Object> timeGrid) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(ID, liquidationReserveGroupId);

		// Leaf nodes of the reserve group come back in retriever order, and that order becomes the
		// default precedence.
		List<Map<String, Object>> leafNodes = executeWithTableResult(session, LEAF_NODE_RETRIEVER, args);

		int index = 1;
		// e.g. three leaves get precedence_no 1, 2 and 3, each renamed from node_nm to node_name.
		for (Map<String, Object> node : leafNodes) {
			String name = (String)node.get("node_nm");
			node.put("node_name", name);
			node.remove("node_nm");
			node.put("precedence_no", index++);
			// getLimitsList runs once per node, so nodes never share a limits list and editing one
			// leaves the others alone.
			node.put("limits_list", getLimitsList(timeGrid));
		}

		return leafNodes;
	}

	/**
	 * create default limits based on time grid
	 * 
	 */
	private List<Map<String, Object>> getLimitsList(Map<String, Object> timeGrid) {

		// Expects timeGrid to hold a "values" list of maps with "number" and "unit" keys; a
		// missing list throws a NullPointerException at the size call.
		List<Map<String, Object>> values = (List<Map<String, Object>>) timeGrid.get("values");

		List<Map<String, Object>> defaultLimitsList = new ArrayList<Map<String, Object>>();

		int index = 1;
		Map<String, Object> limit = new HashMap<String, Object>();
		// e.g. values {number 1, unit M} and {number 3, unit M} give limits with time_index_no 1
		// and 2, time_amt 1 and 3, unit M and liquidatable_pct 0.
		for (int i = 0; i < values.size(); i++) {

			limit = new HashMap<String, Object>();
			limit.put("time_index_no", index++);

			Map<String, Object> value = values.get(i);

			limit.put("time_amt", value.get("number"));

			limit.put("time_uom_cd", value.get("unit"));

			limit.put("liquidatable_pct", 0);
			defaultLimitsList.add(limit);
		}
		return defaultLimitsList;
	}

	/**
	 * create a liquidation strategy based on the input parameters
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> createLiquidationStrategy(RiskSession session, String name, String description, int liquidationReserveGroupId, String timeGridName,
			List<Map<String, Object>> profiles) throws Exception {

		// The name is checked, case-insensitively, before any work table is written, so a
		// duplicate name leaves the tables untouched.
		uniqueNameValidator(session, name);

		Map<String, Object> args = new HashMap<String, Object>();

		// Text arguments are escaped for macro use; the group id is an int and goes in unchanged.
		args.put(NAME, SubmitUtils.escapeForMacroArgument(name));
		args.put(DESCRIPTION, SubmitUtils.escapeForMacroArgument(description));
		args.put(RESERVE_GROUP_ID, liquidationReserveGroupId);
		args.put(TIME_GRID_ID, SubmitUtils.escapeForMacroArgument(timeGridName));

		// create input tables
		createInputTables(session, profiles);

		// call liquidationStrategyCreator with the data tables
		args.put(PRECEDENCE_DS, PRECEDENCE_TABLE);
		args.put(LIMITS_DS, LIMITS_TABLE);

		// The creator reads the rows just written to the work tables named by PRECEDENCE_DS and
		// LIMITS_DS.
		Map<String, Object> liquidationStrategy = executeWithMapResult(session, LIQUIDATION_STRATEGY_CREATOR, args);

		return liquidationStrategy;
	}

	/**
	 * Flattens the profiles into one precedence row per profile and one limits row per limit,
	 * copying the profile's node_rk onto each limit row; e.g. two profiles with three limits each
	 * give 2 and 6 rows.
	 */
	@SuppressWarnings("unchecked")
	private void createInputTables(RiskSession session, List<Map<String, Object>> profiles) throws Exception {
		List<Map<String, Object>> precedencesRows = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> limitsRows = new ArrayList<Map<String, Object>>();
		Map<String, Object> precedencesRow;
		Map<String, Object> limitsRow;

		for (Map<String, Object> profile : profiles) {
			precedencesRow = new HashMap<String, Object>();
			precedencesRow.put("node_rk", profile.get("node_rk"));
			precedencesRow.put("precedence_no", profile.get("precedence_no"));
			precedencesRows.add(precedencesRow);

			// Each profile must carry a non-null limits_list, or this loop throws a
			// NullPointerException.
			for (Map<String, Object> limit : (List<Map<String, Object>>) profile.get("limits_list")) {
				limitsRow = new HashMap<String, Object>();
				limitsRow.put("node_rk", profile.get("node_rk"));
				limitsRow.put("time_index_no", limit.get("time_index_no"));
				limitsRow.put("time_amt", limit.get("time_amt"));
				limitsRow.put("time_uom_cd", limit.get("time_uom_cd"));
				limitsRow.put("liquidatable_pct", limit.get("liquidatable_pct"));

				limitsRows.add(limitsRow);
			}
		}

		// Both tables are rebuilt on every call; the precedence table is written before the limits
		// table.
		createPrecedenceTable(session, precedencesRows);
		createLimitsTable(session, limitsRows);

	}

	/**
	 * The character-column set stays empty because both precedence columns are numeric.
	 */
	private void createPrecedenceTable(RiskSession session, List<Map<String, Object>> precedencesRows) throws Exception {
		Map<String, String> precedenceColumns = new HashMap<String, String>();
		Set<String> precedenceCharTypeColumns = new HashSet<String>();

		precedenceColumns.put("node_rk", "NUMERIC(10)");
		precedenceColumns.put("precedence_no", "NUMERIC(10)");

		// The table is created from the column definitions before the rows are written into it.
		_dataSetWriter.createDataSet(session, PRECEDENCE_TABLE, precedenceColumns);
		_dataSetWriter.populateDataSet(session, PRECEDENCE_TABLE, precedencesRows, precedenceCharTypeColumns);
	}

	private void createLimitsTable(RiskSession session, List<Map<String, Object>> limitsRows) throws Exception {
		Map<String, String> limitsColumns = new HashMap<String, String>();
		Set<String> limitsCharTypeColumns = new HashSet<String>();

		limitsColumns.put("node_rk", "NUMERIC(10)");
		limitsColumns.put("time_index_no", "NUMERIC(10)");
		limitsColumns.put("time_amt", "NUMERIC(10)");
		// time_uom_cd is the only text column and is also named in the character-column set passed
		// to populateDataSet.
		limitsColumns.put("time_uom_cd", "VARCHAR(32)");
		limitsCharTypeColumns.add("time_uom_cd");
		limitsColumns.put("liquidatable_pct", "NUMERIC(10)");

		_dataSetWriter.createDataSet(session, LIMITS_TABLE, limitsColumns);
		_dataSetWriter.populateDataSet(session, LIMITS_TABLE, limitsRows, limitsCharTypeColumns);
	}

	/**
	 * update a liquidation strategy with the specified liquidationStrategyId
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> updateLiquidationStrategy(RiskSession session, int liquidationStrategyId, Map<String, Object> properties) throws Exception {
		// Values from properties are cast to String, so a non-string name, description or time
		// grid throws ClassCastException; group_rk goes in uncast.
		Map<String, Object> args = new HashMap<String, Object>();

		args.put(ID, liquidationStrategyId);
		args.put(NAME, SubmitUtils.escapeForMacroArgument((String) properties.get("strategy_nm")));
		args.put(DESCRIPTION, SubmitUtils.escapeForMacroArgument((String) properties.get("strategy_desc")));
		args.put(RESERVE_GROUP_ID, properties.get("group_rk"));
		args.put(TIME_GRID_ID, SubmitUtils.escapeForMacroArgument((String) properties.get("time_grid_id")));

		// Strategy fields are updated first; the result of this call, not of the profile update,
		// is returned.
		Map<String, Object> liquidationStrategy = executeWithMapResult(session, LIQUIDATION_STRATEGY_UPDATER, args);

		List<Map<String, Object>> liquidityStrategyProfiles = (List<Map<String, Object>>) properties.get("liquidity_strategy_profiles");

		// Without liquidity_strategy_profiles the stored profile is left as is; otherwise the work
		// tables are rebuilt and the profile updater reads them by strategy id.
		if (liquidityStrategyProfiles != null) {
			createInputTables(session, liquidityStrategyProfiles);

			args = new HashMap<String, Object>();
			args.put(ID, liquidationStrategyId);
			args.put(PRECEDENCE_DS, PRECEDENCE_TABLE);
			args.put(LIMITS_DS, LIMITS_TABLE);

			executeWithMapResult(session, LIQUIDATION_PROFILE_UPDATER, args);
		}

		return liquidationStrategy;
	}

	/**
	 * update the liquidation strategies associated with the specified liquidity reserve group
	 */
	@Override
	public void updateAssociatedLiquidationStrategy(RiskSession session, int liquidityReserveGroupRk) throws Exception {

		Map<String, Object> args = new HashMap<String, Object>();
		// Uses the literal key, which has the same value as RESERVE_GROUP_ID.
		args.put("GROUP_ID", liquidityReserveGroupRk);
		execute(session, ASSOCIATED_LIQUIDATION_STRATEGY_UPDATER, args);
	}

	/**
	 * delete a list of liquidation strategies
	 */
	@Override
	public void deleteLiquidationStrategies(RiskSession session, List<Integer> ids) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();

		// The id list is passed to the deleter unchanged under the key IDS.
		args.put("IDS", ids);
		execute(session, LIQUIDATION_STRATEGIES_DELETER, args);
	}

	/**
	 * duplicate an existing liquidation strategy
	 * 
	 */
	@Override
	public Map<String, Object> duplicateLiquidityStrategy(RiskSession session, int liquidationStrategyId, String name, String description)
			throws Exception {

		// The copy needs a new name that no existing strategy has in any letter case; ID names the
		// strategy to copy.
		uniqueNameValidator(session, name);

		Map<String, Object> args = new HashMap<String, Object>();

		args.put(ID, liquidationStrategyId);
		args.put(NAME, SubmitUtils.escapeForMacroArgument(name));
		args.put(DESCRIPTION, SubmitUtils.escapeForMacroArgument(description));

		Map<String, Object> liquidationStrategy = executeWithMapResult(session, LIQUIDATION_STRATEGY_COPIER, args);
		return liquidationStrategy;
	}

	/**
	 * get a list of associated lidquidation reserve groups (pot grids)
	 * 
	 */
	@Override
	public List<Object> getAssociatedLiquidityReserveGroups(RiskSession session) throws Exception {
		// Asks for the group_rk column of the retriever's result, with no arguments.
		return executeWithListResult(session, ASSOCIATED_LIQUIDITY_RESERVE_GROUPS_RETRIVER, null, "group_rk");
	}

	/**
	 * get cash flow buckets associated to a specified liquidation reserve group (pot grid)
	 */
	@Override
	public List<Object> getAssociatedCashFlowBuckets(RiskSession session, int liquidityReserveGroupId) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("liquidityReserveGroupId", liquidityReserveGroupId);
		// The reserve group id goes under its own argument key, and the time_grid_id column is
		// requested.
		return executeWithListResult(session, ASSOCIATED_CASH_FLOW_BUCKET_RETRIVER, args, "time_grid_id");
	}

	/**
	 * get a list of liquidation strategies associated to a specified POT group and time grid
	 */
	@Override
	public List<Map<String, Object>> getAssociatedLiquidityStrategies(RiskSession session, int liquidityReserveGroupId, String timeGrid) throws Exception {

		// A group id of zero or less means no group filter, and a null time grid means no grid
		// filter; e.g. 4 and Q give the clause group_rk = 4 and time_grid_id = 'Q'.
		String condition = null;
		if (liquidityReserveGroupId > 0) {
			condition = "group_rk = " + liquidityReserveGroupId;
		}

		if (timeGrid != null) {
			// escapeSql doubles single quotes so the value stays inside its quoted literal.
			String newCondition = "time_grid_id = '" + StringEscapeUtils.escapeSql(timeGrid) + "'";

			if (condition != null) {
				condition = condition + " and " + newCondition;
			} else {
				condition = newCondition;
			}
		}

		Map<String, Object> args = new HashMap<String, Object>();
		// With neither filter the retriever gets an empty map rather than a where entry.
		if (condition != null) {
			args.put("where", condition);
		}

		return executeWithTableResult(session, ASSOCIATED_LIQUIDITY_STRATEGY_RETRIVER, args);
	}

	/**
	 * get a list of associations between scenario and liquidation strategy, according to the specified configuration type	 
	 */
	@Override
	public List<Map<String, Object>> getScenariosStrategyAssociation(RiskSession session, String configTypeCD) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		// A null configuration type leaves the map empty, so the retriever gets no where clause.
		if (configTypeCD != null) {
			String condition = "configuration_type_cd = '" + StringEscapeUtils.escapeSql(configTypeCD) + "'";

			args.put("where", condition);
		}

		return executeWithTableResult(session, SCENARIO_STRATEGY_ASSOCIATION_RETRIEVER, args);
	}

	/**
	 * persist a list of scenario and straegy association
	 */
	@Override
	public void saveScenariosStrategyAssociation(RiskSession session, String configTypeCD, List<Map<String, Object>> scenarioStrategyAssoication) throws Exception {

		// clean up existing list of associations
		execute(session, SCENARIO_STRATEGY_ASSOCIATION_UPDATER, null);
		// double quotes inside the literal are doubled
		String condition = "configuration_type_cd = \"" + StringUtils.replace(configTypeCD, "\"", "\"\"") + "\"";
		// Only the rows of this configuration type are deleted; rows of other types stay.
		_dataSetWriter.deleteDataSet(session, SCENARIO_LIQUIDATION_STRATEGY_ASSOC_TABLE, condition);

		// configuration_type_cd and scenario_id are written as text; liquidation_strategy_rk is
		// not in the set.
		Set<String> charTypes = new HashSet<String>();
		charTypes.add("configuration_type_cd");
		charTypes.add("scenario_id");

		List<Map<String, Object>> observations = new ArrayList<Map<String, Object>>();

		for (Map<String, Object> assocoation : scenarioStrategyAssoication) {
			Map<String, Object> observation = new HashMap<String, Object>();

			// Every row takes the configTypeCD argument; only the strategy key and scenario id are
			// read from each input map.
			observation.put("configuration_type_cd", configTypeCD);
			observation.put("liquidation_strategy_rk", assocoation.get("liquidation_strategy_rk"));
			observation.put("scenario_id", assocoation.get("scenario_id"));

			observations.add(observation);
		}

		// write list of new associations
		_dataSetWriter.populateDataSet(session, SCENARIO_LIQUIDATION_STRATEGY_ASSOC_TABLE, observations, charTypes);
	}

	/**
	 * get a list of scenario ids that are currently associated with the liquidationStrategyRk
	 */
	@Override
	public List<Object> getAssociatedScenarios(RiskSession session, int liquidationStrategyRk) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("liquidationStrategyRk", liquidationStrategyRk);
		// Returns the scenario_id column for the given strategy key.
		return executeWithListResult(session, SCENARIO_STRATEGY_ASSOCIATION_VALIDATOR, args, "scenario_id");
	}

	/**
	 * read the specified output data set
	 */
	@Override
	public List<Map<String, Object>> readScenarioData(RiskSession session, String outputDataset) throws Exception {
		// Reads the named data set through the writer with no filtering or mapping.
		return _dataSetWriter.readDataSet(session, outputDataset);
	}

	/**
	 * Loads every strategy on each call and compares names with equalsIgnoreCase, so Alpha and
	 * ALPHA clash and a null name matches none.
	 */
	private void uniqueNameValidator(RiskSession session, String name) throws Exception {

		List<Map<String, Object>> liquidationStrategies = getLiquidationStrategies(session);
		for (Map<String, Object> liquidationStrategy : liquidationStrategies) {
			String liqudationStrategyName = (String) liquidationStrategy.get("strategy_nm");
			if (liqudationStrategyName.equalsIgnoreCase(name)) {
				throw new Exception("Liqudation Strategy " + name + " already exist. Please select different name.");
			}
		}
	}

	/**
	 * Needed before getLiquidationReserveGroups is called.
	 */
	public void setPortfolioGroupManager(PortfolioGroupManager manager) {
		_portfolioGroupManager = manager;
	}

	/**
	 * Needed before any method that writes, deletes or reads a data set.
	 */
	public void setDataSetWriter(DataSetWriter dataSetWriter) {
		this._dataSetWriter = dataSetWriter;
	}

}
