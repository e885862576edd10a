/*
 * Deletes the project named by a delete event when its type is SPMProject or KPIProject, logging
 * whether the project was found. Exceptions are logged, not rethrown, and the base handleEvent
 * runs afterwards.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

public class ProjectDeleteEventMessageDelegate extends AbstractEventDelegate {

	public ProjectDeleteEventMessageDelegate() {
		super();
	}

	/**
	 * 
	 * @param message
	 */
	public void handleEvent(ProjectDeleteEventMessage message) {
		try {
			String projectId = message.getProjectId();
			// The type is compared case-sensitively below, so "spmproject" is ignored.
			String projectType = message.getProjectType();
			// only SPM and KPI projects are handled; anything else is ignored
			if (projectId != null && projectId.length() != 0 && projectType != null &&
				(projectType.equals("SPMProject") || 
				projectType.equals("KPIProject"))) {
				try {
					String sciEntityKey = message.getEntityKey();
					ProjectOperation projOp = new ProjectOperation(sciEntityKey);
					Project proj = projOp.getProjectForId(projectId);
					// An id that no longer resolves is only logged, so a second delete event for
					// the same id just reports that the project does not exist.
					if (proj != null) {
						projOp.delete(proj, true);
						if (logger.isInfoEnabled())
							logger.info("The SPM Project " + projectId + " was deleted.");
					} else {
						if (logger.isInfoEnabled())
							logger.info("The SPM Project does not exist");
					}
				} catch (Exception ex) {
					logger.error(ex);
				}			
			}
		} catch (Exception ex) {
			logger.error(ex);
		}
		
		super.handleEvent(message);
	}
}
