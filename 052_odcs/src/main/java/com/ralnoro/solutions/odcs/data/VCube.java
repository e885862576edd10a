/*
 * Entity for one VCUBE row, adding the pocFactSetId link and a change test that is run before
 * updates.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Entity class for the "VCUBE" table.
 */
public final class VCube extends TypicalVersionedEntity {

    int pocFactSetId;

    VCube() {
    }

    /**
     * @return Returns the pocFactSetId.
     */
    public int getPOCFactSetId() {
        return pocFactSetId;
    }

    public String getObjectTypeName() {
        return "odcs/vcube";
    }

    /**
     * Of the fields, only pocFactSetId decides the result; affirmEqualsForUpdate is called on the
     * other cube first.
     */
    public boolean hasChanged(VCube cube) {
        affirmEqualsForUpdate(cube);
        if (pocFactSetId != cube.pocFactSetId)
            return true;
        return false;
    }
}
