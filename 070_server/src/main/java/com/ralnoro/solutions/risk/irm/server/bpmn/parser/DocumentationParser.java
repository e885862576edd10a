/*
 * Reads the text of a documentation element and stores it, trimmed, on the parent when the parent
 * is a FlowElement or a Process.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

public class DocumentationParser {

  public void parseChildElement(XMLStreamReader reader, BaseElement parentElement, 
  		BpmnModel model) throws Exception  {

  	// getElementText reads text-only content and leaves the reader on the end tag; it throws if
  	// the element has child elements.
  	String text = reader.getElementText();
  	// The emptiness check comes before trimming, so text "   " passes and stores "", while empty
  	// text leaves the documentation unchanged.
  	if (StringUtils.isNotEmpty(text)) {
  		text = text.trim();
  		// Parents of other types are left unchanged.
  		if (parentElement instanceof FlowElement) {
  			((FlowElement)parentElement).setDocumentation(text);
  		}

  		else if (parentElement instanceof Process) {
  			((Process)parentElement).setDocumentation(text);
  		}
  	}
  }
}
