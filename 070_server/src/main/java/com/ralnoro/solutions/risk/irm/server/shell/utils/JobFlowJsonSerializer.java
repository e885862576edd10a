/*
 * Turns a JobFlowMutable into a JSON string with one Jackson ObjectMapper built in the
 * constructor, the writing counterpart of the parser's mutable-flow readers.
 */
package com.ralnoro.solutions.risk.irm.server.shell.utils;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;

import java.io.IOException;

public class JobFlowJsonSerializer {
	/**
	 * Reused for every call, so all output follows the mapper's default settings.
	 */
	private ObjectMapper objectMapper = null; 
	
	public JobFlowJsonSerializer() {
		// Initialize ObjectMapper instance
		objectMapper = new ObjectMapper();
	}
	
	public String serializeIntoString(JobFlowMutable jobFlowMutable) throws JsonGenerationException, JsonMappingException, IOException {
		return objectMapper.writeValueAsString(jobFlowMutable);
	}

}
