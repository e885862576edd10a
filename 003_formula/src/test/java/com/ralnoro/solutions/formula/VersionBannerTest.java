/*
 * Runs each Version main class in a separate JVM on a given classpath and checks the printed
 * banner: run from the built jar it must show a version and a build date, and run from the classes
 * folder beside the jar the version prints as null.
 */
package com.ralnoro.solutions.formula;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The version banners of 003 and 049 run as the README runs them: from the solutions jar (the tests of the
 * package phase, after the jar is built), whose manifest holds their packages' versions.
 */
public class VersionBannerTest {

	private static String banner(String classPath, String mainClass) throws IOException, InterruptedException {
		// Uses the running JVM's own java binary; stderr is merged into stdout so the whole banner
		// is captured.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				classPath, mainClass).redirectErrorStream(true).start();
		try (InputStream in = process.getInputStream()) {
			// Output is read to its end before waitFor, so a full pipe cannot block the child
			// process.
			String printed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			process.waitFor();
			return printed;
		}
	}

	@Test
	public void bannersPrintTheVersionAndBuildDateOfTheJarsManifest() throws Exception {
		String jar = System.getProperty("solutions.jar");
		String formula = banner(jar, Version.class.getName());
		assertTrue(formula, formula.startsWith("Solutions Formula Engine"));
		// (?s) lets . match line breaks, so the version and build date may sit anywhere in the
		// output.
		assertTrue(formula, formula.matches("(?s).*Version: +1\\.2 \\d{4}-\\d\\d-\\d\\d.*Build Date: \\d{4}-\\d\\d-\\d\\d.*"));
		String odcs = banner(jar, "com.ralnoro.solutions.odcs.Version");
		assertTrue(odcs, odcs.matches("(?s).*Version: +5\\.62 \\d{4}-\\d\\d-\\d\\d.*Build Date: \\d{4}-\\d\\d-\\d\\d.*"));
		// from the class folder, which has no manifest, the versions are not known
		String classes = banner(new File(jar).getParent() + "/classes", "com.ralnoro.solutions.odcs.Version");
		assertTrue(classes, classes.contains("Version:    null"));
	}
}
