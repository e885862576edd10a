/*
 * Relays WebDAV job status updates to Flex clients at request time, and at startup waits in the
 * background for its dependencies before building the Gallery Manager tree. init starts a thread
 * so servlet startup does not block. run first polls every 30 seconds for the configuration
 * service through a multicast-backed SimpleCache, then for the styles folder, and only then calls
 * initGM and seeds the LastSCSUpdated preference. doGet and doPost turn a job/status pair into
 * AsyncMessages on the WebdavUpdate destination. A COMPLETED status also reloads metadata through
 * WebDAVUtil and stamps LastSCSUpdated with the current time, and destroy disconnects WebDAVUtil.
 */
package com.ralnoro.solutions.itms.gm.webapp.actions;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;
import com.ralnoro.services.webdav.PropertyMap;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.webapp.i18n.RB;
import com.ralnoro.solutions.itms.gm.webapp.util.GMWebContext;
import com.ralnoro.solutions.itms.gm.webapp.util.WebDAVUtil;
import com.ralnoro.svcs.cluster.CacheInterface;
import com.ralnoro.svcs.cluster.SimpleCache;
import com.ralnoro.svcs.monitor.client.DefaultServiceAvailability;
import com.ralnoro.svcs.monitor.client.ServiceAvailabilityInterface;

import flex.messaging.FlexContext;
import flex.messaging.MessageBroker;
import flex.messaging.client.FlexClient;
import flex.messaging.messages.AsyncMessage;

import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class represents a webdav servlet watchdog for the Style folder from
 * where the resources for the reports are loaded.
 */
public class WebDavUpload extends HttpServlet implements Runnable {

    private static final Log   logger     = LogFactory
                                                  .getLog(WebDavUpload.class);

    /**
     * Initialize the servlet
     *
     * @throws javax.servlet.ServletException if an error occurs
     */
    @Override
    public void init() throws ServletException

    {
        super.init();
        // The wait in run can last indefinitely, so it runs on its own thread and init returns at
        // once. Requests may therefore arrive before the Gallery Manager is initialized.
        Thread serviceThread = new Thread(this);
        serviceThread.start();
    }

