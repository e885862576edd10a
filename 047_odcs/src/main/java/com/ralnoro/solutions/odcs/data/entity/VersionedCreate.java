/*
 * Creates versioned entities in a batch, starting each new entity at revision 1.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.VersionedEntity;
import com.ralnoro.solutions.odcs.data.VersionedEntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class VersionedCreate<E extends VersionedEntity> extends EntityCreate<E> {

    public VersionedCreate(VersionedEntityFactory entityFactory, Collection<? extends E> entities, String keySpace) {
        super(entityFactory, entities, keySpace);
    }

    @Override
    protected void prep(E o) throws SQLException {
        // Set before super.prep, so any work in the inherited prep already sees revision 1.
        o.setRevision(1);
        super.prep(o);
    }
}
