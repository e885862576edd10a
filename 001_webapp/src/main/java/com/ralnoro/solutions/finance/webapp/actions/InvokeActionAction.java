/*
 * Handles a Struts request that applies one workflow action, named by FORM_ACTION, to the planning
 * form given by FormID. execute reads the request parameters and resolves a display label for the
 * action. A non-edit request whose command is not "ok" is treated as a cancel; otherwise it locks
 * the form, invokes the action through WorkflowManagerDelegate and releases the lock for non-edit
 * actions. An edit action keeps its lock and forwards to "editForm", unless the automated test
 * flag is set. Outcomes are reported as info, warning or error messages saved on the request
 * before each forward.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.LockedException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.client.FormManagerDelegate;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.workflow.InvalidActionForStateException;
import com.ralnoro.solutions.finance.models.workflow.client.WorkflowManagerDelegate;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Locale;
import java.util.MissingResourceException;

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
 * Invokes a workflow action on a planning form.
 * 
 * If the form cannot be locked:
 * - if action is not edit, show message and return to form list
 * - if action IS edit, continue w/o invoking edit action and excel will open in readonly mode
 */
public class InvokeActionAction extends Action {
  

  /**
   * Prefix for this class's resource-bundle keys; the cancel and success messages append their own
   * suffixes to it.
   */
  public static final String RB_KEY = "InvokeActionAction.";

  /**
   * Shared by all requests; each log call below sits behind a level check, so message strings are
   * only built when that level would be written.
   */
  private static final Logger logger  = Logger.getLogger(PlanningFormUI.class);

