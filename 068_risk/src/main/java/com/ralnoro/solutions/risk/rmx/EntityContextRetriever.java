package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;

/**
* A bean that implements this interface is capable of determining the entities available for the
* current user.
*
*
*/
public interface EntityContextRetriever
{
    /**
     * Lists the entity contexts available to the session's user.
     */
    List<UserEntityContext> getEntitiesForUser(RiskSession session) throws Exception;

    /**
    * Retrieves an entity context object for the entity with the specified name.
    *
    * @param entityName -- the name of entity for which an entity context object should be retrieved
    * @return the entity context for the specified entity name
    * @throws Exception if the given entity could not be found for the current user, or the context could not be created
    */
    UserEntityContext getEntityByName(RiskSession session, String entityName) throws Exception;

}
