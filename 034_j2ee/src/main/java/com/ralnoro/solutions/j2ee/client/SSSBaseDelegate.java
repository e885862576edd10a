/*
 * Static helper that returns a bean the caller already holds, or else fetches it by name through
 * ODCSBaseDelegate under the SOLUTIONS_COMMON_COMPONENT key. The private constructor prevents
 * instances.
 */
package com.ralnoro.solutions.j2ee.client;

import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * Reaches the beans of the solutions' shared services (audit, key generator, security, users)
 * over their HTTP service, the way ODCSBaseDelegate reaches the ODCS beans.
 */
public final class SSSBaseDelegate {
	private SSSBaseDelegate() {
	}

	/** The given bean, or else the bean of that name from the shared services' HTTP service. */
	public static Object getBean(Object bean, String name) {
		return bean != null ? bean : ODCSBaseDelegate.getBean(null, name, SolutionsKey.SOLUTIONS_COMMON_COMPONENT, null);
	}
}
