package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.risk.common.util.StringExclusionListFilter;
import com.ralnoro.risk.dim.api.ifs.objs.CrossClassSpecificationData;
import com.ralnoro.risk.dim.api.ifs.objs.CrossClassificationData;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.objs.RiskObjectData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.CrossClassification;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Variable;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimInheritanceType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * This class contains methods related to cross class services
 *
 */
public class CrossClassHelper extends TimeGridsHelper {

	/**
	 * 
	 * This converts the cross classification data  into the cross class map
	 * <p/>
	 * 
	 * The input is the crossclass obj that resolved from the environment
	 * retuned from getCrossClassification(name)
	 * <p/> 
	 * The output structure Map 
	 * crossClassification={
	 * 		name:           name,
	 * 		type:           (long name of the object type),
	 * 		typeID:         (numerical path code for cross class),
	 *      realName:       Real name as opposed to the name that will be seen by the outside world,
	 *      description:    description (big label or big name),
	 * 		longLabel: or   longLabel    (description only in Data, not Models),
	 * 		shortLabel: 
	 *      inheritance:    inheritance,
	 * 		specifications: [], or specs 
	 * }
	 * <p/>
	 * For each spec
	 * 	specification = {
	 * 		variables: []
	 *  }
	 * <p/>
	 * All these objects are derived from RiskObjectData which has a getObjectProperties()
	 * that we would like to access.
	 */
	public Map<String, Object> getCrossClassification(Environment env,
			CrossClassificationData crossclass) throws Exception 
	{
		// The type and typeID are set even for a null crossclass, so callers always get at least
		// these two keys.
		Map<String, Object> crossClassification = new HashMap<String, Object>();
		//
		crossClassification.put("type", AnalysisInputType.CROSS_CLASS.getTypeStr());
		crossClassification.put("typeID", CROSS_CLASS_CODE);
		// -------------- Start SPEC Handling
		if(crossclass!=null){
			CrossClassSpecificationData[] specs = crossclass.getSpecifications();
			int size = (specs==null?0:specs.length);
			// When there are no specs, the list is the shared immutable empty list and add is
			// never called on it.
			List<Map<String, Object>> specifications = (size>0)?new ArrayList<Map<String,Object>>():
				Collections.EMPTY_LIST;
			for ( int i=0; i<size; i++ ) {
				Map<String, Object> specification = new HashMap<String, Object>();
				CrossClassSpecificationData spec = specs[i];
				List<Variable> rdvariables = getCrossClassificationVariables(env, spec);
				// Specifications with no resolvable variables are left out, so list positions may
				// not match the source spec indexes.
				if ( rdvariables!=null && rdvariables.isEmpty()==false ) {
					List<Map<String, Object>> variables = getVariables(rdvariables);
					specification.put("variables", variables);
					specifications.add(specification);
				}//end if
			}//end for i
			crossClassification.put("specifications", specifications);
			
			// This must run after specifications is put, because HIERARCHIES is built from that
			// entry.
			getObjectProperties(crossClassification, env, crossclass);	
		}
		
		return crossClassification;
	}//end getCrossClassification

	public Map<String, List<Map<String, Object>>> getCrossClassifications(Environment env) throws Exception {
		//
		RiskDimEnvironmentSummary summary = env.getEnvironmentSummary();
		List<RiskObjectData> crossclasses = summary.getRiskDimObjs(RiskDimObjectType.RISKD_CROSS_CLASS, null);
		//
		Map<String, List<Map<String, Object>>> map = new HashMap<String, List<Map<String, Object>>>();
		List<Map<String, Object>> crossClassifications = new ArrayList<Map<String, Object>>();
		int size = crossclasses.size();
		for ( int i=0; i<size; i++ ) {
			RiskObjectData ro = crossclasses.get(i);
			// Nulls and entries of other types are skipped, not treated as errors.
			if ( ro==null || ro instanceof CrossClassificationData==false ) {
				// skip anything that is not a cross classification
				continue;
			}//end if
			CrossClassificationData cc = (CrossClassificationData) ro;
			try {
				Map<String, Object> crossClassification = getCrossClassification(env, cc);
				crossClassifications.add(crossClassification);				
			} catch (Exception e) {
				Logger.getLogger(IAnalysisInputsHelper.class).error(" "+getCurrentMethodName()+" "+
						(e!=null?e.getMessage():"Unknown"), e);
				//
				Exception ex = (e instanceof Exception?e:new Exception(e));
				// Any single failure aborts the whole listing after it is logged.
				throw ex;
			}//end catch
		}//end for i
		//
		map.put(CROSS_CLASSIFICATIONS_CODE, crossClassifications);
		return map;
	}

	/**
	 * This will assemble the object properties map. 
	 */
	@SuppressWarnings("unchecked")
	protected void getObjectProperties(Map<String, Object> crossClassification, Environment env,
			CrossClassificationData crossclass)     throws Exception    {
		if(crossclass!=null){
			getObjectProperties(crossClassification, env, (RiskObjectData)crossclass);
			List<Map<String, Object>> specifications = (List<Map<String, Object>>)crossClassification.get("specifications");
			
			int size = specifications!=null?specifications.size():0;
			// The capacity is only an estimate. Each spec becomes "( v1 v2 )" and specs are joined
			// by commas, so two specs give "( a b ),( c )".
			StringBuilder   hierarchies = new StringBuilder(150 *size+10);
			for (int i = 0; i < size; i++) {
				hierarchies.append(i>0?",":"");
				StringBuilder hierarchy = new StringBuilder(150);
				Map<String, Object> specification = specifications.get(i);
				List<Map<String,Object>> variables = (List<Map<String, Object>>) specification.get("variables");
				// Every kept specification has a variables list, because getCrossClassification
				// only adds specs that have variables.
				for (int j = 0; j < variables.size(); j++) {
					Map<String, Object> variable = variables.get(j);
					hierarchy.append(j>0?" ":"").append(variable.get("name"));
				}
				hierarchies.append("( ").append(hierarchy).append(" )");
			}
			
			if (hierarchies.length()>0){
				crossClassification.put("HIERARCHIES", hierarchies.toString());
			}
	
		}
	}

