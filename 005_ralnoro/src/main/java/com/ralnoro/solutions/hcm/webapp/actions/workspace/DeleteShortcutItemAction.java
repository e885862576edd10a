/*
 * Struts action that deletes one shortcut, identified by the request parameter "shortcutid",
 * through HCMContentUtility and then forwards to "success". It declares its request type with the
 * same "ALLOW_UNSECURED_OLS_ACTION_ID" value as the other workspace actions.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Delete item from shortcuts folder
 */

public class DeleteShortcutItemAction extends HCMBaseAction {

    /* (non-Javadoc)
      * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific
      * (org.apache.struts.action.ActionMapping,
      * org.apache.struts.action.ActionForm,
      * javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
      */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
            throws SASServicesException, RemoteException {

        // The parameter is passed on as read, so it is null when the request lacks it.
        final String shortcutId = request.getParameter("shortcutid");

        HCMContentUtility.deleteShortcut(shortcutId);


        // Nothing here catches a failure from the delete; it propagates as the declared
        // exceptions, and the "success" forward is reached only when the delete returns.
        return mapping.findForward("success");
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) {
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }


}
