package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class is used to merge together all the ranks
 * that can be calculated in a single invocation of proc rank.
 *
 */
public class RankInvocation {
  
  
  
  /**
   * This is a list of Strings that represent the names of
   * the target server variable that the column is mapped to.
   */
  private List /*String*/ rankBy;
  
  /**
   * This is a map. The key is a String that represents the Rank map
   * variable.  The Rank map var should be a server
   * variable name (similar to what comes out of getSasColumnName).  The 
   * value is the name of the computed host variable.  The values
   * represent the names of the computed rank variables.
   */
  private Hashtable rankings;
  private String rankOrder;
  
  /**
   * Constructs an invocation and adds the rank to the invocation.
   * This is used to represent all the ranks that can be generated
   * from a single invocation of Proc Rank.
   * 
   * @param rank a Rank object.
   */
  public RankInvocation(Rank rank) throws MdException {
    // BY names are copied and sorted case-insensitively so a different declaration order of the
    // same variables gives the same list; null stands for no BY group.
    if (rank.getRankedByVariables() != null && rank.getRankedByVariables().size()>0){
      this.rankBy = new Vector(rank.getRankedByVariableNames());
            
      Collections.sort(this.rankBy,String.CASE_INSENSITIVE_ORDER);
    }else {
      this.rankBy = null;
    }
    // The order is upper-cased once here; supports() compares it ignoring case, so "ascending" and
    // "ASCENDING" join the same invocation.
    this.rankOrder = rank.getRankType().toUpperCase();
    this.rankings = new Hashtable();
    
    this.add(rank);
    
  }
  
  /**
   * Adds the rank to the Rank Invocation.  All of the
   * ranks in the invocation must use the same ranking
   * order
   * 
   * @param rank a Rank object
   * @return always true
   */
  public boolean add(Rank rank) throws MdException {
    
    // Keyed by the upper-cased source column, so a second rank on the same input column replaces
    // the first target in this invocation.
    this.rankings.put(rank.getRankedVariable().getSASColumnName().toUpperCase(), rank.getSASColumnName().toUpperCase());
    
    return true;
  } 
  
  /**
   * Returns a list of the rankBy variable names 
   * associated with the statistic definitions
   * currently in the ranking invocation.
   * 
   * @return a list of Strings
   */
  public List getRankBy(){
    return this.rankBy;
  }
  
  /**
   * The input to the Summary Table Factory must be altered for
   * any computed ranked variable. The computed variables
   * should be kept and not dropped. 
   * 
   * @param toWrite the stringbuffer to write to
   * @param vars a list of the aggregation variables
   */
  private void generateInputKeepVars(StringBuffer toWrite, List vars /*ITMSColumn*/){
  
    // A set drops duplicates, e.g. when a ranked source column is also an aggregation variable, so
    // it is listed in KEEP only once.
    HashSet zeVars = new HashSet(vars.size());
    
    //add the columns.
    for (Iterator itr = vars.iterator();itr.hasNext();){
      ITMSColumn aggVar = (ITMSColumn)itr.next();
      zeVars.add(aggVar.getSASColumnName().toUpperCase());
    }
    
    //Add the source vars of the ranked vars.
    for (Iterator itr = rankings.keySet().iterator();itr.hasNext();){
      // Source columns of the ranks must survive the input KEEP or PROC RANK would have nothing to
      // rank.
      zeVars.add (((String)itr.next()).toUpperCase());
    }
    
    for (Iterator itr = zeVars.iterator();itr.hasNext();){
      toWrite.append((String)itr.next()).
      append(" \n");
    }
  }
  
