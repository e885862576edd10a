package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Used to save changes to a diagram.
 * 
 */
public class SpmDiagramSaveRequest extends SpmRequest {
  /**
   * This is the template for every save request. Each setter below finds its slot by tag name, so
   * renaming or removing a tag here makes the matching setter fail. Tags such as showgrid,
   * corrlinewidth, fontname, fontsize, fontstyle and scorecard-path are not in this template.
   */
  private static String xml = "<SpmRequest type=\"diagram\">" + "<template>"
      + "</template>" + "<project>" + "</project>" + "<scorecard>"
      + "</scorecard>" + "<diagram>" + "</diagram>" + "<action>" + "save"
      + "</action>" + "<display-properties/>" + "<properties>"
      + "<ruler-increment>" + "</ruler-increment>" + "<html>" + "</html>"
      + "<showvalues>" + "</showvalues>" + "<showindicators>"
      + "</showindicators>" + "<labellength>" + "</labellength>" + "</properties>"
      
      + "<elementtypes>" + "</elementtypes>"
      + "<associations>" + "</associations>"
	  + "<allassociations>" + "</allassociations>"

      + "<type-properties>" + "</type-properties>" + "<dg>" + "<properties>"
      + "<delimiter>" + "</delimiter>" + "<link-label>" + "</link-label>"
      + "<splines>" + "</splines>" + "<version>" + "</version>" + "<showtypes>"
      + "</showtypes>" + "</properties>" + "<nodes/>" + "<links/>" + "</dg>"
      + "<canvas>" + "<gridsize>"	  
	  + "</gridsize>" + "<snapgrid>"
	  + "</snapgrid>" + "<groups/>"
      + "</canvas>" + "</SpmRequest>";

