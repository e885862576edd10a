/*
 * Records messages and exceptions for each check in two static maps shared by every diagnostic
 * subclass and instance, keyed by module and method. Subclasses record through addException, which
 * takes the module from getModule, or through the static logMessage. The framework reads the
 * records back with getMessages and getExceptions, which return copies. Each map is guarded by its
 * own lock. decode turns an encoded configuration password into plain text.
 */
package com.ralnoro.solutions.diagnostics.test;

import com.ralnoro.solutions.diagnostics.test.dto.MessageDTO;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the installation checks: the messages and exceptions each check (module and test
 * method) records, which the framework reports beside the JUnit result.
 */
public abstract class BaseDiagnostic {

	/**
	 * Static, so records outlive the instance that made them; a later run of the same check
	 * appends to the existing list instead of replacing it.
	 */
	private static final Map<String, List<MessageDTO>> MESSAGES = new LinkedHashMap<String, List<MessageDTO>>();

	private static final Map<String, List<Exception>> EXCEPTIONS = new LinkedHashMap<String, List<Exception>>();

	/** The module the checks of this class are reported under. */
	protected abstract String getModule();

	/** A password of the configuration: plain, or encoded as the platform's password strings are. */
	protected static String decode(String password) {
		try {
			// Null and plain passwords come back unchanged; only a string the platform recognises
			// as encoded is decoded.
			return password != null && SasPasswordString.isEncoded(password) ? SasPasswordString.decode(password) : password;
		} catch (SasPasswordEncodingException e) {
			// A string that looks encoded but cannot be decoded is returned as given instead of
			// failing the check.
			return password;
		}
	}

	protected void addException(String method, Exception e) {
		addException(method, Collections.singletonList(e));
	}

	protected void addException(String method, List<Exception> exceptions) {
		synchronized (EXCEPTIONS) {
			// The lock is held over both the lookup and the append, so two threads recording for
			// the same key cannot each create a list.
			EXCEPTIONS.computeIfAbsent(key(getModule(), method), k -> new ArrayList<Exception>()).addAll(exceptions);
		}
	}

	protected static void logMessage(String module, String method, List<MessageDTO> messages) {
		synchronized (MESSAGES) {
			MESSAGES.computeIfAbsent(key(module, method), k -> new ArrayList<MessageDTO>()).addAll(messages);
		}
	}

	/** The messages recorded for the test method of the module. */
	public static List<MessageDTO> getMessages(String module, String method) {
		synchronized (MESSAGES) {
			// Returns a copy so callers cannot change the stored list; an unknown key yields an
			// empty list, never null.
			return new ArrayList<MessageDTO>(MESSAGES.getOrDefault(key(module, method), Collections.<MessageDTO>emptyList()));
		}
	}

	/** The exceptions recorded for the test method of the module. */
	public static List<Exception> getExceptions(String module, String method) {
		synchronized (EXCEPTIONS) {
			return new ArrayList<Exception>(EXCEPTIONS.getOrDefault(key(module, method), Collections.<Exception>emptyList()));
		}
	}

	private static String key(String module, String method) {
		// Module "M" and method "verify" give the key "M#verify".
		return module + "#" + method;
	}
}
