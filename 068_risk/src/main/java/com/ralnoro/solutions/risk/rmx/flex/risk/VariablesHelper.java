/*
 * Builds map-and-list views of an environment's variables for callers: cross-classification,
 * filter, instrument, risk factor variables and risk factor curves, each returned under a fixed
 * key. Full views come from Variable objects through getVariable and getObjectProperties.
 * Basic-detail views come either from column-projected rows turned into maps by
 * createVariablesAsBasicDetails, or from a query on a variable index table read by
 * processResultSetVarIndex. Curves resolve their components recursively in getRiskFactorCurve,
 * which passes one variable cache and one map of built components through the recursion, so each
 * component is fetched and built once per top-level call. getRFAndRFCurvesAndRF first loads
 * matching rows into a name-keyed map, then optionally attaches curve elements, which needs the
 * curve entries to be in that map already.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.objs.CrossClassSpecificationData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.InheritanceType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.InstrumentVariable;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.ObjectType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorCurve;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorVariable;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.VarObjectType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variable;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.VariableDataType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.VariableKind;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variables;
import com.ralnoro.risk.dim.api.impl.sasio.jdbc.TrimmedResultSetProxy;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class VariablesHelper extends RiskObjectHelper {
	
	/**
	 * Selector codes for getVariableByName; any other value falls back to the risk factor variable
	 * lookup, and only RISK_FACTOR_CURVE resolves curve components.
	 */
	protected final int RISK_FACTOR_VAR=0;
	protected final int RISK_FACTOR_CURVE=1;
	protected final int CROSS_CLASS_VAR=2;	
	
	/**
	 * Keys under which a curve map holds its element maps and element names;
	 * processResultSetVarIndex creates these lists on a curve's first element.
	 */
	protected static final String RF_CURVE_ELEMENTS_KEY="components";
	protected static final String RF_CURVE_ELEMENTS_NAMES_KEY="componentsNames";

	
	/**
	 * Turns each row into a map keyed by property name, taking the row value at the same position,
	 * except that "type" is set to variableType for every row and that row position is not read.
	 * Each map also lists the names under "properties". A null row list gives an empty result, and
	 * each row needs values at every other name's position. Example: names
	 * {"name","description","group","type"}, row {"R1","Rate","G"} and type "RF" give name=R1,
	 * description=Rate, group=G, type=RF.
	 */
	protected List<Map<String, Object>> createVariablesAsBasicDetails(List<Object[]> basicVariables, String[] variablePropertyNames,String variableType)
	{
		List<Map<String, Object>> variables = new ArrayList<Map<String, Object>>();
		int size = basicVariables != null ? basicVariables.size() : 0;
		for (int i = 0; i < size; i++)
		{
			Map<String, Object> variable = new HashMap<String, Object>();
			List<String> properties = new ArrayList<String>();
			
			Object[] basicVariable = basicVariables.get(i);
			for(int x = 0; x < variablePropertyNames.length; x++)
			{
				if (variablePropertyNames[x].equals("type"))
				{
					variable.put("type", variableType);
				}
				else
				{
					variable.put(variablePropertyNames[x], basicVariable[x]);
				}
				properties.add(variablePropertyNames[x]);
			}
			variable.put("properties",properties);
			
			variables.add(variable);
		}
		
		return variables;
	}
	
	
	
	/**
	 * Returns a list under "crossClassificationVariable" holding that one variable's properties; a
	 * null or empty name leaves the list empty but still puts the key.
	 */
	public Map<String, Object> getCrossClassificationVariable(Environment environment, String name) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> crossClassificationVariableList = new ArrayList<Map<String, Object>>();
		
		if (!StringUtility.isNullOrEmpty(name))
		{
			Map<String, Map<String, Object>> var=getVariableByName(environment, CROSS_CLASS_VAR, name);
			if(var!=null)
				crossClassificationVariableList.add(var.get("variable"));
		}
		
		map.put("crossClassificationVariable", crossClassificationVariableList);
		
		return map;
	}

	
	
	public List<Variable> getCrossClassificationVariables(
			Environment environment) throws Exception {

		Variables variables = environment.getVariables();
		return variables.getCrossClassificationVariables();
		
	}
	
	
	/**
	 * Resolves the variable names listed in the specification; a null specification gives an empty
	 * list, and a null name array is passed on as an empty name list.
	 */
	protected List<Variable> getCrossClassificationVariables(Environment environment, CrossClassSpecificationData specification) throws Exception 
	{
		if(specification==null) return new ArrayList<Variable>();
		String s[]=specification.getVariableNames();
		List<String> names=s!=null ? Arrays.asList(s) : new ArrayList<String>();
		return environment.getVariables().getVariables(names);
	}


	
	/**
	 * Same shape as getVariable: the variable's properties under the single key "variable".
	 */
	public Map<String, Map<String, Object>> getCrossClassVariable(Variable v) throws Exception
	{
		return getVariable(v);
	}

	
	/**
	 * Converts each cross-classification variable into its property map through getVariables and
	 * returns the list under VARIABLES_CROSS_CLASSES_CODE.
	 */
	public Map<String, Object> getCrossClassVariables(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Variable> list = getCrossClassificationVariables(environment);
		List<Map<String, Object>> crossClassVariables = getVariables(list);
		
		map.put(VARIABLES_CROSS_CLASSES_CODE, crossClassVariables);
		
		return map;
	}
	
	
	/**
	 * Uses the environment's where-clause for variables usable as cross-class to read name,
	 * description and group rows; each map's "type" is null because no type is passed down.
	 */
	public Map<String, Object> getCrossClassVariablesAsBasicDetails(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> crossClassVariables = null;
		Variables variables = environment.getVariables();
		String where = variables.getWhere_CanBeUsedAsCrossClass();
		
		crossClassVariables = getRiskVariablesAsBasicDetails(environment, where, null);
		
		map.put("crossClassVariablesAsBasicDetails", crossClassVariables);
		
		return map;
	}

	
	/**
	 * Converts each filter variable into its property map and returns the list under
	 * VARIABLES_FILTERS_CODE.
	 */
	public Map<String, Object> getFilterVariables(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();

		List<Variable> list = environment.getVariables().getFilterVariables();
		List<Map<String, Object>> varMapList = getVariables(list);

		map.put(VARIABLES_FILTERS_CODE, varMapList);

		return map;
	}
	
	/**
	 * Wraps the instrument variable's properties under "variable"; a null variable gives an empty
	 * inner map, never a null one.
	 */
	public Map<String, Map<String, Object>> getInstrumentVariable(InstrumentVariable v) throws Exception
	{
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		
		Map<String, Object> variable = new HashMap<String, Object>();
		if(v != null)
			getObjectProperties(variable, v);

		map.put("variable", variable);
		
		return map;
	}
	
	
	
	/**
	 * Converts each instrument variable into its property map and returns the list under
	 * VARIABLES_INSTRUMENTS_CODE.
	 */
	public Map<String, Object> getInstrumentVariables(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Variable> list = environment.getVariables().getInstrumentVariables();
		List<Map<String, Object>> varMapList = getVariables(list);
		
		map.put(VARIABLES_INSTRUMENTS_CODE, varMapList);
		
		return map;
	}
	
	
	
	
	/**
	 * Fills map with the common properties from createObjectProperties, then adds the one-letter
	 * data type tag, group, type and values. Null group or type become empty strings and null
	 * values an empty list, so these four keys never hold null. Does nothing for a null variable.
	 */
	protected void getObjectProperties(Map<String, Object> map, Variable v) throws Exception
	{
		if (v == null)
			return;
		
		createObjectProperties(map, v);
		
		if (v != null)
		{
			
			VariableDataType dataType = v.getDataTypeEnum();
			String datatypeStr = getVariableDataTypeTag(dataType);
			String group = v.getGroup();
			String type = v.getVariableObjectType();
			// Copies the values array into a list in order; the raw list type lets it hold any
			// element type.
			List values=new ArrayList();
			Object[] data = v.getValues();
			int size = data != null ? data.length : 0;
			for (int i = 0; i < size; i++)
				values.add(data[i]);

			group = (group != null ? group : "");
			type = (type != null ? type : "");

			map.put("dataType", datatypeStr);
			map.put("group", group);
			map.put("type", type);
			map.put("values", values);
			
		}
	}

	
	
	/**
	 * Unlike the other single-name lookups, the "riskFactorCurve" key is only put for a non-empty
	 * name, so an empty name returns an empty map.
	 */
	public Map<String, Object> getRiskFactorCurve(Environment environment, String name) throws Exception
	{
		
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> riskFactorCurveList = new ArrayList<Map<String, Object>>(1);
		
		if (!StringUtility.isNullOrEmpty(name))
		{
			riskFactorCurveList.add(getVariableByName(environment, RISK_FACTOR_CURVE, name).get("variable"));
			map.put("riskFactorCurve", riskFactorCurveList);
		}
		

		return map;
	}
	
	/**
	 * Starts the recursive build with no cache and no built components, so both are created fresh.
	 */
	public Map<String, Map<String, Object>> getRiskFactorCurve(RiskFactorCurve v) throws Exception
	{
		return getRiskFactorCurve(v, null, null);
	}
	
	
	/**
	 * Builds a curve map whose "components" lists one map per component name, in the order
	 * getCurveComponents returns them. Names still missing from variableCache are fetched in one
	 * getVariables call and cached under trimmed upper-case names. Each component map built is
	 * kept in allrfsmaps, so a component shared by several curves in one recursion is the same map
	 * object. Nested curves recurse with the same cache and map. A component that cannot be found,
	 * or is neither a risk factor variable nor a curve, raises a RuntimeException.
	 */
	public Map<String, Map<String, Object>> getRiskFactorCurve(RiskFactorCurve variableRisk, Map<String,Variable> variableCache, Map<String, Map<String, Object>> allrfsmaps) throws Exception
	{
		if(allrfsmaps==null) allrfsmaps=new HashMap<String, Map<String, Object>>();
		Map<String, Object> variableMap = new HashMap<String, Object>();
		if(variableRisk != null)
		{
			getObjectProperties(variableMap, variableRisk);
			List<Map<String, Object>> containedRiskFactors = new ArrayList<Map<String, Object>>();
			List<String> containedRFNames=variableRisk.getCurveComponents();
			if(containedRFNames==null)
				containedRFNames=new ArrayList<String>();
			List<String> containedRFDataNeeded=toUpperList(containedRFNames);
			if(variableCache!=null)
			{
				// Copying the key set keeps the cache itself untouched by retainAll. Example:
				// cache {A,B} and needed [B,C] leave cachedVarNames [B] and needed [C], so only C
				// is fetched.
				List<String> cachedVarNames=new ArrayList<String>(variableCache.keySet());
				cachedVarNames.retainAll(containedRFDataNeeded);
				containedRFDataNeeded.removeAll(cachedVarNames);
			}
			else
			{
				variableCache=new HashMap<String,Variable>();
			}
			if(containedRFDataNeeded.size()>0)
			{
				Variables variables = variableRisk.getEnvironment().getVariables();
				List<Variable> list2=variables.getVariables(containedRFDataNeeded);
				for (int i=0; i<list2.size(); i++)
				{
					Variable v=list2.get(i);
					String name=v.getName().toUpperCase().trim();
					variableCache.put(name, v);
				}

			}
			for (int i = 0; i < containedRFNames.size(); i++)
			{
				// Components are looked up by upper-cased name in both allrfsmaps and the cache.
				String n=containedRFNames.get(i).toUpperCase();
				Map<String,Object> containedRFMap=allrfsmaps.get(n);
				// A component not yet built must come from the cache; a nested curve is built by
				// recursion before it is stored in allrfsmaps.
				if(containedRFMap==null)
				{
					Variable containedVar=variableCache.get(n);
					if(containedVar!=null)
					{
						if(containedVar instanceof RiskFactorVariable)
							containedRFMap=(Map<String,Object>)getVariable(containedVar).get("variable");
						else if(containedVar instanceof RiskFactorCurve)
							containedRFMap=(Map<String,Object>)getRiskFactorCurve((RiskFactorCurve)containedVar, variableCache,allrfsmaps).get("variable");
						else throw new RuntimeException(containedVar.getVariableObjectType());
						allrfsmaps.put(n, containedRFMap);
					}
					else
						throw new RuntimeException("No var.>"+n+"<");
				}
				containedRiskFactors.add(containedRFMap);
			}
			variableMap.put("components", containedRiskFactors);
		}
		// A null curve still returns a map with an empty "variable" entry.
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		map.put("variable", variableMap);
		
		return map;		
		
	}
	
	
	
	/**
	 * Takes the group list from the single-entry map returned by getVariableGroupNames and returns
	 * it under "groups".
	 */
	public Map<String, List<String>> getRiskFactorCurveGroupNames(Environment environment) throws Exception
	{
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		
		Map<String, List<String>> m = getVariableGroupNames(environment, VarObjectType.RFCURVE);
		
		// getVariableGroupNames puts exactly one key, so the first key is the only one.
		String k=(String)m.keySet().iterator().next();
		List<String> groupNames = m.get(k);

		
		map.put("groups", groupNames);
		
		return map;
	}
	
	
	
	/**
	 * Loads only curves, with their nested elements attached, from the variable index and returns
	 * the curve maps under VARIABLES_RISKFACTOR_CURVES_CODE, in HashMap iteration order.
	 */
	public Map<String, Object> getRiskFactorCurves(Environment environment) throws Exception
	{
		Map<String, Map<String, Object>> curves = getRFAndRFCurvesAndRF( environment,  null, true, false ,true);		
		Map<String, Object> map = new HashMap<String, Object>();
		List<Map<String, Object>> riskFactorCurves = new ArrayList<Map<String, Object>>();
		riskFactorCurves.addAll(curves.values());
		
		map.put(VARIABLES_RISKFACTOR_CURVES_CODE, riskFactorCurves);
		
		return map;
	}
	

	/**
	 * Curves only, reduced to five basic properties, under "riskFactorCurvesAsBasicDetails".
	 */
	public Map<String, Object> getRiskFactorCurvesAsBasicDetails(Environment environment) throws Exception
	{
		List<Map<String, Object>> riskFactorCurves = getRiskFactorTypeVarBasics(environment, true);
		
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("riskFactorCurvesAsBasicDetails", riskFactorCurves);
		
		return map;
	}
	
	
	
	/**
	 * Loads either curves only or non-curve risk factors only, without nested elements, then
	 * copies five properties from each map into a new one that also lists those names under
	 * "properties". A property absent from the source map comes through as a null value. All
	 * result maps share the same properties list.
	 */
	protected List<Map<String, Object>> getRiskFactorTypeVarBasics(Environment environment,boolean curves) throws Exception
	{
		System.currentTimeMillis();
		Map<String, Map<String, Object>> rfmaps = getRFAndRFCurvesAndRF( environment,  null, curves, !curves ,false);
		System.currentTimeMillis();
		List<String> properties=Arrays.asList(new String[]{"name","description","longLabel","type","group"});
		int numProperties=properties.size();
		List<Map<String, Object>> riskFactorVars = new ArrayList<Map<String, Object>>();
		
		Iterator<Map<String, Object>> values = rfmaps.values().iterator();
		while(values.hasNext())
		{
			Map<String, Object> rfmap = values.next();
			Map<String, Object> usemap=new HashMap<String, Object>();
			for(int i = 0; i < numProperties; i++)
			{
				String key=properties.get(i);			
				usemap.put(key, rfmap.get(key));
			}
			usemap.put("properties", properties);
			riskFactorVars.add(usemap);
		}
	
		return riskFactorVars;
	}

	
	
	
	
	
	/**
	 * Reads one row per group using the unique-group columns and the risk-factor-group where
	 * clause, sorted by GROUP_NM, and maps each row's first value to "name"; "type" is not among
	 * the names, so no type is set.
	 */
	public Map<String, Object> getRiskFactorGroupsAsBasicDetails(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> groups = null;
		
		Variables variables = environment.getVariables();
		String where = variables.getWhere_RiskFactorGroups();
		List<String[]> cols = variables.getColumnsForSelect_GroupUnique();
		
		List<Object[]> allGroups = variables.getVariablesAsBasicDetails(
					cols.get(0), 
					cols.get(1), 
					where, "GROUP_NM");
		
		groups = createVariablesAsBasicDetails(allGroups, new String[] {"name"},null);
		
		map.put("riskFactorGroupsAsBasicDetails", groups);
		
		return map;
	}
	
	
	
	/**
	 * The name is trimmed first, so a null or blank name returns an empty map without the key.
	 * Otherwise curves and non-curve risk factors of that group are loaded, with curve elements
	 * attached, and listed under "riskFactorObjectsForGroup".
	 */
	public Map<String, Object> getRiskFactorObjectsForGroup(Environment environment, String groupName) throws Exception
	{
		groupName=(groupName!=null?groupName.trim():"");
		Map<String, Object> map = new HashMap<String, Object>();
		
		if (!StringUtility.isNullOrEmpty(groupName))
		{
			Map<String, Map<String, Object>> groupRFs= getRFAndRFCurvesAndRF( environment,  groupName, true, true ,true);

			List<Map<String, Object>> riskFactorObjectList = new ArrayList<Map<String, Object>>();
			if(groupRFs!=null)
				riskFactorObjectList.addAll(groupRFs.values());

			map.put("riskFactorObjectsForGroup", riskFactorObjectList);
		}
		
		return map;
	}
	
	
	
	/**
	 * A null or empty name returns an empty map; otherwise the variable's properties are wrapped
	 * in a one-element list under "riskFactorVariable".
	 */
	public Map<String, Object> getRiskFactorVariable(Environment environment, String name) throws Exception
	{
		if (StringUtility.isNullOrEmpty(name))
			return new HashMap<String, Object>();
		
		Map<String, Object> map = new HashMap<String,Object>();
		List<Map<String, Object>> riskFactorVariableList = new ArrayList<Map<String, Object>>(1);
		riskFactorVariableList.add(getVariableByName(environment, RISK_FACTOR_VAR,name).get("variable"));
		
		map.put("riskFactorVariable", riskFactorVariableList);
		
		return map;
	}
	
	/**
	 * Takes the group list from the single-entry map for risk factor variables and returns it
	 * under "groups".
	 */
	public Map<String, List<String>> getRiskFactorVariableGroupNames(Environment environment) throws Exception
	{
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		
		Map<String, List<String>> m= this.getVariableGroupNames(environment, VarObjectType.RFVAR);
		
		String k=(String)m.keySet().iterator().next();
		List<String> groupNames = m.get(k);

		map.put("groups", groupNames);
		
		return map;
	}

	
	
	/**
	 * Converts each risk factor variable into its property map and returns the list under
	 * VARIABLES_RISKFACTORS_CODE.
	 */
	public Map<String, Object> getRiskFactorVariables(Environment environment) throws Exception
	{
		List<Variable> list = environment.getVariables().getRiskFactorVariables();
		Map<String, Object> map = new HashMap<String, Object>();

		List<Map<String, Object>> varMapList = getVariables(list);
		
		map.put(VARIABLES_RISKFACTORS_CODE, varMapList);
		
		return map;
	}
	
	
	/**
	 * Non-curve risk factors only, reduced to five basic properties, under
	 * "riskFactorVariablesAsBasicDetails".
	 */
	public Map<String, Object> getRiskFactorVariablesAsBasicDetails(Environment environment) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> riskFactorVariables = getRiskFactorTypeVarBasics(environment, false);
		
		map.put("riskFactorVariablesAsBasicDetails", riskFactorVariables);
		
		return map;
	}
	
	
	
	/**
	 * Reads name, description and group rows filtered by whereClause with no ordering column. The
	 * fourth property, "type", is filled from variableType and never read from the row, so each
	 * row needs only its first three positions.
	 */
	protected List<Map<String, Object>> getRiskVariablesAsBasicDetails(Environment environment, String whereClause, String variableType) throws Exception
	{
		Variables variables = environment.getVariables();
		List<String[]> cols = variables.getColumnsForSelect_NameDescGroup();
		List<Object[]> rfVariables = variables.getVariablesAsBasicDetails(
					cols.get(0), 
					cols.get(1), 
					whereClause, 
					null);
		List<Map<String, Object>> riskVariables = createVariablesAsBasicDetails(rfVariables, 
				new String[] {"name", "description", "group", "type"},variableType);
		return riskVariables;
	}
	
	
	

	
	/**
	 * Wraps getObjectProperties output under "variable"; a null variable gives an empty inner map.
	 * On failure the current method name and the message are logged and the same exception is
	 * rethrown.
	 */
	public Map<String, Map<String, Object>>  getVariable(Variable v) throws Exception
	{
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		
		Map<String, Object> variable = new HashMap<String, Object>();
		
		try {
		getObjectProperties(variable, v);
		
		map.put("variable", variable);
		
		return map;
		
		}catch(Exception e)
		{
			org.apache.log4j.Logger.getLogger(IAnalysisInputsHelper.class).error(
			" "+getCurrentMethodName()+" "+(e!=null ? e.getMessage() : "Unknown" ), e);
			throw e;
		}
	}
	
	
	/**
	 * Picks the lookup by type; curves go through getRiskFactorCurve so their components are
	 * resolved, every other type through getVariable. A null or empty name returns an empty map
	 * with no "variable" key.
	 */
	protected Map<String, Map<String, Object>> getVariableByName(Environment environment, int type, String name) throws Exception {
		if (StringUtility.isNullOrEmpty(name))
			return new HashMap<String, Map<String, Object>>();
			
		Variable v=null;
		Variables variables = environment.getVariables();
		
		
		switch (type) {
		case RISK_FACTOR_VAR:v= variables.getRiskFactorVariable(name); break;
		case RISK_FACTOR_CURVE:v= variables.getRiskFactorCurve(name); break;
		case CROSS_CLASS_VAR:v=variables.getCrossClassificationVariable(name); break;
		default:
			v=variables.getRiskFactorVariable(name);
		}
		
		if(type!=RISK_FACTOR_CURVE)
			return getVariable(v);
		else
			return getRiskFactorCurve((RiskFactorCurve)v);
		
		
		
		
	}
	
	/**
	 * Checks date, array, interval, numeric and character in that order and takes the first match,
	 * so a type passing several checks gets the earliest tag. A type matching none also gets "C".
	 */
	public String getVariableDataTypeTag(VariableDataType dataType)
	{
		String type = null;
		if (VariableDataType.isDate(dataType))
		{
			type = "D";
		}else if(VariableDataType.isArray(dataType)){
			type = "A";
		}else if(VariableDataType.isInterval(dataType)){
			type = "I";
		}else if(VariableDataType.isNumeric(dataType)){
			type = "N";
		}else if(VariableDataType.isCharacter(dataType)){
			type = "C";
		}
		
		
		if (type == null)
			type = "C";
		
		return type;
	}
	
	
	
	/**
	 * Returns the available group names under the object type's string id as the only key; a null
	 * array becomes the shared immutable empty list.
	 */
	public Map<String, List<String>> getVariableGroupNames(Environment environment, VarObjectType variableObjectType) throws Exception
	{
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		
		List<String> groupNames = null;
		
		Variables variables = environment.getVariables();
		String[] names = variables.getAvailableGroups(variableObjectType);
		groupNames = (names != null ? Arrays.asList(names) : Collections.EMPTY_LIST);
		
		map.put(variableObjectType.getStrID(), groupNames);
		
		return map;
	}
	
	
	
	
	
	/**
	 * Converts each variable through getVariable, keeping list order; a null list gives an empty
	 * result.
	 */
	public List<Map<String,Object>> getVariables(List<Variable> list) throws Exception
	{
		List<Map<String,Object>> variables = new ArrayList<Map<String,Object>>();
		int size = list != null ? list.size() : 0;
		for(int i = 0; i <  size; i++)
		{
			Variable v  = list.get(i);
			Map<String, Map<String, Object>> variable = getVariable(v);
			Map<String,Object> instrumentVariable = variable.get("variable");
			variables.add(instrumentVariable);
		}
		
		return variables;
	}
	

	/**
	 * Returns a new list of upper-cased, trimmed names in the same order; a null list gives an
	 * empty one, and elements must not be null.
	 */
	protected List<String> toUpperList(List<String> names)
	{
		int size=names==null ? 0 : names.size();
		List<String> namesUpper=new ArrayList<String>(size);
		for(int i=0; i<size; i++)
		{
			namesUpper.add(names.get(i).toUpperCase().trim());
		}
		return namesUpper;
	}
	

	/**
	 * Reads rows of the variable table that match createSQL into a map keyed by name. Only when
	 * both includeCurves and includeNestedElements are set, session code writes curve arrays to a
	 * new temporary table, whose ELEMENT rows are joined to the variable table by upper-cased
	 * trimmed content and processed in curve mode, attaching each element to its curve. The
	 * temporary table is dropped afterwards when it exists; close and drop failures are swallowed
	 * so they cannot replace an earlier exception.
	 */
	protected Map<String, Map<String, Object>> getRFAndRFCurvesAndRF(Environment env, String groupName, boolean includeCurves, boolean includeNonCurves ,boolean includeNestedElements) throws Exception
	{
		Map<String, Map<String, Object>> varMaps=new HashMap<String, Map<String, Object>>();
		String whereClause=createSQL(includeCurves, includeNonCurves, groupName);
		ResultSet jtmp=null;
		
		try {
			jtmp=TrimmedResultSetProxy.newInstance(env.getUnformattedResultSet("_RSKJTMP._RISKJ_VARS", whereClause));
			processResultSetVarIndex(env.getSession(), jtmp, varMaps, false);
		}finally
		{
			if(jtmp!=null){try{jtmp.close();}catch(Exception w){}}
		}
		
		if(includeCurves && includeNestedElements)
		{
			// The counter gives each call its own arrays table name.
			String writearrays="_RSKJTMP._rfarrays_"+_tmpTableCnt++;
			env.getSession().submitSASCodeForSession("proc risk; env open="+env.getNameWithLibRef()+"; writearrays out="+writearrays+";run;");
			// Ordering by ARRAYNAM keeps each curve's elements together, in the order the join
			// returns them within a curve.
			String sql="select a.ARRAYNAM, b.* from "+writearrays+" a," +"_RSKJTMP"+"._RISKJ_VARS b "+
							" where a.type=\"ELEMENT\" and "+
							 " upcase(TRIM(a.CONTENT)) = b.NAMEUP order by a.ARRAYNAM"; 
			Statement curvesStmt=null;
			ResultSet curves=null;
			try {
				curvesStmt=env.getSession().getJDBCConnection().createStatement();
				curves=TrimmedResultSetProxy.newInstance(curvesStmt.executeQuery(sql));
				processResultSetVarIndex(env.getSession(), curves, varMaps, true);
			}finally
			{
				if(curves!=null){try{curves.close();}catch(Exception w){}}
				if(curvesStmt!=null){try{curvesStmt.close();}catch(Exception w){}}
				try{if(env.getSession().resultSetExists(writearrays))
					env.getSession().submitSASCodeForSession("proc sql; drop table "+writearrays+";run;\n");
				}catch(Exception w){}
			}
		}
		return varMaps;
	}

	
	/**
	 * Both flags select every risk factor kind row; curves only select is_rfcurve = 1; non-curves
	 * only select the risk factor kind with is_rfcurve = 0. The group filter is appended with
	 * "and" after that condition. Example: curves only and group " rates " give " where is_rfcurve
	 * = 1  and upcase(trim(group_nm))=\"RATES\" ".
	 */
	protected String createSQL(boolean includeCurves, boolean includeRFVars, String groupName)
	{
		StringBuilder rfSql=new StringBuilder(500);
		if(includeCurves && includeRFVars)
		{
			rfSql.append(" where kind_enum = ");
			rfSql.append(String.valueOf(VariableKind.RISK_FACTOR.getDBKeyValue()));
		}
		else if(includeCurves )
		{
			rfSql.append(" where is_rfcurve = 1 ");
		}
		else if(includeRFVars)
		{
			rfSql.append(" where kind_enum = ");
			rfSql.append(String.valueOf(VariableKind.RISK_FACTOR.getDBKeyValue()));
			rfSql.append(" and is_rfcurve = 0 ");
		}
		if(groupName!=null && groupName.length()>0)
		{
			// Both the column and the name are trimmed and upper-cased, so the group match ignores
			// case and surrounding spaces.
			rfSql.append(" and upcase(trim(group_nm))=\"");
			// embedded double quotes are doubled so the literal cannot be closed early
			rfSql.append(groupName.trim().toUpperCase().replace("\"", "\"\""));
			rfSql.append("\" ");		
		}
		return rfSql.toString();
	}
	
	
	/**
	 * Finds each column position once; ARRAYNAM is optional and stays -1 when absent. Each row
	 * becomes a map with the common fields from RiskObjectMapUtil, the environment as trimmed
	 * library, a dot and name, plus type, group and the data type tag. In plain mode the map is
	 * stored under NAME, so a later row with the same name replaces an earlier one. In curve mode
	 * the map is appended to the element lists of the curve named by ARRAYNAM.
	 */
	protected void processResultSetVarIndex(Session riskSession, ResultSet rfDetailsRS, Map<String, Map<String, Object>> varMaps,boolean asCurveElements) throws SQLException
	{
		int curveNmIdx=-1;
		try{
			curveNmIdx=rfDetailsRS.findColumn("ARRAYNAM");
		}catch(Exception w){}
		int nameIdx=rfDetailsRS.findColumn("NAME");
		int descIdx=rfDetailsRS.findColumn("DESC");
		int llabelIdx=rfDetailsRS.findColumn("LONG_LABEL_TXT");
		int dtIdx=rfDetailsRS.findColumn("DATATYPE_ENUM");
		int kindIdx=rfDetailsRS.findColumn("KIND_ENUM");
		int groupIdx=rfDetailsRS.findColumn("GROUP_NM");
		int envnameIdx=rfDetailsRS.findColumn("ENVNAME");
		int envlibIdx=rfDetailsRS.findColumn("ENVLIB");
		int inheritIdx=rfDetailsRS.findColumn("INHERIT");

		while(rfDetailsRS.next())
		{
			String name = rfDetailsRS.getString(nameIdx);
			String desc = rfDetailsRS.getString(descIdx);
			String longlabel = rfDetailsRS.getString(llabelIdx);
			int datatypeCd = rfDetailsRS.getInt(dtIdx);
			int kindCd = rfDetailsRS.getInt(kindIdx);
			String rfgroupName = rfDetailsRS.getString(groupIdx);
			String envname = rfDetailsRS.getString(envnameIdx);
			String envlib = rfDetailsRS.getString(envlibIdx);
			int inheritCd = rfDetailsRS.getInt(inheritIdx);
			String fullEnvName=envlib.trim()+"."+envname;
			InheritanceType it=InheritanceType.lookup(inheritCd);
			String inherit=it.getName().toUpperCase();
			VariableDataType dataTypeEnum=VariableDataType.lookup(datatypeCd);
			String dataType=getVariableDataTypeTag(dataTypeEnum);
			// The type string comes from the kind and data type codes together.
			String type=VarObjectType.getType(kindCd, datatypeCd).getStrID();
			Map<String,Object> vmap=new HashMap<String,Object>();
			RiskObjectMapUtil.toMapCommon(vmap, name, desc, longlabel, inherit, null, fullEnvName, false);
			vmap.put("type", type);
			vmap.put("group", rfgroupName);
			vmap.put("dataType", dataType);
			if(asCurveElements && curveNmIdx!=-1)
			{
				String curveNm=rfDetailsRS.getString(curveNmIdx);
				// Rows with no curve name, or naming a curve not loaded in the first pass, are
				// dropped.
				if(StringUtility.isNullOrEmpty(curveNm)) continue;
				Map<String,Object> curve=varMaps.get(curveNm);
				if(curve==null) continue;
				List<String> elementNames=(List<String>)curve.get(RF_CURVE_ELEMENTS_NAMES_KEY);
				List<Map<String, Object>> elements=(List<Map<String, Object>>)curve.get(RF_CURVE_ELEMENTS_KEY);
				if(elementNames==null) 
				{
					elementNames=new ArrayList<String>();
					curve.put(RF_CURVE_ELEMENTS_NAMES_KEY, elementNames);
				}
				if(elements==null)
				{
					elements=new ArrayList<Map<String,Object>>();
					curve.put(RF_CURVE_ELEMENTS_KEY, elements);
				}
				elementNames.add(name);
				elements.add(vmap);
				// The element is removed from the top level so it shows only inside its curve.
				// Example: curve C with elements A and B ends as C with componentsNames [A,B] and
				// no top-level A or B.
				varMaps.remove(name);
				continue;
			}
			varMaps.put(name, vmap);
		}
	}

	

	/**
	 * Queries the variable index table for the requested risk factors, and when
	 * includeNestedElements is set also, through a union, every variable whose NAMEUP appears in
	 * tmpTable. Each row's map goes into allVars under its upper-cased name, and into varsInGroup
	 * too when its group equals groupName. SQL failures are logged and rethrown; the result set
	 * and statement are closed in every case.
	 */
	protected void loadRFsAndElements(Session riskSession, String groupName, String tmpTable, Map<String, Map<String, Object>> varsInGroup,Map<String, Map<String, Object>> allVars, boolean curves, boolean noncurves, boolean includeNestedElements) throws SQLException
	{
		Connection jdbc=riskSession.getJDBCConnection();
		Statement rfDetailsStmt=null;
		ResultSet rfDetailsRS=null;
		
		String varIndexTable="_RSKJTMP."+ObjectType.OBJ_VARIABLE.getIndexTableShortName();
		try {
			String prefix="\nselect NAME, DESC, LONG_LABEL_TXT, DATATYPE_ENUM, KIND_ENUM, GROUP_NM,ENVNAME, ENVLIB, INHERIT from "+
						 varIndexTable +" ";
			
			// These positions follow the column order of the select list in prefix.
			int nameIdx=1,descIdx=2,llabelIdx=3,dtIdx=4,kindIdx=5,groupIdx=6,
			envnameIdx=7, envlibIdx=8, inheritIdx=9;
			StringBuilder rfSql=new StringBuilder(500);

			if(includeNestedElements)
			{
				rfSql.append(prefix);
				rfSql.append(" where NAMEUP in (select distinct NAMEUP from ");
				rfSql.append(tmpTable);
				rfSql.append(")");
				// UNION drops rows returned by both selects, so a variable matching both parts
				// appears once.
				rfSql.append(" union ");
			}
			rfSql.append(prefix);
			if(curves && noncurves)
			{
				rfSql.append(" where kind_enum = ");
				rfSql.append(String.valueOf(VariableKind.RISK_FACTOR.getDBKeyValue()));
			}
			else if(curves )
			{
				rfSql.append(" where is_rfcurve = 1 ");
			}
			else if(noncurves)
			{
				rfSql.append(" where kind_enum = ");
				rfSql.append(String.valueOf(VariableKind.RISK_FACTOR.getDBKeyValue()));
				rfSql.append(" and is_rfcurve = 0 ");
			}
			if(groupName!=null && groupName.length()>0)
			{
				rfSql.append(" and upcase(trim(group_nm))=\"");
				// embedded double quotes are doubled so the literal cannot be closed early
				rfSql.append(groupName.trim().toUpperCase().replace("\"", "\"\""));
				rfSql.append("\" ");		
			}
			rfDetailsStmt=jdbc.createStatement();
			rfDetailsRS=TrimmedResultSetProxy.newInstance(rfDetailsStmt.executeQuery(rfSql.toString()));
			
			while(rfDetailsRS.next())
			{
				String name = rfDetailsRS.getString(nameIdx);
				String desc = rfDetailsRS.getString(descIdx);
				String longlabel = rfDetailsRS.getString(llabelIdx);
				int datatypeCd = rfDetailsRS.getInt(dtIdx);
				int kindCd = rfDetailsRS.getInt(kindIdx);
				String rfgroupName = rfDetailsRS.getString(groupIdx);
				String envname = rfDetailsRS.getString(envnameIdx);
				String envlib = rfDetailsRS.getString(envlibIdx);
				int inheritCd = rfDetailsRS.getInt(inheritIdx);
				String fullEnvName=envlib.trim()+"."+envname;
				InheritanceType it=InheritanceType.lookup(inheritCd);
				String inherit=it.getName().toUpperCase();
				VariableDataType dataTypeEnum=VariableDataType.lookup(datatypeCd);
				String dataType=getVariableDataTypeTag(dataTypeEnum);
				String type=VarObjectType.getType(kindCd, datatypeCd).getStrID();
				Map<String,Object> vmap=new HashMap<String,Object>();
				RiskObjectMapUtil.toMapCommon(vmap, name, desc, longlabel, inherit, null, fullEnvName, false);
				vmap.put("type", type);
				vmap.put("group", rfgroupName);
				vmap.put("dataType", dataType);
				// This is an exact, case-sensitive comparison, unlike the SQL group filter, which
				// trims and upper-cases.
				if(groupName!=null && groupName.equals(rfgroupName))
				{
					varsInGroup.put(name.toUpperCase(), vmap);
				}
				allVars.put(name.toUpperCase(), vmap);
			}

		}catch(SQLException se)
		{
			Logger.getLogger(this.getClass()).error("Failure retrieving the base information for  the risk factor curve elements. ", se);
			throw se;
		}finally
		{
			if(rfDetailsRS!=null) try{rfDetailsRS.close();}catch(Exception e){}
			if(rfDetailsStmt!=null) try{rfDetailsStmt.close();}catch(Exception e){}
		}
	}
	
	

	/**
	 * Reads (element, curve) rows ordered by curve and appends each element's name and map from
	 * allVars to that curve's lists in varsInGroup, creating the lists on first use. Rows where
	 * element and curve are equal are skipped, and an element already listed for the curve is not
	 * added again. Every curve named must be a key of varsInGroup and every element a key of
	 * allVars.
	 */
	protected void loadRiskFactorCurveElements(Session riskSession, String elementXrefTable, Map<String, Map<String, Object>> varsInGroup, Map<String, Map<String, Object>> allVars) throws SQLException
	{
		Connection jdbc=riskSession.getJDBCConnection();
		Statement xrefStmt=null;
		ResultSet xrefResultSet=null;
		try{
			String query="select NAMEUP, CURVE_NM from "+elementXrefTable+" order by CURVE_NM ";
			int nameIdx=1, curveIdx=2;
			xrefStmt=jdbc.createStatement();
			xrefResultSet=TrimmedResultSetProxy.newInstance(xrefStmt.executeQuery(query));
			String currentCurve="";
			Map<String, Object> currentCurveMap=null;
			List<String> currentCurveRFNames=null;
			List<Map<String, Object>> currentCurveRFs=null;
			String RF_CURVE_ELEMENTS_KEY="components";
			String RF_CURVE_ELEMENTS_NAMES_KEY="componentsNames";
			while(xrefResultSet.next())
			{
				String elementName=xrefResultSet.getString(nameIdx).toUpperCase();
				String curve=xrefResultSet.getString(curveIdx).toUpperCase();
				if(elementName.equals(curve)) continue;
				// Rows arrive sorted by curve, so the curve's map and lists are fetched again only
				// when the curve name changes.
				if(!currentCurve.equals(curve))
				{
					currentCurve=curve;
					currentCurveMap=varsInGroup.get(curve);
					currentCurveRFNames=(List<String>)currentCurveMap.get(RF_CURVE_ELEMENTS_NAMES_KEY);
					if(currentCurveRFNames==null) 
					{
						currentCurveRFNames=new ArrayList<String>();
						currentCurveMap.put(RF_CURVE_ELEMENTS_NAMES_KEY, currentCurveRFNames);
					}
					currentCurveRFs=(List<Map<String, Object>>)currentCurveMap.get(RF_CURVE_ELEMENTS_KEY);
					if(currentCurveRFs==null) 
					{
						currentCurveRFs=new ArrayList<Map<String,Object>>();
						currentCurveMap.put(RF_CURVE_ELEMENTS_KEY, currentCurveRFs);
					}
				}
				// The name list doubles as the duplicate check, so the maps list gets each element
				// at most once per curve.
				if(!currentCurveRFNames.contains(elementName))
				{
					currentCurveRFNames.add(elementName);
					Map<String,Object> elementMap=allVars.get(elementName);
					if("RFCURVE_VAR".equals(elementMap.get("type")))
					{
						Map<String,Object> newMap=new HashMap<String,Object>();
						newMap.putAll(elementMap);
						newMap.remove(RF_CURVE_ELEMENTS_NAMES_KEY);
						newMap.remove(RF_CURVE_ELEMENTS_KEY);
					}
					currentCurveRFs.add(elementMap);
				}
			}
		}catch(SQLException se)
		{
			Logger.getLogger(this.getClass()).error("Failure retrieving the cross reference of risk factor curves  to risk factor  elements. ", se);
			throw se;
		}finally{
			if(xrefResultSet!=null) try{xrefResultSet.close();}catch(Exception e){}
			if(xrefStmt!=null) try{xrefStmt.close();}catch(Exception e){}
		}
	}

	
	/**
	 * Shared by every instance and raised once per nested-element load, so temporary arrays table
	 * names differ across calls.
	 */
	protected static int _tmpTableCnt=0;
}
