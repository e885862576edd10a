package com.ralnoro.svcs.security.iwa.client;

import java.io.IOException;
import java.util.Objects;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Lookup;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.auth.BasicSchemeFactory;
import org.apache.http.impl.auth.DigestSchemeFactory;
import org.apache.http.impl.auth.KerberosSchemeFactory;
import org.apache.http.impl.auth.NTLMSchemeFactory;
import org.apache.http.impl.auth.SPNegoSchemeFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.cookie.DefaultCookieSpecProvider;
import org.apache.http.impl.cookie.IgnoreSpecProvider;
import org.apache.http.impl.cookie.NetscapeDraftSpecProvider;
import org.apache.http.impl.cookie.RFC2109SpecProvider;
import org.apache.http.impl.cookie.RFC2965SpecProvider;
import org.apache.http.impl.cookie.RFC6265CookieSpecProvider;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * HttpClient for use with IWA requests. Wraps a CloseableHttpClient together with the cookie store, credentials
 * provider and registries used for the requests, filling in defaults for any that are not given.
 */

public class WebHttpClient implements HttpClient {

    /**
     * Property Name to enable the RFC2109 cookie specification. The RFC2109 cookie specification provider is quite
     * permissive, but it has been deprecated in favor of RFC6265. The default state of this cookie spec is DISABLED.
     * "sas.biservices.iwa.spec.rfc2109.enabled" - "true" : Register the RFC2109 CookieSpec Provider "false" : Do not
     * register the RFC2109 CookieSpec Provider. Default
     */
    public static final String PROPERTY_NAME_SPEC_PROVIDER_RFC2109_ENABLED = "sas.biservices.iwa.spec.rfc2109.enabled";

    /**
     * Property Name to enable the RFC2965 cookie specification. The RFC2965 cookie specification provider comes
     * included with HttpClient. The default state of this cookie spec is DISABLED.
     * "sas.biservices.iwa.spec.rfc2965.enabled" - "true" : Register the RFC2965 CookieSpec Provider "false" : Do not
     * register the RFC2965 CookieSpec Provider. Default
     */
    public static final String PROPERTY_NAME_SPEC_PROVIDER_RFC2965_ENABLED = "sas.biservices.iwa.spec.rfc2965.enabled";

    /**
     * Read once when the class loads, so setting the property later has no effect. Boolean.valueOf
     * accepts "true" in any case; any other value, or no property, leaves the spec disabled.
     */
    private static boolean SPEC_PROVIDER_RFC2109_IS_ENABLED =
            Boolean.valueOf(System.getProperty(PROPERTY_NAME_SPEC_PROVIDER_RFC2109_ENABLED, Boolean.FALSE.toString()));

    private static boolean SPEC_PROVIDER_RFC2965_IS_ENABLED =
            Boolean.valueOf(System.getProperty(PROPERTY_NAME_SPEC_PROVIDER_RFC2965_ENABLED, Boolean.FALSE.toString()));

    /**
     * The wrapped closeable http client that executes all requests.
     */
    protected final CloseableHttpClient closeableHttpClient;
    /**
     * cookie store object that the client uses for CAS Request. When none is given, a new instance of basic cookie
     * store is used.
     */
    protected final CookieStore cookieStore;
    /**
     * Credentials provider for the requests. When none is given, a new basic credentials provider is used.
     */
    protected final CredentialsProvider credsProvider;
    /**
     * Registry of {@link AuthSchemeProvider} instances by auth scheme name.
     */
    protected final Lookup<AuthSchemeProvider> authSchmeProvider;
    /**
     * Registry of {@link CookieSpecProvider} instances by cookie spec name.
     */
    protected final Lookup<CookieSpecProvider> cookieSpecProvider;

