package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * The Class AbstractCulturedLabel.
 */
public abstract class AbstractCulturedLabel implements Serializable, XmlGenerationCandidate {
	 
	/**
	 * The default culture set when a cultured label is created with no
	 * language setting.
	 */
	public static final String DEFAULT_CULTURE_DEFAULT = "DEFAULT_CULTURE_UNSET";

	/**
	 * Gets the description of a label given a locale.
	 * 
	 * @param cultureId
	 *            the culture id
	 * 
	 * @return the description text
	 */
	public String getDescriptionText(String cultureId) {
	    // Culture ids are compared ignoring case; labels with a null culture are skipped. Returns
	    // null when nothing matches.
	    Iterator iter = labels.iterator();
	    String ans = null;
	    while (iter.hasNext()) {
		AbstractLabel l = (AbstractLabel) iter.next();
		if (l.getCultureId() != null && l.getCultureId().equalsIgnoreCase(cultureId)) {
		    ans = l.getDescription();
		    break;
		}
	    }
	    return ans;
	}

	/**
	 * Get the label, given a locale specification.
	 * 
	 * @param cultureId
	 *            the culture id
	 * 
	 * @return the label text
	 */
	public String getLabelText(String cultureId) {
	    Iterator iter = labels.iterator();
	    String ans = null;
	    while (iter.hasNext()) {
		AbstractLabel l = (AbstractLabel) iter.next();
		if (l.getCultureId() != null && l.getCultureId().equalsIgnoreCase(cultureId)) {
			// A label is returned only if it has an id or is not stored in the database. A stored
			// label with no id is skipped, and the search goes on to later labels.
			if (l.getId() != null || ! l.isStoredInDb()) {
				ans = l.getLabel();
				break;
			}
		}
	    }
	    return ans;
	}

	/**
	 * Gets the label.
	 * 
	 * @return returns the label for the default culture
	 */
	public String getLabelText() {
	    String ans = null;
	    if (null != defaultCulture) {
		    ans = getLabelText(defaultCulture);
	    }
	    return ans;
	}

	/**
	 * Gets the description.
	 * 
	 * @return the description text for the default culture
	 */
	public String getDescriptionText() {
	    String ans = null;
	    if (null != defaultCulture) {
		ans = getDescriptionText(defaultCulture);
	    }
	    return ans;
	}

	/**
	 * Adds the Label to the hierarchy of known labels
	 * 
	 * @param label the label
	 */
	public void add(AbstractLabel label) {
		// getLabel falls back to a label with a null culture, so adding can overwrite that label's
		// text rather than append a new one.
		AbstractLabel existingLabel = getLabel(label.getCultureId());
		if (existingLabel == null) {
			labels.add(label);
		} else {
			existingLabel.setLabel(label.getLabel());
			existingLabel.setDescription(label.getDescription());
		}
		// The first label ever added decides the default culture; later adds do not change it.
		if (null == defaultCulture) {
	    defaultCulture = label.getCultureId();
	    }
	}

	/**
	 * To string of a CulturiziedLabel returns the label text for the default culture.
	 * 
	 * @return the string
	 */
	@Override
	public String toString() {
	    return getLabelText();
	}

	/**
	 * Adds the label.
	 * 
	 * @param cultureId
	 *            the culture id
	 * @param labelText
	 *            the label
	 */
	public void addLabel(String cultureId, String labelText) {
	    addLabel(cultureId, labelText, null);
	}

	/**
	 * Adds the label only setting the label and leaving the description in tact.
	 * 
	 * @param cultureId
	 *            the culture id
	 * @param labelText
	 *            the label
	 * @param description - leave null to keep the existing description
	 */
	public void addLabel(String cultureId,
	    		         String labelText,
	    		         String description) {
	    // A null culture goes to the default culture; the description is dropped in that case.
	    if (null == cultureId) {
		setDefaultLabelText(labelText);
	    } else {
		AbstractLabel l = getLabel(cultureId);
		if (null == l || null == l.getCultureId()) {
		    l = createLabel(cultureId, labelText);
		    labels.add(l);
		}
		// set the label
		l.setLabel(labelText);
		// leave description in tact if is is there
		// set the description if it is provided
		if (description != null) {
		    l.setDescription(description);
		}
		// add() finds l again by culture and copies its text onto itself, so a label that already
		// exists is never added twice.
		add(l);
	    }

	}

