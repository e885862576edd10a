package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// ------------------------------------------------------------------------
// File: SpmDocument.java
// Purpose: Base class for Open, Save A Scorecard or Strategy Document.
// ------------------------------------------------------------------------
public class SpmDocument extends SpmExternalizable implements Externalizable {
	private String _culture = null;

	// ------------------------------------------------------------------------
	// Function: SpmDocument()
	// Purpose: Constructor
	// ------------------------------------------------------------------------
	public SpmDocument() {}

	// ------------------------------------------------------------------------
	// Function: SpmDocument()
	// Purpose: Constructor
	// ------------------------------------------------------------------------
	protected SpmDocument(String type) {
		super(type);
		// The timestamp is the creation time in milliseconds, stored as its decimal string.
		this.getDocumentElement().setAttribute("timestamp", ""+System.currentTimeMillis());
	}

	// ------------------------------------------------------------------------
	// Function: SpmDocument()
	// Purpose: Constructor
	// ------------------------------------------------------------------------
	public SpmDocument(String tag, URL url) throws ScorecardException, IOException, SAXException {
		// Unlike the InputSource and InputStream constructors, this one restores the saved culture
		// after parsing.
		super();
		// create a new DOM document from the URL
		_document = Dom.newDocument(url);

		// The root tag must equal the expected tag, so a document of the wrong kind is rejected
		// before any getter runs against it.
		if (!_document.getDocumentElement().getTagName().equals(tag)) {
			throw new ScorecardException ("DocumentTagMismatch.ex.fmt.txt", new Object[] { tag, this.getDocumentElement().getTagName() });
		}

		try {
			// A stored culture element restores the active culture that toString() wrote into the
			// document. Any failure here (no template, unknown id) is only printed, so
			// construction still succeeds with the culture left to its default.
			String culture = Dom.getText(_document.getDocumentElement(), "culture");
			// An empty or absent culture element leaves _culture null so getCulture() picks the
			// template default on first use.
			if (culture.length() > 0) {
				this.setCulture(culture);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------------
	// Function: SpmDocument()
	// Purpose: Constructor
	// ------------------------------------------------------------------------
	public SpmDocument(String tag, InputSource source) throws Exception {
		_document = Dom.newDocument(source);

		if (!_document.getDocumentElement().getTagName().equals(tag)) {
			throw new ScorecardException ("DocumentTagMismatch.ex.fmt.txt", new Object[] { tag, this.getDocumentElement().getTagName() });
		}
	}

	// ------------------------------------------------------------------------
	// Function: SpmDocument()
	// Purpose: Constructor
	// ------------------------------------------------------------------------
	public SpmDocument(String tag, InputStream is) throws Exception {
		_document = Dom.newDocument(is);

		if (!_document.getDocumentElement().getTagName().equals(tag)) {
			throw new ScorecardException ("DocumentTagMismatch.ex.fmt.txt", new Object[] { tag, this.getDocumentElement().getTagName() });
		}
	}

	// ------------------------------------------------------------------------
	// Function: getTemplateId()
	// Purpose: Get the Id for the parent template.
	// ------------------------------------------------------------------------
	public String getTemplateId() throws ScorecardException {
		Element e = findElementByTagName("template");
		// Unlike the list getters, the id and label getters throw when their container element is
		// absent.
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
		return getElementString(e, "id");
	}

	// ------------------------------------------------------------------------
	// Function: getTemplateLabel()
	// Purpose: Get the label for the parent template.
	// ------------------------------------------------------------------------
	public String getTemplateLabel() throws ScorecardException {
		return getElementLabel(this.getDocumentElement());
	}

	// ------------------------------------------------------------------------
	// Function: getTemplateDescription()
	// Purpose: Get the description for the parent template.
	// ------------------------------------------------------------------------
	public String getTemplateDescription() throws ScorecardException {
		return getElementDescription(this.getDocumentElement());
	}

	// ------------------------------------------------------------------------
	// Function: getProjectId()
	// Purpose: Get the project's id.
	// ------------------------------------------------------------------------
	public String getProjectId() throws ScorecardException {
		Element e = findElementByTagName("project");
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "project" }); }
		return getElementString(e, "id");
	}

