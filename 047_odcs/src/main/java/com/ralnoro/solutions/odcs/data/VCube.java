package com.ralnoro.solutions.odcs.data;

/**
 * Bean representing the vCubes table in the database.
 */
public final class VCube extends TypicalVersionedEntity {
	/**
	 * The POC fact set ID of the vCube.
	 */
	int pocFactSetId;
	/**
	 * The value of the ServerID field.
	 */
	int serverId;
	/**
	 * Reference to the ODCSFormulaProfile table for the
	 * formula profile for the cube.
	 */
	int formulaProfile;

	/**
	 * <b>internal</b>
	 */
	VCube() {
	}

	/**
	 * Retrieve the identifier for formula profile for this vCube.
	 * The identifier must correspond to profile identifiers for an existing
	 * formula profile.
	 * 
	 * @return The identifier.
	 */
	public int getFormulaProfile() {
		return formulaProfile;
	}

	/**
	 * Retrieves the fact set identifier which points to the fact_set for
	 * the POC cube of this vCube.
	 * 
	 * @return The identifier.
	 */
	public int getPOCFactSetId() {
		return pocFactSetId;
	}

	/**
	 * Retrieves the server identifier for the server bound to this vCube.
	 * This must be a valid server ID.
	 * <p>
	 * @return The identifier.
	 */
	public int getServerId() {
		return serverId;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getObjectTypeName() {
		// Object type name used for this entity; VCubeFactory registers the same string as its
		// keyspace and audit type.
		return "odcs/vcube";
	}

	/**
	 * This method is used to determine if this entity has been
	 * changed and needs to be updated in the database; the
	 * operation is used to optimize the update process.
	 * 
	 * @param that  The new definition of the entity.
	 * @return <tt>true</tt> if a change has taken place,
	 *      <tt>false</tt> otherwise.
	 */
	public boolean hasChanged(VCube that) {
		// Checks first that both entities describe the same vCube before comparing fields.
		affirmEqualsForUpdate(that);
		// The POC fact set id and the formula profile each count as a change here.
		if (this.pocFactSetId != that.pocFactSetId || this.formulaProfile != that.formulaProfile) {
			return true;
		}
		return false;
	}

	public boolean hasChanged(TypicalVersionedEntity that) {
		if (that instanceof VCube) {
			return hasChanged((VCube) that);
		}
		return super.hasChanged(that);
	}
}