	/**
	 * Creates a label with the culture id and the text passed in.
	 * 
	 * @param cultureId
	 *            the culture id
	 * @param labelText
	 *            the label text
	 * 
	 * @return the label
	 */
	protected abstract AbstractLabel createLabel(String cultureId,
		String labelText);

	/**
	 * Gets the label for a culture; falls back to a label without culture id.
	 * 
	 * @param cultureId
	 *            the culture id
	 * 
	 * @return the label
	 */
	private AbstractLabel getLabel(String cultureId) {
	    // An exact culture match (ignoring case) wins at once. Failing that, the last label with a
	    // null culture is returned, else null.
	    Iterator iter = labels.iterator();
	    AbstractLabel ans = null;
	    while (iter.hasNext()) {
		AbstractLabel l = (AbstractLabel) iter.next();
		String cId = l.getCultureId();
		if (cId != null) {
		    if (cId.equalsIgnoreCase(cultureId)) {
			return l;
		    } 
		} else {
			ans = l;
		} // null culture id
	    }
	    return ans;
	}

	/**
	 * Gets the labels.
	 * 
	 * @return the labels
	 */
	public List getLabels() {
	    return labels;
	}

	/**
	 * Sets the labeled id.
	 * 
	 * @param labeledId
	 *            the new labeled id
	 */
	public void setLabeledId(String labeledId) {
	    this.labelId = labeledId;
	}

	/**
	 * Sets the default culture.
	 * 
	 * @param newDefaultCultureId
	 *            the new default culture
	 */
	public void setDefaultCultureId(String newDefaultCultureId) {
		/*
		 * Updates the default culture id. Null is ignored.
		 * If the default culture id had previously been unset,
		 * it looks up the label for the new culture id:
		 * 		If it finds one, it removes the label of the 
		 * 		unset default culture from the list.
		 * 		If it does not find one, 
		 * 			it removes the default label from the list,
		 * 			extracts the text and description 
		 * 			and creates a new label to add to the list
		 * If the default culture had been set, it just sets the 
		 * new default value without migrating or removing labels.
		 */
	    if (null != newDefaultCultureId) {
			// Migration happens only from the placeholder culture. An explicit default is simply
			// replaced, and its labels stay as they are.
			if (DEFAULT_CULTURE_DEFAULT.equals(this.defaultCulture)) {
				AbstractLabel l = getLabel(newDefaultCultureId);
				if (null == l) {
				    // no label yet for the new culture: migrate
				    // the unset default label to it
				    AbstractLabel defaultAbstractLabel = getLabel(this.defaultCulture);
				    if (null != defaultAbstractLabel) {
				    	// remove the non-explicit default
				    	labels.remove(defaultAbstractLabel);
				    	// extract the text and description to migrate them
				    	String defaultLabelString = defaultAbstractLabel.getLabel();
				    	String defaultDescString = defaultAbstractLabel.getDescription();
				        // add the new label with the new default over the old language
				    	addLabel(newDefaultCultureId, defaultLabelString, defaultDescString);
				    }
				} else {
				    // reusing a pre-exsting and loaded culture
				    // just remove the non-explict default 
					l = getLabel(this.defaultCulture);
				    // If nothing matched the placeholder, getLabel may return null or a
				    // null-culture label, and that null-culture label would then be removed.
				    this.labels.remove(l);
				}
				
			} 
			this.defaultCulture = newDefaultCultureId;
	    }
	}

	/**
	 * Sets the label text for the default culture.
	 * 
	 * @param newName
	 *            the new label
	 */
	public void setDefaultLabelText(String newName) {
	    // have no culture
	    if (null == this.defaultCulture) {
	    	// No culture known yet, so the label is stored under the placeholder; a later
	    	// setDefaultCultureId moves it over.
	    	this.defaultCulture = DEFAULT_CULTURE_DEFAULT;
	    	addLabel(DEFAULT_CULTURE_DEFAULT, newName);
	    } else {
	    // take that culture and set the 
	    // label of the one   	
		    AbstractLabel l = getLabel(this.defaultCulture);
		    if (null == l) {
		    	addLabel(this.defaultCulture, newName);
		    } else {
		    	l.setLabel(newName);
		    }
	    }
	}

