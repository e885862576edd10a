/*
 * Abstract base for factories whose entities carry a revision. It records which column holds the
 * revision and sends refresh, create, update and delete through the versioned request classes.
 * Each operation builds a VersionedEntityQuery, VersionedCreate, VersionedUpdate or
 * VersionedDelete around this factory and the given entities, and executes it at once. Update and
 * delete return the count the request reports.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.data.entity.VersionedCreate;
import com.ralnoro.solutions.odcs.data.entity.VersionedDelete;
import com.ralnoro.solutions.odcs.data.entity.VersionedEntityQuery;
import com.ralnoro.solutions.odcs.data.entity.VersionedUpdate;

import java.util.Collection;
import java.util.Map;

/**
 * Factory class for <code>VersionedEntity</code> objects which handles
 * the CRUD processing for classes that are derived from 
 * <code>VersionedEntity</code>.
 */
public abstract class VersionedEntityFactory extends EntityFactory {
    
    protected final int revisionColumn;

    protected VersionedEntityFactory(String tableName,String[] columnNames,
                                     int primaryKeyCount,String keySpace,            
                                     int revisionColumn) {
        
        super(tableName,columnNames,primaryKeyCount,keySpace);
        
        // Callers pass a one-based column number and it is stored zero-based, so
        // VersionedNLSEntityFactory passing REVISION=3 yields 2 from getRevisionColumn.
        this.revisionColumn=revisionColumn-1;
    }

    /**
     * Get the column of the table which has the revision information.
     */
    public int getRevisionColumn() {
        
        return this.revisionColumn;
    }

    protected void refresh(Collection entities,
                           Map                    map
    ) {
        
        // An empty collection runs no query at all, leaving the map untouched.
        if (entities.size()>0) {
            VersionedEntityQuery query=new VersionedEntityQuery(this,entities,map);
            query.execute();
        }
    }

    protected void create(Collection entities) {
        
        // Only creation passes the factory's key space to its request; update and delete get the
        // factory and entities alone.
        VersionedCreate create=new VersionedCreate(this,entities,getKeySpace());
        create.execute();
    }

    protected int update(Collection entities) {
        
        VersionedUpdate update=new VersionedUpdate(this,entities);
        return update.execute();
    }

    protected int delete(Collection entities) {
        
        VersionedDelete delete=new VersionedDelete(this,entities);
        return delete.execute();
    }

}
