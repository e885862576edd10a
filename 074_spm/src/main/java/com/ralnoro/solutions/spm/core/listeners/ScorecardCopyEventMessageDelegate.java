/*
 * Copies a scorecard into another container when a copy message arrives, then emails the
 * requesting user whether it worked. The copy, the owner assignment and the permission rewrite all
 * happen inside one thread-based transaction, so a failure at any step rolls the whole copy back
 * and marks the result bad. Permissions are rewritten in two passes: whatever the copy brought
 * onto the new scorecard is deleted, then the source scorecard's current permissions are added.
 * The base class handleEvent always runs at the end.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ScorecardCopyEventMessageDelegate extends AbstractEventDelegate {
    /**
     * Resource key of the message used when setting permissions on the copy fails; it is formatted
     * with the new scorecard's id.
     */
    private static String EMSG_SCORECARD_COPY_PERMISSIONS = "scorecard.copy.permissions.error.fmt";

    public void handleEvent(ScorecardCopyEventMessage message) {
        boolean isOk = true;
        try {
            CopyContainerParameter parms = new CopyContainerParameter();

            // updateCopyParms receives the message before the destination name is set inside the
            // transaction.
            parms.updateCopyParms(message);
            // Whoever is logged in becomes owner of the new scorecard
            SessionContextInterface sci = CoreHelper.getRemoteSessionService().getSessionContext(message.getEntityKey());
            // The user logged in to this session becomes owner of the copy, not the message's
            // user; the email still goes to message.getUserId().
            String thisUserid = SecurityMgr.getUserid(sci);

            String scorecardName = message.getScorecardName();

            ScorecardOperation scorecardOp = new ScorecardOperation(message.getEntityKey());

            // The session lookup and this read happen before the transaction, so an error here
            // goes to the outer catch and no email is sent.
            Scorecard sourceScorecard = scorecardOp.getScorecardForId(message.getScorecardId());
                try {
                    // Every step up to commit is undone by the rollback below if any of them
                    // throws.
                    SpmThreadBasedTransaction.begin();
                    parms.setDestinationName(scorecardName);
                    Scorecard newScorecard = scorecardOp.copyToContainerId(sourceScorecard, message.getDestinationId(), parms);
                    SecurityMgr.setSecurityOwner(sci,newScorecard.getId(), "SPMScorecard", thisUserid);
                    // First remove  copied permissions
                    List securityItems = new ArrayList();
                    // Reads the permissions now on the copy; each is marked deleted and all are
                    // written back in one setSecurity call.
                    Collection permissionObjects = SecurityMgr.getSecurity(sci,newScorecard.getId(), "SPMScorecard", "", -1);
                    for (Iterator iter = permissionObjects.iterator(); iter.hasNext();) {
                        PermissionItem pItem = (PermissionItem)iter.next();
                        pItem.markPermissionDeleted();
                        securityItems.add(pItem);
                    }
                    boolean securityOK =  SecurityMgr.setSecurity(sci, newScorecard.getId(), "SPMScorecard", securityItems);
                    // Then set the old permissions on the new scorecard
                    securityItems.clear();
                    // Source permissions are read fresh, marked added, and then applied to the
                    // copy's id.
                    permissionObjects = SecurityMgr.getSecurity(sci,sourceScorecard.getId(), "SPMScorecard", "", -1);
                    for (Iterator iter = permissionObjects.iterator(); iter.hasNext();) {
                        PermissionItem pItem = (PermissionItem)iter.next();
                        pItem.markPermissionAdded();
                        securityItems.add(pItem);
                    }
                    securityOK =  SecurityMgr.setSecurity(sci, newScorecard.getId(), "SPMScorecard", securityItems);

                    // A false result from the second setSecurity becomes an exception, so the
                    // catch rolls back and reports failure.
                    if (!securityOK)
                        throw new SPMException(RB.generateMessage(EMSG_SCORECARD_COPY_PERMISSIONS, newScorecard.getId()));

                    SpmThreadBasedTransaction.commit();
                }
                catch (Exception e)
                {
                    SpmThreadBasedTransaction.rollback();
                    isOk=false;
                    logger.error("Copy failed for scorecard: "+scorecardName,e);
                }
            // Reached after both a commit and a rollback, so the user is told either way.
            sendResults(message, isOk);
        } catch (Throwable th) {
            // Throwable is caught so that super.handleEvent below always runs.
            logger.error(th);
        }
        super.handleEvent(message);
    }

    private void sendResults(ScorecardCopyEventMessage message, boolean isOk) {
        message.getLanguageId();
        // Scorecard name passed in
        String scorecardName = message.getScorecardName();
        Locale locale = message.getLocale();
        String emailBody;
        String emailSubject;
                    // A success mail repeats the subject as its body; a failure mail has its own
                    // body text, and both are formatted with the scorecard name from the message.
                    if (isOk)
                    {
                        // Scorecard was successfully copied.
                        emailSubject = RB.formatString("Formula.calculate.scorecardcopy.results.ok.fmt",locale,scorecardName);
                        emailBody = emailSubject;
                    }
                    else {
                        // Scorecard was not successfully copied (see server error log for more details).
                        emailSubject = RB.formatString("Formula.calculate.scorecardcopy.results.bad.subject.fmt",locale,scorecardName);
                        emailBody = RB.formatString("Formula.calculate.scorecardcopy.results.bad.body.fmt",locale,scorecardName);
                    }
        EmailNotificationHelper.sendEmail(message.getUserId(), emailSubject, emailBody);
    }

}