	// ------------------------------------------------------------------------
	// Function: getProjectLabel()
	// Purpose: Get the project's label.
	// ------------------------------------------------------------------------
	public String getProjectLabel() throws ScorecardException {
		Element e = findElementByTagName("project");
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "project" }); }
		return getElementLabel(e);
	}

	// ------------------------------------------------------------------------
	// Function: getScorecardId()
	// Purpose: Get the scorecard id.
	// ------------------------------------------------------------------------
	public String getScorecardId() throws ScorecardException {
		Element e = findElementByTagName("scorecard");
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "scorecard" }); }
		return getElementString(e, "id");
	}

	// ------------------------------------------------------------------------
	// Function: getScorecardLabel()
	// Purpose: Get the scorecard label.
	// ------------------------------------------------------------------------
	public String getScorecardLabel() throws ScorecardException {
		Element e = findElementByTagName("scorecard");
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "scorecard" }); }
		return getElementLabel(e);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnList()
	// Purpose: Get the master list of attribute columns.
	// ------------------------------------------------------------------------
	public List getColumnList() throws ScorecardException {
		Element e = findElementByTagName(this.getDocumentElement(), "columns");
		// A document without a columns element yields an empty, modifiable list rather than an
		// exception.
		if (e == null) { return new ArrayList(); }
		return Dom.getChildren(e, "column");
	}

	// ------------------------------------------------------------------------
	// Function: getColumnIterator()
	// Purpose: Get a list of attribute columns.
	// ------------------------------------------------------------------------
	public Iterator getColumnIterator() throws ScorecardException {
		return getColumnList().iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getColumnById()
	// Purpose: Get a column from the master list by ID.
	// ------------------------------------------------------------------------
	public Element getColumnById(Element context, String columnId) throws ScorecardException {
		return findElementById(context, "column", columnId);
	}

	public Element getColumnById(String columnId) throws ScorecardException {
		return findElementById("column", columnId);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnByLabel()
	// Purpose: Get a column from the master list by name.
	// ------------------------------------------------------------------------
	public Element getColumnByLabel(String columnName, boolean ignoreCase) throws ScorecardException {
		return findElementByLabel(getColumnIterator(), columnName, ignoreCase);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnId()
	// Purpose: Get a column id from the master list.
	// ------------------------------------------------------------------------
	public String getColumnId(Element column) throws ScorecardException {
		return getElementId(column);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnLabel()
	// Purpose: Get a column label from the master list by ID.
	// ------------------------------------------------------------------------
	public String getColumnLabel(String columnId) throws ScorecardException {
		Element column = findElementById("column", columnId);
		return getElementLabel(column);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnLabelForLanguageId()
	// Purpose: Get a column label from the master list by ID.
	// ------------------------------------------------------------------------
	public String getColumnLabelForLanguageId(String columnId, String languageId) throws ScorecardException {
		Element column = findElementById("column", columnId);
		return getElementLabelForLanguageId(column, languageId);
	}

	// ------------------------------------------------------------------------
	// Function: getColumnLabel()
	// Purpose: Get a column label from the master list by column.
	// ------------------------------------------------------------------------
	public String getColumnLabel(Element column) throws ScorecardException {
		return getElementLabel(column);
	}

	// ------------------------------------------------------------------------
	// Function: getCultureList()
	// Purpose: Get the list of defined cultures.
	// ------------------------------------------------------------------------
	public List getCultureList() throws ScorecardException {
		// Cultures are read only from the template element's direct culture children.
		Element e = findElementByTagName("template");
		if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
		List l = Dom.getChildren(e, "culture");
		return l;
	}

	// ------------------------------------------------------------------------
	// Function: getCultureIterator()
	// Purpose: Get an iterator over the list of defined cultures.
	// ------------------------------------------------------------------------
	public Iterator getCultureIterator() throws ScorecardException {
		return getCultureList().iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getNumCultures()
	// Purpose: Get the number of defined cultures.
	// ------------------------------------------------------------------------
	public int getNumCultures() throws ScorecardException {
		return getCultureList().size();
	}

	// ------------------------------------------------------------------------
	// Function: getCultureById()
	// Purpose: Get a culture by id.
	// ------------------------------------------------------------------------
	public Element getCultureById(String cultureId) throws ScorecardException {
		return this.findElementById("culture", cultureId);
	}

	// ------------------------------------------------------------------------
	// Function: getCultureId()
	// Purpose: Get a culture id.
	// ------------------------------------------------------------------------
	public String getCultureId(Element culture) throws ScorecardException {
		return getElementId(culture);
	}

	// ------------------------------------------------------------------------
	// Function: getCultureLabel()
	// Purpose: Get a culture label.
	// ------------------------------------------------------------------------
	public String getCultureLabel(Element culture) throws ScorecardException {
		return Dom.getText(culture, "DISPLAYLABEL");
	}

	// ------------------------------------------------------------------------
	// Function: getCultureLabelForCultureId()
	// Purpose: Get a culture label from a document's DISPLAYLABEL elements
	// ------------------------------------------------------------------------
	public String getCultureLabelForCultureId(Element culture, String cultureId) throws ScorecardException {
		// Unlike getElementLabel(), there is no fallback to the default culture or an unmarked
		// label; anything but an exact culture match throws.
		List labels = Dom.getChildren(culture, "DISPLAYLABEL");
		if (labels.size() == 0) {
			throw new ScorecardException("Scorecard.NoLabelsDefined.ex.fmt.txt", new Object[] { cultureId });
		}
	
		// Find culture match
		//
		Element labelElem;
		Iterator it=labels.iterator();
		while(it.hasNext()){
			labelElem= (Element)it.next();
			String elcult = labelElem.getAttribute("culture");
			if(elcult.equals(cultureId)) {
				return Dom.getTextValue(labelElem);
			}
		}
	
		// didnt find label with matching cultureId
		//
		throw new ScorecardException("Scorecard.NoLabelsDefined.ex.fmt.txt", new Object[] { cultureId });	
		
	}

	// ------------------------------------------------------------------------
	// Function: getCultureLocale()
	// Purpose: Get a culture locale.
	// ------------------------------------------------------------------------
	public String getCultureLocale(Element culture) throws ScorecardException {
		return Dom.getText(culture, "LABELLOCALE");
	}

	// ------------------------------------------------------------------------
	// Function: getCulture()
	// Purpose: Get the active culture.
	// ------------------------------------------------------------------------
	public String getCulture() throws ScorecardException {
		// The active culture is computed once and cached; later changes to the document's
		// defaultcultureid are not seen until setCulture() replaces it.
		if (_culture == null) {
			Element e = findElementByTagName("template");
			if (e == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
			_culture = getElementString(e, "defaultcultureid");
			// An empty defaultcultureid falls back to the id of the first culture element. If
			// there are no culture elements at all, _culture stays "" and is cached, so no
			// exception is thrown in that case.
			if (_culture.length() == 0) {
				List l = getCultureList();
				if (l.size() > 0) {
					// The fallback takes the element's "id" attribute, the same part of a
					// culture element that setCulture() matches on.
					_culture = ((Element)l.get(0)).getAttribute("id");
					if (_culture.length() == 0) {
						throw new ScorecardException("NoCulturesDefined.ex.fmt.txt", new Object[] { this.getTemplateLabel(), this.getTemplateId() });
					}
				}
			}
		}
		return _culture;
	}

	// ------------------------------------------------------------------------
	// Function: setCulture()
	// Purpose: Set the active culture.
	// ------------------------------------------------------------------------
	public void setCulture(String cultureId) throws ScorecardException {
		// Only an id that appears on a culture child of the template element is accepted; on no
		// match _culture is left unchanged and an exception is thrown.
		Iterator i = this.getCultureIterator();
		while (i.hasNext()) {
			Element c = (Element)i.next();
			if (c.getAttribute("id").equals(cultureId)) {
				this._culture = cultureId;
				return;
			}
		}
		throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "culture:id=" + cultureId });
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeList()
	// Purpose: Get the master list of element types from the document.
	// ------------------------------------------------------------------------
	public List getElementTypeList() throws ScorecardException {
		// Returns an empty list when the document has no types element.
		Element e = findElementByTagName("types");
		if (e == null) { return new ArrayList(); }
		return Dom.getChildren(e, "type");
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeIterator()
	// Purpose: Get an iterator over the master list of element type.
	// ------------------------------------------------------------------------
	public Iterator getElementTypeIterator() throws ScorecardException {
		List l = getElementTypeList();
		return l.iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeById()
	// Purpose: Get a specific element type from the master list.
	// ------------------------------------------------------------------------
	public Element getElementTypeById(String typeId) throws ScorecardException {
		return findElementById("type", typeId);
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeByLabel()
	// Purpose: Get a specific element type from the master list.
	// ------------------------------------------------------------------------
	public Element getElementTypeByLabel(String typeLabel, boolean ignoreCase) throws ScorecardException {
		return findElementByLabel(getElementTypeIterator(), typeLabel, ignoreCase);
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeId()
	// Purpose: Get the id of a specific element type.
	// ------------------------------------------------------------------------
	public String getElementTypeId(Element type) throws ScorecardException {
		return getElementId(type);
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeLabel()
	// Purpose: Get a label for an element type.
	// ------------------------------------------------------------------------
	public String getElementTypeLabel(String typeId) throws ScorecardException {
		return getElementTypeLabel(getElementTypeById(typeId));
	}

	public String getElementTypeLabel(Element type) throws ScorecardException {
		return getElementLabel(type);
	}

	// ------------------------------------------------------------------------
	// Function: getElementsOfTypeList()
	// Purpose: Get a list of elements of a given type.
	// ------------------------------------------------------------------------
	public List getElementsOfTypeList(String typeId) throws ScorecardException {
		// Looks the type up by id again, so passing an Element resolves through its id and finds
		// the first type with that id in the document.
		Element type = findElementById("type", typeId);
		return Dom.getChildren(type, "element");
	}

	public List getElementsOfTypeList(Element type) throws ScorecardException {
		// Resolves through the type's id rather than using the given element directly.
		return getElementsOfTypeList(getElementId(type));
	}

	public Iterator getElementsOfTypeIterator(String typeId) throws ScorecardException {
		return getElementsOfTypeList(typeId).iterator();
	}

	public Iterator getElementsOfTypeIterator(Element type) throws ScorecardException {
		return getElementsOfTypeList(type).iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getElementLabel()
	// Purpose: Get an element label.
	// ------------------------------------------------------------------------
	public String getElementLabel(Element element) throws ScorecardException {
		// Label lookup order is the active culture, then the template default culture, then a
		// label with no culture attribute, then "". An exact active-culture match returns at once;
		// the other two keep the last match seen.
		Element temp = findElementByTagName("template");
		if (temp == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
		String defCultureId = getElementString(temp, "defaultcultureid");
		// This check sits next to the empty-string fallback in getCulture(), where the same value
		// is tested for length instead.
		if (defCultureId  == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "defaultcultureid" }); }
		String cultureId;
		// If the active culture cannot be resolved, the default culture id is used, so a missing
		// culture does not stop label lookup.
		try {
			cultureId = getCulture();
		} catch (ScorecardException e) {
			cultureId  = defCultureId;
		}

		List labels = Dom.getChildren(element, "DISPLAYLABEL");
		Iterator it=labels.iterator();
		// An element with no DISPLAYLABEL children yields "" rather than an exception.
		if (!it.hasNext()) {
			return "";
		}
		String defaultString = null;
		String noCultureString = null;
		while(it.hasNext()){
			Element labelElem= (Element)it.next();
			String elcult = labelElem.getAttribute("culture");
			// A label with an empty culture attribute is kept only as the last resort; if several
			// exist, the last one wins.
			if (elcult == null || elcult.length() == 0) {
				noCultureString = Dom.getTextValue(labelElem);
			}  else if(elcult.equals(cultureId)) {
				return Dom.getTextValue(labelElem);
			} else if(elcult.equals(defCultureId)) {
				defaultString = Dom.getTextValue(labelElem);
			}
		}
		if (defaultString != null) {
			return defaultString;
		} else if (noCultureString != null) {
			return noCultureString;
		}
		return "";
	}

	// ------------------------------------------------------------------------
	// Function: getElementLabels()
	// Purpose: Get the labels for an element
	// ------------------------------------------------------------------------
	public Iterator getElementLabels(Element element) throws ScorecardException {
		List labels = Dom.getChildren(element, "DISPLAYLABEL");
		Iterator it=labels.iterator();
		return it;
	}

	// ------------------------------------------------------------------------
	// Function: getElementLabelForLanguageId()
	// Purpose: Get an element label for a specified culture.
	// ------------------------------------------------------------------------
	public String getElementLabelForLanguageId(Element element, String languageId) throws ScorecardException {
		// Same precedence as getElementLabel(), but the caller's languageId replaces the active
		// culture, so the cached _culture is neither read nor changed.
		String cultureId = languageId;
		Element temp = findElementByTagName("template");
		if (temp == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
		String defCultureId = getElementString(temp, "defaultcultureid");
		if (defCultureId  == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "defaultcultureid" }); }

		List labels = Dom.getChildren(element, "DISPLAYLABEL");
		Iterator it=labels.iterator();
		if (!it.hasNext()) {
			return "";
		}
		String defaultString = null;
		String noCultureString = null;
		while(it.hasNext()){
			Element labelElem= (Element)it.next();
			String elcult = labelElem.getAttribute("culture");
			if (elcult == null || elcult.length() == 0) {
				noCultureString = Dom.getTextValue(labelElem);
			} else if(elcult.equals(cultureId)) {
				return Dom.getTextValue(labelElem);
			} else if(elcult.equals(defCultureId)) {
				defaultString = Dom.getTextValue(labelElem);
			}
		}
		if (defaultString != null) {
			return defaultString;
		} else if (noCultureString != null) {
			return noCultureString;
		}
		return "";
	}

	// ------------------------------------------------------------------------
	// Function: getElementDescription()
	// Purpose: Get an element description.
	// ------------------------------------------------------------------------
	public String getElementDescription(Element element) throws ScorecardException {
		// Same precedence as getElementLabel(), applied to DESCRIPTION children instead of
		// DISPLAYLABEL.
		Element temp = findElementByTagName("template");
		if (temp == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "template" }); }
		String defCultureId = getElementString(temp, "defaultcultureid");
		if (defCultureId  == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "defaultcultureid" }); }
		String cultureId;
		try {
			cultureId = getCulture();
		} catch (ScorecardException e) {
			cultureId  = defCultureId;
		}

		List labels = Dom.getChildren(element, "DESCRIPTION");
		Iterator it=labels.iterator();
		if (!it.hasNext()) {
			return "";
		}
		String defaultString = null;
		String noCultureString = null;
		while(it.hasNext()){
			Element labelElem= (Element)it.next();
			String elcult = labelElem.getAttribute("culture");
			if (elcult == null || elcult.length() == 0) {
				noCultureString = Dom.getTextValue(labelElem);
			} else if(elcult.equals(cultureId)) {
				return Dom.getTextValue(labelElem);
			} else if(elcult.equals(defCultureId)) {
				defaultString = Dom.getTextValue(labelElem);
			}
		}
		if (defaultString != null) {
			return defaultString;
		} else if (noCultureString != null) {
			return noCultureString;
		}
		return "";
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeDescription()
	// Purpose: Get an element type description.
	// ------------------------------------------------------------------------
	public String getElementTypeDescription(Element element) throws ScorecardException {
		return(getElementDescription(element));
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeScope()
	// Purpose: Get an element type scope.
	// ------------------------------------------------------------------------
	public String getElementTypeScope(Element element) throws ScorecardException {
		return getElementString(element, "scope");
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeImagePath()
	// Purpose: Get an element type image path.
	// ------------------------------------------------------------------------
	public String getElementTypeImagePath(Element type) throws ScorecardException {
		// A missing or unreadable imagepath is treated as empty so the resource-bundle default
		// icon is returned instead.
		String imagePath;
		try {
			imagePath = getElementString(type, "imagepath");
		} catch (ScorecardException e) {
			imagePath = "";
		}
		if (imagePath.length() > 0) {
			return imagePath;
		} else {
			return RB.get("ElementType.DEFAULT_ELEMENT_TYPE_IMAGE.icon");
		}
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeImageURL()
	// Purpose: Get an element type URL.
	// ------------------------------------------------------------------------
	public String getElementTypeImageURL(Element type, HttpServletRequest req) throws ScorecardException {
		StringBuffer buf = new StringBuffer();
		UrlGeneratorInterface gi = CoreHelper.getUrlGenerator(); 
	    buf.append(gi.getRootUrl("Strategy Mgmt 5.3"));
		buf.append("/");
		buf.append("images/");
		buf.append(this.getElementTypeImagePath(type));
		return buf.toString();
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeImage()
	// Purpose: Get an element type image.
	// ------------------------------------------------------------------------
	public Element getElementTypeImage(Element type) throws ScorecardException {
		return Dom.getElement(type, "image");
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeShape()
	// Purpose: Get an element type shape.
	// ------------------------------------------------------------------------
	public String getElementTypeShape(Element element) throws ScorecardException {
		return getElementString(element, "shape");
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeFgColor()
	// Purpose: Get an element type foreground color.
	// ------------------------------------------------------------------------
	public String getElementTypeFgColor(Element element) throws ScorecardException {
		return getElementString(element, "FgColor");
	}

	// ------------------------------------------------------------------------
	// Function: getElementTypeBgColor()
	// Purpose: Get an element type background color.
	// ------------------------------------------------------------------------
	public String getElementTypeBgColor(Element element) throws ScorecardException {
		return getElementString(element, "BgColor");
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeList()
	// Purpose: Get the master list of attributes for a given element type.
	// ------------------------------------------------------------------------
	public List getAttributeList(Element type) throws ScorecardException {
		// The attributes container is searched under the given type only; with none, the result is
		// an empty list.
		Element e = findElementByTagName(type, "attributes");
		if (e == null) { return new ArrayList(); }
		return Dom.getChildren(e, "attribute");
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeIterator()
	// Purpose: Get an iterator over the master list of attributes.
	// ------------------------------------------------------------------------
	public Iterator getAttributeIterator(Element type) throws ScorecardException {
		List l = getAttributeList(type);
		return l.iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeById()
	// Purpose: Get a specific type element attribute from the type.
	// ------------------------------------------------------------------------
	public Element getAttributeById(String attributeId) throws ScorecardException {
		// This searches the whole document, not a single type, so with duplicate attribute ids
		// across types the first one found is returned.
		return findElementById("attribute", attributeId);
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeId()
	// Purpose: Get an attribute id.
	// ------------------------------------------------------------------------
	public String getAttributeId(Element attribute) throws ScorecardException {
		return getElementId(attribute);
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeLabel()
	// Purpose: Get an attribute label.
	// ------------------------------------------------------------------------
	public String getAttributeLabel(String attributeId) throws ScorecardException {
		Element attribute = this.getAttributeById(attributeId);
		return getElementLabel(attribute);
	}

	public String getAttributeLabel(Element attribute) throws ScorecardException {
		return getElementLabel(attribute);
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeElementTypeId()
	// Purpose: Get an attribute element type id.
	// ------------------------------------------------------------------------
	public String getAttributeElementTypeId(Element element) throws ScorecardException  {
		return getElementString(element, "elementtypeid");
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeTypeElementTypeId()
	// Purpose: Get an attribute element type id.
	// ------------------------------------------------------------------------
	public String getAttributeTypeElementTypeId(Element element) throws ScorecardException {
		return getElementString(element, "typeelementtypeid");
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeBindingAttributeId()
	// Purpose: Get an attribute binding attribute id.
	// ------------------------------------------------------------------------
	public String getAttributeBindingAttributeId(Element element) throws ScorecardException {
		return getElementString(element, "bindingattributeid");
	}

	// ------------------------------------------------------------------------
	// Function: getAttributeDescription()
	// Purpose: Get an attribute description.
	// ------------------------------------------------------------------------
	public String getAttributeDescription(Element element) throws ScorecardException {
		return getElementDescription(element);
	}

	// ------------------------------------------------------------------------
	// Function: isAttributeMultiple()
	// Purpose: Return true if an attribute is multiple.
	// ------------------------------------------------------------------------
	public boolean isAttributeMultiple(Element element) throws ScorecardException {
		// Only the integer value 1 counts as true; any other number is false.
		return getElementInt(element, "ismultiple") == 1;
	}

	// ------------------------------------------------------------------------
	// Function: isAttributeExpandDetail()
	// Purpose: Return true if an attribute is expanded.
	// ------------------------------------------------------------------------
	public boolean isAttributeExpandDetail(Element element) throws ScorecardException {
		return getElementInt(element, "expanddetail") == 1;
	}


	// ------------------------------------------------------------------------
	// Function: setSpmServletUrl()
	// Purpose: Set the urls for the SPM servlet.
	// ------------------------------------------------------------------------
	public void setSpmServletUrl(String url) {
		// Stores the servlet URL as a child of the root element so it travels with the serialized
		// document.
		Dom.setElement(this.getDocumentElement(), "servlet", url);
	}

	// ------------------------------------------------------------------------
	// Function: getSpmServletUrl()
	// Purpose: Get the urls for the SPM servlet.
	// ------------------------------------------------------------------------
	public String getSpmServletUrl() {
		return Dom.getText(this.getDocumentElement(), "servlet");
	}

	// ------------------------------------------------------------------------
	// Function: getDiagramList()
	// Purpose: Get the list of diagrams.
	// ------------------------------------------------------------------------
	public List getDiagramList() throws ScorecardException {
		// A document without diagrams yields an empty list.
		Element e = this.findElementByTagName("diagrams");
		if (e == null) { return new ArrayList(); }
		List l = Dom.getChildren(e, "diagram");
		return l;
	}

	// ------------------------------------------------------------------------
	// Function: getDiagramIterator()
	// Purpose: Get the list of diagrams.
	// ------------------------------------------------------------------------
	public Iterator getDiagramIterator() throws ScorecardException {
		return this.getDiagramList().iterator();
	}

	// ------------------------------------------------------------------------
	// Function: getDiagramById()
	// Purpose: Get a diagram by id.
	// ------------------------------------------------------------------------
	public Element getDiagramById(String diagramId) throws ScorecardException {
		return this.findElementById("diagram", diagramId);
	}

	// ------------------------------------------------------------------------
	// Function: getDiagramId()
	// Purpose: Get the diagram id.
	// ------------------------------------------------------------------------
	public String getDiagramId(Element diagram) throws ScorecardException {
		return this.getElementId(diagram);
	}

	// ------------------------------------------------------------------------
	// Function: getDiagramLabel()
	// Purpose: Get the diagram label.
	// ------------------------------------------------------------------------
	public String getDiagramLabel(Element diagram) throws ScorecardException {
		return getElementLabel(diagram);
	}

	// ------------------------------------------------------------------------
	// Function: isDiagramMaster()
	// Purpose: Return true if this is a master diagram.
	// ------------------------------------------------------------------------
	public boolean isDiagramMaster(Element element) throws ScorecardException {
		// Only the integer value 1 marks a master diagram.
		return getElementInt(element, "istemplate") == 1;
	}


	// ------------------------------------------------------------------------
	// Function: findElementByLabel()
	// Purpose: Get an element named by its label tag.
	// ------------------------------------------------------------------------
	public Element findElementByLabel(Iterator i, String label, boolean ignoreCase) throws ScorecardException  {
		// Returns the first element, in iterator order, that has any DISPLAYLABEL matching the
		// label in any culture; when labels are duplicated, the earliest element wins.
		while (i.hasNext()) {
			Element e = (Element)i.next();
			Iterator it=Dom.getChildren(e, "DISPLAYLABEL").iterator();
			while(it.hasNext()){
				Element labelElem=(Element)it.next();
				if (ignoreCase) {
					if (Dom.getTextValue(labelElem).equalsIgnoreCase(label)) {
						return e;
					}
				} else {
					if (Dom.getTextValue(labelElem).equals(label)) {
						return e;
					}
				}
			}
		}
		throw new ScorecardException("EntityLabelNotFound.ex.fmt.txt", new Object[] { label });
	}

	// ------------------------------------------------------------------------
	// Function: findElementByLabel()
	// Purpose: Get an element of a given type named by its label tag.
	// ------------------------------------------------------------------------
	public Element findElementByLabel(String tagname, String label, boolean ignoreCase) throws ScorecardException  {
		NodeList nl;
		Element e;
		Element l;

		// Searches every descendant with the tag name in document order, not only the master
		// lists, so a same-named tag nested anywhere can match.
		nl = getDocumentElement().getElementsByTagName(tagname);
		for (int x = 0; x < nl.getLength(); x++) {
			e = (Element)nl.item(x);
			Iterator it=Dom.getChildren(e, "DISPLAYLABEL").iterator();
			while(it.hasNext()){
				l= (Element)it.next();
				if (ignoreCase) {
					if (Dom.getTextValue(l).equalsIgnoreCase(label)) {
						return e;
					}
				} else {
					if (Dom.getTextValue(l).equals(label)) {
						return e;
					}
				}
			}
		}
		// This overload reports the failure with a different message key from the iterator
		// overload.
		throw new ScorecardException("EntityLabelNotFound.ex.txt",
				new Object [] {label});
	}

	// ------------------------------------------------------------------------
	// Function: sortByLabel()
	// Purpose: Sort a DOM tree element alphabetically by label.
	// ------------------------------------------------------------------------
	public void sortByLabel(String containerTag, String sortTag, int sortOrder) throws ScorecardException {
		// Sorting uses the active culture, so the order depends on getCulture() at call time and
		// may differ after setCulture().
		String cultureId = this.getCulture();

		Element container = this.findElementByTagName(this.getDocumentElement(), containerTag);
		if (container == null) { throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { containerTag }); }

		// Builds an XPath sort key such as string(DISPLAYLABEL[attribute::culture="en"]) for culture
		// "en". The id is inserted unescaped, so an id containing a double quote would break the
		// expression.
		String query = "";
		query += "string(DISPLAYLABEL[attribute::culture=\"";
		query += cultureId;
		query += "\"])";

		Dom.sortByString(container, sortTag, query, sortOrder);
		return;
	}

	/**
	 * The culture string is read before the document, matching the order writeExternal writes
	 * them; swapping either side breaks the stream. A null culture is written as "", so after a
	 * round trip _culture is "" rather than null and getCulture() returns "" without recomputing
	 * the default.
	 */
	public void readExternal(ObjectInput in)
                    throws IOException, ClassNotFoundException {
		// read the culture
		_culture = in.readUTF();

		// read the document
		super.readExternal(in);
	}

	// ------------------------------------------------------------------------
	// Function: writeExternal()
	// Purpose: Write the object.
	// ------------------------------------------------------------------------
	public void writeExternal(ObjectOutput out) throws IOException {
		// write the culture
		if (_culture != null) {
			out.writeUTF(_culture);
		} else {
			out.writeUTF("");
		}

		super.writeExternal(out);
	}
	
	/**
	 * Writes the active culture into the document before serialising, so a document rebuilt from
	 * this text via the URL constructor gets the same active culture back. This changes the DOM as
	 * a side effect, and any failure is ignored so toString() still returns.
	 */
	public String toString() {
		try{
			String c = this.getCulture();
			Dom.setElement(this.getDocumentElement(), "culture", c);
		}catch(Exception e){
			
		}
		return super.toString();
		
	}
}
// ------------------------------------------------------------------------
// End of File: SpmDocument.java
// ------------------------------------------------------------------------
