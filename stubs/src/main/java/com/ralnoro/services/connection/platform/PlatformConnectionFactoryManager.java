// Stand-in for the platform's registry of connection factories, one per configuration.
package com.ralnoro.services.connection.platform;

public class PlatformConnectionFactoryManager {
    public static Object getPlatformConnectionFactory(PlatformConnectionFactoryConfiguration configuration) {
        return new PlatformConnectionFactory(configuration);
    }
}
