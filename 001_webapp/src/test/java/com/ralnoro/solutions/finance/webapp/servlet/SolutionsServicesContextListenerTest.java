/*
 * Starts the listener with a one-second polling interval and a checker that fails on its first
 * call and answers on its second. It then checks that startup called the checker exactly twice and
 * took at least one interval.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletContextEvent;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;

import com.ralnoro.solutions.finance.webapp.exceptions.SolutionsServicesUnavailableException;
import com.ralnoro.solutions.finance.webapp.services.SolutionsServicesAvailabilityChecker;

/** The web app's start waits, polling, until the solutions services answer with their role user. */
public class SolutionsServicesContextListenerTest {

	@Test
	public void startWaitsOnePollingIntervalWhileTheServicesDoNotAnswer() throws Exception {
		MockServletContext context = new MockServletContext();
		context.addInitParameter("application-name", "Financial Management Solutions");
		context.addInitParameter(SolutionsServicesContextListener.SOLUTIONS_POLLING_INTERVAL_SECONDS, "1");
		AtomicInteger checks = new AtomicInteger();
		SolutionsServicesContextListener listener = new SolutionsServicesContextListener();
		listener.setSolutionsServicesAvailabilityChecker(() -> {
			if (checks.incrementAndGet() == 1) {
				// The first check reports the services as unavailable, so the listener has to wait
				// and poll again.
				throw new SolutionsServicesUnavailableException(new IllegalStateException("not started"));
			}
			// the role user of the common configuration
			return new SolutionsServicesAvailabilityChecker().solutionsServicesAreAvailable();
		});
		long start = System.currentTimeMillis();
		listener.contextInitialized(new ServletContextEvent(context));
		assertEquals(2, checks.get());
		// Two checks and at least 1000 ms show that contextInitialized blocked for one interval
		// between them instead of returning after the failure.
		assertTrue(System.currentTimeMillis() - start >= 1000);
	}
}
