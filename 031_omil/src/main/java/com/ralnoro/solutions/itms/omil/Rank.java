package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.RankDO;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Rank
 * 
 * This class models the rank summary statistic.  The Rank statistic
 *   corresponds to a ComputedColumn.
 * 
 */
public class Rank extends ComputedColumn {
  
  /** Table that the rank is associated with */
  private PhysicalTable table = null;
  
  
  
  /** Column that is being ranked */
  private Column input=null;
  /**
   * Holds the rank order string; null means it has not yet been read from the data object and will
   * be fetched lazily by getRankType.
   */
  private String rankType=null;
  /**
   * List of Column objects used as BY groups; null means not yet loaded, while an empty list means
   * ranking over the whole table.
   */
  private List byVariables = null;
  
  /**
   * Constant for the  RANK_ORDER_UNSPECIFIED order
   */
  public static String RANK_ORDER_UNSPECIFIED = "";
  
  /**
   * Constant for the  RANK_ORDER_DESCENDING order
   */
  public static String RANK_ORDER_DESCENDING = "Descending";
  
  /**
   * Constant for the  RANK_ORDER_ASCENDING order
   */
  public static String RANK_ORDER_ASCENDING = "Ascending";
  
  
  
  /**
   * Simple constructor. Builds a new Rank definition for the given
   * column, rank type and BY variables.
   */
  public Rank(SummaryTable tab,Column inputColumn,String rankType,List byVars) {
    super();
    // A fresh RankDO is unbound until initialize() pushes these local fields into it, so the
    // getters below return the constructor arguments rather than metadata values.
    this.dObject = new RankDO();
    this.table = tab.getTable();
    this.input = inputColumn;
    this.rankType = rankType;
    this.byVariables = byVars;
  }
    
  /**
   * Constructor. Builds a new Rank instance based on an Rank in 
   * metadata.
   * 
   * @param rankDef the MdRoot for the Rank in the repository.
   */
  public Rank (Root rankDef) throws MdException {
    super();
    // The root must be a Column, otherwise this cast throws ClassCastException before any field is
    // set.
    this.dObject = new RankDO((Column)rankDef);

    // Initialize local fields.
    this.table = ((RankDO)dObject).getTable();
    // These getters are called only for their side effect of filling the cached fields from
    // metadata while they are still null.
    this.getRankedVariable();
    this.getRankType();
    this.getRankedByVariables();
    
  }
  
  /** {@inheritDoc}
   * <P>
   * Initializes the underlying rank data object from the local
   * fields and sets its summary role to RANK.
   * </P>
   */
  public void initialize() throws MdException {
    ((RankDO)dObject).initialize(table,input,rankType,byVariables);
    ((RankDO)dObject).setSummaryRole("RANK");
    // The RankDO is initialized and given its RANK role before the superclass runs, so the parent
    // sees a fully populated rank object.
    super.initialize();
  }
  
  /**
   * Returns the column that contains the non-missing values
   * that are to be ranked.
   * 
   * @return the column that contains the non-missing values
   *         that are to be ranked
   */
  public Column getRankedVariable() throws MdException {
    // Lazy load: a null field is fetched once from the data object; a non-null value, even one set
    // by the constructor, is never refreshed.
    if (this.input==null){
      this.input = ((RankDO)dObject).getRankedVariable();
    }
    return this.input;
  }
  
  /**
   * Returns a list of the table columns to use
   * to define groups for the Rank statistic.
   * Rankings are performed separently for each
   * unique combination of values for columns
   * associated with variables in this list.
   * 
   * @return a list of the table columns to use
   *          to define groups for rank calculations
   */
  public List /*Column*/ getRankedByVariables() throws MdException {
    if (this.byVariables==null) {
      this.byVariables = ((RankDO)dObject).getRankedByVariables();
    }
    return this.byVariables;
  }
  
  /**
   * Returns a list of the BY variable names
   * that are to be used with the Rank-By variables.
   * 
   * @return a list of Strings of the Rank-By variable
   *          names that are associated with this rank statistic.
   */
  public List /*String*/ getRankedByVariableNames() throws MdException {
     
    List /*Column*/ byVars = this.getRankedByVariables();
    List retList = null;
    
    // Returns null, not an empty list, when there are no BY variables; callers must check for null
    // before using the result.
    if (byVars != null && byVars.size() > 0){
      /*String*/ retList = new Vector(byVars.size());
    
      for (Iterator it = byVars.iterator();it.hasNext();){
        Column col = (Column)it.next();
        // Names are upper-cased so later comparisons and generated code match regardless of the
        // case stored in metadata.
        retList.add(col.getSASColumnName().toUpperCase());
      }
      
      return retList;
    }
    
    return retList;
    
  }
    
  /**
   * Returns the type of Rank statistic.
   *  
   * Public Constants Defining Rank Types:
   * 
   * Rank.RANK_ORDER_UNSPECIFIED Server assumes the order
   * 
   * Rank.RANK_ORDER_DESCENDING Order ranks in descending order
   * 
   * Rank.RANK_ORDER_ASCENDING Order ranks in ascending order
   * 
   * @return Rank.RANK_ORDER_ASCENDING, 
   *         Rank.RANK_ORDER_DESCENDING or
   *         Rank.RANK_ORDER_UNSPECIFIED
   */
  public String getRankType() throws MdException {
    // A null order is loaded from metadata; setRankType updates this cache together with the data
    // object.
    if (this.rankType==null) {
      this.rankType = ((RankDO)dObject).getRankType();
    }
    return this.rankType;
  }
  
  /**
   * Sets the columns that are used to identify
   * unique groups of values to rank.
   * 
   * @param var A list of Column objects that identify
   *            groups for ranking.
   */
  public void setRankedByVariables(List /*Column*/ var)
      throws MdException {
    // The cache and the data object are updated together so getRankedByVariables reflects the new
    // list immediately.
    this.byVariables = var;
    ((RankDO)dObject).setRankedByVariables(var);
  }
  
  /**
   * Sets the type of ranking statistic that
   * is to be done.
   * 
   * Rank ranking types are defined by the following
   * constants:
   * <LI>Rank.RANK_ORDER_UNSPECIFIED - Let the server assume the order
   * <LI>Rank.RANK_ORDER_DESCENDING - Order ranks in descending order
   * <LI>Rank.RANK_ORDER_ASCENDING - Order ranks in ascending order
   * 
   *  
   * 
   * @param type the type of Rank to use for Rank statistic
   */
  public void setRankType(String type) throws MdException {
    this.rankType = type;
    ((RankDO)dObject).setRankType(type);
  }
  
  /**
   * Set method for attribute rankName (rank_name).
   *
   * @param rankName The Sourcing Database variable name
   *         for the target column.
   */
  public void setRankName(String rankName) throws MdException {
    ((RankDO)dObject).setRankName(rankName);      
  }
  
}
