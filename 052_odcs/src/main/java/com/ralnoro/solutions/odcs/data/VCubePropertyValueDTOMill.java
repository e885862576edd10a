/*
 * Converts between VCubePropertyValue entities and VCubePropertyValueDTO objects. Both toDTO and
 * toEntity first call the two-argument overloads from VersionedDTOMill, then copy the vcube,
 * property and locale ids, wrapping the ints in typed id objects in one direction and unwrapping
 * them in the other. The value object is assigned across by reference. The singleton passes the
 * DTO class and the entity class, looked up by name once and cached in static fields, to
 * VersionedDTOMill.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

public final class VCubePropertyValueDTOMill
	extends VersionedDTOMill {
	
	private static final VCubePropertyValueDTOMill singleton
		= new VCubePropertyValueDTOMill();

	public static VCubePropertyValueDTOMill getInstance() {
		return singleton;
	}

	private VCubePropertyValueDTOMill() {
		// Each class is resolved through classForName on first use and stored in its static field
		// for later calls.
		super(vCubePropertyValueDTOClass == null ? (vCubePropertyValueDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO")) : vCubePropertyValueDTOClass, vCubePropertyValueEntityClass == null ? (vCubePropertyValueEntityClass = classForName("com.ralnoro.solutions.odcs.data.VCubePropertyValue")) : vCubePropertyValueEntityClass);
	}
	public Object toDTO(Object entity) {
		// A null entity yields a null DTO; toEntity has no matching null check.
		if(entity == null) return null;
		VCubePropertyValue vpv = (VCubePropertyValue)entity;
		VCubePropertyValueDTO vpvd = new VCubePropertyValueDTO();
		toDTO(vpv,vpvd);
		vpvd.setVCubeID(new VCubeID(vpv.vcubeId));
		vpvd.setPropertyID(new PropertyID(vpv.propId));
		vpvd.setLocaleID(new LocaleID(vpv.localeId));
		vpvd.setPropertyValue(vpv.value);
		return vpvd;
	}
	public Entity toEntity(Object dto) {
		VCubePropertyValueDTO vpvd = (VCubePropertyValueDTO)dto;
		VCubePropertyValue vpv = new VCubePropertyValue();
		toEntity(vpvd,vpv);
		// Vcube and property ids are unwrapped with BaseEntityID.toInt and the locale id with the
		// inherited toInt.
		vpv.vcubeId = BaseEntityID.toInt(vpvd.getVCubeID());
		vpv.propId = BaseEntityID.toInt(vpvd.getPropertyID());
		vpv.localeId = toInt(vpvd.getLocaleID());
		vpv.value = vpvd.getPropertyValue();
		return vpv;
	}
	static Class vCubePropertyValueDTOClass;
	static Class vCubePropertyValueEntityClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, carrying the original message.
	 */
	static Class classForName(String className) {
	        try {
	            return Class.forName(className);
	        } catch(ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }
}
