/*
 * Sends Spring HTTP invoker remote calls as an HTTP POST through a WebHttpClient and turns the
 * response body back into a RemoteInvocationResult. doExecuteRequest runs a fixed sequence: build
 * the POST with language and gzip headers, attach the already serialized invocation bytes, execute
 * it, reject failing status codes, then wrap the body and deserialize it. Each step is a protected
 * hook, so a subclass can replace one step and keep the rest. All calls on one instance share the
 * client held in the field, which the constructors or the setter decide.
 */
package com.ralnoro.svcs.springframework.remoting.httpinvoker;

import com.ralnoro.svcs.security.iwa.client.WebHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.context.i18n.LocaleContext;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.remoting.httpinvoker.AbstractHttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.HttpInvokerClientConfiguration;
import org.springframework.remoting.support.RemoteInvocationResult;
import org.springframework.util.StringUtils;

/**
 * Remote HTTP Invoker.
 * <p>
 * This class uses the Apache HttpClient 4 API, sending invocation requests through a {@link WebHttpClient}.
 */
public class Commons40HttpInvokerRequestExecutor extends AbstractHttpInvokerRequestExecutor {
	/**
	 * Read (socket) timeout of 60000 ms, applied only to the client built by the no-argument
	 * constructor; a client passed in keeps its own settings.
	 */
	private static final int DEFAULT_READ_TIMEOUT_MILLISECONDS = 60 * 1000;

	private WebHttpClient webHttpClient;

	public Commons40HttpInvokerRequestExecutor() {
		RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS).build();
		this.webHttpClient = new WebHttpClient(HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build());
	}
	
	public Commons40HttpInvokerRequestExecutor(WebHttpClient webHttpClient) {
		this.webHttpClient = webHttpClient;
	}
	
	/**
	 * Sets the same field the getter returns, so every later request uses this client.
	 */
	public void setAuthenticationHttpClient(WebHttpClient webHttpClient) {
		this.webHttpClient = webHttpClient;
	}
	
	public WebHttpClient getWebHttpClient() {
		return webHttpClient;
	}
	
	@Override
	protected RemoteInvocationResult doExecuteRequest(
		HttpInvokerClientConfiguration config,
		ByteArrayOutputStream baos
	) throws IOException, ClassNotFoundException, HttpException {
		HttpPost postMethod = createPostMethod(config);
		setRequestBody(config, postMethod, baos);
		HttpResponse httpresponse = executePostMethod(config, getWebHttpClient(), postMethod);
		// Status is checked before the body is read, so an error response throws before any
		// deserialization is tried.
		validateResponse(config, postMethod, httpresponse);
		InputStream responseBody = getResponseBody(config, postMethod, httpresponse);
		// The codebase URL is passed on so the superclass can resolve classes of the result
		// against it when one is configured.
		return readRemoteInvocationResult(responseBody, config.getCodebaseUrl());
	}
	
	protected HttpPost createPostMethod(HttpInvokerClientConfiguration config)
		throws IOException {
		HttpPost postMethod = new HttpPost(config.getServiceUrl());
		LocaleContext locale = LocaleContextHolder.getLocaleContext();
		// The header is added only when a LocaleContext is bound to the current thread; with none,
		// the server gets no Accept-Language.
		if (locale != null) {
			postMethod.addHeader(HTTP_HEADER_ACCEPT_LANGUAGE, toLanguageTag(locale.getLocale()));
		}
		if (isAcceptGzipEncoding()) {
			postMethod.addHeader(HTTP_HEADER_ACCEPT_ENCODING, "gzip");
		}
		return postMethod;
	}
	
	/**
	 * Joins only language and country with a hyphen, dropping any variant: Locale("de","CH") gives
	 * "de-CH", while Locale("fr") gives "fr" because its empty country fails hasText.
	 */
	public static String toLanguageTag(Locale locale) {
		return (locale.getLanguage() + (StringUtils.hasText(locale.getCountry()) ? "-" + locale.getCountry() : ""));
	}

	protected void setRequestBody(HttpInvokerClientConfiguration config, HttpPost postMethod, ByteArrayOutputStream baos)
		throws IOException {
		// The serialized bytes are copied into the entity; the content type comes from the
		// superclass's getContentType.
		ByteArrayEntity byteArrayEntity = new ByteArrayEntity(baos.toByteArray());
		byteArrayEntity.setContentType(getContentType());
		postMethod.setEntity(byteArrayEntity);
	}
	
	protected HttpResponse executePostMethod(HttpInvokerClientConfiguration config, WebHttpClient httpClient, HttpPost postMethod)
		throws IOException {
		// The base execution passes no extra context; the Negotiate subclass overrides this.
		return httpClient.execute(postMethod);
	}
	
	protected void validateResponse(HttpInvokerClientConfiguration config, HttpPost postMethod, HttpResponse httpresponse)
		throws HttpException {
		int statusCode = httpresponse.getStatusLine().getStatusCode();
		// Only codes of 403 and above throw, so for example 200 or 302 pass and their body is
		// read; the connection is released first so it is not held after the exception.
		if (statusCode >= HttpURLConnection.HTTP_FORBIDDEN) {
			postMethod.releaseConnection();
			throw new HttpException(
			  "Did not receive successful HTTP response: status code = " + statusCode + ", status message = [" + httpresponse.getStatusLine().getReasonPhrase()
			+ "]");
		}
	}
	
	protected InputStream getResponseBody(HttpInvokerClientConfiguration config, HttpPost postMethod, HttpResponse httpresponse)
		throws IOException {
		// Whether to unzip is decided by isGzipResponse, which reads the Content-Encoding header
		// from postMethod.
		if (isGzipResponse(postMethod)) {
			return new GZIPInputStream(httpresponse.getEntity().getContent());
		} else {
			return httpresponse.getEntity().getContent();
		}
	}
	
	protected boolean isGzipResponse(HttpPost postMethod) {
		// Lower-cased substring match, so values such as "GZIP" or "x-gzip" also count as gzip.
		Header encodingHeader = postMethod.getFirstHeader(HTTP_HEADER_CONTENT_ENCODING);
		return (encodingHeader != null && encodingHeader.getValue() != null && encodingHeader.getValue().toLowerCase().indexOf("gzip") != -1);
	}

	protected static final String HTTP_HEADER_ACCEPT_LANGUAGE = "Accept-Language";
}
