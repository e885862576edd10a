package com.ralnoro.util.transforms;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Class for transforming a enumeration into another enumeration.
 * Returns a EnumerationTransform object of type Enumeration.
 * While transformating the input for each element in original enumeration a
 * corresponding element will be added to the new EnumerationTransform object
 */
public class EnumerationTransform implements Enumeration, Serializable {
	static final long serialVersionUID = 1551000934989947522L ;

	/**
	 * Both fields are null after the no-arg constructor; hasMoreElements then throws
	 * NullPointerException.
	 */
	private TransformInterface transform;
	private Enumeration enumeration;
	
	
    /**
     * Constructor with no arguments.
     */
	public EnumerationTransform() {
	}

    /**
     * Constructor created with the enumeration and transform
     */
	public EnumerationTransform(Enumeration enumeration, TransformInterface transform) {
		this.enumeration = enumeration;
		this.transform = transform;
	}

    /**
     * Tests if element exists in the enumeration or not.
     *
     * @return true if the enumeration contains more elements; false otherwise.
     */
	public boolean hasMoreElements() {
		return enumeration.hasMoreElements();
	}

    /**
     * Returns the transformed next element from the Enumeration. Returns null if the transform fails.
     * If transformer is null, then just returns original object
     * 
     *
     * @return  the next element in the Enumeration; null if that fails.
     */
	public Object nextElement() {
		Object next = enumeration.nextElement();
		// A null transform passes elements through unchanged.
		if (null != transform) {
			try {
				return transform.transform(next);
			} catch (TransformException te) {
				// A failed transform yields null, so callers cannot tell it apart from an element
				// that really was null.
				return null;
			}
		} else {
			return next;
		}
	}
}
