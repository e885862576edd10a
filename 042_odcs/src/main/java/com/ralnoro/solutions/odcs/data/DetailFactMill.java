/*
 * Converts between DetailFact entities and DetailFactDTO objects for the AbstractMill base,
 * copying id, member ids, value and source in both directions.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;

import java.util.Iterator;
import java.util.List;

/**
 * Mill for translating between DetailFactDTO and DetailFact.
 *
 * @see AbstractMill
 */
public final class DetailFactMill extends AbstractMill
{
    private static final DetailFactMill singleton =
        new DetailFactMill();

    public static DetailFactMill getInstance()
    {
        return singleton;
    }

    private DetailFactMill()
    {
        super(DetailFactDTO.class, DetailFact.class);
    }

    /**
     * Convert from a List to an array.
     */
    public Object[] toDTOs(List detailFacts)
    {
        // The array is sized from the list and each element goes through toDTO, so a null element
        // leaves a null slot rather than raising an error.
        DetailFactDTO[] retval = new DetailFactDTO[detailFacts.size()];
        int index = 0;
        for (Iterator iter = detailFacts.iterator(); iter.hasNext(); )
        {
            retval[index++] = (DetailFactDTO)toDTO(iter.next());
        }
        return retval;
    }

    protected Object toDTO(Object entity)
    {
        if (entity == null) return null;
        final DetailFact detailFact = (DetailFact)entity;
        final DetailFactDTO detailFactDTO = new DetailFactDTO();
        detailFactDTO.setId(detailFact.getId());
        detailFactDTO.setMemberIds(detailFact.memberIds);
        detailFactDTO.setSource(detailFact.getSource());
        detailFactDTO.setValue(detailFact.value);
        return detailFactDTO;
    }

    protected Entity toEntity(Object dto)
    {
        // Unlike toDTO, this does not check for null, so a null dto raises NullPointerException at
        // the first getter call.
        DetailFactDTO detailFactDTO = (DetailFactDTO)dto;
        DetailFact detailFact = new DetailFact(
                detailFactDTO.getId(), detailFactDTO.getMemberIds(), detailFactDTO.getValue(), detailFactDTO.getSource() );
        return detailFact;
    }

}
