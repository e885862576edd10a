/*
 * Manages position templates and their positions by turning each call into an upper-case argument
 * map for a named request run through the inherited MvaBridge methods. Each method picks the
 * table, map, list or single-value result form its request needs. Most reads name work.temp_result
 * as the TABLE argument. Imports first hand the uploaded stream to streamToTempFile and pass the
 * returned reference on. Deletions first write the instrument ids into the INSTID_TABLE data set
 * through the DataSetWriter, so setDataSetWriter must be called before deletePositions. Imported
 * positions are then checked with needsCommitPositions and committed with commitImportedPositions.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultPositionManager extends MvaBridge implements
		PositionManager {

	protected static final String POSITION_TEMPLATES_RETRIEVER = "positionTemplatesRetriever";

	protected static final String POSITION_TEMPLATE_RETRIEVER = "positionTemplateRetriever";

	protected static final String POSITION_TEMPLATE_CREATOR = "positionTemplateCreator";

	protected static final String POSITION_TEMPLATE_UPDATER = "positionTemplateUpdater";

	protected static final String POSITION_TEMPLATE_DELETER = "positionTemplateDeleter";

	protected static final String POSITIONS_RETRIEVER = "positionsRetriever";

	/**
	 * Unlike the other request names, this one carries a folder prefix.
	 */
	protected static final String COLUMNS_TO_EXCLUDE_FROM_EXPORT_RETRIEVER = "position_templates/columnsToExcludeFromExportRetriever";

	protected static final String POSITIONS_IMPORTER = "positionsImporter";

	protected static final String POSITIONS_DELETER = "positionsDeleter";

	protected static final String INSTRUMENT_TYPES_RETRIEVER = "instrumentTypesRetriever";

	protected static final String NEEDS_COMMIT_POSITIONS = "needsCommitPositions";

	/**
	 * Column read from the needs-commit request's single result.
	 */
	protected static final String NEEDS_COMMIT_FLG = "needs_commit_flg";

	protected static final String IMPORTED_POSITIONS_COMMITTER = "importedPositionsCommitter";

	/**
	 * The same data set name is created, filled and passed as INPUT_DS on every deletePositions
	 * call.
	 */
	protected static final String INSTID_TABLE = "INSTID_TABLE";

	/**
	 * Column taken from each result row to build the exclusion list.
	 */
	protected static final String NAME_COLUMN = "name";

	private DataSetWriter _dataSetWriter;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PositionManager#getPositionTemplates(com.
	 * sas.risk.common.RiskSession)
	 */
	@Override
	public List<Map<String, Object>> getPositionTemplates(RiskSession session)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("TABLE", "work.temp_result");
		return executeWithTableResult(session, POSITION_TEMPLATES_RETRIEVER,
				args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#getPositionTemplate(com.
	 * sas.risk.common.RiskSession, int)
	 */
	@Override
	public Map<String, Object> getPositionTemplate(RiskSession session,
			int positionTemplateId) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", positionTemplateId);
		args.put("TABLE", "work.temp_result");
		return executeWithMapResult(session, POSITION_TEMPLATE_RETRIEVER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#createPositionTemplate(
	 * com.ralnoro.risk.common.RiskSession,
	 * java.util.Map<java.lang.String,java.lang.Object>)
	 */
	@Override
	public Map<String, Object> createPositionTemplate(RiskSession session,
			Map<String, Object> properties) throws Exception {
		// Only these four properties are copied: name and description are escaped for macro
		// arguments, while instrumentType goes through as is.
		Map<String, Object> args = new HashMap<String, Object>();
		if (properties.containsKey("name")) {
			String name = (String) properties.get("name");
			args.put("NAME", SubmitUtils.escapeForMacroArgument(name));
		}
		if (properties.containsKey("description")) {
			String description = (String) properties
					.get("description");
			args.put("DESCRIPTION",
					SubmitUtils.escapeForMacroArgument(description));
		}
		if (properties.containsKey("targetPortfolio")) {
			// The cast needs an Integer; a value of another type throws ClassCastException.
			int targetPortfolio = (Integer) properties
					.get("targetPortfolio");
			args.put("TARGET_PORTFOLIO", targetPortfolio);
		}
		if (properties.containsKey("instrumentType")) {
			String instrumentType = (String) properties
					.get("instrumentType");
			args.put("INSTRUMENT_TYPE", instrumentType);
		}
		// Checked before TABLE is added, so properties holding none of the four keys are rejected.
		if (args.size() < 1) {
			throw new IllegalArgumentException("invalid properties");
		}

		args.put("TABLE", "work.temp_result");

		return executeWithMapResult(session, POSITION_TEMPLATE_CREATOR, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#updatePositionTemplate(
	 * com.ralnoro.risk.common.RiskSession,
	 * java.util.Map<java.lang.String,java.lang.Object>)
	 */
	@Override
	public void updatePositionTemplate(RiskSession session,
			Map<String, Object> properties) throws Exception {
		// The size check passes when any one of id, name or description is present.
		Map<String, Object> args = new HashMap<String, Object>();
		if (properties.containsKey("id")) {
			int id = (Integer) properties.get("id");
			args.put("ID", id);
		}
		if (properties.containsKey("name")) {
			String name = (String) properties.get("name");
			args.put("NAME", SubmitUtils.escapeForMacroArgument(name));
		}
		if (properties.containsKey("description")) {
			String desc = (String) properties
					.get("description");
			args.put("DESCRIPTION", SubmitUtils.escapeForMacroArgument(desc));
		}
		if (args.size() < 1) {
			throw new IllegalArgumentException("invalid properties");
		}

		execute(session, POSITION_TEMPLATE_UPDATER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PositionManager#deletePositionTemplate(com
	 * .sas.risk.common.RiskSession, int)
	 */
	@Override
	public void deletePositionTemplate(RiskSession session,
			int positionTemplateId) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", positionTemplateId);
		// Only the template id is sent; no result table is named.
		execute(session, POSITION_TEMPLATE_DELETER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#getPositions(com.ralnoro.
	 * risk.common.RiskSession, int)
	 */
	@Override
	public List<Map<String, Object>> getPositions(RiskSession session,
			int positionTemplateId) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", positionTemplateId);
		args.put("TABLE", "work.temp_result");
		// Returns the rows of the template given by ID, read back through work.temp_result.
		return executeWithTableResult(session, POSITIONS_RETRIEVER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PositionManager#getColumnsToExcludeFromExport
	 * (com.ralnoro.risk.common.RiskSession)
	 */
	@Override
	public List<Object> getColumnsToExcludeFromExport(RiskSession session)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("TABLE", "work.temp_result");
		// Reduces each result row to its name column, giving a flat list of values.
		return executeWithListResult(session,
				COLUMNS_TO_EXCLUDE_FROM_EXPORT_RETRIEVER, args, NAME_COLUMN);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#importPositions(com.ralnoro.
	 * risk.common.RiskSession, int, java.io.InputStream, java.lang.String)
	 */
	@Override
	public List<Map<String, Object>> importPositions(RiskSession session,
			int positionTemplateId, InputStream instream, String fileExtension)
			throws Exception {
		// The returned reference is sent as FREF together with the template id and file extension,
		// so the importer knows what to read and how; the imported rows come back as the result
		// table.
		String fileref = streamToTempFile(session, instream);
		// execute the stored process with the fileref as the input.
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("FREF", fileref);
		args.put("ID", positionTemplateId);
		args.put("FEXT", fileExtension);
		args.put("TABLE", "work.temp_result");
		return executeWithTableResult(session, POSITIONS_IMPORTER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#deletePositions(com.ralnoro.
	 * risk.common.RiskSession, java.util.List<java.lang.String>, int)
	 */
	@Override
	public void deletePositions(RiskSession session,
			List<String> instrumentIds, int positionTemplateId)
			throws Exception {
		Map<String, String> instIdColumns = new HashMap<String, String>();
		// One character column, instid, declared as VARCHAR(256).
		instIdColumns.put("instid", "VARCHAR(256)");
		Set<String> charTypes = new HashSet<String>();
		// Marks instid as a character column for populateDataSet.
		charTypes.add("instid");
		_dataSetWriter.createDataSet(session, INSTID_TABLE, instIdColumns);
		List<Map<String, Object>> observations = new ArrayList<Map<String, Object>>();
		Map<String, Object> observation = null;
		// One observation per id; repeated ids become separate rows, and an empty list still
		// creates the data set and runs the deleter.
		for (String instrumentId : instrumentIds) {
			observation = new HashMap<String, Object>();
			observation.put("instid", instrumentId);
			observations.add(observation);
		}
		_dataSetWriter.populateDataSet(session, INSTID_TABLE, observations,
				charTypes);
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("INPUT_DS", INSTID_TABLE);
		args.put("ID", positionTemplateId);
		execute(session, POSITIONS_DELETER, args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PositionManager#getInstrumentTypes(com.ralnoro
	 * .risk.common.RiskSession)
	 */
	@Override
	public List<Map<String, Object>> getInstrumentTypes(RiskSession session)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("TABLE", "work.temp_result");
		return executeWithTableResult(session, INSTRUMENT_TYPES_RETRIEVER,
				args);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PositionManager#needsCommitPositions(com.ralnoro
	 * .risk.common.RiskSession)
	 */
	@Override
	public Boolean needsCommitPositions(RiskSession session) throws Exception {
		// A null flag, or any value other than Y or y, gives false, so the Boolean result is never
		// null.
		String needsCommitFlg = (String) executeWithSingleResult(session,
				NEEDS_COMMIT_POSITIONS, null, NEEDS_COMMIT_FLG);
		// match on Y and y
		return "Y".equalsIgnoreCase(needsCommitFlg);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.risk.rmx.PositionManager#commitImportedPositions(
	 * com.ralnoro.risk.common.RiskSession)
	 */
	@Override
	public void commitImportedPositions(RiskSession session) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		// An empty map is sent here, whereas needsCommitPositions passes null.
		execute(session, IMPORTED_POSITIONS_COMMITTER, args);
	}

	public void setDataSetWriter(DataSetWriter dataSetWriter) {
		_dataSetWriter = dataSetWriter;
	}

}
