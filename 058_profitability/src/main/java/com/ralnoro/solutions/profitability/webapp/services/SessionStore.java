package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.solutions.profitability.webapp.midtier.WebModelServer;

import java.awt.IllegalComponentStateException;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One process-wide store mapping HTTP session ids to SessionContext objects; it is also bound into
 * each session so unbinding triggers cleanup.
 */
public class SessionStore implements HttpSessionBindingListener {	
	
    /** Logger for this class */
    private static final Log log = LogFactory.getLog(SessionStore.class);	
    /**
     * Singleton SessionStore instance
     */
    private static SessionStore instance = null;
    /**
     * Used to keep sessionIDs with their corresponding SessionContexts.
     * Needed for threadSafe session retrieval.
     */
    private Hashtable sessionIdToContext = new Hashtable();
    
    /**
     * SessionStore is implemented as a singleton. Use the SessionStore.getInstance()
     * method to get the instance
     */
    private SessionStore() {
    }

    /**
     * Get the session store instance. If none is instantiated, do so.
     * @return the SessionStore instance
     */
    public static synchronized SessionStore getInstance() {
        if (instance == null) {
        	
            instance = new SessionStore();
        }
        return instance;
    }

    /**
     * Initialize the session context if it does not exist in the session yet.
     * @param request Current request
     * @throws Exception if the session context cannot be created
     */
    public void initSession(HttpServletRequest request) 
        throws Exception {
        HttpSession session = request.getSession();
        // The marker attribute makes initialization idempotent per session: a second call builds
        // no new SessionContext.
        if (session.getAttribute("sessionStore")== null ) {
        	log.info("SessionStore:initSession() - PM session intialization");
           //create the session store for this session
           sessionIdToContext.put(session.getId(), new SessionContext(request));
           //bind this SessionStore to this session
           session.setAttribute("sessionStore", this);
        }
    }
    
    /**
     * Get the session context corresponding to this session
     * @param session the session to get context for
     * @return the context of this session
     * @throws IllegalComponentStateException if no session is found
     */
    public SessionContext getSessionContext(HttpSession session) {
        SessionContext sc = (SessionContext)sessionIdToContext.get(session.getId());
        if (sc == null) {
            // Happens when initSession was never called for this session.
            throw new IllegalComponentStateException(Resources.getString("SessionStore.IllegalComponentState.Session.txt") + session.getId());
        }
        return sc;
    }
    
    /** 
     * SessionStore is an attribute of the HttpSession. Detect when it is
     * bound.
     * @param event Binding event
     */
    public void valueBound(HttpSessionBindingEvent event) {
        log.info("SessionStore:valueBound() - SessionStore bound to Session "
                + event.getSession().getId());
    }

    /** 
     * SessionStore is an attribute of the HttpSession. Detect when it is
     * unbound.
     * @param event Binding event
     */
    public void valueUnbound(HttpSessionBindingEvent event) {
        // The map entry for this id is removed after the report cleanup below, so contexts of
        // ended sessions do not stay in sessionIdToContext.
        String id = event.getSession().getId();

        log.info("SessionStore:valueUnbound() - SessionStore unbound from Session " +id
            );

        //clean-up all reports belonging to this session.
        try {
        	// Cleanup failures are logged and swallowed, so unbinding and session invalidation
        	// still complete.
        	WebModelServer webModelServer = new WebModelServer();
        	webModelServer.threadCleanupDetailReports(event.getSession(),true);
        }
        catch (Exception e) {
            log.error("SessionStore:valueUnbound() - Failed to clean up detailed reports",e);        	
        }
        sessionIdToContext.remove(id);
    }    
}
