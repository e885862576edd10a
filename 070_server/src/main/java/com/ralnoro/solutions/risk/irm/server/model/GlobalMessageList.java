/*
 * Holds three separate sets of Message objects, for entities, categories and jobflows, alongside
 * the name data inherited from NamedEntity.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.HashSet;
import java.util.Set;

public class GlobalMessageList extends NamedEntity 
{
    //
    // PRIVATE MEMBERS
    //
    private Set<Message> _entities = new HashSet<Message>();
    private Set<Message> _categories = new HashSet<Message>();
    private Set<Message> _jobflows = new HashSet<Message>();

    public GlobalMessageList() {
    }

    // Entities
    
    public Set<Message> getEntities() {
        // Returns the live set, not a copy, so callers that add or remove messages change this
        // list directly.
        return _entities;
    }

    public void setEntities( Set<Message> value ) {
        // Replaces the whole set; the getter then returns exactly this reference, null included.
        _entities = value;
    }

    // Categories
    
    public Set<Message> getCategories() {
        return _categories;
    }

    public void setCategories( Set<Message> value ) {
        _categories = value;
    }

    // Jobflows

    public Set<Message> getJobflows() {
        return _jobflows;
    }
    
    public void setJobflows( Set<Message> value ) {
        _jobflows = value;
    }
}
