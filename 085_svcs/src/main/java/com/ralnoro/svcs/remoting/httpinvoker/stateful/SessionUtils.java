/*
 * Provides static helpers that store, read and remove objects in the HttpSession of the request
 * bound to the current thread; every call fails with IllegalStateException outside a servlet
 * request.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class SessionUtils {
	
	public static String putObjectInSession(Object obj){
		// A random UUID serves as the attribute key and is returned so the caller can read the
		// object back later.
		String uuid = UUID.randomUUID().toString();
		getSession(true).setAttribute(uuid, obj);
		return uuid;
	}


	/**
	 * Reusing an existing key overwrites the object stored under it.
	 */
	public static String putObjectInSession(String uuid, Object obj){
		getSession(true).setAttribute(uuid, obj);
		return uuid;
	}
	
	public static Object getObjectFromSession(String uuid){
		// Passing true creates a session if none exists, so a lookup can start an empty session;
		// an absent key gives null.
		return getSession(true).getAttribute(uuid);
	}
	
	public static void removeObjectFromSession(String uuid){
		getSession(true).removeAttribute(uuid);
	}

	
	//utility method to just touch the session if it exists by reading an attribute from it,
	//without creating a new session
	public static void touchSessionIfExists(){
		String attr = "TOUCH_ATTR";
		// Passing false means no new session is ever created here.
		HttpSession session = getSession(false);
		if(session != null){
			session.getAttribute(attr);
		}
	}
	
	
	/**
	 * Returns the HttpSession associated with the calling thread.  
	 * Predicated on both the scope being servlet based and the thread bound to the request.
	 */
	public static HttpSession getSession(boolean create) {
		// getRequestAttributes returns null when no request is bound, which fails the instanceof
		// check and throws.
		RequestAttributes requestAttr = RequestContextHolder.getRequestAttributes();
		if (!(requestAttr instanceof ServletRequestAttributes)) {
			throw new IllegalStateException("Current request is not a servlet request");
		}
		HttpServletRequest request = ((ServletRequestAttributes) requestAttr).getRequest();

		// With create false this returns null when the request has no session.
		return request.getSession(create);
	}
	
}
