/*
 * Runs one embedded Tomcat that serves a single web application at /siiserver. The static
 * initializer resolves the catalina home (from an override property, or UnitTest/cfg/web made
 * absolute), picks the webapps-wip or webapps-nowip directory through ApplicationConfig.useWIP(),
 * and reads the port. start() builds the server, sets up the default connector for http or https,
 * adds the webapp and starts it. stop() needs start() to have run first, since _tomcat is assigned
 * only there.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * EmbedTomcat: starts a purely embedded instance of tomcat using the
 * embedded tomcat API
 */
public class EmbedTomcat
{
  private static final Logger logger = Logger.getLogger(EmbedTomcat.class);
  private Tomcat _tomcat = null;
  private static String _catalinaHome = null;
  private static String _hostName = "localhost";
  private static final String _webAppsPath;
  private static final String _axisContextPath;
  private static final String _axisPath;
  /**
   * This initial 8144 is always replaced in the static block by getHttpPort(), so the effective
   * default is 1444.
   */
  private static int _port = 8144;
  private static final String CATALINA_HOME = "catalina.home";
  private static final String CATALINA_HOME_OVERRIDE = "com.ralnoro.solutions.risk.irm.mid.soap.catalina.home";

  static 
  {
    // Forces DEBUG on this logger whatever log4j is configured to, so the settings dump in start()
    // is emitted.
    logger.setLevel(Level.DEBUG);
    String catalinaHomeOverride = System.getProperty(CATALINA_HOME_OVERRIDE);

    System.out.println(" ***** catalina home property "+CATALINA_HOME_OVERRIDE+" : "+catalinaHomeOverride );
 
    if (catalinaHomeOverride != null)
    {
      _catalinaHome = fullPath(catalinaHomeOverride);
    }
    else
    {
      // For example, a working directory of /opt/app gives /opt/app/UnitTest/cfg/web.
      _catalinaHome = fullPath("UnitTest"+File.separator+"cfg"+File.separator+"web");
    }
    // Continuing the example with WIP on: _webAppsPath is /opt/app/UnitTest/cfg/web/webapps-wip
    // and _axisPath adds /siiserver.
    String webAppsDirName = ApplicationConfig.useWIP() ? "webapps-wip" : "webapps-nowip";
    _webAppsPath = _catalinaHome+File.separator+webAppsDirName;
    _axisContextPath = "/siiserver";
    _axisPath = _webAppsPath+File.separator+"siiserver";
    _port = getHttpPort();
  }

  public static Integer getHttpPort() 
  {
    // Integer.valueOf throws NumberFormatException for a non-numeric property value.
    return Integer.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.mid.port", "1444"));
  }

  private static String fullPath(String path) 
  {
    String fullPath = path;
    // Relative paths are resolved against the working directory; a path beginning with
    // File.pathSeparator is returned unchanged.
    if (!path.startsWith(File.pathSeparator))
    {
      fullPath = new File(path).getAbsolutePath();
    }
    return fullPath;
  }

  /**
   * Configures and starts the embedded Tomcat instance with the web application.
   */
  public void start()
  {
    try
    { 
      // Set JVM-wide before the Tomcat object is created.
      System.setProperty(CATALINA_HOME, _catalinaHome);
      _tomcat = new Tomcat();
      _tomcat.setPort(_port);
      _tomcat.setBaseDir(_catalinaHome);
      _tomcat.getHost().setAppBase(_webAppsPath);
      _tomcat.getHost().setDeployOnStartup(true);
      _tomcat.getHost().setAutoDeploy(true);
      _tomcat.enableNaming();
      
      String protocol = getProtocol();
      // getProtocol() throws IllegalArgumentException for anything other than http or https, and
      // only LifecycleException is caught below.
      boolean secure = protocol.equals("https");
      Connector connector = _tomcat.getConnector();
      connector.setPort(_port);
      connector.setSecure(secure);
      connector.setScheme(protocol);
      if (secure)
      {
        // With https, the same .keystore under the catalina home serves as the connector keystore
        // and the JVM trust store, and client certificates are not requested.
        connector.setAttribute("keystoreFile", _catalinaHome+File.separator+".keystore");
        connector.setAttribute("clientAuth", false);
        connector.setAttribute("sslProtocol", "TLS");
        connector.setAttribute("SSLEnabled", true);
        System.setProperty("javax.net.ssl.trustStore", _catalinaHome+File.separator+".keystore");
      }
      
      // If the property is present, then set an designate max thread count
      String maxThreads = System.getProperty("com.ralnoro.solutions.risk.irm.mid.http.maxthreads");
      if (maxThreads != null)
      {
        logger.debug("Setting maxThreads to "+maxThreads+" in Tomcat.");
        // A non-numeric value makes start() fail here, before the webapp is added.
        connector.setAttribute("maxThreads", Integer.valueOf(maxThreads));  // will throw exception if formatted incorrectly.
      }

      // Called for its effect of creating the engine if it does not exist yet, before the webapp
      // is attached.
      _tomcat.getEngine();
      
      Context context = _tomcat.addWebapp(_axisContextPath,_axisPath); 
      context.setReloadable(false);

      _tomcat.start();
      logger.info(LocaleHelper.getMessage("irm.midtier.info.tomcatStarted.txt"));
    }
    catch (LifecycleException e)
    {
      logger.error(LocaleHelper.getMessage("irm.midtier.error.tomcatFailed.txt"));
      // Rethrown unchecked so that AppServer.start() fails instead of carrying on without a web
      // server.
      throw new RuntimeException(e);
    }
    finally
    {
      // Runs on success and on failure, so the resolved settings are logged either way.
      logger.debug("   Catalina Home: "+_catalinaHome);
      logger.debug("   Axis context path: "+_axisContextPath);
      logger.debug("   Host Name:     "+_hostName);
      logger.debug("   Axis Path:     "+_axisPath);
      logger.debug("   Port:          "+_port);
      logger.debug("   Protocol:      "+getProtocol());
    }
  }

  private static String getProtocol()
  {
    // Unset means https; the comparison is case-sensitive, so "HTTP" is rejected.
    String protocol = System.getProperty("com.ralnoro.solutions.risk.irm.mid.protocol", "https");
    if (!protocol.equals("http") && !protocol.equals("https"))
    {
      String message = "com.ralnoro.solutions.risk.irm.mid.protocol can only be http or https; it is '"+protocol+"'"; 
      logger.error(message);
      throw new IllegalArgumentException(message);
    }
    return protocol;
  }

  public void stop() 
  {
    try
    {
      _tomcat.stop();
    }
    catch (LifecycleException e)
    {
      throw new RuntimeException(e);
    }
  }
  
}
