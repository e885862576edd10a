// Stand-in for the maker's web framework: page title and messages, kept as request attributes.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.webapp.util.Messages;

public final class VisualsHelper {
    public static final String MESSAGES = "messages";

    private VisualsHelper() { }

    public static Messages getMessages(HttpServletRequest request) {
        Messages messages = (Messages) request.getAttribute(MESSAGES);
        if (messages == null) {
            messages = new Messages();
            request.setAttribute(MESSAGES, messages);
        }
        return messages;
    }

    public static void setPageTitle(String title, HttpServletRequest request) {
        request.setAttribute("pageTitle", title);
    }

    public static void setTitleAddOn(String title, HttpServletRequest request) {
        request.setAttribute("titleAddOn", title);
    }
}
