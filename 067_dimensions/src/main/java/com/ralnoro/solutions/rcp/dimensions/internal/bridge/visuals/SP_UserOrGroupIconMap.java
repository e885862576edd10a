/*
 * Chooses the list icon for permission entries. Users and groups each get their own icon from the
 * shared icon set, and any other object, including null, gets no icon. Lookup by icon id and the
 * resource locator both return null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.swing.visuals.util.IconMap;

import javax.swing.Icon;

final class SP_UserOrGroupIconMap implements IconMap
{
   public SP_UserOrGroupIconMap( )
   {
   }
   
   public Icon getObjectIcon( Object object )
   {
      if( object instanceof SP_User )
      {
         return SASIcons.getIcon("User");
      } else if( object instanceof SP_Group )
      {
         return SASIcons.getIcon("UserGroup");
      }
      
      return null;
   }
   
   public Icon getIcon( String iconId ) 
   { 
      return null; 
   }
   
   public ResourceLocatorInterface getResourceLocator( )
   { 
      return null; 
   }
}
