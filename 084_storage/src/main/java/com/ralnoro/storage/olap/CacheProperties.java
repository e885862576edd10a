package com.ralnoro.storage.olap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.BitSet;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class contains default values for the cube cache tuning defaults.
 * <p>
 * Some defaults can be overridden through the PerformanceTuning.properties files.
 */
public abstract class CacheProperties 
{
    /**
     * Declared before propertiesList and the other statics, so it runs first in static
     * initialization and triggers the file load.
     */
    protected static final int DEFAULT_MAJOR_AXES_PAGE_COUNT = propertyAsInt( "DefaultMajorAxesPageCount", 100 );

    // 
    // BitSet that contains the change flags
    //
    protected BitSet changeBits = new BitSet();
    // Defines the integer bit values used to determine what property value
    // has changed
    protected static int BUFFER_SIZE_BIT = 0;
    /**
     * Each setter sets its own bit, so the BitSet records which properties a caller has changed
     * since creation.
     */
    protected static int PAGE_SIZE_BIT = 1;
    protected static int PAGE_COUNT_BIT =  2;
    protected static int LOOKAHEAD_BIT = 3;

    /**
     * Loaded on first use by propertyAsInt and replaced on every call to loadPropertyFile.
     */
    protected static Properties propertiesList;

    /*
      Returns the property value as an integer,
      if the property is not found or has no valid value it returns the default value
    */
    private static int propertyAsInt( String key, int defaultValue )
    {
        // The default is returned when the key is missing or its value does not parse as an int.
        int value = defaultValue;
        try {
            if( propertiesList == null )
                propertiesList = loadPropertyFile("PerformanceTuning.properties");
            String valueAsString = propertiesList.getProperty(key);
            if( valueAsString != null )
                value = Integer.parseInt( valueAsString );
        }
        catch( RuntimeException ignore){
            /*
              this can happen if the entry for the property being queried
              is not a valid integer
            */
        }
        
        return value;
    }

    /*
        Load the supplied properties filenames and return them as
        a Properties set.
        <p>
        The comma separated list of filenames is taken from the System Property
        named by propertyName. Each file is looked up on the system class path
        first and then in the file system.
    */
    public synchronized static Properties loadPropertyFile( String propertyName ) {
        propertiesList = new Properties();
        // The argument is the name of a System property whose value lists the files, not a file
        // name. If the property is unset, the result is an empty Properties.
        String listOfFiles = System.getProperty(propertyName);
        if( listOfFiles != null ) {
            StringTokenizer st = new StringTokenizer(listOfFiles, ",");
            while( st.hasMoreTokens() ) {
                String propFileName = st.nextToken();
                try {
                    ClassLoader cl = ClassLoader.getSystemClassLoader();
                    // The system class path is tried first; the file system is used only when the
                    // resource is missing or reading it fails.
                    InputStream in = cl.getResourceAsStream(propFileName);
                    if( in == null )
                        throw new Exception();
                    // Files load into one Properties in list order, so a later file overrides
                    // earlier keys.
                    propertiesList.load(in);
                }
                catch( Exception e ) {
                    try {
                        FileInputStream fin = new FileInputStream(propFileName);
                        propertiesList.load(fin);
                    }
                    catch( IOException ee) {
                        // An unreadable file is reported on standard output and skipped; the
                        // remaining files still load.
                        System.out.println("Error reading property file: "+propFileName);
                        System.out.println("   "+ee);
                    }
                }
            }
        }
        return propertiesList;
    }
    
    CacheProperties()
    {
    }
    
    // 
    // Default values for the properties
    //
	protected static final int DEFAULT_CELL_PAGE_COUNT = 1;
	protected static final int DEFAULT_OTHER_AXES_PAGE_COUNT = 1;
	
	protected static final int DEFAULT_CELL_BUFFERSIZE 			= propertyAsInt("DefaultCellBufferSize",400);
	protected static final int DEFAULT_COLUMNS_AXIS_BUFFERSIZE 	= propertyAsInt("DefaultColumnsAxisBufferSize",5000);
	protected static final int DEFAULT_ROWS_AXIS_BUFFERSIZE 	= propertyAsInt("DefaultRowsAxisBufferSize",12500);
	protected static final int DEFAULT_PAGES_AXIS_BUFFERSIZE 	= 5*25;
	protected static final int DEFAULT_SECTIONS_AXIS_BUFFERSIZE 	= 5*25;
	protected static final int DEFAULT_CHAPTERS_AXIS_BUFFERSIZE = 5*25;
	protected static final int DEFAULT_SLICERS_AXIS_BUFFERSIZE	= 1;
	