  /**
   * Every path returns a forward looked up by name in the mapping: "invokeActionCancel",
   * "invokeActionError", "invokeActionSuccess" or "editForm". Exceptions other than
   * FinanceClientException from the delegate calls leave this method.
   */
  public ActionForward execute( ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
                                throws Exception
  {

    // getSession() creates a session when none exists, so the attribute reads below return null on
    // a fresh session rather than failing.
    HttpSession session = request.getSession();
    Locale locale = ServicesDelegate.getUserLocale( request);

    //get logging level once and store the result for the lookups below
    Level loggingLevel = logger.getEffectiveLevel();
    
    // Set up messages - if something goes wrong, you need this to report on
    //
    Messages messages = VisualsHelper.getMessages( request);
    
    // Grab our session entity key
    //
    String sessionEntityKey = (String) session.getAttribute("sas.framework.SessionEntityKey");
    
    // Check if security is in our session; if not, get it
    //
    SecurityDTO secDTO = (SecurityDTO)session.getAttribute("SECURITY_DTO");
    // A SecurityDTO cached on the session is reused; otherwise one is fetched with the session
    // entity key. Every delegate call and the user name in the logs depend on it.
    if ( secDTO == null) secDTO = WebHelper.getSecurityDTO(sessionEntityKey, session);

    // The parameters that drive this action
    //
    String formAction = request.getParameter("FORM_ACTION");
    // Both FORM_ACTION and FormID must be present; if either is missing, the request goes to the
    // error branch at the end.
    String formID = request.getParameter("FormID");
    String actionTest = request.getParameter( "automaticTestTool");
    String operation = request.getParameter("command");
    String comment = request.getParameter("comment");

    String actionDisplay = null;
    FormDTO formDTO = null;

    // if none of these are null, do something.
    // otherwise report an error
    //
    if (operation == null) operation = "";
    // Empty defaults let operation.equals and the debug log run without null checks; an empty
    // command counts as a cancel for non-edit actions.
    if (comment == null) comment = "";
    boolean isEdit = false;

    // Boolean's String constructor yields true only for "true", ignoring case, so a missing
    // automaticTestTool parameter means false.
    boolean automatedTestTool = new Boolean(actionTest).booleanValue();

    if (formAction != null && formID != null) {
      
      // Set this for use later
      //
      isEdit = formAction.equals("EDIT");
      
      // Get the action display name from the resource bundle
      try {
          // Builds the key from FormListAction's prefix, e.g. action "SUBMIT" gives
          // FormListAction.RB_KEY + "action.SUBMIT.label", so the label matches the one the form
          // list uses.
          actionDisplay = RB.getString(new StringBuffer().append(FormListAction.RB_KEY)
                                                         .append("action.")
                                                         .append(formAction)
                                                         .append(".label").toString());

      } catch(MissingResourceException e) {
         // isGreaterOrEqual is true when INFO ranks at or above the logger's effective level, that
         // is, when info output is enabled.
         if( Level.INFO.isGreaterOrEqual(loggingLevel)) {
             logger.info(new StringBuffer().append("Could not find internationalized text for planning form action '").append(formAction).append("'.").toString());
         }
         // Falling back to the raw action name keeps the later messages filled in when no label
         // exists.
         actionDisplay = formAction;
      }

      if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
          logger.debug("***********InvokeAction*******");
          logger.debug(new StringBuffer().append("Action to invoke =").append(formAction).append(" (").append(actionDisplay).append(") on FormID=").append(formID).append(" with command=").append(operation).append(" and comment='").append(comment).append("' for user: \"").append(secDTO.getUserName()).append("\"").toString());
          logger.debug("***********InvokeAction*******");
      }

      //The user canceled the operation
      if (!isEdit && !operation.equals("ok")) {
          
        // Edit skips this check; any other action needs command "ok", so a cancel is reported with
        // no lock taken and no workflow call made.
        String dispMsg = RB.formatString(RB_KEY + "action.cancel.info.txt", locale, actionDisplay);
        messages.addInfo(dispMsg);
              
        if( Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
            logger.debug(new StringBuffer().append("Action ").append(formAction).append(" was cancelled.").toString());
        }
        VisualsHelper.saveMessages( request, messages);
        return StrutsHelper.forward( mapping, "invokeActionCancel");
      }

      //Invoke the action
      FormID formid = new FormID (new Integer(formID));
      FormManagerDelegate client = new FormManagerDelegate();

      // Only FinanceClientException is caught; it produces a message, releases the lock and
      // forwards to the error page.
      try {
        // Get the formDTO for the messages below
        //
        formDTO = client.getForm(formid, secDTO);

        WorkflowManagerDelegate actionClient = new WorkflowManagerDelegate();


        //lock the form for update
        LockStatus[] lockStatuses = WebHelper.lockForm(formid, secDTO);
        // A null array from lockForm is treated as a successful lock; a non-null array holds the
        // statuses that refused it.
        if( lockStatuses != null ){
            if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                logger.debug("Form " + formid + " was NOT locked successfully.  LockStatus=" + lockStatuses.toString() );
            }
          
            if (!isEdit) {
              // Lock failed, NOT edit action, so we're gonna tell them we failed and return to form list...
                if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                  logger.debug("Lock failed but not edit action - show message and return");
                }
                
                // search thru the array of LockStatuses for one that is of type "WRITE"; when found, get the user name and break out of loop
              //
              String userName = "";
              // Takes the owner of the first write lock found; if no status is a write lock, the
              // message gets an empty user name.
              for (int i=0; i<lockStatuses.length; i++) {
                if (lockStatuses[i].isWriteLock() == true) {
                  userName = lockStatuses[i].getOwnerName();
                  break;
                }
              }
              messages.addError(RB.formatString("form.update.failed.locked.user.txt", locale, formDTO.getName(), userName));
              VisualsHelper.saveMessages( request, messages);
              return StrutsHelper.forward(mapping, "invokeActionError");
            }
          else {
            // For edit, the workflow action is skipped and control falls through to the edit
            // forward without holding the lock.
            if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                logger.debug("Lock failed but IS edit action...continue w/o invokingEdit action and excel will open readonly mode");
            }
          }
        }
        //form was successfully locked, invoke action
        else {
            if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                logger.debug("Form " + formid + " locked successfully." );
            }
            
            ActionDTO action = new ActionDTO();
            action.setName(formAction);
            action.setMessage(comment);
            
            // The action is invoked only while this request holds the lock; the user's comment is
            // sent as the action's message.
            actionClient.invokeAction(formid, action, secDTO);
            
