/*
 * Handles one broker request about a table and always returns a FilterResponseDTO rendered as a
 * string, with any failure recorded through setError. handleEvent parses the message body into a
 * FilterRequestDTO and gets a session context from a session id or a user login. It then loads the
 * table's metadata into the response, along with the configured server settings, and runs each
 * requested action code in order against the same request, response, session context and metadata.
 * Parsing, session and metadata failures end the request at once. Each action catches its own
 * errors, so a failed action does not stop the ones after it.
 */
package com.ralnoro.solutions.hcm.core.security.event;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.events.broker.MessageBodyConversionException;
import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.exceptions.EventMessageParseException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.CLSFilter;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.RLSFilter;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.OMRHelper;
import com.ralnoro.solutions.hcm.core.security.dto.FilterRequestDTO;
import com.ralnoro.solutions.hcm.core.security.dto.FilterResponseDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class HCMListenerDelegate extends AbstractEventDelegate {
	public static final String className = "com.ralnoro.solutions.hcm.core.events.SASServiceHCMRequestListener";
	public static final String RB_KEY = "SASServiceHCMRequestListener."; 
	static final String SESSION_CONTEXT_ID = "SESSION_CONTEXT_ID";
	static final String SESSION_CONTEXT_LOCK = "SESSION_CONTEXT_LOCKID";
	/**
	 * Static and shared by all instances; whichever method runs first creates it, which is why
	 * every method repeats the null check.
	 */
	private static LoggerInterface logger = null;
	/**
	 * These services must be set before handleEvent runs; a null service makes getSessionContext
	 * fail, and that ends the request with the session-context error.
	 */
	private InformationServiceInterface infoService;
	private UserServiceInterface userService;
	private SessionServiceInterface sessionService;

	public void setInfoService(InformationServiceInterface service) {
		this.infoService = service;
	}
	public void setUserService(UserServiceInterface service) {
		this.userService = service;
	}
	public void setSessionService(SessionServiceInterface service) {
		this.sessionService = service;
	}
	public String handleEvent(MessageInterface msg) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		FilterRequestDTO request = null;
		FilterResponseDTO response = new FilterResponseDTO();
		String messageBody = null;
		try {
			if (msg == null) {
				logger.debug("Cannot parse the body of the event message: NULL");
				response.setError("Response cannot be completed due to error parsing TableInfoServiceRequest message body.");
				return response.toString();
			}
			// A null message or an unconvertible body ends the request at once with the parse
			// error in the response.
			messageBody = msg.getBodyAsString();
		} catch (MessageBodyConversionException e) {
			logger.debug("Cannot parse the body of the event message: " + e.getMessage(), e);
			response.setError("Response cannot be completed due to error parsing TableInfoServiceRequest message body.");
			return response.toString();
		}

		try {
			request = new FilterRequestDTO(messageBody);
			logger.debug("The current TableInfoServiceRequest message is: " + request.toString() + ".");

		} catch (EventMessageParseException empe) {
			logger.debug("Cannot parse the body of the event message: " + empe.getMessage(), empe);
			response.setError("Response cannot be completed due to error parsing TableInfoServiceRequest message body.");
			return response.toString();

		}

		SessionContextInterface sci = null;
		
		String requestedTable = request.getTableName();
		response.setTableName(requestedTable);
		Properties props = null;
		try {
			// Every later step needs this context, so any failure here returns the error without
			// reading metadata or running actions.
			sci = getSessionContext(request);
		} catch (Exception e) {
			logger.debug("Cannot get the session context with the supplied credentials: " + e.getMessage(), e);
			response.setError("Response cannot be completed due to error obtaining session context.");
			return response.toString();
		}

		try {
			OMRHelper helper = new OMRHelper();
			String reposName = request.getRepository();
			String server = ConfigurationUtility.getPropertyValue("Server");
			String port = ConfigurationUtility.getPropertyValue("Port");
			String dbname 	= ConfigurationUtility.getPropertyValue("DBName");
			String engine = ConfigurationUtility.getPropertyValue("Engine");
			// props may be null; the response then carries only the table name, and action 2 fails
			// because it reads repository and libref from props.
			props = helper.getTableMetadata(requestedTable, sci, reposName, this.infoService);
			String libref = "";
			String librefs 		= "";
			if (props != null) {
				libref = props.getProperty("table-libref");
				librefs = props.getProperty("librefs");
				String path = "";
				if (librefs == null)
					path = "";
				else {
					response.setTableLibref(libref);
					// librefs is expected to begin with the libref text: libref HR and librefs HR
					// 'x/y' give ' 'x/y'', trimmed to 'x/y', with the quotes removed to leave x/y.
					// A missing table-libref or a shorter librefs throws here and ends the request
					// with the metadata error.
					path = librefs.substring(libref.length());
					path=path.trim();
					path=path.replaceAll("'","");
					response.setTablePath(path);
				}
				
				response.setTableAccessID(props.getProperty("sqluserid"));
				response.setTableAccessPassword(props.getProperty("sqlpassword"));
				response.setRepositoryID(props.getProperty("guid"));
				response.setRepositoryName(props.getProperty("repository"));
				response.setDb(dbname);
				response.setEngine(engine);
				response.setP(port);
				response.setSer(server);
			}
		} catch (Exception e) {
			logger.debug("Cannot get table metadata: " + e.getMessage(), e);
			response.setError("Response cannot be completed due to error obtaining table metadata.");
			return response.toString();
		}

		try {
			// Entries are read as Integer codes and run in list order: 0 authorization check, 1
			// row filter, 2 column list, 3 listener check, 4 cache refresh, 99 unlock and destroy
			// the session. Any other code is skipped without an error.
			List actions = request.getActions();
			if (actions == null) {
				response.setError("Response cannot be completed due to no actions available in request.");
				logger.debug("No action found in request");
				return response.toString();
			}
			Iterator iter = actions.iterator();
			while (iter.hasNext()) {
				Integer action = (Integer) iter.next();
				switch (action.intValue()) {
				case 1:
					executeGetFilterAction(request, response, sci);
					break;
				case 2:
					executeGetColumnsAction(request, response, sci, props);
					break;
				case 0:
					executeIsAuthorizedAction(request, response, sci);
					break;
				case 99:
					// Actions after 99 in the same list still get this context object after
					// destroy() has been called on it.
					executeSessionUnlockAction(request, response, sci);
					break;
				case 3:
					executeGetCheckListener(request, response);
					break;
				case 4:
					executeRefreshCache(request, response);
					break;
					
				}

			}
		} catch (Exception e) {

			// Reached only by failures outside the action methods, such as a non-Integer entry,
			// which aborts the remaining actions.
			String error = "Cannot process TableInfo service request: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}

		logger.debug("The TableInfoServiceResponse to send is: " + response.toString());
		return response.toString();
	}
	private void executeSessionUnlockAction(FilterRequestDTO request, FilterResponseDTO response, SessionContextInterface sessionCtxt) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		try {
			// The lock object is stored as a session attribute under the id the request supplies;
			// it is unlocked before the context is destroyed.
			Object lockObject = sessionCtxt.getAttribute(request.getSessionLockID());
			sessionCtxt.unlock(lockObject);
			sessionCtxt.destroy();
			response.setSessionAvailable(false);
		} catch (LockingException le) {
		} catch (Exception e) {
			String error = "Cannot unlock session context: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}

	}

	private void executeGetFilterAction(FilterRequestDTO request, FilterResponseDTO response, SessionContextInterface sci) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);
		boolean debug=logger.isDebugEnabled();
		try {

			if (debug) 
				logger.debug("in executeGetFilterAction");
			HCMSecurityMemberUtil mui = new HCMSecurityMemberUtil(sci.getEntityKey());
			if (debug) 
				logger.debug("calling getFilterString(" + request.getTableName() + ", " + mui + ");");
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			SecurityDTO dto = factory.getSecurityDTO(sci);
			RLSFilter rlsFilter = new RLSFilter();
			String filter = "";
			String tableName=request.getTableName();
			// Only the text after the first dot is used: HR.EMPLOYEE becomes EMPLOYEE and A.B.C
			// becomes B.C; a name with no dot is used whole.
			int p=request.getTableName().indexOf(".");
			if (p>=0){
				tableName=request.getTableName().substring(p+1);
			}
			filter = rlsFilter.getRLSFilter(dto, tableName);
			response.setFilter(filter);
		} catch (Exception e) {

			String error = "Cannot retrieve filter: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}

	}

	private void executeGetColumnsAction(FilterRequestDTO request, FilterResponseDTO response, SessionContextInterface sci, Properties props) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		try {

			CLSFilter clsFilter = new CLSFilter();
			// Uses the full request table name, dot included, together with the repository and
			// libref taken from the metadata that handleEvent loaded.
			List columns = clsFilter.getColumnTO(request.getTableName(), sci.getUserContext(), props.getProperty("repository"), props.getProperty("table-libref"));
			response.setColumns(columns);
		} catch (Exception e) {

			String error = "Cannot read column metadata: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}

	}
	private void executeGetCheckListener( FilterRequestDTO request, FilterResponseDTO response) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		try {
			response.setListener("HCMListenerDelegate");
		} catch (Exception e) {
			String error = "Listener check failed: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}
	}
	private void executeRefreshCache( FilterRequestDTO request, FilterResponseDTO response) {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		try {
			if(logger.isInfoEnabled())
				logger.info("Refreshing HCM Cache");
			// The cache is purged first and then repopulated; the response is marked refreshed
			// only after both steps succeed.
			CacheManager cm=CacheManager.getCacheManager();
			cm.purge();
			CommonBroker.populateCache();
			if(logger.isInfoEnabled())
				logger.info("Refresh Cache complete");
			response.setCacheRefreshed(true);
		} catch (Exception e) {
			String error = "Refresh Cache failed: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}
	}
	
	private void executeIsAuthorizedAction(FilterRequestDTO request, FilterResponseDTO response, SessionContextInterface sci) {
		if (logger == null) logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);
		try {

			
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			SecurityDTO dto = factory.getSecurityDTO(sci);
			RLSFilter rlsFilter = new RLSFilter();
			String tableName=request.getTableName();
			int p=request.getTableName().indexOf(".");
			if (p>=0){
				tableName=request.getTableName().substring(p+1);
			}
			// A one-element array works as an output parameter that getFilterDTO sets; it starts
			// false, so the response reports unauthorized unless the filter code grants access.
			boolean[] access=new boolean[1];
			access[0]=false;
			rlsFilter.getFilterDTO(dto, tableName, access,"");
			response.setAuthorized(access[0]);
		} catch (Exception e) {
			String error = "Cannot read column metadata: " + e.getMessage();
			response.setError(error);
			logger.debug(error, e);
		}
	}

	private SessionContextInterface getSessionContext(FilterRequestDTO req) throws SASServicesException {
		if (logger == null)
			logger = HcmCoreUtil.getDefaultLogger(HCMListenerDelegate.class);

		SessionContextInterface sessionContext = null;
		try {
			// A request with a session id reuses that existing context; a null result is returned
			// as is. Otherwise a new user is logged in with the request's user id, password and
			// domain, and that user's session context is used.
			if (req.hasSessionContext()) {
				sessionContext = this.sessionService.getSessionContext(req.getSessionContext());
				if (sessionContext != null) {
					logger.debug(sessionContext.getEntityKey());
				}
			} else {
				UserContextInterface userContext = this.userService.newUser(req.getUserid(), req.getPassword(), req.getDomain());
				sessionContext = userContext.getSessionContext();
				userContext.setSessionContext(sessionContext);
			}
			return sessionContext;
		} catch (Exception e) {
			logger.error(e);
			// Every failure is logged and rethrown as SASServicesException, which handleEvent
			// turns into the session-context error.
			throw new SASServicesException(e.getMessage(), e);
		}
	}

}
