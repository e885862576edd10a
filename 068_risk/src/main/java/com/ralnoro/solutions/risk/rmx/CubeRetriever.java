package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import org.w3c.dom.Document;

/**
 * Lists cubes in the shared and private metadata areas.
 */
public interface CubeRetriever {

	
	/**
	 * 
	 * Generate a list of cubes and their folder hierarchy. The DOM will look
	 * something like this:
	 * <p>
	 * &lt;cubes&gt;
	 * &lt;shared&gt;
	 * &lt;folder name='folder'&gt;
	 * &lt;cube name='CUBE1' pathUrl='SBIP:.....' 
	 *        entityUrl='omsobj:Cube?@Id=....' created='....' modified='...'
	 *        ... /&gt;
     * ...
     * ...
     * &lt;/folder&gt;
     * &lt;/shared&gt;
     * <p>
     * &lt;private&gt;
     * &lt;folder name='folder'&gt;
     * &lt;cube name='CUBE1' pathUrl='SBIP:.....' 
     *        entityUrl='omsobj:Cube?@Id=....' created='....' modified='...'
     *        ... /&gt;
     * ...
     * ...
     * &lt;/folder&gt;
     * &lt;/private&gt;
     * &lt;/cubes&gt;
	 * 
	 * @param rs the session
	 * @return the xml document
	 * @throws Exception upon error
	 * 
	 */
	public Document getCubes(RiskSession rs) throws Exception;
	
}
