/*
 * Dispatches numbered remote calls to a FactFinder bean object and its EJBObject methods, using
 * one fixed mapping from index 0 to 13 onto the bean's methods. The stream-based invoke reads each
 * call's arguments from the request in a set order, calls the bean, ties the request's transaction
 * context to the response, and then writes the result into that response. The array-based invoke
 * uses the same mapping for arguments that are already unpacked into an Object array and boxes
 * primitive results. Class objects passed as type hints for reading and writing are looked up by
 * name on first use and cached in static fields shared by both paths.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder;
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
import weblogic.rmi.spi.OutboundResponse;

/**
 * Has no instance fields; the bean object arrives as a parameter on every call, so nothing here is
 * tied to one bean instance.
 */
public final class FactFinder_rs1p1o_EOImpl_WLSkel extends Skeleton {
   /**
    * Each of these static fields caches one Class used as a type hint for readObject or
    * writeObject; each starts null and is set by loadClass the first time a case needs it, then
    * reused.
    */
   private static Class factSetDTOArrayClass;
   private static Class stringArrayClass;
   private static Class locatorClass;
   private static Class factSetIDArrayClass;
   private static Class factDTOArrayClass;
   private static Class memberIDArrayClass;
   private static Class securityDTOClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;
   private static Class factSetIDClass;
   private static Class ejbHomeClass;

