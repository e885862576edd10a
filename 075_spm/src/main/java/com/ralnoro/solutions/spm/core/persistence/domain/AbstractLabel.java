package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * 
 * The Class AbstractLabel.
 */
public class AbstractLabel extends PersistentObject {

    
    
	/**
	 * Gets the label that should be implemented be all of the Labels (View,
	 * Scorecard, ...)
	 * 
	 * @return the label
	 */
	public String getLabel() {
	    return label;
	}

	/**
	 * Sets the current label.
	 * 
	 * @param labelText
	 *            the new label
	 */
	public void setLabel(String labelText) {
	    label = labelText;
	}

	/**
	 * Gets the id ( could be an id of View, Scorecard...).
	 * 
	 * @return the id
	 */
	public String getId() {
	    return id;
	}

	/**
	 * Sets the id of the element being identified.
	 * 
	 * @param labeledId
	 *            the new id
	 */
	public void setId(String labeledId) {
	    this.id = labeledId;
	}


	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description
	 *            the new description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Gets the culture id
	 * 
	 * @return the culture id
	 */
	public String getCultureId() {
		return this.cultureId;
	}
	
	/**
	 * Sets the culture id
	 * 
	 * @param cultureId the new culture id to set
	 */
	public void setCultureId(String cultureId) {
		this.cultureId = cultureId;
	}

	/** The description. */
	private String	 description;
	
	/** The id. */
	private String id;
	
	/** The label. */
	private String label;
	
	/** The locale. */
	private String cultureId = AbstractCulturedLabel.DEFAULT_CULTURE_DEFAULT;

	/**
	 * Instantiates a new abstract label.
	 */
	public AbstractLabel() {
	    id = null;
	    label = null;
	}

	/**
	 * Instantiates a new abstract label.
	 * 
	 * @param cultureId
	 *            the culture id
	 * @param labelText
	 *            the label text
	 */
	public AbstractLabel(String cultureId, String labelText) {
		this();
		// A null argument keeps the placeholder rather than clearing the culture.
		if (cultureId != null) {
	    		this.cultureId = cultureId;
	    }
	    label = labelText;
	}

	/**
	 * Instantiates a new abstract label.
	 * 
	 * @param cultureId
	 *            the culture id
	 * @param labelText
	 *            the label
	 * @param description
	 *            the description
	 */
	public AbstractLabel(String cultureId, String labelText, String description) {
		this();
		if (cultureId != null) {
	    		this.cultureId = cultureId;
	    }
	    label = labelText;
	    this.description = description;		
	}

}
