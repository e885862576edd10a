package com.ralnoro.solutions.odcs.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * <code>TransformComparator<code> can be used to compare two objects
 * based on a transform performed on the objects being compared. By 
 * default, the transformed objects are compared using a Collator. However
 * if a <code>java.util.Comparator</code> is
 * provided it will be used to compare the transformed objects. A 
 * transform must be provided for the objects to be comparable.
 * 
 *
 */
public class TransformComparator implements Comparator{
	private static final Logger logger = Logger.getLogger(TransformComparator.class);
	private TransformInterface compareTransform;  // Used to compute fields used to compare objects
	private Comparator comparator;   // Used to compare two objects.  If absent, objects compared using Collator
	private Locale locale;	  
	
	public TransformComparator(TransformInterface transform) {
		compareTransform = transform;
	}
	
	public TransformComparator(TransformInterface transform, Comparator comparator) {
		compareTransform = transform;
		this.comparator = comparator;
	}
	
	public TransformComparator(TransformInterface transform, Comparator comparator, Locale locale) {
		compareTransform = transform;
		this.comparator = comparator;
		this.locale = locale;
	}
	
	
	/**
	 * @return the compareTransform
	 */
	public TransformInterface getCompareTransform() {
		return compareTransform;
	}

	/**
	 * @param transform the compareTransform to set
	 */
	public void setCompareTransform(TransformInterface transform) {
		compareTransform = transform;
	}

	/**
	 * @return the comparator
	 */
	public Comparator getComparator() {
		return comparator;
	}

	/**
	 * @param comparator the comparator to set
	 */
	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}
	
	

	/*(non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		Object transformed1 = null;
		Object transformed2 = null;
		try {
			// If either transform throws, the exception is only logged at debug level and
			// comparison continues with whatever was computed, possibly null for one or both
			// sides.
			transformed1 = compareTransform.transform(o1);
			transformed2 = compareTransform.transform(o2);
		} catch (TransformException e) {
			logger.debug("Error transforming objects for comparator", e);
		}
		
		// A supplied comparator takes precedence; the locale is then ignored.
		if (comparator != null) {			
			return comparator.compare(transformed1, transformed2);
		}		
		else { 
			// A new Collator is obtained on every comparison, so sorting large lists pays this
			// cost per call.
			Collator collator = null;
			if (locale != null) {
				collator = Collator.getInstance(locale);
			}
			else {
				collator = Collator.getInstance();
			}
			// The null argument is passed through to ArrayUtils.compare, which also receives the
			// collator for the transformed values.
			return ArrayUtils.compare(transformed1, transformed2, collator, null);
		}
	}
}
