/*
 * Extends the versioned DTO mapping with the locale-specific name and description stored in a
 * separate NLS entity of the configured class. A DTO becomes an NLS entity only when it has both a
 * locale and some text, and it can take its id from a parent HasId. Entity and NLS pairs are
 * rebuilt into DTOs through the subclass's two-argument toDTO, which can use the protected copier
 * to fill versioned and locale fields.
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

public abstract class BaseEntityMill extends VersionedMill {

    protected final Class nlsEntityClass;

    public BaseEntityMill(Class dtoClass, Class entityClass, Class nlsEntityClass) {
        super(dtoClass, entityClass);
        this.nlsEntityClass = nlsEntityClass;
    }

    /**
     * Builds the DTO for an entity and its NLS data.
     **/
    protected abstract BaseEntityDTO toDTO(Object entity, VersionedNLSEntity nls);

    /**
     * Map a <class>BaseEntityDTO</class> to <class>VersionedNLSEntity</class>.  Returns null
     * if the locale is not set or <code>dto.name</code> and <code>dto.description</code> are both null.
     **/
    public VersionedNLSEntity toNLSEntity(BaseEntityDTO dto) {
        // A DTO without a locale produces no NLS row; the assertion, checked only when assertions
        // are enabled, flags text that was set without a locale.
        if (dto.getLocaleID() == null) {
            assert dto.getName() == null && dto.getDescription() == null : "name or description is set, but localeId is not";
            return null;
        }
        // A locale with no name or description fails the assertion when assertions are enabled;
        // otherwise null is returned and no empty NLS row is built.
        if (dto.getName() == null && dto.getDescription() == null) {
            assert false : "localeId is set, but name and description are both null";
            return null;
        }

        VersionedNLSEntity nls = (VersionedNLSEntity) ObjectUtil.newInstance(nlsEntityClass);
        // The id comes from the DTO's own base entity id; the HasId overload then replaces it with
        // the parent's id.
        nls.id = BaseEntityID.toInt(dto.getBaseEntityID());
        nls.localeId = toInt(dto.getLocaleID());
        nls.name = dto.getName();
        nls.description = dto.getDescription();
        nls.revision = dto.getNLSRevision();
        return nls;
    }

    public VersionedNLSEntity[] toNLSEntities(BaseEntityDTO[] dtos) {
        // The array's component type is the NLS class; entries are null for DTOs that have no
        // locale or no text.
        VersionedNLSEntity[] nlss = (VersionedNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i=0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i]);
        }
        return nlss;
    }

    /**
     * Converts the dto to an NLS entity and sets it the fk when necessary.
     **/
    public VersionedNLSEntity toNLSEntity(BaseEntityDTO dto, HasId id) {
        VersionedNLSEntity nls = toNLSEntity(dto);
        if (nls != null) {
            // Only a non-null NLS entity receives the parent id, so DTOs without locale data still
            // yield null.
            nls.id = id.getId(); // set the reference to the parent
        }

        return nls;
    }

    public VersionedNLSEntity[] toNLSEntities(BaseEntityDTO[] dtos, HasId[] ids) {
        assert dtos.length == ids.length;

        // DTOs and ids are paired by index, so ids[2] supplies the id for dtos[2].
        VersionedNLSEntity[] nlss = (VersionedNLSEntity[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i=0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i], ids[i]);
        }

        return nlss;
    }

    /**
     * Copies the versioned entity and, if present, its NLS data into the dto.
     **/
    protected void toDTO(VersionedEntity entity, VersionedNLSEntity nls, BaseEntityDTO dto) {
        // A null dto is skipped; without nls only the versioned fields from super.toDTO are copied
        // and the locale fields are left as they were.
        if (dto != null) {
            super.toDTO(entity, dto);
            if (nls != null) {
                dto.setLocaleID(new LocaleID(nls.localeId));
                dto.setName(nls.name);
                dto.setDescription(nls.description);
                dto.setNLSRevision(nls.revision);
            }
        }
    }

    public BaseEntityDTO[] toDTOs(Entity[] entities, VersionedNLSEntity[] nlss) {
        return toDTOs(Arrays.asList(entities), nlss);
    }

    public BaseEntityDTO[] toDTOs(List entities, VersionedNLSEntity[] nlss) {
        // Entities and NLS entries are paired by position, and the result length follows
        // nlss.length.
        assert entities.size() == nlss.length;
        BaseEntityDTO[] dtos = (BaseEntityDTO[]) Array.newInstance(dtoClass, nlss.length);
        Iterator itr = entities.iterator();
        for (int i=0; i<nlss.length; i++) {
            dtos[i] = toDTO(itr.next(), nlss[i]);
        }

        return dtos;
    }
}
