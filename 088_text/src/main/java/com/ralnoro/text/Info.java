package com.ralnoro.text;

/**
 * Holds the resolved base name and width for one format instance, backed by its table entry.
 */
class Info {
    protected TableEntry te;
    protected String baseFormat;
    protected int width;

    /**
     * Provides format specific information
     *
     * @param te the SASTableEntry associated with this format
     * @param baseFormat the user's base SAS Format name
     * @param width the format's width.  Pass -1 for default
     */
    public Info(TableEntry te, String baseFormat, int width) throws InvalidFormatException {
        this.te = te;
        // -1 is the only sentinel for the default width. Any other value must lie within the
        // entry's inclusive minimum and maximum, or construction fails before any field but the
        // entry is set.
        if (width != -1) {
            if (width < te.getMinWidth() || width > te.getMaxWidth())
                throw new InvalidFormatException("Width specified for format " +
                                                 baseFormat + " is invalid.");
           this.width = width;
        }
        else
            this.width = te.getDefaultWidth();
        this.baseFormat = baseFormat;
    }

    /**
     * @return the base format name.  ie.  Format for the example Format.7
     */
    public String getBaseFormat() {
        return baseFormat;
    }

    /**
     * @return the width associated with this Format.
     *  <code>int</code>
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return the default width associated with this Format.
     *  <code>int</code>
     */
    public int getDefaultWidth() {
	// Always reads the default from the entry, even when an explicit width was given.
	return te.getDefaultWidth();
    }

    /**
     * Get the SASTableEntry associated with this SASFormat
     *
     * @return the SASTableEntry associated with this SASFormat
     */
    public TableEntry getEntry() {
        return te;
    }
}
