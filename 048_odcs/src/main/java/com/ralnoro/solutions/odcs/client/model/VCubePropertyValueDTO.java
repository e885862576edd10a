/*
 * Property value tied to one vcube: adds the vcube id to the inherited property, locale and value,
 * and includes it in validation, equality and text output.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * PropertyValueDTO for a VCube
 */
public final class VCubePropertyValueDTO extends PropertyValueDTO
{
    private static final long serialVersionUID = 1L;
    private VCubeID vcubeId;

    public VCubePropertyValueDTO()
    {
    }

    public VCubePropertyValueDTO(VCubeID vcubeId, PropertyID propertyId, LocaleID localeId, Object value)
    {
        super(propertyId, localeId, value);

        this.vcubeId = vcubeId;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid()
    {
        // Base checks run first, then the vcube id must be set.
        super.affirmValid();

        ObjectUtil.affirmNotNull("vcubeId", vcubeId);
    }

    public void setVCubeID(VCubeID vcubeID)
    {
        this.vcubeId = vcubeID;
    }

    public VCubeID getVCubeID()
    {
        return vcubeId;
    }
    
    /**
     * Other types, and null, give false; instances go to the typed overload below.
     */
    public boolean equals(Object that)
    {
        return (that instanceof VCubePropertyValueDTO)
               && equals((VCubePropertyValueDTO) that);
    }

    /**
     * Compares inherited fields first, then the vcube id; a null vcubeId on this object throws
     * NullPointerException.
     */
    public boolean equals(VCubePropertyValueDTO that)
    {
        if (!super.equals(that))
            return false;

        if (!vcubeId.equals(that.vcubeId))
            return false;

        return true;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Vcube id is printed before the inherited description.
        sb.append(" VCubePropertyValue: ");
        sb.append(" vcube = ").append(vcubeId);
        sb.append(super.toString());

        return sb.toString();
    }

}
