/*
 * The user entry of the permission list. newAction produces a UserActionDTO that carries the user
 * id. compareTo places every user after any group and orders users by name. toString puts "User: "
 * in front of the base text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;

class
   SP_User
extends
   SP_AbstractUser
{
   public
      SP_User(
         String id,
         String name,
         int allPermissions
         )
   {
      super( id, name, allPermissions );
   }
   
   public
      SP_User(
         UserActionDTO action
         )
   {
      super( action );
   }

/*
   SP_AbstractUser Overriding
*/
   protected ActionDTO
      newActionInternal( )
   {
      return new UserActionDTO( );
   }

/*
   SP_AbstractUser Overriding
*/
   public int
      compareTo(
         Object that
         )
   {
      int
         rc;
      
      if( this == that )
      {
         rc = 0;
      } else if( that instanceof SP_Group )
      {
         // Mirrors SP_Group, which returns -1 when compared with a user, so both sides agree on
         // the order whichever one is compared first.
         rc = 1;
      } else
      {
         rc = super.compareTo( that );
      }
      
      return rc;
   }
   
/*
   Object Overriding
*/
   public String
      toString( )
   {
      String
         rc;
      
      rc = "User: " + super.toString( );
      
      return rc;
   }
}
