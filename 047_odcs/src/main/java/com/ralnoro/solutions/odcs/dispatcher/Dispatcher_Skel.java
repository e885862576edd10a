/*
 * Turns incoming remote calls into local calls on a Dispatcher object. dispatch first settles
 * which operation is wanted, then reads the serialized arguments from the call's input stream and
 * releases that stream. It then invokes the matching Dispatcher method, opens the result stream,
 * and writes any return value. The static operations table lists the four operations in the same
 * order as the numbers used by dispatch.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class Dispatcher_Skel implements Skeleton {
   private static final Operation[] operations;
   private static final long interfaceHash = -4728616798260730609L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // A negative opnum means the caller named the method by its per-method hash, which is mapped
      // to an index 0 to 3 here. Any unknown hash is rejected. A non-negative opnum is used as
      // given, but only if hash equals interfaceHash.
      if (opnum < 0) {
         if (hash == -495554114756783294L) {
            opnum = 0;
         } else if (hash == -4538321367081772870L) {
            opnum = 1;
         } else if (hash == 5866401369815527589L) {
            opnum = 2;
         } else {
            if (hash != -5569441782974294104L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 3;
         }
      } else if (hash != -4728616798260730609L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      // Assumes the remote object implements Dispatcher; any other object fails here with a
      // ClassCastException.
      Dispatcher dispatcher = (Dispatcher)remote;
      ObjectInput in;
      switch(opnum) {
      case 0:
         // block takes no arguments, so the input stream is released before the method runs.
         call.releaseInputStream();
         dispatcher.block();

         try {
            // True marks a normal return; for void methods nothing is written, the open stream
            // alone signals success.
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         Object result;
         Object errors;
         try {
            in = call.getInputStream();
            result = in.readObject();
            errors = in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Runs even when reading fails, so the input is always released before any exception
            // leaves.
            call.releaseInputStream();
         }

         dispatcher.completedQuery(result, errors);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         call.releaseInputStream();
         dispatcher.ping();

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         ProcessorInfo info;
         String passkey;
         try {
            in = call.getInputStream();
            // Arguments are read in declared parameter order; an object of the wrong type raises
            // ClassCastException rather than UnmarshalException.
            info = (ProcessorInfo)in.readObject();
            passkey = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         // If register throws, the exception leaves dispatch before any result stream is opened
         // here.
         ProcessorInfo registered = dispatcher.register(info, passkey);

         try {
            ObjectOutput out = call.getResultStream(true);
            out.writeObject(registered);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         throw new UnmarshalException("invalid method number");
      }
   }

   public Operation[] getOperations() {
    try {
      // Hands back a copy, so callers cannot reorder or replace entries in the shared table.
      return (Operation[])operations.clone();
    }
    catch (Throwable e) {
      rethrowUnchecked(e);
      // can never get here
      return null;
    }
  }
  /**
   * The unchecked cast lets any Throwable, checked or not, be thrown without being declared.
   */
  private static <T extends Throwable> void rethrowUnchecked(Throwable e) throws T {
    throw (T)e;
  }

   static {
      // The array order must match the opnum cases in dispatch, index 0 through 3.
      operations = new Operation[]{new Operation("void block()"), new Operation("void completedQuery(java.lang.Object, java.lang.Object)"), new Operation("void ping()"), new Operation("com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo register(com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo, java.lang.String)")};
   }
}
