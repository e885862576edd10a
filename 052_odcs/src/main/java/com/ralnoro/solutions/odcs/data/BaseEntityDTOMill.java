/*
 * Converts between base entity DTOs and versioned NLS entities, which carry id, locale, name,
 * description and revision. Instances and arrays are created by reflection from nlsEntityClass and
 * dtoClass. The result arrays therefore have the concrete runtime type and can be cast to the
 * declared array types. Batch methods pair inputs by position.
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

public abstract class BaseEntityDTOMill extends VersionedDTOMill {

    protected final Class nlsEntityClass;

    public BaseEntityDTOMill(Class entityClass, Class dtoClass, Class nlsEntityClass) {
        super(entityClass, dtoClass);
        this.nlsEntityClass = nlsEntityClass;
    }

    protected abstract BaseEntityDTO toDTO(Object entity, VersionedNLSEntity nlsEntity);

    public VersionedNLSEntity toNLSEntity(BaseEntityDTO dto) {
        VersionedNLSEntity nlsEntity = (VersionedNLSEntity)ObjectUtil.newInstance(nlsEntityClass);
        toNLSEntity(dto, nlsEntity);
        return nlsEntity;
    }

    /**
     * The NLS entity's id comes from the DTO's base entity id, and its revision from the NLS
     * revision rather than the entity revision.
     */
    protected void toNLSEntity(BaseEntityDTO dto, VersionedNLSEntity nlsEntity) {
        nlsEntity.id = BaseEntityID.toInt(dto.getBaseEntityID());
        nlsEntity.localeId = toInt(dto.getLocaleID());
        nlsEntity.name = dto.getName();
        nlsEntity.description = dto.getDescription();
        nlsEntity.revision = dto.getNLSRevision();
    }

    public VersionedNLSEntity[] toNLSEntities(BaseEntityDTO[] dtos) {
        VersionedNLSEntity[] results = (VersionedNLSEntity[])Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            results[i] = toNLSEntity(dtos[i]);
        }
        return results;
    }

    /**
     * Overwrites the id taken from the DTO with the supplied HasId's id.
     */
    public VersionedNLSEntity toNLSEntity(BaseEntityDTO dto, HasId id) {
        VersionedNLSEntity nlsEntity = toNLSEntity(dto);
        nlsEntity.id = id.getId();
        return nlsEntity;
    }

    public VersionedNLSEntity[] toNLSEntities(BaseEntityDTO[] dtos, HasId[] ids) {
        assert dtos.length == ids.length;
        VersionedNLSEntity[] results = (VersionedNLSEntity[])Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            results[i] = toNLSEntity(dtos[i], ids[i]);
        }
        return results;
    }

    /**
     * A null dto does nothing, and a null nlsEntity sets only the versioned fields.
     */
    protected void toDTO(VersionedEntity entity, VersionedNLSEntity nlsEntity, BaseEntityDTO dto) {
        if (dto != null) {
            super.toDTO(entity, dto);
            if (nlsEntity != null) {
                dto.setLocaleID(new LocaleID(nlsEntity.localeId));
                dto.setName(nlsEntity.name);
                dto.setDescription(nlsEntity.description);
                dto.setNLSRevision(nlsEntity.revision);
            }
        }
    }

    public BaseEntityDTO[] toDTOs(Entity[] entities, VersionedNLSEntity[] nlsEntities) {
        return toDTOs(Arrays.asList(entities), nlsEntities);
    }

    /**
     * Entities and NLS entities are paired by position: the i-th entity is converted with
     * nlsEntities[i].
     */
    public BaseEntityDTO[] toDTOs(List entities, VersionedNLSEntity[] nlsEntities) {
        assert entities.size() == nlsEntities.length;
        BaseEntityDTO[] results = (BaseEntityDTO[])Array.newInstance(dtoClass, nlsEntities.length);
        Iterator iter = entities.iterator();
        for (int i = 0; i < nlsEntities.length; i++) {
            results[i] = toDTO(iter.next(), nlsEntities[i]);
        }
        return results;
    }

}
