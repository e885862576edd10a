/*
 * Client-side proxy that forwards each DimensionTypeManager operation to a remote web service
 * through the inherited executeMethod. Every public method builds a Class array of parameter types
 * and an Object array of arguments in the same order, and passes both with the operation name.
 * Parameter types are resolved lazily from binary class names and cached in static fields shared
 * by all instances and methods. A returned InvocationTargetException is rethrown and its cause
 * unwrapped. Declared RemoteExceptions, runtime exceptions and Errors reach the caller unchanged,
 * while any other checked exception is logged and wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Implements Serializable; the cached Class fields are static, so they are not part of an
 * instance's serialized state and are shared again after deserialization.
 */
public class DimensionTypeManagerHttpService extends WebServiceBaseDelegate implements DimensionTypeManager, Serializable {

	/**
	 * Cache of parameter-type Class objects: each field stays null until the first method needing
	 * that type runs, then holds the result of loadClass. Being static, one value serves every
	 * instance and every method using that type; securityDTOClass, for example, is read by all
	 * seven operations.
	 */
	static Class etlDimensionTypeArrayClass;
	static Class etlOptionsClass;
	static Class securityDTOClass;
	static Class dimensionTypeDTOArrayClass;
	static Class createOptionsClass;
	static Class dimensionTypeDTOClass;
	static Class dimensionDTOClass;
	static Class memberDTOArrayClass;
	static Class memberPropertyValueDTOArrayArrayClass;
	static Class hierarchyDTOClass;
	/**
	 * One Class object describes any int array, so this field serves both int[] parameters of
	 * defineDimensionType, parentIndex and level.
	 */
	static Class intArrayClass;
	static Class dimensionTypeIDClass;
	static Class updateOptionsClass;
	static Class localizationArrayClass;
	static Class deleteOptionsClass;

