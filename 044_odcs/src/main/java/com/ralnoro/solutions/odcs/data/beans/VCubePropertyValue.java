package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.sql.Timestamp;

/**
 * Bean used to store property values associated with a vcube object.
 *
 */
public final class VCubePropertyValue
    extends BasePropertyTable
    implements ToDTO
{
    /**
     * Zero means not yet bound to a vcube, and update then takes the vcube ID from the DTO.
     */
    private int vcubeId;

    /**
     * Constructor.
     * @param recordID Record ID.
     * @param vcubeId Vcube ID.
     * @param propertyRecordID Property record ID.
     * @param revision Revision.
     */
    public VCubePropertyValue(
        int recordID,
        int vcubeId,
        int propertyRecordID,
        Timestamp revision)
    {
        super(recordID, propertyRecordID, revision);
        this.vcubeId = vcubeId;
    }

    /**
     * Create a property value from an ODCS VCubePropertyValueDTO.
     *
     * @param dto DTO to create from.
     */
    public VCubePropertyValue(VCubePropertyValueDTO dto)
    {
        // Only update fills this object, so vcubeId is 0 going in and gets its value from the DTO.
        update(dto);
    }

    /**
     * Get the vcube record ID.
     *
     * @return vcube record ID.
     */
    public int getVCubeRecordKey()
    {
        return vcubeId;
    }

    /**
     * Update this object with data from an ODCS VCubePropertyValueDTO.
     *
     * @param dto DTO to update from.
     */
    public void update(VCubePropertyValueDTO dto)
    {
        super.update(dto);
        // The first update binds the vcube, and later ones must name the same vcube.
        if (vcubeId == 0)
        {
            // A null vcube ID in the DTO throws NullPointerException here.
            vcubeId = dto.getVCubeID().intValue();
        }
        else if (vcubeId != dto.getVCubeID().intValue())
        {
            // Moving a property value to another vcube is rejected instead of overwritten.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Convert this object into an ODCS VCubePropertyValueDTO.
     *
     * @return DTO object.
     */
    public Object toDTO()
    {
        // The last constructor argument is passed as null on purpose.
        VCubePropertyValueDTO dto =
            new VCubePropertyValueDTO(new VCubeID(vcubeId),
                                      new PropertyID(getPropertyRecordKey()),
                                      getValue(),
                                      new LocaleID(getLocaleRecordKey()),
                                      null);
        // The revision is copied so the DTO carries the version this row was read at.
        dto.setRevision(getRevision());
        return dto;
    }

    /**
     * To String method for easier viewing.
     *
     * @return String representation.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("vcube=").append(getVCubeRecordKey());
        buf.append(" ").append(super.toString());
        return buf.toString();
    }
}
