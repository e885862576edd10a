/*
 * Serves the UI's reads and writes of analysis inputs held in the current playpen's environment.
 * Each request gets the session's playpen from the session state manager and opens its environment
 * with getEnvironment. It then delegates to the analysis inputs helper, the portfolio filter
 * manager, or the stress testing and liquidity hedging services, and returns a map that usually
 * also carries the playpen. Portfolio, group, scenario and liquidity selections go to those two
 * services, while analyses, cross classification, buckets, files, filters and time grids are
 * written into the task's project map and saved with setProject. Failures pass through
 * handleError, which logs and returns the exception to throw.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.risk.common.RiskException;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.UnavailableResourceException;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.CashFlowBucket;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.map.MapToStringUtil;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.AnalysisInputTypeTags;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.PlaypenTaskRetriever;
import com.ralnoro.solutions.risk.rmx.PortfolioFilterManager;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.solutions.risk.rmx.flex.risk.AnalysisInputsHelper;
import com.ralnoro.solutions.risk.rmx.flex.risk.IAnalysisInputsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The goal of this class is to retrieve and manage analysis input data that is retrieved from
 * and/or persisted to the data in RiskDimensions.  This data mainly consists of what is associated
 * with a RiskDimensions project and the data persisted by the setAnalysisTaskInputs methods.
 */

public class RiskEnvironmentService extends BlazeProxy<Void> implements RiskEnvironmentServiceInterface, AnalysisInputTypeTags
{
	/**
	 * Holds the portfolio RKs, group RK and selected scenarios of a task; it is read by
	 * getAnalysisTaskInputsDescription and written by setAnalysisTaskInputsForALM under the same
	 * per-task data set name.
	 */
	private StressTestingService _stressTestingService;
	private PortfolioManagementService _portfolioManagementService;
	/**
	 * Reads and saves the liquidity hedging data of a task by its task ID; it is used only when
	 * the liquidity hedge code is among the requested or supplied inputs.
	 */
	private LiquidityHedgingService _liquidityHedgingService;

	/** 
	 * log4j logger
	 */
	protected Logger _log = Logger.getLogger(RiskEnvironmentService.class);

	/**
	 * Supplies the playpen for a session through getPlaypenContext, which almost every request
	 * path calls first, so this must be injected before the service handles calls.
	 */
	private SessionStateManager _sessionStateManager;
	/**
	 * Lists the analysis task descriptors of a playpen; callers search that list by task name or
	 * by project name through TaskUtil.
	 */
	private PlaypenTaskRetriever _playpenTaskRetriever;
	/**
	 * Provides the configuration prompt controller for a task path; the ANALYSES, USE_STRESS,
	 * CROSSCLASS, TIME_BUCKETS and cash flow prompts are read from it.
	 */
	private TaskExecutionServiceInterface _taskExecutionService;
	/**
	 * When this is left null, getAnalysisInputHelper hands out a new IAnalysisInputsHelper on each
	 * call instead.
	 */
	protected AnalysisInputsHelper _analysisInputHelper;
	/**
	 * Stores portfolio filters outside the environment, keyed by id, name, description and
	 * modified; convertToRdConvention and convertFromRdConvention translate between that layout
	 * and the layout the UI uses.
	 */
	private PortfolioFilterManager _portfolioFilterManager;

	/**
	 * Key under which each response map returns the playpen that served the request.
	 */
	private static final String PLAYPEN = "playpen";
	
	/**
	 * Cash flow type names; getAvailableCashFlowTypes builds its upper-case type lists from the
	 * same words.
	 */
	public static final String BASE = "base";
	public static final String BALANCE = "balance";
	public static final String INTEREST = "interest";
	public static final String CAPITAL = "capital";
	/**
	 * Task ID that, compared without case, marks a task whose buckets are user defined and that is
	 * offered every cash flow type.
	 */
	public static final String CASHFLOW_ANALYSIS = "CASHFLOW_ANALYSIS";


	/**
	 * In the array from Thread.getStackTrace, element 0 is getStackTrace itself, 1 is this method
	 * and 2 is its caller. For example, a call from getAnalysisInfo yields "getAnalysisInfo",
	 * which handleError then puts at the front of the logged message.
	 */
	private static String getCurrentMethodName() {
		return Thread.currentThread().getStackTrace()[2].getMethodName();
	}

