/*
 * Handles printing of listing screens from parameters that are already stored on the request under
 * ProfileSP. A missing or empty where clause adds an error message and ends with the dialog
 * forward. Otherwise the profile id, where clause, subset variables, breadcrumb and title are
 * copied into a parameter map under the class's key constants. A PDF path is then split into
 * folder and file name and recorded with the user handle and document type before the dialog
 * forward. Access needs the home-page EEP link permission named in getAction.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The ListingPrintAction provides support for the printing of all screens 
 * that involve a listing.
 */
public class ListingPrintAction extends HCMBaseAction {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ListingPrintAction.class);

    private static final String FILE_DELIMITER = "/";
	private static final String PROFILE_ID = "ProfileId";
	private static final String SUBSET = "subset";
	private static final String SUBSETVARS = "subsetvars";
	private static final String BREADCRUMB = "breadcrumb";
	private static final String TITLE = "title";
	
	/**
	 * Constant used to indicate the key utilized to access the full
	 * path to a PDF
	 */
    private static final String SP_KEY_OUTPUT_PATH = "PDFPath";

    
	@SuppressWarnings("unchecked")
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

        boolean debugEnabled = logger.isDebugEnabled();

        // The request must already carry this map, and it is read without a null check.
        Map<String, String> parms = (Map<String, String>)request.getAttribute("ProfileSP");
        Map<String, String> spParameters =  new HashMap<String, String>();// default no parameters
        Map<String, String> information = new HashMap<String, String>();
        ActionForward af;
        
		String profileId = parms.get("profId");
		String whereParameter= parms.get("where");
		String title = parms.get("title");
		String breadCrumb = parms.get("breadCrumb");
		String subsetVars = parms.get("subsetVars");
        
        Locale locale = HcmWebUtil.getHCMLocale(request);
        if(debugEnabled) {
            logger.debug("whereParameter obtained:"+whereParameter);
        }
        if (isWhereParamInValid(whereParameter))
        {
            // Where parameter is missing or empty
            if(debugEnabled) {
                logger.debug("Where parameter is null while printing");
            }
            Messages messages = VisualsHelper.getMessages(request);
            messages.addError(RB.getString("ProfileLister.Print.InvalidOperation.txt", locale)); 
            VisualsHelper.saveMessages(request, messages);
            request.setAttribute("EmployeePrintDocumentPath",null);
            af = StrutsHelper.forwardDialog(mapping, request);
            return af;
        }
        else
        {
			// Keys come from the constants above: ProfileId, subset, subsetvars, breadcrumb and
			// title.
			spParameters.put(PROFILE_ID, profileId );
			spParameters.put(SUBSET, whereParameter);
			
			if(debugEnabled) {
				logger.debug("whereParameter="+whereParameter );
			}
        	// subsetVars must be non-null here because trim is called on it. The other values may
        	// be null and are stored as they are, which HashMap allows.
        	spParameters.put(SUBSETVARS, subsetVars.trim());
			spParameters.put(BREADCRUMB, breadCrumb);
			spParameters.put(TITLE, title);

        	if(debugEnabled) {
        		logger.debug("Entering the print macro with spParameteres:" + spParameters);
        	}
        	
            VisualsHelper.getMessages(request);
        }

        String pdfPath = null; // full path to the PDF
        String docType = "PDFDocument";
        
        pdfPath = information.get(SP_KEY_OUTPUT_PATH);
        if(debugEnabled) {
           logger.debug("attempted pdfpath:" + pdfPath);
        }
        // Splits at the last '/', so "/out/jobs/list.pdf" gives the file name "list.pdf" and the
        // folder "/out/jobs". With no '/', lastIndexOf returns -1: the file name becomes the whole
        // string and substring(0, -1) throws StringIndexOutOfBoundsException.
        int slashIndex = pdfPath.lastIndexOf(FILE_DELIMITER);
        String filename = pdfPath.substring(slashIndex+1);
        pdfPath = pdfPath.substring(0,slashIndex);
        
        // The map is cleared so that only the four entries below remain: content path, file name,
        // user handle and the FILE document type.
        information.clear();
        information.put("CONTENT_PATH",pdfPath);
        information.put("FILE_NAME",filename);
        information.put("USER_HANDLE",HcmWebUtil.getEntityKey(request));
        information.put("DOC_TYPE", "FILE");
        
        af = StrutsHelper.forwardDialog(mapping, request);
        return af;
	}
	
	
	/**
	 * This function is used to check that if the NavState where paramter is valid or not
	 */
    private boolean isWhereParamInValid(String where) {
        // Returns true for null, for "" and for the literal WHERE=() with empty parentheses.
        // Nothing is trimmed, so a value of only spaces such as " " counts as valid.
        if ((null == where) || ("".equals(where)) || ("WHERE=()".equals(where))) {
            return true;
        }
        
        return false;
    }


    @Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		List<String> actionList = new ArrayList<String>();
	    // Unlike the other common actions, this one is secured: HCMBaseAction.execute calls
	    // SecurityUtil.isPermitted for this key and forwards to hcmerror when it is refused.
	    actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		return new RequestTypeDTO(actionList);
	}

}
