package com.ralnoro.storage.olap;

/**
 * Specifies internal buffers and paging caches for axes and cells.
 */
public class PerformanceTuning implements Cloneable {

    public static final String RB_KEY = "PerformanceTuning.";

    private OLAPDataSetInterface model;

    /**
     * Sentinel passed as maxValue to ask for the total. It is a public static field that is not
     * final, so it can be changed.
     */
    static public int MAX_VALUE = -23;

    /** Cell properties type */
    static public int CELL_TYPE = 0x2;

    static public int FORMATTED_CELL_TYPE = 0x4;

    /**
     * The type values are distinct bits, so callers can combine them with bitwise OR.
     */
    static public int ALL_CELL_TYPES = CELL_TYPE | FORMATTED_CELL_TYPE;

    /** Axis properties types */
    static public int COLUMNS_AXIS_TYPE = 0x8;

    static public int ROWS_AXIS_TYPE = 0x10;

    static public int PAGES_AXIS_TYPE = 0x20;

    static public int SECTIONS_AXIS_TYPE = 0x40;

    static public int CHAPTERS_AXIS_TYPE = 0x80;

    static public int SLICERS_AXIS_TYPE = 0x100;

    static public int ALL_AXIS_TYPES = COLUMNS_AXIS_TYPE | ROWS_AXIS_TYPE | PAGES_AXIS_TYPE | SECTIONS_AXIS_TYPE | CHAPTERS_AXIS_TYPE | SLICERS_AXIS_TYPE;

    /** All cell axes types */
    static public int ALL_TYPES = CELL_TYPE | FORMATTED_CELL_TYPE | ALL_AXIS_TYPES;

    /** Default CacheProperties for axes and cells */
    private CacheProperties[] axesCaches; // slicer, column, row, page, section, chapter

    private CacheProperties[] cellCaches; // cell, formatted cell

    /**
     * Constructs a PerformanceTuning, with these objects for each axis: slicer, column, row, page, section, and chapter.
     */
    public PerformanceTuning() {
        this(6);
    }

    /**
     * Create a PerformanceTuning object for the given number of axes.
     * @param numberOfAxes
     */
    public PerformanceTuning(int numberOfAxes) {
        axesCaches = new CacheProperties[numberOfAxes];
        for (int i = 0; i < numberOfAxes; i++) {
            if (i == 0) {
                axesCaches[i] = new SlicerCacheProperties();
            }
            if (i == 1) {
                axesCaches[i] = new ColumnCacheProperties();
            }
            if (i == 2) {
                axesCaches[i] = new RowCacheProperties();
            }
            if (i == 3) {
                axesCaches[i] = new PageCacheProperties();
            }
            if (i == 4) {
                axesCaches[i] = new SectionCacheProperties();
            }
            if (i == 5) {
                axesCaches[i] = new ChapterCacheProperties();
            }
        }
        cellCaches = new CacheProperties[2];
        cellCaches[0] = new UnformattedCellCacheProperties();
        cellCaches[1] = new FormattedCellCacheProperties();
    }

    /**
     * Returns the cache objects for the specified types. If null is returned, then the requested object types
     * do not exist.
     * @param type any combination of types, using bitwise OR.
     */
    public CacheProperties[] getCache(int type) {
        CacheProperties[] caches = null;
        if ((type & ALL_TYPES) == ALL_TYPES) {
            caches = new CacheProperties[axesCaches.length + cellCaches.length];
            System.arraycopy(axesCaches, 0, caches, 0, axesCaches.length);
            System.arraycopy(cellCaches, 0, caches, axesCaches.length, cellCaches.length);
        } else if ((type & ALL_TYPES) == ALL_AXIS_TYPES) {
            caches = axesCaches;
        } else if ((type & ALL_TYPES) == ALL_CELL_TYPES) {
            caches = cellCaches;
        } else {
            java.util.List<CacheProperties> selected = new java.util.ArrayList<CacheProperties>();
            int[] axisTypes = { SLICERS_AXIS_TYPE, COLUMNS_AXIS_TYPE, ROWS_AXIS_TYPE, PAGES_AXIS_TYPE, SECTIONS_AXIS_TYPE, CHAPTERS_AXIS_TYPE };
            if ((type & ALL_AXIS_TYPES) == ALL_AXIS_TYPES) {
                selected.addAll(java.util.Arrays.asList(axesCaches));
            } else {
                for (int i = 0; i < axisTypes.length && i < axesCaches.length; i++) {
                    if ((type & axisTypes[i]) == axisTypes[i]) {
                        selected.add(axesCaches[i]);
                    }
                }
            }
            if ((type & CELL_TYPE) == CELL_TYPE) {
                selected.add(cellCaches[0]);
            }
            if ((type & FORMATTED_CELL_TYPE) == FORMATTED_CELL_TYPE) {
                selected.add(cellCaches[1]);
            }
            if (!selected.isEmpty()) {
                caches = selected.toArray(new CacheProperties[selected.size()]);
            }
        }
        return caches;
    }

