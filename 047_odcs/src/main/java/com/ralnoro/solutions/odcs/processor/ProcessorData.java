package com.ralnoro.solutions.odcs.processor;

import java.io.Serializable;

/**
 * Base class for the data a ProcessorRequest is executed against.
 */

public abstract class ProcessorData implements Serializable {

}
