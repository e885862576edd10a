/*
 * Sends each HTTP invoker POST through a JVM-selected HTTP proxy when one applies to the service
 * URL. For every request it asks the ProxySelector for candidate proxies and considers only HTTP
 * proxies with a socket address. For such a proxy it executes the method with a HostConfiguration
 * copied from the client's own configuration, with the proxy host and port set. These
 * configurations are cached per Proxy in a concurrent map shared by all calls. When nothing
 * matches, or the URL cannot be parsed as a URI, the request falls back to the parent's normal
 * execution.
 */
package com.ralnoro.svcs.remoting.httpinvoker;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;
import org.springframework.remoting.httpinvoker.CommonsHttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.HttpInvokerClientConfiguration;

/**
 * Enhancement to Spring's CommonsHttpInvokerRequestExecutor that makes it aware of HTTP proxy settings
 * provided by the JVM. This allows the client to automatically detect and use an HTTP proxy if configured.
 */
public class ProxyAwareCommonsRequestExecutor extends CommonsHttpInvokerRequestExecutor {

	/**
	 * Shared by all instances; the debug guards around it avoid building log strings when debug is
	 * off.
	 */
	private static final Logger logger = Logger.getLogger(ProxyAwareCommonsRequestExecutor.class);

	/* 
	 * Retrieve the default ProxySelector for this JVM. 
	 * Subclasses or external callers can set a custom ProxySelector to override default behavior.
	 */
	protected ProxySelector proxySelector = ProxySelector.getDefault();
	
	/* 
	 * Cache of Proxy -> HostConfiguration. Once a unique Proxy has been observed, we can store
	 * the resulting HostConfiguration for reuse in later calls. This configuration will contain
	 * the proxy details and can be passed directly in to the underlying HTTP client.
	 */
	protected ConcurrentMap<Proxy, HostConfiguration> proxyToHostConfigMap = new ConcurrentHashMap<Proxy, HostConfiguration>(2);

	/**
	 * Default constructor, same as CommonsHttpInvokerRequestExecutor
	 */
	public ProxyAwareCommonsRequestExecutor() {
		// Uses the parent's default HttpClient; the proxy selector and cache fields are still
		// initialised by their declarations.
		super();
	}

	/**
	 * Constructor to pass a pre-configured HttpClient instance, same as CommonsHttpInvokerRequestExecutor
	 * @param httpClient the HttpClient to use
	 */
	public ProxyAwareCommonsRequestExecutor(HttpClient httpClient) {
		// The given client's HostConfiguration becomes the base that is copied for each new proxy
		// configuration.
		super(httpClient);
	}

	/**
	 * Override of CommonsHttpInvokerRequestExecutor.executePostMethod to allow HTTP proxy support.
	 * This method determines if the target service URI requires a proxy based on the JVM settings, and
	 * if so, builds and uses an appropriate HostConfiguration for the request.
	 */
	@Override
	protected void executePostMethod(HttpInvokerClientConfiguration config, HttpClient httpClient, PostMethod postMethod) throws IOException {

		// construct the URI for the target service URL
		
		HostConfiguration hostConfig = null;
		
		// Only URI parsing and proxy selection sit in this try, and selection runs on every call,
		// so a new selector or changed JVM proxy settings take effect on the next request.
		try {
			// A service URL that is not valid URI syntax throws URISyntaxException here and goes
			// straight to the fallback in the catch.
			URI uri = new URI(config.getServiceUrl());

			// retrieve list of possible proxies based on URI
			List<Proxy> proxies = proxySelector.select(uri);
			// The returned list is used as is, in selector order; the default selector typically
			// returns a single DIRECT entry when no proxy applies.
			if( logger.isDebugEnabled() ) {
				logger.debug("Proxy selector returned "+proxies.size()+" potential proxies for "+config.getServiceUrl());
			}

			// process potential proxy matches
			for(Proxy proxy : proxies){
				if( logger.isDebugEnabled() ) {
					logger.debug("Processing potential proxy "+proxy.toString()+" for "+config.getServiceUrl());
				}
				// only HTTP proxies with a socket address are usable
				if( Proxy.Type.HTTP.equals(proxy.type()) && proxy.address() instanceof InetSocketAddress ) {
					if( logger.isDebugEnabled() ) {
						logger.debug("Found proxy match for "+config.getServiceUrl());
					}

					// check the Host Configuration cache before creating a new one
					hostConfig = proxyToHostConfigMap.get(proxy);
					// A cache hit does not end the loop, so a later matching proxy in the list can
					// replace hostConfig; only building a new configuration breaks out early.
					if( null == hostConfig ) {
						// copy the client's base HostConfiguration, add the proxy details, and store it
						hostConfig = new HostConfiguration(httpClient.getHostConfiguration());
						String proxyHost = ((InetSocketAddress)proxy.address()).getHostName();
						int proxyPort = ((InetSocketAddress)proxy.address()).getPort();
						// For example, an HTTP proxy on port 8080 yields a copied configuration
						// whose proxy is that host with port 8080, while the target host details
						// come from the client's base configuration.
						hostConfig.setProxy(proxyHost, proxyPort);
						// end loop and store the new proxy -> host config mapping
						proxyToHostConfigMap.putIfAbsent(proxy, hostConfig);
						if( logger.isDebugEnabled() ) {
							logger.debug("Constructed new host configuration with proxy address "+proxyHost+" and port "+proxyPort);
						}
						break;
					}
					
				}
			}
		} catch (URISyntaxException e) {
			// fall back to the default execution path without proxy support
			logger.error("Error converting service url '"+config.getServiceUrl()+"' to URI", e);
			// The URL is passed unchanged to the parent, so the request is attempted without any
			// proxy.
			super.executePostMethod(config, httpClient, postMethod);
			// Returning here stops the request from being executed a second time by the branch
			// below.
			return;
		}

		// if there's no host config object, we're not using a proxy, so call the underlying Spring executePostMethod method
		// otherwise, use execute directly for proxy support
		if( null == hostConfig ) {
			if( logger.isDebugEnabled() ) {
				logger.debug("Using super.executePostMethod: no host configuration found for "+config.getServiceUrl());
			}
			// With no proxy, the parent sends the request with the client's own host
			// configuration.
			super.executePostMethod(config, httpClient, postMethod);
		} else {
			if( logger.isDebugEnabled() ) {
				logger.debug("Using host configuration "+hostConfig.toString()+" to execute request for "+config.getServiceUrl());
			}
			// The explicit HostConfiguration makes the client route this single request through
			// the cached proxy settings.
			httpClient.executeMethod(hostConfig, postMethod);
		}
	}
	
	/**
	 * @return the proxySelector
	 */
	public ProxySelector getProxySelector() {
		return proxySelector;
	}

	/**
	 * @param proxySelector the proxySelector to set
	 */
	public void setProxySelector(ProxySelector proxySelector) {
		// Must not be null, because select is called on it for every request; configurations
		// already cached stay keyed by their Proxy after the selector changes.
		this.proxySelector = proxySelector;
	}
	
}
