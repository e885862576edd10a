/*
 * Exposes position templates and their positions to remote clients by delegating to an injected
 * PositionManager, after checking that the session has an open playpen. Mutating calls reread from
 * the manager and return the stored state rather than echoing the input: updates and deletes
 * return the template, and imports return the template, its positions and the import errors
 * together. getPositions also builds column metadata from a table description that
 * DataServiceInterface provides. needsCommitPositions and commitImportedPositions pass straight
 * through to the manager.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.flex.DataServiceInterface;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.PositionManager;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Blaze Proxy for Position Management service.
 * 
 */
public class PositionService extends BlazeProxy<Void> {
	/**
	 * Used only by getPositions, to read the column metadata of the work.temp_result table.
	 */
	private DataServiceInterface _dataService;
	private PositionManager _positionManager;
	private SessionStateManager _sessionStateManager;
	
	/**
	 * Returns a collection containing a list of position templates.
	 * 
	 * @return A collection containing a list of position templates
	 * 
	 * @throws	Exception If the position templates cannot be retrieved because
	 * 		    the playpen is not open, or an error occurs.
	 */
	public List<Map<String, Object>> getPositionTemplates() throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		return _positionManager.getPositionTemplates(riskSession);
	}
	
	/**
	 * Creates a new position template.
	 * 
	 * @param properties	Properties that describe the new position template
	 * 
	 * @return 	The new position template
	 * 
	 * @throws Exception If the playpen is not open, or an error occurs.
	 * 
	 */
	public Map<String, Object> createPositionTemplate(Map<String, Object> properties) throws Exception {
		RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	Map<String, Object> positionTemplate = _positionManager.createPositionTemplate(riskSession, properties);
    	return positionTemplate;
	}
	
	/**
	 * Updates the specified position template.
	 * 
	 * @param properties Properties that describe the position template
	 * 
	 * @return 	The updated position template
	 * 
	 * @throws Exception If the playpen is not open, or an error occurs.
	 */
	public Map<String, Object> updatePositionTemplate(Map<String, Object> properties) throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		_positionManager.updatePositionTemplate(riskSession, properties);
		// Returns the template as reread after the update, looked up by the id entry of
		// properties, which must be present as an Integer or the cast fails.
		return _positionManager.getPositionTemplate(riskSession, (Integer) properties.get("id"));
	}
	
	/**
	 * Deletes the specified position template.
	 * 
	 * @param id The ID of the position template
	 * 
	 * @throws Exception If the playpen is not open, or an error occurs.
	 */
	public void deletePositionTemplate(int id) throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		_positionManager.deletePositionTemplate(riskSession, id);
	}
	
	/**
	 * Returns a collection containing the specified position template's
	 * positions.
	 * 
	 * @param positionTemplateId    The ID of the position template from which to retrieve positions
	 * @return 	A collection containing the positions
	 * 
	 * @throws Exception If the positions cannot be retrieved because the playpen
	 *                   is not open, or an error occurs.
	 */
	@SuppressWarnings("unchecked")
    public Map<String, Object> getPositions(int positionTemplateId) throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		// Positions go into the result first; the column metadata below is added separately and
		// stays an empty list when it cannot be read.
		List<Map<String, Object>> positions = _positionManager.getPositions(riskSession, positionTemplateId);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("positions", positions);
		List<Object> columns = new ArrayList<Object>();
		// Opens the work.temp_result table description with 0 as the second argument; the column
		// list is taken from data.columns in the returned map.
		Map<String, Object> tableMetadata = _dataService.open("work.temp_result", 0);
		// Each level is checked with instanceof, so a missing or differently shaped data or
		// columns entry leaves the column list empty rather than failing.
		if (tableMetadata.get("data") instanceof Map) {
		    Map<String, Object> data = (Map<String, Object>) tableMetadata.get("data");
		    if (data.get("columns") instanceof List) {
		        Map<String, Object> column = null;
		        for (Map<String, Object> resultColumn : (List<Map<String, Object>>) data.get("columns")) {
		            column = new HashMap<String, Object>();
		            // Names are lowercased, so clients see column names in lower case; every
		            // column must have a non-null name or toString throws.
		            column.put("name", resultColumn.get("name").toString().toLowerCase());
		            // Only these five attributes are copied per column; any other attributes in
		            // the table description are dropped.
		            column.put("label", resultColumn.get("label"));
		            column.put("type", resultColumn.get("type"));
		            column.put("informatLength", resultColumn.get("informatLength"));
		            column.put("formatDecimal", resultColumn.get("formatDecimal"));
		            columns.add(column);
		        }
		    }
		}
		result.put("columns", columns);
		// Comes from the manager for the session, not from the table metadata above.
		result.put("columnsToExcludeFromExport", _positionManager.getColumnsToExcludeFromExport(riskSession));
		return result;
	}
	
	/**
	 * Imports the positions from the specified data into the specified position
	 * template.
	 * 
	 * @param positionTemplateId The ID of the position template
	 * @param positionData The position data as a byte array
	 * @param fileExtension The file extension of the imported file
	 * 
	 * @return 	A collection that contains the following
	 *         <table border="1" cellpadding="4">
     *         <tr>
     *         <td><b>Name</b></td>
     *         <td><b>Description</b></td>
     *         </tr>
     *         <tr>
     *         <td>errors</td>
     *         <td>A list of import errors</td>
     *         </tr>
     *         <tr>
     *         <td>positionTemplate</td>
     *         <td>The position template containing the imported positions</td>
     *         </tr>
     *         <tr>
     *         <td>positions</td>
     *         <td>The list of positions in the position template</td>
     *         </tr>
     *         </table>
	 *         
	 * @throws Exception If the import fails, or the playpen is not open, or
	 * 		   an error occurs.
	 */
	public Map<String, Object> importPositions(int positionTemplateId, byte[] positionData, String fileExtension) throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		// The uploaded bytes are wrapped as a stream for the manager, with the file extension
		// passed alongside.
		InputStream inputStream = new ByteArrayInputStream(positionData);
		// Import problems come back as a list rather than an exception; positions and the template
		// are reread afterward so the response shows what was stored.
		List<Map<String, Object>> errors = _positionManager.importPositions(riskSession, positionTemplateId, inputStream, fileExtension);
		List<Map<String, Object>> positions = _positionManager.getPositions(riskSession, positionTemplateId);
		Map<String, Object> positionTemplate = _positionManager.getPositionTemplate(riskSession, positionTemplateId);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("positionTemplate", positionTemplate);
		result.put("positions", positions);
		result.put("errors", errors);
		return result;
	}
	
	/**
	 * Deletes one or more positions from the specified position template.
	 * 
	 * @param positionTemplateId - The ID of the position template
	 * @param instrumentIds - A list of instrument IDs
	 * 
	 * @return - The updated position template
	 * 
	 * @throws Exception If the positions cannot be deleted from the specified
	 *                   position template because the playpen is not open, or
	 *                   an error occurs.
	 */
	public Map<String, Object> deletePositions(int positionTemplateId, List<String> instrumentIds) throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		// The manager takes the instrument ids before the template id, the reverse of this
		// method's parameter order.
		_positionManager.deletePositions(riskSession, instrumentIds, positionTemplateId);
		return _positionManager.getPositionTemplate(riskSession, positionTemplateId);
	}
	
	public List<Map<String, Object>> getInstrumentTypes() throws Exception {
	    RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        return _positionManager.getInstrumentTypes(riskSession);
	}
	
	/**
	 * Returns the manager's needsCommitPositions answer for the session unchanged.
	 */
	public Boolean needsCommitPositions() throws Exception {
		RiskSession riskSession = getSession();
		getPlaypen(riskSession);
		return _positionManager.needsCommitPositions(riskSession);
	}
	
	public void commitImportedPositions() throws Exception {
	    RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        _positionManager.commitImportedPositions(riskSession);
    }
	
	/**
	 * Used only as a guard: callers ignore the returned playpen and rely on the
	 * IllegalStateException when none is open.
	 */
	private Playpen getPlaypen(RiskSession session) throws Exception {
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        if (playpen == null) {
            throw new IllegalStateException("rmx.no.playpen.open");
        }
		return playpen;
	}
	
	/**
	 * All three setters must be called before use, since the fields are never null-checked.
	 */
	public void setDataService(DataServiceInterface dataService) {
		_dataService = dataService;
	}
	
	public void setPositionManager(PositionManager manager) {
		_positionManager = manager;
	}
	
	public void setSessionStateManager(SessionStateManager manager) {
	    _sessionStateManager = manager;
	}
}
