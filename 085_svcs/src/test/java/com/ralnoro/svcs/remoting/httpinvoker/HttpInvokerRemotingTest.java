/*
 * Exercises the HTTP invoker exporters and client proxies over a Jetty server on a loopback port.
 * Setup builds one Spring bean factory holding a "counter" bean in the idBasedSession scope, then
 * four exporters: a plain counter, the scoped counter with a stateful-id pre-processor, a factory
 * whose newCounter results get a post-processor, and a caller service with a security
 * pre-processor. Each exporter is served at its own path by ExporterServlet. Clients either
 * resolve the URL through a stub registry or use HttpInvokerProxyFactoryBean with a request
 * executor wrapped in an AOP proxy that runs the client processors. The stateful test relies on
 * processors on both sides to keep counters apart.
 */
package com.ralnoro.svcs.remoting.httpinvoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.scope.ScopedProxyFactoryBean;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;
import com.ralnoro.svcs.remoting.aspects.RemoteInvocationInterceptor;
import com.ralnoro.svcs.remoting.client.SASClientHttpServiceProxy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.HttpInvokerCreatesStatefulProxyFactoryBean;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.IdBasedSessionScope;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.security.ClientRemoteInvocationSecurityProcessor;
import com.ralnoro.svcs.remoting.security.ServerRemoteInvocationSecurityProcessor;

/**
 * HTTP-invoker calls from the client proxies to PostProcessingHttpInvokerServiceExporter served by Jetty on
 * localhost, plain and stateful, with the pre/post processors wired as the platform's Spring contexts do.
 */
public class HttpInvokerRemotingTest {

	public interface Counter {
		int add(int amount);
	}

	public interface CounterFactory {
		Counter newCounter();
	}

	public interface Caller {
		String name();
	}

	/**
	 * Keeps a running total in the instance, so results show whether successive calls reach the
	 * same object: add(2) then add(3) returns 2 then 5.
	 */
	public static class CounterImpl implements Counter {
		private int total;

		public int add(int amount) {
			total += amount;
			return total;
		}
	}

	private static Server server;

	private static String baseUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		final DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
		// The scope must be registered before a bean uses it, and the scoped proxy later looks
		// "counter" up through this scope.
		beans.registerScope("idBasedSession", new IdBasedSessionScope());
		RootBeanDefinition counter = new RootBeanDefinition(CounterImpl.class);
		counter.setScope("idBasedSession");
		beans.registerBeanDefinition("counter", counter);
		// Builds an interface-based proxy (proxyTargetClass false) that fetches "counter" from the
		// scope on every call. The proxy is created in setBeanFactory, so that call must come
		// before getObject.
		ScopedProxyFactoryBean scopedCounter = new ScopedProxyFactoryBean();
		scopedCounter.setProxyTargetClass(false);
		scopedCounter.setTargetBeanName("counter");
		scopedCounter.setBeanFactory(beans);

		// One CounterImpl shared by every request to /plain, so its total persists across calls
		// and tests.
		PostProcessingHttpInvokerServiceExporter plain = exporter(Counter.class, new CounterImpl());
		PostProcessingHttpInvokerServiceExporter counterExporter = exporter(Counter.class, scopedCounter.getObject());
		// The processors are set after exporter() has already initialised the exporter, and
		// afterPropertiesSet runs again once they are in place.
		counterExporter.setPreProcessors(list(new ServerRemoteInvocationStatefulServiceIdProcessor()));
		counterExporter.afterPropertiesSet();
		PostProcessingHttpInvokerServiceExporter factoryExporter = exporter(CounterFactory.class, new CounterFactory() {
			public Counter newCounter() {
				// Each call asks the bean factory for "counter", so it gets the instance the
				// idBasedSession scope holds for the current request.
				return (Counter) beans.getBean("counter");
			}
		});
		ServerRemoteInvocationStatefulServiceResultIdProcessor resultIds = new ServerRemoteInvocationStatefulServiceResultIdProcessor();
		// Names the one method whose results the post-processor handles.
		resultIds.setReturnsStatefulMethodName("newCounter");
		factoryExporter.setPostProcessors(list(resultIds));
		factoryExporter.afterPropertiesSet();
		PostProcessingHttpInvokerServiceExporter callerExporter = exporter(Caller.class, new Caller() {
			public String name() {
				// Reports whoever is in the server thread's security context, which the security
				// pre-processor sets up.
				return SecurityContextHolder.getContext().getAuthentication().getName();
			}
		});
		callerExporter.setPreProcessors(list(new ServerRemoteInvocationSecurityProcessor()));
		callerExporter.afterPropertiesSet();

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		// A session handler is set so that servlets which use sessions have one.
		context.setSessionHandler(new SessionHandler());
		context.addServlet(new ServletHolder(new ExporterServlet(plain)), "/plain");
		context.addServlet(new ServletHolder(new ExporterServlet(counterExporter)), "/counter");
		context.addServlet(new ServletHolder(new ExporterServlet(factoryExporter)), "/factory");
		context.addServlet(new ServletHolder(new ExporterServlet(callerExporter)), "/caller");
		server.setHandler(context);
		server.start();
		// Read after start, when the connector has bound its free port.
		baseUrl = "http://127.0.0.1:" + connector.getLocalPort();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void registryProxyCallsTheExportedService() {
		// The stub registry maps any interface to /plain, and the proxy calls the shared
		// CounterImpl, so the totals are 2 and then 5.
		SASClientHttpServiceProxy proxy = new SASClientHttpServiceProxy(registry("/plain"), Counter.class);
		proxy.setHttpInvokerRequestExecutor(new ProxyAwareCommonsRequestExecutor());
		proxy.afterPropertiesSet();
		Counter counter = (Counter) proxy.getObject();
		assertEquals(2, counter.add(2));
		assertEquals(5, counter.add(3));
	}

