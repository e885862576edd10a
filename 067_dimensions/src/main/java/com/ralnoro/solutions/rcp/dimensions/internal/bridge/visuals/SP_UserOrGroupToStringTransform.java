/*
 * Turns a user or group into display text built from its id and its name. Permission entries
 * supply both values directly, and any other object goes through the shared id and name
 * transforms. When both values are present they fill the resource template as arguments 0 and 1.
 * When one is null or empty the other is shown alone, so an empty id with the name "Ops" gives
 * "Ops".
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.UserOrGroupToStringTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.MessageFormat;

final class
   SP_UserOrGroupToStringTransform
implements
   TransformInterface
{
   public
      SP_UserOrGroupToStringTransform( )
   {
   }
   
   public Object transform( Object object )
   {
      String
         id,
         name,
         rc,
         template;
      
      // The template is read from the bundle on every call, even when only one part ends up being
      // shown.
      template =
         Resources.getResourceBundle( ).getString(
            "NameDescriptionTemplate.fmt.txt"
            );
      
      if( object instanceof SP_AbstractUser )
      {
         id = ((SP_AbstractUser)object).getID( );
         name = ((SP_AbstractUser)object).getName( );
         
      } else
      {
         id = (String)UserOrGroupToStringTransform.ID_TRANSFORM.transform( object );
         name = (String)UserOrGroupToStringTransform.NAME_TRANSFORM.transform( object );         
      }
      
      if( id == null || id.length( ) == 0 )
      {
         rc = name;
      } else if( name == null || name.length( ) == 0 )
      {
         rc = id;
      } else
      {
         rc = MessageFormat.format( template, id, name );
      }
      
      return rc;
   }
}
