package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.util.ValidationInterface;

/**
 * Trivial validation control for text values. Only <code>String</code>
 * objects can be valid; subclasses decide which text is acceptable and which
 * validator types are supported.
 */
abstract class AbstractTextValidator implements ValidationInterface {
   /**
    * Marker for validating a code value.
    */
   public static final int CODE_TYPE = 1;

   /**
    * Marker for validating a name value.
    */
   public static final int NAME_TYPE = 2;

   /**
    * Marker for validating a description value.
    */
   public static final int DESCRIPTION_TYPE = 3;

   private int _type;

   protected AbstractTextValidator(int type) {
      // validateType runs before _type is assigned, so a subclass can reject unsupported types
      // during construction.
      validateType(type);
      _type = type;
   }

   public final int getType() {
      return _type;
   }

   public boolean isValid(Object object) {
      // Non-String input, including null, is never valid.
      return (object instanceof String) ? isTextValid((String)object)
                                        : false;
   }

   protected abstract void validateType(int type);
   protected abstract boolean isTextValid(String text);
}