	/**
	 * Passes a service path and a display label to the base delegate; no other instance state is
	 * set, since the type caches are static.
	 */
	public DimensionTypeManagerHttpService() {
		super("sas/solutions/odcs/DimensionTypeManager", "ODCS WebServices");
	}

	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dimTypes,
			ETLOptions etlOptions, SecurityDTO securityDTO)
			throws RemoteException {
		try {
			// Parameter types and argument values are positional: the i-th Class must describe the
			// i-th argument, and both arrays must have the same length. Each conditional
			// expression assigns its cache field on first use and only reads it afterwards, so
			// loadClass is not repeated once a field is set.
			Object response = super.executeMethod(
					"etlDimensionTypes",
					new Class[] {
							etlDimensionTypeArrayClass == null ? etlDimensionTypeArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;")
									: etlDimensionTypeArrayClass,
							etlOptionsClass == null ? etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")
									: etlOptionsClass,
							securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
									: securityDTOClass },
					new Object[] { dimTypes, etlOptions, securityDTO }, false);

			// executeMethod reports a failed remote invocation by returning, not throwing, an
			// InvocationTargetException; throwing it here sends that case into the unwrapping
			// logic of the catch block.
			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// A response of any other type fails this cast with ClassCastException; a null
				// response is passed back as null.
				return (ETLDimensionType[]) response;
			}
		} catch (InvocationTargetException e) {
			// For an InvocationTargetException, getCause yields the exception raised by the
			// invoked operation itself.
			Throwable targetE = e.getCause();
			// RemoteException is checked, so it must be tested before the generic Exception
			// branch; it is the only checked type this method declares, and it passes through
			// unchanged.
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			// Unchecked exceptions and Errors need no throws clause and are rethrown as they are,
			// keeping their original type and stack trace.
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				// Any other checked exception cannot escape a method that declares only
				// RemoteException. It is therefore logged and wrapped in UnexpectedException,
				// itself a RemoteException, with the original kept as its detail.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetE);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) targetE);
			} else {
				// Reached only for a Throwable that is neither an Exception nor an Error. The
				// UnexpectedException constructor taking a cause accepts only an Exception, so
				// only the message text is carried over.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetE);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetE.getMessage());
			}
		}
	}

	public DimensionTypeDTO[] createDimensionType(
			DimensionTypeDTO[] dimensionTypeDTO, CreateOptions createOptions,
			SecurityDTO securityDTO) throws RemoteException {
		try {
			// Same call pattern as etlDimensionTypes; the DimensionTypeDTO array type is resolved
			// from its array binary name, while the CreateOptions and SecurityDTO caches may
			// already have been filled by other methods.
			Object response = super
					.executeMethod(
							"createDimensionType",
							new Class[] {
									dimensionTypeDTOArrayClass == null ? dimensionTypeDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")
											: dimensionTypeDTOArrayClass,
									createOptionsClass == null ? createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")
											: createOptionsClass,
									securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: securityDTOClass },
							new Object[] { dimensionTypeDTO, createOptions,
									securityDTO }, false);

			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// The remote result is cast to an array of DTOs; its length and contents come
				// entirely from the response.
				return (DimensionTypeDTO[]) response;
			}
		} catch (InvocationTargetException e) {
			// Same unwrapping as in etlDimensionTypes: declared and unchecked causes propagate
			// directly, and other checked causes are logged and wrapped.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	public void defineDimensionType(DimensionTypeDTO dimensionTypeDTO,
			DimensionDTO dimensionDTO, MemberDTO[] memberDTO,
			MemberPropertyValueDTO[][] memberPropertyValueDTO,
			HierarchyDTO hierarchyDTO, int[] parentIndex, int[] level,
			CreateOptions createOptions, SecurityDTO securityDTO)
			throws RemoteException {
		try {
			// Nine positional slots match the nine parameters in order. int[] appears twice, for
			// parentIndex and level: the first conditional may fill intArrayClass, and the second
			// then only reads it.
			Object response = super
					.executeMethod(
							"defineDimensionType",
							new Class[] {
									dimensionTypeDTOClass == null ? dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")
											: dimensionTypeDTOClass,
									dimensionDTOClass == null ? dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")
											: dimensionDTOClass,
									memberDTOArrayClass == null ? memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")
											: memberDTOArrayClass,
									memberPropertyValueDTOArrayArrayClass == null ? memberPropertyValueDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")
											: memberPropertyValueDTOArrayArrayClass,
									hierarchyDTOClass == null ? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")
											: hierarchyDTOClass,
									intArrayClass == null ? intArrayClass = loadClass("[I")
											: intArrayClass,
									intArrayClass == null ? intArrayClass = loadClass("[I")
											: intArrayClass,
									createOptionsClass == null ? createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")
											: createOptionsClass,
									securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: securityDTOClass },
							new Object[] { dimensionTypeDTO, dimensionDTO,
									memberDTO, memberPropertyValueDTO,
									hierarchyDTO, parentIndex, level,
									createOptions, securityDTO }, false);

			// Even for a void operation the response must be checked, since a remote failure
			// arrives as a returned InvocationTargetException rather than a thrown one.
			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// Any other response, including null, is discarded.
				return;
			}
		} catch (InvocationTargetException e) {
			// Unwrapping identical to the other operations, so a change to the exception policy
			// has to be made in every method.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	public DimensionTypeDTO createDimensionTypeAlias(
			DimensionTypeID baseDimensionTypeIdDTO,
			DimensionTypeDTO dimensionTypeDTO, CreateOptions createOptions,
			SecurityDTO securityDTO) throws RemoteException {
		try {
			// The base type is identified by a DimensionTypeID rather than a full DTO, so the
			// Class array begins with dimensionTypeIDClass, a cache shared with the delete and
			// localization operations.
			Object response = super
					.executeMethod(
							"createDimensionTypeAlias",
							new Class[] {
									dimensionTypeIDClass == null ? dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")
											: dimensionTypeIDClass,
									dimensionTypeDTOClass == null ? dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")
											: dimensionTypeDTOClass,
									createOptionsClass == null ? createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")
											: createOptionsClass,
									securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: securityDTOClass },
							new Object[] { baseDimensionTypeIdDTO,
									dimensionTypeDTO, createOptions,
									securityDTO }, false);

			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// Returns the single DTO sent back by the service for the new alias; a null
				// response is returned as null.
				return (DimensionTypeDTO) response;
			}
		} catch (InvocationTargetException e) {
			// Same unwrapping as the other operations.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	public DimensionTypeDTO updateDimensionType(
			DimensionTypeDTO dimensionTypeDTO, UpdateOptions updateOptions,
			SecurityDTO securityContext) throws RemoteException {
		try {
			// This overload and the next one send the same operation name. Only the parameter
			// types and values differ: DimensionTypeDTO and UpdateOptions here, versus
			// DimensionTypeID, Localization[] and UpdateOptions below. Keeping the Class array
			// exact is therefore what keeps the two requests distinct.
			Object response = super
					.executeMethod(
							"updateDimensionType",
							new Class[] {
									dimensionTypeDTOClass == null ? dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")
											: dimensionTypeDTOClass,
									updateOptionsClass == null ? updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")
											: updateOptionsClass,
									securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: securityDTOClass },
							new Object[] { dimensionTypeDTO, updateOptions,
									securityContext }, false);

			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// Returns the updated DTO sent back by the service, cast from the raw response.
				return (DimensionTypeDTO) response;
			}
		} catch (InvocationTargetException e) {
			// Same unwrapping as the other operations.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	public void updateDimensionType(DimensionTypeID dimTypeID,
			Localization[] locale, UpdateOptions updateOptions,
			SecurityDTO securityDTO) throws RemoteException {
		try {
			// Overload taking an identifier plus a Localization array. The array type is resolved
			// from its binary name, and the call shares the operation name used by the DTO-based
			// overload above.
			Object response = super.executeMethod("updateDimensionType",
					new Class[] {
							dimensionTypeIDClass == null ? dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")
									: dimensionTypeIDClass,
							localizationArrayClass == null ? localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")
									: localizationArrayClass,
							updateOptionsClass == null ? updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")
									: updateOptionsClass,
							securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
									: securityDTOClass },
					new Object[] { dimTypeID, locale, updateOptions,
							securityDTO }, false);

			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// This overload returns nothing, so any non-exception response is discarded.
				return;
			}
		} catch (InvocationTargetException e) {
			// Same unwrapping as the other operations.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	public void deleteDimensionType(DimensionTypeID dimensionTypeID,
			DeleteOptions deleteOptions, SecurityDTO securityContext)
			throws RemoteException {
		try {
			// Sends the identifier, delete options and security context in that order; the Class
			// array must list the same three types in the same order.
			Object response = super.executeMethod("deleteDimensionType",
					new Class[] {
							dimensionTypeIDClass == null ? dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")
									: dimensionTypeIDClass,
							deleteOptionsClass == null ? deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")
									: deleteOptionsClass,
							securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
									: securityDTOClass },
					new Object[] { dimensionTypeID, deleteOptions,
							securityContext }, false);

			if (response instanceof InvocationTargetException) {
				throw (InvocationTargetException) response;
			} else {
				// Nothing is returned on success; only a returned InvocationTargetException
				// changes the outcome.
				return;
			}
		} catch (InvocationTargetException e) {
			// Same unwrapping as the other operations.
			Throwable targetE = e.getCause();
			if (targetE instanceof RemoteException)
				throw (RemoteException) targetE;
			if (targetE instanceof RuntimeException) {
				throw (RuntimeException) targetE;
			} else if (targetE instanceof Error) {
				throw (Error) targetE;
			} else if (targetE instanceof Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) targetE);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetE);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetE.getMessage());
			}
		}
	}

	/**
	 * Resolves a binary class name with Class.forName, which uses this class's defining loader;
	 * array types need descriptor names such as "[I" or "[L...;" with the trailing semicolon. It
	 * returns the Class object that the conditional expressions store in the static caches.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException ex) {
			// ClassNotFoundException is turned into NoClassDefFoundError, an Error, so the
			// callers' conditional expressions need no checked-exception handling. Only the
			// message is kept, not the original exception as cause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
