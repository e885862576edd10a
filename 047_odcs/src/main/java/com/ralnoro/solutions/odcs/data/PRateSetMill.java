/*
 * Converts between PRateSet entities with their localized PRateSetNLS text and PRateSetDTO client
 * objects, in both directions, through one shared instance. Dimension types travel separately:
 * toSetDimTypes turns a DTO's ordered type IDs into link rows, and toDTOs attaches a per-set int
 * array of type IDs to each outgoing DTO.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PRateSetMill extends
		BaseEntityMill<PRateSet, PRateSetNLS, PRateSetDTO> {
	private static final PRateSetMill singleton = new PRateSetMill();

	public static PRateSetMill getInstance() {
		return singleton;
	}

	private PRateSetMill() {
		super(PRateSetDTO.class, PRateSet.class, PRateSetNLS.class);
	}

	protected PRateSetDTO toDTO(PRateSet o) {
		final PRateSet set = o;
		final PRateSetDTO dto = new PRateSetDTO();
		dto.setID(new PRateSetID(set.id));
		dto.setCode(set.code);
		return dto;
	}

	public PRateSet toEntity(PRateSetDTO o) {
		final PRateSet set = new PRateSet();
		final PRateSetDTO dto = o;
		// id and code are assigned after updateEntity, so these DTO values are what the entity
		// ends up holding.
		updateEntity(dto, set);
		set.id = BaseEntityID.toInt(dto.getID());
		set.code = dto.getCode();
		return set;
	}

	public List<PRateSetDimType> toSetDimTypes( PRateSetDTO dto )
	{
		final int setId = dto.getID().intValue();
		final DimensionTypeID[] ids = dto.getDimensionTypeIDs(); 
		final ArrayList<PRateSetDimType> dts = new ArrayList<PRateSetDimType>( ids.length );
		// The array index becomes the ordinal: IDs [7, 3] give rows (set, 0, 7) and (set, 1, 3).
		for (int i = 0; i < ids.length; i++)
		{
			dts.add( new PRateSetDimType( setId, i, ids[i].intValue() ));
		}
		return dts;
	}
	public PRateSetDTO toDTO(PRateSet o, PRateSetNLS nls) {
		if (o == null)
			return null; // allow simple nulls through this mill.

		final PRateSetDTO dto = toDTO(o);
		updateDTO(o, nls, dto);

		return dto;
	}

	/**
	 * entities, nlss and dts are parallel by position; the asserts check their sizes only when
	 * assertions are enabled, and the result always has nlss.length slots.
	 */
	public PRateSetDTO[] toDTOs(List<PRateSet> entities, PRateSetNLS[] nlss,
			int[][] dts) {
		assert (entities.size() == nlss.length);
		assert (entities.size() == dts.length);
		final PRateSetDTO[] dtos = new PRateSetDTO[nlss.length];
		final Iterator<PRateSet> itr = entities.iterator();
		for (int i = 0; i < nlss.length; i++) {
			final PRateSet o = itr.next();
			// A null entity leaves its slot null and its dts row unused.
			if (o != null) {
				dtos[i] = toDTO(o, nlss[i]);
				final DimensionTypeID dtIds[] = new DimensionTypeID[dts[i].length];
				for( int j = 0; j < dts[i].length; j++ )
					dtIds[j] = new DimensionTypeID( dts[i][j] );
				dtos[i].setDimensionTypeIDs( dtIds );
			}
		}
		return dtos;
	}
}
