// Stand-in for the platform's sign-on and request set-up: the container's authenticated user gets a platform session in
// the HTTP session (with the web application's metadata repository and user profiles, if it has them), and the request, the user's locale and security context are held for the thread while it is served; after a log-off (LogoffServlet) the browser is asked to sign on again.
package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.LocalUserContext;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class LocalSignOnFilter implements Filter {

	/** The session attribute that holds the key of the platform session. */
	public static final String SESSION_ENTITY_KEY = "sas.framework.SessionEntityKey";

	/** The cookie of a browser whose user signed off (the container's sign-on keeps no session to end): its value the log-off's page. */
	public static final String SIGNED_OFF = "signedOff";

	public void init(FilterConfig filterConfig) {
	}

	public void doFilter(ServletRequest req, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		String signedOff = signedOff(request);
		if (signedOff != null && signedOff.equals(request.getRequestURI())) {
			// the page of the log-off, shown as it is
			chain.doFilter(request, response);
			return;
		} else if (signedOff != null) {
			// the next page after the log-off asks the browser to sign on again
			((HttpServletResponse) response).addCookie(signedOffCookie(request, ""));
			((HttpServletResponse) response).setHeader("WWW-Authenticate", "Basic realm=\"" + request.getServletContext().getServletContextName() + "\"");
			((HttpServletResponse) response).sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		String user = request.getRemoteUser();
		if (user == null) {
			((HttpServletResponse) response).sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		try {
			SessionContextInterface session = ServicesDelegate.getSessionContext(request);
			if (session == null || !user.equals(session.getUserContext().getName())) {
				LocalUserContext userContext = new LocalUserContext();
				userContext.setUserName(user);
				userContext.setRepository(metadataRepository(request));
				addProfiles(userContext, request);
				session = ServicesDelegate.createSessionFromUser(userContext, request);
			}
			request.getSession().setAttribute(SESSION_ENTITY_KEY, session.getEntityKey());
			SecurityContextHolder.setSecurityContext(new SecurityContext(user, session.getEntityKey()));
		} catch (SASServicesException | ServiceException e) {
			throw new ServletException(e);
		}
		LocaleHolder.setLocale(request.getLocale());
		RequestHolder.setRequest(request);
		try {
			chain.doFilter(request, response);
		} finally {
			RequestHolder.clear();
			LocaleHolder.clear();
			SecurityContextHolder.clear();
		}
	}

	public void destroy() {
	}

	/** The cookie that marks the browser signed off (the log-off's page), or that ends the mark (an empty value). */
	public static Cookie signedOffCookie(HttpServletRequest request, String page) {
		Cookie cookie = new Cookie(SIGNED_OFF, page);
		cookie.setPath(request.getContextPath().isEmpty() ? "/" : request.getContextPath());
		cookie.setMaxAge(page.isEmpty() ? 0 : -1);
		return cookie;
	}

	private static String signedOff(HttpServletRequest request) {
		for (Cookie cookie : request.getCookies() == null ? new Cookie[0] : request.getCookies()) {
			if (SIGNED_OFF.equals(cookie.getName()) && !cookie.getValue().isEmpty()) {
				return cookie.getValue();
			}
		}
		return null;
	}

	/**
	 * Adds the profiles of the web application (its Spring beans of ProfileInterface, each named by its path in the
	 * user's global profile, e.g. "SAS/Solutions"; prototypes, so that each user has one of its own) to the user's global profile.
	 */
	private static void addProfiles(LocalUserContext user, HttpServletRequest request) throws IOException, ServiceException {
		WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(request.getServletContext());
		if (context == null) {
			return;
		}
		for (Map.Entry<String, ProfileInterface> profile : context.getBeansOfType(ProfileInterface.class).entrySet()) {
			int slash = profile.getKey().lastIndexOf('/');
			(slash < 0 ? user.getProfile() : user.getProfile().getProfile(profile.getKey().substring(0, slash)))
					.addProfile(profile.getKey().substring(slash + 1), profile.getValue(), true);
		}
	}

	/** The web application's metadata server (its Spring bean "metadataRepository"), or null. */
	private static RepositoryInterface metadataRepository(HttpServletRequest request) {
		WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(request.getServletContext());
		return context != null && context.containsBean("metadataRepository") ? (RepositoryInterface) context.getBean("metadataRepository") : null;
	}
}
