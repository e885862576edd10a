/*
 * Checked exception built from either a message or the underlying cause of the failed import.
 */
package com.ralnoro.solutions.itms.models.data;

/** An adapter or template XML file could not be imported. */
public class XMLImporterException extends Exception
{
    public XMLImporterException(String message)
    {
        super(message);
    }

    public XMLImporterException(Throwable cause)
    {
        super(cause);
    }
}
