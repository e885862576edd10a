/*
 * Server-side dispatcher that turns a numbered remote call into a call on a bean object and hands
 * back the result. The first invoke reads each argument from the request's message input in a
 * fixed order and calls the matching PRateFinder or EJBObject method on objImpl. It then calls
 * BasicServerRef.associateTxContext and writes the return value to the response's message output.
 * The second invoke uses the same numbering, but its arguments are already held in an array and it
 * returns the result directly. Class objects used to read and write values come from classForName
 * and are cached in static fields on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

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
 * Extends the Skeleton base class. Both invoke overloads must keep the same index-to-method table,
 * so that one index means one method whichever overload is used.
 */
public final class PRateFinder_r5dvjk_EOImpl_WLSkel extends Skeleton {

   // Classes resolved lazily on first use for marshalling arguments and results.
   private static Class prateGroupDtoArrayClass;

   /**
    * Used by cases 2 and 4 to read their String[] name argument.
    */
   private static Class stringArrayClass;

   /**
    * Read by cases 0, 1, 2, 3, 4 and 7, in each of them as the argument just before the
    * SecurityDTO.
    */
   private static Class locatorClass;

   /**
    * Return type written by cases 8 and 9.
    */
   private static Class prateDtoArrayClass;

   /**
    * Used by case 1 only.
    */
   private static Class prateGroupIdArrayClass;

   /**
    * Single PRateSetID read first by cases 8 and 9; distinct from prateSetIdArrayClass, which case
    * 3 uses for an array of ids.
    */
   private static Class prateSetIdClass;

   /**
    * Used by case 3 only.
    */
   private static Class prateSetIdArrayClass;

   /**
    * Return type written by cases 3, 4 and 7.
    */
   private static Class prateSetDtoArrayClass;

   /**
    * Read as the last argument by every case that calls a PRateFinder method: 0 to 4 and 7 to 9.
    */
   private static Class securityDtoClass;

   /**
    * Used by case 8 only, read between the set id and the security object.
    */
   private static Class memberIdClass;

   /**
    * Return type written by case 6.
    */
   private static Class handleClass;

   /**
    * Argument type read by case 11, the object that is compared with isIdentical.
    */
   private static Class ejbObjectClass;

   /**
    * Case 10 writes the primary key with declared type Object, because its concrete class is
    * whatever the bean returns.
    */
   private static Class objectClass;

   /**
    * Return type written by case 5.
    */
   private static Class ejbHomeClass;


