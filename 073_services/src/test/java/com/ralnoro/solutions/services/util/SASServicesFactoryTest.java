/*
 * Checks SASServicesFactory against the configuration on the test classpath: a configured logging
 * service is returned and hands out a logger, while asking for a service that is not deployed
 * fails with SASServicesException.
 */
package com.ralnoro.solutions.services.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.logging.LoggingServiceInterface;

public class SASServicesFactoryTest {

    @Test
    public void findsTheConfiguredServicesThroughDiscovery() throws Exception {
        LoggingServiceInterface logging = SASServicesFactory.getLoggingService();
        assertTrue(logging.getLogger("test") != null);
    }

    @Test
    public void serviceThatIsNotDeployedIsRefused() {
        try {
            SASServicesFactory.getStoredProcessService();
            fail("no stored process service is deployed");
        } catch (SASServicesException expected) {
            // The cause is checked so that only a discovery miss, not some other failure, passes.
            assertTrue(expected.getCause() instanceof ServiceNotAvailableException);
        }
    }
}
