/*
 * Opens the add-comment dialog for a form. It first finds the caller's security details, then
 * checks that the FormID and FORM_ACTION request parameters are present. If either is missing, it
 * forwards to the "addCommentError" mapping with a localized error. Otherwise it copies the
 * parameters into request attributes and forwards to the dialog. Nothing is stored against the
 * form here: the request attributes set on success are all the dialog page works from. The
 * messages object is saved on both paths so that queued messages reach the next page.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the action that gets called when the user requests to add a comment to a form
 */
public class AddCommentAction
    extends Action
{
    /**
     * prefix to be used for our resource bundle key lookups
     */
    public static final String RB_KEY = "addComment.";

    /**
     * The logging handler
     */
    private static final Logger logger = Logger.getLogger(AddCommentAction.class);

    /**
     * Prepares the add comment dialog. The request parameters needed are the FormID and
     * the FORM_ACTION
     * 
     * @return org.apache.struts.action.ActionForward - The next page to be displayed
     * @param mapping org.apache.struts.action.ActionMapping - This Action's key to page
     * mapping
     * @param form org.apache.struts.action.ActionForm - This Action's form bean
     * @param request HttpServletRequest - The servlet request we are processing
     * @param response HttpServletResponse - The servlet response we are producing
     * 
     * @throws Exception
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Retrieve the user's session
        //
        HttpSession session = request.getSession();
        // The locale is read once and reused for the error text and for the second label in the
        // page title.
        Locale locale = ServicesDelegate.getUserLocale(request);
        // The effective level is read once. Each debug check compares against it, so the log text
        // is only built when DEBUG output would actually be written.
        Level level = logger.getEffectiveLevel();
        Messages messages = VisualsHelper.getMessages(request);
        String sessionEntityKey = (String) session.getAttribute("sas.framework.SessionEntityKey");
        // The session copy is used first. WebHelper builds one from the session entity key only
        // when the session holds none.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("SECURITY_DTO");
        if (securityDTO == null)
        {
            securityDTO = WebHelper.getSecurityDTO(sessionEntityKey, session);
        }

        if (Level.DEBUG.isGreaterOrEqual(level))
        {
            // The user name is read here only for logging, and only when DEBUG is enabled.
            logger.debug("Adding a comment for user: \"" + securityDTO.getUserName() + "\"");
        }

        final String formId = request.getParameter("FormID");
        final String formAction = request.getParameter("FORM_ACTION");
        final String formName = request.getParameter("formName");

        // Only null is tested, so an empty FormID or FORM_ACTION passes. formName is not part of
        // the check and may be passed on as a null attribute.
        if ((formAction == null) || (formId == null))
        {
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("Missing either action=" + formAction + " or FormID=" + formId + " for user=" + securityDTO.getUserName());
            }
            
            // The message template receives the action first and the form id second, so whichever
            // one is missing shows up as null in the text.
            messages.addError(RB.formatString("form.update.failed.missing.parms.error.txt", locale, formAction, formId));
            VisualsHelper.saveMessages(request, messages);
            return StrutsHelper.forward(mapping, "addCommentError");
        }
        else
        {
            // The title joins two bundle labels with a non-breaking space. FORM_ACTION=submit
            // selects "formList.action.submit.label", followed by the "form.label.txt" text. The
            // first lookup takes no locale argument.
            VisualsHelper.setPageTitle(RB.getString("formList.action." + formAction + ".label") + "&nbsp;" + RB.getString("form.label.txt", locale), request);
            if (Level.DEBUG.isGreaterOrEqual(level))
            {
                logger.debug("Adding comment to  FormID=" + formId + " with action to invoke =" + formAction);
            }
            request.setAttribute("FormID", formId);
            request.setAttribute("FORM_ACTION", formAction);
            request.setAttribute("formName", formName);
            // The entity key is taken from ServicesDelegate rather than from the session attribute
            // read above, and is exposed to the dialog page as a request attribute.
            request.setAttribute("sas.framework.SessionEntityKey", ServicesDelegate.getSessionEntityKey(request));
            VisualsHelper.saveMessages(request, messages);
            // The next page comes from forwardDialog working on the mapping and request, not from
            // a named forward as on the error path.
            return StrutsHelper.forwardDialog(mapping, request);
        }

    }
}