    /**
     * Constructor that takes all parameters for the CAS Request.
     * 
     * @param closeableHttpClient required
     * @param cookieStore optional ("null" is acceptable)
     * @param credsProvider optional ("null" is acceptable)
     * @param authSchmeProvider optional ("null" is acceptable)
     * @param cookieSpecProvider optional ("null" is acceptable)
     */
    public WebHttpClient(CloseableHttpClient closeableHttpClient, CookieStore cookieStore,
            CredentialsProvider credsProvider, Lookup<AuthSchemeProvider> authSchmeProvider,
            Lookup<CookieSpecProvider> cookieSpecProvider) {
        // None of these objects is installed into closeableHttpClient. They only apply when a
        // caller puts them in the HttpContext of a request, as NegotiateAuthenticationClient.logon
        // does. The client itself is stored without a null check.
        this.closeableHttpClient = closeableHttpClient;
        this.cookieStore = Objects.nonNull(cookieStore) ? cookieStore : new BasicCookieStore();
        this.credsProvider = Objects.nonNull(credsProvider) ? credsProvider : new BasicCredentialsProvider();
        this.authSchmeProvider = Objects.nonNull(authSchmeProvider) ? authSchmeProvider : createAuthSchemeRegistry();
        this.cookieSpecProvider = Objects.nonNull(cookieSpecProvider) ? cookieSpecProvider : createCookieSpecRegistry();
    }

    /**
     * Convenience constructor that creates a provider with default parameters for the lookup registries.
     * 
     * @param closeableHttpClient
     * @param cookieStore
     * @param credsProvider
     */
    public WebHttpClient(CloseableHttpClient closeableHttpClient, CookieStore cookieStore,
            CredentialsProvider credsProvider) {
        this(closeableHttpClient, cookieStore, credsProvider, null, null);
    }

    /**
     * Convenience constructor that creates a provider with default parameters for the lookup registries.
     * 
     * @param closeableHttpClient
     */
    public WebHttpClient(CloseableHttpClient closeableHttpClient) {
        this(closeableHttpClient, null, null, null, null);
    }

    /**
     * Creates the client from the given builder, with default parameters for everything else.
     * 
     * @param httpClientBuilder
     */
    public WebHttpClient(HttpClientBuilder httpClientBuilder) {
        // The builder is built here and its settings are not read back. If registries, a cookie
        // store or credentials were set on it, the accessors still return the new defaults created
        // below.
        this(httpClientBuilder.build(), null, null, null, null);
    }

    /**
     * Creates the client from the settings held by the internal request, with defaults for any that are not set.
     * 
     * @param internalRequest
     */
    public WebHttpClient(InternalWebHttpClientRequest internalRequest) {

        // Registries given to InternalWebHttpClientRequest are installed in its builder and also
        // returned here. Defaults created here for unset ones exist only in this wrapper.
        this.authSchmeProvider =
                Objects.nonNull(internalRequest.getAuthSchemeRegistry()) ? internalRequest.getAuthSchemeRegistry()
                        : createAuthSchemeRegistry();
        this.cookieSpecProvider =
                Objects.nonNull(internalRequest.getCookieSpecRegistry()) ? internalRequest.getCookieSpecRegistry()
                        : createCookieSpecRegistry();
        this.cookieStore =
                Objects.nonNull(internalRequest.getCookieStore()) ? internalRequest.getCookieStore()
                        : new BasicCookieStore();
        this.credsProvider =
                Objects.nonNull(internalRequest.getCredentialsProvider()) ? internalRequest.getCredentialsProvider()
                        : new BasicCredentialsProvider();
        // Each call to internalRequest.build() yields a new client, so two wrappers made from the
        // same request hold different clients.
        this.closeableHttpClient = internalRequest.build();
    }

    /*
     * Accessor for the cookieStore
     */
    public CookieStore getCookieStore( ) {
        // The live store is returned, so cookies added or cleared through it affect every later
        // request whose context carries it.
        return this.cookieStore;
    }

    /*
     * Accessor for the credentialsProvider
     */
    public CredentialsProvider getCredentialsProvider( ) {
        return this.credsProvider;
    }

    /*
     * Accessor for the AuthScheme Registry
     */
    public Lookup<AuthSchemeProvider> getAuthSchemes( ) {
        return this.authSchmeProvider;
    }

    /*
     * Accessor for the CookieSpec Registry
     */
    public Lookup<CookieSpecProvider> getCookieSpecs( ) {
        return this.cookieSpecProvider;
    }

