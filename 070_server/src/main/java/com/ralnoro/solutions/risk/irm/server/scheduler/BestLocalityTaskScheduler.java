package com.ralnoro.solutions.risk.irm.server.scheduler;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.ScheduledTaskExecutionStatusInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskSchedulerInterface;

import java.util.Collection;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of task scheduler that tries to 
 * execute job (task) with data on its preferred location. 
 * 
 * BestLocalityTaskScheduler uses a Block Pool that
 * holds the pending jobs (tasks) that are to be 
 * scheduled for execution. Job (tasks) organized in maximum
 * block and partition block, with additional information
 * regarding preferred execution location.
 * 
 * An offer (compute slot) is taken for a job (task) before
 * it runs and released when its execution status is reported.
 *
 */
public class BestLocalityTaskScheduler extends AbstractTaskScheduler implements TaskSchedulerInterface, ScheduledTaskExecutionStatusInterface {
    
    private Logger logger = LogManager.getLogger(BestLocalityTaskScheduler.class);
    
    protected BlockPool blockPool = null;
            
    public BestLocalityTaskScheduler() {
        // Grid scheduling through the BlockPool is enabled only when there is more than one
        // server. Otherwise blockPool stays null and tasks go to the single server.
        int numServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
        if (numServers > 1) {
            logger.info(numServers + " workspace servers are registered in the grid. Enable grid scheduling algorithm.");
            blockPool = BlockPool.getInstance();
        } else {
            logger.info(numServers + " workspace servers are registered in the grid. Disable grid scheduling algorithm.");
        }
    }
    
    /**
     * Passes the executed task status to the block pool (if any) and
     * releases the offer taken on the server that executed the task.
     */
    @Override
    public void taskExecutionStatus(TaskExecutionStatus status) { 
        if (null != blockPool) {
            blockPool.handleExecutedJobFlowTask(status);
        }
        // Releases the permit taken in getExecutionIndex. The actual index may differ from the
        // index that was assigned.
        releaseOffer(status.getActualServerIndex());
        return;
    }

    /**
     * Return the server index that the chosen work is going to be assigned, based on the
     * block the task belongs to in the block pool.
     * @param jobFlowTask, the task to assign an execution location to.
     * @param availableSlots, map of server index to number of empty cores for including fully 
     *        occupied servers. 
     *        The parameter is not used in the implementation of BestLocalityTaskScheduler.
     */
    @Override
    public int getExecutionIndex(JobFlowTask jobFlowTask, Map<Integer, Integer> availableSlots) {
        logger.debug("Start to assign execution location for job flow task (" + jobFlowTask + ")");
        Integer locationIndex = null;
        
        // A null locationIndex, meaning no server is registered, makes the int return throw a
        // NullPointerException.
        if (null == blockPool) {             
            // For non-grid case the allocation algorithm reduces to finding the workspace server index. 
            locationIndex = this.getOfferInNonGridCase();
            this.takeOffer(locationIndex);   
            logger.debug("For single server -- Assign execution location (" + locationIndex 
                + ") for job flow task (" + jobFlowTask + ")");
            return locationIndex;
        }
        
        //Get parent block for input pending job flow task.
        Block parentBlock = blockPool.getParentBlockOfPendingTask(jobFlowTask);
        // A task that is not in the pool still gets a slot, waiting on the least busy server.
        if (parentBlock == null) {   //The job flow task is not found in block pool.
            logger.error("Job flow task (" + jobFlowTask + ") is not found in block pool. " +
                    "Find the least busy server to execute.");
            locationIndex = this.getLeastBusyServer(true);
            this.takeOffer(locationIndex);
            
            logger.info("Assign execution location (" + locationIndex + ") to " +
                    "job flow task without valid block -- " + jobFlowTask);
            return locationIndex;
        }
                    
        if (parentBlock.getBlockType() == Block.BlockType.PARTITION_BLOCK) {
            return this.getExecutionIndexForTaskInPartitionBlock(jobFlowTask, availableSlots, parentBlock);
        }
        //Otherwise the input parent block is a MaximumBlock.
        return this.getExecutionIndexForTaskInMaximumBlock(jobFlowTask, availableSlots, parentBlock);
    }
    
