/*
 * Forwards each ExchangeRateManager operation to a remote service through the inherited
 * executeMethod, sending the operation name as a string together with two parallel arrays: the
 * declared parameter classes and the actual arguments. Every method follows the same shape. It
 * builds the two arrays, calls executeMethod with false, and then checks whether the result is an
 * InvocationTargetException. Such a result is thrown into the method's own catch block, where its
 * cause is unwrapped. Callers then see a RemoteException, RuntimeException or Error exactly as
 * raised, while any other cause is logged and reported as a java.rmi.UnexpectedException. Methods
 * with a return type cast the result, and void methods discard it; the class declares no fields of
 * its own.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ExchangeRateManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Implements ExchangeRateManager, so the signatures here are fixed by that interface. The
 * operation-name string handed to executeMethod in each method is not checked by the compiler
 * against the Java method name, so a rename must update both by hand.
 */
public class ExchangeRateManagerHttpService extends WebServiceBaseDelegate implements ExchangeRateManager, Serializable 
{
    /**
     * Hands three fixed literals to WebServiceBaseDelegate: a slash-separated path, the fully
     * qualified name of a home class in a services.ejb package, and a descriptive label. Nothing
     * in this class reads them again; how they are used is up to the base class.
     */
    public ExchangeRateManagerHttpService() {
        super( "sas/solutions/odcs/ExchangeRateManager",
               "com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManagerHome",
               "ODCS for Sol WebServices 5.1" );
    }
        
