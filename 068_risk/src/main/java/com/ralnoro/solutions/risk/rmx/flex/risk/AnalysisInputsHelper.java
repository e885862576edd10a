/*
 * Declares the operations a client layer uses to read and change the analysis inputs held in an
 * Environment: analysis infos, market data sources, portfolio files, cross classifications, time
 * grids, cash flow bucket specifications, projects, drivers, and risk factor variables, curves and
 * groups. Most results are nested String-keyed maps and lists rather than model objects, and the
 * model types mostly appear as inputs. Lookups take an Environment plus a name, or a model object
 * directly, and the set/delete methods return the resulting map. AnalysisInputsHelperFactoryBean
 * builds the implementation and may wrap it in a tracing proxy, so every call goes through this
 * interface.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.old.objs.models.Analysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.CashFlowBucket;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.InstrumentVariable;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorCurve;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskObject;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.TimeGrid;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.VarObjectType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variable;

import java.util.List;
import java.util.Map;

public interface AnalysisInputsHelper extends RiskObjectTags {
	
	public Map<String, Object> getAnalysisInfoTypes() throws Exception;
	
	//
	// Environment Metadata
	//
	public Map<String, List<Map<String, Object>>> getAnalysisInfos(Environment env) throws Exception;
	
	public Map<String, Map<String, Object>> getAnalysisInfo(Environment env, String name) throws Exception;
	/**
	 * Same lookup as the two-argument form, with an explicit isRequiredException flag; callers
	 * that care how a missing name is treated should pass it rather than rely on the other
	 * overload.
	 */
	public Map<String, Map<String, Object>> getAnalysisInfo(Environment env, String name,
			boolean isRequiredException) throws Exception;
	
	/**
	 * Converts an Analysis model object already in hand into the same map form, without a name
	 * lookup in an Environment.
	 */
	public Map<String, Map<String, Object>> getAnalysisMap(Analysis analysis) throws Exception;
	
	public Map<String, Map<String, Object>> deleteAnalysisInfo(Environment env, String name) throws Exception;
	/**
	 * The whole analysisInfo map is passed in and the stored result is handed back as a map.
	 */
	public Map<String, Map<String, Object>> setAnalysisInfo(Environment env, Map<String, Object> analysisInfo) throws Exception;
	
	/**
	 * Works on a single input map rather than a named analysis info, and returns a single-level
	 * map.
	 */
	public Map<String, Object> setAnalysisInput(Environment env, Map<String, Object> input) throws Exception;
	public Map<String, Object> deleteAnalysisInput(Environment env, Map<String, Object> input) throws Exception;

	/**
	 * typeName and typeCode narrow which cash flow analyses are listed.
	 */
	public Map<String, List<Map<String, Object>>> getCashFlowAnalyses(Environment env, String typeName, String typeCode) throws Exception;

	public Map<String, List<Map<String, Object>>> getMarketDataSources(Environment env) throws Exception;
	
	public Map<String, Map<String, Object>> getMarketDataSource(Environment env, String name) throws Exception;
	
	public Map<String, Object> getMarketDataSourceTypes() throws Exception;

	public Map<String, List<Map<String, Object>>> getPortfolioFiles(Environment env) throws Exception;
	/**
	 * Returns a plain list for the given project, not a list wrapped under a key like the other
	 * listing methods.
	 */
	public List<Map<String, Object>> getPortfolioFilters(Environment env, Project project) throws Exception;

	/**
	 * The method with this signature in CrossClassHelper skips anything that is not
	 * CrossClassificationData and returns one entry keyed by CROSS_CLASSIFICATIONS_CODE.
	 */
	public Map<String, List<Map<String, Object>>> getCrossClassifications(Environment env) throws Exception;
	
	/**
	 * In CrossClassHelper the matching method returns an empty map when the name is empty or
	 * unknown; an inherited entry is deleted and then re-read, and any other entry is deleted and
	 * removed from projects.
	 */
	public Map<String, Map<String, Object>> deleteCrossClassification(Environment env, String name) throws Exception;
	
	/**
	 * In CrossClassHelper the matching method creates a new entry when the name is missing or
	 * unknown, generating a unique name from the name, description or default name, then replaces
	 * all specifications, saves, re-reads, and returns the result under CROSS_CLASS_CODE with
	 * isNew false.
	 */
	public Map<String, Map<String, Object>> setCrossClassification(Environment env, Map<String, Object> crossclass) throws Exception;

	public Map<String, List<Map<String, Object>>> getTimeGrids(Environment env) throws Exception;
	
	public Map<String, Map<String, Object>> getTimeGrid(Environment env, String name) throws Exception;
	/**
	 * Overload that builds the map from a TimeGrid model object instead of looking it up by name.
	 */
	public Map<String, Map<String, Object>> getTimeGrid(TimeGrid timegrid) throws Exception;
	
	public Map<String, Map<String, Object>> deleteTimeGrid(Environment env, String name) throws Exception;
	
	public Map<String, Map<String, Object>> setTimeGrid(Environment env, Map<String, Object> timegrid) throws Exception;
		
	public Map<String, Map<String, Object>> getCashFlowBucketSpecification(Environment env, String specificationName) throws Exception;
	/**
	 * Looks the bucket specification up through the project instead of by specification name.
	 */
	public Map<String, Map<String, Object>> getCashFlowBucketSpecification(Project currentproject) throws Exception;
	/**
	 * assets is a list of maps, one per asset, written into the project's bucket specification.
	 */
	public Map<String, Map<String, Object>> setCashFlowBucketSpecification(Project currentproject, List<Map<String, Object>> assets) throws Exception;
	
	public Map<String, List<Map<String, Object>>> getProjects(Environment env) throws Exception;
	
	public Map<String, Map<String, Object>> getProjectMap(Project project) throws Exception;
	
	/**
	 * Returns a plain list of the projects tied to the named analysis.
	 */
	public List<Map<String, Object>> getProjectsForAnalysis(Environment env, String analysisName) throws Exception;
	
	public Map<String, Object> createProject(Environment env, Map<String, Object> project) throws Exception;
	
	/**
	 * createProject and updateProject return a single-level map, while setProject below wraps its
	 * result one level deeper.
	 */
	public Map<String, Object> updateProject(Environment env, Map<String, Object> project) throws Exception;
	
	public Map<String, Map<String, Object>> setProject(Environment env, Map<String, Object> project) throws Exception;
	
	public Map<String, Map<String, Object>> deleteProject(Environment env, String projectName) throws Exception;	
	
	//
	// Drivers			
	//
	
	public Map<String, Map<String, Object>> getDriver(Environment env, String name) throws Exception;
	
	public Map<String, Map<String, Object>> deleteDriver(Environment env, String name) throws Exception;
	
	public Map<String, List<Map<String, Object>>> getDrivers(Environment env, int cc) throws Exception;
	/**
	 * Unlike getDrivers, takes no further filter argument beyond the Environment.
	 */
	public Map<String, List<Map<String, Object>>> getDriversOfLevel1NotUsedByLevel2(Environment env) throws Exception;

	/**
	 * excludeName names an entry to leave out of the result.
	 */
	public Map<String, List<Map<String, Object>>> getDriversAvailInstVars(Environment env, String excludeName) throws Exception;
	
	public Map<String, Object> createDriver(Environment env, Map<String, Object> driver) throws Exception;

	public Map<String, Map<String, Object>> setDriver(Environment env, Map<String, Object> driver) throws Exception;

	//
	// Price/Risk Factors
	//
		
	public Map<String, List<Map<String, Object>>> getCashFlowBuckets(Project currentproject);
	/**
	 * Unlike getCashFlowBuckets, returns a bare list, and neither declares a checked exception.
	 */
	public List<Map<String, Object>> getCashFlowBucketsNoCFCheck(Project currentproject);
	public List<String> getAvailableCashFlowTypes(Project currentproject, CashFlowBucket cashFlowBucket);
	/**
	 * justABucket is a nested map keyed by String, and this one, unlike its neighbours, declares a
	 * checked exception.
	 */
	public Map<String, Object> getAvailableCashFlowBuckets(Environment env, Project currentproject, Map<String, Map<String, Object>> justABucket) throws Exception;
	/**
	 * Builds a single bucket map from its name, index, value and variable type; no Environment or
	 * project is needed.
	 */
	public Map<String, Object> createCashFlowBucketMap(String bucketName, int bucketIndex, Object value, String variableType);
	
	/**
	 * filter is a map of criteria; the result is a plain list of risk factor maps.
	 */
	public List<Map<String, Object>> getRiskFactors(Environment env, Map<String, Object> filter) throws Exception;
	
	public Map<String, Object> getRiskFactorVariables(Environment env) throws Exception;
	
	/**
	 * The AsBasicDetails variants sit beside the full forms of the same lookups and share their
	 * Environment-only argument.
	 */
	public Map<String, Object> getRiskFactorVariablesAsBasicDetails(Environment env) throws Exception;
	
	public Map<String, Object> getRiskFactorCurves(Environment env) throws Exception;

	public Map<String, Object> getRiskFactorCurvesAsBasicDetails(Environment env) throws Exception;
	
	public Map<String, Object> getFilterVariables(Environment env) throws Exception;
	
	public Map<String, Object> getInstrumentVariables(Environment env) throws Exception;
	
	public Map<String, Object> getCrossClassVariables(Environment env) throws Exception;
	
	public Map<String, Object> getCrossClassVariablesAsBasicDetails(Environment env) throws Exception;
	
	/**
	 * These model-object overloads turn a Variable, RiskFactorCurve or InstrumentVariable already
	 * in hand into the nested map form.
	 */
	public Map<String, Map<String, Object>> getVariable(Variable riskVariable) throws Exception;	

	public Map<String, Object> getRiskFactorVariable(Environment env, String name) throws Exception;
	
	public Map<String, Object> getRiskFactorCurve(Environment env, String name) throws Exception;

	public Map<String, Object> getCrossClassificationVariable(Environment env, String name) throws Exception;

	/**
	 * This will get the details of a risk factor curve suitable for delivery to client.  
	 */
	public Map<String, Map<String, Object>> getRiskFactorCurve(RiskFactorCurve riskfactorcurve) throws Exception;

	public Map<String, Map<String, Object>> getInstrumentVariable(InstrumentVariable riskVariable) throws Exception;

	public Map<String, Map<String, Object>> getCrossClassVariable(Variable riskVariable) throws Exception;

	public Map<String, List<String>> getRiskFactorVariableGroupNames(Environment env) throws Exception;

	public Map<String, List<String>> getRiskFactorCurveGroupNames(Environment env) throws Exception;

	/**
	 * General form of the two group-name lookups above, choosing the kind of variable by
	 * VarObjectType.
	 */
	public Map<String, List<String>> getVariableGroupNames(Environment env, VarObjectType varObjectType) throws Exception;

	public Map<String, Object> getRiskFactorGroupsAsBasicDetails(Environment env) throws Exception;

	public Map<String, Object> getRiskFactorObjectsForGroup(Environment env, String groupName) throws Exception;

	/**
	 * Returns model Variable objects, not maps, for use by other server-side code.
	 */
	public List<Variable> getCrossClassificationVariables(Environment env) throws Exception;

	public void deleteRiskObject(RiskObject riskObject) throws Exception;
	/**
	 * CrossClassHelper.setCrossClassification calls this after changing an entity and before
	 * reading it back from the environment summary, so the save must come first for the re-read to
	 * see the changes.
	 */
	public void saveRiskObject(RiskObject riskObject) throws Exception;
	public void saveEnvironment(Environment env) throws Exception;

	
}
