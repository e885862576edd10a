/*
 * Converts Property entities to and from PropertyDTO objects through a single shared instance.
 * Only id, code, type and the custom flag are copied in either direction; the default value and
 * enum values are not. toDTO(entity, nls) also adds the revision and, when NLS data is given, the
 * locale, name, description and NLS revision.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

public final class PropertyDTOMill extends BaseEntityDTOMill {

    private static final PropertyDTOMill singleton = new PropertyDTOMill();

    public static PropertyDTOMill getInstance() { return singleton; }

    private PropertyDTOMill() {
	// The Class fields have no initializers, so the values cached here while the static singleton
	// is built survive class initialization.
	super(propertyDTOClass == null ? (propertyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyDTO")) : propertyDTOClass, propertyClass == null ? (propertyClass = classForName("com.ralnoro.solutions.odcs.data.Property")) : propertyClass, propertyNLSClass == null ? (propertyNLSClass = classForName("com.ralnoro.solutions.odcs.data.PropertyNLS")) : propertyNLSClass);
    }

    protected Object toDTO(final Object entity) {
	final Property p = (Property) entity;
	final PropertyDTO pDTO = new PropertyDTO();
	pDTO.setID(new PropertyID(p.id));
	pDTO.setCode(p.code);
	pDTO.setType(p.getType());
	pDTO.setCustom(p.custom);
	return pDTO;
    }

    public Entity toEntity(final Object pDTO) {
	Property p = new Property();
	final PropertyDTO pdto = (PropertyDTO) pDTO;
	super.toEntity(pdto, p);
	// The superclass copies its shared fields first, and the id then comes from BaseEntityID.toInt
	// on the DTO's id.
	p.id = BaseEntityID.toInt(pdto.getID());
	p.code = pdto.getCode();
	p.type = pdto.getType();
	p.custom = pdto.isCustom();
	return p;
    }

    public BaseEntityDTO toDTO(final Object entity, final VersionedNLSEntity nls) {
	if (entity == null)
	    return null;
	final PropertyDTO dto = (PropertyDTO) toDTO(entity);
	final Property p = (Property) entity;
	dto.setRevision(p.revision);
	// With null NLS data, this method sets no locale, name, description or NLS revision on the
	// DTO.
	if (nls != null) {
	    dto.setLocaleID(new LocaleID(nls.localeId));
	    dto.setName(nls.name);
	    dto.setDescription(nls.description);
	    dto.setNLSRevision(nls.revision);
	}
	return dto;
    }

    static Class propertyDTOClass;
    static Class propertyClass;
    static Class propertyNLSClass;

    static Class classForName(String x0) {
        try {
           return Class.forName(x0);
        } catch (java.lang.ClassNotFoundException x1) {
            throw new java.lang.NoClassDefFoundError(x1.getMessage());
        }
    }
}
