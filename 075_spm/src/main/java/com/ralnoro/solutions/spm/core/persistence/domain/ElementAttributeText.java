/*
 * Holds a text-valued element attribute for one culture, with its type set to "text" at
 * construction. copy deep-clones the attribute and reassigns it to the given element's id.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

public class ElementAttributeText extends AbstractElementAttribute {

	private String cultureId;

	private String value;

	public ElementAttributeText() {
		super.setType("text");
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCultureId() {
		return cultureId;
	}

	public void setCultureId(String cultureId) {
		this.cultureId = cultureId;
	}

	public ElementAttributeText copy(Element element) throws Exception {
		ElementAttributeText ans = (ElementAttributeText) deepClone();
		ans.setElementId(element.getId());
		return ans;
	}

}
