/*
 * Builds the URL that opens a form in the web data entry application. It reads the request's
 * platform session key, classifies the form, and asks the configuration service for the registered
 * URL of the application named applicationName. It then checks that this host's echo service
 * answers 200, and only after that returns the open-form URL carrying form id, type, session key
 * and locale. Each failing step throws its own checked exception, so no URL is returned for an
 * unreachable host. Both configurationService and applicationName must be set before getUrl is
 * called.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.CannotDetermineWdeHostForFormException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.EchoServiceUnavailableException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.SessionEntityKeyLookupException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.UnknownFormTypeException;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * The web data entry application is the registered application of the configuration service's setting
 * "&lt;applicationName&gt;.url"; a form opens there once its echo service (<code>/echo</code>) answers.
 */
public class WebDataEntryRedirectionServiceImpl implements WebDataEntryRedirectionService {

	/**
	 * Bounds both the connect and the read of the echo check, so an unresponsive host holds the
	 * request for about five seconds per phase before getUrl fails.
	 */
	private static final int ECHO_TIMEOUT_MILLISECONDS = 5000;

	private ConfigurationServiceInterface configurationService;

	private String applicationName;

	public String getUrl(HttpServletRequest request, Locale locale, IFormIDO form) throws SessionEntityKeyLookupException,
			UnknownFormTypeException, CannotDetermineWdeHostForFormException, EchoServiceUnavailableException {
		String sessionKey;
		try {
			// Any failure of the lookup is wrapped, so callers see one exception type for an
			// unreadable session as well as a missing one.
			sessionKey = ServicesDelegate.getSessionEntityKey(request);
		} catch (Exception e) {
			throw new SessionEntityKeyLookupException("The platform session of the request cannot be read.", e);
		}
		if (sessionKey == null) {
			throw new SessionEntityKeyLookupException("The request has no platform session.");
		}
		FormType formType = FormType.typeOf(form);
		if (formType == null) {
			throw new UnknownFormTypeException("The form " + form.getId() + " is of no known type.");
		}
		// The registered URL is used as given: /echo and /OpenForm.do are appended directly to it.
		String host = configurationService.getApplication(applicationName).getRegistration().getUrl();
		if (host == null) {
			throw new CannotDetermineWdeHostForFormException("No " + applicationName + " application is registered for the form " + form.getId() + ".");
		}
		try {
			// getResponseCode sends the request, so the echo check happens there. Any IO failure
			// on the way, a timeout included, becomes EchoServiceUnavailableException.
			HttpURLConnection echo = (HttpURLConnection) new URL(host + "/echo").openConnection();
			echo.setConnectTimeout(ECHO_TIMEOUT_MILLISECONDS);
			echo.setReadTimeout(ECHO_TIMEOUT_MILLISECONDS);
			// Any answer other than 200, e.g. 503, counts as unavailable.
			if (echo.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new EchoServiceUnavailableException("The echo service of " + host + " answered " + echo.getResponseCode() + ".");
			}
		} catch (IOException e) {
			throw new EchoServiceUnavailableException("The echo service of " + host + " does not answer.", e);
		}
		return host + "/OpenForm.do?FormID=" + form.getId() + "&formType=" + formType.name() + "&" + ServicesDelegate.SESSION_ID + "=" + sessionKey
				+ "&locale=" + locale;
	}

	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		this.configurationService = configurationService;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}
}
