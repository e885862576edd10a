/*
 * The constructor parses the file and passes the document's root element to readTag with its own
 * tag name. Everything is therefore read during construction, and getAggregationAttribute only
 * returns the filled map.
 */
package com.ralnoro.solutions.itms.models.data;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads the settings of an aggregation template from the root element of its XML file: the
 * aggregation type (the root tag, SimpleAggregation or SummaryAggregation), its description and
 * the tables it must join (blank-separated).
 */
public class XMLImporterForAggregationAttribute extends XMLImporter {

  /**
   * A raw map filled only by the constructor's readTag call; callers get this same instance, not a
   * copy.
   */
  private final Map m_attributes = new HashMap();

  public XMLImporterForAggregationAttribute(String fileName)
      throws IOException, SAXException, ParserConfigurationException {
    Node root = getDocument(fileName).getDocumentElement();
    readTag(root, root.getNodeName());
  }

  /** Keys TABLETYPE, Description and RequiredJoinTables; absent attributes have no entry. */
  public Map getAggregationAttribute() {
    return m_attributes;
  }

  @Override
  public void readTag(Node aNode, String aTag) {
    // The tag is compared ignoring case; any other root tag leaves the map empty.
    if (aTag.equalsIgnoreCase(AggregationXMLImporter.SIMPLEAGGREGATION)
        || aTag.equalsIgnoreCase(AggregationXMLImporter.SUMMARYAGGREGATION)) {
      HashMap attributeList = readAttributes(aNode);
      // TABLETYPE keeps the tag exactly as written in the file, so its case may differ from the
      // constants.
      m_attributes.put("TABLETYPE", aTag);
      put("Description", attributeList.get(DESCRIPTION));
      put("RequiredJoinTables", attributeList.get(AdapterSetupWizardXMLImporter.REQUIREDJOINTABLES));
    }
  }

  /**
   * Skipping null values is what makes an absent key mean an absent attribute.
   */
  private void put(String key, Object value) {
    if (value != null) {
      m_attributes.put(key, value);
    }
  }
}
