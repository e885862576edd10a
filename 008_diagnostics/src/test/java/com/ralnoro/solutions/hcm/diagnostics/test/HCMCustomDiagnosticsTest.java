/*
 * Runs HCMCustomDiagnostics through JUnitCore with the server settings set as system properties
 * pointing at localhost:8561. It checks that three checks run, which of them fail and with what
 * message, and what BaseDiagnostic recorded for them. A second run with a port that is not a
 * number checks the last exception recorded. The properties are cleared after the class so later
 * tests do not see them.
 */
package com.ralnoro.solutions.hcm.diagnostics.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.diagnostics.test.BaseDiagnostic;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The HCM installation check, run as the diagnostics framework runs it (its runner, the settings
 * as system properties), where no metadata server answers: the server checks fail with the
 * cause recorded, the event listener check without settings passes with a warning.
 */
public class HCMCustomDiagnosticsTest {

	private static final String SERVERS = "Configuration.ConnectionSettings.SASServers.";

	@AfterClass
	public static void clear() {
		System.clearProperty(SERVERS + "serverHost");
		System.clearProperty(SERVERS + "port");
	}

	@Test
	public void metadataServerChecksFailWhereNoServerAnswersAndSaySo() {
		System.setProperty(SERVERS + "serverHost", "localhost");
		System.setProperty(SERVERS + "port", "8561");
		Result result = JUnitCore.runClasses(HCMCustomDiagnostics.class);
		// All three checks run; only the failures are listed and compared below.
		assertEquals(3, result.getRunCount());
		List<String> failed = new ArrayList<String>();
		for (Failure failure : result.getFailures()) {
			failed.add(failure.getDescription().getMethodName());
			// the text of the bundle, not its key
			assertEquals("No connection to the metadata server could be made with the settings given.", failure.getMessage());
		}
		// The TreeSet sorts and drops duplicates, and descendingSet reverses the order:
		// "verifyMetadataServer" sorts after "EmployeeMapping" because lowercase letters sort
		// after uppercase, so it comes first here.
		assertEquals("[verifyMetadataServer, EmployeeMapping]", String.valueOf(new java.util.TreeSet<String>(failed).descendingSet()));
		String module = HCMCustomDiagnostics.class.getName();
		assertTrue(String.valueOf(BaseDiagnostic.getExceptions(module, "verifyMetadataServer").get(0).getMessage())
				.contains("No IOM bridge server"));
		// Exactly one message is recorded for the event listener check, the warning it passes
		// with.
		assertEquals(1, BaseDiagnostic.getMessages(module, "verifyEventListener").size());
		// a port that is no number
		System.setProperty(SERVERS + "port", "85x61");
		JUnitCore.runClasses(HCMCustomDiagnostics.class);
		// The maps are static and appended to, so this run's exception follows the one from the
		// first run; the last element is the one from this run.
		List<Exception> recorded = BaseDiagnostic.getExceptions(module, "verifyMetadataServer");
		assertEquals("The port of the metadata server is not a number.", recorded.get(recorded.size() - 1).getMessage());
	}
}
