/*
 * Serves directives over HTTP on a free localhost port and publishes its URL in the system
 * property "Solutions Common", which stop clears. A request is an object stream: the service name,
 * the method name and a byte array. The array holds a nested object stream with an int, the
 * application and one argument. getDirective matches directives by application and name and
 * answers the first or null. Any other method name matches by application and access and answers
 * the whole list. A wrong service or any failure gives an HTTP 500 with no body.
 */
package com.ralnoro.solutions.webapp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.ralnoro.solutions.directives.client.DirectivesInterface;
import com.ralnoro.solutions.services.information.metadata.DirectiveParameter;
import com.sun.net.httpserver.HttpServer;

/**
 * The directives service of the tests, at the HTTP endpoint of the "Solutions Common" services on this machine: it
 * answers the directives client's getDirective and getDirectives from the directives given, and refuses any other
 * call.
 */
public final class TestDirectives {

	private static final String SERVICE = "sas/solutions/directives/Directives";

	private final HttpServer server;

	public TestDirectives(final Directive... directives) throws Exception {
		// Port 0 lets the system choose a free port, read back below for the URL.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/services", exchange -> {
			try {
				ObjectInputStream request = new ObjectInputStream(exchange.getRequestBody());
				String service = (String) request.readObject();
				String method = (String) request.readObject();
				// The arguments travel as serialized bytes inside the outer stream and are opened
				// as a second stream.
				ObjectInputStream arguments = new ObjectInputStream(new ByteArrayInputStream((byte[]) request.readObject()));
				// The leading int is read only to reach the strings after it.
				arguments.readInt();
				String application = (String) arguments.readObject();
				String argument = (String) arguments.readObject();
				if (!SERVICE.equals(service)) {
					throw new IllegalArgumentException(service);
				}
				List<Directive> found = new ArrayList<Directive>();
				for (Directive directive : directives) {
					if (directive.application.equals(application)
							&& ("getDirective".equals(method) ? directive.name.equals(argument) : directive.access.equals(argument))) {
						found.add(directive);
					}
				}
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(result);
				// The reply is a single Directive or null for getDirective, and a List for every
				// other method.
				out.writeObject("getDirective".equals(method) ? (found.isEmpty() ? null : found.get(0)) : found);
				out.close();
				// The length is known up front because the reply is fully serialized first.
				exchange.sendResponseHeaders(200, result.size());
				exchange.getResponseBody().write(result.toByteArray());
			} catch (Exception e) {
				// -1 sends no body; close below still runs, so the exchange is always released.
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		// Clients read this property as the endpoint, so it must be set only once the server is
		// listening.
		System.setProperty("Solutions Common", "http://localhost:" + server.getAddress().getPort() + "/services");
	}

	public void stop() {
		System.clearProperty("Solutions Common");
		server.stop(0);
	}

	/** A directive of an application: its kind, properties ("Directive.uri", ...) and parameters (name, default). */
	public static class Directive implements DirectivesInterface, Serializable {

		private static final long serialVersionUID = 1L;

		private final String application;

		private final String name;

		private final String desc;

		private final String access;

		/**
		 * Filled from the constructor's key, value pairs; getType and getActual read
		 * "Directive.type" and "Directive.actual" from it.
		 */
		private final Hashtable properties = new Hashtable();

		private final List parameters = new ArrayList();

		public Directive(String application, String name, String desc, String access, String[] properties,
				String... parameters) {
			this.application = application;
			this.name = name;
			this.desc = desc;
			this.access = access;
			// properties is read in pairs: the even index is the key and the next one is the
			// value.
			for (int i = 0; i < properties.length; i += 2) {
				this.properties.put(properties[i], properties[i + 1]);
			}
			// parameters alternate name and default value, each pair becoming one
			// DirectiveParameter.
			for (int i = 0; i < parameters.length; i += 2) {
				DirectiveParameter parameter = new DirectiveParameter();
				parameter.setName(parameters[i]);
				parameter.setDefaultValue(parameters[i + 1]);
				this.parameters.add(parameter);
			}
		}

		public String getName() {
			return name;
		}

		public String getDesc() {
			return desc;
		}

		public String getType() {
			return (String) properties.get("Directive.type");
		}

		public String getActual() {
			return (String) properties.get("Directive.actual");
		}

		public Hashtable getProperties() {
			return properties;
		}

		public List getParameters() {
			return parameters;
		}
	}
}