  /**
   * The output from the proc rank  must be altered for any computed ranked variable.
   * Only the aggregation variables and the computed columns should be kept
   * 
   * @param toWrite the stringbuffer to write to
   * @param vars a list of the aggregation variables
   */
  private void generateOutputKeepVars(StringBuffer toWrite, List vars /*ITMSColumn*/){
    
        HashSet zeVars = new HashSet(vars.size());
    
    //add the columns.
    for (Iterator itr = vars.iterator();itr.hasNext();){
      ITMSColumn aggVar = (ITMSColumn)itr.next();
      zeVars.add(aggVar.getSASColumnName().toUpperCase());
    }
    
    //Add the ranked vars.
    for (Iterator itr = rankings.values().iterator();itr.hasNext();){
      // The computed rank target names are kept in the output together with the aggregation
      // variables; the sources are dropped.
      zeVars.add (((String)itr.next()).toUpperCase());
    }
        
    for (Iterator itr = zeVars.iterator();itr.hasNext();){
      toWrite.append((String)itr.next()).
      append(" \n");
    }
  }
  
  /**
   * This method generates the ranking order specification for the Proc Rank command
   * 
   * @param writeTo
   */
  private void generateRankOrder(StringBuffer writeTo){
    // Only descending emits an option; ascending and unspecified both fall back to the PROC RANK
    // default order.
    if (rankOrder.equalsIgnoreCase(Rank.RANK_ORDER_DESCENDING) ){
      writeTo.append(" ").append(Rank.RANK_ORDER_DESCENDING).append(" ");
     
    }
  }
     
  /**
   * Determines if the rank instance is compatible with the code in this
   * Rank Invocation
   * 
   * @param rank a rank instance that is to be evaluated
   * @return true if the rank is compatible.
   */
  public boolean supports(Rank rank) throws MdException {
    
    //if the ranks are of different types then they are not the same
    if (!rank.getRankType().equalsIgnoreCase(rankOrder)){
      return false;
    }
    
    //Rank by arrays are special.
    //Straight comparison will fail because two items can have the same values in
    //a different order.
    //they could have different lengths as well
    
    //a null rankBy value or an empty rankBy value means to 
    //treat the ranking over the entire series.
    
    if (this.rankBy == null ) {
      //then every rank in the invocation should not have a rankBy.
      if (rank.getRankedByVariables() != null && rank.getRankedByVariables().size()!= 0){
        return false;
      }
    } else {
      //this invocation's rankBy is not null.
      //if the rank we are testing does not have a rankBy
      if (rank.getRankedByVariables() == null) {
        //if our rankBy is not 0 then
        //the ranks are different
        if (rankBy!=null && rankBy.size()!=0) {
          return false;
        }
      } else {
        //both have non-zero rankBys.
        if (rank.getRankedByVariables().size()!=this.rankBy.size()) {
          return false;
        }
        
        Vector byVariables = new Vector(rank.getRankedByVariableNames());
              
        Collections.sort(byVariables ,String.CASE_INSENSITIVE_ORDER);
            
        // Sizes were already equal and both lists are upper-cased, so containsAll amounts to set
        // equality; e.g. [B,A] matches [A,B].
        if (!(this.rankBy.containsAll(byVariables))){
          return false;
        }
        
      }
    }
    
    return true;
  }
  
  /**
   * Generates the variable  list separated by the specified separator string
   * that are to be used with the BY statement in the proc rank. 
   * 
   * @param writeTo the stringbuffer to write to 
   * @param separator the string to use to separate items in the writeTo variable
   */
  private void generateRankBy(StringBuffer writeTo,String separator){
      // Assumes rankBy is non-null; every caller checks that first.
      for (Iterator it = this.rankBy.iterator();it.hasNext();){
        writeTo.append((String)it.next()).append(separator);
      }
  }
  
  /**
   * Generates the sas code list of ranked columns to go in the VAR section of Proc Rank.
   */
  private void generateVars(StringBuffer writeTo){
    for (Iterator it = rankings.keySet().iterator();it.hasNext();){
      writeTo.append((String)it.next()).append(" ");
    }
  }
  
  /**
   * Generates a list of all the ranked columns that this rank invocation can define.
   * 
   * @param writeTo
   */
  private void generateRanks(StringBuffer writeTo ){
 
    for (Iterator it = rankings.values().iterator();it.hasNext();){
      writeTo.append((String)it.next()).append(" ");
    }
    
  }
  
