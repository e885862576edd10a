/*
 * Models one user or group entry in a permission list: an id, a display name, an int permission
 * mask and, for entries built from a DTO, that ActionDTO. Permissions move between the mask kept
 * here and the string form used by the DTOs through PermissionDistiller. Incoming strings go
 * through getPermissions(String), and outgoing ones through getPermissionsAsString. Subclasses
 * supply the concrete DTO type through newActionInternal, which newAction fills with this entry's
 * id, the target object and the current permissions. Entries sort by name, ignoring case.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.security.client.InvalidArgumentException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.user.util.UserDataException;

import org.apache.log4j.Logger;

abstract class
   SP_AbstractUser
implements
   Comparable
{
/*
   Variables
*/
   private String
      _id;
   private String
      _name;
   /**
    * Set only by the DTO constructor. Entries built from an id and a name keep it null.
    */
   private ActionDTO
      _action;
   /**
    * Because the mask starts at -1, the constructor's setPermissions call marks the entry as
    * modified for any other starting mask.
    */
   private int
      _permissions = -1;
   private boolean
      _modified;

/*
   Construction
*/
   public
      SP_AbstractUser(
         String id,
         String name,
         int allPermissions
         )
   {
      _id = id;
      _name = name;
      setPermissions( allPermissions );
   }
   
   public
      SP_AbstractUser(
         ActionDTO action
         )
   {
      _id = SP_UserOrGroupUtil.getID( action );
      try
      {
         // If the name cannot be read, the id is used as the name and construction still succeeds.
         _name = SP_UserOrGroupUtil.getName( action );
      } catch( UserDataException ex )
      {
         _name = _id;
         Logger.getLogger( SP_AbstractUser.class ).warn(
            "An error occurred accessing a user or group's name.",
            ex
            );
      }

      _action = action;
      // The DTO's permission string is turned into a mask. For example, a string with flags 2 and
      // 8 enabled yields 10.
      setPermissions( getPermissions( action.getPermissions( ) ) );
   }

/*
   Public Interface
*/
   public final String
      getID( )
   {
      return _id;
   }

   public final String
      getName( )
   {
      return _name;
   }
   
   public int
      getPermissions( )
   {
      return _permissions;
   }
   
   public void
      setPermissions(
         int permissions
         )
   {
      // Setting the same mask again leaves the modified flag unchanged. Once set, the flag is
      // never cleared in this class.
      if( _permissions != permissions )
      {
         _permissions = permissions;
         _modified = true;
      }
   }
   
   public ActionDTO
      getAction( )
   {
      if( _action != null )
      {
         // The held DTO is refreshed from the current mask before it is returned, so changes made
         // through setPermissions reach it.
         _action.setPermissions( getPermissionsAsString( ) );
      }
      
      return _action;
   }
   
   public ActionDTO
      newAction(
         String objId,
         String objType
         )
   {
      ActionDTO
         action;
      
      // The subclass decides whether a group DTO or a user DTO is created. _setID then fills the
      // matching id field.
      action = newActionInternal( );
      _setID( action );
      action.setObjType( objType );
      action.setObjId( objId );
      action.setPermissions( getPermissionsAsString( ) );
      
      return action;
   }

   private void
      _setID(
         ActionDTO action
         )
   {
      // Any DTO that is not a GroupActionDTO is cast to UserActionDTO.
      if( action instanceof GroupActionDTO )
      {
         ((GroupActionDTO)action).setGroup( getID( ) );
      } else
      {
         ((UserActionDTO)action).setUser( getID( ) );
      }
   }
   
   protected abstract ActionDTO
      newActionInternal( );
   
   public boolean
      isModified( )
   {
      return _modified;
   }
   
   private String
      getPermissionsAsString( )
   {
      String
         rc;
      int
         permissions;
      
      permissions = getPermissions( );
      try
      {
         rc = PermissionDistiller.setPermissions( permissions );
      } catch( InvalidArgumentException ex )
      {
         // A conversion failure comes out as an unchecked exception with no message.
         throw new IllegalArgumentException( );
      }
      
      return rc;
   }

   private static int
      getPermissions(
         String permissionsString
         )
   {
      int
         rc;
      
      // Each single-bit flag from 1 through 128 is tested against the string and ORed in on its
      // own. Any flag not tested here is left out of the mask.
      rc = 0;
      try
      {
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            32
            ) )
         {
            rc |= 0x20;
         }
         
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            2
            ) )
         {
            rc |= 2;
         }
         
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            4
            ) )
         {
            rc |= 4;
         }
         
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            8
            ) )
         {
            rc |= 8;
         }
         
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            64
            ) )
         {
            rc |= 0x40;
         }
         
         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            128
            ) )
         {
            rc |= 0x80;
         }

         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            1
            ) )
         {
            rc |= 1;
         }

         if( PermissionDistiller.isPermissionEnabled(
            permissionsString,
            16
            ) )
         {
            rc |= 0x10;
         }
      } catch( InvalidArgumentException ex )
      {
         throw new IllegalArgumentException( ex.getMessage( ) );
      }
      
      return rc;
   }

/*
   Comparable Overriding
*/
   public int
      compareTo(
         Object that
         )
   {
      int
         rc;
      
      // An argument that is not a permission entry yields -1, which places this entry first.
      if( that instanceof SP_AbstractUser )
      {
         SP_AbstractUser
            thatUser;
         
         thatUser = (SP_AbstractUser)that;
         rc = getName( ).compareToIgnoreCase( thatUser.getName( ) );
      } else
      {
         rc = -1;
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
      
      // The result is the name followed by the permission string in parentheses.
      rc = getName( ) + " (" + getPermissionsAsString( ) + ")";
      
      return rc;
   }
}
