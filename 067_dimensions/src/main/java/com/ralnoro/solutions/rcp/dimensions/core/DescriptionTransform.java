package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.Util;

/**
 * An {@link ITransform} to return an entity's description.
 * By default, it returns descriptions in all locales.
 */
public class DescriptionTransform implements ITransform
{
	private boolean _currentLocaleOnly;
	
	/**
	 * Creates an instance.
	 * Uses all locales.
	 */
	public DescriptionTransform()
	{
		this(false);
	}

	/**
	 * Creates an instance.
	 * @param currentLocaleOnly - boolean true if only the current locale is to be used 
	 */
	public DescriptionTransform(final boolean currentLocaleOnly)
	{
		_currentLocaleOnly = currentLocaleOnly;
	}
	
	
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.core.ITransform#transform(java.lang.Object)
     */
    public Object transform(final Object object)
    {
    	if (object instanceof MetadataEntityInterface)
    	{
        	if (_currentLocaleOnly)
        	{
        		// A null default locale makes every entity with a non-null locale unequal, so none
        		// of them get a description.
        		final LocaleID localeId = DimensionsCore.getDefaultDataLocaleId();
        		BaseEntityDTO dto = OLAPUtilities.getDTO((MetadataEntityInterface)object);
        		// Skip entities that are not in the default data locale
        		if (Util.unequal(localeId, dto.getLocaleID()))
        		{
        			// Null means "excluded", the same result as a non-entity input, so callers
        			// cannot tell the two apart.
        			return null;
        		}
        	}

    		return DimensionCoreUtils.getDescription(object);
    	}
    	
        return null;
    }
}
