// Stand-in for the platform's web framework helper: the user from the session's user context, else the container's logged-on user; the settings from the Spring bean "configurationService" for the context-param "application-name"; attributes kept in the session across a redirect.
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class FrameworkHelper {

    public static final String USER_CONTEXT = "sas.framework.UserContext";

    public static UserResolver getUserResolver(HttpServletRequest request) {
        UserContextInterface context = (UserContextInterface) request.getSession().getAttribute(USER_CONTEXT);
        if (context == null) {
            return new UserResolver(request.getRemoteUser(), request.getRemoteUser());
        }
        try {
            UserIdentityInterface identity = (UserIdentityInterface) context.getIdentities().get(0);
            return new UserResolver((String) identity.getPrincipal(), identity.getResolvedUserName());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's preferences: the session attribute of each name (none set here but by the user's pages). */
    public static PreferenceResolverInterface getPreferenceResolver(final HttpServletRequest request) {
        return new PreferenceResolverInterface() {
            public int getIntPreference(String name) {
                Object value = request.getSession().getAttribute(name);
                if (value == null) {
                    throw new IllegalStateException("No preference " + name);
                }
                return Integer.parseInt(value.toString());
            }

            /** The session's "sas.framework.ShortDateFormat", else the short format. */
            public com.ralnoro.framework.personalization.ShortDateFormat getShortDateFormat() {
                Object format = request.getSession().getAttribute("sas.framework.ShortDateFormat");
                return format == null ? com.ralnoro.framework.personalization.ShortDateFormat.SHORT
                        : (com.ralnoro.framework.personalization.ShortDateFormat) format;
            }

            /** The session's "sas.framework.LongDateFormat", else the long format. */
            public com.ralnoro.framework.personalization.LongDateFormat getLongDateFormat() {
                Object format = request.getSession().getAttribute("sas.framework.LongDateFormat");
                return format == null ? com.ralnoro.framework.personalization.LongDateFormat.LONG
                        : (com.ralnoro.framework.personalization.LongDateFormat) format;
            }

            /** The session's "sas.framework.TimeFormat", else the short format. */
            public com.ralnoro.framework.personalization.TimeFormat getTimeFormat() {
                Object format = request.getSession().getAttribute("sas.framework.TimeFormat");
                return format == null ? com.ralnoro.framework.personalization.TimeFormat.SHORT
                        : (com.ralnoro.framework.personalization.TimeFormat) format;
            }

            public com.ralnoro.framework.personalization.TimeDateFormat getTimeDateFormat() {
                return com.ralnoro.framework.webapp.util.ProfileUtil.getTimeDateFormat(request);
            }
        };
    }

    public static Locale getUserLocale(HttpServletRequest request) {
        return LocaleHolder.getLocale();
    }

    public static Properties getApplicationSettings(HttpServletRequest request) {
        ServletContext servletContext = request.getSession().getServletContext();
        ConfigurationServiceInterface configuration = (ConfigurationServiceInterface) WebApplicationContextUtils
                .getRequiredWebApplicationContext(servletContext).getBean("configurationService");
        return configuration.getSettings(servletContext.getInitParameter("application-name"));
    }

    /** Keeps the value in the session so that the next request (after a redirect) still finds it. */
    public static void saveAttribute(String name, Object value, HttpServletRequest request) {
        request.getSession().setAttribute(name, value);
    }

    /** Keeps the request's attribute of that name, when it has one, in the session. */
    public static void saveAttribute(String name, HttpServletRequest request) {
        Object value = request.getAttribute(name);
        if (value != null) {
            saveAttribute(name, value, request);
        }
    }

    /** The logged-on user's id and name. */
    public static class UserResolver {

        private final String userId;
        private final String userName;

        UserResolver(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    /** The parameters as a query string (name=value joined by '&', URL-encoded), leaving out the names listed. */
    public static String appendParms(java.util.Map parms, java.util.List excluded) {
        StringBuilder s = new StringBuilder();
        for (Object o : parms.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) o;
            if (excluded != null && excluded.contains(e.getKey())) {
                continue;
            }
            try {
                s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return s.toString();
    }
}
