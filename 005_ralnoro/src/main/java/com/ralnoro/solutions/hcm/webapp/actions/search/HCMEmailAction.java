/*
 * Gathers the e-mail addresses for the current search results and passes them to the view.
 * executeSpecific reads the result id array, the saved search model and the security DTO from the
 * session, and hands all three to SearchBroker.getAllEmail. It stores the returned list under the
 * EMAIL-LIST request attribute and forwards to "dummy". getAction tags the request with the
 * general-search email-all security key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Collects the e-mail addresses of the current search results.
 *
 *
 */
public class HCMEmailAction extends HCMBaseAction {

    @Override
    public ActionForward executeSpecific(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest httpServletRequest,
            final HttpServletResponse httpServletResponse)
            throws ServletException, RemoteException,
            ServiceException, Exception {
        HttpSession session = httpServletRequest.getSession();
        // The ids in searchResultArray identify the current result rows; no null check is made, so
        // a missing attribute reaches the broker as null.
        int[] id_list = (int[]) session.getAttribute("searchResultArray");

        SearchModel metadataModel = (SearchModel) session.getAttribute("searchProfileMetadataModel");
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

        // The security DTO goes with the ids, so the broker gets the user's security context as
        // well as the result ids.
        List<String> emailList = SearchBroker.getAllEmail(id_list, metadataModel, securityDTO);

        httpServletRequest.setAttribute("EMAIL-LIST", emailList);
        return StrutsHelper.forward(mapping, "dummy");
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) {
        return new RequestTypeDTO(
                HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_EMAIL_ALL.toString());
    }
}
