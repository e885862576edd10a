/*
 * Marks a newly built staging transform's ClassifierMap with the SARStagingLoader role; the other
 * constructors wrap existing metadata without setting a role.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

public class SARTransformDO extends StagingTransformDO {

	public static final String TRANSFORMROLE = "SARStagingLoader";

	/**
	 * The implicit superclass constructor runs first, so persisted must already hold a
	 * ClassifierMap before this cast.
	 */
	public SARTransformDO() {
		( ( ClassifierMap ) persisted ).setTransformRole( TRANSFORMROLE );
	}

	public SARTransformDO( ClassifierMap map ) {
		super( map );
	}

	public SARTransformDO( CMetadata metadata ) {
		super( metadata );
	}

}
