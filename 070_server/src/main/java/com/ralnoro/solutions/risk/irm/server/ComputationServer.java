package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class represents the computation server. It starts the computation server engine
 * when the servlet is initialized and stops it when the servlet is destroyed.
 */
public class ComputationServer extends HttpServlet implements Startup, Subscriber{

    private final static Logger Logger = LogManager.getLogger(ComputationServer.class);
    public static final String SOFTWARE_COMPONENT_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.server.appname";
    private boolean _started = false;

    private static String _softwareComponentName = "IRM Mid-Tier Server";

    /**
     * Starts the application
     */
    public void start() {
        Logger.info("Starting ComputationServer...");

        // Wait until the application configuration has been initialized.
        Logger.debug("ComputationServer::start - Waiting for system properties...");
        // Blocks until the application configuration reports it is initialized, so the system
        // property read below is only looked at after configuration has loaded.
        ApplicationConfig.waitForApplicationInitialized();
        Logger.debug("ComputationServer::start - Done waiting for system properties.");

        final String value = System.getProperty(SOFTWARE_COMPONENT_NAME_PROPERTY);
        // An unset or empty property keeps the default name; the name is static, so it is shared
        // by every instance of this servlet.
        if (StringUtils.isEmpty(value)) {
            Logger.debug("Using default software component: " + _softwareComponentName);
        } else {
            _softwareComponentName = value;
            Logger.debug("Using software component: " + _softwareComponentName);
        }
        Logger.debug("Server software component name is " + _softwareComponentName);

        ComputationServerEngine.getInstance().start();

        // Set only after the engine start returns; if that call throws, isStarted stays false.
        _started = true;
        Logger.info("Started ComputationServer.");
    }

    /**
     * Stops the application
     */
    public void stop() {
        ComputationServerEngine.getInstance().stop();
        Logger.info("Stopped ComputationServer.");
    }

    /**
     * Tells you whether the system is started.
     *
     * @return Whether the system is started.
     */
    public boolean isStarted() {
        return _started;
    }

    @Override
    public void init() throws ServletException {
        // The engine is started before the base servlet init runs, so a failure in start leaves
        // the servlet uninitialized.
        start();
        super.init();
    }

    @Override
    public void destroy() {

        // _started is never reset here, so isStarted still returns true after the servlet is
        // destroyed.
        stop();

        super.destroy();
    }

    public static String getSoftwareComponentName() {
        return _softwareComponentName;
    }

    @Override
    public boolean onNotify(final SubscriberEvent event) {
        /* don't have any Publish/Subscribe topics for this subscriber */
        return false;
    }
}
