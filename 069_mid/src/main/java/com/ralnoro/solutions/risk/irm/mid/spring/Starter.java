/*
 * Abstract Spring listener for startup. When its own application context is started or refreshed,
 * it runs the subclass's startServices on a background thread and records the Future so that
 * awaitCompletion can wait for it. setApplicationContext stores the context in a static field,
 * which onApplicationEvent compares against and startService uses to create beans by name. The
 * private helpers build a remote availability probe URL from protocol, host and port, each taken
 * from system properties with local defaults. checkAvailability polls that probe until it answers
 * true.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import com.ralnoro.solutions.risk.irm.mid.Server;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationContextEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.ContextStartedEvent;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.util.StringUtils;

public abstract class Starter implements ApplicationContextAware, ApplicationListener<ApplicationContextEvent>
{
   final static private Logger logger = Logger.getLogger(Starter.class);
   
   /**
    * Static, so all Starter instances share one context, and the last one injected is the one
    * events are matched against.
    */
   static private ApplicationContext context;
   /**
    * Gains one Future per matching start or refresh event and is never cleared here, so a context
    * refreshed twice is awaited twice.
    */
   private static List<Future<Boolean>> futures = new LinkedList<Future<Boolean>>();
   
   abstract public void startServices();
   
   public static ApplicationContext getContext()
   {
      return context;
   }
   
   @Override
   public void setApplicationContext(ApplicationContext applicationContext)
         throws BeansException
   {
      context = applicationContext;
   }

   @Override
   public void onApplicationEvent(ApplicationContextEvent event)
   {
      logger.debug("handle application event: " + event);

      // Both event types trigger startup, so a context that is refreshed and then explicitly
      // started runs startServices twice.
      if (event instanceof ContextStartedEvent ||
          event instanceof ContextRefreshedEvent)
      {
         logger.debug("Before Server.getServer() in onApplicationEvent");
         // Runs for every start or refresh event, including events from other contexts, before the
         // context check; the returned server is discarded.
         Server.getServer();
         logger.debug("After Server.getServer() in onApplicationEvent");

         // Reference comparison ignores events published by other contexts, such as a child
         // context whose events also reach its parent's listeners.
         if (event.getApplicationContext() == context)
         {
            logger.debug("found matching app conext in onApplicationEvent. ");
            startServicesOnBackgroundThread();
         }
      }
      
      logger.debug("Existig handle application event: " + event);
   }
   
   private void startServicesOnBackgroundThread ( )
   {
      // A fresh single-thread pool is created per event, so each startup runs on its own thread
      // and not on the thread delivering the event.
      ExecutorService pool = Executors.newSingleThreadExecutor();

      Callable<Boolean> callable = new Callable<Boolean>() {

         @Override
         public Boolean call() throws Exception
         {
            // An exception from startServices is captured in the Future and surfaces only when
            // awaitCompletion calls get, wrapped in ExecutionException.
            startServices();
            return true;
         }

      };
      Future<Boolean> future = pool.submit(callable);
      futures.add(future);
   }
   
   private void checkAvailability()
   {
      AvailabilityInterface availability = getAvailabilityProxy();
      boolean available = false;
      
      // Loops until the probe returns true; a false answer retries immediately without sleeping,
      // and only an exception waits ten seconds.
      while (!available)
      {
         try
         {
            available = availability.check();
         }
         catch (Exception e)
         {
            try
            {
               Thread.sleep(10000);
            }
            catch (InterruptedException interrupt)
            {
               // Restores the interrupt flag and keeps looping; later sleeps then fail at once, so
               // an interrupted thread polls without any delay.
               Thread.currentThread().interrupt();
            }
         }
      }  
   }
   
   private AvailabilityInterface getAvailabilityProxy()
   {
      // Builds an HTTP invoker client by hand; afterPropertiesSet must run before getObject so the
      // proxy is created for the given interface and URL.
      HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
      proxy.setServiceInterface(AvailabilityInterface.class);
      String serviceUrl = getServletContext() + "/availabilityCheck"; 
      proxy.setServiceUrl(serviceUrl);
      proxy.afterPropertiesSet();
      AvailabilityInterface availability = (AvailabilityInterface) proxy.getObject();  
      return availability;
   }
 
   
   private String getServletContext() {
      StringBuilder buf = new StringBuilder(128);
      buf.append(getProtocol());
      buf.append("://");
      buf.append(getHost()).append(':').append(getPort());
      buf.append("/SASSolvency/remoting");
      return buf.toString();
   }
   
   private String getPort() {
      // The publish-port system property wins; otherwise the server's own port is used, converted
      // to a string.
      return System.getProperty("sas.auto.publish.port", "" + Server.getServer().getServerPort());
   }
   
   private String getHost() {
      // getLocalHostAddress is evaluated, and its debug message logged, even when the property is
      // set, because the default argument is computed before getProperty runs.
      String host = System.getProperty("sas.auto.publish.host", getLocalHostAddress());
      // Need to remove possible zone suffix if specified 
      return handleIPv6(host);
   }
   
   private String handleIPv6(String host) {
      try {
         // Resolving a hostname may trigger a DNS lookup; if resolution fails, the error becomes
         // an unchecked RuntimeException.
         InetAddress address = InetAddress.getByName(host);
         // Only literal IPv6 addresses, recognised by a colon, are changed; hostnames that resolve
         // to IPv6 pass through as they are. A literal with a percent-sign zone suffix loses the
         // suffix and is wrapped in square brackets so it can sit in a URL.
         if (address instanceof Inet6Address && host.indexOf(':') >= 0) {
            // looks like a literal IPv6 addr
            int percentIndex = host.indexOf("%");
            // Requiring an index above 0 leaves a string that starts with a percent sign
            // unchanged.
            if (percentIndex > 0) {
               host = host.substring(0, percentIndex);
            }
            
            if (!host.startsWith("[")) {
               host = "[" + host;
            }
            if (!host.endsWith("]")) {
               host = host + "]";
            }
         }
         return host;
      } catch (UnknownHostException e) {
         throw new RuntimeException(e);
      }
   }
   
   private String getLocalHostAddress() {
      logger.debug("Host value was not found. Using the local IP address. If you want a specific value, set the localIpAddress property or use the sas.auto.publish.host system property");
      try {
         return InetAddress.getLocalHost().getHostAddress(); 
      } catch (UnknownHostException e) {
         throw new RuntimeException(e);
      }
   }
   
   private String getProtocol() {
      String protocol = "";
      if (!StringUtils.hasText(protocol)) {
         // If not set programatically try setting this property
         protocol = System.getProperty("sas.auto.publish.protocol");
      }
      // Consulted only when the first property is missing or blank.
      if (!StringUtils.hasText(protocol)) {
         protocol = System.getProperty("com.ralnoro.solutions.risk.irm.mid.protocol");
      }
      if (!StringUtils.hasText(protocol)) {
         // If not set programatically or by System Property, use default
         logger.debug("Protocol value was not found; using 'http' default. If you want a specific value, set the localProtocol property or use the sas.auto.publish.protocol system property.");
         // hasText treats whitespace-only values as unset, so those also fall back to http.
         protocol = "http";
      }
      return protocol;
   }
   
   /**
    * Relies on the shared static context having been injected; getBean creates the named bean if
    * it does not exist yet, and the returned instance is discarded.
    */
   public static void startService(String beanName)
   {
      logger.info ("Service " + beanName + " starting ...");
      context.getBean(beanName);
      logger.info ("Service " + beanName + " started.");
   }
   
   public static void awaitCompletion() throws Exception
   {
      for (Future<Boolean> f : futures)
      {
         // Waits up to three minutes for each Future in turn, so the total wait can reach three
         // minutes times the number of futures. A timeout throws TimeoutException, and a failed
         // startServices throws ExecutionException.
         f.get(3, TimeUnit.MINUTES);
      }
   }

}
