package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Forwards to a Director directive in another application, and builds the back-link URL shown
 * there.
 */
public abstract class InterapplicationRedirectionServlet extends com.ralnoro.svcs.webapp.servlet.PreferencesServlet {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(InterapplicationRedirectionServlet.class);
	public static final String COLON_SLASH_SLASH = "://";

	// subclasses need to override
	protected abstract String getTargetDirectiveName();

	// subclasses need to override
	protected abstract String getTargetDirectiveQueryString(HttpServletRequest request);

	@SuppressWarnings("unchecked")
	protected void doRedirect(HttpServletRequest request, HttpServletResponse response, HashMap paramsMap, String guid)
			throws IOException, ServletException {

		// Mutates the caller's map; the guid is sent as saspfs_sessionrequest.
		paramsMap.put("saspfs_sessionrequest", guid);

		String paramsToAppend = FrameworkHelper.appendParms(paramsMap, new ArrayList());

		StringBuilder urlBuilder = new StringBuilder("Director");
		// Example: "Director?_directive=SASPreferencesLogon&" followed by the encoded parameters.
		urlBuilder.append("?")
				.append("_directive")
				.append("=").append(getTargetDirectiveName())
				.append("&").append(paramsToAppend);

		// subclasses may override
		String targetParams = getTargetDirectiveQueryString(request);

		// Blank or whitespace-only subclass parameters are skipped so no stray "&" is added.
		if (null != targetParams && targetParams.trim().length() > 0) {
			urlBuilder.append("&").append(targetParams);
		}

		RequestDispatcher dispatcher = request.getRequestDispatcher(urlBuilder.toString());

		dispatcher.forward(request, response);
	}

	@Override
	protected String getUrl(HttpServletRequest request) {

		String defaultUrl = super.getUrl(request);
		String referrerUrl = getReferrerURL(request);
		// A stored referrer always wins over the parent's URL.
		String url = (null != referrerUrl) ? referrerUrl : defaultUrl;

		// In development mode, rebuild the back link URL with the request's host and port.
		if (Boolean.getBoolean("sas.development.mode")) {

			String host = request.getServerName();
			int port = request.getServerPort();

			if (LOGGER.isDebugEnabled()) {
				log(Level.DEBUG, "In development mode, resetting host and port parameters in back link URL: " + host
						+ ", " + port);
			}

			URL urlObj = null;
			try {
				// A referrer that is not an absolute URL makes this throw, failing the request.
				urlObj = new URL(url);
			} catch (MalformedURLException mue) {
				throw new RuntimeException(mue);
			}

			String urlProtocol = urlObj.getProtocol();
			String urlFile = urlObj.getFile();

			StringBuilder urlBuilder = new StringBuilder(urlProtocol);
			urlBuilder.append(COLON_SLASH_SLASH).append(host).append(":").append(port).append(urlFile);

			url = urlBuilder.toString();

			if (LOGGER.isDebugEnabled()) {
				log(Level.DEBUG, "In development mode, URL has been changed to match passed parameters. New url is: "
						+ url);
			}
		}

		return url;
	}

	private String getReferrerURL(HttpServletRequest request) {
		String url = (String) request.getSession().getAttribute("com.ralnoro.solutions.Referrer");

		if (null != url) {
			url = removeAllOccurrencesOfParameter(url, "saspfs_sessionid");
			url = removeAllOccurrencesOfParameter(url, "saspfs_sessionrequest");

			// Guarantees the URL ends in "?" or "&" so a caller can append parameters directly.
			if (!url.contains("?")) {
				url = url.concat("?");
			} else if (!url.endsWith("&")) {
				url = url.concat("&");
			}
		}

		return url;
	}

	private String removeAllOccurrencesOfParameter(String url, String paramName) {

		int paramStart, paramEnd;

		// Matches the name anywhere, even inside another parameter name or value, and removes from
		// there through the next "&".
		while ((null != url) && url.contains(paramName)) {

			paramStart = url.indexOf(paramName);

			paramEnd = url.indexOf("&", paramStart);

			if (-1 == paramEnd) {
				paramEnd = url.length();
			} else { // push the end marker one position further, so that the next call to
						// 'substring' will
						// grab it and not
				paramEnd++; // leave an extra ampersand
			}

			url = (url.substring(0, paramStart)).concat(url.substring(paramEnd));
		}

		return url;
	}

	/**
	 * A helper method to logging at specific levels.
	 * <p>
	 * This method uses the 'Logger.log(level, msg)' log method to report messages. This enables a simpler access by
	 * 'level' (as opposed to 'isDebugEnabled(), debug(msg)', for example, and is a lot less verbose than evaluating
	 * each log level capability.
	 * <p>
	 * Each message is prepended with the specific target directive name.
	 * 
	 * @param level
	 *            {@link org.apache.log4j.Level} of the logging event.
	 * @param message
	 *            to be logged.
	 */
	private void log(Level level, String message) {

		Level logLevel = LOGGER.getEffectiveLevel();

		// Logs when the effective level is at or below the requested one, e.g. effective INFO
		// drops DEBUG.
		if (logLevel.isGreaterOrEqual(level)) {
			LOGGER.log(level, "[" + getTargetDirectiveName() + "] " + message);
		}
	}
}
