/*
 * Converts entities to DTOs and back in bulk, while subclasses supply the conversion of a single
 * object through toEntity and toDTO. The bulk methods create their result arrays by reflection
 * from the two classes given to the constructor. Those classes must match E and D, or storing an
 * element into the array throws ArrayStoreException.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractMill<E extends Entity, D> {
    protected final Class entityClass;
    protected final Class dtoClass;

    protected AbstractMill(Class dtoClass, Class entityClass) {
        this.dtoClass = dtoClass;
        this.entityClass = entityClass;
    }

    protected abstract E toEntity(D dto);

    protected abstract D toDTO(E entity);

    protected int toInt(LocaleID localeId) {
        return localeId.intValue();
    }

    public E[] toEntities(D[] dtos) {
        //noinspection unchecked
        @SuppressWarnings("unchecked") E[] entities = (E[]) Array.newInstance(entityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            entities[i] = toEntity(dtos[i]);
        }
        return entities;
    }

    public D[] toDTOs(List<E> entities) {
        //noinspection unchecked
        @SuppressWarnings("unchecked") D[] dtos = (D[]) Array.newInstance(dtoClass, entities.size());
        Iterator<E> itr = entities.iterator();
        // The bound comes from the array length, which was fixed from size(), so the iterator is
        // advanced exactly once per element.
        for (int i = 0; i < dtos.length; i++) {
            dtos[i] = toDTO(itr.next());
        }
        return dtos;
    }

    public D[] toDTOs(E[] entities) {
        // Arrays.asList wraps the array as a list view, so arrays go through the same loop as
        // lists.
        return toDTOs(Arrays.asList(entities));
    }
}
