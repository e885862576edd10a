package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

/**
 * A labeled entity describing a culture: a name, description and locale.
 */
public class Culture extends LabeledEntity {

	private String locale;
	private String templateId; // the template Id that this culture was created from

	/**
	 * @return		the locale string
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param locale	the locale string
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Only the default culture gets a localized name and locale from the message bundle; otherwise
	 * both start unset.
	 */
	public Culture(boolean isDefaultCulture) {

		if (isDefaultCulture) {
			setName(SpmMessages.getString("Culture.DEFAULT_CULTURE_LABEL.txt"));
			setLocale(SpmMessages.getString("Culture.DEFAULT_CULTURE_LOCALE.txt"));
		}
	}

	public Culture() {
		this(false);
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}


}
