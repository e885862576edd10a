package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final public class XRateGroupMill extends BaseEntityMill
{
	static private final XRateGroupMill singleton = new XRateGroupMill();

	static public XRateGroupMill getInstance()
	{
		return singleton;
	}

	private XRateGroupMill()
	{
		super(ExchangeRateGroupDTO.class, XRateGroup.class, XRateGroupNLS.class);
	}

	/* NLS methods.
	 */

	/**
	 * Creates NLS instances for the DTOs that carry a name or description.
	 *
	 * @param dtos array of DTOs
	 * @param ents array of entities
	 *
	 * @return array of NLS instances
	 */
	public XRateGroupNLS[] toXRateGroupNLSs(ExchangeRateGroupDTO[] dtos, XRateGroup[] ents)
	{
		/* Allocate array.
		 */

		XRateGroupNLS[] nlss = new XRateGroupNLS[dtos.length];

		/* Create instances.
		 */
		for (int i=0; i<dtos.length; i++)
		{
			// A slot stays null when the DTO has neither name nor description, so the result has
			// the same length as dtos and index i still matches dtos[i] and ents[i].
			if (dtos[i].getName() != null || dtos[i].getDescription() != null)
			{
				nlss[i] = new XRateGroupNLS(dtos[i]);
				// The NLS row takes the entity ID rather than the DTO's, so ents must line up with
				// dtos by index.
				nlss[i].id = ents[i].id;
			}
		}

		return nlss;
	}

	/* Entity methods.
	 */

	protected Object toDTO(Object o)
	{
		XRateGroup g = (XRateGroup) o;

		ExchangeRateGroupDTO dto = new ExchangeRateGroupDTO();
		dto.setId(new ExchangeRateGroupID(g.id));
		dto.setCode(g.code);
		// Zero stands for "no base currency"; the DTO field is then left unset instead of holding
		// MemberID 0.
		if (g.baseCurrencyMbrId != 0) // Nullable
			dto.setBaseCurrencyMbrId(new MemberID(g.baseCurrencyMbrId));

		return dto;
	}
	
	public Entity toEntity(Object o)
	{
		XRateGroup e = new XRateGroup();

		ExchangeRateGroupDTO dto = (ExchangeRateGroupDTO) o;
		toEntity(dto, e);

		// ID fields are converted with BaseEntityID.toInt, so they get whatever int that helper
		// yields for an ID the DTO leaves unset.
		e.id = BaseEntityID.toInt(dto.getId());
		e.code = dto.getCode();
		e.baseCurrencyMbrId = BaseEntityID.toInt(dto.getBaseCurrencyMbrId());

		return e;
	}

	public BaseEntityDTO toDTO(Object o, VersionedNLSEntity nls)
	{
		// A null entity gives a null DTO; toDTOs relies on this to skip the child arrays for that
		// slot.
		if (o == null)
			return null; 

		ExchangeRateGroupDTO dto = (ExchangeRateGroupDTO) toDTO(o);
		toDTO((XRateGroup) o, nls, dto);
		return dto;
	}

	/**
	 * Converts entity collections to DTO arrays.
	 *
	 * @param groups entity collection
	 * @param nlss NLS instances
	 * @param lookthrus entity collection
	 * @param precs entity collection
	 * @param tgtCurrencies entity collection
	 *
	 * @return array constructed from the collection.
	 */
	public ExchangeRateGroupDTO[] toDTOs(List groups,
		XRateGroupNLS[] nlss, ArrayList[] lookthrus, ArrayList[] precs, ArrayList[] tgtCurrencies)
	{
		// All five inputs are parallel by index; the asserts only run when assertions are enabled,
		// and otherwise a shorter array fails at runtime.
		assert groups.size() == nlss.length;
		assert nlss.length == lookthrus.length;
		assert lookthrus.length == precs.length;
		assert precs.length == tgtCurrencies.length;

		ExchangeRateGroupDTO[] dtos = new ExchangeRateGroupDTO[groups.size()];

		for (int i=0; i<dtos.length; i++)
		{
			/* Base conversion.
			 */
			dtos[i] = (ExchangeRateGroupDTO) toDTO(groups.get(i), nlss[i]);
			// Only a non-null DTO gets its dimension types, set IDs and target currencies filled
			// in.
			if (dtos[i] != null)
			{
				/* Dim type IDs.
				 */
				DimensionTypeID[] dimTypeIds = new DimensionTypeID[precs[i].size()];
				CollectionUtil.toArray(precs[i],
					RateGroupPrecedence.dimTypeIdTransform, dimTypeIds);
				dtos[i].setDimTypeIds(dimTypeIds);

				/* Exchange rate set IDs.
				 */
				ExchangeRateSetID[] setIds = new ExchangeRateSetID[lookthrus[i].size()];
				CollectionUtil.toArray(lookthrus[i],
					XRateGroupLookthru.xrateSetIdTransform, setIds);
				dtos[i].setExchangeRateSetIds(setIds);

				/* Target currencies.
				 */
				MemberID[] tgtCurrMbrIds = new MemberID[tgtCurrencies[i].size()];
				CollectionUtil.toArray(tgtCurrencies[i],
					XRateGroupTargetCurrency.mbrIdTransform, tgtCurrMbrIds);
				dtos[i].setTargetCurrencyMbrIds(tgtCurrMbrIds);
			}
		}

		return dtos;
	}

	/**
	 * Converts a DTO to a collection of lookthru entities.
	 *
	 * @param groupId the group ID.
	 * @param dto the group DTO.
	 *
	 * @return list of lookthru entities.
	 */
	public List toLookthrus(int groupId, ExchangeRateGroupDTO dto)
	{
		// No set list gives an empty immutable list; each set's position in the array becomes its
		// ORDINAL, so order is kept.
		ExchangeRateSetID[] setIds = dto.getExchageRateSetIds();
		if (setIds == null)
			return Collections.EMPTY_LIST;

		ArrayList list = new ArrayList(setIds.length);
		for (int i=0; i<setIds.length; i++)
			list.add(new XRateGroupLookthru(groupId, i, setIds[i].intValue()));

		return list;
	}

	/**
	 * Converts a DTO to a collection of precedence entities.
	 *
	 * @param groupId the group ID.
	 * @param dto the group DTO.
	 *
	 * @return collection of precedence entities.
	 */
	public ArrayList toPrecedences(int groupId, ExchangeRateGroupDTO dto)
	{
		// Unlike the other two converters, this does not check for null, so a DTO without
		// dimension type IDs throws NullPointerException.
		DimensionTypeID[] dtIds = dto.getDimTypeIds();

		ArrayList list = new ArrayList(dtIds.length);
		// The array index becomes the ordinal, which records the precedence order.
		for (int i=0; i<dtIds.length; i++)
			list.add(new XRateGroupPrecedence(groupId, i, dtIds[i].intValue()));

		return list;
	}

	/**
	 * Converts a DTO to a collection of target currency entities.
	 *
	 * @param groupId the group ID.
	 * @param dto the group DTO.
	 *
	 * @return collection of entities.
	 */
	public List toTgtCurrencies(int groupId, ExchangeRateGroupDTO dto)
	{
		// The order of target currencies is not kept: rows carry no ordinal and are later diffed
		// as a sorted set.
		MemberID[] mbrIds = dto.getTargetCurrencyMbrIds();
		if (mbrIds == null)
			return Collections.EMPTY_LIST;

		ArrayList list = new ArrayList(mbrIds.length);
		for (int i=0; i<mbrIds.length; i++)
			list.add(new XRateGroupTargetCurrency(groupId, mbrIds[i].intValue()));

		return list;
	}
}
