/*
 * Obtains a stored process for a path URL within an execution context, letting any exception
 * propagate.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

public interface StoredProcessExecutorFactory {
	public StoredProcess2Interface getStoredProcess(ExecutionContext context, PathUrl url) throws Exception;
}
