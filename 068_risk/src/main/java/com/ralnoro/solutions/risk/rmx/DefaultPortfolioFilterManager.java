package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.UnavailableResourceException;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.risk.common.util.IdGenerator;
import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.risk.common.util.StringExclusionListFilter;
import com.ralnoro.risk.dim.api.ifs.objs.PortfolioFilterData;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.PortfolioFilter;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimInheritanceType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of PortfolioFilterManager based on IFS api.
 * This class knows about the <code>RiskPortFilter</code> type stored in the playpen datastore.
 */
public class DefaultPortfolioFilterManager implements PortfolioFilterManager
{
    private IdGenerator _idGenerator;
    
    private static final String MODIFIED_KEY = "modified"; //$NON-NLS-1$
    private static final String FILTER_KEY = "filter"; //$NON-NLS-1$
    private static final String NAME_KEY = "name"; //$NON-NLS-1$
    private static final String DESCRIPTION_KEY = "description"; //$NON-NLS-1$
    private static final String ID_KEY = "id"; //$NON-NLS-1$
    private static final String ENV_NAME_KEY = "environmentName"; //$NON-NLS-1$
    private static final String INHERIT_KEY = "inherit"; //$NON-NLS-1$

    public DefaultPortfolioFilterManager()
    {
        super();
        // Generated ids use 'F' as the generator's prefix or type character; every new filter name
        // in this class comes from this one generator.
        _idGenerator = new SasIdGenerator('F');
    }
    