    /**
     * ServletMethod to invoke the application servlet
     * 
     * @param req
     *            The HTTP servlet request
     * @param resp
     *            The HTTP servlet response
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        String job = req.getParameter("job");
        String status = req.getParameter("status");

        // Without a job parameter nothing is sent and the response body stays empty. The status
        // parameter, by contrast, may still be null below.
        if (job == null) {
            if (logger.isInfoEnabled())
                logger
                        .info("GMCache update request recieved without a named job");

            return;
        }
        resp.setContentType("text/html");

        PrintWriter out = resp.getWriter();

        GMWebContext.getInstance();

        // One message object is reused for every notification of this request. Its headers and
        // timestamp are overwritten between sends, so each route call carries the values set just
        // before it.
        AsyncMessage msg = new AsyncMessage();
        FlexClient flexClient = FlexContext.getFlexClient();

        msg.setMessageId("WebdavUpdateMessageID");
        msg.setDestination("WebdavUpdate");
        msg.setHeader("job", job);
        // The client id is attached only when the request belongs to a Flex client; a plain HTTP
        // caller produces a message without one.
        if (flexClient != null) {
            msg.setClientId(FlexContext.getFlexClient().getId());
        }

        if ("COMPLETED".equals(status)) {
            // The update time is stored as epoch milliseconds under the same system-root
            // preference key that run seeds on first start. It is written before the job is
            // processed, so it changes even if the reload below fails.
            Preferences.systemRoot().put("LastSCSUpdated",
                    Long.toString(new Date().getTime()));

            WebDAVUtil webdavUtil = WebDAVUtil.getInstance();
            // The job is registered with WebDAVUtil before the reload and removed again after it.
            webdavUtil.addWebdavJob(job, status);
            try {

                msg.setTimestamp(new Date().getTime());
                // Clients first see CACHE_INPROGRESS, then whatever status string loadSCSMetadata
                // returns. If loadSCSMetadata throws GMException, the second message is never sent
                // and the response gets 501.
                msg.setHeader("status", "CACHE_INPROGRESS");
                MessageBroker.getMessageBroker(null).routeMessageToService(msg,
                        null);
                String jobStatus = webdavUtil.loadSCSMetadata(job);
                msg.setHeader("status", jobStatus);
                msg.setTimestamp(new Date().getTime());
                MessageBroker.getMessageBroker(null).routeMessageToService(msg,
                        null);
            } catch (GMException e) {
                resp.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
                if (logger.isErrorEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                if (logger.isDebugEnabled()) {
                    logger.debug(RB
                            .getString("WebdavUpdate.Connection.Failed.txt"));
                }
            }

            // Runs both after success and after a caught GMException, so a failed reload still
            // unregisters the job.
            webdavUtil.removeJob(job);
        } else {
            // Any status other than COMPLETED, including null, is forwarded unchanged without
            // touching WebDAVUtil or the preference.
            msg.setHeader("job", job);
            msg.setHeader("status", status);
            MessageBroker.getMessageBroker(null).routeMessageToService(msg,
                    null);
        }

        out.flush();
        out.close();

    }

    /**
     * ServletMethod to invoke the application servlet
     * 
     * @param req
     *            The HTTP servlet request
     * @param resp
     *            The HTTP servlet response
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // POST is handled exactly like GET.
        this.doGet(req, resp);
    }

    /**
     * @see javax.servlet.Servlet#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();
        // Closes the WebDAVUtil connection shared with doGet when the servlet is taken out of
        // service.
        WebDAVUtil.getInstance().disconnectWebDav();

        try {
            // Joining the current thread cannot finish while that thread runs, so this pauses
            // destroy for up to 3000 ms. An interrupt ends the pause early and is ignored.
            Thread.currentThread().join(3000);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Waits until the configuration service is up and the report style folder
     * is available on SCS, checking every 30 seconds, and then initializes the
     * Gallery Manager. Until then the Gallery Manager tree is not built, so
     * that no corrupt folder structure ends up in the gallery.
     */
    public void run() {
        // Any exception caught at the end stops this thread for good; nothing restarts the polling
        // afterwards.
        try {
            // Both values are passed to SimpleCache as read, and are null when the system property
            // is unset.
            String multiCastAddr = System.getProperty("multicast.address");
            String multiCastPort = System.getProperty("multicast.port");

            if (logger.isInfoEnabled()) {
                logger.info("ITRM Gallery Manager application initializing");
            }

            CacheInterface cache = null;
            cache = new SimpleCache(multiCastAddr, multiCastPort);
            // The configuration service's availability is looked up through this cache.
            ServiceAvailabilityInterface sai = new DefaultServiceAvailability(
                    cache);

            boolean available = false;

            // The outer loop polls every 30 seconds until the configuration service is up. Once it
            // is, the inner loop does not return until the style folder exists, so the outer body
            // runs with available true only once.
            while (!available) {
                // check if the configuration service is available
                available = sai
                        .isAvailable(ConfigurationServiceInterface.class);

                if (available) {
                    if (logger.isInfoEnabled()) {
                        logger.info("Configuration Service is up");
                    }

                    GMWebContext webContext = GMWebContext.getInstance();

                    // initialize the properties as they are required to
                    // connect to SCS
                    webContext.initProperties(getServletContext());

                    // URL of the report style folder in the webdav area
                    String url = "http://"
                            + webContext.getConfigProperties().getWebDAVHost()
                            + ":"
                            + webContext.getConfigProperties().getWebDAVPort()
                            + webContext.getConfigProperties()
                                    .getWebDAVFolder() + "/styles";

                    // processSCS turns true only when exists() reports the folder. It is the sole
                    // way out of the inner loop.
                    boolean scsDataNotAvailable = true;
                    DAVResource itrmCss = null;
                    boolean processSCS = false;

                    while (scsDataNotAvailable) {
                        try {
                            // A DAVException while connecting or checking is logged and leaves
                            // processSCS false, so the loop sleeps and retries with no limit.
                            itrmCss = new DAVResource(
                                    url,
                                    webContext.getConfigProperties()
                                            .getWebDAVUser(), webContext
                                            .getConfigProperties()
                                            .getWebDAVPassword());
                            processSCS = itrmCss.exists();
                        } catch (DAVException dave) {
                            if (logger.isErrorEnabled()) {
                                logger.error(dave.getLocalizedMessage(), dave);
                            }
                        }

                        if (processSCS) {
                            scsDataNotAvailable = false;
                            if (logger.isInfoEnabled()) {
                                logger
                                        .info("Webdav report style folder is available on SCS.. ");
                                logger.info("Gallery Manager caching starts.. ");
                            }

                            // initialize the entire gallery manager tree
                            webContext.initGM(getServletContext());

                            // getPropertyMap is outside the inner try, so a DAVException here
                            // reaches the outer catch after initGM has already run.
                            PropertyMap props = itrmCss.getPropertyMap();

                            // Day and month names are parsed with an English locale, so the
                            // pattern matches regardless of the server's default locale.
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                    "EEE, d MMM yyyy HH:mm:ss z", new Locale(
                                            "en", "US"));

                            // The default Y means the preference has never been set; any stored
                            // epoch value skips the seeding.
                            String value = Preferences.systemRoot().get(
                                    "LastSCSUpdated", "Y");

                            // first run: take the last modified date of the
                            // style folder as the last SCS update
                            if (value.equals("Y")) {
                                String dateValue = (String) props
                                        .get("{DAV:}getlastmodified");
                                // A date that does not match the pattern is logged and the
                                // preference stays unset, so a later start tries the seeding
                                // again.
                                try {
                                    Preferences.systemRoot().put(
                                            "LastSCSUpdated",
                                            Long.toString(sdf.parse(dateValue)
                                                    .getTime()));
                                } catch (ParseException e) {
                                    if (logger.isErrorEnabled()) {
                                        logger.error(
                                                e.getLocalizedMessage(), e);
                                    }
                                }
                            }
                        } else {
                            if (logger.isDebugEnabled()) {
                                logger
                                        .debug("ITRM Style folder not available on SCS..");
                            }
                            // Wait 30 seconds before looking for the style folder again.
                            Thread.sleep(30000);
                        }
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Configuration Service not available.. ");
                    }
                    // wait for 30 seconds before checking the availability of
                    // the configuration service again
                    Thread.sleep(30000);
                }
            }

            if (logger.isInfoEnabled()) {
                logger
                        .info("ITRM Gallery Manager application initialization complete");
            }

        } catch (RemoteException re) {
            // Only RemoteException and GMException clear the initialized flag. An interrupt or a
            // DAVException is only logged.
            GMWebContext.getInstance().setGMinitialized(false);
            if (logger.isErrorEnabled()) {
                logger.error(re.getLocalizedMessage(), re);
            }
        } catch (GMException gme) {
            GMWebContext.getInstance().setGMinitialized(false);
            if (logger.isErrorEnabled()) {
                logger.error(gme.getLocalizedMessage(), gme);
            }
        } catch (InterruptedException ie) {
            if (logger.isErrorEnabled()) {
                logger.error(ie.getLocalizedMessage(), ie);
            }
        } catch (DAVException dave) {
            // Reached, for example, when getPropertyMap fails; the inner try covers only
            // connecting and exists().
            if (logger.isErrorEnabled()) {
                logger.error(dave.getLocalizedMessage(), dave);
            }
        }
    }
}
