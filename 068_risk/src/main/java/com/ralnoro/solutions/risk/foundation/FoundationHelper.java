package com.ralnoro.solutions.risk.foundation;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.util.SasPasswordString;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Static accessors for Foundation objects stored as attributes on a RiskSession, keyed by class
 * names or the constants below.
 */
public class FoundationHelper {
    
	private static Logger log = Logger.getLogger(FoundationHelper.class);

    public static final String USERID                   = "userid";
    public static final String PASSWORD                 = "password";

    // session attribute holding the per-domain credentials cache
    private static final String CREDENTIALS_CACHE       = "credentials.cache";

    // session attribute holding the key of the remote security context
    public static final String REMOTE_CONTEXT_KEY       = "remote.context.key";



    /**
     * Returns the current <code>UserContextInterface</code> from 
     * the Foundation (which has to be seen as READ-ONLY!!).
     * 
     * @param session	the current risk session
     * @return the current <code>UserContextInterface</code>
     */
    public static UserContextInterface getUserContext(RiskSession session) {
        // Returns null when the session was not created by FoundationBasedRiskSessionFactory,
        // which is the only caller of setUserContext here.
        return (UserContextInterface)session.getAttribute(UserContextInterface.class.getName());
    }

    protected static void setUserContext(RiskSession session, UserContextInterface uci) {
        session.setAttribute(UserContextInterface.class.getName(), uci);
    }

    /**
     * Returns a map containing user ID and password for accessing a resource
     * in Foundation Server within the given domain. Credentials are retrieved
     * from the Foundation context and cached internally. If
     * <code>domain</code> is <code>null</code> an exception is thrown.
     * 
     * @param session
     *            the risk session
     * @param domain
     *            domain name as given on server <code>DEFAULT</code>
     * @return
     *            the map with entries
     *            {@link FoundationHelper#USERID FoundationHelper.USERID} and 
     *			  {@link FoundationHelper#PASSWORD FoundationHelper.PASSWORD}
     * @throws Exception
     *            in case of any issue
     */
    public static Map<String, String> getCredentials(RiskSession session, String domain) 
		throws Exception {
        if (domain == null) {
            throw new IllegalArgumentException("Domain cannot be null");
        }

        UserContextInterface uci = getUserContext(session);
        // The cache lives on the session, so credentials are fetched from Foundation at most once
        // per domain per session.
        Map<String, Map<String, String>> credentialsCache = (Map<String, Map<String, String>>)session
                .getAttribute(CREDENTIALS_CACHE);
        // Check and insert are not synchronized; concurrent first calls on one session may each
        // create a cache, and the last one stored wins.
        if(credentialsCache == null)  {
            credentialsCache = new HashMap<String, Map<String, String>>();
            session.setAttribute(CREDENTIALS_CACHE, credentialsCache);
        }
        // A cached entry is returned as the same mutable map, so changes by a caller affect later
        // lookups.
        Map<String, String> cachedCredentials = credentialsCache.get(domain);
        if (cachedCredentials != null)  {
            return cachedCredentials;
        }
        UserIdentityInterface identity 	= uci.getIdentityByDomain(domain);
        Object principal 				= identity.getPrincipal();
        String userid 					= null;
        // Principal and credential may each be absent; the map then holds null for USERID or
        // PASSWORD.
        if (principal != null) { 
        	userid = principal.toString();
        }
        String password 				= null;
        Object credential 				= identity.getCredential();
        if (credential != null) {
        	password = credential.toString();
        }
        // Passwords are always returned encoded; an already encoded value is kept as is so it is
        // not encoded twice.
        if ((password != null) && (!SasPasswordString.isEncoded(password))) {
            password = SasPasswordString.encode("sas002", password);
        }
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put(USERID, userid);
        credentials.put(PASSWORD, password);
        credentialsCache.put(domain, credentials);
        return credentials;
    }

    /**
     * From the current risk session the userid is retrieved from Foundation and
     * the call <code>auth_result_userid.replaceAll("@.*$", "");</code> is
     * executed.
     * 
     * @param session
     *            the risk session
     * @return the userid
     * @throws Exception
     *             in case of any issue
     */
    public static String getResolvedUserid(RiskSession session) throws Exception {
        UserContextInterface uci = getUserContext(session);
        String userid = uci.getResolvedUserId();
        // Strips everything from the first '@' on, e.g. "jdoe@host" becomes "jdoe"; an id without
        // '@' is returned unchanged.
        return userid.replaceAll("@.*$", ""); 
    }

    /**
     * Resolves the metadata server through the repository of the user's person object.
     */
    public static ServerInterface getServer(UserContextInterface userContext)
            throws Exception {
        IdentityInterface person = userContext.getPerson();
        RepositoryInterface repository = person.getRepository();
        return repository.getServer();
    }

    /**
     * Returns the prompts assigned to the stored process found at (UNC) 
     * <code>path</code>. If the stored process is not found an
     * <code>IllegalArgumentException</code> is thrown.
     * 
     * @param user			the user context to be used to access the service
     * @param path			the UNC path, e.g. "/Shared Data/riskSolutions/xml2LibAssign"
     * @param is			the <code>InformationServiceInterface</code> to use
     * @return the set of prompts 
     * @throws Exception	in case of any issue
     */
    public static PromptValuesInterface getPromptsForStoredProcess(
            UserContextInterface user, String path, InformationServiceInterface is) 
			throws Exception {
        return getPromptsForStoredProcess(user, new PathUrl(path), is);
    }
    
    public static PromptValuesInterface getPromptsForStoredProcess(
            UserContextInterface user, PathUrl path, InformationServiceInterface is) 
			throws Exception {
        StoredProcessInterface stp 
			= (StoredProcessInterface) is.getObjectByPath(user, path);
        if (stp == null) {
            throw new IllegalArgumentException("Stored process at :\n" 
                    + path + "\n not found");
        }
        // The prompt values are read before destroy, and the service object is always destroyed
        // after reading them; if getPromptValues throws, it is not destroyed.
        StoredProcess2Interface stp2 = (StoredProcess2Interface)stp.newServiceObject();
        PromptValuesInterface p = stp2.getPromptValues();
        stp2.destroy();        
        return p;
    }
    
	protected static void lockSession(RiskSession session, SessionContextInterface sci) 
		throws Exception {
		log.debug ("locking session...");
		// The lock handle is stored in the session under the class name so unlockSession can hand
		// the same object back.
		Object lock = sci.lock(FoundationHelper.class.getName());
		session.setAttribute(FoundationHelper.class.getName(), lock);
	}
	
	protected static void unlockSession(RiskSession session)
		throws Exception {
		UserContextInterface uci = FoundationHelper.getUserContext(session);
		// Unlocks through the session context of the stored user context, not the one passed to
		// lockSession.
		SessionContextInterface sci = uci.getSessionContext();
		log.debug ("Unlocking session...");
		sci.unlock(session.getAttribute(FoundationHelper.class.getName()));
	}


}
