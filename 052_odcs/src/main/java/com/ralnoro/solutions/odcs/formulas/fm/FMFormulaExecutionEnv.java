/*
 * Formula execution environment for FM queries that supplies nested operand values by reading from
 * a PartitionedCube it builds from the query dependency cuts. createOperandReader turns each cut's
 * query axis into a subcube axis. It picks out the frequency axis and wraps it with the query's
 * balance-time non-adders, then initializes the cube with the account and frequency mappings from
 * the query's FM info. getNestedValue then reads single addresses from that reader and yields 0
 * when there is no reader.
 */
package com.ralnoro.solutions.odcs.formulas.fm;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.QueryDependencyInfo;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.query.fm.PartitionedCube;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import org.apache.log4j.Logger;

public final class FMFormulaExecutionEnv extends FormulaExecutionEnv
{
   private static final Logger logger =
         Logger.getLogger(FMFormulaExecutionEnv.class);
   /**
    * Captured once at construction, so changing the logger level later does not turn read logging
    * on or off for this environment.
    */
   private final boolean isDebugEnabled;
   //
   private final FMQuery query;
   private final QueryDependencyInfo qdi;
   private final CubeFMInfo cubeFMInfo;

   public FMFormulaExecutionEnv(QueryCube queryCube,
                                QueryDependencyInfo qdi,
                                VCubeFormula cubeFormula,
                                PRateCube pRateCube,
                                XRateCube xRateCube,
                                FMQuery query)
   {
      super(queryCube, qdi, cubeFormula, pRateCube, xRateCube);
      this.query = query;
      this.qdi = qdi;
      this.cubeFMInfo = query.getFMInfo();
      this.isDebugEnabled = logger.isDebugEnabled();
   }

   /**
    * Returns 0 instead of failing when there is no operand reader. The cast relies on the reader
    * being the PartitionedCube built by createOperandReader; any other OperandReader type would
    * throw ClassCastException.
    */
   public final double getNestedValue(final CubeAddress address)
   {
      if (operandReader == null)
      {
         return 0;
      }
      // perform the read
      double value = ((PartitionedCube)operandReader).getValue(address);
      // Logging needs both the cached debug level and the global formula logging flag, and it
      // renders the address as member codes through the query cube.
      if (isDebugEnabled && ODCSConfig.ODCS_DEBUG_FORMULA_LOGGING)
      {
         logger.debug("  reading value " + value +
                      " from address " +
                      DebugUtil.tupleToCodes(address, queryCube, true));
      }
      return value;
   }

   /**
    * Builds one subcube axis per dependency cut, in cut order, so cut i must correspond to
    * dimension type index i for the frequency match below to pick the right axis.
    */
   protected OperandReader createOperandReader()
   {
      // dimension type index for role 11 (frequency)
      short freqTypeIdx = queryCube.getDimTypeIdxForRole(11);

      boolean valid = true;

      // setup the frequency axis
      Axis freqAxis = null;

      // for balance accumulation need to turn the frequency axis into a
      // frequency triple
      Axis baAxis = null;

      // setup the subcube Axes
      Axis[] subcubeAxes = new Axis[qdi.getCuts().length];

      for (int i = 0; i < subcubeAxes.length; i++)
      {
         Axis rtAxis = qdi.getCuts()[i].getQueryAxis();
         if (rtAxis == null)
         {
            // A single cut without a query axis abandons the reader and returns null, and no
            // partial cube is built.
            return null;
         }

         // Dummy axes are reused unchanged. Real axes are rebuilt on the same cube axis index and
         // tree, with the i-th entry of the inherited range and empty short arrays.
         if (rtAxis.isDummyAxis())
            subcubeAxes[i] = rtAxis;
         else
            subcubeAxes[i] = new Axis(rtAxis.getCubeAxisIdx(),
                                      range.toArray()[i],
                                      new short[0],
                                      new short[0],
                                      rtAxis.getTree());

         // Example: with four cuts and a frequency type index of 2, subcubeAxes[2] becomes the
         // frequency axis and the base of the balance accumulation axis. If no index matches, both
         // stay null and are passed to the cube as null.
         if (i == freqTypeIdx)
         {
            // set frequency axis
            freqAxis = subcubeAxes[i];

            // create the balance accumulation axis
            baAxis = new Axis(query.getBalanceTimeNonAdders(),
                              subcubeAxes[i]);                     // query axis
         }
      }

      // init() runs before the cube is marked valid and returned. The account map and index and
      // the flow and balance frequency maps all come from the FM info taken from the query in the
      // constructor.
      PartitionedCube subCube =
            (PartitionedCube)
            new PartitionedCube(baAxis,
                                 freqAxis,
                                 freqTypeIdx,
                                 subcubeAxes,
                                 queryCube.getVCubeId(),
                                 cubeFMInfo.getAccountMap(),
                                 cubeFMInfo.getAccountIdx(),
                                 cubeFMInfo.getFlowFreqMap(),
                                 cubeFMInfo.getBalFreqMap(),
                                 cubeFMInfo.getFrequencyIdx()).init();
      subCube.setValid(valid);

      return subCube;
   }
}
