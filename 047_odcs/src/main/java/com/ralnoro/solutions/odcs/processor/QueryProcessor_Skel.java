/*
 * Receives remote calls for a QueryProcessor through the Java RMI skeleton protocol. dispatch
 * resolves the requested operation to an index into operations, reads that operation's arguments
 * from the call's input stream, releases the stream, invokes the matching method on the target
 * object and then opens the result stream to send back any return value. Every case keeps that
 * order, so the input stream is released before the server method runs and the result stream is
 * opened only after it returns normally.
 */
package com.ralnoro.solutions.odcs.processor;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.SkeletonMismatchException;

public final class QueryProcessor_Skel implements java.rmi.server.Skeleton {
    /**
     * The position of each entry fixes the operation number used by the switch in dispatch, so
     * reordering entries changes which method a numbered call reaches.
     */
    private static final Operation[] operations = {
	new Operation("void block()"),
	new Operation("java.util.Set clearCache()"),
	new Operation("java.util.Set clearCache(java.util.Collection)"),
	new Operation("com.ralnoro.solutions.odcs.processor.ProcessorResponse execute(com.ralnoro.solutions.odcs.processor.ProcessorData, com.ralnoro.solutions.odcs.processor.ProcessorRequest, java.lang.Long, int)"),
	new Operation("void ping()"),
	new Operation("void shutdown()"),
	new Operation("java.util.Set update(java.util.Map, java.lang.Object)")
    };
    
    /**
     * Compared with the hash sent by callers that address methods by number; a different value
     * means the caller and this skeleton describe different interfaces.
     */
    private static final long interfaceHash = 3201965186939012486L;

    public Operation[] getOperations() {
	// Returns a copy so callers cannot reorder or replace entries in the shared static array.
	return (Operation[]) operations.clone();
    }

    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by a per-method hash; each known hash
	// maps to its index in operations, and an unknown hash is rejected before any argument is
	// read.
	if (opnum < 0) {
	    if (hash == -495554114756783294L) {
		opnum = 0;
	    } else if (hash == -7552288140044240045L) {
		opnum = 1;
	    } else if (hash == -1934701746407296975L) {
		opnum = 2;
	    } else if (hash == 8168722965098906324L) {
		opnum = 3;
	    } else if (hash == 5866401369815527589L) {
		opnum = 4;
	    } else if (hash == -7207851917985848402L) {
		opnum = 5;
	    } else if (hash == 5027963665050734118L) {
		opnum = 6;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // The numbered form is accepted only when the interface hash matches exactly.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}

	// Throws ClassCastException if obj does not implement QueryProcessor.
	QueryProcessor server = (QueryProcessor) obj;
	switch (opnum) {
	case 0:
	{
	    // No arguments to read, so the input stream is released right away.
	    call.releaseInputStream();
	    server.block();
	    try {
		// Void methods still open the result stream with success set to true, so the caller
		// receives a normal return even though no value follows.
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 1:
	{
	    call.releaseInputStream();
	    java.util.Set $result = server.clearCache();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 2:
	{
	    java.util.Collection $param_Collection_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_Collection_1 = (java.util.Collection) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Runs whether unmarshalling succeeds or fails, so the input stream is released before any
		// UnmarshalException propagates.
		call.releaseInputStream();
	    }
	    java.util.Set $result = server.clearCache($param_Collection_1);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 3:
	{
	    com.ralnoro.solutions.odcs.processor.ProcessorData $param_ProcessorData_1;
	    com.ralnoro.solutions.odcs.processor.ProcessorRequest $param_ProcessorRequest_2;
	    java.lang.Long $param_Long_3;
	    int $param_int_4;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ProcessorData_1 =
		    (com.ralnoro.solutions.odcs.processor.ProcessorData)
		    in.readObject();
		$param_ProcessorRequest_2 =
		    (com.ralnoro.solutions.odcs.processor.ProcessorRequest)
		    in.readObject();
		$param_Long_3 = (java.lang.Long) in.readObject();
		// Arguments are read in the exact order the caller wrote them: three objects, then a
		// primitive int read with readInt rather than readObject.
		$param_int_4 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    // An exception thrown by execute propagates out of dispatch without the result stream
	    // being opened here.
	    com.ralnoro.solutions.odcs.processor.ProcessorResponse $result =
		server.execute($param_ProcessorData_1,
			       $param_ProcessorRequest_2, $param_Long_3,
			       $param_int_4);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 4:
	{
	    call.releaseInputStream();
	    server.ping();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 5:
	{
	    call.releaseInputStream();
	    server.shutdown();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	case 6:
	{
	    java.util.Map $param_Map_1;
	    java.lang.Object $param_Object_2;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_Map_1 = (java.util.Map) in.readObject();
		$param_Object_2 = (java.lang.Object) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.util.Set $result = server.update($param_Map_1, $param_Object_2);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException ex) {
		throw new MarshalException("error marshalling return", ex);
	    }
	    break;
	}

	// Any opnum outside 0 to 6 is rejected here, including an index supplied directly by the
	// caller.
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
}
