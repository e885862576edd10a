/*
 * Turns data-set operations into calls of named MVA modules through the inherited execute and
 * executeWithTableResult methods. Each public method builds a fresh argument map keyed by the
 * constants below and passes it to the bridge together with a module name. Table, field and
 * character values are run through SubmitUtils.escapeForMacroArgument before they go into the map,
 * except in deleteDataSet. The class keeps no state between calls.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultDataSetWriter extends MvaBridge implements DataSetWriter {

	/**
	 * Keys of the argument map each module receives; the module reads its inputs under these exact
	 * names.
	 */
	private static final String IDS_ARG = "IDS";
	private static final String FIELD_ARG = "FIELD";
	private static final String WHERE_ARG = "where";
	private static final String VALUES_ARG = "VALUES";
	private static final String CHAR_TYPES_ARG = "CHAR_TYPES";
	private static final String EXCLUDED_KEYS = "EXCLUDED_KEYS";
	private static final String OLD_TABLE_ARG = "OLD_TABLE";
	private static final String NEW_TABLE_ARG = "NEW_TABLE";
	private static final String FIELDS_ARG = "FIELDS";
	private static final String TABLE_ARG = "TABLE";
	
	//MVA module names
	protected static final String TABLE_PROPERTIES_COPIER = "tablePropertiesCopier";
	/**
	 * Names of the MVA modules passed to execute; each public method invokes exactly one of them.
	 */
	protected static final String FULL_TABLE_WRITER = "fullTableWriter";
	protected static final String TABLE_CREATOR = "tableCreator";
	protected static final String TABLE_DELETOR = "tableDataDeleter";
	protected static final String TABLE_READER = "tableDataReader";
	protected static final String ASSOCIATED_OBJECT_RETRIEVER = "associatedObjectRetriever";

	public void createDataSet(RiskSession session, String dataSetName,
			Map<String,String> columns) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(TABLE_ARG, SubmitUtils.escapeForMacroArgument(dataSetName));
		
		// With no columns the module is never called, so asking for an empty data set creates
		// nothing.
		if (columns.size() > 0) {
			args.put(FIELDS_ARG, columns);
			execute(session, TABLE_CREATOR, args);
		}
	}

	public void copyDataSetProperties(RiskSession session, 
			String oldDataSet, String newDataSet) throws Exception {
		
		Map<String, Object> args = new HashMap<String,Object>();
		args.put(NEW_TABLE_ARG, SubmitUtils.escapeForMacroArgument(newDataSet));
		args.put(OLD_TABLE_ARG, SubmitUtils.escapeForMacroArgument(oldDataSet));
		execute(session, TABLE_PROPERTIES_COPIER, args);
	}
	
	public void populateDataSet(RiskSession session, 
			String newDataSet, List<Map<String, Object>> observations, 
			Set<String> charTypes) throws Exception {
		// Delegates with an empty exclusion set, so no keys are excluded.
		populateDataSet(session, newDataSet, observations, charTypes, new HashSet<String>());
	}
	
	public void populateDataSet(RiskSession session, 
					 String newDataSet, List<Map<String, Object>> observations
					,Set<String> charTypes, Set<String> excludedKeys) throws Exception {
		
		// Escaping is done in place, so the caller's observation maps are changed. For example,
		// with charTypes {"NAME"}, each map's NAME entry is replaced by its escaped form.
		for (Map<String,Object> obs:observations) {
			for (String charType:charTypes) {
				if (obs.containsKey(charType)) {
					// Values under a character key must be Strings, or the cast throws
					// ClassCastException.
					String charValue = (String)obs.get(charType);
					obs.put(charType, SubmitUtils.escapeForMacroArgument(charValue));
				}
			}
		}
		
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(TABLE_ARG, SubmitUtils.escapeForMacroArgument(newDataSet));
		
		// An empty observation list skips the module call, but the escaping loop above has already
		// run.
		if (observations.size() > 0) {
			args.put(CHAR_TYPES_ARG, charTypes);
			args.put(EXCLUDED_KEYS, excludedKeys);
			args.put(VALUES_ARG, observations);
			execute(session, FULL_TABLE_WRITER, args);
		}
	}

	public void deleteDataSet(RiskSession session, String dataSet, String condition) throws Exception {
		// A null or empty data set name returns quietly without calling the module, unlike
		// readDataSet, which throws.
		if (dataSet == null || dataSet.length() <= 0)
			return;
		Map<String, Object> args = new HashMap<String,Object>();
		args.put(TABLE_ARG, dataSet);
		args.put(WHERE_ARG, condition);
		execute(session, TABLE_DELETOR, args);
	}

	public List<Map<String, Object>> readDataSet(RiskSession session, String dataSet) throws Exception {
		// A missing name is reported as RmxException rather than being passed on to the module.
		if (dataSet == null || dataSet.length() <= 0){
			throw new RmxException("Wrong data set :- "+dataSet);
		}
		
		Map<String, Object> args = new HashMap<String,Object>();
		args.put(TABLE_ARG, SubmitUtils.escapeForMacroArgument(dataSet));
		return executeWithTableResult(session, TABLE_READER, args);
	}

	public List<Map<String, Object>> getAssociatedObject(RiskSession session,
			String dataSet, String associatedField,
			List<Integer> objectIdList) throws Exception {
		// Builds a comma-separated id list, so [3, 7, 9] becomes "3, 7, 9". An empty list leaves
		// the string empty, and that empty value is still sent.
		String ids = "";
		for (int id:objectIdList) {
			if(ids.equals("")){
				ids += id;
			}else{
				ids += ", " + id;
			}
		}
		
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(TABLE_ARG, SubmitUtils.escapeForMacroArgument(dataSet));
		args.put(FIELD_ARG, SubmitUtils.escapeForMacroArgument(associatedField));
		// The whole joined list is escaped as one macro argument.
		args.put(IDS_ARG,SubmitUtils.escapeForMacroArgument(ids));
		
		List<Map<String,Object>> associatedObject =  executeWithTableResult(session, ASSOCIATED_OBJECT_RETRIEVER, args);
		return associatedObject;
	}

}
