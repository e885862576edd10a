package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class Attribute.
 */
public class Attribute extends LabeledEntity {

	public String getElementTypeId() {
		return elementTypeId;
	}

	/** The template id. */
	private String templateId;

    /** The type id for the attribute. */
    private String elementTypeId;
	
    /**
     * The type element type id of the attribute, i.e. the data type of its
     * values. For text, link, email and date attributes this is the plain
     * type name rather than a guid.
     */
    private String typeElementTypeId;
    
    private boolean isMultiple;
    
    private boolean isExpandDetail;

    /**
     * The type element type ids whose values are not guids of element types.
     */
    private static List NON_GUID_ELEMENT_TYPES = new ArrayList();
    /**
     * Type ids are lower-cased before they are compared with these names, so the stored ids may
     * use any case.
     */
    private static String TEXT_TYPE = "text";
    private static String DATE_TYPE = "date";
    private static String LINK_TYPE = "link";
    private static String EMAIL_TYPE = "email";

    static {
	NON_GUID_ELEMENT_TYPES.add(TEXT_TYPE);
	NON_GUID_ELEMENT_TYPES.add(DATE_TYPE);
	NON_GUID_ELEMENT_TYPES.add(LINK_TYPE);
	NON_GUID_ELEMENT_TYPES.add(EMAIL_TYPE);
    }

    /** The binding attribute id. */
    private String bindingAttributeId;

	/**
	 * Gets the template id.
	 * 
	 * @return the template id
	 */
	public String getTemplateId() {
		return templateId;
	}

	/**
	 * Sets the template id.
	 * 
	 * @param templateId
	 *            the new template id
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTypeElementTypeId() {
		return typeElementTypeId;
	}

	public void setTypeElementTypeId(String typeElementTypeId) {
		this.typeElementTypeId = typeElementTypeId;
	}	

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
	    // getElementType never returns null, but its name may be, and then "null" shows in the
	    // text.
	    return getName() + " (" + getElementType().getName() + ") ";
	}

	/**
	 * The data type of the attribute.
	 */
	private ElementType _elementType;

	public ElementType getElementType() {
		if (null == _elementType) {
			// Created lazily so callers never see null; an empty type is stored, not just
			// returned.
			_elementType = new ElementType();
		}
		return _elementType;
	}

	/**
	 * Sets the element type.
	 * 
	 * @param elementType
	 *            the new element type
	 */
	public void setElementType(ElementType elementType) {
		this._elementType = elementType;
		// Keeps elementTypeId in step with the object; a null elementType throws here.
		this.elementTypeId = elementType.getId();
	}

	/**
	 * Gets the binding attribute id.
	 * 
	 * @return the binding attribute id
	 */
	public String getBindingAttributeId() {
		return bindingAttributeId;
	}

	/**
	 * Sets the binding attribute id.
	 * 
	 * @param bindingAttributeId
	 *            the new binding attribute id
	 */
	public void setBindingAttributeId(String bindingAttributeId) {
		this.bindingAttributeId = bindingAttributeId;
	}

	/**
	 * Copy.
	 * 
	 * @return the attribute
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public Attribute copy() throws Exception {
		return (Attribute) deepClone();
	}
	
	/**
	 * @return true if the type element type id is one of the non-guid types
	 */
	public boolean isOfNonGuidElementType() {
	    String tetid = getTypeElementTypeId();
	    // Throws NullPointerException when typeElementTypeId is unset; the is...Type checks below
	    // do too.
	    return (NON_GUID_ELEMENT_TYPES.contains(tetid.toLowerCase())) ? true : false;
	}

    public boolean isTextType() {
	String tetid = getTypeElementTypeId().toLowerCase();
	if (tetid.equals(TEXT_TYPE)) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isDateType() {
	String tetid = getTypeElementTypeId().toLowerCase();
	if (tetid.equals(DATE_TYPE)) {
	    return true;
	} else {
	    return false;
	}
    }
    
    public boolean isLinkEmailType() {
	String tetid = getTypeElementTypeId().toLowerCase();
	// Accepts both link and email types: "link" → true, "EMAIL" → true.
	if (tetid.equals(LINK_TYPE) || tetid.equalsIgnoreCase(EMAIL_TYPE)) {
	    return true;
	} else {
	    return false;
	}
    }
    
    public boolean isLinkType() {
	String tetid = getTypeElementTypeId().toLowerCase();
	if (tetid.equals(LINK_TYPE)) {
	    return true;
	} else {
	    return false;
	}
    }
    
    public boolean isEmailType() {
	String tetid = getTypeElementTypeId().toLowerCase();
	if (tetid.equalsIgnoreCase(EMAIL_TYPE)) {
	    return true;
	} else {
	    return false;
	}
    }


	/**
	 * Accept.
	 * 
	 * @param visitor
	 *            the visitor
	 */
	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
	
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	public boolean getIsMultiple() {
		return isMultiple;
	}

	public void setIsMultiple(boolean isMultiple) {
		this.isMultiple = isMultiple;
	}
	
	public boolean isExpandDetail() {
		return isExpandDetail;
	}

	public void setExpandDetail(boolean isExpandDetail) {
		this.isExpandDetail = isExpandDetail;
	}

}
