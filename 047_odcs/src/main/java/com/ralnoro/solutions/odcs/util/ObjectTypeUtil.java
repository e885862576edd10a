package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;

/**
 * Utility methods for performing common operations with object types. 
 */
public final class ObjectTypeUtil {
    private static final int holdingObjTypeId;
    private static final int cpoMethodObjTypeId;
    
    static {
        // Both IDs are looked up once on class load, which needs the object service to be
        // reachable then.
        try {
            ObjectManagerInterfaceRemote objService = ServerUtil.getObjectBean( null );
            
            holdingObjTypeId = objService.getObjectType( FactDTO.HOLDING_OBJECT_TYPE_NAME );
            cpoMethodObjTypeId = objService.getObjectType( FactDTO.CONS_METH_OBJECT_TYPE_NAME );
        }
        catch( SASSolutionsException x ) {
            // A lookup failure aborts class initialization, and any later use of this class in the
            // same loader then fails with NoClassDefFoundError.
            throw new ODCSRuntimeException( x );
        } 
    }

	/**
	 * Returns the object type ID for the holding object type.
	 * 
	 * @return the object type ID for the holding object type. 
	 */
    public static int getHoldingObjectTypeId() {
        return holdingObjTypeId;
    }
    
    /**
     * Returns the object type ID for the consolidation method object type.
	 * 
	 * @return the object type ID for the consolidation method object type
     */
    public static int getCPOMethodObjectTypeId() {
        return cpoMethodObjTypeId;
    }
    
    // Private constructor ensures class is never instantiated.
    private ObjectTypeUtil() {}
}
