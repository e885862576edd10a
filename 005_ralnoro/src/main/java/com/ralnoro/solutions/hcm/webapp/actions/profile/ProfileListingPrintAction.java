/*
 * Prints a profile listing straight into the HTTP response from a summary table model held in the
 * session. The session value profilePrintReturnTo picks the source: for "profileLister" the
 * MODEL_PREFIX request parameter selects a prefixed search model and table model, and otherwise
 * the fixed SUMMARY_TABLE_MODEL entry used by the profile browser is read. Before printing, each
 * row's link column is overwritten with the matching entry of the model's link value list, and
 * after printing the saved values are written back, so the session model ends as it began.
 * Returning null tells Struts that the response is complete and no forward follows.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** Class ProfileListingPrintAction
 *  Prints the profile listing.
 *
 */
public class ProfileListingPrintAction extends HCMBaseAction
{
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListingPrintAction";

    /**
     * Resource bundle key prefix, passed through to the print utility.
     */
    private static final String RB_KEY = "EmployeeBrowse.";

   /** Logger instance */
    private final static LoggerInterface logger = HcmCoreUtil.getLogger(ProfileListingPrintAction.class);

    
    
    /*
     * Prints the profile listing, temporarily swapping in the link attribute values
     */
    
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
    ActionForm form,
            HttpServletRequest request,
    HttpServletResponse response)
    throws HCMCoreException
    {

        boolean debugEnabled = logger.isDebugEnabled();
        if(debugEnabled) logger.debug("In ProfileListingPrintAction");

        HttpSession session = request.getSession();
        Locale locale = HcmWebUtil.getHCMLocale(request);
        
        HcmDefaultTableModel hcmDefaultTableModel = null;
        // The org chart model and the selected node come from the employee browse session state
        // and go to the printer on both branches.
        OrgModel orgModel = (OrgModel)session.getAttribute("employeeBrowseOrgModel");
        String selectedNodeId = (String)session.getAttribute("browseSelectedNodeId");
        String returnTo = (String) session.getAttribute("profilePrintReturnTo");
        ProfileAttributeModel[] searchAttrModel = null;
        ProfileSummaryTableModel profileSummaryTableModel = null;
        // Constant-first equals gives false when no return target is stored, so a missing value
        // takes the browser branch.
        if("profileLister".equals(returnTo)) {

        	String modelPrefix = request.getParameter("MODEL_PREFIX");
        	// Example: prefix "emp1" reads "emp1SEARCH_MODEL" and
        	// "emp1profileSearchSummaryTableModel", the same table name ProfileListerTableAction
        	// builds from its summary key.
        	String searchModelName = modelPrefix + "SEARCH_MODEL";
        	ProfileFinderSearchModel searchModel = (ProfileFinderSearchModel) session.getAttribute(searchModelName);
            // Search attribute information is gathered only on this branch; on the browser branch
            // it stays null when handed to the printer.
            searchAttrModel = searchModel.getAttributesInformation();
            String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
            profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute(tableModelName);
        }
        else {//default - from profile browser
        	profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute("SUMMARY_TABLE_MODEL");
        }
        
        hcmDefaultTableModel = profileSummaryTableModel.getTableModel();

        List<String> linkAttrValueList = profileSummaryTableModel.getLinkAttrValueList();
        // The link column index and the link value list describe one column, and the list is read
        // by row index, one value per row.
        int indexOfLinkAttr = profileSummaryTableModel.getIndexOfLinkAttr();
        int rowCount = hcmDefaultTableModel.getRowCount();
        List<String> linkAttrValueOrigList = new ArrayList<String>();
        String linkVal = null;
        // Example: with 3 rows and link column 2, cells (0,2), (1,2) and (2,2) are saved in that
        // order, then replaced with list entries 0, 1 and 2.
        for(int i=0;i<rowCount;i++) {
        	linkAttrValueOrigList.add((String)hcmDefaultTableModel.getValueAt(i, indexOfLinkAttr));
	        hcmDefaultTableModel.setValueAt(linkAttrValueList.get(i), i, indexOfLinkAttr);
        }

        // Prints with the swapped link values in place; the returned response is not used
        // afterwards.
        response = ProfileDocumentUtil.printProfileList(response, locale, orgModel, hcmDefaultTableModel, selectedNodeId, RB_KEY, returnTo, searchAttrModel);
        
        // Restore the original values
        for(int i=0;i<rowCount;i++) {
	        linkVal = linkAttrValueOrigList.get(i); 
	        hcmDefaultTableModel.setValueAt(linkVal, i, indexOfLinkAttr);
        }

        // Null forward, because the printed output already fills the response.
        return null;


    }//end executeSpecific




    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        // The permission list holds the home-page EEP link key plus the print-listing key.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
        actionList.add("EEPPrintListing".toString());
        return new RequestTypeDTO(actionList);
    }

}//end class ProfileListingPrintAction
