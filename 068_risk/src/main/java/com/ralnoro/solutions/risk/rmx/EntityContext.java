package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.UnavailableResourceException;
import com.ralnoro.risk.common.util.Lockable;

/**
* Represents the entire entity for the current user.
*
*/

public interface EntityContext extends Lockable<RiskSession>, Comparable<EntityContext>
{
   /**
    * Retrieves the name of the entity.
    * @return the name of the entity
    */
    String getName();

   /**
    * Renames the entity.
    * @param newName -- the new entity name
    */
    void setName(String newName);

   /**
    * Adds a user to an entity's scope.
    * @param user -- the user to add to the scope
    * @exception UnavailableResourceException:
    *          Thrown when the user cannot be added
    */
    void addDataMartUser(Object user) throws UnavailableResourceException;

   /**
    * Removes a user from an entity's scope.
    * @param user -- the user to remove from the entity
    */
    void removeDataMartUser(Object user);
}
