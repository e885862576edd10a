package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A composite container for scalar properties that effect the copy/overlay
 * operations for Dimensions.
 *
 */

public final class DimensionCopyOptions extends CopyOptions {
    /**
     * Left null until the first addAlias call, so options without aliases hold no list.
     */
    private Collection aliases;

    /** Creates a new instance of DimensionCopyOptions */
    public  DimensionCopyOptions(Timestamp asof) {
    	super(asof);
    }

    public void addAlias(DimensionID srcDimId, DimensionDTO alias) {
    	if (aliases == null) {
    		aliases = new ArrayList();
    	}
    	// Each alias is stored as a source/target pair. Duplicate sources are not rejected.
    	aliases.add(new CopySourceTarget(srcDimId, alias));
    }

    public Collection getAliases() {
    	// With no aliases added, this returns the shared immutable empty list, so callers must not
    	// try to add to the result.
    	return (aliases == null) ? Collections.EMPTY_LIST : aliases;
    }
}
