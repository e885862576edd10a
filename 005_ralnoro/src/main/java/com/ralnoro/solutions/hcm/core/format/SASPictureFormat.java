package com.ralnoro.solutions.hcm.core.format;

import java.text.FieldPosition;

/**
 * A user-defined format whose values are produced by a picture entry.
 * <p>
 */
public class SASPictureFormat extends SASUserDefinedFormat {
    PictureEntry entry;
    static Class pictureFormatClass;
    static Class userDefinedFormatClass;

    protected SASPictureFormat() {
    }

    protected void init() {
        this.entry = (PictureEntry) this.formatInfo.getEntry();
        this.entry.setWidth(this.formatInfo.getWidth());
        this.entry.init();
        // init uses the width that the entry itself settled on, which may differ from the width
        // that was asked for.
        this.formatInfo.width = this.entry.getWidth();
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo,
            FieldPosition pos) {
        return toAppendTo.append(entry.getValue(obj));
    }

    /**
     * Creates a PictureFormatDescription object according to the picture string
     * specified and registers it in the lookup table.
     * <p>
     * If the base format name is already mapped to a format that is not a
     * direct subclass of SASUserDefinedFormat, nothing is registered.
     * <p>
     * 
     * @param picture
     *            A String that specifies the desired format of a number.
     * @return A PictureFormatDescription object containing the remapping of
     *         <code>picture</code>, or <code>null</code> if the name is
     *         already in use.
     */
    public static PictureFormatDescription createPictureFormat(String picture) {
    	// The Class object is loaded once and then reused from the static field.
    	String name = 
                  (pictureFormatClass == null ) ? 
                  (pictureFormatClass = classForName("com.ralnoro.solutions.hcm.core.format.SASPictureFormat")).getName() :
                            pictureFormatClass.getName();
        PictureEntry pe = new PictureEntry(picture.toUpperCase(), name);
        String baseFormatName = pe.getBaseFormatName();
        // Looks in the table for the locale used last, not one chosen by the caller.
        TableEntry te = (TableEntry) lookUpTable.get(baseFormatName);
        try {
            // A name can be replaced only if it is not yet mapped or its class directly extends
            // SASUserDefinedFormat, so built-in formats are never overwritten.
            if (te != null
                    && Class.forName(te.getClassName()).getSuperclass() != 
                            ((userDefinedFormatClass == null) ? 
                              (userDefinedFormatClass = classForName("com.ralnoro.solutions.hcm.core.format.SASUserDefinedFormat")) :
                                                                   userDefinedFormatClass))
                pe = null;
            else
                lookUpTable.put(baseFormatName, pe);
        } catch (ClassNotFoundException cnfe) {
            // If the existing entry's class cannot be loaded, the picture entry takes its place.
            lookUpTable.put(baseFormatName, pe);
        }
        return pe;
    }
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class here becomes an Error, because these class names belong to this
            // package.
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }
}
