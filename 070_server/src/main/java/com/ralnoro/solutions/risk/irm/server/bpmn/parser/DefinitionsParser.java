/*
 * Reads the root definitions element: it stores the target namespace and every prefixed namespace
 * declaration in the model, then goes through the remaining attributes and builds an
 * ElementAttribute for each one that has a non-empty local name and is not one of three standard
 * attributes.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ElementAttribute;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

public class DefinitionsParser {

  public void parse(XMLStreamReader reader, BpmnModel model) throws Exception {
  	
  	model.setTargetNamespace(reader.getAttributeValue(null, "targetNamespace"));
  	
  	// update meta info
  	for (int i = 0; i < reader.getNamespaceCount(); i++) {
  		String prefix = reader.getNamespacePrefix(i);
  		// A default namespace declaration has no prefix and is skipped.
  		if (prefix != null) {
  			model.addNamespace(prefix, reader.getNamespaceURI(i));
  		}
  	}
  	
  	// update attributes
  	for (int i = 0; i < reader.getAttributeCount(); i++) {
  		String name = reader.getAttributeLocalName(i);
  		// Skips attributes whose local name is null or empty.
  		if (!StringUtils.isNotEmpty(name)) {
  			continue;
  		}
  		// These names are compared ignoring case; targetNamespace was already stored at the start
  		// of parse.
  		if (name.equalsIgnoreCase("typeLanguage") 
  			|| name.equalsIgnoreCase("expressionLanguage")
  			|| name.equalsIgnoreCase("targetNamespace")) {
  			continue;
      }
  		
  		String value = reader.getAttributeValue(i);
  		ElementAttribute elementAttribute = new ElementAttribute();
  		elementAttribute.setName(name);
  		elementAttribute.setValue(value);
  		
  		// The namespace and prefix are set only when non-empty, so unqualified attributes keep
  		// them unset.
  		if (StringUtils.isNotEmpty(reader.getAttributeNamespace(i))) {
  			elementAttribute.setNamespace(reader.getAttributeNamespace(i));
  		}

  		 if (StringUtils.isNotEmpty(reader.getAttributePrefix(i))) {
  			 elementAttribute.setNamespacePrefix(reader.getAttributePrefix(i));
  		 }
  	}
  }
}
