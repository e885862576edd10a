package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.finance.models.core.ejb.interfaces.AttachmentManager;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormSubsetManager;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.OPFormManager;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.lock.ejb.LockManagerBean;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Helper class to support web requests
 * 
 * 
 */
public class WebHelper {
    /**
     * Returns whatever MIME type corresponds to the specified file extension. If the file extension is not one of "DOC", PDF", or "XLS", this method returns
     * "application/octet-stream".
     * 
     * @param fileExtension
     * @return
     */
    public static String mapFileExtensionToContentType(String fileExtension) {
        String contentType = "application/octet-stream"; //$NON-NLS-1$
        // The match is exact and case-sensitive, so "pdf" and a null extension both get
        // application/octet-stream.
        if ("DOC".equals(fileExtension)) { //$NON-NLS-1$
            contentType = "application/msword"; //$NON-NLS-1$
        } else if ("PDF".equals(fileExtension)) { //$NON-NLS-1$
            contentType = "application/pdf"; //$NON-NLS-1$
        } else if ("XLS".equals(fileExtension)) { //$NON-NLS-1$
            contentType = "application/msexcel"; //$NON-NLS-1$
        }
        return contentType;
    }

    /**
     * Saves the specified form id to the specified session as the most recently selected planning form.
     * 
     * 
     * @param session
     * @param currentSelection
     */
    public static void setMostRecentFormSelection(HttpSession session, FormID currentSelection) {
        session.setAttribute("selectedFormId", currentSelection);
    }

    /**
     * Finds a messages object in the specified session under the workflowMessages key. If found, the messages are added to newMessages. The session attribute is removed after adding its contents to the new messages instance.
     * 
     * @param newMessages
     * @param session
     */
    public static void addWorkflowMessagesIfAny(Messages newMessages, HttpSession session) {
        Messages workflowMessages = (Messages) session.getAttribute("workflowMessages");
        if (null != workflowMessages) {
            newMessages.addAll(workflowMessages);
            // The attribute is removed after copying, so workflow messages are delivered once per
            // session.
            session.removeAttribute("workflowMessages");
        }
    }

    private AttachmentManager attachmentManager;
    private FormManager formManager;
    private FormSubsetManager formSubsetManager;
    private OPFormManager opFormManager;
    private SecurityContext privilegedUserSecurityContext;

    private CommentServiceInterface commentService;

    public AttachmentManager getAttachmentManager() {
        return attachmentManager;
    }

    public FormManager getFormManager() {
        return formManager;
    }

    public FormSubsetManager getFormSubsetManager() {
        return formSubsetManager;
    }

    /**
     * Returns the most recently selected form identifier stored in the session.
     * 
     * @param session
     * @return the most recently selected form
     */
    public FormID getMostRecentFormSelection(HttpSession session) {
        return (FormID) session.getAttribute("selectedFormId");
    }

    public void setAttachmentManager(AttachmentManager attachmentManager) {
        this.attachmentManager = attachmentManager;
    }

    public void setFormManager(FormManager formManager) {
        this.formManager = formManager;
    }

    public void setFormSubsetManager(FormSubsetManager formSubsetManager) {
        this.formSubsetManager = formSubsetManager;
    }

    /**
     * Returns the security context that is considered "privileged".
     * 
     * @return The privileged security context
     */
    public SecurityContext getPrivilegedUserSecurityContext() {
        return privilegedUserSecurityContext;
    }

    public void setPrivilegedUserSecurityContext(SecurityContext privilegedUserSecurityContext) {
        this.privilegedUserSecurityContext = privilegedUserSecurityContext;
    }

    public CommentServiceInterface getCommentService() {
        return commentService;
    }

    public void setCommentService(CommentServiceInterface commentService) {
        this.commentService = commentService;
    }

    /**
     * Return a sorted List of truncated comment objects which are added in the service layer.
     * 
     * @param formObjectTypeId
     * @param formId
     * @return
     */
    public List<Comment> getCommentList(int formObjectTypeId, String formId) {

        List<Comment> list = commentService.find(formObjectTypeId, formId);
        //Use a new List to keep original objects list unchanged. 
        List<Comment> trimmedCommentList = new ArrayList<Comment>();
        Iterator<Comment> iter = list.iterator();
        while (iter.hasNext()) {
            Comment comment = iter.next();
            String text = comment.getText();
            // Text over 50 characters is cut to its first 49 and given "..." at the end; for
            // example, 60 characters become 52. Null text throws here.
            if (text.length() > 50) {
                // The change is made on the Comment objects the service returned; only the list
                // itself is new.
                comment.setText(text.substring(0, 49) + "...");
            }
            trimmedCommentList.add(comment);
        }
        PlanningFormUI.sortComments(trimmedCommentList);
        return trimmedCommentList;
    }

    /**
     * Return the complete comment object.
     * 
     * @param id
     * @return
     */
    public Comment getCommentDetail(long id) {
        return commentService.getById(id);
    }

    public OPFormManager getOpFormManager() {
        return opFormManager;
    }

    public void setOpFormManager(OPFormManager opFormManager) {
        this.opFormManager = opFormManager;
    }

    /**
     * Returns whether the filter has applied to the Home - Form List page
     * 
     * @param request
     * @return
     */
    public boolean isFilteredApplied(HttpServletRequest request) {
        // The filter counts as applied whenever this session attribute is present, whatever its
        // value.
        return null != request.getSession().getAttribute("formList.filter.info.txt");
    }

    /** How long a form stays locked for an update: 30 minutes. */
    private static final Integer FORM_LOCK_TIMEOUT = new Integer(30 * 60 * 1000);

    private static final LockManagerBean LOCK_MANAGER = new LockManagerBean();

    /**
     * Returns the security view of the user of the session's platform session (the one with the given key), and
     * keeps it in the session as SECURITY_DTO.
     */
    public static SecurityDTO getSecurityDTO(String sessionEntityKey, HttpSession session) throws RemoteException {
        SessionContextInterface sessionContext = (SessionContextInterface) session.getAttribute(ServicesDelegate.SESSION_CONTEXT);
        if (sessionContext == null || !sessionContext.getEntityKey().equals(sessionEntityKey)) {
            throw new RemoteException("No platform session has the key " + sessionEntityKey);
        }
        SecurityDTO securityDTO = new SecurityDTO();
        securityDTO.setEntityKey(sessionEntityKey);
        securityDTO.setUserName(sessionContext.getUserContext().getName());
        session.setAttribute("SECURITY_DTO", securityDTO);
        return securityDTO;
    }

    /**
     * Locks the form for an update by the user. Returns null when the form is locked for the user, else the locks
     * that others hold on it.
     */
    public static LockStatus[] lockForm(FormID formId, SecurityDTO securityDTO) {
        return LOCK_MANAGER.writeLock(formLockName(formId), FORM_LOCK_TIMEOUT, "form update",
                lockContext(securityDTO), InetAddress.getLoopbackAddress());
    }

    /** Releases the user's lock of the form. */
    public static void unLockForm(FormID formId, SecurityDTO securityDTO) {
        LOCK_MANAGER.unlock(formLockName(formId), lockContext(securityDTO), InetAddress.getLoopbackAddress());
    }

    private static String formLockName(FormID formId) {
        return "FinanceForm." + formId;
    }

    private static SecurityContext lockContext(SecurityDTO securityDTO) {
        return new SecurityContext(securityDTO.getUserName(), securityDTO.getEntityKey());
    }
}
