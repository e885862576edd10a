/*
 * Creates an EndEvent and fills it from the endEvent element's children, such as extension
 * elements and properties, up to the closing endEvent tag.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.EndEvent;

import javax.xml.stream.XMLStreamReader;

public class EndEventParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	EndEvent event = new EndEvent();
    parseChildElements(reader, "endEvent", event, model);
    return event;
  }
}
