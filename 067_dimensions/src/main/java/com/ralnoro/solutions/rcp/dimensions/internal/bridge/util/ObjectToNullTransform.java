package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * A simple transform which can be subclassed and used to cause any object to be transformed to null.
 */
public class ObjectToNullTransform implements TransformInterface
{
   public ObjectToNullTransform()
   {
   }

   /**
    * Shared instance; the class stays public and non-final so subclasses can reuse the null
    * result.
    */
   public static final ObjectToNullTransform DEFAULT_TRANSFORM = new ObjectToNullTransform();

   public Object transform(Object obj)
   {
      return null;
   }
}
