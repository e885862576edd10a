/*
 * Holds one property value of a member in a given locale, on the property base class that supplies
 * the property key, locale key, value, source system and revision. update pulls the base fields
 * from a MemberPropertyValueDTO and binds the member id, and toDTO rebuilds a DTO from the same
 * fields. The inner key class gives a member, property and locale identity for use in hashed
 * collections, and getObjectId combines dimension and member into one id.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

public final class MemberPropertyValue
        extends BasePropertyTable
        implements ToDTO
{
    public static final TransformInterface MEMBER_ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object object)
        {
            return new MemberID(((MemberPropertyValue) object).getMemberRecordKey());
        }
    };

    /**
     * Zero means no member is bound yet, in which case update takes the id from the DTO.
     */
    private int memberId;
    private int dimensionId;

    public MemberPropertyValue(int propertyRecordKey, int memberRecordKey, int dimensionRecordKey,
            int localeRecordKey, Timestamp fromTimestamp)
    {
        super(propertyRecordKey, localeRecordKey, fromTimestamp);
        this.memberId = memberRecordKey;
        this.dimensionId = dimensionRecordKey;
    }

    public int getMemberRecordKey()
    {
        return memberId;
    }

    public int getDimensionRecordKey()
    {
        return dimensionId;
    }

    /**
     * Writes the same field that getDimensionRecordKey reads; despite the two names there is only
     * one dimension id.
     */
    public void setDimensionInternalRecordKey(int newDimensionInternalId)
    {
        throwIfLocked();
        dimensionId = newDimensionInternalId;
    }

    /**
     * Takes the member id from the DTO if none is set yet; otherwise the ids must match.
     */
    public void update(MemberPropertyValueDTO dto)
    {
        // Base fields are updated before the member check, so a DTO with a different member id
        // still leaves those base changes in place when the exception is thrown.
        super.update(dto);
        // For example, an object built with member 0 takes 42 from the DTO; one built with 42
        // accepts a DTO with 42 and throws IllegalArgumentException for 43.
        if (memberId == 0) {
            memberId = dto.getMemberID().intValue();
        }
        else if (memberId != dto.getMemberID().intValue()){
            throw new IllegalArgumentException();
        }
    }

    public Object toDTO()
    {
        MemberPropertyValueDTO dto =
                new MemberPropertyValueDTO(dimensionId, new MemberID(memberId),
                        new PropertyID(getPropertyRecordKey()), getValue(),
                        new LocaleID(getLocaleRecordKey()),
                        new SourceSystemID(getSourceSystemRecordKey()));
        // Copies the base revision into the DTO, since the DTO constructor does not take it.
        dto.setRevision(getRevision());
        return dto;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("member=").append(getMemberRecordKey());
        sb.append(" dim=").append(getDimensionRecordKey());
        sb.append(" ").append(super.toString());
        return sb.toString();
    }

    /**
     * The key reads this object's fields on every equals and hashCode call rather than copying
     * them, so changing a key field while the key sits in a hashed collection leaves it in the
     * wrong bucket.
     */
    public Object toMemberIdPropertyIdLocaleIdKey()
    {
        return new MemberIdPropertyIdLocaleIdKey();
    }

    public String getObjectId()
    {
        return Utils.getCompoundObjectId(dimensionId, memberId);
    }

    private class MemberIdPropertyIdLocaleIdKey
    {
        private MemberPropertyValue getMPV()
        {
            return MemberPropertyValue.this;
        }

        /**
         * Casts without a type check, so comparing with any other type throws ClassCastException
         * and null throws NullPointerException. Keys are equal when member, property and locale
         * keys all match; the dimension is ignored.
         */
        public boolean equals(Object obj)
        {
            MemberPropertyValue that = ((MemberIdPropertyIdLocaleIdKey) obj).getMPV();
            MemberPropertyValue me = getMPV();

            if (me.getMemberRecordKey() != that.getMemberRecordKey())
            {
                return false;
            }
            if (me.getPropertyRecordKey() != that.getPropertyRecordKey())
            {
                return false;
            }
            return (me.getLocaleRecordKey() == that.getLocaleRecordKey());
        }

        /**
         * Hashes on the member key only, which is consistent with equals; rows of one member with
         * different properties or locales share a bucket.
         */
        public int hashCode()
        {
            return getMPV().getMemberRecordKey();
        }
    }
}
