/*
 * Collects HttpClient settings through the nested Builder, which stores each value in a field and
 * at once passes it to a private HttpClientBuilder, so no copying step is needed at build time.
 * Callers chain setters, take the object from getInstance, and hand it to WebHttpClient.
 * WebHttpClient's constructor reads the auth scheme registry, cookie spec registry, cookie store
 * and credentials provider through the getters, then calls build() for the client it wraps. The
 * builder hands out its single instance rather than a copy, so settings changed after getInstance
 * still reach the same object.
 */
package com.ralnoro.svcs.security.iwa.client;

import javax.net.ssl.SSLContext;

import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.client.CookieStore;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.config.Lookup;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Container for the settings of an HttpClient, applied to an internal HttpClientBuilder as they are set.
 */
public class InternalWebHttpClientRequest {

    /**
     * Each instance owns one HttpClientBuilder that every Builder setter writes into, and each
     * build() call turns its current state into a new client.
     */
    private final HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();

    /**
     * Stores the auth, cookie, & request entries used to build an http client for IWA.
     */
    private Lookup<AuthSchemeProvider> authSchemeRegistry;
    private Lookup<CookieSpecProvider> cookieSpecRegistry;
    private CookieStore cookieStore;
    private CredentialsProvider credentialsProvider;
    /**
     * These five values take effect only through the HttpClientBuilder; the fields are read back
     * through the getters, which WebHttpClient does not call for them.
     */
    private LayeredConnectionSocketFactory sslSocketFactory;
    private SSLContext sslContext;
    private RequestConfig requestConfig;
    private SocketConfig socketConfig;
    private ConnectionConfig connectionConfig;

    /**
     * Private so instances come only from Builder, which is nested here and may therefore call it
     * and write the fields directly.
     */
    private InternalWebHttpClientRequest() {

    }

    public Lookup<AuthSchemeProvider> getAuthSchemeRegistry() {
        return authSchemeRegistry;
    }

    public Lookup<CookieSpecProvider> getCookieSpecRegistry() {
        return cookieSpecRegistry;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public LayeredConnectionSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public SocketConfig getSocketConfig() {
        return socketConfig;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    /**
     * Builds from whatever was set so far; a setting never set is not passed to HttpClientBuilder,
     * so that builder's own defaults apply.
     */
    public CloseableHttpClient build( ) {
        return httpClientBuilder.build();
    }

    /**
     * Builder class for the internal components of the HTTPClient.
     */
    public static class Builder {

        private final InternalWebHttpClientRequest internalWebClientRequest = new InternalWebHttpClientRequest();

        /**
         * Each call starts from a fresh instance with no settings.
         */
        public static Builder builder( ) {
            return new Builder();
        }

        /**
         * Sets the default authScheme registry of the client to build.
         */
        public Builder setAuthSchemeRegistry(Lookup<AuthSchemeProvider> authSchemeRegistry) {
            // The field is set first and then read back for the HttpClientBuilder call, so the
            // getter and the built client see the same value.
            internalWebClientRequest.authSchemeRegistry = authSchemeRegistry;
            internalWebClientRequest.httpClientBuilder.setDefaultAuthSchemeRegistry(internalWebClientRequest.authSchemeRegistry);
            return this;
        }

        /**
         * Sets the default cookieSpec registry of the client to build.
         */
        public Builder setCookieSpecRegistry(Lookup<CookieSpecProvider> cookieSpecRegistry) {
            internalWebClientRequest.cookieSpecRegistry = cookieSpecRegistry;
            internalWebClientRequest.httpClientBuilder.setDefaultCookieSpecRegistry(internalWebClientRequest.cookieSpecRegistry);
            return this;
        }

        /**
         * Sets the default cookie store of the client to build.
         */
        public Builder setCookieStore(CookieStore cookieStore) {
            internalWebClientRequest.cookieStore = cookieStore;
            internalWebClientRequest.httpClientBuilder.setDefaultCookieStore(internalWebClientRequest.cookieStore);
            return this;
        }

        public Builder setCredentialsProvider(CredentialsProvider credentialsProvider) {
            internalWebClientRequest.credentialsProvider = credentialsProvider;
            internalWebClientRequest.httpClientBuilder.setDefaultCredentialsProvider(internalWebClientRequest.credentialsProvider);
            return this;
        }

        /**
         * In HttpClientBuilder a socket factory set here takes precedence over an SSLContext given
         * to setSslContext, so when both are set the context does not shape the connections.
         */
        public Builder setSslSocketFactory(LayeredConnectionSocketFactory sslSocketFactory) {
            internalWebClientRequest.sslSocketFactory = sslSocketFactory;
            internalWebClientRequest.httpClientBuilder.setSSLSocketFactory(internalWebClientRequest.sslSocketFactory);
            return this;
        }

        public Builder setSslContext(SSLContext sslContext) {
            internalWebClientRequest.sslContext = sslContext;
            internalWebClientRequest.httpClientBuilder.setSSLContext(internalWebClientRequest.sslContext);
            return this;
        }

        public Builder setRequestConfig(RequestConfig requestConfig) {
            internalWebClientRequest.requestConfig = requestConfig;
            internalWebClientRequest.httpClientBuilder.setDefaultRequestConfig(internalWebClientRequest.requestConfig);
            return this;
        }

        public Builder setSocketConfig(SocketConfig socketConfig) {
            internalWebClientRequest.socketConfig = socketConfig;
            internalWebClientRequest.httpClientBuilder.setDefaultSocketConfig(internalWebClientRequest.socketConfig);
            return this;
        }

        public Builder setConnectionConfig(ConnectionConfig connectionConfig) {
            internalWebClientRequest.connectionConfig = connectionConfig;
            internalWebClientRequest.httpClientBuilder.setDefaultConnectionConfig(internalWebClientRequest.connectionConfig);
            return this;
        }

        /**
         * Returns the live instance, not a snapshot; later setter calls change what its getters
         * report and what later build() calls produce.
         */
        public InternalWebHttpClientRequest getInstance( ) {
            return internalWebClientRequest;
        }
    }
}
