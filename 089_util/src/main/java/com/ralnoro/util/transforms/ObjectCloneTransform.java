package com.ralnoro.util.transforms;

import com.ralnoro.Component;

/**
 * Class for transforming the default object into clone object.
 */

public class ObjectCloneTransform implements TransformInterface
{

	/**
	 * No argument Constructor
	 */
	public ObjectCloneTransform()
	{
	}

	public static final ObjectCloneTransform defaultInstance = new ObjectCloneTransform();
	/* 
	 * {@inheritDoc}
	 */
	public Object transform(Object value)
	{
	    try
		{
		    return Component.clone(value);
		}
		catch(CloneNotSupportedException cnse)
		{
			System.out.println("clone() not supported");
			// A clone failure is printed to stdout and returned as null rather than thrown.
			return null ;
		}
	}
}
