/*
 * Builds the map views of portfolio files, portfolio filters and their filter variables, reading
 * them from an Environment or a Project. Each view is a HashMap tagged with "type" and "typeID"
 * and filled with the common object properties through getObjectProperties, which also attaches
 * the associated project names. Variable lists come from the inherited getVariables and
 * getVariable helpers, and some per-use keys are stripped before they are returned. Filter lookups
 * create a scratch portfolio filter in the environment, point it at a portfolio file and ask it
 * for its candidate filter variables.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.objs.PortfolioFilterData;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.objs.RiskObjectData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.PortfolioFile;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.PortfolioFilter;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variable;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PortfoliosHelper extends VariablesHelper {

	/**
	 * Name of a portfolio file that getPortfolioFiles(Environment) leaves out of its listing. That
	 * method compares against the same literal rather than this constant.
	 */
	public static final String RMB_IMPORTED_POSITIONS = "rmb_imported_positions";

	/**
	 * Adds the common properties, then joins the trimmed filter lines into one "filterLines"
	 * string with no separator. Null lines count as empty, so ["a ", null, " b"] gives "ab". The
	 * trimmed values are also written back into the array returned by getFilterLines.
	 */
	protected void getObjectProperties(Map<String, Object> map,
			Environment env, PortfolioFilterData filter) throws Exception {
		getObjectProperties(map, env, (RiskObjectData) filter);
		int buffersize = 0;
		String[] lines = filter.getFilterLines();
		int numRows = lines == null ? 0 : lines.length;
		for (int rowIdx = 0; rowIdx < numRows; rowIdx++) {
			if (lines[rowIdx] == null)
				lines[rowIdx] = "";
			lines[rowIdx] = lines[rowIdx].trim();
			buffersize = lines[rowIdx].length();
		}
		// The initial capacity is only a size hint; the builder grows as lines are appended.
		StringBuilder buffer = new StringBuilder(buffersize + 10);
		for (int rowIdx = 0; rowIdx < numRows; rowIdx++) {
			buffer.append(lines[rowIdx]);
		}
		map.put("filterLines", buffer.toString());
	}

	/**
	 * Returns a one-entry map keyed by PORTFOLIO_FILE_CODE. For an empty name, or a name the
	 * environment does not find, the entry holds only the type tags.
	 */
	public Map<String, Map<String, Object>> getPortfolioFile(
			Environment environment, String name) throws Exception {
		Map<String, Map<String, Object>> map = new HashMap();
		Map<String, Object> portfolioFile = new HashMap();
		portfolioFile.put("type", AnalysisInputType.PORTFOLIO_FILE
				.getTypeStr());
		portfolioFile.put("typeID", PORTFOLIO_FILE_CODE);
		if (!StringUtility.isNullOrEmpty(name)) {
			PortfolioFile file = environment.getPortfolioFile(name);
			if (file != null)
				getObjectProperties(portfolioFile, environment, file);
		}
		map.put(PORTFOLIO_FILE_CODE, portfolioFile);
		return map;
	}

	/**
	 * Describes a portfolio file together with the filter variables a user can choose from. These
	 * are returned as a "possibleValues" list of variable maps, each with "type" and
	 * "possibleValue" set by portfolioVariableToMap.
	 */
	public Map<String, Map<String, Object>> getPortfolioFile(
			Environment environment, String portfolioFilename,
			String portfolioFiltername, String variableName) throws Exception {
		Map<String, Map<String, Object>> map = new HashMap();
		Map<String, Object> portfolioFile = getPortfolioFile(environment,
				portfolioFilename).get(PORTFOLIO_FILE_CODE);
		portfolioFile.put("type", AnalysisInputType.PORTFOLIO_FILE
				.getTypeStr());
		portfolioFile.put("typeID", PORTFOLIO_FILE_CODE);
		String[] s = environment.getPortfolioFilterNames();
		List<String> names = s != null ? Arrays.asList(s)
				: Collections.EMPTY_LIST;
		// A filter name not among the environment's filter names gets a freshly created filter,
		// and an existing name is fetched. In both cases the filter is then given the name and
		// pointed at the given file.
		Boolean isNew = names.contains(portfolioFiltername) ? Boolean.FALSE
				: Boolean.TRUE;
		PortfolioFilter filter = isNew.booleanValue() ? environment
				.createPortfolioFilter() : environment
				.getPortfolioFilter(portfolioFiltername);
		List<Map<String, Object>> possibleValues = new ArrayList();
		filter.setName(portfolioFiltername);
		if (!StringUtility.isNullOrEmpty(portfolioFilename))
			filter.setPortfolioFileNames(new String[] { portfolioFilename });
		Variable selectedVariable = null;
		if (!StringUtility.isNullOrEmpty(variableName))
			selectedVariable = filter.getVariable(variableName, true);
			// Candidate variables come from the filter. When it offers none, the environment's
			// filter variable names are used instead, for the membership check below.
			@SuppressWarnings("rawtypes") List<String> variableNames = new CaseInsensitiveList(
					filter.getPotentialFilterVariablesNames());
			List<String> cil = new CaseInsensitiveList();
		if ((variableNames == null) || (variableNames.size() == 0)) {
			List<String> varNames = new CaseInsensitiveList(environment
					.getVariables().getFilterVariableNames());
			if ((varNames != null) && (varNames.size() > 0))
				cil.addAll(varNames);
		} else {
			cil.addAll(variableNames);
		}
		// A requested variable that is not among the candidates is listed first. It is built from
		// selectedVariable, which stays null when no variable name was given.
		if (!cil.contains(variableName)) {
			@SuppressWarnings("unchecked") Map<String, Object> varMap = (Map<String, Object>) getVariable(
					selectedVariable).get("variable");
			portfolioVariableToMap(variableName, selectedVariable, varMap);
			possibleValues.add(varMap);
		}
		// Only the filter's own candidates are expanded into maps; the environment fallback names
		// feed only the membership check.
		if ((variableNames != null) && (variableNames.size() != 0)) {
			List<Variable> vars = environment.getVariables().getVariables(
					variableNames);

			for (int i = 0; i < vars.size(); i++) {
				Variable var = vars.get(i);
				// Matching ignores case, and the variable fetched through the filter replaces the
				// environment's copy of the same variable.
				if (selectedVariable != null
						&& var.getName().toUpperCase().equals(
								selectedVariable.getName().toUpperCase()))
					var = selectedVariable;
				@SuppressWarnings("unchecked")
				Map<String, Object> varMap = (Map<String, Object>) getVariable(
						var).get("variable");
				portfolioVariableToMap(var.getName(), var, varMap);
				possibleValues.add(varMap);
			}
		}
		portfolioFile.put("isNew", false);
		portfolioFile.put("possibleValues", possibleValues);
		map.put(PORTFOLIO_FILE_CODE, portfolioFile);
		return map;
	}

	/**
	 * Lists every portfolio file in the environment except the one named rmb_imported_positions,
	 * building each through getPortfolioFile(Environment, String). The first failure is logged
	 * with this method's name and rethrown, which ends the listing.
	 */
	public Map<String, List<Map<String, Object>>> getPortfolioFiles(
			Environment environment) throws Exception {
		Map<String, List<Map<String, Object>>> map = new HashMap();
		List<Map<String, Object>> portfolioFiles = new ArrayList();
		String[] s = environment.getPortfolioFileNames();
		List<?> names = s != null ? Arrays.asList((Object[]) s)
				: Collections.EMPTY_LIST;
		int size = names.size();
		for (int i = 0; i < size; i++) {
			String name = String.valueOf(names.get(i));
			if (!"rmb_imported_positions".equals(name))
				try {
					Map<String, Map<String, Object>> portfolioFile = getPortfolioFile(
							environment, name);
					Map<String, Object> portFile = (Map<String, Object>) portfolioFile
							.get(PORTFOLIO_FILE_CODE);
					portfolioFiles.add(portFile);
				} catch (Exception e) {
					Logger.getLogger(IAnalysisInputsHelper.class).error(
							" " + getCurrentMethodName() + " "
									+ (e != null ? e.getMessage() : "Unknown"), e);
					Exception ex = e instanceof Exception ? e : new Exception(
							e);
					throw ex;
				}
		}
		map.put(PORTFOLIO_FILES_CODE, portfolioFiles);
		return map;
	}

	/**
	 * Builds maps for the project's portfolio files as the environment returns them. A null list
	 * from the environment gives an empty result.
	 */
	public List<Map<String, Object>> getPortfolioFiles(
			Environment environment, Project project) throws Exception {
		List<Map<String, Object>> portfileFiles = new ArrayList();
		String[] names = project.getPortfolioFileNames();
		Logger.getLogger(getClass()).debug(
				"portfolio file names " + Arrays.toString(names));
		List<PortfolioFile> files = environment.getPortfolioFiles(names);
		if (files != null) {

			for (int i = 0; i < files.size(); i++) {
				Map<String, Object> portfolioFileMap = new HashMap();
				portfolioFileMap.put("type", AnalysisInputType.PORTFOLIO_FILE
						.getTypeStr());
				portfolioFileMap.put("typeID", PORTFOLIO_FILE_CODE);
				getObjectProperties(portfolioFileMap, environment, files
						.get(i));
				portfileFiles.add(portfolioFileMap);
			}
		}
		return portfileFiles;
	}

	/**
	 * The VARIABLES_FILTERS_CODE entry is put as an empty list before the common properties and
	 * "filterLines" are added by getObjectProperties.
	 */
	public Map<String, Object> getPortfolioFilter(Environment env,
			PortfolioFilterData filter) throws Exception {
		List<Map<String, Object>> filterVariables = new ArrayList();
		Map<String, Object> portfolioFilter = new HashMap();
		portfolioFilter.put("type", AnalysisInputType.PORTFOLIO_FILTER
				.getTypeStr());
		portfolioFilter.put("typeID", PORTFOLIO_FILTER_CODE);

		portfolioFilter.put(VARIABLES_FILTERS_CODE, filterVariables);
		getObjectProperties(portfolioFilter, env, filter);
		return portfolioFilter;
	}

	/**
	 * An empty portfolio name gives an empty list, while an unknown portfolio leaves the list
	 * null, so the VARIABLES_FILTERS_CODE entry is null in that case. Variables that are found
	 * lose their environment name, inheritance and modification date keys.
	 */
	public Map<String, Object> getPortfolioFilterPotentialVariables(
			Environment env, String portfolioName) throws Exception {
		List<Map<String, Object>> varMapList = null;
		if (StringUtility.isNullOrEmpty(portfolioName)) {
			varMapList = new ArrayList();
		} else {
			PortfolioFile file = env.getPortfolioFile(portfolioName);
			if (file == null)
				Logger.getLogger(getClass()).debug(
						"No portfolio of name >" + portfolioName
								+ "< exists.");
			else {
				List<Variable> varlist = file.getPotentialFilterVariables();
				varMapList = getVariables(varlist);
				if (varMapList != null)
					for (int i = 0; i < varMapList.size(); i++) {
						Map<String, Object> var = varMapList.get(i);
						var.remove("environmentName");
						var.remove("inherit");
						var.remove("modificationDate");
					}
			}
		}
		Map<String, Object> map = new HashMap();
		map.put(VARIABLES_FILTERS_CODE, varMapList);
		return map;
	}

	/**
	 * Returns an empty list when the project names no filters or the environment summary returns
	 * none; filters that map to null are skipped.
	 */
	public List<Map<String, Object>> getPortfolioFilters(Environment env,
			Project project) throws Exception {
		List<Map<String, Object>> filterMap = new ArrayList();
		String[] filterNames = project.getPortfolioFilterNames();
		if ((filterNames == null) || (filterNames.length == 0))
			return filterMap;
		RiskDimEnvironmentSummary summary = env.getEnvironmentSummary();
		List<PortfolioFilterData> filters = summary
				.getPortfolioFilters(filterNames);
		if (filters == null)
			return filterMap;
		for (int i = 0; i < filters.size(); i++) {
			Map<String, Object> pf = getPortfolioFilter(env, filters.get(i));
			if (pf != null)
				filterMap.add(pf);
		}
		return filterMap;
	}

	/**
	 * Points a new scratch filter at the portfolio file to get candidate variable names, then
	 * converts the matching environment variables to maps. No candidates gives an empty list.
	 */
	public Map<String, Object> getPortfolioFilterVariables(Environment env,
			String portfolioName, String variableName) throws Exception {
		PortfolioFilter filter = env.createPortfolioFilter();
		if (!StringUtility.isNullOrEmpty(portfolioName))
			filter.setPortfolioFileNames(new String[] { portfolioName });
			@SuppressWarnings("rawtypes") List<String> vn = new CaseInsensitiveList(
					filter.getPotentialFilterVariablesNames());
			if (vn == null)
			vn = new ArrayList();
		Map<String, Object> map = new HashMap();
			List<Map<String, Object>> filterVariables = null;
		if (vn.size() == 0) {
			filterVariables = new ArrayList();
		} else {
			List<Variable> variables = env.getVariables().getVariables(vn);
			filterVariables = getVariables(variables);
		}
		map.put(VARIABLES_FILTERS_CODE, filterVariables);
		return map;
	}

	/**
	 * Returns the one requested variable as seen through a scratch filter on the given portfolio
	 * file. Its inheritance, modification date, group and environment name keys are removed. A
	 * missing portfolio name or variable name gives an empty list.
	 */
	public Map<String, Object> getPortfolioFilterVariableValues(
			Environment env, String portfolioName, String variableName)
			throws Exception {
		PortfolioFilter filter = env.createPortfolioFilter();
			List<Map<String, Object>> varMapList = null;
		if (StringUtility.isNullOrEmpty(portfolioName)) {
			varMapList = new ArrayList();
		} else {
			if (StringUtility.isNullOrEmpty(variableName)) {
				varMapList = new ArrayList();
			} else {
				filter.setPortfolioFileNames(new String[] { portfolioName });
				Variable v = filter.getVariable(variableName, true);
				List<Variable> vl = new ArrayList();
				vl.add(v);
				varMapList = getVariables(vl);
				for (int i = 0; i < varMapList.size(); i++) {
					Map<String, Object> varmap = varMapList.get(i);
					varmap.remove("inherit");
					varmap.remove("modificationDate");
					varmap.remove("group");
					varmap.remove("environmentName");
				}
			}
		}
		Map<String, Object> map = new HashMap();
		map.put(VARIABLES_FILTERS_CODE, varMapList);
		return map;
	}

	/**
	 * Overwrites "type" with the variable's data type tag, or "C" when there is no variable. The
	 * variable's values are stored as "possibleValue", with an empty array when the variable or
	 * its values are null.
	 */
	protected void portfolioVariableToMap(String varName, Variable v,
			Map<String, Object> possibleValue) {
		String type = v == null ? "C" : getVariableDataTypeTag(v
				.getDataTypeEnum());
		possibleValue.remove("type");
		possibleValue.put("type", type);
		Object[] values = v != null ? v.getValues() : new Object[0];

		values = values == null ? new Object[0] : values;
		possibleValue.put("possibleValue", values);
	}

}
