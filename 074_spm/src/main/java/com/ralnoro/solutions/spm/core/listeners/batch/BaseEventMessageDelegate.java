/*
 * Runs a batch event either inline or on a background thread, and handles the login around it.
 * doWork and doWorkCalc pass a request and its response type to doRealWork. doRealWork either
 * calls the subclass's runEventCode and returns its text, or hands the work to a one-thread
 * executor and returns "200 OK" at once. Subclasses call preHandleEvent to log in or reuse a
 * session and to set the security context, then postHandleEvent to log out. determineLocale falls
 * back to the server default when the user's locale cannot be read.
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

public abstract class BaseEventMessageDelegate extends AbstractEventDelegate {
	private static Logger logger = Logger.getLogger(
			BaseEventMessageDelegate.class.getName());

	/**
	 * Read once, when the delegate is built. A log level changed later does not alter this
	 * instance's debug output.
	 */
	private boolean debug = logger.isDebugEnabled();
	
	// informational message constants
	protected static final String IMSG_TEMPLATENAME      = " Template Name=";
	
	protected static final String IMSG_INPUTFILE_SETUP       = ",SetupFile=";
	protected static final String IMSG_INPUTFILE_PROJECT     = ",ProjectFile=";
	protected static final String IMSG_INPUTFILE_RANGES      = ",RangeFile=";
	protected static final String IMSG_INPUTFILE_SCORECARDS  = ",ScorecardFile=";
	protected static final String IMSG_INPUTFILE_ELEMENTS    = ",ElementFile=";
	protected static final String IMSG_INPUTFILE_ATTRIBUTES  = ",AttributeFile=";
	protected static final String IMSG_INPUTFILE_CELLS       = ",CellFile=";
	protected static final String IMSG_INPUTFILE_CELLFORMATS = ",CellFormatFile=";
	protected static final String IMSG_INPUTFILE_LINKS       = ",LinksFile=";

	// hidden constants
	private static final String INVALID_ENTITY_KEY = "x";
	private static final String NO_PASSWORD_STRING = "nopw";
	private static final String TRUSTEDCALLER = "SPMexport_scorecard_WRS.sas";
	private static final String TRUSTEDCALCCALLER = "CalculateRequest.sas";

	// items for external use
	public static final String returnOK = "200 OK";
	
	// response Types
	public static String SYNCH_EVENT = "result";
	/**
	 * Both response type values are compared ignoring case.
	 */
	public static String ASYNCH_EVENT = "none";

	/**
	 * Runs the event for a BMF request, using the response type of the request.
	 * 
	 * @param dto - BMFRequestDTO object for BMF Events.
	 */
	public String doWork( BMFRequestDTO dto )
	throws Exception{
	  return doRealWork( dto, dto.getResponseType() );
	}

  /**
   * Runs the calculate request in the same way as doWork. It discards the event's result and
   * always returns this fixed string.
   */
  public String doWorkCalc( CalculateRequestDTO dto )
  throws Exception{
    doRealWork( dto, dto.getResponseType() );
    return "Rommel Bud Scout";
  }

	public String doRealWork(Object genericDTO,
	                         String  responseType )
	throws Exception {

		if ( debug )
			logger.debug("in CreateEventMessageDelegate.");

		try {				
		  // set up response type
      if ( ASYNCH_EVENT.equalsIgnoreCase( responseType ) ) {
        if ( debug ) logger.debug( "executing asynchronously." );
        // Each request gets a new pool. Calling shutdown right after execute still lets the queued
        // task finish, and then the pool's thread ends.
        ExecutorService threadExecutor = Executors.newFixedThreadPool(1);
        RunEventThread task = new RunEventThread( genericDTO );                 
        threadExecutor.execute( task );          
        threadExecutor.shutdown();
        // Failures inside the background task never reach the caller, because RunEventThread only
        // logs and prints them.
        return returnOK;
      } else
        return runEventCode( genericDTO );

		} catch (Exception e) {
			logger.error(e);
			if ( debug ) {
				logger.debug("problem calling getExportedScorecardData().");
				e.printStackTrace();
			}
			throw new Exception("Error occurred in the midtier in the TableViewEventMessageDelegate: "
					+ e.getMessage());
		}
	}

	public abstract String runEventCode( Object genericDTO )
	throws Exception;
	
  /**
   * Method which will create a LoginDataBean that contains all necessary information for the user.
   * 
   * @param entityKey
   * @param user
   * @param password
   * @param domain
   * @param sentBy
   * @return LoginDataBean
   */
  public LoginDataBean preHandleEvent( String entityKey, String user, String password, String domain, String sentBy )
  {
    LoginDataBean ldBean = new LoginDataBean();
    // Without a valid entity key, log in with the given credentials (or as trusted user); otherwise reuse the current session
    if( Utility.isBlank( entityKey ) || entityKey.equalsIgnoreCase( INVALID_ENTITY_KEY ) )
    {
      if( isLoginForTrustedUser( password, domain, sentBy ) )
        ldBean = BMFLogin.loginTrustedUser( user );
      else
        ldBean = BMFLogin.loginUser( user, password, domain );  
      // On a failed login, the bean is returned without any security context being set. Callers
      // must check isAuthenticationSuccessful before they run the event.
      if( !ldBean.isAuthenticationSuccessful() )
        return ldBean;        
    }
    else
      ldBean = BMFLogin.getCurrentSessionCredentials( entityKey );
    // Makes the user's security context current for the event code that runs after this call.
    SecurityContextHolder.setSecurityContext( ldBean.getSecDTO() );
    return ldBean;
  }

  /**
   * Pairs with preHandleEvent and should be given the bean that preHandleEvent returned.
   */
  public void postHandleEvent( LoginDataBean loginBean )
  {
    BMFLogin.doLogout( loginBean );
  }
  
  /**
   * Determines which locale to use.
   * 
   * Takes the user locale from the locale resolver, otherwise falls back to default
   * locale for server
   * 
   * @return java.util.Locale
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

    if (logger.isDebugEnabled())
      logger.debug("Locale=" + locale);

    return locale;
  }  

  /**
   * Gives a true or false represent of if we are using a trusted caller
   * @param password
   * @param domain
   * @param sentBy
   * @return true if there is no password, a domain is given and the caller is trusted
   */
  private boolean isLoginForTrustedUser( String password, String domain, String sentBy )
  {
    boolean loginTrustedUser = false;
    boolean isTrustedCaller = false;
    boolean isNoDomain = false;
    boolean isNoPassword = false;
    if( Utility.isBlank( password ) || password.equalsIgnoreCase( NO_PASSWORD_STRING ) )
      isNoPassword = true;
    if( Utility.isBlank( domain ) )
      isNoDomain = true;
    if( !Utility.isBlank( sentBy ) && ( ( sentBy.equals( TRUSTEDCALLER ) ) || ( sentBy.equals( TRUSTEDCALCCALLER ) ) ) )
      isTrustedCaller = true;
    // All three conditions must hold. For example, password "NOPW", domain "sales" and sentBy
    // "CalculateRequest.sas" give true. The same values with a blank domain, or with sentBy in a
    // different case, give false.
    if( isNoPassword && !isNoDomain && isTrustedCaller )
      loginTrustedUser = true;
    return loginTrustedUser;
  }
  
  // Runnable class for being able to execute the code using asynch actiontypes
  class RunEventThread implements Runnable{
  
    /**
     * Holds the same DTO object the caller passed, not a copy. Changes made to that object after
     * doRealWork returns are therefore seen by the background run.
     */
    Object dto;
  
    public RunEventThread( Object d ){
      dto = d;
    }
  
    public void run(){
      try {
        // This is an inner class, so this call runs the enclosing delegate's subclass
        // implementation.
        runEventCode( dto );
      } catch ( Exception e ){
        if ( debug ) {
          logger.debug( "Problem encounterred in asynch thread in GetTableViewEventMessageDelegate." );
          logger.debug( e );
        }     
        // The error is only printed here, because the caller has already been answered with "200
        // OK".
        e.printStackTrace();
      }
    }
  }  // end RunEventThread
}
