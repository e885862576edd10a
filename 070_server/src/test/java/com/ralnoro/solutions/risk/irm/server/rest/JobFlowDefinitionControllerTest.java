/*
 * Tests the job flow REST controllers against a federated area built in a temporary folder. The
 * area holds one BPMN flow under jobflow/risk and a config CSV that lists it. area() writes these
 * files, points the server's system properties at the pa and fa.base folders, and only then starts
 * the server setup and the file version and message services, so the tests run against a live
 * engine. The tests cover listing the definitions, an unknown id, writing back the CSV, and
 * listing the categories as a signed-in user.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ralnoro.solutions.risk.irm.server.IrmServerSetup;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.parser.JobFlowParserTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.jasig.cas.client.validation.AssertionImpl;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

public class JobFlowDefinitionControllerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A standalone MockMvc calls the controller directly, without a Spring application context.
	 */
	private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new JobFlowDefinitionController()).build();

	@BeforeClass
	public static void area() throws Exception {
		File pa = tmp.newFolder("pa"), fa = tmp.newFolder("fa.base");
		File flow = new File(fa, "jobflow/risk/risk_flow.bpmn");
		flow.getParentFile().mkdirs();
		Files.write(flow.toPath(), JobFlowParserTest.flow("").getBytes(StandardCharsets.UTF_8));
		new File(fa, "config").mkdirs();
		// Each CSV row holds a category, a flow name and further fields. "risk,risk_flow" matches
		// the file at jobflow/risk/risk_flow.bpmn.
		Files.write(new File(fa, "config/job_flow_definitions.csv").toPath(), "risk,risk_flow,SOLO\n".getBytes(StandardCharsets.UTF_8));
		// Both properties are set ahead of the start calls below.
		System.setProperty("com.ralnoro.solutions.risk.irm.server.pa", pa.getPath());
		System.setProperty("com.ralnoro.solutions.risk.irm.fa.base", fa.getPath());
		IrmServerSetup.start();
		ComputationServerEngine.getInstance().getFileVersionService().start();
		ComputationServerEngine.getInstance().getMessageService().start();
	}

	@Test
	public void listsTheAreasFlowsAndRefusesAnUnknownId() throws Exception {
		// The listed id joins area, category and flow name with "::", giving
		// "base::risk::risk_flow" for the folder fa.base.
		mvc.perform(get("/jobflow/definitions")).andExpect(status().isOk())
				.andExpect(content().string(containsString("\"id\":\"base::risk::risk_flow\"")));

		// The HTTP status is not checked here. The body carries error code 203 for a flow that
		// does not exist.
		mvc.perform(get("/jobflow/definition/base::risk::nothing.v2"))
				.andExpect(content().string(containsString("\"errorCode\":203")));
	}

	@Test
	public void savesTheConfigSetsOfTheFlows() throws Exception {
		FileVersionService files = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea base = files.getFederatedArea("base");
		File csv = new File(base.getRootPath(), "config/job_flow_definitions.csv");
		// The shared CSV is overwritten with a fourth field, and the engine then rereads the area.
		Files.write(csv.toPath(), "risk,risk_flow,SOLO,base|stress\n".getBytes(StandardCharsets.UTF_8));
		files.refreshJobFlowArea(base);
		files.saveJobFlowsMetadata(base);
		// The saved file must equal the row with the fourth field kept as is. There is no trailing
		// newline, although the row written above had one.
		assertEquals("risk,risk_flow,SOLO,base|stress", new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void listsTheAreasCategories() throws Exception {
		// the signed-in user, as the platform's sign-in (CAS) hands it to the request
		List<SimpleGrantedAuthority> roles = Collections.singletonList(new SimpleGrantedAuthority("user"));
		// The token carries a key, principal name, credentials, roles, user details and a CAS
		// assertion. principal(user) attaches it to the request as the controller's caller.
		CasAuthenticationToken user = new CasAuthenticationToken("key", "irmuser", "secret", roles,
				new User("irmuser", "secret", roles), new AssertionImpl("irmuser"));
		// The category id "risk" is the one listed in the area's CSV and the folder under jobflow.
		MockMvcBuilders.standaloneSetup(new JobFlowController()).build().perform(get("/jobflow/categories").principal(user))
				.andExpect(status().isOk()).andExpect(content().string(containsString("\"id\":\"risk\"")));
	}
}
