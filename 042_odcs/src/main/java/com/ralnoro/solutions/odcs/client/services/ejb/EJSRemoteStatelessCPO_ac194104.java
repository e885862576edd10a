/*
 * Forwards remote business calls for the CPO stateless bean to a CPOBean instance that the
 * container hands out per call, using the same protocol as the home wrapper. Two overloads each of
 * getAssociations and getRelationsClosure exist, one taking dimension IDs and fact DTOs and one
 * taking a fact set ID, alongside getPOCFactors. Each method passes its SecurityContext straight
 * through to the bean. Each call gets a support object, may build a JACC argument array, resolves
 * the bean through preInvoke by a method index from 0 to 4, and runs postInvoke and returns the
 * support object in nested finally blocks. Only RemoteException is declared, so any other
 * throwable is wrapped.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.CPOBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Index 0 and 1 are the two getAssociations overloads, 2 is getPOCFactors, and 3 and 4 are the two
 * getRelationsClosure overloads; each method uses one index for both its preInvoke and postInvoke
 * calls.
 */
public class EJSRemoteStatelessCPO_ac194104 extends EJSWrapper implements CPO
{

    //----------------------------------------------------------
    // Implementation of getAssociations() for method #0:
    // public abstract com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions
    //----------------------------------------------------------

    public POCFactors getAssociations(VCubeID id, DimensionID ids[], FactDTO dtos[], SecurityContext context)
        throws RemoteException
    {
        // Taken before the try so the finally block can always return it to the container,
        // whatever happens inside the call.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            POCFactors result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    // Arguments are stored in parameter order, with ids and dtos each kept as a
                    // single element, so the array is [id, ids, dtos, context] of length 4 however
                    // long those two arrays are.
                    objectArray = new java.lang.Object[4];
                objectArray[0] = id;
                objectArray[1] = ids;
                objectArray[2] = dtos;
                objectArray[3] = context;
            }

            // preInvoke for index 0 returns the bean to call; it is cast to CPOBean and given the
            // same argument references, which this wrapper neither copies nor checks.
            result = ((CPOBean)
                (container.preInvoke(this,
                                     0,
                                     s,
                                     objectArray) )).getAssociations(id, ids, dtos, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Any runtime exception or error, including a failed cast, is recorded as unchecked
            // and rethrown as RemoteException carrying the original as its cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke always runs for the same index, and the inner finally returns the support
            // object even if postInvoke throws.
            try {
                container.postInvoke(this,
                                     0,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Implementation of getAssociations() for method #1:
    // public abstract com.ralnoro.solutions.odcs.client.POCFactors getAssociations(com.ralnoro.solutions
    //----------------------------------------------------------

    public POCFactors getAssociations(VCubeID id, FactSetID factSetId, SecurityContext context)
        throws RemoteException
    {
        // Overload taking a fact set ID instead of dimension and fact arrays; it uses index 1 so
        // the container can tell it apart from the first getAssociations.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            POCFactors result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    // Three arguments in parameter order give [id, factSetId, context], length 3;
                    // null values are stored as null elements.
                    objectArray = new java.lang.Object[3];
                objectArray[0] = id;
                objectArray[1] = factSetId;
                objectArray[2] = context;
            }

            result = ((CPOBean)
                (container.preInvoke(this,
                                     1,
                                     s,
                                     objectArray) )).getAssociations(id, factSetId, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     1,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Implementation of getPOCFactors() for method #2:
    // public abstract com.ralnoro.solutions.odcs.client.POCFactors getPOCFactors(com.ralnoro.solutions.
    //----------------------------------------------------------

    public POCFactors getPOCFactors(VCubeID id, SecurityContext context)
        throws RemoteException
    {
        // Index 2; the JACC array here is [id, context], length 2.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            POCFactors result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[2];
                objectArray[0] = id;
                objectArray[1] = context;
            }

            result = ((CPOBean)
                (container.preInvoke(this,
                                     2,
                                     s,
                                     objectArray) )).getPOCFactors(id, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     2,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Implementation of getRelationsClosure() for method #3:
    // public abstract com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure
    //----------------------------------------------------------

    public POCAssociations getRelationsClosure(VCubeID id, DimensionID ids[], FactDTO dtos[], SecurityContext context)
        throws RemoteException
    {
        // Same argument shape as the first getAssociations, giving a four-element JACC array, but
        // uses index 3 and returns POCAssociations rather than POCFactors.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            POCAssociations result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[4];
                objectArray[0] = id;
                objectArray[1] = ids;
                objectArray[2] = dtos;
                objectArray[3] = context;
            }

            result = ((CPOBean)
                (container.preInvoke(this,
                                     3,
                                     s,
                                     objectArray) )).getRelationsClosure(id, ids, dtos, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     3,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Implementation of getRelationsClosure() for method #4:
    // public abstract com.ralnoro.solutions.odcs.client.finance.POCAssociations getRelationsClosure
    //----------------------------------------------------------

    public POCAssociations getRelationsClosure(VCubeID id, FactSetID factSetId, SecurityContext context)
        throws RemoteException
    {
        // Fact set variant of getRelationsClosure on index 4, with the three-element array [id,
        // factSetId, context] when JACC needs arguments.
        com.ibm.ejs.container.EJSDeployedSupport s =
        container.getEJSDeployedSupport(this);
            java.lang.Object[] objectArray = null;
            POCAssociations result = null;

        try
        {
            // Get any method security arguments

            if (container.doesJaccNeedsEJBArguments(this)) {
                    objectArray = new java.lang.Object[3];
                objectArray[0] = id;
                objectArray[1] = factSetId;
                objectArray[2] = context;
            }

            result = ((CPOBean)
                (container.preInvoke(this,
                                     4,
                                     s,
                                     objectArray) )).getRelationsClosure(id, factSetId, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this,
                                     4,
                                     s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    //----------------------------------------------------------
    // Constructor
    //----------------------------------------------------------

    public EJSRemoteStatelessCPO_ac194104()
        throws RemoteException
    {
        // Declared to throw RemoteException; it does no setup of its own beyond the EJSWrapper
        // constructor, so the container field is not assigned here.
        super();
    }
}
