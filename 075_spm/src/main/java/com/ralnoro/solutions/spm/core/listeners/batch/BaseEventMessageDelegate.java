/*
 * Common base for batch event delegates: it chooses between running a request on the caller's
 * thread or on a background thread, and supplies login, logout and locale helpers that subclasses
 * call from runEventCode. doWork and doWorkCalc both go through doRealWork, which either returns
 * runEventCode's result or starts it on a one-thread executor and returns "200 OK" immediately.
 * preHandleEvent logs in either by entity key or by user credentials, with a password-free path
 * for some callers, and places the resulting security context on the current thread;
 * postHandleEvent logs out. Subclasses are expected to call preHandleEvent first and
 * postHandleEvent last around their own work.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.solutions.spm.core.listeners.CalculateRequestDTO;
import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * <p>
 * Abstract class to carry out taking a DTO and converting to parameters to
 * carry out an operation. Subclasses implement the specific work.
 * </p>
 */
public abstract class BaseEventMessageDelegate extends AbstractEventDelegate {

    private static Logger logger = Logger.getLogger(BaseEventMessageDelegate.class.getName());
    
    /**
     * Captured once per instance, so a log level change after construction does not change which
     * debug messages this class emits.
     */
    private boolean debug = logger.isDebugEnabled();

    protected static final String IMSG_TEMPLATENAME = " Template Name=";
    protected static final String IMSG_INPUTFILE_SETUP = ",SetupFile=";
    protected static final String IMSG_INPUTFILE_PROJECT = ",ProjectFile=";
    protected static final String IMSG_INPUTFILE_RANGES = ",RangeFile=";
    protected static final String IMSG_INPUTFILE_SCORECARDS = ",ScorecardFile=";
    protected static final String IMSG_INPUTFILE_ELEMENTS = ",ElementFile=";
    protected static final String IMSG_INPUTFILE_ATTRIBUTES = ",AttributeFile=";
    protected static final String IMSG_INPUTFILE_CELLS = ",CellFile=";
    protected static final String IMSG_INPUTFILE_CELLFORMATS = ",CellFormatFile=";
    protected static final String IMSG_INPUTFILE_LINKS = ",LinksFile=";


    /**
     * An entity key equal to this, ignoring case, is treated the same as a blank one and forces a
     * credential login.
     */
    private static final String INVALID_ENTITY_KEY = "x";
    private static final String NO_PASSWORD_STRING = "nopw";
    /**
     * Compared with equals, so the sentBy value must match exactly, including case, unlike the
     * password marker.
     */
    private static final String TRUSTEDCALLER = "SPMexport_scorecard_WRS.sas";
    private static final String TRUSTEDCALCCALLER = "CalculateRequest.sas";

    /**
     * Returned at once for asynchronous requests and by subclasses such as the clean delegate when
     * their work completes.
     */
    public final static String returnOK = "200 OK";
    
    public  static String SYNCH_EVENT="result";
    /**
     * Only ASYNCH_EVENT is consulted in doRealWork; both fields are public and not final, so
     * assigning to them changes the behaviour of every delegate.
     */
    public  static String ASYNCH_EVENT="none";
   
    
   

    public String doWork(BMFRequestDTO dto) throws Exception {
        return doRealWork(dto, dto.getResponseType());
    }

    /**
     * The String result of doRealWork is discarded, so synchronous callers of the calculate path
     * learn of failures only through the thrown exception.
     */
    public void doWorkCalc(CalculateRequestDTO dto) throws Exception {
        doRealWork(dto, dto.getResponseType());
    }

    /**
     * Returns either "200 OK" for asynchronous requests or whatever runEventCode returns. Any
     * exception from the synchronous path, or from starting the thread, is logged and rethrown as
     * a new Exception carrying only the original message text.
     */
    public String doRealWork(Object genericDTO, String responseType) throws Exception {
        
        if (debug) {
            logger.debug("in CreateEventMessageDelegate.");
        }

        try {
            if(  ASYNCH_EVENT.equalsIgnoreCase ( responseType ))
                {
                if(debug  ){
                    logger.debug("executing asynchronously.");
                }
                // A new single-thread pool is created for each request. shutdown right after
                // execute still lets the submitted task run to the end but accepts nothing further
                // and lets the pool's thread finish afterwards, so the caller gets "200 OK" before
                // the work is done and failures inside the task never reach it.
                ExecutorService threadExecutor = Executors.newFixedThreadPool(1);
                RunEventThread task = new RunEventThread(genericDTO);
                threadExecutor.execute(task);
                threadExecutor.shutdown();
                return returnOK;
            }
                return runEventCode(genericDTO);
                
                
        } catch (Exception e) {
            logger.error(e);
            if (debug) {
                logger.debug("problem calling getExportedScorecardData().");
                e.printStackTrace();
            }
            throw new Exception(
                    "Error occurred in the midtier in the TableViewEventMessageDelegate: " + e.getMessage());
        }
     
        
     }
    
