/*
 * Builds a DataObjectReference from its start tag, storing the id and the raw dataObjectRef
 * string, then reads the children, such as dataState, up to the closing tag.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObjectReference;

import javax.xml.stream.XMLStreamReader;

public class DataObjectReferenceParser  extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {
  	DataObjectReference dataObject = new DataObjectReference();

  	// No name is read here; BaseElementParser.parse sets it afterwards.
  	String id = reader.getAttributeValue(null, "id");
    dataObject.setId(id);

    String value = reader.getAttributeValue(null, "dataObjectRef");
    // The reference is kept as the attribute string, or null if absent.
    dataObject.setDataObjectRef(value);

    parseChildElements(reader, "dataObjectReference", dataObject, model);
    return dataObject;
  }
}
