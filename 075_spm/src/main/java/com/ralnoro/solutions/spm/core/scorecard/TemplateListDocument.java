/*
 * Wraps an XML document rooted at "SpmTemplateList", where each "template" child of the root
 * describes one template. A template's id is its "id" attribute, while its label and default
 * culture come from the text of its "DISPLAYLABEL" and "defaultcultureid" children. Lookups walk
 * the template children in document order.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TemplateListDocument extends SpmDocument {

  public TemplateListDocument() {
    super("SpmTemplateList");
  }

  public TemplateListDocument(InputSource input) throws Exception {
    super("SpmTemplateList", input);
  }

  public TemplateListDocument(URL url) throws ScorecardException, IOException,
      SAXException {
    super("SpmTemplateList", url);
  }
  
  public List getTemplateList() {
      return Dom.getChildren(getDocumentElement(), "template");
   }
  
  public Iterator getTemplateIterator() {
    return Dom.getChildren(getDocumentElement(), "template").iterator();
  }

  public String getTemplateId(Element element) {
    return element.getAttribute("id");
  }

  public String getTemplateLabel(Element element) {
    return Dom.getText(element, "DISPLAYLABEL");
  }

  public String getTemplateDefaultCultureId(Element element) {
    return Dom.getText(element, "defaultcultureid");
  }

  public Element getTemplateById(String templateId) throws ScorecardException {
    return findElementById("template", templateId);
  }

  /**
   * Returns the first template whose label matches, so with duplicate labels the earliest one
   * wins. When nothing matches, a ScorecardException carrying the label is thrown instead of
   * returning null.
   */
  public Element getTemplateByLabel(String label, boolean ignoreCase)
      throws ScorecardException {
    Iterator i = getTemplateIterator();
    while (i.hasNext()) {
      Element template = (Element) i.next();
      if (ignoreCase) {
        if (Dom.getText(template, "DISPLAYLABEL").equalsIgnoreCase(label)) {
          return template;
        }
      } else {
        if (Dom.getText(template, "DISPLAYLABEL").equals(label)) {
          return template;
        }
      }
    }
    throw new ScorecardException("TemplateNotFound.ex.fmt.txt",
        new Object[] { label });
  }

}
