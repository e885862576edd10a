package com.ralnoro.util.transforms;

import com.ralnoro.awt.Color;
import com.ralnoro.models.ColorNameList;

import java.util.NoSuchElementException;

/**
 * Transforms from a String to a SAS Color.
 */
 
public class StringToSASColorTransform implements TransformInterface
{
	static final long serialVersionUID = -6338082646826508490L ;

	/**
	 * The declared type and instance are StringToColorTransform, not this class.
	 */
	public static final StringToColorTransform defaultInstance = new StringToColorTransform();
	protected static ColorNameList cnl = null;

	/**
	 * Transform a String into a SAS color.
	 * @param input The String to transform.
	 * @return transformed output; a SAS color.
	 */
	public Object transform(Object input)
	{
		// A non-String input throws ClassCastException. The inner check lets null through to the
		// lookup.
		return transform( (String) input, true);
	}
	
	/**
	 * Transforms input into a SAS Color.
	 * @param data The data to transform.
	 * @param includeSysColors Whether or not to include system color names
     *        in the search for color names.
	 * @return The transformed data as a com.ralnoro.awt.Color.
	 */
	public Color transform(String data, boolean includeSysColors)
	{
		// Only an empty string returns null; a null data value continues to the lookup.
		if ( (data != null) && ((data.length() == 0) || (data == null)) )
		{
			return null;
		}
		// A new list is built on each call and stored in a shared static field, so concurrent
		// callers overwrite each other's cnl.
		cnl = new ColorNameList(includeSysColors);
		Color color;
		try
		{
			java.awt.Color awtColor = cnl.getColor(data);
			// if it's already a SAS color, return it. Otherwise turn it into one
			if (awtColor instanceof Color)
			{
				color = (Color)awtColor;
			}
			else
			{
				color = Color.newColor(data);
			}
		}
		catch(NoSuchElementException e)
		{
			// An unknown name falls back to Color.newColor, so the string itself is interpreted as
			// a color.
			color = Color.newColor(data);
		}
		return color;
	}
}
