package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;

import java.util.Iterator;
import java.util.List;

/**
 * This class knows how to create {@code PRate} entities
 * from {@code PRateDTO}s, and vice versa.
 */
public final class PRateDTOMill extends AbstractMill<PRate, PRateDTO> {

    private static final PRateDTOMill singleton = new PRateDTOMill();

    /**
     * Gets the singleton instance of this class.
     * 
     * @return a instance of this class.
     */
    public static PRateDTOMill getInstance() {
        return singleton;
    }

    /**
     * The private constructor prevents direct instantation
     * of this class.
     */
    private PRateDTOMill() {
        super(PRateDTO.class, PRate.class);
    }

    /**
     * {@inheritDoc}
     * 
     */
    protected PRate toEntity(PRateDTO o)
    {
        PRateDTO dto = o;
        PRate prate = new PRate();
        prate.index   = dto.getIndex();
        // Member ids are kept as a plain int array inside the entity.
        prate.mbrIds  = BaseEntityID.toIntArray(dto.getMemberIds());
        prate.rate    = dto.getRate();
        return prate;
    }

    /**
     * {@inheritDoc}
     * 
     */
    protected PRateDTO toDTO(PRate o)
    {
        PRate prate = o;
        PRateDTO dto = new PRateDTO();
        dto.setIndex(prate.index);
        dto.setRate(prate.rate);
        dto.setMemberIds(MemberID.toMemberIdArray(prate.mbrIds));

        return dto;
    }

    /**
     * Uses the shared MemberIdFactory to build the member ids, instead of MemberID.toMemberIdArray
     * used by the other toDTO.
     */
    private PRateDTO toDTO(PRate prate, MemberIdFactory mf) {

        PRateDTO dto = new PRateDTO(mf.get(prate.mbrIds), prate.rate);
        dto.setIndex(prate.index);

        return dto;
    }

    /**
    * {@inheritDoc}
    * 
    */
   public PRateDTO[] toDTOs(List<PRate> entities) {

       // A single factory is shared across the whole batch of conversions.
       MemberIdFactory mf = new MemberIdFactory();

       PRateDTO[] dtos = new PRateDTO[entities.size()];
       Iterator<PRate> itr = entities.iterator();
       // Walks the array and the iterator in step; entities must not change size during the loop.
       for (int i=0; i<dtos.length; i++) {
           dtos[i] = toDTO(itr.next(), mf);
       }
       return dtos;
   }
}
