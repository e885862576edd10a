/*
 * Delegates the three generateFormulaFacts overloads of FormulaPersistFactsLocal to a
 * FormulaPersistFactsBean obtained from the container. Each call borrows an EJSDeployedSupport and
 * builds a JACC argument array only when the container asks for one. It then fetches the bean
 * through preInvoke, delegates, and calls postInvoke with the same method number before handing
 * the support object back. The overloads are told apart by method number: 0 for the int-returning
 * range form, 1 for the single-fact form and 2 for the fact-array form. Failures are recorded with
 * setUncheckedLocalException and not rethrown here.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

public class EJSLocalStatelessFormulaPersistFacts_a801a2ef extends EJSLocalWrapper implements FormulaPersistFactsLocal {

  /**
   * The only overload with a result: the int the bean returns is passed back unchanged. startIndex
   * and endIndex are forwarded as given, with no range check in this method.
   */
  public int generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vCube,
                                  java.util.Map inputs,
                                  com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionType,
                                  com.ralnoro.solutions.odcs.client.model.FactSetID factSet,
                                  int startIndex,
                                  int endIndex,
                                  com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions createOptions,
                                  com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    // Preset to 0 because it is read after the finally block; 0 remains if the bean call never
    // completes.
    int retVal = 0;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        objs = new Object[8];
        objs[0] = vCube;
        objs[1] = inputs;
        objs[2] = dimensionType;
        objs[3] = factSet;
        // An int cannot sit in an Object array directly, so the bounds are boxed; for example
        // startIndex 10 and endIndex 20 land in slots 4 and 5 as Integer 10 and Integer 20.
        objs[4] = new Integer(startIndex);
        objs[5] = new Integer(endIndex);
        objs[6] = createOptions;
        objs[7] = securityContext;
      }
      // Method number 0 here and in the postInvoke below; the overloads share a name, so the
      // number is what separates this form from the other two.
      com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean beanRef =
        (com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean)
        container.preInvoke(this,
                            0,
                            s,
                            objs);
      retVal = beanRef.generateFormulaFacts(vCube,
                                            inputs,
                                            dimensionType,
                                            factSet,
                                            startIndex,
                                            endIndex,
                                            createOptions,
                                            securityContext);

    }
    catch (RemoteException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (Throwable __ex) {
      s.setUncheckedLocalException(__ex);
    }
    finally {
      try {
        container.postInvoke(this, 0, s);
      }
      catch (RemoteException __ex) {
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
    return retVal;
  }

  /**
   * Method number 1: takes one source FactDTO plus the target array, member IDs and an index, and
   * returns nothing, so there is no retVal.
   */
  public void generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vCube,
                                   com.ralnoro.solutions.odcs.client.model.FactDTO fact,
                                   com.ralnoro.solutions.odcs.client.model.FactSetID factSet,
                                   com.ralnoro.solutions.odcs.client.model.FactDTO[] facts,
                                   com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
                                   int index,
                                   com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        objs = new Object[7];
        objs[0] = vCube;
        objs[1] = fact;
        objs[2] = factSet;
        objs[3] = facts;
        objs[4] = memberIds;
        // index is boxed into slot 5, the same way as the range bounds in the int-returning form.
        objs[5] = new Integer(index);
        objs[6] = securityContext;
      }
      com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean beanRef =
        (com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean)
        container.preInvoke(this,
                            1,
                            s,
                            objs);
      beanRef.generateFormulaFacts(vCube, fact, factSet, facts, memberIds, index, securityContext);
    }
    catch (RemoteException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (Throwable __ex) {
      s.setUncheckedLocalException(__ex);
    }
    finally {
      try {
        container.postInvoke(this, 1, s);
      }
      catch (RemoteException __ex) {
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Method number 2: the same shape as the single-fact form except that sourceFacts is an array;
   * Java picks between the two from the static type of the second argument, FactDTO[] versus
   * FactDTO.
   */
  public void generateFormulaFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vCube,
                                   com.ralnoro.solutions.odcs.client.model.FactDTO[] sourceFacts,
                                   com.ralnoro.solutions.odcs.client.model.FactSetID factSet,
                                   com.ralnoro.solutions.odcs.client.model.FactDTO[] facts,
                                   com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
                                   int index,
                                   com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] objs = null;
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        objs = new Object[7];
        objs[0] = vCube;
        objs[1] = sourceFacts;
        objs[2] = factSet;
        objs[3] = facts;
        objs[4] = memberIds;
        objs[5] = new Integer(index);
        objs[6] = securityContext;
      }
      com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean beanRef =
        (com.ralnoro.solutions.odcs.ejb.FormulaPersistFactsBean)
        container.preInvoke(this,
                            2,
                            s,
                            objs);
      // Delegates to the bean overload with the same parameter list, so the array form stays an
      // array all the way through.
      beanRef.generateFormulaFacts(vCube, sourceFacts, factSet, facts, memberIds, index, securityContext);
    }
    catch (RemoteException __ex) {
      s.setUncheckedLocalException(__ex);
    }
    catch (Throwable __ex) {
      s.setUncheckedLocalException(__ex);
    }
    finally {
      try {
        // Uses 2 again so postInvoke pairs with this overload's preInvoke, not the others'.
        container.postInvoke(this, 2, s);
      }
      catch (RemoteException __ex) {
        s.setUncheckedLocalException(__ex);
      }
      finally {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
