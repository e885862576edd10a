/*
 * serve binds an HttpServer at the URL's path with this class as its handler. handle reads the
 * three request objects through an ObjectInputStream that accepts only the String and byte[]
 * classes. It passes them to the single handler instance and writes back its bytes, or answers
 * 500.
 */
package com.ralnoro.solutions.j2ee.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * The HTTP endpoint of the {@link JavaWebServiceHandler}, as the HTTP services
 * ({@link com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate}) post their calls: the request body is the
 * serialized JNDI name, method name and argument bytes of {@code executeJavaMethod}, the response body the bytes it
 * returns; a call the handler refuses answers HTTP 500.
 */
public final class JavaWebServiceEndpoint implements HttpHandler
{
	private static final Logger logger = Logger.getLogger(JavaWebServiceEndpoint.class);

	/**
	 * One handler for all requests; the cached thread pool from serve may run several requests on
	 * it at once.
	 */
	private final JavaWebServiceHandler handler = new JavaWebServiceHandlerImpl() {};

	/** Serves the handler at the URL's host, port and path (port 0: a free one) until the JVM ends. */
	public static HttpServer serve(URL url) throws IOException {
		// A backlog of 0 means the system default. A URL without a port gives -1, which
		// InetSocketAddress rejects.
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), new JavaWebServiceEndpoint());
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody()) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// "[B" is the class name of byte[]; any other class in the stream is refused
					// before it is loaded.
					if (!"[B".equals(desc.getName()) && !String.class.getName().equals(desc.getName()))
						throw new InvalidClassException(desc.getName(), "class not accepted");
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					throw new InvalidClassException("proxy", "class not accepted");
				}
			};
			// The read order matches what the client writes: JNDI name, method name, argument
			// bytes.
			byte[] result = handler.executeJavaMethod((String) in.readObject(), (String) in.readObject(), (byte[]) in.readObject());
			// An empty result makes the length 0, which HttpExchange treats as a chunked body of
			// unknown length.
			exchange.sendResponseHeaders(200, result.length);
			exchange.getResponseBody().write(result);
		} catch (Exception x) {
			logger.error("call refused", x);
			// -1: the 500 response has no body.
			exchange.sendResponseHeaders(500, -1);
		}
		// Closing ends the exchange, which finishes the response body in both cases.
		exchange.close();
	}
}
