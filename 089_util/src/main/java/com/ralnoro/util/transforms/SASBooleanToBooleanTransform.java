package com.ralnoro.util.transforms;

/**
 * Transform boolean from SAS format (Y/N) to Java format (true/false)
 */
 
public class SASBooleanToBooleanTransform implements TransformInterface
{
	static final long serialVersionUID = 6297876087937561998L ;
	
	public static final SASBooleanToBooleanTransform defaultInstance = new SASBooleanToBooleanTransform();

	/**
	 * Transform SAS boolean (Y/N) to Java format (true/false)
	 * @param input The SAS boolean to transform.
	 * @return transformed output; a Boolean object
	 */
	public Object transform(Object input) throws TransformException
	{
		// Only uppercase Character 'Y' or 'N' is accepted. Strings, lowercase letters and null all
		// throw TransformException.
		if (input instanceof Character)
		{
			if (((Character)input).charValue() == 'Y')
			{
				return Boolean.TRUE;
			}
			else if (((Character)input).charValue() == 'N')
			{
				return Boolean.FALSE;
			}
			else
			{
				throw new TransformException();
			}
		}
		else
		{
			throw new TransformException();
		}
	}
}
