/*
 * Turns a serviceTask element into a ServiceTask: the implementation attribute comes from the
 * start tag, then the children go through the base parser's shared child handling.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ServiceTask;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads a service task: its implementation attribute, then its children (ioSpecification,
 * properties, data associations, extension elements).
 */
public class ServiceTaskParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	ServiceTask task = new ServiceTask();
  	// Read before the children while the reader is still on the start tag; a missing attribute
  	// leaves null.
  	task.setImplementation(reader.getAttributeValue(null, "implementation"));
    parseChildElements(reader, "serviceTask", task, model);
    return task;
  }
}
