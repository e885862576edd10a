/*
 * Carries the outcome of one executed request back through Java serialization: either a result
 * object or a Throwable, plus optional execution and request logs, the task's elapsed time and a
 * set of cache keys. The custom writeObject and readObject frame the payload with a version short
 * and a one-byte header. A header of SER_ZIP1 hands the body to IOUtil's zip helpers, with this
 * object as the writer or reader. Any other header writes or reads the fields directly through
 * writeMyObject and readMyObject, which must list the fields in the same order.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Container for the response of a <code>ProcessorRequest</code>.
 * Holds either the specific object returned by the <code>Task</code>
 * or any <code>Throwable</code> that was generated during the
 * <code>execute</code>.
 */
public final class ProcessorResponse implements Serializable, IOUtil.ObjectWriter, IOUtil.ObjectReader {
    /**
     * Stays at 1 while the custom stream format is versioned separately by WRITE_VERSION, which
     * readObject checks.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Written first on every stream; readObject rejects any other value with an IOException.
     */
    private static final short WRITE_VERSION = 1;
    private static final int SER_NO_COMPRESSION = 0;
    /**
     * Header value that selects the zipped body; every other header value, including
     * SER_NO_COMPRESSION, takes the plain field path.
     */
    private static final int SER_ZIP1 = 1;
    static final Logger logger = Logger.getLogger(ProcessorResponse.class);

    /**
     * result from Task
     */
    private Object result;
    /**
     * Null after the result constructor; the two constructors set exactly one of result and
     * throwable, though a successful result may itself be null.
     */
    private Throwable throwable;

    /**
     * if turned on by the client, we ask the queryprocessor to
     * push up his log from the running thread.
     */
    private ProcessorLog execLog;
    private ProcessorLog rqstLog;

    /**
     * how long the task took, not including wait in the queue
     */
    private long elapsed;
    /**
     * Stays null unless setKeys is called, and is serialized as whatever set was given.
     */
    private Set keys;


    /**
     * New instance with a valid result.
     * @param results the result of a request
     */
    public ProcessorResponse(Object results)
    {
        this.result = results;
        this.throwable = null;
    }
    /**
     * New instance with an exception.
     * @param x
     */
    public ProcessorResponse(Throwable x)
    {
        this.result = null;
        this.throwable = x;
    }
    /**
     * Get the result of a request.
     * @return
     */
    public Object getResult()
    {
        return this.result;
    }
    /**
     * Get the throwable from a bad request.
     * @return
     */
    public Throwable getThrowable()
    {
        return this.throwable;
    }
    /**
     * @param execLog the execLog to set
     */
    public void setExecutionLog(ProcessorLog execLog)
    {
        this.execLog = execLog;
    }
    /**
     * @return the execLog
     */
    public ProcessorLog getExecutionLog()
    {
        return this.execLog;
    }
    /**
     * @param rqstLog the rqstLog to set
     */
    public void setRequestLog(ProcessorLog rqstLog)
    {
        this.rqstLog = rqstLog;
    }
    /**
     * @return the rqstLog
     */
    public ProcessorLog getRequestLog()
    {
        return this.rqstLog;
    }
    /**
     * Elapsed time of task.
     * @param millis
     */
    public void setElapsedTime(long millis)
    {
        this.elapsed = millis;
    }
    /**
     * Elapsed time of task.
     * @return
     */
    public long getElapsedTime()
    {
        return this.elapsed;
    }
    /**
     * a response side effect.  All "related" facts are assembled and shipped,
     * but the Dispatcher also needs to know what exact pieces we put together
     * so that it can attempt to rely on those "cached" pieces later.
     */
    public java.util.Set getKeys()
    {
        return keys;
    }
    public void setKeys(final Set keys)
    {
        this.keys = keys;
    }

    /**
     * Writes the object and all of it's substructures to an objectstream.
     * Objects implementing ObjectWriter should first write a version of the
     * object to aid in any changes to the structure.
     * @param out ObjectOutputStream
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        if (logger.isDebugEnabled()) {
            logger.debug("Start ProcessorResponse write");
            logger.debug("version= "+WRITE_VERSION+" write header= "+ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE);
        }

        // write version and header
        out.writeShort(WRITE_VERSION);
        // The header comes from configuration rather than from this instance, so every response
        // written in one JVM uses the same format.
        int hdr = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE;
        // write(int) emits only the low eight bits, so the reader sees the header as a value from
        // 0 to 255.
        out.write(hdr);

        switch (hdr) {
        case SER_ZIP1:
            IOUtil.writeZipObject(out, this, "processorResponse");
            break;
        default:
            this.writeMyObject(out);
            break;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("End ProcessorResponse write");
        }

    }

    /**
     * The write of this object to the ObjectOutputStream.  The substructures are properly
     * written using their ObjectWriter implementation.
     * @param out ObjectOutputStream
     * @throws IOException
     */
    public void writeMyObject(final ObjectOutputStream out) throws IOException
    {
        // The field order here is the wire format; readMyObject must read the same six values in
        // this order, with elapsed as a primitive long between the objects.
        out.writeObject(result);
        out.writeObject(throwable);
        out.writeObject(execLog);
        out.writeObject(rqstLog);
        out.writeLong(elapsed);
        out.writeObject(keys);
    }

    /**
     * Reads an object and all of it's substructures from an objectstream.
     * Objects implementing ObjectReader should first read a version of the
     * object to aid in any changes to the structure.
     * @param ois ObjectInputStream
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject (java.io.ObjectInputStream ois)
        throws ClassNotFoundException, java.io.IOException
    {
        if (logger.isDebugEnabled()) {
            logger.debug("Start ProcessorResponse read");
        }

        // Reading version and header info.
        short writeVersion = ois.readShort();

        if (writeVersion != WRITE_VERSION) {
            throw new IOException("Incorrect writeVersion used, unable to readObject.");
        }

        // read() returns one unsigned byte, or -1 at end of stream; -1 and any value other than
        // SER_ZIP1 take the plain readMyObject path.
        int which = ois.read();

        switch (which) {
        case SER_ZIP1:
            IOUtil.readZipObject(ois, this);
            break;
        default:
            this.readMyObject(ois);
            break;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("End ProcessorResponse read");
        }

    }

    /**
     * The versioned read of this object's data where substructures are properly
     * read using their ObjectReader implementation (if implemented)
     * @param in ObjectInputStream
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void readMyObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        result = in.readObject();
        // These casts throw ClassCastException if the stream's objects don't follow the order
        // writeMyObject used.
        throwable = (Throwable) in.readObject();
        execLog = (ProcessorLog) in.readObject();
        rqstLog = (ProcessorLog) in.readObject();
        elapsed = in.readLong();
        keys = (Set) in.readObject();
    }


}
