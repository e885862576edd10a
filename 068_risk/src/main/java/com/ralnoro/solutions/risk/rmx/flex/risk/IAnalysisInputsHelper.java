/*
 * Routes delete and save requests for analysis inputs to the type-specific helpers inherited
 * through ProjectsHelper. Each request is a map carrying a "typeID" and the object's fields.
 * Deletion resolves the type ID into an AnalysisInputType and then a RiskDimObjectType, and
 * dispatches on the object name. Saving matches the type ID against tag constants, ignoring case,
 * and passes the whole map along. Both methods return a new map holding the resulting input under
 * ANALYSIS_INPUT_CODE, or an empty map when deletion cannot proceed.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.AnalysisInputTypeTags;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IAnalysisInputsHelper extends ProjectsHelper implements
		AnalysisInputsHelper, AnalysisInputTypeTags {

	/**
	 * Needs both "name" and "typeID" in the input. Either one missing or empty, or an unrecognised
	 * type, is logged and yields an empty map rather than an exception. On success the delete
	 * helper's result map is unwrapped by its type tag, and that inner map is returned under
	 * ANALYSIS_INPUT_CODE.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> deleteAnalysisInput(Environment environment,
			Map<String, Object> analysisInput) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		String typeID = (String) analysisInput.get("typeID");
		String name = (String) analysisInput.get("name");
		if (StringUtility.isNullOrEmpty(name)) {
			Logger.getLogger(getClass()).debug(
					"A delete object of type " + typeID
							+ " was requested but no object " + " name was provided. ");
			return map;
		}
		if (StringUtility.isNullOrEmpty(typeID)) {
			Logger.getLogger(getClass()).debug(
					"A delete object of name " + name
							+ " was requested but no object "
							+ " type was provided. ");
			return map;
		}
		AnalysisInputType ait = null;
		// The literal "driver" is mapped straight to DRIVER instead of going through fromString.
		if (typeID.equals("driver"))
			ait = AnalysisInputType.DRIVER;
		else
			ait = AnalysisInputType.fromString(typeID);
		if (ait == null) {
			Logger.getLogger(getClass()).error(
					"The playpen object " + name + " of type >" + typeID
							+ "< cannot be deleted because it is an unknown type.");
			return map;
		}
		// A type with no RiskDimObjectType counterpart cannot be deleted here, so it is rejected
		// like an unknown type.
		RiskDimObjectType rdt = AnalysisInputType.isRiskDimensionsObject(ait);
		if (rdt == null) {
			Logger.getLogger(getClass()).error(
					"The playpen object " + name + " of type " + typeID
							+ " cannot be deleted because it is an unknown type.");
			return map;
		}
		// Each helper returns a map keyed by its own tag. A type outside these five cases leaves
		// analysisInput as the caller's map, so that map is echoed back.
		switch (rdt) {
		case RISKD_ANALYSIS:
			analysisInput = (Map<String, Object>) deleteAnalysisInfo(
					environment, name).get(ANALYSIS_CODE);
			break;
		case RISKD_PROJECT:
			analysisInput = (Map<String, Object>) deleteProject(environment,
					name).get(RD_PROJECT_CODE);
			break;
		case RISKD_TIME_GRID:
			analysisInput = (Map<String, Object>) deleteTimeGrid(environment,
					name).get(TIME_GRID_CODE);
			break;
		case RISKD_CROSS_CLASS:
			analysisInput = (Map<String, Object>) deleteCrossClassification(
					environment, name).get(CROSS_CLASS_CODE);
			break;
		case RISKD_DRIVER:
			analysisInput = (Map<String, Object>) deleteDriver(environment,
					name).get("driver");
			break;
		}
		// A helper result that lacks its tag key gives null here, and the response map stays
		// empty.
		if (analysisInput != null)
			map.put(ANALYSIS_INPUT_CODE, analysisInput);
		return map;
	}

	/**
	 * Unlike delete, the type match ignores case, and the driver code, the stress category code
	 * and the literal "driver" all go to setDriver. The market data source type and any unmatched
	 * type leave the input map as it is, and it is returned under ANALYSIS_INPUT_CODE. That key is
	 * put even when a helper's result holds null for its tag.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> setAnalysisInput(Environment environment,
			Map<String, Object> analysisInput) throws Exception {
		Map<String, Object> map = new HashMap();
		String typeID = (String) analysisInput.get("typeID");
		if (ANALYSIS_CODE.equalsIgnoreCase(typeID))
			analysisInput = (Map<String, Object>) setAnalysisInfo(environment,
					analysisInput).get(ANALYSIS_CODE);
		else if (MARKET_DATA_SOURCE_CODE.equalsIgnoreCase(typeID)){}
		else
			if (RD_PROJECT_CODE.equalsIgnoreCase(typeID))
				analysisInput = (Map<String, Object>) setProject(environment,
						analysisInput).get(RD_PROJECT_CODE);
			else if (TIME_GRID_CODE.equalsIgnoreCase(typeID))
				analysisInput = (Map<String, Object>) setTimeGrid(environment,
						analysisInput).get(TIME_GRID_CODE);
			else if (DRIVER_CODE.equalsIgnoreCase(typeID) || STRESS_CATEGORY_CODE.equalsIgnoreCase(typeID)
					|| "driver".equalsIgnoreCase(typeID))
				analysisInput = (Map<String, Object>) setDriver(environment,
						analysisInput).get("driver");
		map.put(ANALYSIS_INPUT_CODE, analysisInput);
		return map;
	}

}
