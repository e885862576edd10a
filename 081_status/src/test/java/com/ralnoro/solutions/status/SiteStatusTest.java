package com.ralnoro.solutions.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The site status tool run as a program (it ends with System.exit), against the stand-in services.
 */
public class SiteStatusTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private int exitCode;

	private String run(String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), SiteStatus.class.getName()));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		exitCode = process.waitFor();
		return out.toString("UTF-8");
	}

	@Test
	public void textReportIsWrittenToTheFileWithItsSections() throws Exception {
		File report = new File(folder.getRoot(), "site.txt");
		String printed = run("-text", "-file", report.getPath());
		assertEquals(printed, 0, exitCode);
		String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.startsWith("Site Status Report"));
		assertTrue(text, text.contains("Startup configuration"));
		assertTrue(text, text.contains("Java version"));
		// the licence service is not reachable here: that is reported, not hidden
		assertTrue(text, text.contains("Reporting errors"));
	}

	@Test
	public void htmlReportIsAnHtmlPage() throws Exception {
		File report = new File(folder.getRoot(), "site.html");
		run("-html", "-file", report.getPath());
		assertEquals(0, exitCode);
		String html = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(html, html.startsWith("<html>"));
		assertTrue(html, html.contains("<h1>Site Status Report</h1>"));
		assertTrue(html, html.contains("<table border=\"1\">"));
	}

	@Test
	public void sendHandsTheReportToTheEventBroker() throws Exception {
		String printed = run("-text", "-send", "admin@localhost", "-verbose");
		assertEquals(printed, 0, exitCode);
		assertTrue(printed, printed.contains("The report was sent to admin@localhost."));
	}

	@Test
	public void helpPrintsTheUsage() throws Exception {
		String printed = run("-help");
		assertEquals(0, exitCode);
		assertTrue(printed, printed.contains("Usage: SiteStatus"));
	}

	@Test
	public void htmlAndTextTogetherAreRefused() throws Exception {
		String printed = run("-html", "-text");
		assertEquals(-2 & 0xff, exitCode);
		assertTrue(printed, printed.contains("The option -html cannot be used with -text or -nohtml."));
	}
}
