/*
 * The group entry of the permission list. newAction produces a GroupActionDTO that carries the
 * group id. compareTo places every group before any user and orders groups by name. toString puts
 * "Group: " in front of the base text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.GroupActionDTO;

class
   SP_Group
extends
   SP_AbstractUser
{
   public
      SP_Group(
         String id,
         String name,
         int allPermissions
         )
   {
      super( id, name, allPermissions );
   }
   
   public
      SP_Group(
         GroupActionDTO action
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
      return new GroupActionDTO( );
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
      
      // Comparing a group with a user yields -1, so a sorted list shows all groups ahead of the
      // users. Any other argument goes to the case-insensitive name comparison.
      if( this == that )
      {
         rc = 0;
      } else if( that instanceof SP_User )
      {
         rc = -1;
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
      
      rc = "Group: " + super.toString( );
      
      return rc;
   }
}