    /**
     * A helper function to get the execution location of a computational job flow task (which is used
     * to define a partition block) in the pending task queue.
     * @param jobFlowTask
     * @param partitionBlock: partition block
     * @return
     */
    protected int getExecutionIndexForTaskInPartitionBlock(JobFlowTask jobFlowTask, Map<Integer, Integer> availableSlots, Block partitionBlock) {
        Integer rank = getJobFlowTaskRank(jobFlowTask);  //Try to obtain task property of "rank" from the JobFlowTask.    
        Integer locationIndex;
        if(rank == null) {    //Invalid rank
            logger.error("Invalid rank property in partitioned job flow task. Find the least busy server to execute -- " + jobFlowTask);
            locationIndex = this.getLeastBusyServer(true);
            this.takeOffer(locationIndex);
            logger.info("Assign execution location (" + locationIndex + ") to " +
                    "partitioned job flow task without valid rank -- " + jobFlowTask);
            return locationIndex;
        }
        
        //For a partitioned job flow task with valid rank property, 
        //we retrieve the corresponding preferred location for that "rank".
        locationIndex = partitionBlock.getPreferredLocationIndexPerRank(rank);
        logger.debug("Retrieve location index (" + locationIndex + ") for rank (" + rank + ") under partition block(" + partitionBlock + ")");
        // Tasks with the same rank in a block reuse one location and wait for its slot if it is
        // busy.
        if (locationIndex != null) {  //The location is already chosen for the current "rank". 
            this.takeOffer(locationIndex);
        }
        else {
            //Now we need to assign a new preferred location for the partition block with its current "rank".
            //Prefer the least busy of the locations already chosen for the block's ranks; if none of them
            //has a free slot, or none is chosen yet, take the best available offer.
            Collection<Integer> collectionOfLocationIndex = partitionBlock.getAllPreferredLocationIndexOfAllRank();
            if (collectionOfLocationIndex.size() == 0) {
                locationIndex = this.takeBestOfferForTask();
            }
            else {
                // Passing false means a null result when every already-chosen location is full.
                // The method then falls back to any free offer instead of waiting.
                locationIndex = this.getLeastBusyServer(this.getSubsetOfAvailableComputeSlot(collectionOfLocationIndex), false);
                if (null == locationIndex) {
                    locationIndex = takeBestOfferForTask();
                }
                else {
                    this.takeOffer(locationIndex);
                }            
            }
            // Setting can fail if another thread assigned this rank first. The permit is returned
            // and the whole lookup is retried, so it then finds the winner's location.
            if (!partitionBlock.setPreferredLocationIndexPerRank(rank, locationIndex)) {
                //Unable to set the preferred location index for current rank in the input partition block.
                //We must release the offer previously obtained.
                this.releaseOffer(locationIndex);
                //Try again by recursively call the current function.
                return this.getExecutionIndex(jobFlowTask, availableSlots);
            }
        }
        
        logger.info("Assign execution location (" + locationIndex + ") to " +
                    "partitioned job flow task for rank (" + rank + ") in partition block (" + partitionBlock + ") -- " + jobFlowTask);
        return locationIndex;
    }
    
    /**
     * A helper function to get the execution location of a computational job flow task (which is directly 
     * under a maximum block) in the pending task queue. The strategy is to assign it to the location of its
     * neighbor job flow task.
     * @param jobFlowTask
     * @param maximumBlock: maximum block
     * @return
     */
    protected int getExecutionIndexForTaskInMaximumBlock(JobFlowTask jobFlowTask, Map<Integer, Integer> availableSlots, Block maximumBlock) {
        // Every task in a maximum block runs on the block's single preferred location, once one is
        // set.
        Integer locationIndex = maximumBlock.getPerferredLocationIndex();
        
        if (locationIndex != null) {  //The maximum block already has a preferred execution location.
            this.takeOffer(locationIndex);
        }
        else {  //No preferred location has been set for the current maximum block.
            locationIndex = this.takeBestOfferForTask();
            // If another thread set the location first, the permit is released and the call
            // retried so the existing choice is picked up.
            if (!maximumBlock.setPerferredLocationIndex(locationIndex)) {
                //Unable to set the preferred location index in the input maximum block.
                //We must release the offer previously obtained and try again.
                this.releaseOffer(locationIndex);
                return this.getExecutionIndex(jobFlowTask, availableSlots);
            }
        }
        
        logger.info("Assign execution location (" + locationIndex + ") to " +
                     "computational job flow task in maximum block (" + maximumBlock + ") -- " + jobFlowTask);
        return locationIndex;
    }
}
