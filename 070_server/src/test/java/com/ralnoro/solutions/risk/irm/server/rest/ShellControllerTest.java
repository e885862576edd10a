/*
 * Tests the /shell/hash endpoint. A JSON string body is hashed into a value starting with
 * "{sas002}", and a body that already starts with that prefix is refused with status 500 and error
 * code 500 in the JSON answer.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

public class ShellControllerTest {

	private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new ShellController()).build();

	@Test
	public void hashesTextAndRefusesAHash() throws Exception {
		// The body is a JSON string literal, so the quotes are part of the content.
		mvc.perform(post("/shell/hash").contentType(MediaType.APPLICATION_JSON).content("\"secret\""))
				.andExpect(status().isOk()).andExpect(content().string(startsWith("{sas002}")));

		mvc.perform(post("/shell/hash").contentType(MediaType.APPLICATION_JSON).content("\"{sas002}abc\""))
				.andExpect(status().isInternalServerError()).andExpect(content().string(containsString("\"errorCode\":500")));
	}
}