	/**
	 * A blank or unknown name is not an error; an empty map is returned.
	 */
	public Map<String, Map<String, Object>> deleteCrossClassification(
			Environment env, String name) throws Exception {
		//
		if ( StringUtility.isNullOrEmpty(name) || env.doesRiskObjectExist(name, RiskDimObjectType.RISKD_CROSS_CLASS)==false ) {
			Logger.getLogger(getClass()).debug("The cross classification requested for delete does not exist in "+
					" the environment. No action will be taken. Name=>"+name+"<");
			return new HashMap<String, Map<String,Object>>();
		}//end if
		//
		CrossClassification cc = env.getCrossClassification(name);
		if ( cc==null ) {
			// this is a redundant handle because of above; but no harm
			return new HashMap<String, Map<String,Object>>();
		}//end if
		//
		Map<String, Object> crossClassification = getCrossClassification(env, cc);
		//
		boolean isInherited = cc.getInheritance().equals(RiskDimInheritanceType.INHERIT); 
		// For an inherited object, the delete exposes the inherited version again, so the map is
		// rebuilt from the lookup after the delete.
		if ( isInherited ) {
			cc.delete();
			CrossClassification ih = env.getCrossClassification(name);
			crossClassification = getCrossClassification(env, ih);			
		} else {
			// A non-inherited object is deleted and also removed from all projects.
			cc.deleteAndRemoveFromProjects(null);			
		}//end else
		//
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String,Object>>();
		map.put(CROSS_CLASS_CODE, crossClassification);
		//
		return map;
	}//end deleteCrossClassification

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> setCrossClassification(Environment env,
			Map<String, Object> crossClassification) throws Exception 
	{
		//
		if ( crossClassification==null ) {
			throw new Exception("No cross classification information was provided for the "+
					"creation or modification");
		}//end if
		//
		String name = (String) crossClassification.get("name");
		String description = (String) crossClassification.get("description");
		String longlabel = (String) crossClassification.get("longLabel");
		String[] existingNameArray = env.getCrossClassificationNames();
		List<String> existingNames = (existingNameArray!=null?Arrays.asList(existingNameArray):new ArrayList<String>());
		//
		CrossClassification rdEntity = null;
		// A missing or unknown name creates a new object. The name is generated from the given
		// name, the description or the default name, and never matches an existing name.
		if ( StringUtility.isNullOrEmpty(name) || existingNames.contains(name)==false ) {
			rdEntity = env.createCrossClassification();
			
			// generate a unique name from the given name, the description or the default name
			String idBaseName = StringUtility.isNullOrEmpty(name)?description:name;
			if ( StringUtility.isNullOrEmpty(idBaseName) ) {
				idBaseName = rdEntity.getDefaultName();
			}//end if
			SasIdGenerator _idGenerator = new SasIdGenerator('F');
			name = _idGenerator.newId(idBaseName,
					(Filter) new StringExclusionListFilter(existingNames));
			
		} else {
			// A known name updates the existing object in place.
			rdEntity = env.getCrossClassification(name);
		}//end if
		if ( rdEntity==null ) {
			throw new Exception("No cross classification of the name "+name+" could be found or "+
					"created.");
		}//end if
		//
		rdEntity.setName(name);
		rdEntity.setDescription(description);
		if ( longlabel!=null ) {
			rdEntity.setLongDescription(longlabel);
		}//end if
		CrossClassSpecificationData[] specs = rdEntity.getSpecifications();
		int size = (specs!=null?specs.length:0);
		// All existing specifications are cleared before the incoming ones are added, so the
		// incoming list replaces them completely.
		for ( int i=0; i<size; i++ ) {
			rdEntity.removeSpecification(specs[i]);
		}//end for i
		List<Map<String, Object>> specifications = (List<Map<String, Object>>) crossClassification.get("specifications");
		size = (specifications!=null?specifications.size():0);
		for ( int i=0; i<size; i++ ) {
			Map<String, Object> specification = specifications.get(i);
			List<?> variables = (List<?>) specification.get("variables");
			int s = (variables!=null?variables.size():0);
			if ( s>0 ) {
				CrossClassSpecificationData spec = rdEntity.createEmptySpecification();
				for ( int j=0; j<s; j++ ) {
					Object variable = variables.get(j);
					// Each variable may be given as a plain name or as a map that has a "name"
					// key.
					String variableName = (variable instanceof String ? (String)variable : (String) ((Map)(variable)).get("name"));
					spec.addVariableName(variableName);
				}//end for j
				rdEntity.addSpecification(spec);
			}//end if
		}//end for i
		//
		this.saveRiskObject(rdEntity);
		//
		List<RiskObjectData> cc = env.getEnvironmentSummary().getRiskDimObjs(RiskDimObjectType.RISKD_CROSS_CLASS, 
				new String[]{name});
		// The map is rebuilt from a fresh summary lookup so it reflects the saved state, including
		// the generated name.
		Map<String, Object> newCrossClassification = getCrossClassification(env,
				(CrossClassificationData) cc.get(0));
		//
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		map.put(CROSS_CLASS_CODE, newCrossClassification);

		// Always false, even when the object was just created.
		newCrossClassification.put("isNew", false);
		//
		return map;
	}//end setCrossClassification
	
}//end CrossClassHelper
