// Stand-in for the maker's web framework: the user's locale is the request's.
package com.ralnoro.framework.webapp.helpers;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public final class FrameworkHelper {
    private FrameworkHelper() { }

    public static Locale getUserLocale(HttpServletRequest request) {
        return request.getLocale();
    }
}
