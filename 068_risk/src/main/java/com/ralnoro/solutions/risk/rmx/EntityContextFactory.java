package com.ralnoro.solutions.risk.rmx;

/**
* A factory for creating EntityContext instances.
*
*/
public interface EntityContextFactory
{
   /**
    * Retrieves the entity context object for a data mart.
    * @param entityName the name of the entity for which to retrieve the context
    * @return the context for the given entity
    */
    EntityContext contextForEntity(String entityName) throws Exception;
}
