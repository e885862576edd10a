/*
 * Builds a fresh stored process object for a metadata path. getStoredProcess resolves the path
 * through the information service as the user taken from the context's session. It casts the
 * result to stored process metadata and asks that for a new service object, so each call yields a
 * separate executable object. setInformationService must be called first, or getStoredProcess
 * throws IllegalStateException.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.foundation.FoundationHelper;

public class DefaultStoredProcessExecutorFactory implements
		StoredProcessExecutorFactory {

	private InformationServiceInterface _informationService;

	public StoredProcess2Interface getStoredProcess(ExecutionContext context,
			PathUrl pathUrl) throws Exception {
		if (_informationService == null)
			throw new IllegalStateException(
					"Information service has not been set");

		RiskSession contextSession = context.getSession();

		UserContextInterface uci = FoundationHelper
				.getUserContext(contextSession);
		// The cast fails with ClassCastException if the path names another kind of object.
		StoredProcessInterface storedProcessMetadataObj = (StoredProcessInterface) _informationService
				.getObjectByPath(uci, pathUrl);
		StoredProcess2Interface storedProcessExec = (StoredProcess2Interface) storedProcessMetadataObj
				.newServiceObject();
		return storedProcessExec;
	}

	public void setInformationService(
			InformationServiceInterface informationService) {
		_informationService = informationService;
	}

}
