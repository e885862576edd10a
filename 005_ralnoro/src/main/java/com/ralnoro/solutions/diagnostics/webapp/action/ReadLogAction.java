/*
 * Serves the current run's diagnostics log in small pieces for the page to poll. Each request
 * names the run through the form's timestamp and a byte offset through the currentPosition
 * parameter. The action opens the log inside that run's -Results folder, seeks to the offset and
 * writes up to five lines straight into the response, each followed by an HTML line break. It
 * returns null so Struts renders no view, and nothing is written while the log does not exist yet.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.RandomAccessFile;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to read the log file at regular interval and porvide
 * the output to the user interface.
 * 
 * @see <code>executeSpecific()</code>.
 */
public class ReadLogAction extends HCMBaseAction {

    private static final DiagnosticsLogger logger = LoggerUtil.getLogger(ReadLogAction.class);
    
    private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
    
    /**
     * Parent of all per-run result folders; each is named after a run timestamp followed by
     * -Results.
     */
    private static final String logPath = diagnosticsBasePath + "/" + PropertyManager.getProperty("resultFolderName");
    
    public ReadLogAction() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        
        DiagnosticForm diagnosticForm = (DiagnosticForm) form;
        String currentPosition = request.getParameter("currentPosition");
        
        String resultDirName = diagnosticForm.getCurrentTimeStamp() + "-Results";
        
        // getName keeps only the last path segment, so a stamp containing a path separator fails
        // this comparison and only a bare folder name under logPath is read.
        if (!new File(resultDirName).getName().equals(resultDirName)) {
            logger.error("Invalid time stamp for diagnostics log");
            return null;
        }
        
        File logFile = new File(logPath + "/" + resultDirName + "/" + PropertyManager.getProperty("logFileName"));
        
        // Polling can start before the run writes its log, so a missing file is a normal case and
        // yields an empty response.
        if (!logFile.exists()) {
            logger.info("log file yet not created");
            return null;
        }
        
        RandomAccessFile raf = new RandomAccessFile(logFile, "r");
        // currentPosition is a byte offset kept by the caller; a missing or non-numeric value
        // makes parseInt throw.
        raf.seek(Integer.parseInt(currentPosition));
        
        ServletOutputStream outputStream = response.getOutputStream();
        
        String readLine;
        StringBuffer buffer = new StringBuffer();
        
        // At most five lines per call; reading stops early at end of file, where readLine returns
        // null.
        for (int i = 0; i < 5; i++) {
            readLine = raf.readLine();
            if ( null == readLine || "" == readLine.trim()) {
                break;
            }
            buffer.append(readLine);
            logger.info(readLine);
            buffer.append("<br/>");
            
        }
        raf.close();
        
        outputStream.write(buffer.toString().getBytes());
        
        return null;

    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
            ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }

}
