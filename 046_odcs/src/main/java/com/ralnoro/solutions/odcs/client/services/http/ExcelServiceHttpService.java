/*
 * Client-side proxy for the ExcelService interface that forwards every call to a remote
 * implementation by method name through the inherited executeMethod, passing a Class array of
 * parameter types and a matching Object array of arguments. Each method follows the same sequence:
 * describe the parameter types, box any primitives, invoke, test whether the returned object is an
 * InvocationTargetException, then cast or unbox the result. A returned InvocationTargetException
 * is thrown locally, so one catch block per method unwraps its cause. RemoteException,
 * RuntimeException and Error pass through unchanged, while any other cause is logged through log4j
 * and wrapped in UnexpectedException so that only RemoteException-compatible failures leave the
 * method.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

/**
 * <p/>
 * HTTP delegate for the <code>ExcelService</code>. Each call is forwarded
 * by method name through <code>WebServiceBaseDelegate</code>; exceptions
 * raised by the remote implementation are unwrapped and rethrown.
 *
 * @link com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate
 */
public class ExcelServiceHttpService extends WebServiceBaseDelegate implements ExcelService, Serializable {

    /**
     * Binds the delegate to the ExcelService JNDI name, EJB home class and web service name.
     */
    public ExcelServiceHttpService() {
        // Only these three strings, handed to the base class, identify the remote target: a lookup
        // name, the fully qualified EJB home interface name and a web service name; this class
        // holds no other address or configuration of its own.
        super(
                "sas/solutions/odcs/ExcelService",
                "com.ralnoro.solutions.odcs.client.services.ejb.ExcelServiceHome",
                "ODCS for Sol WebServices 5.1"
                );
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeQuery(java.lang.String, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions, com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public QueryResult executeQuery(String xml, ExcelQueryOptions options,
                                    SecurityContext securityContext) throws RemoteException {
        // The try covers two paths to the same handler: an InvocationTargetException thrown by
        // executeMethod, and one that executeMethod hands back as its result, which is rethrown
        // just below.
        try {
            // The types select the remote method by signature, so their order must match the order
            // of the values in args; the fully qualified ExcelQueryOptions here is the same class
            // as the imported one.
            Class[] param = new Class[]{String.class,
                    com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions.class,
                    SecurityContext.class};
            // Position i of args must hold a value of the type at position i of param, here the
            // XML string, the query options and the security context.
            Object[] args = new Object[]{xml, options, securityContext};
            // The name string must equal the remote method's name exactly, since the lookup is by
            // name plus the param types; every call in this class passes false as the last
            // argument.
            Object result = executeMethod("executeQuery", param, args, false);

            // executeMethod may return the remote failure as a value instead of throwing it;
            // rethrowing sends it through the catch below, whereas without this check the cast
            // that follows would fail with ClassCastException and hide the real cause.
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The remote result is already a QueryResult, so a plain cast is enough; an object of
            // any other type would raise ClassCastException here.
            return (QueryResult) result;
        } catch (InvocationTargetException e) {
            // The cause is the exception the remote implementation itself threw, which is what the
            // caller should see rather than the reflection wrapper.
            Throwable origException = e.getCause();

            // RemoteException is in this method's throws clause, so it is rethrown as it stands.
            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            // Reached when the cause is a Throwable that is neither Exception nor Error;
            // UnexpectedException only accepts an Exception as detail, so just the cause's message
            // is appended to the text.
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getLocaleIds(java.lang.String, java.lang.String, java.lang.String, com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int[] getLocaleIds(String cubeIdString, String localeIdString, String languageIdString, SecurityContext securityContext) throws RemoteException {

        // Same forwarding pattern as executeQuery; only the method name, the parameter list and
        // the result type differ.
        try {
            // Four parameters: three plain strings for the cube, locale and language ids, then the
            // security context last.
            Class[] param = new Class[]{
                    String.class,
                    String.class,
                    String.class,
                    SecurityContext.class
            };

            // The ids travel as strings; any conversion to numbers is left to the remote side, and
            // this method does none.
            Object[] args = new Object[]{
                    cubeIdString,
                    localeIdString,
                    languageIdString,
                    securityContext
            };
            // The result is expected to be an int array, and primitive arrays are objects, so it
            // comes back without boxing.
            Object result = executeMethod("getLocaleIds", param, args, false);

            // A returned InvocationTargetException is turned into a thrown one so the single catch
            // handles both forms.
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The array is returned as received; this method neither checks its length nor copies
            // it.
            return (int[]) result;
        } catch (InvocationTargetException e) {
            // Unwrapping follows the same order as in every method here: RemoteException, then
            // RuntimeException, then Error, then any other Exception.
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                // Logging before wrapping keeps the full stack trace of the unexpected checked
                // exception in the client log as well as in the thrown wrapper.
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getHierarchyMemberProperties(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[], int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] request, int[] cubes, SecurityContext securityContext) throws RemoteException {

        // Forwards a batch of hierarchy member property requests together with a set of cube ids.
        try {
            // Array parameters are described by their array class, such as
            // HierarchyMemberPropertyRequest[].class, so the remote method must take arrays of
            // exactly these element types.
            Class[] param = new Class[]{
                    HierarchyMemberPropertyRequest[].class,
                    int[].class,
                    SecurityContext.class
            };

            // Each array fills one slot of args rather than being spread out; a request array of 5
            // elements is still the single value args[0].
            Object[] args = new Object[]{
                    request,
                    cubes,
                    securityContext
            };
            // The remote method name matches this method's own name, as it does for every method
            // in this class.
            Object result = executeMethod("getHierarchyMemberProperties", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The response array is cast directly; its length and order relative to the request
            // array are whatever the remote side returns.
            return (HierarchyMemberPropertyResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                // Same wrapping rule as elsewhere: undeclared checked exceptions become
                // UnexpectedException, keeping the original as detail.
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getHierarchyMemberPropertyValues(com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[], int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] request, int[] cubes, SecurityContext securityContext) throws RemoteException {

        // Forwards property value requests; the shape mirrors getHierarchyMemberProperties but
        // selects a different remote method and element types.
        try {
            // The request element type, HierarchyMemberPropertyValueRequest, is what tells this
            // remote overload apart from the property lookup above.
            Class[] param = new Class[]{
                    HierarchyMemberPropertyValueRequest[].class,
                    int[].class,
                    SecurityContext.class
            };

            Object[] args = new Object[]{
                    request,
                    cubes,
                    securityContext
            };
            // executeMethod receives the name getHierarchyMemberPropertyValues; a typo here would
            // only surface at run time, since the compiler cannot check the string.
            Object result = executeMethod("getHierarchyMemberPropertyValues", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // Result elements are HierarchyMemberPropertyValueResponse objects, one array for the
            // whole batch.
            return (HierarchyMemberPropertyValueResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getCurrentDateTime()
    */
    public long getCurrentDateTime() throws RemoteException {

        // A method with no parameters still goes through executeMethod, with empty type and
        // argument arrays.
        try {
            // An empty Class array selects the overload that takes no parameters.
            Class[] param = new Class[]{};

            // The argument array is empty to match the empty type array; both must have the same
            // length, here zero.
            Object[] args = new Object[]{};
            // The remote long result cannot travel as a primitive through an Object return, so it
            // arrives boxed as a Long.
            Object result = executeMethod("getCurrentDateTime", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // longValue unboxes the Long to the primitive the interface declares; a boxed value of
            // any other type would raise ClassCastException here.
            return ((Long) result).longValue();
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                // A checked cause here is always unexpected, because getCurrentDateTime declares
                // only RemoteException.
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getVCubeDetails(com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[], int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] request, int[] cubes, SecurityContext securityContext) throws RemoteException {

        // Forwards virtual cube detail requests for the given cube ids and returns one response
        // array.
        try {
            // Three parameter types in the order request array, cube id array, security context.
            Class[] param = new Class[]{
                    VCubeDetailRequest[].class,
                    int[].class,
                    SecurityContext.class
            };

            Object[] args = new Object[]{
                    request,
                    cubes,
                    securityContext
            };
            // The call passes the two arrays unchanged to the remote method named getVCubeDetails.
            Object result = executeMethod("getVCubeDetails", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The cast fixes the element type to VCubeResponse; the array contents are passed on
            // unchanged.
            return (VCubeResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeCubeQuery(int, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[], com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions, int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public QueryResult executeCubeQuery(int cubeId, SingleDimAxis[] rowColXml, ExcelQueryOptions options, int[] dims, SecurityContext securityContext) throws RemoteException {

        // Forwards a cube query built from single-dimension axes instead of an XML string as in
        // executeQuery.
        try {
            // int.class describes the primitive cubeId parameter; declaring Integer.class instead
            // would look up a different signature.
            Class[] param = new Class[]{
                    int.class,
                    SingleDimAxis[].class,
                    com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions.class,
                    int[].class,
                    SecurityContext.class
            };
            // The primitive cubeId has to be boxed to fit in an Object array; reflective
            // invocation unboxes the Integer again for the int parameter, so for example cube 42
            // arrives as the int 42.
            Object[] args = new Object[]{
                    new Integer(cubeId),
                    rowColXml,
                    options,
                    dims,
                    securityContext
            };
            // Five arguments are sent in the order cube id, axes, options, dimension ids, security
            // context.
            Object result = executeMethod("executeCubeQuery", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The result is cast to QueryResult, the same result type as executeQuery.
            return (QueryResult) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[], int, com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int executeBatchWriteback(WritebackDTO[] writebacks, int clearOption, SecurityContext securityContext) throws RemoteException {

        // Forwards a batch of writeback objects with one clear option applied to the whole batch.
        try {
            // The second type is the primitive int.class, matching the remote clearOption
            // parameter.
            Class[] param = new Class[]{
                    WritebackDTO[].class,
                    int.class,
                    SecurityContext.class
            };
            // clearOption is boxed as an Integer so it can sit in the Object array next to the
            // writeback array.
            Object[] args = new Object[]{
                    writebacks,
                    new Integer(clearOption),
                    securityContext
            };
            // The remote method is looked up by the name executeBatchWriteback together with these
            // three types.
            Object result = executeMethod("executeBatchWriteback", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The remote int arrives boxed; intValue unboxes it to the int the interface returns.
            return ((Integer) result).intValue();
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                // The original checked exception becomes the detail of the UnexpectedException, so
                // its stack trace stays reachable from the caller.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO, int, com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int executeWriteback(WritebackDTO writeback, int clearOption, SecurityContext securityContext) throws RemoteException {

        // Single-writeback form of executeBatchWriteback, with the same clear option parameter.
        try {
            // WritebackDTO.class, not the array class, is what selects this remote method rather
            // than the batch one.
            Class[] param = new Class[]{
                    WritebackDTO.class,
                    int.class,
                    SecurityContext.class
            };
            // The single WritebackDTO takes one slot, followed by the boxed clear option and the
            // security context.
            Object[] args = new Object[]{
                    writeback,
                    new Integer(clearOption),
                    securityContext
            };
            // Forwarded by the name executeWriteback; a name and types that match no remote method
            // are handled by executeMethod, not here.
            Object result = executeMethod("executeWriteback", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // Unboxes the Integer result to the int declared by the interface.
            return ((Integer) result).intValue();
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeBatchChildWriteback(com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int[] executeBatchChildWriteback(ChildWritebackDTO[] writebacks, SecurityContext securityContext) throws RemoteException {

        // Forwards a batch of child writeback objects; unlike executeBatchWriteback there is no
        // clear option.
        try {
            // Two parameter types: the ChildWritebackDTO array and the security context.
            Class[] param = new Class[]{
                    ChildWritebackDTO[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    writebacks,
                    securityContext
            };
            // The remote batch child writeback returns an int array rather than a single count.
            Object result = executeMethod("executeBatchChildWriteback", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The int array needs no unboxing because primitive arrays are already objects.
            return ((int[]) result);
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#executeChildWriteback(int, int, int, double, double, int, int, int, int, int, int[], int[], int[], int, int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int executeChildWriteback(
            int scenarioVersionId,
            int timeId,
            int flowId,
            double measureId,
            double amount,
            int method,
            int dim7,
            int dim8,
            int dim9,
            int dim10,
            int[] dims,
            int[] memberIds,
            int[] levels,
            int allocType,
            int[] slicerMemberIds,
            SecurityContext securityContext
            ) throws RemoteException {

        // Forwards sixteen separate values to the remote child writeback; each position in param
        // and args must line up with the remote signature.
        try {
            // Order is critical because many entries share a type: the ints for dim7 to dim10 are
            // interchangeable to the lookup, so swapping two would still find the method but send
            // values to the wrong parameters.
            Class[] param = new Class[]{
                    int.class,
                    int.class,
                    int.class,
                    double.class,
                    double.class,
                    int.class,
                    int.class,
                    int.class,
                    int.class,
                    int.class,
                    int[].class,
                    int[].class,
                    int[].class,
                    int.class,
                    int[].class,
                    SecurityContext.class
            };
            // Each primitive is boxed to its wrapper (Integer for int, Double for double);
            // measureId is declared double, so it is boxed as a Double to match double.class, and
            // the int arrays go in as they are.
            Object[] args = new Object[]{
                    new Integer(scenarioVersionId),
                    new Integer(timeId),
                    new Integer(flowId),
                    new Double(measureId),
                    new Double(amount),
                    new Integer(method),
                    new Integer(dim7),
                    new Integer(dim8),
                    new Integer(dim9),
                    new Integer(dim10),
                    dims,
                    memberIds,
                    levels,
                    new Integer(allocType),
                    slicerMemberIds,
                    securityContext
            };
            // The method name executeChildWriteback plus these sixteen types must match the remote
            // method exactly.
            Object result = executeMethod("executeChildWriteback", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The remote int result arrives as an Integer and is unboxed before returning.
            return ((Integer) result).intValue();
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                // Any checked exception outside the throws clause is reported as
                // UnexpectedException, as in every method here.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getRates(com.ralnoro.solutions.odcs.client.soap.RateRequest[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public RateResponse[] getRates(RateRequest[] rate,
                                   SecurityContext securityContext
            ) throws RemoteException {

        // Forwards an array of rate requests and returns the matching rate responses.
        try {
            // RateRequest[].class selects the plain rate method; the compressed variant below
            // takes a different request type.
            Class[] param = new Class[]{
                    RateRequest[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    rate,
                    securityContext
            };
            // The name getRates is sent with the two types; the request array is not inspected
            // before sending.
            Object result = executeMethod("getRates", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The response array is returned as received.
            return (RateResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getRatesCompressed(com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public RateResponse[] getRatesCompressed(CompressedRateRequest[] rate, SecurityContext securityContext) throws RemoteException {

        // Same result type as getRates, but the request elements are CompressedRateRequest, so a
        // different remote method is called.
        try {
            // The compressed request array type is the only parameter difference from getRates.
            Class[] param = new Class[]{
                    CompressedRateRequest[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    rate,
                    securityContext
            };
            // The name getRatesCompressed must match the remote method, since both rate methods
            // return RateResponse arrays and only the name and types tell them apart.
            Object result = executeMethod("getRatesCompressed", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }

            // The response is cast to RateResponse[], the same type getRates returns.
            return (RateResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getMemberInfo(com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest, int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */

    public MemberInfoResponse getMemberInfo(MemberInfoRequest member, int[] validOptions, SecurityContext securityContext) throws RemoteException {
        // Forwards one member info request with an int array of valid options and returns a single
        // response object, not an array.
        try {

            // MemberInfoRequest.class is a single-object type, unlike the array request types used
            // by most other methods.
            Class[] param = new Class[]{
                    MemberInfoRequest.class,
                    int[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    member,
                    validOptions,
                    securityContext
            };
            // The single request and the options array each fill one slot of the argument array.
            Object result = executeMethod("getMemberInfo", param, args, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // Cast to the single MemberInfoResponse object.
            return (MemberInfoResponse) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }

    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getPropertyDetails(java.lang.String[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public PropertyDetails[] getPropertyDetails(String[] propertyNames, SecurityContext securityContext) throws RemoteException {
        // Forwards a list of property names and returns details for them.
        try {

            // A String array followed by the security context; getPropertyIds below uses the same
            // types, so only the method name tells the two apart.
            Class[] param = new Class[]{
                    String[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    propertyNames,
                    securityContext
            };
            // The name getPropertyDetails is the only thing that routes this call away from
            // getPropertyIds.
            Object result = executeMethod("getPropertyDetails", param, args, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // The result is an array of PropertyDetails objects.
            return (PropertyDetails[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }

    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getPropertyIds(java.lang.String[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public int[] getPropertyIds(String[] propertyNames, SecurityContext securityContext) throws RemoteException {
        // Same inputs as getPropertyDetails, but the result is a plain int array.
        try {

            Class[] param = new Class[]{
                    String[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    propertyNames,
                    securityContext
            };
            // Forwarded by the name getPropertyIds with the same two parameter types as
            // getPropertyDetails.
            Object result = executeMethod("getPropertyIds", param, args, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // The int array is returned without boxing or copying.
            return (int[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }

    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getDimensionMemberIds(com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] request, SecurityContext securityContext) throws RemoteException {

        // Forwards a batch of dimension member id requests and returns a batch of responses.
        try {

            // The request array type and the security context form the whole signature.
            Class[] param = new Class[]{
                    DimensionMemberIdRequest[].class,
                    SecurityContext.class
            };
            Object[] args = new Object[]{
                    request,
                    securityContext
            };
            // Forwarded by name as getDimensionMemberIds.
            Object result = executeMethod("getDimensionMemberIds", param, args, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // Responses are cast to DimensionMemberIdResponse[].
            return (DimensionMemberIdResponse[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }

    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#getFormulaDetails(int, int[], int[], int[], com.ralnoro.svcs.authentication.client.SecurityContext)
    */
    public FormulaDetails getFormulaDetails(
            int inputMeasureId,
            int[] rowAttrDimensionIds,
            int[] colAttrDimensionIds,
            int[] cmpAttrDimensionIds,
            SecurityContext securityContext
            ) throws RemoteException {

        // Forwards an input measure id with three arrays of dimension ids for the row, column and
        // cmp attributes.
        try {
            // The trailing comma after SecurityContext.class is legal Java and adds no element, so
            // the array still holds 5 types, matching the 5 arguments below.
            Class[] param = new Class[]{
                    int.class,
                    int[].class,
                    int[].class,
                    int[].class,
                    SecurityContext.class,
            };
            // The measure id is boxed to Integer to match int.class; the three id arrays follow in
            // row, column, cmp order.
            Object[] args = new Object[]{
                    new Integer(inputMeasureId),
                    rowAttrDimensionIds,
                    colAttrDimensionIds,
                    cmpAttrDimensionIds,
                    securityContext
            };
            // The name getFormulaDetails with these five types selects the remote method.
            Object result = executeMethod("getFormulaDetails", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // The result is a single FormulaDetails object.
            return (FormulaDetails) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }

    }

    /**
     * Forwards cell type requests for the given axes and returns one string array; it follows the
     * same forwarding and unwrapping pattern as the methods above.
     */
    public String[] getCellTypes(CellTypeRequest[] axes, SecurityContext securityContext) throws RemoteException {

        try {
            // As in getFormulaDetails, the trailing comma adds no element, leaving two types.
            Class[] param = new Class[]{
                    CellTypeRequest[].class,
                    SecurityContext.class,
            };
            Object[] args = new Object[]{
                    axes,
                    securityContext
            };
            // The name getCellTypes must match the remote method exactly.
            Object result = executeMethod("getCellTypes", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // The result is cast to a String array.
            return (String[]) result;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }

    /* (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.ExcelService#bogus(com.ralnoro.solutions.odcs.client.soap.XRateRequest, com.ralnoro.solutions.odcs.client.soap.PRateRequest, com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest, com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescResponse, com.ralnoro.solutions.odcs.client.soap.MemberNameRequest, com.ralnoro.solutions.odcs.client.soap.MemberNameResponse, com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest, com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse)
    */
    public void bogus(
            XRateRequest xrate,
            PRateRequest prate,
            CompressedXRateRequest cxrate,
            CompressedPRateRequest cprate,
            MemberDescRequest descRequest,
            MemberDescResponse descResponse,
            MemberNameRequest nameRequest,
            MemberNameResponse nameResponse,
            MemberPropertyRequest propertyRequest,
            MemberPropertyResponse propertyResponse) throws RemoteException {

        // The call is forwarded like every other; the remote result value is ignored, and only a
        // returned or thrown InvocationTargetException changes the outcome.
        try {
            // Ten single-object types in a fixed order; the trailing comma again adds no eleventh
            // element.
            Class[] param = new Class[]{
                    XRateRequest.class,
                    PRateRequest.class,
                    CompressedXRateRequest.class,
                    CompressedPRateRequest.class,
                    MemberDescRequest.class,
                    MemberDescResponse.class,
                    MemberNameRequest.class,
                    MemberNameResponse.class,
                    MemberPropertyRequest.class,
                    MemberPropertyResponse.class,
            };
            // Ten arguments, one per type above and in the same order.
            Object[] args = new Object[]{
                    xrate,
                    prate,
                    cxrate,
                    cprate,
                    descRequest,
                    descResponse,
                    nameRequest,
                    nameResponse,
                    propertyRequest,
                    propertyResponse,
            };
            // Forwarded by the name bogus; nothing is read from the result apart from the
            // exception check.
            Object result = executeMethod("bogus", param, args, false);

            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // Normal completion: any non-exception result is discarded, because the method returns
            // void.
            return;
        } catch (InvocationTargetException e) {
            Throwable origException = e.getCause();

            if (origException instanceof RemoteException) {
                throw (RemoteException) origException;
            } else if (origException instanceof RuntimeException) {
                throw (RuntimeException) origException;
            } else if (origException instanceof Error) {
                throw (Error) origException;
            } else if (origException instanceof Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
                // As in the other methods, an unexpected checked cause is logged and wrapped with
                // its original exception as detail.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) origException);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", origException);
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + origException.getMessage());
        }
    }
}
