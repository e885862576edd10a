package com.ralnoro.solutions.odcs.client.op.pipes;

/**
 * Defines the common interface for both reading and writing facts to a temporary database, e.g. a special database table with optimized read/write performance.
 */
public interface FactPipeReaderWriter extends FactPipeReader, FactPipeWriter {

}
