package com.ralnoro.util.transforms;

import com.ralnoro.net.URL;

/**
 * Transforms from a String to a URL.
 */
 
public class StringToURLTransform implements TransformInterface
{
	static final long serialVersionUID = -6793000224309563587L ;
	public static final StringToURLTransform defaultInstance = new StringToURLTransform();

	/**
	 * Transform a String into a URL.
	 * @param input The String to transform.
	 * @return transformed output; a URL.
	 */
	public Object transform(Object input)
	{
		if (input != null)
		{
			String trimmedInput = ((String)input).trim();
			return new URL(trimmedInput);
		}
		// Null input gives an empty URL, not null. Other input is trimmed first.
		return new URL();
	}
}
