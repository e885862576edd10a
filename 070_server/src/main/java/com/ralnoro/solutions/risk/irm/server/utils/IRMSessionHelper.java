package com.ralnoro.solutions.risk.irm.server.utils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Transaction;

public class IRMSessionHelper {
	/**
	 * Log4j2 instance.
	 */
	private static final Logger logger = LogManager.getLogger(IRMSessionHelper.class);

	/**
	 * Commits only when success is true and otherwise rolls back. A failed commit is rolled back,
	 * logged at debug and rethrown to the caller.
	 */
	public static void commitOrRollback(Transaction transaction, boolean success) {
		// A null transaction is treated as nothing to finish.
		if (transaction == null) {			
			logger.debug("The transaction object is null, so it cannot be committed or rolled back.");
			return;
		}
		
		if(success) {
			try	{
				transaction.commit();
			} catch (Exception e) {
				logger.debug("The transaction commit failed, so it was rolled back.", e);
				transaction.rollback();
				throw e;
			}
		} else
			transaction.rollback();
	}
}
