/*
 * Logs on to a CAS server through the client held in a WebHttpClient. logon first requests the
 * login endpoint and requires a 200 reply, then requests the ticket endpoint in the same
 * HttpContext. It strips any surrounding quotes from the reply body and passes the result to
 * setTicketGrantingTicket. Non-200 login replies, a missing ticket body and I/O errors all end in
 * a LogonFailureException.
 */
package com.ralnoro.svcs.security.iwa.client;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.LogonFailureException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class NegotiateAuthenticationClient extends AuthenticationClient {

    protected static final String LOGIN_ENDPOINT = "/login";

    protected static final String TGC_RETRIEVE_ENDPOINT = "/retrieveTGT";

    protected static final String TGT_COOKIE = "TGC";

    private WebHttpClient httpClient;

    /**
     * Replaces only the client that logon uses; the request factory given to the superclass in the
     * constructor keeps the earlier client's CloseableHttpClient.
     */
    public void setHttpClient(WebHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public NegotiateAuthenticationClient(String casUrl) {
        // The default CloseableHttpClient is built without the registries, cookie store and
        // credentials that WebHttpClient fills with defaults, so logon supplies them per request
        // through its HttpContext.
        this(casUrl, new WebHttpClient(HttpClients.createDefault()));
    }

    public NegotiateAuthenticationClient(String casUrl, WebHttpClient httpClient) {
        super(casUrl, new HttpComponentsClientHttpRequestFactory(httpClient.getCloseableHttpClient()));
        this.httpClient = httpClient;
    }

    @Override
    public void logon( ) {
        // One context serves both requests, so cookies set by the login reply go into the shared
        // cookie store and are sent with the ticket request.
        HttpContext httpcontext = new BasicHttpContext();
        httpcontext.setAttribute("http.authscheme-registry", httpClient.getAuthSchemes());
        httpcontext.setAttribute("http.auth.scheme-pref",
                Collections.unmodifiableList(Arrays.asList("negotiate", "ntlm", "digest", "basic")));
        httpcontext.setAttribute("http.cookiespec-registry", httpClient.getCookieSpecs());
        httpcontext.setAttribute("http.cookie-store", httpClient.getCookieStore());
        httpcontext.setAttribute("http.auth.credentials-provider", httpClient.getCredentialsProvider());
        try {
            HttpGet httpget = new HttpGet(getCasUrl() + LOGIN_ENDPOINT);
            HttpResponse response = httpClient.execute(httpget, httpcontext);
            // Drains the login body so its connection is released before the second request.
            response.getEntity().consumeContent();
            if (response.getStatusLine().getStatusCode() != HttpStatus.OK.value()) {
                throw new LogonFailureException("Unable to logon user: " + response.getStatusLine().getReasonPhrase());
            }
            HttpGet retrieveTGTRequest = new HttpGet(getCasUrl() + TGC_RETRIEVE_ENDPOINT);
            HttpResponse httpResponse = httpClient.execute(retrieveTGTRequest, httpcontext);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.OK.value()) {
                HttpEntity entity = httpResponse.getEntity();

                if (null != entity) {
                    String responseEntityString = EntityUtils.toString(entity);
                    // A quoted body is cut between its first and last quote: for the body "abc",
                    // indexOf gives 0 and lastIndexOf gives 4, so substring(1, 4) yields abc; an
                    // unquoted body is used whole.
                    if (responseEntityString.indexOf("\"") > -1) {
                        setTicketGrantingTicket(responseEntityString.substring(responseEntityString.indexOf("\"") + 1, responseEntityString.lastIndexOf("\"")));
                    } else
                        setTicketGrantingTicket(responseEntityString);
                    return;
                }
            }
            EntityUtils.consume(httpResponse.getEntity());
        } catch (IOException e) {
            throw new LogonFailureException("Unable to logon user: " + e.getMessage());
        }
        // Reached when the ticket request answers with a status other than 200 or without an
        // entity.
        throw new LogonFailureException("Did not receive TGT cookie");
    }
}
