// Stand-in for the platform logging controller: configures log4j for a web application.
package com.ralnoro.svcs.logging;

import java.net.URL;

import javax.servlet.ServletContext;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

public class LoggingController {
    private LoggingController() {
    }

    /** Reads /WEB-INF/log4j.properties when the application has one, else logs to the console. */
    public static void initializeLog4j(ServletContext context) {
        try {
            URL config = context.getResource("/WEB-INF/log4j.properties");
            if (config != null) {
                PropertyConfigurator.configure(config);
                return;
            }
        } catch (java.net.MalformedURLException e) {
            context.log("log4j configuration", e);
        }
        BasicConfigurator.configure();
    }
}
