/*
 * Converts between ExchangeRateGroupDTO and the stored group, its NLS text, lookthru, precedence
 * and target-currency records. toDTOs builds one DTO per group from parallel arrays that share an
 * index. The toLookthrus, toPrecedences and toTgtCurrencies methods go the other way, keying child
 * records to a given group id. Where a record has a position, it is taken from the DTO array
 * order. One instance is built when the class loads and is reached through getInstance.
 */
package com.ralnoro.solutions.odcs.data;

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

public final class XRateGroupMill extends BaseEntityMill<XRateGroup, XRateGroupNLS, ExchangeRateGroupDTO>{

	private static final XRateGroupMill singleton=new XRateGroupMill();

	public static XRateGroupMill getInstance(){
		return singleton;
	}

	private XRateGroupMill(){
		super(ExchangeRateGroupDTO.class, XRateGroup.class, XRateGroupNLS.class);

	}

	/**
	 * An NLS record is made only when the DTO has a name or a description; otherwise that slot
	 * stays null. groups is paired with dtos by index and must be at least as long.
	 */
	public XRateGroupNLS[] toXRateGroupNLSs(ExchangeRateGroupDTO[] dtos, XRateGroup[] groups){
		XRateGroupNLS[] nlss=new XRateGroupNLS[dtos.length];
		for (int i = 0; i < dtos.length; i++) {
			if (!(dtos[i].getName()==null && dtos[i].getDescription()==null)){
				nlss[i]=new XRateGroupNLS(dtos[i]);
				// The id comes from the group at the same index so the text row attaches to that
				// group.
				nlss[i].id=groups[i].id;
			}
		}
		return nlss;
	}


	
	protected ExchangeRateGroupDTO toDTO(XRateGroup o){
		XRateGroup group=o;
		ExchangeRateGroupDTO dto=new ExchangeRateGroupDTO();

		dto.setId(new ExchangeRateGroupID(group.id));
		dto.setCode(group.code);
		// Zero stands for no base currency, so the DTO field is left unset; toEntity turns the id
		// back into an int through BaseEntityID.toInt.
		if (group.baseCurrencyMbrId!=0){
			dto.setBaseCurrencyMbrId(new MemberID(group.baseCurrencyMbrId));
		}

		return dto;
	}

	public XRateGroup toEntity(ExchangeRateGroupDTO o){
		XRateGroup group=new XRateGroup();
		ExchangeRateGroupDTO dto=o;
		// updateEntity runs first, so the id, code and base currency assigned after it replace
		// anything it set for those fields.
		updateEntity(dto, group);
		group.id=BaseEntityID.toInt(dto.getId());
		group.code=dto.getCode();
		group.baseCurrencyMbrId=BaseEntityID.toInt(dto.getBaseCurrencyMbrId());
		return group;
	}
	
	
	public ExchangeRateGroupDTO toDTO(XRateGroup o, XRateGroupNLS nls){
		// A null group yields a null DTO, which toDTOs checks before filling in the child arrays.
		if (o==null) return null;
		
		ExchangeRateGroupDTO dto= toDTO(o);
		updateDTO(o, nls, dto);

		return dto;
	}
	
	
	public ExchangeRateGroupDTO[] toDTOs(List<XRateGroup> groups, XRateGroupNLS[] nlss, 
			List<XRateGroupLookthru>[] lookthrus, List<RateGroupPrecedence>[] precs, 
			List<XRateGroupTargetCurrency>[]  tgtCurrencies){
		// All five inputs must have the same length because entry i of each describes group i;
		// this is checked only when assertions are enabled.
		assert groups.size()==nlss.length;
		assert nlss.length==lookthrus.length;
		assert lookthrus.length==precs.length;
		assert precs.length==tgtCurrencies.length;
		
		int i;
		ExchangeRateGroupDTO[] dtos=new ExchangeRateGroupDTO[groups.size()];
		for (i = 0; i < dtos.length; i++) {
			dtos[i]=toDTO(groups.get(i), nlss[i]);

			if (dtos[i]!=null){
				// Each child list becomes an id array in list order, using the transforms that the
				// record classes supply.
				DimensionTypeID[] dimTypeIds=new DimensionTypeID[precs[i].size()];
				CollectionUtil.toArray(precs[i], RateGroupPrecedence.dimTypeIdTransform,
						dimTypeIds);
				dtos[i].setDimTypeIds(dimTypeIds);

				
				
				ExchangeRateSetID[] setIds=new ExchangeRateSetID[lookthrus[i].size()];
				CollectionUtil.toArray(lookthrus[i], XRateGroupLookthru.xrateSetIdTransform,
						setIds);
				dtos[i].setExchangeRateSetIds(setIds);
				
				
				MemberID[] tgtCurrMbrIds=new MemberID[tgtCurrencies[i].size()];
				CollectionUtil.toArray(tgtCurrencies[i], XRateGroupTargetCurrency.mbrIdTransform,
						tgtCurrMbrIds);
				dtos[i].setTargetCurrencyMbrIds(tgtCurrMbrIds);
			}
		}
	
		return dtos;
	}
	
	public List<XRateGroupLookthru>toLookthrus(int groupId, ExchangeRateGroupDTO dto){
		// A null array gives an empty immutable list; otherwise the ordinal is the array position,
		// so sets {7,9} give ordinals 0 and 1.
		ExchangeRateSetID[] setIds=dto.getExchageRateSetIds();
		if (setIds==null) return Collections.emptyList();
		
		ArrayList<XRateGroupLookthru> list=new ArrayList<XRateGroupLookthru>(setIds.length);
		for (int i = 0; i < setIds.length; i++) {
			list.add(new XRateGroupLookthru(groupId, i, setIds[i].intValue()));
		}
		return list;
	}
	
	public List<XRateGroupPrecedence> toPrecedences(int groupId, ExchangeRateGroupDTO dto){
		// Each dimension type's array position becomes its precedence ordinal within the group.
		DimensionTypeID[] dtIds=dto.getDimTypeIds();
		ArrayList<XRateGroupPrecedence> list=new ArrayList<XRateGroupPrecedence>(dtIds.length);
		for (int i = 0; i < dtIds.length; i++) {
			list.add(new XRateGroupPrecedence(groupId, i, dtIds[i].intValue()));
		}
		return list;	
	}
	
	public List<XRateGroupTargetCurrency> toTgtCurrencies(int groupId, ExchangeRateGroupDTO dto){
		// A null array gives an empty immutable list; each member id is paired with the group id
		// and carries no ordinal.
		MemberID[] mbrIds=dto.getTargetCurrencyMbrIds();
		if (mbrIds==null) return Collections.emptyList();
		
		ArrayList<XRateGroupTargetCurrency> list=new ArrayList<XRateGroupTargetCurrency>(mbrIds.length);
		for (int i = 0; i < mbrIds.length; i++) {
			list.add(new XRateGroupTargetCurrency(groupId, mbrIds[i].intValue()));
		}
		return list;	
	}
}
