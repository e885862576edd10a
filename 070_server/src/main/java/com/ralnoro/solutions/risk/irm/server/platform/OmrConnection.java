/*
 * Holds one user's authenticated session for reaching an OMI repository. loginUser authenticates
 * through AuthenticationFacade and stores the authentication and session contexts. A non-null
 * session context is what makes isValid true, and getUserContext and getOMIRepository call
 * validate and throw IllegalStateException without it. destroy ends the session through the facade
 * and clears every session field, so the object can log in again. Which repository is chosen
 * depends on a foundation name fixed at construction.
 */
package com.ralnoro.solutions.risk.irm.server.platform;

import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationContext;
import com.ralnoro.solutions.risk.irm.mid.security.AuthenticationFacade;

import java.rmi.RemoteException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OmrConnection extends NamedEntity {
    private static final Logger Logger = LogManager.getLogger(OmrConnection.class);
    private static final String DEFAULT_FOUNDATION_NAME = "Foundation";
    /**
     * A system property under this key replaces the default foundation name for repository lookup;
     * it is read once, in the constructor.
     */
    private static final String OMR_REPOSITORY_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.reposname";
    private SessionContextInterface _sessionContext = null;
    private AuthenticationContext _authContext;
    private String _userId = null;
    private String _userName;

    /**
     * Name matched against each repository's ISName in getOMIRepository; defaults to "Foundation".
     */
    private String _foundationName;

    public OmrConnection()  {
        super();

        _foundationName = DEFAULT_FOUNDATION_NAME;

        String name = System.getProperty(OMR_REPOSITORY_NAME_PROPERTY);
        if (name != null) {
            Logger.info("Overriding default '" + DEFAULT_FOUNDATION_NAME + "' repository name to '" + name + "'. see " + OMR_REPOSITORY_NAME_PROPERTY);
            _foundationName = name;
        }

        resetKey();
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the session context, which loginUser sets as soon as
        // authentication succeeds, even if a later step of loginUser then throws.
        return _sessionContext != null;
    }

    public void validate() {
        if (!isValid()) {
            throw new IllegalStateException("Cannot retrieve user context. User s not logged in !");
        }
    }

    /**
     * @param userId
     * @param password - base-64 encoded password OR sas encoded password
     * @param domain
     */
    public void loginUser(String userId, String password, String domain)  {
        // Login runs in three guarded steps: authentication failure is fatal, failure to read the
        // display name is only logged, and a null user context is fatal.
        Logger.info("User " + userId + " is logging in to domain "+ domain + " ...");

        try {
            // The password is converted by toClear first, so a value starting with "{sas" in any
            // case is passed through as is and anything else must be valid Base64.
            _authContext = AuthenticationFacade.login(userId, toClear(password), domain);
            _sessionContext = _authContext.getSessionContext();
        } catch (BipSecurityException bse) {
            Logger.error("Error creating authentication context for " + userId + "@" + domain);
            Logger.error(bse);
            throw new RuntimeException(bse);
        }

        // Errors here are only logged; _userName then keeps its earlier value, null on a fresh
        // object.
        try {
            Logger.info("Getting user context for " + userId + ".");
            UserContextInterface uci = _sessionContext.getUserContext();
            _userName = uci.getName();
            Logger.info("Finished getting user context for " + userId + ".");
        } catch (Exception ex) {
            Logger.error("Error getting user name for " + userId + "@" + domain);
            Logger.error(ex);
        }

        // The RuntimeException thrown for a null context is itself caught below and wrapped again,
        // so callers see a RuntimeException whose cause is that exception.
        try {
            UserContextInterface uci = _sessionContext.getUserContext();
            if (uci == null) {
                String msg ="Invalid user context for " + userId + "@" + domain;
                Logger.error(msg);
                throw new RuntimeException(msg);
            } else {
                // _userId is set only after a non-null user context is confirmed; destroy passes
                // it to the facade.
                _userId = userId;
            }
        } catch (Exception ex) {
            Logger.error(ex);
            throw new RuntimeException(ex);
        }

        Logger.info("User " + userId + " login complete");
    }

    /**
     * Return the UserContextInterface of the user.
     */
    public UserContextInterface getUserContext() {
        validate();

        try {
            return _sessionContext.getUserContext();
        } catch (Exception ex) {
            Logger.error(ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Return the user name.
     */
    public String getUserName() {
        return _userName;
    }

    public void destroy() {
        // Calling destroy on an object that is not logged in does nothing and does not throw.
        if (!isValid()) {
            return;
        }

        String userId = _userId;
        try {
            AuthenticationFacade.destroy(_authContext, _userId);
        } catch (Exception dse) {
            throw new RuntimeException(dse);
        } finally {
            _authContext = null;
            _sessionContext = null;
            _userId = null;
            _userName = null;
        }
        // Logged only on success, using the id captured before the fields were cleared.
        Logger.info("User "+userId+" is disconnected from OMR.");
    }

    /**
     * Find the OMI repository by foundation name, falling back to "METASERVER." + foundation name.
     */
    public OMIRepositoryInterface getOMIRepository() throws RemoteException {
        // Two passes over the user's repositories: first an exact ISName match on the foundation
        // name, then on "METASERVER." plus that name. With the default, "Foundation" is tried
        // before "METASERVER.Foundation".
        validate();

        OMIRepositoryInterface or = null;
        List repositories = getUserContext().getRepositories();
        for (Iterator it = repositories.iterator(); it.hasNext();) {
            RepositoryInterface r = (RepositoryInterface) it.next();
            // Only OMI repositories count; the first match wins and ends the loop.
            if ((r instanceof OMIRepositoryInterface) && _foundationName.equals(r.getISName())) {
                    or = (OMIRepositoryInterface) r;
                    break;
            }
        }

        if (or == null) {
            Logger.debug("OmrConnection: Cannot find OMI reporsitory for '" + _foundationName + "'");
        }

        // The second pass runs only when the first found nothing, so an exact name match always
        // wins over the prefixed one.
        if (or == null) {
            for (Iterator it = repositories.iterator(); it.hasNext();) {
                RepositoryInterface r = (RepositoryInterface) it.next();
                String foundationName = "METASERVER." + _foundationName;
                if ((r instanceof OMIRepositoryInterface) && foundationName.equals(r.getISName())) {
                    or = (OMIRepositoryInterface) r;
                    break;
                }
            }

            if (or == null) {
                Logger.error("OmrConnection: Cannot find OMI reporsitory for '" + "METASERVER." + _foundationName + "' either !");
            } else {
                Logger.debug("OmrConnection: Using OMI reporsitory for '" + "METASERVER." + _foundationName + "' instead of " + _foundationName);
            }
        }

        // Null when neither name matched; the error is logged but no exception is thrown, so
        // callers must check.
        return or;
    }

    /**
     * Convert the specified password into a clear password
     * @param b64password - base-64 encoded password OR sas encoded password
     * @return a clear password, or the sas encoded password unchanged
     */
    private String toClear(String b64password) {
        // A null password passes through as null.
        if (b64password ==null) {
            return null;
        }

        String clearPassword = null;
        // The prefix test lowercases the input, so "{SAS" and "{sas" both skip decoding.
        if (b64password.toLowerCase().startsWith("{sas")) {
            clearPassword = b64password;
        } else {
            // Decoded bytes become a String in the platform default charset; malformed Base64
            // makes the decoder throw IllegalArgumentException, which loginUser does not catch.
            clearPassword = new String(Base64.getDecoder().decode(b64password));
        }
        return clearPassword;

    }
}
