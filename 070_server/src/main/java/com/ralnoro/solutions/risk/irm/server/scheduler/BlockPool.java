package com.ralnoro.solutions.risk.irm.server.scheduler;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowStatusSubscriber;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutionStatus;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Maps each job flow task to its parent block for the scheduler. Entries are added per super block
 * and removed when that flow instance completes.
 */
public class BlockPool implements JobFlowStatusSubscriber 
{
	private Logger logger = LogManager.
			getLogger(BlockPool.class);
	
	private ConcurrentHashMap<JobFlowTask, Block> mapOfTaskToBlock = 
			new ConcurrentHashMap<JobFlowTask, Block>();
	
	//Eagerly created singleton instance
    private static final BlockPool instance = new BlockPool();
    
    //Private Constructor
    private BlockPool()
    {}
    
    public static BlockPool getInstance()
    {
    	return instance;
    }
    
    public void addSuperBlockToBlockPool(Block superBlock)
    {
    	// use breadth first iterator to iterate through the super block
    	BreadthFirstBlockIterator it = new BreadthFirstBlockIterator(superBlock);
    	
    	// for each object being visited
    	while (it.hasNext())
    	{
    		// Blocks and null values are skipped, so only block elements that have both a task and
    		// a parent block get recorded.
    		Object obj = it.next();
    		
    		// avoid null or Block or null parent block object
    		if (obj == null || obj instanceof Block || 
    				((BlockElement)obj).getJobFlowTask() == null || 
    				((BlockElement)obj).getParentBlock() == null)
    		{
    			continue;
    		}
    		// add the entry (jobflowtask, parentblock) into the concurrent hashmap
    		mapOfTaskToBlock.putIfAbsent(((BlockElement)obj).getJobFlowTask(), ((BlockElement)obj).getParentBlock());
    	}
    	logger.debug("addSuperBlockToBlockPool -- after init, mapOfTaskToBlock size: " +
    			mapOfTaskToBlock.keySet().size());
    }
    
    public void handleExecutedJobFlowTask(TaskExecutionStatus status)
    {
    }
    /**
     * This function will retrieve the parent block of the input JobFlowTask
     * For partition computational node, it will retrieve the parent block of its original node
     * For non-partition computational node, it will retrieve the parent block directly
     * 
     * @param pendingTask the job flow task whose parent block is looked up
     * @return the parent block, or null if it can't be found
     */
    public Block getParentBlockOfPendingTask(JobFlowTask pendingTask)
    {
    	if (pendingTask == null)
    	{
    		logger.error("Input argument JobFlowTask can't be null");
    		return null;
    	}
    	
    	// this means it's a non-partition computational node
    	if (pendingTask.getTaskProperty("rank") == null)
    	{
    		logger.debug("Start to figure out parent block of computational job flow task (" +
    				pendingTask + ")");
    		
    		Block parentBlock = mapOfTaskToBlock.get(pendingTask);
    		logger.debug("Job flow task (" + pendingTask + ") ==> parent block (" + parentBlock + ")");
    		    	
    		return parentBlock;
    	}
    	else
    	{
    		logger.debug("Start to figure out parent block of parittion job flow task (" +
    				pendingTask + ")");
    		// retrieve the original job flow task first
    		JobFlowTask originalJobFlowTask = (JobFlowTask)pendingTask.getTaskProperty("original_task");
    		
    		logger.debug("Original job flow task (" + originalJobFlowTask + 
    				") ==> partitioned job flow task (" + pendingTask + ")");
    		
    		if (null == originalJobFlowTask)
    		{
    			logger.error("Failed to find original job flow task for partitioned job flow task (" 
    					+ pendingTask + ")");
    			return null;
    		}
    		    		
    		// retrieve the partition block
    		Block partitionBlock = mapOfTaskToBlock.get(originalJobFlowTask);
    		
    		if (null == partitionBlock)
    		{
    			logger.error("Failed to find partition block (" + partitionBlock + ") for original job flow task (" +
    					originalJobFlowTask + ")");
    			return null;
    		}
    		
    		return partitionBlock;
    	}
    }

	@Override
	public void onExecutionComplete(long instanceKey, JobFlowStatus status) {
		JobFlowService jfSrv = ComputationServerEngine.getInstance().getJobFlowService();
		JobFlowInstance instance = jfSrv.getJobFlowInstance(instanceKey);
		
		if (null == instance)
		{
			logger.error("Failed to clean up BlockPool internal data structure due to failture of retrieving job flow instance by key " 
					+ instanceKey);
			return;
		}
		else
		{
			// Every task of the completed instance is removed so the map does not keep growing
			// across runs. When the instance cannot be found, its entries stay in the map.
			for (JobFlowTask task : instance.getAllTasks())
			{
				mapOfTaskToBlock.remove(task);
			}
		}
		
		logger.debug("onExecutionComplete -- after release, mapOfTaskToBlock size: " +
    			mapOfTaskToBlock.keySet().size());
	}
}
