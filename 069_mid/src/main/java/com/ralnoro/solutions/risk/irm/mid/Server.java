package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.api.SessionFactory;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.spring.SpringServer;
import com.ralnoro.solutions.risk.irm.mid.spring.Starter;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.mid.util.patterns.observer.Publisher;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * This is the main server instance. This class implements singleton to insure
 * that only one instance exists. However, this class provides a getServer() 
 * method so that a class that wishes to obtain the server may do so. The point
 * of this class is to encapsulate the process of starting and stopping the
 * server so that it may be activated in a remote procedure call.
 */
public final class Server
{
  public static final int DEFAULT_SERVER_PORT = 1444;

  /**
   * Name of the configuration.xml property specifying logging configuration information.
   * The value is a URL, and must accessible over HTTP
   */
  final static String LOGGING_CONFIGURATION_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.logging.configurationURL";
  
  private static final Logger logger = Logger.getLogger(Server.class);
  
  /** Property specifying how many times to retry after a deadlock occurs. */
  final static String RETRY_AFTER_DEADLOCK_PROPERTY = "com.ralnoro.solutions.di.resubmit";
  
  /** Property specifying how many seconds to wait between deadlock train resubmits. */
  final static String RETRY_AFTER_DEADLOCK_DELAY_PROPERTY = "com.ralnoro.solutions.di.deadlockresubmitdelay";

  /** DB2 and ASTER SQL state value 40001 is deadlock */
  public static final String DB2_ASTER_DEADLOCK_SQL_STATE = "40001";
  /** Oracle SQL state 61000 is a deadlock */
  public static final String ORACLE_DEADLOCK_SQL_STATE = "61000";
  
  /** Name of the default deploy name for this application when registering with the platform. */
  static final String PFS_APP_DEPLOY_NAME_DEFAULT = "SASIRM Local Services";
  
  /** Name of the property used to override the default name associated with the application when registering with the platform. */
  public static final String PFS_APP_DEPLOY_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.pfsappdeployname";
  
  /** we only want the properties included in this deployment, no future things, so always use Core */
  static final String PFS_SERVICE_DEPLOY_GROUP_NAME = "Core";

  /** Name of the property specifying the OMR host. */
  public static final String OMR_HOST_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrhost";

  /** Name of the property specifying the OMR port number */
  public static final String OMR_PORT_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrport";
  
  /** Name of the property specifying the OMR repository. */
  static final String OMR_REPOSITORY_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrrepository";
  
  /** Name of the property that defines where the IRMServer is located. */
  public static final String MIDTIER_URL_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.url";

  private static Server theServer;
  private static ServerInterface theRealServer;

  /**
   * Main application execution point 
   * @param args the command line is ignored and not read
   */
  public static void main(String args[]) throws Exception
  {
    // Runs start, then run, which blocks, then stop. Any Throwable ends the process with exit code
    // 2 instead of 0.
    AppServer appServer = new AppServer();
    try
    {
      appServer.start();
      appServer.run();
      appServer.stop();
      System.exit(0);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      System.exit(2);
    }
  }
  
  private boolean isStarted;

  private Date startTime;

  public void initializeAll()
  {
    // The initialized flag in ApplicationConfig keeps a second Server construction from repeating
    // the setup.
    if (ApplicationConfig.isInitialized())
    {
      return;
    }
    logger.debug("Inside initializeAll");
    
    // The order matters: the properties must be loaded before logging and platform services read
    // them, and the flag is set only after all the steps have succeeded.
    ApplicationConfig.loadApplicationProperties();
    
    initializeLogging();
    
    initializePlatformServices();
    
    SecurityHelper.loadOMRLoginProperties();
    
    ApplicationConfig.setInitialized();
    
    logger.debug("Leaving initializeAll");
  }
  /**
   * Execute anything needed for Server initialization.
   * @param theRealOne the underlying server implementation
   */
  public Server(ServerInterface theRealOne)
  {
    // The static fields are assigned before initializeAll runs, so code called during
    // initialization can already reach this instance through getServer.
    theServer = this;
    theRealServer = theRealOne;
    
    initializeAll();

    //  Everything is configured and cached at this point.
    //  There is no need to wait for the web server to be initialized before
    //  accepting connections.
    
    String curServerName = System.getProperty("com.ralnoro.solutions.risk.irm.mid.name");
    if (curServerName != null)
    {
      this.serverName = curServerName;
    }
      
    String curServerVersion = System.getProperty("com.ralnoro.solutions.risk.irm.mid.version");
    if (curServerVersion != null)
    {
      this.serverVersion = curServerVersion;
    }

    String curServerPort = System.getProperty("com.ralnoro.solutions.risk.irm.mid.port");
    if (curServerPort != null)
    {
      // The port override is the same property that EmbedTomcat uses. An unset property leaves
      // DEFAULT_SERVER_PORT in place, and a non-numeric value throws.
      this.serverPort = Integer.valueOf(curServerPort);
    }

    String propertyValue = null;
    propertyValue = System.getProperty(RETRY_AFTER_DEADLOCK_PROPERTY);
    if (propertyValue != null)
    {
      // A value of 0 for either deadlock property, which is also the default, means no retry and
      // no delay.
      this.retryAfterDeadlock = Integer.parseInt(propertyValue);
    }
    propertyValue = System.getProperty(RETRY_AFTER_DEADLOCK_DELAY_PROPERTY);
    if (propertyValue != null)
    {
      this.retryAfterDeadlockDelay = Integer.parseInt(propertyValue);
    }

    // Set the port updated from com.ralnoro.solutions.risk.irm.mid.port in the the ServerInterface
    theRealServer.setPort(serverPort);

    // Load the version Information based on the jar install.
    loadVersionInfo();

    // The start time is recorded here and again in start, so it reflects the later of the two.
    saveStartTime();
  }

