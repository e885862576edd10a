/*
 * Executes each invoker POST with a fresh context that carries the client's authentication scheme
 * registry, a scheme preference led by Negotiate, its cookie handling and its credentials
 * provider. Only execution is overridden; request building, status checking and body reading are
 * inherited. The client comes from the inherited default, from a given WebHttpClient, or from a
 * KerberosHttpClient40FactoryBean.
 */
package com.ralnoro.svcs.springframework.remoting.httpinvoker.iwa;

import com.ralnoro.svcs.security.iwa.client.WebHttpClient;
import com.ralnoro.svcs.springframework.remoting.httpinvoker.Commons40HttpInvokerRequestExecutor;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.springframework.remoting.httpinvoker.HttpInvokerClientConfiguration;

/**
 * Remote HTTP Invoker.
 * <p>
 * This class uses the Apache HttpClient 4 API and executes requests with a context that prefers the Negotiate authentication scheme.  
 * That is, this HttpInvokerRequestExecutor supports Kerberos Authentication.
 */
public class Commons40NegotiateHttpInvokerRequestExecutor extends Commons40HttpInvokerRequestExecutor {
	/**
	 * Relies on the implicit superclass constructor, which builds a default client with a 60
	 * second read timeout.
	 */
	public Commons40NegotiateHttpInvokerRequestExecutor() {
	}
	
	public Commons40NegotiateHttpInvokerRequestExecutor(KerberosHttpClient40FactoryBean khc) {
		// getObject returns null until the factory's afterPropertiesSet has run, so khc must be
		// initialized first or this executor ends up with a null client.
		WebHttpClient webHttpClient = WebHttpClient.class.cast(khc.getObject());
		setAuthenticationHttpClient(webHttpClient);
	}
	
	public Commons40NegotiateHttpInvokerRequestExecutor(WebHttpClient webHttpClient) {
		super(webHttpClient);
	}

	@Override
	@Deprecated
	protected HttpResponse executePostMethod(HttpInvokerClientConfiguration config, WebHttpClient webHttpClient, HttpPost postMethod)
		throws IOException {
		// The context is built from the parameter while the request goes through
		// getWebHttpClient(); the inherited doExecuteRequest passes getWebHttpClient(), so both
		// are the same client there.
		return getWebHttpClient().execute(postMethod, createHttpContext(webHttpClient));	
	}
	
	@Deprecated
	protected HttpContext createHttpContext(WebHttpClient webHttpClient) {
		// A new context per call; the context itself is not kept, but the cookie store it
		// references belongs to the client and outlives the call.
		HttpContext context  = new BasicHttpContext();
		context.setAttribute("http.authscheme-registry", webHttpClient.getAuthSchemes());
		// Sets the order in which offered schemes are tried: negotiate, then ntlm, digest and
		// basic.
		context.setAttribute("http.auth.scheme-pref", Collections.unmodifiableList(Arrays.asList("negotiate", "ntlm", "digest", "basic")));
		context.setAttribute("http.cookiespec-registry", webHttpClient.getCookieSpecs());
		context.setAttribute("http.cookie-store", webHttpClient.getCookieStore());
		context.setAttribute("http.auth.credentials-provider", webHttpClient.getCredentialsProvider());
		return context;
	}
}
