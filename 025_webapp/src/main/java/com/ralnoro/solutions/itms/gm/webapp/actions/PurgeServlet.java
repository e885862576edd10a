/*
 * Deletes reports older than a given number of days from a WebDAV folder in answer to an HTTP GET.
 * The request supplies the folder path, the credentials and an optional day count, while the
 * WebDAV host and port come from the shared GMWebContext configuration. The credentials are
 * checked first by opening and closing a DAVResource, so a 401 ends the request before
 * WebDAVUtil.purge runs. purge receives the response writer, and any service or GM failure is
 * echoed to the client with status 501.
 */
package com.ralnoro.solutions.itms.gm.webapp.actions;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.webapp.util.GMConfigProperties;
import com.ralnoro.solutions.itms.gm.webapp.util.GMWebContext;
import com.ralnoro.solutions.itms.gm.webapp.util.WebDAVUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;

/**
 * This class represents a purge servlet. Invoking this servlet purges the
 * reports in the given WebDAV folder which are older than the specified number
 * of days.
 */
public class PurgeServlet extends HttpServlet {

    private static final Log   logger     = LogFactory
                                                  .getLog(PurgeServlet.class);

    /**
     * ServletMethod to invoke the application servlet
     * 
     * @param request
     *            The HTTP servlet request
     * @param response
     *            The HTTP servlet response
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        String url = request.getParameter("url");
        String user = request.getParameter("user");
        String password = request.getParameter("password");

        String noDaysOld = request.getParameter("noDaysOld");
        // Stays -1 when noDaysOld is absent or blank, and that value is passed to purge unchanged.
        int noDaysOldInt = -1;

        // Becomes false only when a non-blank noDaysOld fails to parse. For example, "7" gives 7,
        // but "7d" throws NumberFormatException and marks the request invalid.
        boolean isNoDaysOldCorrect = true;
        if (StringUtils.hasText(noDaysOld)) {
            try {
                noDaysOldInt = Integer.parseInt(noDaysOld);
            } catch (NumberFormatException nfe) {
                if (logger.isWarnEnabled()) {
                    logger
                            .warn("noDaysOld parameter is specified incorrectly. [Value]"
                                    + noDaysOld);
                    logger.warn(nfe.getMessage(), nfe);
                }
                isNoDaysOldCorrect = false;
            }
        }

        // A missing url, user or password, or an unparseable day count, ends the request after a
        // warning. Nothing is written to the body and the default status is kept.
        if (!StringUtils.hasText(url) || !StringUtils.hasText(user)
                || !StringUtils.hasText(password) || !isNoDaysOldCorrect) {

            if (logger.isWarnEnabled()) {
                logger
                        .warn("Purging ended because of incorrect parameters."
                                + " URL: " + url + " noOfDaysOld :" + noDaysOld
                                + " User: " + user);
            }

        } else {

            if (logger.isInfoEnabled()) {
                logger.info("Purging parameters recieved. URL:" + url
                        + " noOfDaysOld :" + noDaysOld + " received...");
            }

            GMWebContext webContext = GMWebContext.getInstance();
            GMConfigProperties configProps = webContext.getConfigProperties();

            // The url parameter is used as the path on the configured WebDAV host and port. The
            // resulting URI serves both the credential check and the purge.
            HttpURL httpUrl = new HttpURL(configProps.getWebDAVHost(),
                    configProps.getWebDAVPort(), url);

            ConnectionInfo hostInfo = new ConnectionInfo(httpUrl.getURI(),
                    user, password);

            // Opening and immediately closing a resource checks the credentials. Only a 401 status
            // stops the request here, with the DAV message written to the body. Any other
            // DAVException is ignored and the purge is still attempted.
            try {
                DAVResource davRes = new DAVResource(hostInfo, logger);
                davRes.close();
            } catch (DAVException de) {
                if (de.getStatusCode() == 401) {
                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    if (logger.isWarnEnabled()) {
                        logger
                                .warn("Purging ended because of unauthorized access..");
                    }
                    out.println(de.getMessage());
                    out.flush();
                    out.close();
                    return;
                }
            }

            WebDAVUtil webdavUtil = WebDAVUtil.getInstance();

            // purge is handed the response writer itself, so anything it writes and the error text
            // below end up in the same response body.
            try {
                // Fetch the list of files that are older than given number of
                // days and delete it.
                webdavUtil.purge(httpUrl.getURI(), noDaysOldInt, out);
            } catch (ServiceException se) {
                // The message is written before the status is set, and ServiceException and
                // GMException are handled the same way: logged, echoed and reported as 501.
                out.println(se.getMessage());
                if (logger.isErrorEnabled()) {
                    logger.error(se.getMessage(), se);
                }
                response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
            } catch (GMException ge) {
                out.println(ge.getMessage());
                if (logger.isErrorEnabled()) {
                    logger.error(ge.getMessage(), ge);
                }
                response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
            }

            // The writer is flushed and closed here only on the path that reached the purge
            // attempt.
            out.flush();
            out.close();
        }
    }

}
