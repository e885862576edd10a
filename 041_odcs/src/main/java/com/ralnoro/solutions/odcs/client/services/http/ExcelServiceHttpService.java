/*
 * Client-side proxy for a remote service: every public method turns its call into a generic call
 * by name through the inherited executeMethod, passing the remote method name, an array of
 * parameter types and an array of argument values built in the same order as the Java parameter
 * list. Parameter types come from static Class fields that are filled the first time a method
 * needs them, through classForName, so all instances share them. The base call hands back either
 * the result or an InvocationTargetException as a plain value. Each method rethrows the latter and
 * unwraps its cause, and casts any other result to the declared return type, unboxing Integer or
 * Long for primitive returns.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

/**
 * Implements ExcelService purely by delegation. Serializable covers instance state only, so the
 * static Class caches below are never part of a serialized form; in a freshly loaded class they
 * start as null and are filled again on demand.
 */
public class ExcelServiceHttpService extends WebServiceBaseDelegate implements ExcelService, Serializable {

    /**
     * Hands two fixed strings to the base delegate constructor and sets no state of its own.
     * Anything an instance knows about its remote target is whatever the base class keeps from
     * these two values.
     */
    public ExcelServiceHttpService() {
        super("sas/solutions/odcs/ExcelService", "ODCS WebServices");
    }

    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeQuery(java.lang.String, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions, com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public QueryResult executeQuery(java.lang.String mdxText, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Calls the remote executeQuery with (String, ExcelQueryOptions, SecurityDTO). The try
        // encloses the explicit rethrow below, so a returned InvocationTargetException lands in
        // the catch and is unwrapped there.
        try {
            // The Class[] and Object[] are built position by position in parameter order. Each
            // ternary reads a static cache and, only while that cache is still null, resolves the
            // class by name and stores it, so the name lookup normally runs only on the first call
            // that needs the type. The trailing false is passed unchanged by every method in this
            // class.
            Object objRet = super.executeMethod("executeQuery", new Class[] { stringClass==null? (stringClass=classForName("java.lang.String")): stringClass, excelQueryOptionsClass==null? (excelQueryOptionsClass=classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")): excelQueryOptionsClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { mdxText, options, securityDTO }, false);
            // executeMethod reports a failure of the remote target by returning the exception, not
            // throwing it. It must therefore be tested before the cast; otherwise the cast to
            // QueryResult would end in ClassCastException and the real cause would be lost.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Any other value is taken to be a QueryResult. A null result passes the cast and is
            // returned as null.
            return (QueryResult) objRet;
        }
        catch(InvocationTargetException ex) {
            // getCause yields the exception raised by the target method. The tests below pass it
            // through unchanged wherever this signature allows it, and wrap it everywhere else.
            Throwable originalEx = ex.getCause();
            // RemoteException must be tested before the generic Exception branch below, because it
            // is itself an Exception and would otherwise be wrapped a second time.
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            // Unchecked exceptions need no throws clause, so they propagate with their original
            // type and stack trace.
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // A checked exception other than RemoteException cannot escape this signature. It is
            // logged and wrapped in UnexpectedException, which is a RemoteException subtype, with
            // the cause attached.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            // Reached for a Throwable that is neither an Exception nor an Error. Such a value does
            // not fit the Exception-typed constructor argument, so only its message is appended,
            // with no separator: a message "x" yields "...should occur.x".
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getLocaleIds(java.lang.String, java.lang.String, java.lang.String, com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public int[] getLocaleIds(java.lang.String userId, java.lang.String languages, java.lang.String cubeName, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Same delegation and unwrapping as executeQuery, here for a remote call with three String
        // arguments that returns an int[].
        try {
            // All three String slots use the one stringClass cache. The first ternary resolves and
            // stores it if needed, and the next two read the value just written, because array
            // initializers are evaluated left to right.
            Object objRet = super.executeMethod("getLocaleIds", new Class[] { stringClass==null? (stringClass=classForName("java.lang.String")): stringClass, stringClass==null? (stringClass=classForName("java.lang.String")): stringClass, stringClass==null? (stringClass=classForName("java.lang.String")): stringClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { userId, languages, cubeName, securityDTO }, false);
            // A returned InvocationTargetException is turned into a thrown one, so that the catch
            // below treats it exactly as executeQuery does.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // A primitive array arrives as an Object and is cast directly, with no unboxing step.
            // A null result is returned as null.
            return (int[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // The cause is what the remote target threw. RemoteException, RuntimeException and
            // Error keep their type, and anything else becomes UnexpectedException.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Checked, undeclared causes are logged before wrapping, so the original type stays
            // visible in the log even though callers only see UnexpectedException.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            // Only the message of a non-Exception, non-Error Throwable survives in the thrown
            // exception. The full object goes to the log on the line above.
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getHierarchyMemberProperties(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[], int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[] props, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Delegates with an array of property requests, the locale ids and the SecurityDTO, and
        // returns an array of responses.
        try {
            // Array parameter types are resolved by their JVM binary names. "[L" plus the class
            // name plus ";" names an array of that class, and "[I" names int[]. Class.forName
            // accepts both forms, which is why array types can share the lazy lookup used for
            // plain classes.
            Object objRet = super.executeMethod("getHierarchyMemberProperties", new Class[] { hierarchyMemberPropertyRequestArrayClass==null? (hierarchyMemberPropertyRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;")): hierarchyMemberPropertyRequestArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { props, localeIds, securityDTO }, false);
            // This check has to run before the array cast below, because an
            // InvocationTargetException is not an array and would fail that cast.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // The result must be an array of exactly this response type, or a subtype's array. An
            // Object[] holding responses would still fail this cast.
            return (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // The unwrapping runs in the same order as in executeQuery: declared, then unchecked,
            // then wrapped.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // The log text and the exception text are the same fixed sentence. In the log the
            // stack of originalEx follows it; in the thrown exception the cause is attached
            // instead.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getHierarchyMemberPropertyValues(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[], int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[] props, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Mirrors getHierarchyMemberProperties, but with value requests in and value responses
        // out.
        try {
            // intArrayClass is shared with every other method that takes an int[]. Whichever of
            // them runs first resolves "[I", and all later calls reuse it.
            Object objRet = super.executeMethod("getHierarchyMemberPropertyValues", new Class[] { hierarchyMemberPropertyValueRequestArrayClass==null? (hierarchyMemberPropertyValueRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;")): hierarchyMemberPropertyValueRequestArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { props, localeIds, securityDTO }, false);
            // Without this test a returned exception would reach the array cast and surface as
            // ClassCastException instead of its real cause.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // The cast fixes the element type to HierarchyMemberPropertyValueResponse. The array
            // length is whatever the remote side returned, and no check ties it to the length of
            // props.
            return (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception exactly as the methods above do.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Wrapping keeps the declared throws clause at RemoteException alone, while the
            // original exception remains reachable as the cause.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getCurrentDateTime()
	 */
    public long getCurrentDateTime() throws java.rmi.RemoteException {
        // A remote call with no arguments, returning a primitive long.
        try {
            // A method without parameters still gets explicit zero-length Class[] and Object[]
            // arrays rather than null.
            Object objRet = super.executeMethod("getCurrentDateTime", new Class[0], new Object[0], false);
            // The exception test must come before unboxing. Casting an InvocationTargetException
            // to Long would throw ClassCastException.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // The long comes back boxed as a Long and is unboxed here. A null result would raise
            // NullPointerException at this line, and that exception leaves the method directly,
            // since it is not an InvocationTargetException.
            return ((Long) objRet).longValue();
        }
        catch(InvocationTargetException ex) {
            // Exceptions from the target are unwrapped as in the other methods.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Logs and wraps checked causes other than RemoteException, keeping the cause
            // attached.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getVCubeDetails(com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[], int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.VCubeResponse[] getVCubeDetails(com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[] props, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Delegates with an array of VCubeDetailRequest, the locale ids and the SecurityDTO, and
        // returns an array of VCubeResponse.
        try {
            // vCubeDetailRequestArrayClass is used only by this method. intArrayClass and
            // securityDTOClass may already have been filled by earlier calls to other methods.
            Object objRet = super.executeMethod("getVCubeDetails", new Class[] { vCubeDetailRequestArrayClass==null? (vCubeDetailRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")): vCubeDetailRequestArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { props, localeIds, securityDTO }, false);
            // As elsewhere, a failed remote call arrives as a returned value and is rethrown here.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // The cast targets VCubeResponse[]. The request and response types are different
            // classes, and each has its own array type.
            return (com.ralnoro.solutions.odcs.client.soap.VCubeResponse[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // The cause of the InvocationTargetException is the exception to report to the caller.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Checked, undeclared causes are logged and wrapped.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeCubeQuery(int, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[], com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions, int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public QueryResult executeCubeQuery(int catalogId, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[] dimAxis, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions options, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Delegates with a catalog id, dimension axes, query options, locale ids and the
        // SecurityDTO, returning a QueryResult like executeQuery.
        try {
            // catalogId is primitive, so its type slot is the literal int.class, which needs no
            // lookup or cache, and its value is boxed with new Integer so it fits in the Object[].
            // For catalogId 7 the arrays begin {int.class, ...} and {Integer(7), ...}. The
            // int.class slot, not Integer.class, is what keeps the described signature primitive.
            Object objRet = super.executeMethod("executeCubeQuery", new Class[] { int.class, singleDimAxisArrayClass==null? (singleDimAxisArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")): singleDimAxisArrayClass, excelQueryOptionsClass==null? (excelQueryOptionsClass=classForName("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")): excelQueryOptionsClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { new Integer(catalogId), dimAxis, options, localeIds, securityDTO }, false);
            // A returned InvocationTargetException is rethrown so the catch can unwrap it.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Any value other than an InvocationTargetException is cast to QueryResult, and null
            // passes through unchanged.
            return (QueryResult) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target exception in the shared order: RemoteException, RuntimeException,
            // Error, then other causes.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Other checked causes become UnexpectedException.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[], int, com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] writebackDTOs, int catalogId, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Sends an array of WritebackDTO with a catalog id and the SecurityDTO, and returns an
        // int.
        try {
            // Here the primitive int sits in the middle slot, so both arrays have int.class and
            // the boxed Integer in second position. Swapping the order in one array but not the
            // other would describe a different parameter list.
            Object objRet = super.executeMethod("executeBatchWriteback", new Class[] { writebackDTOArrayClass==null? (writebackDTOArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")): writebackDTOArrayClass, int.class, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { writebackDTOs, new Integer(catalogId), securityDTO }, false);
            // The exception test comes before the unboxing below.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // The int result travels boxed as an Integer. A null value would throw
            // NullPointerException at the unboxing.
            return ((Integer) objRet).intValue();
        }
        catch(InvocationTargetException ex) {
            // From here on the handling matches every other method: pass declared and unchecked
            // causes through, and wrap the rest.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Logs and wraps any checked cause that is not a RemoteException.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO, int, com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO writebackDTO, int catalogId, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Single-record counterpart of executeBatchWriteback: it takes one WritebackDTO instead of
        // an array and also returns an int.
        try {
            // It uses writebackDTOClass, which is kept apart from writebackDTOArrayClass. The
            // plain class and its array type are different Class objects, and each needs its own
            // cache.
            Object objRet = super.executeMethod("executeWriteback", new Class[] { writebackDTOClass==null? (writebackDTOClass=classForName("com.ralnoro.solutions.odcs.client.query.WritebackDTO")): writebackDTOClass, int.class, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { writebackDTO, new Integer(catalogId), securityDTO }, false);
            // A returned InvocationTargetException is rethrown for unwrapping.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Unboxes the Integer result, and a null result would fail here with
            // NullPointerException.
            return ((Integer) objRet).intValue();
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception as above.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Wraps checked causes that are not RemoteException, after logging them.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeMove(int, int, int, double, double, int, int, int, int, int[], int[], int[], int, int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public int executeMove(int catalogId, int itemId, int sourceIndex, double moveQuantity, double totalQuantity, int rowIndex, int colIndex, int sourceDim, int targetDim, int[] rowMemberIds, int[] colMemberIds, int[] affectedMemberIds, int adjustmentMethod, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Delegates the widest remote signature in this class, with fifteen parameters, and
        // returns an int.
        try {
            // Slots 1 to 9 are primitives (seven int and two double), boxed as Integer and Double;
            // moveQuantity 2.5, for example, travels as Double(2.5) under double.class. Slots 10
            // to 12 are int[] (row, column and affected member ids), 13 is the int
            // adjustmentMethod, 14 is the int[] localeIds and 15 is the SecurityDTO. Adding or
            // moving a parameter means editing both arrays at the same position.
            Object objRet = super.executeMethod("executeMove", new Class[] { int.class, int.class, int.class, double.class, double.class, int.class, int.class, int.class, int.class, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, int.class, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { new Integer(catalogId), new Integer(itemId), new Integer(sourceIndex), new Double(moveQuantity), new Double(totalQuantity), new Integer(rowIndex), new Integer(colIndex), new Integer(sourceDim), new Integer(targetDim), rowMemberIds, colMemberIds, affectedMemberIds, new Integer(adjustmentMethod), localeIds, securityDTO }, false);
            // The returned-exception test must precede the Integer cast below.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Unboxes the int result from an Integer. A non-Integer result ends in
            // ClassCastException, and null ends in NullPointerException.
            return ((Integer) objRet).intValue();
        }
        catch(InvocationTargetException ex) {
            // The exception handling is unchanged from the other methods.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Checked causes other than RemoteException are logged and wrapped.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getRates(com.ralnoro.solutions.odcs.client.soap.RateRequest[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.RateResponse[] getRates(com.ralnoro.solutions.odcs.client.soap.RateRequest[] rates, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Sends an array of RateRequest with the SecurityDTO and returns an array of RateResponse.
        try {
            // Only two parameters here, and no locale ids, so intArrayClass is not touched by this
            // call.
            Object objRet = super.executeMethod("getRates", new Class[] { rateRequestArrayClass==null? (rateRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")): rateRequestArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { rates, securityDTO }, false);
            // A returned exception is rethrown so the catch below sees it.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts the result to RateResponse[].
            return (com.ralnoro.solutions.odcs.client.soap.RateResponse[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception as in executeQuery.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Logs and wraps undeclared checked causes.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getMemberInfo(com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest, int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse getMemberInfo(com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest request, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Takes a single MemberInfoRequest, not an array, together with the locale ids and the
        // SecurityDTO, and returns one MemberInfoResponse.
        try {
            // memberInfoRequestClass names the plain class, without the "[L...;" array form used
            // by the batch methods.
            Object objRet = super.executeMethod("getMemberInfo", new Class[] { memberInfoRequestClass==null? (memberInfoRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")): memberInfoRequestClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { request, localeIds, securityDTO }, false);
            // Rethrows a returned InvocationTargetException.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts to a single MemberInfoResponse. A null result is returned as null.
            return (com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwrapping follows the shared order.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Checked causes other than RemoteException are logged, then wrapped.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getPropertyIds(java.lang.String[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public int[] getPropertyIds(java.lang.String[] propertyNames, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Maps an array of property names to an int[] through the remote getPropertyIds.
        try {
            // "[Ljava.lang.String;" names String[]. It has its own cache, stringArrayClass,
            // separate from stringClass, because String and String[] are different Class objects.
            Object objRet = super.executeMethod("getPropertyIds", new Class[] { stringArrayClass==null? (stringArrayClass=classForName("[Ljava.lang.String;")): stringArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { propertyNames, securityDTO }, false);
            // The returned-exception test precedes the cast.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts directly to int[], with no unboxing.
            return (int[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception as the other methods do.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Wraps undeclared checked causes after logging.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getDimensionMemberIds(com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[] getDimensionMemberIds(com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[] request, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Sends an array of DimensionMemberIdRequest with the SecurityDTO and returns the matching
        // response array.
        try {
            // Two parameters, resolved through dimensionMemberIdRequestArrayClass and the shared
            // securityDTOClass.
            Object objRet = super.executeMethod("getDimensionMemberIds", new Class[] { dimensionMemberIdRequestArrayClass==null? (dimensionMemberIdRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")): dimensionMemberIdRequestArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { request, securityDTO }, false);
            // A failed remote call comes back as a value and is rethrown here.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts to DimensionMemberIdResponse[].
            return (com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // Passes through RemoteException, RuntimeException and Error, and wraps the rest.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Logs and wraps other checked causes.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getFormulaDetails(int, int[], int[], int[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public com.ralnoro.solutions.odcs.client.soap.FormulaDetails getFormulaDetails(int catalogId, int[] rowMemberIds, int[] colMemberIds, int[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Delegates with a catalog id, row and column member ids, locale ids and the SecurityDTO,
        // and returns one FormulaDetails.
        try {
            // The three int[] slots all use intArrayClass, so at most the first of them performs a
            // lookup. The catalog id is boxed with new Integer under the primitive int.class slot.
            Object objRet = super.executeMethod("getFormulaDetails", new Class[] { int.class, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, intArrayClass==null? (intArrayClass=classForName("[I")): intArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { new Integer(catalogId), rowMemberIds, colMemberIds, localeIds, securityDTO }, false);
            // Rethrows a returned InvocationTargetException for unwrapping.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts the result to a single FormulaDetails object.
            return (com.ralnoro.solutions.odcs.client.soap.FormulaDetails) objRet;
        }
        catch(InvocationTargetException ex) {
            // The exception handling matches the other methods.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Undeclared checked causes are logged and wrapped.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getCellTypes(com.ralnoro.solutions.odcs.client.soap.CellTypeRequest[], com.ralnoro.solutions.security.dto.SecurityDTO)
	 */
    public java.lang.String[] getCellTypes(com.ralnoro.solutions.odcs.client.soap.CellTypeRequest[] request, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
        // Sends an array of CellTypeRequest with the SecurityDTO and returns a String[].
        try {
            // Only the request array and SecurityDTO caches are involved in this call.
            Object objRet = super.executeMethod("getCellTypes", new Class[] { cellTypeRequestArrayClass==null? (cellTypeRequestArrayClass=classForName("[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;")): cellTypeRequestArrayClass, securityDTOClass==null? (securityDTOClass=classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass }, new Object[] { request, securityDTO }, false);
            // The returned-exception test must precede the String[] cast.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
            // Casts to String[]. An array of any other element type would fail here.
            return (java.lang.String[]) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Checked causes other than RemoteException are logged and wrapped.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.client.services.ExcelService#bogus(com.ralnoro.solutions.odcs.client.soap.XRateRequest, com.ralnoro.solutions.odcs.client.soap.PRateRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescResponse, com.ralnoro.solutions.odcs.client.soap.MemberNameRequest, com.ralnoro.solutions.odcs.client.soap.MemberNameResponse, com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest, com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse)
	 */
    public void bogus(com.ralnoro.solutions.odcs.client.soap.XRateRequest xrateRequest, com.ralnoro.solutions.odcs.client.soap.PRateRequest prateRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescRequest memberDescRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescResponse memberDescResponse, com.ralnoro.solutions.odcs.client.soap.MemberNameRequest memberNameRequest, com.ralnoro.solutions.odcs.client.soap.MemberNameResponse memberNameResponse, com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest memberPropertyRequest, com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse memberPropertyResponse) throws java.rmi.RemoteException {
        // Passes eight request and response objects through to the remote bogus method and returns
        // nothing.
        try {
            // Each of the eight parameter types has its own cache field, and none of them is
            // shared with any other method in this class.
            Object objRet = super.executeMethod("bogus", new Class[] { xRateRequestClass==null? (xRateRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.XRateRequest")): xRateRequestClass, pRateRequestClass==null? (pRateRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.PRateRequest")): pRateRequestClass, memberDescRequestClass==null? (memberDescRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")): memberDescRequestClass, memberDescResponseClass==null? (memberDescResponseClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")): memberDescResponseClass, memberNameRequestClass==null? (memberNameRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")): memberNameRequestClass, memberNameResponseClass==null? (memberNameResponseClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")): memberNameResponseClass, memberPropertyRequestClass==null? (memberPropertyRequestClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")): memberPropertyRequestClass, memberPropertyResponseClass==null? (memberPropertyResponseClass=classForName("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")): memberPropertyResponseClass }, new Object[] { xrateRequest, prateRequest, memberDescRequest, memberDescResponse, memberNameRequest, memberNameResponse, memberPropertyRequest, memberPropertyResponse }, false);
            // The result of this void call is ignored apart from this test. A normal return leaves
            // the try and ends the method.
            if(objRet instanceof InvocationTargetException)
                throw (InvocationTargetException) objRet;
        }
        catch(InvocationTargetException ex) {
            // Unwraps the target's exception the same way as every other method.
            Throwable originalEx = ex.getCause();
            if(originalEx instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)originalEx;
            if(originalEx instanceof RuntimeException)
                throw (RuntimeException)originalEx;
            if(originalEx instanceof Error)
                throw (Error)originalEx;
            // Logs and wraps checked causes that are not RemoteException.
            if(originalEx instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)originalEx);
            }
            Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", originalEx);
            throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + originalEx.getMessage());
        }
    }
    
    // Parameter types of the remote methods, resolved lazily on first use
    static Class stringClass;
    /**
     * These fields are package-private and static, so one value serves every instance and every
     * method that takes the same parameter type.
     */
    static Class excelQueryOptionsClass;
    /**
     * Used by every method except getCurrentDateTime and bogus.
     */
    static Class securityDTOClass;
    static Class hierarchyMemberPropertyRequestArrayClass;
    /**
     * Serves every int[] slot: getHierarchyMemberProperties, getHierarchyMemberPropertyValues,
     * getVCubeDetails, executeCubeQuery, executeMove, getMemberInfo and getFormulaDetails.
     */
    static Class intArrayClass;
    static Class hierarchyMemberPropertyValueRequestArrayClass;
    static Class vCubeDetailRequestArrayClass;
    static Class singleDimAxisArrayClass;
    static Class writebackDTOArrayClass;
    /**
     * The single-object WritebackDTO type, kept apart from the array type in
     * writebackDTOArrayClass above.
     */
    static Class writebackDTOClass;
    static Class rateRequestArrayClass;
    static Class memberInfoRequestClass;
    static Class stringArrayClass;
    static Class dimensionMemberIdRequestArrayClass;
    static Class cellTypeRequestArrayClass;
    /**
     * This field and the seven below it are read only by bogus.
     */
    static Class xRateRequestClass;
    static Class pRateRequestClass;
    static Class memberDescRequestClass;
    static Class memberDescResponseClass;
    static Class memberNameRequestClass;
    static Class memberNameResponseClass;
    static Class memberPropertyRequestClass;
    static Class memberPropertyResponseClass;

    /**
     * Resolves a class by name for the caching ternaries. It turns the checked
     * ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be called inside an
     * expression without a throws clause.
     */
    static Class classForName(String s) {
        try {
            // Class.forName takes both plain names and array descriptors such as "[I", so this one
            // helper covers every cache field.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            // Only the message of the ClassNotFoundException carries over into the error, and no
            // cause is attached. The error propagates out of the calling delegate method, and that
            // method's catch for InvocationTargetException does not intercept it.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