    /**
     * Performs the action itself; the Object must be the DTO type the subclass expects, since
     * subclasses cast it.
     */
    public abstract String runEventCode(Object genericDTO) throws Exception;
      
    
    /**
     * Converts the entityKey/credentials to user identity
     * 
     * @param entityKey
     *            optional when using entitykey, otherwise required
     * @param password
     *            required
     * @param domain
     *            optional
     * @param sentBy
     *            optional
     */
    public LoginDataBean preHandleEvent(String entityKey, String user, String password, String domain, String sentBy) {
        
        // The new bean is always replaced by one of the BMFLogin calls below.
        LoginDataBean ldBean = new LoginDataBean();
        
        // For example, an entity key of "X" or "" takes the credential branch, while any other
        // non-blank key is looked up as an existing session.
        if (Utility.isBlank(entityKey) || entityKey.equalsIgnoreCase(INVALID_ENTITY_KEY)) {

            if (isLoginForTrustedUser(password, domain, sentBy)) {
                ldBean = BMFLogin.loginTrustedUser(user);

            } else {
                ldBean = BMFLogin.loginUser(user, password, domain);
            }

            // On failed authentication the bean is returned as is and the thread's security
            // context is left unchanged, so callers must check isAuthenticationSuccessful
            // themselves.
            if (!ldBean.isAuthenticationSuccessful()) {
                return ldBean;
            }

        } else {
            // logging in using the entity key
            ldBean = BMFLogin.getCurrentSessionCredentials(entityKey);
        }

        // Set on the thread's security context
        SecurityContextHolder.setSecurityContext(ldBean.getSecDTO());

        return ldBean;
    }

    /**
     * Cleans up after the work is done;
     * 
     * @param loginBean
     */
    public void postHandleEvent(LoginDataBean loginBean) {
        // Ends the session described by the bean that preHandleEvent returned.
        BMFLogin.doLogout(loginBean);

    }

    /**
     * Falls back to the JVM default locale when the resolver cannot be obtained or throws, so it
     * never throws itself.
     */
    protected Locale determineLocale() {
        Locale locale;
        try {

            LocaleResolverInterface resolver = CoreHelper.getLocaleResolver();

            locale = resolver.getUserLocale();

        } catch (Exception e) {
            logger.error("Exception getting locale", e);

            locale = Locale.getDefault();

        }
        if(logger.isDebugEnabled()){
            logger.debug("Locale=" + locale);
        }
        return locale;
    }

    /**
     * Determines if the login should be done for a trusted user. If a user is
     * trusted, then no password needs to be provided. This is the case when
     * the password is blank or "nopw", a domain is given and sentBy is either
     * "SPMexport_scorecard_WRS.sas" or "CalculateRequest.sas".
     * 
     * @param password
     * @param domain
     * @param sentBy
     * @return true if the trusted user login should be used
     */
    private boolean isLoginForTrustedUser(String password, String domain, String sentBy) {

        // Worked example: password "NOPW" (case is ignored), domain "sales" and sentBy equal to
        // TRUSTEDCALCCALLER give true; the same call with a blank domain gives false, as does a
        // real password or a sentBy that differs in case.
        boolean loginTrustedUser = false;
        boolean isTrustedCaller = false;
        boolean isNoDomain = false;
        boolean isNoPassword = false;

        if (Utility.isBlank(password) || password.equalsIgnoreCase(NO_PASSWORD_STRING)) {
            isNoPassword = true;
        }

        if (Utility.isBlank(domain)) {
            isNoDomain = true;
        }

        if (!Utility.isBlank(sentBy)
                && (sentBy.equals(TRUSTEDCALLER) || sentBy.equals(TRUSTEDCALCCALLER))) {
            isTrustedCaller = true;
        }

        if (isNoPassword && (!isNoDomain) && isTrustedCaller) {
            loginTrustedUser = true;
        }

        return loginTrustedUser;
    }

    /**
     * Declared as an inner class so that run calls the enclosing delegate's runEventCode.
     * Exceptions are printed and, in debug mode, logged, but never rethrown, since no caller is
     * waiting for the result.
     */
    class RunEventThread implements Runnable {
        Object dto;

        public RunEventThread(Object d) {
            dto = d;
        }

        public void run() {
            try {
                runEventCode(dto);
            } catch (Exception e) {
                if (debug) {
                    logger.debug("Problem encounterred in asynch thread in GetTableViewEventMessageDelegate.");
                    logger.debug(e);
                }
                e.printStackTrace();
            }

        }
    }

}