            //unlock - FOR NON-EDIT ACTIONS
            if (!isEdit) {
                // Non-edit actions release the lock at once; an edit keeps it for the editing that
                // follows the editForm forward, unless the automated test flag releases it below.
                WebHelper.unLockForm(formid, secDTO);
                if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                    logger.debug("Form " + formid + " is now unlocked");
                }
            }
            
            messages.addInfo( RB.formatString(RB_KEY + "action.success.info.txt", 
                              locale, formDTO.getName() , actionDisplay));
        }
      } catch (FinanceClientException e) {
          if (logger.isEnabledFor(Level.ERROR)) {
              logger.error(new StringBuffer().append("Error invoking Action ").append(formAction).append(" or FormID=").append(formid.getUntypedID()).append(" for user=").append(secDTO.getUserName()).append(".  Error is: ").append(e).toString());
          }
          
          // formDTO is null when getForm itself failed, so the raw FormID string names the form in
          // the message.
          String formName = (formDTO != null) ? formDTO.getName() : formID;
          // The cause picks the message: an action not allowed in the form's current state gives a
          // warning, while a lock conflict or any other failure gives an error.
          if (e.getCause() != null && 
              e.getCause() instanceof InvalidActionForStateException) { 
               messages.addWarning(RB.formatString("form.update.invalid.action.error.txt", locale, actionDisplay, formName));
          } 
          else if (e.getCause() != null && 
                                 e.getCause() instanceof LockedException) { 
              messages.addError(RB.formatString("form.update.failed.locked.txt", locale, formName));
          }
          else messages.addError(RB.formatString("form.update.failed.error.txt", locale, actionDisplay,formName));
          
          // Unlock runs for every caught failure, including failures raised before or during
          // locking.
          WebHelper.unLockForm(formid, secDTO);
          if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
              logger.debug("Form " + formid + " is now unlocked");
          }
        
          VisualsHelper.saveMessages( request, messages);
          return StrutsHelper.forward( mapping, "invokeActionError");
      }

      // REFRESH_FLAG is set only after the action ran or an edit was let through, never on the
      // cancel or error paths.
      session.setAttribute( "REFRESH_FLAG","TRUE"); 
      VisualsHelper.saveMessages(request, messages);
      // The outer if has no braces: the inner if/else on automatedTestTool is its single
      // statement, and the final else pairs with if (isEdit).
      if (isEdit)
        if (automatedTestTool) {

          // automated testing tool: release the lock and return to the form list
          //
          WebHelper.unLockForm(formid, secDTO);
          if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
              logger.debug(new StringBuffer().append("This is EDIT action, but using automated testing tool, unlocked Form ").append(formid).toString());
          }
          
          return StrutsHelper.forward(mapping, "invokeActionSuccess");
        }
        else {
            if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
                logger.debug(new StringBuffer().append("Form to edit is:  ").append(formID).append(".  Setting on request and forwarding to LaunchExcel.").toString());
            }
            // The form id and the EDITMODE flag go on the request so the editForm target can open
            // that form for editing.
            request.setAttribute( "EDITMODE", "TRUE" );
            request.setAttribute( "FormID", formID );
            return StrutsHelper.forward( mapping, "editForm");
        }
      else {
          if (Level.DEBUG.isGreaterOrEqual(loggingLevel)) {
              logger.debug("This is NOT EDIT action, so returning to FormList.");
          }
          return StrutsHelper.forward( mapping, "invokeActionSuccess");
      }
    }
    else {
      if (logger.isEnabledFor(Level.ERROR)) {
          logger.error(new StringBuffer().append("Missing either action=").append(formAction).append(" or FormID=").append(formID).toString());
      }
    
      // Either parameter may be null here and is passed into the message unchanged.
      messages.addError( RB.formatString("form.update.failed.missing.parms.error.txt", locale, formAction, formID));
      
      VisualsHelper.saveMessages( request, messages);
      return StrutsHelper.forward( mapping, "invokeActionError");
    }
    
  }
        
}
