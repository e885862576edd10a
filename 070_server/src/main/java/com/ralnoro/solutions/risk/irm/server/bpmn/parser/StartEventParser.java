/*
 * Builds a StartEvent from the current element: a fresh event is passed, with the tag name
 * "startEvent" and the model, to the inherited parseChildElements, and that same object is
 * returned.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.StartEvent;

import javax.xml.stream.XMLStreamReader;

public class StartEventParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	StartEvent event = new StartEvent();
    parseChildElements(reader, "startEvent", event, model);
    return event;
  }
}
