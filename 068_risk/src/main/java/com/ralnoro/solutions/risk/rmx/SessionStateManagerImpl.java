/*
 * Keeps the active entity and playpen in a RiskSession through SessionUtil and closes the
 * session's cached SAS workspace when that state changes. Switching to a different entity clears
 * the playpen, and it closes the workspace only when an entity was already set. Clearing the
 * playpen also closes the workspace.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.iom.SasSessionTerminator;

import org.apache.log4j.Logger;

/**
 * The implementation of the SessionStateManager uses 
 * SessionUtil methods to set and get the 
 * entity and playpen in the session
 */
public class SessionStateManagerImpl implements SessionStateManager{

	private SasSessionTerminator _sasSessionTerminator;
	
	private Logger log = Logger.getLogger(SessionStateManagerImpl.class);
	
	@Override
	public void setEntityContext(RiskSession session, UserEntityContext entityInfoContext) throws Exception {
		
		UserEntityContext originalEntityContext = SessionUtil.getActiveEntity(session);
        // The new context must be non-null because equals is called on it. Passing the entity that
        // is already active does nothing, so no playpen or workspace is closed.
        if (!entityInfoContext.equals(originalEntityContext)) {
        	if (log.isDebugEnabled()){
        		log.debug("new entity context " + entityInfoContext + " for... " + session);
        		
        	}
        	Playpen p = getPlaypenContext(session);
        	if (p != null) {
        		// Only a playpen locked by this session is closed; a playpen held by another
        		// session stays open; either way it is cleared from the session's context.
        		if (p.getLockHolder() == session) {
		        	if (log.isDebugEnabled()) log.debug("Closing current playpen for session " + session);
		        	try {
			            p.close(session);
			        }
		        	catch(Exception e) {
		            	log.error(e, e);
		            }
        		}
        		// SessionUtil is called directly rather than setPlaypenContext, so clearing the
        		// playpen here does not close the workspace by itself.
        		SessionUtil.setPlaypenContext(session, null);
        	}
		    SessionUtil.setActiveEntity(session, entityInfoContext);
		    if (originalEntityContext != null) {
		    	closeCachedWorkspaceSession(session);
		    }
		}	
		
	}

	@Override
	public UserEntityContext getEntityContext(RiskSession session) {
		return SessionUtil.getActiveEntity(session);
	}

	@Override
	public void setPlaypenContext(RiskSession session, Playpen playpen) throws Exception {
		SessionUtil.setPlaypenContext(session, playpen);
		// Setting a non-null playpen only stores it and keeps the workspace.
		if (playpen == null) {
			log.debug("Playpen context set to null - closing workspace session");
			closeCachedWorkspaceSession(session);
		}
	}

	@Override
	public Playpen getPlaypenContext(RiskSession session) {
		return SessionUtil.getPlaypenContext(session);
	}

    private void closeCachedWorkspaceSession(RiskSession session) {
        if (log.isDebugEnabled()) {
        	log.debug("closing workspace session for " + session);
        }
        // Failures are logged at debug level and swallowed, so callers continue even when the
        // workspace could not be closed.
        try {
           _sasSessionTerminator.closeWorkspaceSession(session);
        } catch (Exception e) {
           log.debug(e, e);
        }

    }	
    
    public void setSasSessionTerminator(SasSessionTerminator sasSessionTerminator) {
    	this._sasSessionTerminator = sasSessionTerminator;
    }

}
