/*
 * Publishes a registered report's content to a WebDAV content server, then returns the report's
 * metadata as the registry holds it after marking it published. publishToDav reads the report's
 * metadata from the report registry, and the DAV base path and server name from application
 * properties. The target folder is either the caller's path or a default built under
 * /Users/<user>/<product folder>/<task label>. PublishHelper makes sure the folder exists, then
 * the report content is written, and an XBRL file is written next to it when the metadata names
 * one. All collaborators are injected through setters.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.util.Objects;
import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webdav.DAVResourceInterface;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class JavaDavPublisher implements DavPublisher {
    private RmxConfigurationResolver _configurationResolver;
    private ReportRegistry _reportRegistry;
    private PublishHelper _publishHelper;
    
    private static final String USERS_ROOT_PATH = "/Users/";
    
    private ContentServerRetriever _contentServerRetriever;
    
    private Logger log = Logger.getLogger(JavaDavPublisher.class);
    
    public Map<String, Object> publishToDav(RiskSession session,
            String reportId, String path) throws Exception {
        // A blank report ID is rejected before any service is called.
        if (Objects.nullOrBlank(reportId)) {
            throw new IllegalArgumentException("report ID must be specified");
        }

        UserContextInterface uci = FoundationHelper.getUserContext(session);

        boolean userSpecifiedPath = true;
        // A null or whitespace-only path counts as unspecified. Example: user jdoe gives
        // "/Users/jdoe", which the block below extends.
        if (path == null || path.trim().length() < 1) {
            // no path specified, default to user folder
            path = USERS_ROOT_PATH + session.getUser().getName();
            userSpecifiedPath = false;
        }
        
        Map<String, Object> reportMetadata = _reportRegistry.getReport(session, reportId);
        
        log.debug("Report metadata retrieved");
        // act_report_nm becomes the published file name, mime_type becomes the content type, and a
        // non-empty xbrl_report names the companion XBRL file.
        String reportName = (String) reportMetadata.get("act_report_nm");
        String mimeType = (String) reportMetadata.get("mime_type");
        String xbrl = (String) reportMetadata.get("xbrl_report");

        if (log.isDebugEnabled()) {
            log.debug("Preparing to publish report " + reportName + " with id " + reportId);
        }
        
        Properties appProperties = _configurationResolver.getApplicationProperties(session);
        
        String davBasePath = appProperties.getProperty("risk.dav.basepath");
        String davServerName = appProperties.getProperty("risk.dav.srv.name");
        
        /* For reports, publish folder structure is:    
         *   Users (root for all user-specific folders)
         *     -----> <user name>
         *       -----> <application>
         *         -----> <task description>
         *           -----> <report name>
         *      
         */

        // if they specified a path we'll use it
        // if not, create a folder structure based on the user's name
        String archiveName = reportName;
        // Only the default path gets application and task folders. A caller's path is used exactly
        // as given. Example: product folder Risk and task label Daily VaR give
        // "/Users/jdoe/Risk/Daily VaR".
        if (!userSpecifiedPath) {
            String applicationFolderName = _configurationResolver.getProductFolderName();
            String task = (String)reportMetadata.get("report_task");
            
            path += ("/" + applicationFolderName);

            // Any failure in looking up or reading the task descriptor is swallowed, leaving the
            // path at the application folder.
            try {
                RmxTaskDescriptor descriptor = _configurationResolver.getTaskDescriptor(session, task);
                archiveName = descriptor.getLabel();
                path += ("/" + archiveName);
            } catch (Throwable t) {
                // no task descriptor: publish into the application folder
            }
        }
               
        HttpServerInterface contentServer = _contentServerRetriever.getContentServer(uci, davServerName);
        
        if (log.isDebugEnabled()) {
            log.debug("DAV server :" + davServerName);
            log.debug("base path: " + davBasePath);
            log.debug("publish path " + path);
        }
        
        String serverUrl = _publishHelper.getServerUrl(contentServer);
        // serverBasePath is the URL prefix given to ensureDavPath. The relative path is passed
        // separately.
        String serverBasePath = serverUrl + davBasePath;
        String serverPath = serverBasePath + path;
        if (log.isDebugEnabled()) {
            log.debug("Full path " + serverPath);
        }
        
        // One resource object is returned, and both writes below reuse it by changing its path.
        DAVResourceInterface resource = _publishHelper.ensureDavPath(uci, contentServer, serverBasePath, path);
        
        // Server-relative path, for example "/dav" + "/Users/jdoe/Risk/Daily VaR" + "/" +
        // "report.pdf".
        String resourcePath = davBasePath + path + "/" + reportName;
        resource.setPath(resourcePath);
        resource.setContentType(mimeType);
        
        byte[] reportBytes = _reportRegistry.getReportContent(session, reportId);
        resource.setContents(reportBytes);

        // The main content is written before the resource is pointed at the XBRL file name, which
        // is given a text/xml content type.
        if (xbrl != null && xbrl.length() > 0) {
        	reportBytes = _reportRegistry.getReportXbrl(session, reportId);
        	resource.setPath(davBasePath + path + "/" + xbrl);
        	resource.setContentType("text/xml");
        	resource.setContents(reportBytes);
        }

        
        // post publish, update status in the table
        _reportRegistry.markPublished(session, reportId);

        // Reached only if every write succeeded, so a failed write leaves the report unmarked. The
        // metadata is read again so the result reflects the registry after marking.
        return _reportRegistry.getReport(session, reportId);
    }

    public void setContentServerRetriever(
            ContentServerRetriever retriever) {
        _contentServerRetriever = retriever;
    }
    
    public void setConfigurationResolver(
            RmxConfigurationResolver resolver) {
        _configurationResolver = resolver;
    }
    
    public void setReportRegistry(ReportRegistry registry) {
        _reportRegistry = registry;
    }
    
    public void setPublishHelper(PublishHelper helper) {
        _publishHelper = helper;
    }
}