  /**
   * @return the single instance of the server.
   */
  public static synchronized Server getServer()
  {
    // The method is synchronized on the class, so only one construction can happen. That
    // construction also runs SpringServer.getServer and the full initialization.
    if (theServer == null)
    {

      // Create the server object if it hasn't been created already.
      // This is thread safe because only one call to this method can occur at the same time.
      new Server(SpringServer.getServer());
    }
    return theServer;
  }
  
  public boolean isStarted()
  {
    return isStarted;
  }
  
  public <ServiceType> ServiceType getService(Session session, Class<ServiceType> interfaceClass)
  {
    return (ServiceType) theRealServer.getService(session, interfaceClass);
  }
  
  public <ServiceType> ServiceType getService(Session session, Class<?> implementationClass, Class<ServiceType> interfaceClass)
  {
    return (ServiceType) theRealServer.getService(session, implementationClass, interfaceClass);
  }
  
  /**
   * Start the server.
   * @param args the arguments to start the server. This is typically ignored but could be used in the future.
   * @return true if the server was actually started, or false if it was already running.
   */
  public synchronized boolean start(String[] args)
  {
    // Returns false without calling the underlying server again if it is already started.
    if (!isStarted)
    {
      saveStartTime();
      theRealServer.start(args);
      isStarted = true;
    }
    else
    {
      return false;
    }
    return isStarted;
  }

  private void saveStartTime()
  {
    // At this point, we consider the server started.
    startTime = new Date();
    logger.info("Server start time: " + startTime);
  }

  private void loadVersionInfo()
  {
    // The version comes from the manifest of the jar that holds SessionFactory. A null package
    // skips the log line.
    Package pkg = SessionFactory.class.getPackage();  // get the package of the primary class in the service call jar.
    if (pkg != null)
    {
      this.specificationVersion = pkg.getSpecificationVersion();
      String sv;
      if (this.specificationVersion == null)
      {
        sv = LocaleHelper.getMessage("irm.midtier.info.noVersion.txt");
      }
      else
      {
        if (specificationVersion.endsWith(".0.0"))
        {
          this.specificationVersion = this.specificationVersion.substring(0, this.specificationVersion.length() - 4);
        }
        else if ( specificationVersion.indexOf('.') < 0 && specificationVersion.indexOf('0') > 0)
        {
          // This is an SVN supplied specification version which is not valid.
          // 37-0 is supposed to be 3.7.  A typical value is  37-0-8741-304129
          int zeroIdx = specificationVersion.indexOf('0');
          String major = this.specificationVersion.substring(0, 1);
          String minor = "0";
          // Need to have a try/catch for anything unexpected.
          try
          {
          minor = this.specificationVersion.substring(1, zeroIdx).replace("-", "");
          // Find the next 0:
          zeroIdx = minor.indexOf('0');
          if (zeroIdx > 0)
          {
            minor = minor.substring(0, zeroIdx);
          }
          }
          catch (StringIndexOutOfBoundsException e)
          {
            logger.error(e.getMessage(), e); 
            minor = "0";
          }
          this.specificationVersion = major + "."+minor;
        }
        sv = this.specificationVersion;
      }
      
      String iv;
      if ((this.implementationVersion = System.getProperty("com.ralnoro.solutions.risk.irm.mid.buildid")) == null)
      {
        iv = LocaleHelper.getMessage("irm.midtier.info.noVersion.txt");
      }
      else
      {
        iv = implementationVersion;
      }
      logger.info(LocaleHelper.getFormattedMessage("irm.midtier.info.jarInfo.fmt.txt", new Object [] {serverName, sv, iv}));
    }
  }

