package com.ralnoro.solutions.risk.irm.server.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * System property manager.<br>
 * System property could be set late and in that case this class will wait for it to be set.
 */
public class SystemPropertyManager {
	private static final Logger Logger = LogManager.getLogger(SystemPropertyManager.class);
	private static SystemPropertyManager Instance;
	private final String PROPERTY_DEFAULT_WAIT_PROPERTY_TIMEOUT = "com.ralnoro.solutions.risk.irm.property.timeout";

	/**
	 * Maximum time to wait for the property to 'arrive'.
	 */
	private int _defaulTimeout;
	/**
	 * Initial timeout period.
	 */
	private int _initialTimeout = 10;

	/**
	 * Singleton constructor.
	 */
	public SystemPropertyManager() {
		_defaulTimeout = -1;
	}

	/**
	 * Returns the singleton instance.
	 *
	 * @return SystemPropertyManager
	 */
	public synchronized static SystemPropertyManager getInstance() {
		if (Instance == null) {
			Instance = new SystemPropertyManager();
		}
		return Instance;
	}

	/**
	 * Waits for a property to be set via this class or externally.
	 *
	 * @param property Property name
	 * @return Property value
	 */
	public String waitOnSystemProperty(String property) {
		// The timeout is resolved once per instance; it stays -1 when the property is unset, and
		// the two-argument method then uses the 10-second initial timeout.
		if (_defaulTimeout == -1) {
			int defaultTimeout = (2 * 60);

			String value = System.getProperty(PROPERTY_DEFAULT_WAIT_PROPERTY_TIMEOUT);
			// Any non-empty value enables the 120-second default; the property's own value is not
			// parsed.
			if (StringUtils.isNotEmpty(value)) {
				_defaulTimeout = defaultTimeout;
			}
			Logger.debug("Setting default property wait timeout to " + _defaulTimeout);
		}
		return waitOnSystemProperty(property, _defaulTimeout);
	}

	/**
	 * Wait for the given property to be set with the given timeout value.
	 *
	 * @param property Property to wait for
	 * @param timeout Timeout in seconds
	 * @return Property value or null if not found
	 */
	public String waitOnSystemProperty(String property, int timeout) {
		if (StringUtils.isEmpty(property)) {
			return null;
		}

		String value = System.getProperty(property);
		if (StringUtils.isNotEmpty(value)) {
			String message = "Property already set: " + property + " = " + value;

			// Values of properties whose name contains "password" are masked in the log.
			if (property.contains("password")) {
				message = "Property already set: " + property + " = xxxxxxxx";
			}
			Logger.debug(message);
			return value;
		}

		if (timeout <= 0) {
			String message = "Timeout argument " + timeout + " is invalid - Using default initial timeout of " + _initialTimeout;
			Logger.debug(message);
			timeout = _initialTimeout;
		}

		int pollPeriod = 3; // seconds
		// Polls every 3 seconds up to timeout/3 + 1 times; a 10-second timeout gives 4 loop limit
		// and about 15 seconds of polling.
		final int threadCounter = (timeout / pollPeriod) + 1;

		final CountDownLatch latch = new CountDownLatch(1);
		final String property_ = property;
		Runnable myBlockingTask = new Runnable() {
			@Override
			public void run() {
				String value = System.getProperty(property_);

				String message = "Waiting on " + property_ + " to be set...";
				System.out.println(message);
				Logger.debug(message);

				int i = 0;
				while (StringUtils.isEmpty(value)) {
					try {
						Thread.sleep(pollPeriod * 1000);
					} catch (InterruptedException e) {
						Logger.error(e);
						break;
					}
					value = System.getProperty(property_);
					i++;
					if (i > threadCounter) {
						break;
					}
				}

				message = "Done waiting on " + property_ + " = " + value;
				if (property_.contains("password")) {
					message = "Done waiting on " + property_ + " = xxxxxxxx";
				}

				Logger.debug(message);
				latch.countDown();
			}
		};

		// The poller runs on its own thread and may outlive this call when await times out first.
		new Thread(myBlockingTask).start();

		try {
			// The result is read again after the wait, so a value set by any thread is returned
			// whether or not the latch was counted down.
			latch.await(timeout, TimeUnit.SECONDS);
			value = System.getProperty(property);

			if (StringUtils.isEmpty(value)) {
				String message = "System property " + property + " is still empty after " + timeout + " seconds !";
				Logger.error(message);
			}
			return value;
		} catch (InterruptedException e1) {
			Logger.error(e1);
		}
		// Reached only on interruption; the interrupt flag is not restored.
		return null;
	}

}
