/*
 * Represents a metadata member whose label, description and additive type live in a MemberDTO, and
 * whose property values live in a per-member EntityCache keyed by PropertyID. Edits are written to
 * the DTO and sent to the server through the metadata's delegate manager. If that call throws, the
 * DTO is rolled back; otherwise the change is announced as a metadata or property change event.
 * The owning Dimension fills the property cache, so verifyPropertiesInitialized or
 * initializeProperties must run before values are read. The two ODCS properties, the member ID and
 * the additive flag, are answered from the DTO rather than from the cache.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Collection;

class BaseMember extends DTOBackedBaseEntity implements
		MutableMemberInterface, MutableMetadataEntityInterface
{
	/**
	 * Owning metadata, never null after construction; it supplies the delegate manager, the
	 * property definitions and the change events.
	 */
	private Metadata _metadata;
	/**
	 * Property values keyed by PropertyID. This stays null until setPropertyValues supplies it,
	 * and that null is how the code tells whether properties have been read.
	 */
	private EntityCache _propValueCache;

    BaseMember(MemberDTO dto, Metadata metadata)
    {
    	super(dto);

    	if (metadata == null)
    	{
    		throw new IllegalArgumentException("A member cannot be created for a null metadata.");
    	}

    	_metadata = metadata;
    }

    MemberID getMemberId()
    {
        return (MemberID) getDTO().getBaseEntityID();
    }

    @Override
    public MetadataInterface getMetadata()
    {
        return _metadata;
    }

    /**
     * Type code 1 means additive, so a type of 1 gives true and any other code gives false.
     */
    public boolean isAdditive()
    {
        int memType = ((MemberDTO) this.getDTO()).getType();
        return (memType == 1);
    }

    public void setAdditive(boolean newValue, DimensionMember dimMember) throws OLAPException
    {
        // The current label and description are passed unchanged, so only the type can differ.
        // dimMember becomes the entity sent to the server and named in the events.
        setLabelAndDescription(dimMember, getLabel(), getDescription(),
                OLAPUtilities.getTypeForAdditiveProperty(newValue), true);
    }

    void setLabelAndDescription(Object source, String newLabel, String newDescription,
    		int newType, boolean setOnServer) throws OLAPException
    {
        MemberDTO dto = (MemberDTO) this.getDTO();
        boolean isLabelChanged = false;
        boolean isDescriptionChanged = false;
        boolean isTypeChanged = false;

        String oldLabel = this.getLabel();
        // A field counts as changed unless both values are the same reference or equal strings.
        // For example, null to "Q1" and "Q1" to null are changes, while null to null is not.
        isLabelChanged = (oldLabel != newLabel) &&
        	    (oldLabel == null || !oldLabel.equals(newLabel));

        String oldDescription = this.getDescription();
        isDescriptionChanged = (oldDescription != newDescription) &&
        	(oldDescription == null || !oldDescription.equals(newDescription));

        int oldType = dto.getType();
        isTypeChanged = (oldType != newType);
        if( !isLabelChanged &&
            !isDescriptionChanged &&
            !isTypeChanged )
        {
            // Nothing to change, don't do anything.
            return;
        }

        Metadata metadata = (Metadata) this.getMetadata();
		// The source must implement MetadataEntityInterface, because it is what the server update
		// receives and what the events name.
		MetadataEntityInterface entity = (MetadataEntityInterface) source;

        if (setOnServer)
        {
	        // The DTO is changed in place before updateEntity. On success the DTO returned by the
	        // server replaces it; on failure the three old values are put back before rethrowing,
	        // and no event fires.
	        dto.setName(newLabel);
	        dto.setDescription(newDescription);
	        dto.setType(newType);
            try
            {
    	        BaseEntityDTO beDTO = metadata.getDelegateManager().updateEntity(entity);
    	        setDTO(beDTO);
            }
            catch (OLAPException ex)
            {
            	dto.setName(oldLabel);
            	dto.setDescription(oldDescription);
            	dto.setType(oldType);
            	
            	throw ex;
            }
        }

        // Events fire after any server update has succeeded, one per changed field, and they also
        // fire when setOnServer is false.
        if (isLabelChanged)
        {
	        metadata.fireMetadataChanged(entity, "label");
        }

        if (isDescriptionChanged)
        {
	        metadata.fireMetadataChanged(entity, "description");
        }

        if (isTypeChanged)
        {
	        metadata.fireMetadataChanged(entity, "additive");
        }
    }

    /**
     * Same pattern as setLabelAndDescription, limited to the type. No change returns at once;
     * otherwise the DTO is updated, rolled back on failure, and followed by an "additive" event.
     */
    void setType(Object source, int newType, boolean setOnServer) throws OLAPException
    {
        MemberDTO dto = (MemberDTO) this.getDTO();
        boolean isTypeChanged = false;

        int oldType = dto.getType();
        isTypeChanged = (oldType != newType);
        if( !isTypeChanged )
        {
            // Nothing to change, don't do anything.
            return;
        }

        Metadata metadata = (Metadata) this.getMetadata();
		MetadataEntityInterface entity = (MetadataEntityInterface) source;

        if (setOnServer)
        {
	        dto.setType(newType);
            try
            {
    	        BaseEntityDTO beDTO = metadata.getDelegateManager().updateEntity(entity);
    	        setDTO(beDTO);
            }
            catch (OLAPException ex)
            {
            	dto.setType(oldType);
            	
            	throw ex;
            }
        }

        if (isTypeChanged)
        {
	        metadata.fireMetadataChanged(entity, "additive");
        }
    }

    public void addChild(int index, com.ralnoro.storage.olap.MemberInterface child) throws OLAPException
    {
        throw new UnsupportedOperationException();
    }

    public void removeChild(com.ralnoro.storage.olap.MemberInterface child) throws OLAPException
    {
        throw new UnsupportedOperationException();
    }

    public CubeInterface getCube() throws OLAPException
    {
        throw new UnsupportedOperationException();
    }

    public LevelInterface getLevel() throws OLAPException
    {
    	// Dummy implementation
        return null;
    }

    public int getChildCount() throws OLAPException
    {
        throw new UnsupportedOperationException();
    }

    public com.ralnoro.storage.olap.MemberInterface[] getChildren() throws OLAPException
    {
        throw new UnsupportedOperationException();
    }

    public com.ralnoro.storage.olap.MemberInterface getParentMember() throws OLAPException
    {
        // Dummy implementation
        return null;
    }

    public int getType() throws OLAPException
    {
        // Dummy implementation
        return 0;
    }

    /**
     * Verifies that the property values for the member have been initialized.
     * If they have not been initialized, then they get initialized.
     */
	void verifyPropertiesInitialized(Dimension dim) throws OLAPException
	{
		// Loading is delegated to the dimension and happens only while this member has no cache,
		// so a repeated call does nothing.
		if (_propValueCache == null)
		{
			dim.initializeMemberPropertyValueCaches();
		}
	}

    EntityCache getPropertyValues()
    {
    	return _propValueCache;
    }

    void setPropertyValues(EntityCache cache)
    {
    	_propValueCache = cache;
    }

    public PropertyInterface[] getProperties() throws OLAPException
    {
        PropertyInterface[] mdProps = _metadata.getProperties();
        // Two special ODCS properties followed by the metadata's properties
        PropertyInterface[] properties = new PropertyInterface[(mdProps == null ? 0 : mdProps.length) + 2];
        properties[0] = Property.ODCS_ID;
        properties[1] = Property.ODCS_ADDITIVE_MEMBER;
        // For example, three metadata properties give an array of five, with the copies at indexes
        // 2 to 4. A null or empty list leaves just the two ODCS entries.
        if (mdProps != null && mdProps.length > 0)
        {
        	System.arraycopy(mdProps, 0, properties, 2, mdProps.length);
        }

        return properties;
    }

    /**
     * The two ODCS names resolve to their constants before the metadata is asked. The metadata
     * creates a missing property only when createIfNotExist is true.
     */
    PropertyInterface getProperty(String name, boolean createIfNotExist) throws OLAPException
    {
    	// Handle the special ODCS case
    	if ("sas.odcs.client.olap.id".equals(name))
	    {
    		return Property.ODCS_ID;
	    }
    	else if ("sas.odcs.client.olap.additiveMember".equals(name))
    	{
    		return Property.ODCS_ADDITIVE_MEMBER;
    	}

    	return _metadata.getPropertyByName(name, createIfNotExist);
	}

	/**
	 * Unlike the PropertyInterface overload, this returns the ID as the MemberID object and the
	 * additive flag as the string "True" or "False". A name the metadata does not know gives null
	 * rather than creating a property.
	 */
	Object getPropertyValue(String name) throws OLAPException
    {
    	// Handle the special ODCS case
    	if ("sas.odcs.client.olap.id".equals(name))
	    {
    		return getMemberId();
	    }
    	else if ("sas.odcs.client.olap.additiveMember".equals(name))
    	{
    		return isAdditive() ? "True" : "False";
    	}

    	PropertyInterface property = _metadata.getPropertyByName(name, false);
		if (property != null)
		{
			return getPropertyValue(property);
		}

		return null;
    }

    public String getPropertyValue(PropertyInterface property) throws OLAPException
    {
    	MemberPropertyValueDTO mpvDTO = getPropertyValueDTO(property);
		return (mpvDTO == null) ? null : mpvDTO.getValue();
    }

    MemberPropertyValueDTO getPropertyValueDTO(PropertyInterface property)
    {
		// The property must be a Property so that its PropertyID can key the cache, and
		// setPropertyValues must already have supplied the cache.
		PropertyID propID = ((Property) property).getPropertyId();
    	return (MemberPropertyValueDTO) getPropertyValues().get(propID);
    }

	/**
	 * The ID is read-only. The additive value is parsed as a Boolean and routed to setAdditive;
	 * any other name has its property created on the metadata if needed before the value is set.
	 */
	void setPropertyValue(String propertyName, String value, DimensionMember dimMember) throws OLAPException
	{
    	// Handle the special ODCS case
		if ("sas.odcs.client.olap.id".equals(propertyName))
		{
			throw new OLAPException("the ODCS_ID Property cannot be set");
		}
		else if ("sas.odcs.client.olap.additiveMember".equals(propertyName))
    	{
    		Boolean rcBoolean = (Boolean) PropertyUtilities.convertPropertyValue(Boolean.class, value);
    		setAdditive(rcBoolean, dimMember);
    		return;
    	}

	    PropertyInterface property = _metadata.getPropertyByName(propertyName, true);
	    setPropertyValue(property, value, dimMember);
	}

	public void setPropertyValue(PropertyInterface property, Object value) throws OLAPException
	{
	    // Members are edited only through the overload that takes a DimensionMember, which
	    // supplies the dimension and the event source.
	    throw new UnsupportedOperationException("setPropertyValue must be called on a dimension-based member.");
	}

	void setPropertyValue(PropertyInterface property, Object value, DimensionMember dimMember) throws OLAPException
	{
		// Determine what the old value is and if the new value is really a change.
    	MemberPropertyValueDTO curMPVDTO = getPropertyValueDTO(property);
		Object curValue =  (curMPVDTO == null) ? null : curMPVDTO.getValue();

		// Identity also covers the null-to-null case. No server call is made, but when the
		// dimension belongs to a cube, the dimension's property set is brought in line with the
		// current value.
		if (curValue == value)
		{
			// It is the exact same instance
			// No change - check if it was added to the cube's current definition
			Dimension dim = (Dimension) dimMember.getDimension();
			if (dim.getCube() != null)
            {
				PropertyID propID = ((Property) property).getPropertyId();
                EntityCache properties = dim.getProperties();
				if (curValue == null)
				{
					// Check and remove from cube's current definition when null
					if (properties.containsKey(propID))
					{
						properties.remove(propID);
					}
				}
				else
				{
					// Check and add to cube's current definition now non-null
					if (!properties.containsKey(propID))
					{
						properties.add(property);
					}
				}
            }

			return;
		}
		else if (curValue != null && curValue.equals(value))
		{
			// Equal value in a different instance; nothing to change.
			return;
		}

        Dimension dim = (Dimension) dimMember.getDimension();
        DimensionID dimID = dim.getDimensionId();
	    PropertyID propID = ((Property) property).getPropertyId();
	    EntityCache properties = dim.getProperties();
	    EntityCache propertyValues = getPropertyValues();
	    MemberPropertyValueDTO propValueDTO = null;
	    if (curValue == null)
	    {
	    	// Create a new dto with the set value
		    LocaleID localeID = OLAPUtilities.getCurrentLocaleID(this.getMetadata());
		    // The DTO is built with the locale current for this metadata, and the copy returned by
		    // the server is the one that gets cached.
		    propValueDTO = OLAPUtilities.newMemberPropertyValueDTO(propID, getMemberId(), value, localeID);
		    propValueDTO = _metadata.getDelegateManager().setPropertyValue(dimID, propValueDTO);

		    propertyValues.add(propValueDTO);
		    if (!properties.containsKey(propID))
		    {
			    properties.add(property);
		    }
	    }
	    else if (value == null)
	    {
	    	if (curMPVDTO != null)
	    	{
	    		// Clear the value on the server
		    	curMPVDTO.setValue(null);
		    	_metadata.getDelegateManager().setPropertyValue(dimID, curMPVDTO);

		    	// Remove it from our cache
		    	propertyValues.remove(propID);

			    // Check to see if this was the last member to have a value for the property.
			    Collection<com.ralnoro.storage.olap.MemberInterface> membersWithProperty = 
			    		PropertyUtilities.getMembersWithProperty(dim, property);
			    if (membersWithProperty.isEmpty())
			    {
					// No member needs this anymore, remove the property from the dimension
					properties.remove(propID);
			    }
	    	}
	    }
	    else
	    {
	    	// curMPVDTO is non-null here because curValue was. The value is stored in its string
	    	// form, and if the server call throws, the old string is restored and the cache is
	    	// left untouched.
	    	String oldValue = curMPVDTO.getValue();
	    	curMPVDTO.setValue(value.toString());
	    	try
	    	{
	    	    curMPVDTO = _metadata.getDelegateManager().setPropertyValue(dimID, curMPVDTO);
	    	}
	    	catch (OLAPException ex)
	    	{
    	    	curMPVDTO.setValue(oldValue);
    	    	throw ex;
	    	}

		    // Replace the cached value
	    	propertyValues.remove(propID);
	    	// The DTO returned by the server takes the old entry's place under the same
	    	// PropertyID.
	    	propertyValues.add(curMPVDTO);
	    }

	    // The dimension member fires the property change after each of the three branches,
	    // including when a value is cleared.
	    dimMember.firePropertyChanged(property.getName());
	}

    /**
	 * Initializes all the properties for the member.
    */
	void initializeProperties(DimensionMember dimMember) throws OLAPException
    {
		// The member's dimension loads both the property values and the formula for this member.
		Dimension dim = (Dimension) dimMember.getDimension();

        // 1. Get the member property values
        dim.initializeMemberPropertyValueCache(this);

        // 2. Get the formula
        dim.initializeFormula(this);
    }

	/**
	 * Refreshes all the properties for the member.
    */
	void refreshProperties(DimensionMember dimMember) throws OLAPException
    {
        if (_propValueCache == null)
		{
        	// Properties haven't been read - do nothing.
			return;
		}

		initializeProperties(dimMember);

		// Fired with a null property name after all values have been reloaded.
		_metadata.fireMetadataChanged(dimMember, null);
    }

	/**
	 * Gets the unique name of the entity.
	 * 
	 * @return String representation of the entity.
	 */
	@Override
	public final String getUniqueName()
	{
		// Appends the numeric ID so that members sharing a name stay distinct; for example, name
		// "Sales" with ID 42 gives "Sales (id=42)". Because the method is final, this string
		// drives equals, hashCode and compareTo.
		return getName() + " (id=" + getIdAsInt() + ")";
	}

	public DimensionInterface getDimension() throws OLAPException
	{
		throw new UnsupportedOperationException();
	}
}
