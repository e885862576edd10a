/*
 * Wraps an optional display transform for radio button labels. transform passes each object to the
 * wrapped transform when one is set. When none is set, or it throws TransformException, it falls
 * back to the object's toString, or to null for a null object.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

class
   RadioButtonPageTransform
implements
   TransformInterface
{
   /**
    * Null until setTransform is called, and it can be set back to null.
    */
   private TransformInterface
      _transform;

   // access: public methods
   public TransformInterface
      getTransform( )
   {
      return _transform;
   }
   
   public void
      setTransform(
         TransformInterface transform
         )
   {
      _transform = transform;
   }

   // access: interface methods
   public Object
      transform(
         Object object
         )
   {
      String
         rc;
      
      if( _transform != null )
      {
         try
         {
            return _transform.transform( object );
         } catch( TransformException ex )
         {
            // fall back to the object's own string form
         }
      }
      
      if( object != null )
      {
         rc = object.toString( );
      } else
      {
         rc = null;
      }
      
      
      return rc;
   } // transform(
} // com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.RadioButtonPageTransform
