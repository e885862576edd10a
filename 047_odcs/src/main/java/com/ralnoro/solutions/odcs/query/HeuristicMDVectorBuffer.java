/*
 * Buffers cell updates for a solution cube and, on flush, replays the batch through either a bulk
 * buffer or an incremental spot vector. put only records each value with its member-index context,
 * and flush picks a path by comparing cost estimates computed once in the constructor from
 * hierarchy depths, rollup counts and member counts. Each path's buffers are allocated on first
 * use and then reused, and the batch is cleared after every flush.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.SpotMDVector;
import com.ralnoro.solutions.odcs.util.VarContextArray;

import org.apache.log4j.Logger;

// Buffers updates to a vector.  Chooses between two methods of updating
// the spot dimension for a batch of updates; either a bulk load
// that computes all spot aggregates, or updating the spot aggregates
// incrementally for each update in the batch.
public final class HeuristicMDVectorBuffer extends MDVectorBuffer {
    private static final Logger logger = Logger.getLogger(HeuristicMDVectorBuffer.class);
    private SpotMDVector spotVector;
    private SpotAxis[] spotAxes;
    private MDVector bulkBuffer;
    private final VarContextArray values;
    private final short[] contextHolder;
    private final double spotCost;
    private final double bulkCost;
    private final boolean isDebugEnabled;

    public HeuristicMDVectorBuffer(SolutionCube cube, ShortSet[] axesLeafCells)
    {
        super(cube, axesLeafCells);

        Axis[] cubeAxes = cube.getAxes();
        int leftDimensionality = cubeAxes.length - 2;

        this.values = new VarContextArray((short)leftDimensionality, 1);
        this.contextHolder = new short[leftDimensionality];

        // initialize costs for updating with and without a bulk flush:

        CompressedIndexTree[] hierarchyTrees = cube.getQueryCube().getHierarchyTrees();

        double spotCost = 1;
        double bulkCostRollups = 1;
        double bulkCostMembers = 1;
        for(int i = 0; i < cubeAxes.length; i++) {
            Axis axis = cubeAxes[i];

            // Spot cost is the product of (maxLevel + 1) over all axes; for example, max levels 2
            // and 3 give 3 * 4 = 12.
            spotCost *= hierarchyTrees[i].maxLevel() + 1;

            int rollupCount = axis.getRollups().length;
            // An axis with no rollups leaves the product unchanged instead of zeroing it.
            bulkCostRollups = (rollupCount == 0)
                            ? bulkCostRollups
                            : bulkCostRollups * rollupCount;

            bulkCostMembers *= axis.memberIdxs.length;
        }
        this.spotCost = spotCost;
        // Bulk cost is the sum of two products; for example, rollup counts 2 and 0 with member
        // counts 10 and 5 give 2 + 50 = 52.
        this.bulkCost = bulkCostRollups + bulkCostMembers;

        isDebugEnabled = logger.isDebugEnabled();
    }

    // defers rollups until flush()
    public boolean put(short[] memberIdxs, double value)
    {
        // Rollups wait until flush, so put always returns true.
        values.addContext(value, memberIdxs);
        return true;
    }

    public void flush()
    {
        final boolean useBulk = useBulk();
        if(useBulk) {
            if(isDebugEnabled)
                logger.debug("Using bulk flush");
            if(bulkBuffer == null)
                bulkBuffer = allocateBulkBuffer();
        } else  {
            if(isDebugEnabled)
                logger.debug("Using incremental flush");
            if(spotVector == null) {
                spotVector = allocateSpotBuffer();
                spotAxes = allocateSpotAxes();
            }
        }

        VarContextArray.ContextListIterator iter = values.getContextListIter();
        final long startTime = System.currentTimeMillis();
        while(iter.next()) {
            // The same contextHolder array is overwritten for each entry.
            iter.getContext(contextHolder);
            if(useBulk)
                processBulkPut(bulkBuffer, contextHolder, iter.value);
            else
                processIncrementalPut(spotVector, spotAxes, contextHolder, iter.value);
        }
        // After all puts, the bulk path needs one final processBulkFlush call.
        if(useBulk)
            processBulkFlush(bulkBuffer);

        final long stopTime = System.currentTimeMillis();
        final long flushTime = stopTime - startTime;
        if(useBulk)
            logger.debug("USED BULK");
        else
            logger.debug("USED INCR");
        logger.debug(" Bulk Cost:" + bulkCost + " Spot Cost:" + spotCost + " Batch Count:" + values.length() + " Time:" + flushTime);
        
        // Clearing the batch keeps the next flush from replaying these values.
        values.clear();
    }

    private boolean useBulk()
    {
        // Use the bulk load when the incremental cost of the batch
        // exceeds 100 times the bulk cost.
        final int bulkConstant = 100;
        // With bulkCost 52 the threshold is 5200, so spotCost 12 picks bulk for 500 updates (6000)
        // and incremental for 400 (4800). An empty batch always takes the incremental path.
        return bulkCost * bulkConstant < values.length() * spotCost;
    }
}
