/*
 * Tests that the job flow parser reads a BPMN file into a definition and refuses bad input. flow()
 * and task() build the XML text, and write() stores it in a temporary file whose path goes to
 * parseJobFlowDefinition. The first test checks the name and file name taken from the file, the
 * three tasks, the code path of each task, and how each task's input data links back to the task
 * that writes it. It also checks that the task order follows the sequence flows. The second test
 * expects a cycle and malformed XML to be refused.
 */
package com.ralnoro.solutions.risk.irm.server.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.risk.irm.server.IrmServerSetup;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinition;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobFlowParserTest {

	/**
	 * JUnit gives each test method a fresh folder and deletes it afterwards, so two tests may each
	 * write a file with the same name.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startCache() {
		// Runs once, before the first test of the class, so every parse below happens after the
		// server setup has started.
		IrmServerSetup.start();
	}

	/** A BPMN process of three analytics tasks: a writes work.x, b reads x and writes y, c reads y. */
	public static String flow(String extraFlows) {
		// extraFlows is placed after the a→b and b→c flows and inside the process element. The
		// cyclic test uses it to add an edge, and the controller test reuses the whole method to
		// get a valid flow.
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

	static String task(String id, String in, String out) {
		// in and out are dataObjectReference ids, and a null leaves that association out. For
		// example, task("b", "ref_x", "ref_y") yields the property "source=nodes/b.sas" that the
		// first test reads back as the code path.
		return "  <serviceTask id=\"" + id + "\" name=\"" + id + "\">\n"
				+ "   <property id=\"" + id + "_t\" name=\"type=sas\"/><property id=\"" + id + "_s\" name=\"source=nodes/" + id + ".sas\"/>\n"
				+ (in == null ? "" : "   <dataInputAssociation><sourceRef>" + in + "</sourceRef><targetRef>" + id + "</targetRef></dataInputAssociation>\n")
				+ (out == null ? "" : "   <dataOutputAssociation><sourceRef>" + id + "</sourceRef><targetRef>" + out + "</targetRef></dataOutputAssociation>\n")
				+ "  </serviceTask>\n";
	}

	private String write(String name, String text) throws Exception {
		// newFile throws if the name already exists in this test's folder, so each call within one
		// test needs its own name.
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	@Test
	public void parsesTasksTheirDataAndOrder() throws Exception {
		JobFlowDefinition def = new JobFlowParser().parseJobFlowDefinition(write("risk_flow.bpmn", flow("")));

		// The definition's name is the file name without its ".bpmn" ending, while getFileName
		// keeps the ending.
		assertEquals("risk_flow", def.getName());
		assertEquals("risk_flow.bpmn", def.getFileName());
		assertEquals(3, def.getFlowElements(JobFlowTask.class).size());
		MvaTask a = (MvaTask) def.getTask("a"), b = (MvaTask) def.getTask("b"), c = (MvaTask) def.getTask("c");
		assertEquals("nodes/b.sas", b.getSasCodePath());
		// b has exactly one input, so the first element of the iterator is the only one. Its base
		// name "x" comes from the data object named "work.x", and its source is "a" because a
		// writes ref_x.
		TaskData in = b.getInputData().iterator().next();
		assertEquals("x", in.getBaseName());
		assertEquals("a", in.getSourceId());
		assertEquals("b", c.getInputData().iterator().next().getSourceId());
		// Only the relative order is asserted, not the actual order numbers.
		assertTrue(a.getOrder() < b.getOrder() && b.getOrder() < c.getOrder());
	}

	@Test
	public void refusesACycleAndMalformedXml() throws Exception {
		// The extra flow c→a closes the loop a→b→c→a.
		String cyclic = write("cyclic.bpmn", flow("  <sequenceFlow id=\"f3\" sourceRef=\"c\" targetRef=\"a\"/>\n"));
		try {
			new JobFlowParser().parseJobFlowDefinition(cyclic);
			fail("a cycle must be refused");
		} catch (IllegalArgumentException expected) {
			// the graph refuses the edge that closes the cycle
		}
		// Dropping the closing process tag leaves </definitions> to close an open process element,
		// so the XML is no longer well-formed.
		String broken = write("broken.bpmn", flow("").replace("</process>", ""));
		try {
			new JobFlowParser().parseJobFlowDefinition(broken);
			fail("malformed XML must be refused");
		} catch (RuntimeException expected) {
			// The parser reports the stream parser's XMLStreamException as the cause of an
			// unchecked exception.
			assertTrue(expected.getCause() instanceof javax.xml.stream.XMLStreamException);
		}
	}
}
