/*
 * Builds address strings from application registrations in the common configuration. The first
 * method returns the URI registered for an application; the second puts a base before that URI and
 * appends the Director directive and any extra parameters.
 */
package com.ralnoro.solutions.commons.util;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;

/**
 * The addresses of the solutions' applications, as the common configuration registers them: an
 * application's base address, and the address of a directive of the platform's Director in an
 * application.
 */
public class SolutionsURL {

    private static final String DIRECTOR = "/Director.do?_directive=";

    /**
     * The address the named application is served at.
     *
     * @throws SASFrameworkException when the application is not registered
     */
    public static String createURL(String application) throws SASFrameworkException {
        ApplicationInfo info = CommonLocator.getInstance().getApplicationInfo(application);
        // An application with no entry, or with an entry that has no URI, is treated as not
        // registered.
        if (info == null || info.getUri() == null) {
            throw new SASFrameworkException("The application " + application + " is not registered.");
        }
        return info.getUri();
    }

    /**
     * The address of the directive in the named application: the base (a host, or empty for an
     * address on the same host), the application's address, the Director with the directive, and
     * the parameters (name=value pairs joined by "&"), when there are any.
     */
    public static String createURL(String base, String directive, String application, String parameters)
            throws SASFrameworkException {
        // Example: base null, an application registered at "/app", directive "open" and parameters
        // "id=7" give "/app/Director.do?_directive=open&id=7".
        StringBuffer url = new StringBuffer(base == null ? "" : base);
        url.append(createURL(application)).append(DIRECTOR).append(directive);
        // A null or empty parameter string adds nothing, so no trailing '&' appears; the directive
        // and the parameters go in as given, without encoding.
        if (parameters != null && parameters.length() > 0) {
            url.append('&').append(parameters);
        }
        return url.toString();
    }
}
