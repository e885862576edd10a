// Stand-in for the platform's metadata source factory: the source named by the metadata server's connection
// properties deploys the platform's session and user services (or the "services" the properties list) in this JVM,
// under the software component the properties give.
package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;

import java.util.Properties;

public final class MetadataSourceFactory {

	private MetadataSourceFactory() {
	}

	public static MetadataSourceInterface newMetadataSource(Properties properties) throws ServiceException {
		Properties source = new Properties();
		source.putAll(properties);
		source.setProperty("deployment", properties.getProperty("software_component", ""));
		source.setProperty("services", properties.getProperty("services",
				"com.ralnoro.services.session.SessionService,com.ralnoro.services.user.UserService"));
		return ServiceLoader.newMetadataSource(source);
	}
}
