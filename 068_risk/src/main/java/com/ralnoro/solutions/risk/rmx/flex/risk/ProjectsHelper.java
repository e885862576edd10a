/*
 * Converts Risk Dimensions projects and their cash flow buckets to and from plain attribute maps
 * keyed by string codes. Reads funnel through getProjectMap, which builds the project's map under
 * RD_PROJECT_CODE, and most read and write methods reuse it to hand back the state as re-read from
 * the environment. Writes funnel through setProjectData, which copies description, cross
 * classification, buckets, portfolio files and filters and the asset-liability flag from a map
 * onto a Project before saveRiskObject is called. createProject, updateProject and setProject
 * differ in how they treat an existing name and the project's analysis associations.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.objs.RiskObjectData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Analysis;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.CashFlowBucket;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.AnalysisInputTypeTags;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.flex.RmxEnvironmentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Helper class used for reading and writing Risk Dimensions projects and
 * their Cash Flow Buckets.
 * @see com.ralnoro.solutions.risk.rmx.flex.risk.AnalysisSpecificationHelper
 * @see com.ralnoro.risk.dim.api.ifs.old.objs.models.Project
 * @see com.ralnoro.risk.dim.api.ifs.old.objs.models.CashFlowBucket
 */
public class ProjectsHelper extends AnalysisSpecificationHelper implements
		AnalysisInputTypeTags {

	/**
	 * Builds one bucket map with the keys that toCashFlowBuckets reads and
	 * getCashFlowBucketsNoCFCheck writes, without the per-bucket "cashFlowTypes" list. A null cash
	 * flow type is stored as an empty string, and any other value is upper-cased, so "repricing"
	 * becomes "REPRICING".
	 */
	public Map<String, Object> createCashFlowBucketMap(String timeGridName, int startType, Object startDate, String cashFlowType) {
		
	    Map<String, Object> m = new HashMap<>();
	    
	    m.put("name", timeGridName);
	    m.put("startType", startType);
	    m.put("startDate", startDate);
	    m.put("cashFlowType", (cashFlowType == null ? "" : cashFlowType.toUpperCase()));
	    
        return m;
	}
	

	/**
	 * Create a new project and associate it to an analysis
	 * @param environment
	 * @param project
	 * @return map containing the created project's attributes
	 * @throws Exception 
	 */
	public Map<String, Object> createProject(Environment environment,
			Map<String, Object> project) throws Exception {

		// An empty or missing name returns an empty map and leaves the environment untouched.
		String name = (String) project.get("name");
		
		if (StringUtility.isNullOrEmpty(name)) {
		    // nothing to do here
		    return new HashMap<>();
		}

		// get the project and check if it exists
		
		// compare project names case-insensitively
		String[] projectsName = environment.getProjectNames();
		// Stays as the shared immutable empty list when the environment reports no names; it is
		// only read below.
		List projectNamesList = Collections.EMPTY_LIST;
		if (projectsName != null) {
		    projectNamesList = new CaseInsensitiveList(projectsName);
		}

		// Because the list ignores case, an existing "Prj1" also blocks "PRJ1", and that request
		// falls through to the RmxException. updateProject and setProject compare names with case.
		if (!projectNamesList.contains(name)) {
			com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdProject = environment
					.createProject();
			rdProject.setName(name);
			// drop any analyses the new project starts with
			String[] analysisName = rdProject.getAnalysisNames();
			// A null array is treated as zero analyses, so the loop is skipped.
			int size = analysisName != null ? analysisName.length : 0;
			for (int i = 0; i < size; i++) {
				rdProject.removeAnalysisName(analysisName[i]);
			}

			// The names to associate come from the request map; a missing key gives a project with
			// no analyses.
			List<String> analysisInfos = (List<String>) project
					.get(ANALYSIS_INFOS_CODE);

			size = analysisInfos != null ? analysisInfos.size() : 0;
			for (int i = 0; i < size; i++) {
				rdProject.addAnalysisName(analysisInfos.get(i));
			}

			// This may throw RmxEnvironmentException for an unknown cross classification, in which
			// case the save below is not reached.
			setProjectData(rdProject, project);

			// schedule save for project changes.
			saveRiskObject(rdProject);

			// Reads the project back by name after the save, so the result shows what the
			// environment holds. Only the inner attribute map is returned, not the RD_PROJECT_CODE
			// wrapper that setProject returns.
			Map<String, Map<String, Object>> prjMap = getProjectMap(environment
					.getProject(name));

			Map<String, Object> map = prjMap.get(RD_PROJECT_CODE);

			return map;

		}
		throw new RmxException(
				"Project with name= "
						+ name
						+ " already registered in Risk Dimension engine. Please select other name");

	}

	/**
	 * Delete a project
	 * @param environment
	 * @param name
	 * @return
	 * @throws Exception 
	 */
	public Map<String, Map<String, Object>> deleteProject(
			Environment environment, String name) throws Exception {

		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();

		// Check if the mid tier send a non-existing object for delete
		if((!StringUtility.isNullOrEmpty(name)) && environment.doesRiskObjectExist(name, RiskDimObjectType.RISKD_PROJECT))
		{
		
			// An empty name or one unknown to doesRiskObjectExist never gets here; it takes the
			// else branch.
			com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdproject = environment.getProject(name);
			
			// The attribute map is taken before the delete is scheduled, while the project can
			// still be read.
			Map<String, Object> project = (Map<String, Object>) (getProjectMap(rdproject)
					.get(RD_PROJECT_CODE));

			deleteRiskObject(rdproject); // schedule for persisted delete.


	        // flex expects isNew and isInherited flags back for it's projects.

			// Determine whether the requested object 'name' is an inherited
	        // object. That is to say, the object's declared location is outside
	        // of the current environment.
			
			String[] projectNames = environment.getProjectNames();
			// Names are compared with case here, unlike in createProject.
			List names = (((projectNames != null) ? Arrays.asList(projectNames)
					: Collections.EMPTY_LIST));

			// if name exists
			Boolean isInherited = (names.contains(name)) ? Boolean.FALSE
					: Boolean.TRUE;
			// True when the project passed the existence check but is not among the names the
			// environment lists as its own. In that case the snapshot taken before the delete is
			// replaced by a fresh read of the same name.
			if (isInherited) {
				Map<String, Map<String, Object>> prjMap = getProjectMap(environment
						.getProject(name));
				project = (prjMap.get(RD_PROJECT_CODE));
			}

			// Both flags are added to the map returned to the caller. isNew is false for every
			// deleted project.
			project.put("isInherited", isInherited);
			project.put("isNew", false);

			map.put(RD_PROJECT_CODE, project);
		
		
		} else {
			// A missing or empty name is only logged at debug level, and the caller gets an empty
			// map instead of an exception.
			Logger.getLogger(getClass()).debug("The project requested for delete does not exist in  the environment. No action will be taken. Name=>" + name + "<");
			return new HashMap<>();
		}

		return map;
	}

	/**
	 * Get available cash flow buckets
	 * 
	 * @param environment
	 * @param riskProject
	 * @param riskProjectMap
	 * @return map containing List of Cash Flow Buckets, empty set if not found
	 * 
	 * @throws Exception
	 */
	public Map<String, Object> getAvailableCashFlowBuckets(
			Environment environment, Project riskProject,
			Map<String, Map<String, Object>> riskProjectMap)
			throws Exception {
		 
		   // A null project gives an empty map with none of the four keys filled in below.
		   Map<String, Object> availableCashFlowBuckets = new HashMap<>();
			if (riskProject == null){
			    return availableCashFlowBuckets;
			}
			String projectName = riskProject.getName();
			Logger log = Logger.getLogger(this.getClass());
			log.debug("projectName: "+ projectName);
			
			// The caller's map is used in place, so the labels added below also show up in
			// riskProjectMap.
			Map<String, Object> proj = (Map<String, Object>) (riskProjectMap.get(RD_PROJECT_CODE));
		
			Map<String, List<Map<String, Object>>> timeGrids = getTimeGrids(environment);
		    // A fresh bucket for the project is made only to ask for the available types. The
		    // answer is upper-cased, or falls back to MATURITY and REPRICING.
		    List<String> availCashFlowTypesList = getAvailableCashFlowTypes(riskProject, new CashFlowBucket(riskProject));
			// might want to wrap this value
			Map<String, Object> altypeMap = new HashMap<>(1);
			// The asset-liability flag is wrapped as a one-element list of maps keyed "altype".
			altypeMap.put("altype", proj.get("altype"));
			List<Map<String, Object>> altypes = new ArrayList<>(1);
			altypes.add(altypeMap);
			
			// The loop below walks this list, so getTimeGrids must supply a list under
			// TIME_GRIDS_CODE.
			List<Map<String, Object>> availTimeGrids = timeGrids.get(TIME_GRIDS_CODE);
			List<Map<String, Object>> projCashFlowBuckets = (List<Map<String, Object>>) proj.get(CASH_FLOW_BUCKETS_CODE);
			
			// label each bucket and collect the time grid names in use
		    List<String> timeGridNames = null;
			if(projCashFlowBuckets != null)
			{
			    timeGridNames = new ArrayList<>(projCashFlowBuckets.size());
				for(int idx = 0;idx<projCashFlowBuckets.size();idx++)
				{
					Map<String, Object> projCashFlowBucket = projCashFlowBuckets.get(idx);
					String timeGridName = (String)projCashFlowBucket.get("name");
					String cashFlowType =(String)projCashFlowBucket.get("cashFlowType");
					// For example, a bucket on grid "Monthly" with type "MATURITY" gets the label
					// "Monthly - MATURITY".
					projCashFlowBucket.put("label", timeGridName + " - "+cashFlowType );
					timeGridNames.add(timeGridName);
				}
			}
			
			// mark the time grids used by the project as selected
			for(Map<String, Object> grid : availTimeGrids) {
				String name = (String)grid.get("name");
				// timeGridNames stays null when the project map has no bucket list, so every grid
				// is then marked not selected. The match is case-sensitive.
				if(name != null && timeGridNames != null
						&& timeGridNames.contains(name)) {
					grid.put("selected", Boolean.TRUE);
				}
				else
					grid.put("selected", Boolean.FALSE);
			}
			
			// The project's own bucket list is returned unchanged apart from the added labels. It
			// may be null if the map lacks the key.
			availableCashFlowBuckets.put(CASH_FLOW_BUCKETS_CODE,projCashFlowBuckets);
			availableCashFlowBuckets.put("availCashFlowTypes", availCashFlowTypesList);
			availableCashFlowBuckets.put("altypes", altypes);
			availableCashFlowBuckets.put(TIME_GRIDS_CODE, availTimeGrids);
	
			return availableCashFlowBuckets;
		}
	
	
	
	public List<String> getAvailableCashFlowTypes(Project rdproject, CashFlowBucket bucket) {
		List<String> availableCashFlowTypes = null;
		// With a null project or bucket the engine is not asked at all, and the default list below
		// is used.
		if (rdproject != null && bucket != null) {
			try {
				// Any exception from the engine is logged and treated as "no types", which leads
				// to the default list.
				availableCashFlowTypes = bucket.getAvailableCashFlowTypes();
			 } catch(Exception e) {
				 Logger.getLogger(IAnalysisInputsHelper.class).error(" "+getCurrentMethodName()+" "+(e != null ? e.getMessage() : "Unknown"),e);
				 // Use default instead of failing
				 availableCashFlowTypes = null;
			 }
			 
			 if(availableCashFlowTypes != null && !(availableCashFlowTypes.isEmpty())) {
				 for(int x=0;x<availableCashFlowTypes.size();x++) {
					 // The engine's list is upper-cased in place, so it must be a list that
					 // supports set.
					 availableCashFlowTypes.set(x, availableCashFlowTypes.get(x).toUpperCase());
				 }
			 }
			}
		// A null or empty result becomes ["MATURITY", "REPRICING"]. This is a fixed-size list, so
		// callers can replace items but cannot add or remove any.
		if(availableCashFlowTypes == null || availableCashFlowTypes.isEmpty())
			 availableCashFlowTypes = Arrays.asList(
					 new String[] {"maturity".toUpperCase(), "repricing".toUpperCase() });
		 return availableCashFlowTypes;

	}


    /**
	 * Get Cash Flow Buckets for the specified rdProject
	 * 
	 * @param rdproject
	 * @return map containing List of Cash Flow Buckets, empty set if not found
	 */
	public Map<String, List<Map<String, Object>>> getCashFlowBuckets(Project rdproject) {
		
		   // Always puts a non-null list under CASH_FLOW_BUCKETS_CODE. It is empty for a null
		   // project or one without cash flow analysis.
		   Map<String, List<Map<String, Object>>> map = new HashMap<>();
			List<Map<String, Object>> cashFlowBuckets = new ArrayList<Map<String, Object>>();
			
			if ((rdproject != null && rdproject.hasCashFlowAnalysis())) {

			        cashFlowBuckets = getCashFlowBucketsNoCFCheck(rdproject);
			}
			
			map.put(CASH_FLOW_BUCKETS_CODE, cashFlowBuckets);
			
			return map;
		}
	
	/**
	 * Reads the buckets without the hasCashFlowAnalysis guard that getCashFlowBuckets applies.
	 */
	public List<Map<String, Object>> getCashFlowBucketsNoCFCheck(Project rdproject)
	{

	    List<Map<String, Object>> cashFlowBuckets = new ArrayList<>();
        
        if(rdproject != null) {
	        CashFlowBucket[] buckets =  rdproject.getCashFlowBuckets();
            // A null bucket array yields an empty list.
            int size = buckets != null ? buckets.length : 0;
            for(int i=0;i<size;i++) {
                Map<String, Object> m = new HashMap<>();
                m.put("name", buckets[i].getTimeGridName());
                m.put("startType", buckets[i].getStartType());
                m.put("startDate", buckets[i].getStartDate());
                // The type is upper-cased to match the upper-cased entries of the bucket's
                // "cashFlowTypes" list put next to it.
                m.put("cashFlowType", buckets[i].getCashFlowType().toUpperCase());
                m.put("cashFlowTypes", getAvailableCashFlowTypes(rdproject, buckets[i]));
                cashFlowBuckets.add(m);
            }
        }
        return cashFlowBuckets;
	}
	
	

	/**
	 * Get Cash Flow Bucket specification for the specified rdProject
	 * 
	 * @param environment
	 * @param projectName
	 * @return map containing Cash Flow Bucket spec attributes, empty set if not found
	 * 
	 * @throws Exception
	 */	
	public Map<String, Map<String, Object>> getCashFlowBucketSpecification(
			Environment environment, String projectName) throws Exception {
		
	   	// A null project from the environment leads to an empty map in the overload.
	   	Project prj = environment.getProject(projectName);
		return getCashFlowBucketSpecification(prj);
	}
	
	public Map<String, Map<String, Object>> getCashFlowBucketSpecification(Project rdproject)
	throws Exception {

		if (rdproject == null) {
		    return new HashMap<>();
		}
		
			// Buckets come from getProjectMap, so each one carries its "cashFlowTypes" list. They
			// are empty unless the project has cash flow analysis.
			Map<String, Object> project = (Map<String, Object>) (getProjectMap(rdproject)
					.get(RD_PROJECT_CODE));
			
			List<Map<String, Object>> cashFlowBuckets = (List<Map<String, Object>>) project
					.get(CASH_FLOW_BUCKETS_CODE);
			Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
			Map<String, Object> cashFlowBucket = new HashMap<String, Object>();
			cashFlowBucket.put("projectName", project.get("name"));
			cashFlowBucket.put(CASH_FLOW_BUCKETS_CODE, cashFlowBuckets);
			// The result is wrapped under CASH_FLOW_BUCKET_CODE with "projectName". This is the
			// same shape that setCashFlowBucketSpecification(Environment, Map) reads back.
			map.put(CASH_FLOW_BUCKET_CODE, cashFlowBucket);
			return map;
		
	}

	/**
	 * Returns a list of cash flow bucket specifications
	 * 
	 * @param rdproject
	 * @param timeGridName
	 * @return list of cash flow bucket specifications for the specified time
	 *         grid
	 * @throws Exception
	 */
	protected List<CashFlowBucket> getCashFlowBucketSpecificationsForTimeGrid(
			com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdproject,
			String timeGridName) throws Exception {
		// Returns the project's own bucket objects whose time grid matches timeGridName, ignoring
		// case. timeGridName must be non-null when the project has buckets.
		List<CashFlowBucket> cashFlowBuckets = new ArrayList<CashFlowBucket>();

		if (rdproject != null) {
			CashFlowBucket[] buckets = rdproject.getCashFlowBuckets();
			for (int i = 0; buckets != null && i < buckets.length; i++) {
				CashFlowBucket bucket = buckets[i];
				if (timeGridName.equalsIgnoreCase(bucket.getTimeGridName())) {
					cashFlowBuckets.add(bucket);
				}
			}
		}

		return cashFlowBuckets;
	}

	/**
	 * Puts the object properties of the project into the map, using the
	 * project's own environment.
	 * 
	 * @param map map receiving the properties
	 * @param riskProject project to read; nothing is done if null
	 * @throws Exception
	 */
	protected void getObjectProperties(Map<String, Object> map, Project riskProject)
			throws Exception {
		
		if (riskProject == null) {
		    return;
		}
		
		// Passes the project's own environment to the inherited three-argument overload.
		getObjectProperties(map, riskProject.getEnvironment(), riskProject);
	}
	
	/**
	 * Get list of projects
	 * 
	 * @param environment
	 * @return map containing List of Projects
	 * @throws Exception
	 */
	public Map<String, List<Map<String, Object>>> getProjects(
			Environment environment) throws Exception {
		
		Map<String, List<Map<String, Object>>> map = new HashMap<String, List<Map<String, Object>>>();
		List<Map<String, Object>> projects = new ArrayList<Map<String, Object>>();

		// Null names become an empty list, so the result then holds an empty project list.
		String[] projectNames = environment.getProjectNames();
		List<?> names = ((projectNames != null) ? Arrays.asList(projectNames) : Collections.EMPTY_LIST);
		Map<String, Map<String, Object>> riskProject;
		Map<String, Object> project;
		int size = names.size();
		for (int i = 0; i < size; i++) {
			String name = String.valueOf(names.get(i));
			try {
				
				// The first project that cannot be read or converted is logged, and the exception
				// is rethrown, so the whole listing fails instead of skipping it.
				riskProject = getProjectMap(environment.getProject(name));
				
				
				project = riskProject.get(RD_PROJECT_CODE);
				
				projects.add(project);
			
			} catch(Exception e) {
				Logger.getLogger(IAnalysisInputsHelper.class).error(" "+getCurrentMethodName()+" "+(e != null ? e.getMessage() : "Unknown"),e);
				Exception ex = (e instanceof Exception ? (Exception)e : new Exception(e)); 
				throw ex;
			}
		}
		
		// The list sits under RD_PROJECTS_CODE in the order the environment reports the names.
		map.put(RD_PROJECTS_CODE, projects);
	    
		return map;
	}
	
    public List<Map<String, Object>> getProjectsForAnalysis(Environment environment, String analysisName) throws Exception {
            List<Map<String, Object>> projects= new ArrayList<>();
            // An empty or null analysis name returns an empty list without asking the environment.
            if(!StringUtility.isNullOrEmpty(analysisName))
            {
                
                // Only one analysis name is passed, so only the first value in the result map is
                // used.
                Map<String, List<String>> res = environment.getProjectNamesAssociatedMap(RiskDimObjectType.RISKD_ANALYSIS, new String[] {analysisName});
                Collection<List<String>> values = res.values();
                List<String> projectNames = new ArrayList<>();
                if(values!=null && values.size() > 0) {
                    List<String> firstValue = values.iterator().next();
                    if(firstValue !=null)
                    {
                        projectNames.addAll(firstValue);
                    }
                }
                if (projectNames != null) {
            
                    
                     com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdproject ;
                     Map<String, Map<String, Object>> riskProject;
                     Map<String, Object> project;
                    for (int j = 0; j < projectNames.size(); j++) {
                        // Each associated project is looked up and converted in the order the
                        // environment gave the names.
                        rdproject = environment.getProject(projectNames.get(j));
                        riskProject = getProjectMap(rdproject);
                        project = riskProject.get(RD_PROJECT_CODE);
                        
                        projects.add(project);
                    }
                }
            }
            return projects;
    }

	/**
	 * Get RD_PROJECT.  Returns a map holding the project's attributes
	 * under RD_PROJECT_CODE.
	 * 
	 * @param riskProject
	 * @return map containing RD_PROJECT elements
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> getProjectMap(Project riskProject)
			throws Exception {
		
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		Map<String, Object> project = new HashMap<String, Object>();
		
		// "type" and "typeID" are set even for a null project, so a null input gives a map holding
		// only those two keys.
		project.put("type",AnalysisInputType.RD_PROJECT.getTypeStr());
		project.put("typeID",RD_PROJECT_CODE);
		
		map.put(RD_PROJECT_CODE, project);

		if (riskProject != null) {
			String[] analysisInfoNames = riskProject.getAnalysisNames();
			// Null name arrays from the project become empty lists, here and for the portfolio
			// filters and files below.
			List<String> analysisInfos = ((analysisInfoNames != null) ? Arrays
					.asList(analysisInfoNames) : Collections.EMPTY_LIST);
			
			String crossClassification = riskProject
					.getCrossClassificationName();
			
			project.put(ANALYSIS_INFOS_CODE, analysisInfos);
			project.put(CROSS_CLASSIFICATIONS_CODE, crossClassification);
			// Buckets are listed only when the project has cash flow analysis; otherwise this is
			// an empty list.
			project.put(CASH_FLOW_BUCKETS_CODE, getCashFlowBuckets(riskProject).get(CASH_FLOW_BUCKETS_CODE));
			// Stored as a Boolean, which setProjectData accepts directly when the map is sent
			// back.
			project.put("altype", riskProject.hasAssetLiabilityAnalysis());
			
			String[] portFilterNames = riskProject.getPortfolioFilterNames();
			List<String> portfolioFilters = ((portFilterNames != null) ? Arrays
					.asList(portFilterNames) : Collections.EMPTY_LIST);
					
			project.put(PORTFOLIO_FILTERS_CODE, portfolioFilters);
			
			String[] portFileNames = riskProject.getPortfolioFileNames();
			List<String> portfolioFiles = ((portFileNames != null) ? Arrays.asList(portFileNames) : Collections.EMPTY_LIST);
			project.put(PORTFOLIO_FILES_CODE, portfolioFiles);
			
			// distinct, sorted time grid names of the project's buckets
			CashFlowBucket[] buckets =  riskProject.getCashFlowBuckets();
			List<String> timeGridNames = new ArrayList<>();
			if(buckets != null && buckets.length != 0) {
			    // The case-insensitive list drops repeats that differ only in case, keeping the
			    // first spelling. For example, grids "Monthly", "MONTHLY" and "Annual" become
			    // ["Annual", "Monthly"] after the sort.
			    List<String> tnames = new CaseInsensitiveList();
			    for(int i=0;i<buckets.length;i++) {
			        if(buckets[i] != null) {
			            String n = buckets[i].getTimeGridName();
			            if(!StringUtility.isNullOrEmpty(n) && !tnames.contains(n)) {
			                tnames.add(n);
			            }
			        }
			    }
			    Collections.sort(tnames);
			    timeGridNames.addAll(tnames);
			    
			}
			project.put(TIME_GRIDS_CODE, timeGridNames);

			// The inherited object properties are added last, after the fields above.
			getObjectProperties(project, riskProject);
		}
		return map;
	}
	
	
	public Map<String, Map<String, Object>> setCashFlowBucketSpecification(
			Environment environment, Map<String, Object> cashFlowBucket)
			throws Exception {
		
		// Expects the shape made by getCashFlowBucketSpecification: "projectName" plus a bucket
		// list under CASH_FLOW_BUCKETS_CODE.
		com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdproject = environment.getProject((String) cashFlowBucket.get("projectName"));
		if (rdproject == null) {
		    return new HashMap<String, Map<String, Object>>();
		}
		List<Map<String, Object>> cashFlowBuckets = (List<Map<String, Object>>) cashFlowBucket
				.get(CASH_FLOW_BUCKETS_CODE);
		return setCashFlowBucketSpecification(rdproject, cashFlowBuckets);
	}
	
	
	public Map<String, Map<String, Object>> setCashFlowBucketSpecification(
			Project rdproject,
			List<Map<String, Object>> cashFlowBuckets) throws Exception {
		
			// The full current project map is rebuilt and only its buckets are replaced.
			// setProject then writes every other attribute back with its present value, including
			// re-adding the current analysis names.
			Map<String, Object> project = (Map<String, Object>) (getProjectMap(rdproject)
					.get(RD_PROJECT_CODE));

			project.put(CASH_FLOW_BUCKETS_CODE, cashFlowBuckets);
			setProject(rdproject.getEnvironment(), project);
	
		    // The result is re-read after the save, so it shows the buckets as stored.
		    return getCashFlowBucketSpecification(rdproject);
	}

	/**
	 * Sets the object properties from the map on the analysis.
	 * 
	 * @param map properties to set
	 * @param analysis analysis to update; nothing is done if null
	 * @throws Exception
	 */
	protected void setObjectProperties(Map<String, Object> map,
			Analysis analysis) throws Exception {
		
		if (analysis == null) {
		    return;
		}
		// The cast selects the inherited overload that takes RiskObjectData instead of calling
		// this method again.
		setObjectProperties(map, (RiskObjectData) analysis);
	}

	/**
	 * Persist values of a specified rdProject
	 * 
	 * @param environment
	 * @param project
	 * @return map containing the saved project
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> setProject(Environment environment,
		Map<String, Object> project) throws Exception {
		String name = (String) project.get("name");

		String[] projectNames = environment.getProjectNames();
		List list = (((projectNames != null) ? Arrays.asList(projectNames)
				: Collections.EMPTY_LIST));

		// Names are matched with case. When there is no exact match, a new project is created
		// under this name.
		Boolean isNew = (list.contains(name)) ? Boolean.FALSE : Boolean.TRUE;

		Project rdproject = (isNew ? environment.createProject() : environment
				.getProject(name));
		rdproject.setName(name);


		// Project data is copied before the analyses are reassociated. An exception here leaves
		// the analyses as they were and skips the save.
		setProjectData(rdproject, project);

		// associate analysis.
		String[] analysisNames = rdproject.getAnalysisNames();

		// Every current analysis is removed and the list from the map is added back, so a missing
		// ANALYSIS_INFOS_CODE leaves the project with none.
		int size = analysisNames != null ? analysisNames.length : 0;
		for (int i = 0; i < size; i++) {
			rdproject.removeAnalysisName(analysisNames[i]);
		}
		List<String> analysisInfos = (List<String>) project
				.get(ANALYSIS_INFOS_CODE);
		size = analysisInfos != null ? analysisInfos.size() : 0;
		for (int i = 0; i < size; i++) {
			rdproject.addAnalysisName(analysisInfos.get(i));
		}

		saveRiskObject(rdproject);

		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();

		// Read back by name after the save. isNew is always false in the result because the
		// project now exists.
		Map<String, Object> readAfterSave = ((Map<String, Object>) (getProjectMap(environment
				.getProject(name))).get(RD_PROJECT_CODE));
		readAfterSave.put("isNew", false);
		map.put(RD_PROJECT_CODE, readAfterSave);

		return map;
	}

	/**
	 * set values on a specified Risk D project object data object.
	 * 
	 * @param rdProject
	 * @param project map holding the values to set
	 * @throws Exception
	 */
	protected void setProjectData(Project rdProject,
		Map<String, Object> project) throws Exception {

	    if(rdProject == null) {
	        return;
	    }
	    	    
		int size = 0;
		String description = (String) project.get("description");
		// Null text becomes an empty string and other text is trimmed, so the description and long
		// label are always overwritten.
		description = (description == null) ? "" : description.trim();
		rdProject.setDescription(description);
		String longlabel = (String) project.get("longLabel");
		
		longlabel = (longlabel == null) ? "" : longlabel.trim();
		rdProject.setLongDescription(longlabel);
		
		// cross classification may come as a name or as a collection of names
		Object crossClass = project.get(CROSS_CLASSIFICATIONS_CODE);
		if(crossClass == null) {
		    // CROSS_CLASS_CODE is checked only when CROSS_CLASSIFICATIONS_CODE is absent.
		    crossClass = project.get(CROSS_CLASS_CODE);
		}
		
		String crossClassName = "";
		if(crossClass != null ) {
		    if(crossClass instanceof String) {
		        crossClassName = (String)crossClass;
		    } else if(crossClass instanceof Collection) {
		        Collection c = (Collection)crossClass;
		        if(c.size() > 0) {
		            // From a collection, only the first element is used; an empty collection gives
		            // no name.
		            crossClassName = String.valueOf(c.iterator().next());
		        }
		    } else {
		        crossClass = String.valueOf(crossClass);
		    }
		}
		
		
		// An empty name leaves the project's current cross classification unchanged, so this
		// method cannot clear it.
		if(!StringUtility.isNullOrEmpty(crossClassName)) {
            rdProject.setCrossClassificationName(crossClassName);
		}
		
		// the project's cross classification must exist in the environment
		String crossClassificationInProj = rdProject.getCrossClassificationName();
		// The name is checked after it is set, so the existing name is checked too. The
		// description and long label set above are already on the object when the exception is
		// thrown.
		if (!StringUtility.isNullOrEmpty(crossClassificationInProj)
				&& !rdProject.getEnvironment().doesRiskObjectExist(
						crossClassificationInProj,
						RiskDimObjectType.RISKD_CROSS_CLASS)) {
			String projectName = rdProject.getName();
			RmxEnvironmentException rmx = new RmxEnvironmentException(
					"rmx.project.associated.crossclass.does.not.exist", null,
					null, null, rdProject.getEnvironmentFullName(),
					"Risk Dimensions Project", RD_PROJECT_CODE, projectName,
					rdProject.getDescription(), rdProject.getLongDescription());
			throw rmx;
		}
		

		List<Map<String, Object>> cashFlowBuckets = (List<Map<String, Object>>) (project
		.get(CASH_FLOW_BUCKETS_CODE));
				// Buckets are replaced only when the key is present. A missing key keeps the
				// project's current buckets.
				if(cashFlowBuckets != null) {
				    CashFlowBucket[] buckets = toCashFlowBuckets(rdProject, cashFlowBuckets);				  
				    rdProject.setCashFlowBuckets(buckets);
				}
			
		
		// remove prior to adding as there's no explicit
		// replace of the list's elements. 
		String[] portfolioFileNames = rdProject.getPortfolioFileNames();
		// Portfolio files are always cleared, so a map without either files key leaves the project
		// with none. Filters below follow the same rule.
		size = portfolioFileNames != null ? portfolioFileNames.length : 0;
		for(int i=0; i<size; i++) {
		    rdProject.removePortfolioFileName(portfolioFileNames[i]);
		}
		
		List<String> portfolioFiles = (List<String>) project
        .get(PORTFOLIO_FILES_CODE);
		// The singular key is used only when the plural one is absent.
		if(portfolioFiles == null) {
		    portfolioFiles = (List<String>) project
		        .get(PORTFOLIO_FILE_CODE);
		}
		size = portfolioFiles != null ? portfolioFiles.size() : 0;
		for (int i = 0; i < size; i++) {
			rdProject.addPortfolioFileName(portfolioFiles.get(i));
		}
		
		
		String[] portfolioFilterNames = rdProject.getPortfolioFilterNames();
		size = portfolioFilterNames != null ? portfolioFilterNames.length : 0;
		for(int i=0; i<size; i++) {
		    rdProject.removePortfolioFilterName(portfolioFilterNames[i]);
		}
		
		List<String> portfolioFilters = (List<String>) project
		.get(PORTFOLIO_FILTERS_CODE);
				if(portfolioFilters == null) {
				    portfolioFilters = (List<String>) project
				    		.get(PORTFOLIO_FILTER_CODE);
				}
		size = portfolioFilters != null ? portfolioFilters.size() : 0;
		for (int i = 0; i < size; i++) {
			rdProject.addPortfolioFilterName(portfolioFilters.get(i));
		}

		// set asset liability
		Object value = project.get("altype");
		Boolean altype;
		// A Boolean is used as is, and a String follows Boolean.valueOf, where only "true" in any
		// case gives true. Any other value, including a missing key, turns asset-liability
		// analysis off.
		if(value instanceof Boolean) {
		    altype = (Boolean)value;
		} else if(value instanceof String) {
		    altype = Boolean.valueOf((String)value);
		} else
		    altype = Boolean.FALSE; // default is false for asset liablity
		rdProject.setAssetLiabilityAnalysis(altype);
		
	}

	
	
	/**
	 * create CashFlowBuckets from their map representations
	 * @param rdproject project the buckets belong to
	 * @param cashFlowBuckets collection of CashFlowBuckets to be created
	 * @return the created CashFlowBuckets
	 * @throws Exception
	 */
	protected CashFlowBucket[] toCashFlowBuckets(Project rdproject,
			List<Map<String, Object>> cashFlowBuckets)
			throws Exception {

		// A null list yields a zero-length array, which clears the project's buckets when set.
		int size = cashFlowBuckets != null ? cashFlowBuckets.size() : 0;
		CashFlowBucket[] buckets = new CashFlowBucket[size];

		for (int i = 0; i < size; i++) {
			// Each bucket is built against the given project, and only the keys present in its map
			// are applied.
			CashFlowBucket bucket = new CashFlowBucket(rdproject);
			Map m = cashFlowBuckets.get(i);
			Object value = m.get("name");
			if (value != null) {
				bucket.setTimeGridName(String.valueOf(value));
			}

			value = m.get("startType");
			if (value != null) {
				// The value is parsed from its string form, so both 2 and "2" give 2. A value such
				// as "2.0" throws NumberFormatException.
				Number number = new Integer(String.valueOf(value));
				bucket.setStartType(number.intValue());
			}
			value = m.get("startDate");

			value = m.get("cashFlowType");
			if (value != null) {
				// The type is applied as given, without the upper-casing done on reads.
				bucket.setCashFlowType(String.valueOf(value));
			}
			buckets[i] = bucket;
		}

		return buckets;
	}
	
	
	
	/**
	 * Update an existing project
	 * @param environment
	 * @param project
	 * @return map containing the updated project's attributes
	 * @throws Exception 
	 */
	public Map<String, Object> updateProject(Environment environment,
			Map<String, Object> project) throws Exception {

		String name = (String) project.get("name");
		
		// Unlike createProject, an empty name here is an error, not an empty result.
		if (StringUtility.isNullOrEmpty(name)) {
			 RmxEnvironmentException rmx = new RmxEnvironmentException(
						"rmx.not.found.project",
						environment.getNameWithLibRef(), "Risk Dimensions Project",
						RD_PROJECT_CODE,name,
						(String) project.get("description"), (String) project.get("longLabel"));
		    throw rmx;
		
		}

		// get the project and check if it exists
		
		
		String[] projectsName = environment.getProjectNames();
		// Names are matched with case, so "prj1" does not find an existing "Prj1".
		List projectNamesList = projectsName != null ? Arrays.asList(projectsName) : Collections.EMPTY_LIST;
		
		if (projectNamesList.contains(name)) {
			
			com.ralnoro.risk.dim.api.ifs.old.objs.models.Project rdProject = environment
					.getProject(name);

			List<String> analysisInfos = (List<String>) project
					.get(ANALYSIS_INFOS_CODE);
			
			// every requested analysis must already be associated with the project
			String[] analysisNames = rdProject.getAnalysisNames();
			// Collects the requested analyses that are not already associated. For example, a
			// project with [A, B] and a request for [A, C] fails with [C]. The check is skipped
			// when either list is null, and associations are never changed here.
			List<String> missingAnalysis = new ArrayList<>();
			if (analysisNames != null && analysisInfos != null) {
				List<String> analysisNamesList = Arrays
						.asList(analysisNames);
				for (String analysisName : analysisInfos) {
					if (!analysisNamesList.contains(analysisName)) {
						missingAnalysis.add(analysisName);
					}
				}
			}
			
			if (missingAnalysis.size() > 0) {
				throw new RmxException(
						"Project with name= "
								+ name
								+ " dose not associated with these analysis :-"
								+ missingAnalysis.toString());
			}
			
			// Only the project data is updated; the analysis associations stay as they are.
			setProjectData(rdProject, project);

			// schedule save for project changes.
			saveRiskObject(rdProject);


			// Returns the inner attribute map re-read after the save, not the RD_PROJECT_CODE
			// wrapper.
			project = ((Map<String, Object>) (getProjectMap(environment
					.getProject(name))).get(RD_PROJECT_CODE));

			return project;

		} else {
			
		 // A name the environment does not list with the same case is reported as not found.
		 RmxEnvironmentException rmx = new RmxEnvironmentException(
					"rmx.not.found.project",
					null, null, null,
					environment.getNameWithLibRef(), "Risk Dimensions Project",
					RD_PROJECT_CODE,name,
					(String) project.get("description"), (String) project.get("longLabel"));
	    throw rmx;
			
		}
	}

}
