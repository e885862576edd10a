package com.ralnoro.solutions.odcs.util;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.config.PropertySetter;
import org.apache.log4j.helpers.Loader;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.OptionConverter;
import org.apache.log4j.spi.DefaultRepositorySelector;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Configures log4j logging. The initializeLog4J function must be called from the
 * main entry points of ODCS. All other classes (whether they run in the server or 
 * in the client) must not call this method - the log4j logging framework is initialized
 * when the first logger is requested.  
 */
public final class LoggerConfigurator extends DOMConfigurator {
    
    // Ensures initializeLog4J runs only once
    private static boolean initialized = false;
    
    /**
     * Initialize log4j logging framework. Must be called from the main methods
     * of the server in order to install the custom ODCS logging repository. 
     * 
     * @param standalone This parameter is true if ODCS is running in a standalone
     * application. This option will cause log4j initialization to abort if the
     * "log4j.configuration" property is set.
     */
    public synchronized static void initializeLog4J( boolean standalone ) {
        // A second call, from any entry point, leaves the repository installed by the first call
        // in place.
        if ( initialized ) 
            return;
        
        // Set before the standalone check, so a standalone run that defers to an external
        // configuration also never installs the repository later.
        initialized = true;
        
        // In a standalone run, an explicit log4j.configuration means the stock log4j setup is used
        // and no custom hierarchy is installed.
        if ( standalone && System.getProperty( "log4j.configuration" ) != null )
            return;
        
        // The override stops LogManager's static initializer from running its default
        // configuration when it is first touched by the next lines.
        System.setProperty( "log4j.defaultInitOverride", "true" );
        LoggerHierarchy hier = new LoggerHierarchy();
        DefaultRepositorySelector selector = new DefaultRepositorySelector( hier );
        // The fresh Object is the guard; since no caller keeps it, the selector can never be
        // replaced by a later guarded call.
        LogManager.setRepositorySelector( selector, new Object() );    
        // Clears the override again so that later explicit configuration calls behave normally.
        System.setProperty( "log4j.defaultInitOverride", "false" );
    }
    
    /**
     * Configures log4j using log4j.xml, or the resource named by the
     * "log4j.configuration" property. This method must be called after the custom
     * repository is installed using initializeLog4J.
     */
    public static void configureDefault() {
        // Mirrors log4j's own default lookup, but against whichever repository is current, which
        // is the custom hierarchy once initializeLog4J has run.
        String filename = OptionConverter.getSystemProperty( "log4j.configuration", null);
        String configurator = OptionConverter.getSystemProperty( "log4j.configuratorClass", null );
        URL url = null;

        if (filename == null) {
            url = Loader.getResource( "log4j.xml" );
        } else {
            // The property is tried first as a full URL and, if it is not one, as a classpath
            // resource name.
            try {
                url = new URL(filename);
            } catch (MalformedURLException ex) {
                url = Loader.getResource( filename );
            }
        }

        if ( url != null) {
            LogLog.debug("Using URL [" + url + "] for automatic log4j configuration.");
            // A null configurator class lets log4j pick the configurator from the URL, so an .xml
            // resource goes to the DOM configurator.
            OptionConverter.selectAndConfigure( url, configurator, LogManager.getLoggerRepository() );
        } 
        else {
            // A missing resource is only logged at debug level; logging then stays unconfigured
            // without any error.
            LogLog.debug( "Could not find resource: [" + filename + "]." );
        }
    }

    /**
     * Adds a default console appender to log4j's root logger.
     * It is the default behavior of this class that loggers are inherited
     * unless the logging XML specifies that the additivity should be set to
     * false. 
     */
    private static void addDefaultAppender() {
        // Produces lines such as "2024-01-31 12:00:00,123 message"; the level and logger name are
        // not printed.
        PatternLayout layout = new PatternLayout( "%d{ISO8601} %m%n" );
        ConsoleAppender appender = new ConsoleAppender( layout );
        // Activation must come after the options are set, or the layout and writer may not be
        // applied.
        appender.setImmediateFlush( true );
        appender.activateOptions();
        
        LoggerRepository repo = LogManager.getLoggerRepository();
        repo.getRootLogger().addAppender( appender );
        
        // Resets additivity on every existing logger so that all events also reach the root
        // console appender, whatever the XML said.
        Enumeration e = repo.getCurrentLoggers();
        while ( e.hasMoreElements() ) {
            Logger logger = (Logger) e.nextElement();
            logger.setAdditivity( true );
        }
    }
 
    /**
     * Configures logging for this server instance.
     * 
     * @param config The logging configuration XML
     */
    public static void configureLogging(String config) {
        LoggerConfigurator configurator = new LoggerConfigurator();
        StringReader rdr = new StringReader(config);
        configurator.doConfigure(rdr, LogManager.getLoggerRepository());
        // Runs after doConfigure so the console appender is added on top of, not replaced by, the
        // configured appenders.
        addDefaultAppender();
    }

    /**
     * Configures request logging for the current thread.
     * 
     * @param config The logging configuration same as is passed to
     * configureLogging(); only appenders are significant; any other
     * logger config info is ignored.
     */
    public static void configureRequestLogging(String config) {
        // A null config leaves any request hierarchy already set on the context untouched.
        if ( config == null ) {
            // Save a little time
            return;
        }
        
        // The caller must have installed a LoggerThreadContext on this thread first; with
        // assertions disabled a null context fails with a NullPointerException.
        LoggerThreadContext ctx = LoggerThreadContext.getContext();
        assert ctx != null;
        
        RequestLoggerHierarchy qhier = new RequestLoggerHierarchy();
        ctx.setRequestLoggerHierarchy( qhier );
        LoggerConfigurator configurator = new LoggerConfigurator();
        StringReader rdr = new StringReader( config );
        // Configures only the per-request hierarchy; the global repository is not changed.
        configurator.doConfigure(rdr, qhier );
    }

	/**
	 * Parses the children of a logger element, handling only level, priority
	 * and param elements; all other children are ignored.
	 */
    protected void parseChildrenOfLoggerElement(
		Element catElement, Logger cat, boolean isRoot) 
	{ 
		// Only level, priority and param children are honoured, so appender references in the XML
		// never attach appenders to this logger.
		PropertySetter propSetter = new PropertySetter(cat);
		NodeList children = catElement.getChildNodes();
		final int length = children.getLength();

		for (int loop = 0; loop < length; loop++) {
			Node currentNode = children.item(loop);
			if ( currentNode.getNodeType() == Node.ELEMENT_NODE) {
				Element currentElement = (Element) currentNode;
				String tagName = currentElement.getTagName();
				if (tagName.equals("level") || tagName.equals("priority") ) {
					parseLevel(currentElement, cat, isRoot);
				} 
				else if (tagName.equals("param")) {
					setParameter(currentElement, propSetter);
				}
			}
		}
		// Applies the collected param values to the logger once all children are read.
		propSetter.activate();
	}
    
}
