/*
 * Converts member property values between stored entities and DTOs, and builds new entities from
 * ETL member records. toDTO and toEntity handle one value each, and toEntity checks the value
 * against the Property returned by PropertyFactory before filling in the ids. The two toEntities
 * overloads call toEntity for each DTO and then overwrite the dimension id, and in the grouped
 * form the member id, from the caller's arguments. toMPVs checks each ETL property value in the
 * same way; source-account codes are first rewritten into a comma-separated list of member ids.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLPropertyValue;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.PropertyIdFactory;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public final class MemberPropertyValueMill extends VersionedMill<MemberPropertyValue, MemberPropertyValueDTO>
{
    
    protected Logger logger = Logger.getLogger(MemberPropertyValueMill.class);
    
    /**
     * These factories turn the entity's int ids into the id objects that toDTO sets on the DTO;
     * toEntity converts them back with BaseEntityID.toInt.
     */
    private final MemberIdFactory mbrIdFactory;
    private final PropertyIdFactory propIdFactory;
    
    public MemberPropertyValueMill()
    {
        super(MemberPropertyValueDTO.class, MemberPropertyValue.class);
        
        mbrIdFactory = new MemberIdFactory();
        propIdFactory = new PropertyIdFactory();
    }
    
    
    public MemberPropertyValueDTO toDTO(MemberPropertyValue entity)
    {
        // A null entity yields a null DTO rather than an exception.
        if (entity == null)
        {
            return null;
        }
        
        MemberPropertyValue mpv = entity;
        
        MemberPropertyValueDTO dto = new MemberPropertyValueDTO();
        // updateDTO fills the fields handled by the versioned base class before the
        // member-specific fields are copied.
        updateDTO(mpv, dto);
        
        dto.setInternalDimensionId(mpv.intDimId);
        dto.setMemberID(mbrIdFactory.get(mpv.mbrId));
        dto.setPropertyID(propIdFactory.get(mpv.propId));
        dto.setTimeRange(mpv.created, mpv.retired);
        dto.setPropertyValue(mpv.value);
        
        return dto;
    }
    
    
    /**
     * Converts the DTO to an entity after validating its property value.
     */
    public MemberPropertyValue toEntity(MemberPropertyValueDTO dto)
    {
        MemberPropertyValueDTO mpvDTO = dto;
        
        MemberPropertyValue mpv = new MemberPropertyValue();
        updateEntity(mpvDTO, mpv);
        
        // The check runs before any member fields are set, so an invalid value throws
        // ODCSRuntimeException and the partly filled entity is discarded.
        Property prop = PropertyFactory.getInstance().get(dto.getPropertyID());
        Object propertyValue = dto.getPropertyValue();
        if (!prop.isValidValue(propertyValue)) {
            throw new ODCSRuntimeException("Invalid value " +
                                            propertyValue + " for property " +
                                            prop.getId());
        }
        
        mpv.mbrId = BaseEntityID.toInt(mpvDTO.getMemberID());
        mpv.propId = BaseEntityID.toInt(mpvDTO.getPropertyID());
        mpv.value = mpvDTO.getPropertyValue();
        mpv.intDimId = mpvDTO.getInternalDimensionId();
        
        return mpv;
    }
    
    
    public MemberPropertyValue[] toEntities(int intDimId,
                                            MemberPropertyValueDTO[] dtos)
    {
        // Every entity takes the intDimId argument, whatever dimension id its DTO carried, and the
        // first invalid value throws before the array is returned.
        MemberPropertyValue[] entities =
            new MemberPropertyValue[dtos.length];
        
        for (int i = 0; i < dtos.length; i++) {
            entities[i] = this.toEntity(dtos[i]);
            entities[i].intDimId = intDimId;
        }
        
        return entities;
    }
    
    
    /**
     * @param mbrs  The array of Member instances corresponding to dtos.
     * @param dtos  Multi-dimension array containing MemberPropertyValueDTO
     *      instances for each member.
     */
    public List<MemberPropertyValue> toEntities(Member[] mbrs,
                                                MemberPropertyValueDTO[][] dtos)
    {
        // mbrs and dtos are parallel by index, so mismatched lengths throw
        // IllegalArgumentException without a message.
        if (mbrs.length != dtos.length) {
            throw new IllegalArgumentException();
        }
        
        // A first pass counts the DTOs so the result array has the exact size, and null rows count
        // as zero; for example, rows of lengths 2, null and 3 give size 5, filled in row order.
        int size = 0;
        
        for (int i = 0; i < dtos.length; i++) {
            if (dtos[i] != null) {
                size += dtos[i].length;
            }
        }
        
        MemberPropertyValue[] mpvs = new MemberPropertyValue[size];
        
        int index = 0;
        
        for (int i = 0; i < mbrs.length; i++) {
            MemberPropertyValueDTO[] d = dtos[i];
            
            if (d != null) {
                Member m = mbrs[i];
                
                for (int j = 0; j < d.length; j++) {
                    mpvs[index] = this.toEntity(d[j]);
                    // The member id and dimension id come from the Member at the same index,
                    // replacing whatever the DTO held.
                    mpvs[index].mbrId = m.id;
                    mpvs[index].intDimId = m.intDimId;
                    
                    index++;
                }
            }
        }
        
        // The list is fixed-size and backed by the array, so callers cannot add or remove
        // elements.
        return Arrays.asList(mpvs);
    }
    
    
    private Object transformSourceAccounts(Object val,
                                           ObjObjMap mbrsByCode)
    {
        // val must be a String[]; each code is resolved through mbrsByCode and the member ids are
        // joined with commas, so codes mapping to ids 7 and 12 give "7,12". Any code missing from
        // the map throws IllegalArgumentException naming that code.
        String[] codes = (String[])val;
        
        StringBuffer sb = new StringBuffer(codes.length * 10);
        
        for (int i = 0; i < codes.length; i++) {
            Member mbr = (Member)mbrsByCode.get(codes[i]);
            
            if (mbr == null) {
                throw new IllegalArgumentException("member \"" + codes[i] + "\" not found");
            }
            
            if (i > 0) {
                sb.append(',');
            }
            sb.append(mbr.id);
        }
        
        return sb.toString();
    }

    /**
     * @param intDimId    The internal dimension identifier.
     * @param mbrs        Array of members.
     * @param etls        Array of corresponding ETL members.
     * @param mbrsByCode  An object-object map of members by member code.
     */
    public List<MemberPropertyValue> toMPVs(int intDimId,
                                            Member[] mbrs,
                                            ETLMember[] etls,
                                            ObjObjMap mbrsByCode)
    {
        // The capacity is only a hint; the list ends up with one entry for each ETL property value
        // across all members.
        ArrayList<MemberPropertyValue> list =
            new ArrayList<MemberPropertyValue>(etls.length);
        
        // The source-accounts property id is looked up once, outside the loops.
        int srcAcctsPropId = PropertyUtil.getSourceAccountsId().intValue();

        PropertyFactory factory = PropertyFactory.getInstance();
        
        for (int i = 0; i < etls.length; i++) {
            ETLMember etl = etls[i];
            // etls and mbrs are parallel by index, so an ETL member's values are attached to
            // mbrs[i].id.
            Member mbr = mbrs[i];
            
            ETLPropertyValue[] pvs = etl.getPropertyValues();
            // An ETL member with no property values adds nothing to the list.
            if (pvs != null) {
                for (int j = 0; j < pvs.length; j++) {
                    ETLPropertyValue pv = pvs[j];
                    Object val = pv.getVal();
                    
                    // Source account codes are stored as a list of member ids
                    if (pv.getPropId() == srcAcctsPropId) {
                        val = transformSourceAccounts(val, mbrsByCode);
                    }
                    // Validation runs after the source-accounts rewrite, so that property is
                    // checked as the id string, not as the original code array.
                    Property property = factory.get(new PropertyID(pv.getPropId()));
                    if (!property.isValidValue(val)) {
                        throw new ODCSRuntimeException("Invalid value " +
                                                        val +
                                                        " for property " +
                                                        pv.getPropId());
                    }
                    
                    // The dimension id comes from the argument and the member id from the matching
                    // Member; the other numeric fields are passed as zero.
                    list.add(new MemberPropertyValue(intDimId,
                                                     mbr.id,
                                                     pv.getPropId(),
                                                     0,
                                                     val, 0,
                                                     0L,
                                                     0L));
                }
            }
        }
        
        return list;
    }
}
