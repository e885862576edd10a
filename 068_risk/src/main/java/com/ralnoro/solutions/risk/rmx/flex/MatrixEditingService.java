/*
 * Lets remote callers list, read, create, save and delete matrices through the matrix manager,
 * always passing the caller's session. Results are turned into maps via each object's toMap, while
 * delete and save return only a map holding the id they were given. The manager must be injected
 * with setMatrixManager before any call.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.Matrix;
import com.ralnoro.solutions.risk.rmx.MatrixInfo;
import com.ralnoro.solutions.risk.rmx.MatrixManager;
import com.ralnoro.solutions.risk.rmx.MatrixType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatrixEditingService extends BlazeProxy<Void> {

	private MatrixManager _matrixManager;

	public List<Map<String, Object>> getMatrices() throws Exception {
		RiskSession session = getSession();

		List<MatrixInfo> matrixInfos = _matrixManager.getMatrices(session);
		// Sized to the info list since exactly one map is added per entry, in the same order.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>(
				matrixInfos.size());

		for (MatrixInfo info : matrixInfos) {
			result.add(info.toMap());
		}
		return result;
	}
	
	public Map<String, Object> getMatrix( String id ) throws Exception {
		RiskSession session = getSession();

		Matrix matrix = _matrixManager.getMatrix(session, id );
		return matrix.toMap();
	}
	
	/**
	 * The returned {"id": id} echoes the deleted matrix's id so the caller can tell which delete
	 * finished.
	 */
	public Map<String, Object> deleteMatrix( String id ) throws Exception {
		RiskSession session = getSession();
	
		_matrixManager.deleteMatrix(session, id );
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("id",  id );
		return result;
	}

	public void setMatrixManager(MatrixManager manager) {
		_matrixManager = manager;
	}
	

	/**
	 * data is handed to the manager as given; the reply carries only the id.
	 */
	public Map<String, Object> saveMatrixData(
				String id,
				double[][] data
		
	) throws Exception {
		RiskSession session = getSession();

		_matrixManager.saveMatrixData(session, id, data);
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("id",  id );
		return result;
	}
	
	public Map<String, Object> createMatrix(
				String label,
				List<String> variables,
				String type
	) throws Exception {
		RiskSession session = getSession();

		// The type string is converted with MatrixType.getType before the manager creates the
		// matrix.
		MatrixType mtype = MatrixType.getType( type );
		MatrixInfo info = _matrixManager.createMatrix(session, label, variables, mtype);
		return info.toMap();
	}

}