    /**
     * Sends a whole array of rates for one set and expects no value back. Its result handling and
     * exception unwrapping are the pattern that every other method below repeats.
     */
    public void setExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                    ExchangeRateDTO[] exchangeRates,
                                    SecurityContext securityContext ) throws RemoteException {
        try {
            // Index i of this array must describe index i of methodArgs. Naming the classes
            // explicitly, rather than calling getClass() on each argument, means a null argument
            // still has a type and array parameters such as ExchangeRateDTO[] are named exactly.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, exchangeRates, securityContext };
            // executeMethod can hand back an InvocationTargetException as its return value instead
            // of throwing it, so the result must be checked before it is taken as success.
            Object result = super.executeMethod( "setExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                // Throwing the returned wrapper sends it into the catch below, so a returned
                // failure and a thrown one go through one and the same unwrapping.
                throw ( InvocationTargetException )result;
            }
            // For a void operation, any other result, null included, is ignored.
            return ;
        } catch( InvocationTargetException ite ) {
            // The cause is what the invoked operation raised, and only the cause, never the
            // wrapper itself, is passed on to the caller.
            Throwable reason = ite.getCause();
            // RemoteException is the one checked type the signature declares, so it is rethrown
            // untouched. This test has to stay ahead of the generic Exception test below, or a
            // RemoteException would be logged and rewrapped instead.
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            // Unchecked exceptions need no declaration. For example, an IllegalArgumentException
            // raised by the call reaches the caller with its own type and stack trace.
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            // Errors are rethrown as they are and, unlike the two fallback branches, are not
            // logged here.
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            // Only checked exceptions other than RemoteException get this far. A
            // java.sql.SQLException cause, for instance, fails the three tests above, is logged
            // with its stack, and is wrapped with the original kept as the cause.
            // UnexpectedException extends RemoteException, so the throws clause covers it.
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            // Reached only by a Throwable that is neither an Exception nor an Error, that is, a
            // direct Throwable subclass. The UnexpectedException constructor used above takes an
            // Exception cause, so this path keeps only the message text.
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            // The cause's message is appended with no separator, so a cause whose message is boom
            // yields text ending in occur.boom.
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Sends a file name for import into one set. No file is opened or read in this method;
     * fileName travels as a plain String argument like any other value.
     */
    public void importExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        String fileName,
                                        CreateOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // The order of ID, name, options and context here must match methodArgs on the next
            // line, since the two arrays are paired only by position.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, java.lang.String.class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, fileName, options, securityContext };
            Object result = super.executeMethod( "importExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // As with setExchangeRates, a non-exception result is discarded, and nothing here
            // retries a failed call.
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                // Logger.getLogger(getClass()) is looked up by the runtime class, so an instance
                // of a subclass would log under the subclass's name rather than this one.
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * One of four deleteExchangeRates overloads, and all of them send the same operation name. The
     * parameter class array is therefore the only part of the call that tells them apart.
     */
    public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        String timeDimensionMemberName,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // String.class in second place is what separates this overload from the one taking
            // ExchangeRateDTO[]. A null timeDimensionMemberName still carries its declared type
            // through this array.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, java.lang.String.class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, timeDimensionMemberName, options, securityContext };
            Object result = super.executeMethod( "deleteExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                // The log entry is written before the exception is thrown, so the record exists
                // even if a caller later catches and drops the UnexpectedException.
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Chooses the rates to delete by passing rate objects instead of a time member name, together
     * with delete options.
     */
    public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        ExchangeRateDTO[] exchangeRates,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // ExchangeRateDTO[] in second place is what marks this overload among the four that
            // share the deleteExchangeRates name.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, exchangeRates, options, securityContext };
            Object result = super.executeMethod( "deleteExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // A successful delete gives the caller nothing back; only an exception shows that it
            // failed.
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Deletes by a time range given as two MemberID bounds plus options. Whether the bounds are
     * inclusive is not decided in this class.
     */
    public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        MemberID minTimeMemberId,
                                        MemberID maxTimeMemberId,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // Both bounds are typed MemberID, so swapping minTimeMemberId and maxTimeMemberId in
            // methodArgs would still match these types. Their order has to be kept right by hand.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, minTimeMemberId, maxTimeMemberId, options, securityContext };
            Object result = super.executeMethod( "deleteExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            // getCause is read once and then tested in a fixed order: RemoteException,
            // RuntimeException, Error, any other Exception, and finally anything else.
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Same range delete as the overload above, narrowed further by an array of MemberID values for
     * exchange-rate type members.
     */
    public void deleteExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        MemberID minTimeMemberId,
                                        MemberID maxTimeMemberId,
                                        MemberID[] exchangeRateTypeMemberIds,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // The MemberID[] class sits fourth, after the two MemberID bounds. Its array type
            // keeps this overload distinct from the five-argument one even though both start with
            // the same three classes.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.model.MemberID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            // A null exchangeRateTypeMemberIds is passed through unchanged. How an empty or null
            // filter is treated is up to the remote side.
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, minTimeMemberId, maxTimeMemberId, exchangeRateTypeMemberIds, options, securityContext };
            Object result = super.executeMethod( "deleteExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Creates rates in one set and, unlike setExchangeRates, returns an ExchangeRateDTO array
     * taken from the call's result.
     */
    public ExchangeRateDTO[] createExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                                    ExchangeRateDTO[] exchangeRates,
                                                    CreateOptions options,
                                                    SecurityContext securityContext ) throws RemoteException {
        try {
            // The types match updateExchangeRates except for the options class: CreateOptions
            // here, UpdateOptions there. This difference, together with the operation name, is
            // what separates the two calls.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, exchangeRates, options, securityContext };
            Object result = super.executeMethod( "createExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // A null result casts to null. Any other non-array value makes the cast throw
            // ClassCastException, which the catch below does not handle, so it reaches the caller
            // directly as an unchecked exception.
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Creates several sets at once, taking one array of set DTOs and a two-dimensional array of
     * rates, and returns the set DTOs produced by the call.
     */
    public ExchangeRateSetDTO[] createExchangeRateSets( ExchangeRateSetDTO[] exchangeRateSets,
                                                        ExchangeRateDTO[][] exchangeRates,
                                                        CreateOptions options,
                                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // ExchangeRateDTO[][].class is the two-dimensional array class. Writing
            // ExchangeRateDTO[].class here would describe a different parameter type.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[].class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            // The two arrays are sent as given. Nothing here checks that exchangeRateSets and
            // exchangeRates have the same length.
            Object[] methodArgs       = new Object[]   { exchangeRateSets, exchangeRates, options, securityContext };
            Object result = super.executeMethod( "createExchangeRateSets" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // The array returned is whatever the call produced. This method does not compare its
            // length with the input.
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Creates groups only, with no sets or rates attached, and returns the resulting group DTOs.
     */
    public ExchangeRateGroupDTO[] createExchangeRateGroups( ExchangeRateGroupDTO[] exchangeRateGroups,
                                                            CreateOptions options,
                                                            SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateGroups, options, securityContext };
            Object result = super.executeMethod( "createExchangeRateGroups" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // The cast to ExchangeRateGroupDTO[] runs only after the InvocationTargetException
            // test above has failed, so a wrapped failure is never mistaken for a result.
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Creates one group together with its sets and their rates in a single call, and returns the
     * one group DTO produced.
     */
    public ExchangeRateGroupDTO createExchangeRateGroup( ExchangeRateGroupDTO exchangeRateGroup,
                                                            ExchangeRateSetDTO[] exchangeRateSets,
                                                            ExchangeRateDTO[][] exchangeRates,
                                                            CreateOptions options,
                                                            SecurityContext securityContext ) throws RemoteException
    {
        try {
            // CreateOptions.class is written unqualified here but fully qualified elsewhere. Both
            // name the same imported class, so the mixed style does not change what is sent.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[].class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][].class, CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateGroup, exchangeRateSets, exchangeRates, options, securityContext };
            Object result = super.executeMethod( "createExchangeRateGroup" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // Casts to a single ExchangeRateGroupDTO, not an array, which matches the singular
            // return type of this operation.
            return ( ExchangeRateGroupDTO )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Exchange-rate types are sent and returned as MemberDTO objects, not as a type of their own.
     */
    public MemberDTO[] createExchangeRateTypes( MemberDTO[] exchangeRateTypes,
                                                        CreateOptions options,
                                                        SecurityContext securityContext ) throws RemoteException 
    {
        try {
            // MemberDTO[].class resolves through the import to the model class that the other
            // methods name in full.
            Class<?>[] parameterTypes = new Class<?>[] { MemberDTO[].class, CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateTypes, options, securityContext };
            Object result = super.executeMethod( "createExchangeRateTypes" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // The cast relies on the call returning a MemberDTO array for this operation name. A
            // value of any other type fails here rather than later in the caller.
            return ( MemberDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * The update counterpart of createExchangeRateTypes: the same MemberDTO array and context, but
     * with UpdateOptions, and it returns the updated members.
     */
    public MemberDTO[] updateExchangeRateTypes(MemberDTO[] exchangeRateTypes,
                                               UpdateOptions options,
                                               SecurityContext securityContext) throws RemoteException 
    {
        try {
            // UpdateOptions.class in second place must match the options argument's position in
            // methodArgs.
            Class<?>[] parameterTypes = new Class<?>[] { MemberDTO[].class, UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateTypes, options, securityContext };
            Object result = super.executeMethod( "updateExchangeRateTypes" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ( MemberDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Removes exchange-rate types by their MemberID values and returns nothing. An empty or null
     * array is forwarded without any check here.
     */
    public void deleteExchangeRateTypes( MemberID[] exchangeRateTypeIds,
                                            DeleteOptions options,
                                            SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.MemberID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateTypeIds, options, securityContext };
            // A void delete still has its result tested, because a failure can come back as a
            // value rather than as a thrown exception.
            Object result = super.executeMethod( "deleteExchangeRateTypes" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Copies rates from one set to another with copy options and returns nothing.
     */
    public void copyExchangeRates( ExchangeRateSetID sourceExchangeRateSetId,
                                    ExchangeRateSetID targetExchangeRateSetId,
                                    CopyOptions options,
                                    SecurityContext securityContext ) throws RemoteException {
        try {
            // Source and target are both ExchangeRateSetID, so a swapped pair in methodArgs would
            // still pass the type match. The source-then-target order has to be preserved by hand.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.CopyOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { sourceExchangeRateSetId, targetExchangeRateSetId, options, securityContext };
            Object result = super.executeMethod( "copyExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Takes the source group by its ID but the target as a full DTO, and returns the group DTO
     * that the call produces.
     */
    public ExchangeRateGroupDTO copyExchangeRateGroup( ExchangeRateGroupID sourceExchangeRateGroupId,
                                                            ExchangeRateGroupDTO targetExchangeRateGroup,
                                                            CopyOptions options,
                                                            SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO.class, com.ralnoro.solutions.odcs.client.CopyOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { sourceExchangeRateGroupId, targetExchangeRateGroup, options, securityContext };
            Object result = super.executeMethod( "copyExchangeRateGroup" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // The result is cast to a single ExchangeRateGroupDTO. A null result passes the cast
            // and reaches the caller as null.
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Sends changed rates for one set under UpdateOptions. The call returns nothing, so callers
     * that need the stored values must read them back by other means.
     */
    public void updateExchangeRates( ExchangeRateSetID exchangeRateSetId,
                                        ExchangeRateDTO[] exchangeRates,
                                        UpdateOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            // Apart from the options class, this list matches createExchangeRates. Copying one
            // list into the other without changing that entry would send the wrong signature.
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID.class, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetId, exchangeRates, options, securityContext };
            Object result = super.executeMethod( "updateExchangeRates" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }
 
    /**
     * Updates several sets at once and returns the set DTOs from the call.
     */
    public ExchangeRateSetDTO[] updateExchangeRateSets( ExchangeRateSetDTO[] exchangeRateSets,
                                                        UpdateOptions options,
                                                        SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSets, options, securityContext };
            Object result = super.executeMethod( "updateExchangeRateSets" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            // Only a non-exception result gets this far, so the cast sees either the returned
            // array or null.
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }
 
    /**
     * Updates several groups at once and returns the group DTOs the call yields.
     */
    public ExchangeRateGroupDTO[] updateExchangeRateGroups( ExchangeRateGroupDTO[] exchangeRateGroups,
                                                            UpdateOptions options,
                                                            SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateGroups, options, securityContext };
            Object result = super.executeMethod( "updateExchangeRateGroups" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ( com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] )result ;
        } catch( InvocationTargetException ite ) {
            // Because both throw statements share this single catch, the unwrapping logic exists
            // once per method rather than once per failure path.
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }
 
    /**
     * Deletes whole sets by ID and returns nothing. Any effect on the rates inside those sets is
     * decided by the remote side, not here.
     */
    public void deleteExchangeRateSets( ExchangeRateSetID[] exchangeRateSetIds,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateSetIds, options, securityContext };
            // As in every method here, false is the fourth argument to executeMethod. Its meaning
            // lies in the base class.
            Object result = super.executeMethod( "deleteExchangeRateSets" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }

    /**
     * Deletes groups by ID and returns nothing. The three-element type list mirrors the one in
     * deleteExchangeRateSets, with ExchangeRateGroupID[] in place of ExchangeRateSetID[].
     */
    public void deleteExchangeRateGroups( ExchangeRateGroupID[] exchangeRateGroupIds,
                                        DeleteOptions options,
                                        SecurityContext securityContext ) throws RemoteException {
        try {
            Class<?>[] parameterTypes = new Class<?>[] { com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            Object[] methodArgs       = new Object[]   { exchangeRateGroupIds, options, securityContext };
            Object result = super.executeMethod( "deleteExchangeRateGroups" , parameterTypes, methodArgs, false );
            if( result instanceof InvocationTargetException ) {
                throw ( InvocationTargetException )result;
            }
            return ;
        } catch( InvocationTargetException ite ) {
            // The same five-way dispatch on the cause applies here, so the only checked exception
            // a caller can receive is a RemoteException or one of its subclasses.
            Throwable reason = ite.getCause();
            if (reason instanceof RemoteException) {
                throw (RemoteException)reason;
            }
            if (reason instanceof RuntimeException) {
                throw (RuntimeException)reason;
            }
            if (reason instanceof Error) {
                throw (Error)reason;
            }
            if (reason instanceof Exception) {
                Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)(reason));
            }
            Logger.getLogger( getClass() ).error( "Only errors, runtime exceptions or declared exceptions should occur." , reason );
            throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + reason.getMessage() ); 
        }
    }
}
