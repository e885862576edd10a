package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;

import org.apache.log4j.Logger;

/**
 * Notifies user of Batch Operation status.
 * 
 */
public class BatchOperationsEmailHelper {

	/** The logger for this BatchOperationsEmailHelper. */
	private static Logger logger = Logger.getLogger(BatchOperationsEmailHelper.class.getName());

    /**
     * Constructs the email notification and sends it
     *
     * @param rc - job completion status of job
     * @param operationType - i18n key for retrieving the job type
     * @param owner Contact
     * @param elapsedTime - the duration of the job
     */
	public static void sendEmailNotification(int rc, String operationType, String owner, long elapsedTime) {
		String subject = null;
		String message = null;
		// Every failure, including errors from message building, is logged and swallowed so
		// notification never interrupts the batch job.
		try {
			message = BatchOperationsUtil.generateJobResultStatusMessage(operationType, elapsedTime, rc);
			subject = generateEmailSubject(operationType, rc);
			sendEmailNotification(owner, subject, message);
		} catch (Throwable th) {
			logger.error(th);
		}
	}

    /**
     * Constructs the email notification and sends it
     *
     * @param rc - job completion
     * @param operationType - i18n key for retrieving the job type
     * @param owner Contact
     * @param elapsedTime - the duration of the job
     * @param fileName - the file name passed on to the email helper
     * @param log - the log passed on to the email helper
     */
	public static void sendEmailNotification(int rc, String operationType, String owner, long elapsedTime, String fileName, String log) {
		String subject = null;
		String message = null;
		try {
			message = BatchOperationsUtil.generateJobResultStatusMessage(operationType, elapsedTime, rc);
			subject = generateEmailSubject(operationType, rc);
			EmailNotificationHelper.sendEmail(owner, subject, message, fileName, log);
		} catch (Throwable th) {
			logger.error(th);
		}
	}
	
	/**
	 * Sends an email with the given owner, subject and body
	 * @param owner String
	 * @param subject String
	 * @param body String
	 * 
	 * @see EmailNotificationHelper sendEmail
	 */
	public static void sendEmailNotification(String owner, String subject, String body) {
		try {
			EmailNotificationHelper.sendEmail(owner, subject, body);
		} catch (Throwable th) {
			logger.error(th);
		}
	}

	/*
	* Generate subject line
	*/
	private static String generateEmailSubject(String jobTypeKey, int rc) {
		String status;

		// Codes 0, 5 and 6 all report success, 1 reports errors, 3 and 4 report failure; 2 and any
		// other value fall to unknown.
		switch (rc) {
			case 0:
			case 5:
			case 6:
				status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt", RB.getString("bmf.job.status.success.txt"));
				break;

			case 1:
				status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt", RB.getString("bmf.job.status.errors.txt"));
				break;

			case 3:
			case 4:
				status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt", RB.getString("bmf.job.status.failed.txt"));
				break;

			default:
				status = BatchOperationsUtil.generateInfoMsg("bmf.job.status.fmt.txt", RB.getString("bmf.job.status.unknown.txt"));
				break;
		}

		// jobTypeKey is always resolved through the resource bundle, so it must be a key, not
		// display text.
		String msg = BatchOperationsUtil.generateInfoMsg("bmf.email.job.subject.fmt.txt", RB.getString(jobTypeKey), status);
		return msg;
	}
}
