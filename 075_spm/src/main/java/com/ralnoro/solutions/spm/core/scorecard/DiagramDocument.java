package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Diagram document rooted at "SpmDiagram". Required sections throw ScorecardException when
 * missing; list sections return an empty list instead.
 */
public class DiagramDocument extends SpmDocument {
	public DiagramDocument() {
		super("SpmDiagram");
	}
	
	public DiagramDocument(InputSource source) throws Exception {
		super("SpmDiagram",source);
	}
	
	public DiagramDocument(URL url) throws ScorecardException, IOException, SAXException {
		super("SpmDiagram",url);
	}
	
	//	-------------------------------------------------------------------
	//	--		Structural methods for DiagramDocument Documents
	//	-------------------------------------------------------------------
	
	
	/** Returns the id for this diagram
	 */
	public String getDiagramId() {
		return this.getDocumentElement().getAttribute("id");
	}
	
	/** Returns the DiagramProperties for this document
	 * This assumes this document is a diagram document
	 * @return Element		An element object for the first element node named "displayproperties" in this document	
	 */
	public Element getDiagramProperties() throws ScorecardException {
		Element result = this.findElementByTagName("displayproperties");
		if (result == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"displayproperties"});
		return result;
	}
	
	public String getDiagramHtmlText()  {
		// Only a direct "html" child is read here, with an empty string when it is absent; getHtml
		// searches the whole document and throws.
		Element element = Dom.getElement(getDocumentElement(), "html");
		if (element != null)
			return Dom.getTextValue(element);
		return "";
	}
	
	/**
	 * sets the image map for this document as a string.
	 * The image map is a child node of this document element.
	 * @param name
	 */
	public void setDiagramImageMap(String name) {
		Dom.setElement(getDocumentElement(), "imagemap", name);
	}
	
	/**
	 * returns the image map associated with this document as a string
	 */
	public String getDiagramImageMap() {
		return Dom.getText(getDocumentElement(), "imagemap");
	}
	
	/** Returns the diagram element of this document
	 * This assumes this document is a diagram document
	 * @return Element		An element object for the first element node named "dg" in this document	
	 */
	public Element getDiagram() throws ScorecardException {
		Element result = this.findElementByTagName("dg");
		if (result == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"dg"});
		return result;
	}
	
	public Element getShapes() throws ScorecardException {
		Element element = findElementByTagName("canvas");
		if (element == null) {
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"canvas"});
		}
		return element;
	}
	/**
	 * finds the typeId and returns the type properties associated
	 * with that id 
	 * @param typeId
	 */
	public Element getTypeProperties(String typeId) throws ScorecardException  {
		// findElementById searches "type" elements for the given id before reading that type's
		// "properties" child.
		Element type = findElementById("type",typeId);
		return getTypeProperties(type);
	}
	
	public Element getTypeProperties(Element type) throws ScorecardException  {
		return Dom.getElement(type, "properties");
	}
	
	/** Returns a list of all the "node" elements in this doc
	 * under the "nodes" element.
	 */
	public List getNodeList() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"nodes"); 
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "node");
	}
	
	/** Returns a list of all the "link" elements in this doc
	 * under the "links" element.
	 */
	public List getLinkList() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"links"); 
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "link");
	}
	/** Returns a list of all the "association" elements in this doc
	 * under the "associations" element.
	 */
	public List getAssociationList() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"associations");
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "association");
	}
	
	public Iterator getAssociationIterator() throws ScorecardException {
		return getAssociationList().iterator();
	}
	
	public Element getAssociationById(String associationId) throws ScorecardException {
		return findElementById("association",associationId);
	}
	public String getAssociationId(Element association) throws ScorecardException {
		return getElementId(association);
	}
	
	public String getAssociationLabel(String associationId) throws ScorecardException {
		Element association = findElementById("association",associationId);
		return getElementLabel(association);
	}
	/**
	 * Takes the element itself, so no id lookup is repeated.
	 */
	public String getAssociationLabel(Element association) throws ScorecardException {
		return getElementLabel(association);
	}
	
	
	public List getAllAssociationList() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"allassociations");
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "association");
	}
	
	public Iterator getAllAssociationIterator() throws ScorecardException {
		return getAllAssociationList().iterator();
	}
	
	
	public List getPeriodTypeList() throws ScorecardException {
		// Unlike the other list getters, a missing "diagram" element throws here rather than
		// returning an empty list.
		Element element = findElementByTagName(this.getDocumentElement(), "diagram");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"periodType"});
		return Dom.getChildren(element, "periodType");
	}
	
	/** Returns a list of all the correlations in this document.
	 */
	public List getCorrelationList() throws ScorecardException {
		// Collects "correlation" elements at any depth, in document order, and converts each into
		// a Corr object.
		NodeList nl = this.getDocumentElement().getElementsByTagName("correlation");
		ArrayList list = new ArrayList();
		for (int i=0;i<nl.getLength();i++) {
			Element corr = (Element)nl.item(i);
			Corr c = new Corr();
			c.fromXml(corr);
			list.add(c);
		}
		return list;
	}
	
	public String getGridSize() throws ScorecardException {
		Element element = findElementByTagName("gridsize");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"gridsize"});
		return Dom.getTextValue(element);		
	}
	
	public String getShowGrid() throws ScorecardException {
		// Showgrid is optional and defaults to "0"; the other grid and display settings are
		// required.
		Element element = findElementByTagName("showgrid");
		if (element == null)
			return "0";
		return Dom.getTextValue(element);		
	}
	public String getSnapGrid() throws ScorecardException {
		Element element = findElementByTagName("snapgrid");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"snapgrid"});
		return Dom.getTextValue(element);		
	}
	public String getLabelLength() throws ScorecardException {
		Element element = findElementByTagName("labellength");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"labellength"});
		return Dom.getTextValue(element);		
	}
	public String getHtml() throws ScorecardException {
		Element element = findElementByTagName("html");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"html"});
		return Dom.getTextValue(element);		
	}
	public String getShowIndicators() throws ScorecardException {
		Element element = findElementByTagName("showindicators");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"showindicators"});
		return Dom.getTextValue(element);		
	}

	public String getShowValues() throws ScorecardException {
		Element element = findElementByTagName("showvalues");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"showvalues"});
		return Dom.getTextValue(element);		
	}
	
	public String getCorrLineWidth() throws ScorecardException {
		Element element = findElementByTagName("corrlinewidth");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"corrlinewidth"});
		return Dom.getTextValue(element);		
	}
	
	public List getGroups() throws ScorecardException{
		// The list comes from the direct "groups" children of "canvas", and a missing canvas
		// throws.
		Element element = findElementByTagName(getDocumentElement(), "canvas");
		if (element == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",new Object[]{"groups"});
		return Dom.getChildren(element, "groups");
	}

	/** Returns a list of all the DISPLAYLABEL objects in this doc
	 * under the "diagram" element.
	 */
	public List getLabels() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"diagram"); 
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "DISPLAYLABEL");
	}

	
	/** Returns a list of all the "type" elements in this doc
	 * under the "types" element of the "diagram" element.
	 */
	public List getDiagramElementTypes() throws ScorecardException {
		Element diagram=findElementByTagName(getDocumentElement(),"diagram");
		// Both sections are searched at any depth, so a "types" element outside "diagram" is found
		// only by getDiagramElementTypeProperties.
		Element element=findElementByTagName(diagram,"types");
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "type");
	}
	
	public List getDiagramElementTypeProperties() throws ScorecardException {
		Element element=findElementByTagName(getDocumentElement(),"types"); 
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "type");
	}

}