  /**
   * Analyzes the rank invocation  to determine if
   * an index needs to be defined for the invocation.
   * An index will be defined if the rank definitions have
   * at least one rank-by column.
   * 
   * @param writeTo is a stringbuffer to write the index for
   *                 the variables to
   * @param rankIndex is the number that this rank invocation represents in
   *                  the set of all rank invocations for the summary table.
   */
  public void generateIndex(StringBuffer writeTo, int rankIndex){
		  // Invocations without BY variables need no index.
		  if (rankBy == null || rankBy.isEmpty()) {
		      return;
		  }
      // A single BY variable produces a simple index named after that variable; two or more
      // produce a composite index named RANK plus the invocation index, e.g. RANK2 = (A B).
      if(rankBy.size() == 1) {
          writeTo.append("      ");
          generateRankBy(writeTo," ");
          writeTo.append("\n");
          return;
      } else {
          writeTo.append("      RANK").append(rankIndex).append(" = (");
      }
      generateRankBy(writeTo," ");
      writeTo.append(")\n");
  }
  
  /**
   * Writes the names of the dense rank tables of this invocation,
   * one per line.
   */
  public void generateDenseRankMerge(StringBuffer writeTo, String intermediateTable, int rankIndex, String aggTableSuffix){
    // Table numbers run 1..n in the same order used when generateDenseRanks names them, so the
    // merge and the cleanup line up with the tables that were created.
    for (int i=1;i<=rankings.size();i++){ 
      writeTo.append("      WORK.DRANK").append(rankIndex).append("_").append(i).append("_").append(aggTableSuffix).append("\n");
    }
  }
  
  
  
  
  
  /**
   * Generates proc rank cleanup code for all the rank intermediary tables.
   * 
   * @param writeTo a stringbuffer to write SAS code to
   * @param rankIndex is the index of the currently generating rank.
   * @param aggTableSuffix is the suffix of the Summary table
   */
  public void generateCleanup(StringBuffer writeTo,int rankIndex,String aggTableSuffix){
    // These names must match those built in generateProcRank and generateDenseRanks, or the
    // cleanup deletes the wrong objects.
    String procRankTableName = "WORK.RANK"+rankIndex+"_"+aggTableSuffix;
    
    String drankTableName;
    String prankTableName;
    for (int i=1;i<=rankings.size();i++){ 
      prankTableName = "WORK.PRANK"+rankIndex+"_"+i+"_"+aggTableSuffix;
      drankTableName = "WORK.DRANK"+rankIndex+"_"+i+"_"+aggTableSuffix;
      AbstractAggregateTable.generateIntermediateViewDelete(writeTo, prankTableName);
      AbstractAggregateTable.generateIntermediateDatasetDelete(writeTo, drankTableName);
    }
    
    //now get rid of the proc rank table  
    AbstractAggregateTable.generateIntermediateDatasetDelete(writeTo,procRankTableName);
  }
  
