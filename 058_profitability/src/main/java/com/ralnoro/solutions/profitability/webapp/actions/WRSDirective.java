/*
 * Holds one fixed directive name, and getUrl always returns the same constant string,
 * /Director?_directive=WRSViewReport&.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

/**
 * The portal directive that opens a report viewer on an information map; its URL ends ready for
 * the request parameters to be appended.
 */
public class WRSDirective {

    private static final String DIRECTIVE = "WRSViewReport";

    public String getUrl() {
        return "/Director?_directive=" + DIRECTIVE + "&";
    }
}
