package com.ralnoro.svcs.remoting.client;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.log4j.Logger;

/**
 * Helper class that resolves the proxy selection algorithm to an actual host configuration type object.
 * Uses a standard ProxySelector and returns a HostConfiguration matching the first HTTP proxy returned
 * by the standard ProxySelector for the requested URI.
 *
 */
public class HostConfigProxyResolver {

	private static final Logger logger = Logger.getLogger(HostConfigProxyResolver.class);

	/**
	 * Taken once at construction; a later change to the JVM default selector is not seen unless
	 * setProxySelector is called.
	 */
	protected ProxySelector proxySelector = ProxySelector.getDefault();

	/**
	 * Map is used in determining the HostConfiguration to use when
	 * creating a remoting clients HttpClient. It caches the host configuration built for each proxy.
	 */
	protected ConcurrentMap<Proxy, HostConfiguration> proxyToHostConfigMap = new ConcurrentHashMap<Proxy, HostConfiguration>(2);

	public ProxySelector getProxySelector() {
		return proxySelector;
	}

	public void setProxySelector(ProxySelector proxySelector) {
		this.proxySelector = proxySelector;
	}

    /**
     * Obtains a host configuration that is proxy-aware for the provided URI. If a HTTP proxy
     * exists for the URI, a host configuration is created which has the necessary proxy settings.
     *
     * @param httpClient Client that will make use of the host configuration.
     * @param uri URI get a host configuration for.
     * @return Host configuration that is proxy aware for the provided URI, newly constructed the first time
     * a proxy is used and cached for that proxy otherwise; null if no HTTP proxy applies.
     */
    public HostConfiguration getHostConfigForUri(HttpClient httpClient, URI uri) {

        HostConfiguration hostConfig = null;

        // ProxySelector.select returns at least one entry, Proxy.NO_PROXY when direct, and that
        // entry is skipped by the HTTP type check below.
        List<Proxy> proxies = this.proxySelector.select(uri);
        if (logger.isDebugEnabled()) {
            logger.debug("Proxy selector returned " + proxies.size() + " potential proxies for " + uri);
        }

        // Build the proxy host configuration. For a given destination, we first check
        // for a list of candidate proxies based on scheme, host, and port. In the case
        // of HTTP transports, we first look for a proxy that matches the transport type
        // we're interested in. Taking the first proxy match, we cache that host configuration
        // and use it for subesquent invocations.
        //
        for (Proxy proxy : proxies) {

            if (logger.isDebugEnabled()) {
                logger.debug("Processing potential proxy " + proxy.toString() + " for " + uri);
            }

            // Only HTTP proxies with a socket address qualify; SOCKS and direct entries are passed
            // over, and the first match ends the search.
            if (Proxy.Type.HTTP.equals(proxy.type())
                    && (proxy.address() instanceof InetSocketAddress)) {

                if (logger.isDebugEnabled()) {
                    logger.debug("Found proxy match for " + uri);
                }

                // First, check to see if we've constructed a host configuration for the given proxy.
                // If so, just re-use it. If not, build the proxied host configuration from the source
                // HTTP client's current configuration.
                hostConfig = this.proxyToHostConfigMap.get(proxy);
                if (null != hostConfig) {
                    break;
                }

                // At this point, we have a prototype of the host configuration that we're interested in.
                // Fetch the initial prototype host configuration and enhance it with the necessary information.
                //
                hostConfig = new HostConfiguration(httpClient.getHostConfiguration());

                // Set the proxy details taken directly from the proxy descriptor.
                //
                String proxyHost = ((InetSocketAddress) proxy.address()).getHostName();
                int proxyPort = ((InetSocketAddress) proxy.address()).getPort();
                hostConfig.setProxy(proxyHost, proxyPort);

                // Now remember the newly constructed host configuration for subsequent invocations.
                //
                this.proxyToHostConfigMap.putIfAbsent(proxy, hostConfig);

                if (logger.isDebugEnabled()) {
                    logger.debug("Constructed new host configuration with proxy address " + proxyHost + " and port " + proxyPort);
                }

                break;

            }
        }
        // Null means the caller should keep its default, non-proxied configuration.
        if (null == hostConfig) {
            if (logger.isDebugEnabled()) {
                logger.debug("No host configuration found for " + uri);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Using host configuration " + hostConfig.toString() + " for " + uri);
            }
        }

        return hostConfig;

    }

	/**
	 * @param httpClient			Client that will make use of the host configuration.
	 * @param commonsHttpClientUri	URI to get a host configuration for
	 * @return	Always null.
	 */
	public HostConfiguration getHostConfigForUri(HttpClient httpClient, org.apache.commons.httpclient.URI commonsHttpClientUri) {
		return null;
	}

}
