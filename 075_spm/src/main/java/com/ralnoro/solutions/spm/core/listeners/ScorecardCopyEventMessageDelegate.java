/*
 * Handles a scorecard copy request. It builds copy parameters from the message, loads the source
 * scorecard through a ScorecardOperation bound to the message's entity key, and copies it into the
 * destination container under the requested name. It then e-mails the requesting user a localized
 * success or failure notice. A failed copy still produces the failure e-mail. A failure before or
 * during the notice is only logged. The base delegate's handleEvent runs at the end in every case.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

import java.util.Locale;

public class ScorecardCopyEventMessageDelegate extends AbstractEventDelegate {
    /**
     * Copy the scorecard and e-mail the result to the requesting user
     * 
     * @param message
     */
    public void handleEvent(ScorecardCopyEventMessage message) {
        // Starts as true; only a failure inside the inner copy block clears it.
        boolean isOk = true;
		try {
			CopyContainerParameter parms = new CopyContainerParameter();
			parms.updateCopyParms(message);
		    String scorecardName = message.getScorecardName();
	        ScorecardOperation scorecardOp = new ScorecardOperation(message.getEntityKey());
	        // If this lookup throws, the outer catch logs it and no e-mail is sent.
	        Scorecard sourceScorecard = scorecardOp.getScorecardForId(message.getScorecardId());
	        try {
	            parms.setDestinationName(scorecardName);
	            scorecardOp.copyToContainerId(sourceScorecard, message.getDestinationId(), parms);
	        }
	        catch(Exception e) {
	            // if the copy fails make sure to exit quietly
	            // the error logs will contain the info
	        	isOk = false;
	            logger.error("Copy failed for scorecard: " + scorecardName, e);
	        }
			// Runs after both a successful and a failed copy, so the user always hears about the
			// copy attempt itself.
			sendResults(message, isOk);
		}
		catch(Throwable th) {
	        logger.error(th);
		}
        // Every Throwable is caught above, so this call is reached even when loading, copying or
        // mailing fails.
        super.handleEvent(message);
    }

    private void sendResults(ScorecardCopyEventMessage message, boolean isOk) {
        message.getLanguageId();
        String scorecardName = message.getScorecardName();
        Locale locale = message.getLocale();
        String emailSubject;
        String emailBody;
        if(isOk) {
        	// On success the subject line doubles as the whole body; the failure case uses
        	// separate subject and body texts.
        	emailSubject = RB.formatString("Formula.calculate.scorecardcopy.results.ok.fmt", locale, scorecardName);
        	emailBody = emailSubject;
        }
        else {
        	emailSubject = RB.formatString("Formula.calculate.scorecardcopy.results.bad.subject.fmt", locale, scorecardName);
        	emailBody = RB.formatString("Formula.calculate.scorecardcopy.results.bad.body.fmt", locale, scorecardName);
        }
        EmailNotificationHelper.sendEmail(message.getUserId(), emailSubject, emailBody);
	}
}
