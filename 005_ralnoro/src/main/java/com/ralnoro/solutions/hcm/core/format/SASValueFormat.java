package com.ralnoro.solutions.hcm.core.format;

import java.text.FieldPosition;

/**
 * <code>SASValueFormat</code> formats values using the labeled ranges of a user-defined value format.
 */


public class SASValueFormat extends SASUserDefinedFormat {

    private ValueEntry entry = null;                 // Table object contains the labeled ranges

    private FieldPosition position = new FieldPosition(0);
    private StringBuffer  buffer = new StringBuffer(32);


    /**
     * Constructs a <code>SASValueFormat</code>.
     */
    protected SASValueFormat() {
        super();
    }

    protected void init() {
        entry = (ValueEntry)formatInfo.getEntry();
        entry.setWidth(formatInfo.getWidth());
        entry.init();
        // The width may be changed by entry.init() (for example by the min/max/default options).
        // It is copied back so formatInfo reports the width actually used.
        formatInfo.width = entry.getWidth();
    }

    /**
     * This method returns a numeric or formatted string for the labeled ranges
     * to which the input value corresponds.
     */
    public StringBuffer format(double d) {
        if (!isCharacterFormat()) {
            return format(new Double(d), new StringBuffer(), position);
        } else {
            throw new IllegalArgumentException("Error: Format " + entry.getBaseFormatName() + " is not a numeric format");
        }
    }

    /**
     * This method returns a corresponding label to the character range in which the input
     * value exists.
     */
    public StringBuffer format(String s) {
        if (isCharacterFormat()){
            return format(s, new StringBuffer(), position);
        } else {
            throw new IllegalArgumentException("Error: Format " + entry.getBaseFormatName() + " is not a character format");
        }
    }

    public StringBuffer format(Object val, StringBuffer result, FieldPosition delegate) {
        String label = entry.getValue(val);
        int realLength = label.length();
        int lengthToFill = entry.getWidth();
        // Labels longer than the width are truncated. Shorter labels are padded with trailing
        // spaces, so a width of 5 turns "AB" into "AB   ". The output is always exactly the entry
        // width.
        if (lengthToFill - realLength < 0) {
            result.append(label.substring(0, lengthToFill));
        } else {
            if (lengthToFill - realLength != 0) {
                // The shared buffer makes this method not thread-safe across concurrent calls on
                // one instance.
                buffer.setLength(0);
                buffer.append(label);
                result.append(insertTrailingWhitespaces(buffer, lengthToFill - realLength));
            } else {
                result.append(label);
            }
        }
        return result;
    }

    /**
     * This method first checks the table to see if there is a key entry denoted by formatName.
     * If not, it generates a new table entry to be stored in the lookUpTable.
     */

    public static ValueFormatDescription createValueFormat (String formatName) {
        // The Class objects are looked up lazily and cached in static fields. The race between
        // threads is benign, since every thread stores the same value.
        String className = ( valueFormatClass == null ? valueFormatClass = classForName("com.ralnoro.solutions.hcm.core.format.SASValueFormat") : valueFormatClass ).getName();
        ValueEntry entry = new ValueEntry(formatName.toUpperCase(), className);
        String baseFormatName = entry.getBaseFormatName();
        TableEntry tableEntry = (TableEntry)SASFormat.lookUpTable.get(baseFormatName);
        try {
            // A name already in the table is replaced only by another user-defined format. A
            // built-in format of the same name is kept, and null is returned instead.
            if (tableEntry == null || Class.forName(tableEntry.getClassName()).getSuperclass() == (userDefinedFormatClass == null ? userDefinedFormatClass = classForName("com.ralnoro.solutions.hcm.core.format.SASUserDefinedFormat") : userDefinedFormatClass)) { 
                SASFormat.lookUpTable.put(baseFormatName, entry);
            } else {
                entry = null;
            }
        } catch (ClassNotFoundException e) {
            // If the registered class cannot be loaded, the new entry overwrites it.
            SASFormat.lookUpTable.put(baseFormatName, entry);
        }
        return entry;
    }

    static Class valueFormatClass;
    static Class userDefinedFormatClass;

    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
