/*
 * Builds a DataObject from a dataObject start tag: it reads id, name and an optional isCollection
 * flag, then consumes the children up to the closing dataObject tag.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObject;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

public class DataObjectParser extends BaseElementParser {

  @Override
  protected BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception {

    DataObject dataObject = new DataObject();

    String id = reader.getAttributeValue(null, "id");
    String name = reader.getAttributeValue(null, "name");
    
    dataObject.setId(id);
    dataObject.setName(name);

    String value = reader.getAttributeValue(null, "isCollection");
    // When the attribute is absent or empty, setIsCollection is not called and the model's default
    // stays.
    if (StringUtils.isNotEmpty(value)) {
      dataObject.setIsCollection(Boolean.parseBoolean(value));
    }

    // This must run after the attribute reads, because it moves the reader off the start tag.
    parseChildElements(reader, "dataObject", dataObject, model);
    return dataObject;
  }
}
