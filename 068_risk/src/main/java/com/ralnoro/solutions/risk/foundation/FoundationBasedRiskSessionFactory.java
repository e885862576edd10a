/*
 * Builds risk sessions from a session context. It reads the person from the user context and
 * reuses one user object per metadata name. It stores the user context and a session lock as
 * session attributes, and registers itself as a listener so that destroying the session releases
 * the lock.
 */
package com.ralnoro.solutions.risk.foundation;

import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.DefaultRiskSession;
import com.ralnoro.solutions.risk.DefaultRiskUser;
import com.ralnoro.solutions.risk.InternalRiskUser;
import com.ralnoro.solutions.risk.NotificationLevel;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.RiskSessionFactory;
import com.ralnoro.solutions.risk.RiskSessionListener;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class FoundationBasedRiskSessionFactory
        implements RiskSessionFactory<SessionContextInterface>, RiskSessionListener {

	private static Logger log = Logger.getLogger(FoundationBasedRiskSessionFactory.class);

    /**
     * Keyed by metadata name; nothing removes entries, so each user object outlives its sessions
     * and is shared by all of them.
     */
    private Map<String, InternalRiskUser> _users = new Hashtable<String, InternalRiskUser>();
    
    public RiskSession createSession(SessionContextInterface sessionContext, Locale locale) 
		throws Exception {

    	UserContextInterface uci = sessionContext.getUserContext();
        IdentityInterface person = uci.getPerson();
        String displayName = person.getDisplayName();
        String metadataName = person.getName();
        InternalRiskUser user = getUser(metadataName, displayName);

        String key = sessionContext.getEntityKey();
        RiskSession riskSession = new DefaultRiskSession(user, locale, key);
        
        // sessionDestroyed reaches the session context through this attribute (via unlockSession)
        // to release the lock taken on the next line.
        FoundationHelper.setUserContext(riskSession, uci);
        FoundationHelper.lockSession(riskSession, sessionContext);
        riskSession.addSessionListener(this);
        user.registerSession(riskSession);        
        if (log.isDebugEnabled()) {
        	log.debug ("New risk session created for " + metadataName);
        }
        UserFolderType ft = UserFolderType.MYFOLDER;        
        uci.getAuthServer().getHomeFolder(null,ft,null);        
        return riskSession;
    }
    
    public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
    }

    /**
     * Unlock failures are logged and swallowed, so session destruction is not interrupted.
     */
    public void sessionDestroyed(RiskSession session) {
        try {
            FoundationHelper.unlockSession(session);
        }
        catch(Exception e) {
        	log.error(e, e);
        }
    }

    /**
     * Synchronized so the check-then-put is atomic and concurrent sessions for one name share a
     * single user; once an entry exists, a later displayName is ignored.
     */
    private synchronized InternalRiskUser getUser(String metadataName, String displayName) {
        if(!_users.containsKey(metadataName)) {
            _users.put(metadataName, new DefaultRiskUser(metadataName, displayName));
        }
        return _users.get(metadataName);
    }
}
