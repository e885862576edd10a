package com.ralnoro.util.transforms;

import com.ralnoro.collection.StaticCollectionInterface;
import com.ralnoro.lang.DoubleData;
import com.ralnoro.lang.FloatData;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

import java.util.Enumeration;

/**
 * StaticCollectionInterfaceToStringTransform transforms a StaticCollectionInterface object into a String.
 * The elements in the staticCollection are separated by a delimiter. Strings are quoted
 * when needed or when always quoting is requested; other elements are converted with toString().
 */
public class StaticCollectionInterfaceToStringTransform implements TransformInterface
{
	static final long serialVersionUID = 2088989163438011867L ;

	char delimiter;
	
	private boolean alwaysQuote;

	protected static char defaultDelimiterChar ( ) {
		return Util.getListDelimiterChar() ; 
	}
	
	/**
	 *  Static StaticCollectionInterfaceToStringTransform instance.
	 *  
	 */
	public static final StaticCollectionInterfaceToStringTransform defaultInstance = new StaticCollectionInterfaceToStringTransform();

	/**
	 *  Constructor with no arguments set the delimeter and always quote to default values.
	 */
	public StaticCollectionInterfaceToStringTransform()
	{
		// By default items are always quoted and the delimiter comes from
		// Util.getListDelimiterChar.
		this(defaultDelimiterChar() , true );
	}


	/**
	 * Constructor Creating a StaticCollectionInterfaceToStringTransform with 
	 * the given delimeter and quotation criteria.
	 *
	 * @param delimiter A character used to separate the staticColletionInterface
	 * @param alwaysQuote Indicates whether to always put quotes around all items.
	 */
	public StaticCollectionInterfaceToStringTransform(char delimiter, boolean alwaysQuote)
	{
		this.delimiter = delimiter;
		this.alwaysQuote = alwaysQuote;
	}


    /**
     * Transform staticCollecionInterface to a String.
     * 
     * @param object The staticCollectionInterface to transform.
     *
     * @return transformed output; a String
     */
	public Object transform(Object object)
	{
		// A null collection yields the text "null", not null.
		if (object == null)
			return "null";
		StaticCollectionInterface staticCollection = (StaticCollectionInterface) object;
		StringBuffer buffer = new StringBuffer(256);
		Enumeration items = staticCollection.getItems();
		boolean needDelimiter = false;
		while (items.hasMoreElements())
		{
			Object item = items.nextElement();
			// If not first time, emit the delimiter for the list.
			if (needDelimiter)
				buffer.append(delimiter);
			// All items after the first need a delimiter
			needDelimiter = true;

			// Emit null as "null" without quotes.
			if (item == null)
			{
				buffer.append("null");
				continue;
			}
			// Strings need to be quoted only if necessary
			// The String "null", however, must be quoted
			if ("null".equals(item))
			{
				// The string "null" is always quoted so it cannot be read back as a null item.
				buffer.append("\"null\"");
			}
			else if (item instanceof String)
			{
				String string = (String) item;
				// A string containing the delimiter is quoted even when alwaysQuote is false, so
				// it is not split on re-parse.
				boolean special = (string.indexOf(delimiter) > -1)
										|| Strings.needsQuoting(string);
				if (special || alwaysQuote)
				{
					buffer.append(Strings.quote(string));
				}
				else
				{
					buffer.append(string);
				}
			}
			else if (item instanceof Double)
			{
				// Doubles and Floats go through DoubleData and FloatData rather than their own
				// toString.
				buffer.append(DoubleData.toString(((Double) item)
						.doubleValue()));
			}
			else if (item instanceof Float)
			{
				buffer.append(FloatData.toString(((Float) item).floatValue()));
			}
			// For other items, just call the toString() method.
			else
			{
				buffer.append(item.toString());
			}
		}
		return buffer.toString();
	}
}
