package com.ralnoro.solutions.risk.irm.mid;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is the base class for extracting XML data using SAX.
 */
public class BaseXMLHandler extends DefaultHandler
{
  public final static String YES = "yes";

  /**
   * Holds only the text read since the most recent startElement. Subclasses read it in endElement.
   */
  protected StringBuffer parsedText = new StringBuffer();
  
  /**
   * Convenience method for getting an integer from the attributes.
   * @param attributes the collection of attributes associated with the current XML element.
   * @param attributeName the name of the attribute to select.
   * @param defaultValue the default value to return if the attribute isn't present.
   * @return the value of the integer as specified in the attributes or the default value specified when not found.
   */
  protected int readInteger(Attributes attributes, String attributeName, int defaultValue)
  {
    // A missing attribute gives the default. A value that is present but not numeric throws
    // NumberFormatException.
    final String strValue = attributes.getValue(attributeName);
    int iValue = defaultValue;
    if (strValue != null)
    {
      iValue = Integer.parseInt(strValue);
    }
    return iValue;
  }
  
  /**
   * Signals the beginning of an element. This simply clears the parsed
   * text. This is done because characters are reported hierarchically.
   * That is, if you have the following: <br/>
   * <root markup...><example>Bob</example></root><br/>
   * The order of events is:<br/>
   * <ul>
   * <li>startElement(namespace = , local = root)
   * <li>startElement(namespace = , local = example)
   * <li>characters(characterData, start = 0, length = 3)
   * <li>endElement(namespace = , local = example)
   * <li>endElement(namespace = , local = root)
   * </ul>
   * By simply clearing the buffer at this point, we insure that when
   * the endElement event occurs for the <example> element, we have 
   * all of the characters that were parsed up to that point.
   */
  public void startElement(String namespaceURL, String localName, String qname, Attributes attributes)
  {
    // Clearing here keeps the text of an enclosing element from leaking into a child element.
    parsedText.setLength(0);
  }

  /**
   * Adds characters to be parsed. It's up to an subclasses to override
   * a startElement method (for example) to determine whether the
   * characters between the start and end element is really the text
   * for the XML node in question.
   * @see startElement
   */
  public void characters(char[] buffer, int start, int length)
  {
    // SAX may deliver one text node across several calls, so the pieces are appended rather than
    // replaced.
    parsedText.append(buffer, start, length);
  }
}
