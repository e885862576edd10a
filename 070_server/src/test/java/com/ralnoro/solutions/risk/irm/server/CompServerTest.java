package com.ralnoro.solutions.risk.irm.server;

import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.risk.irm.mid.AppServer;
import com.ralnoro.solutions.risk.irm.server.task.InjectedTaskRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The job-flow server started as the README starts it: the mid-tier host deploys the server's web app, whose
 * servlet starts the engine; requests go to its REST API.
 */
public class CompServerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static AppServer appServer;

	@BeforeClass
	public static void serve() throws Exception {
		Path home = tmp.newFolder("home").toPath();
		Path source = Paths.get("../070_server/src/main/tomcat");
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path target = home.resolve(source.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target); else Files.copy(p, target);
			}
		}
		File fa = tmp.newFolder("fa.base");
		new File(fa, "landing_area/12312026").mkdirs();
		write(new File(fa, "config/job_flow_definitions.csv"), "risk,java_flow,SOLO\nrisk,cyclic_flow,SOLO\n");
		write(new File(fa, "jobflow/risk/java_flow.bpmn"), flow(""));
		write(new File(fa, "jobflow/risk/cyclic_flow.bpmn"), flow("  <sequenceFlow id=\"f3\" sourceRef=\"c\" targetRef=\"a\"/>\n"));
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
			System.setProperty("com.ralnoro.solutions.risk.irm.mid.port", String.valueOf(socket.getLocalPort()));
		}
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.noWIP", "true");
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.soap.catalina.home", home.toString());
		System.setProperty("com.ralnoro.solutions.risk.irm.server.pa", tmp.newFolder("pa").getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.fa.base", fa.getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.server.io.forcejavaio", "true");
		appServer = new AppServer();
		appServer.start();
	}

	@AfterClass
	public static void stop() {
		appServer.stop();
	}

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Three Java tasks ordered by the graph: a, then b, then c. */
	private static String flow(String extraFlows) {
		StringBuilder tasks = new StringBuilder();
		for (String id : Arrays.asList("a", "b", "c")) {
			tasks.append("  <serviceTask id=\"").append(id).append("\" name=\"").append(id).append("\">\n")
					.append("   <property id=\"").append(id).append("_t\" name=\"type=java\"/><property id=\"").append(id)
					.append("_c\" name=\"class=").append(InjectedTaskRecorder.class.getName()).append("\"/>\n  </serviceTask>\n");
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" id=\"d\">\n"
				+ " <process id=\"p\" name=\"p\" isExecutable=\"true\">\n" + tasks
				+ "  <sequenceFlow id=\"f1\" sourceRef=\"a\" targetRef=\"b\"/>\n"
				+ "  <sequenceFlow id=\"f2\" sourceRef=\"b\" targetRef=\"c\"/>\n" + extraFlows
				+ " </process>\n</definitions>\n";
	}

	private static String request(String method, String path) throws Exception {
		int port = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.port"));
		try (Socket s = new Socket("localhost", port)) {
			OutputStream out = s.getOutputStream();
			out.write((method + " /siiserver/rest/" + path + " HTTP/1.0\r\nHost: localhost\r\nAccept: application/json\r\n\r\n")
					.getBytes(StandardCharsets.US_ASCII));
			out.flush();
			InputStream in = s.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			in.transferTo(buf);
			return buf.toString("UTF-8");
		}
	}

	@Test
	public void listsTheJobFlowsAndRefusesAnUnknownOne() throws Exception {
		String answer = request("GET", "jobflow/definitions");
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"id\":\"base::risk::java_flow\""));

		answer = request("GET", "jobflow/definition/base::risk::nothing.v2");
		assertTrue(answer, answer.contains("\"errorCode\":203"));
	}
}
