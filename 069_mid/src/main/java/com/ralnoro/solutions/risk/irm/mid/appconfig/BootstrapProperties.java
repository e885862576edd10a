/*
 * Builds, once per JVM, the bootstrap settings for the metadata repository connection and hands
 * the same Properties object to every caller. The first call to getBootstrapProperties copies the
 * Spring bean "environmentProperties" into a new Properties object. It then checks each of the six
 * rows of ExpectedBootstrapProperties and publishes each value as a JVM system property. A missing
 * bean or missing expected key throws, and the cache is left empty.
 */
package com.ralnoro.solutions.risk.irm.mid.appconfig;

import com.ralnoro.solutions.risk.irm.mid.spring.Spring;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A utility to load bootstrap properties.
 * 
 */
public class BootstrapProperties {

    private static final Logger logger = Logger.getLogger(BootstrapProperties.class);

    static final String OMR_HOST_PROPERTY = "omr_host";
    static final String OMR_PORT_PROPERTY = "omr_port";
    public static final String OMR_SECURE_USER_PROPERTY = "secure.userid";
    public static final String OMR_SECURE_PASSWORD_PROPERTY = "secure.password";
    static final String OMR_REPOSITORY_PROPERTY = "omr_repository";
    public static final String OMR_DOMAIN_PROPERTY = "metadata.domain";

    /**
     * The first column in the table is the name of bootstrap property in Metadata Repository, the second is the name of system property to override
     * it.
     */
    public static final String[][] ExpectedBootstrapProperties = { 
        { OMR_HOST_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.omrhost" }, 
        { OMR_PORT_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.omrport" },
        { OMR_REPOSITORY_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.omrrepository" }, 
        { OMR_DOMAIN_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.domain" },
        { OMR_SECURE_USER_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.sas_secure_userid" },
        { OMR_SECURE_PASSWORD_PROPERTY, "com.ralnoro.solutions.risk.irm.mid.sas_secure_password" } };

    /**
     * Stays null until a load finishes without error, so a call that throws leaves it null and the
     * next call tries again.
     */
    private static Properties _bootstrapProperties = null;

    public static Properties getBootstrapProperties() {
        // Both the null check and the load happen under the class lock, so threads that arrive
        // together on first use load only once.
        synchronized (BootstrapProperties.class) {
            if (_bootstrapProperties == null) {
                Properties props = new Properties();
                loadBootstrapProperties(props);
                if (props.size() == 0) {
                    // fatal error!!!
                    throw new IllegalStateException("Unexpected empty bootstrap property list.");
                }
                // Assigned only after the whole load has passed, so no caller ever sees a
                // half-filled object.
                _bootstrapProperties = props;
            }
        }
        // Every caller gets this same instance, so a change made through it is seen by all later
        // callers.
        return _bootstrapProperties;
    }

    /**
     * Load the bootstrap properties from the environment properties and publish each expected one as a system property.
     * 
     * @param props
     */
    private static void loadBootstrapProperties(Properties props) {
        Properties envProperties = (Properties) Spring.lookup("environmentProperties");
        if (envProperties == null) {
            String msg = "Failed to load Environment Properties.";
            logger.error(msg);
            throw new RuntimeException(msg);
        }
        // Copies every environment entry, including keys that are not in the expected table.
        props.putAll(envProperties);

        // Copy each bootstrap property into its system property unless it was already defined with -D.
        for (String[] key : ExpectedBootstrapProperties) {
            // key[0] is the repository property name and key[1] is the system property that can
            // override it.
            String val = props.getProperty(key[0]);
            // One missing key stops the whole load, but system properties already set for earlier
            // rows stay set.
            if (val == null) {
                String msg = "Failed to load Boostrap property " + key[0] + ", make sure the SAS Web Infrastructure Data Server is running.";
                logger.fatal(msg);
                throw new IllegalStateException(msg);
            }

            // A value given with -D wins, yet the returned Properties still holds the environment
            // value, so the two can differ.
            if (System.getProperty(key[1]) == null) {
                System.setProperty(key[1], val);
                // Keys ending in "assword", such as "secure.password", have their value written to
                // the log as "-suppressed-".
                if (key[0].endsWith("assword") || key[0].endsWith("assword2")) {
                    logger.debug("Set bootstrap property (from OMR) as system property. " + key[1] + ":-suppressed-");
                } else {
                    logger.debug("Set bootstrap property (from OMR) as system property. " + key[1] + ":" + val);
                }
            } else {
                logger.debug("Bootstrap property " + key[1] + " is not used because the same property had been already defined with -D option.");
            }
        }
    }
}
