/*
 * Turns imported ETL property records into Property entities plus one PropertyNLS per
 * localization, and maps Property entities to and from PropertyDTO objects. toProperties and
 * toPropertyNLSs work as a pair: each NLS row takes its id from the Property at the same list
 * position, so the list given to toPropertyNLSs must line up with the etls array and already hold
 * the ids to copy. The superclass is handed the DTO, entity and NLS classes this mill works with.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mills ETLProperties into Propertys and their NLS'ed equivalent. 
 */
public final class PropertyMill extends BaseEntityMill {

	
	public PropertyMill() {
		super(PropertyDTO.class, Property.class, PropertyNLS.class);
	}

	public List toProperties(ETLProperty[] etls) {
		Property[] rv = new Property[etls.length];
		for (int i=0; i<etls.length; i++)
			rv[i] = toProperty(etls[i]);
		
		// Arrays.asList returns a fixed-size view of rv, so callers cannot add to or remove from
		// the result.
		return Arrays.asList(rv);
	}
	
	private Property toProperty(ETLProperty etl) {
		Property p = new Property();
		p.code = etl.getCode();
		p.type = etl.getType();
		// Every property built from ETL input is marked custom.
		p.custom = true;
		return p;
	}
	
	public List toPropertyNLSs(ETLProperty[] etls, List props) {
		if (etls.length == 0)
			return Collections.EMPTY_LIST;
		// The capacity guess assumes every record has as many localizations as the first: 4
		// records with 3 locales each gives 12, and 0 locales falls back to 4; other counts only
		// cost a resize.
		int x = etls[0].getLocalizations().length;
		x = (x == 0) ? etls.length : x * etls.length;
		ArrayList list = new ArrayList(x);
		
		for (int i=0; i<etls.length; i++) {
			// props.get(i) must be the Property made from etls[i]; a shorter list throws
			// IndexOutOfBoundsException.
			int id = ((Property)props.get(i)).id;
			ETLLocalization[] l10ns = etls[i].getLocalizations();
			for (int j=0; j<l10ns.length; j++) {
				list.add(toPropertyNLS(id, l10ns[j]));
			}
		} 
		return list;
	}
	
	private PropertyNLS toPropertyNLS(int id, ETLLocalization l10n) {
		PropertyNLS nls = new PropertyNLS();
		nls.id = id;
		nls.localeId = l10n.getLocaleId();
		nls.name = l10n.getName();
		nls.description = l10n.getDescription();
		return nls;
	}

	protected Object toDTO(Object o) {
		Property prop = (Property)o;
		PropertyDTO dto = new PropertyDTO();
		dto.setID(new PropertyID(prop.id));
		dto.setCode(prop.code);
		dto.setType(prop.getType());
		dto.setCustom(prop.custom);
		return dto;
	}

	public Entity toEntity(Object dto) {
		Property prop = new Property();
		PropertyDTO propDTO = (PropertyDTO)dto;
		// The inherited two-argument toEntity runs first, so the property fields set below win
		// over anything it assigned.
		toEntity(propDTO, prop);
		prop.id = BaseEntityID.toInt(propDTO.getID()); 
		prop.code = propDTO.getCode();
		prop.type = propDTO.getType();
		prop.custom = propDTO.isCustom();
		return prop;
	}

	public BaseEntityDTO toDTO(Object o, VersionedNLSEntity nls) {
		if (o == null)
			return null;
		
		PropertyDTO dto = (PropertyDTO)toDTO(o);
		Property p = (Property)o;
		// Entity revision and NLS revision are kept apart; with nls null, only the entity fields
		// and revision are filled.
		dto.setRevision(p.revision);
		if (nls != null) {
			dto.setLocaleID(new LocaleID(nls.localeId));
			dto.setName(nls.name);
			dto.setDescription(nls.description);
			dto.setNLSRevision(nls.revision);
		}
		return dto;
	}
}
