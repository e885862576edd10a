/*
 * Base class for parsers that turn one BPMN XML element into a model element and attach it to the
 * current process. parse reads the id, name and isForCompensation attributes while the reader
 * still sits on the start tag. It then calls the subclass's xmlToBaseElement, and in the shown
 * subclasses that call moves the reader to the element's end tag through parseChildElements.
 * parseChildElements walks the child events and sends extension elements, ioSpecification,
 * properties, data associations and dataState to their handlers. The three helper parsers start as
 * null and are set through their setters.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.Activity;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObject;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObjectReference;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExtensionElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowNode;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

public abstract class BaseElementParser {

  protected abstract BaseElement xmlToBaseElement(XMLStreamReader reader, BpmnModel model) throws Exception;

  // Helper parsers
  private IOSpecificationParser _ioSpecificationParser;
  private DataAssociationParser _dataInputAssociationParser;
  private DataAssociationParser _dataOutputAssociationParser;

  public void parse(XMLStreamReader reader, Process currentProcess, BpmnModel model) throws Exception {

    // These attribute reads must happen before xmlToBaseElement, because once the reader moves on,
    // the current event is no longer this start tag.
    String elementId = reader.getAttributeValue(null, "id");
    String elementName = reader.getAttributeValue(null, "name");
    
    // The flag defaults to false when the attribute is absent or empty; parseBoolean gives true
    // only for "true" in any case, so "yes" gives false.
    boolean isForCompensation = false;
    String value = reader.getAttributeValue(null, "isForCompensation");
    if (!StringUtils.isEmpty(value)) {
      isForCompensation = Boolean.parseBoolean(value);
    }

    // A parsed element that is not a FlowElement gets no id or name here and is not added to the
    // process.
    BaseElement parsedElement = xmlToBaseElement(reader, model);
    if (parsedElement instanceof FlowElement) {
    	FlowElement currentFlowElement = (FlowElement) parsedElement;
      // This overwrites any id or name the subclass set; DataObjectReferenceParser reads no name,
      // so its name comes only from this call.
      currentFlowElement.setId(elementId);
      currentFlowElement.setName(elementName);

      if (currentFlowElement instanceof Activity) {
      	Activity activity = (Activity) currentFlowElement;
        activity.setForCompensation(isForCompensation);
      } else if (currentFlowElement instanceof DataObject) {
      	// Data objects and data object references go into their own process lists and also into
      	// the flow elements at the addFlowElement call below.
      	currentProcess.getDataObjects().add((DataObject) parsedElement);
      } else if (currentFlowElement instanceof DataObjectReference) {
      	currentProcess.getDataObjectReferences().add((DataObjectReference) parsedElement);
      }

      currentProcess.addFlowElement(currentFlowElement);
    }
  }
  
  /**
   * Consumes events until the end tag whose local name equals elementName ignoring case, or until
   * the stream ends. Start tags that no branch handles are ignored, but the loop still visits
   * their nested start tags.
   */
  public void parseChildElements(XMLStreamReader reader, String elementName, BaseElement parentElement, BpmnModel model) throws Exception {

    // True between <extensionElements> and its end tag; parseExtensionElement consumes each
    // child's whole subtree, so the next start tag seen here is a sibling extension.
    boolean inExtensionElements = false;

    // The parent's type is fixed for the call, so these checks are done once before the loop.
    boolean isFlowNode = parentElement instanceof FlowNode;
    boolean isActivity = parentElement instanceof Activity;
    boolean isDataObjectRef = parentElement instanceof DataObjectReference;

    while (reader.hasNext()) {
      reader.next();

      if (reader.isStartElement()) {

        String name = reader.getLocalName();

        //
        // Extension elements
        //
        if ("extensionElements".equals(name)) {
          inExtensionElements = true;
        } else if (inExtensionElements) {
          ExtensionElement extensionElement = ExtensionElementParser.parseExtensionElement(reader);
          parentElement.addExtensionElement(extensionElement);
        } 

        //
        // IO Specification
        //
        else if ("ioSpecification".equals(name)) {
        	// Needs SetIOSpecificationParser to have been called before any ioSpecification child
        	// is met.
        	_ioSpecificationParser.parseChildElement(reader, parentElement, model);
        }

        //
        // FlowNode properties
        //
        else if (isFlowNode && "property".equals(name)) {
          // Missing attributes become null fields on the DataProperty.
          String id = reader.getAttributeValue(null, "id");
          String pName = reader.getAttributeValue(null, "name");
          String ref = reader.getAttributeValue(null, "itemSubjectRef");

          DataProperty property = new DataProperty();
          property.setId(id);
          property.setName(pName);
          property.setItemSubjectRef(ref);
          ((FlowNode) parentElement).addProperty(property);
        }

        //
        // Activity data properties
        //
        else if (isActivity) {
          // Only one of the two names can match, so at most one association parser runs for a
          // start tag.
          if ("dataInputAssociation".equals(name)) {
            _dataInputAssociationParser.parseChildElement(reader, parentElement, model);
          }

          if ("dataOutputAssociation".equals(name)) {
            _dataOutputAssociationParser.parseChildElement(reader, parentElement, model);
          }
        }

        //
        // Data object State
        //
        else if (isDataObjectRef && "dataState".equals(name)) {
          // A later dataState element replaces the state set by an earlier one.
          String state = reader.getAttributeValue(null, "name");
          ((DataObjectReference) parentElement).setDataState(state);
        }
      } 
      
	  else if (reader.isEndElement()) {
        // This test comes first, so closing extensionElements only clears the flag and never ends
        // the loop.
        if ("extensionElements".equals(reader.getLocalName())) {
          inExtensionElements = false;
        } else if (elementName.equalsIgnoreCase(reader.getLocalName())) {
          break;
        }
      }
    } 
  }

  /**
   * Setter for the helper used for ioSpecification children.
   */
  public void SetIOSpecificationParser(IOSpecificationParser parser) {
  	_ioSpecificationParser = parser;
  }

  /**
   * Setter for the helper used for dataInputAssociation children.
   */
  public void SetDataInputAssociationParser(DataAssociationParser parser) {
  	_dataInputAssociationParser = parser;
  }

  /**
   * Setter for the helper used for dataOutputAssociation children.
   */
  public void SetDataOutputAssociationParser(DataAssociationParser parser) {
  	_dataOutputAssociationParser = parser;
  }
}
