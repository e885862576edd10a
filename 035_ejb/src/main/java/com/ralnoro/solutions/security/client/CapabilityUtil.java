/*
 * Capabilities are plain enum values checked against a caller's allowed set, as
 * SolutionsSecurityUtil builds it.
 */
package com.ralnoro.solutions.security.client;

import java.util.Collection;

/**
 * The capabilities of the financial management solution and the check that a user holds one of
 * them.
 */
public final class CapabilityUtil {
	/** A capability is granted to the users that hold the role of the same name. */
	public enum FMCapability {
		DimensionAdmin, ModelAdmin, RateAdmin, CycleAdmin, FormAdmin, SubmitFMForms
	}

	private CapabilityUtil() {
	}

	/** True when allowed holds at least one of the capabilities asked for. */
	public static boolean isUserGrantedACapability(Collection<FMCapability> allowed, FMCapability... capabilities) {
		// Stops at the first match; with no capabilities asked for, the answer is false.
		for (FMCapability capability : capabilities) {
			if (allowed.contains(capability))
				return true;
		}
		return false;
	}
}
