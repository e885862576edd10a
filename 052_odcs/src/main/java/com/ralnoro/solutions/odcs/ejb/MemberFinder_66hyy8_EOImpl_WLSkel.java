/*
 * Serves calls on a MemberFinder bean object by method index. The stream form of invoke reads the
 * chosen method's arguments in parameter order from the request's MsgInput, calls the bean, and
 * writes the result to the response's MsgOutput. The array form of invoke makes the same call from
 * a prepared argument array and returns the result directly. Both forms share one index table from
 * 0 to 21, which mixes the MemberFinder queries with the EJBObject methods. Each object read and
 * write names its expected type through a static Class field that loadClass fills on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.Timestamp;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class MemberFinder_66hyy8_EOImpl_WLSkel extends Skeleton {

  /**
   * locatorClass and every Class field below it start as null. The first case that needs one calls
   * loadClass through a conditional expression and stores the result, so later calls reuse the
   * stored Class without a lookup. Two threads meeting a null field at once may both call
   * loadClass. Each of those calls resolves the same name through the same loader, so both store
   * the same Class.
   */
  private static Class locatorClass;

  private static Class dimensionIdClass;

  /**
   * This is the declared type for the MemberDTO[] result of cases 1 to 4 and 10 to 16, which is
   * eleven cases in all.
   */
  private static Class memberDtoArrayClass;

  private static Class memberIdSetArrayClass;

  /**
   * This is the type of the two-dimensional MemberPropertyValueDTO result. Only case 19 returns
   * it.
   */
  private static Class memberPropertyValueDtoMatrixClass;

  private static Class propertyIdClass;

  /**
   * This is the expected type of the one argument of isIdentical in case 20.
   */
  private static Class ejbObjectClass;

  /**
   * This field serves two uses. It is the expected type of the free-form value argument in cases
   * 13 to 16, and it is the declared type of the getPrimaryKey result in case 17.
   */
  private static Class objectClass;

  /**
   * This field is also shared between reads and writes. It is the argument type in cases 2, 4 and
   * 5, and the return type in cases 0, 6 and 9. Whichever of those cases runs first resolves it.
   */
  private static Class stringArrayClass;

  /**
   * This is the type of the boxed Integer first argument of cases 3, 4 and 12. Because it is an
   * object rather than an int, a null value can reach the bean.
   */
  private static Class integerClass;

  private static Class stringClass;

  /**
   * This is the type of the member array argument read by cases 0, 1, 3 and 19.
   */
  private static Class memberIdArrayClass;

  private static Class hierarchyIdClass;

  /**
   * Every MemberFinder case reads a SecurityDTO as its last argument through this field. The
   * EJBObject cases 7, 8, 17, 20 and 21 never touch it.
   */
  private static Class securityDtoClass;

  /**
   * Only case 6 uses this field, for its java.sql.Timestamp argument.
   */
  private static Class timestampClass;

  /**
   * This is the declared type of the getHandle result in case 8.
   */
  private static Class handleClass;

  private static Class dimensionTypeIdClass;

  /**
   * This is the declared type of the one-dimensional MemberPropertyValueDTO[] result of cases 5
   * and 18.
   */
  private static Class memberPropertyValueDtoArrayClass;

  /**
   * This is the declared type of the getEJBHome result in case 7.
   */
  private static Class ejbHomeClass;

  /**
   * Serves one call arriving as a message. For query methods obj is cast to MemberFinder, and for
   * the other methods it is cast to EJBObject. The response passed in is the same object returned,
   * with the result written into it. Exceptions thrown by the bean method are not caught here.
   * They leave invoke as thrown, before associateTxContext runs and before anything is written.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object obj) throws Exception {
    // These are declared once and reassigned per case. Cases without arguments (7, 8, 17 and 21)
    // never call getMsgInput, and out is fetched only after the bean call has returned.
    MsgInput in;
    MsgOutput out;
    // This local is shared by every case whose bean method returns MemberDTO[]: cases 1 to 4 and
    // 10 to 16. Cases with any other return type declare their own local instead.
    MemberDTO[] retVal;

    // Indices follow the alphabetical order of the method names, and overloads are ordered by
    // their parameter type names. For example, findMembers takes 1 to 4, with DimensionID before
    // Integer and MemberID[] before String[]. Renumbering or reordering a case changes which bean
    // method a given index reaches.
    switch (methodIndex) {
      // Each readObject consumes the next value in the input. The three reads must therefore stay
      // in parameter order: the first value becomes the DimensionTypeID, the second the
      // MemberID[], and the third the SecurityDTO. Swapping two reads would pass values to the
      // wrong parameter or fail a cast.
      case 0:	// findMemberCodes(DimensionTypeID, MemberID[], SecurityDTO)
        DimensionTypeID dimensionTypeID1;
        MemberID[] memberID1;
        SecurityDTO securityDTO1;

        try {
          in = request.getMsgInput();
          // If dimensionTypeIdClass is still null, loadClass resolves it, and the assignment both
          // stores and yields the Class. On later calls the right-hand branch is skipped.
          dimensionTypeID1 = (DimensionTypeID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
          memberID1 = (MemberID[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
          // The casts throw ClassCastException when a value of another type is read. That
          // exception is neither IOException nor ClassNotFoundException, so it leaves invoke
          // unwrapped. A null value passes the cast and reaches the bean unchanged.
          securityDTO1 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          // The IOException is kept as the cause. Both handlers use the same message text, so only
          // the cause tells a stream failure from a missing class.
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The bean method runs only after all three arguments were read. A failed read never
        // reaches it.
        String[] retVal0 = ((MemberFinder) obj).findMemberCodes(dimensionTypeID1, memberID1, securityDTO1);

        // Every case makes this call after the bean method returns and before anything is written,
        // and remove in case 21 does so too.
        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The result is written with its declared array type, through a field that may already
          // have been filled by an argument read in case 2, 4 or 5.
          out.writeObject(retVal0, MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
        } catch (IOException e) {
          // When this is thrown the bean method has already run. Only the sending of its result
          // has failed.
          throw new MarshalException("error marshalling return", e);
        }

        // The same response object received as a parameter is returned.
        return response;

      // Cases 1 to 4 all call findMembers. The compiler picks the overload from the declared types
      // of the locals, here DimensionID and MemberID[]. Changing a local's type can silently route
      // the call to another overload.
      case 1:	// findMembers(DimensionID, MemberID[], Locator, SecurityDTO)
        DimensionID dimensionID1;
        MemberID[] memberID2;
        Locator locator1;
        SecurityDTO securityDTO2;

        try {
          in = request.getMsgInput();
          dimensionID1 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          memberID2 = (MemberID[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
          // The Locator is read third, after the two values that identify what to look up.
          locator1 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO2 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The result goes into the shared retVal, because this overload returns MemberDTO[].
        retVal = ((MemberFinder) obj).findMembers(dimensionID1, memberID2, locator1, securityDTO2);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The same memberDtoArrayClass serves the write in all eleven cases that return
          // MemberDTO[].
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case differs from case 1 only in its second argument. That argument is read as
      // String[], and the String[] local selects the matching findMembers overload.
      case 2:	// findMembers(DimensionID, String[], Locator, SecurityDTO)
        DimensionID dimensionID2;
        String[] string1;
        Locator locator2;
        SecurityDTO securityDTO3;

        try {
          in = request.getMsgInput();
          dimensionID2 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          // If this is the first use of stringArrayClass, it is resolved here by an argument read
          // rather than a result write.
          string1 = (String[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
          locator2 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO3 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        retVal = ((MemberFinder) obj).findMembers(dimensionID2, string1, locator2, securityDTO3);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // The first argument here is a boxed Integer in place of a DimensionID. A null Integer
      // passes the cast and is handed to the bean as null.
      case 3:	// findMembers(Integer, MemberID[], Locator, SecurityDTO)
        Integer integer1;
        MemberID[] memberID3;
        Locator locator3;
        SecurityDTO securityDTO4;

        try {
          in = request.getMsgInput();
          // java.lang.Integer is resolved through Class.forName like any other name, and the
          // result is then kept in integerClass.
          integer1 = (Integer) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.integerClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.integerClass : (MemberFinder_66hyy8_EOImpl_WLSkel.integerClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Integer")));
          memberID3 = (MemberID[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
          locator3 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO4 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The Integer and MemberID[] locals select the third findMembers overload.
        retVal = ((MemberFinder) obj).findMembers(integer1, memberID3, locator3, securityDTO4);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case combines the Integer first argument of case 3 with the String[] second argument
      // of case 2.
      case 4:	// findMembers(Integer, String[], Locator, SecurityDTO)
        Integer integer2;
        String[] string2;
        Locator locator4;
        SecurityDTO securityDTO5;

        try {
          in = request.getMsgInput();
          integer2 = (Integer) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.integerClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.integerClass : (MemberFinder_66hyy8_EOImpl_WLSkel.integerClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Integer")));
          string2 = (String[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
          locator4 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO5 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The declared types Integer and String[] select the fourth findMembers overload.
        retVal = ((MemberFinder) obj).findMembers(integer2, string2, locator4, securityDTO5);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // The first argument is an array of MemberIdSet, read as one object, and the second is a
      // String[].
      case 5:	// findPropertyValues(MemberIdSet[], String[], Locator, SecurityDTO)
        MemberIdSet[] memberIdSet1;
        String[] string3;
        Locator locator5;
        SecurityDTO securityDTO6;

        try {
          in = request.getMsgInput();
          memberIdSet1 = (MemberIdSet[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.memberIdSetArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberIdSetArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberIdSetArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
          string3 = (String[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
          locator5 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO6 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // This method returns a one-dimensional MemberPropertyValueDTO[], so it uses its own local
        // rather than retVal.
        MemberPropertyValueDTO[] retVal1 = ((MemberFinder) obj).findPropertyValues(memberIdSet1, string3, locator5, securityDTO6);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The element type here is MemberPropertyValueDTO, unlike the MemberDTO arrays written
          // by the member-returning cases.
          out.writeObject(retVal1, MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // Three arguments are read: a DimensionTypeID, a java.sql.Timestamp and the SecurityDTO. A
      // null Timestamp passes the cast unchanged.
      case 6:	// getActiveMemberCodes(DimensionTypeID, Timestamp, SecurityDTO)
        DimensionTypeID dimensionTypeID2;
        Timestamp timestamp1;
        SecurityDTO securityDTO7;

        try {
          in = request.getMsgInput();
          dimensionTypeID2 = (DimensionTypeID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
          timestamp1 = (Timestamp) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.timestampClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.timestampClass : (MemberFinder_66hyy8_EOImpl_WLSkel.timestampClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.sql.Timestamp")));
          securityDTO7 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The String[] result is written with the same stringArrayClass that case 0 uses.
        String[] retVal2 = ((MemberFinder) obj).getActiveMemberCodes(dimensionTypeID2, timestamp1, securityDTO7);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal2, MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // No arguments are read here, so the request input is never touched. obj is cast to
      // EJBObject rather than MemberFinder.
      case 7:	// getEJBHome()
        EJBHome retVal3 = ((EJBObject) obj).getEJBHome();

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The home reference is written with javax.ejb.EJBHome as its declared type.
          out.writeObject(retVal3, MemberFinder_66hyy8_EOImpl_WLSkel.ejbHomeClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.ejbHomeClass : (MemberFinder_66hyy8_EOImpl_WLSkel.ejbHomeClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("javax.ejb.EJBHome")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // Like case 7, this case has no arguments and uses the EJBObject view of obj.
      case 8:	// getHandle()
        Handle retVal4 = ((EJBObject) obj).getHandle();

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal4, MemberFinder_66hyy8_EOImpl_WLSkel.handleClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.handleClass : (MemberFinder_66hyy8_EOImpl_WLSkel.handleClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("javax.ejb.Handle")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // Only two values are read here, with no Locator. A caller sending a Locator between them
      // would make the second cast fail.
      case 9:	// getHistoricalMemberCodes(DimensionTypeID, SecurityDTO)
        DimensionTypeID dimensionTypeID3;
        SecurityDTO securityDTO8;

        try {
          in = request.getMsgInput();
          dimensionTypeID3 = (DimensionTypeID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionTypeIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
          securityDTO8 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        String[] retVal5 = ((MemberFinder) obj).getHistoricalMemberCodes(dimensionTypeID3, securityDTO8);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal5, MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Ljava.lang.String;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This is the four-argument getMembers overload. The HierarchyID is read between the
      // DimensionID and the Locator.
      case 10:	// getMembers(DimensionID, HierarchyID, Locator, SecurityDTO)
        DimensionID dimensionID3;
        HierarchyID hierarchyID1;
        Locator locator6;
        SecurityDTO securityDTO9;

        try {
          in = request.getMsgInput();
          dimensionID3 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          hierarchyID1 = (HierarchyID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          locator6 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO9 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The declared types DimensionID and HierarchyID pick this getMembers overload over the
        // three-argument ones in cases 11 and 12.
        retVal = ((MemberFinder) obj).getMembers(dimensionID3, hierarchyID1, locator6, securityDTO9);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case has three arguments: DimensionID, Locator and SecurityDTO, with no hierarchy.
      case 11:	// getMembers(DimensionID, Locator, SecurityDTO)
        DimensionID dimensionID4;
        Locator locator7;
        SecurityDTO securityDTO10;

        try {
          in = request.getMsgInput();
          dimensionID4 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          locator7 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO10 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        retVal = ((MemberFinder) obj).getMembers(dimensionID4, locator7, securityDTO10);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case is the same as case 11 except that the first argument is a boxed Integer.
      case 12:	// getMembers(Integer, Locator, SecurityDTO)
        Integer integer3;
        Locator locator8;
        SecurityDTO securityDTO11;

        try {
          in = request.getMsgInput();
          integer3 = (Integer) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.integerClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.integerClass : (MemberFinder_66hyy8_EOImpl_WLSkel.integerClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Integer")));
          locator8 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO11 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The Integer local selects this getMembers overload rather than the DimensionID one in
        // case 11.
        retVal = ((MemberFinder) obj).getMembers(integer3, locator8, securityDTO11);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // getMembersWithProperty has four overloads, in cases 13 to 16. The first argument is either
      // a DimensionID or a HierarchyID. The second is either a PropertyID or a String. The third,
      // read as java.lang.Object, accepts any value type the caller sent.
      case 13:	// getMembersWithProperty(DimensionID, PropertyID, Object, Locator, SecurityDTO)
        DimensionID dimensionID5;
        PropertyID propertyID1;
        Object object1;
        Locator locator9;
        SecurityDTO securityDTO12;

        try {
          in = request.getMsgInput();
          dimensionID5 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          propertyID1 = (PropertyID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID")));
          // The (Object) cast always succeeds, so no type check is applied to the property value
          // at this point.
          object1 = (Object) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.objectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.objectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.objectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Object")));
          locator9 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO12 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The declared types DimensionID and PropertyID select the first of the four overloads.
        retVal = ((MemberFinder) obj).getMembersWithProperty(dimensionID5, propertyID1, object1, locator9, securityDTO12);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // Here the property is given as a String instead of a PropertyID. The String local selects
      // the matching overload.
      case 14:	// getMembersWithProperty(DimensionID, String, Object, Locator, SecurityDTO)
        DimensionID dimensionID6;
        String string4;
        Object object2;
        Locator locator10;
        SecurityDTO securityDTO13;

        try {
          in = request.getMsgInput();
          dimensionID6 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          // stringClass is the single String type, distinct from the String[] type kept in
          // stringArrayClass.
          string4 = (String) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.stringClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.String")));
          object2 = (Object) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.objectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.objectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.objectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Object")));
          locator10 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO13 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        retVal = ((MemberFinder) obj).getMembersWithProperty(dimensionID6, string4, object2, locator10, securityDTO13);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case is the same as case 13 but scoped by a HierarchyID instead of a DimensionID.
      case 15:	// getMembersWithProperty(HierarchyID, PropertyID, Object, Locator, SecurityDTO)
        HierarchyID hierarchyID2;
        PropertyID propertyID2;
        Object object3;
        Locator locator11;
        SecurityDTO securityDTO14;

        try {
          in = request.getMsgInput();
          hierarchyID2 = (HierarchyID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          propertyID2 = (PropertyID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.propertyIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID")));
          object3 = (Object) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.objectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.objectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.objectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Object")));
          locator11 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO14 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        retVal = ((MemberFinder) obj).getMembersWithProperty(hierarchyID2, propertyID2, object3, locator11, securityDTO14);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This case combines the HierarchyID first argument of case 15 with the String property name
      // of case 14.
      case 16:	// getMembersWithProperty(HierarchyID, String, Object, Locator, SecurityDTO)
        HierarchyID hierarchyID3;
        String string5;
        Object object4;
        Locator locator12;
        SecurityDTO securityDTO15;

        try {
          in = request.getMsgInput();
          hierarchyID3 = (HierarchyID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.hierarchyIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          string5 = (String) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.stringClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.stringClass : (MemberFinder_66hyy8_EOImpl_WLSkel.stringClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.String")));
          object4 = (Object) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.objectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.objectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.objectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Object")));
          locator12 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO15 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The declared types HierarchyID and String select the last of the four overloads.
        retVal = ((MemberFinder) obj).getMembersWithProperty(hierarchyID3, string5, object4, locator12, securityDTO15);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal, MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // No arguments are read. The key comes from the EJBObject view of obj.
      case 17:	// getPrimaryKey()
        Object retVal6 = ((EJBObject) obj).getPrimaryKey();

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The key is written with java.lang.Object as its declared type, so the objectClass
          // field filled by cases 13 to 16 is reused here.
          out.writeObject(retVal6, MemberFinder_66hyy8_EOImpl_WLSkel.objectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.objectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.objectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("java.lang.Object")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This is the three-argument getPropertyValues, with no member list. Its result is
      // one-dimensional.
      case 18:	// getPropertyValues(DimensionID, Locator, SecurityDTO)
        DimensionID dimensionID7;
        Locator locator13;
        SecurityDTO securityDTO16;

        try {
          in = request.getMsgInput();
          dimensionID7 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          locator13 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO16 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The DimensionID and Locator locals select the overload that returns
        // MemberPropertyValueDTO[].
        MemberPropertyValueDTO[] retVal7 = ((MemberFinder) obj).getPropertyValues(dimensionID7, locator13, securityDTO16);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          out.writeObject(retVal7, MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // This overload adds a MemberID[] and returns a two-dimensional array.
      case 19:	// getPropertyValues(DimensionID, MemberID[], Locator, SecurityDTO)
        DimensionID dimensionID8;
        MemberID[] memberID4;
        Locator locator14;
        SecurityDTO securityDTO17;

        try {
          in = request.getMsgInput();
          dimensionID8 = (DimensionID) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass : (MemberFinder_66hyy8_EOImpl_WLSkel.dimensionIdClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          memberID4 = (MemberID[]) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberIdArrayClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
          locator14 = (Locator) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass : (MemberFinder_66hyy8_EOImpl_WLSkel.locatorClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
          securityDTO17 = (SecurityDTO) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass : (MemberFinder_66hyy8_EOImpl_WLSkel.securityDtoClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The MemberID[] local selects the overload returning MemberPropertyValueDTO[][], which
        // has a different return type from case 18.
        MemberPropertyValueDTO[][] retVal8 = ((MemberFinder) obj).getPropertyValues(dimensionID8, memberID4, locator14, securityDTO17);

        BasicServerRef.associateTxContext(request, response);

        try {
          out = response.getMsgOutput();
          // The whole two-dimensional array is written as a single object, with
          // memberPropertyValueDtoMatrixClass as its declared type.
          out.writeObject(retVal8, MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoMatrixClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoMatrixClass : (MemberFinder_66hyy8_EOImpl_WLSkel.memberPropertyValueDtoMatrixClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // Only one argument is read, an EJBObject, and no SecurityDTO follows.
      case 20:	// isIdentical(EJBObject)
        EJBObject eJBObject1;

        try {
          in = request.getMsgInput();
          // Any object the caller sent must pass the cast to EJBObject, and a null passes
          // unchanged to isIdentical.
          eJBObject1 = (EJBObject) in.readObject(MemberFinder_66hyy8_EOImpl_WLSkel.ejbObjectClass != null ? MemberFinder_66hyy8_EOImpl_WLSkel.ejbObjectClass : (MemberFinder_66hyy8_EOImpl_WLSkel.ejbObjectClass = MemberFinder_66hyy8_EOImpl_WLSkel.loadClass("javax.ejb.EJBObject")));
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        } catch (ClassNotFoundException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        // The primitive boolean result cannot go through writeObject as the other results do.
        boolean retVal9 = ((EJBObject) obj).isIdentical(eJBObject1);

        BasicServerRef.associateTxContext(request, response);

        try {
          // The boolean is written as a raw value through the DataOutput view of out. This
          // requires the MsgOutput object to implement DataOutput. Otherwise the cast throws
          // ClassCastException, which the IOException handler does not wrap.
          out = response.getMsgOutput();
          ((DataOutput) out).writeBoolean(retVal9);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }

        return response;

      // remove takes no arguments and has no result, so no input is read and nothing is written.
      case 21:	// remove()
        ((EJBObject) obj).remove();

        // associateTxContext still runs for remove, in the same position after the bean call.
        BasicServerRef.associateTxContext(request, response);

        // break rather than return sends control to the final return after the switch. The
        // response leaves this case with no result written.
        break;

      // Any index outside 0 to 21, negative ones included, ends here before any argument is read.
      default:
        // The message carries the index itself. For example, index 22 gives "Method identifier
        // [22] out of range".
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    // Only the remove case reaches this line, because every other case returns or throws inside
    // the switch.
    return response;
  }
 
  /**
   * Resolves a class by its binary name through Class.forName, using the loader of this class.
   * Array types use the JVM descriptor form: "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"
   * names MemberID[], and a leading "[[" names a two-dimensional array. A missing class becomes
   * NoClassDefFoundError, which is an Error. It is therefore not caught by the IOException and
   * ClassNotFoundException handlers around the reads, and it leaves invoke directly.
   */
  static Class loadClass(String name) {
    try {
      // The single-argument Class.forName also initializes the class if it has not been
      // initialized yet.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Only the message text of the ClassNotFoundException is carried over. The exception itself
      // is not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Makes the same calls as the stream form but takes prepared arguments. args holds the
   * parameters in declared order, and the result is returned as an Object. No stream is read or
   * written, and associateTxContext is not called. For example, index 13 uses args[0] to args[4]:
   * a DimensionID, a PropertyID, any value, a Locator and a SecurityDTO.
   */
  public Object invoke(int methodIndex, Object[] args, Object obj) throws Exception {
    // Each case casts args entries to the parameter types. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException. Neither
    // is caught here.
    switch (methodIndex) {
      case 0:	// findMemberCodes(DimensionTypeID, MemberID[], SecurityDTO)
        // The String[] result is returned as an Object, with no declared type attached as in the
        // stream form.
        return ((MemberFinder) obj).findMemberCodes((DimensionTypeID) args[0], (MemberID[]) args[1], (SecurityDTO) args[2]);

      case 1:	// findMembers(DimensionID, MemberID[], Locator, SecurityDTO)
        // As in the stream form, the cast types of args[0] and args[1] choose among the four
        // findMembers overloads.
        return ((MemberFinder) obj).findMembers((DimensionID) args[0], (MemberID[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 2:	// findMembers(DimensionID, String[], Locator, SecurityDTO)
        return ((MemberFinder) obj).findMembers((DimensionID) args[0], (String[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 3:	// findMembers(Integer, MemberID[], Locator, SecurityDTO)
        return ((MemberFinder) obj).findMembers((Integer) args[0], (MemberID[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 4:	// findMembers(Integer, String[], Locator, SecurityDTO)
        return ((MemberFinder) obj).findMembers((Integer) args[0], (String[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 5:	// findPropertyValues(MemberIdSet[], String[], Locator, SecurityDTO)
        return ((MemberFinder) obj).findPropertyValues((MemberIdSet[]) args[0], (String[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 6:	// getActiveMemberCodes(DimensionTypeID, Timestamp, SecurityDTO)
        return ((MemberFinder) obj).getActiveMemberCodes((DimensionTypeID) args[0], (Timestamp) args[1], (SecurityDTO) args[2]);

      case 7:	// getEJBHome()
        // Cases 7, 8, 17 and 21 never read args, so a null or empty array is never touched by
        // them.
        return ((EJBObject) obj).getEJBHome();

      case 8:	// getHandle()
        return ((EJBObject) obj).getHandle();

      case 9:	// getHistoricalMemberCodes(DimensionTypeID, SecurityDTO)
        return ((MemberFinder) obj).getHistoricalMemberCodes((DimensionTypeID) args[0], (SecurityDTO) args[1]);

      case 10:	// getMembers(DimensionID, HierarchyID, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembers((DimensionID) args[0], (HierarchyID) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 11:	// getMembers(DimensionID, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembers((DimensionID) args[0], (Locator) args[1], (SecurityDTO) args[2]);

      case 12:	// getMembers(Integer, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembers((Integer) args[0], (Locator) args[1], (SecurityDTO) args[2]);

      case 13:	// getMembersWithProperty(DimensionID, PropertyID, Object, Locator, SecurityDTO)
        // The (Object) cast on args[2] always succeeds, so the property value is passed through
        // whatever its type.
        return ((MemberFinder) obj).getMembersWithProperty((DimensionID) args[0], (PropertyID) args[1], (Object) args[2], (Locator) args[3], (SecurityDTO) args[4]);

      case 14:	// getMembersWithProperty(DimensionID, String, Object, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembersWithProperty((DimensionID) args[0], (String) args[1], (Object) args[2], (Locator) args[3], (SecurityDTO) args[4]);

      case 15:	// getMembersWithProperty(HierarchyID, PropertyID, Object, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembersWithProperty((HierarchyID) args[0], (PropertyID) args[1], (Object) args[2], (Locator) args[3], (SecurityDTO) args[4]);

      case 16:	// getMembersWithProperty(HierarchyID, String, Object, Locator, SecurityDTO)
        return ((MemberFinder) obj).getMembersWithProperty((HierarchyID) args[0], (String) args[1], (Object) args[2], (Locator) args[3], (SecurityDTO) args[4]);

      case 17:	// getPrimaryKey()
        return ((EJBObject) obj).getPrimaryKey();

      case 18:	// getPropertyValues(DimensionID, Locator, SecurityDTO)
        return ((MemberFinder) obj).getPropertyValues((DimensionID) args[0], (Locator) args[1], (SecurityDTO) args[2]);

      case 19:	// getPropertyValues(DimensionID, MemberID[], Locator, SecurityDTO)
        // The two-dimensional result is returned as a single Object, the same as every other array
        // result.
        return ((MemberFinder) obj).getPropertyValues((DimensionID) args[0], (MemberID[]) args[1], (Locator) args[2], (SecurityDTO) args[3]);

      case 20:	// isIdentical(EJBObject)
        // The boolean is boxed into a new Boolean, because this method can only return an Object.
        return new Boolean(((EJBObject) obj).isIdentical((EJBObject) args[0]));

      case 21:	// remove()
        ((EJBObject) obj).remove();

        // remove yields null, which a caller cannot tell apart from a null result returned by any
        // other index.
        return null;

      default:
        // An unknown index fails with the same UnmarshalException as in the stream form, even
        // though nothing was read from a stream here.
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }
  }
}
