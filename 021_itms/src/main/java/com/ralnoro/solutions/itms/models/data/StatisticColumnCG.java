package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;

import java.util.Iterator;
import java.util.List;

/**
 * Emits the per-statistic code fragments for hash-based aggregation, using text templates looked
 * up by key from CR.
 */
public class StatisticColumnCG
{
  // code generation helper
  private static CodegenResource CR =
      CodegenResource.getInstance(StatisticColumnCG.class);

    /**
     * perform a manual "reaccumulate" of a column (inline) using
     * the indicated "old" and "new" columns.
     *
     * @param statColList    List<StatisticColumn>
     * @param code           ICodeSegment
     * @param forHash        boolean
     * @return ICodeSegment
     */


    public static ICodeSegment getReaccumCode(List statColList, ICodeSegment code,
                                              boolean forHash)
    {

        // Entries that are not StatisticColumn, and non-atomic statistics, produce no code.
        Iterator i = statColList.iterator();

        // Indent and unIndent are paired so the caller's indentation is restored after the loop.
        code.indent(4);
        while(i.hasNext())
        {
            Object o = i.next();
            if ( o instanceof StatisticColumn ) {
                StatisticColumn s = (StatisticColumn)o;

                // old/new columns
                String statColumnNewName = AbstractAggregateTableCG.genNewColIDName(s);
                String statColumnOldName = null;
                // For hash code both old and new values are generated column ids; otherwise the
                // old value is the column's own name.
                if ( forHash ) {
                  statColumnOldName = AbstractAggregateTableCG.genOldColIDName(s);
                } else {
                  statColumnOldName = s.getColumnName(false);
                }
                // reaccumulate statement is dependent on statistic type
                if ( s.isAtomic() ) {
                  getAccumulateAtomicStatisticsCode(code,s.getITMSColumnType(),statColumnNewName,statColumnOldName);
                }
            }
        }
        code.unIndent(4);

        return code;
    }

    /**
     * Create the code required to "accumulate" a statistic based on it's type
     * @param code
     * @param statType
     * @param newStatColumnName
     * @param oldStatColumnName
     */

    private static void getAccumulateAtomicStatisticsCode( ICodeSegment code,
                                                           String statType,
                                                           String newStatColumnName,
                                                           String oldStatColumnName )
   {
     // SPECIAL CHECK FOR MAX or MIN
     if ( statType.equalsIgnoreCase("MAX") ) {
       // MAX and MIN keep the larger or smaller of old and new instead of adding them.
       code.addSourceCode( CR.formatString("StatisticColumnCG.HashUpdateMAX",newStatColumnName,oldStatColumnName) );

     } else if ( statType.equalsIgnoreCase("MIN") ) {
       code.addSourceCode( CR.formatString("StatisticColumnCG.HashUpdateMIN",newStatColumnName,oldStatColumnName));

     } else {

       // SPECIAL CHECKS AND RE-ACCUM FOR CERTAIN TYPES IN A SEPARATE IF
       if ( statType.equalsIgnoreCase("SOL") ||
            statType.equalsIgnoreCase("RSUM") ||
            statType.equalsIgnoreCase("SOWL") ||
            statType.equalsIgnoreCase("SONW") ) {
         // These four types get a special re-accumulation branch; the " else " joins it to the sum
         // update that follows, so exactly one of the two runs.
         code.addSourceCode( CR.formatString("StatisticColumnCG.ReaccumSpecial",newStatColumnName,oldStatColumnName));
         code.addSourceCode( " else " );
       }
       code.addSourceCode( CR.formatString("StatisticColumnCG.HashUpdateViaSum",newStatColumnName,oldStatColumnName));
     }
   }


  /**
   *  perform the code needed to create the atomic statistics at the hash insert stage
   * @param statColList
   * @param code
   * @return the code segment
   */
  public static ICodeSegment getHashInsertCode(List statColList, ICodeSegment code)
  {
      Iterator i = statColList.iterator();

      code.indent(4);
      while(i.hasNext())
      {
          Object o = i.next();
          if ( o instanceof StatisticColumn ) {
              StatisticColumn s = (StatisticColumn)o;
              if ( s.isAtomic() ) {

                  // get info on source + weight columns
                  String srcColName = s.getInputColumnName();
                  String wgtColName = s.getWeightColumnName();
                  // A null weight name becomes empty so the template always gets three arguments.
                  if ( wgtColName == null ) {
                    wgtColName = "";
                  }
                  String statColumnName = AbstractAggregateTableCG.genNewColIDName(s);

                  // atomic so insert the statistic in the source column
                  String aType = s.getITMSColumnType();

                  // MAX, MIN and SUM all start from the raw source value; every other type uses a
                  // template whose key ends in the type name, so each atomic type needs such a
                  // template.
                  if (  s.getITMSColumnType().equalsIgnoreCase("MAX") ||  s.getITMSColumnType().equalsIgnoreCase("MIN") ||  s.getITMSColumnType().equalsIgnoreCase("SUM") ) {
                      code.addSourceCode( CR.formatString("StatisticColumnCG.HashInitAssignAsValue",statColumnName, srcColName) );
                  } else {
                      code.addSourceCode( CR.formatString("StatisticColumnCG.HashInitAssign"+aType,statColumnName, srcColName, wgtColName ) );
                  }
              }
          }
      }
      code.unIndent(4);

      return code;
  }

