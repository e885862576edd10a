package com.ralnoro.solutions.services;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.MetadataSourceInterface;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.solutions.Version;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

/**
 * ServiceInitializer - Application class that deploys services
 * from a metadata repository.  Starts and keeps the services
 * running until the application is halted.
 * The class requires a single argument, the name of the
 * properties file that points to the services to be deployed.
 */
public class ServiceInitializer {
   
    /** Resource bundle key name prefix */
    public static final String RB_KEY = "ServiceInitializer.";

    protected ServiceInitializer () {}
  
    /** The verbose flag controls interactions and messages */
    private boolean verbose = false;
    /** Where the properties is saved */
    private Properties properties;
    /** The date and time the application started */
    private Date startTime = new Date();
    /** The Discovery Service will be accessed by other class methods */
    private DiscoveryServiceInterface discoveryService;
    {
			// Resolved once per instance, before any constructor body runs, so deployServices and
			// testLoggingService always share the same discovery service.
			discoveryService = DiscoveryService.defaultInstance();
    }
    
    /**
     * Set the application's verbose flag.
     */
    protected void setVerbose (final boolean flag) {
        verbose = flag;        
    }
    
    /**
     * Set the application's verbose flag by its string value.
     * '-verbose' (case-insensitive) sets the flag; anything else clears it.
     */
    protected void setVerbose (final String argument) {
        // A null argument also clears the flag, because equalsIgnoreCase returns false for null
        // rather than throwing.
        if ("-verbose".equalsIgnoreCase(argument)) {
            setVerbose(true);
        } else {
            setVerbose(false);
        }
    }

    /**
     * Get the application's verbose flag.
     */
    protected boolean isVerbose () {
        return (verbose);  
    }

    /**
     * Load a properties file.
     * @param path to the properties for the repository
     *                with information about the service(s) to deploy.
     * @return <code>true</code> for a successful load of the properties;
     *         <code>false</code> if not.
     */
    protected boolean loadMetadataProperties (final String path) {
        FileInputStream propertiesFile = null;
        try {
            // On failure the method returns false before properties is assigned, so an earlier
            // loaded set stays in place.
            propertiesFile = new FileInputStream(path);
        } catch (FileNotFoundException fnfe) {
            System.err.println("Error: Cannot find the metadata properties file \"" +
                    path + "\".");
            if (isVerbose()) {
                System.err.println(fnfe.getMessage());
            }
            return (false);
        }
        try {
            // A fresh Properties replaces any previous one, so a partial load after an IOException
            // leaves only the keys read so far.
            properties = new Properties();
            properties.load(propertiesFile);
        } catch (IOException ioe) {
            System.err.println("Error: Cannot load the metadata properties file \"" +
                    path + "\".");
            if (isVerbose()) {
                System.err.println(ioe.getMessage());
            }
            return (false);
        }
        return (true);        
    }
         
    /**
     * Set the metadata properties.
     * @param properties the metadata properties for the repository
     *                containing the service information, if any.
     */
    protected void setMetadataProperties (final Properties properties) {
        // Make a copy to insure the integrity of the argument.
        this.properties = new Properties(properties);
        // The argument becomes the defaults of the new Properties, not its entries, so later
        // changes to the argument still show through getProperty.
        return;
    }

    /**
     * Accessor for the metadata properties of the repository
     * containing the service(s) to inteialize.
     * @return the metadata properties or null if not set.
     */
    protected Properties getMetadataProperties () {
        return (properties);
    }

    /**
     * Accessor for an individual metadata property.
     * @param key the name of the property.
     * @return the value of the property or null if not set.
     */
    protected String getMetadataProperty (final String key) {
        // Throws NullPointerException when neither loadMetadataProperties nor
        // setMetadataProperties has run first.
        return (properties.getProperty(key));
    } 

    /**
     * Get the start time and date as a human-readable string.
     * @return the date and time of the start as a string.
     */
    protected String getStartTime () {
        return (DateFormat.getDateTimeInstance(DateFormat.FULL,
                     DateFormat.FULL, Locale.getDefault()).format(startTime));
    }

    /**
     * Deploy the service(s) to the discoveryService.
     * @return <code>true</code> for success;
     *         <code>false</code> if not.
     */
    protected boolean deployServices () {
        MetadataSourceInterface metadataSource = null;
        try {
            // Don't put the source into a protected variable.
            metadataSource = ServiceLoader.newMetadataSource (getMetadataProperties ());
        } catch (final InitializationException ie) {
            System.err.println("Error: Cannot create a new metadata source to initialize " +
                    "the service(s).");
            if (isVerbose()) {
                System.err.println(ie.getMessage());
            }
            return (false);
        }
        // Deploy the service(s).
        try {
            ServiceLoader.deployServices(metadataSource, discoveryService);
            if (isVerbose()) {
                System.out.println("discoveryService: " + discoveryService);
            }
        } catch (final ServiceException se) {
            System.err.println("Error: Cannot deploy the service(s).");
            if (isVerbose()) {
                System.err.println(se.getMessage());
            }
            return (false);
        }
        return (true);
    }

