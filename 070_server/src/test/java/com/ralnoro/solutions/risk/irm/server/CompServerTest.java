/*
 * Copies the server's Tomcat tree into a temporary home, lays out a federated area of files and
 * analytics-server tables, sets the system properties the mid-tier host reads and starts AppServer
 * once for the class. Tests then send HTTP/1.0 requests over a raw socket to the REST API and read
 * the status line and JSON body from the whole reply, or call the engine's services and the BPMN
 * generator directly. The flows' Java tasks record their names in InjectedTaskRecorder.RUN, a
 * static list that lasts across tests, so tests that check run order clear it.
 */
package com.ralnoro.solutions.risk.irm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.rio.MVADriver;
import com.ralnoro.solutions.risk.irm.mid.AppServer;
import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.LandingArea;
import com.ralnoro.solutions.risk.irm.server.rest.model.UserData;
import com.ralnoro.solutions.risk.irm.server.shell.bpmn.BpmnGenerator;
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
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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

	/**
	 * As a class rule the folder exists before serve runs and is deleted after stop, so the whole
	 * server works on files under it.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Started once in serve and stopped in stop; instances and definitions one test makes stay
	 * visible to the tests after it.
	 */
	private static AppServer appServer;

	@BeforeClass
	public static void serve() throws Exception {
		Path home = tmp.newFolder("home").toPath();
		// Resolved against the working directory, so the test must run from 070_server or a folder
		// beside it.
		Path source = Paths.get("../070_server/src/main/tomcat");
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				// Each path is mapped to the same relative place under home; Files.walk visits a
				// directory before its entries, so createDirectories runs before files are copied
				// into it.
				Path target = home.resolve(source.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target); else Files.copy(p, target);
			}
		}
		File fa = tmp.newFolder("fa.base");
		// the landing area's configuration set and entity tables: their data set files, and their rows in the analytics
		// server's database as its JDBC driver writes them (the server assigns each folder a libref of that name)
		write(new File(fa, "landing_area/base/global/configuration_set.sas7bdat"), "");
		write(new File(fa, "landing_area/12312026/entity.sas7bdat"), "");
		try (Connection c = new MVADriver().connect("jdbc:sasiom:", new Properties()); Statement s = c.createStatement()) {
			s.execute("libname dfaglbl '" + fa + "/landing_area/base/global'");
			s.execute("create table dfaglbl.configuration_set (config_set_id varchar(32), configuration_set_desc varchar(64))");
			s.execute("insert into dfaglbl.configuration_set values ('SAMPLE_CONFIGURATION', 'Sample')");
			s.execute("libname dfaglbl2 '" + fa + "/landing_area/12312026'");
			s.execute("create table dfaglbl2.entity (entity_id varchar(32), entity_nm varchar(64), entity_role_cd varchar(8), group_id varchar(32))");
			// Two entities of role SOLO and no group: MAIN, which the signed-in user may access,
			// and OTHER, which the access check refuses.
			s.execute("insert into dfaglbl2.entity values ('MAIN', 'Main', 'SOLO', null), ('OTHER', 'Other', 'SOLO', null)");
			// a table of the landing area that no task writes: libname feed is the base date's folder
			s.execute("libname feed '" + fa + "/landing_area/12312026'");
			s.execute("create table feed.rates (ccy varchar(3))");
		}
		write(new File(fa, "landing_area/12312026/rates.sas7bdat"), "");
		// libnames.txt gives the libref feed the path pattern %la/%bd; the libname above points
		// feed at the folder that holds rates.
		write(new File(fa, "config/libnames.txt"), "feed=%la/%bd\n");
		// One line per flow, each in category risk and ending with SOLO.
		write(new File(fa, "config/job_flow_definitions.csv"), "risk,java_flow,SOLO\nrisk,cyclic_flow,SOLO\nrisk,chain_flow,SOLO\n");
		write(new File(fa, "jobflow/risk/java_flow.bpmn"), flow(""));
		// tasks chained by data objects only, the consumer c listed first; a reads feed.rates, which no task writes
		write(new File(fa, "jobflow/risk/chain_flow.bpmn"), flow("").replaceFirst("(?s)  <serviceTask.*(?= </process>)",
				"  <dataObject id=\"do_r\" name=\"feed.rates.sas7bdat\"/><dataObjectReference id=\"ref_r\" dataObjectRef=\"do_r\"/>\n"
						+ task("c", "ref_y", null) + task("a", "ref_r", "ref_x") + task("b", "ref_x", "ref_y")));
		// f3 runs from c back to a and closes the cycle a, b, c, a.
		write(new File(fa, "jobflow/risk/cyclic_flow.bpmn"), flow("  <sequenceFlow id=\"f3\" sourceRef=\"c\" targetRef=\"a\"/>\n"));
		// The port is taken from a socket bound to port 0 and closed again before the server binds
		// it.
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
			System.setProperty("com.ralnoro.solutions.risk.irm.mid.port", String.valueOf(socket.getLocalPort()));
		}
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.noWIP", "true");
		System.setProperty("com.ralnoro.solutions.risk.irm.mid.soap.catalina.home", home.toString());
		System.setProperty("com.ralnoro.solutions.risk.irm.server.pa", tmp.newFolder("pa").getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.fa.base", fa.getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.fa.0.1", tmp.newFolder("platform").getPath());
		// the installation's metadata: the logical workspace server, irmuser's access to the entity MAIN
		System.setProperty("metadata.repository", "../070_server/src/main/tomcat/metadata.xml");
		System.setProperty("com.ralnoro.solutions.risk.irm.server.io.forcejavaio", "true");
		System.setProperty("com.ralnoro.solutions.risk.irm.sc.doxygen.path", "/usr/bin/doxygen");
		// a developer's server: its signed-in user (the server's own) may create definitions in the personal area
		System.setProperty("com.ralnoro.solutions.risk.irm.server.devmode", "true");
		appServer = new AppServer();
		appServer.start();
	}

	@AfterClass
	public static void stop() {
		appServer.stop();
	}

	private static void write(File file, String text) throws Exception {
		// Missing parent folders are made first; the text is written as UTF-8, replacing any
		// existing file.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Three Java tasks ordered by the graph: a writes work.x, b reads it and writes work.y, c reads work.y. */
	private static String flow(String extraFlows) {
		// extraFlows goes after f1 and f2, just before the process closes.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" id=\"d\">\n"
				+ " <process id=\"p\" name=\"p\" isExecutable=\"true\">\n"
				+ "  <dataObject id=\"do_x\" name=\"work.x\"/><dataObjectReference id=\"ref_x\" dataObjectRef=\"do_x\"/>\n"
				+ "  <dataObject id=\"do_y\" name=\"work.y\"/><dataObjectReference id=\"ref_y\" dataObjectRef=\"do_y\"/>\n"
				+ task("a", null, "ref_x") + task("b", "ref_x", "ref_y") + task("c", "ref_y", null)
				+ "  <sequenceFlow id=\"f1\" sourceRef=\"a\" targetRef=\"b\"/>\n"
				+ "  <sequenceFlow id=\"f2\" sourceRef=\"b\" targetRef=\"c\"/>\n" + extraFlows
				+ " </process>\n</definitions>\n";
	}

	private static String task(String id, String in, String out) {
		// Each task carries two properties, type=java and class naming InjectedTaskRecorder; in
		// names the data object reference it reads and out the one it writes, and null leaves that
		// association out.
		return "  <serviceTask id=\"" + id + "\" name=\"" + id + "\">\n"
				+ "   <property id=\"" + id + "_t\" name=\"type=java\"/><property id=\"" + id + "_c\" name=\"class="
				+ InjectedTaskRecorder.class.getName() + "\"/>\n"
				+ (in == null ? "" : "   <dataInputAssociation><sourceRef>" + in + "</sourceRef><targetRef>" + id + "</targetRef></dataInputAssociation>\n")
				+ (out == null ? "" : "   <dataOutputAssociation><sourceRef>" + id + "</sourceRef><targetRef>" + out + "</targetRef></dataOutputAssociation>\n")
				+ "  </serviceTask>\n";
	}

	private static String request(String method, String path) throws Exception {
		return request(method, path, "");
	}

	/**
	 * Each call opens a new connection and sends Content-Length, 0 for an empty body; an HTTP/1.0
	 * request gets its connection closed after the reply, so transferTo reads to end of stream and
	 * returns the status line, headers and body.
	 */
	private static String request(String method, String path, String json) throws Exception {
		int port = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.port"));
		try (Socket s = new Socket("localhost", port)) {
			OutputStream out = s.getOutputStream();
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			out.write((method + " /siiserver/rest/" + path + " HTTP/1.0\r\nHost: localhost\r\nAccept: application/json\r\n"
					+ "Content-Type: application/json\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.write(body);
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
		// Definition ids take the form area::category::name, here base::risk::java_flow.
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"id\":\"base::risk::java_flow\""));

		answer = request("GET", "jobflow/definition/base::risk::nothing.v2");
		// An unknown definition is answered with errorCode 203 in the body.
		assertTrue(answer, answer.contains("\"errorCode\":203"));
	}

	@Test
	public void createsAndRunsAFlowInstanceInTheOrderOfItsGraph() throws Exception {
		String answer = request("GET", "user/info");
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"domain\":\"DefaultAuth\""));

		answer = request("POST", "jobflow/instances", instance("MAIN"));
		assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
		// The body after the blank line that ends the headers is the new instance's key.
		String key = answer.substring(answer.indexOf("\r\n\r\n") + 4).trim();
		answer = request("GET", "jobflow/runblocking/" + key);
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("COMPLETED_SUCCESS"));
		// The tasks ran in the order of the sequence flows, a then b then c.
		assertEquals(Arrays.asList("a", "b", "c"), InjectedTaskRecorder.RUN);
		answer = request("GET", "jobflow/instances/" + key + "/status");
		assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
		// a clone is a new instance, saved again with the data objects of its source
		answer = request("POST", "jobflow/instance/clone/" + key);
		String clone = answer.substring(answer.indexOf("\r\n\r\n") + 4).trim();
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && !clone.equals(key));
		assertTrue(request("GET", "jobflow/runblocking/" + clone).contains("COMPLETED_SUCCESS"));

		// the signed-in user holds no role for this entity
		answer = request("POST", "jobflow/instances", instance("OTHER"));
		// OTHER is refused with 403, and the message names the entity by its name, Other.
		assertTrue(answer, answer.startsWith("HTTP/1.1 403") && answer.contains("irmuser does not have access to Other"));
		// A key with no instance is answered with 404.
		assertTrue(request("GET", "jobflow/runblocking/12345").startsWith("HTTP/1.1 404"));
	}

	@Test
	public void listsNoFolderOfAnotherUsersPrivateFlowInstance() throws Exception {
		String answer = request("POST", "jobflow/instances", instance("MAIN").replace("run of MAIN", "private run"));
		String key = answer.substring(answer.indexOf("\r\n\r\n") + 4).trim();
		// The instance object the engine returns is changed directly, private and created by
		// another user, so listing its folder must be refused with 401.
		JobFlowInstance run = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(Long.parseLong(key));
		run.setCreatedBy("otheruser");
		run.setVisibility(JobFlowInstance.Visibility.PRIVATE);
		answer = request("GET", "jobflow/instances/" + key + "/ls/data/1");
		assertTrue(answer, answer.startsWith("HTTP/1.1 401") && answer.contains("does not have access to the flow instance"));
	}

	@Test
	public void runsAFlowWhoseConsumerComesFirstAndWhoseFirstTaskReadsATableNoTaskWrites() throws Exception {
		InjectedTaskRecorder.RUN.clear();
		// the unchanged flow's second instance reuses the data objects the first one stored
		for (int i = 0; i < 2; i++) {
			// instance() names java_flow.bpmn; replace switches it to chain_flow.bpmn and gives
			// each run its own name.
			String answer = request("POST", "jobflow/instances", instance("MAIN").replace("java_flow", "chain_flow").replace("run of", "chain run " + i));
			assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
			answer = request("GET", "jobflow/runblocking/" + answer.substring(answer.indexOf("\r\n\r\n") + 4).trim());
			assertTrue(answer, answer.contains("COMPLETED_SUCCESS"));
		}
		// Each run executes a, b, c although c is listed first and no sequence flows exist: a
		// writes work.x for b, b writes work.y for c, and a's input feed.rates, written by no
		// task, does not hold a back.
		assertEquals(Arrays.asList("a", "b", "c", "a", "b", "c"), InjectedTaskRecorder.RUN);
		InjectedTaskRecorder.RUN.clear();
	}

	@Test
	public void writesWhatEachJavaTaskLogsToItsOwnLogFile() throws Exception {
		String answer = request("POST", "jobflow/instances", instance("MAIN").replace("run of", "logged run of"));
		String key = answer.substring(answer.indexOf("\r\n\r\n") + 4).trim();
		assertTrue(request("GET", "jobflow/runblocking/" + key).contains("COMPLETED_SUCCESS"));
		// The instance's folder is looked up by its key through the engine's file version service.
		File folder = new File(ComputationServerEngine.getInstance().getFileVersionService().getJobFlowInstancePath(Long.parseLong(key)));
		// One log file is expected per Java task, so three for a, b and c; the folder's listing is
		// the failure message.
		File[] logs = folder.listFiles((dir, name) -> name.startsWith("javatask_") && name.endsWith(".log"));
		assertEquals(Arrays.toString(folder.list()), 3, logs.length);
		for (File log : logs) {
			String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
			// (?s) lets .* span the log's lines; each log must hold "ran " followed by one task
			// name as a whole word.
			assertTrue(log + ": " + text, text.matches("(?s).*ran [abc]\\b.*"));
		}
		InjectedTaskRecorder.RUN.clear();
	}

	@Test
	public void givesNoUserAccessToEntitiesWhoseUsersShareNone() {
		// each of the entities A, B and C has one user of its own
		Map<String, BusinessEntity> entities = new LinkedHashMap<>();
		Map<String, Set<UserData>> users = new HashMap<>();
		for (String id : new String[] { "A", "B", "C" }) {
			entities.put(id, new BusinessEntity());
			UserData user = new UserData();
			user.setKey(id.hashCode());
			// A, B and C hash to 65, 66 and 67, so each entity's only user has a key of its own,
			// no two entities share a user, and getExoUsers must answer empty.
			users.put(id, new HashSet<>(List.of(user)));
		}
		assertTrue(new BusinessEntityService().getExoUsers(entities, users).isEmpty());
	}

	@Test
	public void listsEachEntityWithTheRoleItsOwnLookupAnswers() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		String answer = request("GET", "entities");
		// The headers are skipped and the body is parsed as a JSON list of entity maps.
		List<?> entities = mapper.readValue(answer.substring(answer.indexOf("\r\n\r\n") + 4), List.class);
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && !entities.isEmpty());
		for (Object entity : entities) {
			answer = request("GET", "entity/" + ((Map<?, ?>) entity).get("key"));
			Map<?, ?> one = mapper.readValue(answer.substring(answer.indexOf("\r\n\r\n") + 4), Map.class);
			// The role shown in the list must equal the role the single-entity lookup by key
			// answers.
			assertEquals(one.get("role"), ((Map<?, ?>) entity).get("role"));
		}
	}

	@Test
	public void clearsTheDatedAreasOfALandingAreaButKeepsItsBase() {
		// the areas a refresh of the landing area starts from: its base area and the area of a date folder
		LandingArea landingArea = new LandingArea();
		BaseDate base = new BaseDate();
		base.setId("base");
		base.setName("base");
		landingArea.addBaseDate(base);
		BaseDate dated = new BaseDate();
		dated.setId("12312026");
		dated.setName("12312026");
		landingArea.addBaseDateArea(dated);
		landingArea.clearBaseDates();
		// After clearBaseDates the base date is still the same object and no dated area is left.
		assertTrue(landingArea.getBaseDate() == base && landingArea.getBaseDatesEx().isEmpty());
	}

	/** An instance of java_flow for the entity, SOLO (role key 1), of the landing area's configuration set. */
	private static String instance(String entityId) throws Exception {
		// Map.of takes at most ten pairs and this map has nine, so one more field still fits.
		return new ObjectMapper().writeValueAsString(Map.of("name", "run of " + entityId, "categoryId", "risk",
				"federatedAreaId", "base", "jobFlowDefinitionFile", "java_flow.bpmn", "baseDate", "12312026",
				"entityId", entityId, "entityRoleKey", 1, "configSetId", "SAMPLE_CONFIGURATION", "autoRun", false));
	}

	@Test
	public void listsTheTasksAndStoresAFlowOfThem() throws Exception {
		// the user's personal area, made on first use, with two task sources documented for doxygen
		FederatedArea personal = ComputationServerEngine.getInstance().getFileVersionService().getUserFederatedArea("irmuser");
		// Each source begins with a doxygen comment whose \param[in] and \param[out] lines name
		// the tables it reads and writes, which taskinfos reports as input and output tables.
		write(new File(personal.getRootPath(), "source/sas/nodes/load.sas"),
				"/** \\file\n \\brief Loads a table.\n \\param[out] work.x the table written\n*/\ndata work.x; x = 1; run;\n");
		write(new File(personal.getRootPath(), "source/sas/nodes/report.sas"), "/** \\file\n \\brief Copies a table.\n"
				+ " \\param[in] work.x the table read\n \\param[out] work.y the table written\n*/\ndata work.y; set work.x; run;\n");

		String answer = request("GET", "taskinfos");
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"nodePath\":\"load.sas\"")
				&& answer.contains("\"inputTableArray\":[\"work.x\"]"));

		// the scripting client's model of a flow of those tasks, made into BPMN and stored in the personal area
		answer = request("POST", "jobflow/definitions", definition("my_flow", null));
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"id\":\"irmuser::risk::my_flow\""));
		answer = request("GET", "jobflow/definition/irmuser::risk::my_flow");
		assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.contains("\"fileName\":\"my_flow.bpmn\""));

		// Giving load the input work.y, which report writes, makes the two tasks depend on each
		// other; the server refuses with errorCode 111 and names the cycle.
		answer = request("POST", "jobflow/definitions", definition("cyclic_model", "work.y"));
		assertTrue(answer, answer.contains("\"errorCode\":111") && answer.contains("cycle"));
	}

	@Test
	public void drawsASequenceFlowForATableReadTwoColumnsAfterItsWriter() throws Exception {
		// report reads work.x from load (column 0) and work.w from mid (column 1), so its link to load skips a column
		String model = new ObjectMapper().writeValueAsString(Map.of("jobflow_name", "skip_flow", "category_id", "risk",
				"subjobflow_array", List.of(), "visual_input_table_array", List.of(), "visual_output_table_array", List.of(),
				"jobflow_task_array", List.of(modelTask("load", null, "work.x"), modelTask("prep", null, "work.z"),
						modelTask("mid", "work.z", "work.w"), modelTask("report", List.of("work.x", "work.w"), "work.y"))));
		// The generator runs here without the server; its map of BPMN texts is keyed by flow name.
		String bpmn = new BpmnGenerator(model, false, "0").getBpmnStreamMap().get("skip_flow");
		// The task ids are read from the generated output, not assumed, and the sequence flow is
		// then matched by them.
		Matcher load = Pattern.compile("<serviceTask id=\"([^\"]+)\"[^>]* name=\"load\"").matcher(bpmn);
		Matcher report = Pattern.compile("<serviceTask id=\"([^\"]+)\"[^>]* name=\"report\"").matcher(bpmn);
		assertTrue(bpmn, load.find() && report.find());
		assertTrue(bpmn, bpmn.contains("sourceRef=\"" + load.group(1) + "\" targetRef=\"" + report.group(1) + "\""));
	}

	/** A flow of load (writes work.x, reads loadReads if given) and report (reads work.x, writes work.y); SOLO is role key 1. */
	private static String definition(String name, String loadReads) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		String model = mapper.writeValueAsString(Map.of("jobflow_name", name, "category_id", "risk",
				"subjobflow_array", List.of(), "visual_input_table_array", List.of(), "visual_output_table_array", List.of(),
				"jobflow_task_array", List.of(modelTask("load", loadReads, "work.x"), modelTask("report", "work.x", "work.y"))));
		// The client's JSON model is nested as a string under bmpnStream, with streamType json.
		return mapper.writeValueAsString(Map.of("categoryId", "risk", "entityRoleKey", 1, "streamType", "json", "bmpnStream", model));
	}

	private static Map<String, Object> modelTask(String name, Object in, String out) {
		// in may be null, one table name or a list of names, and null becomes an empty list
		// because Map.of and List.of refuse null values; out is always one table, and this map has
		// eight pairs.
		return Map.of("task_name", name, "task_source_file", name + ".sas", "task_source_type", "sas",
				"task_execution_type", "computational", "input_table_array", in == null ? List.of() : in instanceof List ? in : List.of(in),
				"output_table_array", List.of(out), "table_substitution_token_array", List.of(),
				"table_substitution_value_array", List.of());
	}
}
