package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;

import java.util.HashMap;
import java.util.Map;

/**
 *  A Member represents a member in a Dimension/Hierarchy (Level actually).
 */
public class Member
    extends OLAPEntity
{
    private boolean _additive;
    private Map _properties;
    
    /**
     *  Constructor for Member entity
     * 
     *  @param name String The tag of this entity.
     *
     */
    public Member (String name)
    {
        // Members created with a name only are additive by default.
        this (name, null, null, null, true);
    }

    /**
     *  Constructor for Member entity
     * 
     *  @param name String The tag of this entity.
     *  @param label String The 'displayable' name for this entity.
     *  @param description String The description of this entity.
     *  @param localeId LocaleID The locale of this entity.
     *
     */
    public Member (String name,
                         String label,
                         String description,
                         LocaleID localeId)
    {
        this (name, label, description, localeId, true);
    }

    /**
     *  Constructor for Member entity
     * 
     *  @param name String The tag of this entity.
     *  @param label String The 'displayable' name for this entity.
     *  @param description String The description of this entity.
     *  @param localeId LocaleID The locale of this entity.
     *  @param additive boolean A boolean indicating if the member is additive or not (only
     *    applicable to Measure members).
     *
     */
    public Member (String name,
                         String label,
                         String description,
                         LocaleID localeId,
                         boolean additive)
    {
        // The superclass constructor may call the checking setters below, so invalid values can
        // throw here.
        super (name, label, description, localeId);
        
        this.setAdditive (additive);
    }

    /**
     *  @param name String The tag of this entity.  It can only be set once.
     */
    public void setName (String name)
    {
        // A name can be set only once; any later call throws even with the same value.
        if (this.getName () != null) {
            throw new IllegalArgumentException ("A member's name cannot be changed.");
        }
        if (!MemberDTO.isValidCode (name)) {
            throw new IllegalArgumentException ("Invalid member name specified.");
        }
        super.setName (name);
    }
    
    /**
     *  @param label String the 'displayable' name of this entity.
     */
    public void setLabel (String label)
    {
        if (!MemberDTO.isValidName (label)) {
            throw new IllegalArgumentException ("Invalid member label specified.");
        }
        super.setLabel (label);
    }

    /**
     *  @param description String The new description of this entity.
     */
    public void setDescription (String description)
    {
        if (!MemberDTO.isValidDescription (description)) {
            throw new IllegalArgumentException ("Invalid member description specified.");
        }
        super.setDescription (description);
    }
    
    /**
     *  A boolean indicating if this member is additive (applies to Measures only).
     */
    public final boolean isAdditive ()
    {
        return _additive;
    }
    public void setAdditive (boolean additive)
    {
        _additive = additive;
    }

    /**
     *  Returns the property values of this member keyed by property name.
     *  The map is created on first use.
     */
    public final Map getProperties ()
    {
        // Created lazily, so getProperties never returns null unless setProperties was given null.
        if (_properties == null) {
            _properties = new HashMap ();
        }
        
        return _properties;
    }
    
    /**
     * The given map is stored as is; a null resets it to a new empty map on the next read.
     */
    public final void setProperties (Map properties)
    {
        _properties = properties;
    }

    /**
     *  Retrieves a String representation of the value of the property with
     *  the specified name for this Member.  For String properties
     *  this will return the String value, and for boolean properties
     *  this will return either the String "True" or "False".
     * 
     *  @param propertyName String The name of the property for which a
     *         value has been set.
     */
    public final String getPropertyValue (String propertyName)
    {
        // Every value must be a String; a non-String value put through the map directly throws
        // ClassCastException.
        return (String) this.getProperties ().get (propertyName);
    }

    /**
     *  Retrieves a boolean representation of the value of the property with
     *  the specified name for this Member.  For boolean properties
     *  this will return the boolean value, and for String properties
     *  this will return a boolean value based on the Boolean class' conversion.
     * 
     *  @param propertyName String The name of the property for which a
     *         value has been set.
     */
    public final boolean getPropertyValueAsBoolean (String propertyName)
    {
        String value = this.getPropertyValue (propertyName);
        // Only the exact spellings "True" and "False" are checked first; otherwise Boolean.valueOf
        // ignores case, and a null or unknown value gives false.
        if ("False".equals (value)) {
            return false;
        } else if ("True".equals (value)) {
            return true;
        } else {
            return Boolean.valueOf (value).booleanValue ();
        }
    }
    
    /**
     *  Sets a value for a boolean property of this Member.
     * 
     *  @param propertyName String The name of the property whose value will
     *         be set.
     *  @param propertyValue boolean The value to set the property with.  The value
     *         will be transformed into "True" or "False" depending on the boolean
     *         value.
     */
    public final void setPropertyValue (String propertyName, boolean propertyValue)
    {
        this.setPropertyValue (propertyName, transformPropertyValue (propertyValue));
    }
    
    /**
     *  Sets a value for a String property of this Member.
     * 
     *  @param propertyName String The name of the property whose value will
     *         be set.
     *  @param propertyValue String The value to set the property with.
     *         If an empty String is used null will be re-assigned
     *         to the property value.
     */
    public final void setPropertyValue (String propertyName, String propertyValue)
    {
        // An empty string is stored as null, so it later reads back as null and as false.
        if (propertyValue != null && propertyValue.length () == 0) {
            propertyValue = null;
        }
        
        this.getProperties ().put (propertyName, propertyValue);
    }

    private static final String transformPropertyValue (boolean bValue)
    {
        return (bValue ? "True" : "False");
    }

    MemberDTO newMemberDTO ()
    {
        MemberDTO dto = new MemberDTO ();
        dto.setLocaleID (this.getLocaleId ());
        dto.setCode (this.getName ());
        dto.setName (this.getLabel ());
        dto.setDescription (this.getDescription ());
        // The DTO type comes from the additive flag, not from any stored type.
        dto.setType (OLAPUtilities.getTypeForAdditiveProperty (this.isAdditive ()));
        
        return dto;
    }
    
}
