// Stand-in for the platform's web framework helper: the user from the session's user context, else the container's logged-on user; the settings from the Spring bean "configurationService" for the context-param "application-name"; attributes kept in the session across a redirect.
package com.ralnoro.framework.webapp.helpers;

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

    public static Properties getApplicationSettings(HttpServletRequest request) {
        ServletContext servletContext = request.getSession().getServletContext();
        ConfigurationServiceInterface configuration = (ConfigurationServiceInterface) WebApplicationContextUtils
                .getRequiredWebApplicationContext(servletContext).getBean("configurationService");
        return configuration.getSettings(servletContext.getInitParameter("application-name"));
    }

    /** The user's locale: the request's. */
    public static Locale getUserLocale(HttpServletRequest request) {
        return request.getLocale();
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
}