    /**
     * Returns the parameters of the wrapped HTTPClient.
     */
    @Override
    public HttpParams getParams( ) {
        return this.closeableHttpClient.getParams();
    }

    /**
     * Returns the connection manager of the wrapped HTTPClient.
     */
    @Override
    public ClientConnectionManager getConnectionManager( ) {
        return this.closeableHttpClient.getConnectionManager();
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
        return this.closeableHttpClient.execute(request);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException,
            ClientProtocolException {
        return this.closeableHttpClient.execute(request, context);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException, ClientProtocolException {
        return this.closeableHttpClient.execute(target, request);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException,
            ClientProtocolException {
        return this.closeableHttpClient.execute(target, request, context);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException,
            ClientProtocolException {
        return this.closeableHttpClient.execute(request, responseHandler);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        return this.closeableHttpClient.execute(request, responseHandler, context);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler)
            throws IOException, ClientProtocolException {
        return this.closeableHttpClient.execute(target, request, responseHandler);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler,
            HttpContext context) throws IOException, ClientProtocolException {
        return this.closeableHttpClient.execute(target, request, responseHandler, context);
    }

    /**
     * Executes the request by the wrapped CloseableHttpClient.
     */
    public CloseableHttpResponse doExecute(HttpHost target, HttpRequest request, HttpContext context)
            throws IOException, ClientProtocolException {
        // Unlike the execute overloads, the result is typed CloseableHttpResponse, and the caller
        // must close it to release the connection.
        return this.closeableHttpClient.execute(target, request, context);
    }

    /**
     * Cleans up the closeableHttpClient, held within, thus releasing resources.
     */
    public void close() throws IOException {
        // Also closes the client of any request factory built on getCloseableHttpClient().
        this.closeableHttpClient.close();
    }

    public CloseableHttpClient getCloseableHttpClient( ) {
        return this.closeableHttpClient;
    }

    private Registry<AuthSchemeProvider> createAuthSchemeRegistry( ) {
        // RegistryBuilder lower-cases the names, so "Negotiate" here matches the lower-case
        // "negotiate" in an auth scheme preference list.
        return RegistryBuilder.<AuthSchemeProvider> create().register("Basic", new BasicSchemeFactory())
                .register("Digest", new DigestSchemeFactory()).register("NTLM", new NTLMSchemeFactory())
                .register("Negotiate", new SPNegoSchemeFactory()).register("Kerberos", new KerberosSchemeFactory())
                .build();
    }

    private Lookup<CookieSpecProvider> createCookieSpecRegistry( ) {
        // These names are what a RequestConfig cookie spec selects by, and a request naming a spec
        // not registered here fails. "standard" is RFC6265 and "ignoreCookies" drops all cookies.
        RegistryBuilder<CookieSpecProvider> builder = RegistryBuilder.<CookieSpecProvider> create();
        // Register always enabled cookie providers.
        builder.register("default", new DefaultCookieSpecProvider())
                .register("netscape", new NetscapeDraftSpecProvider())
                .register("standard", new RFC6265CookieSpecProvider())
                .register("ignoreCookies", new IgnoreSpecProvider()).build();
        // Register optionally enabled cookie providers.
        registerSpecProviderRFC2109(builder);
        // Adds "rfc2965" only when its system property was true at class loading.
        registerSpecProviderRFC2165(builder);
        return builder.build();
    }

    private static boolean registerSpecProviderRFC2109(RegistryBuilder<CookieSpecProvider> builder) {
        boolean isRegistered = false;
        // Returns true only when the provider was added.
        if (SPEC_PROVIDER_RFC2109_IS_ENABLED) {
            builder.register("rfc2109", new RFC2109SpecProvider());
            isRegistered = true;
        }
        return isRegistered;
    }

    private static boolean registerSpecProviderRFC2165(RegistryBuilder<CookieSpecProvider> builder) {
        boolean isRegistered = false;
        if (SPEC_PROVIDER_RFC2965_IS_ENABLED) {
            builder.register("rfc2965", new RFC2965SpecProvider());
            isRegistered = true;
        }
        return isRegistered;
    }
}
