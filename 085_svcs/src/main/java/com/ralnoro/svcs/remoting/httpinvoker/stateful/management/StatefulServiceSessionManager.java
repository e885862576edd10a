/*
 * Keeps a concurrent map from scope key to StatefulSessionEntry. addNewObject fills it and
 * registers a scope destruction callback that later calls destroySession for that key.
 * destroySession finds a DeletesStateful-annotated method on the held service's class or its
 * interfaces, invokes it reflectively and then drops the entry. Entries hold their holders weakly,
 * so each JMX getter first prunes entries whose service is gone, then reports the rest as a
 * string, a count or a table.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful.management;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.config.Scope;
import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.ReflectionUtils;

/**
 * Tracks stateful service sessions and exposes them for management over JMX.
 */
@ManagedResource(description = "Stateful Service Session Manager")
public final class StatefulServiceSessionManager
{
    public void addNewObject(String key, Scope scope, Object service)
    {
	// Only StatefulServiceHolderInterface instances with a non-null key are tracked; anything else
	// returns silently. The key check also keeps ConcurrentHashMap.put from throwing on a null
	// key.
	if (!(service instanceof StatefulServiceHolderInterface) || key == null || service == null)
	    return;

	// The user name comes from the Spring Security context of the current thread and stays null
	// without an authentication.
	SecurityContext securityContext = SecurityContextHolder.getContext();
	String userInfo = null;
	if (securityContext != null)
	{
	    Authentication auth = securityContext.getAuthentication();
	    if (null != auth)
		userInfo = auth.getName();
	}

	StatefulSessionEntry entry = new StatefulSessionEntry((StatefulServiceHolderInterface) service, userInfo);

	// A second add under the same key replaces the earlier entry.
	beans.put(key, entry);
	// When the scope destroys this key, the callback runs destroySession(key), so the delete
	// method is called and the entry removed.
	scope.registerDestructionCallback(key, new ScopeCleanup(key, this));
    }

    public void removeObjectByKey(String key)
    {
	beans.remove(key);
    }

    @ManagedOperation
    public synchronized void destroyAllSessions()
    {
	// ConcurrentHashMap iterators tolerate destroySession removing keys during the loop. The
	// synchronized keyword only keeps two bulk destroys from overlapping.
	for (String key : beans.keySet())
	{
	    if (LOGGER.isDebugEnabled())
		LOGGER.debug("Destroying session " + key);
	    destroySession(key);
	}
    }

    private Method findDelete(Class<?> service)
    {
	// getMethods covers public methods, inherited ones included. The first annotated one in array
	// order wins, and that order is not specified.
	Method methods[] = service.getMethods();
	for (Method m : methods)
	{
	    if (m.isAnnotationPresent(DeletesStateful.class))
	    {
		return m;
	    }
	}
	// fall back to searching the implemented interfaces
	Method delete = null;
	// Interfaces are searched depth-first through recursion; null means no annotated method
	// anywhere.
	for (Class<?> iface : service.getInterfaces())
	{
	    delete = findDelete(iface);
	    if (delete != null)
	    {
		return delete;
	    }
	}
	return null;
    }

    @ManagedOperation
    public void destroySession(String key)
    {
	// Look up the bean and the method to destroy it
	StatefulSessionEntry session = beans.get(key);
	if (session != null)
	{
	    Object service = session.getService();
	    if (service != null)
	    {
		// The search runs on the object the holder wraps, not on the holder.
		Method deleteMethod = findDelete(service.getClass());
		if (deleteMethod != null)
		{
		    // Needed when a public method is declared in a class that is not public.
		    ReflectionUtils.makeAccessible(deleteMethod);
		    try
		    {
			// Invoked with no arguments, so an annotated method that takes parameters fails with
			// IllegalArgumentException. Every failure is only logged, and the entry is still
			// removed below.
			deleteMethod.invoke(service);
		    }
		    catch (IllegalArgumentException e)
		    {
			LOGGER.warn(e);
		    }
		    catch (IllegalAccessException e)
		    {
			LOGGER.warn(e);
		    }
		    catch (InvocationTargetException e)
		    {
			LOGGER.warn(e);
		    }
		}
	    }
	    // Removal happens even without a service or delete method, so an entry is never left
	    // behind once found.
	    removeObjectByKey(key);
	}
    }

    /**
     * Scan through each entry in the session and remove if service has been garbage collected.
     */
    public void removeStaleEntries()
    {
	// Removing during this loop is allowed by ConcurrentHashMap.
	for (Map.Entry<String, StatefulSessionEntry> entry : beans.entrySet())
	{
	    Object service = entry.getValue().getService();
	    // Null means the holder was garbage collected or holds no service.
	    if (service == null)
	    {
		removeObjectByKey(entry.getKey());
	    }
	}
    }

    @ManagedAttribute
    public String getSimpleSessionInfo()
    {
	removeStaleEntries();
	return ConvertSessionMap(beans);
    }

    @ManagedAttribute
    public int getStatefulSessionCount()
    {
	removeStaleEntries();
	return beans.size();
    }

    /**
     * A very simple wrapper around the cleanup operation to remove the stateful session bean.
     */
    private static class ScopeCleanup implements Runnable
    {
	public ScopeCleanup(String name, StatefulServiceSessionManager manager)
	{
	    this.name = name;
	    this.manager = manager;
	}

	@Override
	public void run()
	{
	    manager.destroySession(name);
	}

	private String name;
	private StatefulServiceSessionManager manager;
    }

    /**
     * Return a table describing the session info.
     */
    @ManagedAttribute
    public TabularData getSessionInfo() throws OpenDataException
    {
	removeStaleEntries();

	// "id" is also the table index; map keys are unique, so tabularData.put never meets a
	// duplicate row.
	String colNames[] = { "id", "instance class", "user" };
	CompositeType rowType = new CompositeType("SessionRowType", "A row of session data", colNames, new String[] {
		"The session id", "The class of the stateful service",
		"The user who instantiated the stateful service session" }, new OpenType[] { SimpleType.STRING,
		SimpleType.STRING, SimpleType.STRING });
	TabularType type = new TabularType("SessionTableType", "A table of session entries", rowType, new String[] { "id" });
	TabularDataSupport tabularData = new TabularDataSupport(type);
	for (Map.Entry<String, StatefulSessionEntry> entry : beans.entrySet())
	{
	    StatefulSessionEntry session = entry.getValue();

	    Object service = session.getService();
	    // A service can vanish between pruning and this point, so the check is repeated.
	    if (service != null)
	    {
		CompositeDataSupport row = new CompositeDataSupport(rowType, colNames, new String[] { entry.getKey(),
			session.getServiceClassName(), session.getUserInfo() });
		tabularData.put(row);
	    }
	}
	return tabularData;
    }

    private static String ConvertSessionMap(Map<String, StatefulSessionEntry> sessions)
    {
	StringBuilder sb = new StringBuilder();

	for (Map.Entry<String, StatefulSessionEntry> entry : sessions.entrySet())
	{
	    StatefulSessionEntry session = entry.getValue();

	    Object serviceObject = session.getService();
	    if (serviceObject != null)
	    {
		// A session "k1" with service class pkg.Impl and no user yields the line "k1=[pkg.Impl,
		// null]".
		sb.append(String.format("%s=[%s, %s]\n", entry.getKey(), session.getServiceClassName(), session.getUserInfo()));
	    }
	}
	return sb.toString();
    }

    private final Map<String, StatefulSessionEntry> beans = new ConcurrentHashMap<String, StatefulSessionEntry>();

    private static final Logger LOGGER = Logger.getLogger(StatefulServiceSessionManager.class);
}