    /**
     * Returns the cache objects for all types.
     */
    public CacheProperties[] getAllCaches() {
        return this.getCache(ALL_TYPES);
    }

    public OLAPDataSetInterface getModel() {
        return model;
    }

    public void setModel(OLAPDataSetInterface model) {
        this.model = model;
    }

    /**
     * Sets the buffer maximum capacity for the specified axes and/or cells.
     * @param type any combination of types, using bitwise OR.
     * @param maxValue the maximum capacity of the internal cache.  If total is desired, use PerformanceTuning.MAX_VALUE.
     * @exception OLAPException the content value is invalid.
     */
    public void setBufferSize(int type, int maxValue) throws OLAPException {
        // Throws NullPointerException when the type selects no cache, because getCache then
        // returns null. The same holds for the other setters and getters here.
        CacheProperties[] caches = this.getCache(type);
        for (int i = 0; i < caches.length; i++) {
            caches[i].setBufferSize(maxValue);
        }
    }

    /**
     * Returns the buffer maximum capacity for the specified axes types.
     * @param type single type to query.
     * @return the maximum capacity of the internal cache, or -1 if the type does not select exactly one cache.
     */
    public int getBufferSize(int type) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        // A mask that selects several caches returns -1 instead of picking one of them.
        if (caches.length != 1) {
            return -1;
        } else {
            return caches[0].getBufferSize();
        }
    }

    /**
     * Sets or unsets the 'lookAheadEnabled' indicator for the specified axes and/or cells.  Setting the 'lookAheadEnabled' setting to false
     * disables lookahead and lookbehind processing.
     * @param type any combination of types, using bitwise OR.
     * @param value the new value.
     */
    public void setLookAheadEnabled(int type, boolean value) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        for (int i = 0; i < caches.length; i++) {
            caches[i].setLookAheadEnabled(value);
        }
    }

    /**
     * Returns the 'lookAheadEnabled' setting for the specified axes type.
     * @param type single type to query.
     * @return the current value, or false if the type does not select exactly one cache.
     */
    public boolean isLookAheadEnabled(int type) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        if (caches.length != 1) {
            return false;
        } else {
            return caches[0].isLookAheadEnabled();
        }
    }

    /**
     * Sets the maximum 'pageCount' for the specified axes and/or cells.
     * @param type any combination of types, using bitwise OR.
     * @param maxValue the maximum capacity of the page cache
     * @exception OLAPException the content value is invalid.
     */
    public void setPageCount(int type, int maxValue) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        for (int i = 0; i < caches.length; i++) {
            caches[i].setPageCount(maxValue);
        }
    }

    /**
     * Returns the maximum 'pageCount' for the specified axes types.
     * @param type single type to query.
     * @return the maximum capacity of the page cache, or -1 if the type does not select exactly one cache.
     */
    public int getPageCount(int type) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        if (caches.length != 1) {
            return -1;
        } else {
            return caches[0].getPageCount();
        }
    }

    /**
     * Sets the maximum 'pageSize' for the specified axes and/or cells.
     * @param type any combination of types, using bitwise OR.
     * @param maxValue the maximum capacity of the page cache.  If total is desired, use PerformanceTuning.MAX_VALUE.
     * @exception OLAPException the content value is invalid.
     */
    public void setPageSize(int type, int maxValue) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        for (int i = 0; i < caches.length; i++) {
            caches[i].setPageSize(maxValue);
        }
    }

    /**
     * Returns the maximum 'pageSize' for the specified axes types.
     * @param type single type to query.
     * @return the page size, or -1 if the type does not select exactly one cache.
     */
    public int getPageSize(int type) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        if (caches.length != 1) {
            return -1;
        } else {
            return caches[0].getPageSize();
        }
    }

    /**
     * Returns the maximum 'lookahead' setting for the specified axes type.
     * @param type single type to query.
     * @return the current value, or -1 if the type does not select exactly one cache.
     */
    public int getLookAhead(int type) throws OLAPException {
        CacheProperties[] caches = this.getCache(type);
        if (caches.length != 1) {
            return -1;
        } else {
            return caches[0].getLookAhead();
        }
    }

    /**
     * Only the arrays are copied. The CacheProperties objects inside are shared with the original,
     * so tuning one copy changes the other.
     */
    public Object clone() throws CloneNotSupportedException {
        PerformanceTuning c = (PerformanceTuning) super.clone();
        if (axesCaches != null) {
            c.axesCaches = axesCaches.clone();
        }
        if (cellCaches != null) {
            c.cellCaches = cellCaches.clone();
        }
        return c;
    }

}
