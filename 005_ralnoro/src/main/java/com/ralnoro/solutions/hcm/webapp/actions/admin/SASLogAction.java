/*
 * Serves the SAS log to a polling client as JSON, with "LogText" holding HTML-formatted lines and
 * "IsScrollingRequired" set to 1 or 0. The log reader comes from the session, where other code
 * must already have stored it. The session also keeps a count of lines already sent, so each poll
 * returns only the new lines, while newRequest=true clears the count and resends the whole log.
 * Lines are colored by type: errors red, warnings green, notes and titles blue. Scrolling is
 * flagged only on a new request whose SAS operation has already completed.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONException;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONObject;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.LineTypes;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogDTO;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SASLogAction extends HCMBaseAction {
    
	private static LoggerInterface logger = HcmCoreUtil.getLogger(SASLogAction.class.getName());
	
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping actionmapping,
            final ActionForm actionform, final HttpServletRequest request,
            final HttpServletResponse response) throws HCMCoreException {
        
    	logger.debug("SASLogAction invoked");
    	final Locale locale = HcmWebUtil.getHCMLocale(request);
    	final HttpSession session = request.getSession();
    	final String newRequest = request.getParameter("newRequest");
    	// parseBoolean yields false for a missing parameter or anything other than "true" in any
    	// case, so only an explicit "true" resets the count.
    	final boolean isNewRequest = Boolean.parseBoolean(newRequest);
    	
    	if(isNewRequest) {
    		logger.debug("New ViewLog request recieved...removing the line-read-count");
    		// The count must be removed before it is read below, so a new request starts from zero
    		// and receives every line.
    		session.removeAttribute("SAS_LOG_USER_READ_LINE_COUNT");
    	}
    	
    	// When no reader is stored, the block below is skipped and the reply carries empty log
    	// text with scrolling 0.
    	final SASLogReader logReader = (SASLogReader) session.getAttribute("SAS_LOG_READER");
    	final Integer alreadyReadLineCountParam = (Integer) session.getAttribute("SAS_LOG_USER_READ_LINE_COUNT");
    	int alreadyReadLineCount = 0;
    	 
    	if( alreadyReadLineCountParam != null) {
    		alreadyReadLineCount = alreadyReadLineCountParam;
    	}
    	
    	logger.debug("SAS Log : alreadyReadLineCount = " + alreadyReadLineCount);
    	StringBuffer responseString = new StringBuffer();
    	
    	final JSONObject jsonObject = new JSONObject();
    	
    	boolean isOperationComplete = false;
    	
    	if(logReader != null) {
    		logger.debug("SAS Log : Reader Object is not null...reading it to get the logs ");
    		final SASLogDTO sasLogDTO = logReader.getSASLogDTO();
	    	final String log = sasLogDTO.getLog();
	    	//apply formating here
	    	final List<Integer> lineWithErrors = sasLogDTO.getLinesOfaType(LineTypes.LineTypeError);
	    	final List<Integer> lineWithWarnings = sasLogDTO.getLinesOfaType(LineTypes.LineTypeWarning);
	    	final List<Integer> lineWithNote = sasLogDTO.getLinesOfaType(LineTypes.LineTypeNote);
	    	final List<Integer> lineWithTitle = sasLogDTO.getLinesOfaType(LineTypes.LineTypeTitle);
	    	
	    	BufferedReader reader = new BufferedReader(new StringReader(log));
	    	try {
	    		String line = null;
	    		int lineCount = 0;
	    		
	    		while((line = reader.readLine()) != null) {
	    			// The counter starts at 1 for the first line and is compared, through
	    			// autoboxing, with the Integer line numbers the DTO returns for each line
	    			// type.
	    			lineCount++;
	    			//if new request read the whole log
	    			if(lineCount > alreadyReadLineCount) {
		    			// The checks run in precedence order, so a line listed both as an error
		    			// and as a warning is shown red. A line of no listed type is appended
		    			// unformatted.
		    			if(lineWithErrors.contains(lineCount)) {
		    				//Red color
		    				responseString.append("<font color='RED'>");
		    				responseString.append(line);
		    				responseString.append("</font>");
		    			} else if(lineWithWarnings.contains(lineCount)) {
		    				//Green color
		    				responseString.append("<font color='GREEN'>");
		    				responseString.append(line);
		    				responseString.append("</font>");
		    			} else if(lineWithNote.contains(lineCount) || lineWithTitle.contains(lineCount)) {
		    				//Blue color
		    				responseString.append("<font color='BLUE'>");
		    				responseString.append(line);
		    				responseString.append("</font>");
		    			} else {
		    				responseString.append(line);
		    			}
		    			// Every emitted line ends with a line break, whether or not it was
		    			// colored.
		    			responseString.append("<br>");
	    			}
	    		}
	    		session.setAttribute("SAS_LOG_USER_READ_LINE_COUNT", new Integer(lineCount));
	    		// The completion flag is read only on the success path, so after a formatting
	    		// error it stays false and no scroll is requested.
	    		isOperationComplete = sasLogDTO.isOperationComplete();
	    	}catch(IOException ioException) {
	    		logger.error("Error formatting logs...sending unformatted logs to the response", ioException);
	    		// Any partly formatted text is discarded and the whole raw log is sent instead.
	    		// The stored count is not updated, so the next poll resumes from the previous
	    		// count.
	    		responseString = new StringBuffer(log);
	    	} finally {
	    		try {
		    		if(reader != null) {
		    			reader.close();
		    		}
	    		}catch(IOException ioExcep) {
	    			logger.error("Error closing the reader object", ioExcep);
	    		}
	    	}	
    	}
    	
    	logger.debug("isNewRequest flag = " + isNewRequest);
    	logger.debug("isOperationComplete flag = " + isOperationComplete);
    	
    	// A poll that continues an earlier request never asks the client to scroll, even once the
    	// operation is complete.
    	final boolean isScrollingRequired = isNewRequest && isOperationComplete;
    	logger.debug("isScrollingRequired flag = " + isScrollingRequired);
    	
    	String outputString = null;
    	
    	try {
    		jsonObject.put("LogText", responseString.toString());
    		// The flag is sent as an integer, 1 or 0, rather than a JSON boolean.
    		jsonObject.put("IsScrollingRequired", isScrollingRequired ? 1 : 0);
    		outputString = jsonObject.toString();
    	}catch(JSONException jsonException) {
    		logger.error("Error converting logs to JSON objects", jsonException);
    		// When JSON building fails, the client gets a plain localized error string instead of
    		// a JSON object.
    		outputString = RB.getString("Admin.SASLog.Error.txt", locale);
    	}
    	
    	try {
			// A failure while writing is only logged, and the client then receives an incomplete
			// or empty body.
			response.getWriter().write(outputString);
		} catch (IOException e) {
			logger.error("Error writing logs to the response", e);
		}
		// A null forward is returned because the JSON or error text has already been written
		// directly to the response.
		return null;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(final ActionMapping str,
            final ActionForm actionform, final HttpServletRequest request,
            final HttpServletResponse response) {
        // Access to the log is checked against the admin data SAS-log permission key.
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_SAS_LOG.toString());
    }

}
