/*
 * Plugs form-screen messages into the shared workflow invocation action. On failure it adds a
 * localized "update failed" error to the messages and returns them rendered as one string; on
 * success it returns a localized success line wrapped in a span and sets the request's refresh
 * flag.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractInvokeWorkflowAction;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.models.workflow.WorkflowException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is responsible for invoking a workflow from the forms screen and refreshing the list.
 *
 */
public class InvokeWorkflowAction extends AbstractInvokeWorkflowAction
{
    public static final String ACTION_SUCCEEDED = "Action succeeded.";

    private static final String START_SPAN = "<span>";
    private static final String END_SPAN = "</span>";

    /**
     * Returns all current messages rendered as text, including the error added here, not just the
     * new error.
     */
    protected String getWorkflowExceptionError(WorkflowException wfe, 
                                               Messages messages,
                                               MessageTagUtil messageTagUtil,
                                               Locale locale, 
                                               String i18nAction,
                                               String formName)
    {
        // form action error message is dependent on form name and action name
        String i18nErrorMessage = getI18nErrorMessage(locale, i18nAction, formName);
        messages.addError(i18nErrorMessage);

        String wfee;
        // Any Throwable from rendering, errors included, falls back to the plain text from
        // getMessagesStr, so a string is always returned.
        try {
            wfee = messageTagUtil.getMessageString(messages);  
        } catch (Throwable t) {            
            wfee = getMessagesStr(messages);
        }
        
        return wfee;
    }

    /**
     * The action name and form name arrive already localized and are only placed into the format
     * text.
     */
    protected static String getI18nErrorMessage(Locale locale,
                                                String i18nAction,
                                                String formName)
    {
        return
            // name and action are already internationalized
            AppResources.form_update_failed_error_fmt_txt                   
                (locale, i18nAction, formName);                          
    }

    /**
     * Result is "<span>" + localized success text + "</span>", e.g. <span>…approve… Form A</span>.
     */
    protected String
        getWorkflowSuccessMessage(MessageTagUtil mtUtil,
                                  Locale locale,
                                  String i18nAction,
                                  String formDescAndName)
    {
        // generic success message with the action and the form name
        String wfsuccess = START_SPAN;        
        wfsuccess +=
                AppResources.form_action_succeeded_fmt_txt
                    (locale, i18nAction, formDescAndName);
        wfsuccess += END_SPAN;
        return wfsuccess;
    }

    /**
     * Only the request is used: the success handling here is just setting the refresh flag.
     */
    protected void handleSuccess(HttpServletRequest request, 
                                 HttpServletResponse responseIgnored, 
                                 Messages messagesIgnored,
                                 MessageTagUtil mtUtilIgnored, 
                                 Locale localeIgnored, 
                                 SecurityContext securityContextIgnored,
                                 String actionParamIgnored, 
                                 String formIdParamIgnored,
                                 String formTypeParamIgnored) {
        setRefreshFlag(request);
    }   
}
