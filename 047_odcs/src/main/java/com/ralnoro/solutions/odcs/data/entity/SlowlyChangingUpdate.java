package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.util.Collection;

/**
 * This class provides the slowly changing version of EntityUpdate.  It works by changing the
 * update mechanism from changing an attribute value to a set of two way steps:
 *
 * 	1. retire the existing row by setting it's retired field to now
 *  2. create a new row with the state of the updated entity and retired set to FUTURE
 *
 * since the revision field is part of the uniqueness constraint of slowly changing tables, the
 * creation of the new row is possible.
 *
 */

public class SlowlyChangingUpdate<E extends SlowlyChangingEntity> extends SlowlyChangingInsert<E> {

    public SlowlyChangingUpdate(SlowlyChangingEntityFactory entityFactory, Collection<? extends E> entities) {
        super(entityFactory, entities);
    }

    @Override
    protected DBEvent genEvent() {
        return new DBEvent(DBEvent.UPDATE, this.entities);
    }

    @Override
    public int execute() {
        SlowlyChangingDelete<E> retire = new SlowlyChangingDelete<E>((SlowlyChangingEntityFactory) this.entityFactory,
                this.entities);
        // The retire step raises no event of its own; this update raises a single event with code
        // 2.
        retire.genEvent = false;
        // Retiring runs first so the old row is closed before the new revision is inserted; both
        // use the same entity list.
        int retireCount = retire.execute();
        int insertCount = super.execute();
        // Each retired row is expected to receive exactly one replacement row.
        assert retireCount == insertCount;
        return insertCount;
    }

    @Override
    protected void prep(E sce) {
        super.prep(sce);
        // The revision goes up by one so the new row differs from the retired one in the
        // uniqueness key.
        sce.setRevision(sce.getRevision() + 1);
    }
}
