/*
 * An interval of an SpmRange that copies the label, image, colours, value and id from its stored
 * row into the generic Interval property store. The same property list controls which values
 * addProperties writes back as XML children.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Interval;

import org.w3c.dom.Element;

public class SpmInterval extends Interval {

	private static String[] _properties = { "label", "imagepath", "fgcolor",
			"bgcolor", "value" };

	SpmDTO _dto = null;

	SpmInterval(SpmRange range) {
		super(range);
	}

	void setDTO(SpmDTO intervalDTO) {
		_dto = intervalDTO;
		setProperties();
	}

	void setProperties() {
		if (_dto == null)
			return;
		for (int p = 0; p < _properties.length; p++) {
			String value = _dto.getString(_properties[p]);
			// Empty fields are skipped, so they leave any value already set on the interval
			// unchanged.
			if (value.length() > 0)
				setValue(_properties[p], value);
		}
		String id = _dto.getString("id");
		if (id.length()>0)
			setId(id);
	}

	/**
	 * Writes only the properties that are non-empty, each as a child element named after the
	 * property.
	 */
	void addProperties(Element element) {
		for (int p = 0; p < _properties.length; p++) {
			String value = getValue(_properties[p]);
			if (value != null && value.length() > 0)
				Dom.addElement(element, _properties[p], value);
		}
	}

	public void addToElement(Element element) {
		// setDTO must have been called first, because the type is read straight from the stored
		// row.
		Dom.addElement(element, "type", _dto.getString("type"));
		super.addToElement(element);
	}

	public SpmDTO getDTO() {
		return _dto;
	}

}
