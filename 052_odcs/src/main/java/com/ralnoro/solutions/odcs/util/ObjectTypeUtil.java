/*
 * Looks up two object type IDs, for FactDTO's holding and CONS_METH type names, once at class
 * initialization through ObjectIdentifierDelegate under a fixed solution name; the getters return
 * the cached values.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;

public final class ObjectTypeUtil
    {
    private static final int holdingObjTypeId;
    private static final int cpoMethodObjTypeId;

    static
        {
        try
            {
            ObjectIdentifierDelegate oid = new ObjectIdentifierDelegate();
            String solutionName = "Financial Management Solutions";
            holdingObjTypeId = oid.getObjectType(solutionName, FactDTO.HOLDING_OBJECT_TYPE_NAME);
            cpoMethodObjTypeId = oid.getObjectType(solutionName, FactDTO.CONS_METH_OBJECT_TYPE_NAME);
            }
        catch(SASSolutionsException e)
            {
            // A lookup failure is rethrown unchecked. Thrown from a static initializer, it
            // surfaces as ExceptionInInitializerError, and the class cannot be used afterwards.
            throw new ODCSRuntimeException(e);
            }
        }

    public static int getHoldingObjectTypeId()
        {
        return holdingObjTypeId;
        }
    
    public static int getCPOMethodObjectTypeId()
        {
        return cpoMethodObjTypeId;
        }
    
    private ObjectTypeUtil()
        {}
    }
