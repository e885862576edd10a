/*
 * Masks travel as decimal strings: setPermissions writes one, and the two checks parse one and
 * test its bits.
 */
package com.ralnoro.solutions.security.client;

/**
 * Reads the permissions of an action: a decimal bit mask of permission types (read metadata 2,
 * update metadata 4, delete 8, read data 64, ...).
 */
public final class PermissionDistiller {
	private PermissionDistiller() {
	}

	/** The mask of the given permission types, as {@link #isPermissionEnabled} reads it; no mask is negative. */
	public static String setPermissions(int permissionTypes) throws InvalidArgumentException {
		if (permissionTypes < 0) {
			throw new InvalidArgumentException("Not a permission mask: " + permissionTypes);
		}
		// For example, read metadata and delete, 2 | 8, give "10".
		return Integer.toString(permissionTypes);
	}

	/** True when the mask holds the given permission type. */
	public static boolean isPermissionEnabled(String permissions, int permissionType) throws InvalidArgumentException {
		// Any shared bit counts: "10" with type 8 gives 10 & 8 = 8, so true; a type of 0 always
		// gives false.
		return (parse(permissions) & permissionType) != 0;
	}

	/** True when the mask holds every permission type of the given mask. */
	public static boolean arePermissionsEnabled(String permissions, int permissionTypes) throws InvalidArgumentException {
		// Every bit must be present: "10" with 2 | 4 = 6 gives 10 & 6 = 2, not 6, so false; a
		// requested mask of 0 always gives true.
		return (parse(permissions) & permissionTypes) == permissionTypes;
	}

	private static int parse(String permissions) throws InvalidArgumentException {
		try {
			// A null mask counts as no permissions; surrounding blanks are trimmed, and anything
			// else non-numeric is refused.
			return permissions == null ? 0 : Integer.parseInt(permissions.trim());
		} catch (NumberFormatException x) {
			throw new InvalidArgumentException("Not a permission mask: " + permissions);
		}
	}
}
