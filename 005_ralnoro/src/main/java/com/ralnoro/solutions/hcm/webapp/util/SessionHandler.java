package com.ralnoro.solutions.hcm.webapp.util;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Session binding listener that holds an entity key.
 * 
 * Bind and unbind events are ignored.
 * 
 */
public class SessionHandler implements HttpSessionBindingListener {

	/**
	 * This string names a class in another package; nothing shown here loads or compares it.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileSessionHandler";
	
	/**
	 * Stored at construction and never read by the shown methods.
	 */
	private String entityKey;
	
    public SessionHandler(String entityKey) {
    	this.entityKey = entityKey;
    }

    public void valueBound(HttpSessionBindingEvent event) {
    	
    }

    public void valueUnbound(HttpSessionBindingEvent event) {

    }

}
