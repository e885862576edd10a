/*
 * Converts member property values between entity and MemberPropertyValueDTO form, singly or in
 * batches, and builds entities from ETL member input. The single-item methods fill the
 * VersionedMill base fields first and then copy member, property, value and dimension. The batch
 * methods reuse toEntity for each DTO and then overwrite member and dimension from the caller's
 * context.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLPropertyValue;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyIdFactory;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MemberPropertyValueMill extends VersionedMill
{
   private final MemberIdFactory mbrIdFactory = new MemberIdFactory();
   private final PropertyIdFactory propIdFactory = new PropertyIdFactory();

   public MemberPropertyValueMill()
   {
      super(MemberPropertyValueDTO.class, MemberPropertyValue.class);
   }
   
   /**
    * Translates a MemberPropertyValue entity into a MemberPropertyValueDTO.
    */
   public Object toDTO(Object entity)
   {
      // A null entity yields a null DTO rather than failing on the cast.
      if (entity == null)
         return null;

      // translate base class's data first
      MemberPropertyValue mpv = (MemberPropertyValue)entity;
      MemberPropertyValueDTO dto = new MemberPropertyValueDTO();
      toDTO(mpv, dto);

      // translate this class's data
      dto.setInternalDimensionId(mpv.intDimId);
      dto.setMemberID(mbrIdFactory.get(mpv.mbrId));
      dto.setPropertyID(propIdFactory.get(mpv.propId));
      dto.setPropertyValue(mpv.value);

      return dto;
   }
   
   /**
    * Translates a MemberPropertyValueDTO into a MemberPropertyValue entity.
    */
   public Entity toEntity(Object dto)
   {
      MemberPropertyValueDTO mpvDTO = (MemberPropertyValueDTO)dto;
      MemberPropertyValue mpv = new MemberPropertyValue();
      
      // translate base class's data first
      toEntity(mpvDTO, mpv);

      // translate this class's data
      mpv.mbrId = BaseEntityID.toInt(mpvDTO.getMemberID());
      mpv.propId = BaseEntityID.toInt(mpvDTO.getPropertyID());
      mpv.value = mpvDTO.getPropertyValue();
      mpv.intDimId = mpvDTO.getInternalDimensionId();

      return mpv;
   }


   /**
    * Converts a flat batch and stamps every entity with the given internal dimension ID, replacing
    * whatever dimension the DTO carried.
    */
   public MemberPropertyValue[] toEntities(int intDimId, MemberPropertyValueDTO[] dtos)
   {
      MemberPropertyValue[] entities = new MemberPropertyValue[dtos.length];
      for (int i = 0; i < dtos.length; ++i)
      {
         entities[i] = (MemberPropertyValue)toEntity(dtos[i]);
         entities[i].intDimId = intDimId;
      }
      return entities;
   }


   /**
    * dtos[i] holds the DTOs of mbrs[i], so arrays of different length throw
    * IllegalArgumentException, and a null group adds no entities.
    */
   public List toEntities(Member[] mbrs, MemberPropertyValueDTO[][] dtos)
   {
      if (mbrs.length != dtos.length)
         throw new IllegalArgumentException();
      // determine total number of MPV entities
      int size = 0;
      // Sizes the result exactly in a first pass: groups of 2, null and 1 DTOs give 3 slots.
      for (int i = 0; i < dtos.length; ++i)
         if (dtos[i] != null)
            size += dtos[i].length;
      // convert DTOs to entities
      MemberPropertyValue[] mpvs = new MemberPropertyValue[size];
      int index = 0;
      for (int i = 0; i < mbrs.length; ++i)
      {
         MemberPropertyValueDTO[] d = dtos[i];
         if (d != null)
         {
            Member m = mbrs[i];
            for (int j = 0; j < d.length; ++j)
            {
               mpvs[index] = (MemberPropertyValue)toEntity(d[j]);
               // Member ID and dimension come from the owning member, overriding the values copied
               // from the DTO.
               mpvs[index].mbrId = m.id;
               mpvs[index].intDimId = m.intDimId;
               ++index;
            }
         }
      }

      return Arrays.asList(mpvs);
   }

   /**
    * Turns an array of member codes into a comma-separated list of member IDs: codes {"A","B"}
    * with IDs 5 and 9 give "5,9". A code missing from mbrsByCode aborts with an
    * IllegalArgumentException that names it.
    */
   private Object transformSourceAccounts(Object val, ObjObjMap mbrsByCode)
   {
      String[] codes = (String[])(String[])val;
      StringBuffer sb = new StringBuffer(codes.length * 10);
      for (int i = 0; i < codes.length; ++i)
      {
         Member mbr = (Member)mbrsByCode.get(codes[i]);
         if (mbr == null)
            throw new IllegalArgumentException("member \"" + codes[i] + "\" not found");
         if (i > 0)
            sb.append(',');
         sb.append(mbr.id);
      }
      return sb.toString();
   }
   
   /**
    * Builds one entity per ETL property value, pairing etls[i] with mbrs[i], whose ID is attached
    * to every value of that ETL member; members with null property values add nothing.
    */
   public ArrayList toMPVs(int intDimId, Member[] mbrs, ETLMember[] etls, ObjObjMap mbrsByCode)
   {
      ArrayList list = new ArrayList(etls.length);
      int srcAcctsPropId = PropertyUtil.getSourceAccountsId().intValue();
      for (int i = 0; i < etls.length; ++i)
      {
         ETLMember etl = etls[i];
         Member mbr = mbrs[i];
         ETLPropertyValue[] pvs = etl.getPropertyValues();
         if (pvs != null)
         {
            for (int j = 0; j < pvs.length; ++j)
            {
               ETLPropertyValue pv = pvs[j];
               Object val = pv.getVal();
               // The source-accounts property arrives as member codes and is stored as member IDs;
               // other values pass through unchanged.
               if (pv.getPropId() == srcAcctsPropId)
                  val = transformSourceAccounts(val, mbrsByCode);
               list.add(new MemberPropertyValue(intDimId, mbr.id, pv.getPropId(), 0, val, 0, 0L, 0L));
            }
         }
      }
      return list;
   }
}
