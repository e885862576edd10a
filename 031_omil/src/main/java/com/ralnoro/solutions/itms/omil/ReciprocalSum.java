package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * Reciprocal class. Models the reciprocal sum statistic for a column.
 */
public class ReciprocalSum extends AbstractStatistic {  
  
  /** Constant String that represents the type of statistic */
  public static final String statisticType = "RSUM";
  
  /** Constant boolean indicating that the Reciprocal can be an atomic statistic */
  public static final boolean isAtomic=true;

  /** Constant indicating if the Reciprocal Sum stat can be requested from the UI */
  public static final boolean isRequestable=false;
  
  /** Simple Constructor */
  public ReciprocalSum(PhysicalTable table,Column input) {
    super();
    this.dObject = new StatisticDO();
    this.table = table;
    this.input = input;
    this.type = ReciprocalSum.statisticType;
  }
  
/** 
 * 
 * Constructor. Builds a new Reciprocal instance
 * based on an Reciprocal in metadata.
 * 
 * @param stat the MdRoot for the reciprocal in the repository.
 */
  public ReciprocalSum (Root stat) throws MdException {
    super (stat);
  }
  
  /** {@inheritDoc} */
  public String getStatisticType() {
    return ReciprocalSum.statisticType;
  }

  /** {@inheritDoc} */
  public boolean isAtomic() {
    return ReciprocalSum.isAtomic;
  }
  
  /** {@inheritDoc} */
  public boolean isRequestable() {
    return ReciprocalSum.isRequestable;
  }
  
  /** {@inheritDoc} */
  protected String getPresummarizeDefaultValue(){
    // Sums start at 0, which is the identity for adding reciprocals.
    return "0"; 
  }
  
  
  
  /**
   * Tells the statistic to write initialization code
   * for its intermediate columns. This is called
   * right before the first aggregation call to a
   * intermediate column is done for a summary table.
   * This method is to be overriden by subclasses that
   * to not declare their columns with a 0 default
   * value.
   * <P>Should not be called directly</P>
   * @param code
   */
  public void generatePresummarizeInitialization(StringBuffer code){
    // The flags are both retained and reset, so each BY group starts assuming all values missing,
    // none zero and none negative.
    code.append("    retain " ).append(this.getAllMissingFlagName()).append(" 1; /* Assume all values are missing */\n" ).
            append("    ").append(this.getAllMissingFlagName()).append(" = 1;\n" );
    
    code.append("    retain " ).append(this.getAnyZeroFlagName()).append(" 0; /* Assume all values are non-zero */\n" ).
            append("    ").append(this.getAnyZeroFlagName()).append(" = 0;\n" );
    
    code.append("    retain " ).append(this.getAnyNegativeFlagName()).append(" 0; /* Assume all values are non-negative */\n" ).
            append("    ").append(this.getAnyNegativeFlagName()).append(" = 0;\n" );
    
    super.generatePresummarizeInitialization(code);
  }
  
  /**
   * Tells the statistic to generate a call to presummarize
   * itself.  This is an optional block that will be called
   * for all atomic statistics.
   * @param buf stringbuffer to write the code to
   */
  public void generatePresummarizeAggregation(StringBuffer buf){
    // A zero sets the zero flag and a negative value sets the negative flag; only non-missing
    // positive values are added as 1/x, so there is never a division by zero.
    buf.append("/* Reciprocal Sum */\n").
        append("  if (").append(this.getSourceColumn().getSASColumnName()).append(" eq 0) then do;\n").
        append("    ").append(this.getAnyZeroFlagName()).append(" = 1;\n").
        append("    ").append(this.getAllMissingFlagName()).append(" = 0;\n").
        append("  end;\n").
        append("  else if ((").append(this.getSourceColumn().getSASColumnName()).append(" lt 0) and not(missing(").append(this.getSourceColumn().getSASColumnName()).append("))) then do;\n").
        append("    ").append(this.getAnyNegativeFlagName()).append(" = 1;\n").
        append("  end;\n").
        append("  else if (not(missing(").append(this.getSourceColumn().getSASColumnName()).append("))) then do;\n").
        append("    ").append(this.getPresummarizeColumnName()).append(" = sum(").append(this.getPresummarizeColumnName()).append(" ,1/").append(this.getSourceColumn().getSASColumnName()).append(");\n").
        append("    ").append(this.getAllMissingFlagName()).append(" = 0;\n").
        append("  end;\n");
  }
  
  
  /**
   * Tells the statistic to write code to calculate
   * the intermediate value of the column for the last
   * BY group call.
   * @param buf stringbuffer to write the code to
   */
  public void generatePresummarizeLast(StringBuffer buf){
    // Order sets precedence: all missing gives missing, then any zero gives 0, then any negative
    // gives missing; e.g. values 2 and 4 keep 0.5+0.25=0.75.
    buf.append("  if ").append(this.getAllMissingFlagName()).append(" then do;\n").
        append("    ").append(this.getPresummarizeColumnName()).append(" = .;\n").
        append("  end;\n").
        append("  else if ").append(this.getAnyZeroFlagName()).append("  then do;\n").
        append("    ").append(this.getPresummarizeColumnName()).append(" = 0;\n").
        append("  end;\n").
        append("  else if ").append(this.getAnyNegativeFlagName()).append("  then do;\n").
        append("    ").append(this.getPresummarizeColumnName()).append(" = .;\n").
        append("  end;");
  }
  
  private void generateReciprocalSumMergeCode(StringBuffer code,String setVar,String newVar,String oldVar){
    code.append("  /* Reciprocal Sum */\n").
        append("  if (_new and missing( ").append(newVar).append(") or (_old and missing(").append(oldVar).append("))) then do;\n").
        append("    ").append(setVar).append(" = .; /* . causes hmean to be . */ \n").
      append("  end;\n").
      append("  else if ((_new and \n").
      append(newVar).append(" eq 0) or (_old and ").append(oldVar).append(" eq 0)) then do;\n").
        append("    ").append(setVar).append(" = 0; /* 0 causes hmean to be 0 */ \n").
      append("  end;\n").
      append("  else do;\n");
    
     this.generateGenericMergeAggregation(code,setVar,newVar,oldVar);
    
     
      
     code.append("  end;\n");
    
    
  }

  /**
   * The merge aggregation code is like a presummarize code except
   * for it can use column values that are running statistics.
   * @param code stringbuffer to write the code to
   */
  public void generateMergeAggregation(StringBuffer code){
    generateReciprocalSumMergeCode(code,this.getSASColumnName(),this.getPresummarizeColumnName(),this.getMergeColumnName());
  }
  
  /**
   * The remerge aggregation code is like a presummarize code except
   * for it can use column values that are running statistics.
   * @param code stringbuffer to write the code to
   */
  public void generateReMergeAggregation(StringBuffer code){
   
    // On remerge the presummarize column is both target and new input, with the final column as
    // the old side.
    generateReciprocalSumMergeCode(code,this.getPresummarizeColumnName(),this.getPresummarizeColumnName(),this.getSASColumnName());
  }
  
  
}
