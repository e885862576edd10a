/*
 * An eagerly built singleton that looks up an application's info through the platform's
 * CommonLocator. It turns the framework's SASFrameworkException into the unchecked
 * SASSolutionsRuntimeException, so callers need not declare it.
 */
package com.ralnoro.solutions.services.application;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.SASSolutionsRuntimeException;

/**
 * Where the solutions' applications are served, as the platform's configuration records them.
 */
public final class ApplicationUtil {
	private static final ApplicationUtil INSTANCE = new ApplicationUtil();

	private ApplicationUtil() {
	}

	public static ApplicationUtil getInstance() {
		return INSTANCE;
	}

	/** Null when the application is not installed. */
	public ApplicationInfo getApplicationInfo(String application) {
		try {
			return CommonLocator.getInstance().getApplicationInfo(application);
		} catch (SASFrameworkException x) {
			// The framework exception is kept as the cause.
			throw new SASSolutionsRuntimeException(x);
		}
	}
}
