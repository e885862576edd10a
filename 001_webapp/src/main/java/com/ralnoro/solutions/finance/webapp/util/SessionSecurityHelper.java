/*
 * Stores and reads a per-session access flag through the request held by RequestHolder. One call
 * records the result of an access check, and later requests in the same session can read it back.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.holders.RequestHolder;

import javax.servlet.http.HttpServletRequest;

public class SessionSecurityHelper {

    private SessionSecurityHelper() {
    }

    private static final String AUTHORIZED_USER_ATTRIBUTE_KEY = "sas.fmFormManager.isUserAccessAllowed";

    public static final void setAccessAllowed(boolean isAccessAllowed) {
        // Needs a current request in RequestHolder. getSession() with no argument creates a
        // session if none exists yet.
        HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        request.getSession().setAttribute(AUTHORIZED_USER_ATTRIBUTE_KEY, isAccessAllowed);
    }

    public static final boolean isAccessAllowed() {
        HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        Object obj = request.getSession().getAttribute(AUTHORIZED_USER_ATTRIBUTE_KEY);
        // A session where the flag was never set reads as false.
        return null == obj ? false : ((Boolean) obj);
    }

}