  /**
   * perform the code needed to update the atomic statistics at the hash update stage
   * @param statColList
   * @param code
   * @return the code segment
   */
  public static ICodeSegment getHashUpdateCode(List statColList, ICodeSegment code)
  {

      Iterator i = statColList.iterator();

      code.indent(4);
      while(i.hasNext())
      {
          Object o = i.next();
          if ( o instanceof StatisticColumn ) {
              StatisticColumn s = (StatisticColumn)o;
              if ( s.isAtomic() ) {

                  // get info on source + weight columns
                  String srcColName = s.getInputColumnName();
                  String wgtColName = s.getWeightColumnName();
                  if ( wgtColName == null ) {
                    wgtColName = "";
                  }

                  // atomic so update the statistic from the source column
                  String statName = AbstractAggregateTableCG.genNewColIDName(s);
                  String aType = s.getITMSColumnType();

                  // SPECIAL CHECKS AND RE-ACCUM FOR CERTAIN TYPES IN A SEPARATE IF
                  if ( aType.equalsIgnoreCase("SOL") ||
                       aType.equalsIgnoreCase("RSUM") ||
                       aType.equalsIgnoreCase("SOWL") ||
                       aType.equalsIgnoreCase("SONW") ) {
                    // Same special branch as in reaccumulation, chained by " else " to the
                    // type-specific update template.
                    code.addSourceCode( CR.formatString("StatisticColumnCG.HashReaccumSpecial",statName, srcColName));
                    code.addSourceCode( " else " );
                  }
                  code.addSourceCode( CR.formatString("StatisticColumnCG.HashUpdate"+aType,statName, srcColName, wgtColName ) );

              }
          }
      }
      code.unIndent(4);

      return code;
  }

  /**
   * perform any needed non-atomic statistics.
   * @param statColList
   * @param code
   * @return the code segment
   * @throws CodegenException
   */
  public static ICodeSegment getHashNonAtomicStatisticsCode(List statColList, ICodeSegment code) throws CodegenException
  {
      // Run after the atomic statistics so the intermediate columns referenced here already hold
      // their values.
      Iterator i = statColList.iterator();

      code.indent(4);
      while(i.hasNext())
      {
          Object o = i.next();
          if ( o instanceof StatisticColumn ) {
              StatisticColumn s = (StatisticColumn)o;
              if ( s.isAtomic() == false ) {

                  String aType = s.getITMSColumnType();
                  String statName = AbstractAggregateTableCG.genNewColIDName(s);

                  // get the intermediates needed.
                  String underlyingStat1 = new String("");
                  String underlyingStat2 = new String("");
                  String underlyingStat3 = new String("");

                  // get the underlying statistic stuff
                  IColumn[] underlying = null;
                  // Up to three sources are named; missing ones are passed as empty strings so
                  // every template gets four arguments.
                  underlying = s.getSources();
                  if ( underlying.length >= 1 ) {
                    underlyingStat1 = AbstractAggregateTableCG.genNewColIDName(underlying[0]);
                  }
                  if ( underlying.length >= 2 ) {
                    underlyingStat2 = AbstractAggregateTableCG.genNewColIDName(underlying[1]);
                  }
                  if ( underlying.length >= 3 ) {
                    underlyingStat3 = AbstractAggregateTableCG.genNewColIDName(underlying[2]);
                  }

                  // NOT ALL POSSIBLE NON-ATOMIC STATS ARE ALLOWED
                  if ( StatisticHelper.isSupportedNonAtomicStatisticType(aType) ) {
                    code.addSourceCode( CR.formatString("StatisticColumnCG.Calculate"+aType, statName, underlyingStat1, underlyingStat2,underlyingStat3));
                  }
              }
          }
      }
      code.unIndent(4);

      return code;
  }

}
