/*
 * Blocks web-application startup until the Solutions services report themselves available, then
 * continues with the parent listener's resolver loading. The wait happens only if the context
 * parameter solutionsPollingIntervalSeconds is present. Its value, in seconds, is converted to
 * milliseconds and used as the pause between availability checks. An invalid or non-positive value
 * falls back to 30000 milliseconds. The availability checker and logger can be replaced through
 * their setters.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.solutions.finance.webapp.exceptions.SolutionsServicesUnavailableException;
import com.ralnoro.solutions.finance.webapp.services.SolutionsServicesAvailabilityChecker;
import com.ralnoro.solutions.finance.webapp.services.SolutionsServicesAvailabilityCheckerInterface;
import com.ralnoro.svcs.webapp.servlet.FrameworkContextListener;

import java.util.Date;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class SolutionsServicesContextListener extends FrameworkContextListener {

	public static final String WAITING_FOR_SOLUTIONS_SERVICES_TO_START_FOR_SP = "Waiting for Solutions services to start for ";
	public static final String SOLUTIONS_SERVICES_STARTED_FOR_SP = "Solutions services started for ";
	public static final String CONTEXT_PARAM_VALUE_POSITIVE_INTEGER_MSG = " context-param value should be a positive integer.  The value supplied was \"";
	public static final String SP_SECONDS_BEFORE_CHECKING_AGAIN = " seconds before checking again.";
	public static final String SOLUTIONS_SERVICES_NOT_YET_AVAILABLE_MSG = "Solutions services are not yet available.  Going to sleep for ";
	public static final String SP_SECONDS_PERIOD = " seconds.";
	public static final String WAITED_FOR_SP = "Waited for ";
	public static final String INTERRUPTED_EXCEPTION_THROWN_MSG = "Interrupted Exception thrown while waiting for Solutions services.  FM probably will not start correctly.";
	public static final String SECONDS_FOR_SOLUTIONS_SERVICES = " seconds for Solutions services...";
	public static final String WAITING_SP = "Waiting ";
	public static final String SOLUTIONS_SERVICES_DETECTED_AFTER_SP = "Solutions services detected after ";
	public static final String SP_SECONDS = " seconds";
	public static final String POLLING_INTERVAL_FOR_SOLUTIONS_SERVICES_EQ = "Polling interval for solutions services=";
	public static final String NO_CONTEXT_PARAM_MSG = " context-param value, so this web app will not wait for Solutions services to start.";
	/**
	 * Milliseconds per second, used both to convert the parameter and to log milliseconds as
	 * seconds.
	 */
	private static final int SECONDS = 1000;

	private Logger logger = Logger.getLogger(this.getClass());
	private SolutionsServicesAvailabilityCheckerInterface solutionsServicesAvailabilityChecker = new SolutionsServicesAvailabilityChecker();

	public static final String SOLUTIONS_POLLING_INTERVAL_SECONDS = "solutionsPollingIntervalSeconds";
	/**
	 * Already in milliseconds: getPollingInterval returns it unconverted, so the fallback pause is
	 * 30 seconds.
	 */
	public static final int DEFAULT_POLLING_INTERVAL_SECONDS = 30000;

	/**
	 * Milliseconds; shared with logServicesNotAvailable for its message.
	 */
	private int pollingInterval;

	@Override
	protected void loadResolvers(ServletContext context) {

		String applicationName = context.getInitParameter("application-name");

		logger.info(WAITING_FOR_SOLUTIONS_SERVICES_TO_START_FOR_SP + applicationName + "...");

		// Must finish before super.loadResolvers, so the parent's resolvers load only once the
		// services are up or no wait was configured.
		waitForSolutionsServicesStart(context);

		logger.info(SOLUTIONS_SERVICES_STARTED_FOR_SP + applicationName + ".");

		super.loadResolvers(context);
	}

	private void waitForSolutionsServicesStart(ServletContext context) {

		String solutionsPollingIntervalSeconds = context.getInitParameter(SOLUTIONS_POLLING_INTERVAL_SECONDS);

		// With the parameter absent, startup proceeds immediately without checking availability at
		// all.
		if (null == solutionsPollingIntervalSeconds) {

			logger.info("There was no " + SOLUTIONS_POLLING_INTERVAL_SECONDS + NO_CONTEXT_PARAM_MSG);

			return;
		}

		pollingInterval = getPollingInterval(solutionsPollingIntervalSeconds);

		logger.info(POLLING_INTERVAL_FOR_SOLUTIONS_SERVICES_EQ + (pollingInterval / SECONDS) + SP_SECONDS);

		boolean solutionsNotDetected = true;
		int totalSleepTime = 0;
		Date sleepStart = null;

		do {
			try {
				// A false result without an exception simply sleeps again; only an exception
				// triggers the warning.
				if (solutionsServicesAvailabilityChecker.solutionsServicesAreAvailable()) {
					logger.info(SOLUTIONS_SERVICES_DETECTED_AFTER_SP + (totalSleepTime / SECONDS) + SP_SECONDS);
					solutionsNotDetected = false;
					// The loop only ends through this return; solutionsNotDetected is never false
					// while the loop condition is tested.
					return;
				}
			} catch (SolutionsServicesUnavailableException e) {
				logServicesNotAvailable();
			}

			sleepStart = new Date();

			try {
				// sleep for polling interval
				logger.info(WAITING_SP + (pollingInterval / SECONDS) + SECONDS_FOR_SOLUTIONS_SERVICES);
				Thread.sleep(pollingInterval);
			} catch (InterruptedException e) {
				logger.error(INTERRUPTED_EXCEPTION_THROWN_MSG);
				Thread.currentThread().interrupt();
			} finally {
				// Logs the measured sleep time, which can differ from the nominal interval.
				logger.debug(WAITED_FOR_SP + (((new Date().getTime()) - sleepStart.getTime()) / SECONDS)
						+ SP_SECONDS_PERIOD);
			}
			// Adds the nominal interval, so the success message reports the number of checks times
			// the interval, for example 3 waits of 15000 ms give 45 seconds.
			totalSleepTime += pollingInterval;
		} while (solutionsNotDetected);
	}

	private void logServicesNotAvailable() {

		logger.warn(SOLUTIONS_SERVICES_NOT_YET_AVAILABLE_MSG + (pollingInterval / SECONDS)
				+ SP_SECONDS_BEFORE_CHECKING_AGAIN);
	}

	private int getPollingInterval(String solutionsPollingIntervalSeconds) {

		String errorMsg = "The " + SOLUTIONS_POLLING_INTERVAL_SECONDS + CONTEXT_PARAM_VALUE_POSITIVE_INTEGER_MSG
				+ solutionsPollingIntervalSeconds + "\"";

		int pollingInterval;

		try {
			// For example "15" gives 15000 ms, while "0", "-5" or "abc" are logged and replaced by
			// 30000.
			pollingInterval = Integer.parseInt(solutionsPollingIntervalSeconds);

			if (pollingInterval <= 0) {
				// A non-positive value is routed through the same catch block as unparsable text.
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			logger.error(errorMsg, e);
			return DEFAULT_POLLING_INTERVAL_SECONDS;
		}

		// return polling interval in milliseconds
		return pollingInterval * SECONDS;
	}

	public void setSolutionsServicesAvailabilityChecker(
			SolutionsServicesAvailabilityCheckerInterface solutionsServicesAvailabilityChecker) {

		this.solutionsServicesAvailabilityChecker = solutionsServicesAvailabilityChecker;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}
}
