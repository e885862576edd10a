/*
 * Converts DTOs into NLS entity rows, and entity plus NLS pairs back into DTOs, building on the
 * versioned conversions of the superclass. DTO to NLS goes through toNLSEntity(dto), which creates
 * an instance of the NLS class given to the constructor and copies id, locale, name, description
 * and NLS revision; the HasId variants then overwrite the id. The reverse path fills the versioned
 * fields through the superclass, then the locale fields when an NLS entity is present. Array
 * results are created with the runtime DTO or NLS class, so their component type matches the
 * concrete class.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.ObjectUtil;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Mill converting between {@link SlowlyChangingEntity} instances, their
 * {@link SlowlyChangingNLSEntity} counterparts and {@link BaseEntityDTO}s.
 */
public abstract class SlowlyChangingBaseEntityMill extends VersionedMill {

	/**
	 * The {@link Class} of type {@link SlowlyChangingNLSEntity}
	 */
    protected final Class nlsEntityClass;

    public SlowlyChangingBaseEntityMill(Class dtoClass, Class entityClass, Class nlsEntityClass) {
        super(dtoClass, entityClass);
        this.nlsEntityClass = nlsEntityClass;
    }

    /**
     * Builds a DTO from an entity and its NLS entity.
     */
    protected abstract BaseEntityDTO toDTO(Object entity, SlowlyChangingNLSEntity nls);

    /**
     * @return a new instance of SlowlyChangingNLSEntity or null if localeID == null.
     */
    public SlowlyChangingNLSEntity toNLSEntity(BaseEntityDTO dto) {
        // A DTO without a locale yields null, and with assertions enabled it must then carry
        // neither name nor description.
        if (dto.getLocaleID() == null) {
            assert dto.getName() == null && dto.getDescription() == null: "name or description is set, but localeId is not";
            return null;
        }
        SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity) ObjectUtil.newInstance(nlsEntityClass);
        toNLSEntity(dto, nls);
        return nls;
    }

    protected void toNLSEntity(BaseEntityDTO dto, SlowlyChangingNLSEntity nls) {
        // The id comes from the DTO's base entity ID; the HasId overload replaces it afterwards.
        nls.id = BaseEntityID.toInt(dto.getBaseEntityID());
        nls.localeId = toInt(dto.getLocaleID());
        nls.name = dto.getName();
        nls.description = dto.getDescription();
        nls.revision = dto.getNLSRevision();
    }

    public SlowlyChangingNLSEntity[] toNLSEntities(BaseEntityDTO[] dtos) {
    	// Entries are null for DTOs without a locale, so the array can contain null slots.
    	SlowlyChangingNLSEntity[] nlss = (SlowlyChangingNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i=0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i]);
        }
        return nlss;
    }

    /**
     * Uses id.getId() instead of the DTO's base entity ID; the id is only read when the DTO has a
     * locale.
     */
    public SlowlyChangingNLSEntity toNLSEntity(BaseEntityDTO dto, HasId id) {
    	SlowlyChangingNLSEntity nls = toNLSEntity(dto);
    	if(nls != null) {
    		nls.id = id.getId();
    	}
    	return nls;
    }

    /**
     * Pairs dtos and ids by position; equal lengths are checked only when assertions are enabled.
     */
    public SlowlyChangingNLSEntity [] toNLSEntities(BaseEntityDTO[] dtos, HasId[] ids) {
        assert dtos.length == ids.length;
    	SlowlyChangingNLSEntity[] nlss = (SlowlyChangingNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for(int i=0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i], ids[i]);
        }
        return nlss;
    }

    protected void toDTO(VersionedEntity entity, SlowlyChangingNLSEntity nls, BaseEntityDTO dto) {
        super.toDTO(entity, dto);

        // A null NLS entity leaves the DTO's locale, name, description and NLS revision untouched.
        if(nls != null) {
            dto.setLocaleID(new LocaleID(nls.localeId));
            dto.setName(nls.name);
            dto.setDescription(nls.description);
            dto.setNLSRevision(nls.revision);
        }
    }

    public BaseEntityDTO[] toDTOs(Entity[] entities, SlowlyChangingNLSEntity[] nlss) {
    	return toDTOs(Arrays.asList(entities), nlss);
    }

    public BaseEntityDTO[] toDTOs(List entities, SlowlyChangingNLSEntity[] nlss) {
        assert entities.size() == nlss.length;
		// The result has nlss.length entries; each entity is passed to the abstract toDTO with the
		// NLS entry at the same index, which may be null.
		BaseEntityDTO[] dtos = (BaseEntityDTO[]) Array.newInstance(dtoClass, nlss.length);

        Iterator itr = entities.iterator();
        for(int i=0; i < nlss.length; i++) {
            dtos[i] = toDTO(itr.next(), nlss[i]);
        }
        return dtos;
    }
}
