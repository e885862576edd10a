package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

/**
 * Deletes a cube by its metadata path URL.
 */
public interface CubeDeleter {
	
	/**
	 * 
	 * Delete a cube.
	 * <p>
	 * Most of this deletion is delegated over to infoMapDeleter.
	 * 
	 * @param session the session from which to work
	 * @param cubeUrl the URL of the cube to delete
	 * @throws Exception upon error
	 * 
	 */
	public void deleteCube(RiskSession session, String cubeUrl) throws Exception;

}
