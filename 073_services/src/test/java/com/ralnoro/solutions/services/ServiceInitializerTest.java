package com.ralnoro.solutions.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.logging.LoggingServiceInterface;

public class ServiceInitializerTest {

    @Test
    public void mainDeploysTheServicesOfThePropertiesFile() throws Exception {
        String properties = new File(getClass().getClassLoader().getResource("config/remoteservices.properties").toURI())
                .getPath();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ServiceInitializer.main(new String[] { properties, "-verbose" });
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("Services are deployed and running."));
        assertNotNull(DiscoveryService.defaultInstance().findService(
                new ServiceTemplate(new Class[] { LoggingServiceInterface.class })));
    }
}
