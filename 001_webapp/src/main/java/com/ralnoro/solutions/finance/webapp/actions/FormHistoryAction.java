/*
 * Builds the history view of one form. Each audit record for the form is joined with its localized
 * action name and, when the record has one, its comment text. The rows go into a four-column table
 * model kept in the HTTP session for the page to render. The action also prepares what the page
 * needs to open the comment manager: that component's URL, and a back-URL map stored in the
 * session context under a fixed key. That map lets the comment manager return the user to this
 * same history view with the same form parameters. A missing FormID sends the request to
 * "formHistoryError" instead.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.ProfileUtil;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.comments.client.CommentsDelegate;
import com.ralnoro.solutions.comments.dto.CommentDTO;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the action that gets called when the user requests to view the history for a
 * form
 */
public class FormHistoryAction
    extends Action
{
    /**
     * prefix to be used for our resource bundle key lookups
     *  
     */
    public static final String RB_KEY = "formHistory.";

    /**
     * prefix to be used for our resource bundle key lookups for audit action type Ids
     *  
     */
    public static final String RB_HISTORY_ACTION_KEY = "form.history.action.";

    /**
     * The logging handler
     */
    private static final Logger logger = Logger.getLogger(FormHistoryAction.class);

    /**
     * @return org.apache.struts.action.ActionForward - The next page to be displayed
     * @param mapping org.apache.struts.action.ActionMapping - This Action's key to page
     * mapping
     * @param form org.apache.struts.action.ActionForm - This Action's form bean
     * @param request HttpServletRequest - The servlet request we are processing
     * @param response HttpServletResponse - The servlet response we are producing
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Retrieve the user's session
        //
        HttpSession session = request.getSession();
        // The session context is kept because the back-URL map is stored there near the end, not
        // in the HttpSession.
        SessionContextInterface contextInterface = ServicesDelegate.getSessionContext(request);
        Locale locale = ServicesDelegate.getUserLocale(request);
        // The title is set before the parameters are checked, so the error page shows it too.
        VisualsHelper.setPageTitle(RB.getString("formHistory.pagetitle.txt", locale), request);

        Level level = logger.getEffectiveLevel();

        Messages messages = VisualsHelper.getMessages(request);
        String sessionEntityKey = (String) session.getAttribute("sas.framework.SessionEntityKey");

        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("SECURITY_DTO");

        if (securityDTO == null)
        {
            securityDTO = WebHelper.getSecurityDTO(sessionEntityKey, session);
        }

        String formId = request.getParameter("FormID");
        String formName = request.getParameter("formName");
        String formDesc = request.getParameter("formDesc");

        // Only FormID is checked here. formName and formDesc are read as given.
        if (formId == null)
        {
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("Missing FormID=" + formId + " for user=" + securityDTO.getUserName());
            }
            messages.addError(RB.formatString("form.history.failed.missing.formid.error.txt", locale, formId));
            VisualsHelper.saveMessages(request, messages);
            return StrutsHelper.forward(mapping, "formHistoryError");
        }

        // Look up the audit action names
        //
        FormID id = new FormID(new Integer(formId));
        AuditDelegate auditManager = new AuditDelegate();
        // The code-to-name map is loaded once per request. The loop looks names up with an Integer
        // built from each record's action type id, so a code that is absent from the map yields a
        // null name.
        Map actionIdToNameMap = auditManager.getCodeToActionsName("Financial Management Solutions");

        // get the object type id for Form once
        // object that will be used in the audit and comment records.
        //
        Integer formObjectTypeId = new ObjectIdentifierDelegate().getObjectType("Financial Management Solutions", FormDTO.OBJECT_TYPE_NAME);

        // Retrieve the audit records to be displayed
        //
        Collection auditRecords = auditManager.getAuditByObjectIdAndClass(formObjectTypeId, id.toString(), securityDTO);

        // Retrieve the comments
        //
        CommentsDelegate commentsHandler = new CommentsDelegate();
        // All comments for the form come back in one map keyed by comment id. Each audit record's
        // comment is then found with a map lookup instead of a separate call per record.
        Map commentsMap = commentsHandler.getCommentsMap(formObjectTypeId, id.toString());

        if (Level.DEBUG.isGreaterOrEqual(level))
        {
            logger.debug("Retrieved " + commentsMap.size() + " comments for objectType= " + formObjectTypeId.intValue() + ", and formID = " + id.toString() + ")");
            logger.debug("Listing history for form: " + formId + " for user: \"" + securityDTO.getUserName() + "\".  Found " + auditRecords.size() + " history records for objectType=" + FormDTO.OBJECT_TYPE_NAME);
        }

        // List the history records
        //
        Iterator iterator = auditRecords.iterator();

        AuditDTO audit = null;

        // Get the timeDateFormat from the user profile in order to properly format
        // each Audit record's timeStamp
        //
        TimeDateFormat timeDateFormat = null;
        // If the profile lookup fails, timeDateFormat stays null and is still passed to
        // PreferredFormat for every row. The failure is only logged at INFO.
        try
        {
            timeDateFormat = ProfileUtil.getTimeDateFormat(request);
        }
        catch (Exception e)
        {
            if (Level.INFO.isGreaterOrEqual(level))
            {
                logger.info("Unable to retrieve timeDateFormat from user profile.");
            }
        }

        // create the Table containing history information
        //
        String columnNames[] = {
                "action", "user", "time", "comment"
        };
        // The row count is fixed in advance from the collection size. For example, three audit
        // records give rows 0 to 2, each with columns 0 action, 1 user, 2 time and 3 comment,
        // filled in iteration order.
        DefaultTableModel tableModel = new DefaultTableModel(columnNames, auditRecords.size());

        int record = 0;
        String actionName = null;
        String formattedActionName = null;
        String comment = null;
        CommentDTO commentDTO = null;

        while (iterator.hasNext())
        {
            audit = (AuditDTO) iterator.next();

            // format the action name so it is localized
            actionName = (String) actionIdToNameMap.get(new Integer(audit.getActionTypeId()));
            // The label key is the history prefix, the action name and ".label", so an action
            // named "submit" gives "form.history.action.submit.label". When the bundle has no such
            // key, the raw action name is shown instead.
            try
            {
                formattedActionName = RB.getString(RB_HISTORY_ACTION_KEY + actionName + ".label");
            }
            catch (MissingResourceException e)
            {
                formattedActionName = actionName;
                if (Level.INFO.isGreaterOrEqual(level))
                {
                    logger.info("Could not find localized action name for history.");
                }
            }
            tableModel.setValueAt(formattedActionName, record, 0);
            tableModel.setValueAt(audit.getUser(), record, 1);
            // The timestamp is rendered with the user's preferred time and date format and locale.
            tableModel.setValueAt(PreferredFormat.getTimeDate(timeDateFormat, audit.getTimeStamp(), locale), record, 2);

            Integer commentId = audit.getCommentId();

            // A record without a comment id gets an empty string. Comment text that is null or
            // empty is also normalized to "" before it goes into column 3.
            if (commentId != null)
            {
                commentDTO = (CommentDTO) commentsMap.get(commentId);
                comment = commentDTO.getText();
                if ((comment == null) || (comment.length() == 0))
                {
                    comment = "";
                }
            }
            else
            {
                comment = "";
            }

            tableModel.setValueAt(comment, record, 3);

            // Record advances once per audit record, keeping it equal to the row just filled plus
            // one.
            record++;
        }

        // Name and description are URL-encoded as UTF8 because both are placed in the back-URL
        // query string below. The encoded name is also what the page receives as formName.
        String encodedFormName = URLEncoder.encode(formName, "UTF8");
        String encodedFormDesc = URLEncoder.encode(formDesc, "UTF8");

        // This is rebuilt from application configuration on every request.
        String commentManagerURL = getCommentManagerURL();
        request.setAttribute("commentManagerURL", commentManagerURL);

        // Session context key under which the back-url map for the comment manager is stored
        String sessionRequest = "FM_HISTORY_RETURN_MAP";

        request.setAttribute("FormID", id);
        request.setAttribute("formName", encodedFormName);
        request.setAttribute("formObjectTypeId", formObjectTypeId);
        // The page receives the name of the session-context key, so the comment manager can find
        // the back-URL map stored under it.
        request.setAttribute("saspfs_sessionrequest", sessionRequest);

        // The back URL points at this action's own URI with the same three parameters. For form 42
        // it reads "...?FormID=42&formName=<encoded>&formDesc=<encoded>", where the FormID value
        // comes from id's string form.
        StringBuffer backUrl = new StringBuffer(request.getRequestURI());
        backUrl.append("?");
        backUrl.append("FormID").append("=").append(id);
        backUrl.append("&").append("formName").append("=").append(encodedFormName);
        backUrl.append("&").append("formDesc").append("=").append(encodedFormDesc);

        // The map holds two parallel single-entry lists: one back URL and one empty label. Index 0
        // of each list belongs together.
        Map backUrlMap = new HashMap();
        List backURLList = new ArrayList();
        backURLList.add(backUrl.toString());
        List backLabelList = new ArrayList();
        backLabelList.add("");

        backUrlMap.put("saspfs_request_backurl_list", backURLList);
        backUrlMap.put("saspfs_request_backlabel_list", backLabelList);

        // Storing the map under the fixed key replaces any map an earlier history view saved there
        // in this session context.
        contextInterface.setAttribute(sessionRequest, backUrlMap);

        if (Level.DEBUG.isGreaterOrEqual(level))
        {
            logger.debug("URL to launch Comment Manager =" + commentManagerURL);
            logger.debug("URL to return to formHistory = " + backUrl.toString());
        }

        // The table model is kept in the HttpSession rather than the request, under a fixed name,
        // so each history view replaces the previous table.
        session.setAttribute("FormHistoryTable", tableModel);
        VisualsHelper.saveMessages(request, messages);
        return StrutsHelper.forwardDialog(mapping, request);

    }

    /**
     * @return URL that can be used to call the Comment Manager
     * @exception Exception
     */
    private static String getCommentManagerURL()
        throws Exception
    {
        // The URL is the host-qualified base URI of the application registered as "Solutions
        // Common" in the CommonLocator singleton, with "/Comments.do" appended. Configuration
        // failures propagate to execute as exceptions.
        ApplicationInfo appInfo = CommonLocator.getInstance().getApplicationInfo("Solutions Common");
        StringBuffer commentURL = new StringBuffer(appInfo.getUriWithHostName());
        commentURL.append("/Comments.do");
        return commentURL.toString();
    }
}
