/*
 * Adds a settable and readable path string to the storage cube interface.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.CubeInterface;

public interface MutableCubeInterface extends CubeInterface {
	
	void setPath(String path);
	
	String getPath();

}
