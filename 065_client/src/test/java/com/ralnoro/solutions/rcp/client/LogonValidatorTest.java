/*
 * Builds in-memory sessions with chosen roles and runs WIPUtilities.logon with the LogonValidator.
 * It checks the result and whether the session's token became the current security context. The
 * refusal case depends on the environment: without a display it expects JFace's failure, and with
 * one it closes the error dialog from a timer.
 */
package com.ralnoro.solutions.rcp.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeNoException;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The logon goes through only for a user with the dimension modeler role.
 */
public class LogonValidatorTest {

	/**
	 * Every session uses the same user, ticket and host; only the roles differ.
	 */
	private static WIPAuthenticationServer session(String... roles) {
		SecurityContext context = new SecurityContext("user", "ticket");
		// The roles are copied into an ArrayList, so the context gets a list it can change rather
		// than the fixed-size one from Arrays.asList.
		context.setRoles(new ArrayList<String>(Arrays.asList(roles)));
		return new WIPAuthenticationServer("localhost", context);
	}

	@Test
	public void aDimensionModelerIsSignedOn() {
		WIPAuthenticationServer server = session("Finance Adjuster", "Dimension Modeler");

		assertTrue(WIPUtilities.logon(server, new IValidator[] { new LogonValidator() }));
		// On success the very token of this session becomes the current security context.
		assertSame(server.getSecurityToken(), WIPUtilities.getSecurityContext());
	}

	/**
	 * The refusal is shown in an error dialog (under a display, Xvfb, its title is read). Without a
	 * display there is no UI thread, so JFace refuses to create the dialog: the logon stops there, and
	 * the session is not made current.
	 */
	@Test
	public void aUserWithoutTheRoleIsRefused() {
		if (System.getenv("DISPLAY") == null) {
			WIPAuthenticationServer refused = session("Finance Adjuster");
			try {
				WIPUtilities.logon(refused, new IValidator[] { new LogonValidator() });
				fail("a user without the Dimension Modeler role was signed on");
			} catch (AssertionFailedException noUIThread) {
				// The failed logon must not leave the refused session's token as the current
				// context.
				assertNotSame(refused.getSecurityToken(), WIPUtilities.getSecurityContext());
			}
			return;
		}
		Display display;
		try {
			// Display.getDefault can fail when the native libraries are missing; assumeNoException
			// then marks the test skipped rather than failed.
			display = Display.getDefault();
		} catch (UnsatisfiedLinkError | SWTError noGtk) {
			assumeNoException(noGtk);
			return;
		}
		String[] shown = new String[1];
		// The timer fires inside the event loop that runs while the dialog is open during logon.
		// It closes every shell and keeps the title of the last one it closes.
		display.timerExec(300, () -> {
			for (Shell shell : display.getShells()) {
				shown[0] = shell.getText();
				shell.close();
			}
		});

		assertFalse(WIPUtilities.logon(session("Finance Adjuster"), new IValidator[] { new LogonValidator() }));
		assertTrue("Error".equals(shown[0]));
		display.dispose();
	}
}
