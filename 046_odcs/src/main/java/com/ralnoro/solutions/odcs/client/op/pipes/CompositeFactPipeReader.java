/*
 * Reads facts from a list of FactPipeReaders, in list order, as one stream, opening each pipe only
 * when the previous one has no more facts. A single iterator created in the constructor tracks the
 * next pipe: openForReading() opens the first, readFact() moves on to later ones, and the iterator
 * is never reset. close() closes every pipe in the list.
 */
package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is used to string together a set of fact pipes end-to-end for
 * reading.
 */
public class CompositeFactPipeReader implements FactPipeReader
{
    private static final Logger logger = Logger.getLogger(CompositeFactPipeReader.class);
    
    /**
     * The list is walked once for reading through factPipeIter, and walked again in full by
     * close().
     */
    private List factPipes;
    private Iterator factPipeIter;
    private FactPipeReader currentFactPipe;
    
    
    public CompositeFactPipeReader(final List pipes)
    {
        super();
        factPipes = pipes;
        factPipeIter = factPipes.iterator();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader#close()
     */
    public void close()
    {
        Iterator pipeIter = factPipes.iterator();
        while (pipeIter.hasNext()) {
            FactPipeReader nextPipe = (FactPipeReader)pipeIter.next();
            
            try {
                // Every pipe gets close(), including ones readFact already closed or never opened.
                // A failure is logged and the remaining pipes are still closed.
                nextPipe.close();
            }
            catch (IOException e) {
                logger.warn("unable to close fact pipe " + nextPipe, e);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader#openForReading()
     */
    public void openForReading()
        throws IOException
    {
        // With an empty list no pipe is opened, and readFact() then returns no fact because
        // currentFactPipe is null.
        if (factPipeIter.hasNext()) {
            currentFactPipe = (FactPipeReader)factPipeIter.next();
            currentFactPipe.openForReading();
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader#readFact()
     */
    public FactDTO readFact()
        throws IOException
    {
        if (currentFactPipe == null) {
            return null;
        }
        FactDTO fact = currentFactPipe.readFact();
        
        
        // Empty pipes are skipped, and each exhausted pipe is closed before the next is opened.
        // Null comes back only after the last pipe also returns null; for example, pipes A (2
        // facts), B (empty) and C (1 fact) give two facts, then one, then null.
        while (fact == null && factPipeIter.hasNext()) {
            currentFactPipe.close();
            currentFactPipe = (FactPipeReader)factPipeIter.next();
            currentFactPipe.openForReading();
            fact = currentFactPipe.readFact();
        }
        return fact;
    }
}
