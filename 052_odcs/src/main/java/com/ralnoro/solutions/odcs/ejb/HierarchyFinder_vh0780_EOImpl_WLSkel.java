/*
 * Dispatches remote calls on a HierarchyFinder EJB object by numeric method index to the matching
 * business or EJBObject method. The stream-based invoke reads each argument off the request in a
 * fixed sequence, calls the target, ties the transaction context to the response and writes the
 * result back. The Object[]-based invoke uses the same index table with arguments already
 * unpacked, and boxes primitive results instead of writing them. Class objects that serve as type
 * hints for reading and writing are resolved by name on first use and cached in static fields.
 * Arguments are read one after another with no field names, so each case's read order must match
 * the order of the values on the stream.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Indexes 0 to 15 follow the remote method names in alphabetical order, with overloads kept
 * together: containsMembers, three findHierarchies, getDefaultMember, getEJBHome, getHandle, three
 * getHierarchies, getHierarchyMembers, getPrimaryKey, getTree, getTreeAndMembers, isIdentical,
 * remove. Both invoke methods must keep the same numbering.
 */
public final class HierarchyFinder_vh0780_EOImpl_WLSkel extends Skeleton {
	/**
	 * For each index, arguments are unmarshalled first and the target method is called next. Then
	 * the transaction context is associated, and the result, if any, is marshalled last. Read
	 * failures surface as UnmarshalException and write failures as MarshalException. Exceptions
	 * thrown by the target method itself are not caught here, so they leave invoke unchanged and
	 * nothing is written.
	 */
	public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target) throws Exception {
		switch (methodIndex) {
		case 0: {
			// The result is declared outside the inner block so it stays in scope for the write
			// step after the argument locals have gone out of scope.
			boolean result;
			{
				HierarchyID _arg0;
				MemberID[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				try {
					MsgInput in = request.getMsgInput();
					// The ternary fills the cache lazily: on the first call the field is null, so
					// classForName resolves the class and stores it, and later calls reuse the
					// stored Class. A missing class shows up as NoClassDefFoundError from
					// classForName, not as ClassNotFoundException, so the catch below does not
					// turn it into UnmarshalException.
					_arg0 = (HierarchyID) in.readObject(hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass);
					_arg1 = (MemberID[]) in.readObject(memberIDArrayClass == null ? memberIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIDArrayClass);
					_arg2 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg3 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					// IOException and ClassNotFoundException from readObject are both wrapped the
					// same way, with the original kept as the cause.
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				// A target that does not implement HierarchyFinder fails here with
				// ClassCastException, after the arguments have already been consumed from the
				// stream.
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.containsMembers(_arg0, _arg1, _arg2, _arg3);
			}
			// This runs only after the target method has returned normally, and it runs before any
			// result bytes are written.
			BasicServerRef.associateTxContext(request, response);
			try {
				// A primitive boolean is written directly through DataOutput, with no class hint,
				// so the response output must also implement DataOutput.
				DataOutput out = (DataOutput) response.getMsgOutput();
				out.writeBoolean(result);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 1: {
			HierarchyDTO[] result;
			{
				int _arg0;
				String[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				try {
					MsgInput in = request.getMsgInput();
					// The int parameter is read as a primitive through DataInput, so it can never
					// be null. Case 9 reads its Integer as an object instead, so that one can be
					// null.
					_arg0 = ((DataInput) in).readInt();
					_arg1 = (String[]) in.readObject(stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass);
					_arg2 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg3 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2, _arg3);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				// HierarchyDTO[] results from cases 1, 2, 3, 7, 8 and 9 all share the
				// hierarchyDTOArrayClass cache entry as the write hint.
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// This is the findHierarchies overload keyed by a DimensionID. It differs from case 1 only
		// in the type of the first argument.
		case 2: {
			HierarchyDTO[] result;
			{
				DimensionID _arg0;
				String[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (DimensionID) in.readObject(dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass);
					_arg1 = (String[]) in.readObject(stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass);
					_arg2 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg3 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2, _arg3);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// This findHierarchies overload takes an array of HierarchyIDs and no name array, so it
		// reads three values instead of four.
		case 3: {
			HierarchyDTO[] result;
			{
				HierarchyID[] _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (HierarchyID[]) in.readObject(hierarchyIDArrayClass == null ? hierarchyIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;") : hierarchyIDArrayClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// This case returns a single MemberID. Its hint is cached in memberIDClass, which is a
		// separate field from memberIDArrayClass used in case 0.
		case 4: {
			MemberID result;
			{
				DimensionID _arg0;
				HierarchyID _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (DimensionID) in.readObject(dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass);
					_arg1 = (HierarchyID) in.readObject(hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass);
					_arg2 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg3 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getDefaultMember(_arg0, _arg1, _arg2, _arg3);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, memberIDClass == null ? memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID") : memberIDClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// Cases 5, 6, 11, 14 and 15 call EJBObject methods on the target rather than
		// HierarchyFinder methods. Among them, only case 14 reads an argument.
		case 5: {
			EJBHome result;
			{
				EJBObject obj = (EJBObject) target;
				result = obj.getEJBHome();
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				// The declared EJBHome interface is the write hint, whatever concrete class
				// getEJBHome returns.
				out.writeObject(result, ejbHomeClass == null ? ejbHomeClass = classForName("javax.ejb.EJBHome") : ejbHomeClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 6: {
			Handle result;
			{
				EJBObject obj = (EJBObject) target;
				result = obj.getHandle();
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, handleClass == null ? handleClass = classForName("javax.ejb.Handle") : handleClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// This is the getHierarchies overload keyed by a DimensionID. Cases 8 and 9 are the other
		// two overloads with the same name.
		case 7: {
			HierarchyDTO[] result;
			{
				DimensionID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (DimensionID) in.readObject(dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		// With only a Locator and a SecurityDTO to read, this is the shortest business-method
		// request.
		case 8: {
			HierarchyDTO[] result;
			{
				Locator _arg0;
				SecurityDTO _arg1;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg1 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 9: {
			HierarchyDTO[] result;
			{
				Integer _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					// The Integer is read as an object, so a null sent by the caller reaches
					// getHierarchies as null.
					_arg0 = (Integer) in.readObject(integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, hierarchyDTOArrayClass == null ? hierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;") : hierarchyDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 10: {
			ChildParentDTO[] result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (HierarchyID) in.readObject(hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				// This case returns ChildParentDTO[], which uses its own cached array hint instead
				// of the HierarchyDTO[] one.
				result = obj.getHierarchyMembers(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, childParentDTOArrayClass == null ? childParentDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;") : childParentDTOArrayClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 11: {
			Object result;
			{
				EJBObject obj = (EJBObject) target;
				result = obj.getPrimaryKey();
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				// The primary key is written with java.lang.Object as the hint, because its
				// concrete type is not fixed by the call.
				out.writeObject(result, objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 12: {
			FastRelationshipTree result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (HierarchyID) in.readObject(hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				// Cases 12 and 13 take the same three argument types and return
				// FastRelationshipTree. They differ only in which target method is called, getTree
				// or getTreeAndMembers.
				result = obj.getTree(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, fastRelationshipTreeClass == null ? fastRelationshipTreeClass = classForName("com.ralnoro.solutions.collections.FastRelationshipTree") : fastRelationshipTreeClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 13: {
			FastRelationshipTree result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				try {
					MsgInput in = request.getMsgInput();
					_arg0 = (HierarchyID) in.readObject(hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass);
					_arg1 = (Locator) in.readObject(locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
					_arg2 = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getTreeAndMembers(_arg0, _arg1, _arg2);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				MsgOutput out = response.getMsgOutput();
				out.writeObject(result, fastRelationshipTreeClass == null ? fastRelationshipTreeClass = classForName("com.ralnoro.solutions.collections.FastRelationshipTree") : fastRelationshipTreeClass);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 14: {
			boolean result;
			{
				EJBObject _arg0;
				try {
					MsgInput in = request.getMsgInput();
					// The object to compare against is itself read off the stream as an EJBObject
					// before isIdentical is called on the target.
					_arg0 = (EJBObject) in.readObject(ejbObjectClass == null ? ejbObjectClass = classForName("javax.ejb.EJBObject") : ejbObjectClass);
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				EJBObject obj = (EJBObject) target;
				result = obj.isIdentical(_arg0);
			}
			BasicServerRef.associateTxContext(request, response);
			try {
				DataOutput out = (DataOutput) response.getMsgOutput();
				// Like case 0, the boolean result is written as a primitive through DataOutput.
				out.writeBoolean(result);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}
		case 15: {
			{
				EJBObject obj = (EJBObject) target;
				// remove returns nothing, so after the context association the response goes back
				// with no payload.
				obj.remove();
			}
			BasicServerRef.associateTxContext(request, response);
			break;
		}
		default:
			// An index outside 0 to 15 is rejected before anything is read. For example, index 16
			// produces the message "Method identifier [16] out of range".
			throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
		// The same response object that was passed in is returned, now holding the marshalled
		// result if there is one.
		return response;
	}

	/**
	 * This turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only the
	 * message. That lets the lazy cache ternaries call it inside expressions, at the cost of the
	 * failure surfacing as an Error.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * This path works on already-unpacked arguments: each args slot is cast to the parameter type
	 * by position, with no stream reading and no transaction context call. A wrong type raises
	 * ClassCastException, and an array that is too short raises ArrayIndexOutOfBoundsException.
	 * Primitive results are boxed, and a void call returns null.
	 */
	public Object invoke(int methodIndex, Object[] args, Object target) throws Exception {
		switch (methodIndex) {
		case 0: {
			boolean result;
			{
				HierarchyID _arg0;
				MemberID[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				_arg0 = (HierarchyID) args[0];
				_arg1 = (MemberID[]) args[1];
				_arg2 = (Locator) args[2];
				_arg3 = (SecurityDTO) args[3];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.containsMembers(_arg0, _arg1, _arg2, _arg3);
			}
			// A boolean result has to be boxed because this method returns Object, and the same is
			// done in case 14.
			return new java.lang.Boolean(result);
		}
		case 1: {
			HierarchyDTO[] result;
			{
				int _arg0;
				String[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				// The int parameter arrives boxed and is unboxed here, so a null in args[0] throws
				// NullPointerException. Case 9 passes its Integer through without unboxing.
				_arg0 = ((Integer) args[0]).intValue();
				_arg1 = (String[]) args[1];
				_arg2 = (Locator) args[2];
				_arg3 = (SecurityDTO) args[3];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2, _arg3);
			}
			return result;
		}
		case 2: {
			HierarchyDTO[] result;
			{
				DimensionID _arg0;
				String[] _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				_arg0 = (DimensionID) args[0];
				_arg1 = (String[]) args[1];
				_arg2 = (Locator) args[2];
				_arg3 = (SecurityDTO) args[3];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2, _arg3);
			}
			return result;
		}
		case 3: {
			HierarchyDTO[] result;
			{
				HierarchyID[] _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				// The whole HierarchyID[] is passed as one element of args, not spread across
				// several slots.
				_arg0 = (HierarchyID[]) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.findHierarchies(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 4: {
			MemberID result;
			{
				DimensionID _arg0;
				HierarchyID _arg1;
				Locator _arg2;
				SecurityDTO _arg3;
				_arg0 = (DimensionID) args[0];
				_arg1 = (HierarchyID) args[1];
				_arg2 = (Locator) args[2];
				_arg3 = (SecurityDTO) args[3];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getDefaultMember(_arg0, _arg1, _arg2, _arg3);
			}
			return result;
		}
		case 5: {
			EJBHome result;
			{
				EJBObject obj = (EJBObject) target;
				result = obj.getEJBHome();
			}
			return result;
		}
		case 6: {
			Handle result;
			{
				EJBObject obj = (EJBObject) target;
				result = obj.getHandle();
			}
			return result;
		}
		case 7: {
			HierarchyDTO[] result;
			{
				DimensionID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				_arg0 = (DimensionID) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 8: {
			HierarchyDTO[] result;
			{
				Locator _arg0;
				SecurityDTO _arg1;
				_arg0 = (Locator) args[0];
				_arg1 = (SecurityDTO) args[1];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1);
			}
			return result;
		}
		case 9: {
			HierarchyDTO[] result;
			{
				Integer _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				// Unlike case 1, the Integer is handed over without unboxing, so null passes
				// through to getHierarchies.
				_arg0 = (Integer) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchies(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 10: {
			ChildParentDTO[] result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				_arg0 = (HierarchyID) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getHierarchyMembers(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 11: {
			Object result;
			{
				EJBObject obj = (EJBObject) target;
				// The primary key is returned as whatever object the target gives, with no cast.
				result = obj.getPrimaryKey();
			}
			return result;
		}
		case 12: {
			FastRelationshipTree result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				_arg0 = (HierarchyID) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getTree(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 13: {
			FastRelationshipTree result;
			{
				HierarchyID _arg0;
				Locator _arg1;
				SecurityDTO _arg2;
				_arg0 = (HierarchyID) args[0];
				_arg1 = (Locator) args[1];
				_arg2 = (SecurityDTO) args[2];
				HierarchyFinder obj = (HierarchyFinder) target;
				result = obj.getTreeAndMembers(_arg0, _arg1, _arg2);
			}
			return result;
		}
		case 14: {
			boolean result;
			{
				EJBObject _arg0;
				_arg0 = (EJBObject) args[0];
				EJBObject obj = (EJBObject) target;
				result = obj.isIdentical(_arg0);
			}
			return new java.lang.Boolean(result);
		}
		case 15: {
			{
				EJBObject obj = (EJBObject) target;
				obj.remove();
			}
			// remove is void, so null stands in for its result on this path.
			return null;
		}
		default:
			// The rejection matches the stream-based invoke, so either path reports an unknown
			// index the same way.
			throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
	}
	/**
	 * These cached Class fields start as null and are filled on first use by the stream-based
	 * invoke only; the Object[]-based invoke never reads them. Once set, they are never cleared.
	 */
	private static Class integerClass;
	private static Class hierarchyDTOArrayClass;
	private static Class stringArrayClass;
	private static Class locatorClass;
	private static Class dimensionIDClass;
	private static Class memberIDArrayClass;
	private static Class hierarchyIDArrayClass;
	private static Class childParentDTOArrayClass;
	private static Class hierarchyIDClass;
	private static Class fastRelationshipTreeClass;
	private static Class securityDTOClass;
	private static Class handleClass;
	private static Class memberIDClass;
	private static Class ejbObjectClass;
	private static Class objectClass;
	private static Class ejbHomeClass;
}
