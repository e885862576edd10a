/*
 * Extends the versioned entity/DTO conversion with a second, locale-specific entity that carries
 * the locale, name, description and its own revision. A DTO splits into a base entity, through the
 * inherited methods, and an optional NLS entity built here. It is rebuilt by the subclass's
 * two-argument toDTO, and updateDTO copies both parts into it. The array and list overloads pair
 * their two inputs by index, so callers must pass them in the same order and length.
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

public abstract class BaseEntityMill<E extends VersionedEntity, V extends VersionedNLSEntity, D extends BaseEntityDTO>
    extends VersionedMill<E, D> {
    protected final Class nlsEntityClass;

    public BaseEntityMill(Class dtoClass, Class entityClass, Class nlsEntityClass) {
        super(dtoClass, entityClass);
        this.nlsEntityClass = nlsEntityClass;
    }

    protected abstract D toDTO(E entity, V nls);

    public V toNLSEntity(D dto) {
        // A DTO without a locale yields no NLS entity. With assertions on, a name or description
        // set without a locale fails.
        if (dto.getLocaleID() == null) {
            assert dto.getName() == null && dto.getDescription() == null : "name or description is set, but localeId is not";
            return null;
        } else {
            // A locale with both text fields null also yields null. Only one of name or
            // description needs to be set.
            if (dto.getName() == null && dto.getDescription() == null) {
                assert false : "localeId is set, but name and description are both null";
                return null;
            } else {
                // Created reflectively from nlsEntityClass. The id is taken from the DTO's base
                // entity ID, which the HasId overload can replace.
                V nls = (V) ObjectUtil.newInstance(nlsEntityClass);
                nls.id = BaseEntityID.toInt(dto.getBaseEntityID());
                nls.localeId = toInt(dto.getLocaleID());
                nls.name = dto.getName();
                nls.description = dto.getDescription();
                nls.revision = dto.getNLSRevision();
                return nls;
            }
        }
    }

    public V[] toNLSEntities(D[] dtos) {
        //noinspection unchecked
        @SuppressWarnings("unchecked") V[] nlss = (V[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i]);
        }
        return nlss;
    }

    /**
     * Replaces the id taken from the DTO with the supplied one; a null result is returned as is.
     */
    public V toNLSEntity(D dto, HasId id) {
        V nls = toNLSEntity(dto);
        if (nls != null) {
            nls.id = id.getId();
        }
        return nls;
    }

    public V[] toNLSEntities(D[] dtos, HasId[] ids) {
        assert dtos.length == ids.length;
        //noinspection unchecked
        @SuppressWarnings("unchecked") V[] nlss = (V[]) Array.newInstance(nlsEntityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            nlss[i] = toNLSEntity(dtos[i], ids[i]);
        }
        return nlss;
    }

    /**
     * A null DTO is skipped entirely. Locale fields are copied only when nls is present, so a null
     * nls leaves the DTO's existing name and description untouched.
     */
    protected void updateDTO(E entity, V nls, D dto) {
        if (dto == null) {
            return;
        }
        super.updateDTO(entity, dto);
        if (nls != null) {
            dto.setLocaleID(new LocaleID(nls.localeId));
            dto.setName(nls.name);
            dto.setDescription(nls.description);
            dto.setNLSRevision(nls.revision);
        }
    }

    public D[] toDTOs(E[] entities, V[] nlss) {
        return toDTOs(Arrays.asList(entities), nlss);
    }

    public D[] toDTOs(List<E> entities, V[] nlss) {
        assert entities.size() == nlss.length;
        //noinspection unchecked
        @SuppressWarnings("unchecked") D[] dtos = (D[]) Array.newInstance(dtoClass, nlss.length);
        Iterator<E> itr = entities.iterator();
        // The count comes from nlss. With assertions off, a shorter list makes itr.next() throw
        // NoSuchElementException, and extra list entries are ignored.
        for (int i = 0; i < nlss.length; i++) {
            dtos[i] = toDTO(itr.next(), nlss[i]);
        }
        return dtos;
    }
}
