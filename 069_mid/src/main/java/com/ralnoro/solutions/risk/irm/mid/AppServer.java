/*
 * Boots the mid-tier process and keeps it alive until shutdown. start() loads configuration,
 * publishes the HTTP port, starts the embedded Tomcat, registers a shutdown hook, then starts the
 * Server singleton and blocks until it reports ready. run() logs readiness and then blocks: on the
 * Server monitor when the run-as-service property is set, otherwise on console input. At JVM
 * shutdown the hook notifies that monitor and stops Tomcat. start() must run before run(), because
 * only start() sets asService.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import org.apache.log4j.Logger;

public class AppServer
{
  private final Logger logger = Logger.getLogger(getClass());
  private EmbedTomcat axisInTomcat = null;
  
  public AppServer()
  {

  }
  
  public synchronized void start()
  {
    // Makes start() a no-op while a Tomcat instance is held.
    if (null == axisInTomcat)
    {
      // Loaded before the next line first touches EmbedTomcat, whose static initializer reads
      // ApplicationConfig.useWIP() and system properties.
      ApplicationConfig.loadConfigPropertiesFromFile();
      setSasPlatformProperties();

      axisInTomcat = new EmbedTomcat();
      axisInTomcat.start();
      Runtime.getRuntime().addShutdownHook(new HookThread());
      
      synchronized (this)
      {
        if (null != System.getProperty("com.ralnoro.solutions.risk.irm.mid.runAsService"))
        {
          asService = true;
        }
      }
      
      Server.getServer().start(new String[0]);
      Server.getServer().waitUntilReady();
    }
  }

  private void setSasPlatformProperties() 
  {
    // With no port property set, this publishes "1444".
    System.setProperty("sas.auto.publish.port", ""+EmbedTomcat.getHttpPort());
    
  }

  public void run() 
  {
    try
    {
      logger.info(LocaleHelper.getMessage("irm.midtier.info.serverReady.txt"));
      String key;
      if (asService)
      {
        key = "irm.midtier.info.runningAsService.fmt.txt";
      }
      else
      {
        key = "irm.midtier.info.consoleStandBy.fmt.txt";
      }
      Server svr = Server.getServer();
      String serverName = svr.getServerName();
      String serverVersion = svr.getServerVersion();
      int serverPort = svr.getServerPort();
      logger.info(LocaleHelper.getFormattedMessage(key, new Object []{serverName, serverVersion, new Integer(serverPort)}));
      if (asService)
      {
        synchronized (svr)
        {
          // Blocks until HookThread calls notify on the same Server object; wait() needs this
          // monitor held.
          svr.wait();
        }
      }
      else
      {
        // Blocks until one byte arrives, such as Enter, after which main() goes on to stop().
        System.in.read();
      }
    }
    catch (Exception e)
    {
      // Logged and not rethrown, so main() still calls stop() and exits normally.
      logger.error(LocaleHelper.getFormattedMessage("irm.midtier.info.genericException.fmt.txt", e.getMessage()), e);
    }
  }

  public synchronized void stop() 
  {
    if (null != axisInTomcat)
    {
      axisInTomcat.stop();
      // Clearing the reference lets a later start() build a fresh Tomcat and turns a repeated
      // stop() into a no-op.
      axisInTomcat = null;
    }
  }
  
  private boolean asService = false;
  class HookThread extends Thread
  {
    public void run()
    {
      Server svr = Server.getServer();
      if (asService && null != svr)
      {
        synchronized (svr)
        {
          svr.notify();
        }
      }
      AppServer.this.stop();
    }
  }
}