  /**
   * Default Constructor, generates a new SpmRequest, sets the action to save.
   *  
   */
  public SpmDiagramSaveRequest() {
    // The element built by the super constructor gets its type attribute set, but the document
    // parsed below then replaces _document with the template.
    super("SpmRequest");
    getDocumentElement().setAttribute("type", "diagram");
    // getBytes uses the platform default charset. That is enough here because the template is
    // plain ASCII.
    ByteArrayInputStream bais = new ByteArrayInputStream(xml.getBytes());
    try {
      // If parsing fails, the stack trace is printed and the constructor still returns, leaving
      // _document as the super constructor set it.
      _document = Dom.newDocument(bais);
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Use this function to add to the request a list of type-property Nodes
   * (obtained from the diagram, which contains a list of type-property
   * nodes).
   * 
   * @param List
   *          containing type-property nodes.
   */

  public void setTypeProperties(List elements) throws ScorecardException {
    Iterator iterator = elements.iterator();
    Element type = findElementByTagName("type-properties");
    while (iterator.hasNext()) {
      Node e = (Node) iterator.next();
      // The node is imported as a deep copy, so the caller's node and its owner document stay
      // unchanged. appendChild would throw WRONG_DOCUMENT_ERR for a node from another document.
      e = getDocument().importNode(e, true);
      // Nodes are appended and never replace anything, so calling this twice adds the entries
      // twice.
      type.appendChild(e);
    }
  }

  /**
   * Use this function to add to the request a list of display-property Nodes
   * (obtained from the diagram, which contains a list of display-property
   * nodes).
   * 
   * @param Collection
   *          containing display-property nodes.
   */

  public void setDisplayProperties(ArrayList elements)
      throws ScorecardException {
    Iterator iterator = elements.iterator();
    Element e = findElementByTagName("display-properties");
    Node c = null;
    while (iterator.hasNext()) {
      c = (Node) iterator.next();
      c = getDocument().importNode(c, true);
      e.appendChild(c);
    }
  }

  /**
   * Use this function to add to the request a list of node Nodes(obtained from
   * the DiagramDocument, which contains a complete list of node nodes).
   * 
   * @param List
   *          containing node nodes.
   */
  public void setNodes(List elements) throws ScorecardException {
    Element type = findElementByTagName("nodes");
    Node e = null;
    int size = elements.size();
    for (int i = 0; i < size; i++) {
      e = (Node) elements.get(i);
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }

  /**
   * This overload takes a DOM NodeList. If that list is live and belongs to this request's own
   * document, appending can change it while the loop runs.
   */
  public void setGroups(NodeList nl) throws ScorecardException {
    Element type = findElementByTagName("groups");
    Node e = null;
    int size = nl.getLength();
    for (int i = 0; i < size; i++) {
      e = nl.item(i);
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }

  /**
   * Use this function to add a list of link nodes (obtained from the
   * DiagramDocument, which contains a complete list of link nodes).
   * 
   * @param List
   *          containing link nodes.
   */

  public void setLinks(List elements) throws ScorecardException {
    Element type = findElementByTagName("links");
    Node e = null;
    int size = elements.size();
    for (int i = 0; i < size; i++) {
      e = (Node) elements.get(i);
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }

  /**
   * Use this function to add a list of group nodes.
   * 
   * @param List
   *          containing group nodes.
   */

  public void setGroups(List elements) throws ScorecardException {
    Element type = findElementByTagName("groups");
    Node e = null;
    int size = elements.size();
    for (int i = 0; i < size; i++) {
      e = (Node) elements.get(i);
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }
  /**
   * Use this function to add a list of shape nodes to the canvas.
   * 
   * @param List
   *          containing shape nodes.
   */

  public void setShapes(List elements) throws ScorecardException {
    // Shapes are appended directly under canvas, after gridsize, snapgrid and groups.
    Element type = findElementByTagName("canvas");
    Node e = null;
    int size = elements.size();
    for (int i = 0; i < size; i++) {
      e = (Node) elements.get(i);
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }

  /**
   * Use this function to set the grid size property (stored as the ruler increment).
   * 
   * @param String
   *          value of grid size.
   */
  public void setGridSize(String size) throws ScorecardException {
    // The grid size is written into ruler-increment, the same slot that setRulerIncrement uses.
    // Calling both puts two text nodes in that element.
    Element e = findElementByTagName("ruler-increment");
    // The text is appended rather than set, so calling this again concatenates the values. For
    // example, "10" then "20" reads as "1020".
    e.appendChild(e.getOwnerDocument().createTextNode(size));
  }

  /**
   * Use this function to set the boolean of show grid.
   * 
   * @param String
   *          value of show grid "0" or "1".
   */
  public void setShowGrid(String b) throws ScorecardException {
    Element e = findElementByTagName("showgrid");
    // Only "1" maps to "true"; any other value maps to "false". A null argument throws
    // NullPointerException.
    e.appendChild(e.getOwnerDocument().createTextNode(
        b.equals("1") ? "true" : "false"));
  }

  /**
   * Use this function to set the boolean of snap grid.
   * 
   * @param String
   *          value of snap grid "0" or "1".
   */
  public void setSnapGrid(String b) throws ScorecardException {
    Element e = findElementByTagName("snapgrid");
    e.appendChild(e.getOwnerDocument().createTextNode(
        b.equals("1") ? "true" : "false"));
  }

  /**
   * Use this function to set the boolean of ShowIndicators.
   * 
   * @param String
   *          value of change indicators
   */
  public void setShowIndicators(String s) throws ScorecardException {
    Element e = findElementByTagName("showindicators");
    e.appendChild(e.getOwnerDocument().createTextNode(s));
  }

  /**
   * Use this function to set the boolean of ShowValues.
   * 
   * @param String
   *          value of change values
   */
  public void setShowValues(String s) throws ScorecardException {
    Element e = findElementByTagName("showvalues");
    e.appendChild(e.getOwnerDocument().createTextNode(s));
  }

  /**
   * Use this function to set the CorrLineWidth.
   * 
   * @param String
   *          value of change corrlinewidth
   */
  public void setCorrLineWidth(String s) throws ScorecardException {
    Element e = findElementByTagName("corrlinewidth");
    e.appendChild(e.getOwnerDocument().createTextNode(s));
  }

  /**
   * Used to set the associations.
   * 
   * @param List
   *          containing association nodes.
   */
  public void setAssociations(List elements) throws ScorecardException {
    Iterator iterator = elements.iterator();
    Element type = findElementByTagName("associations");
    while (iterator.hasNext()) {
      Node e = (Node) iterator.next();
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }
  
  /**
   * Used to set all the associations.
   * 
   * @param List
   *          containing association nodes.
   */
  public void setAllAssociations(List elements) throws ScorecardException {
    Iterator iterator = elements.iterator();
    Element type = findElementByTagName("allassociations");
    while (iterator.hasNext()) {
      Node e = (Node) iterator.next();
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }
  /**
   * Set the delimiter property.
   * 
   * @param String
   *          value of delimiter.
   */
  public void setDelimiter(String delimiter) throws ScorecardException {
    Element e = findElementByTagName("delimiter");
    e.appendChild(e.getOwnerDocument().createTextNode(delimiter));
  }

  /**
   * Set the link-label property.
   * 
   * @param String
   *          value of link-label.
   */
  public void setLinkLabel(String linkLabel) throws ScorecardException {
    Element e = findElementByTagName("link-label");
    e.appendChild(e.getOwnerDocument().createTextNode(linkLabel));
  }

  /**
   * Set the fontname property.
   * 
   * @param String
   *          value of font-name.
   */
  public void setFontName(String name) throws ScorecardException {
    Element e = findElementByTagName("fontname");
    e.appendChild(e.getOwnerDocument().createTextNode(name));
  }

  /**
   * Set the fontsize property.
   * 
   * @param String
   *          value of fontsize.
   */
  public void setFontSize(String size) throws ScorecardException {
    Element e = findElementByTagName("fontsize");
    e.appendChild(e.getOwnerDocument().createTextNode(size));
  }

  /**
   * Set the font-style property.
   * 
   * @param String
   *          value of font-style.
   */
  public void setFontStyle(String style) throws ScorecardException {
    Element e = findElementByTagName("fontstyle");
    e.appendChild(e.getOwnerDocument().createTextNode(style));
  }

  /**
   * Set the splines property.
   * 
   * @param String
   *          if the lines should be splines.
   */
  public void setSplines(String splineOn) throws ScorecardException {
    Element e = findElementByTagName("splines");
    e.appendChild(e.getOwnerDocument().createTextNode(splineOn));
  }

  /**
   * Set the showtypes property.
   * 
   * @param String
   *          if the types should be shown.
   */
  public void setShowTypes(String showTypes) throws ScorecardException {
    Element e = findElementByTagName("showtypes");
    e.appendChild(e.getOwnerDocument().createTextNode(showTypes));
  }

  /**
   * Set the scorecard-path property.
   * 
   * @param String
   *          value of the scorecard path.
   */
  public void setScorecardPath(String path) throws ScorecardException {
    Element e = findElementByTagName("scorecard-path");
    e.appendChild(e.getOwnerDocument().createTextNode(path));
  }
  /**
   * Used to set the Ruler Increment.
   * 
   * @param The
   *          ruler increment value.
   */
  public void setRulerIncrement(String incr) throws ScorecardException {
    Element e = findElementByTagName("ruler-increment");
    e.appendChild(e.getOwnerDocument().createTextNode(incr));
  }

  /**
   * Set the "html" property.
   * 
   * @param String
   *          containing the value of the html version.
   */
  public void setHtml(String html) throws ScorecardException {
    Element e = findElementByTagName("html");
    e.appendChild(e.getOwnerDocument().createTextNode(html));
  }

  /**
   * Set the diagram id.
   * 
   * @param String
   *          containing the diagram id.
   */
  @Override
  public void setDiagramId(String id) {
    try {
      // findElementByTagName's ScorecardException is caught and printed here because the
      // overridden signature does not declare it, so a failed lookup leaves the id unset and
      // nothing tells the caller.
      Element e = findElementByTagName("diagram");
      e.appendChild(e.getOwnerDocument().createTextNode(id));
    } catch (ScorecardException e) {
      e.printStackTrace();
    }
  }

  /**
   * Set the template id.
   * 
   * @param String
   *          containing the template id.
   */
  @Override
  public void setTemplateId(String id) {
    try {
      Element e = findElementByTagName("template");
      e.appendChild(e.getOwnerDocument().createTextNode(id));
    } catch (ScorecardException e) {
      e.printStackTrace();
    }
  }

  /**
   * Set the project id.
   * 
   * @param String
   *          containing the project id.
   */
  @Override
  public void setProjectId(String id) {
    try {
      Element e = findElementByTagName("project");
      e.appendChild(e.getOwnerDocument().createTextNode(id));
    } catch (ScorecardException e) {
      e.printStackTrace();
    }
  }

  /**
   * Set the scorecard id.
   * 
   * @param String
   *          containing the scorecard id.
   */
  @Override
  public void setScorecardId(String id) {
    try {
      Element e = findElementByTagName("scorecard");
      e.appendChild(e.getOwnerDocument().createTextNode(id));
    } catch (ScorecardException e) {
      e.printStackTrace();
    }
  }

  /**
   * Set the max label length.
   * 
   * @param String
   *          max label length.
   */
  public void setLabelLength(String len) throws ScorecardException {
    Element e = findElementByTagName("labellength");
    e.appendChild(e.getOwnerDocument().createTextNode(len));
  }

  public void setElementTypeList(List types) throws ScorecardException {
    Iterator iterator = types.iterator();
    Element type = findElementByTagName("elementtypes");
    while (iterator.hasNext()) {
      Node e = (Node) iterator.next();
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }
  
  public void setLabels(List types) throws ScorecardException {
    Iterator iterator = types.iterator();
    // The template has two properties elements, one at the top level and one under dg. Which one
    // receives the labels depends on findElementByTagName's match order.
    Element type = findElementByTagName("properties");
    while (iterator.hasNext()) {
      Node e = (Node) iterator.next();
      e = getDocument().importNode(e, true);
      type.appendChild(e);
    }
  }

  /**
   * Used to set a list of element types, adding a "type" element holding the
   * id attribute of each passed in element.
   * 
   * @param The
   *          list of elements describing element types
   */

  public void setDiagramElementTypes(List types) throws ScorecardException {
    Iterator iterator = types.iterator();
    Element type = findElementByTagName("elementtypes");
    while (iterator.hasNext()) {
      Element e = (Element) iterator.next();
      
      String typeStr = e.getAttribute("id");
      // Each element contributes only its id attribute. An element with no id gives an empty
      // string and still adds a type entry.
      Dom.addElement(type, "type", typeStr);
    }
  }

  /**
   * Used to set type properties, copying the "properties" child of each
   * passed in element and tagging it with the element's id.
   * 
   * @param The
   *          list of elements containing type properties
   */
  public void setDiagramElementTypeProperties(List types)
      throws ScorecardException {
    Iterator iterator = types.iterator();
    Element t = findElementByTagName("type-properties");
    while (iterator.hasNext()) {
      Element e = (Element) iterator.next();
      String typeID = e.getAttribute("id");
      // This searches within the passed element, not the request document. The match is
      // deep-imported before it is tagged, so the caller's element is never changed.
      e = findElementByTagName(e, "properties");
      Element e2 = (Element) getDocument().importNode(e, true);
      t.appendChild(e2);
      // The id is added as a type child inside the copied properties element, so each type's
      // properties carry their own id in the request.
      Dom.addElement(e2, "type", typeID);
    }
  }
}
