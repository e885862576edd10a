package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

/**
 * Holds the element type, element type attribute and template that a batch setup row refers to,
 * each kept three ways: the loaded object, its id string and its reference number.
 */
public class BatchSetupBaseBean extends BatchBaseBean {

	
    private ElementType elementType;
    
    private  String elementTypeId;
    
    /**
     * Reference numbers start at -1 in the constructor, so -1 means no number has been set; ids
     * and loaded objects start as null.
     */
    private  int elementTypeRefNum;
	
    private  ElementType elementTypeAttribute = null;
    
    private  String elementTypeAttributeId;
    
    private  int  elementTypeAttributeRefNum;

    private Template template = null;
    
    private String templateId;
    
    private int templateRefNum;
    
    /**
     * Starts false and changes only through the setter; nothing in this class derives it from
     * templateId or templateRefNum.
     */
    private boolean templateGUIDBased;


	/**
	 * elementTypeAttribute and template are already null from their field initializers, so the
	 * constructor leaves them alone.
	 */
	public BatchSetupBaseBean() {
		super();
		elementType = null;
		elementTypeAttributeId = null;
		elementTypeId = null;
		templateId = null;
		elementTypeAttributeRefNum = -1;
		elementTypeRefNum = -1;
		templateRefNum = -1;
		templateGUIDBased = false;
	
	}

	/**
	 * @return the template
	 */
	public Template getTemplate() {
		return template;
	}

	/**
	 * @param template the template to set
	 */
	public void setTemplate(Template template) {
		this.template = template;
	}

	/**
	 * @return the templateId
	 */
	public String getTemplateId() {
		return templateId;
	}

	/**
	 * @param templateId the templateId to set
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	
	/**
	 * @return the templateRefNum
	 */
	public int getTemplateRefNum() {
		return templateRefNum;
	}
	
    /**
	 * @param templateRefNum the templateRefNum to set
	 */
	public void setTemplateRefNum(int templateRefNum) {
		this.templateRefNum = templateRefNum;
	}
	
	/**
	 * @return the templateGUIDBased
	 */
	public boolean isTemplateGUIDBased() {
		return templateGUIDBased;
	}

	/**
	 * @param templateGUIDBased the templateGUIDBased to set
	 */
	public void setTemplateGUIDBased(boolean templateGUIDBased) {
		this.templateGUIDBased = templateGUIDBased;
	}


	/**
	 * @return the elementType
	 */
	public ElementType getElementType() {
		return elementType;
	}

	/**
	 * @param elementType the elementType to set
	 */
	public void setElementType(ElementType elementType) {
		this.elementType = elementType;
	}

	/**
	 * @return the elementTypeAttribute
	 */
	public ElementType getElementTypeAttribute() {
		return elementTypeAttribute;
	}

	/**
	 * @param elementTypeAttribute the elementTypeAttribute to set
	 */
	public void setElementTypeAttribute(ElementType elementTypeAttribute) {
		this.elementTypeAttribute = elementTypeAttribute;
	}

	/**
	 * @return the elementTypeAttributeId
	 */
	public String getElementTypeAttributeId() {
		return elementTypeAttributeId;
	}

	/**
	 * @param elementTypeAttributeId the elementTypeAttributeId to set
	 */
	public void setElementTypeAttributeId(String elementTypeAttributeId) {
		this.elementTypeAttributeId = elementTypeAttributeId;
	}

	/**
	 * @return the elementTypeAttributeRefNum
	 */
	public int getElementTypeAttributeRefNum() {
		return elementTypeAttributeRefNum;
	}

	/**
	 * @param elementTypeAttributeRefNum the elementTypeAttributeRefNum to set
	 */
	public void setElementTypeAttributeRefNum(int elementTypeAttributeRefNum) {
		this.elementTypeAttributeRefNum = elementTypeAttributeRefNum;
	}

	/**
	 * @return the elementTypeId
	 */
	public String getElementTypeId() {
		return elementTypeId;
	}

	/**
	 * @param elementTypeId the elementTypeId to set
	 */
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	/**
	 * @return the elementTypeRefNum
	 */
	public int getElementTypeRefNum() {
		return elementTypeRefNum;
	}

	/**
	 * @param elementTypeRefNum the elementTypeRefNum to set
	 */
	public void setElementTypeRefNum(int elementTypeRefNum) {
		this.elementTypeRefNum = elementTypeRefNum;
	}


	
}
