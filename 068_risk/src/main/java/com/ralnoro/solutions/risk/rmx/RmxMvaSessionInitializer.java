package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.ContextTokenReplacer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.iom.SimpleSessionInitializer;

import org.apache.log4j.Logger;

/**
 * Session initializer that submits the init statements, with their tokens replaced,
 * when a playpen is open in the session. The resulting SAS log is written to the
 * debug log.
 */
public class RmxMvaSessionInitializer extends SimpleSessionInitializer {

	private SessionStateManager _sessionStateManager;
	
	private Logger log = Logger.getLogger(RmxMvaSessionInitializer.class);

    @Override
	public void initialize(RiskSession session, IWorkspace ws) throws Exception {
    	// Init code is submitted only while a playpen is open; with no playpen this method does
    	// nothing to the workspace.
    	Playpen playpenContext = this._sessionStateManager.getPlaypenContext(session);
    	if (playpenContext != null) {
        	ILanguageService ils = ws.LanguageService();
        	ContextTokenReplacer tokenReplacer = this.getTokenReplacer();
            String initCode = this.getInitStatements();
        	// Passing null vars means only the context tokens from the replacer are available to
        	// the init statements.
        	initCode = tokenReplacer.replaceTokens(session, initCode, null);
	        ils.Submit(initCode);
	        if (log.isDebugEnabled()){
	        	// At most 2000 log lines are read here, and the log is flushed only when debug is
	        	// on, so any remaining log stays in the workspace.
	        	log.debug(cleanLog(ils.FlushLog(2000), true));
	        }
    	}
	}

	public void setSessionStateManager(SessionStateManager sessionStateManager) {
		_sessionStateManager = sessionStateManager;
	}
}