   /**
    * Dispatches on methodIndex from 0 to 12. Each case either breaks out of the switch after a
    * successful write or throws, so no case falls through. Only argument reading is wrapped as
    * UnmarshalException, and only result writing as MarshalException. The same resp object is
    * returned, now holding whatever the case wrote.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest req, OutboundResponse resp, Object objImpl)
      throws Exception {
      // Locals shared across the cases. Each case assigns the ones it uses before reading them, so
      // no value carries over from one call to the next.
      PRateGroupDTO[] groups;
      PRateSetDTO[] sets;
      Locator locator;
      PRateGroupID[] groupIds;
      MsgInput input;
      PRateSetID[] setIds;

      // Example: index 8 reads a PRateSetID, a MemberID and a SecurityDTO, calls getPRates with
      // all three, and writes a PRateDTO[]. Index 9 reads only the set id and the security object,
      // which selects the two-argument getPRates overload.
      switch(methodIndex) {
      case 0: {
         SecurityDTO security;

         try {
            // Reads must follow the order in which the caller wrote the arguments, here Locator
            // then SecurityDTO. Any other order misaligns the stream.
            input = req.getMsgInput();
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                   ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                   : securityDtoClass);
         } catch (IOException e) {
            // A ClassNotFoundException here comes from readObject, not from classForName.
            // classForName raises NoClassDefFoundError instead, an Error that neither catch clause
            // takes.
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // The bean call sits outside the try blocks. An exception it throws therefore leaves
         // invoke unchanged and is never reported as a marshalling error.
         groups = ((PRateFinder)objImpl).findPRateGroups(locator, security);
         // Runs after the bean method returns and before the result is written. If the bean call
         // throws, this step is skipped.
         BasicServerRef.associateTxContext(req, resp);

         try {
            // Cases 0, 1 and 2 all write the PRateGroupDTO[] class here, since every
            // findPRateGroups overload returns that type.
            resp.getMsgOutput().writeObject(groups, prateGroupDtoArrayClass == null
                                            ? prateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")
                                            : prateGroupDtoArrayClass);
            // The break inside the try ends the case only after the write succeeds. The catch
            // always throws, so control never falls into case 1.
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 1: {
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // The findPRateGroups overload is chosen by the type of the first argument:
            // PRateGroupID[] here, String[] in case 2, and no leading array in case 0.
            groupIds = (PRateGroupID[])input.readObject(prateGroupIdArrayClass == null
                                                       ? prateGroupIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")
                                                       : prateGroupIdArrayClass);
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            // The SecurityDTO is read last, matching its position as the final parameter of the
            // finder method.
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Three arguments are passed in the same order they were read, matching the
         // PRateGroupID[] overload.
         groups = ((PRateFinder)objImpl).findPRateGroups(groupIds, locator, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(groups, prateGroupDtoArrayClass == null
                                            ? prateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")
                                            : prateGroupDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 2: {
         String[] names;
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // This String[] holds the names that pick the overload taking names rather than ids;
            // case 4 reads the same type for findPRateSets.
            names = (String[])input.readObject(stringArrayClass == null
                                                ? stringArrayClass = classForName("[Ljava.lang.String;")
                                                : stringArrayClass);
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Same return handling as cases 0 and 1; only the argument types differ.
         groups = ((PRateFinder)objImpl).findPRateGroups(names, locator, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(groups, prateGroupDtoArrayClass == null
                                            ? prateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")
                                            : prateGroupDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 3: {
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // Array form of the set id, unlike the single PRateSetID that cases 8 and 9 read.
            setIds = (PRateSetID[])input.readObject(prateSetIdArrayClass == null
                                                       ? prateSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")
                                                       : prateSetIdArrayClass);
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Cases 3 and 4 both call findPRateSets and differ only in a PRateSetID[] versus a
         // String[] first argument.
         sets = ((PRateFinder)objImpl).findPRateSets(setIds, locator, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(sets, prateSetDtoArrayClass == null
                                            ? prateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")
                                            : prateSetDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 4: {
         String[] names;
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // Shares stringArrayClass with case 2, so whichever of the two runs first resolves and
            // caches it.
            names = (String[])input.readObject(stringArrayClass == null
                                                ? stringArrayClass = classForName("[Ljava.lang.String;")
                                                : stringArrayClass);
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         sets = ((PRateFinder)objImpl).findPRateSets(names, locator, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(sets, prateSetDtoArrayClass == null
                                            ? prateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")
                                            : prateSetDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 5: {
         // Cases 5, 6 and 10 read no arguments and do not touch the message input. They cast
         // objImpl to EJBObject rather than PRateFinder, so the object passed in has to implement
         // both.
         EJBHome home = ((EJBObject)objImpl).getEJBHome();
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(home, ejbHomeClass == null
                                            ? ejbHomeClass = classForName("javax.ejb.EJBHome")
                                            : ejbHomeClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 6: {
         // The handle is written with the Handle interface as its declared class.
         Handle handle = ((EJBObject)objImpl).getHandle();
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(handle, handleClass == null
                                            ? handleClass = classForName("javax.ejb.Handle")
                                            : handleClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 7: {
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // Reads only a Locator and a SecurityDTO, with no leading id or name array.
            locator = (Locator)input.readObject(locatorClass == null
                                                 ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")
                                                 : locatorClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // getPRateSets takes only the locator and the security object, yet it returns the same
         // PRateSetDTO[] type as cases 3 and 4.
         sets = ((PRateFinder)objImpl).getPRateSets(locator, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(sets, prateSetDtoArrayClass == null
                                            ? prateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")
                                            : prateSetDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 8: {
         PRateSetID setId;
         MemberID memberId;
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            setId = (PRateSetID)input.readObject(prateSetIdClass == null
                                                     ? prateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")
                                                     : prateSetIdClass);
            // The MemberID sits between the set id and the security object; case 9 leaves it out.
            memberId = (MemberID)input.readObject(memberIdClass == null
                                                  ? memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")
                                                  : memberIdClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // The rates array is local to this case, unlike groups and sets, which are declared at
         // method scope.
         PRateDTO[] rates = ((PRateFinder)objImpl).getPRates(setId, memberId, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(rates, prateDtoArrayClass == null
                                            ? prateDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")
                                            : prateDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 9: {
         PRateSetID setId;
         SecurityDTO security;

         try {
            input = req.getMsgInput();
            // Same first read as case 8, but the next value expected is the SecurityDTO.
            setId = (PRateSetID)input.readObject(prateSetIdClass == null
                                                  ? prateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")
                                                  : prateSetIdClass);
            security = (SecurityDTO)input.readObject(securityDtoClass == null
                                                    ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")
                                                    : securityDtoClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Picks the getPRates overload without a MemberID.
         PRateDTO[] rates = ((PRateFinder)objImpl).getPRates(setId, security);
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(rates, prateDtoArrayClass == null
                                            ? prateDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")
                                            : prateDtoArrayClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 10: {
         // No argument is read, and the key's own class is not known here; the write passes Object
         // as its declared type.
         Object primaryKey = ((EJBObject)objImpl).getPrimaryKey();
         BasicServerRef.associateTxContext(req, resp);

         try {
            resp.getMsgOutput().writeObject(primaryKey, objectClass == null
                                            ? objectClass = classForName("java.lang.Object")
                                            : objectClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      case 11: {
         boolean identical;
         EJBObject other;

         try {
            // The only reading case that does not assign the shared input local; it takes its
            // single argument straight from req.getMsgInput().
            other = (EJBObject)req.getMsgInput().readObject(ejbObjectClass == null
                                                            ? ejbObjectClass = classForName("javax.ejb.EJBObject")
                                                            : ejbObjectClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         // Compares objImpl with the EJBObject just read and keeps the result for the write below.
         identical = ((EJBObject)objImpl).isIdentical(other);
         BasicServerRef.associateTxContext(req, resp);

         // A primitive boolean is written through DataOutput, so no class object is looked up for
         // it.
         try {
            ((DataOutput)resp.getMsgOutput()).writeBoolean(identical);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      }
      // remove reads no arguments and writes nothing, yet it still calls associateTxContext. resp
      // comes back with nothing written by this case.
      case 12:
         ((EJBObject)objImpl).remove();
         BasicServerRef.associateTxContext(req, resp);
         break;
      default:
         // Any index outside 0 to 12 ends up here before any input is read. For example, 13 gives
         // the message "Method identifier [13] out of range".
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }

      // Reached only through a break; every failure path has already thrown.
      return resp;
   }

   /**
    * Resolves a class name with Class.forName. Array classes use the JVM descriptor form, for
    * example [Ljava.lang.String; for String[]. A missing class becomes NoClassDefFoundError, which
    * escapes the IOException and ClassNotFoundException handlers in invoke.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Local counterpart of the marshalling invoke. It uses the same index table and takes arguments
    * by position from args, with nothing read from a stream and no associateTxContext call. An
    * args array that is too short throws ArrayIndexOutOfBoundsException, and a wrongly typed
    * element throws ClassCastException; neither is wrapped.
    */
   public Object invoke(int methodIndex, Object[] args, Object objImpl) throws Exception {
      switch(methodIndex) {
      case 0:
         // args[0] and args[1] line up with the Locator and SecurityDTO that case 0 of the other
         // invoke reads in that order.
         return ((PRateFinder)objImpl).findPRateGroups((Locator)args[0],
                                                      (SecurityDTO)args[1]);
      case 1:
         return ((PRateFinder)objImpl).findPRateGroups((PRateGroupID[])args[0],
                                                      (Locator)args[1],
                                                      (SecurityDTO)args[2]);
      case 2:
         return ((PRateFinder)objImpl).findPRateGroups((String[])args[0],
                                                      (Locator)args[1],
                                                      (SecurityDTO)args[2]);
      case 3:
         return ((PRateFinder)objImpl).findPRateSets((PRateSetID[])args[0],
                                                    (Locator)args[1],
                                                    (SecurityDTO)args[2]);
      case 4:
         return ((PRateFinder)objImpl).findPRateSets((String[])args[0],
                                                    (Locator)args[1],
                                                    (SecurityDTO)args[2]);
      case 5:
         return ((EJBObject)objImpl).getEJBHome();
      case 6:
         return ((EJBObject)objImpl).getHandle();
      case 7:
         return ((PRateFinder)objImpl).getPRateSets((Locator)args[0],
                                                   (SecurityDTO)args[1]);
      case 8:
         // Example: args of {setId, memberId, security} selects the three-argument getPRates, and
         // {setId, security} under index 9 selects the two-argument one.
         return ((PRateFinder)objImpl).getPRates((PRateSetID)args[0],
                                                (MemberID)args[1],
                                                (SecurityDTO)args[2]);
      case 9:
         return ((PRateFinder)objImpl).getPRates((PRateSetID)args[0],
                                                (SecurityDTO)args[1]);
      case 10:
         return ((EJBObject)objImpl).getPrimaryKey();
      case 11:
         // The primitive result of isIdentical is boxed so it fits the Object return type; the
         // marshalling path writes it as a raw boolean instead.
         return new Boolean(((EJBObject)objImpl).isIdentical((EJBObject)args[0]));
      case 12:
         ((EJBObject)objImpl).remove();
         // remove has no result, so null is returned, while the marshalling path writes nothing at
         // all.
         return null;
      default:
         // Same message as the other invoke, so an unknown index is reported identically on both
         // paths.
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }
}
