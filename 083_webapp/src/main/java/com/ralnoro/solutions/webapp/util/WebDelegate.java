/*
 * Static helpers for servlet code that fetch the request user's personal repository from their
 * global profile, check for, open and close a DAV repository connection, and cache a security DTO
 * in the HTTP session. Remote and service failures are either wrapped in an SASServicesException
 * or logged and swallowed. Note that two different SASServicesException classes are thrown,
 * depending on the method. A repository returned by connectToPersonalRepository belongs to the
 * caller, who is expected to release it with closePersonalRepositoryConnection. getSecurityDTO
 * shares state with other code through the session attribute named by WebKey.SECURITY_DTO.
 */
package com.ralnoro.solutions.webapp.util;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.PersonalRepositoryInterface;
import com.ralnoro.services.user.GlobalProfileInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.rmi.RemoteException;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class WebDelegate
{
    // === Constants ========================================================== 
    
    /** DAV repository name */
    private static final String DEFAULT_PR_DAV_REPOSITORY = "DAV";
    
    // Static class members
    private static final Logger logger = Logger.getLogger(WebDelegate.class);
    
    // === Methods ===========================================================
    
    /**
     * Returns the PersonalRepository from the global profile of the
     * request's user.
     */
    public static PersonalRepositoryInterface getPersonalRepository(HttpServletRequest request) 
    throws SASServicesException
    {
        // Stays null only on paths that throw, so a normal return always yields a non-null
        // repository.
        PersonalRepositoryInterface personalRepository = null;
        try {
            ProfileInterface profile = ServicesDelegate.getProfile(request);
            // A profile that is not a GlobalProfileInterface, including a null profile (instanceof
            // is false for null), ends in an exception.
            if (profile instanceof GlobalProfileInterface) {
                personalRepository = ((GlobalProfileInterface) profile).getPersonalRepository();
                if (personalRepository == null) {
                    throw new SASServicesException("The PersonalRepository is unavailable for \"" + ServicesDelegate.getUserContext(request).getName() + "\". ");
                }
            } else {
                throw new SASServicesException("Cannot retrieve GlobalProfile for \"" + ServicesDelegate.getUserContext(request).getName() + "\" prior to fetching PersonalRepository.");
            }
        } catch(RemoteException exception) {
            // Checked remote and service exceptions are rethrown as the framework
            // SASServicesException with the original kept as the cause.
            throw new SASServicesException("RemoteException encountered while retrieving PersonalRepository.", exception);
        } catch(ServiceException exception) {
            throw new SASServicesException("ServiceException encountered while retrieving PersonalRepository.", exception);
        }
        
        return personalRepository;
    }
    
    /**
     * Does the collection of repositories contain a DAV repository?
     */
    public static boolean hasActivePRConnection(UserContextInterface uci)
    {
        try {
            // Scans the user context's repositories and stops at the first DAVRepositoryInterface.
            // An empty collection falls through to false.
            Iterator repositoryIter = uci.getRepositories().iterator();
            while (repositoryIter.hasNext()) {
                RepositoryInterface repository = (RepositoryInterface) repositoryIter.next();
                if (repository instanceof DAVRepositoryInterface) {
                    return true;
                }
            }
        } catch (RemoteException e) {
            // A remote failure is logged as a warning and reported as having no connection.
            logger.warn(e.getMessage(), e);
        }
        return false;
    }
    
    /**
     * Connect to DAV repository - encapsulate the exception handling
     */
    public static RepositoryInterface connectToPersonalRepository(UserContextInterface uci) 
    throws com.ralnoro.solutions.services.util.SASServicesException
    {
        RepositoryInterface repository = null;
        // Obtained outside the try, so failures while getting the service are not wrapped by the
        // catches below.
        InformationServiceInterface info = SASServicesFactory.getInformationService();
        
        try {
            // Connects by the fixed name "DAV". Failures are rethrown as the solutions-util
            // SASServicesException, a different class from the one thrown by
            // getPersonalRepository.
            repository = info.connectByName(uci, DEFAULT_PR_DAV_REPOSITORY);
        }
        catch(RemoteException exp) {
            throw new com.ralnoro.solutions.services.util.SASServicesException("RemoteException encountered while connecting to PersonalRepository.", exp);
        } catch(ServiceException exp) {
            throw new com.ralnoro.solutions.services.util.SASServicesException("ServiceException encountered while connecting to PersonalRepository.", exp);
        }
        
        return repository;
    }

    /**
     * Close the DAV repository - encapsulate the exception handling
     */
    public static void closePersonalRepositoryConnection(RepositoryInterface repository) 
    {
        try {
        	// Null is accepted, so callers can call this from a finally block even when connecting
        	// failed.
        	if (repository != null)
        		repository.close();
        } catch (RemoteException e) {
            // A failure on close is only logged and never reaches the caller.
            logger.warn(e.getMessage(), e);
        }
    }

	/**
	 * Returns the SecurityDTO cached in the session, creating and caching
	 * a new one when none matches the session entity key.
	 */
	public static SecurityDTO getSecurityDTO(HttpServletRequest request)
	{
	    // getSession() creates a session when none exists, so the attribute calls below always
	    // have a session.
	    HttpSession session = request.getSession();
	    SecurityDTO dto = null;
	    
	    // The cached DTO is used only when the request's entity key matches the session's.
	    // Otherwise dto stays null and a fresh DTO replaces the stale one.
	    if (ServicesDelegate.isMatchingEntityKey(request)) 
	    	dto = (SecurityDTO) session.getAttribute(WebKey.SECURITY_DTO);
	    
	    if (dto != null) 
	    	return dto;
	    
	    try 
	    {
	        // Session entity key passed to createSecurityDTO
	        String entityKey = ServicesDelegate.getSessionEntityKey(request);
	        
	        SecurityManagementDelegate securityManagementDelegate = new SecurityManagementDelegate();
	        
	        dto = securityManagementDelegate.createSecurityDTO(entityKey);
	        // Overwrites any earlier DTO, so later calls with a matching key reuse this one.
	        session.setAttribute(WebKey.SECURITY_DTO, dto);
	    } 
	    catch (Exception exp) {
	        // Any failure is logged and not thrown. If createSecurityDTO failed, dto is still null
	        // and the caller receives null.
	        logger.error(exp.getMessage(), exp);
	    }
	    
	    return dto;
	}
}
