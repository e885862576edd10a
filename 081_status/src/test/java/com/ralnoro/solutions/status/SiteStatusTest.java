/*
 * Runs SiteStatus as its own program in a child JVM, with the same java binary and classpath, in
 * the per-test temporary folder. The run helper puts the JVM options gathered in options before
 * the class name and the tool's arguments after it, merges the child's error stream into its
 * output, and returns that output as text. It sets exitCode, which the tests read once run
 * returns. textReport runs the tool with -text and -file and returns what the tool wrote to that
 * file.
 */
package com.ralnoro.solutions.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The site status tool run as a program (it ends with System.exit), against the stand-in services.
 */
public class SiteStatusTest {

	/**
	 * A new folder for each test, also the child process's working folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by the last run call and read only after it returns.
	 */
	private int exitCode;

	/** Options of the JVM that runs the tool. */
	private final List<String> options = new ArrayList<String>();

	private String run(String... args) throws IOException, InterruptedException {
		// The java binary of the running JVM and the test's own classpath, so the child loads the
		// same classes.
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path")));
		// Placed before the class name, so these are JVM options and not the tool's arguments.
		command.addAll(options);
		command.add(SiteStatus.class.getName());
		command.addAll(Arrays.asList(args));
		// With the error stream merged, messages the tool prints on either stream appear in the
		// returned text.
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[4096];
		// The output is read to its end before waitFor, so the child does not stall on a full
		// pipe.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		exitCode = process.waitFor();
		return out.toString("UTF-8");
	}

	/** The text report that the tool writes to a file. */
	private String textReport() throws Exception {
		File report = new File(folder.getRoot(), "site.txt");
		String printed = run("-text", "-file", report.getPath());
		// The printed output is the failure message when the exit code is not 0.
		assertEquals(printed, 0, exitCode);
		return new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void textReportIsWrittenToTheFileWithItsSections() throws Exception {
		String text = textReport();
		assertTrue(text, text.startsWith("Site Status Report"));
		assertTrue(text, text.contains("Startup configuration"));
		assertTrue(text, text.contains("Java version"));
		// the licence service is not reachable here: that is reported, not hidden
		assertTrue(text, text.contains("Reporting errors"));
	}

	@Test
	public void metadataSectionsListWhatTheMetadataServerHolds() throws Exception {
		File metadata = folder.newFile("metadata.xml");
		Files.write(metadata.toPath(), ("<Metadata>"
				+ "<TCPIPConnection Name=\"Workspace link\" HostName=\"localhost\" Port=\"33591\" ApplicationProtocol=\"Bridge\">"
				+ "<Source><ServerComponent Name=\"Workspace Server\"/></Source></TCPIPConnection>"
				+ "<TCPIPConnection Name=\"Process link\" HostName=\"localhost\" Port=\"33593\" ApplicationProtocol=\"Bridge\">"
				+ "<Source><LogicalServer Id=\"A5000001.LS1\" Name=\"Process Server\"/></Source></TCPIPConnection>"
				// a connection with no port is left out
				+ "<TCPIPConnection Name=\"Unfinished link\" HostName=\"localhost\"><Source><ServerComponent Name=\"Other\"/></Source></TCPIPConnection>"
				+ "<ClassifierMap Name=\"Monthly sales\" TransformRole=\"StoredProcess\"><ClassifierTargets><Report Name=\"Sales report\"/>"
				+ "</ClassifierTargets><ComputeLocations><LogicalServer ObjRef=\"A5000001.LS1\"/></ComputeLocations>"
				+ "<SourceCode><File FileName=\"sales.sas\"/></SourceCode></ClassifierMap>"
				+ "<ClassifierMap Name=\"Head count\" TransformRole=\"StoredProcess\"/>"
				+ "<SoftwareComponent Name=\"Solutions Common\"><SoftwareTrees><Tree Name=\"ContentTypes\"><Members>"
				+ "<ContentType Name=\"Scorecard\"><Implementors><ServiceComponent Name=\"ScorecardManager\"/>"
				+ "<ServiceComponent Name=\"ScorecardFilter\"/></Implementors></ContentType><ContentType Name=\"Dashboard\"/>"
				+ "</Members></Tree></SoftwareTrees></SoftwareComponent></Metadata>").getBytes(StandardCharsets.UTF_8));
		// A system property of the child JVM that points the tool at the metadata file written
		// above.
		options.add("-Dmetadata.repository=" + metadata.getPath());
		String text = textReport();
		// Each connection prints as its name padded to a fixed width, then its server, protocol,
		// host and port, each on its own line.
		assertTrue(text, text.contains("Workspace link                     : Workspace Server\nBridge\nlocalhost\n33591"));
		assertTrue(text, text.contains("Process link                       : Process Server\nBridge\nlocalhost\n33593"));
		assertFalse(text, text.contains("Unfinished link"));
		// The server comes from resolving the ObjRef to the logical server's Id, and one field is
		// printed as null.
		assertTrue(text, text.contains("Monthly sales                      : Sales report\nProcess Server\nnull\nsales.sas"));
		assertTrue(text, text.contains("Head count"));
		// A content type lists its implementors one per line.
		assertTrue(text, text.contains("Scorecard                          : ScorecardManager\nScorecardFilter"));
		assertTrue(text, text.contains("Dashboard"));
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
		// With -verbose the tool prints the confirmation that it sent the report.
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
		// The tool ends with exit status -2; the test expects its low eight bits, 254.
		assertEquals(-2 & 0xff, exitCode);
		assertTrue(printed, printed.contains("The option -html cannot be used with -text or -nohtml."));
	}

	@Test
	public void applicationPropertiesHideEachPasswordWhateverItsCase() throws Exception {
		// Called in the test's own JVM, not through run: a password property is masked while other
		// properties keep their values.
		Properties properties = StatusUtil.getPropertiesForApp("Site Status Test");
		assertEquals("********", properties.getProperty("Database.Password"));
		assertEquals("localhost", properties.getProperty("host"));
	}
}
