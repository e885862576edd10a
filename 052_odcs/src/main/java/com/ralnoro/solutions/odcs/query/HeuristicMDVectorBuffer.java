package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.util.SpotMDVector;
import com.ralnoro.solutions.odcs.util.VarContextArray;

import org.apache.log4j.Logger;

/**
 * A heurestic algorithm for deciding between a bulk flush or a single 
 * update, using a cost model that also considers the number of entries being
 * written vs the approx size of the buffer.
 */
public final class HeuristicMDVectorBuffer extends MDVectorBuffer {
   private static final Logger logger = Logger.getLogger(HeuristicMDVectorBuffer.class);
   
   private SpotMDVector spotVector;
   private SpotAxis [] spotAxes;
   
   private MDVector bulkBuffer;
   
   //record contexts for flush
   private final VarContextArray values;
   
   //array to hold context for copying to buffer
   
   private final short[] contextHolder;
   private final double spotCost;
   private final double bulkCost;
   private final boolean isDebugEnabled;
   
   public HeuristicMDVectorBuffer(SolutionCube cube, ShortSet[] pass) {
      super(cube, pass);
      Axis[] axes = cube.getAxes();
      
      // Contexts are gathered here by put and written out all together on flush.
      values = new VarContextArray((short) axes.length,1);
      contextHolder = new short[axes.length];
      
      //setup the cost model
      double sc = 1;
      double bRollupCost = 1;
      double bMemberCost = 1;
      for(int i=0; i < axes.length; ++i) {
      	// Spot cost is the product over axes of (max tree level + 1); e.g. depths 2 and 3 give 3*4
      	// = 12.
      	sc *= (axes[i].getTree().maxLevel()+1);
      	int rl = axes[i].getRollups().length;
      	// Bulk cost adds the rollup product to the member product; axes with no rollups leave the
      	// rollup product as it is, e.g. rollups 2 and 0 with members 5 and 4 give 2 + 20 = 22.
      	bRollupCost =  rl == 0 ? bRollupCost : (bRollupCost*rl);
      	bMemberCost *= axes[i].memberIdxs.length;
      }
      spotCost = sc;
      bulkCost = (bRollupCost+bMemberCost);
      isDebugEnabled = logger.isDebugEnabled();
   }
   
   // (non-Javadoc)
   // @see com.ralnoro.solutions.odcs.query.MDVectorBuffer#put(short[], double)
   public boolean put(short[] context, double value) {
   	  values.addContext(value, context);
   	  return true;
   }
   
   // (non-Javadoc)
   // @see com.ralnoro.solutions.odcs.query.MDVectorBuffer#flush()
   public void flush() {
   	  
   	  // The choice is made once per flush, for the whole batch.
   	  boolean useBulk = useBulk();
   	   
   	  if (useBulk) {
   		 if (isDebugEnabled) {
   		 	logger.debug("Using bulk flush");
   		 }
   		 // Buffers are allocated lazily on their first use and then kept for later flushes.
   		 if(bulkBuffer == null) {
   			//only allocate when needed
   		 	bulkBuffer = allocateBulkBuffer();
   		 }
   	  } else {
	      //if using spot vector make sure we have the buffer
   		 if (isDebugEnabled) {
   		 	logger.debug("Using incremental flush");
   		 }		  	  
   		 if(spotVector == null) {
	   	 	spotVector = allocateSpotBuffer();
	   	 	spotAxes = allocateSpotAxes();
   		 }
   	  }
   	  
   	  
      VarContextArray.ContextListIterator i = values.getContextListIter();
      long time = System.currentTimeMillis();
      while(i.next()) {
      	i.getContext(contextHolder);
   	 	if (useBulk) {
   	 		processBulkPut(bulkBuffer, contextHolder, i.value);
   	 	} else {
   	 		processIncrementalPut(spotVector, spotAxes, contextHolder, i.value);
   	 	}
      }
      if (useBulk) {
      	processBulkFlush(bulkBuffer);
      } 
      time = System.currentTimeMillis() - time;
      if (useBulk) {
      		logger.debug("USED BULK");
      } else {
      		logger.debug("USED INCR");
      }
      logger.debug(" Bulk Cost:"+bulkCost+" Spot Cost:"+spotCost+" Batch Count:"+values.length()+" Time:"+time);
      // Emptying the batch means the next flush is costed from the puts made after this one.
      values.clear();
   }
   	   

/**
 * Bulk is chosen when the scaled bulk cost is below batch size times spot cost; e.g. bulk 22,
 * scale 1, spot 12 with 2 entries gives 22 < 24, so bulk.
 */
private boolean useBulk() {
   	double costDetermSpot = spotCost;
   	double costDetermBulk = bulkCost;
      
  	  //times batch count for spot
      costDetermSpot = values.length()*costDetermSpot;

      //if buffer cost is bigger than spot cost then we need to spot
      //multiplied by a scale factor to tune
      return (costDetermBulk*ODCSConfig.FORMULA_HEURISTIC_SCALE_FACTOR) < costDetermSpot;
   }
}
