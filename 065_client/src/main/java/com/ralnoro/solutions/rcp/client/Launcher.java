/*
 * Hands the profitability client's launcher this client's application id, its configuration
 * folder, a CSS bundle folder from 056_client, and the plug-in folders in order, passing the
 * arguments on. All paths are relative, so they resolve against the working directory.
 */
package com.ralnoro.solutions.rcp.client;

import java.io.File;

/**
 * Starts the dimensions client in Equinox as an Eclipse install would (run from the repository's root): the
 * Eclipse bundles of the class path, the commons plug-in (065_client/commons, whose class path is the build's
 * classes and libraries), the dimensions core and UI plug-ins (067_dimensions, 066_dimensions) and the client
 * (065_client) with its application; configuration and workspace in solutions/target/dimensions-client.
 * Arguments are handed to Equinox (-consoleLog, ...).
 */
public final class Launcher {

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		com.ralnoro.solutions.profitability.client.Launcher.start("sas.solutions.rcp.client.application",
				new File("solutions/target/dimensions-client"), new File("056_client/launch/org.apache.batik.css"),
				new File[] { new File("065_client/commons"), new File("067_dimensions"), new File("066_dimensions"), new File("065_client") },
				args);
	}
}