	@Test
	public void proxyWithoutRegisteredServiceFails() {
		// The registry finds no service. afterPropertiesSet still succeeds, and the failure shows
		// only on the first call, as an IllegalStateException naming the interface.
		SASClientHttpServiceProxy proxy = new SASClientHttpServiceProxy(new ServiceRegistryInterface() {
			public RegisteredService getServiceByInterface(String interfaceName) {
				return null;
			}
		}, Counter.class);
		proxy.afterPropertiesSet();
		try {
			((Counter) proxy.getObject()).add(1);
			fail("no service is registered for the interface");
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().contains(Counter.class.getName()));
		}
	}

	@Test
	public void failedRemoteCallIsReported() {
		// No servlet is mapped at /missing, so Jetty answers 404 and the proxy throws
		// RemoteAccessException with the URL in its message.
		SASClientHttpServiceProxy proxy = new SASClientHttpServiceProxy(registry("/missing"), Counter.class);
		proxy.setHttpInvokerRequestExecutor(new ProxyAwareCommonsRequestExecutor());
		proxy.afterPropertiesSet();
		try {
			((Counter) proxy.getObject()).add(1);
			fail("the service URL answers 404");
		} catch (RemoteAccessException expected) {
			assertTrue(expected.getMessage().contains("/missing"));
		}
	}

	@Test
	public void statefulServiceKeepsItsStateBetweenCalls() {
		RemoteInvocationInterceptor processors = new RemoteInvocationInterceptor();
		processors.setPreProcessors(Collections.<RemoteInvocationProcessor> singletonList(
				new ClientRemoteInvocationStatefulServiceIdProcessor()));
		processors.setPostProcessors(Collections.<RemoteInvocationResultProcessor> singletonList(
				new ClientRemoteInvocationStatefulServiceResultIdProcessor()));
		// The executor proxy implements only HttpInvokerRequestExecutor, so the interceptor runs
		// the client processors around each request the executor sends.
		ProxyFactory executorProxy = new ProxyFactory(new ProxyAwareCommonsRequestExecutor());
		executorProxy.addInterface(HttpInvokerRequestExecutor.class);
		executorProxy.addAdvice(processors);
		HttpInvokerRequestExecutor executor = (HttpInvokerRequestExecutor) executorProxy.getProxy();

		HttpInvokerProxyFactoryBean counterProxy = new HttpInvokerProxyFactoryBean();
		counterProxy.setServiceUrl(baseUrl + "/counter");
		counterProxy.setServiceInterface(Counter.class);
		counterProxy.setHttpInvokerRequestExecutor(executor);
		counterProxy.afterPropertiesSet();
		HttpInvokerCreatesStatefulProxyFactoryBean factoryProxy = new HttpInvokerCreatesStatefulProxyFactoryBean();
		factoryProxy.setServiceUrl(baseUrl + "/factory");
		factoryProxy.setServiceInterface(CounterFactory.class);
		factoryProxy.setHttpInvokerRequestExecutor(executor);
		// Maps newCounter to the client proxy for /counter, so a counter the factory returns is
		// used through that proxy.
		factoryProxy.setReturnsStatefulMethodsMap(Collections.<String, Object> singletonMap("newCounter",
				counterProxy.getObject()));
		factoryProxy.afterPropertiesSet();
		CounterFactory factory = (CounterFactory) factoryProxy.getObject();

		// Both counters go through the same URL and executor, yet their totals stay apart: first
		// gives 4 then 10, second starts over at 1, and first continues at 11.
		Counter first = factory.newCounter();
		Counter second = factory.newCounter();
		assertEquals(4, first.add(4));
		assertEquals(10, first.add(6));
		assertEquals(1, second.add(1));
		assertEquals(11, first.add(1));
	}

	@Test
	public void callerIsWhomTheServerSignedOnNotWhomTheClientNames() {
		RemoteInvocationInterceptor processors = new RemoteInvocationInterceptor();
		processors.setPreProcessors(Collections.<RemoteInvocationProcessor> singletonList(
				new ClientRemoteInvocationSecurityProcessor()));
		ProxyFactory executorProxy = new ProxyFactory(new ProxyAwareCommonsRequestExecutor());
		executorProxy.addInterface(HttpInvokerRequestExecutor.class);
		executorProxy.addAdvice(processors);
		HttpInvokerProxyFactoryBean callerProxy = new HttpInvokerProxyFactoryBean();
		callerProxy.setServiceUrl(baseUrl + "/caller");
		callerProxy.setServiceInterface(Caller.class);
		callerProxy.setHttpInvokerRequestExecutor((HttpInvokerRequestExecutor) executorProxy.getProxy());
		callerProxy.afterPropertiesSet();
		// The client thread signs on as alice, but the client security processor alone sends no
		// sign-on the server accepts, so the server reports its anonymous user.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("alice", "alice",
				AuthorityUtils.createAuthorityList("ROLE_USER")));
		try {
			// no sign-on reached the server: the call runs as the anonymous user
			assertEquals("anonymousUser", ((Caller) callerProxy.getObject()).name());
		} finally {
			// Clears the thread-local context even when the assertion fails, so alice does not
			// leak into other tests on this thread.
			SecurityContextHolder.clearContext();
		}
	}

	private static PostProcessingHttpInvokerServiceExporter exporter(Class<?> api, Object service) {
		PostProcessingHttpInvokerServiceExporter exporter = new PostProcessingHttpInvokerServiceExporter();
		exporter.setServiceInterface(api);
		exporter.setService(service);
		// Initialises the exporter; callers that add processors afterwards call afterPropertiesSet
		// again.
		exporter.afterPropertiesSet();
		return exporter;
	}

	/**
	 * Returns a mutable single-element list for the processor setters.
	 */
	private static java.util.List<Object> list(Object processor) {
		java.util.List<Object> list = new java.util.ArrayList<Object>();
		list.add(processor);
		return list;
	}

	/**
	 * Gives every interface name the same URL, baseUrl plus path, and reads baseUrl when getUrl is
	 * called rather than when the registry is built.
	 */
	private static ServiceRegistryInterface registry(final String path) {
		return new ServiceRegistryInterface() {
			public RegisteredService getServiceByInterface(String interfaceName) {
				return new RegisteredService() {
					public String getUrl() {
						return baseUrl + path;
					}
				};
			}
		};
	}

	/** What the platform's dispatcher does for an exporter: the request bound to the thread for the scopes. */
	private static final class ExporterServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		/**
		 * Transient because HttpServlet is Serializable and the exporter is not meant to be
		 * serialized with the servlet.
		 */
		private final transient PostProcessingHttpInvokerServiceExporter exporter;

		ExporterServlet(PostProcessingHttpInvokerServiceExporter exporter) {
			this.exporter = exporter;
		}

		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
			ServletRequestAttributes attributes = new ServletRequestAttributes(request);
			// Binds the request to this thread before the exporter runs, so scope lookups during
			// the call see this request.
			RequestContextHolder.setRequestAttributes(attributes);
			try {
				exporter.handleRequest(request, response);
			} catch (javax.servlet.ServletException e) {
				// service here declares only IOException, so a ServletException from the exporter
				// is rethrown inside one.
				throw new IOException(e);
			} finally {
				// Marks the request finished so its attributes are completed, then unbinds it so
				// the pooled Jetty thread does not keep this request for the next one.
				attributes.requestCompleted();
				RequestContextHolder.resetRequestAttributes();
			}
		}
	}
}
