package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;

/**
 * Mill to translate DetailFactLocation and DetailFactLocationDTO.
 */
public class DetailFactLocationMill extends AbstractMill
{
    private static final DetailFactLocationMill singleton =
        new DetailFactLocationMill();

    public static DetailFactLocationMill getInstance()
    {
        return singleton;
    }

    private DetailFactLocationMill()
    {
        super(DetailFactLocationDTO.class, DetailFactLocation.class);
    }

    /**
     * @see com.ralnoro.solutions.odcs.data.AbstractMill#toDTO(Object)
     */
    protected Object toDTO(Object entity)
    {
        if (entity == null) return null;
        // Dimension ids are not carried when converting through the generic path.
        return toDTO((DetailFactLocation) entity, null);
    }

    public Entity toEntity(Object dto)
    {
        if (dto == null) return null;

        DetailFactLocationDTO locationDTO = (DetailFactLocationDTO) dto;

        DetailFactLocation entity = new DetailFactLocation(
        	locationDTO.getId(),
        	locationDTO.getTableName(),
        	locationDTO.getDataSource() );
        return entity;

    }

    /**
     * dimIds may be null, in which case the DTO carries no dimension ids.
     */
    public DetailFactLocationDTO toDTO(DetailFactLocation entity, int[] dimIds)
    {
        if (entity == null) return null;
        DetailFactLocationDTO dto = new DetailFactLocationDTO();

        // populate some basic data
        dto.setId(entity.getId());
        dto.setTableName(entity.getDetailFactTableName());
        dto.setDataSource(entity.getDataSourceJndiName());

        // return if no dimension ids to set
        if (dimIds == null)
        {
            return dto;
        }

        setDimensionTypes(dto , dimIds);

        return dto;
    }

    /**
     * Sets on the dto an array of DimensionID classes representing the
     * <code>dimIds</code>; does nothing if either argument is null.
     *
     * @param dto the dto to update
     * @param dimIds the ints to convert to DimensionID
     */
    public void setDimensionTypes(DetailFactLocationDTO dto, int[] dimIds)
    {
        // A null argument leaves the DTO unchanged rather than throwing.
        if (dto == null || dimIds == null)
        {
            return;
        }
        
        DimensionID[] dimIdArray = new DimensionID[dimIds.length];
        
        // The output keeps the same order as dimIds.
        for (int i=0; i<dimIds.length; i++)
        {
            dimIdArray[i] = new DimensionID(dimIds[i]);
        }
        dto.setDimensionIds(dimIdArray);
    }
}
