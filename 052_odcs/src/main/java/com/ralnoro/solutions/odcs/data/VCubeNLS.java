package com.ralnoro.solutions.odcs.data;

/**
 * Localized attributes of a VCube.
 *
 */
final public class VCubeNLS
	extends VersionedNLSEntity {
	
	public final String getObjectTypeName() {
		// Same object type name used when auditing vcube hierarchies.
		return "odcs/vcube";
	}
}
