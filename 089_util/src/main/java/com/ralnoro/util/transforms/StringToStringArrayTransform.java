package com.ralnoro.util.transforms;

import com.ralnoro.collection.StringCollection;

/**
 * Class for transforming a string into a array of strings.
 * StringCollection is a managed array of strings.
 */
public class StringToStringArrayTransform implements TransformInterface {
   
	static final long serialVersionUID = -4873329888576249830L ;

	/**
	 * public static final StringToStringArrayTransform instance
	 */
	public static final StringToStringArrayTransform defaultInstance = new StringToStringArrayTransform();

	
	/**
	 * Constructor with no arguments.
	 */
	public StringToStringArrayTransform()
    {
	}

	/**
	  * Transform input String into 
	  tokens- an array of String.
	  * @param input String to be transformed
	  * @return The transformed input as a String array.
	  */
	  
	public Object transform(Object input) {
		// Null gives null. Any other non-String input throws ClassCastException.
		if (input == null) return null ;
		StringCollection sc = new StringCollection((String)input);
		return sc.getStringItems() ;
     }
	  
}
