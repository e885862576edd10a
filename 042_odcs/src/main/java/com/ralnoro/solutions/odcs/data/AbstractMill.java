/*
 * Converts between DTO and entity objects in bulk, handing each single conversion to the
 * subclass's toEntity and toDTO and building result arrays whose runtime component type is the
 * configured DTO or entity class.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractMill {

    protected final Class dtoClass;
    protected final Class entityClass;

    protected AbstractMill(Class dtoClass, Class entityClass) {
        this.dtoClass = dtoClass;
        this.entityClass = entityClass;
    }

    protected abstract Entity toEntity(Object dto);

    protected abstract Object toDTO(Object entity);

    protected int toInt(LocaleID localeId) {
        return localeId.intValue();
    }

    public Object[] toEntities(Object[] dtos) {
        // Array.newInstance gives the array the entity class as its component type, so callers can
        // cast the result to that array type.
        Object[] entities = (Object[])Array.newInstance(entityClass, dtos.length);
        for (int i = 0; i < dtos.length; i++) {
            entities[i] = toEntity(dtos[i]);
        }

        return entities;
    }

    public Object[] toDTOs(List entities) {
        Object[] dtos = (Object[])Array.newInstance(dtoClass, entities.size());
        Iterator itr = entities.iterator();
        // The loop runs to the array length taken from size(), so each list element is converted
        // once, in iteration order.
        for (int i = 0; i < dtos.length; i++) {
            dtos[i] = toDTO(itr.next());
        }

        return dtos;
    }

    public Object[] toDTOs(Object[] entities) {
        return toDTOs(Arrays.asList(entities));
    }

}
