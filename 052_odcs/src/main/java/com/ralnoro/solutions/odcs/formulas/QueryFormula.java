/*
 * Wraps one VCubeFormula for execution within a query. The constructor picks the executable
 * formula, using an ErrorFormula when the formula or its right-hand side is invalid. execute sets
 * the write address on the shared execution environment, runs the formula and maps infinities and
 * exceptions to NaN error codes. After any other unexpected exception, the executable formula is
 * replaced so that later calls yield an error without running the failing code again. The class
 * also keeps per-dimension bit masks of consumer needs, which getConsumerNeeds turns back into
 * lists of demand types.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.formulas.compiler.ErrorFormula;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.util.NaNConstants;

import org.apache.log4j.Logger;

public final class QueryFormula {

	/** Class logger. */
	private static final Logger logger = Logger.getLogger(QueryFormula.class);

	/** Dependencies pointer. */
	private final VCubeFormula vcubeFormula;

	/**
	 * This field is not final because execute replaces it with an ErrorFormula after an unexpected
	 * exception.
	 */
	private ODCSBaseFormula executableFormula;

	private final FormulaExecutionEnv execEnv;

	private CubeAddressRange lhsScope;

	private boolean isDebugEnabled;

	/** for each dim, we store an int denoting how we need to be consumed */
	private int[] consumerNeeds;

	/**
	 * This scratch buffer is shared and reused by every getConsumerNeeds call, and it holds up to
	 * one slot per bit of an int.
	 */
	private int[] consumerScratch = new int[32];

	private boolean dependsOnConstElement;

	private long cummulativeDistributivity;

	/**
	 * Constructor of the Formula object.<br>
	 * 
	 * @param vcubeFormula
	 *            CubeFormula
	 * @param lhsScope
	 *            LHSScope
	 * @param execEnv
	 *            FormulaExecutionEnv
	 */
	public QueryFormula(VCubeFormula vcubeFormula, CubeAddressRange lhsScope,
			FormulaExecutionEnv execEnv) {

		this.vcubeFormula = vcubeFormula;		

		this.lhsScope = lhsScope;

		this.execEnv = execEnv;
		
		isDebugEnabled = logger.isDebugEnabled();

		// There is one need mask per dimension type of the environment.
		consumerNeeds = new int[execEnv.getDimTypeCount()];

		ODCSBaseFormula tmpFormula = this.vcubeFormula.getExecutableFormula();

		// If either the formula or its right-hand side is invalid, the result is wrapped to yield
		// the operand-error NaN.
		if (!(tmpFormula.isValid() && this.vcubeFormula.isRHSValid())) {
			tmpFormula = new ErrorFormula(tmpFormula, NaNConstants.FORMULA_OPERAND_ERROR_NAN);
		}
		
		this.executableFormula = tmpFormula;

		this.cummulativeDistributivity = vcubeFormula.getDistDimBits();

		dependsOnConstElement = vcubeFormula.hasConstantElement();

	}

	public long getCummulativeDistributivity() {
		return cummulativeDistributivity;
	}

	public void setCummulativeDistributivity(long cummulativeDistributivity) {
		this.cummulativeDistributivity = cummulativeDistributivity;
	}

	/**
	 * @return the execEnv
	 */
	public FormulaExecutionEnv getEnvironment() {
		return execEnv;
	}

	/**
	 * Method to determine if this formula is a reporting formula rather than
	 * a true formula.
	 * 
	 * @return boolean
	 */
	public boolean isReportingFormula() {
		return vcubeFormula.isReportingFormula();
	}

	/**
	 * let the formula know which query cube we are executing against
	 * 
	 * @param queryCube
	 */
	public void setCubes(SolutionCube queryCube) {
		execEnv.setReadCube(queryCube);
	}

	/**
	 * The write address is set before the formula runs. The result starts as the general error
	 * NaN, and an infinite result or an ArithmeticException becomes the divide-by-zero NaN.
	 */
	public double execute(CubeAddress storeInto) {

		execEnv.setWriteAddress(storeInto);

		if (isDebugEnabled && ODCSConfig.ODCS_DEBUG_FORMULA_LOGGING) {
			logger.debug(new StringBuffer().append("  executing formula ")
					.append(this.getFormulaId()).append(" at ").append(
							DebugUtil.tupleToCodes(storeInto, execEnv
									.getQueryCube(), true)).toString());
		}

		double retVal = NaNConstants.FORMULA_ERROR_NAN;

		try {
			retVal = executableFormula.execute(execEnv);

			if (Double.isInfinite(retVal)) {
				retVal = NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN;
			}

		} catch (ArithmeticException arE) {
			retVal = NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN;
		} catch (Exception e) {
			retVal = NaNConstants.FORMULA_ERROR_NAN;

			logger.error(new StringBuffer().append(" An unexpected error occurred executing formula ")
					.append(getFormulaId()).append(
							". Substituting Error formula to avoid performance degradation.\n").append(e).toString());
			// Later calls return the operand-error NaN and do not run the failing formula again.
			this.executableFormula = new ErrorFormula(this.executableFormula,
					NaNConstants.FORMULA_OPERAND_ERROR_NAN);
		}
		return retVal;

	}

	public int getFormulaId() {
		return vcubeFormula.getFormulaId();
	}

	public VCubeFormula getVcubeFormula() {
		return vcubeFormula;
	}

	public Operand[] getOperands() {
		return executableFormula.getOperands();
	}

	public Range[] getRanges() {
		return executableFormula.getRanges();
	}

	/**
	 * Each demand type sets its own bit. For example, demand types 0 and 3 give the mask 9. Java
	 * masks the shift count, so demand type 32 sets the same bit as 0.
	 */
	public void addConsumerNeed(short dim, int demandType) {
		consumerNeeds[dim] |= (1 << demandType);
	}

	/**
	 * A dimension beyond the mask array is treated as having no need, without throwing.
	 */
	public boolean hasConsumerNeed(short dim) {

		if (dim >= consumerNeeds.length) {
			return false;
		}

		return (consumerNeeds[dim] != 0);
	}

	public void setDependsConstElement(boolean dependsConstElement) {
		dependsOnConstElement = dependsConstElement;
	}

	public boolean getDependsConstElement() {
		return dependsOnConstElement;
	}

	/**
	 * The method collects the positions of the set bits in ascending order. For example, a mask of
	 * 9 yields [0, 3].
	 */
	public int[] getConsumerNeeds(short dim) {

		int count = 0, need = consumerNeeds[dim];
		// collect the positions of the set bits
		for (int i = 0; (i < 32)
				&& (need > 0); i++, need >>= 1) {
			if ((need % 2) > 0) {
				consumerScratch[count++] = i;
			}
		}

		int[] retVal = new int[count];

		System.arraycopy(consumerScratch, 0, retVal, 0, count);

		return retVal;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("QueryFormula: ").append("\n");
		buffer.append(" lhsScope: ").append(lhsScope).append("\n");
		buffer.append(vcubeFormula).append("\n");
		return buffer.toString();
	}

}
