/*
 * Reacts to a project update event by synchronizing the project's permissions in a session built
 * from the event's entity key. Only SPMProject and KPIProject events with a non-empty id are
 * processed. The session is destroyed afterwards whether or not the sync worked. Failures are
 * logged, a completion message is logged and the base handleEvent runs in every case.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

public class ProjectUpdateEventMessageDelegate extends AbstractEventDelegate {

	public ProjectUpdateEventMessageDelegate() {
		super();
	}

	/**
	 * 
	 * @param message
	 */
	public void handleEvent(ProjectUpdateEventMessage message) {
		try {
			String projectId = message.getProjectId();
			String projectType = message.getProjectType();
			// only SPM and KPI projects are handled; anything else is ignored
			if (projectId != null && projectId.length() != 0 && projectType != null &&
				(projectType.equals("SPMProject") || 
				projectType.equals("KPIProject"))) {
				// Declared outside the try so the finally block can destroy it; it stays null if
				// the session lookup throws, and then nothing is destroyed.
				SessionContextInterface sci = null;
				try {
					String sciEntityKey = message.getEntityKey();
					sci = SecurityMgr.getSessionContextFromEntityKey(sciEntityKey);
					// The type argument is the literal SPMProject even for KPIProject events.
					boolean bRet = SecurityMgr.syncPermissions(sci, 
							projectId, "SPMProject", 2);
					// A false result is turned into an exception so that the same catch block logs
					// it as it does thrown errors.
					if (!bRet) {
						throw new Exception("SecurityMgr.syncPermissions returned false");
					}
					if (logger.isInfoEnabled()) {
						String logmsg = "SPM Project " + projectId + " permissions were synchronized.";
						logger.info(logmsg);
					}
				} catch (Exception ex) {
					String logmsg = "The SPM Project " + projectId + " permission synchronization failed.";
					if (logger.isInfoEnabled()) {
						logger.info(logmsg);
					}
					logger.error(ex);
				} finally {
					if (sci != null) {
						try {
							// Session is destroyed whether or not the sync succeeded; a lock error
							// here is ignored.
							sci.destroy();
						} catch (LockingException ex) {
							// nothing to do here....
						}
					}
				}			
			}
		} catch (Exception e) {
			logger.error(e);
		}
		if (logger.isInfoEnabled()) {
			// Logged after every event, including ignored types and failed syncs.
			logger.info(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "doneHandlingSpmProjectUpdatedEvent.msg.txt"));
		}
		
		super.handleEvent(message);
	}
}
