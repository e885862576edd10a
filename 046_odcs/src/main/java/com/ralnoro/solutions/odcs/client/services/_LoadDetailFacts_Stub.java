/*
 * Acts as the client-side RMI-IIOP proxy for the LoadDetailFacts service. Each operation either
 * marshals its arguments into a CORBA request for a remote object or, when the target is in the
 * same ORB, calls the servant directly on copies of the arguments. Every method loops, so a
 * RemarshalException or an unavailable local servant restarts the call and chooses between the
 * remote and local paths again. The static Class fields are shared caches, filled lazily, that
 * give write_value and read_value their types. CORBA system exceptions reach callers as
 * RemoteException through Util.mapSystemException.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
    CORBA Interface Stub for Detail Fact loading service
*/

public class _LoadDetailFacts_Stub extends Stub implements LoadDetailFacts {

    /**
     * This repository id is what _ids() reports. It has one entry, so the stub claims to speak
     * only for LoadDetailFacts.
     */
    private static final String[] _type_ids = 
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.LoadDetailFacts:0000000000000000"
    };
    
    
    /**
     * Returns the shared static array itself, so a caller that changes it changes what every stub
     * instance reports.
     */
    public String[] _ids() { return _type_ids; }


    /**
     * Upcasts an array to match the Serializable parameter of write_value. Java arrays are always
     * Serializable, so the cast cannot fail, and null passes through as null.
     */
    private Serializable cast_array(Object obj) {
	return (Serializable) obj;
    }

    /**
     * Names starting with "[L" are JVM array descriptors, which Class.forName accepts. A missing
     * class becomes NoClassDefFoundError, which escapes the service methods' throws clauses
     * unchecked.
     */
    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    /**
     * Holds no state of its own; the ORB delegate that _request and _invoke use must be connected
     * before any operation is called.
     */
    public _LoadDetailFacts_Stub() {
    }

    /**
     * The arguments are written in parameter order, id array then context, which is the order the
     * server reads them. Passing true to _request asks for a reply.
     */
    public void cleanupDetailFacts(FactSetID[] factSetIds, SecurityContext context) throws ConnectionException, RemoteException {
	while (true) {
	    if (!Util.isLocal(this)) {
		InputStream in = null;
		ApplicationException ex = null;
		SystemException sex;
		try {
		    OutputStream out = (OutputStream)_request("cleanupDetailFacts",
							      true);
		    out.write_value(cast_array(factSetIds),
				    ((arrayFactSetID != null)
				     ? arrayFactSetID
				     : (arrayFactSetID =
					loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
		    out.write_value(context,
				    ((classSecurityContext != null)
				     ? classSecurityContext
				     : (classSecurityContext =
					loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		    // Blocks until the reply arrives; a normal reply carries no result, so the method
		    // returns.
		    _invoke(out);
		    return;
		} catch (ApplicationException appEx) {
		    // The server threw a user exception. It is kept and decoded after the finally block,
		    // once the first reply has been released.
		    ex = appEx;
		} catch (RemarshalException ex2) {
		    // The ORB asked for the request to be sent again, so the loop restarts and marshals
		    // every argument afresh.
		    continue;
		} catch (org.omg.CORBA.SystemException ex4) {
		    throw Util.mapSystemException(ex4);
		} finally {
		    _releaseReply(in);
		}

		try {
		    in = (InputStream)ex.getInputStream();
		    // The reply starts with the exception's repository id. Only the ConnectionEx id
		    // becomes a typed ConnectionException; any other id becomes an UnexpectedException
		    // carrying that id.
		    String id = in.read_string();
		    if (id.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0"))
		    {
			throw (ConnectionException)in.read_value(
			  (classConnectionException != null)
			   ? classConnectionException :
			     (classConnectionException=loadClass("com.ralnoro.solutions.odcs.client.ConnectionException"))
			);
		    }
		    else
		    {
			throw new UnexpectedException(id);
		    }
		}  catch (org.omg.CORBA.SystemException ex3) {
		    // A system exception hit while reading the reply is held until the finally block
		    // releases the stream, then rethrown as a RemoteException.
		    sex = ex3;
		} finally {
		    _releaseReply(in);
		} 
		throw Util.mapSystemException(sex);
	    } else {
		// _servant_preinvoke returns null when the servant cannot be used in-process, and the loop
		// then tries again.
		ServantObject _so = _servant_preinvoke("cleanupDetailFacts", ((classLoadDetailFacts != null) ? classLoadDetailFacts : (classLoadDetailFacts=loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts"))));

		if (_so == null)
		    continue;
		try {
		    // The servant gets copies made the way the wire would make them, so it works on values
		    // rather than on the caller's own arrays and objects.
		    Object arg[] = Util.copyObjects(new Object[] { factSetIds, context }, _orb());
		    factSetIds	= ((FactSetID[]) arg[0]);
		    context	= ((SecurityContext) arg[1]);
		    ((LoadDetailFacts) _so.servant).cleanupDetailFacts(factSetIds, context);
		} catch (Throwable ex5) {
		    // The exception is copied back the same way. ConnectionException is rethrown as
		    // declared, and anything else goes through Util.wrapException to fit the
		    // RemoteException clause.
		    Throwable ex = (Throwable) Util.copyObject(ex5, _orb());
		    if (ex instanceof ConnectionException)
			throw (ConnectionException)ex;
		    throw Util.wrapException(ex);
		} finally {
		    // Always runs, releasing the servant that _servant_preinvoke obtained, whether the
		    // call succeeded or threw.
		    _servant_postinvoke(_so);
		} return;
	    }
	}
    }

    /**
     * Declares no user exception, and the operation name sent is "loadDetailFacts_". Five
     * arguments are written in parameter order.
     */
    public void loadDetailFacts(VCubeID cubeId, FactSetID factSetId, FactSetID[] factSetIds, Selector[] selectors, SecurityContext context) throws RemoteException {
	while(true) {
	if(!Util.isLocal(this)) {
	    InputStream in = null;
	    try
	    {
		OutputStream out = (OutputStream)_request("loadDetailFacts_", true);
		out.write_value(
		    cubeId,
		    (classVCubeID != null) ? classVCubeID :
		      (classVCubeID=loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))
		);
		out.write_value(
		    factSetId,
		    (classFactSetID != null) ? classFactSetID :
		      (classFactSetID=loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))
		);
		out.write_value(
		    cast_array(factSetIds),
		    (arrayFactSetID != null) ? arrayFactSetID :
		      (arrayFactSetID=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))
		);
		out.write_value(
		    cast_array(selectors),
		    (arraySelector != null) ? arraySelector :
		      (arraySelector=loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))
		);
		out.write_value(
		    context,
		    (classSecurityContext != null) ? classSecurityContext :
		      (classSecurityContext=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))
		);

		_invoke(out);
                return;
	    } catch(ApplicationException ex2) {
		try {
		    in = (InputStream)ex2.getInputStream();
		    String _id = in.read_string();
		    // No user exception is declared, so any application exception becomes an
		    // UnexpectedException naming its repository id.
		    throw new UnexpectedException(_id);
		} catch(org.omg.CORBA.SystemException ex3) {
		    throw Util.mapSystemException(ex3);
		}
	    } catch(RemarshalException ex) {
	    } catch(org.omg.CORBA.SystemException ex4) {
                throw Util.mapSystemException(ex4);
	    } finally {
		// Runs on every exit, including the empty RemarshalException catch above, after which the
		// while loop sends the request again.
		_releaseReply(in);
	    }
	} else {
	    ServantObject _so = _servant_preinvoke("loadDetailFacts_", ((classLoadDetailFacts != null) ? classLoadDetailFacts : (classLoadDetailFacts=loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts"))));

	    if(_so == null) {
		continue;
	    }

	    try {
		// All five arguments are copied in one call before the servant sees them, as on the remote
		// path.
		Object arg[] = Util.copyObjects(new Object[] { cubeId, factSetId, factSetIds, selectors, context }, _orb());
		cubeId = (VCubeID) arg[0];
		factSetId = (FactSetID) arg[1];
		factSetIds = (FactSetID[]) arg[2];
		selectors = (com.ralnoro.solutions.odcs.client.query.Selector[]) arg[3];
		context = (SecurityContext) arg[4];
		((LoadDetailFacts)_so.servant).loadDetailFacts(cubeId, factSetId, factSetIds, selectors, context);
	    } catch(Throwable ex3) {
		Throwable ex = (Throwable) Util.copyObject(ex3, _orb());
		// There is no ConnectionException case here, so every exception from the servant is
		// wrapped.
		throw Util.wrapException(ex);
	    } finally {
		_servant_postinvoke(_so);
	    }
	    return;
	}
	}
    }

    /**
     * Follows the same remote and local paths as cleanupDetailFacts, marshalling the facts array,
     * then the set id, then the context.
     */
    public void writeDetailFacts(FactDTO[] facts, FactSetID factSetId, SecurityContext context) throws ConnectionException, RemoteException {
	while (true) {
	    if (!Util.isLocal(this)) {
		InputStream in = null;
		ApplicationException ex = null;
		SystemException sex;
		try {
		    OutputStream out = (OutputStream)_request("writeDetailFacts",
							      true);
		    out.write_value(cast_array(facts),
				    ((arrayFactDTO != null)
				     ? arrayFactDTO
				     : (arrayFactDTO =
					loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
		    out.write_value(factSetId,
				    ((classFactSetID != null)
				     ? classFactSetID
				     : (classFactSetID =
					loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
		    out.write_value(context,
				    ((classSecurityContext != null)
				     ? classSecurityContext
				     : (classSecurityContext =
					loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
		    _invoke(out);
		    return;
		} catch (ApplicationException appEx) {
		    ex = appEx;
		} catch (RemarshalException exx) {
		    continue;
		} catch (org.omg.CORBA.SystemException ex4) {
		    throw Util.mapSystemException(ex4);
		} finally {
		    _releaseReply(in);
		}

		try {
		    in = (InputStream)ex.getInputStream();
		    String id = in.read_string();
		    // This is the same id check as in cleanupDetailFacts; ConnectionException is the only
		    // declared user exception.
		    if (id.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0"))
		    {
			throw (ConnectionException)in.read_value(
			  (classConnectionException != null)
			   ? classConnectionException :
			     (classConnectionException=loadClass("com.ralnoro.solutions.odcs.client.ConnectionException"))
			);
		    }
		    else
		    {
			throw new UnexpectedException(id);
		    }
		} catch (org.omg.CORBA.SystemException ex3) {
		    sex = ex3;
		} finally {
		    _releaseReply(in);
		} 
		
		throw Util.mapSystemException(sex);
	    } else {
		// The expected type given to _servant_preinvoke is the service interface, and the servant
		// is cast to it before the call.
		ServantObject _so = _servant_preinvoke("writeDetailFacts", ((classLoadDetailFacts != null) ? classLoadDetailFacts : (classLoadDetailFacts=loadClass("com.ralnoro.solutions.odcs.client.services.LoadDetailFacts"))));

		if (_so == null)
		    continue;
		try {
		    Object arg[] = Util.copyObjects(new Object[] { facts, factSetId, context }, _orb());
		    facts	= ((FactDTO[]) arg[0]);
		    factSetId	= ((FactSetID) arg[1]);
		    context	= ((SecurityContext) arg[2]);
		    ((LoadDetailFacts) _so.servant).writeDetailFacts(facts, factSetId, context);
		} catch (Throwable ex5) {
		    Throwable ex = (Throwable) Util.copyObject(ex5, _orb());
		    if (ex instanceof ConnectionException)
			throw (ConnectionException)ex;
		    throw Util.wrapException(ex);
		} finally {
		    _servant_postinvoke(_so);
		} return;
	    }
	}
    }




	    // Type metadata
    static Class arrayFactDTO
	= null;
    /**
     * Each cache starts null and is set on first use. Two threads may both assign it, but each
     * gets the same Class from Class.forName, so the cached value agrees.
     */
    static Class classFactSetID
	= null;
    static Class classSecurityContext
	= null;
    static Class classConnectionException
	= null;
    /**
     * Used only as the expected type for _servant_preinvoke on the local path.
     */
    static Class classLoadDetailFacts
	= null;
    static Class arrayFactSetID
	= null;
    /**
     * Used only by loadDetailFacts, to marshal the cube id.
     */
    static Class classVCubeID
	= null;
    /**
     * Used only by loadDetailFacts, to marshal the selector array.
     */
    static Class arraySelector
	= null;
}
