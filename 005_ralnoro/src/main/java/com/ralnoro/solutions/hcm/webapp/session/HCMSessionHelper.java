package com.ralnoro.solutions.hcm.webapp.session;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Helper class for session management
 */

public class HCMSessionHelper {

    /**
     * Only static methods; not meant to be instantiated.
     */
    private HCMSessionHelper(){
    	
    }
    
    /**
	 * Subscribe a session attribute to be refreshed with latest copy from HCM
	 * cache immediately after a service is executed in an action.
	 * 
	 * @param attributeKey
	 *            Key of attribute for subscription for refresh cache
	 * @param request
	 *            Instance of request
	 */
    public static void subscribeSessionAttributeForRefreshCache(String attributeKey, HttpServletRequest request){
    	//Get existing list from session
		List<String> sessionAttributeList = getSessionAttributeListForRefreshCache(request);
		
		//add new element
		if(!sessionAttributeList.contains(attributeKey)){
			// Duplicates are never added, so the list holds each key at most once.
			sessionAttributeList.add(attributeKey);
			
			// Now add back the list to the session
			HttpSession session = request.getSession();
			// Remove existing attribute for session before setting it back
			session.removeAttribute("HCMSessionAttributeListForRefreshCache");
		    // The list is set again even when it came from the session, so the session receives a
		    // fresh set call; when the list was just created it is stored here for the first time.
		    session.setAttribute("HCMSessionAttributeListForRefreshCache", sessionAttributeList);
		}
    }

	/**
	 * Unsubscribe a session attribute from being refreshed with latest copy
	 * from HCM cache immediately after a service is executed in an action.
	 * 
	 * @param attributeKey Key of attribute for unsubscription for refresh cache
	 * @param request Instance of request
	 */
    public static void unSubscribeSessionAttributeForRefreshCache(String attributeKey, HttpServletRequest request){
    	//Get existing list from session
		List<String> sessionAttributeList = getSessionAttributeListForRefreshCache(request);
		
		//Remove element
		if(sessionAttributeList.contains(attributeKey)){
			// Only the first occurrence is removed; subscribe never adds duplicates, so that is
			// the only one.
			sessionAttributeList.remove(attributeKey);
	
			// Now add back the list to the session
			HttpSession session = request.getSession();
			// Remove existing attribute for session before setting it back
			session.removeAttribute("HCMSessionAttributeListForRefreshCache");
		    session.setAttribute("HCMSessionAttributeListForRefreshCache", sessionAttributeList);
		}
    }

	/**
	 * Get all session attribute candidates for refreshing cache for this
	 * request
	 * 
	 * @param request
	 *            Instance of request
	 * 
	 * @return List of attributes
	 */
    public static List<String> getAllSessionAttributeForRefreshCache(HttpServletRequest request){
		// The returned list is the one held in the session, so changing it changes the
		// subscriptions without a set call.
		return getSessionAttributeListForRefreshCache(request);
    }
    
	/**
	 * Get session attribute list for refreshing cache base on request
	 * 
	 * @param request
	 *            Instance of request
	 * 
	 * @return List of attributes
	 */
    @SuppressWarnings("unchecked")
	private static List<String> getSessionAttributeListForRefreshCache(HttpServletRequest request){
    	HttpSession session = request.getSession();
		// The unchecked cast assumes only this class writes this attribute; any other value type
		// fails here with a ClassCastException.
		List<String> sessionAttributeListForRefreshCache = (List<String>) session.getAttribute("HCMSessionAttributeListForRefreshCache");
		if(sessionAttributeListForRefreshCache == null){
			// A missing attribute yields a new empty list that is not stored, so reading never
			// creates the session attribute.
			sessionAttributeListForRefreshCache = new ArrayList<String>();
		}
		return sessionAttributeListForRefreshCache;
    }
}
