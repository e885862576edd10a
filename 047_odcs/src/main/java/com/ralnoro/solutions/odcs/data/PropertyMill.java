/*
 * Converts properties between three shapes: ETL import records, the stored Property entity with
 * its per-locale PropertyNLS rows, and the client PropertyDTO. Import runs in two steps.
 * toProperties builds entities in input order, and later toPropertyNLSs pairs each import record
 * with the entity at the same position to build its localized rows. toDTO and toEntity turn the
 * stored numeric minValue and maxValue into typed bounds and back, branching on the type code.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PropertyMill extends BaseEntityMill<Property, PropertyNLS, PropertyDTO> {

	public PropertyMill() {
		super(PropertyDTO.class, Property.class, PropertyNLS.class);
	}

	/**
	 * Returns a fixed-size list in the same order as etls, and the positional toPropertyNLSs
	 * depends on that order.
	 */
	public List<Property> toProperties(ETLProperty etls[]) {
		Property[] rv = new Property[etls.length];
		for(int i=0; i<etls.length; i++) {
			rv[i] = toProperty(etls[i]);
		}
		return Arrays.asList(rv);
	}
	public void setCustom(Property prop, boolean custom) {
		prop.custom = custom;
	}
	/**
	 * Copies the import fields one to one and always marks the result custom; no id is assigned
	 * here.
	 */
	private Property toProperty(ETLProperty etl) {
		Property p = new Property();
		p.code = etl.getCode();
		p.type = etl.getType();
		p.custom = true;
		p.enumValues = etl.getEnumValues();
		p.minValue = etl.getMinValue();
		p.maxValue = etl.getMaxValue();
		p.options = etl.getOptions();
		return p;
	}

	/**
	 * Builds one PropertyNLS per localization of each ETLProperty, using the id of the
	 * Property at the same position in props.
	 */
	public List<PropertyNLS> toPropertyNLSs(ETLProperty[] etls, List<Property> props) {
		if(etls.length==0) {
			return Collections.emptyList();
		}
		// Presizes the list as if every property had as many localizations as the first. With 3 on
		// the first of 4 properties the capacity is 12, and with 0 it falls back to 4; other
		// counts still fit.
		int x =  etls[0].getLocalizations().length;
		x = (x==0)? etls.length : x*etls.length;  // capacity estimated from the first property's localization count
		ArrayList<PropertyNLS> list = new ArrayList<PropertyNLS>(x);
		for(int i=0; i<etls.length; i++) {
			// props must be at least as long as etls, and the id is read from the entity at the
			// same index.
			int id = props.get(i).id;
			ETLLocalization[] l10ns = etls[i].getLocalizations();
			for(int j=0; j<l10ns.length; j++) {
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
	public List<PropertyNLS> toPropertyNLSs(int propId, Localization[] l10ns) {
		// Empty input returns the shared immutable empty list, so callers must not add to it.
		if(l10ns.length==0) {
			return Collections.emptyList();
		} else {
			ArrayList<PropertyNLS> list = new ArrayList<PropertyNLS>(l10ns.length);
			for(int i=0; i<l10ns.length; i++) {
				list.add(toPropertyNLS(propId, l10ns[i]));
			}
			return list;
		}
	}
	/**
	 * Unlike the ETL variant, this also carries the localization's revision.
	 */
	private PropertyNLS toPropertyNLS(int id , Localization l10n) {
		PropertyNLS nls = new PropertyNLS();
		nls.id = id;
		nls.localeId = l10n.getLocaleId().intValue();
		nls.name = l10n.getName();
		nls.description = l10n.getDescription();
		nls.revision = l10n.getRevision();
		return nls;
	}

	/**
	 * Builds the DTO without locale text; only the enum, integer, double and date type codes set
	 * bounds.
	 */
	protected PropertyDTO toDTO(Property o) {
		Property prop = o;
		PropertyDTO dto = new PropertyDTO();
		dto.setID(new PropertyID(prop.id));
		dto.setCode(prop.code);
		dto.setType(prop.getType());
		dto.setCustom(prop.custom);
		dto.setOptions(o.getOptions());

		// option bit 2: minimum inclusive, bit 4: maximum inclusive
		switch(o.getType()){
		case 4: // enum
			if(o.getEnumValues()!=null && o.getEnumValues().size()>0)
				dto.setEnums(o.getEnumValues());
			break;

		case 3: // integer
			// The stored doubles are cast to int, dropping any fraction, so 3.9 becomes 3.
			dto.setIntegerMinMax((int)o.getMinValue(), (o.options&2)!=0, (int)o.getMaxValue(), (o.options&4)!=0);
			break;

		case 5: // double
			dto.setDoubleMinMax(o.getMinValue(), (o.options&2)!=0, o.getMaxValue(), (o.options&4)!=0);
			break;

		case 6: // date
			String min = null, max = null;
			// A stored zero means no bound and is sent as null; otherwise the value goes out as
			// long digits, so 1.0E12 becomes "1000000000000".
			if((long)o.getMinValue()!=0){
				min = String.valueOf((long)o.getMinValue());
			}
			if((long)o.getMaxValue()!=0){
				max = String.valueOf((long)o.getMaxValue());
			}
			dto.setDateMinMax(min, (o.options&2)!=0, max, (o.options&4)!=0);
			break;
		}

		return dto;
	}

	/**
	 * updateEntity runs first, so the fields set below overwrite anything it set. A date bound
	 * must be a String or a Date, and any other type throws IllegalArgumentException.
	 */
	public Property toEntity(PropertyDTO dto) {
		Property prop = new Property();
		PropertyDTO propDTO = dto;
		updateEntity(propDTO, prop);
		prop.id = BaseEntityID.toInt(propDTO.getID());
		prop.code = propDTO.getCode();
		prop.type = propDTO.getType();
		prop.custom = propDTO.isCustom();
		prop.options = propDTO.getOptions();

		// also convert value types
		switch(dto.getType()){
		case 4: // enum
			if(dto.getMinValue()!=null)
				prop.minValue = ((String)dto.getMinValue()).charAt(0);
			prop.enumValues = dto.getEnums();
			break;

		case 3: // integer
		case 5: // double
			if(dto.getMinValue()!=null)
				prop.minValue = ((Number)dto.getMinValue()).doubleValue();
			if(dto.getMaxValue()!=null)
				prop.maxValue = ((Number)dto.getMaxValue()).doubleValue();
			break;

		case 6: // date
			if(dto.getMinValue()!=null){
				// A Date whose time is zero keeps "0", which toDTO later reads back as no bound.
				String min = "0";
				if(dto.getMinValue() instanceof String){
					// result unused; the string is only run through the date conversion
					PropertyDTO.convertToTypedValue(6, (String)dto.getMinValue());
					min = (String)dto.getMinValue();
				}else if(dto.getMinValue() instanceof Date){
					if(((Date)dto.getMinValue()).getTime() != 0) {
						min = PropertyDTO.convertToStringValue(dto.getMinValue());
					}
				}else{
					throw new IllegalArgumentException("Expect java.util.Date for minValue field");
				}
				// Long.valueOf throws NumberFormatException unless the string is a plain integer
				// such as "86400000".
				prop.minValue = Long.valueOf(min).doubleValue();
			}
			if(dto.getMaxValue()!=null){
				String max = "0";
				if(dto.getMaxValue() instanceof String){
					// result unused; the string is only run through the date conversion
					PropertyDTO.convertToTypedValue(6, (String)dto.getMaxValue());
					max = (String)dto.getMaxValue();
				}else if(dto.getMaxValue() instanceof Date){
					if(((Date)dto.getMaxValue()).getTime() != 0) {
						max = PropertyDTO.convertToStringValue(dto.getMaxValue());
					}
				}else{
					throw new IllegalArgumentException("Expect java.util.Date for maxValue field");
				}
				prop.maxValue = Long.valueOf(max).doubleValue();
			}
			break;
		}
		return prop;
	}


	public PropertyDTO toDTO(Property o, PropertyNLS nls) {
		// A null property gives a null DTO; a null nls leaves locale, name, description and NLS
		// revision unset.
		if(o==null) return null;
		PropertyDTO dto = toDTO(o);
		Property p = o;
		dto.setRevision(p.revision);
		if(nls!=null) {
			dto.setLocaleID(new LocaleID(nls.localeId));
			dto.setName(nls.name);
			dto.setDescription(nls.description);
			dto.setNLSRevision(nls.revision);
		}
		return dto;
	}
}
