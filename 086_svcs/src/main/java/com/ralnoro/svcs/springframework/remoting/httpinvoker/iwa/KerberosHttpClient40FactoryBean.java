/*
 * Spring factory bean producing one shared WebHttpClient for SPNEGO, configured from JVM proxy
 * system properties. The client exists only after afterPropertiesSet; before that getObject
 * returns null. When a proxy host is set, a credentials provider scoped to that proxy, an
 * SPNEGO-only scheme registry and a proxy request config go into the builder; in every case
 * credentials for any scope are then put on the built client.
 */
package com.ralnoro.svcs.springframework.remoting.httpinvoker.iwa;

import com.ralnoro.svcs.security.iwa.client.InternalWebHttpClientRequest;
import com.ralnoro.svcs.security.iwa.client.WebHttpClient;

import java.security.Principal;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.impl.auth.SPNegoSchemeFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class KerberosHttpClient40FactoryBean implements FactoryBean, InitializingBean {
	// ----- Variables -----
	private WebHttpClient webHttpClient = null;
	
	// ----- Public Interface Methods -----
	/**
	 * @see org.springframework.beans.factory.FactoryBean#getObject()
	 */
	@Override
	public Object getObject() {
		// Null before afterPropertiesSet, and the same instance on every call afterwards, matching
		// isSingleton returning true.
		return webHttpClient;
	}
	
	/**
	 * @see org.springframework.beans.factory.FactoryBean#getObjectType()
	 */
	@Override
	public Class getObjectType() {
		return WebHttpClient.class;
	}
	
	/**
	 * @see org.springframework.beans.factory.FactoryBean#isSingleton()
	 */
	@Override
	public boolean isSingleton() {
		return true;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
         // Let GSS-API obtain credentials outside of the current Subject unless configured otherwise.
         if (System.getProperty("javax.security.auth.useSubjectCredsOnly") == null) {
            // Set only when absent, so a value given on the command line wins; this is a JVM-wide
            // property and affects all GSS code in the process.
            System.setProperty("javax.security.auth.useSubjectCredsOnly", "false");
         }
        
         InternalWebHttpClientRequest.Builder internalWebClient = InternalWebHttpClientRequest.Builder.builder();

         BasicCredentialsProvider provider = new BasicCredentialsProvider();
         // Returns null for both password and principal; kept when the proxy user and password are
         // not both set.
         Credentials credentials = new Credentials() {
			@Override
			public String getPassword() {
				return null;
			}

			@Override
			public Principal getUserPrincipal() {
				return null;
			}
         };

         String proxyHost = System.getProperty("http.proxyHost");
         String proxyPort = System.getProperty("http.proxyPort");
         // http.proxyHost takes precedence, and the https port is read only when the https host is
         // used: with only https.proxyHost=proxy and https.proxyPort=8443 the proxy is proxy:8443.
         if (proxyHost == null) {
             proxyHost = System.getProperty("https.proxyHost");
             if (null != proxyHost) {
                 proxyPort = System.getProperty("https.proxyPort");
             }
         }

         // User lookup is independent of the host lookup, so an http proxy host can be paired with
         // https proxy credentials.
         String proxyUser = System.getProperty("http.proxyUser");
         String proxyPass = System.getProperty("http.proxyPassword");
         if (proxyUser == null) {
             proxyUser = System.getProperty("https.proxyUser");
             if (null != proxyUser) {
                 proxyPass = System.getProperty("https.proxyPassword");
             }
         }
         if (null != proxyHost) {
             // A user without a password leaves the null-returning credentials in place.
             if ((null != proxyUser) && (null != proxyPass)) {
                 credentials = new UsernamePasswordCredentials(proxyUser, proxyPass);
             }
            int port = 80;
            if (null != proxyPort) {
                // Defaults to 80; a non-numeric value such as "abc" throws NumberFormatException
                // and fails bean initialization.
                port = Integer.parseInt(proxyPort);
            }
            HttpHost proxy = new HttpHost(proxyHost, port);

            // These credentials apply only to the proxy's host and port.
            provider.setCredentials(
                    new AuthScope(proxy),
                    credentials);

            // SPNEGO is the only scheme registered here.
            Registry<AuthSchemeProvider> authSchemeRegistry = RegistryBuilder.<AuthSchemeProvider>create()
	            .register(AuthSchemes.SPNEGO, new SPNegoSchemeFactory())
	            .build();         
            internalWebClient
	            .setCredentialsProvider(provider)
	        	.setAuthSchemeRegistry(authSchemeRegistry)
	            .setRequestConfig(RequestConfig.custom().setProxy(proxy).build());
         }
         
     	// Without a proxy host, the builder gets no credentials provider, scheme registry or
     	// request config from this method.
     	webHttpClient = new WebHttpClient(internalWebClient.getInstance());
		// AuthScope(null, -1, null) matches any host, port and realm, so the same credentials are
		// offered to target servers as well as the proxy.
		webHttpClient.getCredentialsProvider().setCredentials(new AuthScope(null, -1, null), credentials);
	}
}
