package com.ralnoro.solutions.odcs.data;

/** User-defined view of a Cube, should be immutable. */
public final class VCube
	extends TypicalVersionedEntity {

	int pocFactSetId;
	int serverId;
	boolean driverFormulaOnly;

	/** Package access constructor, use factories. */
	VCube() {}

	public boolean getDriverFormulaOnly() {
		return driverFormulaOnly;
	}

	public int getPOCFactSetId() {
		return pocFactSetId;
	}

	public int getServerId() {
		return serverId;
	}

	public String getObjectTypeName() {
		return "odcs/vcube";
	}

	/**
	 * This overloads rather than overrides hasChanged, so a call through a TypicalVersionedEntity
	 * reference runs the base version, which always returns false.
	 */
	public boolean hasChanged(VCube that) {

		super.affirmEqualsForUpdate(that);

		// Only the fact set id counts as a change; serverId and driverFormulaOnly differences are
		// ignored.
		if (this.pocFactSetId != that.pocFactSetId)
			return true;

		return false;

	}

}
