package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class implements sequential fact access as a FIFO pipe.  A pipe by default
 * supports only one mode of operation (read or write) for the lifetime of the pipe's
 * file contents.  However, a flag may be set on the pipe to allow the file to be written
 * at the end, thereby allowing a file to be closed and then reopened to write more facts.
 * </p>
 */
public class BinaryFactPipe
    implements FactPipeReaderWriter
{
    private static final Logger logger = Logger.getLogger(BinaryFactPipe.class);

    /**
     * Marks an unknown or empty dimension count and fact total.
     */
    private static final int EMPTY_PIPE_FLAG = -1;

    private DataInputStream  dis;
    private DataOutputStream dos;
    private boolean allowAppend;
    private File file;
    private boolean isFirstWrite;
    private int dimensionCount;
    private int numBytesPerFact;
    private long totalFactCount;
    private int currentFactCount;

    public BinaryFactPipe()
    {
        this(null, false);
    }

    public BinaryFactPipe(File file)
    {
        this(file, false);
    }

    public BinaryFactPipe(final File file, final boolean allowAppend)
    {
        this.file = file;
        this.allowAppend = allowAppend;
        this.isFirstWrite = true;
        this.dimensionCount = EMPTY_PIPE_FLAG;
        // Starting at -1 means the append check in openForWriting() fails until the file has been
        // read.
        this.totalFactCount = EMPTY_PIPE_FLAG;
    }

    /**
     * Close the file if it is open.
     */
    @Override
    public void close()
    {
        try {
            if (dis != null) {
                dis.close();
            }
        }
        catch (final IOException e) {
            logger.warn("unable to close reader", e);
        }
        finally {
            dis = null;
        }
        try {
            if (dos != null) {
                dos.close();
            }
        }
        catch (final IOException e) {
            logger.warn("unable to close writer", e);
        }
        finally {
            dos = null;
        }
    }

    @Override
    public int getFactCount()
    {
        return currentFactCount;
    }

    /**
     * Open the pipe for reading.  The pipe should not be open for
     * reading and writing simultaneously.
     */
    @Override
    public void openForReading()
        throws IOException
    {
        if (dos != null || dis != null) {
            throw new IOException("Cannot reopen a pipe, please call close() first");
        }
        dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            currentFactCount = 0;
            long fileLength = file.length();
            // An empty file has no dimension-count header; readFact() returns null for it.
            if ( fileLength == 0) {
                // empty
                dimensionCount = EMPTY_PIPE_FLAG;
                return;
            }
            dimensionCount = dis.readInt();
            // Each Fact Record group consists of dimensionCount ints, 1 double for value and 1 int for objectTypeID
            numBytesPerFact = 4 * dimensionCount + 8 + 4;
            // This is the file length minus the 4-byte header, divided by the fact size. A 52-byte
            // file with 3 dimensions holds (52 - 4) / 24 = 2 facts.
            totalFactCount = (fileLength - 4) / numBytesPerFact;
            long expectedFileSize = 4 + totalFactCount * numBytesPerFact;
            if(logger.isDebugEnabled()) {
                logger.debug("Open file " + file.getName() + ", dimensionCount: " +
                        dimensionCount + ", totalFactCount= " +
                        totalFactCount + ", fileLength= " +
                        fileLength + ", expectedFileSize= " +
                        expectedFileSize);
            }
            // sanity check
            if (fileLength != expectedFileSize) {
                logger.error("File size does not match expected. DimensionCount: " +
                        dimensionCount + ", totalFactCount: " +
                        totalFactCount + ", fileLength: " + fileLength);
                throw new IOException("File " + file.getName() + " size(" + 
                        fileLength + ") does not match the expected value: " +
                        expectedFileSize); 
            }
        }
        catch (final EOFException e) {
            // A file of 1 to 3 bytes ends before a full header can be read, so it is treated as
            // empty.
            dimensionCount = EMPTY_PIPE_FLAG;
        }
    }

    /**
     * Open the pipe for writing.  The pipe should not be open for
     * reading and writing simultaneously.
     */
    @Override
    public void openForWriting()
        throws IOException
    {
        if (dos != null || dis != null) {
            throw new IOException("Cannot reopen a pipe, please call close() first");
        }
        currentFactCount = 0;
        isFirstWrite = true;
        // In append mode the existing header is read first, so the header is not written a second
        // time and the dimension count set by the file is enforced.
        if (allowAppend && file.exists()) {
            // opening for reading sets up the internal state from the existing file
            openForReading();
            // If the file has a header but no facts, totalFactCount is 0 and a second header would
            // be written.
            if (totalFactCount > 0) {
                isFirstWrite = false;
            }
        }
        final FileOutputStream fos = new FileOutputStream(file, allowAppend);
        dos = new DataOutputStream(new BufferedOutputStream(fos));
    }

    /**
     * Write a single fact to the pipe.
     */
    @Override
    public void writeFact(final FactDTO fact)
        throws IOException
    {
        if (dos == null) {
            throw new IOException("pipe not open for writing");
        }

        // The dimension count is written once, ahead of the first fact, and comes from that fact.
        if (isFirstWrite) {
            // write the dimension count
            dimensionCount = fact.getMemberIds().length;
            dos.writeInt(dimensionCount);
            isFirstWrite = false;
        }
        final int[] mbrs = fact.getMemberIds();
        if (mbrs.length != dimensionCount) {
            throw new IOException("Fact dimensionality changed midstream in pipe from " +
                                  dimensionCount + " to " + mbrs.length);
        }
        // write the fact members
        for (int i=0;i<mbrs.length;i++) {
            dos.writeInt(mbrs[i]);
        }
        DoubleUtils.writeDouble(dos,fact.getValue());
        dos.writeInt(fact.getObjectTypeID());
        currentFactCount++;
    }

    /**
     * Read a single fact from the pipe.
     *
     * @return A fact from the pipe or null if EOF has been reached.
     */
    @Override
    public FactDTO readFact()
        throws IOException
    {
        if (dis == null) {
            throw new IOException("pipe not open for reading");
        }
        // Stops at the fact total worked out when the pipe was opened, rather than relying on EOF.
        if (dimensionCount == EMPTY_PIPE_FLAG || currentFactCount >= totalFactCount) {
            return null;
        }

        final int[] mbrs = new int[dimensionCount];
        // read the fact members
        for (int i=0;i<dimensionCount;i++) {
            mbrs[i] = dis.readInt();
        }
        final double value = DoubleUtils.readDouble(dis);
        final int source = dis.readInt();
        currentFactCount++;

        final FactDTO fact = new FactDTO(mbrs, value, source);
        return fact;
    }

    /**
     * Skip ahead a certain number of facts in the pipe.
     *
     * @param numFacts The number of facts to skip.
     * @throws EOFException The pipe is empty or all facts have already been read.
     */
    @Override
    public void skipFacts(final int numFacts)
        throws IOException
    {
        if (dis == null) {
            throw new IOException("pipe not open for reading");
        }
        if (dimensionCount == EMPTY_PIPE_FLAG || currentFactCount >= totalFactCount) {
            throw new EOFException("Reaching EOF reading dimension count.");
        }
        // The count is advanced before the skip, so it still goes up if the skip falls short and
        // an exception is thrown.
        currentFactCount += numFacts;

        // The int product can overflow when numFacts is very large.
        final int numBytes = numBytesPerFact * numFacts;
        final int bytesSkipped = dis.skipBytes(numBytes);

        if (bytesSkipped != numBytes) {
            throw new IOException("Trying to skip " + numBytes + ". Actually skipped " + bytesSkipped);
        }
    }
}
