package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.IOException;

/**
 * Defines the common interface for reading facts from a fact pipe, e.g. a special database table with optimized read performance.
 */
public interface FactPipeReader {

  /**
   * Open the pipe in order to read fact records from it.
   * 
   * @throws IOException
   *           if there is a problem opening the pipe.
   */
  public void openForReading() throws IOException;

  /**
   * Read the next fact from the input pipe.
   * 
   * @return The next fact, or null if no more are available.
   * @throws IOException
   *           if a problem occurred while reading the fact.
   */
  public FactDTO readFact() throws IOException;

  /**
   * Close and clean up the pipe.
   * 
   * @throws IOException
   *           if a problem occurred while closing the pipe.
   */
  public void close() throws IOException;
}
