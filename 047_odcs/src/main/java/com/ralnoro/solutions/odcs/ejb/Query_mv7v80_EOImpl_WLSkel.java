/*
 * Receives remote calls for a query service bean, picks the target method from an integer
 * identifier, reads that method's arguments from the request stream, calls the bean, and writes
 * the result back into the response. Identifiers 0, 1, 6, 7 and 8 reach the query operations, and
 * 2 to 5 and 9 reach the standard EJBObject methods. Every argument and return type is resolved
 * once through classForName and kept in a static field that all the cases share. The second invoke
 * overload uses the same numbering but takes arguments that are already in an array and returns
 * the result directly, without any stream.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.Query;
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

public final class Query_mv7v80_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field starts null and is filled the first time a case needs that type, then
     * reused by every later call and case. If two threads race, both resolve the same name and
     * store the same Class, so the lookup only repeats.
     */
    private static Class elimQueryOptionsClass;
    private static Class selectorArrayClass;
    private static Class securityDtoClass;
    private static Class factQueryOptionsClass;
    private static Class elimRuleResultSetClass;
    private static Class factQueryResultsClass;
    private static Class vCubeIdClass;
    private static Class stringClass;
    private static Class ejbHomeClass;
    private static Class objectClass;
    private static Class handleClass;
    private static Class mdxCubeClass;
    private static Class mdxSlicerClass;
    private static Class queryResultClass;
    private static Class mdxAxisArrayClass;
    private static Class queryOptionsClass;
    private static Class ejbObjectClass;

    /**
     * The identifier fixes both the order in which arguments are read and the method called, so it
     * must match the caller's numbering and write order exactly. For example, identifier 1 reads a
     * VCubeID, a Selector array, a FactQueryOptions and a SecurityDTO, in that order, before
     * factQuery runs. Exceptions thrown by the bean itself pass out of this method unwrapped.
     */
    public OutboundResponse invoke(int i, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object target) throws Exception {
        switch (i) {
        case 2: {
            EJBHome ejbhome = ((EJBObject) target).getEJBHome();
            // The transaction context is attached only after the bean call returns and before the
            // result is written, so a call that throws never reaches this step.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                // The declared type given to writeObject is the interface type of the return
                // value, not its runtime class.
                outboundresponse.getMsgOutput().writeObject(ejbhome, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 3: {
            Handle handle = ((EJBObject) target).getHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(handle, handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 4: {
            Object primaryKey = ((EJBObject) target).getPrimaryKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                // The primary key is written with Object as its declared type because its concrete
                // type is not known here.
                outboundresponse.getMsgOutput().writeObject(primaryKey, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 0: {
            VCubeID vcubeid;
            ElimQueryOptions elimqueryoptions;
            SecurityDTO securitydto;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                vcubeid = (VCubeID) msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                elimqueryoptions = (ElimQueryOptions) msgInput.readObject(elimQueryOptionsClass != null ? elimQueryOptionsClass : (elimQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ElimQueryOptions")));
                securitydto = (SecurityDTO) msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // Arguments are cast without null checks, so a null read from the stream is handed
            // straight to the bean.
            ElimRuleResultSet elimruleresultset = ((Query) target).elimQuery(vcubeid, elimqueryoptions, securitydto);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(elimruleresultset, elimRuleResultSetClass != null ? elimRuleResultSetClass : (elimRuleResultSetClass = classForName("com.ralnoro.solutions.odcs.client.ElimRuleResultSet")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 1: {
            VCubeID vcubeid;
            Selector[] selectors;
            FactQueryOptions factqueryoptions;
            SecurityDTO securitydto;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                vcubeid = (VCubeID) msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                // Class.forName needs the JVM binary form of an array type, "[L" plus the element
                // class name plus ";", to resolve Selector[].
                selectors = (Selector[]) msgInput.readObject(selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                factqueryoptions = (FactQueryOptions) msgInput.readObject(factQueryOptionsClass != null ? factQueryOptionsClass : (factQueryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.query.FactQueryOptions")));
                securitydto = (SecurityDTO) msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            FactQueryResults factqueryresults = ((Query) target).factQuery(vcubeid, selectors, factqueryoptions, securitydto);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(factqueryresults, factQueryResultsClass != null ? factQueryResultsClass : (factQueryResultsClass = classForName("com.ralnoro.solutions.odcs.client.FactQueryResults")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 5: {
            EJBObject ejbobject;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                ejbobject = (EJBObject) msgInput.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // isIdentical compares the bean with an EJBObject reference that the client sent in
            // the request.
            boolean identical = ((EJBObject) target).isIdentical(ejbobject);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                ((DataOutput) outboundresponse.getMsgOutput()).writeBoolean(identical);
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 6: {
            VCubeID vcubeid;
            Selector[] selectors;
            QueryOptions queryoptions;
            SecurityDTO securitydto;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                vcubeid = (VCubeID) msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                selectors = (Selector[]) msgInput.readObject(selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                queryoptions = (QueryOptions) msgInput.readObject(queryOptionsClass != null ? queryOptionsClass : (queryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.QueryOptions")));
                securitydto = (SecurityDTO) msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // Identifiers 6, 7 and 8 all call overloads of query and share one QueryResult return
            // type. They differ only in the arguments read: a cube id with selectors, an MDX cube
            // with axes and a slicer, or a single String.
            QueryResult queryresult = ((Query) target).query(vcubeid, selectors, queryoptions, securitydto);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(queryresult, queryResultClass != null ? queryResultClass : (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.query.QueryResult")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 7: {
            MDXCube mdxcube;
            MDXAxis[] axes;
            MDXSlicer mdxslicer;
            QueryOptions queryoptions;
            SecurityDTO securitydto;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                mdxcube = (MDXCube) msgInput.readObject(mdxCubeClass != null ? mdxCubeClass : (mdxCubeClass = classForName("com.ralnoro.solutions.odcs.client.query.MDXCube")));
                axes = (MDXAxis[]) msgInput.readObject(mdxAxisArrayClass != null ? mdxAxisArrayClass : (mdxAxisArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;")));
                mdxslicer = (MDXSlicer) msgInput.readObject(mdxSlicerClass != null ? mdxSlicerClass : (mdxSlicerClass = classForName("com.ralnoro.solutions.odcs.client.query.MDXSlicer")));
                queryoptions = (QueryOptions) msgInput.readObject(queryOptionsClass != null ? queryOptionsClass : (queryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.QueryOptions")));
                securitydto = (SecurityDTO) msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            QueryResult queryresult = ((Query) target).query(mdxcube, axes, mdxslicer, queryoptions, securitydto);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(queryresult, queryResultClass != null ? queryResultClass : (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.query.QueryResult")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        case 8: {
            String s;
            QueryOptions queryoptions;
            SecurityDTO securitydto;
            try {
                MsgInput msgInput = inboundrequest.getMsgInput();
                s = (String) msgInput.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
                queryoptions = (QueryOptions) msgInput.readObject(queryOptionsClass != null ? queryOptionsClass : (queryOptionsClass = classForName("com.ralnoro.solutions.odcs.client.QueryOptions")));
                securitydto = (SecurityDTO) msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")));
            } catch(IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            QueryResult queryresult = ((Query) target).query(s, queryoptions, securitydto);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try {
                outboundresponse.getMsgOutput().writeObject(queryresult, queryResultClass != null ? queryResultClass : (queryResultClass = classForName("com.ralnoro.solutions.odcs.client.query.QueryResult")));
            } catch(IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            return outboundresponse;
        }
        // remove returns nothing, so no return value is written and the response is handed back
        // after the transaction context is attached.
        case 9:
            ((EJBObject) target).remove();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            return outboundresponse;
        default:
            // Any identifier outside 0 to 9, such as 10 or -1, fails with the message "Method
            // identifier [10] out of range" before any argument is read.
            throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());
        }
    }

    /**
     * A missing class is turned into NoClassDefFoundError, an unchecked Error, so the caching
     * ternaries can call this without a try block. The ClassNotFoundException handlers in invoke
     * do not catch it.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Array positions follow the same order the stream cases read. A wrong element type fails with
     * ClassCastException, and an array that is too short fails with
     * ArrayIndexOutOfBoundsException, not UnmarshalException. No transaction context is attached
     * on this path.
     */
    public Object invoke(int i, Object[] args, Object target) throws Exception {
        switch (i) {
        case 2:
            return ((EJBObject) target).getEJBHome();
        case 3:
            return ((EJBObject) target).getHandle();
        case 4:
            return ((EJBObject) target).getPrimaryKey();
        case 0:
            return ((Query) target).elimQuery((VCubeID) args[0], (ElimQueryOptions) args[1], (SecurityDTO) args[2]);
        case 1:
            return ((Query) target).factQuery((VCubeID) args[0], (Selector[]) args[1], (FactQueryOptions) args[2], (SecurityDTO) args[3]);
        case 5:
            // The boolean result is boxed, because this overload returns Object.
            return new Boolean(((EJBObject) target).isIdentical((EJBObject) args[0]));
        case 6:
            return ((Query) target).query((VCubeID) args[0], (Selector[]) args[1], (QueryOptions) args[2], (SecurityDTO) args[3]);
        case 7:
            return ((Query) target).query((MDXCube) args[0], (MDXAxis[]) args[1], (MDXSlicer) args[2], (QueryOptions) args[3], (SecurityDTO) args[4]);
        case 8:
            return ((Query) target).query((String) args[0], (QueryOptions) args[1], (SecurityDTO) args[2]);
        case 9:
            ((EJBObject) target).remove();
            // null stands for the absence of a return value from remove.
            return null;
        default:
            throw new UnmarshalException((new StringBuffer()).append("Method identifier [").append(i).append("] out of range").toString());
        }
    }
}
