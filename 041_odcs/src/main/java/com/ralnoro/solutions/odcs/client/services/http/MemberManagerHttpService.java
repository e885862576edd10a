/*
 * Implements MemberManager on the client by sending each call through the inherited executeMethod
 * of WebServiceBaseDelegate. Each call passes the remote method's name, a Class[] of its parameter
 * types and an Object[] of the arguments in the same order. The parameter types come from static
 * Class fields that are filled lazily through classForName and shared by every instance.
 * executeMethod's result is either the return value or an InvocationTargetException. That
 * exception is unwrapped so callers see the original RemoteException, RuntimeException or Error,
 * or otherwise an UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.MemberManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Each interface method follows the same template: resolve the parameter types, call
 * executeMethod, turn an InvocationTargetException into its cause, and cast the result for the
 * non-void methods.
 */
public class MemberManagerHttpService extends WebServiceBaseDelegate implements MemberManager, Serializable 
{
	
	/**
	 * All six operations on this instance go through the base delegate configured from these two
	 * fixed strings.
	 */
	public MemberManagerHttpService() 
	{
		super("sas/solutions/odcs/MemberManager", "ODCS WebServices");
	}
	
	public void copyMembers(com.ralnoro.solutions.odcs.client.model.DimensionID targetDimension, com.ralnoro.solutions.odcs.client.model.MemberID[] copyListIds, com.ralnoro.solutions.odcs.client.model.DimensionID copyListDimension, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			// The Class[] entries must line up one-to-one with the Object[] below, and must match
			// the remote signature. Here the first and third entries are both DimensionID, so the
			// third reuses the Class that the first entry cached in dimensionIdClass.
			Object object = super.executeMethod(
						"copyMembers", 
						new Class[] 
						{
							dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass
							, dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, copyOptionsClass == null ? (copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							targetDimension
							, copyListIds
							, copyListDimension
							, copyOptions
							, securityDTO
						},
						false
					);
			// executeMethod can report a failure by returning an InvocationTargetException instead
			// of throwing it. Throwing it here sends both the returned and the thrown case into
			// the single catch block below.
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			// copyMembers is void, so any non-exception result from executeMethod is discarded.
			return;
		} 
		catch (InvocationTargetException x)
		{
				// The cause is the exception raised by the target method. Declared or unchecked
				// types are rethrown unchanged, so a RuntimeException such as
				// IllegalArgumentException reaches the caller as it is, not wrapped.
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					// A checked exception other than RemoteException cannot be thrown from a
					// method that declares only RemoteException. It is logged and then wrapped in
					// UnexpectedException, a RemoteException subclass, keeping the original as its
					// cause.
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				// Reached when the cause matched none of the branches above. This
				// UnexpectedException carries only the message text and no cause object.
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * Sends a dimension, an array of property values and the security DTO. The parameter array has
	 * three entries, in the same order as the arguments.
	 */
	public void setPropertyValue(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] memberPropertyValues, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			// Only dimensionIdClass, memberPropertyValueDtoArrayClass and securityDtoClass are
			// touched. Any of them already resolved by another method is reused rather than looked
			// up again.
			Object object = super.executeMethod(
						"setPropertyValue", 
						new Class[] 
						{
							dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, memberPropertyValueDtoArrayClass == null ? (memberPropertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							dimension
							, memberPropertyValues
							, securityDTO
						},
						false
					);
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			return;
		} 
		catch (InvocationTargetException x)
		{
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * The only two-dimensional parameter in this class is memberPropertyValues. Its type is
	 * resolved from the JVM binary name that starts with "[[L", which Class.forName accepts for
	 * array classes.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			Object object = super.executeMethod(
						"createMembers", 
						new Class[] 
						{
							dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, memberDtoArrayClass == null ? (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass
							, memberPropertyValueDtoArrayOfArraysClass == null ? (memberPropertyValueDtoArrayOfArraysClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayOfArraysClass
							, createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							dimension
							, members
							, memberPropertyValues
							, createOptions
							, securityDTO
						},
						false
					);
			// The same unwrapping applies as in the void methods, but a successful result is
			// returned rather than discarded.
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			// A null result passes through the cast unchanged. Any other object that is not a
			// MemberDTO[] fails here with ClassCastException.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])object;
		} 
		catch (InvocationTargetException x)
		{
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * Unlike createMembers, no DimensionID is sent; the call carries only the member DTOs, the
	 * update options and the security DTO.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateMembers(com.ralnoro.solutions.odcs.client.model.MemberDTO[] memberDtos, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			// memberDtoArrayClass and updateOptionsClass are shared with createMembers and
			// updateMember, so whichever of these runs first resolves them for the rest.
			Object object = super.executeMethod(
						"updateMembers", 
						new Class[] 
						{
							memberDtoArrayClass == null ? (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass
							, updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							memberDtos
							, updateOptions
							, securityDTO
						},
						false
					);
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			// The returned array comes straight from executeMethod. A non-array result fails the
			// cast, as in createMembers.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])object;
		} 
		catch (InvocationTargetException x)
		{
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * Sends the target dimension, the MemberID array to delete, the delete options and the
	 * security DTO as four parameters.
	 */
	public void deleteMembers(com.ralnoro.solutions.odcs.client.model.DimensionID targetDimension, com.ralnoro.solutions.odcs.client.model.MemberID[] targetList, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			// deleteOptionsClass is resolved only by this method. memberIdArrayClass is shared
			// with copyMembers.
			Object object = super.executeMethod(
						"deleteMembers", 
						new Class[] 
						{
							dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass
							, deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							targetDimension
							, targetList
							, deleteOptions
							, securityDTO
						},
						false
					);
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			return;
		} 
		catch (InvocationTargetException x)
		{
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * Takes a single MemberID, not an array, plus Localization[]. Its parameter types therefore
	 * use memberIdClass and localizationArrayClass, which no other method here uses.
	 */
	public void updateMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.MemberID existingMember, com.ralnoro.solutions.odcs.client.model.Localization[] newLocalizations, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException 
	{
		try 
		{
			// The five Class entries match the five arguments by position. Reordering either array
			// alone would describe a different signature to executeMethod.
			Object object = super.executeMethod(
						"updateMember", 
						new Class[] 
						{
							dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass
							, memberIdClass == null ? (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")) : memberIdClass
							, localizationArrayClass == null ? (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")) : localizationArrayClass
							, updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass
							, securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass
						}, 
						new Object[] {
							dimension
							, existingMember
							, newLocalizations
							, updateOptions
							, securityDTO
						},
						false
					);
			if (object instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)object;
			}
			return;
		} 
		catch (InvocationTargetException x)
		{
				Throwable t = x.getCause();
				if (t instanceof RemoteException) {
					throw (RemoteException)t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException)t;
				} else if (t instanceof Error) {
					throw (Error)t;
				} else if (t instanceof Exception) {
					Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
				}
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}		
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. That
	 * lets the lookup sit inline inside the array initializers above without its own try block,
	 * and a missing class surfaces as an Error, not as RemoteException.
	 */
	static Class classForName(String className) 
	{
		try 
		{
			// Array types are looked up by binary name. For example
			// "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;" yields the Class for
			// MemberID[].
			return Class.forName(className);
		} catch (ClassNotFoundException ex) 
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	// Lazily resolved parameter types for the remote method lookups
	static Class dimensionIdClass;
	/**
	 * Each field stays null until the first method needing that type runs its ternary. From then
	 * on the stored Class is reused by all instances, because the fields are static.
	 */
	static Class memberIdArrayClass;
	static Class copyOptionsClass;
	static Class securityDtoClass;
	static Class memberPropertyValueDtoArrayClass;
	static Class memberDtoArrayClass;
	/**
	 * Holds the Class for MemberPropertyValueDTO[][], assigned only from createMembers.
	 */
	static Class memberPropertyValueDtoArrayOfArraysClass;
	static Class createOptionsClass;
	static Class updateOptionsClass;
	static Class deleteOptionsClass;
	/**
	 * Holds the Class for a single MemberID, as opposed to memberIdArrayClass for MemberID[].
	 */
	static Class memberIdClass;
	/**
	 * Holds the Class for Localization[], assigned only from updateMember.
	 */
	static Class localizationArrayClass;

}