  /**
   * Stops the server.
   */
  public synchronized void stop()
  {
    // stop does nothing unless start succeeded, so calling it twice is harmless.
    if (!isStarted)
    {
      return;
    }
    
    isStarted = false;
    logger.info(LocaleHelper.getMessage("irm.midtier.info.serverShutDown.txt"));
    theRealServer.stop();
  }

  /**
   * Initializes the platform services using the repository properties.
   */
  private void initializePlatformServices()
  {
    logger.debug("In initializePlatformServices");
    try
    {
      String host = System.getProperty(OMR_HOST_PROPERTY);
      String port = System.getProperty(OMR_PORT_PROPERTY);
      String repository = System.getProperty(OMR_REPOSITORY_NAME_PROPERTY);
      String userid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_userid");
      String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_password");
      //  The password was encoded - decode it.
      password = RepositoryHelper.toClear(password);
      String appDeployName = System.getProperty(PFS_APP_DEPLOY_NAME_PROPERTY, PFS_APP_DEPLOY_NAME_DEFAULT);
// TODO need to determine if I want to allow appDeployName override or just always use the package name
      logger.debug("initialize platform services with appDeployName=" + appDeployName);
      // Deployment always uses the "Core" service group. Any ServiceException is wrapped in a
      // RuntimeException, which aborts construction of the Server.
      StartPFS.deployPlatformServices(host, port, userid, password, repository, appDeployName, PFS_SERVICE_DEPLOY_GROUP_NAME);
    }
    catch (ServiceException se)
    {
      throw new RuntimeException(se);
    }
    logger.debug("Leaving initializePlatformServices");
  }
  
  /**
   * Initializes log4j logging.
   */
  private void initializeLogging()
  {
    // Determine where the logging information is stored (via http://).
    String loggingConfig = System.getProperty(LOGGING_CONFIGURATION_PROPERTY);
    if (loggingConfig != null)
    {
      // Logging is only reconfigured when the property is set; otherwise the existing log4j setup
      // stays in place.
      DOMConfigurator.configure(loggingConfig);
      logger.debug("Successfully initialized logging using: " + loggingConfig);
    }
  }
  
  public int getServerPort()
  {
    return serverPort;
  }

  public Publisher getPublisher()
  {
    return this.publisher;
  }

  public int getRetryAfterDeadlock()
  {
    return retryAfterDeadlock;
  }

  public int getRetryAfterDeadlockDelay()
  {
    return retryAfterDeadlockDelay;
  }

  public void setRetryAfterDeadlockDelay(int retryAfterDeadlockDelay)
  {
    this.retryAfterDeadlockDelay = retryAfterDeadlockDelay;
  }
  
  /**
   * @return The time when the server was started.
   */
  public Date getStartTime()
  {
    return this.startTime;
  }
  
  /**
   * @return the name of the server.
   */
  public String getServerName()
  {
    return this.serverName;
  }
  
  /**
   * @return the server version.
   */
  public String getServerVersion()
  {
    return this.serverVersion;
  }
  
  /**
   * @return the server implementation version.
   */
  public String getImplementationVersion()
  {
    return this.implementationVersion;
  }
  
  /**
   * @return the specification version in the form of Major.Minor.  
   */
  public String getSpecificationVersion()
  {
      // Until a manifest version has been read, this falls back to serverVersion, which defaults
      // to "0.0".
      if (this.specificationVersion == null)
      {
        return this.serverVersion;
      }
   return this.specificationVersion;
  }
  
  public ServerInterface getRealServer()
  {
    return theRealServer;
  }
  
  private int serverPort = DEFAULT_SERVER_PORT;
  private String serverName = "Generic Server";
  private String specificationVersion = null;
  private String implementationVersion = null;
  private String serverVersion = "0.0";
  private int retryAfterDeadlock = 0;
  private int retryAfterDeadlockDelay = 0;
  private Publisher publisher = new Publisher();
  /**
   * The flag is volatile so that other threads see it become true after waitUntilReady returns.
   */
  private volatile boolean ready = false;

  public void waitUntilReady()
  {
    try
    {
      // Blocks until Starter reports completion. A failure in Starter is rethrown as
      // RuntimeException and ready stays false.
      Starter.awaitCompletion();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    ready = true;
  }
  
  public boolean isReady()
  {
    return ready;
  }

}
