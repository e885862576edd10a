package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.util.transforms.TransformInterface;

import java.util.Map;

/**
 * A transform that converts keys to their associated values in a map, if a map is set. 
 * 
 *
 */
class KeyToValueTransform implements TransformInterface {
	/**
	 * A null map turns the transform into an identity transform.
	 */
	private Map				valueMap; // The map of keys to values

	/**
	 * @param keyToValueMap The map of keys to values.
	 */
	public KeyToValueTransform( Map keyToValueMap ) {
		valueMap = keyToValueMap;
	}

	/** Transforms an object.
	 * 
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(Object value) {
		if ( valueMap != null ) {
			// A key that is not in the map yields null, not the key itself.
			return valueMap.get( value );

		} else {
			return value;
		}
	}  

}
