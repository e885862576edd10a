// Stand-in for the platform discovery service: finds the services deployed in this JVM (no remote lookup).
package com.ralnoro.services.discovery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.ServiceException;

public class DiscoveryService implements DiscoveryServiceInterface {

	private static final DiscoveryService DEFAULT = new DiscoveryService();

	public DiscoveryService() {
	}

	private final Map<RemoteServiceInterface, List<ServiceAttributeInterface>> services = new LinkedHashMap<RemoteServiceInterface, List<ServiceAttributeInterface>>();

	private final List<DiscoveryServiceInterface> discoverers = new ArrayList<DiscoveryServiceInterface>();

	public static DiscoveryServiceInterface defaultInstance() {
		return DEFAULT;
	}

	public synchronized RemoteServiceInterface findService(ServiceTemplate template) throws ServiceException {
		for (Map.Entry<RemoteServiceInterface, List<ServiceAttributeInterface>> entry : services.entrySet()) {
			if (matches(entry.getKey(), entry.getValue(), template)) {
				return entry.getKey();
			}
		}
		for (DiscoveryServiceInterface discoverer : discoverers) {
			try {
				return kept(discoverer, discoverer.findService(template));
			} catch (ServiceNotAvailableException notThere) {
				// ask the next one
			} catch (java.rmi.RemoteException e) {
				throw new ServiceException(e, e.getMessage());
			}
		}
		throw new ServiceNotAvailableException("No deployed service implements " + Arrays.toString(template.getTypes())
				+ " with " + Arrays.toString(template.getAttributes()));
	}

	/** The copies of the services that another JVM serves by value, the first of each class: this JVM keeps using it. */
	private final Map<Class<?>, RemoteServiceInterface> copies = new java.util.HashMap<Class<?>, RemoteServiceInterface>();

	private RemoteServiceInterface kept(DiscoveryServiceInterface discoverer, RemoteServiceInterface found) {
		if (!java.lang.reflect.Proxy.isProxyClass(discoverer.getClass()) || !(found instanceof java.io.Serializable)
				|| java.lang.reflect.Proxy.isProxyClass(found.getClass())) {
			return found;
		}
		RemoteServiceInterface copy = copies.putIfAbsent(found.getClass(), found);
		return copy == null ? found : copy;
	}

	private static boolean matches(RemoteServiceInterface service, List<ServiceAttributeInterface> attributes,
			ServiceTemplate template) {
		for (Class type : template.getTypes()) {
			if (!type.isInstance(service)) {
				return false;
			}
		}
		return attributes.containsAll(Arrays.asList(template.getAttributes()));
	}

	public synchronized Iterator getDiscoverers() {
		return new ArrayList<DiscoveryServiceInterface>(discoverers).iterator();
	}

	public synchronized void addDiscoverer(DiscoveryServiceInterface discoverer) {
		discoverers.add(discoverer);
	}

	public synchronized void addService(RemoteServiceInterface service, ServiceAttributeInterface[] attributes) {
		services.put(service, Arrays.asList(attributes));
	}

	@Override
	public synchronized String toString() {
		StringBuilder text = new StringBuilder("DiscoveryService[");
		for (RemoteServiceInterface service : services.keySet()) {
			text.append(service.getClass().getName()).append(' ');
		}
		return text.append("discoverers=").append(discoverers.size()).append(']').toString();
	}
}
