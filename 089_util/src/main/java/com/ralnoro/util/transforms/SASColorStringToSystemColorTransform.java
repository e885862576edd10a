package com.ralnoro.util.transforms;

import com.ralnoro.models.ColorNameList;

import java.awt.Color;
import java.util.NoSuchElementException;

/**
 * Transforms a SAS Color (String) into a SystemColor object.
 */
 
public class SASColorStringToSystemColorTransform implements TransformInterface
{
	static final long serialVersionUID = -8032328767274568414L ;

	protected ColorNameList colorNameList = null;
	public static final SASColorStringToSystemColorTransform defaultInstance = new SASColorStringToSystemColorTransform();

	/**
	 * Transform a SAS color into a java SystemColor object.
	 * @param input The SAS color to transform.
	 * @return transformed output as a SystemColor.
	 */
	public Object transform(Object input) throws TransformException
	{
		if (input instanceof String)
		{
			// Names are lowercased and trimmed before lookup, so "  Red " finds "red".
			String colorString = ((String)input).toLowerCase().trim();
			try
			{
				Color color = colorNameList.getColor(colorString);
				return color;
			}
			catch(NoSuchElementException e)
			{
				throw new TransformException();
			}
		}
		else
			throw new TransformException();
	}

	/**
	 * Constructor creating a color name list that also searches the system colors.
	 */
	public SASColorStringToSystemColorTransform()
	{
		// Passing true makes the list also search system color names.
		colorNameList = new ColorNameList(true);
	}
}
