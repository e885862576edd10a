/*
 * Deletes one custom security object chosen on the security screen, then returns to that screen.
 * The request names which parameter holds the object id: deleteObject gives a parameter name, and
 * that parameter's value is the id passed to AdminSecurityBroker.deleteCustomObject. A positive
 * result adds a confirmation message, and the security tree kept for the request is cleaned so the
 * next view reflects the change.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminDeleteCustomObjectAction extends HCMBaseAction
{
    private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminDeleteCustomObjectAction.class.getName());

    @Override
    public ActionForward executeSpecific(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException
    {
        String deleteId = request.getParameter("deleteObject");
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // Two-step lookup: for example deleteObject=obj3 with obj3=MyObject deletes MyObject. An
        // empty or absent deleteObject skips both the deletion and the tree cleanup.
        if (deleteId != null && !"".equals(deleteId))
        {
            String actionId = request.getParameter(deleteId);
            if (actionId != null && !"".equals(actionId))
            {
                logger.debug("Object to be deleted = " + actionId);
                int result = AdminSecurityBroker.deleteCustomObject(actionId);
                // A result of zero or less adds no message and no error; the screen is simply
                // shown again.
                if (result > 0)
                {
                    Messages message = VisualsHelper.getMessages(request);
                    message.addInfo(RB.getString("Admin.Security.Custom.ObjectDeleted.txt", locale));
                }
            }
            // Runs whenever deleteObject was given, even when the second parameter was empty or
            // nothing was deleted.
            HCMWebSecurityUtil.cleanSecurityTree(request);
        }

        return StrutsHelper.forward(mapping, "security");
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        // Only the delete-custom-objects key guards this action.
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminSecurityConstants.OLS_DELETE_CUSTOM_OBJECTS.toString());
    }
}
