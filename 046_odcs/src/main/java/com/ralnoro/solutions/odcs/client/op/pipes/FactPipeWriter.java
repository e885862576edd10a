package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.IOException;

/**
 * Defines the common interface for writing facts to a fact pipe, e.g. a temporary database table with optimized read/write performance.
 */
public interface FactPipeWriter {

  /**
   * Open the pipe in order to add Fact records in batches.
   * @throws IOException if there is a problem opening the pipe.
   */
  public void openForWriting() throws IOException;

  /**
   * Write a fact to the pipe.
   *
   * @param fact The fact to write.
   * @throws IOException if a problem occurred while writing the fact.
   */
  public void writeFact(FactDTO fact) throws IOException;

  /**
   * Close and clean up the pipe.
   *  
   * @throws IOException if a problem occurred while closing the pipe.
   */
  public void close() throws IOException;

  /**
   * Get the number of facts assigned to this fact pipe.
   *
   * @return The number of facts that have been assigned.
   */
  public int getFactCount();

}
