package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.beans.PropertyChangeSource;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.util.Util;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 
 * TextFilter.java
 * 
 * A FilterInterface for matching a single Text value (e.g. string).  Can
 * specify a List of TransformInterface's in the event the tested item is not a
 * string (i.e. getText() is not used).
 * 
 *
 */
public class TextFilter implements FilterInterface, PropertyChangeSource {
	
	protected String		 text;
	protected List			 itemTransformList;	
	protected boolean		 ignoreCase;
	protected  PropertyChangeSupport 			propertyChangeSupport;

	/**
	 * 
	 * Default constructor
	 */
	public TextFilter() {
		super();
	}

	/**
	 * Constructor with single TransformInterface
	 *  
	 * @param transform
	 */
	public TextFilter(TransformInterface transform) {
		super();		
		setTransform(transform);
	}

	/**
	 * Constructor with list of TransformInterface's
	 * @param transforms
	 */
	public TextFilter(List transforms) {
		super();
		setTransforms(transforms);
	}



	/**
	 * Gets first element in the list of item transforms
	 * 
	 * @return
	 */
	public TransformInterface getTransform() {
		if (itemTransformList != null && !itemTransformList.isEmpty()) {
			return (TransformInterface)itemTransformList.get(0);			
		} 
		return null;
	}

	/**
	 * Sets a list with a single transform as a list of transforms 
	 * @param transform
	 */
	public void setTransform(TransformInterface transform) {
		// Wraps the single transform, even a null one, in a one-element list so isMatch always
		// iterates a list.
		List transformList = new ArrayList(1);
		transformList.add(transform);
		setTransforms(transformList);
	}
	
	/**
	 * Gets the list of transforms
	 * 
	 * @return
	 */
	public List getTransforms() {
		return itemTransformList;
	}

	/**
	 * Sets a list of transforms
	 * 
	 * @param tmpList
	 */
	public void setTransforms(List tmpList) {
		// Fires "transforms" only when the list reference or contents differ, so repeated sets
		// with an equal list stay silent.
		if (Util.unequal(tmpList, itemTransformList)) {
			Object old = itemTransformList;
			itemTransformList = tmpList;
			getPropertyChangeSupport().firePropertyChange("transforms",
					old, itemTransformList);
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		if (Util.unequal(value,text)) {
			Object old = text;
			text = value;
			getPropertyChangeSupport().firePropertyChange("text", old, text); 
		}
	}

	public boolean getIgnoreCase() {
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ic) {
		if (ignoreCase != ic) {
			ignoreCase = ic;
			// old value is the opposite of the new state
			getPropertyChangeSupport().firePropertyChange("ignoreCase", !ignoreCase, ignoreCase);
		}
	}

	/**
	 * Returns true if any transformed value matches
	 * 
	 * @param item
	 * @return
	 */
	public boolean isMatch(Object item) {			
		// An empty or null filter text matches every item.
		String filter = getText();
		if ((filter == null) || filter.length() ==0)
			return true;
		// With ignoreCase both sides are lower-cased, so "ABC" matches an item whose text is
		// "xabcx".
		if (getIgnoreCase())
			filter = filter.toLowerCase();
		Object itemValue = item;
		// Without a transform list (e.g. the default constructor) the item's own text is matched.
		if (getTransforms() == null) {
			if (item == null)
				return false;
			String itemText = item.toString();
			if (getIgnoreCase())
				itemText = itemText.toLowerCase();
			return itemText.indexOf(filter) != -1;
		}
		for (Iterator transformIter = getTransforms().iterator();transformIter.hasNext();) {
			
			Object transform = transformIter.next();
			// Non-TransformInterface entries are skipped; if none match, the result is false.
			if (transform instanceof TransformInterface) {						
				TransformInterface itemTransform = (TransformInterface)transform;
				// translate the item using the index position transform list
				try {
					// Each transform is applied to the original item, not to the previous
					// transform's output.
					itemValue = itemTransform.transform(item) ;
				}
				catch (TransformException te) {			
					// if no transform exists keep the original item
					itemValue = item;
				}
				if (itemValue != null) {
					String itemText = itemValue.toString();
					if (getIgnoreCase())
						itemText = itemText.toLowerCase();
					// Substring match: filter "an" matches "Jane".
					if (itemText.indexOf(filter) != -1) {
						return true;
					}
				}
			}
		}		
		return false;
	}

	/**
	 * Created lazily so constructors that call setters can fire events without prior setup.
	 */
	protected PropertyChangeSupport getPropertyChangeSupport() {
		if (propertyChangeSupport == null)
			propertyChangeSupport = new PropertyChangeSupport(this);
		return propertyChangeSupport;
	} 


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChangeSupport().addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChangeSupport().removePropertyChangeListener(listener);
	}

}
