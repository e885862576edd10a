/*
 * Builds an IOSpecification from an ioSpecification element with a pull reader and attaches it to
 * the activity or process it belongs to. The loop walks every event up to the matching end tag. It
 * turns dataInput and dataOutput elements into DataSpecification objects and collects the text of
 * every dataInputRefs and dataOutputRefs element. Input and output set tags are passed over, so
 * the refs of all sets end up in one list each.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.Activity;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataSpecification;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.IOSpecification;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

/**
 * Reads an ioSpecification (data inputs and outputs, and the references of its input and output
 * sets) and gives it to the activity or process that holds it.
 */
public class IOSpecificationParser {

  /**
   * Called with the reader on the ioSpecification start tag; consumes it up to its end tag.
   */
  public void parseChildElement(XMLStreamReader reader, BaseElement parentElement, BpmnModel model) throws Exception {
  	IOSpecification ioSpecification = new IOSpecification();
    while (reader.hasNext()) {
      reader.next();
      if (reader.isStartElement()) {
        String name = reader.getLocalName();
        if ("dataInput".equals(name)) {
          ioSpecification.getDataInputs().add(readDataSpecification(reader));
        } else if ("dataOutput".equals(name)) {
          ioSpecification.getDataOutputs().add(readDataSpecification(reader));
        } else if ("dataInputRefs".equals(name)) {
          // getElementText leaves the reader on the ref's end tag; the text is trimmed of
          // surrounding whitespace.
          ioSpecification.getDataInputRefs().add(reader.getElementText().trim());
        } else if ("dataOutputRefs".equals(name)) {
          ioSpecification.getDataOutputRefs().add(reader.getElementText().trim());
        }
      } else if (reader.isEndElement() && "ioSpecification".equals(reader.getLocalName())) {
        // Stops on the ioSpecification end tag and leaves the reader there for the caller.
        break;
      }
    }
    // Any other parent gets nothing, and the parsed specification is dropped.
    if (parentElement instanceof Activity) {
      ((Activity) parentElement).setIoSpecification(ioSpecification);
    } else if (parentElement instanceof Process) {
      ((Process) parentElement).setIoSpecification(ioSpecification);
    }
  }

  private static DataSpecification readDataSpecification(XMLStreamReader reader) {
  	DataSpecification data = new DataSpecification();
  	// A null namespace matches the attribute by local name alone; a missing attribute gives null.
  	data.setId(reader.getAttributeValue(null, "id"));
  	data.setName(reader.getAttributeValue(null, "name"));
  	data.setItemSubjectRef(reader.getAttributeValue(null, "itemSubjectRef"));
  	String collection = reader.getAttributeValue(null, "isCollection");
  	// isCollection is set only when the attribute is present. parseBoolean ignores case, so "TRUE"
  	// gives true and any other text gives false.
  	if (StringUtils.isNotEmpty(collection)) {
  		data.setCollection(Boolean.parseBoolean(collection));
  	}
  	return data;
  }
}
