/*
 * Client-side proxy for the writeback service: each public method forwards its call, under the
 * same name, to a remote service through the inherited executeMethod, and returns the unboxed
 * result. Every method builds two parallel arrays, the declared parameter types and the argument
 * values with primitives boxed, and passes them with the remote method name and a false flag. A
 * returned InvocationTargetException is rethrown so that one catch block per method can unwrap its
 * cause into RemoteException, RuntimeException, Error or UnexpectedException. The static Class
 * fields are filled on first use by class$ and then shared by every instance and method.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.FMWriteback;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Serializable lets the proxy itself be passed around or stored, and the static type caches are
 * not part of its serialized state.
 */
public class FMWritebackHttpService extends
		WebServiceBaseDelegate implements FMWriteback, Serializable {

	// Parameter types of the remote methods, resolved lazily by name
	static Class vCubeIdClass;
	static Class mapClass;
	static Class dimensionTypeIdClass;
	static Class factSetIdClass;
	static Class securityDtoClass;
	static Class writebackDtoArrayClass;
	static Class writebackDtoClass;
	/**
	 * One cached int[] type serves every int-array parameter, so the first slot that reads it null
	 * resolves it and later slots in the same array reuse it.
	 */
	static Class intArrayClass;

	/**
	 * The service path and display name go to the base delegate unchanged, and no remote call
	 * happens until one of the methods below runs.
	 */
	public FMWritebackHttpService() {
		super("sas/solutions/odcs/FMWriteback", "ODCS WebServices");
	}



    /**
     * Forwards a formula evaluation and returns nothing, so a normal result object is ignored and
     * only a wrapped exception changes the outcome.
     */
    public void executeFormulas(
            VCubeID vCubeID,
            Map formulaCells,
            DimensionTypeID layerDimension,
            FactSetID factSetID,
            int vCubeID1,
            SecurityDTO securityDTO) throws RemoteException {
        try {
            // The Class array and the Object array must stay the same length and in the same order
            // as the remote signature. The int parameter is declared as int.class while its value
            // is boxed as an Integer, because an Object array cannot hold a primitive.
            java.lang.Object resultObj = super.executeMethod(
                    "executeFormulas",
                    new Class[] {
                            vCubeIdClass == null ? vCubeIdClass = class$("com.ralnoro.solutions.odcs.client.model.VCubeID") : vCubeIdClass,
                            mapClass == null ? mapClass = class$("java.util.Map") : mapClass,
                            dimensionTypeIdClass == null ? dimensionTypeIdClass = class$("com.ralnoro.solutions.odcs.client.model.DimensionTypeID") : dimensionTypeIdClass,
                            factSetIdClass == null ? factSetIdClass = class$("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIdClass,
                            int.class,
                            securityDtoClass == null ? securityDtoClass = class$("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass },
                    new Object[] {
                            vCubeID,
                            formulaCells,
                            layerDimension,
                            factSetID,
                            new java.lang.Integer(vCubeID1),
                            securityDTO },
                    false);

            // The delegate reports a remote failure by returning the exception object rather than
            // throwing it, so it is thrown here to reach the shared unwrapping below.
            if(resultObj instanceof InvocationTargetException) {
                throw (InvocationTargetException)resultObj;
            } else {
                // Any non-exception result, including null, counts as success for this void call.
                return;
            }
        } catch (InvocationTargetException invocationTargetException) {
            // The cause is the exception raised by the remote method, and only that cause is
            // passed on to callers.
            Throwable cause = invocationTargetException.getCause();

            // The order of these checks matters: RemoteException, RuntimeException and Error are
            // rethrown as they are, so callers see the original type, and any other checked
            // exception falls through to the wrapping branches.
            if(cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else if(cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if(cause instanceof java.lang.Error) {
                throw (java.lang.Error)cause;
            } else if(cause instanceof java.lang.Exception) {
                // A checked exception that the interface does not declare cannot pass through this
                // method's throws clause, so it is logged and then wrapped, with the original kept
                // as the cause.
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                // This branch handles a Throwable that is neither an Exception nor an Error.
                // UnexpectedException accepts only an Exception as its cause, so here only the
                // message text is kept.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }





    /**
     * The types sent are WritebackDTO[], int and SecurityDTO. The int result is the remote
     * method's return value, unboxed.
     */
    public int executeBatchWriteback(
            WritebackDTO writebackDTOs[],
            int cellCount,
            SecurityDTO securityDTO) throws RemoteException {
        try {
            // The array type is looked up by its JVM name, a bracket followed by L, the element
            // class name and a semicolon, because Class.forName takes that form for object arrays.
            java.lang.Object resultObj = super.executeMethod(
                    "executeBatchWriteback",
                    new Class[] {
                            writebackDtoArrayClass == null ? writebackDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;") : writebackDtoArrayClass,
                            int.class,
                            securityDtoClass == null ? securityDtoClass = class$("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass },
                    new Object[] {
                            writebackDTOs,
                            new java.lang.Integer(cellCount),
                            securityDTO },
                    false);

            if(resultObj instanceof InvocationTargetException) {
                throw (InvocationTargetException)resultObj;
            } else {
                // The remote result must be an Integer for this cast to succeed, and intValue
                // turns it back into the primitive the interface returns.
                return ((java.lang.Integer)resultObj).intValue();
            }
        } catch (InvocationTargetException invocationTargetException) {
            Throwable cause = invocationTargetException.getCause();

            if(cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else if(cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if(cause instanceof java.lang.Error) {
                throw (java.lang.Error)cause;
            } else if(cause instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }






    /**
     * This is the single-DTO form of the batch call. It sends WritebackDTO, int and SecurityDTO,
     * so the first declared type is the element class rather than the array class.
     */
    public int executeWriteback(
            WritebackDTO writebackDTO,
            int cellCount,
            SecurityDTO securityDTO) throws RemoteException {
        try {
            // The element type gets its own cache field, separate from the array cache, since the
            // two Class objects differ.
            java.lang.Object resultObj = super.executeMethod(
                    "executeWriteback",
                    new Class[] {
                            writebackDtoClass == null ? writebackDtoClass = class$("com.ralnoro.solutions.odcs.client.query.WritebackDTO") : writebackDtoClass,
                            int.class,
                            securityDtoClass == null ? securityDtoClass = class$("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass },
                    new Object[] {
                            writebackDTO,
                            new java.lang.Integer(cellCount),
                            securityDTO },
                    false);

            if(resultObj instanceof InvocationTargetException) {
                throw (InvocationTargetException)resultObj;
            } else {
                // Unboxes the Integer returned by the remote call, in the same way as the batch
                // method.
                return ((java.lang.Integer)resultObj).intValue();
            }
        } catch (InvocationTargetException invocationTargetException) {
            Throwable cause = invocationTargetException.getCause();

            if(cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else if(cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if(cause instanceof java.lang.Error) {
                throw (java.lang.Error)cause;
            } else if(cause instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }






    /**
     * The thirteen-parameter move forwards nine scalars, three int arrays and the security object.
     * Example: for from-views (1,2,3), coordinates (0.5,1.5), to-views (4,5,6) and count 10, the
     * value array begins Integer 1, 2, 3, Double 0.5, 1.5, Integer 4, 5, 6, 10.
     */
    public int executeMove(
            int fromXView,
            int fromYView,
            int fromZView,
            double fromX,
            double fromY,
            int toXView,
            int toYView,
            int toZView,
	    	int totalCount,
            int selectedFromXView[],
            int selectedFromYView[],
            int selectedFromZView[],
            SecurityDTO securityDTO) throws RemoteException {
        try {
            // fromX and fromY are declared as double.class and boxed as Double, so their
            // positions, the fourth and fifth, must line up in both arrays.
            java.lang.Object resultObj = super.executeMethod(
                    "executeMove",
                    new Class[] {
                            int.class,
                            int.class,
                            int.class,
                            double.class,
                            double.class,
                            int.class,
                            int.class,
                            int.class,
                            int.class,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            securityDtoClass == null ? securityDtoClass = class$("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass },
                    new Object[] {
                            new java.lang.Integer(fromXView),
                            new java.lang.Integer(fromYView),
                            new java.lang.Integer(fromZView),
                            new java.lang.Double(fromX),
                            new java.lang.Double(fromY),
                            new java.lang.Integer(toXView),
                            new java.lang.Integer(toYView),
                            new java.lang.Integer(toZView),
			    			new java.lang.Integer(totalCount),
                            selectedFromXView,
                            selectedFromYView,
                            selectedFromZView,
                            securityDTO },
                    false);

            if(resultObj instanceof InvocationTargetException) {
                throw (InvocationTargetException)resultObj;
            } else {
                // Both move overloads return the remote Integer, unboxed.
                return ((java.lang.Integer)resultObj).intValue();
            }
        } catch (InvocationTargetException invocationTargetException) {
            Throwable cause = invocationTargetException.getCause();

            if(cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else if(cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if(cause instanceof java.lang.Error) {
                throw (java.lang.Error)cause;
            } else if(cause instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }






    /**
     * The fifteen-parameter move adds moveType as an int and newDataValueType as an int array,
     * both just before the security object. Because both overloads send the same remote name, the
     * type array is what sets this call apart from the thirteen-parameter one.
     */
    public int executeMove(
            int fromXView,
            int fromYView,
            int fromZView,
            double fromX,
            double fromY,
            int toXView,
            int toYView,
            int toZView,
	    			int totalCount,
            int selectedFromXView[],
            int selectedFromYView[],
            int selectedFromZView[],
            int moveType,
            int newDataValueType[],
            SecurityDTO securityDTO) throws RemoteException {
        try {
            // The type array here has fifteen entries. It reads the int[] cache four times, and
            // any change to the parameter list must update this array and the value array
            // together.
            Object resultObj = super.executeMethod(
                    "executeMove",
                    new Class[] {
                            int.class,
                            int.class,
                            int.class,
                            double.class,
                            double.class,
                            int.class,
                            int.class,
                            int.class,
                            int.class,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            int.class,
                            intArrayClass == null ? intArrayClass = class$("[I") : intArrayClass,
                            securityDtoClass == null ? securityDtoClass = class$("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass },
                    new Object[] {
                            new Integer(fromXView),
                            new Integer(fromYView),
                            new Integer(fromZView),
                            new Double(fromX),
                            new Double(fromY),
                            new Integer(toXView),
                            new Integer(toYView),
                            new Integer(toZView),
			    		    new Integer(totalCount),
                            selectedFromXView,
                            selectedFromYView,
                            selectedFromZView,
                            new Integer(moveType),
                            newDataValueType,
                            securityDTO },
                    false);

            if(resultObj instanceof InvocationTargetException) {
                throw (InvocationTargetException)resultObj;
            } else {
                // Unboxes the remote Integer result in the same way as the shorter overload.
                return ((Integer)resultObj).intValue();
            }
        } catch (InvocationTargetException invocationTargetException) {
            // Unwraps the cause with the same ordered rules as the other methods, so both move
            // overloads surface failures identically.
            Throwable cause = invocationTargetException.getCause();

            if(cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else if(cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if(cause instanceof java.lang.Error) {
                throw (java.lang.Error)cause;
            } else if(cause instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }

    /**
     * Resolves a parameter type by its name for the lazy caches. It is called again only while a
     * cache field is still null.
     */
    static Class class$(String className) {
        try {
            // Class.forName loads and initialises the named class through the loader of this class
            // if it is not yet loaded.
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            // A missing parameter class is turned into NoClassDefFoundError, an Error. The throws
            // clauses of the calling methods do not need to declare it, and it escapes before any
            // remote call is made.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
	
}
