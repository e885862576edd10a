package com.ralnoro.util.transforms;

import com.ralnoro.awt.Color;

/**
 * Transforms from a SAS Color to a String.
 */
 
public class SASColorToStringTransform implements TransformInterface
{
	static final long serialVersionUID = -8331767418671941103L ;

	public static final SASColorToStringTransform defaultInstance = new SASColorToStringTransform();

	/**
	 * Transform a SAS  color to a String.
	 * @param input The SAS color to transform.
	 * @return transformed output; a SAS color as a String.
	 */
	public Object transform(Object input)
	{
		// Any input that is not a com.ralnoro.awt.Color, including null, is returned unchanged.
		if (input instanceof Color)
		{
			Color color = (Color)input;
			return color.toString();
		}
		else {
		    return input;
		}
	}
}
