/*
 * Shared base for the REST controllers. It resolves the caller from a CAS authentication token,
 * registers or reuses that user in the user manager, and builds error responses through the common
 * error factory. Any throwable escaping a subclass handler is logged and turned into a 500
 * response. Subclasses call updateUserInfo before user-specific work and use the newResponseEntity
 * overloads to report failures.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.i18n.MessageService;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import io.swagger.annotations.Api;

import java.security.Principal;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(hidden = true)
public abstract class BaseController {
	
	private static final Logger Logger = LogManager.getLogger(BaseController.class);
	
	private static final String USER_SESSION_FACTORY = "userSessionFactory";

	/**
	 * Returns the file-system path of the web application root, or null for a null request;
	 * getSession() creates a session if none exists yet.
	 */
	protected String getRootPath(HttpServletRequest request) {
		if (request == null) {
			return null;
		}

		String path = null;
		HttpSession session = request.getSession();
		if (session != null) {
			ServletContext context = session.getServletContext();
			path = context.getRealPath("/");
		}
		return path;
	}
	
	/**
	 * Joins the non-null values into a path with a leading slash and a slash after each value;
	 * toUri("a", null, 5) gives "/a/5/", while no values or only nulls give null.
	 */
	protected String toUri(Object... values) {
		StringBuilder sb = new StringBuilder();
		sb.append('/');
		
		String result = null;
		boolean valid = false;
		for (Object value: values) {
			if (value != null) {
				valid = true;	
				sb.append(value).append('/');
			}
		}
		if (valid) {
			result = sb.toString();
		}
		
		return result;
	}
	
    /**
     * Handle server error.
     * 
     * @param t
     * @return an error response
     */
    @ExceptionHandler(Throwable.class)
    @ResponseBody
    public ResponseEntity<?> handleException(Throwable t) {
        Logger.error(t.getMessage(), t);
        return newResponseEntity(500, t.getMessage());
    }

    /**
     * The HTTP status is 500 whatever errorCode is passed; the code and the message go into the
     * error body.
     */
    protected ResponseEntity<com.ralnoro.commons.rest.util.Error> newResponseEntity(int errorCode, String message) {
        Logger.error(message);
    	return ErrorResponseFactory.newResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR, 
				errorCode, message);
    }

    /**
     * Both branches leave the status at 500, so only the error code picked up by the overload
     * below differs between exception types.
     */
    protected ResponseEntity<com.ralnoro.commons.rest.util.Error> newResponseEntity(Throwable e) {
		HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
    	if (e instanceof GenericServerException) {
    		int errorCode = ((GenericServerException) e).getErrorCode();
    		if (errorCode >= 201 && errorCode < 300)
    			status = HttpStatus.INTERNAL_SERVER_ERROR;
    	}
    	return newResponseEntity(e, status);
    }

    @SuppressWarnings("unchecked")
	protected ResponseEntity<com.ralnoro.commons.rest.util.Error> newResponseEntity(Throwable e, HttpStatus status) {
    	int errorCode = 500;
    	String message = e.getMessage();
    	if (e instanceof GenericServerException) {
			errorCode = ((GenericServerException) e).getErrorCode();
		}
    	@SuppressWarnings("rawtypes")
		ResponseEntity responseEity = ErrorResponseFactory.newResponseEntity(status, 
							errorCode, message);
    	return responseEity;
    }

    protected ResponseEntity<com.ralnoro.commons.rest.util.Error> newResponseEntity(String message) {
    	int errorCode = 500;
        Logger.error(message);
        return ErrorResponseFactory.newResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR, 
        		errorCode, message);
    }

    protected Message getApiErrorMessage(int errorCode, Object...arguments) {
    	MessageService messageService = ComputationServerEngine.getInstance().getMessageService();
    	Message error = messageService.getApiErrorMessage(errorCode, arguments);
    	return error;
    }

    /**
     * True only when the CAS user name equals the engine's user id, ignoring case; a null request,
     * missing token details or an empty user name give false.
     */
    protected boolean isServerUser(HttpServletRequest request) {
    	if (request == null)
    		return false;
    	UserDetails details = getUserDetails(request);
		if (details == null || StringUtils.isEmpty(details.getUsername())) {
			Logger.error("Cannot get user info: " + request);
			return false;
		}
		String userId = ComputationServerEngine.getInstance().getUserId();
		return StringUtils.equalsIgnoreCase(details.getUsername(), userId);
    }
    
    /**
     * Without refresh, a cached user who is still logged in is returned as is, and a logged-out
     * one is removed before a fresh entry is built. With refresh, a new entry is always built from
     * the local user context and the cached entry. Returns null when the request has no CAS
     * details or when building fails.
     */
    public static UserInfo updateUserInfo(HttpServletRequest request, boolean refresh) {
		UserDetails details = getUserDetails(request);
		if (details == null) {
			Logger.error("Cannot get user info: " + request);
			return null;
		}
		
        // clean up expired users first
		UserInfo existingInfo = UserManager.getInstance().getUser(details.getUsername());
        if (!refresh) {
            if (existingInfo != null && !existingInfo.isLoggedIn()) {
            	UserManager.getInstance().removeUser(details.getUsername());
                Logger.debug("UserName: user removed: " + details.getUsername());
            } else if (existingInfo != null) {
                Logger.debug("User already logged in  : " + details.getUsername());
                return existingInfo;
            }
        }
        
        UserInfo user = null; 
        try {
	        UserSessionFactory userSessionFactory = (UserSessionFactory) Spring.lookup(USER_SESSION_FACTORY);
			UserContextInterface userContext = userSessionFactory.getLocalUser(); 
			user = new UserInfo(userContext, existingInfo);
	        user.setUsername(details.getUsername());

	        UserManager.getInstance().addUser(user);
	        UserManager.getInstance().setCurrentUserContext(userContext);
        } catch (Exception e) {
        	Logger.error("Cannot load user info: " + request);
        	Logger.error(e.getMessage(), e);
        }
        return user;
	}
    
	/**
	 * Only a CasAuthenticationToken principal yields details; any other principal type, a missing
	 * principal or a null request gives null.
	 */
	private static UserDetails getUserDetails(HttpServletRequest request) {
		// get user details from the CAS authentication token
		UserDetails details = null;
		if (request != null) {
			Principal principal = request.getUserPrincipal();
			if (principal instanceof CasAuthenticationToken) {
				CasAuthenticationToken token = (CasAuthenticationToken) request.getUserPrincipal();
				details = token.getUserDetails();
			}
		}
		return details;
	}

}
