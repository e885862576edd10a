/*
 * Builds a SubProcess the same way the other element parsers build theirs: a fresh object goes,
 * with the tag name "subProcess" and the model, to the inherited parseChildElements, and that
 * object is returned as the parsed element.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SubProcess;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads a sub-process (a sub flow) like a task: its ioSpecification, properties and data
 * associations.
 */
public class SubProcessParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	SubProcess subProcess = new SubProcess();
    parseChildElements(reader, "subProcess", subProcess, model);
    return subProcess;
  }
}
