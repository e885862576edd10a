/*
 * Handles an Ajax request that applies one workflow action to several forms. executeAjaxAction
 * checks for the FORM_ACTION parameter, gets the selected forms, defaults the comment to empty,
 * writes a debug trace, and then runs the action form by form. Each form's outcome is gathered
 * into one Messages object, which is stored in the session as "workflowMessages" with the refresh
 * flag set after every form. The first WorkflowException stops the loop and is rethrown to the
 * Ajax framework.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.commons.ui.services.WorkflowService;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.commons.ui.util.FormIdAndType;
import com.ralnoro.solutions.finance.commons.ui.util.FormIdentifyingInformationUtil;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.WorkflowException;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.util.LocalizedActionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * UI controller for Ajax requests invoking workflow actions on multiple forms.
 *
 */
public class InvokeWorkflowMultipleFormAction extends AbstractAjaxMultipleFormAction
{
    /**
     * Must be injected through setWorkflowService before any request is handled; it is called
     * without a null check.
     */
    private WorkflowService workflowService;    

    /**
     * Filled with the user id, the action, the forms' id and type pairs, and the comment.
     */
    private static final String USER_INVOKING_ACTION_ON_FORMS_FMT =
        "User '%s' invoking action '%s' on forms %s with comment\"%s\"";

    /**
     * Build a message for the debug log, but only if debug logging is enabled.
     * (For debug-level messages, we increase performance if we check for logger
     * enablement before generating the message.)
     */
    private void debugActionCommand(String action,
                                    List<IFormIDO> formIDOs,
                                    String comment,
                                    SecurityContext security)
    {
        if (!logger.isDebugEnabled()) {
           return;
        }
        logger.debug("*****MultipleFormCommandAction*****");
        logger.debug(String.format(USER_INVOKING_ACTION_ON_FORMS_FMT,
                                   security.getId(), action, toFormIdAndType(formIDOs), comment));
        logger.debug("*****MultipleFormCommandAction*****");
    }

    private void
        obtainLocksAndPerformActions(HttpServletRequest request,            
                                     String action,
                                     List<IFormIDO> forms,
                                     String comment,
                                     SecurityContext security)
                throws FinanceClientException, WorkflowException
    {
        Locale locale = LocaleHolder.getLocale();        
        Messages messages = new Messages();
        String infoMessage;
        String errorMessage;
         
        ActionDTO actionDTO = new ActionDTO(action);
        actionDTO.setMessage(comment);

        // One ActionDTO, holding the action and the comment, is reused for every form in the list.
        for (IFormIDO form: forms)
        {
            String formDescAndName;
            try {
                Messages workflowMessages = workflowService.invokeAction(form, actionDTO);
                // Messages returned by the service replace the generic success line; only a null
                // result adds the localized "action succeeded" info for that form.
                if( workflowMessages != null )
                {
                    messages.addAll( workflowMessages );
                }
                else
                {
                  formDescAndName = FormIdentifyingInformationUtil.getFormDescriptionAndName(form);
                  infoMessage = AppResources.form_action_succeeded_fmt_txt(locale,
                        getLocalizedActionName(action), formDescAndName);
                  messages.addInfo(infoMessage);
                }
            } catch (WorkflowException wfe) {
                formDescAndName = FormIdentifyingInformationUtil.getFormDescriptionAndName(form);
                errorMessage = AppResources.form_update_failed_error_fmt_txt
                    (locale, getLocalizedActionName(action), formDescAndName);
                messages.addError(errorMessage);

                // bubble exceptions to Ajax framework for logging and response
                throw wfe;
            } finally {               
                // Runs for every form, whether it succeeded or threw, so the session always holds
                // the messages gathered so far and the refresh flag is set even after a failure.
                setRefreshFlag(request);           
                HttpSession session = request.getSession();
                session.setAttribute("workflowMessages", messages);
            }
        }
    }

    private String getLocalizedActionName(String action)
    {
        String i18nAction = LocalizedActionUtil.getLocalizedActionName(action);
        return i18nAction;
    }

    public final void setWorkflowService(WorkflowService workflowService)
    {
        this.workflowService = workflowService;
    }

    /**
     * Builds a read-only list of id strings and form type enum names, used here only to format the
     * debug trace.
     */
    private List<FormIdAndType>
        toFormIdAndType(List<IFormIDO> formIDOs)
    {
        List<FormIdAndType> result = new ArrayList<FormIdAndType>();
        for(IFormIDO formIDO : formIDOs) {
            result.add(new FormIdAndType(String.valueOf(formIDO.getId()), FormType.typeOf(formIDO).name()));
        }
        return Collections.unmodifiableList(result);
    }

    protected void
        executeAjaxAction(HttpServletRequest request,
                          HttpServletResponse response,
                          Messages messages,
                          MessageTagUtil mtUtil,
                          Locale locale,
                          SecurityContext security) throws Throwable
    {

        String action = request.getParameter("FORM_ACTION");
        // Only an absent parameter is rejected; an empty action string passes on to the workflow
        // service.
        if (null == action) {
            throw new MissingRequiredRequestParameter("FORM_ACTION");
        }

        List<IFormIDO> forms = getAffectedForms(request);
        // With no forms selected, the method returns without touching the session messages or the
        // refresh flag.
        if (forms.isEmpty()) {
            logger.debug("No selected forms for action " + action);
            return;
        }

        String comment = request.getParameter("comment");
        // Defaulting to "" means the ActionDTO message is never null.
        if (null == comment) {
            comment = "";
        }

        debugActionCommand(action, forms, comment, security);

        obtainLocksAndPerformActions(request, action, forms, comment, security);
    }
}
