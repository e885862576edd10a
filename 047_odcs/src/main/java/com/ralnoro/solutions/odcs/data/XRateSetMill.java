/*
 * Converts between XRateSet entities and ExchangeRateSetDTO objects. toDTO copies id, code and
 * base currency and then lets the base mill add NLS data. toEntity builds a set from a DTO. toDTOs
 * also attaches each set's dimension type ids, and toSetDimTypes turns a DTO's ordered dimension
 * type list into XRateSetDimType rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts between the Exchange Rate Set entity and the ExchangeRateSetDTO.
 */
public final class XRateSetMill extends BaseEntityMill<XRateSet, XRateSetNLS, ExchangeRateSetDTO> {

    private static final XRateSetMill singleton = new XRateSetMill();
    
    public static XRateSetMill getInstance() {
        return singleton;
    }
    
    private XRateSetMill() {
	super(ExchangeRateSetDTO.class, XRateSet.class, XRateSetNLS.class);
    }

    /**
     * Copies only the core fields; NLS text is added by the two-argument toDTO.
     */
    protected ExchangeRateSetDTO toDTO(XRateSet o) {
	XRateSet set = o;
	ExchangeRateSetDTO dto = new ExchangeRateSetDTO();
	dto.setBaseCurrency(new MemberID(set.baseCurrencyMbrId));
	dto.setID(new ExchangeRateSetID(set.id));
	dto.setCode(set.code);
	return dto;
    }

    public XRateSet toEntity(ExchangeRateSetDTO o) {
	XRateSet set = new XRateSet();
	ExchangeRateSetDTO dto = o;
	// id, code and base currency are assigned after updateEntity, so these three come straight
	// from the DTO. A DTO without a base currency fails on intValue().
	updateEntity(dto, set);
	set.id = BaseEntityID.toInt(dto.getID());
	set.code = dto.getCode();
	set.baseCurrencyMbrId = dto.getBaseCurrency().intValue();
	return set;
    }

    public ExchangeRateSetDTO toDTO(XRateSet entity, XRateSetNLS nls) {
	// A null entity gives a null DTO, so callers can pass an unresolved lookup straight through.
	if (entity == null)
	    return null;
	else {
	    ExchangeRateSetDTO dto = toDTO(entity);
	    updateDTO(entity, nls, dto);
	    return dto;
	}
    }

    public ExchangeRateSetDTO[] toDTOs(List<XRateSet> entities, XRateSetNLS[] nlss, int[][] dts) {
	// entities, nlss and dts are parallel by index, and the output array has one slot per entity.
	// A null entity leaves its slot null and skips the matching nlss and dts entries.
	ExchangeRateSetDTO[] dtos = new ExchangeRateSetDTO[entities.size()];
	Iterator<XRateSet> itr = entities.iterator();
	for (int i = 0; i < dtos.length; i++) {
	    XRateSet o = itr.next();
	    if (o != null) {
		dtos[i] = toDTO(o, nlss[i]);
		DimensionTypeID[] dtIds = new DimensionTypeID[dts[i].length];
		for (int j = 0; j < dts[i].length; j++) {
		    dtIds[j] = new DimensionTypeID(dts[i][j]);
		}
		dtos[i].setDimensionTypeIDs(dtIds);
	    }
	}
	return dtos;
    }

    /**
     * The ordinal is the array position. For example, ids [7, 3] for set 12 become (12, 0, 7) and
     * (12, 1, 3).
     */
    public List<XRateSetDimType> toSetDimTypes(ExchangeRateSetDTO dto) {
	int setId = dto.getID().intValue();
	DimensionTypeID[] ids = dto.getDimensionTypeIDs();
	ArrayList<XRateSetDimType> dts = new ArrayList<XRateSetDimType>(ids.length);
	for (int i = 0; i < ids.length; i++) {
	    dts.add(new XRateSetDimType(setId, i, ids[i].intValue()));
	}
	return dts;
    }
}