	/**
	 * Sets the description text for the object's default culture
	 * 
	 * @param newDesc
	 *            the new description
	 */
	public void setDefaultDescriptionText(String newDesc) {
		addDescription(newDesc, this.defaultCulture);
	}
	
	/**
	 * Add a description to an object for a language id. If the language has not yet been added,
	 * then it is added now. 
	 * 
	 * @param newDesc
	 * 		the new description text
	 * @param cultureId
	 * 		the culture id to add ot replace description text to
	 */
	public void addDescription(String newDesc, String cultureId) {
	    // A null cultureId means the default culture, and the placeholder is created if there is
	    // none.
	    if (null == cultureId) {
			// if there is no culture set, then make it so
    		if (null == this.defaultCulture) {
    			this.defaultCulture = DEFAULT_CULTURE_DEFAULT;
    			addLabel(this.defaultCulture, null, newDesc);
	    	} else {
	    		AbstractLabel l = getLabel(this.defaultCulture);
	    		if (null == l) {
	    			// default culture set but no label for it yet
	    			addLabel(this.defaultCulture, null, newDesc);
	    		} else {
	    			l.setDescription(newDesc);
	    		}
	    	}
    	} else {
    		AbstractLabel l = getLabel(cultureId);
    		if (null == l || null == l.getCultureId()) {
    			addLabel(cultureId, null, newDesc);
    		} else {
    			l.setDescription(newDesc);
    		}
    	}
	}

	/**
	 * Gets the labeled id.
	 * 
	 * @return the string
	 */
	public String getLabeledId() {
	    return labelId;
	}
	
	/**
	 * Checks for no explicit default. This could mean that the default is null,
	 * or is unset, or set to the string "DEFAULT_CULTURE_UNSET".
	 * 
	 * @return true if there is no explicit default culture
	 */
	public boolean hasNoExplicitDefault() {
		boolean ans = false;
		if (null == this.defaultCulture) {
			ans = true;
		} 
		// Same string as DEFAULT_CULTURE_DEFAULT; keep the two in step.
		if ("DEFAULT_CULTURE_UNSET".equals(this.defaultCulture)) {
			ans = true;
		}
	    return ans;
	}
	
	/**
	 * Constructor - Instantiates a new abstract label.
	 * 
	 * @param labels
	 *            the labels
	 */
	public AbstractCulturedLabel(List labels) {
		this();
		// this() runs first, so defaultCulture is null and setLabels takes the first label's
		// culture.
		setLabels(labels);
	}
	
	/**
	 * Constructor - Instantiates a new cultured label.
	 */
	public AbstractCulturedLabel() {
	    labelId = null;
	    defaultCulture = null;
	}

	/**
	 * Sets the stored in db.
	 * 
	 * @param b
	 *            the new stored in db
	 */
	public void setStoredInDb(boolean b) {
	    Iterator iter = getLabels().iterator();
	    AbstractLabel label;
	    while (iter.hasNext()) {
		label = (AbstractLabel) iter.next();
		label.setStoredInDb(b);
	    }
	}

	/**
	 * Sets the labels.
	 * 
	 * @param labels
	 *            the new labels
	 */
	protected void setLabels(List labels) {
	    // Keeps the caller's list itself, not a copy. A null list makes later lookups throw
	    // NullPointerException.
	    this.labels = labels;
	    if (labels != null) {
	    	if (defaultCulture == null) {
			    Iterator iter = labels.iterator();
			    AbstractLabel label;
			    // take the default culture id from the first label
			    if (iter.hasNext()) {
				    label = (AbstractLabel) iter.next();
				    // The default may come out null if the first label has no culture.
				    defaultCulture = label.getCultureId();
			    }
	    	}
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

	// attributes
	/** The default culture id. */
	private String defaultCulture;
	
	/** The labeled id. */
	private String labelId;
	
	/** list of cultured labels */
	private List labels = new ArrayList();
	
}
