/*
 * Hands out workspace sessions from an underlying factory, reusing one per risk session or, when
 * configuration says the server is pooled, one per thread. Each newly opened workspace is passed
 * to the optional initializer and then wrapped in a proxy whose Close() does nothing. Callers get
 * the proxy, while the raw workspace is kept beside it so it can really be closed. Session-cached
 * pairs live as two risk-session attributes; pooled pairs live in two static thread locals.
 * closeWorkspaceSession closes the raw workspace and clears both references so the next request
 * opens a fresh one, and the listener callback calls it on infrastructure-level teardown.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.log4j.Logger;

public class SessionCachedWorkspaceSessionFactory implements
ConfigurationBasedWorkspaceSessionFactory, SasSessionTerminator, RiskSessionListener {

	/**
	 * Risk-session attribute key for the raw workspace, the object that closeWorkspaceSession
	 * really closes.
	 */
	public static final String KEY = "iworkspace";
	/**
	 * Attribute key for the non-closable proxy that is returned to callers.
	 */
	public static final String PROXY_KEY = "iworkspace.proxy";
	private Logger log = Logger.getLogger(SessionCachedWorkspaceSessionFactory.class);
	private ConfigurationBasedWorkspaceSessionFactory _factory;
	private WorkspaceSessionInitializer _initializer;
	private RmxConfigurationResolver _configurationResolver;
	/**
	 * Pooled mode is read from configuration once, on the first call, and then kept for the life
	 * of this instance, whatever session later asks.
	 */
	private boolean _pooledFlag = false;
	private boolean _pooledFlagSet = false;

	/**
	 * Static, so the per-thread raw workspace and its proxy on the next line are shared by all
	 * instances of this factory, while each thread sees only its own pair.
	 */
	private static ThreadLocal<IWorkspace> _tlocal = new ThreadLocal<IWorkspace>();
	private static ThreadLocal<IWorkspace> _plocal = new ThreadLocal<IWorkspace>();

	private static IWorkspace getIWorkspace() {
		return _tlocal.get();
	}

	private static void setIWorkspace(IWorkspace iws) {
		_tlocal.set(iws);
	}

	private static IWorkspace getProxyWorkspace() {
		return _plocal.get();
	}

	private static void setProxyWorkspace(IWorkspace iws) {
		_plocal.set(iws);
	}

	public IWorkspace getWorkspaceSession(RiskSession riskSession) throws Exception {
		if (!usingPooledWorkspaceServer(riskSession)) {
			return getSessionCachedWorkspaceSession(riskSession);
		} else {
			return getThreadScopedConnection(riskSession);
		}
	}

	private IWorkspace getThreadScopedConnection(RiskSession riskSession) throws Exception {
		IWorkspace iws = getProxyWorkspace();
		// A null proxy means this thread has none yet or closeWorkspaceSession cleared it;
		// otherwise the same proxy is reused with no liveness check.
		if (iws == null) {
			//need to open a workspace
			iws = getIWorkspace(riskSession);
			//cache the raw workspace session
			setIWorkspace(iws);
			//now wrap it so that Close() calls are ignored
			iws = wrapAsNonClosable(iws);
			//store it in the thread local sessions
			setProxyWorkspace(iws);
		}
		return iws;
	}

	/**
	 * Synchronized so concurrent first calls read configuration once and see both flags set
	 * together.
	 */
	private synchronized boolean usingPooledWorkspaceServer(RiskSession session) throws Exception {
		if (!_pooledFlagSet) {
			_pooledFlag = _configurationResolver.isConfiguredToUsePooledServer(session);
			_pooledFlagSet = true;
		}
		return _pooledFlag;
	}


	/**
	 * Opens a new workspace from the wrapped factory and runs the initializer on it, if one is
	 * set, before it is stored or returned.
	 */
	private IWorkspace getIWorkspace(RiskSession riskSession) throws Exception {
		IWorkspace iWorkspace = _factory.getWorkspaceSession(riskSession);
		if (_initializer != null) {
			_initializer.initialize(riskSession, iWorkspace);
		}
		return iWorkspace;
	}

	private IWorkspace getSessionCachedWorkspaceSession(RiskSession riskSession) throws Exception {
		IWorkspace proxy = (IWorkspace) riskSession.getAttribute(PROXY_KEY);
		if (proxy != null) {
			try {
				IWorkspace realIWorkspace = (IWorkspace) riskSession.getAttribute(KEY);
				// Any call that reaches the server will do; if the workspace died or the raw
				// attribute is missing, the exception falls through and a new workspace is opened.
				realIWorkspace.LanguageService(); //for sanity
				return proxy; //works
			} catch (Exception e) {
				log.debug("Workspace session died - regenerating...");
				//fall through and regenerate the session
			}
		}
		IWorkspace iWorkspace = getIWorkspace(riskSession);
		proxy = wrapAsNonClosable(iWorkspace);
		// Both attributes are replaced together, and this factory registers as a listener so an
		// infrastructure-level teardown closes the workspace.
		riskSession.setAttribute(KEY, iWorkspace);
		riskSession.setAttribute(PROXY_KEY, proxy);
		riskSession.addSessionListener(this);
		return proxy;
	}

	public void closeWorkspaceSession(RiskSession session)
	throws Exception {
		if (!usingPooledWorkspaceServer(session)) {
			Object o = session.getAttribute(KEY);
			if (o != null) {
				log.debug("Closing workspace session...");
				IWorkspace iws = (IWorkspace) o;
				// Closes the raw workspace, because the proxy would ignore Close().
				iws.Close();
				log.debug("Workspace session closed.");
				session.setAttribute(KEY, null);
				session.setAttribute(PROXY_KEY, null);
			}
		} else {
			// In pooled mode only the calling thread's workspace is closed; other threads keep
			// theirs.
			IWorkspace iws = getIWorkspace();
			if (iws != null) {
				iws.Close();
				//need to force it to recreate in this thread again
				setProxyWorkspace(null);
				setIWorkspace(null);
			}
		}
	}

	/*
	  Wraps the workspace in a proxy whose Close() does nothing, so callers
	  cannot close the shared session; every other call goes to the real workspace.
	 */
	private IWorkspace wrapAsNonClosable(final IWorkspace iws) {
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
				// Matched by name only, so any method called Close is swallowed and returns null.
				if ("Close".equals(method.getName())) {
					return null;
				} else {
					try {
						return method.invoke(iws, args);
					} catch (InvocationTargetException e) {
						// Rethrows the workspace's own exception instead of the reflection
						// wrapper, so callers see the same errors they would get from the raw
						// object.
						throw e.getCause();
					}
				}
			}
		};
		return (IWorkspace) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
		            IWorkspace.class
		        }, handler);
	}

	public void setWorkspaceFactory(ConfigurationBasedWorkspaceSessionFactory factory) {
		_factory = factory;
	}

	public void sessionDestroyed(RiskSession session) {
		//do nothing - need sessionWillBeDestroyed though
	}

	public void sessionWillBeDestroyed(RiskSession session,
									   NotificationLevel level) {
		log.debug("sessionWillBeDestroyed");
		// Other levels are ignored and the listener stays registered; at infrastructure level a
		// close failure is only logged, and the listener is removed either way.
		if (level == NotificationLevel.INFRASTRUCTURE) {
			try {
				log.debug("Infrastructure event - closing workspace session");
				closeWorkspaceSession(session);
			} catch (Exception e) {
				log.debug(e, e);
			}
			session.removeSessionListener(this);
		}
	}

	public void setInitializer(WorkspaceSessionInitializer initializer) {
		_initializer = initializer;
	}

	public void setConfigurationResolver(
		RmxConfigurationResolver resolver) {
		_configurationResolver = resolver;
	}

}