   /**
    * Reads arguments from re, calls the method chosen by methodIndex on instance, and returns the
    * same response object with any result written to it. Arguments must be read in the order the
    * sending side wrote them, since nothing in the stream is matched by name. Exceptions thrown by
    * the bean method are not caught here and pass out of invoke unchanged.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest re, OutboundResponse response, Object instance) throws Exception {
      switch (methodIndex) {
         case 0:
            MemberID[] countMemberIds;
            FactSetID countSetId;
            SecurityDTO countSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               // The cached-or-load pattern checks the static field, calls loadClass if it is
               // null, and stores the result, so the lookup by name happens only once per class.
               countSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               // The bracketed name is the JVM binary name of the array type MemberID[], which is
               // the form Class.forName accepts for arrays.
               countMemberIds = (MemberID[])msgInput.readObject(memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
               countSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               // A read failure becomes an UnmarshalException and the bean is never called, so no
               // partial call happens with some arguments missing.
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               // This ClassNotFoundException comes from readObject resolving a class in the
               // stream; loadClass never throws it, because it converts its own failure into an
               // Error.
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Called only after all three arguments have been read, so a stream error leaves the
            // bean untouched.
            int factCount = ((FactFinder)instance).countFacts(countSetId, countMemberIds, countSecurity);
            // Runs after the bean method returns and before the result is written; if the bean
            // method throws, this line is skipped.
            BasicServerRef.associateTxContext(re, response);

            // The int result is written as raw data through DataOutput rather than as an object,
            // so the receiving side must read a plain int here.
            try {
               ((DataOutput)response.getMsgOutput()).writeInt(factCount);
               return response;
            } catch (IOException e) {
               // The bean call has already finished when this is thrown, so its effects remain
               // even though the caller gets an error.
               throw new MarshalException("error marshalling return", e);
            }
         // Index 1 and index 2 both call findFactSets; the overload is fixed by the argument
         // types, FactSetID[] here and String[] in case 2.
         case 1:
            Locator byIdLocator;
            FactSetID[] byIdSetIds;
            SecurityDTO byIdSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               // The order here is set ids, then locator, then security, which differs from case 0
               // where the single set id comes first.
               byIdSetIds = (FactSetID[])msgInput.readObject(factSetIDArrayClass != null ? factSetIDArrayClass : (factSetIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
               byIdLocator = (Locator)msgInput.readObject(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
               byIdSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            FactSetDTO[] byIdFactSets = ((FactFinder)instance).findFactSets(byIdSetIds, byIdLocator, byIdSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               // The array of FactSetDTO is written with its array type as the hint; the same
               // cached class is shared with cases 2 and 8.
               response.getMsgOutput().writeObject(byIdFactSets, factSetDTOArrayClass != null ? factSetDTOArrayClass : (factSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Same result type and flow as case 1; only the first argument is read as String[]
         // instead of FactSetID[].
         case 2:
            Locator byNameLocator;
            String[] byNameSetNames;
            SecurityDTO byNameSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               byNameSetNames = (String[])msgInput.readObject(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
               byNameLocator = (Locator)msgInput.readObject(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
               byNameSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Resolves at compile time to the findFactSets overload taking String[], because
            // byNameSetNames has that declared type.
            FactSetDTO[] byNameFactSets = ((FactFinder)instance).findFactSets(byNameSetNames, byNameLocator, byNameSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(byNameFactSets, factSetDTOArrayClass != null ? factSetDTOArrayClass : (factSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Reads the set id, then two ints, then security; the two ints go to the four-argument
         // findFacts overload in that order.
         case 3:
            int twoIntFirst;
            int twoIntSecond;
            FactSetID twoIntSetId;
            SecurityDTO twoIntSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               twoIntSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               // Primitive ints are read as raw data through DataInput between the object reads,
               // so their position in the stream matters as much as the objects'.
               twoIntFirst = ((DataInput)msgInput).readInt();
               twoIntSecond = ((DataInput)msgInput).readInt();
               twoIntSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // twoIntFirst is passed before twoIntSecond, matching the order they were read.
            FactDTO[] twoIntFacts = ((FactFinder)instance).findFacts(twoIntSetId, twoIntFirst, twoIntSecond, twoIntSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(twoIntFacts, factDTOArrayClass != null ? factDTOArrayClass : (factDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Like case 3 with a single int, which selects the three-argument findFacts overload
         // taking an int.
         case 4:
            FactSetID oneIntSetId;
            int oneIntValue;
            SecurityDTO oneIntSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               oneIntSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               oneIntValue = ((DataInput)msgInput).readInt();
               oneIntSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            FactDTO[] oneIntFacts = ((FactFinder)instance).findFacts(oneIntSetId, oneIntValue, oneIntSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(oneIntFacts, factDTOArrayClass != null ? factDTOArrayClass : (factDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Locals are declared in a different order from the reads; the read order that matters is
         // set id, member ids, first int, second int, security.
         case 5:
            MemberID[] membersIntIds;
            SecurityDTO membersIntSecurity;
            int membersIntFirst;
            FactSetID membersIntSetId;
            int membersIntSecond;
            try {
               MsgInput msgInput = re.getMsgInput();
               membersIntSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               membersIntIds = (MemberID[])msgInput.readObject(memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
               membersIntFirst = ((DataInput)msgInput).readInt();
               membersIntSecond = ((DataInput)msgInput).readInt();
               membersIntSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // Resolves to the five-argument findFacts overload; the ints keep their read order.
            FactDTO[] membersIntFacts = ((FactFinder)instance).findFacts(membersIntSetId, membersIntIds, membersIntFirst, membersIntSecond, membersIntSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(membersIntFacts, factDTOArrayClass != null ? factDTOArrayClass : (factDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Like case 5 without the two ints, which selects the findFacts overload taking a
         // MemberID array.
         case 6:
            SecurityDTO membersSecurity;
            MemberID[] membersIds;
            FactSetID membersSetId;
            try {
               MsgInput msgInput = re.getMsgInput();
               membersSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               membersIds = (MemberID[])msgInput.readObject(memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
               membersSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            FactDTO[] membersFacts = ((FactFinder)instance).findFacts(membersSetId, membersIds, membersSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(membersFacts, factDTOArrayClass != null ? factDTOArrayClass : (factDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Takes no arguments, so the request input is not read at all before calling the bean.
         case 7:
            EJBHome ejbHome = ((EJBObject)instance).getEJBHome();
            BasicServerRef.associateTxContext(re, response);

            try {
               // The home object is written with EJBHome as its declared type.
               response.getMsgOutput().writeObject(ejbHome, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Reads only a locator and security and returns all fact sets from getFactSets in the
         // same array form as cases 1 and 2.
         case 8:
            Locator allLocator;
            SecurityDTO allSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               allLocator = (Locator)msgInput.readObject(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
               allSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            FactSetDTO[] allFactSets = ((FactFinder)instance).getFactSets(allLocator, allSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(allFactSets, factSetDTOArrayClass != null ? factSetDTOArrayClass : (factSetDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Reads a set id and security; the result uses the same FactDTO array hint as cases 3 to
         // 6.
         case 9:
            FactSetID factsSetId;
            SecurityDTO factsSecurity;
            try {
               MsgInput msgInput = re.getMsgInput();
               factsSetId = (FactSetID)msgInput.readObject(factSetIDClass != null ? factSetIDClass : (factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
               factsSecurity = (SecurityDTO)msgInput.readObject(securityDTOClass != null ? securityDTOClass : (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            FactDTO[] allFacts = ((FactFinder)instance).getFacts(factsSetId, factsSecurity);
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(allFacts, factDTOArrayClass != null ? factDTOArrayClass : (factDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Takes no arguments, like case 7.
         case 10:
            Handle handle = ((EJBObject)instance).getHandle();
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(handle, handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // The primary key has no fixed type here, so it is written with Object as its declared
         // type.
         case 11:
            Object primaryKey = ((EJBObject)instance).getPrimaryKey();
            BasicServerRef.associateTxContext(re, response);

            try {
               response.getMsgOutput().writeObject(primaryKey, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // The single argument is read as an EJBObject and passed to isIdentical on the bean.
         case 12:
            EJBObject otherObject;
            try {
               MsgInput msgInput = re.getMsgInput();
               otherObject = (EJBObject)msgInput.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            boolean identical = ((EJBObject)instance).isIdentical(otherObject);
            BasicServerRef.associateTxContext(re, response);

            // The boolean is written as raw data through DataOutput, like the int result in case
            // 0.
            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // remove returns nothing, so after the transaction context is set the switch breaks and
         // the response is returned with no result written.
         case 13:
            ((EJBObject)instance).remove();
            BasicServerRef.associateTxContext(re, response);
            break;
         // Any index outside 0 to 13 is rejected before anything is read or called; for example
         // index 14 gives the message "Method identifier [14] out of range".
         default:
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }

      return response;
   }

   /**
    * Resolves a class by its binary name for the type-hint cache. A lookup failure is turned into
    * NoClassDefFoundError, an Error rather than a checked exception, so it is not caught by the
    * ClassNotFoundException handlers in invoke and passes straight out.
    */
   static Class loadClass(String className) {
      try {
         // The one-argument Class.forName uses the class loader that loaded this skeleton and
         // initializes the class if it has not been initialized.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Uses the same index mapping as the stream-based invoke, but takes arguments already unpacked
    * in call order. Primitive parameters arrive boxed: a null or non-Integer in an int slot fails
    * with NullPointerException or ClassCastException before the bean is called. No transaction
    * context is attached on this path.
    */
   public Object invoke(int methodIndex, Object[] args, Object instance) throws Exception {
      switch (methodIndex) {
         case 0:
            // The int count is boxed into an Integer because this method returns Object.
            return new Integer(((FactFinder)instance).countFacts((FactSetID)args[0], (MemberID[])args[1], (SecurityDTO)args[2]));
         case 1:
            // Array slot order must match the parameter order: args[0] set ids, args[1] locator,
            // args[2] security.
            return ((FactFinder)instance).findFactSets((FactSetID[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
         case 2:
            // The String[] cast picks the same overload as stream case 2.
            return ((FactFinder)instance).findFactSets((String[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
         case 3:
            // args[1] and args[2] must both be Integer; for example Integer 5 and Integer 10 reach
            // findFacts as the ints 5 and 10, in that order.
            return ((FactFinder)instance).findFacts((FactSetID)args[0], ((Integer)args[1]).intValue(), ((Integer)args[2]).intValue(), (SecurityDTO)args[3]);
         case 4:
            // A single Integer in args[1] selects the three-argument findFacts overload, as in
            // stream case 4.
            return ((FactFinder)instance).findFacts((FactSetID)args[0], ((Integer)args[1]).intValue(), (SecurityDTO)args[2]);
         case 5:
            // Five slots are expected, with the two Integers in args[2] and args[3], after the
            // member ids.
            return ((FactFinder)instance).findFacts((FactSetID)args[0], (MemberID[])args[1], ((Integer)args[2]).intValue(), ((Integer)args[3]).intValue(), (SecurityDTO)args[4]);
         case 6:
            // Three slots: set id, member ids and security.
            return ((FactFinder)instance).findFacts((FactSetID)args[0], (MemberID[])args[1], (SecurityDTO)args[2]);
         case 7:
            // No arguments are used; args may hold anything here.
            return ((EJBObject)instance).getEJBHome();
         case 8:
            // Two slots, locator then security, matching stream case 8.
            return ((FactFinder)instance).getFactSets((Locator)args[0], (SecurityDTO)args[1]);
         case 9:
            // Two slots, set id then security, matching stream case 9.
            return ((FactFinder)instance).getFacts((FactSetID)args[0], (SecurityDTO)args[1]);
         case 10:
            // Like stream case 10, no arguments are read.
            return ((EJBObject)instance).getHandle();
         case 11:
            // The key is returned as is, with no boxing.
            return ((EJBObject)instance).getPrimaryKey();
         case 12:
            // The boolean result is boxed into a Boolean; args[0] must be an EJBObject or the cast
            // fails.
            return new Boolean(((EJBObject)instance).isIdentical((EJBObject)args[0]));
         case 13:
            ((EJBObject)instance).remove();
            // null stands for the void result of remove.
            return null;
         default:
            // Same out-of-range rule and message as the stream-based invoke.
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }
   }
}
