/*
 * Carries out a project copy for one event and mails the requesting user the outcome. handleEvent
 * loads the source project by id in the entity key's context. It asks the project broker to copy
 * it with the message's type, folder, name and language, plus copy parameters built from the
 * message. sendResults then emails a success or failure notice. Failures are logged rather than
 * rethrown, and the base handleEvent runs after the copy attempt.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

public class ProjectCopyEventMessageDelegate extends AbstractEventDelegate {

    public ProjectCopyEventMessageDelegate() {
        super();
    }

    public void handleEvent(ProjectCopyEventMessage message) {
        boolean isOk = true;
        // This outer try catches failures in reading the entity key or in sendResults itself, such
        // as formatting or sending the email, so a mail problem does not keep the base handler
        // from running.
        try {
            String entityKey = message.getEntityKey();
            try {
                CopyContainerParameter parms = new CopyContainerParameter();
                parms.updateCopyParms(message);

                ProjectBroker projectBroker = new ProjectBroker(entityKey);
                ProjectOperation projectOperation = new ProjectOperation(entityKey);
                SessionContextInterface sci = SecurityMgr.getSessionContextFromEntityKey(entityKey);
                Project sourceProject = projectOperation.getProjectForId(message.getProjectId());
                projectBroker.copy(sourceProject, sci, message.getProjectType(), message.getProjectFolder(),
                        parms, message.getProjectName(), message.getLanguageId());
            } catch (Exception e) {
                // An exception from building the parameters, the session lookup, the project
                // lookup or the copy marks the result as failed; the failure email is still sent.
                isOk = false;
                logger.error(e);
            }
            sendResults(message, isOk);
        } catch (Exception ex) {
            logger.error(ex);
        }
        super.handleEvent(message);
    }

    /**
     * Sends an email to the user with the outcome of the operation: a success message if things are OK, otherwise
     * an error message.
     * 
     * @param message
     * @param isOk
     */
    private void sendResults(ProjectCopyEventMessage message, boolean isOk) {
        String emailSubject;
        String emailBody;
        // On success the subject and body are the same text; on failure they come from separate
        // resource keys, each formatted with the project name.
        if (isOk) {
            emailSubject = RB.formatString("Formula.calculate.projectcopy.results.ok.fmt", message.getProjectName());
            emailBody = emailSubject;
        } else {
            emailSubject = RB.formatString("Formula.calculate.projectcopy.results.bad.subject.fmt",
                    message.getProjectName());
            emailBody = RB.formatString("Formula.calculate.projectcopy.results.bad.body.fmt", message.getProjectName());
        }
        EmailNotificationHelper.sendEmail(message.getUserId(), emailSubject,
                emailBody);
    }
}
