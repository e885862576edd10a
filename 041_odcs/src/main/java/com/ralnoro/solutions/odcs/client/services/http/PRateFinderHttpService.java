/*
 * Implements the rate-finder interface on the client side by forwarding every call to the
 * inherited executeMethod as a method name, a parameter type array and an argument array, then
 * turning what comes back into the interface's return type or exceptions. All nine methods follow
 * the same steps: build the type array from lazily filled static Class caches, call executeMethod
 * with the flag false, throw a returned InvocationTargetException, and otherwise cast the result.
 * The shared catch logic unwraps the cause so callers see only RemoteException, unchecked
 * exceptions or errors. The static loadClass helper resolves names with Class.forName and turns
 * ClassNotFoundException into NoClassDefFoundError, so a missing model class surfaces as an error
 * rather than a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.PRateFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

/**
 * The static Class caches below are not part of the serialized form; in a fresh JVM they start
 * null and are filled again on first use.
 */
public class PRateFinderHttpService extends WebServiceBaseDelegate implements PRateFinder, Serializable {

    /**
     * Lazily resolved parameter types shared by all instances: each starts null and is set the
     * first time any method needs it, through the ternary at the call site. securityDTOClass is
     * used by every one of the nine methods, so the first call of any method fills it.
     */
    static Class securityDTOClass;
    /**
     * Array types are loaded from JVM binary names of the form "[L...;", which Class.forName
     * accepts for object arrays; the stored Class must equal the array type in the remote method
     * signature.
     */
    static Class pRateGroupIDArrayClass;
    static Class locatorClass;
    /**
     * Shared by the String[] overloads of findPRateGroups and findPRateSets, loaded from the name
     * "[Ljava.lang.String;".
     */
    static Class stringArrayClass;
    static Class pRateSetIDArrayClass;
    /**
     * The single-ID type used by both getPRates overloads, distinct from pRateSetIDArrayClass,
     * which only the ID-array findPRateSets uses.
     */
    static Class pRateSetIDClass;
    /**
     * Needed only by the three-argument getPRates overload.
     */
    static Class memberIDClass;

    
    /**
     * Passes a fixed service path and a display label to the superclass; every executeMethod call
     * made by this object relies on whatever the superclass sets up from these two strings.
     */
    public PRateFinderHttpService() {
        super("sas/solutions/odcs/PRateFinder", "ODCS WebServices");
    }

//##################################################################
//##################################################################
//#########                                              ###########
//#########                PRateFider Impl.              ###########
//#########                                              ###########
//##################################################################
//################################################################## 
     public String[] getPRateGroupCodes(SecurityDTO securityDTO) throws RemoteException {
        // The try covers the remote call and the explicit rethrow below, so a returned
        // InvocationTargetException lands in the catch block and is unwrapped like any other
        // failure.
        try
        {
            // The Class array must list the parameter types in the same order as the Object array
            // and must match one remote method exactly, since the name alone does not tell
            // overloads apart. The ternary reads securityDTOClass once it is set and otherwise
            // loads and stores it in one expression. The last argument is false in every method
            // here.
            Object returnObject=super.executeMethod("getPRateGroupCodes",new Class[]{securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{securityDTO},false);
            // A failure on the far side comes back as a returned InvocationTargetException rather
            // than being thrown, so it is thrown here to reach the unwrapping logic; without this
            // check the cast below would fail with ClassCastException instead.
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            // A null result passes the cast and is returned as null; any type other than String[]
            // raises ClassCastException to the caller.
            return (String[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            // The cause is the exception raised by the target method; it is tested from most to
            // least specific type.
            Throwable cause=ite.getCause();
            // RemoteException is checked and declared, so it is rethrown unchanged; it and
            // RuntimeException must be tested before the general Exception branch or they would be
            // wrapped. Example: a RemoteException cause leaves as the same object, while an
            // IOException cause falls through to the Exception branch.
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                // Any other checked exception cannot pass the RemoteException-only throws clause,
                // so it is logged with its stack trace and wrapped in UnexpectedException, a
                // RemoteException subclass that keeps it as the cause.
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                // Reached only for a Throwable that is neither Exception nor Error;
                // UnexpectedException takes only an Exception as cause, so just the message is
                // kept, appended right after the fixed text with no separator, and the stack trace
                // survives only in the log.
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] rateGroupIDs,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Three parameter types in order: the PRateGroupID array, Locator and SecurityDTO;
            // locatorClass and securityDTOClass are shared with the other overloads, so whichever
            // method runs first fills them.
            Object returnObject=super.executeMethod("findPRateGroups",new Class[]{pRateGroupIDArrayClass==null?(pRateGroupIDArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")):pRateGroupIDArrayClass,locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{rateGroupIDs,locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            // The same DTO array cast is used by all three findPRateGroups overloads.
            return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // This overload sends only Locator and SecurityDTO, so the two-element type array is
            // what selects it among the findPRateGroups variants on the remote side.
            Object returnObject=super.executeMethod("findPRateGroups",new Class[]{locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(java.lang.String[] codes,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Codes are sent as String[], whose type is loaded by its binary name; this type array
            // selects the code-based overload instead of the ID-array one above.
            Object returnObject=super.executeMethod("findPRateGroups",new Class[]{stringArrayClass==null?(stringArrayClass=loadClass("[Ljava.lang.String;")):stringArrayClass,locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{codes,locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] rateSetIDs,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Mirrors the ID-array findPRateGroups call, with PRateSetID[] as the first parameter
            // type and PRateSetDTO[] as the expected result.
            Object returnObject=super.executeMethod("findPRateSets",new Class[]{pRateSetIDArrayClass==null?(pRateSetIDArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")):pRateSetIDArrayClass,locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{rateSetIDs,locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(java.lang.String[] codes,com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Reuses stringArrayClass, filled by whichever String[] overload ran first; only the
            // method name and result type differ from the code-based findPRateGroups call.
            Object returnObject=super.executeMethod("findPRateSets",new Class[]{stringArrayClass==null?(stringArrayClass=loadClass("[Ljava.lang.String;")):stringArrayClass,locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{codes,locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(com.ralnoro.solutions.odcs.client.model.Locator locator,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Same Locator and SecurityDTO pair as the two-argument findPRateGroups, but under the
            // name getPRateSets and with a PRateSetDTO[] result.
            Object returnObject=super.executeMethod("getPRateSets",new Class[]{locatorClass==null?(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{locator,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID rateSetID,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Takes a single PRateSetID, not an array, so pRateSetIDClass is used rather than
            // pRateSetIDArrayClass.
            Object returnObject=super.executeMethod("getPRates",new Class[]{pRateSetIDClass==null?(pRateSetIDClass=loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")):pRateSetIDClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{rateSetID,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            return (com.ralnoro.solutions.odcs.client.model.PRateDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//==============================
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID rateSetID,com.ralnoro.solutions.odcs.client.model.MemberID memberID,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws RemoteException {
        try
        {
            // Adds MemberID between the set ID and SecurityDTO; the Object array must stay aligned
            // with this type order, since each argument is matched to the type at the same
            // position.
            Object returnObject=super.executeMethod("getPRates",new Class[]{pRateSetIDClass==null?(pRateSetIDClass=loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID")):pRateSetIDClass,memberIDClass==null?(memberIDClass=loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")):memberIDClass,securityDTOClass==null?(securityDTOClass=loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass},new Object[]{rateSetID,memberID,securityDTO},false);
            if(returnObject instanceof InvocationTargetException)
                throw (InvocationTargetException)returnObject;
            // Returns PRateDTO[] like the two-argument overload; a returned
            // InvocationTargetException goes through the same unwrapping as in every other method.
            return (com.ralnoro.solutions.odcs.client.model.PRateDTO[])returnObject;
        }
        catch(InvocationTargetException ite)
        {
            Throwable cause=ite.getCause();
            if(cause instanceof RemoteException)
                throw (RemoteException)cause;
            else if(cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            else if(cause instanceof Error)
                throw (Error)cause;
            else if(cause instanceof Exception)
            {
                // As in every method, the message text is repeated in each branch rather than
                // shared, so changing it means editing all eighteen copies.
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(errorMsg,(Exception)cause);
            }
            else
            {
                final String errorMsg="Only errors, runtime exceptions or declared exceptions should occur.";
                org.apache.log4j.Logger.getLogger(this.getClass()).error(errorMsg,cause);
                throw new UnexpectedException(new StringBuffer(errorMsg).append(cause.getMessage()).toString());
            }
        }
    }
//================================================================== 
// SUPPORT
//================================================================== 
 static Class loadClass(String className) { try  { return Class.forName(className);  }    catch(ClassNotFoundException e)      {throw new NoClassDefFoundError(e.getMessage());}     }

}
