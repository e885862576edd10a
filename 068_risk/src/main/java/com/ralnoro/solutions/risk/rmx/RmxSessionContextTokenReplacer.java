package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.ContextTokenReplacer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskUser;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.util.RiskSessionUtil;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;

import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Replaces Velocity tokens with Risk Models specific context values.
 * Tokens that can be used and substituted are listed below.
 * For example: $user.name 
 * <ul>
 * <li>session - the RiskSession for which the SAS session is initiated.
 * <li>user - the RiskUser for which the SAS session is initiated.
 * <li>userid - the userid for which the SAS session is initiated.
 * <li>locale - the Locale of the session.
 * <li>redirect_log - if the SAS log from this session should be redirected.
 * <li>dataroot - the value of the risk.entity.root application property.
 * <li>sessionLog - the session log name, built from the session start time and the current time.
 * <li>entity - the active Entity in the session.
 * <li>playpen - the active Playpen (if open) in the session.
 * <li>metaperson - the name of the RiskUser.
 * <li>domain - the configured domain.
 * <li>metauser - the Metadata userid associated with the RiskSession -or- domain.
 * <li>password - the password of the Metadata userid.
 * <li>rrruser - the SAS Share Server Library Allocation credentials.
 * <li>rrrpassword - the SAS Share Server Library Allocation credentials.
 * </ul>
 */
public class RmxSessionContextTokenReplacer  implements ContextTokenReplacer{

	private Logger log = Logger.getLogger(RmxSessionContextTokenReplacer.class);	

	private SessionStateManager _sessionStateManager;
	private String _dataRoot;
	private boolean _redirect;
	
	private RmxConfigurationResolver _configurationResolver; 

	private DateFormat _startTimeFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
	
    /**
     * The pattern "yyy" still prints the full year in SimpleDateFormat. Both formatters are
     * instance fields shared across calls, and SimpleDateFormat is not thread-safe.
     */
    private DateFormat _currentTimeFormatter = new SimpleDateFormat("yyyMMddHHmmss-SSS");

	private RrrCredentialsRetriever _rrrCredentialsRetriever ;
	
	private String _domain;
	private VelocityEngine _velocityEngine;
	
    /**
     * Produces, for example, "20240101120000_20240101121530-123". The millisecond suffix keeps
     * names from repeated calls in the same session distinct.
     */
    private String getSessionLogName(RiskSession session) {
        Date started = new Date(session.getTimeStarted());
        Date current = new Date(System.currentTimeMillis());
        StringBuffer sb = new StringBuffer();
        sb.append(_startTimeFormatter.format(started)).append("_");
        sb.append(_currentTimeFormatter.format(current));
        return sb.toString();
    }
	
    @Override
	public String replaceTokens(RiskSession session, String contents, Map<String, Object> vars) throws Exception{

    	UserEntityContext eic = SessionUtil.getActiveEntity(session);
    	boolean internalUser = RiskSessionUtil.isUserInternal(session);
    	
    	Map<String, Object> ctxMap = new HashMap<String, Object>();
    	RiskUser u = session.getUser();

    	ctxMap.put("userid", FoundationHelper.getResolvedUserid(session));
        ctxMap.put("locale", session.getLocale().toString());
    	ctxMap.put("session", session);
    	ctxMap.put("user", u);

    	
    	// resolve the entity root and the log redirection once
    	if (_dataRoot == null && _configurationResolver != null) {
    		Properties p = _configurationResolver.getApplicationProperties(session);
    		_dataRoot = p.getProperty("risk.entity.root");
    		String tmpr = p.getProperty("risk.log.redirect");
    		// Redirection is on unless the property is exactly "MIDTIER", so a missing property
    		// also turns redirection on.
    		_redirect = !"MIDTIER".equals(tmpr);
    	}
          	
    	// Internal users never get redirect_log, domain or credential tokens.
    	if (_redirect && !internalUser) { 
    		ctxMap.put("redirect_log", true);
    	}
		if (_dataRoot != null) {
			ctxMap.put("dataroot", _dataRoot);
			// sessionLog is set only when dataroot is known, so templates can build a log path
			// under it.
			ctxMap.put("sessionLog", this.getSessionLogName(session));
		}
    	
    	if (eic != null) ctxMap.put("entity", eic);

    	if (_sessionStateManager != null) {
    		Playpen p = _sessionStateManager.getPlaypenContext(session);
    		if (p != null) ctxMap.put("playpen", p);
        }
    	ctxMap.put("metaperson", u.getName());

        //pull in Foundation Services related items
    	if (_domain != null && !internalUser) {
    		ctxMap.put("domain", _domain);
    		try {
    			Map<String, String> creds = FoundationHelper.getCredentials(session, _domain);
    			ctxMap.put("metauser", creds.get("userid"));
    			String pwd = creds.get("password");
    			if (pwd != null) {
    				ctxMap.put("password", pwd);
    			}
    		} catch (Throwable t) {
    			// A credential lookup failure is only logged; template fields for metauser or
    			// password then stay unset.
    			log.error(t);
    			//continue processing...
    		}        	
    	}
    	
    	
    	if (!internalUser) {
	    	// Unlike the domain lookup above, an exception from the retriever is not caught here
	    	// and fails the whole replacement. A null retriever will also fail here for
	    	// non-internal users.
	    	Map<String, String> credentials = this._rrrCredentialsRetriever.getRrrCredentials(session);
			
	    	try {
		    	if (!credentials.isEmpty()) {
		    		ctxMap.put("rrruser", credentials.get("userid"));
		    		ctxMap.put("rrrpassword", credentials.get("password"));
		    	}
	    	} catch (Exception e) {
				log.error(e, e);
			}
    	}
		// user provided variables last to support overriding in special cases
    	if (vars != null) {
    		// Caller-supplied vars are added last, so they override any of the built-in tokens of
    		// the same name.
    		ctxMap.putAll(vars);
    	}
    	
        StringWriter sw = new StringWriter();
        VelocityContext vCtx = new VelocityContext(ctxMap);
        _velocityEngine.evaluate(vCtx, sw, "LOG", contents);
        return sw.toString();
		
	}


	/**
	 * Allow for the configuration of the authentication domain that the user belongs to 
	 * @see FoundationHelper#getCredentials
	 * @param domain the authentication domain
	 */
	public void setDomain(String domain) {
		this._domain = domain;
	}


	public void setSessionStateManager(SessionStateManager sessionStateManager) {
		this._sessionStateManager = sessionStateManager;
	}

	public void setConfigurationResolver(RmxConfigurationResolver configurationResolver) {
		this._configurationResolver = configurationResolver;
	}

	public void setRrrCredentialsRetriever(RrrCredentialsRetriever rrrCredentialsRetriever) {
		this._rrrCredentialsRetriever = rrrCredentialsRetriever;
	}

	public void setVelocityEngine(VelocityEngine velocityEngine) {
		this._velocityEngine = velocityEngine;
	}
	
	
	
}
