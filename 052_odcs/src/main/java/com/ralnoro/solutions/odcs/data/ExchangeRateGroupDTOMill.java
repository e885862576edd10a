/*
 * Converts exchange-rate groups between the client's ExchangeRateGroupDTO and the XRateGroup
 * entity, and turns a DTO's arrays into per-group row objects (lookthrus, precedences, target
 * currencies). The constructor hands the DTO, entity and NLS Class objects to BaseEntityDTOMill.
 * It loads each class by name the first time and caches it in a static field. toDTO(entity,
 * nlsEntity) builds the plain DTO and then passes entity, NLS entity and DTO to the three-argument
 * toDTO. toDTOs does that for each index and attaches the three related arrays, while the
 * toLookthrus, toPrecedences and toTgtCurrencies methods go the other way, keyed by the group id.
 */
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

public final class ExchangeRateGroupDTOMill extends BaseEntityDTOMill {
	/** Implemented as a singleton. This is the instance. */
	private static final ExchangeRateGroupDTOMill singleton = new ExchangeRateGroupDTOMill();
	
	/** Returns the single instance (ever). */
	public static ExchangeRateGroupDTOMill getInstance() { return singleton; }
	
	/**
	 * Each class is loaded only while its static field is still null, and classForName turns a
	 * missing class into NoClassDefFoundError, so building the singleton fails at class
	 * initialisation if any of the three classes is absent.
	 */
	private ExchangeRateGroupDTOMill() {
		super( exchangeRateGroupDTOClass == null
				? (exchangeRateGroupDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO"))
				: exchangeRateGroupDTOClass
			 , xRateGroupClass == null
			 	? (xRateGroupClass = classForName("com.ralnoro.solutions.odcs.data.XRateGroup"))
			 	: xRateGroupClass
			 , xRateGroupNLSClass == null
			 	? (xRateGroupNLSClass = classForName("com.ralnoro.solutions.odcs.data.XRateGroupNLS"))
			 	: xRateGroupNLSClass
		);
	}
	
	// Static class data members
	static Class exchangeRateGroupDTOClass;
	static Class xRateGroupClass;
	static Class xRateGroupNLSClass;
	static Class exchangeRateGroupDTOMillClass;

	/**
	 * Builds the DTO without NLS data and does no null check; the two-argument toDTO guards
	 * against null. A stored base currency of 0 is treated as "none", so setBaseCurrencyMbrId is
	 * not called for it.
	 */
	protected Object toDTO(final Object entity) {
		final XRateGroup xGroup = (XRateGroup)entity;
		final ExchangeRateGroupDTO group = new ExchangeRateGroupDTO();
		group.setId(new ExchangeRateGroupID(xGroup.id));
		group.setCode(xGroup.code);
		if (xGroup.baseCurrencyMbrId != 0)
			group.setBaseCurrencyMbrId(new MemberID(xGroup.baseCurrencyMbrId));
		return group;
	}
	
	/**
	 * The inherited toEntity(group, xGroup) runs before the group-specific fields are copied. It
	 * fills in whatever the base class maps.
	 */
	public Entity toEntity(final Object dto) {
		final XRateGroup xGroup = new XRateGroup();
		final ExchangeRateGroupDTO group = (ExchangeRateGroupDTO)dto;
		this.toEntity(group, xGroup);
		xGroup.id = BaseEntityID.toInt(group.getId());
		xGroup.code = group.getCode();
		xGroup.baseCurrencyMbrId = BaseEntityID.toInt(group.getBaseCurrencyMbrId());
		return xGroup;
	}
	
	/**
	 * A null entity gives null; otherwise the plain DTO is built first and then completed from the
	 * NLS entity.
	 */
	public BaseEntityDTO toDTO(final Object entity, final VersionedNLSEntity nlsEntity) {
		if (entity == null)
			return null;
		final ExchangeRateGroupDTO group = (ExchangeRateGroupDTO)toDTO(entity);
		toDTO( (XRateGroup)entity, nlsEntity, group );
		return group;
	}
	
	/**
	 * All five arguments are parallel, and index i of each belongs to the same group. Each related
	 * list is sized into a typed array and filled by CollectionUtil.toArray with the matching
	 * transform; for example, a precList[i] of 3 rows gives a DimensionTypeID[3].
	 */
	public ExchangeRateGroupDTO[] toDTOs( final List entities, final XRateGroupNLS[] logEntities
	                                    , final ArrayList[] lookthuLists, final ArrayList[] precList
	                                    , final ArrayList[] tgtCurrList ) {
		// These checks run only with assertions enabled. Without them, the loop runs
		// entities.size() times, so any shorter array throws ArrayIndexOutOfBoundsException and
		// any longer one is ignored.
		assert entities.size() == logEntities.length;
		assert logEntities.length == lookthuLists.length;
		assert lookthuLists.length == precList.length;
		assert precList.length == tgtCurrList.length;
		
		final ExchangeRateGroupDTO[] dtos = new ExchangeRateGroupDTO[entities.size()];
		for (int i = 0; i < dtos.length; ++i) {
			dtos[i] = (ExchangeRateGroupDTO)toDTO(entities.get(i), logEntities[i]);
			// A null entity yields a null dto, which is left as is
			if (dtos[i] != null) {
				DimensionTypeID[] precedences = new DimensionTypeID[precList[i].size()];
				CollectionUtil.toArray(precList[i], RateGroupPrecedence.dimTypeIdTransform, precedences);
				dtos[i].setDimTypeIds(precedences);
				ExchangeRateSetID[] lookthrus = new ExchangeRateSetID[lookthuLists[i].size()];
				CollectionUtil.toArray(lookthuLists[i], XRateGroupLookthru.xrateSetIdTransform, lookthrus);
				dtos[i].setExchangeRateSetIds(lookthrus);
				MemberID[] targetCurrencies = new MemberID[tgtCurrList[i].size()];
				CollectionUtil.toArray(tgtCurrList[i], XRateGroupTargetCurrency.mbrIdTransform, targetCurrencies);
				dtos[i].setTargetCurrencyMbrIds(targetCurrencies);
			}
		}
		return dtos;
	}
	
	/**
	 * Set id k at position i becomes XRateGroupLookthru(groupId, i, k), so ids [7, 9] give (g, 0,
	 * 7) and (g, 1, 9). A null array returns the shared immutable Collections.EMPTY_LIST.
	 */
	public List toLookthrus(final int xrateGroupId, final ExchangeRateGroupDTO dto) {
		final ExchangeRateSetID[] xrsetIds = dto.getExchageRateSetIds();
		if (xrsetIds == null)
			return Collections.EMPTY_LIST;
		final ArrayList lookthrus = new ArrayList(xrsetIds.length);
		for (int i = 0; i < xrsetIds.length; ++i) {
			lookthrus.add( new XRateGroupLookthru(xrateGroupId, i, xrsetIds[i].intValue()) );
		}
		return lookthrus;
	}
	
	/**
	 * The return type is ArrayList, and the null case returns a new mutable list rather than
	 * EMPTY_LIST. Position i is stored with each dimension type, as for lookthrus.
	 */
	public ArrayList toPrecedences(final int xrateGroupId, final ExchangeRateGroupDTO dto) {
		final DimensionTypeID[] dimTypeIds = dto.getDimTypeIds();
		// As in the lookthru and target-currency methods, a null dimension-type array yields an
		// empty list.
		if (dimTypeIds == null)
			return new ArrayList();
		final ArrayList precedences = new ArrayList(dimTypeIds.length);
		for (int i = 0; i < dimTypeIds.length; ++i) {
			precedences.add( new XRateGroupPrecedence(xrateGroupId, i, dimTypeIds[i].intValue()) );
		}
		return precedences;
	}
	
	/**
	 * Target-currency rows carry only the group id and member id, with no position index.
	 */
	public List toTgtCurrencies(final int xrateGroupId, final ExchangeRateGroupDTO dto) {
		final MemberID[] memberIds = dto.getTargetCurrencyMbrIds();
		if (memberIds == null)
			return java.util.Collections.EMPTY_LIST;
		final ArrayList tgtCurrencies = new ArrayList(memberIds.length);
		for (int i = 0; i < memberIds.length; ++i) {
			tgtCurrencies.add( new XRateGroupTargetCurrency(xrateGroupId, memberIds[i].intValue()) );
		}
		return tgtCurrencies;
	}
	
	/**
	 * @param clazz Fully qualified java class name to load.
	 * @throws NoClassDefFoundError if Class.forName fails.
	 * @return The Class instance for the given class name.
	 */
	static Class classForName(final String clazz) {
		// The checked ClassNotFoundException is wrapped in an Error so that the class loading
		// inside the super(...) call needs no throws clause.
		try {
			return Class.forName(clazz);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