    /** 
     * @param playpen playpen from which filters will be retrieved. Cannot be null. 
     * @return list of map objects containing the id, name, and filter properties.
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<Map<String,Object>> getFilters(Playpen playpen) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        
	    // The environment is resolved through the playpen's lock holder, so a playpen with no
	    // holder is passed on to getEnvironment as a null session.
	    Environment environment = getEnvironment(playpen);
        RiskDimEnvironmentSummary envSum = environment.getEnvironmentSummary();
        List<PortfolioFilterData> filters = envSum.getPortfolioFilters();
        List<Map<String,Object>> result = new ArrayList<Map<String,Object>>(filters.size());
        for (PortfolioFilterData filter : filters)
        {
        	result.add(toMap(filter));
        }
        return result;
    }
    
    /**
     * This method deletes a specified filter from the given playpen. An exception is thrown if
     * the filter does not exist. 
     * 
     * @param playpen playpen from which filter will be deleted. Cannot be null. 
     * @param id id of the filter to be deleted.
     * 
     * @throws Exception if there are issues communicating with the environment
     * @throws IllegalArgumentException if no filter with the given id is found
     */
    @Override
    public void deleteFilter(Playpen playpen, String id) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        
	    Environment environment = getEnvironment(playpen);
        PortfolioFilter filter = environment.getPortfolioFilter(id);
        if (filter == null)
        {
            throw new IllegalArgumentException("No such filter"); //$NON-NLS-1$
        }
        // Deletion goes straight to the environment without a separate save call.
        filter.delete();
    }

    /**
     * This method creates a new component <code>RiskPortFilter</code> and persists it to the playpen environment. 
     * 
     * @param playpen playpen in which to create the new filter. Cannot be null. 
     * @param name name of the filter. Cannot be null or blank.
     * @param description possibly long description of the filter. Can be null.
     * @param whereClause filter-condition of the newly created filter. Cannot be null or blank.
     * 	
	 * @throws IllegalArgumentException if name or filter-condition is null or blank
     * 
     * @return Map representing the newly created filter and its attributes
     */
    @Override
    public Map<String,Object> createFilter(Playpen playpen, String name, String description, String whereClause) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$

        if (name == null || name.trim().length() < 1)
        {
            throw new IllegalArgumentException("name cannot be null or blank"); //$NON-NLS-1$
        }

        if (whereClause == null || whereClause.trim().length() < 1)
        {
            throw new IllegalArgumentException("filter condition cannot be null or blank"); //$NON-NLS-1$
        }
        
	    Environment environment = getEnvironment(playpen);
        // Existing names are compared case-insensitively, so a new name cannot differ from a taken
        // one only by letter case.
        List<String> takenIds = new CaseInsensitiveList(environment.getPortfolioFilterNames());
        // The given name is only a base for the id; the generator changes it until it is not among
        // the taken names, so the stored id may differ from the requested name.
        String newFilterName = _idGenerator.newId(name, (Filter) new StringExclusionListFilter(takenIds));
        PortfolioFilter filter = environment.createPortfolioFilter();
        filter.setName(newFilterName);
        // The user-facing name is stored as the short description, while the generated id becomes
        // the filter's actual name.
        filter.setDescription(name);
        filter.setLongDescription(description);
        // The whole condition is kept as a single filter line; toMap joins lines with spaces when
        // reading back.
        filter.setFilterLines(new String[] { whereClause });
        filter.save();
        return toMap(filter);
    }

    /**
     * This method updates properties of an existing <code>PortfolioFilter</code> of a given playpen.
     * It also persists the modified filter to the playpen datastore once all the properties are updated. 
     * 
     * @param playpen playpen in which to search for the filter. Cannot be null.
     * @param id id of the filter to perform update on
     * @param properties new properties of the filter to update. Must contain at least one of the following 
     * keys: <em>name</em>, <em>description</em>, <em>filter</em> to update the filter.
     * 	
     * @throws IllegalArgumentException if properties is null or empty, id is null or blank, or no filter
     * with the given id exists
     * 
     * @return Map representing the filter and its attributes
     */
    @Override
    public Map<String,Object> updateFilter(Playpen playpen, String id, Map<String,Object> properties) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        if (properties == null || properties.isEmpty()) { throw new IllegalArgumentException("properties cannot be null or empty"); } //$NON-NLS-1$

        if (id == null || id.trim().length() < 1)
        {
            throw new IllegalArgumentException("invalid id"); //$NON-NLS-1$
        }

	    Environment environment = getEnvironment(playpen);
        PortfolioFilter filter = environment.getPortfolioFilter(id);
        if (filter == null)
        {
            throw new IllegalArgumentException("No such filter"); //$NON-NLS-1$
        }
        // Save runs only when at least one known key was present; a map holding only other keys
        // changes nothing and writes nothing.
        boolean dirty = false;

        if (properties.containsKey(NAME_KEY))
        {
            // A present key with a null value is still applied, so passing name=null clears the
            // description.
            filter.setDescription((String) properties.get(NAME_KEY));
            dirty = true;
        }
        if (properties.containsKey(DESCRIPTION_KEY))
        {
            filter.setLongDescription((String) properties.get(DESCRIPTION_KEY));
            dirty = true;
        }
        if (properties.containsKey(FILTER_KEY))
        {
            filter.setFilterLines(new String[] { (String) properties.get(FILTER_KEY) });
            dirty = true;
        }
        // save modifications
        if (dirty)
        {
            filter.save();
        }
        return toMap(filter);
    }
    
    /**
     * This method updates properties of an existing <code>PortfolioFilter</code> of a given playpen.
     * If <em>id</em> is provided in the properties it will first check whether the filter exists or
     * not. If specified name was not found, a new <em>PortfolioFilter</em> is created. Otherwise 
     * the given filter is updated and the updates are persisted. If there is no id in the properties
     * then the filter name is used to generate a new and unused name. 
     * 
     * @param playpen playpen in which to search and create the given filter. Cannot be null.
     * @param properties new properties of the filter to update. May contain at least one of the following 
     * keys: <em>id</em>, <em>name</em>, <em>description</em>, <em>filter</em> to update the filter.
     * 	
     * @throws IllegalArgumentException if properties is null or empty
     * 
     * @return Map representing the filter and its attributes
     */
    @Override
    public Map<String,Object> setFilter(Playpen playpen, Map<String,Object> properties) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        if (properties == null || properties.isEmpty()) { throw new IllegalArgumentException("properties cannot be null or empty"); } //$NON-NLS-1$

	    Environment environment = getEnvironment(playpen);
        String id = (String) properties.get(ID_KEY);
        // The id key is optional: with no id, a new filter is created whose name is generated from
        // the name property.
        PortfolioFilter filter = getOrCreateFilter(environment, id, properties);

        boolean dirty = false;

        if (properties.containsKey(NAME_KEY))
        {
            filter.setDescription((String) properties.get(NAME_KEY));
            dirty = true;
        }
        if (properties.containsKey(DESCRIPTION_KEY))
        {
            filter.setLongDescription((String) properties.get(DESCRIPTION_KEY));
            dirty = true;
        }
        if (properties.containsKey(FILTER_KEY))
        {
            filter.setFilterLines(new String[] { (String) properties.get(FILTER_KEY) });
            dirty = true;
        }
        
        // If the filter is newly created then make sure it is saved
        RiskDimInheritanceType it = filter.getInheritance();
        // A newly created filter has to be saved even if no property key was supplied, or it would
        // never be persisted.
        if (it != null && RiskDimInheritanceType.NEW.equals(filter.getInheritance()))
        {
            dirty = true;
        }

        // save modifications
        if (dirty)
        {
            filter.save();
        }
        return toMap(filter);
    }
    
    /**
     * This method validates and updates properties of a <code>PortfolioFilter</code> 
     * of a given playpen, creating a new filter if none with the given id exists. The result
     * contains the filter's attributes together with the validation outcome and, if validation
     * failed, the exception message.
     * 
     *  @param playpen	playpen in which to search for the filter.
     *  @param id id of the filter to perform update on. 
     *  @param properties new properties of the filter to update. May contain at least one of the following 
     *  keys: <em>name</em>, <em>description</em>, <em>filter</em> to update the filter.
     *  
     *  @throws IllegalArgumentException if <em>properties</em> is null or empty.
     */
    @Override
    public Map<String,Object> validateFilter(Playpen playpen, String id, Map<String,Object> properties) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        if (properties == null || properties.isEmpty()) { throw new IllegalArgumentException("properties cannot be null or empty"); } //$NON-NLS-1$
        
        Environment environment = getEnvironment(playpen);
        // Unlike setFilter, the changes made here are never saved, so a filter created or edited
        // just for validation is not persisted by this method.
        PortfolioFilter filter = getOrCreateFilter(environment, id, properties);

        if (properties.containsKey(NAME_KEY))
        {
            filter.setDescription((String) properties.get(NAME_KEY));
        }
        if (properties.containsKey(DESCRIPTION_KEY))
        {
            filter.setLongDescription((String) properties.get(DESCRIPTION_KEY));
        }
        if (properties.containsKey(FILTER_KEY))
        {
            filter.setFilterLines(new String[] { (String) properties.get(FILTER_KEY) });
        }

        // The map is built before validation, so it shows the edited values whatever the outcome,
        // and the outcome keys are added to it afterwards.
        Map<String,Object> results = toMap(filter);       
        try {
            filter.validateFilter();
            results.put("validated", Boolean.TRUE); //$NON-NLS-1$
        }
        catch (Exception e) {
            results.put("validated", Boolean.FALSE); //$NON-NLS-1$
            String message = e.getMessage();            
            // When the exception has no message, the full stack trace text is used instead, so the
            // "exception" entry is never empty.
            if (message == null || message.length() == 0) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                pw.close();
                message = sw.toString();
            }
            results.put("exception", message); //$NON-NLS-1$
        }
        
        return results;
    }

    /**
     * Creates a map of key-value pairs representing the given portfolio filter.
     * 
     * @param filter filter from which to create the map of key-value pairs
     * @return map of the filter's attribute key-value pairs
     */
    private Map<String,Object> toMap(PortfolioFilterData filter)
    {
        Map<String,Object> map = new HashMap<String,Object>();
        StringBuffer buf = new StringBuffer();
        String[] filterLines = filter.getFilterLines();
        // Multiple lines are joined with single spaces; for example, lines "a=1" and "and b=2"
        // become "a=1 and b=2". No lines gives an empty string.
        for (int i = 0; i < filterLines.length; i++)
        {
            if (i != 0)
            {
                buf.append(" "); //$NON-NLS-1$
            }
            buf.append(filterLines[i]);
        }
        map.put(FILTER_KEY, buf.toString());
        map.put(ID_KEY, filter.getName());
        String name = filter.getDescription();
        // A blank description falls back to the id, so the returned name is never blank as long as
        // the filter has a name.
        if (name == null || name.trim().length() == 0)
        {
            name = filter.getName();
        }
        map.put(NAME_KEY, name);
        map.put(DESCRIPTION_KEY, filter.getLongDescription()); 
        map.put(MODIFIED_KEY, filter.getModificationDate());
        map.put(ENV_NAME_KEY, filter.getEnvironmentFullName());
        RiskDimInheritanceType it = filter.getInheritance();
        // A missing inheritance type is reported as NEW so that the inherit entry is always set.
        if (it == null)
        {
            it = RiskDimInheritanceType.NEW;
        }
        map.put(INHERIT_KEY, it.toString());
        return map;
    }

    /**
     * Creates a map of key-value pairs representing the given portfolio filter.
     * 
     * @param filter filter from which to create the map of key-value pairs
     * @return map of the filter's attribute key-value pairs
     */
    private Map<String,Object> toMap(PortfolioFilter filter)
    {
        Map<String,Object> map = new HashMap<String,Object>();
        StringBuffer buf = new StringBuffer();
        String[] filterLines = filter.getFilterLines();
        for (int i = 0; i < filterLines.length; i++)
        {
            if (i != 0)
            {
                buf.append(" "); //$NON-NLS-1$
            }
            buf.append(filterLines[i]);
        }
        map.put(FILTER_KEY, buf.toString());
        map.put(ID_KEY, filter.getName());
        String name = filter.getDescription();
        if (name == null || name.trim().length() == 0)
        {
            name = filter.getName();
        }
        map.put(NAME_KEY, name);
        map.put(DESCRIPTION_KEY, filter.getLongDescription()); 
        map.put(MODIFIED_KEY, filter.getModificationDate());
        map.put(ENV_NAME_KEY, filter.getEnvironmentFullName());
        RiskDimInheritanceType it = filter.getInheritance();
        if (it == null)
        {
            it = RiskDimInheritanceType.NEW;
        }
        map.put(INHERIT_KEY, it.toString());
        return map;
    }

    /** 
     * Retrieves the specified filter from the given playpen.  Throws an exception if not found. 
     * 
     * @param playpen playpen from which the filter will be retrieved. Cannot be null. 
     * @param id id of the filter to retrieve.
     * @return Map object containing the id, name, and filter properties.
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public Map<String,Object> getFilter(Playpen playpen, String id) throws Exception
    {
        if (playpen == null) { throw new IllegalArgumentException("Playpen cannot be null"); } //$NON-NLS-1$
        
        // Reads through the environment summary instead of getEnvironment, so no index refresh is
        // triggered.
        RiskDimEnvironmentSummary envSum = playpen.getEnvironmentSummary(playpen.getLockHolder());
        List<PortfolioFilterData> filters = envSum.getPortfolioFilters(new String[] { id });
        // An id that matches nothing gives UnavailableResourceException here, while the delete and
        // update paths throw IllegalArgumentException.
        if (filters.size() < 1)
        {
            throw new UnavailableResourceException(id);
        }
        return toMap(filters.get(0));
    }

    /**
     * For the given environment, this method retrieves the <code>PortfolioFilter</code>
     * specified by the id if it already exists. Otherwise it creates a new filter whose
     * name is generated from the id, the name property or the new filter's default name.
     * 
     * @param environment environment to search for the filter. Cannot be null.
     * @param id filter id used to identify the filter. May be null or blank.
     * @param properties map of various properties of the filter. Cannot be null.
     * 
     * @return existing filter if it is found else a new filter.
     */
    private PortfolioFilter getOrCreateFilter(Environment environment, String id, Map<String,Object> properties) throws Exception
    {
		RiskDimEnvironmentSummary envSum = environment.getEnvironmentSummary();
		List<String> takenIds = envSum.getNameIDs(RiskDimObjectType.RISKD_PORTFOLIO_FILTER);
        boolean create = false;
        PortfolioFilter filter = null;
        String filterNameBase = null;
        if (!StringUtility.isNullOrEmpty(id))
        {
            // The taken names are compared with the id upper-cased, so the lookup expects the
            // stored names to be in upper case.
            if (takenIds.contains(id.toUpperCase()))
            {
                filter = environment.getPortfolioFilter(id);
                // An existing filter is returned as is; any renaming from the properties is up to
                // the caller.
                return filter;
            }
            else            
            {
                // not found but user specified a valid id
                filterNameBase = id;
            }
        }
        else
        {
            // if no id is specified we need a name
            filterNameBase = (String) properties.get(NAME_KEY);
        }
    	// The filter is created before a name is chosen so that its default name can act as the
    	// base when neither id nor name was given.
    	filter = environment.createPortfolioFilter();

    	if (StringUtility.isNullOrEmpty(filterNameBase))
        {
            filterNameBase = filter.getName();
        }
        id = _idGenerator.newId(filterNameBase, (Filter) new StringExclusionListFilter(takenIds));
        filter.setName(id);
        return filter;
    }
    
    /**
     * Returns the active environment for the session associated with the given playpen.
     * 
     * @param playpen playpen for which the environment is to be retrieved
     * @return environment object
     * @throws Exception if there is an error communicating with the backend
     */
    protected Environment getEnvironment(Playpen playpen) throws Exception
    {
        RiskSession session = playpen.getLockHolder();
        Environment environment = playpen.getEnvironment(session);
        // The indexes are refreshed on every access so that name lookups and newly generated names
        // are checked against current data.
        environment.refreshIndiciesIfNeeded();
        return environment;
    }
}
