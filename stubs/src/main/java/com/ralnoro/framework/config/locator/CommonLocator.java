// Stand-in for the platform's configuration locator. Configuration comes from the class path:
// "config/<application name>.properties" per application (the keys it reads itself are the getter names: "defaultLocale",
// "host", "homePage", "path", "port", "uri", "id", "name", "description", "productId", "buildVersion", ...) and "config/common.properties" ("remoteServices": a URL, file or class path resource).
package com.ralnoro.framework.config.locator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.util.Utils;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.ApplicationRegistry;
import com.ralnoro.framework.config.common.CommonConfiguration;

public final class CommonLocator implements LocatorInterface {

	private static final CommonLocator INSTANCE = new CommonLocator();

	private CommonLocator() {
	}

	public static CommonLocator getInstance() {
		return INSTANCE;
	}

	private static Properties load(String name) throws SASFrameworkException {
		InputStream in = CommonLocator.class.getClassLoader().getResourceAsStream("config/" + name + ".properties");
		if (in == null) {
			return null;
		}
		Properties properties = new Properties();
		try {
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new SASFrameworkException("Cannot read the configuration " + name, e);
		}
		return properties;
	}

	/** The application's configuration; null when none is configured. */
	public ApplicationConfiguration getApplicationConfiguration(String application) throws SASFrameworkException {
		final Properties properties = load(application);
		if (properties == null) {
			return null;
		}
		return new ApplicationConfiguration() {
			public Properties getProperties() {
				return properties;
			}

			public String getProperty(String name) {
				return properties.getProperty(name);
			}

			public Locale getDefaultLocale() {
				Locale locale = Utils.getLocaleFromString(properties.getProperty("defaultLocale"));
				return locale == null ? Locale.getDefault() : locale;
			}

			public String getApplicationKey() {
				return properties.getProperty("applicationKey", application);
			}

			public String getBuildVersion() {
				return properties.getProperty("buildVersion");
			}

			public String getBuildDate() {
				return properties.getProperty("buildDate");
			}
		};
	}

	/** Where the application is served; null when it is not installed. */
	public ApplicationInfo getApplicationInfo(String application) throws SASFrameworkException {
		final Properties properties = load(application);
		if (properties == null) {
			return null;
		}
		return new ApplicationInfo() {
			private String description = properties.getProperty("description");

			public String getId() {
				return properties.getProperty("id");
			}

			public String getName() {
				return properties.getProperty("name", application);
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getProductID() {
				return properties.getProperty("productId");
			}

			public String getServerIPAddress() {
				return properties.getProperty("ipAddress");
			}

			public String getMetadataCreated() {
				return properties.getProperty("metadataCreated");
			}

			public String getMetadataUpdated() {
				return properties.getProperty("metadataUpdated");
			}

			public String getHostServerName() {
				return properties.getProperty("host");
			}

			public String getHomePage() {
				return properties.getProperty("homePage");
			}

			public String getPath() {
				return properties.getProperty("path");
			}

			public int getPort() {
				return Integer.parseInt(properties.getProperty("port", "0"));
			}

			public String getUri() {
				return properties.getProperty("uri");
			}

			public String getUriWithHostName() {
				return "http://" + getHostServerName() + (getPort() > 0 ? ":" + getPort() : "") + (getUri() == null ? "" : getUri());
			}
		};
	}

	public CommonConfiguration getCommonConfiguration() throws SASFrameworkException {
		Properties loaded = load("common");
		final Properties properties = loaded == null ? new Properties() : loaded;
		return new CommonConfiguration() {
			/** A location that names a class path resource is given as that resource's URL. */
			public String getRemoteServices() {
				String location = properties.getProperty("remoteServices");
				java.net.URL resource = location == null ? null : CommonLocator.class.getClassLoader().getResource(location);
				return resource == null ? location : resource.toString();
			}

			public String getValue(String key) {
				return properties.getProperty(key);
			}

			public Properties toProperties() {
				return properties;
			}
		};
	}

	/** The applications named by "applications" (a comma list) in the common configuration. */
	public ApplicationRegistry getApplicationRegistry() throws SASFrameworkException {
		ApplicationRegistry registry = new ApplicationRegistry();
		String names = getCommonConfiguration().getValue("applications");
		for (String name : names == null ? new String[0] : names.split(",")) {
			ApplicationInfo info = getApplicationInfo(name.trim());
			if (info != null) {
				registry.put(name.trim(), info);
			}
		}
		return registry;
	}
}
