package com.ralnoro.webapp.servlet.util;

import EDU.oswego.cs.dl.util.concurrent.Mutex;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.webapp.Logger;
import com.ralnoro.webapp.i18n.RB;
import com.ralnoro.webapp.themes.Theme;
import com.ralnoro.webapp.themes.ThemeException;
import com.ralnoro.webapp.themes.ThemesFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.SocketException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * General servlet utility methods.
 */
public final class ServletUtil {

    /**
     * Private constructor to prevent instantiation ever.
     */
    private ServletUtil() {
        super();
    }

    /**
     * Init Param name for the privileged user name
     */
    static public final String PRIV_USERID = "metadata-privilegeduserid";

    /** Resource Bundle key prefix */
    public static final String RB_KEY = "ServletUtil.";

    /**
     * Stores a cache of files already read.
     */
    private static final FileCache _fileCache = new FileCache();

    /** Stores a list of lock objects used per file as a lock */
    private static final Map _resourceLocks = new Hashtable();


    /**
     * Get the contents of a file as a String.
     *
     * @param context The servlet context to use to read the file.
     * @param filePath The path to use to read the file.
     * @return The contents of the file as a String.
     * @throws IOException If an I/O exception occurs.
     * @throws NullPointerException if context or filePath is <code>null</code>.
     */
    public static synchronized String getFileAsString(ServletContext context, String filePath) throws IOException {
        checkForNull(context, "context");
        checkForNull(filePath, "filePath");

        // The context-based overload is synchronized on the class, so the cache check and the fill
        // are one step and a path is read at most once; a cached empty string counts as a hit.
        String retval = _fileCache.findFile(filePath);
        InputStream is = null;

        if (retval == null) {
            is = context.getResourceAsStream(filePath);
            try {
                // If the resource does not exist, getResourceAsStream returns null and the read
                // fails with a NullPointerException, so nothing is cached and the error reaches
                // the caller.
                retval = readString(is);
                //
                // Add to the cache
                _fileCache.addFile(filePath, retval);
            } finally {
                // A failed close is only logged; the content already read is still cached and
                // returned.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ioe) {
                    Logger.error_UseGeneric(RB.getStringResource("ThemesFactory.IOException.txt"), ServletUtil.class.getName());
                }
            }
        }
        return retval;
    }


    /**
     * Retrieves the specified file as a string of characters. Files which are
     * retrieved by this method will use the proxy server (if one was specified
     * in the appserver).
     *
     * @param url The location of the file to retrieve.
     * @return A file as a string of characters.
     * @throws IOException If an I/O exception occurs.
     */
    public static String getThemeFileAsString(URL url) throws IOException {
        return getFileAsString(url, true);
    }

    /**
     * Retrieves the specified file as a string of characters.
     *
     * @param url The location of the file to retrieve.
     * @return A file as a string of characters.
     * @throws IOException If an I/O exception occurs.
     */
    public static String getFileAsString(URL url) throws IOException {
        return getFileAsString(url, false);
    }

    /**
     * Retrieves the specified file as a string of characters.
     *
     * @param url The location of the file to retrieve.
     * @param useProxy Whether the theme proxy settings should be used.
     * @return A file as a string of characters.
     * @throws IOException If an I/O exception occurs.
     * @throws NullPointerException if url is <code>null</code>.
     */
    private static String getFileAsString(URL url, boolean useProxy) throws IOException {
        checkForNull(url, "url");

        String urlKey = url.toString();
        // This first check takes no lock, so a cached URL costs no mutex.
        String retval = _fileCache.findFile(urlKey);
        if (retval != null) {
            return retval;
        }

        InputStream is = null;
        // obtain the mutex for this url, creating it if needed
        Mutex mutex = obtainUrlMutex(urlKey);

        try {
            // If interrupted while waiting, the method returns null and never acquires or releases
            // the mutex.
            mutex.acquire();
        } catch (InterruptedException e1) {
            return null;
        }

        // The cache is checked again under the mutex because another thread may have filled it
        // while this one waited.
        try {
        retval = _fileCache.findFile(urlKey);
        if (retval == null) {
            try {
                // read from URL
                retval = readUrl(url, 1, 0, useProxy);
                // Add to the cache
                _fileCache.addFile(urlKey, retval);
                Logger.debug_UseGeneric("read file: " + url, ServletUtil.class.getName());
            } finally {
                // The stream here is never assigned, so this close branch does nothing.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ioe) {
                    Logger.error_UseGeneric(RB.getStringResource("ThemesFactory.IOException.txt"), ServletUtil.class.getName());
                }
            }
        }
        } finally {
            // Released in a finally block so a failing read does not leave the mutex held.
            mutex.release();
        }

        return retval;
    }

    /**
     * Get the initialized Theme object
     *
     * @param uc UserContext object to make sure we have a valid session.
     * @param servletContext The ServletContext object to use
     * @param themeName The name of the theme to retrieve.
     * @return The requested theme, or the default theme if the requested one
     *         is not valid.
     * @throws ThemeException If there is a problem with the state of the theme.
     */
    public static Theme getTheme(UserContextInterface uc, ServletContext servletContext, String themeName)
                throws ThemeException {
        checkForNull(themeName, "themeName");

        ThemesFactory tf = ThemesFactory.getInstance(uc, servletContext);

        // The requested theme wins when valid; otherwise the fallback is used with a warning, and
        // if the fallback is invalid too an IllegalStateException is thrown.
        if (tf.isValidTheme(themeName)) {
            return tf.getTheme(themeName);
        }

        //
        // Otherwise invalid theme usage and log message and use the default theme as a
        // fallback:
        if (tf.isValidTheme(THEME_FALLBACK)) {
            String msg = MessageFormat.format(RB.getStringResource("general.invalidtheme.fmt"), themeName);
            Logger.warn_UseGeneric(msg, ServletUtil.class.getName());
            return tf.getTheme(THEME_FALLBACK);
        }

        throw new IllegalStateException(MessageFormat.format(RB.getStringResource("general.invalidtheme.fmt"), themeName));
    }

    /**
     * Name of the theme used when the requested one is not valid.
     */
    public static final String THEME_FALLBACK = "default";
    /**
     * System property names read by readUrl; both must be set for the proxy to be used.
     */
    private static String THEME_PROXY_HOST = "sas.theme.http.proxyHost";
    private static String THEME_PROXY_PORT = "sas.theme.http.proxyPort";
    private static String _loggingContext = ServletUtil.class.getName();

    /**
     * Ensures that a parameter was provided.
     *
     * @param param The parameter to check for null.
     * @param name The parameter name to use in the error message.
     * @throws NullPointerException If <code>param</code> was <code>null</code>.
     */
    private static void checkForNull(Object param, String name) {
        if (param == null) {
            throw new NullPointerException(MessageFormat.format(RB.getStringResource("general.nullparameter.fmt"), name));
        }
    }


    /**
     * Reads the contents of the InputStream into a single String.
     *
     * @param in The object to read.
     * @throws IOException If an I/O exception occurs.
     * @return A string read from the same.
     */
    private static String readString(InputStream in) throws IOException {
        StringBuffer buf = new StringBuffer(256);
        char[] tmp = new char[1024];
        Reader r = new InputStreamReader(in);
        int readsize = -1;
        // Reads until end of stream in 1024-char chunks using the platform default charset, so
        // non-ASCII files can decode differently on other hosts.
        while ((readsize=r.read(tmp)) > -1) {
            buf.append(tmp,0,readsize);
        }

        return buf.toString();
    }

    /**
     * Obtains and returns the Mutex for the current URL
     *
     * @param url The URL the mutex guards.
     * @return Mutex object
     */
    private static synchronized Mutex obtainUrlMutex(String url) {
        // Synchronized so two threads asking for the same URL get the same Mutex; entries are
        // never removed, so the map grows with each distinct URL.
        Mutex retval = (Mutex)_resourceLocks.get(url);
        if (retval == null) {
            retval = new Mutex();
            _resourceLocks.put(url, retval);
        }
        return retval;
    }

    /**
     * Creates a new temporary logger for the metadata XML, for low-level
     * debugging.
     *
     * @return SASTemporaryLogger object
     * @throws java.rmi.RemoteException
     */
    public static SASTemporaryLogger DebugMetadataXMLToLogger() throws java.rmi.RemoteException
    {
        // 10000 is the debug level passed to the temporary logger.
        return CreateNewTemporaryLogger("com.ralnoro.metadata.xml", 10000);
    }

    /**
     * Creates and returns a new Temporary Logger
     *
     * @param whichClass e.g. "com.ralnoro.metadata.xml"
     * @param debugLevel The debug level of the temporary logger.
     * @return SASTemporaryLogger object
     * @throws java.rmi.RemoteException
     */
    public static SASTemporaryLogger CreateNewTemporaryLogger(String whichClass, int debugLevel) throws java.rmi.RemoteException
    {
        SASTemporaryLogger logger = null;

        try {
            LoggingServiceInterface _loggingService = ServicesFacade.getLoggingService();
            LoggerInterface loggerInternal = _loggingService.getLogger(whichClass);
            logger = new SASTemporaryLogger(loggerInternal, debugLevel);
        } catch (ServiceException e) {
            // Service failures are rethrown as RemoteException with the original as the cause.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }

        return logger;
    }

   /** Returns the privileged UserContext to allow safe access to metadata for the
     * purpose of themes.
     * @param request The HttpServletRequest object to pull the privileged user
     * login id from.
     * @return UserContextInterface object representing the user named by the
     * privileged user id init parameter.
     */
   public static UserContextInterface getPrivUserContext(HttpServletRequest request) throws InitializationException, RemoteException, ServiceException {
       // Retrieve the user service
       UserServiceInterface userService = ServicesFacade.getUserService();
       // A session is created if none exists; a missing init parameter throws
       // IllegalArgumentException with no message.
       String privuser = request.getSession(true).getServletContext().getInitParameter(ServletUtil.PRIV_USERID);
       if (privuser == null) {
           throw new IllegalArgumentException();
       }

       // Pack the privilegeduserid into a UserContext
       UserContextInterface retval = userService.getUser(privuser);
       return retval;
   }

    /**
     * Returns a string from a URL. This method will attempt to read a resource
     * from a URL up to a given number of times and will return its contents
     * once it succeeds. If the resource cannot be read, a null value is returned.
     *
     * @param url HTTP url to retrieve the resource from.
     * @param maxTries is the maximum number of times to try to read the resource.
     * @param sleepTime is the time to sleep after each attempt to read the
     * resource.
     * @param useThemeProxy Whether the theme proxy system properties should be used.
     * @return String containing the response from the URL. If the maxTries
     * amount of tries have failed, a null value is returned. Test for this!
     * @throws IOException
     */
    public static String readUrl(URL url, int maxTries, int sleepTime, boolean useThemeProxy) throws IOException {

        String retval = null;
        // attempts
        int tries = 0;

        HttpClient client = new HttpClient();
        // Only the "https" scheme turns on SSL; url.getPort() is -1 when the URL names no port.
        boolean useSSL = "https".equals(url.getProtocol());
        int port = url.getPort();
        String host = url.getHost();
        boolean abortLoop = false;
        String proxyHost = null;
        String proxyPortStr = null;
        int proxyPort = 0;

        if (useThemeProxy) {
            proxyHost = System.getProperty(THEME_PROXY_HOST);
            proxyPortStr = System.getProperty(THEME_PROXY_PORT);
            // The proxy is used only when both properties are present and the port parses;
            // otherwise the request goes direct and the bad values are logged.
            if (proxyHost != null && proxyPortStr != null){
                try {
                    proxyPort = Integer.parseInt(proxyPortStr);
                } catch (NumberFormatException nfe) {
                    logError(THEME_PROXY_HOST + "=" + proxyHost);
                    logError(nfe, THEME_PROXY_PORT + "=" + proxyPortStr);
                    useThemeProxy = false;
                }
            } else {
                // we should either have both proxy and port or no proxy
                useThemeProxy = false;
                // An error is logged only when exactly one of the two properties is set; neither
                // set is the normal case.
                if (proxyHost != null && proxyPortStr == null || proxyHost == null && proxyPortStr != null) {
                    logError(THEME_PROXY_HOST + "=" + proxyHost);
                    logError(THEME_PROXY_PORT + "=" + proxyPortStr);
                }
            }
        }
        
        // Each failed attempt increments tries, so with maxTries 3 there are at most three
        // requests; maxTries 0 or less makes no request and returns null.
        while(true) {

            // stop once the maximum number of attempts is reached
            if(!(tries < maxTries)) {
                break;
            }

            Logger.debug_UseGeneric("tries:"+tries, _loggingContext);
            try{
                //reset session
                HttpState clientState = new HttpState();
                if(useThemeProxy){
                    port = url.getPort();
                    client.getHostConfiguration().setHost(host, port, useSSL ? "https" : "http");
                    client.getHostConfiguration().setProxy(proxyHost, proxyPort);
                }else{
                    client.getHostConfiguration().setHost(host, port, useSSL ? "https" : "http");
                }
                
                client.setState(clientState);
                // Only the path goes into the request, so any query string in the URL is not sent.
                GetMethod method = new GetMethod(url.getPath());
                // append Host header unless the host looks like an IP address or is localhost
                char leadingChar = (host.toLowerCase()).charAt(0);
                boolean needHostHeader=true;
                // Hosts starting with a digit are taken as IP addresses and "localhost" gets no
                // explicit Host header.
                if ((leadingChar == 'l') && (host.equalsIgnoreCase("localhost"))) {
                    needHostHeader=false;
                } else if ((leadingChar >= '0') && (leadingChar <= '9')) {
                    needHostHeader=false;
                }
                if (needHostHeader){
                    StringBuffer hostHeader=new StringBuffer();
                    // For a URL with no port only the host name is sent.
                    hostHeader.append(url.getHost());
                    if (url.getPort() != -1) {
                        hostHeader.append(":").append(url.getPort());
                    }
                    method.setRequestHeader("Host", hostHeader.toString());
                }
                client.executeMethod(method);
                
                switch (method.getStatusCode()){
                    // Only 200 ends the loop; 404 and every other status count as a failed try.
                    case HttpStatus.SC_OK:
                        retval = method.getResponseBodyAsString();
                        abortLoop = true;
                        break;
                    case HttpStatus.SC_NOT_FOUND:
                        retval = null;
                        logError("ERROR 404 url: " 
                                + url.toString());
                        tries++;
                        break;
                    default:
                        retval = null;
                        tries++;
                        break;
                }

                // The connection is released only on success; failed attempts leave it to the next
                // request.
                if (abortLoop) {
                    method.releaseConnection();
                    break;
                }
            } catch(SocketException se){
                // pause before next attempt
                sleepTime = 8000;
                logError(se, "url: " + url.toString());
                tries++;
            } catch(HttpException hte){
                retval = null;
                logError(hte, "url: " + url.toString());
                tries++;
            } catch(IOException ioe){
                retval = null;
                logError(ioe, "url: " + url.toString());
                tries++;
            }
            // The pause also runs after the last failed try, so maxTries 2 with 1000 ms waits 2000
            // ms in total. An interrupt is logged and the loop goes on.
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                logError(e, "url: " + url.toString());
            }
        }

        // Null means every attempt failed; callers must test for it.
        if (retval == null) {
            Logger.debug_UseGeneric("resource not found: " + url.toString(), _loggingContext);
        }

        return retval;
    }

    /**
     * Writes an error to the log
     *
     * @param message to the log
     */
    private static void logError(String message){
        Logger.error_UseGeneric(message, _loggingContext);
    }

    /**
     * Writes an error stack with a custom message to the log
     * @param e Exception object
     * @param message to the log
     */
    private static void logError(Exception e, String message){
    	// Falls back to the exception's toString when it has no message so the log line still
    	// names the error type.
    	if (e.getLocalizedMessage() != null){
    		Logger.error_UseGeneric(e.getLocalizedMessage() + " " + message, _loggingContext, e);  		
    	}else{
    		Logger.error_UseGeneric(e + " " + message, _loggingContext, e);
    	}
        e.printStackTrace();
    }
}
