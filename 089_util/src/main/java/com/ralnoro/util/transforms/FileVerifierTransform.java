package com.ralnoro.util.transforms;

import java.io.File;

/**
 * Transform which returns an input file name if it names an existing file,
 * or a default Object otherwise.
 */
public class FileVerifierTransform implements TransformInterface
{
	protected Object defaultValue;

    /**
     * Default Constructor with value = null
     */
    public FileVerifierTransform()
    {
        this(null);
    }

    /**
     * Constructor to set the default value
     * @param value Object to be set
     */
    public FileVerifierTransform(Object value)
    {
        defaultValue = value;
    }

    /**
     * Checks whether the input String names an existing file. If it
     * does not, then defaultValue is returned
     * @param value input string
     *
     * @return the input if it names a file, defaultValue otherwise, or null if input is null
     */
    public Object transform(Object value)
    {
        // Null passes through as null rather than becoming defaultValue.
        if (value == null) return null;
        // A non-String input throws ClassCastException. Directories and missing paths fall back to
        // defaultValue.
        File file = new File((String)value);
        if (file.isFile()) return value;
        return defaultValue;
    }
}
