package com.ralnoro.solutions.risk.irm.server.shell.bpmn;

import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.scheduler.Block;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockElement;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockIterator;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockParser;
import com.ralnoro.solutions.risk.irm.server.scheduler.BreadthFirstBlockIterator;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.utils.JobFlowJsonParser;
import com.ralnoro.solutions.risk.irm.server.shell.validator.JobFlowGraphValidator;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A special helper class that extracts the partition information from a 
 * JobFlowGraph object.
 */
public class PartitionTableTagger {
    
    /**
     * The instance is eagerly created and stateless, so sharing one instance across threads holds
     * no per-call data.
     */
    private final static PartitionTableTagger instance = new PartitionTableTagger();
    
    private PartitionTableTagger(){
        
    }
    
    public static PartitionTableTagger getInstance(){
        return instance;
    }
    
    /**
     * A method to traverse and get those JobFlowTaskImmutable objects which is 
     * tagged with BlockType.PARTITION_BLOCK from a JobFlowGraph object. It uses
     * the BlockParser and BlockIterator constructs.
     *  
     * @param graph JobFlowGraph object
     * @param jobFlowTask2TaskImmutableMap Map<JobFlowTask, JobFlowTaskImmutable>
     * @return Set<JobFlowTaskImmutable> set of partition marked JobFlowTaskImmutable 
     */
    public Set<JobFlowTaskImmutable> getPartitionJobFlowTaskImmutableSet(
        JobFlowGraph graph,
        Map<JobFlowTask, JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap
    ){
        
        Set<JobFlowTaskImmutable> partitionTaskSet = new HashSet<>();
        
        BlockParser parser = BlockParser.getInstance();
        Block superBlock = parser.parseIntoBlocks(graph);
        
        BlockIterator iterator = new BreadthFirstBlockIterator(superBlock);
        while(iterator.hasNext()){
            Object obj = iterator.next();
            // The iterator yields both Block and BlockElement objects; only elements carry tasks.
            // Every non-Block object is assumed to be a BlockElement.
            if( !(obj instanceof Block) ){
                BlockElement e = (BlockElement)obj;
                // Only elements whose direct parent is a partition block count; elements inside a
                // block nested under a partition block are not included.
                if( e.getParentBlock().getBlockType() == Block.BlockType.PARTITION_BLOCK ){
                    JobFlowTask task = e.getJobFlowTask();
                    // A task missing from the map yields null, and null is then added to the set.
                    JobFlowTaskImmutable taskImmutable = jobFlowTask2TaskImmutableMap.get(task);
                    partitionTaskSet.add(taskImmutable);
                }
            }
        }
        
        return partitionTaskSet;
    }
    
    /**
     * A method that get partition cas tables (with substitution token resolved) from a
     * JobFlowGraph object. It uses the getPartitionJobFlowTaskImmutableSet() method to
     * get the target partition JobFlowTaskImmutable set. Then for each JobFlowTaskImmutable,
     * it traverse through the output table set and replaces table names that start with "%"
     * by the substitution value of the matching substitution token.
     * 
     * @param graph JobFlowGraph object
     * @param jobFlowTask2TaskImmutableMap Map<JobFlowTask, JobFlowTaskImmutable>
     * @return set of resolved partition table names
     */
    public Set<String> getResolvedPartitionTableSet(
        JobFlowGraph graph,
        Map<JobFlowTask, JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap
    ){
     
        Set<JobFlowTaskImmutable> partitionTableSet = 
            getPartitionJobFlowTaskImmutableSet(graph, jobFlowTask2TaskImmutableMap);
        
        Set<String> tableSet = new HashSet<>();
        
        for(JobFlowTaskImmutable task : partitionTableSet){
            for(String table : task.getOutputTableArray()){
                // A name that starts with "%" is a token. It is swapped for the value at the same
                // index in the substitution value list, for example token "%OUT" at index 1 maps
                // to value index 1.
                if( table.startsWith("%") ){
                    int i = 0;
                    for(String token : task.getTableSubstitutionTokenArray()){
                        if( token.equals(table) ){
                            break;
                        }
                        i++;
                    }
                    // If no token matches, i equals the token count, and the lookup reads one past
                    // the matched range; with equal-length lists this goes out of bounds.
                    tableSet.add( task.getTableSubstitutionValueArray().get(i) );
                }else{
                    tableSet.add(table);
                }
            }
        }
        
        return tableSet;
    }
    
    
    /**
     * Stand-alone driver that prints the raw, unresolved output table names of partition tasks
     * from a sample JSON file at a fixed local path.
     */
    public static void main(String[] args){
        JobFlowJsonParser parser = new JobFlowJsonParser();
        File jsonFile = new File(
            "/home/jdoe/repo/gitlab/scripting-client-prototype/model/json-sample/correct/plain_partition_jobflow.json");
        try{
            JobFlowImmutable jobFlow = parser.parseIntoJobFlowImmutable(jsonFile);
            JobFlowGraphValidator builder = new JobFlowGraphValidator(jobFlow);
            PartitionTableTagger tagger = PartitionTableTagger.getInstance();
            Set<JobFlowTaskImmutable> partitionTableSet = 
                tagger.getPartitionJobFlowTaskImmutableSet(builder.getValidatedJobFlowGraph(),
                                                           builder.getJobFlowTask2TaskImmutableMap() );
            for(JobFlowTaskImmutable task : partitionTableSet){
                for(String table : task.getOutputTableArray()){
                    System.out.println(table);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
