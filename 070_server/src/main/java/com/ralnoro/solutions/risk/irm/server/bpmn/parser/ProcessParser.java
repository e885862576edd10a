/*
 * Creates a Process from the attributes of a process start tag, registers it in the model and
 * returns it. The reader is not moved, so the caller goes on with the children.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

/**
 * Reads a process start tag and adds the process to the model; its children are read by the main
 * parser, which attaches them to this process.
 */
public class ProcessParser {

  /**
   * Called with the reader on the process start tag.
   */
  public Process parse(XMLStreamReader reader, BpmnModel model) throws Exception {
  	Process process = new Process();
  	process.setId(reader.getAttributeValue(null, "id"));
  	process.setName(reader.getAttributeValue(null, "name"));
  	String executable = reader.getAttributeValue(null, "isExecutable");
  	// Without isExecutable the process keeps its default; "True" counts as true and other text as
  	// false.
  	if (StringUtils.isNotEmpty(executable)) {
  		process.setExecutable(Boolean.parseBoolean(executable));
  	}
  	model.addProcess(process);
  	return process;
  }
}
