/*
 * Buffers facts in memory and sends them in batches through a FactDelegate to one target fact set.
 * writeFact drops null and zero-valued facts, stamps the object type and ID when an override was
 * given, and sends a batch once the buffer reaches bufferSize. close sends whatever is left,
 * openForWriting needs no call, and factCount counts only facts actually sent.
 */
package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Abstracts the method by which data can be written into Fact Sets.
 */
public class FactWriter implements FactPipeWriter {

    private static final Logger logger = Logger.getLogger(FactWriter.class);

    /**
     * Batch size used by the two-argument constructor.
     */
    private static final int BUFFER_SIZE = 100;

    protected FactSetID targetFactSetID;
    protected List buffer;
    protected int bufferSize;
    protected FactDelegate fd;
    protected CreateOptions createOptions;
    protected int factCount;

    protected int objectId;
    protected int objectType;
    protected boolean overrideObjectId;

    /**
     * Runs the basic constructor first, then turns on the override so every kept fact is stamped
     * with this object ID and type.
     */
    public FactWriter(FactSetID targetFactSetID, SecurityContext sec, int bufferSize, int objectId, int objectType) {
        this(targetFactSetID, sec, bufferSize);
        this.overrideObjectId = true;
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public FactWriter(FactSetID targetFactSetID, SecurityContext sec, int bufferSize) {
        Utils.throwIfNull(targetFactSetID, "targetFactSet");
        Utils.throwIfNull(sec, "security");

        this.targetFactSetID = targetFactSetID;
        this.buffer = new ArrayList(bufferSize);
        this.bufferSize = bufferSize;
        this.fd = new FactDelegate(Locator.CURRENT_TIME_NO_NLS, sec);
        this.createOptions = new CreateOptions();
        this.createOptions.returnDTOs(false);
    }

    public FactWriter(FactSetID targetFactSetID, SecurityContext sec) {
        this(targetFactSetID, sec, BUFFER_SIZE);
    }

    public int getFactCount() {
        return this.factCount;
    }

    /**
     * Sends the partial last batch: with 250 kept facts and bufferSize 100, writeFact sends two
     * batches and close the last 50, leaving factCount at 250. A second close finds the buffer
     * empty and sends nothing.
     */
    public void close() throws IOException {
        int currBufferSize = this.buffer.size();
        if (currBufferSize > 0) {

            this.fd.createFacts(this.targetFactSetID, (FactDTO[]) this.buffer.toArray(new FactDTO[currBufferSize]), this.createOptions);
            this.factCount += currBufferSize;
            this.buffer.clear();
        }
    }

    public void openForWriting() throws IOException {
        // DO NOTHING
    }

    public void writeFact(FactDTO fact) throws IOException {
        // The stamp changes the caller's own FactDTO, not a copy.
        if (fact != null && fact.getValue() != 0) {
            this.buffer.add(fact);
            if (this.overrideObjectId) {
                fact.setObjectID(this.objectId);
                fact.setObjectTypeID(this.objectType);
            }
        }
        // Checked after every call, even for a dropped fact; since facts are added one at a time,
        // the size reaches bufferSize exactly before it could pass it.
        if (this.buffer.size() == this.bufferSize) {
            this.fd.createFacts(this.targetFactSetID, (FactDTO[]) this.buffer.toArray(new FactDTO[0]), this.createOptions);
            this.factCount += this.bufferSize;
            this.buffer.clear();
        }
    }

    /**
     * Sends any still-buffered facts if the writer is collected without close.
     */
    public void finalize() {
        try {
            this.close();
        }
        catch (IOException e) {
            logger.error("unable to close the pipe on finalize", e);
        }
    }
}