  /**
   * This method alters the output table from the proc rank
   * and turns it into multiple input streams.
   * They will be are then merged into a final summary table.
   * 
   * We generate an SQL code to plug in between the proc rank and the summary table
   * generation
   * 
   * 
   * @param writeTo is the stringbuffer to write the sql code out to.
   * @param procRankTableName is not used here
   * @param rankIndex is the index of the rank within the current summary table
   * @param vars are the grouping variables (that we don't want to drop).
   * @param aggTableSuffix is the suffix of the Summary table
   * @param sumTab the summary table whose index is generated
   */
  private void generateDenseRanks(StringBuffer writeTo,String procRankTableName,int rankIndex,
  									List vars,
                    String aggTableSuffix, SummaryTable sumTab)
          throws MdException {
      
    // Everything below runs only while the return code ITMSRC is at most 4, so a failing earlier
    // step skips the ranking.
    writeTo.append("%if (&itmsrc le 4) %then %do;\n");
    
  	String rankTableName = "WORK.RANK"+rankIndex+"_"+aggTableSuffix;
    
    //use two streams for the dense generation
    StringBuffer drankCode = new StringBuffer();
    // Status checks are collected separately and written after all data steps so every view and
    // table gets checked once at the end.
    StringBuffer macroStmtChecks = new StringBuffer();
    String rankVar=null;
    int i=1;
    
    //generate this code inside a proc sql
    writeTo.append("proc sql noprint;\n");
    
    macroStmtChecks.append("\n\n/* Set ITMSRC based upon datasets existing */\n");
    for (Iterator itr = rankings.values().iterator();itr.hasNext();){
      rankVar = (String)itr.next();
      // i is incremented here and read back as i-1 on the next line, so the PRANK view and the
      // DRANK table for one rank share a number.
      String procRankViewName = "WORK.PRANK"+rankIndex+"_"+(i++)+"_"+aggTableSuffix;
      String drankTableNameS = "WORK.DRANK"+rankIndex+"_"+(i-1)+"_"+aggTableSuffix;
      
      macroStmtChecks.append("%_checkStatus(").append(procRankViewName).append(",VIEW);\n");
      macroStmtChecks.append("%_checkStatus(").append(drankTableNameS).append(",DATA);\n");
      
      
      writeTo.append("  create view ").append(procRankViewName).append(" as \n    select ");
      
      
      
      //the dense rank data step is generated alongside the view
      //because the aggregation vars are known here
      drankCode.append("%if (&itmsrc le 4) %then %do;\n");
      
      drankCode.append("data ").append(drankTableNameS)
                .append("( keep=\n  ");
      //generate the list of keep vars
      
      //now add the keep vars stmt for the sas names
      for (Iterator keeper = vars.iterator();keeper.hasNext();){
        ITMSColumn col = (ITMSColumn)keeper.next();
        String sasColName = col.getSASColumnName();
        // The view's select list is the aggregation variables followed by this rank variable, with
        // commas for SQL, while the data step KEEP uses spaces.
        writeTo.append(sasColName).append(",\n");
        drankCode.append(sasColName).append("\n ");
      }
     
      //finish up the stmt for the names
      writeTo.append(rankVar).append("\n");
              
      writeTo.append(" from ").append(rankTableName).append("\n");      
      
      
      // The view is ordered by the BY variables and then the rank, which the data step's BY
      // statement relies on to group and count.
      writeTo.append(" order by ");
      
      drankCode.append("dense_rank\n ");
      
      drankCode.append(" rename=(dense_rank=").append(rankVar).append(")\n");
      
      drankCode.append("  index=(");
      
      // The index on the dense table has the same layout as the summary table's index and is
      // declared UNIQUE, so duplicate keys fail the step.
      SummaryTableCG.generateIndex(drankCode, sumTab);
      
      drankCode.append("/UNIQUE ));\n");

      // dense_rank starts at 1 and grows by one only at the last row of each distinct rank value,
      // so ties share a value; e.g. ranks 1,1,3 become 1,1,2.
      drankCode.append("  retain dense_rank 1;\n").
              append(" set ").append(procRankViewName).append(";\n")
              .append("  by ");
      
      //the by statement
     if (rankBy != null && !rankBy.isEmpty()){
        generateRankBy(writeTo,",");
        //the by statement for the dense_ranks
        generateRankBy(drankCode,"\n ");
     }
      writeTo.append(rankVar)
              .append(";\n\n");
      drankCode.append(rankVar).append(";\n")   ;
      
      // A missing rank stays missing rather than getting a dense number.
      drankCode.append("   if missing(").append(rankVar).append(") then do;\n").append("    dense_rank = .;\n").append("  end;\n");
      //generate the code to send this particular rank to the correct
      //execution stream.
      drankCode.append("  output ").append(drankTableNameS).
                        append(";\n");
      
     //if this was the last record in the rank by group
      //increment the dense rank counter
      drankCode.append("  if last.").append(rankVar).append(" then do;\n").
                append("    dense_rank = sum(dense_rank,1);\n").
                append("  end;\n");
      
      //if this the last record in the rankBy group
      //reset the dense_rank counter
      if (rankBy != null && !rankBy.isEmpty()){
        // The counter restarts at 1 when any BY variable ends its group, so each group is numbered
        // from 1.
        drankCode.append("  if ");
        for (Iterator rbItr = rankBy.iterator();rbItr.hasNext();){
          String rbVar = (String)rbItr.next();
          drankCode.append("last.").append(rbVar).append(" ");
          if (rbItr.hasNext()){
            drankCode.append(" or \n ");
          }

        }
        drankCode.append(" then do;\n").append("    dense_rank = 1; /* Reset for BY group */\n").append("  end;");
      }
      
   
    drankCode.append("run;\n");
    
    drankCode.append("  %_checkStatus(").append(drankTableNameS).append(",DATA); \n");
    
    drankCode.append("  %end; /* if ITMSRC le 4 */ \n\n");
  
   
    
    
    }
    // The SQL step is closed and its guard ended before the data steps are appended, because those
    // have their own ITMSRC guards.
    writeTo.append("quit;\n");
    writeTo.append(" %end;/* PROC SQL if ITMSRC le 4 */ \n");
    
    writeTo.append(drankCode);
    
    writeTo.append(macroStmtChecks);
  }
  
  
 
 
  /**
   * Generates an invocation of proc rank, representing all the ranks that are
   * to be computed for this invocation.   The statistics that are specified
   * in this invocation will be used to also generate the intermediate tables
   * that the statistics will use to calculate their values in a deferred fashion.
   * 
   * 
   * If deferred processing causes multiple proc rank calls to be generated then
   * multiple rank invocations will be created. Each one will generate a proc rank
   * call.
   * 
   * @param writeTo
   * @param targetTable a String that represents the input table name who's
   *                    intermediate representation should be used.
   * @param rankNumber represents the number of this rank invocation that is to be used
   *                    when naming the tables.
   * @param vars are the grouping variables (that we don't want to drop).
   * @param aggTableSuffix the suffix of the summary table - used for naming the intermediate
   *        tables.
   */
  public void generateProcRank(StringBuffer writeTo,
                              String agg_table_prefix,
  														String targetTable, int rankNumber,
  														List vars,
                              String aggTableSuffix, SummaryTable sumTab)
          throws MdException {
    writeTo.append("/* Ranking */\n").
            append("%if &itmsrc le 4 %then %do;\n").
            append("PROC RANK DATA=").
  									append(targetTable).
  									append("(keep=\n    ");
    
    //generate the keep vars for the input table
    generateInputKeepVars(writeTo,vars);
    
    
    writeTo.append(")\n  OUT=WORK.RANK").append(rankNumber).
    						append("_").
              append(aggTableSuffix).
              append("(keep=\n    ");
    
    //generate the keep vars for the output table
    generateOutputKeepVars(writeTo,vars);
    
    writeTo.append(")\n ");
    
    generateRankOrder(writeTo);
    
    // ties=low gives tied values the lowest rank, e.g. two values tied for 2nd and 3rd both get 2;
    // the dense step then builds on this.
    writeTo.append(" ties=low;\n");
    
    //If there are rankBy variables then generate the BY clause
    //for this rank invocation
    if (this.getRankBy() != null && !this.getRankBy().isEmpty()){
      writeTo.append("  BY ");
      this.generateRankBy(writeTo, " ");
      writeTo.append(" ;\n");
    }
    writeTo.append("  var ");
    this.generateVars(writeTo);
    writeTo.append(";\n").
            append("  ranks ");
    this.generateRanks(writeTo);

    writeTo.append(";\n run;\n");
    
    
    writeTo.append("%_checkStatus(WORK.RANK").
            append(rankNumber).
            append("_").
            append(aggTableSuffix).
            append(",DATA);\n");
    
    writeTo.append("%end; /* if ITMSRC le 4 */ \n\n");      
    
    //generate the dense ranks - bit that generates the SQL view software
  	generateDenseRanks(writeTo,agg_table_prefix,rankNumber,vars,aggTableSuffix,sumTab);

  }
  
}
