package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Passed to
 * {@link com.ralnoro.solutions.odcs.client.interfaces.DimensionManagerInterfaceRemote#copyDimension}
 * <p>Use to specify various dimension copy options.</p>
 */
@SuppressWarnings("serial")
public final class DimensionCopyOptions extends CopyOptions {

    /**
     * Created lazily by the first addAlias call, so it is null until an alias has been added.
     */
    private Collection<CopySourceTarget> aliases;
    
    public DimensionCopyOptions(Timestamp asof){
        super(asof);
    }

    /**
     * Add a dimension alias from the source which it maps to in the target.
     */
    public void addAlias(DimensionID srcDimId, DimensionDTO tgtDimAlias){
        if (aliases==null){
            aliases=new ArrayList<CopySourceTarget>();
        }
        // Duplicate source IDs are not detected; each call adds one more mapping in insertion
        // order.
        aliases.add(new CopySourceTarget(srcDimId,tgtDimAlias));
    }

    /**
     * 
     * @return a Collection of {@link CopySourceTarget} mapping source DimensionIDs to target dimension aliases.
     */
    public Collection<CopySourceTarget> getAliases(){
        // Returns the raw shared empty list when no alias was added, so callers must not add to
        // the result. When aliases exist, the live internal list is returned.
        return aliases==null ? Collections.EMPTY_LIST : aliases;
    }
}
