/*
 * Opens the configuration-error dialog by forwarding through the mapping's dialog target. It reads
 * nothing from the request and sets no attributes. It requests only the single action id also used
 * by the cache purge action.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action will open the configuration error dialog.
 */
public class ConfigErrorAction extends HCMBaseAction {


    /**
     * @param mapping The ActionMapping used to select this instance.
     * @param form The FormAction for the request
     * @param request The HTTP Request
     * @param response The HTTP Response
     *
     * @return ActionForward
     * @throws Exception if there is an error.
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // All page content comes from the mapping's dialog target.
        return  StrutsHelper.forwardDialog(mapping, request); 
    }


    /**
     * Returns the OLS action ids required for this request.
     *
     * @param mapping   The ActionMapping for this request
     * @param form      The ActionForm for the Action if there is one
     * @param request   The HTTP request
     * @param response  The HTTP response
     *
     * @return The object containing the action ids
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        List<String> actionList = new ArrayList<String>();
        actionList.add("ALLOW_UNSECURED_OLS_ACTION_ID");
        return new RequestTypeDTO(actionList);
    }

}
