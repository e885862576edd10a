/*
 * Deletes an exported scorecard data file for a batch event: the event object is cast to a request
 * DTO, the DTO's credentials are logged in through preHandleEvent, and the project's file in the
 * output folder is removed by the DAV or file exporter. A failed login throws before anything is
 * deleted; otherwise the login bean goes to postHandleEvent and returnOK is returned.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportDavIO;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportFileIO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import org.apache.log4j.Logger;

public class CleanTableViewEventMessageDelegate extends BaseEventMessageDelegate {

    private static Logger logger = Logger.getLogger(CleanTableViewEventMessageDelegate.class.getName());
    /**
     * Read once per instance, so a later log-level change does not affect this delegate's debug
     * output.
     */
    private boolean debug = logger.isDebugEnabled();

    @Override
    public String runEventCode(Object genericDTO) throws Exception {

        BMFRequestDTO dto = (BMFRequestDTO) genericDTO;
        LoginDataBean loginBean;
        
        if (debug) {
            logger.debug("logging in.");
        }
        
        loginBean = preHandleEvent(dto.getEntityKey(), dto.getUser(), dto.getPassword(), dto.getDomain(), dto
                .getSentBy());
        if (!loginBean.isAuthenticationSuccessful()) {
            throw new Exception("User authentication failed");
        }

        // Later steps, including the DAV security context, use the entity key from the login
        // result, not the one sent.
        dto.setEntityKey(loginBean.getEntityKey());

        if (debug) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("Starting BMF DestroyExportedScorecardDataFile").append(",");
            sb.append("Project Name=").append(dto.getProjectName()).append(",");
            sb.append("Output Folder=").append(dto.getOutputFolder());
            sb.append("outputType: ").append(dto.getOutputType());
            
            logger.debug(sb.toString());
        }
    
        // Any other type, in any letter case, or a null type, goes to the file-based deletion.
        if ("DAV".equalsIgnoreCase(dto.getOutputType())) {
        
            // Only the DAV path installs a security context for the entity key before deleting.
            SecurityContext sc = new SecurityContext(dto.getEntityKey());
            SecurityContextHolder.setSecurityContext(sc);
            BatchExportDavIO.destroyExportedScorecardDataFile(dto.getProjectName(), dto.getOutputFolder());
        } else {
            BatchExportFileIO.destroyExportedScorecardDataFile(dto.getProjectName(), dto.getOutputFolder());
        }
        

        if (debug) {
            logger.debug("calling clean up now.");
        }

        postHandleEvent(loginBean);
        return returnOK;

    }

}
