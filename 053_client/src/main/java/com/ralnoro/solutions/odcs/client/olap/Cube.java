/*
 * Represents a cube backed by a VCubeDTO whose dimensions are built lazily, on the first call that
 * needs them. Loading fetches dimension and hierarchy DTOs from the server and matches each cube
 * hierarchy entry to them. Each dimension is built through a Metadata chosen by the entry's as-of
 * date: the cube's own metadata when the date equals its locator's, otherwise a separate Metadata
 * per date kept in _metadataMap. A measures dimension is appended last. The client-cache lookups
 * never trigger loading and return null until it has happened, and refreshEntity reloads the DTO
 * and dimensions while events are held back.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.SchemaInterface;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

class Cube extends DTOBackedBaseEntity implements MutableCubeInterface, Comparable
{
	private Logger LOGGER = Logger.getLogger(Cube.class);

    private Metadata _metadata;
    private EntityCache _dimensionCache;  // These are all DimensionInterfaces
    private DimensionInterface _measuresDimension;  // The dimension that holds the measures
    private Measure[] _measures;
    private String path;
    /**
     * Metadata per as-of date, where the date may be null. Entries survive reloads, so a date seen
     * once keeps using the same Metadata, which gains another filter each time a hierarchy maps to
     * it.
     */
    private Map _metadataMap;

    Cube(Metadata metadata, VCubeDTO dto )
    {
        super(dto);
        assert metadata != null;
        _metadata = metadata;
        _metadataMap = new HashMap();
    }
    
    /**
     * Deep print the Cube, including all the Dimensions, Hierarchies,
     * Levels, and Members.  (This is for debugging only.)
     * 
     * @param ps The print stream to print on
     * @param indent The `base' indent for the cube, used to indent each line of displayed data
     * @param increment The `increment' indent to add, used to indent nested data displays 
     *        (parents/children)
     */
    public void deepPrint(PrintStream ps, String indent, String increment) throws OLAPException
    {
        // Prints the cube's unique name, then each dimension one increment deeper. The call loads
        // the dimensions if they have not been loaded yet.
        ps.println(indent + this);
        indent = indent + increment;
        DimensionInterface[] dims = getDimensions();
        for (int i=0; i < dims.length; i++)
        {
            ((Dimension) dims[i]).deepPrint(ps, indent, increment);
        }
    }

    VCubeID getCubeId()
    {
        return ((VCubeDTO) this.getDTO()).getID();
    }

    /**
     * Linear search by equals over the server's dimension DTOs; it returns the first matching
     * index, or -1 when none matches.
     */
    private int indexOf(DimensionID dimID, DimensionDTO[] dimDTOs)
 	{
        int cnt = dimDTOs.length;
		for (int i = 0; i < cnt; ++i)
		{
			if (dimDTOs[i].getID().equals(dimID))
			{
				return i;
			}
		}

		return -1;
	}

    /**
     * It is in this method that the dimensions are created.
     */
	private void initializeDimensionCache() throws OLAPException
	{
        // The guard keeps the argument strings from being built when debug logging is off.
        if (LOGGER.isDebugEnabled())
        {
        	String argString = "cube=" + DebugUtil.toString(this);
        	debug("Initializing dimensions for cube:", argString);
        }

	    VCubeDTO dto = (VCubeDTO) this.getDTO();
	    VCubeHierarchyDTO[] hiers = dto.getHierarchies();
	    // Sized for the cube's hierarchy entries; the measures dimension is added after them.
	    _dimensionCache = new EntityCache(DimensionInterface.class, hiers.length);
	    // A load that throws drops the partly filled cache, so that the next call loads it again.
	    boolean loaded = false;
	    try {
	    VCubeComponentDTOHolder vcComps = _metadata.getDelegateManager().getCubeComponents(this);
		DimensionDTO[] dimDTOs = vcComps.getDimensionDTOs();
		HierarchyDTO[] hierDTOs = vcComps.getHierarchyDTOs();
	    
        if (LOGGER.isDebugEnabled())
        {
            debug("The cube contains " + hiers.length + " dim/hier values.");
        }


        int cnt = hiers.length;
	    for (int i = 0; i < cnt; i++)
	    {
	    	Date asOfDate = hiers[i].getAsOfDate();
	    	int index = indexOf(hiers[i].getDimensionID(), dimDTOs);
	    	DimensionDTO dimDTO = dimDTOs[index];
	    	// The hierarchy DTO is taken at the same index as its dimension DTO, so the two arrays
	    	// from getCubeComponents are read as parallel.
	    	HierarchyDTO hierDTO = hierDTOs[index];

            if (LOGGER.isDebugEnabled())
            {
                String argString = "asOfDate=" + asOfDate;
                argString += ",dim=" + DebugUtil.toString(dimDTO)
                    + ",hier=" + DebugUtil.toString(hierDTO);
                
                debug("Dim/Hier version:", argString);
            }
	    	
	    	// The filter names the dimension type, dimension and hierarchy, and is given to
	    	// whichever Metadata the dimension is built from.
	    	OLAPFilter filter = new OLAPFilter(dimDTO.getDimensionTypeId(),
	    	                                   dimDTO.getID(),
	    	                                   hierDTO.getID());

	    	
	    	// check if metadata already exists for this version date
	    	Metadata md;
	    	if (_metadataMap.containsKey(asOfDate))
	    	{
	            if (LOGGER.isDebugEnabled())
	            {
	                debug("Version exists. Reuse existing metadata.");
	            }

	    		md = (Metadata) _metadataMap.get(asOfDate);
	    		md.addFilter(filter);
	    	}
	    	else
	    	{
	    		Locator bigLocator = _metadata.getDelegateManager().getLocator();
	    		Date bigAsOfDate = bigLocator.getAsOfDate();
	    		
	    		// Dates match when they are the same reference or equal. For example, both null
	    		// counts as a match and uses the cube's metadata, while null against a set date
	    		// builds a new Metadata.
	    		if (asOfDate != bigAsOfDate &&
	    		    (asOfDate == null || bigAsOfDate == null || !asOfDate.equals(bigAsOfDate)))
	    		{
	                if (LOGGER.isDebugEnabled())
	                {
	                    debug("Version does not exist. Create new metadata for version date.");
	                }

	    			// They do not match
	    			Locator hierLocator = new Locator(bigLocator);
	    			hierLocator.setAsOfDate(asOfDate);
	    			
	    			md = new Metadata(_metadata.getDelegateManager().getSecurityContext(),
	    				hierLocator, filter);
	    		}
	    		else
	    		{
	                if (LOGGER.isDebugEnabled())
	                {
	                    debug("Version is the same as the cube's version.  Using the cubes metadata.");
	                }

			        // It is the same
		    		md = _metadata;
		            md.addFilter(filter);
	    		}

	    		// Recording the choice, including the cube's own metadata, sends later entries
	    		// with the same date down the reuse branch.
	    		_metadataMap.put(asOfDate, md);
	    	}
            
	    	Dimension dimension = md.getDimension(this, dimDTO, hierDTO);

            if (LOGGER.isDebugEnabled())
            {
                debug("Dimension: ", DebugUtil.toString(dimension));
            }

            _dimensionCache.add(dimension);
	    }

        // After each successful load the measures dimension is last in the cache. It is also
        // remembered for getMeasuresDimension, which returns null before the first load.
        _dimensionCache.add(_measuresDimension = new MeasuresDimension(this));
	    loaded = true;
	    } finally {
	        if (!loaded) {
	            _dimensionCache = null;
	        }
	    }
    }

    /**
     * Loads the dimensions on first use, then looks the ID up in the cache.
     */
    Dimension getDimensionById(DimensionID dimId) throws OLAPException
    {
        if (_dimensionCache == null)
        {
        	initializeDimensionCache();
        }

        return (Dimension) _dimensionCache.get(dimId);
    }

    /**
     * Reads only what is already cached and returns the first hierarchy of the matching dimension.
     * It returns null if nothing is loaded or the ID is absent.
     */
    Hierarchy findHierarchy(DimensionID dimId) throws OLAPException
    {
        if (_dimensionCache == null || _dimensionCache.isEmpty())
        {
            return null;
        }

        Dimension dimension = (Dimension) _dimensionCache.get(dimId);
        return (dimension != null) ? (Hierarchy) dimension.getHierarchies()[0] : null;
    }

    Hierarchy getHierarchy( DimensionID dimId )
        throws OLAPException
    {
        if (_dimensionCache == null)
        {
        	initializeDimensionCache();
        }

    	return findHierarchy(dimId);
    }

	/**
	 * The cube DTO maps a dimension role to a dimension ID. No dimension in that role gives null;
	 * otherwise the lookup may load the dimensions.
	 */
	Hierarchy getHierarchyByDimensionType(int dimType) throws OLAPException
	{
	    VCubeDTO dto = (VCubeDTO) this.getDTO();
	    DimensionID dimId = dto.getDimensionIdByRole( dimType );

	    return  (dimId != null) ? getHierarchy(dimId) : null;
	}

    /**
     * Gets a dimension from the client cache. If the dimension is not there,
     * then null is returned.
     *
     * @param dimId - must be the ODCS Dimension Id or the dimension internal ID,
     *                depending on the useInternalID parameter.
     * @param useInternalID if true, then attempt to locate the dimension with the
     *                      ID using an internal ID.  Otherwise, use the ODCS Dimension ID.
     * @param mustBeCurrent if true, only current dimensions are considered
     */
    Dimension getDimensionFromClientCache(int dimId, boolean useInternalID, boolean mustBeCurrent)
        throws OLAPException
    {
        if (_dimensionCache == null || _dimensionCache.isEmpty())
        {
            return null;
        }

        // Internal IDs are not cache keys, so that path scans the dimensions in cache order and
        // returns the first match, while the ODCS ID path is a keyed lookup. In both paths,
        // mustBeCurrent skips dimensions that OLAPUtilities.isCurrent rejects.
        if (useInternalID)
        {
            int cnt = _dimensionCache.size();
            for (int i = 0; i < cnt; ++i)
            {
                Dimension dim = (Dimension) _dimensionCache.get(i);
                if (mustBeCurrent && !OLAPUtilities.isCurrent(dim))
                {
                    continue;
                }
                
                DimensionDTO dimDTO = (DimensionDTO) dim.getDTO();
                if (dimDTO.getDimInternalId() == dimId)
                {
                    return dim;
                }
            }
        }
        else
        {

            Dimension dim = (Dimension)
        		_dimensionCache.get(new DimensionID(dimId));
            return (dim != null && (!mustBeCurrent || OLAPUtilities.isCurrent(dim))) ? dim : null;
        }

        // Couldn't find it in client cache
        return null;
    }

    /**
     * Gets a hierarchy from the client cache. If the hierarchy is not there,
     * then null is returned.
     */
	Hierarchy getHierarchyFromClientCache(HierarchyID hierID, boolean mustBeCurrent)
			    throws OLAPException
	{
        if (_dimensionCache == null || _dimensionCache.isEmpty())
        {
            return null;
        }

        // Asks each cached dimension in order for the hierarchy and returns the first hit,
        // skipping non-current dimensions when mustBeCurrent is set.
        int cnt = _dimensionCache.size();
        for (int i = 0; i < cnt; ++i)
        {
            Dimension dimension = (Dimension) _dimensionCache.get(i);
    	    if (mustBeCurrent && !OLAPUtilities.isCurrent(dimension))
    	    {
    	        continue;
    	    }
    	    Hierarchy hierarchy = dimension.getHierarchyById(hierID);
    	    if (hierarchy != null)
    	    {
                return hierarchy;
    	    }
        }

    	// Couldn't find it in client cache
        return null;
	}

    public DimensionInterface[] getDimensions() throws OLAPException
    {
        if (_dimensionCache == null)
        {
        	initializeDimensionCache();
        }

        return (DimensionInterface[]) _dimensionCache.toArray();
    }

    public DimensionInterface getMeasuresDimension()
    {
    	return _measuresDimension;
    }

    public MeasureInterface[] getMeasures() throws OLAPException
    {
        // Computed once: the measures are the top members of the single hierarchy of the measures
        // dimension, copied into a Measure array that later calls return as is.
        if( _measures == null )
        {
        	if (_dimensionCache == null)
        	{
        		// The dimensions must be loaded first, because the measures dimension is set only
        		// during that load.
        		initializeDimensionCache();
        	}
        	Hierarchy[] hiers = (Hierarchy[]) getMeasuresDimension().getHierarchies();
            assert hiers.length == 1;
            com.ralnoro.storage.olap.MemberInterface[] topMembers = hiers[0].getTopMembers();
            _measures = new Measure[topMembers.length];
            // Each top member must be a Measure, since System.arraycopy into a Measure array
            // throws ArrayStoreException otherwise.
            System.arraycopy(topMembers, 0, _measures, 0, topMembers.length);
        }

        return _measures;
    }

    @Override
    public MetadataInterface getMetadata()
    {
        return _metadata;
    }

    public SchemaInterface getSchema() throws OLAPException
    {
        // Returns the first schema of the cube's metadata, or null when it has none.
        SchemaInterface[] schemas = _metadata.getSchemas();
        return ((schemas != null) && (schemas.length > 0)) ? schemas[0] : null;
    }

    public String getType()
    {
        return "ODCS_CUBE";
    }

    public boolean isDrillThroughEnabled() throws OLAPException
    {
        return false;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }
    
    private void debug(String message)
    {
        // Both helpers prefix the message with the delegate manager's debug prefix, and callers
        // test isDebugEnabled first.
        DebugUtil debug = _metadata.getDelegateManager().getDebug();
		DebugUtil.debug(LOGGER, debug.getPrefix(), message);
    }

    private void debug(String message, String argString)
    {
        DebugUtil debug = _metadata.getDelegateManager().getDebug();
    	DebugUtil.debug(LOGGER, debug.getPrefix(), message, argString);
    }

    public String getNormalizedName() throws OLAPException
    {
        String name = this.getName();
        if( name != null )
        {
            // Lowercases with the default locale, so "Sales" becomes "sales"; a null name stays
            // null.
            name = name.toLowerCase();
        }

    	return name;
    }

    void refreshEntity() throws OLAPException
    {
    	try
    	{
        	// Events stay disabled while the DTO and dimensions are replaced, and the finally
        	// block re-enables them even when the refresh fails.
        	_metadata.disableEventsInternal();

    	    VCubeDTO dto = _metadata.getDelegateManager().getCube(getCubeId());
    	    this.refreshDTO(dto);

            // Replace the dimensions
    	    initializeDimensionCache();

	        // Fired once the new dimensions are in place, before the finally block re-enables
	        // events.
	        _metadata.fireMetadataStructureChanged(this);
    	}
    	catch (OLAPException ex)
    	{
	        // Only error code 202 removes the cube from its metadata, and every error is rethrown.
	        if (ex.getErrorCode() == 202)
	        {
	            // The cube cannot be found
	            // Remove it from the metadata, then rethrow the exception
	            _metadata.removeCube(this);
	        }

	        throw ex;
    	}
    	finally
    	{
        	_metadata.enableEventsInternal();
    	}
    }
}
