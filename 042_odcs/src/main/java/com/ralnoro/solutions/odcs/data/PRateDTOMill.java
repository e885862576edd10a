/*
 * Singleton mill that converts PRate rows to PRateDTO and back, copying index, rate and the member
 * ID list. The batch toDTOs shares one MemberIdFactory across the whole list, while the
 * single-item toDTO builds member IDs through MemberID.toMemberIdArray.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;

import java.util.Iterator;
import java.util.List;

public final class PRateDTOMill extends AbstractMill
{
   private final static PRateDTOMill singleton = new PRateDTOMill();
   
   public static PRateDTOMill getInstance() { return singleton; }
   
   private PRateDTOMill()
   {
      super(PRateDTO.class, PRate.class);
   }

   protected Entity toEntity(Object o)
   {
      PRateDTO dto = (PRateDTO)o;

      PRate prate = new PRate();
      prate.index = dto.getIndex();
      prate.mbrIds = BaseEntityID.toIntArray(dto.getMemberIds());
      prate.rate = dto.getRate();
      
      return prate;
   }

   protected Object toDTO(Object o)
   {
      PRate prate = (PRate)o;
      
      PRateDTO dto = new PRateDTO();
      dto.setIndex(prate.index);
      dto.setRate(prate.rate);
      dto.setMemberIds(MemberID.toMemberIdArray(prate.mbrIds));

      return dto;
   }

   /**
    * Member IDs come from the caller's factory, so a batch obtains them all from one instance.
    */
   private PRateDTO toDTO(PRate prate, MemberIdFactory mf)
   {
      PRateDTO dto = new PRateDTO(mf.get(prate.mbrIds), prate.rate);
      dto.setIndex(prate.index);
      return dto;
   }

   public Object[] toDTOs(List entities)
   {
      MemberIdFactory mf = new MemberIdFactory();
      PRateDTO[] dtos = new PRateDTO[entities.size()];
      Iterator itr = entities.iterator();
      // The iterator advances in step with the array, which was sized from entities.size().
      for (int i = 0; i < dtos.length; ++i)
      {
         dtos[i] = toDTO((PRate)itr.next(), mf);
      }
      return dtos;
   }
   
   
}
