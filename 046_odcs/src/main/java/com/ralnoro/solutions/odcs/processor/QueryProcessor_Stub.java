/*
 * Client-side proxy for QueryProcessorInterface over Java RMI: each interface method forwards its
 * arguments to the remote object held in the inherited ref and returns the unmarshalled result. A
 * static initializer picks, once per class load, one of two calling paths that every method
 * shares. The first is the reflective RemoteRef.invoke, which takes a Method and a hash. The
 * second is the older newCall/invoke/done sequence, which streams arguments and results by hand
 * using an index into the operations table and the interface hash. On both paths RuntimeException
 * and RemoteException reach the caller unchanged, while any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.odcs.processor;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class QueryProcessor_Stub
    extends RemoteStub
    implements QueryProcessorInterface, Remote
{
    /**
     * Signatures of the remote methods for the stream-based path. The index each method passes to
     * newCall is its position here (block 0 through update 6), so reordering or inserting entries
     * shifts every call onto a different operation.
     */
    private static final Operation[] operations = new Operation[] {
	new Operation("void block()"),
	new Operation("java.util.Set clearCache()"),
	new Operation("java.util.Set clearCache(java.util.Collection)"),
	new Operation("com.ralnoro.solutions.odcs.processor." +
	    "ProcessorResponse execute(com.ralnoro.solutions.odcs.processor." +
	    "ProcessorData, com.ralnoro.solutions.odcs.processor." +
	    "ProcessorRequest, java.lang.Long, int)"),
	new Operation("void ping()"),
	new Operation("void shutdown()"),
	new Operation("java.util.Set update(java.util.Map, java.lang.Object)")
    };
    
    /**
     * Passed with every newCall on the stream-based path alongside the operation index; the
     * reflective path does not use it.
     */
    private static final long interfaceHash = 3201965186939012486L;
    
    /**
     * Fixes the serialized form version, since the stub is Serializable through RemoteObject and
     * travels as a serialized object.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once in the static block; true only if RemoteRef offers the four-argument invoke and all
     * seven Method lookups succeed.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_block_0;
    private static java.lang.reflect.Method $method_clearCache_1;
    private static java.lang.reflect.Method $method_clearCache_2;
    private static java.lang.reflect.Method $method_execute_3;
    private static java.lang.reflect.Method $method_ping_4;
    private static java.lang.reflect.Method $method_shutdown_5;
    private static java.lang.reflect.Method $method_update_6;
    
    static {
	try {
	    // Probes for invoke(Remote, Method, Object[], long). A NoSuchMethodException here, or from
	    // any interface lookup below, leaves the class on the stream-based path.
	    java.rmi.server.RemoteRef.class.getMethod("invoke",
		new java.lang.Class[] {
		    java.rmi.Remote.class,
		    java.lang.reflect.Method.class,
		    java.lang.Object[].class,
		    long.class
		});
	    // Set before the lookups, so a failing lookup below is undone by the catch rather than
	    // leaving true with null Method fields.
	    useNewInvoke = true;
	    $method_block_0 = QueryProcessorInterface.class.getMethod("block", new java.lang.Class[] {});
	    $method_clearCache_1 = QueryProcessorInterface.class.getMethod("clearCache", new java.lang.Class[] {});
	    $method_clearCache_2 = QueryProcessorInterface.class.getMethod("clearCache", new java.lang.Class[] {java.util.Collection.class});
	    $method_execute_3 = QueryProcessorInterface.class.getMethod("execute", new java.lang.Class[] {com.ralnoro.solutions.odcs.processor.ProcessorData.class, com.ralnoro.solutions.odcs.processor.ProcessorRequest.class, java.lang.Long.class, int.class});
	    $method_ping_4 = QueryProcessorInterface.class.getMethod("ping", new java.lang.Class[] {});
	    $method_shutdown_5 = QueryProcessorInterface.class.getMethod("shutdown", new java.lang.Class[] {});
	    $method_update_6 = QueryProcessorInterface.class.getMethod("update", new java.lang.Class[] {java.util.Map.class, java.lang.Object.class});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the reference to RemoteStub's no-argument constructor. Every method below
     * dereferences ref, so an instance made this way must obtain one, as deserialization through
     * RemoteObject does, before use.
     */
    public QueryProcessor_Stub() {
    }
    
    public QueryProcessor_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public void block()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The long is the per-method hash that RemoteRef.invoke takes; each method passes its own
		// constant, which must stay paired with that method. A null argument array means no
		// parameters.
		ref.invoke(this, $method_block_0, null, -495554114756783294L);
	    } else {
		// Index 0 selects "void block()" in operations. With no arguments or result, the call is
		// released right after invoke.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // RuntimeException and RemoteException are caught first because the interface declares
	    // only RemoteException; any other checked exception from the reference is wrapped here
	    // instead.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Set clearCache()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_clearCache_1, null, -7552288140044240045L);
		// The remote side returns an Object. A value of another type fails this cast with
		// ClassCastException, which the RuntimeException clause rethrows.
		return ((Set) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return ((Set) in.readObject());
		} catch (java.io.IOException e) {
		    // IOException and ClassNotFoundException while reading the reply both become
		    // UnmarshalException, a RemoteException that the outer clause passes through
		    // unchanged.
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // done runs whether reading succeeds or fails, so the call is released on every path
		    // after invoke returns.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Set clearCache(Collection $param_Collection_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_clearCache_2, new java.lang.Object[] {$param_Collection_1}, -1934701746407296975L);
		return ((Set) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The collection is serialized as the single argument before invoke sends the call; a
		    // null collection is written as a null reference.
		    out.writeObject($param_Collection_1);
		} catch (java.io.IOException e) {
		    // Write failures surface as MarshalException before ref.invoke is ever reached for
		    // this call.
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return ((Set) in.readObject());
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public ProcessorResponse execute(ProcessorData $param_ProcessorData_1, ProcessorRequest $param_ProcessorRequest_2, Long $param_Long_3, int $param_int_4)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The int is boxed because the argument array holds objects; the stream path below writes
		// it as a raw int instead.
		Object $result = ref.invoke(this, $method_execute_3, new java.lang.Object[] {$param_ProcessorData_1, $param_ProcessorRequest_2, $param_Long_3, new java.lang.Integer($param_int_4)}, 8168722965098906324L);
		return ((ProcessorResponse) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Arguments go out in declared parameter order, with writeInt for the primitive last.
		    out.writeObject($param_ProcessorData_1);
		    out.writeObject($param_ProcessorRequest_2);
		    out.writeObject($param_Long_3);
		    out.writeInt($param_int_4);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return ((ProcessorResponse) in.readObject());
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void ping()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_ping_4, null, 5866401369815527589L);
	    } else {
		// Same shape as block, using index 4: no arguments are written and no result is read.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void shutdown()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_shutdown_5, null, -7207851917985848402L);
	    } else {
		// Index 5 selects "void shutdown()"; like block and ping, it releases the call straight
		// after invoke.
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Set update(Map $param_Map_1, Object $param_Object_2)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_update_6, new java.lang.Object[] {$param_Map_1, $param_Object_2}, 5027963665050734118L);
		return ((Set) $result);
	    } else {
		// Index 6. The map and then the object are written in that order, and the Set result is
		// read back as in clearCache.
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Map_1);
		    out.writeObject($param_Object_2);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return ((Set) in.readObject());
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
