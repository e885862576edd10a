/*
 * Checks that the server components a plug-in needs run at least the versions it requires, then
 * turns the results into log entries and a start failure. validateComponents builds one status per
 * component from a system property named after it. handleInvalidComponents consumes those
 * statuses, and configureServices only writes a debug line per component. The components and
 * versions arrays are matched by position, so they must line up.
 */
package com.ralnoro.solutions.rcp.commons.core;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * The commons core: checks the server components a plug-in needs against the versions it was written
 * for. The version a server component runs is published in the system property
 * "&lt;component&gt;.version" (for example "ODCS WebServices.version=5.2") by the deployment.
 */
public final class SolutionsCommonsCore {

	public static final String PLUGIN_ID = "sas.solutions.rcp.commons";

	private static final CommonsLogger LOGGER = new CommonsLogger(PLUGIN_ID);

	private SolutionsCommonsCore() {
	}

	/**
	 * One status per component: OK when the server runs the given version or a later one, ERROR when it
	 * runs an earlier one, WARNING when its version is not known.
	 */
	public static IStatus[] validateComponents(SecurityContext context, String[] components, String[] versions) {
		IStatus[] status = new IStatus[components.length];
		for (int i = 0; i < components.length; i++) {
			String installed = System.getProperty(components[i] + ".version");
			if (installed == null) {
				// A missing property only warns, so an unknown server version does not stop the
				// start by itself.
				status[i] = new Status(IStatus.WARNING, PLUGIN_ID, "The version of " + components[i] + " is not known; " + versions[i]
						+ " is required.");
			} else if (compareVersions(installed, versions[i]) < 0) {
				// Example: installed "5.1" against required "5.2" compares as -1 and gives ERROR,
				// while "5.10" against "5.2" gives OK, because the parts compare as numbers.
				status[i] = new Status(IStatus.ERROR, PLUGIN_ID, components[i] + " " + installed + " is installed; " + versions[i]
						+ " or later is required.");
			} else {
				status[i] = Status.OK_STATUS;
			}
		}
		return status;
	}

	/**
	 * Logs each status that is not OK, and refuses the start when one of them is an error.
	 */
	public static void handleInvalidComponents(IStatus[] status) throws CoreException {
		List<IStatus> errors = new ArrayList<IStatus>();
		// OK statuses pass silently; INFO and CANCEL severities are neither logged nor collected.
		for (IStatus s : status) {
			if (s.getSeverity() == IStatus.WARNING) {
				LOGGER.logMessage(LogLevel.WARN, SolutionsCommonsCore.class, s.getMessage());
			} else if (s.getSeverity() == IStatus.ERROR) {
				LOGGER.logMessage(LogLevel.ERROR, SolutionsCommonsCore.class, s.getMessage());
				errors.add(s);
			}
		}
		if (!errors.isEmpty()) {
			// All errors go into one MultiStatus, so the caller sees every failing component at
			// once rather than only the first.
			throw new CoreException(new MultiStatus(PLUGIN_ID, 0, errors.toArray(new IStatus[errors.size()]),
					"Server components are not at the required version.", null));
		}
	}

	/**
	 * The services of the components are reached through the signed-on user's security context.
	 */
	public static void configureServices(SecurityContext context, String[] components) {
		for (String component : components) {
			LOGGER.logMessage(LogLevel.DEBUG, SolutionsCommonsCore.class, "Services of " + component + " for "
					+ (context == null ? null : context.getName()));
		}
	}

	private static int compareVersions(String v1, String v2) {
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// A missing part counts as 0, so "5" equals "5.0"; each part is trimmed and parsed as
			// an int, so a part that is not a number throws NumberFormatException.
			int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
			if (x != y) {
				// The first part that differs decides, and later parts are not looked at.
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}
}
