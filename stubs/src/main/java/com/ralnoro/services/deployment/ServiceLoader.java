// Stand-in for the platform's service deployer. Its metadata source is a properties file: "deployment" names the
// application service deployment, "services" lists the service classes to deploy, "host" and "port" the RMI registry
// the deployer serves them on (under the deployment's name; the event broker also under its class name) and its clients find them at.
package com.ralnoro.services.deployment;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.MetadataAttribute;

public final class ServiceLoader {

	private ServiceLoader() {
	}

	public static MetadataSourceInterface newMetadataSource(Properties properties) throws InitializationException {
		if (properties == null || properties.getProperty("deployment") == null) {
			throw new InitializationException("The metadata properties name no deployment.");
		}
		return new PropertiesSource(properties);
	}

	/** Deploys the listed services into the discovery service; serves it on the source's registry port, if any. */
	public static void deployServices(MetadataSourceInterface source, DiscoveryServiceInterface discovery)
			throws ServiceException {
		List<Object> services = deploy(source, discovery);
		String port = ((PropertiesSource) source).properties.getProperty("port");
		if (port != null) {
			try {
				RemoteServices.serve(discovery, services, ((PropertiesSource) source).properties.getProperty("host", "localhost"),
						Integer.parseInt(port), source.getApplicationServiceDeployment());
			} catch (java.rmi.RemoteException e) {
				throw new ServiceException(e, "Cannot serve the services on port " + port + ": " + e);
			}
		}
	}

	private static List<Object> deploy(MetadataSourceInterface source, DiscoveryServiceInterface discovery)
			throws ServiceException {
		ServiceAttributeInterface[] attributes = {
				new MetadataAttribute(null, source.getApplicationServiceDeployment(), "SoftwareComponent", null) };
		List<Object> services = new java.util.ArrayList<Object>();
		for (String name : ((PropertiesSource) source).properties.getProperty("services", "").split(",")) {
			if (name.trim().length() == 0) {
				continue;
			}
			try {
				services.add(Class.forName(name.trim()).getDeclaredConstructor().newInstance());
				discovery.addService((RemoteServiceInterface) services.get(services.size() - 1), attributes);
			} catch (Exception e) {
				throw new ServiceException(e, "Cannot deploy the service " + name.trim() + ": " + e);
			}
		}
		return services;
	}

	/**
	 * The discovery service that the deployer serves on the source's registry, else (none serves the deployment there)
	 * the source's services deployed into a discovery service of this JVM; the given one then asks it too.
	 */
	public static List<DiscoveryServiceInterface> lookupRemoteDiscoveryServices(MetadataSourceInterface source,
			DiscoveryServiceInterface discovery) throws ServiceException {
		DiscoveryServiceInterface remote = RemoteServices.lookup(((PropertiesSource) source).properties.getProperty("host",
				"localhost"), ((PropertiesSource) source).properties.getProperty("port"), source.getApplicationServiceDeployment());
		if (remote == null) {
			remote = new DiscoveryService();
			deploy(source, remote);
		}
		try {
			discovery.addDiscoverer(remote);
		} catch (java.rmi.RemoteException e) {
			throw new ServiceException(e, "Cannot add the discovery service of " + source.getApplicationServiceDeployment());
		}
		return Collections.singletonList(remote);
	}

	private static final class PropertiesSource implements MetadataSourceInterface {

		private final Properties properties;

		PropertiesSource(Properties properties) {
			this.properties = properties;
		}

		/** The properties as XML: <Metadata><Property name="..." value="..."/>...</Metadata>. */
		public String getMetadata() {
			StringBuilder xml = new StringBuilder("<Metadata>");
			for (String name : new java.util.TreeSet<String>(properties.stringPropertyNames())) {
				xml.append("<Property name=\"").append(escape(name)).append("\" value=\"")
						.append(escape(properties.getProperty(name))).append("\"/>");
			}
			return xml.append("</Metadata>").toString();
		}

		private static String escape(String text) {
			return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		}

		public String getApplicationServiceDeployment() {
			return properties.getProperty("deployment");
		}
	}
}
