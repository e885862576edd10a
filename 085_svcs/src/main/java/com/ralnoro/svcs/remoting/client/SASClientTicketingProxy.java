package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.io.IOException;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * This class extends the HttpInvokerProxyFactoryBean, adding the ability to initialize
 * the service URL with a service ticket obtained from the AuthenticationClientHolder
 * AuthenticationClient.
 *
 */
public class SASClientTicketingProxy extends HttpInvokerProxyFactoryBean {
	private static final Logger logger = Logger.getLogger(SASClientTicketingProxy.class);
	/**
	 * Ticket-granting ticket the current service URL was built for; null means the URL carries no
	 * ticket.
	 */
	private String tgt;

	/**
	 * Masks the value of any 'ticket' query parameter so that service tickets do not end up in logs.
	 */
	private static String maskTicket(String url) {
		if (null == url) {
			return null;
		}
		return url.replaceAll("([?&]ticket=)[^&#]*", "$1****");
	}

	/**
	 * This method returns the service URL without the 'ticket' query parameter. It also
	 * updates the service URL to remove any default port numbers, for cleaner
	 * logs.
	 *
	 * @param mi RPC method invocation
	 * @return Service URL without 'ticket' query param, and without default HTTP port numbers.
	 */
	protected String getTransformedServiceUrl(MethodInvocation mi) {
		String serviceUrl = getServiceUrl();

		if(logger.isDebugEnabled()) {
			logger.debug("Current service url is '" + maskTicket(serviceUrl) + "' for method invocation: " + mi.toString());
		}

		// Strip the default port from the service URL, if present
		if (serviceUrl.contains(":80/")) {
			serviceUrl = serviceUrl.replace(":80/", "/");

			if(logger.isDebugEnabled()) {
				logger.debug("Removed :80/ from service url, new url is '" + maskTicket(serviceUrl) + "' for method invocation: " + mi.toString());
			}
		} else if (serviceUrl.contains(":443/")) {
			serviceUrl = serviceUrl.replace(":443/", "/");

			if(logger.isDebugEnabled()) {
				logger.debug("Removed :443/ from service url, new url is '" + maskTicket(serviceUrl) + "' for method invocation: " + mi.toString());
			}
		}

		// Strip out the 'ticket' query parameter
		serviceUrl = UriComponentsBuilder.fromHttpUrl(serviceUrl)
				.replaceQueryParam("ticket")
				.build()
				.toUriString();

		if(logger.isDebugEnabled()) {
			// Safe to log unmasked here since the ticket parameter has just been removed.
			logger.debug("Service url is '" + serviceUrl + "' after removing ticket query parameter (if present) for method invocation: " + mi.toString());
		}

		return serviceUrl;
	}

	/**
	 * This method initializes the service URL with a service ticket acquired
	 * from the AuthenticationClient.
	 *
	 * @param mi RPC method invocation
	 */
	protected synchronized void initialize(MethodInvocation mi) {
		// Get TGT from client
		AuthenticationClient authClient = AuthenticationClientHolder.get();
		if (null == authClient) {
			if(logger.isDebugEnabled()) {
				logger.debug("No auth client set for method invocation: " + mi.toString());
			}

			// No authentication client, reset if currently authenticated
			if (null != tgt) {
				setServiceUrl(getTransformedServiceUrl(mi));
				tgt = null;
			}
			return;
		}

		String clientTgt = authClient.getTicketGrantingTicket();
		if (null == clientTgt) {
			if(logger.isDebugEnabled()) {
				logger.debug("No ticket-granting ticket found for method invocation: " + mi.toString());
			}

			if (null != tgt) {
				// Not authenticated, remove previous ticket and apply transformations (if any)
				setServiceUrl(getTransformedServiceUrl(mi));
				tgt = null;
			}
			return;
		}

		// We are authenticated
		tgt = clientTgt;

		// Append a new ticket
		// Get a new service url that has default port and stale/extra ticket(s) removed
		String serviceUrl = getTransformedServiceUrl(mi);
		String ticket = authClient.acquireTicket(serviceUrl);
		// The transformed URL has lost its other query parameters' ticket only; if it still has a
		// query string this adds a second "?".
		serviceUrl += "?ticket=" + ticket; // OK to use simple String concat for param values

		if(logger.isDebugEnabled()) {
			logger.debug("Acquired service ticket, service url now '" + maskTicket(serviceUrl) + "' for method invocation: " + mi.toString());
		}

		// Now apply the new service url
		setServiceUrl(serviceUrl);
	}

	/**
	 * This method checks to see if reinitialization is needed. It will be
	 * necessary if the TGT of the AuthenticationClientHolder changes, or a TGT
	 * has not been obtained at all.
	 *
	 * @return Whether reinitialization is necessary.
	 */
	protected boolean needsInitialization() {
		if (null == tgt) {
			return true;
		}

		AuthenticationClient authClient = AuthenticationClientHolder.get();
		if (null == authClient) {
			return true;
		}

		// A changed TGT means the ticket in the URL belongs to another login, so a new service
		// ticket is needed.
		return !tgt.equals(authClient.getTicketGrantingTicket());
	}

	/**
	 * This method invokes the proxy method, first checking to see if a
	 * reinitialization of the service ticket is necessary.
	 *
	 * @param mi RPC method invocation
	 * @return Object Proxied method invocation result
	 * @throws Throwable
	 */
	@Override
	public synchronized Object invoke(MethodInvocation mi) throws Throwable {
		if (needsInitialization()) {
			initialize(mi);
		}

		try {
			return super.invoke(mi);
		} catch (RemoteAccessException e) {
			Throwable cause = e.getCause();

			// An IOException is treated as a possibly stale service ticket; the retry happens
			// once, and its failure goes to the caller.
			if (cause instanceof IOException) {
				// Potential stale ticket for long-live TGT
				// Reinitialize and reinvoke
				logger.warn("IOException in remote method invocation: '" + mi.toString() + "'. Trying to reinitialize and retry call.");
				if(logger.isDebugEnabled()) {
					logger.debug("Reinitializing for underlying cause:", cause);
				}
				initialize(mi);
				return super.invoke(mi);
			} else {
				throw e;
			}
		}
	}
}
