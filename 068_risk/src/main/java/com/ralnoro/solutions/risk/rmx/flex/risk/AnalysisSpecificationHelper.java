/*
 * Converts analysis specifications of a risk environment into string-keyed property maps and back,
 * so they can be listed, read, filtered, created or updated, and deleted. Reads go Environment →
 * Analysis → getAnalysisMap/getObjectProperties, which wrap one analysis's properties in a map
 * keyed by ANALYSIS_CODE. Risk-factor analyses get their factors resolved separately through the
 * environment's variables, which are cached by upper-case name. Writes go the other way through
 * setAnalysisInfo, which saves the object and re-reads it. Paired to/from methods translate enum
 * values into stable string IDs and back.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.common.RiskException;
import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.risk.common.util.StringExclusionListFilter;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Analysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.AnalysisType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.CashFlowAnalysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.PerturbationType;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RFVector;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorAnalysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskFactorCurve;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.ScenarioAnalysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.ScenarioVector;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variable;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.models.SubmitHelper;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.flex.RmxEnvironmentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AnalysisSpecificationHelper extends DataSourceHelper
{

	/**
	 * Returns true for exactly seven types, SCENARIO included, and false for null or any other
	 * type. getCashFlowAnalyses uses it to decide which referenced analyses satisfy a "SIMULATION"
	 * filter.
	 */
	public static boolean isSimulation(AnalysisType at)
 {
  if (at == null) {
   return false;
  }
  else if (AnalysisType.HISTORICALSIM.equals(at)
   || AnalysisType.MIXED.equals(at)
   || AnalysisType.MONTECARLOSIM.equals(at)
   || AnalysisType.COVARIANCESIM.equals(at)
   || AnalysisType.POTEXPOSURE.equals(at)
   || AnalysisType.SCENARIOSIM.equals(at)
   || AnalysisType.SCENARIO.equals(at))
  {
   return true;
  }
  else {
   return false;
  }
 }
	
	/**
	 * Always returns a one-entry map keyed by ANALYSIS_CODE whose inner map has "type" and
	 * "typeID", even for a null analysis. Callers can therefore call .get(ANALYSIS_CODE) on the
	 * result without a null check.
	 */
	public Map<String,Map<String,Object>> getAnalysisMap(Analysis analysis) throws Exception
	{
		Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
		Map<String,Object> analysisInfo = new HashMap<String,Object>();
		analysisInfo.put("type",AnalysisInputType.ANALYSIS.getTypeStr());
    analysisInfo.put("typeID",ANALYSIS_CODE);
		if(analysis != null) {
			getObjectProperties(analysisInfo,analysis);
		}
		map.put(ANALYSIS_CODE,analysisInfo);
		return map;
	}
	
	
	/**
	 * Returns an empty map, with no ANALYSIS_CODE entry, when the name is blank or unknown.
	 * Otherwise it snapshots the analysis's properties and project list before deleting, because
	 * the object cannot be read once it is gone. It then either reports the definition that still
	 * resolves under the name or unlinks the name from each project.
	 */
	public Map<String,Map<String,Object>> deleteAnalysisInfo(Environment environment, String name) throws Exception
	{
		Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
		if(StringUtility.isNullOrEmpty(name) ||
			 environment.doesRiskObjectExist(name,RiskDimObjectType.RISKD_ANALYSIS) == false) {
			Logger.getLogger(getClass()).debug("The analysis specification requested for delete does not exist in  the environment. No action will be taken. Name=>"+name+"<");
		    return new HashMap<String,Map<String,Object>>();	  
		}
		
		
		Analysis analysis = environment.getAnalysis(name);
		Map<String,Object> analysisInfo = getAnalysisMap(analysis).get(ANALYSIS_CODE);
		// Filled by the inherited property reader under RD_PROJECTS_CODE; it may be null, and in
		// that case the project cleanup below is skipped.
		List<String> projectNames = (List<String>)analysisInfo.get(RD_PROJECTS_CODE);
		deleteRiskObject(analysis);

		Boolean isInherited = Boolean.FALSE;
		// If the name still resolves after deletion, another definition is visible under it. The
		// result then describes that one, and projects keep referencing the name.
		if(environment.doesRiskObjectExist(name,RiskDimObjectType.RISKD_ANALYSIS)) {
			isInherited = Boolean.TRUE;
		}

		if(isInherited) {
			analysisInfo =getAnalysisMap(environment.getAnalysis(name)).get(ANALYSIS_CODE);
		}
		else if(projectNames != null){
			int passedSaves = 0;
			Logger log = Logger.getLogger(getClass());
			
			// Each project is handled independently, so one failing project does not stop the
			// others.
			for(int i=0;i<projectNames.size();i++) {
				String projname = projectNames.get(i);
				Project rdproject = null;
				boolean nameRemoved = false;				
				try {
					rdproject = environment.getProject(projname);
					rdproject.removeAnalysisName(name);
					nameRemoved = true;
					saveProject(environment,rdproject);
					passedSaves++;
				}
				catch(Exception e) {
					// The name is put back into the in-memory project only when removal succeeded
					// but the save threw. If getProject itself threw, there is nothing to undo.
					if(nameRemoved) {
						rdproject.addAnalysisName(name);
					}
					log.error("Failed to remove the analysis specification "+name
							+" from the "
							+"project "+projname
							+" when spec was deleted. ",e);
				}
			}

			// The environment is saved once, and only if at least one project save succeeded. For
			// example, with three projects of which one fails, passedSaves is 2 and the
			// environment is saved.
			if(passedSaves > 0) {
				saveEnvironment(environment);
			}
		}		

		// Added to whichever map is returned, so the caller can tell a true delete from a case
		// where another definition still resolves.
		analysisInfo.put("isInherited",isInherited);


		map.put(ANALYSIS_CODE,analysisInfo);
		return map;
	}

	/**
	 * Builds and submits a PROC RISK program. For an environment "LIB.ENV" the text starts "proc
	 * risk; env open=LIB.ENV;", followed by the project's own save code and "env save;" when
	 * auto-save is enabled.
	 */
	protected void saveProject(Environment env, Project project) throws Exception
	{
		String envName = env.getNameWithLibRef();
		Session session = env.getSession();
		String code = project.getSaveSASCode();
		StringBuilder sb = new StringBuilder();
		sb.append("proc risk; env open=");
		sb.append(envName);
		sb.append(";\n");
		sb.append(code);
		
		if( env.isAutoSaveEnabled()) {		
			sb.append("env save;");
		}
		
		SubmitHelper sh = session.createSubmitHelper(sb.toString());
		// Index writing is turned off; the other two settings bind the submission to this
		// environment.
		sh.setWrapInProcRisk(true); sh.setEnvironment(env); sh.setWriteIndicies(false);
		sh.submit();
	}

	/**
	 * Leaves the map untouched for a blank name. Otherwise it records the name and a type ID,
	 * using "" when the name is an analysis group or cannot be loaded as an analysis.
	 */
	protected void fillExistingAnalysisData(Map<String,Object> analysisInfo,String existingAnalysisName,Environment env) throws RiskException
	{
		
 
		if(StringUtility.isNullOrEmpty(existingAnalysisName)) {
			return;
		}

		analysisInfo.put("existingAnalysisName",existingAnalysisName);
		String convertedAnalysisType = "";

		if(env.doesRiskObjectExist(existingAnalysisName,RiskDimObjectType.RISKD_ANALYSIS_GROUP)) {
			// analysis groups are left without a type
		}
		else {
			Analysis existing = env.getAnalysis(existingAnalysisName);
			if(existing != null) {
				AnalysisType existingAnalysisType = existing.getType();
				convertedAnalysisType = toAnalysisTypeID(existingAnalysisType);
			}
		}
		// these are converted to typeIDs.
		analysisInfo.put("existingAnalysisType",convertedAnalysisType);

	}
	
	/**
	 * A no-op when either argument is null. Only the long label is normalised from null to ""; the
	 * other values are stored as returned, nulls included.
	 */
	protected void fillSimpleVarAttributes(Map<String,Object> attr, Variable v)
	{
    if(v == null) return;
    if(attr == null) return;
    attr.put("name",v.getName());
    attr.put("type",v.getVariableObjectType());
    attr.put("group",v.getGroup());
    attr.put("description",v.getDescription());
    String longLabel = v.getLongDescription();
    longLabel = longLabel == null ? "" : longLabel;
    attr.put("longLabel",longLabel);
  }
  	
  
	/**
	 * Tops up a caller-owned cache keyed by upper-case variable name. Only names not yet cached
	 * are fetched, in a single getVariables call. For example, with names [a, B] and "A" already
	 * cached, only B is requested. Each name must be non-null because it is upper-cased.
	 */
	protected void fillVarMap(Environment env, Map<String,Variable> vm, List<String> names)
                              throws RiskException
    {
    if(vm == null) return;
    if(names == null) return;
    if(names.size() == 0) return;
    
    List<String> needNames = new ArrayList<String>();
    
    for(int idx = 0; idx < names.size(); ++idx) {
      String vname = names.get(idx);
      if (vm.get(vname.toUpperCase()) == null) {
        needNames.add(vname);
        }
      }

    if(needNames.size() == 0) return;

    List<Variable> vlist = env.getVariables().getVariables(needNames);
    
    if(vlist == null) return;
    
    for(int i=0; i<vlist.size(); ++i) {
      Variable variable = vlist.get(i);
      // Stored under the upper case of the returned variable's own name, which is the key later
      // lookups use.
      vm.put(variable.getName().toUpperCase(),variable);
    }

    
  }
  	
	/**
	 * Case-insensitive inverse of toAnalysisTypeID over the same fourteen types. Null or an
	 * unrecognised ID yields null, which setAnalysisInfo later compares against the stored type.
	 */
	protected AnalysisType fromAnalysisTypeID(String typeID)
	{
		typeID = typeID == null ? "" : typeID.toUpperCase();
		if("SENSITIVITY".equals(typeID)) {
			return AnalysisType.SENSITIVITY;
		}
		if("SCENARIO".equals(typeID)) {
			return AnalysisType.SCENARIO;
		}
		if("PLCURVE".equals(typeID)) {
			return AnalysisType.PLCURVE;
		}
		if("PLSURFACE".equals(typeID)) {
			return AnalysisType.PLSURFACE;
		}
		if("CUREXPOSURE".equals(typeID)) {
			return AnalysisType.CUREXPOSURE;
		}
		if("HISTORICALSIM".equals(typeID)) {
			return AnalysisType.HISTORICALSIM;
		}
		if("MONTECARLOSIM".equals(typeID)) {
			return AnalysisType.MONTECARLOSIM;
		}
		if("COVARIANCESIM".equals(typeID)) {
			return AnalysisType.COVARIANCESIM;
		}
		if("POTEXPOSURE".equals(typeID)) {
			return AnalysisType.POTEXPOSURE;
		}
		if("SCENARIOSIM".equals(typeID)) {
			return AnalysisType.SCENARIOSIM;
		}
    if ("DELTANORMAL".equals(typeID)) {
      return AnalysisType.DELTANORMAL;
    }
  if ("CASHFLOW".equals(typeID)) {
   return AnalysisType.CASHFLOW;
  }
    if ("PORTOPT".equals(typeID)) {
     return AnalysisType.PORTOPT;
    }

		if("MIXED".equals(typeID)) {
			return AnalysisType.MIXED;
		}
		return null;
	}

	/**
	 * Case-sensitive inverse of toCashFlowAnalysisTypeID; any other input, null included, gives
	 * "".
	 */
	protected String fromCashFlowAnalysisTypeID(String cashFlowAnalysisTypeID)
	{
		if("EXISTING_ANALYSIS".equals(cashFlowAnalysisTypeID)) {
			return "existingAnalysis";
		}
		else if("TRADITIONAL".equals(cashFlowAnalysisTypeID)) {
			return "traditional";
		}
		else if("PARTIAL_DURATION".equals(cashFlowAnalysisTypeID)) {
			return "partialdur";
		}
		else {
			return "";
		}
	}

	/**
	 * Case-insensitive. Null or an unrecognised ID falls back to PerturbationType.getDefault(),
	 * whereas getRiskFactors defaults a missing perturbation to ABSOLUTECHANGE.
	 */
	protected PerturbationType fromPerturbationID(String typeID)
	{
		typeID = typeID == null ? "" : typeID.toUpperCase();
		if("SETTOVALUE".equals(typeID)) {
			return PerturbationType.SETTOVALUE ;
		}
		if("ABSOLUTECHANGE".equals(typeID)) {
			return PerturbationType.ABSOLUTECHANGE;
		}
		if("RELATIVECHANGE".equals(typeID)) {
			return PerturbationType.RELATIVECHANGE;
		}
		if("STDDEVUNITSCHANGE".equals(typeID)) {
			return PerturbationType.STDDEVUNITSCHANGE;
		}
		return PerturbationType.getDefault();
	}
	
	public Map<String,Map<String,Object>> getAnalysisInfo(Environment environment,String name) throws Exception
	{
		return getAnalysisInfo(environment,name,false);
	}
	
	/**
	 * When inherited is true, the two-argument getAnalysis overload is used. A missing analysis
	 * gives an empty map. For risk-factor types, the empty placeholder list that
	 * getObjectProperties put under "riskFactors" is replaced with fully resolved factors.
	 */
	public Map<String,Map<String,Object>> getAnalysisInfo(Environment environment,String name,boolean inherited) throws Exception
	{
		Analysis analysis = null;
		if(inherited) {
			analysis = environment.getAnalysis(name,inherited);
		}
		else {
			analysis = environment.getAnalysis(name);
		}
		if(analysis == null) {
			return new HashMap<String,Map<String,Object>>();
		}

		Map<String,Map<String,Object>> amap = getAnalysisMap(analysis);
		if(amap != null && AnalysisType.isRiskFactorAnalysis(analysis.getType())) {
			Map<String,Object> analysisInfo = amap.get(ANALYSIS_CODE);
			List<Map<String,Object>> riskFactors = getRiskFactors(environment,analysis);
			analysisInfo.put("riskFactors",riskFactors);
		}
		
		return amap;
	}
	

	/**
	 * Builds the listing from the environment's basics map instead of loading every analysis. It
	 * fetches project membership in one batch call and loads cash-flow analyses only in a second
	 * pass. Risk-factor analyses get an empty "riskFactors" list here and are not resolved.
	 */
	public Map<String,List<Map<String,Object>>> getAnalysisInfos(Environment environment) throws Exception
	{
		
		Map<String,List<Map<String,Object>>> map = new HashMap<String,List<Map<String,Object>>>();
		List<Map<String,Object>> analysisInfos = new ArrayList<Map<String,Object>>();
		Map<String,Map<String,Object>> infoCache = new HashMap<String,Map<String,Object>>();
		try
		{
			Map<String,Map<String,Object>> analysisBasics = environment.getAnalysisBasicsMap();
			// The key set is copied into an array because the batch project lookup and the loop
			// below both take an array.
			List<String> names = new CaseInsensitiveList(analysisBasics.keySet());
			String[] namesA = new String[names.size()];
			namesA = names.toArray(namesA);
			Map<String,List<String>> objInPrjList = new HashMap<String,List<String>>();
			// With no analyses, the batch call is skipped and the empty map makes every project
			// lookup below return null.
			if(names != null && names.size() > 0) {
				objInPrjList = getProjectNamesForRiskObject(environment,namesA,RiskDimObjectType.RISKD_ANALYSIS);
			}
			List<String> cashflowNames = new ArrayList<String>();
			String envname = environment.getNameWithLibRef();
			for(int i=0;i<namesA.length;i++) {
				String name = namesA[i];
				Map<String,Object> basics = analysisBasics.get(name);
				// These location keys are dropped, and "environmentName" is replaced with the name
				// including its library reference.
				basics.remove("environmentLibName");
				basics.remove("environmentName");
				basics.remove("environmentShortName");
				basics.remove("environmentPath");
				basics.remove("DBLOC");
				basics.put("environmentName",envname);

				basics.put("type",AnalysisInputType.ANALYSIS.getTypeStr());

        basics.put("typeID",ANALYSIS_CODE);

				// Looked up by upper-case name; an analysis in no project gets a null list.
				List<String> projectList = objInPrjList.get(name.toUpperCase());
				
				
				basics.put(RD_PROJECTS_CODE,projectList);

				// The enum is removed so only its string form and type ID remain in the returned
				// map.
				AnalysisType type = (AnalysisType)basics.remove("analysisTypeEnum");
				String analysisType = type.toString();
				basics.put("analysisType",analysisType);
				basics.put("analysisTypeID",toAnalysisTypeID(type));
				if(AnalysisType.isRiskFactorAnalysis(type)) {
					List<Map<String,Object>> riskFactors = new ArrayList<Map<String,Object>>();
					basics.put("riskFactors",riskFactors);
				}
				else if(AnalysisType.CASHFLOW.equals(type)){
					cashflowNames.add(name);
				}

				analysisInfos.add(basics);
				// Cached by upper-case name so the cash-flow pass can read a referenced analysis's
				// type without loading it again.
				infoCache.put(name.toUpperCase(),basics);
			}

			// Runs after every basics map is built, because a cash flow may reference an analysis
			// that appears later in the list.
			if(cashflowNames != null && cashflowNames.size() > 0) {
				// Loads all cash-flow analyses in one call and indexes them by upper-case name. A
				// per-name getAnalysis is used only when an entry is not found there.
				Analysis[] cashflows = environment.getAnalysises(AnalysisType.CASHFLOW);
				Map<String,Analysis> cashflowMap = new HashMap<String,Analysis>();
				if(cashflows != null) {
					for(int i=0;i<cashflows.length;i++) {
						cashflowMap.put(cashflows[i].getName().toUpperCase(),cashflows[i]);
					}
				}

				for(int i=0;i<cashflowNames.size();i++) {
					String cfname = cashflowNames.get(i);
					// This is the same map object already added to analysisInfos, so the puts
					// below update the listed entry in place.
					Map<String,Object> cfmap = analysisBasics.get(cfname);
					CashFlowAnalysis ca = null;
					Analysis cashflowAnalysis = cashflowMap.get(cfname.toUpperCase());
					if(cashflowAnalysis != null && cashflowAnalysis instanceof CashFlowAnalysis) {
						ca = (CashFlowAnalysis)cashflowAnalysis;
					}
					if(ca == null) {
						ca = (CashFlowAnalysis)(environment.getAnalysis(cfname));
					}
					String cashFlowAnalysisType = ca.getCFAnalysisType();
					cfmap.put("cashFlowAnalysisType",toCashFlowAnalysisTypeID(cashFlowAnalysisType));
					if("existingAnalysis".equals(cashFlowAnalysisType)) {
						String existingAnalysisName = ca.getAnalysisName();
						if(!StringUtility.isNullOrEmpty(existingAnalysisName)) {
							cfmap.put("existingAnalysisName",existingAnalysisName);
							// A referenced analysis outside this environment's listing is not in
							// the cache and gets the type "". Otherwise its display string is
							// mapped back to the enum and then to a type ID.
							Map<String,Object> eanmap = infoCache.get(existingAnalysisName.toUpperCase());
							String convertedAnalysisType = "";
							if(eanmap != null) {
								String typekey = (String)eanmap.get("analysisType");
								if(typekey != null) {
									AnalysisType existingAnalysisType = AnalysisType.lookup(typekey);
								  convertedAnalysisType = toAnalysisTypeID(existingAnalysisType);
								}
							}

							cfmap.put("existingAnalysisType",convertedAnalysisType);
						}
					}
				}
			}
			
		}
		catch(Throwable e)
		{
			Logger.getLogger(getClass()).error("Failed getAnalysisInfos",e);
			Exception ex =	e instanceof Exception ? (Exception) e : new Exception(e);
			throw ex;
		}
		map.put(ANALYSIS_INFOS_CODE,analysisInfos);
		return map;
	}
	
	
	
	/**
	 * One entry per AnalysisType value. "type" holds the numeric ID as a string rather than the
	 * text ID produced by toAnalysisTypeID, and "display" holds toString().
	 */
	public Map<String,Object> getAnalysisInfoTypes()
			throws Exception
	{
		Map<String,Object> map = new HashMap<String,Object>();
		
		AnalysisType[] types = AnalysisType.getValues();
		List<Map<String,String>> list = new ArrayList<Map<String,String>>();
		for(int i=0; i<types.length; ++i) {
			Map<String,String> info = new HashMap<String,String>();
			info.put("type",String.valueOf(types[i].getID()));
			info.put("display",types[i].toString());
			list.add(info);
		}
				
		map.put("analysisInfoTypes",list);
		
		return map;
	}

	/**
	 * Narrows the listing to CASHFLOW entries; the result always contains ANALYSIS_INFOS_CODE,
	 * even when empty. For example, with filters "BOTH" and "SIMULATION", a cash flow of type
	 * EXISTING_ANALYSIS that references a HISTORICALSIM analysis is kept, while a PARTIAL_DURATION
	 * one is dropped.
	 */
	public Map<String,List<Map<String,Object>>> getCashFlowAnalyses(Environment environment,
									String filterOnCashFlowType,
									String filterOnExistingAnalysisType)
			throws Exception
	{
		
		Map<String,List<Map<String,Object>>> map = new HashMap<String,List<Map<String,Object>>>();
		List<Map<String,Object>> analysisInfos = new ArrayList<Map<String,Object>>();
		map.put(ANALYSIS_INFOS_CODE,analysisInfos);

		AnalysisType filterOnEAType = null;
		if(!StringUtility.isNullOrEmpty(filterOnExistingAnalysisType)) {
			// filterOnEAType stays null when the filter is blank or does not look up to a type. In
			// that case only the "SIMULATION" path can match.
			filterOnEAType = AnalysisType.lookup(filterOnExistingAnalysisType);
		}
		
		// A null, blank or "ALL" cash-flow filter accepts every cash-flow type.
		boolean autoCFMatch = false;
		if(filterOnCashFlowType == null) {
			autoCFMatch = true;
		}
		else if(filterOnCashFlowType.trim().length()==0) {
			autoCFMatch = true;
		}
		else if("ALL".equalsIgnoreCase(filterOnCashFlowType)) {
			autoCFMatch = true;
		}

		Map<String,List<Map<String,Object>>>  ais = getAnalysisInfos(environment);
		if(ais == null) {
			return map;
		}

		// Read under the literal key "analysisInfos"; if that yields null, the map with its empty
		// list is returned.
		List<Map<String,Object>> listOfA = ais.get("analysisInfos");
		if(listOfA == null) {
			return map;
		}


		for(int i =0; i<listOfA.size(); ++i) {
			Map<String,Object> attr = listOfA.get(i);
			String analysisTypeID = (String)attr.get("analysisTypeID");

			if("CASHFLOW".equalsIgnoreCase(analysisTypeID)) {
				// With both filters blank, every cash-flow entry is kept without further checks.
				if(StringUtility.isNullOrEmpty(filterOnCashFlowType) &&
					 StringUtility.isNullOrEmpty(filterOnExistingAnalysisType) ) {
					analysisInfos.add(attr);
				}
				else{
					String cfat = (String)attr.get("cashFlowAnalysisType");
					cfat = cfat == null ? "" : cfat;
					boolean cfTypeMatches = false;
					if( autoCFMatch) {
						cfTypeMatches = true;
					}
					else if( "BOTH".equalsIgnoreCase(filterOnCashFlowType) &&
										("EXISTING_ANALYSIS".equalsIgnoreCase(cfat) ||
										 "TRADITIONAL".equalsIgnoreCase(cfat))){
						cfTypeMatches = true;
					}
					else if(filterOnCashFlowType.equalsIgnoreCase(cfat)) {
						cfTypeMatches = true;
					}
					
					boolean eatMatches = false;
					
					String aexist = (String)attr.get("existingAnalysisType");
					AnalysisType attrAT = AnalysisType.lookup(aexist);
					// A null attrAT makes isSimulation false, so such an entry can match only
					// through a blank existing-type filter.
					if(StringUtility.isNullOrEmpty(filterOnExistingAnalysisType)) {
						eatMatches = true;
					}
					else if(filterOnExistingAnalysisType.equals("SIMULATION")
							 ||AnalysisType.SCENARIO.equals(filterOnEAType)
					) {
						if(isSimulation(attrAT)
							 ) {
							eatMatches = true;
						}
						else if( filterOnEAType != null && filterOnEAType.equals(attrAT)) {
							eatMatches = true;
						}
					}
					else {
						if( filterOnEAType != null && filterOnEAType.equals(attrAT)) {
							eatMatches = true;
						}
					}

					if(cfTypeMatches && eatMatches) {
						analysisInfos.add(attr);
					}
				}
			}
		}

		return map;
	}

	/**
	 * Writes the same keys as the cash-flow pass in getAnalysisInfos. Here the referenced analysis
	 * is loaded from the environment, so a referenced group gets the type "".
	 */
	protected void getCashFlowAnalysisObjectProperties(Map<String,Object> analysisInfo, CashFlowAnalysis analysis) throws Exception
	{
		if(analysis == null) {
			return;
		}
		String cashFlowAnalysisType = analysis.getCFAnalysisType();
		analysisInfo.put("cashFlowAnalysisType",toCashFlowAnalysisTypeID(cashFlowAnalysisType));

		if("existingAnalysis".equals(cashFlowAnalysisType)) {
			String existingAnalysisName = analysis.getAnalysisName();
			fillExistingAnalysisData(analysisInfo, existingAnalysisName, analysis.getEnvironment());
		}
	}
	
	/**
	 * Fills the base properties through the inherited three-argument overload, then adds
	 * "analysisType" and "analysisTypeID". Subtype details come last, and the cash-flow branch is
	 * reached only for non-risk-factor analyses.
	 */
	protected void getObjectProperties(Map<String,Object> analysisInfo, Analysis analysis) throws Exception
	{
		if(analysis != null) {
			getObjectProperties(analysisInfo,analysis.getEnvironment(),analysis);
			AnalysisType type = analysis.getType();
			String analysisType = type.toString();
			analysisInfo.put("analysisType",analysisType);
			analysisInfo.put("analysisTypeID",toAnalysisTypeID(type));
			if(analysis instanceof RiskFactorAnalysis) {
				getObjectProperties(analysisInfo,(RiskFactorAnalysis)analysis);
			}
      else if(analysis  instanceof CashFlowAnalysis) {
        CashFlowAnalysis ca = (CashFlowAnalysis)analysis;

        getCashFlowAnalysisObjectProperties(analysisInfo, ca);
      }
			
		}
	}
	
	/**
	 * Only installs an empty "riskFactors" list. getAnalysisInfo always replaces it, and
	 * setAnalysisInfo replaces it when it is empty.
	 */
	protected void getObjectProperties(Map<String,Object> analysisInfo, RiskFactorAnalysis analysis) throws Exception
	{
		List<Map<String,Object>> riskFactors = new ArrayList<Map<String,Object>>();
		analysisInfo.put("riskFactors",riskFactors);
	}

	/**
	 * Blank names and analyses absent from the environment give Collections.EMPTY_LIST, which is
	 * immutable, so callers must not add to it.
	 */
	public List<Map<String,Object>> getRiskFactors(Environment environment, Map<String,Object> analysisInfo) throws Exception
	{
		String analysisName = (String)analysisInfo.get("name");
		if(StringUtility.isNullOrEmpty(analysisName)) {
			return Collections.EMPTY_LIST;
		}
		if(	environment == null){
			System.err.println(" environment is null. ");
		}
		if( 	environment.doesRiskObjectExist(analysisName, RiskDimObjectType.RISKD_ANALYSIS) == false) {
			return Collections.EMPTY_LIST;
		}

		Analysis analysis = environment.getAnalysis(analysisName);

		return getRiskFactors(environment,analysis);
	}
	
	/**
	 * Returns one map per RFVector, in the analysis's order; non-risk-factor or null analyses give
	 * an empty mutable list. Variable attributes are fetched in one batch, and the shift and
	 * perturbation are then merged in. For example, a scenario vector "IR" with value 0.01 and
	 * RELATIVECHANGE gets shift 0.01 and perturbationID "RELATIVECHANGE".
	 */
	protected List<Map<String,Object>> getRiskFactors(Environment environment, Analysis analysis) throws Exception
	{
		

		List<Map<String,Object>> riskFactors = new ArrayList<Map<String,Object>>();
		if(analysis  == null) {
			return riskFactors;
		}
		
		if(AnalysisType.isRiskFactorAnalysis(analysis.getType()) == false) {
			return riskFactors;
		}

		RiskFactorAnalysis ranalysis = (RiskFactorAnalysis)analysis;
		List<RFVector> factors = ranalysis.getRiskFactors();
		List<String> factornames = new ArrayList<String>();
		for(RFVector vector:factors) {
			factornames.add(vector.getName());
		}
		Map<String,Map<String,Object>> riskfactorMaps = getRiskFactors(environment,factornames);

		for(int i=0; i<factors.size(); ++i)
		{
			RFVector factor = factors.get(i);
			// Upper-cased to match the keys produced by the batch lookup.
			String factorname = factor.getName().toUpperCase();
			Map<String,Object> varmap = riskfactorMaps.get(factorname);
			if(varmap == null) {
				varmap = new HashMap<String,Object>();
			}
			// Only reached when no map was produced for this factor; the fallback name is the
			// upper-case form.
			if(varmap.size()==0) {
				varmap.put("name",factorname);
			}
			
			double shift = 0;
			
			
			
			// Only scenario vectors carry a value; every other vector reports a shift of 0.
			if( factor instanceof ScenarioVector) {
        ScenarioVector sv = (ScenarioVector)factor;
        shift = sv.getValue();
			}
			

			PerturbationType perturbationType = factor.getPerturbationType();

			perturbationType = perturbationType != null ? perturbationType : PerturbationType.ABSOLUTECHANGE;
			String perturbation = perturbationType.toString();
			String perturbationID = toPerturbationID(perturbationType);
			Map<String,Object> perturbationValues = new HashMap<String,Object>();
			perturbationValues.put("shift",shift);
			perturbationValues.put("perturbation",perturbation);
			perturbationValues.put("perturbationID",perturbationID);
			

			// putAll overwrites any earlier shift or perturbation keys on the factor map.
			varmap.putAll(perturbationValues);
			List<Map<String,Object>> components = (List<Map<String,Object>>)varmap.get("components");
			if(components != null) {
				int numComponents = components.size();
				for(int componentIdx=0;componentIdx<numComponents;componentIdx++) {
					Map<String,Object> containedRF = components.get(componentIdx);
					if(containedRF != null) {
						// Each curve component receives the parent factor's shift and
						// perturbation.
						containedRF.putAll(perturbationValues);
					}
				}
			}
			riskFactors.add(varmap);
		}

		return riskFactors;
	}

	/**
	 * Returns one map per name, keyed by upper-case name, so names that differ only in case
	 * collapse to the last one. A name with no variable gets just {"name": name}. Curve variables
	 * also get "components", one map per component, and a component with no variable becomes an
	 * empty map.
	 */
	protected Map<String,Map<String,Object>> getRiskFactors(Environment environment, List<String> riskfactorNames)
    throws RiskException
    {
    Map<String,Map<String,Object>> riskFactors =
      new HashMap<String,Map<String,Object>>();

    Map<String,Variable> varMap = new HashMap<String,Variable>();
    fillVarMap(environment,varMap,riskfactorNames);

    
    
    int size = riskfactorNames.size();
    for(int i=0; i<size; ++i)	{
      String name = riskfactorNames.get(i);
      Map<String,Object> m = new HashMap<String,Object>();

      Variable variable = varMap.get(name.toUpperCase());

      fillSimpleVarAttributes(m,variable);

      if(m.size()==0) {
        m.put("name", name);
      }

      List<Map<String,Object>> components = null;
      try {
        if(variable instanceof RiskFactorCurve) {
          RiskFactorCurve curve = (RiskFactorCurve)variable;
          List<String> curveComponents = curve.getCurveComponents();
          // Components go into the same cache, so a component shared by several curves is fetched
          // only once.
          fillVarMap(environment, varMap, curveComponents);
          int curveComponentCount = curveComponents != null ?
          curveComponents.size() : 0;
          for(int j=0; j<curveComponentCount; ++j){
            String ccname = curveComponents.get(j);
            Variable v = varMap.get(ccname.toUpperCase());

            Map<String,Object> component = new HashMap<String,Object>();
            fillSimpleVarAttributes(component,v);
            components = components == null ?
            new ArrayList<Map<String,Object>>() : components;
            components.add(component);
            
          }
        }
      }
    	catch(RiskException e) {
      }
        
      if(components != null) {
      	m.put("components",components);
      }

      riskFactors.put(name.toUpperCase(),m);
    }

    return riskFactors;
  }

	
	/**
	 * Updates the analysis whose name matches case-insensitively, or creates one of the requested
	 * type under a newly generated name. Only SCENARIO analyses take risk factors from the input.
	 * The object is saved, then re-read so the returned map reflects what was stored, with "isNew"
	 * set to false.
	 */
	public Map<String,Map<String,Object>> setAnalysisInfo(Environment environment,Map<String,Object> analysisInfo) throws Exception
	{
		if(analysisInfo == null) {
			return new HashMap<String,Map<String,Object>>();
		}

		String name = (String)analysisInfo.get("name");

		String description = (String)analysisInfo.get("description");
		String longlabel = (String)analysisInfo.get("longLabel");

		String[] existingNamesA = environment.getAnalysisNames();
		List<String> existingNames = new CaseInsensitiveList(existingNamesA);

		Analysis rdEntity = null;
		String analysisTypeID = (String)analysisInfo.get("analysisTypeID");
		AnalysisType analysisType = fromAnalysisTypeID(analysisTypeID);
		if(StringUtility.isNullOrEmpty(name) == false && existingNames.contains(name)) {
			rdEntity = environment.getAnalysis(name);
		}
		else {
			rdEntity = environment.createAnalysis(analysisType);
			// The generated ID is based on the name, else the description, else the object's
			// default name, and is kept distinct from every existing analysis name.
			String idBaseName = StringUtility.isNullOrEmpty(name) ? description : name;
			if(StringUtility.isNullOrEmpty(idBaseName)) {
				idBaseName = rdEntity.getDefaultName();
			}
			SasIdGenerator idGenerator = new SasIdGenerator('F');
			name = idGenerator.newId(idBaseName,new StringExclusionListFilter(existingNames));
		}

		if(rdEntity == null) {
			throw new RmxEnvironmentException("rmx.not.found.cc",environment.getNameWithLibRef(),"Risk Dimensions Project",RD_PROJECT_CODE,name,description,longlabel);
		}
		else {
		  rdEntity.setName(name);
		}


		rdEntity.setDescription(description);
		// The long label is overwritten only when supplied, while the description is always set,
		// even to null.
		if(longlabel != null) {
			rdEntity.setLongDescription(longlabel);
		}
		AnalysisType type = rdEntity.getType();

		// Compared by identity. For an existing SCENARIO analysis sent with analysisTypeID
		// "SENSITIVITY", or with an unrecognised ID that maps to null, this throws before anything
		// is saved.
		if(analysisType != type) {
			throw new IllegalArgumentException(analysisType + " != " + type);
		}

		if(AnalysisType.SCENARIO == type)
		{
		    setAnalysisInfo(analysisInfo,(ScenarioAnalysis)rdEntity);
		}

		saveRiskObject(rdEntity);
		// Re-read by the possibly generated name, which is what the caller sees as the final name.
		analysisInfo = getAnalysisMap(environment.getAnalysis(name)).get(ANALYSIS_CODE);
		List<Map<String,Object>> riskFactors = (List<Map<String,Object>>)analysisInfo.get("riskFactors");

		// The placeholder list is empty for risk-factor analyses, so they are resolved here. For
		// other types this call returns an empty list.
		if(riskFactors == null || riskFactors.isEmpty()) {
			riskFactors = getRiskFactors(environment,analysisInfo);
			analysisInfo.put("riskFactors",riskFactors);
		}
		analysisInfo.put("isNew",false);
		Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
		map.put(ANALYSIS_CODE,analysisInfo);
		return map;
	}
  
  /**
   * Replaces the analysis's entire factor list with vectors built from the input entries; an
   * absent or empty "riskFactors" clears it. The returned map only wraps the input, and
   * setAnalysisInfo ignores it.
   */
  protected Map<String,Map<String,Object>> setAnalysisInfo(Map<String,Object> analysisInfo, ScenarioAnalysis analysis) throws Exception
  {
	  Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
	  map.put(ANALYSIS_CODE,analysisInfo);
	  if(analysisInfo == null || analysis == null) {
		  return map;
	  }
	  
	  List<RFVector> riskFactors = new ArrayList<RFVector>();
	  List factors = (List)analysisInfo.get("riskFactors");
	  int size = factors != null ? factors.size() : 0;
	  
	  for(int i=0; i<size; ++i)
	  {
		  Map<String,Object> m = (Map<String,Object>)factors.get(i);
		  String name = (String)m.get("name");
		  Object value = m.get("shift");
		  
		  // Any value whose String.valueOf parses as a double is accepted, such as 0.5 or "0.5". A
		  // missing shift becomes "null" and throws NumberFormatException.
		  Double shift = new Double(String.valueOf(value));
		  String perturbationID = (String)m.get("perturbationID");
		  PerturbationType perturbationType = fromPerturbationID(perturbationID);

			ScenarioVector vector = analysis.createScenarioRiskFactor(name,shift,perturbationType);
		    riskFactors.add(vector);
	  }
	  
	  analysis.setRiskFactors(riskFactors);
	  
	  return map;
	  
  }
		
	/**
	 * Unrecognised or null values map to "", which the cash-flow filter treats as matching no
	 * specific kind.
	 */
	protected String toCashFlowAnalysisTypeID(String cashFlowAnalysisType)
	{
		if("existingAnalysis".equals(cashFlowAnalysisType)) {
			return "EXISTING_ANALYSIS";
		}
		else if("traditional".equals(cashFlowAnalysisType)) {
			return "TRADITIONAL";
		}
		else if("partialdur".equals(cashFlowAnalysisType)){
			return "PARTIAL_DURATION";
		}
		else {
			return "";
		}
	}

	/**
	 * Null or any value outside the four handled types gives "".
	 */
	protected String toPerturbationID(PerturbationType type)
	{

		if(PerturbationType.SETTOVALUE.equals(type)) {
			return "SETTOVALUE";
		}
		if(PerturbationType.ABSOLUTECHANGE.equals(type)) {
			return "ABSOLUTECHANGE";
		}
		if(PerturbationType.RELATIVECHANGE.equals(type)) {
			return "RELATIVECHANGE";
		}
		if(PerturbationType.STDDEVUNITSCHANGE.equals(type)) {
			return "STDDEVUNITSCHANGE";
		}
		return "";
	}
	
	/**
	 * Null or an unhandled type gives "", which fillExistingAnalysisData and getAnalysisInfos
	 * store as the "no type" marker.
	 */
	protected String toAnalysisTypeID(AnalysisType type)
	{

		if(AnalysisType.SENSITIVITY.equals(type)) {
			return "SENSITIVITY";
		}
		if(AnalysisType.SCENARIO.equals(type)) {
			return "SCENARIO";
		}
		if(AnalysisType.PLCURVE.equals(type)) {
			return "PLCURVE";
		}
		if(AnalysisType.PLSURFACE.equals(type)) {
			return "PLSURFACE";
		}
		if(AnalysisType.CUREXPOSURE.equals(type)) {
			return "CUREXPOSURE";
		}
		if(AnalysisType.HISTORICALSIM.equals(type)) {
			return "HISTORICALSIM";
		}
		if(AnalysisType.MONTECARLOSIM.equals(type)) {
			return "MONTECARLOSIM";
		}
		if(AnalysisType.COVARIANCESIM.equals(type)) {
			return "COVARIANCESIM";
		}
		if(AnalysisType.POTEXPOSURE.equals(type)) {
			return "POTEXPOSURE";
		}
		if(AnalysisType.SCENARIOSIM.equals(type)) {
			return "SCENARIOSIM";
		}
    if (AnalysisType.DELTANORMAL.equals(type)) {
  			return "DELTANORMAL";
  		}
  if (AnalysisType.CASHFLOW.equals(type)) {
   return "CASHFLOW";
  }
    if (AnalysisType.PORTOPT.equals(type)) {
     return "PORTOPT";
    }
  
		if(AnalysisType.MIXED.equals(type)) {
			return "MIXED";
		}
		return "";
	}


}