	/**
	 * Attaches the labels of the tasks that use an environment object's projects. The project
	 * names under RD_PROJECTS_CODE are looked up in the project-to-task mapping, and the object is
	 * expected to carry that list.
	 */
	private void populateTaskNames(Map<String, Object> map, Map<String, String> riskDimProjectsToTasks) {
		List<String> projects = (List<String>) map.get(RD_PROJECTS_CODE);
		if( !projects.isEmpty() )
		{
			List<String> taskNames = getAnalysisTaskNamesForProjects(projects, riskDimProjectsToTasks);
			// An object whose projects map to no task gets no "taskNames" key at all, rather than
			// an empty list.
			if( taskNames != null && !taskNames.isEmpty() ) {
				map.put("taskNames", taskNames);
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getInheritedAnalysisInfo(java.lang.String)
	 */
	@Override
	public Map<String, Object> getInheritedAnalysisInfo(String name) throws Exception {
		// Same lookup as getAnalysisInfo, except that inherited is passed as true to the helper.
		return getAnalysisInfo(name, true);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getAnalysisInfo(java.lang.String)
	 */
	@Override
	public Map<String, Object> getAnalysisInfo(String name) throws Exception {
		// Passes inherited as false, so the helper is asked for the analysis without inheritance.
		return getAnalysisInfo(name, false);
	}

	/**
	 * 2. Direct method for getAnalysisInfo method.
	 * @param name
	 * @param inherited
	 * @return Map
	 * @throws Exception
	 */
	protected Map<String, Object> getAnalysisInfo(String name, boolean inherited) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		// The environment is opened outside the try block, so a failure to open it propagates as
		// thrown and is not reshaped by handleError.
		Environment environment = getEnvironment(session, playpen);

		try {
			// The helper returns maps keyed by type code, and only the ANALYSIS_CODE entry is
			// used. It is wrapped in a one-element list under ANALYSIS_INFOS_CODE so that the
			// response has the same list shape as the plural getters; when it is absent, the
			// response holds only the playpen.
			Map<String, Map<String, Object>> amap = getAnalysisInputHelper().getAnalysisInfo(environment, name, inherited);
			if( amap != null ) {
				Map<String, Object> analysisInfo = amap.get(ANALYSIS_CODE);
				if( analysisInfo != null ) {
					map.put(ANALYSIS_INFOS_CODE, Arrays.asList(new Object[]{ analysisInfo })); 
				}
			}
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}

		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setAnalysisInput(java.util.Map)
	 */
	@Override
	public Map<String, Object> setAnalysisInput(Map<String, Object> analysisInput) throws Exception {
		// Goes through the ANALYSIS branch of setPlaypenObject, so the input is first reduced by
		// bypass_S1030071_data_hang and only the kept fields are saved.
		return setPlaypenObject(analysisInput, AnalysisInputType.ANALYSIS);
	}

	/**
	 * Builds a copy of the analysis info that keeps only the fields needed for saving.
	 * The nested risk factors are flattened into a single list of risk factors.
	 * @param data - the analysis info map, e.g. :
	 *      data[analysisTypeID] = stress
	 *      data[riskFactors] = List of Maps
	 *                              keys: children (List of other Maps), name, perturbation, perturbationID, shift
	 * @return the reduced copy of the analysis info
	 */
	protected Map<String, Object> bypass_S1030071_data_hang( Map<String, Object> data ) {

		// A new map is filled, so the caller's map is not changed. Each of the seven copied keys
		// is present in the result, holding null when data lacks it.
		Map<String, Object> setMap = new HashMap<>();

		// copy stuff we don't need to change
		setMap.put("name", data.get("name"));
		setMap.put("description", data.get("description"));
		setMap.put("longLabel", data.get("longLabel"));
		setMap.put("analysisTypeID", data.get("analysisTypeID"));
		setMap.put("analysisType", data.get("analysisType"));
		setMap.put("type", data.get("type"));
		setMap.put("typeID", data.get("typeID"));

		// With no factors, or an empty list, the copy is returned without any "riskFactors" key.
		List<Map<String, Object>> factors = (List<Map<String, Object>>) data.get("riskFactors");

		if( factors == null || factors.size() == 0 ) {
			return setMap;
		}

		// So I have to rebuild the map, but not return the children at all....
		// we do that recursively
		List<Map<String, Object>> newfactors = new ArrayList<>();
		// The empty list is attached before it is filled; the recursive overload appends every
		// level of the factor tree into it. For example, factors [A with children [B, C], D]
		// become [A, D, B, C], each holding only name, perturbationID, perturbation and shift.
		setMap.put("riskFactors", newfactors);

		bypass_S1030071_data_hang(newfactors, factors);

		return setMap;
	}

	/**
	 * Flattens one level of the factor tree at a time, breadth first. Copies of the factors on
	 * this level are appended, their children are gathered, and the method recurses on the
	 * gathered children until a level yields none, so the recursion depth equals the tree depth.
	 */
	protected void bypass_S1030071_data_hang( List<Map<String, Object>> newfactors, List<Map<String, Object>> factors ) 
	{
		if( factors == null || factors.size() == 0 ) {
			return;
		}
		if( newfactors == null  ) {
			return;
		}

		// collect the children of all factors on this level, they are processed on the next level
		List<Map<String, Object>> children = new ArrayList<>();

		for( int i = 0; i < factors.size(); i++ ) 
		{
			Map<String, Object> newfactor = new HashMap<String, Object>();
			Map<String, Object> factor = factors.get(i);
			// A null entry is skipped entirely, so nothing below it is reached either.
			if( factor != null )
			{
				// The "children" value is cast to a list of maps; children are only collected here
				// and are copied on the next recursion level, not beside their parent.
				List<Map<String, Object>> childlist = (List<Map<String, Object>>) factor.get("children");
				if( childlist != null ) {
					children.addAll(childlist);
				}

				newfactor.put("name", factor.get("name"));
				newfactor.put("perturbationID", factor.get("perturbationID"));
				newfactor.put("perturbation", factor.get("perturbation"));
				newfactor.put("shift", factor.get("shift"));

				newfactors.add(newfactor);
			}
		}

		// The same output list is passed down, which is how every level ends up in the one flat
		// list that the caller stores under "riskFactors".
		bypass_S1030071_data_hang( newfactors, children );
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#deleteAnalysisInput(java.util.Map)
	 */
	@Override
	public Map<String, Object> deleteAnalysisInput(Map<String, Object> analysisInput) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> analysisInputs = null;
		Environment environment = getEnvironment(session, playpen);

		try {

			// typeID selects the store and name identifies the object within it; both are read as
			// strings from the caller's map.
			String typeID = (String) analysisInput.get("typeID");
			String name = (String) analysisInput.get("name");
			// Portfolio filters live in the filter manager rather than the environment, so either
			// the singular or the plural filter code sends the request down this separate branch.
			if( PORTFOLIO_FILTER_CODE.equals(typeID) || PORTFOLIO_FILTERS_CODE.equals(typeID)) {

				// After the delete, the filter is read back. If the manager still returns values,
				// they are converted to the UI key layout and reported as the remaining input; an
				// UnavailableResourceException just leaves no inputs.
				_portfolioFilterManager.deleteFilter(playpen, name);
				try {
					// note - can throw exception when trying to get non-existent filter
					Map<String, Object> filterValues = _portfolioFilterManager.getFilter(playpen, name);
					if( filterValues != null ) {
						convertToRdConvention(filterValues);
						analysisInputs = new HashMap<>();
						analysisInputs.put(ANALYSIS_INPUT_CODE, filterValues);
					}
					else {
						analysisInputs = null;
					}
				} catch (UnavailableResourceException ure) {
					// do not fail just because we cannot find the filter
					analysisInputs = null;
				}
			}
			else {
				// Every other type is deleted by the helper, which returns its result keyed by
				// ANALYSIS_INPUT_CODE.
				analysisInputs = getAnalysisInputHelper().deleteAnalysisInput(environment, analysisInput);
			}
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		// When the delete yields nothing, the response carries only the playpen and no
		// ANALYSIS_INPUTS_CODE entry.
		if( analysisInputs != null ) {
			Object value = analysisInputs.get(ANALYSIS_INPUT_CODE);
			if (!(value instanceof List)) {
				// A single value is wrapped so that ANALYSIS_INPUTS_CODE holds a list; a missing
				// value becomes a one-element list holding null.
				value = Arrays.asList(value);
			}
			map.put(ANALYSIS_INPUTS_CODE, value); 
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * 1. Top method for setPlaypenObject for allowing UI to specify the type as a String
	 * @param analysisInputType - the string represtation of the enum type, e.g. ANALYSIS_INFO
	 * @param objectmap - RD map being set
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setPlaypenObject(java.lang.String, java.util.Map)
	 */
	@Override
	public Map<String, Object> setPlaypenObject(String analysisInputType, Map<String, Object> objectmap) throws Exception {

		// fromString yields null for text that names no type. That case is turned into a
		// RiskException through handleError, with the bad text in the logged message, and the
		// playpen is looked up only to tag the error.
		AnalysisInputType type = AnalysisInputType.fromString(analysisInputType);
		if( type == null ) {
			IllegalArgumentException e = new IllegalArgumentException("setPlaypen invoked with an invalid type:" + analysisInputType);
			// The method name here is a fixed literal rather than getCurrentMethodName, so the log
			// shows "setPlaypenObjects" for this failure.
			throw handleError("setPlaypenObjects", e, _sessionStateManager.getPlaypenContext(getSession()),
					"The type " + analysisInputType + " is not a recognized analysis input type");
					}

		Map<String, Object> result = setPlaypenObject(objectmap, type);
		return result;
	}

	/**
	 * Saves the given object in the playpen environment according to its type.
	 * @param objectmap - RD map being set
	 * @param type 
	 */
	@Override
	public Map<String, Object> setPlaypenObject(Map<String, Object> objectmap, AnalysisInputType type) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);

		Map<String, Object> map = new HashMap<>();
		Map<String, Map<String, Object>> info = null;
		Environment environment = getEnvironment(session, playpen);

		try {

			// Singular and plural constants of a type share one branch, so the UI may name either
			// form.
			switch (type) {
			case TIME_GRID:
			case TIME_GRIDS:
				info = getAnalysisInputHelper().setTimeGrid(environment, objectmap);
				break;
			case CROSS_CLASS:
			case CROSS_CLASSIFICATIONS:
				info = getAnalysisInputHelper().setCrossClassification(environment, objectmap);
				break;
			case ANALYSIS:
			case ANALYSIS_INFOS:
				// The reduced copy replaces objectmap before the save, so the helper sees only the
				// kept fields and the flattened risk factors.
				objectmap = bypass_S1030071_data_hang(objectmap);
				info = getAnalysisInputHelper().setAnalysisInfo(environment, objectmap);
				break;
			case RD_PROJECT:
			case RD_PROJECTS:
				info = getAnalysisInputHelper().setProject(environment, objectmap );
				break;
			case PORTFOLIO_FILTER:
			case PORTFOLIO_FILTERS:
				info = new HashMap<>();
				// The UI map is converted in place to the manager's key layout before saving, and
				// the saved filter is converted back. It is stored under the singular code so that
				// it is read out the same way as the helper results below.
				convertFromRdConvention(objectmap);
				Map<String, Object> filter = _portfolioFilterManager.setFilter(playpen, objectmap);
				convertToRdConvention(filter);
				info.put( type.toSingular().getCode(), filter);
				break;
			// For any other type, info stays null and the response holds only the playpen.
			default:
				// other types are not saved here, no exception is thrown
				break;
			}
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen, "Playpen object save failed .  Object Type: " + type);
		}

		if( info != null ) {

			// Results are keyed by the singular code and returned under the plural code, wrapped
			// in a list when needed. For example, a TIME_GRID save is read from the TIME_GRID code
			// and returned under the TIME_GRIDS code.
			Object value = info.get(type.toSingular().getCode());
			if( !(value instanceof List) ) {
				value = Arrays.asList(value);
			}

			map.put(type.toPlural().getCode(), value);
		}

		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setAnalysisInfo(java.util.Map)
	 */
	@Override
	public Map<String, Object> setAnalysisInfo(Map<String, Object> analysisInfo) throws Exception {
		return setPlaypenObject(analysisInfo, AnalysisInputType.ANALYSIS);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setRiskDimensionsProject(java.util.Map)
	 */
	@Override
	public Map<String, Object> setRiskDimensionsProject(Map<String, Object> riskDimensionsProject) throws Exception {
		// Saved through the helper's setProject with the map as given; no reduction is applied,
		// unlike analysis infos.
		return setPlaypenObject(riskDimensionsProject, AnalysisInputType.RD_PROJECT);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setTimeGrid(java.util.Map)
	 */
	@Override
	public Map<String, Object> setTimeGrid(Map<String, Object> timeGrid) throws Exception {
		return setPlaypenObject(timeGrid, AnalysisInputType.TIME_GRID);
	}

	@Override
	public Map<String, Object> setPortfolioFilter(Map<String, Object> filter) throws Exception {
		// Uses the portfolio filter branch, so the filter is saved by the filter manager, not in
		// the environment.
		return setPlaypenObject(filter, AnalysisInputType.PORTFOLIO_FILTER);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setCrossClassification(java.util.Map)
	 */
	@Override
	public Map<String, Object> setCrossClassification(Map<String, Object> crossClassification) throws Exception {
		return setPlaypenObject(crossClassification, AnalysisInputType.CROSS_CLASS);
	}

	/**
	 * Builds the "inputs" map of a task in two passes: selections held by the stress testing and
	 * liquidity services first, then inputs held in the task's project. analysisInputTypes chooses
	 * which keys get filled. The returned map holds "inputs" only, with no playpen entry.
	 */
	public Map<String, Object> getAnalysisTaskInputsDescription(String taskID, String... analysisInputTypes) throws Exception {

		// A null taskID is rejected before any lookup, since it names both the task and the stress
		// testing data set.
		if (taskID == null) {
			_log.error("getAnalysisTaskInputsDescription: taskID is null.");
			throw new RmxException("taskID is null.");
		}

		Map<String,Object> taskInputDescriptions = new HashMap<>();
		long startTime = System.currentTimeMillis();
		Map<String, Object> inputs = new HashMap<>();
		taskInputDescriptions.put("inputs", inputs);

       	// The varargs are copied into a growable list so that types can be appended; a null array
       	// gives an empty list.
       	List<String> analysisInputTypesList = analysisInputTypes != null ? new ArrayList<>(Arrays.asList(analysisInputTypes)): new ArrayList<String>();

        // get Liquidity hedging if needed
  		if( analysisInputTypesList.contains(LIQUIDITY_HEDGE_CODE)) {
           	// Liquidity hedging needs a time grid. If none is requested, the time grid and cash
           	// flow bucket codes are appended and the array is rebuilt, so both later loops also
           	// see the added types. For example, [liquidity hedge] becomes [liquidity hedge, time
           	// grid, cash flow bucket].
           	if( !analysisInputTypesList.contains( TIME_GRID_CODE ) ) {
               	// add timegrid and cashflow bucket so the task can be configured and liquidity hegding tab enabled
               	analysisInputTypesList.add( TIME_GRID_CODE );
               	analysisInputTypesList.add( CASH_FLOW_BUCKET_CODE  );
               	analysisInputTypes = new String[ analysisInputTypesList.size() ] ;
               	analysisInputTypes = analysisInputTypesList.toArray(analysisInputTypes);
           	}
        }

  		// keydesc is empty only for a null array; an empty array prints as "[]" and is logged as
  		// requested types.
  		String keydesc = analysisInputTypes == null ? "" : Arrays.toString(analysisInputTypes); 
  				
  		_log.debug("getAnalysisTaskInputDescription - taskId: " + taskID + "  " +  ( keydesc.length() == 0 ? "  NO INPUT TYPES REQUESTED " : " REQUESTED TYPES: " + keydesc ) );

		// The stress testing service is queried only when at least one of the four service-held
		// types is requested.
		if (analysisInputTypesList.contains(PORTFOLIO_CODE) || analysisInputTypesList.contains(PORTFOLIO_GROUP_CODE)|| analysisInputTypesList.contains(SCENARIOS_CODE) || analysisInputTypesList.contains(LIQUIDITY_HEDGE_CODE)) {
			// get stress testing inputs
			String scenarioDataSetName = "_RMXWORK."+taskID+"_DS";
			// The data set name is built from the task ID, so task "T1" reads "_RMXWORK.T1_DS".
			// setAnalysisTaskInputsForALM builds it the same way, so reads and writes use the same
			// set.
			Map<String, Object> stressTestingInputs = _stressTestingService.getStressTest(taskID, scenarioDataSetName);
			// A null result is treated as an empty map, so each case below falls back to its empty
			// default.
			if (stressTestingInputs == null) {
				stressTestingInputs = new HashMap<>();
			}
			List<String> scenarioList = (List<String>) stressTestingInputs.get("selected_scenarios");
			if( scenarioList == null ) {
				scenarioList = new ArrayList<>();
			}
			if( stressTestingInputs.size() == 0) {
				_log.debug("AnalaysisInputTaskDescription no testing inputs found for taskID: " + taskID);
			}
			// Loops over the array, not the list, which is why the appended types were copied back
			// into the array above.
			for (String analysisInputType : analysisInputTypes) {
				AnalysisInputType type = AnalysisInputType.fromString( analysisInputType );
				switch (type) {
				case PORTFOLIO :
					Map<String, Object> portfolioInputs = new HashMap<>();
					// The PORTFOLIO entry is a map that gets the RK list and a one-element group
					// list only when each is present and set.
					if (stressTestingInputs.containsKey("portfolio_rks")) {
						List<Integer> pf_rks = (List<Integer>) stressTestingInputs.get("portfolio_rks");
						if( pf_rks != null && pf_rks.size() > 0 ) {
							portfolioInputs.put(PORTFOLIOS_CODE, pf_rks);
						}
					}
					if (stressTestingInputs.containsKey("group_rk")) {
						Integer pfg_rk = (Integer) stressTestingInputs.get("group_rk");
						// A group RK of -1 means no group, the same value
						// setAnalysisTaskInputsForALM sends when none was chosen.
						if( pfg_rk != null && pfg_rk != -1 ) {
							List<Integer> pfg_rks = new ArrayList<>();
							pfg_rks.add( pfg_rk );
							portfolioInputs.put(PORTFOLIO_GROUP_CODE, pfg_rks);
						}
					}
					inputs.put(PORTFOLIO_CODE, portfolioInputs);
					break;
				case PORTFOLIO_GROUP :
					// Unlike the PORTFOLIO entry, PORTFOLIO_GROUP gets a list in every case, empty
					// when no group is set.
					List<Integer> pfg_rks = new ArrayList<>();
					if (stressTestingInputs.containsKey("group_rk")) {
						Integer pfg_rk = (Integer) stressTestingInputs.get("group_rk");
						if( pfg_rk != null && pfg_rk != -1 ) {
							pfg_rks.add( pfg_rk );
						}
					}
					inputs.put(PORTFOLIO_GROUP_CODE, pfg_rks);
					break;
				case SCENARIOS :
					// The stored names are replaced in place by their mixed-case forms from the
					// environment; an empty list is left as is.
					if( scenarioList.size() > 0 ) {
						fixAnalysisNameCase(scenarioList);
					}
					inputs.put(SCENARIOS_CODE, scenarioList);
					break;
				// The hedging data is stored as returned. The project pass below may overwrite its
				// selected time grids, so this case has to run before that pass.
				case LIQUIDITY_HEDGE :
					// get liquidity hedging data
					Map<String, Object> liquidityReserveStrategy = _liquidityHedgingService.getLiquidityHedgingAnalysis(taskID);
					// set liquidity hedging data
					inputs.put(LIQUIDITY_HEDGE_CODE, liquidityReserveStrategy);
					break;
				default:
					break;
				}
			}
		}

		// The project pass runs only when at least one of the six project-held type codes is among
		// the requested types.
		if (isTaskRiskObjectRequested(analysisInputTypesList)) {

			// A null project means no retriever, no task list, no matching task, or an empty
			// project map. The inputs gathered so far by the service pass are returned as they
			// are.
			Map<String, Map<String, Object>> riskProject = getProjectFromTaskID(taskID);
			if (riskProject == null)
				return taskInputDescriptions;

			Map<String, Object> proj = riskProject.get(RD_PROJECT_CODE);

			for (String analysisInputType : analysisInputTypes) {
				AnalysisInputType type = AnalysisInputType.fromString( analysisInputType );
				if (type == AnalysisInputType.ANALYSIS) {
					// The project's analysis names are returned under the singular ANALYSIS_CODE,
					// as an empty list when the project has none.
					List<String> analyses = (List<String>) proj.get(ANALYSIS_INFOS_CODE);
					if( analyses == null ) {
						analyses = new ArrayList<>();
					}
					inputs.put(ANALYSIS_CODE, analyses );
				}

				if (type == AnalysisInputType.CROSS_CLASS) {
					List<String> crossClassifications = new ArrayList<>();
					// The project holds at most one cross classification name, which is returned
					// as a one-element list, or as an empty list.
					String crossClassfication = (String) proj.get(CROSS_CLASSIFICATIONS_CODE);
					if( crossClassfication != null ) {
						crossClassifications.add(crossClassfication);
					}
					inputs.put(CROSS_CLASS_CODE, crossClassifications);
				}

				if (type == AnalysisInputType.PORTFOLIO_FILE) { 
					List<Object> portfoliofiles = (List<Object>) proj.get(PORTFOLIO_FILES_CODE); 
					if( portfoliofiles == null ) {
						portfoliofiles = new ArrayList<>();
					}
					inputs.put(PORTFOLIO_FILE_CODE, portfoliofiles);
				}

				if (type == AnalysisInputType.PORTFOLIO_FILTER) { 
					List<Object> portfoliofilters = (List<Object>) proj.get(PORTFOLIO_FILTERS_CODE); 
					if( portfoliofilters == null ) {
						portfoliofilters = new ArrayList<>();
					}
					inputs.put(PORTFOLIO_FILTER_CODE, portfoliofilters); 
				}

				if (type == AnalysisInputType.CASH_FLOW_BUCKETS) {
					// Each bucket of the project map gets a display label in place: a bucket named
					// "GRID1" with cash flow type "MATURITY" gets "GRID1 - MATURITY".
					List<Map<String, Object>> cashFlowBuckets = (List<Map<String, Object>>) proj.get(CASH_FLOW_BUCKETS_CODE);

					// build a display label from the name and the cash flow type
					for( Map<String, Object> cfbucket : cashFlowBuckets ) {
						cfbucket.put("label", cfbucket.get("name") + " - " + cfbucket.get("cashFlowType") );
					}
					inputs.put(CASH_FLOW_BUCKETS_CODE, cashFlowBuckets);
				}
				if (type == AnalysisInputType.TIME_GRID) {
					// Time grid names come from the project's TIME_GRIDS_CODE entry and are
					// returned under the singular TIME_GRID_CODE.
					List<String> timegridnames = (List<String>) proj.get(TIME_GRIDS_CODE); 
					if( timegridnames == null ) {
						timegridnames = new ArrayList<>();
					}
					inputs.put(TIME_GRID_CODE, timegridnames);
				}
				if (type == AnalysisInputType.LIQUIDITY_HEDGE) {
					// set the selected timegrids in the returned data to be whatever we got from the Project
					Map<String, Object> lha = (Map<String, Object>) inputs.get(LIQUIDITY_HEDGE_CODE); 
					if( lha != null ) {
						List<String> timegrids = (List<String>) lha.get( AnalysisInputType.SELECTED_TIME_GRID.getCode() );
						List<String> timegridrdnames = (List<String>) proj.get(TIME_GRIDS_CODE); 
						if( timegrids != null &&  timegridrdnames != null ) {
							timegrids.clear();
							timegrids.addAll(timegridrdnames);
						}
					}
				}
			}
		}
		else {
			_log.debug("NO risk items to process.");
		}
		_log.debug("getAnalysisTaskInputDescription completed took: " + (System.currentTimeMillis() - startTime) + " - taskId: " + taskID + "  " +  
				( analysisInputTypes == null ? "  NO INPUT TYPES REQUESTED " : " REQUESTED TYPES: " + Arrays.toString( analysisInputTypes  ) ) );

		try {
			// The whole result is written to the log before it is returned; if that logging fails,
			// the failure is raised through handleError with no playpen.
			MapToStringUtil.writeToStringBuffer("\n ", taskInputDescriptions, "getAnalysisTaskInputDescReturn " + keydesc, _log);
			return taskInputDescriptions;
		}
		catch (Exception w) {
			throw handleError(getCurrentMethodName(), w, null);
		}
	}

	/**
	 * Rewrites the caller's list in place with the environment's mixed-case names for analysis
	 * objects, so callers see the change without a return value.
	 */
	protected void fixAnalysisNameCase( List<String> scenarioList )
			throws Exception {
		// replace the scenario names with their mixed case names from the environment

		if( scenarioList == null || scenarioList.size() == 0 ) {
			return;
		}

		// keep the list as it currently is, so it can be restored on failure
		List<String> original = new ArrayList<>();
		// The snapshot lets the list be restored exactly if opening the environment or converting
		// the names fails.
		original.addAll( scenarioList );

		try {
			RiskSession session = getSession();
			Playpen playpen = _sessionStateManager.getPlaypenContext(session);
			Environment environment = getEnvironment(session, playpen);

			// The environment converts arrays, so the list goes out as an array and the converted
			// array's contents replace the list's entries.
			String[] scenarionames = new String[scenarioList.size()]; 
			scenarionames = scenarioList.toArray( scenarionames );
			scenarionames = environment.convertRiskObjectNamesToMixedCase(scenarionames, RiskDimObjectType.RISKD_ANALYSIS);

			scenarioList.clear();
			scenarioList.addAll( Arrays.asList( scenarionames ) );
		}
		catch(Exception e) {

			// forget about it if this fails, we'll just keep the original names
			scenarioList.clear();
			scenarioList.addAll( original );
		}
	}

	/**
	 * Looks up the RiskDimensions project associated with the given task.
	 * @param taskID
	 * @return the project map, or null if it could not be determined
	 * @throws Exception
	 */
	protected Map<String, Map<String, Object>> getProjectFromTaskID(String taskID) throws Exception {

		Project projectObj = null;
		RiskSession session = getSession();
		// Missing infrastructure (the state manager, the playpen or the environment) throws, while
		// a missing retriever, task list or task returns null so that callers can treat it as "no
		// project".
		if( _sessionStateManager == null ) {
			throw new RmxException("Invalid session state manager.");
		}

		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		if( playpen == null ) {
			throw new RmxException("Playpen is invalid.");
		}

		Environment environment = getEnvironment(session, playpen);
		if( environment == null ) {
			throw new RmxException("Environment is not set.");
		}

		if( _playpenTaskRetriever == null ) {
			_log.error("getAnalysisInputDesc _playpenTaskRetriever is null.");
			return null;
		}

		List<MetaDescriptor> taskDescriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		if( taskDescriptors == null ) {
			_log.error("getAnalysisInputDesc taskDescriptors is null for playpen.");
			return null;
		}

		// Tasks are matched by their name against the given taskID; an unknown ID only logs a
		// warning and yields null.
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByName(taskDescriptors, taskID);
		if (taskDescriptor == null) {
			_log.warn("getAnalysisInputDesc taskDescriptor is null for the taskID="+taskID);
			return null;
		}

		String projectName = taskDescriptor.getRdProjectName();
		// A blank or missing project name on the task is treated as an error rather than as "no
		// project".
		if( projectName == null || projectName.trim().length() == 0 ) {
			_log.error(".");
			_log.error("getAnalysisInputDesc taskDescriptor.getRdProjectName() is null for task="+taskID + "  MAPPING MISSING FROM macro %rmb_get_projids_by_atype!!!");
			_log.error(".");
			throw new RmxException("The risk project could not be found for the task "+taskID);
		}

		Map<String, Map<String, Object>> riskProject = null;
		try
		{
			// The project lookup runs inside the try block, so the RmxException for an unknown
			// project is also passed through handleError before it propagates.
			projectObj = environment.getProject(projectName);
			if (projectObj == null) {
				_log.error(".");
				_log.error("No project exists for the project name ->"+projectName+"<- paired with task ->"+taskID+"< ");
				_log.debug(" Is the mapping correct for the results produced by the macro  %rmb_get_projids_by_atype");
				_log.error(".");
				throw new RmxException("The risk project could not be found for the task "+taskID + " project name "+projectName);
			}

			riskProject = getAnalysisInputHelper().getProjectMap(projectObj);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}

		// An empty project map, or one without an RD_PROJECT_CODE entry, gives null, which
		// getAnalysisTaskInputsDescription treats as "no project inputs".
		if( riskProject == null || riskProject.size() == 0) {
			_log.warn("AnalysisInputDesc 2 no project found for prj="+projectName + " task="+taskID);
			return null;
		}

		Map<String, Object> proj = riskProject.get(RD_PROJECT_CODE);
		if( proj == null || proj.size() == 0 ) {
			_log.warn("AnalysisInputDesc  3 no project map found for prj="+projectName + " task="+taskID);
			return null;
		}

		// The Project object itself is stored beside the project's values under "class_inst", so
		// the map returned here carries it.
		proj.put("class_inst", projectObj);

		return riskProject;
	}

	/**
	 * Lists the analysis infos that a task allows. The ANALYSES prompt of the task configuration
	 * gives the allowed analysis type IDs; the cash flow analyses and the other matching infos
	 * from the environment are merged into "availableAnalysisInfos".
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getAvailableAnalysisSpecifications(String taskID) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		List<MetaDescriptor> taskDescriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByName(taskDescriptors, taskID);

		// The task's configuration path selects the prompt controller; the descriptor is expected
		// to be found for taskID.
		PromptValuesInterface pvi = _taskExecutionService.getRdConfigurationPromptControllerForAnalysisTask(taskDescriptor.getPath());
		List<String> analysisInfoTypes = null;
		// With no ANALYSES value the type list stays null and the response holds an empty
		// "availableAnalysisInfos" list.
		PromptDefinitionInterface pdi = pvi.getPromptDefinition("ANALYSES", true);
		if (pvi.isPromptValueAvailable(pdi)) {
			analysisInfoTypes = (List<String>)pvi.getPromptValueAsList(pdi);
		}

		Map<String, Object> availableAnalysisInfos = new HashMap<>();
		List<Map<String, Object>> availableInfos = new ArrayList<>();
		if (analysisInfoTypes != null && !analysisInfoTypes.isEmpty()) {

			// get available analysis infos
			Map<String, List<Map<String, Object>>> analysisInfos = null;
			try {
				analysisInfos = getAnalysisInputHelper().getAnalysisInfos(environment);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			List<Map<String, Object>> infos = analysisInfos.get(ANALYSIS_INFOS_CODE); 

			// include already defined cashflow analyses
			if (analysisInfoTypes.contains("CASHFLOW")) {
				pdi = pvi.getPromptDefinition("CASHFLOW_ANALYSIS_TYPE", true);
				List<String> cashFlowAnalysisTypes = pdi != null ? (List<String>)pvi.getPromptValueAsList(pdi) : null;
				String cashFlowAnalysisType;
				if (cashFlowAnalysisTypes != null && !cashFlowAnalysisTypes.isEmpty()) {
					// Only the first value of each prompt is used; a missing prompt or an empty
					// value passes null to the helper.
					cashFlowAnalysisType = cashFlowAnalysisTypes.get(0);
				}
				else {
					cashFlowAnalysisType = null;
				}
				pdi = pvi.getPromptDefinition("EXISTING_ANALYSIS_TYPE", true);
				List<String> existingAnalysisTypes = pdi != null ? (List<String>)pvi.getPromptValueAsList(pdi) : null;
				String existingAnalysisType;
				if (existingAnalysisTypes != null && !existingAnalysisTypes.isEmpty()) {
					existingAnalysisType = existingAnalysisTypes.get(0);
				}
				else {
					existingAnalysisType = null;
				}
				List<Map<String, Object>> cashFlowInfos = (List<Map<String, Object>>) getAnalysisInputHelper().getCashFlowAnalyses(environment, cashFlowAnalysisType, existingAnalysisType).get(ANALYSIS_INFOS_CODE); 
				if (cashFlowInfos != null && !cashFlowInfos.isEmpty()) {
					availableInfos.addAll(cashFlowInfos);
				}
			}

			// keep the non-cashflow infos allowed by the task itself
			for (Map<String, Object> info : infos) {
				String analysisInfoType = (String)info.get("analysisTypeID");
				// General infos of type CASHFLOW, in any case, are skipped here because the cash
				// flow entries were added above; the other infos are kept only if the allowed list
				// contains their type.
				if (!analysisInfoType.equalsIgnoreCase("CASHFLOW") && analysisInfoTypes.contains(analysisInfoType)) {
					availableInfos.add(info);
				}
			}
		}

		availableAnalysisInfos.put("availableAnalysisInfos", availableInfos);
		availableAnalysisInfos.put(PLAYPEN, playpen);

		return availableAnalysisInfos;
	}


	/**
	 * Returns the cash flow buckets available for the task's project plus the cash flow types the
	 * task allows. It returns an empty map when the task has no project name or the project is not
	 * found.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getAvailableCashFlowBuckets(String taskID) throws Exception {
		Logger log = _log;

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		List<MetaDescriptor> taskDescriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByName(taskDescriptors, taskID);
		// The descriptor's toString is called here, so the task is expected to exist for this
		// taskID.
		log.debug("taskDescriptor: " + taskDescriptor.toString());

		Map<String, Object> availableCashFlowBuckets = new HashMap<>();

		Project riskProject = null;
		String projectName = taskDescriptor.getRdProjectName(); 
		log.debug("projectName: " + projectName);
		if (projectName!=null && projectName.length()>0) {
			try {
				riskProject = environment.getProject(projectName);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			if (riskProject!=null) {
				// get available cashflow buckets
				Map<String, Map<String, Object>> riskProjectMap = null;
				try {
					riskProjectMap = getAnalysisInputHelper().getProjectMap(riskProject);
				}
				catch (Exception e) {
					throw handleError(getCurrentMethodName(), e, playpen);
				}
				// The helper receives the Project, its map form and the environment, and builds
				// the bucket map that forms the response.
				availableCashFlowBuckets = getAnalysisInputHelper().getAvailableCashFlowBuckets(environment, riskProject, riskProjectMap);
				// The cash flow types added here depend only on the task ID, for example all six
				// types for CASHFLOW_ANALYSIS.
				availableCashFlowBuckets.put("cashFlowTypes", getAvailableCashFlowTypes(taskID));
			}
		}
		else {
			log.debug("It was not possible to retrieve available CashFlowBuckets because there is no RD Project associated to task " + taskID);
		}

		return availableCashFlowBuckets;
	}

	/**
	 * Returns the inputs available to the analysis task of the given project, marking the ones selected on the project.
	 * @return the Map of tasks parameters and values
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getAnalysisTaskInputs(String project) throws Exception {

		// Collects what the task behind a project may use and marks what the project currently
		// selects. Four prompts from the task configuration decide which of the analysis, cross
		// classification and bucket sections are filled.
		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		List<MetaDescriptor> taskDescriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		// The task is found by the project's name rather than by a task ID, unlike the other task
		// lookups.
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByRDProjectName(taskDescriptors, project);

		PromptValuesInterface pvi = _taskExecutionService.getRdConfigurationPromptControllerForAnalysisTask(taskDescriptor.getPath());
		List<String> analysisInfoTypes = null;
		PromptDefinitionInterface pdi = pvi.getPromptDefinition("ANALYSES", true);
		if (pvi.isPromptValueAvailable(pdi)) {
			analysisInfoTypes = (List<String>)pvi.getPromptValueAsList(pdi);
		}
		String isStressPortfolios = null;
		// USE_STRESS is compared with "Y" without regard to case when the result is built, while
		// CROSSCLASS and TIME_BUCKETS must equal "Y" exactly.
		pdi = pvi.getPromptDefinition("USE_STRESS", true);
		if (pvi.isPromptValueAvailable(pdi)) {
			isStressPortfolios = (String)pvi.getPromptValueAsString(pdi);
		}
		String isCrossClassifications = null;
		pdi = pvi.getPromptDefinition("CROSSCLASS", true);
		if (pvi.isPromptValueAvailable(pdi)) {
			isCrossClassifications = (String)pvi.getPromptValueAsString(pdi);
		}
		String isCashFlowBuckets = null;
		pdi = pvi.getPromptDefinition("TIME_BUCKETS", true);
		if (pvi.isPromptValueAvailable(pdi)) {
			isCashFlowBuckets = (String)pvi.getPromptValueAsString(pdi);
		}

		Map<String, Object> taskInputs = new HashMap<>();
		Map<String, List<Map<String, Object>>> inputs = new HashMap<>();

		Map<String, Map<String, Object>> riskProject = null; 
		try {
			// The project map is loaded once; each section below reads the current selections from
			// it.
			riskProject = getAnalysisInputHelper().getProjectMap(environment.getProject(project));
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		Map<String, Object> proj = riskProject.get(RD_PROJECT_CODE);

		if (analysisInfoTypes != null && !analysisInfoTypes.isEmpty()) {
			// get available analysis infos
			Map<String, List<Map<String, Object>>> analysisInfos = null;
			try {
				analysisInfos = getAnalysisInputHelper().getAnalysisInfos(environment);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			// The project's analysis names, compared below by "name" to flag the entries it has
			// selected.
			List<String> projAnalysisInfos = (List<String>) proj.get(ANALYSIS_INFOS_CODE); 
			List<Map<String, Object>> infos = analysisInfos.get(ANALYSIS_INFOS_CODE); // all available analysis Infos

			List<Map<String, Object>> availableInfos = new ArrayList<>();

			// include already defined cashflow analyses
			if (analysisInfoTypes.contains("CASHFLOW")) {
				pdi = pvi.getPromptDefinition("CASHFLOW_ANALYSIS_TYPE", true);
				List<String> cashFlowAnalysisTypes = pdi != null ? (List<String>)pvi.getPromptValueAsList(pdi) : null;
				String cashFlowAnalysisType;
				if (cashFlowAnalysisTypes != null && !cashFlowAnalysisTypes.isEmpty()) {
					cashFlowAnalysisType = cashFlowAnalysisTypes.get(0);
				}
				else {
					cashFlowAnalysisType = null;
				}
				pdi = pvi.getPromptDefinition("EXISTING_ANALYSIS_TYPE", true);
				List<String> existingAnalysisTypes = pdi != null ? (List<String>)pvi.getPromptValueAsList(pdi) : null;
				String existingAnalysisType;
				if (existingAnalysisTypes != null && !existingAnalysisTypes.isEmpty()) {
					existingAnalysisType = existingAnalysisTypes.get(0);
				}
				else {
					existingAnalysisType = null;
				}
				List<Map<String, Object>> cashflowInfos = (List<Map<String, Object>>) getAnalysisInputHelper().getCashFlowAnalyses(environment, cashFlowAnalysisType, existingAnalysisType).get(ANALYSIS_INFOS_CODE);
				if (cashflowInfos != null && !cashflowInfos.isEmpty()) {
					availableInfos.addAll(cashflowInfos);
				}
			}

			// add available analysis infos allowed by the task itself and set which ones are selected
			for (Map<String, Object> info : infos) {
				String analysisInfoType = (String)info.get("analysisTypeID");
				if (analysisInfoType.equalsIgnoreCase("CASHFLOW")) {
					continue;
				}
				else if (analysisInfoTypes.contains(analysisInfoType)) {
					availableInfos.add(info);
				}
			}
			// Each available info gets a "selected" flag in place: with available "A" and "B" and
			// project ["B"], "A" gets false and "B" true. A null project list leaves every flag
			// false.
			for (Map<String, Object> availableInfo : availableInfos) {
				String name = (String)availableInfo.get("name");
				if (name != null && projAnalysisInfos != null && projAnalysisInfos.contains(name)) {
					availableInfo.put("selected", Boolean.TRUE);
				}
				else {
					availableInfo.put("selected", Boolean.FALSE);
				}
			}
			inputs.put(ANALYSIS_INFOS_CODE, availableInfos);

		}

		if (isCrossClassifications != null && isCrossClassifications.equals("Y")) {
			// get available cross classifications
			Map<String, List<Map<String, Object>>> crossClassifications = null;
			try {
				crossClassifications = getAnalysisInputHelper().getCrossClassifications(environment);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			// The project holds a single cross classification name, and each classification whose
			// name equals it is marked selected.
			String projClassification = (String) proj.get(CROSS_CLASSIFICATIONS_CODE); 
			List<Map<String, Object>> classifications = crossClassifications.get(CROSS_CLASSIFICATIONS_CODE);

			// set which classifications are selected
			for (Map<String, Object> classification : classifications) {
				String name = (String)classification.get("name");
				if (name != null && projClassification != null && projClassification.equals(name)) {
					classification.put("selected", Boolean.TRUE);
				}
				else {
					classification.put("selected", Boolean.FALSE);
				}
			}
			inputs.put(CROSS_CLASSIFICATIONS_CODE, classifications);
		}

		// The bucket section returns the project's buckets, the available cash flow types, the
		// project's "altype" and all time grids with their selection flags.
		if (isCashFlowBuckets != null && isCashFlowBuckets.equals("Y")) {
			// get available cashflow buckets
			Map<String, List<Map<String, Object>>> timeGrids = null;
			Project rdproject;
			try {
				timeGrids = getAnalysisInputHelper().getTimeGrids(environment);
				rdproject = null;
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			try {
				// The Project object is fetched again because getAvailableCashFlowTypes needs it,
				// and a CashFlowBucket, rather than the map form.
				rdproject = environment.getProject(project);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}
			List<Map<String, Object>> projCashFlowBuckets = (List<Map<String, Object>>) proj.get(CASH_FLOW_BUCKETS_CODE);
			List<String> availCashFlowTypesList = getAnalysisInputHelper().getAvailableCashFlowTypes(rdproject, new CashFlowBucket(rdproject));

			// The type list is wrapped as a one-element list holding a one-key map, so that every
			// value in inputs is a list of maps.
			Map<String, Object> availCashFlowTypesMap = new HashMap<>(1);
			availCashFlowTypesMap.put("availCashFlowTypesList", availCashFlowTypesList);
			List<Map<String, Object>> availCashFlowTypes = new ArrayList<>(1);
			availCashFlowTypes.add(availCashFlowTypesMap);

			Map<String, Object> altypeMap = new HashMap<>(1);
			// The project's "altype" value is wrapped the same way, even when it is null.
			altypeMap.put("altype", proj.get("altype"));
			List<Map<String, Object>> altypes = new ArrayList<>(1);
			altypes.add(altypeMap);

			List<Map<String, Object>> availTimeGrids = timeGrids.get(TIME_GRIDS_CODE);
			List<String> timeGridNames = null;
			// Time grids are marked by bucket names: a project bucket named "GRID1" marks the time
			// grid "GRID1" as selected.
			if (projCashFlowBuckets!=null) {
				timeGridNames = new ArrayList<>(projCashFlowBuckets.size());
				for (Map<String, Object> projCashFlowBucket : projCashFlowBuckets) {
					timeGridNames.add((String)projCashFlowBucket.get("name"));
				}
			}

			// set which buckets are selected
			for (Map<String, Object> grid : availTimeGrids) {
				String name = (String)grid.get("name");
				if (name != null && timeGridNames != null && timeGridNames.contains(name)) {
					grid.put("selected", Boolean.TRUE);
				}
				else {
					grid.put("selected", Boolean.FALSE);
				}
			}
			// The project's buckets are returned as they are, possibly null, next to the flagged
			// time grids.
			inputs.put(CASH_FLOW_BUCKETS_CODE, projCashFlowBuckets);
			inputs.put("availCashFlowTypes", availCashFlowTypes);
			inputs.put("altypes", altypes);
			inputs.put(TIME_GRIDS_CODE, availTimeGrids);
		}


		// build map and return
		taskInputs.put("use_stress", (isStressPortfolios != null && isStressPortfolios.toUpperCase().equals("Y")));
		taskInputs.put("inputs", inputs);
		taskInputs.put(PLAYPEN, playpen);
		return taskInputs;
	}

	/**
	 * Sets the task details during activation.  
	 * 
	 * @param taskID - An id that is known by the stress testing services
	 * @param taskInputs 
	 * 
	 * @return Map of result objects
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> setAnalysisTaskInputsDescription(String taskID, Map<String, Object> taskInputs) throws Exception {

		// Stays null unless the service-held inputs are saved, since only that step produces a
		// result.
		Map<String,Object> result = null;

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		List<MetaDescriptor> taskDescriptors = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		// The descriptor supplies the project name when the project-held inputs are saved below.
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByName(taskDescriptors, taskID);

		// copy the time grids selected for liquidity hedging into the task inputs
		if( taskInputs.containsKey( LIQUIDITY_HEDGE_CODE ) ) {
			Map<String, Object> lha = (Map<String, Object>) taskInputs.get(LIQUIDITY_HEDGE_CODE); 
			if( lha != null )
			{
				List<String> timegrids = (List<String>) lha.get( AnalysisInputType.SELECTED_TIME_GRID.getCode());
				if( timegrids != null ) {
					taskInputs.put( TIME_GRID_CODE, timegrids);
				}
			}
		}

		// Validation runs before any save, so an invalid combination stores nothing at all.
		validateForLiquidity( taskInputs );

		// save inputs required by ALM solution
		if (taskInputs.containsKey(PORTFOLIO_CODE)|| taskInputs.containsKey(PORTFOLIO_GROUP_CODE)|| taskInputs.containsKey(LIQUIDITY_HEDGE_CODE)||taskInputs.containsKey(SCENARIOS_CODE)){
			// Portfolio, group, hedging and scenario inputs go to the stress testing and liquidity
			// services; the result of that save is what this method returns.
			result = setAnalysisTaskInputsForALM(taskID, taskInputs);
		}

		// save inputs persisted by SAS risk dimension
		if (isTaskRiskObjectRequested(taskInputs.keySet())) {
			// The project pass runs when any project-held type key is present; the project is
			// reloaded so that the changes apply to its current values.
			Environment environment = getEnvironment(session, playpen);
			Project riskProjectObject = null; 
			Map<String, Map<String, Object>> riskProject = null; 
			try {
				riskProjectObject = environment.getProject(taskDescriptor.getRdProjectName());
				riskProject = getAnalysisInputHelper().getProjectMap(riskProjectObject);
			}
			catch (Exception e) {
				throw handleError(getCurrentMethodName(), e, playpen);
			}

			Map<String, Object> proj = riskProject.get(RD_PROJECT_CODE);

			// The types are processed in this fixed order. CASH_FLOW_BUCKETS and TIME_GRID do not
			// both write buckets for one task: the bucket case acts only for user-defined tasks,
			// and the time grid sync returns before buckets for them.
			AnalysisInputType [] processInputs = { AnalysisInputType.ANALYSIS, 
					AnalysisInputType.CROSS_CLASS,
					AnalysisInputType.CASH_FLOW_BUCKETS,
					AnalysisInputType.PORTFOLIO_FILE, 
					AnalysisInputType.TIME_GRID,
					AnalysisInputType.PORTFOLIO_FILTER
			};

			for( int idx = 0; idx < processInputs.length; idx++ )
			{
				AnalysisInputType processType = processInputs[idx];
				_log.debug("\n item " + idx + " type is now " + processType );

				try
				{
					// Values are read under the singular code and written under both codes;
					// CASH_FLOW_BUCKETS is the exception and is read under its plural code. For
					// example, ANALYSIS is read from the ANALYSIS code and written under both the
					// ANALYSIS_INFOS and ANALYSIS codes.
					String returnKey = processType.toPlural().getCode();
					AnalysisInputType inputMapKey = processType.toSingular();
					if (processType.equals(AnalysisInputType.CASH_FLOW_BUCKETS)) { 
						inputMapKey = AnalysisInputType.CASH_FLOW_BUCKETS; 
					}

					_log.debug("\n   processType plural="+returnKey + "  inputMapKey="+inputMapKey + " puling with " + inputMapKey.getCode());

					// An absent type leaves the project's current value for it untouched.
					Object taskInputElement = taskInputs.get(inputMapKey.getCode());
					if( taskInputElement != null ) {
						List<String> objectNameList;
						_log.debug("In Setter - processing type of " + inputMapKey + " returnkey="+returnKey);

						switch (processType)
						{
						case TIME_GRID:
						case TIME_GRIDS:

							// Time grids also drive the buckets of tasks whose buckets are not
							// user defined; see setBucketsFromTimeGrid.
							setBucketsFromTimeGrid( taskID, riskProjectObject, proj, taskInputs );
							break;

						case CROSS_CLASS:
						case CROSS_CLASSIFICATIONS:
						case ANALYSIS:
						case ANALYSIS_INFOS:
						case PORTFOLIO_FILTER:
						case PORTFOLIO_FILTERS:
						case PORTFOLIO_FILE:
						case PORTFOLIO_FILES:
							// The input may list names or maps that carry "name"; either way only
							// the names are stored in the project.
							objectNameList = getObjectNameList( taskInputElement );
							proj.put(returnKey, objectNameList);
							proj.put(inputMapKey.getCode(), objectNameList);
							break;
						case CASH_FLOW_BUCKET:
						case CASH_FLOW_BUCKETS:
							// Buckets are taken as supplied only for user-defined bucket tasks;
							// for other tasks the time grid sync supplies them.
							if (isBucketUserDefined(taskID)) {
								// set to whatever is given	to us
								proj.put(returnKey, taskInputElement);
								proj.put(inputMapKey.getCode(), taskInputElement);
							}
							break;

						default:
							break;
						}
					}
					else {
						_log.debug("No data found for processing type of " + inputMapKey + " returnkey="+returnKey);
					}
				}
				catch (Exception e)
				{
					// The failing type is named in the logged message so that a failed save can be
					// traced to its input.
					throw handleError(getCurrentMethodName(), e, playpen, "  The processing of the analysis type in the setter failed.  Processing at time of failure analysis type=" + processType);
				}
			}

			try
			{
				// The project is saved once, after all types have been applied to its map.
				riskProject = getAnalysisInputHelper().setProject(environment, proj);
			}
			catch (Exception e) 
			{
				throw handleError(getCurrentMethodName(), e, playpen);
			}
		}

		_log.debug("Project Set for Task "+ taskID + " Complete.");

		return result;
	}

	protected boolean isBucketUserDefined(String taskID) {
		// Only two task IDs qualify, compared without case, so "cashflow_analysis" also counts.
		return CASHFLOW_ANALYSIS.equalsIgnoreCase(taskID) || "CASHFLOW_OPTIMIZATION".equalsIgnoreCase(taskID);
	}

	/**
	 * When a time grid is requested, sync the non-user-defined buckets that go with it
	 * 
	 * @param taskID
	 * @param project
	 * @param pushValuesToConfiguration
	 * @param requestedConfiguration
	 */
	private void setBucketsFromTimeGrid(String taskID, Project project, Map<String, Object> pushValuesToConfiguration, Map<String, Object> requestedConfiguration)
	{
		// The TIME_GRID entry is tried first and TIME_GRIDS second; only the first name drives the
		// buckets.
		List<String> requestedTimeGrids = extractNameList(requestedConfiguration, TIME_GRID_CODE, TIME_GRIDS_CODE);
		if( requestedTimeGrids.size() == 0 ) {
			return;
		}

		String requestedTimeGridName = requestedTimeGrids.get(0);
		if( StringUtility.isNullOrEmpty(requestedTimeGridName) ) {
			return;
		}

		requestedTimeGridName = requestedTimeGridName.trim();

		// remove anything that might be there.   we want to overwrite it with our own values
		pushValuesToConfiguration.remove(TIME_GRID_CODE);
		pushValuesToConfiguration.remove(TIME_GRIDS_CODE);
		pushValuesToConfiguration.put(TIME_GRID_CODE,requestedTimeGrids);
		pushValuesToConfiguration.put(TIME_GRIDS_CODE,requestedTimeGrids);

		// User-defined bucket tasks keep the buckets they were given; only their time grids are
		// written here.
		if( isBucketUserDefined( taskID ) ) {
			return;
		}

		// the cash flow buckets currently on the project
		List<Map<String, Object>> preExistingBuckets = getAnalysisInputHelper().getCashFlowBucketsNoCFCheck(project);
		List<String> existingNames = getObjectNameList( preExistingBuckets );
		String existingName = "";
		
		// A missing list, an empty list or a null first name all become "", which selects the
		// default buckets below.
		if( existingNames != null && existingNames.size() != 0 ) {
			existingName = existingNames.get(0);
			if( existingName == null ) {
				existingName = "";
			}
		}
		
		existingName = existingName.trim();
		List<Map<String, Object>> buckets = preExistingBuckets;
		// A named set whose name differs, ignoring case, is renamed in place to the grid: buckets
		// "OLD" with a request for "NEW" all become "NEW". A matching name keeps the buckets
		// unchanged. With no name, default buckets are built for the project.
		if( !StringUtility.isNullOrEmpty(existingName) ) {
			if( !existingName.equalsIgnoreCase( requestedTimeGridName ) ) {
				// update existing
				for( int i = 0; i < preExistingBuckets.size(); i++ ) {
					Map<String, Object> bucketMap = preExistingBuckets.get(i);
					// rename the bucket to the requested time grid
					bucketMap.put("name", requestedTimeGridName);
				}
			}
		}
		else {
			// the project had no named buckets, create the defaults
			buckets = getDefaultBucketSettings( project.getName(), requestedTimeGridName );
		}

		// Both bucket keys are replaced with the chosen list, as was done for the time grid keys.
		pushValuesToConfiguration.remove(CASH_FLOW_BUCKET_CODE);
		pushValuesToConfiguration.remove(CASH_FLOW_BUCKETS_CODE);
		pushValuesToConfiguration.put(CASH_FLOW_BUCKET_CODE,buckets);
		pushValuesToConfiguration.put(CASH_FLOW_BUCKETS_CODE,buckets);
	}

	// default bucket types by project name, filled on first use
	Map<String, String[] > _defaultBucketTypes = null;

	/**
	 * Create the default buckets that might be associated with a task if a time grid has been selected and no other appropriate buckts have been created
	 * 
	 * @param projectName
	 * @param requestedTimeName
	 * @return the default buckets, empty if no time grid name is given
	 */
	private List<Map<String, Object>> getDefaultBucketSettings( String projectName, String requestedTimeName ) 
	{
		
		// create a new bucket
		List<Map<String, Object>> buckets = new ArrayList<>();
		// Without a time grid name no bucket can be named, so an empty list is returned.
		if( StringUtility.isNullOrEmpty(requestedTimeName)) {
			return buckets;
		}

		// One bucket is created for each default type of the project, named after the grid.
		String[] bucketTypes = getDefaultBucketTypes( projectName );

		AnalysisInputsHelper helper = getAnalysisInputHelper();
		for( int i = 0; i < bucketTypes.length; i++ )
		{
			// createCashFlowBucketMap gets the grid name, 0, null and the type; a null result is
			// skipped, so the list may be shorter than the type array.
			Map<String, Object> bucket = helper.createCashFlowBucketMap( requestedTimeName, 0, null, bucketTypes[i] );
			if( bucket != null ) {
				buckets.add(bucket);
			}
		}

		return buckets;
	}

	/**
	 * The single-type arrays are lower case and the multi-type arrays upper case;
	 * getDefaultBucketTypes returns the arrays themselves, not copies.
	 */
	protected static final String[] BUCKET_TYPE_MATURITY_ONLY = new String[] {"maturity"};
	protected static final String[] BUCKET_TYPE_REPRICE_ONLY = new String[] {"repricing"}; 
	protected static final String[] BUCKET_TYPE_INTEREST_ONLY = new String[] {"interest"}; 
	protected static final String[] BUCKET_TYPE_ATRISK = new String[] {"MATURITY", "REPRICING", "BALANCE", "INTEREST", "CAPITAL"};
	protected static final String[] BUCKET_TYPE_LIQ_ANAL_CF = new String[] {"MATURITY", "REPRICING", "BASE", "BALANCE", "INTEREST", "CAPITAL"};
	protected static final String[] BUCKET_TYPE_LCR = new String[] {"MATURITY", "CAPITAL"};
	/**
	 * Returns the default bucket types for the given project,
	 * maturity only if the project has no specific defaults.
	 * 
	 * @param projectName
	 */
	private String[] getDefaultBucketTypes( String projectName ) {

		// A blank project name falls back to the maturity type alone.
		if( StringUtility.isNullOrEmpty( projectName ) ) {
			return BUCKET_TYPE_MATURITY_ONLY;
		}

		// The table is filled on the first call that has a project name and is reused for every
		// later call on this instance.
		if( _defaultBucketTypes == null ) {
			_defaultBucketTypes = new HashMap<>();
			// maturity - leg
			_defaultBucketTypes.put( "CF_OPT_PROJ2" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "LIQUIDITY_HEDGING_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "LIQ_STRESS_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "LIQ_RISK_SIM_PROJ" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "FSA047_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "FSA048_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "NSFR_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "BALANCE_SHEET_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			_defaultBucketTypes.put( "SIMPLE_CF_PROJECT" , BUCKET_TYPE_MATURITY_ONLY);
			// interest leg
			_defaultBucketTypes.put( "INT_STRESS_PROJECT" , BUCKET_TYPE_INTEREST_ONLY);
			_defaultBucketTypes.put( "PROJ_ALM_CF_HISTSIM" , BUCKET_TYPE_INTEREST_ONLY);
			_defaultBucketTypes.put( "PROJ_ALM_CF_COVSIM" , BUCKET_TYPE_INTEREST_ONLY);
			_defaultBucketTypes.put( "PROJ_ALM_CF_MC" , BUCKET_TYPE_INTEREST_ONLY);
			// reprice leg
			_defaultBucketTypes.put( "REPRICE_STRESS_PROJECT" , BUCKET_TYPE_REPRICE_ONLY);
			_defaultBucketTypes.put( "REPRICE_RISK_SIM_PROJ" , BUCKET_TYPE_REPRICE_ONLY);
			// multiple buckets
			_defaultBucketTypes.put( "ATRISK_CF_PROJECT" , BUCKET_TYPE_ATRISK);
			_defaultBucketTypes.put( "LIQ_ANALY_CF_PROJ" , BUCKET_TYPE_LIQ_ANAL_CF);
			_defaultBucketTypes.put( "LCR_PROJECT" , BUCKET_TYPE_LCR);
		}

		// Names are upper-cased and trimmed before the lookup: " lcr_project " finds LCR_PROJECT
		// and gives MATURITY and CAPITAL, while an unknown name gets maturity only.
		String[] bucketTypes = _defaultBucketTypes.get( projectName.toUpperCase().trim() );
		if( bucketTypes == null ) {
			bucketTypes = BUCKET_TYPE_MATURITY_ONLY;
		}

		return bucketTypes;
	}

	/**
	 * Checks that a strategy is selected when scenarios are given together with liquidity hedging.
	 * @param taskInputs
	 */
	private void validateForLiquidity(Map<String, Object> taskInputs) throws RmxException {
		// The check applies only when the hedging map is present and at least one scenario is
		// given.
		Map<String,Object> liquidityReserveStrategyList = (Map<String,Object>)(taskInputs.get(LIQUIDITY_HEDGE_CODE) );
		List scenariosTaskInput = (List)(taskInputs.get(SCENARIOS_CODE) );
		boolean areScenariosSet = scenariosTaskInput != null && scenariosTaskInput.size() > 0;
		if( liquidityReserveStrategyList != null && areScenariosSet )
		{
			List<Map<String,Object>> selectedScenarioStrategyAssociations = (List<Map<String,Object>>) liquidityReserveStrategyList.get(AnalysisInputType.SELECTED_STRATEGY_SCENARIOS.getCode());

			boolean strategyFound = false;
			if( selectedScenarioStrategyAssociations != null )
			{
				for( Map<String,Object> strategy : selectedScenarioStrategyAssociations ) 
				{
					// Only the first selection of each association is examined; one value of 0 or
					// more in any association is enough. For example, [[-1], [2]] passes.
					List<Integer> selections = (List<Integer>) strategy.get("selectedStrategy");
					if( selections != null )
					{
						Iterator selectionIterator = selections.iterator();
						if( selectionIterator.hasNext() )
						{
							Integer selected = (Integer) selectionIterator.next();
							if( selected != null && selected > -1 )
							{
								strategyFound = true;
							}
						}
					}
				}
			}

			if( !strategyFound )
			{
				// The message is a key string rather than readable text, and throwing it stops the
				// save before anything is stored.
				throw new RmxException("rmx.task.associated.strategy.not.selected");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> setAnalysisTaskInputsForALM(String taskID, Map<String, Object> taskInputs) throws Exception {

		Map<String,Object> result = null;

		long startTime = System.currentTimeMillis();

		// -1 stands for "no group" and is passed to the stress testing service as it is when no
		// group is supplied.
		int portfolioGroupRK = -1;
		List<Integer>  portfolioRKs = new ArrayList<>();
		// The PORTFOLIO map can carry the portfolio RK list and a group list, and only the first
		// group of that list is used.
		if( taskInputs.containsKey( PORTFOLIO_CODE ) )
		{
			Map<String, Object> portfolioInputs = (Map<String, Object>) taskInputs.get(PORTFOLIO_CODE); 
			if( portfolioInputs != null )
			{
				if( portfolioInputs.containsKey(PORTFOLIOS_CODE) )
				{
					portfolioRKs = ( List<Integer>) portfolioInputs.get(PORTFOLIOS_CODE);
					if( portfolioRKs == null ) {
						portfolioRKs = new ArrayList<>();
					}
				}
				if( portfolioInputs.containsKey(PORTFOLIO_GROUP_CODE) )
				{
					List<Integer> portfolioGroupList = (List<Integer>)portfolioInputs.get(PORTFOLIO_GROUP_CODE);
					if( portfolioGroupList != null && portfolioGroupList.size() > 0 ) {
						Integer portfolioGroupID = portfolioGroupList.get(0);
						portfolioGroupRK = portfolioGroupID.intValue();
					}
				}
			}  
		}
		// A non-empty top-level group list wins over the group in the PORTFOLIO map: a group of 5
		// there and 7 here sends 7.
		if( taskInputs.containsKey(PORTFOLIO_GROUP_CODE) )
		{
			List<Integer>  portfolioGroupInputs = (List<Integer>) taskInputs.get(PORTFOLIO_GROUP_CODE); 
			if( portfolioGroupInputs != null && portfolioGroupInputs.size() > 0 )
			{ 
				portfolioGroupRK = -1;
				Integer portfolioGroupID = portfolioGroupInputs.get(0);
				portfolioGroupRK = portfolioGroupID.intValue();
			}
		}
		List<String> scenariosIds = new ArrayList<>();
		// Scenarios come either as names or as maps with "name", judged by the first element. A
		// list of names is passed on as the caller's own list.
		if( taskInputs.containsKey(SCENARIOS_CODE) ) 
		{
			List scenariosTaskInput = (List<Object>) taskInputs.get(SCENARIOS_CODE);
			if( scenariosTaskInput != null && scenariosTaskInput.size() > 0 ) {
				Object firstElement = scenariosTaskInput.get(0);

				if( firstElement instanceof String )
				{
					scenariosIds = scenariosTaskInput;
				}
				else if( firstElement instanceof Map )
				{
					scenariosIds = new ArrayList<>();
					List<Map<String,Object>> scenarios = (List<Map<String,Object>>)scenariosTaskInput;
					if( scenarios != null && scenarios.size() > 0 ) {
						for (int i=0; i<scenarios.size(); i++){
							Map<String, Object> scenarioAttr = scenarios.get(i);
							String scenarioName = (String) scenarioAttr.get("name");
							scenariosIds.add(scenarioName);
						}
					}
				}
			}
		}	

		Map<String,Object> liquidityReserveStrategyList= null;
		if( taskInputs.containsKey( LIQUIDITY_HEDGE_CODE ) )
		{
			liquidityReserveStrategyList = (Map<String, Object>) taskInputs.get(LIQUIDITY_HEDGE_CODE);
		}

		// Same data set name as getAnalysisTaskInputsDescription uses, so the stored test is read
		// back under this task.
		String scenarioDataSetName = "_RMXWORK."+taskID+"_DS";

		_log.debug("setAnalysisTaskInputsForALM :   Calling stressTestingService: taskID:"+taskID+" portfolioGroupRK="+ portfolioGroupRK+" portfolioRKs="+Arrays.toString(portfolioRKs.toArray())+" scenarioIds="+Arrays.toString(scenariosIds.toArray())+" scenarioDataSetName="+scenarioDataSetName);

		try {
			// The stress test is saved before the hedging data, so a failure in the first save
			// skips the second.
			result = _stressTestingService.setStressTest(taskID, portfolioGroupRK, portfolioRKs, scenariosIds, scenarioDataSetName);
			if (liquidityReserveStrategyList != null) {
				_liquidityHedgingService.saveLiquidityHedgingAnalysis(taskID, liquidityReserveStrategyList);
			}	
		}
		finally {

			// ENSURE the cache is up to date,  so anything new is loaded, like the user defined scenarios.
			RiskSession session = getSession();
			Playpen playpen = _sessionStateManager.getPlaypenContext(session);
			Environment environment = getEnvironment(session, playpen);
			environment.refreshIndicies(new RiskDimObjectType[] {RiskDimObjectType.RISKD_ANALYSIS, RiskDimObjectType.RISKD_PROJECT} );

			// restore the mixed case names of the selected scenarios
			List<String> scenarioList = result != null ? (List<String>) result.get("selected_scenarios") : null;
			// Runs on success and on failure. On failure result is null, so only the index refresh
			// above takes place.
			if( scenarioList != null && scenarioList.size() > 0 )
			{
				fixAnalysisNameCase(scenarioList);
			}
		}

		long endTime = System.currentTimeMillis();
		_log.debug("setAnalysisTaskInputsforALM completed. took="+(endTime - startTime)+" ms");

		return result;
	}

	private List<String> extractNameList(Map<String, Object> map, String key1, String key2) {

		// Returns an empty list when both keys are blank; otherwise key1 is tried first.
		if( StringUtility.isNullOrEmpty(key1) && StringUtility.isNullOrEmpty(key2) ) {
			return new ArrayList<>();
		}

		List<Object> objectList = (List<Object>) map.get( key1 );
		List<String> names = getObjectNameList( objectList );

		// The second key is used only when the first yields no names: with only TIME_GRIDS holding
		// ["G1"], the result is ["G1"].
		if( !StringUtility.isNullOrEmpty(key2) && names.size() == 0 ) {
			// there is no value, get the alternate value, and try again
			objectList = (List<Object>) map.get( key2 );
			names = getObjectNameList( objectList );
		}
		return names == null ? new ArrayList<String>(): names;
	}

	/**
	 * Collects the names of a list of strings and/or maps with a "name" entry.
	 * @param taskInputElement
	 * @return the list of names, empty if there are none
	 */
	private List<String> getObjectNameList(Object taskInputElement) {
		// The value must be a list or null. Strings are kept, maps give their "name" (which can be
		// null) and other elements are dropped: ["A", a map named "B", 3] gives ["A", "B"].
		List<Object> originalList = (List<Object>) taskInputElement;
		List<String> objectNameList = new ArrayList<>();

		if( originalList == null || originalList.size() == 0 ) {
			return objectNameList;
		}

		for( int i = 0; i < originalList.size(); i++ ) {
			Object obj = originalList.get(i);
			if( obj instanceof String )
			{
				objectNameList.add( (String) obj );
			}
			else if( obj instanceof Map )
			{
				Map<String, Object> map = (Map<String,Object>)obj;
				objectNameList.add( (String)map.get("name"));
			}
		}
		return objectNameList;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#setAnalysisTaskInputs(java.lang.String, java.util.Map)
	 */
	public Map<String, Object> setAnalysisTaskInputs(String project, Map<String, Object> taskInputs) throws Exception {

		// Writes four project entries straight from taskInputs, so a key missing from the input
		// stores null over the project's value.
		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);
		Map<String, Object> map = new HashMap<>();

		Map<String, Map<String, Object>> riskProject = null; 
		try {
			riskProject = getAnalysisInputHelper().getProjectMap(environment.getProject(project));
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		Map<String, Object> proj = riskProject.get(RD_PROJECT_CODE);

		// analysis infos
		proj.put(ANALYSIS_INFOS_CODE, taskInputs.get(ANALYSIS_INFOS_CODE));

		// cross classifications
		proj.put(CROSS_CLASSIFICATIONS_CODE, taskInputs.get(CROSS_CLASSIFICATIONS_CODE));

		proj.put("altype", taskInputs.get("altype"));

		// cashflow definitions
		proj.put(CASH_FLOW_BUCKETS_CODE, taskInputs.get(CASH_FLOW_BUCKETS_CODE));
		// save it
		try {
			// The saved project map returned by the helper is what the response carries under
			// RD_PROJECT_CODE.
			riskProject = getAnalysisInputHelper().setProject(environment, proj);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}

		map.put(RD_PROJECT_CODE, riskProject);
		map.put(PLAYPEN, playpen);

		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskDimensionsProject(java.lang.String)
	 */
	@Override
	public Map<String, Object> getRiskDimensionsProject(String projectName) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);
		Map<String, Object> map = new HashMap<>();

		Map<String, Map<String, Object>> project = null;
		try {
			project = getAnalysisInputHelper().getProjectMap(environment.getProject(projectName));
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		// The project entry is wrapped in a one-element list, so the plural RD_PROJECTS_CODE key
		// holds a list like the other list responses.
		Object value = project.get(RD_PROJECT_CODE);

		if( !(value instanceof List ) ) {
			value = Arrays.asList(value);
		}
		map.put(RD_PROJECTS_CODE, value); 
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorVariablesAsBasicDetails()
	 */
	@Override
	public Map<String, Object> getRiskFactorVariablesAsBasicDetails() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		// CAN throw an exception if the env has trouble opening
		Environment environment = getEnvironment(session, playpen);

		Map<String, Object> map;
		try {
			// The helper's map becomes the response and the playpen is added to it.
			map = getAnalysisInputHelper().getRiskFactorVariablesAsBasicDetails(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorVariable(java.lang.String)
	 */
	@Override
	public Map<String, Object> getRiskFactorVariable(String name) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Environment environment = getEnvironment(session, playpen);

		try {
			// The empty map created above is replaced by the helper's map, which then receives the
			// playpen.
			map = getAnalysisInputHelper().getRiskFactorVariable(environment, name);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorCurvesAsBasicDetails()
	 */
	@Override
	public Map<String, Object> getRiskFactorCurvesAsBasicDetails() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		Map<String, Object> map;
		try {
			map = getAnalysisInputHelper().getRiskFactorCurvesAsBasicDetails(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}


	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorCurve(java.lang.String)
	 */
	@Override
	public Map<String, Object> getRiskFactorCurve(String name) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Environment environment = getEnvironment(session, playpen);

		try {
			map = getAnalysisInputHelper().getRiskFactorCurve(environment, name);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getCrossClassificationVariablesAsBasicDetails()
	 */
	@Override
	public Map<String, Object> getCrossClassificationVariablesAsBasicDetails() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		Map<String, Object> map;
		try {
			map = getAnalysisInputHelper().getCrossClassVariablesAsBasicDetails(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getAnalysisInfoTypes()
	 */
	@Override
	public Map<String, Object> getAnalysisInfoTypes() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);

		Map<String, Object> map;
		try {
			// This is the only helper call here that needs no environment, so none is opened.
			map = getAnalysisInputHelper().getAnalysisInfoTypes();
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorVariableGroupNames()
	 */
	@Override
	public Map<String, Object> getRiskFactorVariableGroupNames() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Environment environment = getEnvironment(session, playpen);

		Map<String, List<String>> envObjects = null;
		try {
			envObjects = getAnalysisInputHelper().getRiskFactorVariableGroupNames(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		// Only the "groups" list is taken from the helper result; any other keys are dropped.
		List<String>groupNames = envObjects.get("groups");
		map.put("groups", groupNames); 
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorObjectsForGroup(java.lang.String)
	 */
	@Override
	public Map<String, Object> getRiskFactorObjectsForGroup(String name) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Environment environment = getEnvironment(session, playpen);

		try {
			map = getAnalysisInputHelper().getRiskFactorObjectsForGroup(environment, name);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorCurveGroupNames()
	 */
	@Override
	public Map<String, Object> getRiskFactorCurveGroupNames() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String, Object> map = new HashMap<>();
		Environment environment = getEnvironment(session, playpen);

		Map<String, List<String>> groups = null;
		try {
			groups = getAnalysisInputHelper().getRiskFactorCurveGroupNames(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		// Same reduction as for variable groups: only "groups" is passed on.
		List<String>value = groups.get("groups");
		map.put("groups", value); 
		map.put(PLAYPEN, playpen);
		return map;

	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskFactorGroupsAsBasicDetails()
	 */
	@Override
	public Map<String, Object> getRiskFactorGroupsAsBasicDetails() throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		Map<String, Object> map;
		try {
			map = getAnalysisInputHelper().getRiskFactorGroupsAsBasicDetails(environment);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * Set the session state manager so it can be used by the service.
	 * 
	 * @param manager
	 *            The session state manager.
	 */
	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}

	/**
	 * Set the playpen task retriever so it can be used by the service.
	 * 
	 * @param retriever
	 *            The playpen task retriever.
	 */
	public void setPlaypenTaskRetriever(PlaypenTaskRetriever retriever) {
		_playpenTaskRetriever = retriever;
	}

	/**
	 * Helper function to access the RD environment from the session state.
	 * 
	 * @param session
	 *            - the RiskSession associated with this request.
	 * @param playpen
	 *            - the current playpen.
	 * @return the RD environment
	 * @throws Exception
	 */
	protected Environment getEnvironment(RiskSession session, Playpen playpen) throws Exception {
		// A null playpen has no environment. The message suffix is built only when a playpen is
		// present.
		if (playpen == null) {
			throw new IllegalStateException("No RD Environment available when no Playpen is selected." + (playpen!=null ? playpen.getEnvironmentName() : "") );
		}
		Environment env = playpen.getEnvironment(session);
		// refreshIndiciesIfNeeded is called on each use, so every caller gets an environment after
		// that check.
		env.refreshIndiciesIfNeeded();
		return env;
	}

	/**
	 * Set the task execution service.
	 * 
	 * @param taskExecutionService
	 *            The task execution service.
	 */
	public void setTaskExecutionService(TaskExecutionServiceInterface taskExecutionService) {
		_taskExecutionService = taskExecutionService;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.AnalysisInputServiceInterface#getProjects(java.lang.String)
	 */
	@Override
	public List<Map<String,Object>> getProjects(String analysisName) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		// The helper's list is returned directly; errors are not passed through handleError and no
		// playpen is added.
		return getAnalysisInputHelper().getProjectsForAnalysis(environment, analysisName);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.AnalysisInputServiceInterface#createProject(java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void createProject(Map<String, Object> projectArguments) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		// Create and update pass the arguments straight to the helper, and any exception
		// propagates unwrapped.
		getAnalysisInputHelper().createProject(environment, projectArguments);	
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.AnalysisInputServiceInterface#updateProject(java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void updateProject(Map<String, Object> projectArguments) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		getAnalysisInputHelper().updateProject(environment, projectArguments);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.AnalysisInputServiceInterface#setDriver(java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> setDriver(Map<String, Object> riskDriver) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);
		Map<String, Object> map = new HashMap<>();

		Map<String, Map<String, Object>> returnRiskDriver = null;
		try {
			returnRiskDriver = getAnalysisInputHelper().setDriver(environment, riskDriver);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		// The helper's result is nested under DRIVERS_CODE rather than merged into the response.
		map.put(DRIVERS_CODE, returnRiskDriver); 
		map.put(PLAYPEN, playpen);

		try {
			// Writing the response to the log is best effort; a failure there does not fail the
			// save.
			MapToStringUtil.writeToStringBuffer("\nend", map, "", _log);
		}
		catch (Exception w) {
			// do not fail because of this not a big deal
		}

		return map;
	}

	protected AnalysisInputsHelper getAnalysisInputHelper() {
		// Without an injected helper a new IAnalysisInputsHelper is made on each call, so nothing
		// is shared between calls.
		if (_analysisInputHelper==null) {
			return new IAnalysisInputsHelper();
		}
		return _analysisInputHelper;
	}

	public void setAnalysisInputsHelper( AnalysisInputsHelper helper ) {
		_analysisInputHelper = helper;
	}


	public void setStressTestingService(StressTestingService service) {
		_stressTestingService = service;
	}

	public void setPortfolioManagementService(PortfolioManagementService service) {
		_portfolioManagementService = service;
	}
	
	public void setLiquidityHedgingService(LiquidityHedgingService service){
		_liquidityHedgingService = service;
	}

	/**
	 * Lists the objects of the given type, specified as a String, from the RD env
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getPlaypenObjects(java.lang.String)
	 */
	@Override
	public Map<String, Object> getPlaypenObjects( String analysisInputType ) throws Exception
	{
		// An unknown type string becomes an IllegalArgumentException passed through handleError,
		// with the text named in the logged message.
		AnalysisInputType type = AnalysisInputType.fromString( analysisInputType );
		if( type == null ) {
			throw handleError("getPlaypenObjects", new IllegalArgumentException(), _sessionStateManager.getPlaypenContext(getSession()), "The type " + analysisInputType + " is not a recognized analysis input type");
		}
		return getPlaypenObjects(type);
	}

	/**
	 * 2. direct method for getting a list of objects from the RD env
	 */
	@Override
	public Map<String, Object> getPlaypenObjects(AnalysisInputType type) throws Exception
	{
		// Fetches the list of one object type from the environment, or from the filter manager for
		// portfolio filters. Most types are returned under the type's plural code, with task names
		// attached where projects apply.
		Map<String, Object> map = new HashMap<>();

		_log.debug("getEnvironmentObjects entered. called for type=" + type.name());
		long startTime = System.currentTimeMillis();
		// Records failure so that the finally block can log success or failure with the elapsed
		// time.
		boolean failed = false;

		try
		{
			RiskSession session = getSession();


			Playpen playpen = _sessionStateManager.getPlaypenContext(session);
			Map<String, List<Map<String, Object>>> envObjects = null;
			Environment environment = getEnvironment(session, playpen);

			long getEnvTook = System.currentTimeMillis() - startTime;

			// The environment open time is logged only when it exceeds 200 ms.
			if( getEnvTook > 200 ) {
				_log.debug("getEnvironmentObjects type="+type.name()+". Retrieving environment took=" + getEnvTook + " ms");
			}

			if( environment == null ) {
				String msg = "The retrieval of objects of type " + type.name() + " could not be completed. The environment " + playpen.getEnvironmentName() + " could not be opened." ;
				throw handleError(getCurrentMethodName(), null, playpen, msg);
			}

			// The five variable types return the helper's map itself as the response, without the
			// list extraction below.
			if (type.equals( AnalysisInputType.VARIABLES_CROSS_CLASSES) || type.equals(AnalysisInputType.VARIABLES_INSTRUMENTS) ||
					type.equals( AnalysisInputType.VARIABLES_FILTERS ) || type.equals( AnalysisInputType.VARIABLES_RISKFACTOR_CURVES) ||
					type.equals( AnalysisInputType.VARIABLES_RISKFACTORS ) )
			{
				switch (type)
				{
				case VARIABLES_CROSS_CLASSES:
					map = getAnalysisInputHelper().getCrossClassVariables(environment);
					break;
				case VARIABLES_INSTRUMENTS:
					map = getAnalysisInputHelper().getInstrumentVariables(environment);
					break;
				case VARIABLES_FILTERS:
					map = getAnalysisInputHelper().getFilterVariables(environment);
					break;
				case VARIABLES_RISKFACTOR_CURVES:
					map = getAnalysisInputHelper().getRiskFactorCurves(environment);
					break;
				case VARIABLES_RISKFACTORS:
					map = getAnalysisInputHelper().getRiskFactorVariables(environment);
					break;
				default:
					break;
				}
			}
			else
			{
				// The list is read under the plural code by default; the driver types override the
				// key because their helper results use other keys.
				String listKey = type.toPlural().getCode();
				// Types left true get task names attached to each object, through their projects.
				boolean getProjectsUsing = true; // assume we need a linking, will set to false early if not applicable
				try
				{
					switch (type)
					{
					case TIME_GRID:
					case TIME_GRIDS:
						envObjects = getAnalysisInputHelper().getTimeGrids(environment);
						break;
					case CROSS_CLASS:
					case CROSS_CLASSIFICATIONS:
						envObjects = getAnalysisInputHelper().getCrossClassifications(environment);
						break;
					case ANALYSIS:
					case ANALYSIS_INFOS:
						envObjects = getAnalysisInputHelper().getAnalysisInfos(environment);
						break;
					case RD_PROJECTS:
						envObjects = getAnalysisInputHelper().getProjects(environment);
						getProjectsUsing = false;
						break;
					case PORTFOLIO_FILTER:
					case PORTFOLIO_FILTERS:
						getProjectsUsing = false;
						// Filters come from the filter manager and are converted in place to the
						// UI key layout.
						List<Map<String, Object>> filters = _portfolioFilterManager.getFilters(playpen);
						for( Map<String, Object> filter : filters ) {
							convertToRdConvention(filter);
						}
						envObjects = new HashMap<>();
						envObjects.put( listKey, filters );
						break;

					case PORTFOLIO_FILE:
					case PORTFOLIO_FILES:
						getProjectsUsing = false;
						envObjects = getAnalysisInputHelper().getPortfolioFiles(environment);
						break;

					case DRIVERS:
					case DRIVER:
						listKey = "drivers";
						// DRIVERS asks for level 1 and STRESS_CATEGORY for level 2; both read the
						// list under "drivers".
						envObjects = getAnalysisInputHelper().getDrivers(environment,1);
						getProjectsUsing = false;
						break;
					case AVAILABLE_DRIVERS:
						envObjects = getAnalysisInputHelper().getDriversOfLevel1NotUsedByLevel2(environment);
						listKey = "driverslevel1avail";
						getProjectsUsing = false;
						break;  
					case VARIABLES_DRIVERS_INST_AVAIL:
						// The environment name is built from the application: an application of
						// "alm" gives "ENV_ALM0".
						envObjects = getAnalysisInputHelper().getDriversAvailInstVars(environment,"ENV_" + playpen.getApplication().toUpperCase() + "0");
						listKey = "driversavailinstvars";
						getProjectsUsing = false;
						break;
					case STRESS_CATEGORY:
					case STRESS_CATEGORIES:
						listKey = "drivers";
						envObjects = getAnalysisInputHelper().getDrivers(environment,2);
						getProjectsUsing = false;
						break;
					case MARKET_DATA_SOURCE:
					case MARKET_DATA_SOURCES:
						envObjects = getAnalysisInputHelper().getMarketDataSources(environment);
						break;
					default:
						// Types without a case fail, for example the singular RD_PROJECT, which
						// only RD_PROJECTS covers.
						throw new IllegalArgumentException("getEnvironmentObjects is not supported for " + type.name());
					}
				}
				catch (Exception e) {
					// The error is tagged with the type name as extended data so the UI can tell
					// which list failed.
					RiskException rmxe = handleError(getCurrentMethodName(), e, playpen);
					rmxe.addExtendedDataItem("AnalysisInputType",type.name());
					throw rmxe;
				}

				// The response key is the plural code even when the list was read under another
				// key, so DRIVERS is read from "drivers" but returned under its plural code.
				String flexCode = type.toPlural().getCode(); 
				if( envObjects != null )
				{
					List<Map<String,Object>> value =  envObjects.get(listKey);
					// A missing list becomes an empty immutable list, and task names are not
					// looked up for it.
					if( value == null ) {
						value = Collections.emptyList();
					}
					else if( getProjectsUsing )
					{
						_log.debug("getEnvironmentObjects loading project associations for type=" + type.name());
						long assocStart = System.currentTimeMillis();
						// The project-to-task mapping is built once per call and reused for every
						// object in the list.
						Map<String, String> riskDimProjectsToTasks = getRDProjectNameToTaskNameMappings();
						for( Map<String,Object> rdObject : value ) {
							populateTaskNames(rdObject, riskDimProjectsToTasks);
						}
						long assocEnd = System.currentTimeMillis();
						_log.debug("getEnvironmentObjects done loading project associations for type=" + type.name() + " took=" + (assocEnd - assocStart)+" ms");
					}
					map.put(flexCode, value); 
				}
				else {
					map.put(flexCode, Collections.emptyList());
				}
			}
			map.put(PLAYPEN, playpen);
		}
		catch (Exception e) {
			// Logs the failure with its message and rethrows the same exception unchanged.
			String msg = new StringBuilder().append("The retrieval of objects of type ").append("" + type.name()).append(" could not be completed. ").append(" An exception occured: ").append(e.getMessage()).toString();
			_log.error(msg, e);
			failed = true;
			throw e;
		}
		finally {
			String msg = "getEnvironmentObjects completed for type=" + type.name() + " took:" + (System.currentTimeMillis() - startTime) + " Success? " + (!failed);
			_log.debug(msg);
		}
		return map;
	}

	@Override
	public Map<String, Object> getStressCategories() throws Exception {
		return getPlaypenObjects(AnalysisInputType.STRESS_CATEGORIES);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getAnalysisInfos()
	 */
	@Override
	public Map<String, Object> getAnalysisInfos() throws Exception {

		return getPlaypenObjects(AnalysisInputType.ANALYSIS_INFOS);
	}


	@Override
	public Map<String, Object> getCrossClassifications() throws Exception {

		return getPlaypenObjects(AnalysisInputType.CROSS_CLASSIFICATIONS);
	}
	@Override
	public Map<String, Object> getPortfolioFiles() throws Exception {

		return getPlaypenObjects(AnalysisInputType.PORTFOLIO_FILES);
	}

	@Override
	public Map<String, Object> getMarketDataSources() throws Exception {

		return getPlaypenObjects(AnalysisInputType.MARKET_DATA_SOURCES);
	}
	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getTimeGrids()
	 */
	@Override
	public Map<String, Object> getTimeGrids() throws Exception {

		return getPlaypenObjects(AnalysisInputType.TIME_GRIDS);
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getRiskDimensionsProjects()
	 */
	@Override
	public Map<String, Object> getRiskDimensionsProjects() throws Exception {

		return getPlaypenObjects(AnalysisInputType.RD_PROJECTS);
	}

	@Override
	public Map<String, Object> getAvailableRiskDrivers() throws Exception {

		return getPlaypenObjects(AnalysisInputType.AVAILABLE_DRIVERS);
	}
	@Override
	public Map<String, Object> getRiskDrivers() throws Exception {

		return getPlaypenObjects(AnalysisInputType.DRIVERS);
	}
	@Override
	public Map<String, Object> getAvailableInstrumentVariables() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_DRIVERS_INST_AVAIL);
	}
	@Override
	public Map<String, Object> getCrossClassificationVariables() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_CROSS_CLASSES);
	}
	@Override
	public Map<String, Object> getFilterVariables() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_FILTERS);
	}
	@Override
	public Map<String, Object> getInstrumentVariables() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_INSTRUMENTS);
	}
	@Override
	public Map<String, Object> getRiskFactorCurves() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_RISKFACTOR_CURVES);
	}
	@Override
	public Map<String, Object> getRiskFactorVariables() throws Exception {

		return getPlaypenObjects(AnalysisInputType.VARIABLES_RISKFACTORS);
	}

	private void convertToRdConvention(Map<String, Object> obj) {
		// Shifts the manager's keys into the UI layout in place: id becomes name, name becomes
		// description, description becomes longLabel, and modified becomes modificationDate. For
		// example, id "F1" and name "Filter one" turn into name "F1" and description "Filter one";
		// the id and modified keys remain.
		String id = (String) obj.get("id");
		String name = (String) obj.get("name");
		String desc = (String) obj.get("description");
		Date modified = (Date) obj.get("modified");
		obj.put("name",id);
		obj.put("description", name);
		obj.put("longLabel",desc );
		obj.put("modificationDate", modified);
	}
	private void convertFromRdConvention(Map<String, Object> obj) {
		// The reverse shift: name becomes id, description becomes name, longLabel becomes
		// description, and modificationDate becomes modified. A map that goes through both shifts
		// gets back its original values.
		String name = (String) obj.get("name");
		String desc = (String) obj.get("description");
		String longlabel = (String) obj.get("longLabel");
		Date modified = (Date) obj.get("modificationDate");
		obj.put("id",name );
		obj.put("name",desc );
		obj.put("description",longlabel );
		obj.put("modified",modified );
	}

	@Override
	public List<Map<String, Object>> getPortfolioFilters() throws Exception {
		Map<String, Object> filters = getPlaypenObjects(AnalysisInputType.PORTFOLIO_FILTERS);
		// Unlike the other list getters, this returns only the list, without the playpen.
		return (List<Map<String, Object>>) filters.get(AnalysisInputType.PORTFOLIO_FILTERS.getCode());
	}

	public void setPortfolioFilterManager(PortfolioFilterManager portfolioFilterManager) {
		_portfolioFilterManager = portfolioFilterManager;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getPortfolioFilterPotentialVariables(java.lang.String)
	 */
	@Override
	public Map<String, Object> getPortfolioFilterPotentialVariables( String portfolioName ) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		if( environment == null ) {
			String msg = "Portfolio retrieve failed. The environment " + playpen.getEnvironmentName() + " could not be opened." ;
			throw handleError(getCurrentMethodName(), null, playpen, msg);
		}

		Map<String, Object> map = new HashMap<>();
		// A new IAnalysisInputsHelper is used directly here, so an injected helper does not apply
		// to this call.
		IAnalysisInputsHelper helper = new IAnalysisInputsHelper();
		try {
			map = helper.getPortfolioFilterPotentialVariables(environment, portfolioName);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getPortfolioFilterVariableValues(String portfolioName, String variableName)
	 */
	@Override
	public Map<String, Object> getPortfolioFilterVariableValues( String portfolioName, String variableName ) throws Exception
	{
		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		if( environment == null ) {
			String msg = "Portfolio retrieve failed. The environment " + playpen.getEnvironmentName() + " could not be opened." ;
			throw handleError(getCurrentMethodName(), null, playpen, msg);
		}

		Map<String, Object> map = new HashMap<>();
		IAnalysisInputsHelper helper = new IAnalysisInputsHelper();
		try {
			map = helper.getPortfolioFilterVariableValues(environment, portfolioName, variableName);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#getPortfolioFilterVariableValues(String portfolioFilterName, String portfolioFileName, String variableName)
	 */
	@Override
	public Map<String, Object> getPortfolioFilterVariableValues( String portfolioFilterName, String portfolioFileName, String variableName ) throws Exception
	{
		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Environment environment = getEnvironment(session, playpen);

		if( environment == null ) {
			String msg = "Portfolio retrieve failed. The environment " + playpen.getEnvironmentName() + " could not be opened." ;
			throw handleError(getCurrentMethodName(), null, playpen, msg);
		}

		Map<String, Map<String, Object>> portfolioFile = null;
		IAnalysisInputsHelper helper = new IAnalysisInputsHelper();
		try {
			// The filter name, file name and variable name are passed to the helper in a different
			// order from this method's parameters.
			portfolioFile = helper.getPortfolioFile(environment, portfolioFileName, portfolioFilterName, variableName);
		}
		catch (Exception e) {
			throw handleError(getCurrentMethodName(), e, playpen);
		}
		Map<String, Object> pf = null;
		// A missing file is returned as an empty map, so "portfolioFiles" holds one element either
		// way.
		if (portfolioFile == null) {
			pf = new HashMap<>();
		}
		else {
			pf = portfolioFile.get("portfolioFile");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		list.add(pf);
		Map<String, Object> map = new HashMap<>();
		map.put("portfolioFiles", list);
		map.put(PLAYPEN, playpen);
		return map;
	}

	/**
	 * @throws Exception 
	 * @see com.ralnoro.solutions.risk.rmx.flex.RiskEnvironmentServiceInterface#validiatePortfolioFilter(Map <String,Object> filter)
	 */
	@Override
	public Map<String, Object> validiatePortfolioFilter( Map<String, Object> filter ) throws Exception {

		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);

		// The name is read before the conversion, so it is the UI's name, which the conversion
		// also moves into "id".
		String name = (String) filter.get("name");

		convertFromRdConvention(filter);
		Map<String, Object> validatedFilter = _portfolioFilterManager.validateFilter( playpen, name, filter );
		convertToRdConvention(validatedFilter);

		Map<String, Object> newmap = new HashMap<>();
		// Only "validated", "filter" and, when set, "exception" are returned, as a one-element
		// list under the plural filters code.
		newmap.put("validated", validatedFilter.get("validated") );
		newmap.put("filter", validatedFilter.get("filter"));
		String exception = (String) validatedFilter.get("exception");
		if (exception != null) {
			newmap.put("exception", exception);
		}

		List<Map<String, Object>> list = new ArrayList<>();
		list.add(newmap);
		Map<String, Object> map = new HashMap<>();
		map.put(PORTFOLIO_FILTERS_CODE, list);
		map.put(PLAYPEN, playpen);
		return map;
	}

	@Override
	public List<String> getAvailableCashFlowTypes( String taskId ) {

		List<String> availableCashFlowTypes = null;
		if( taskId != null ) {
			// CASHFLOW_ANALYSIS, in any case, gets all six types in upper case.
			if( CASHFLOW_ANALYSIS.equalsIgnoreCase(taskId)  ) {
				// for task CASHFLOW_ANALYSIS,  give EVERYTHING
				availableCashFlowTypes = Arrays.asList( new String[] {
						"maturity".toUpperCase(),
						"repricing".toUpperCase(),
						"balance".toUpperCase(),
						"interest".toUpperCase(),
						"capital".toUpperCase(),
						"base".toUpperCase()
				});
			}
		}

		// if a task-specific value was not found, get the default values.
		if( availableCashFlowTypes == null || availableCashFlowTypes.isEmpty() ) {
			// Every other task, including a null ID, gets MATURITY and REPRICING only; both
			// results are fixed-size lists from Arrays.asList.
			availableCashFlowTypes = Arrays.asList( new String[] {
					"maturity".toUpperCase(),
					"repricing".toUpperCase()
			});
		}
		return availableCashFlowTypes;
	}

	protected boolean isTaskRiskObjectRequested(Collection<String> taskSectionsRequested) {
		// A null or empty collection means nothing project-held was requested.
		if (taskSectionsRequested == null || taskSectionsRequested.size() == 0) {
			return false;
		}
		List<String> keys = new CaseInsensitiveList();
		keys.addAll(taskSectionsRequested);
		// Six codes count as project-held. The plural CASH_FLOW_BUCKETS_CODE is among them, while
		// the singular bucket code is not.
		return keys.contains(ANALYSIS_CODE) || keys.contains(CROSS_CLASS_CODE) || keys.contains(CASH_FLOW_BUCKETS_CODE) || keys.contains(PORTFOLIO_FILE_CODE) || keys.contains(PORTFOLIO_FILTER_CODE) || keys.contains(TIME_GRID_CODE);
	}


	private Map<String,String> getRDProjectNameToTaskNameMappings() throws Exception {

		RiskSession session = getSession();
		// CAN throw an exception... mainly if not connected to the env
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		Map<String,String> map = new HashMap<>();

		// Tasks that share a project overwrite one another, so each project name maps to the label
		// of the last such task.
		List<MetaDescriptor> tasks = _playpenTaskRetriever.getAnalysisTasks(session, playpen);
		for( MetaDescriptor task : tasks ) {
			if( task instanceof RmxTaskDescriptor ) {
				// Only RmxTaskDescriptor entries carry a project name; other descriptors are
				// skipped.
				map.put( ((RmxTaskDescriptor)task).getRdProjectName(), task.getLabel());
			}
		}
		return map;
	}

	protected RiskException handleError( String methodName, Exception e, Playpen playpen ) {
		// Passes an empty extra message, which the full overload appends only when it is not
		// empty.
		return handleError(methodName,e,playpen,"");
	}

	protected List<String> getAnalysisTaskNamesForProjects(List<String> projects, Map<String, String> mapping) {
		List<String> taskNames = new ArrayList<>();
		// Projects with no mapped task are skipped; the result follows the order of projects and
		// can repeat a label.
		for (String project : projects) {
			String taskName = mapping.get(project);
			if (taskName != null)
				taskNames.add(taskName);
		}
		return taskNames;
	}

	/**
	 * Handle error that occurs
	 * @param methodName used to identify the method where this occured
	 * @param e The original error
	 * @param playpen for where it occurred
	 * @param additionalLogMsg - additional text appended to the logged message
	 * @return a log appropriate error
	 */
	protected RiskException handleError( String methodName, Exception e, Playpen playpen, String additionalLogMsg ) {

		// The message is built as the method name, the exception message (or "Unknown Exception
		// "), the root cause message and the extra text. For example, "getAnalysisInfo load failed
		// originalCause=no access Type: X".
		StringBuilder errorMsg = new StringBuilder( 500 );
		if( methodName != null )
		{
			errorMsg.append( methodName );
			errorMsg.append( " " );
		}
		if( e != null ) {
			if( StringUtility.isNullOrEmpty( e.getMessage()) ) {
				errorMsg.append("Unknown Exception ");
			}
			else {
				errorMsg.append(e.getMessage());
			}

			// find the root cause
			Throwable t = e;
			// Follows the causes down to the innermost one. With no cause, the root is e itself,
			// so its message appears twice.
			while( t != null )
			{
				if( t.getCause() == null ) {
					break;
				}

				t = t.getCause();
			}

			if( t != null && !StringUtility.isNullOrEmpty(t.getMessage())) {
				errorMsg.append( " originalCause=");
				errorMsg.append( t.getMessage() );
			}
		}
		if( !StringUtility.isNullOrEmpty(additionalLogMsg) ) {
			errorMsg.append(" ");
			errorMsg.append(additionalLogMsg);
		}

		// Logged before the exception is chosen, with e possibly null when a caller passes only a
		// message.
		_log.error(errorMsg,e);

		if( e != null ) {

			// An RmxEnvironmentException is returned as the same instance, with its playpen,
			// method name and environment name filled only where they are missing.
			if( e instanceof RmxEnvironmentException  ) {
				RmxEnvironmentException re = (RmxEnvironmentException) e;
				if( re.getPlaypen() == null ) {
					re.setPlaypen(playpen);
				}
				if( re.getMethodNameOfOrigin() == null ) {
					re.setMethodNameOfOrigin( methodName );
				}
				if( re.getEnvironmentName() == null ) {
					Playpen eplaypen = re.getPlaypen();
					if( eplaypen != null ) {
						re.setEnvironmentName(eplaypen.getEnvironmentName());
					}
				}
				return re;
			}
			else if( e instanceof RiskException ) {

				// Any other RiskException is returned as is, after the playpen and environment
				// name are added as extended data if it lacks them.
				RiskException re = (RiskException) e;
				try {

					if( playpen != null ) {
						Playpen fplaypen = (Playpen) re.getExtendedDataItem("playpen");
						if( fplaypen == null ) {
							re.addExtendedDataItem( "playpen", playpen);
						}

						String envName = (String) re.getExtendedDataItem("environment");
						if( StringUtility.isNullOrEmpty( envName ) ) {
							re.addExtendedDataItem( "environment", playpen.getEnvironmentName());
						}
					}
				}
				catch(Exception e1) {
					// adding the extended data is best effort, do not fail here
				}

				// return the original exception so its extended data is kept
				return re;
			}
		}

		// Any other exception, or none at all, is wrapped in a new RmxEnvironmentException with
		// the method name and playpen.
		return new RmxEnvironmentException( e  , methodName , playpen);
	}
}
