package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mill class used to convert from entity to DTO and DTO to entity for
 * ExchangeRateSets
 */
public final class XRateSetMill extends BaseEntityMill {
    
    /**
     * One shared instance; the constructor is private, so getInstance is the only way to obtain
     * this mill.
     */
    private static final XRateSetMill singleton = new XRateSetMill();
    
    /**
     * Get the instance of this mill.
     * @return the instance of this mill.
     */
    public static XRateSetMill getInstance() {
        return singleton;
    }
    
    private XRateSetMill() {
        // Registers the DTO, entity and NLS classes this mill converts between with the base mill.
        super(ExchangeRateSetDTO.class, XRateSet.class, XRateSetNLS.class);
    }
    
    /**
     * Converts the given entity to a data transfer object.
     * 
     * @param o
     *            the entity object to use for building the DTO.
     * @return a data transfer object containing the entity's data.
     */
    @Override
    protected Object toDTO(final Object o) {
        // Copies only id, code and base currency; NLS data and dimension types are added by the
        // callers below.
        final XRateSet set = (XRateSet)o;
        final ExchangeRateSetDTO dto = new ExchangeRateSetDTO();
        dto.setBaseCurrency(new MemberID(set.baseCurrencyMbrId));
        dto.setID(new ExchangeRateSetID(set.id));
        dto.setCode(set.code);
        return dto;
    }
    
    /**
     * Converts the given data transfer object data to an entity.
     * 
     * @param o
     *            the data transfer object to use for building the entity.
     * @return an entity containing the dto's data.
     */
    @Override
    public Entity toEntity(final Object o) {
        // The base-class toEntity(dto, set) call runs first, then id, code and base currency are
        // set explicitly on the entity.
        final XRateSet set = new XRateSet();
        final ExchangeRateSetDTO dto = (ExchangeRateSetDTO)o;
        toEntity(dto, set);
        set.id = BaseEntityID.toInt(dto.getID());
        set.code = dto.getCode();
        // Throws NullPointerException if the DTO has no base currency.
        set.baseCurrencyMbrId = dto.getBaseCurrency().intValue();
        return set;
    }
    
    /**
     * Converts the given entity to a data transfer object.
     * 
     * @param o
     *            the entity object to use for building the DTO.
     * @param nls
     *            the nls(National Language Support) entity.
     * @return a data transfer object containing the entity's data.
     */
    @Override
    public BaseEntityDTO toDTO(final Object o, final VersionedNLSEntity nls) {
        // A null entity maps to a null DTO instead of failing on the cast.
        if (o == null) {
            return null;
        }
        
        final ExchangeRateSetDTO dto = (ExchangeRateSetDTO)toDTO(o);
        toDTO((XRateSet)o, nls, dto);
        return dto;
    }
    
    /**
     * Converts the entity array to an exchange rate set data transfer
     * object array.
     *
     * @param entities
     *            the list of entities to convert to a array of DTOs.
     * @param nlss
     *            the array of nls objects for all the entities that will
     *            be converted.
     * @param dts
     *            the array of all dimension type ids that correspond to
     *            the set with the same index.
     * @return the array of data transfer objects created from the given
     *         list of entities.
     */
    public ExchangeRateSetDTO[] toDTOs(
        final List entities,
        final VersionedNLSEntity[] nlss,
        final int[][] dts) {
        
        // The arrays nlss and dts are indexed in step with the list, so both must be at least
        // entities.size() long.
        final ExchangeRateSetDTO[] dtos = new ExchangeRateSetDTO[entities
            .size()];
        final Iterator itr = entities.iterator();
        for (int i = 0; i < dtos.length; i++) {
            final Object o = itr.next();
            // A null entity leaves a null slot in the result, and its nlss and dts entries are
            // skipped.
            if (o != null) {
                dtos[i] = (ExchangeRateSetDTO)toDTO(o, nlss[i]);
                final DimensionTypeID[] dtIds
                    = new DimensionTypeID[dts[i].length];
                for (int j = 0; j < dts[i].length; j++) {
                    dtIds[j] = new DimensionTypeID(dts[i][j]);
                }
                // The order of dts[i] is kept, so the position of each dimension type matches the
                // index stored by toSetDimTypes.
                dtos[i].setDimensionTypeIDs(dtIds);
            }
        }
        return dtos;
    }
    
    /**
     * Converts the given data transfer object to a set dimension type
     * entity list
     * @param dto the dto to use for building the set dim types
     * @return a set dim type entity list
     */
    public ArrayList toSetDimTypes(final ExchangeRateSetDTO dto) {
        // The DTO must carry an ID and a non-null dimension type array, or this throws.
        final int setId = dto.getID().intValue();
        final DimensionTypeID[] ids = dto.getDimensionTypeIDs();
        final ArrayList dts = new ArrayList(ids.length);
        for (int i = 0; i < ids.length; i++) {
            // The array index i is stored as the position, so for ids {7, 9} the rows are (set, 0,
            // 7) and (set, 1, 9).
            dts.add(new XRateSetDimType(setId, i, ids[i].intValue()));
        }
        return dts;
    }
}
