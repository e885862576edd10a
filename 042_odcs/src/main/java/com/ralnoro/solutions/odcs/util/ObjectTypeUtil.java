/*
 * Looks up two object type ids once, when the class is first initialized, and serves them through
 * static getters.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;

public final class ObjectTypeUtil {

   private static final int holdingObjTypeId;
   private static final int cpoMethodObjTypeId;

   static {
      // A failed lookup is rethrown unchecked from the static initializer, so the class fails to
      // initialize and neither getter can be reached.
      try {
         ObjectIdentifierDelegate delegate = new ObjectIdentifierDelegate();
         String fmComponent = "Financial Mgmt 5.1";
         holdingObjTypeId = delegate.getObjectType(fmComponent, FactDTO.HOLDING_OBJECT_TYPE_NAME);
         cpoMethodObjTypeId = delegate.getObjectType(fmComponent, FactDTO.CONS_METH_OBJECT_TYPE_NAME);
      } catch (SASSolutionsException x) {throw new ODCSRuntimeException(x);}
   }

   public static int getHoldingObjectTypeId() {return holdingObjTypeId;}
   public static int getCPOMethodObjectTypeId() {return cpoMethodObjTypeId;}

   /**
    * Private so no instances can be created.
    */
   private ObjectTypeUtil() {
      super();
   } //end-constructor()

} //end-class( ObjectTypeUtil)
