package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class is used to represent that set of rank invocations that are necessary
 * to calculate the ranks for a particular summary table.  
 * 
 * The number of invocations is based upon the number of different
 * rank orders and by groups that are used.
 * 
 * 
 */
public class RankInvocationSet {
  
  private List /*RankInvocation*/ rankInvocations;
  
 
  
  /**
   * Default constructor. Constructs a new empty rank invocation set.
   */
  public RankInvocationSet(){
    super();
    // Starts empty; invocations are created only when add finds no compatible one.
    rankInvocations = new Vector();
  }
  
  
  /**
   * Adds a row ranking to the set.  If the rank cannot be added to
   * an existing invocation then a new one will be created.
   * 
   * @param rank
   * @return true if the rank was added to an existing invocation
   */
  public boolean add(Rank rank) throws MdException {
    
    boolean added = false;
    
    if (!(this.rankInvocations.isEmpty())){
        
      // The first invocation that supports the rank takes it; the rest are not examined.
      for (Iterator it = rankInvocations.iterator();it.hasNext() && !added;){
    
        RankInvocation invocation = (RankInvocation)it.next();
        if (invocation.supports(rank)){
          invocation.add(rank);
          added=true;    
        }
      
      }
    
    }
    
    if (!added) {
      // A rank matching no existing order and BY group starts a new invocation, so the count
      // equals the number of distinct order/BY combinations.
      rankInvocations.add (new RankInvocation(rank));
    }
    
    return added;
    
  }
  
  /**
   * Used to determine if there are any ranking invocations.
   * 
   * @return true if this rank invocation set is empty
   */
  public boolean isEmpty(){
    return rankInvocations.isEmpty();
  }
  
  /**
   * Returns an iterator over a collection of rank invocations
   * 
   * @return an Iterator that iterates over a list of rank invocations.
   */
  public Iterator iterator(){
    return rankInvocations.iterator();
  }
  
  /**
   * Returns the number of rank invocations in this set.
   * 
   * @return the size of the rank invocation set.
   */
  public int size(){
    return rankInvocations.size();
  }
  
  /**
   * Returns the rankInvocation at the given index
   * 
   * @return the rank invocation at the given index
   * @param index The index of the desired rank invocation.
   */
  public RankInvocation get(int index){
    return (RankInvocation)rankInvocations.get(index);
  }
  
  /**
   * Since the rank invocations are based upon the rankby variable groups
   * unneeded indexes could be generated if we just blindly added the indexes
   * when there are multiple IDs.
   * This checks the list to ensure that all of the indexes are needed
   * and generates them as required.
   * 
   * @param writeTo a stringbuffer to write the index segment to
   */
  public void generateNecessaryIndexSet(StringBuffer writeTo){
    int nInvocations = this.size();
    if (nInvocations == 0){
      return;
    }
    List /*RankInvocation*/ invocations = new Vector();
    
    for (int invIdx=0;invIdx<nInvocations;invIdx++){
      RankInvocation ri = this.get(invIdx);
      // Invocations without BY variables are skipped because they need no index.
      if (ri.getRankBy() != null && !ri.getRankBy().isEmpty()) {
          boolean canBeSimplified = false;
          for (Iterator earInvocItr = invocations.iterator(); earInvocItr.hasNext() && canBeSimplified == false;) {
              RankInvocation earInvocation = (RankInvocation)earInvocItr.next();
              // The index is written only for the first invocation with a given BY set; a later
              // one with the same set, in any order, adds none. The index is numbered by the
              // invocation's position in the full list.
              if (earInvocation.getRankBy().size() == ri.getRankBy().size() &&
                      earInvocation.getRankBy().containsAll(ri.getRankBy())) {
                //true equality
                canBeSimplified = true;
              }
          }
          if (canBeSimplified == false) {
              ri.generateIndex(writeTo, invIdx);
              invocations.add(ri);
          }
      }
    }
  }
  
  
  
  
}
