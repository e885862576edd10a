/*
 * Wraps an XML document whose root is named "SpmTemplate" and answers questions about the element
 * types it defines. Element types are split by the text of their "scope" child, compared without
 * regard to case: "S" marks a scorecard type and "P" marks a project type. A type with any other
 * scope is in neither list. Each list method scans every element type again on each call and fills
 * a new Vector, so results match the document at the time of the call. Styles are read from the
 * children of a single "styles" element.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML document representing the template defined in a scorecard. A Template
 * Document is a constant in that it defines the structure of data held in the
 * scorecard. Therefore the data itself is not represented by a Template
 * Document. To access scorecard data use the Values Document.
 * 
 */
public class TemplateDocument extends SpmDocument {

  /**
   * Creates a Template Document.
   */
  public TemplateDocument() {
    super("SpmTemplate");
  }

  public TemplateDocument(InputSource input) throws Exception {
    super("SpmTemplate", input);
  }
  
  public TemplateDocument(URL url) throws ScorecardException, IOException,
      SAXException {
    super("SpmTemplate", url);
  }

  /**
   * The element type owning an attribute is taken as the ancestor reached with a depth of 2, and
   * that ancestor's "id" attribute is returned; the result depends on attributes sitting at
   * exactly that depth.
   */
  public String getElementTypeForAttribute(Element element)
      throws ScorecardException {
    Element e = Dom.getAncestor(element, 2);
    return e.getAttribute("id");
  }

  /**
   * Keeps element types whose scope text equals "S" in any case, in iteration order. For example,
   * types with scopes "s", "P" and "S" yield a list holding the first and third.
   */
  public List getScorecardElementTypeList() throws ScorecardException {
    Iterator i = getElementTypeIterator();
    Vector v = new Vector();
    while (i.hasNext()) {
      Element element = (Element) i.next();
      if (Dom.getText(element, "scope").equalsIgnoreCase("S")) {
        v.add(element);
      }
    }
    return v;
  }

  /**
   * The iterator comes from a freshly built list, so changes to the document after this call are
   * not seen by it.
   */
  public Iterator getScorecardElementTypeIterator() throws ScorecardException {
    return getScorecardElementTypeList().iterator();
  }

  public List getProjectElementTypeList() throws ScorecardException {
    Iterator i = getElementTypeIterator();
    Vector v = new Vector();
    while (i.hasNext()) {
      Element element = (Element) i.next();
      if (Dom.getText(element, "scope").equalsIgnoreCase("P")) {
        v.add(element);
      }
    }
    return v;
  }

  public Iterator getProjectElementTypeIterator() throws ScorecardException {
    return getProjectElementTypeList().iterator();
  }

  /**
   * Looks up the "type" element with the given id, then applies the same case-insensitive scope
   * test as the Element overload.
   */
  public boolean isScorecardElementType(String elementTypeId)
      throws ScorecardException {
    Element element = findElementById("type", elementTypeId);
    return isScorecardElementType(element);
  }

  public boolean isScorecardElementType(Element element)
      throws ScorecardException {
    String scope = getElementString(element, "scope");
    if (scope.equalsIgnoreCase("s")) {
      return true;
    }
    return false;
  }

  public boolean isProjectElementType(String elementTypeId)
      throws ScorecardException {
    Element element = findElementById("type", elementTypeId);
    return isProjectElementType(element);
  }

  /**
   * Returns true only when the scope is "p" or "P", so an element type with an empty or other
   * scope is neither a project nor a scorecard type.
   */
  public boolean isProjectElementType(Element element)
      throws ScorecardException {
    String scope = getElementString(element, "scope");
    if (scope.equalsIgnoreCase("p")) {
      return true;
    }
    return false;
  }

	public Iterator getStyleIterator() throws ScorecardException {
		return getStyleList().iterator();
	}

	/**
	 * A missing "styles" element is reported as a ScorecardException rather than an empty list.
	 */
	private List getStyleList() throws ScorecardException {
		Element element = findElementByTagName("styles");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] { "template" });
		return Dom.getChildren(element, "style");
	}
}
