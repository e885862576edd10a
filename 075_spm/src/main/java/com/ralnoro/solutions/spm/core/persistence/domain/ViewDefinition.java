package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class ViewDefinition extends PersistentObject{
	private ElementType elementType;
	public String elementTypeId;
	private Attribute followsAttribute;
	private int level;
	private String templateId;
	private String viewId;
	private boolean subtotal;
	public String followsAttributeId;
	public ViewDefinition() {
		super();
	}

	public ViewDefinition(ElementType et) {
		this();
		setElementType(et);
	}

	/**
	 * Only the attribute's element type is kept; the attribute is not set as the follows
	 * attribute.
	 */
	public ViewDefinition(Attribute attr) {
		this(attr.getElementType());
	}

	/**
	 * @return Returns the elementType.
	 */
	public ElementType getElementType() {
		return elementType;
	}
	/**
	 * 
	 * @return Returns the followsAttribute.
	 */
	public Attribute getFollowsAttribute() {
		return followsAttribute;
	}
	/**
	 * The linked attribute's id wins over the followsAttributeId field; the result is never null,
	 * falling back to an empty string.
	 */
	public String getFollowsAttributeId(){
		String ans = "";
		if (null != getFollowsAttribute()){
			ans = getFollowsAttribute().getId();
		}
		else{
			if (followsAttributeId!=null){
				ans = followsAttributeId;
			}
		}
		return ans;
	}
	/**
	 * @return Returns the level.
	 */
	public int getLevel() {
		return level;
	}
	/**
	 * @return Returns the templateId.
	 */
	public String getTemplateId() {
		return templateId;
	}
	/**
	 * @return Returns the viewId.
	 */
	public String getViewId() {
		return viewId;
	}
	/**
	 * @param elementType
	 *          The elementType to set; null is ignored.
	 */
	public void setElementType(ElementType elementType) {
		// Null is ignored, so once set the element type cannot be cleared through this setter.
		if (null != elementType) {
			this.elementType = elementType;
		}
	}
	/**
	 * @param attr
	 *          The followsAttribute to set; null is ignored.
	 */
	public void setFollowsAttribute(Attribute attr) {
		// As with setElementType, a null argument leaves the current attribute in place.
		if (null != attr) {
			this.followsAttribute = attr;
		}

	}
	/**
	 * @param level
	 *          The level to set.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	/**
	 * @param templateId
	 *          The templateId to set.
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	/**
	 * @param viewId
	 *          The viewId to set.
	 */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
	public String toString() {
		String ans = "";
		ans += getElementType() + " at Level: " + getLevel();
		return (ans);
	}
	/**
	 * Reads the element type object, not the elementTypeId field set by setElementTypeId; gives an
	 * empty string when there is no element type.
	 */
	public String getElementTypeId() {
		String ans = "";
		if (null != getElementType()) {
			ans = getElementType().getId();
		}
		return ans;
	}
	public boolean isSubtotal() {
		return subtotal;
	}

	public void setSubtotal(boolean subtotal) {
		this.subtotal = subtotal;
	}

	/**
	 * Returns a display string for this viewDefinition.
	 * For example:  "Equipment ( Equipment ) " ... ie: Attribute Name ( Element Name )
	 * Without a follows attribute, only the element type name is returned.
	 */
	public String getDisplayString(){
		return getDisplayString(null);
	}

	public String getDisplayString(String cultureId){
		String attrName = getAttributeName(cultureId);
		String ans;
		// An empty attribute name, whether from a missing attribute or a blank name, falls back to
		// the element type name alone.
		if ("".equals(attrName)){
			ans = getElementTypeName(cultureId);
		}
		else{	
			ans = getAttributeName(cultureId) + " ( " + getElementTypeName(cultureId) + " ) ";
		}
		return ans;
	}

	/**
	 * After the deep clone, the main fields are set again from this object; the two setters that
	 * ignore null leave the clone's own values when these are null.
	 */
	public ViewDefinition copy() throws Exception {
		ViewDefinition target = (ViewDefinition) super.deepClone();
		
		target.setViewId(getViewId());
		target.setLevel(getLevel());
		target.setTemplateId(getTemplateId());
		target.setElementType(getElementType());
		target.setFollowsAttribute(getFollowsAttribute());
		target.setSubtotal(isSubtotal());
		return target;
	}
	
	private String getAttributeName(String cultureId){
		Attribute attr = getFollowsAttribute();
		String ans;
		if (null == attr){
			ans = "";
		}
		else{
			ans = attr.getName(cultureId);
		}
		return ans;
	}
	private String getElementTypeName(String cultureId){
		// Shown in place of a name when no element type is set.
		String ans = "no element type?";
		ElementType et = getElementType();
		if (null != et){
			ans = et.getName(cultureId);
		}
		
		return ans;
	}
	public void setFollowsAttributeId(String followsAttributeId) {
		this.followsAttributeId = followsAttributeId;
	}
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}
}
