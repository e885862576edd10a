/*
 * Carries an exception across a serialization boundary so that a receiver without the exception's
 * classes still gets something usable. writeExternal writes a length-prefixed block holding the
 * exception, serialized on its own stream, and then the exception's printed stack trace as a
 * String. readExternal reads them in that same order. If the inner block cannot be turned back
 * into an exception, the stack-trace text becomes the message of a RuntimeException.
 */
package com.ralnoro.solutions.j2ee.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

public class ExceptionWrapper implements Externalizable
{
    private static Logger logger = Logger.getLogger(ExceptionWrapper.class);
    
    /**
     * Null after the no-argument constructor until readExternal assigns it.
     */
    private Exception exception;
    
    public ExceptionWrapper()
    {
        //no-op - necessary for deserialization
    }
    
    public ExceptionWrapper(Exception exception)
    {
        this.exception = exception;
    }
    
    public Exception getException()
    {
        return this.exception;
    }
    
    public void readExternal(ObjectInput oi)
        throws IOException
    {
        // This is the length prefix written by writeExternal. Reading exactly this many bytes
        // keeps the outer stream positioned at the stack-trace string, whether or not the bytes
        // can be decoded.
        int size = oi.readInt();
        logger.debug("Allocating buffer for exception of size "+size);
        byte[] buf = new byte[size];
        oi.readFully(buf);
    
        //check if the exception bytes were successfully deserialized
        Throwable deserThrowable = null;
        // Catching Throwable covers missing classes (ClassNotFoundException or
        // NoClassDefFoundError), stream errors inside the buffer, and a failed cast to Exception.
        try
        {
            ByteArrayInputStream is = new ByteArrayInputStream(buf);
            ObjectInputStream ois = new ObjectInputStream(is);
            this.exception = (Exception)ois.readObject();
        }
        catch (Throwable t)
        {
            //check if the client side has the classes necessary to deserialize the returned exceptions
            deserThrowable = t;
        }
        // Fallback path: the next item in the outer stream is the String that writeExternal
        // appended after the byte block.
        if (deserThrowable != null)
        {
            //if they didn't have them, then read the stack trace of the initial exception
            String otherStackTrace;
            try
            {
                otherStackTrace = (String)oi.readObject();
            }
            catch (ClassNotFoundException cnfe)
            {
                //this shouldn't occur since sending a string!
                throw new RuntimeException(cnfe);
            }
            logger.debug("Could not deserialize Exception:", deserThrowable);
            logger.debug("Returned stack trace of:" + otherStackTrace);
            // The receiver ends up with a RuntimeException whose message is the sender's whole
            // printed stack trace, so the original type and frames are still readable as text.
            this.exception = new RuntimeException(otherStackTrace);
        }
    }

    /**
     * The order of writes here (length, bytes, stack-trace string) is the order readExternal
     * depends on.
     */
    public void writeExternal(ObjectOutput oo)
        throws IOException
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // A separate ObjectOutputStream isolates the exception in its own byte array, so the
        // reader can consume it as an opaque block.
        objectOutputStream.writeObject(this.exception);
        byte[] buf = byteArrayOutputStream.toByteArray();
        // The length prefix lets readExternal allocate and skip exactly these bytes, even when it
        // cannot deserialize them.
        oo.writeInt(buf.length);
        oo.write(buf);             

        //now write the stack trace also in case the remote side does not have the 
        //correct classes to read the exception
        StringWriter sw = new StringWriter();
        // The trace is printed on the sending side, where the exception's classes are known to be
        // loadable.
        this.exception.printStackTrace(new PrintWriter(sw));
        oo.writeObject(sw.toString());
    }
}
