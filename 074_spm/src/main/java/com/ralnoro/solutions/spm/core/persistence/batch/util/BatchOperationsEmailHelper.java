package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;

import org.apache.log4j.Logger;

/**
 * Static helpers that build a job-status subject and body and send them to the job owner. Every
 * failure is logged and rethrown wrapped in an SPMException.
 */
public class BatchOperationsEmailHelper {

	private static Logger logger = Logger.getLogger(BatchOperationsEmailHelper.class.getName());

	/**
	 * Handle sending the email for multiple types of operations
	 */
	public static void sendEmailNotification(int rc, String operationType, String owner, long elapsedTime)
			throws SPMException {
		String emailSubject = null;
		String emailBody = null;

		try {
			emailBody = BatchOperationsUtil.generateJobResultStatusMessage(operationType, elapsedTime, rc);
			emailSubject = generateEmailSubject(operationType, rc);
			sendEmailNotification(owner, emailSubject, emailBody);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}

	/**
	 * Handle sending the email for multiple types of operations
	 * 
	 * @throws SPMException
	 */
	public static void sendEmailNotification(int rc, String operationType, String owner, long elapsedTime,
			String fileName, String log) throws SPMException {
		String emailSubject = null;
		String emailBody = null;

		try {
			emailBody = BatchOperationsUtil.generateJobResultStatusMessage(operationType, elapsedTime, rc);
			emailSubject = generateEmailSubject(operationType, rc);
			// This overload also passes a file name and log text to the mail helper along with the
			// message.
			EmailNotificationHelper.sendEmail(owner, emailSubject, emailBody, fileName, log);

		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}

	/**
	 * Send the email.
	 * 
	 * @param owner
	 * @param subject
	 * @param body
	 * @throws SPMException
	 */

	public static void sendEmailNotification(String owner, String subject, String body) throws SPMException {

		try {
			EmailNotificationHelper.sendEmail(owner, subject, body);
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e);
		}
	}

	/*
	 * --------------------------------------------------------------------------
	 * 
	 * Helper methods to generate the email messages
	 * 
	 * --------------------------------------------------------------------------
	 */

	/**
	 * Generate the subject line of the email. batch job (import/export) and the
	 * status.
	 * 
	 * @param jobTypeKey
	 * @param rc
	 * @return the subject line
	 */
	private static String generateEmailSubject(String jobTypeKey, int rc) {
		String status;

		// Return codes 0, 5 and 6 are reported as success, 1 as completed with errors, and 3 and 4
		// as failed. Any other code, including 2, is reported as unknown.
		switch (rc) {
		case 0:
		case 5:
		case 6:
			status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt",
					RB.getString("bmf.job.status.success.txt"));
			break;
		case 1:
			status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt",
					RB.getString("bmf.job.status.errors.txt"));
			break;
		case 3:
		case 4:
			status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt",
					RB.getString("bmf.job.status.failed.txt"));
			break;
		default:
			status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt",
					RB.getString("bmf.job.status.unknown.txt"));
			break;
		}

		// jobTypeKey is a resource key, not display text. It is resolved through RB before it is
		// placed into the subject format.
		String msg = BatchOperationsUtil.generateInfoMsg("bmf.email.job.subject.fmt.txt",
				RB.getString(jobTypeKey), status);
		return msg;

	}

}