	protected static final int DEFAULT_CELL_PAGESIZE 		= -1;
	protected static final int DEFAULT_ROWS_AXIS_PAGESIZE 		= propertyAsInt("DefaultRowsAxisPageSize",40);
    protected static final int DEFAULT_COLUMNS_AXIS_PAGESIZE    = propertyAsInt("DefaultColumnsAxisPageSize",10);
	protected static final int DEFAULT_PAGES_AXIS_PAGESIZE 		= 25;
	protected static final int DEFAULT_SECTIONS_AXIS_PAGESIZE 	= 25;
	protected static final int DEFAULT_CHAPTERS_AXIS_PAGESIZE 	= 25;
	protected static final int DEFAULT_SLICERS_AXIS_PAGESIZE 	= 1;
    
    /**
   	 * The cache buffer size
   	 */
    protected int bufferSize;

    /**
     * The cache page size
     */
    protected int pageSize;

    /**
     * The cache page count
     */
    protected int pageCount;


    /**
     * Whether look ahead is enabled
     */
    protected boolean lookAheadEnabled;

    /** 
	 * Call to find out if this object has been modified since creation
	 */
    public boolean hasChanged()
    {
        // True once any setter has run, even if it stored the same value.
        return ( ! changeBits.isEmpty() );
    }

    /** 
	 * Call to get the bit set determining what has changed in this object
	 */
    public BitSet getChangeBits()
    {
        return changeBits;
    }

    /** 
	 * Sets the bit set that records the changes of this object
	 */
    public void setChangeBits( BitSet bitSet )
    {
        // The BitSet is kept by reference, so the caller's set and this object share later
        // changes.
        changeBits = bitSet;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }
    
        
    public void setBufferSize( int bufferSize )
    {
        this.bufferSize = bufferSize;
        changeBits.set(BUFFER_SIZE_BIT);
    }
    
    public int getPageSize()
    {
        return pageSize;
    }
    
        
    public void setPageSize( int pageSize )
    {
        this.pageSize = pageSize;
        changeBits.set(PAGE_SIZE_BIT);
    }
    
    public int getPageCount()
    {
        return pageCount;
    }
    
        
    public void setPageCount( int pageCount )
    {
        this.pageCount = pageCount;
        changeBits.set(PAGE_COUNT_BIT);
    }
    
    public int getLookAhead()
    {
        // For example, a page count of 100 and page size 10 give 1000. A negative product, such as
        // the cell default of -1 page size times 1, gives 16 unless either value is MAX_VALUE, in
        // which case the result is MAX_VALUE.
        int result = pageCount*pageSize; 
        if ( (pageCount != PerformanceTuning.MAX_VALUE) &&
             (pageSize != PerformanceTuning.MAX_VALUE) )
        {
            if ( result < 0 )
                result = 16;
        }
        else
            result = PerformanceTuning.MAX_VALUE;
        return result;
    }

    public boolean isLookAheadEnabled()
    {
        return lookAheadEnabled;
    }
    
    public void setLookAheadEnabled( boolean enabled )
    {
        lookAheadEnabled = enabled;
        changeBits.set(LOOKAHEAD_BIT);
    }
    
    //variable to determine which kind of cache these properties are for
    protected int cacheType;
    
    /**
     * Unlike the other setters, this does not record a change bit.
     */
    public void setCacheType(int cacheType)
    {
        this.cacheType = cacheType;
    }
    public int getCacheType()
    {
        return cacheType;
    }

    /**
     * Return a shallow clone of this object
     */

    public Object clone()
        throws CloneNotSupportedException
    {
        // super.clone already copies these fields, so the assignments below change nothing.
        CacheProperties cp = (CacheProperties)super.clone();
        
        // copy all those primitive types
        cp.bufferSize       = bufferSize;
        cp.lookAheadEnabled = lookAheadEnabled; 
        cp.pageCount        = pageCount;        
        cp.pageSize         = pageSize;         
        
        // and the BitSet    
        cp.changeBits       = changeBits;      

        return cp;
    }

}
