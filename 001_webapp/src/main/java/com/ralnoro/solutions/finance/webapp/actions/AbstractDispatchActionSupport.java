package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.finance.commons.ui.util.ErrorReporter;
import com.ralnoro.solutions.finance.webapp.Constants;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.struts.DispatchActionSupport;

/**
 * Base dispatch action that reports errors and supports "returnTo" forwards.
 */
public abstract class AbstractDispatchActionSupport extends DispatchActionSupport
{
    /**
     * The <code>Log</code> instance for this application.
     */
    protected final Logger logger = Logger.getLogger(this.getClass());

    /** The error reporter for this action. */
    protected ErrorReporter errorReporter;

    /**
     * Prints the parameters of a request.
     * 
     * @param request
     *        The request for which the parameters are to be printed.
     */
    protected void debugParameters(HttpServletRequest request)
    {
        // Checked first so the parameter string is built only when debug logging is on.
        if (logger.isDebugEnabled())
        {
            Enumeration paramNames;
            paramNames = request.getParameterNames();
            String paramName = null;
            String paramValue = null;

            StringBuffer sb = new StringBuffer("request parameters: ");
            while (paramNames.hasMoreElements())
            {
                paramName = (String) paramNames.nextElement();
                paramValue = request.getParameter(paramName);
                sb.append(paramName).append("=\"").append(paramValue).append("\"");
                // The separator goes only between entries, so there is no trailing comma.
                if (paramNames.hasMoreElements())
                {
                    sb.append(", ");
                }
            }
            logger.debug(sb.toString());
        }
    }

    /**
     * Default method method that will be performed when execute() is
     * performed without a "method" parameter.
     * 
     * @param mapping
     *        The mapping used to select this instance.
     * @param form
     *        The ActionForm used by this request.
     * @param request
     *        The HTTP request we are processing.
     * @param response
     *        The HTTP response we are creating.
     * 
     * @return What to render.
     * 
     * @throws Throwable
     *         The Throwable to handle.
     */
    public abstract ActionForward defaultMethod(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Throwable;

    /**
     * Overridden to report any exception and, if the request names a "returnTo"
     * forward, go there; otherwise the exception is rethrown.
     * 
     * @param mapping
     *        The mapping used to select this instance.
     * @param form
     *        The ActionForm used by this request.
     * @param request
     *        The HTTP request we are processing.
     * @param response
     *        The HTTP response we are creating.
     * 
     * @return What to render.
     * 
     * @throws Exception
     *         The Exception to handle.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Every exception from the dispatched method passes through here: it is reported first,
        // then turned into a forward if one is named.
        try
        {
            return super.execute(mapping, form, request, response);
        }
        catch (Exception e)
        {
            // Reported before any redirect, so the error is logged even when the user is sent back
            // to a page.
            errorReporter.logErrorReport(request, e);
            ActionForward actionForward = getReturnToForward(mapping, request);
            if (null != actionForward)
                return actionForward;
            // When there is no usable returnTo forward, the original exception goes on to the
            // container unchanged.
            throw e;
        }
    }

    /**
     * Check for returnTo request parameter.
     * 
     * @return the ActionForward defined by the "returnTo" parameter in the request.
     * Null is returned if there isn't a "returnTo" parameter in the request or if the
     * "returnTo" parameter does not define an ActionForward.
     */
    protected ActionForward getReturnToForward(ActionMapping mapping, HttpServletRequest request)
    {
        // A missing parameter or an unknown forward name gives null, which makes execute rethrow.
        return StrutsHelper.forward(mapping, request.getParameter("returnTo"));
    }

    /**
     * Writes a debug message to the log file and prints the parameters.
     * 
     * @param msg
     *        The debug message.
     */
    protected void logDebug(String msg, HttpServletRequest request)
    {
        if (logger.isEnabledFor(Level.DEBUG))
        {
            // Assumes a security context is present on this thread.
            logger.debug("User ID=" + SecurityContextHolder.getSecurityContext().getId());
            logger.debug(msg);
            debugParameters(request);
        }
    }

    /**
     * Send a redirect to the given URL.
     * 
     * @param response
     *        The response to send the redirect.
     * @param redirectURL
     *        The URL to which the redirect will be sent. It is encoded with
     *        encodeRedirectURL first.
     */
    protected void sendRedirect(HttpServletResponse response, String redirectURL)
            throws IOException
    {
        // Encoding the URL lets the session id be added when cookies are not in use.
        response.sendRedirect(response.encodeRedirectURL(redirectURL));
    }

    /**
     * Spring injected.
     */
    public void setErrorReporter(ErrorReporter errorReporter)
    {
        this.errorReporter = errorReporter;
    }

    /**
     * @return "returnToForward" request parameter value or the default Struts Action
     * forward name, currently "invokeActionSuccess".
     */
    protected String getReturnToForwardName(HttpServletRequest request)
    {
        String returnToForward = request.getParameter(Constants.RETURN_TO_FORWARD);
        // Empty and whitespace-only values count as absent and fall back to invokeActionSuccess.
        if (null == returnToForward || returnToForward.trim().length() <= 0)
        {
            returnToForward = Constants.INVOKE_ACTION_SUCCESS;
        }
        return returnToForward;
    }
}
