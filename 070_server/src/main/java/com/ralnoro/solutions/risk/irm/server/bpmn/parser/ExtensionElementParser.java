/*
 * Reads extension elements into ExtensionElement trees. parse handles a process-level
 * extensionElements block: it keeps only eventListener children, attaches them to the process, and
 * stops at the block's end tag. parseExtensionElement is static and recursive, and
 * BaseElementParser also calls it for each child of an element's extensionElements. It expects the
 * reader on a start tag. It records the element's name, namespace, prefix and attributes, then its
 * text and nested elements, and returns with the reader on the element's own end tag, so callers
 * go on with its next sibling.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ElementAttribute;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExtensionElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;

import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * Extension elements support parser. 
 *
 */
public class ExtensionElementParser {

  //
  // Process-level <extensionElements>: only eventListener children are collected
  //
  public void parse(XMLStreamReader reader, Process currentProcess, BpmnModel model) throws Exception {
    // Start tags other than eventListener are skipped, but their nested start tags are still
    // visited, so an eventListener nested inside another extension is also collected.
    BaseElement parentElement = currentProcess;

    while (reader.hasNext()) {
      reader.next();

      if (reader.isStartElement()) {

        String name = reader.getLocalName();

        if ("eventListener".equals(name)) {
          // The call consumes the listener's whole subtree, so its nested tags never reach this
          // loop.
          ExtensionElement extensionElement = parseExtensionElement(reader);
          parentElement.addExtensionElement(extensionElement);
        }
      } else if (reader.isEndElement()) {
        String name = reader.getLocalName();
        if ("extensionElements".equals(name)) {
          break;
        }
      }
    }
  }

  /**
   * 
   * Parse a single extension element with its attributes, text and nested elements.
   * 
   * @param reader XML parser
   */
  public static ExtensionElement parseExtensionElement(XMLStreamReader reader) throws Exception {
    String elementName = reader.getLocalName();
    ExtensionElement extensionElement = new ExtensionElement();
    extensionElement.setName(elementName);

    // The namespace and prefix are set only when non-empty, so elements without a namespace keep
    // them unset.
    if (StringUtils.isNotEmpty(reader.getNamespaceURI())) {
      extensionElement.setNamespace(reader.getNamespaceURI());
    }

    if (StringUtils.isNotEmpty(reader.getPrefix())) {
      extensionElement.setNamespacePrefix(reader.getPrefix());
    }

    // Each attribute becomes an ElementAttribute added in document order, with its namespace and
    // prefix likewise set only when non-empty.
    for (int i = 0; i < reader.getAttributeCount(); i++) {
      ElementAttribute extensionAttribute = new ElementAttribute();
      extensionAttribute.setName(reader.getAttributeLocalName(i));
      extensionAttribute.setValue(reader.getAttributeValue(i));

      if (StringUtils.isNotEmpty(reader.getAttributeNamespace(i))) {
        extensionAttribute.setNamespace(reader.getAttributeNamespace(i));
      }

      if (StringUtils.isNotEmpty(reader.getAttributePrefix(i))) {
        extensionAttribute.setNamespacePrefix(reader.getAttributePrefix(i));
      }

      extensionElement.addAttribute(extensionAttribute);
    }

    // Gather text and nested elements
    while (reader.hasNext()) {
      reader.next();

      // Whitespace-only chunks are ignored, and each non-blank chunk replaces the text before it:
      // for mixed content "a<b/>c" the stored text is "c", and text the reader splits into several
      // events keeps only its last piece.
      if (reader.isCharacters()) {
        if (StringUtils.isNotEmpty(reader.getText().trim())) {
          extensionElement.setText(reader.getText().trim());
        }
      } else if (reader.isStartElement()) {
        // The recursive call consumes the child up to and including its end tag, so only this
        // element's own end tag reaches the end-element branch below.
        ExtensionElement childExtensionElement = parseExtensionElement(reader);
        extensionElement.addExtensionElement(childExtensionElement);
      } else if (reader.isEndElement()) {
        String name = reader.getLocalName();
        if (elementName.equals(name)) {
          break;
        }
      }
    }

    return extensionElement;
  }
}
