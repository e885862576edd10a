/*
 * Converts PRateSet entities to and from PRateSetDTO objects, and turns a DTO's ordered dimension
 * type ids into PRateSetDimType rows. A single shared instance gives the superclass the DTO,
 * entity and NLS classes at construction. toDTO(entity, nls) builds the base DTO from id and code
 * and lets the superclass add the NLS data, and toDTOs does the same for parallel inputs and then
 * attaches each set's dimension type ids.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PRateSetDTOMill extends BaseEntityDTOMill {

    private static final PRateSetDTOMill singleton = new PRateSetDTOMill();

    public static PRateSetDTOMill getInstance() {
	return singleton;
    }

    private PRateSetDTOMill() {
	// The Class fields are filled lazily through classForName. They have no initializers, so the
	// values stored here while the static singleton is built are not reset when class
	// initialization reaches their declarations.
	super(pRateSetDTOClass == null ? (pRateSetDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetDTO")) : pRateSetDTOClass,
		pRateSetClass == null ? (pRateSetClass = classForName("com.ralnoro.solutions.odcs.data.PRateSet")) : pRateSetClass, pRateSetNLSClass == null ? (pRateSetNLSClass = classForName("com.ralnoro.solutions.odcs.data.PRateSetNLS")) : pRateSetNLSClass);
    }

    protected Object toDTO(Object entity) {
	PRateSet rs = (PRateSet) entity;
	PRateSetDTO prs = new PRateSetDTO();
	prs.setID(new PRateSetID(rs.id));
	prs.setCode(rs.code);
	return prs;
    }

    public Entity toEntity(Object dto) {
	PRateSet rs = new PRateSet();
	PRateSetDTO prs = (PRateSetDTO) dto;
	super.toEntity(prs, rs);
	rs.id = BaseEntityID.toInt(prs.getID());
	rs.code = prs.getCode();
	return rs;
    }

    /**
     * Ordinal is the array position, so a DTO with id 7 and dimension types [4, 9] yields rows (7,
     * 0, 4) and (7, 1, 9).
     */
    public ArrayList toSetDimTypes(PRateSetDTO prs) {
	int setId = prs.getID().intValue();
	DimensionTypeID[] dims = prs.getDimensionTypeIDs();
	ArrayList setDims = new ArrayList(dims.length);
	for (int ordinal = 0; ordinal < dims.length; ordinal++) {
	    PRateSetDimType psdim = new PRateSetDimType(setId, ordinal, dims[ordinal].intValue());
	    setDims.add(psdim);
	}
	return setDims;
    }

    public BaseEntityDTO toDTO(Object entity, VersionedNLSEntity nls) {
	if (entity == null)
	    return null;
	PRateSetDTO dto = (PRateSetDTO) toDTO(entity);
	PRateSet rs = (PRateSet) entity;
	super.toDTO(rs, nls, dto);
	return dto;
    }

    /**
     * The three inputs are parallel and indexed together. A null entity leaves its slot in the
     * result null and its dimension type ids unused. The length checks run only when assertions
     * are enabled.
     */
    public BaseEntityDTO[] toDTOs(List entities, VersionedNLSEntity[] nls, int[][] dimTypeIds) {
	assert entities.size() == nls.length;
	assert entities.size() == dimTypeIds.length;
	PRateSetDTO[] dtos = new PRateSetDTO[nls.length];
	Iterator it = entities.iterator();
	for (int i = 0; i < nls.length; i++) {
	    Object entity = it.next();
	    if (entity == null)
		continue;
	    dtos[i] = (PRateSetDTO) toDTO(entity, nls[i]);
	    DimensionTypeID[] dimTypeIDs = new DimensionTypeID[dimTypeIds[i].length];
	    for (int j = 0; j < dimTypeIds[i].length; j++)
		dimTypeIDs[j] = new DimensionTypeID(dimTypeIds[i][j]);
	    dtos[i].setDimensionTypeIDs(dimTypeIDs);
	}
	return dtos;
    }

    static Class pRateSetDTOClass;
    static Class pRateSetClass;
    static Class pRateSetNLSClass;
    static Class pRateSetDTOMillClass;

    static Class classForName(String x0) {
        try {
           return Class.forName(x0);
        } catch (java.lang.ClassNotFoundException x1) {
            throw new java.lang.NoClassDefFoundError(x1.getMessage());
        }
    }
}
