package com.ralnoro.solutions.finance.webapp.util;

/**
 * The type of view associated with a given instance of javax.servlet.http.HttpSession.
 * 
 * 
 */
public enum ViewType {
    /**
     * Values are LIST_VIEW and HIERARCHY_VIEW.
     */
    LIST_VIEW, HIERARCHY_VIEW;

}
