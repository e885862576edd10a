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
 * Converts between slowly changing entities, their localized entities and DTOs.
 */
public abstract class SlowlyChangingBaseEntityDTOMill extends VersionedDTOMill {

    /** The corresponding nlsEntity for the dto. */
    protected final Class nlsEntityClass;


    /**
     * Constructor for the SlowlyChangingBaseEntityDTOMill object
     *
     * @param entityClass the class of the entity to convert to and from
     * @param dtoClass the class of the dto to convert to and from
     * @param nlsEntityClass the class of the nlsEntity to convert to and from
     */
    public SlowlyChangingBaseEntityDTOMill(final Class entityClass, final Class dtoClass, final Class nlsEntityClass) {
        super(entityClass, dtoClass);
        this.nlsEntityClass = nlsEntityClass;
    }


    /**
     * Creates a new DTO and initializes it from the entity and localized entity
     *
     * @param entity entity to convert from
     * @param nlsEntity nlsEntity to convert from
     *
     * @return converted DTO
     */
    protected abstract BaseEntityDTO toDTO(Object entity, SlowlyChangingNLSEntity nlsEntity);

    /**
     * Creates a new slowly changing entity and initializes it from the DTO
     *
     * @param dto dto to convert from
     *
     * @return converted nlsEntity
     */
    public SlowlyChangingNLSEntity toNLSEntity(final BaseEntityDTO dto) {
        // nlsEntityClass needs a no-argument constructor that ObjectUtil can call.
        final SlowlyChangingNLSEntity nlsEntity = (SlowlyChangingNLSEntity) ObjectUtil.newInstance(nlsEntityClass);
        toNLSEntity(dto, nlsEntity);
        return nlsEntity;
    }

    /**
     * Copies persistent attributes from the DTO to the entity
     *
     * @param dto dto to convert from
     * @param nlsEntity  nlsEntity
     */
    protected void toNLSEntity(final BaseEntityDTO dto, final SlowlyChangingNLSEntity nlsEntity) {
        // The id comes from the dto here; the overload taking a HasId overwrites it afterwards.
        nlsEntity.id = BaseEntityID.toInt(dto.getBaseEntityID());
        nlsEntity.localeId = toInt(dto.getLocaleID());
        nlsEntity.name = dto.getName();
        nlsEntity.description = dto.getDescription();
        nlsEntity.revision = dto.getNLSRevision();
    }


    /**
     * Creates new slowly changing entities and initializes them from the DTOs
     *
     * @param dtos dtos to convert from
     *
     * @return converted nlsEntities
     */
    public SlowlyChangingNLSEntity[] toNLSEntities(final BaseEntityDTO[] dtos) {
        // Created with the runtime nlsEntityClass, so callers can cast the array to the concrete
        // subtype.
        final SlowlyChangingNLSEntity[] nlsEntities = (SlowlyChangingNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            nlsEntities[i] = toNLSEntity(dtos[i]);
        }
        return nlsEntities;
    }

    /**
     * Creates a new nlsEntity and initializes it from the DTO and ID
     *
     * @param dto dto to convert from
     * @param id  id of the nlsEntity
     *
     * @return converted nlsEntity
     */
    public SlowlyChangingNLSEntity toNLSEntity(final BaseEntityDTO dto, final HasId id) {
        final SlowlyChangingNLSEntity nlsEntity = toNLSEntity(dto);
        nlsEntity.id = id.getId();
        return nlsEntity;
    }

    /**
     * Creates new entities and initializes them from the DTOs and IDs
     *
     * @param dtos dtos to convert from
     * @param ids  ids of the entities
     *
     * @return converted entities
     */
    public SlowlyChangingNLSEntity[] toNLSEntities(final BaseEntityDTO[] dtos, final HasId[] ids) {
        // Lengths are checked only by assertion; a shorter ids array otherwise fails with an index
        // exception.
        assert dtos.length == ids.length;
        final SlowlyChangingNLSEntity[] nlsEntities = (SlowlyChangingNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            nlsEntities[i] = toNLSEntity(dtos[i], ids[i]);
        }
        return nlsEntities;
    }


    /**
     * Copies persistent attributes from the entity to the DTO
     *
     * @param entity entity to convert from
     * @param nlsEntity  nlsEntity
     * @param dto    dto to convert to
     */
    protected void toDTO(final VersionedEntity entity, final SlowlyChangingNLSEntity nlsEntity, final BaseEntityDTO dto) {
        super.toDTO(entity, dto);
        // With no localized entity, the locale, name, description and NLS revision on the dto are
        // left untouched.
        if (nlsEntity != null) {
            dto.setLocaleID(new LocaleID(nlsEntity.localeId));
            dto.setName(nlsEntity.name);
            dto.setDescription(nlsEntity.description);
            dto.setNLSRevision(nlsEntity.revision);
        }
    }


    /**
     * Creates a new DTOs and initializes them from the entities, and localized entities
     *
     * @param entities entities to convert from
     * @param nlsEntities nlsEntities to convert from
     *
     * @return  converted DTOs
     */
    public BaseEntityDTO[] toDTOs(final Entity[] entities, final SlowlyChangingNLSEntity[] nlsEntities) {
        return toDTOs(Arrays.asList(entities), nlsEntities);
    }

    /**
     * Creates a new DTOs and initializes them from the entities, and localized entities
     *
     * @param entities entities to convert from
     * @param nlsEntities nlsEntities to convert from
     *
     * @return  converted DTOs
     */
    public BaseEntityDTO[] toDTOs(final List entities, final SlowlyChangingNLSEntity[] nlsEntities) {
        // Entities are paired with nlsEntities by position; with assertions off, too few entities
        // throw NoSuchElementException.
        assert entities.size() == nlsEntities.length;
        // The array length comes from nlsEntities, so extra entities are ignored.
        final BaseEntityDTO[] dtos = (BaseEntityDTO[]) Array.newInstance(dtoClass, nlsEntities.length);
        final Iterator iTerator = entities.iterator();
        for (int i = 0; i < nlsEntities.length; i++) {
            dtos[i] = toDTO(iTerator.next(), nlsEntities[i]);
        }
        return dtos;
    }

    static Class class$(final String class_) {
        try {
            return Class.forName(class_);
        } catch (final java.lang.ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError(x.getMessage());
        }
    }

}