    /**
     * Cached by testLoggingService so the class lookup by name happens only once per JVM.
     */
    static Class loggingServiceInterfaceClass;

    /**
     * Test as much of deployed services as possible.
     * @return <code>true</code> for success;
     *         <code>false</code> if not.
     */
    protected boolean testLoggingService () {
        ServiceTemplate serviceTemplate = null;
        try {
            // The template asks the discovery service for any deployed service implementing the
            // logging interface.
            serviceTemplate =
                new ServiceTemplate (
                        new Class[] {
                                (loggingServiceInterfaceClass == null
                               ) ? (loggingServiceInterfaceClass =
                                   classForName("com.ralnoro.services.logging.LoggingServiceInterface" 
                                   		))
                                  :   loggingServiceInterfaceClass} 
                        );
             
        } catch (final InitializationException ie) {

            System.err.println("Error: Cannot initialize the logging service.");
            if (isVerbose()) {
                System.err.println(ie.getMessage());
            }
            return (false);
        }
        LoggingServiceInterface loggingService = null;
        LoggerInterface logger = null;
        try {
            loggingService = (LoggingServiceInterface)
                discoveryService.findService(serviceTemplate);
            logger = loggingService.getLogger("ServiceInitializer");
        } catch (ServiceNotAvailableException snae) {
            System.err.println("Error: No logging service is deployed that satisfies " +
                   "the requested service template.");
            if (isVerbose()) {
                System.err.println(snae.getMessage());
            }
            return (false);
        } catch (ServiceException se) {
            System.err.println("Error: Cannot access the logging service.");
            if (isVerbose()) {
                System.err.println(se.getMessage());
            }
            return (false);
        } catch (RemoteException re) {
            System.err.println("Error: Remote access to the logging service is not possible; " +
                   "check the network.");
            if (isVerbose()) {
                System.err.println(re.getMessage());
            }
            return (false);
        }
        // logger is non-null here only if getLogger returned one; every exception path has already
        // returned false.
        logger.info("The logging service is deployed.");
        logger.info("The discovered services include: " + 
               discoveryService.toString());
        return (true);
        
   }

    /**
     * The main method loads the properties file, deploys the services,
     * and starts the services.  It then prints a message saying that the
     * services are running and can be stopped with CTRL-C.
     * 
     * @param commandLineArguments two arguments are allowed: path to the properties
     * file and a "verbose" flag - only "-verbose" is implemented and is not case
     * sensitive.
     */
    public static void main (final String[] commandLineArguments) {
        // Check parameters.
        if ((commandLineArguments == null) ||
            (commandLineArguments.length <= 0) ||
            (commandLineArguments.length >= 3)) {
            System.out.println();
            System.out.println("SAS Foundation Services - Remote Deployment");
            System.out.println("Version " + Version.getVersion ());
            System.out.println();
            System.out.println("Usage: java ServiceInitializer <propertiesFile> [-verbose]");
            System.out.println();
            System.out.println("<propertiesFile>");
            System.out.println("   the metadata properties file");
            System.out.println("-verbose");
            System.out.println("   (optional) enables more descriptive messages");
            System.out.println();
            System.out.println("This application deploys the services defined in the <propertiesFile>.");
            return;
        }

        // Get an instance of this application class.        
       ServiceInitializer initializer = new ServiceInitializer();
       
      final String propertiesFile = commandLineArguments[0];
      System.out.println();
      System.out.println("SAS Foundation Services - Remote Deployment");
      System.out.println("Initializing for SAS Solutions Services");
      System.out.println("Version " + Version.getVersion ());
      System.out.println("Starting at " + initializer.getStartTime() + "...");
      System.out.println();
  
      // The verbose flag is set before loading so load and deploy errors already print their
      // detail messages.
      if (commandLineArguments.length == 2) {
          initializer.setVerbose(commandLineArguments[1]);
      }
      if (!initializer.loadMetadataProperties(propertiesFile)) {
          // Each failed step exits with status -1 so a calling script can detect the failure.
          System.exit(-1);
      }
      if (!initializer.deployServices()) {
          System.exit(-1);
      }
      if (initializer.isVerbose()) {
          // The logging check runs only in verbose mode; a quiet run never verifies the logging
          // service.
          if (!initializer.testLoggingService()) {
              System.exit(-1);
          }
      }               
      // main returns without stopping deployed services, so the JVM keeps running until it is
      // halted externally.
      System.out.println();
      System.out.println("Services are deployed and running. Press CTRL-C to stop.");
      System.out.println();
      
    }
/*
 * This method replaces use of .class.
 * @param className - string containing name.
 * @return Class representation of name.
 */
static Class classForName(String className) {
    try {
        return (Class.forName(className));
    } catch (ClassNotFoundException e) {
        // A missing class is rethrown as an Error, so callers' InitializationException handlers do
        // not catch it.
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
// End of ServiceInitializer.
