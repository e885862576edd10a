/*
 * Turns a sequenceFlow element into a SequenceFlow of its source and target references, adding the
 * trimmed text of a conditionExpression child when there is one.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads a sequence flow: its source and target references and an optional condition expression.
 */
public class SequenceFlowParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	// The attributes are read first, while the reader is still on the start tag.
  	SequenceFlow flow = new SequenceFlow(reader.getAttributeValue(null, "sourceRef"),
  			reader.getAttributeValue(null, "targetRef"));
    while (reader.hasNext()) {
      reader.next();
      if (reader.isStartElement() && "conditionExpression".equals(reader.getLocalName())) {
        // If several condition expressions are present, the last one wins; getElementText leaves
        // the reader on its end tag.
        flow.setConditionExpression(reader.getElementText().trim());
      } else if (reader.isEndElement() && "sequenceFlow".equals(reader.getLocalName())) {
        // Stops on the flow's own end tag, and any other children are skipped.
        break;
      }
    }
    return flow;
  }
}
