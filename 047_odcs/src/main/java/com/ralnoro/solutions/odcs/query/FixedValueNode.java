/*
 * Supplies a constant as a query graph node: execute wraps the value in a FixedValueChunkResult,
 * adds it to the query's ResultMap against this node's chunk, then compresses it. The constructor
 * flags choose between a currency-converting add and a plain add that may skip conflict analysis.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.collections.FixedValueChunkResult;
import com.ralnoro.solutions.odcs.collections.ResultMap;

import org.apache.log4j.Logger;

// query graph node holding a literal constant value
public final class FixedValueNode extends ChunkGraphNode {
  private static final Logger logger = Logger.getLogger(FixedValueNode.class);
  protected Logger getLogger() {return logger;}
  
  private final double value;
  private final boolean skipConflictAnalysis;
  private final boolean crncConvert;
  
  public FixedValueNode(double value, boolean crncConvert, boolean skipConflictAnalysis) {
      super();
      this.value = value;
      this.crncConvert = crncConvert;
      this.skipConflictAnalysis = skipConflictAnalysis;
  }

  // each graph usage gets its own instance so that it keeps its own result
  public final ChunkGraphNode newInstance() { 
	  return new FixedValueNode(this.value, this.crncConvert, this.skipConflictAnalysis);  
  }
  
  public void buildPredecessors(ChunkGraph.BuildContext bctx) {
     ; // literal constant values have no predecessors
  }
  
  protected void execute(final Query query) {
      // Only zero or NaN pass this assertion, because the result below is built with -1 where the
      // message expects a real currency.
      assert this.value == 0 || Double.isNaN(this.value) : "can't use -1, need a real crnc";
      this.result = new FixedValueChunkResult(this.value, -1 );
      ResultMap results = query.getResult();
      if (this.crncConvert) { 
          // The currency-converting add takes no conflict flag, so conversion is only expected
          // with skipConflictAnalysis set.
          assert this.skipConflictAnalysis;
          results.addWithCurrencyConversion(this.chunk, this.result);
      } else {
          results.add(this.chunk, this.result, this.skipConflictAnalysis );
      }
      
      // Compression happens after the add, on the same object the ResultMap was given.
      this.result.compress();
  }
  
  protected String getName() {
    return "Fixed (" + DoubleUtils.toString(this.value) + ")";
  }    
}
