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
	 * A call through a TypicalVersionedEntity reference is routed here by the override below.
	 */
	public boolean hasChanged(VCube that) {

		super.affirmEqualsForUpdate(that);

		// The fact set id and driverFormulaOnly each count as a change; serverId differences are
		// ignored.
		if (this.pocFactSetId != that.pocFactSetId || this.driverFormulaOnly != that.driverFormulaOnly)
			return true;

		return false;

	}

	public boolean hasChanged(TypicalVersionedEntity that) {
		if (that instanceof VCube)
			return hasChanged((VCube) that);
		return super.hasChanged(that);
	}

}
