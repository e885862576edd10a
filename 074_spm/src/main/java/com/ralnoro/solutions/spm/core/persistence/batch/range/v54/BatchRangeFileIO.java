/*
 * Turns the token arrays of range input rows into beans: a range row becomes a BatchRangeBean and
 * an interval row becomes a BatchIntervalBean, for both new and modified ranges. Each parse method
 * reads fixed column positions given by the constants below. It passes every cell through a helper
 * inherited from BatchOperationsFileIO, along with message keys and the error broker, and then
 * copies the results into a fresh bean. The methods share no state: each static call builds and
 * returns its own bean. Range rows get a token count check up front, but the interval parsers
 * index the array directly, so their callers must hand over rows of at least the matching minimum
 * column count.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range.v54;

import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;

/**
 * Holds only static members: column indexes and minimum column counts for each row kind, plus one
 * parse method per kind.
 */
public class BatchRangeFileIO extends BatchOperationsFileIO {

	/**
	 * Layout of a new range row: keyword, reference number, name and description sit in columns 0
	 * to 3, so four columns is the minimum that parseNewRangeData checks for.
	 */
	public static final int RANGE_NEWRANGE_GENERAL_MINCOLS = 4;
	public static final int DFILE_POS_NEWRANGE_KEYWORD = 0;
	public static final int DFILE_POS_NEWRANGE_REFNUM = 1;
	private static final int DFILE_POS_NEWRANGE_RANGE_NAME = 2;
	private static final int DFILE_POS_NEWRANGE_DESC = 3;

	/**
	 * Layout of a new regular interval row, eleven columns from the keyword at 0 to the formula at
	 * 10; the minimum equals the highest index read plus one.
	 */
	public static final int RANGE_NEWRANGE_INTERVAL_MINCOLS = 11;
	public static final int DFILE_POS_NEWRANGE_INTERVAL_KEYWORD = 0;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_REF = 1;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_NUM = 2;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_BOUND = 3;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_OPERATOR = 4;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_LABEL = 5;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_GRADE = 6;
	private static final int DFILE_POS_NEWRANGE_NORM_VALUE = 7;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_COLOR = 8;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_IMAGE = 9;
	private static final int DFILE_POS_NEWRANGE_INTERVAL_FORMULA = 10;

	/**
	 * Layout of a new special interval row. Columns 3 to 5 are not read, so grade, norm, color and
	 * image stay at 6 to 9, the same positions a regular interval row uses, and ten columns cover
	 * index 9.
	 */
	public static final int RANGE_NEWRANGE_SPECIAL_MINCOLS = 10;
	public static final int DFILE_POS_NEWRANGE_SPECIAL_KEYWORD = 0;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_REF = 1;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_TYPE = 2;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_GRADE = 6;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_NORM = 7;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_COLOR = 8;
	private static final int DFILE_POS_NEWRANGE_SPECIAL_IMAGE = 9;
	/**
	 * Same index as DFILE_POS_NEWRANGE_SPECIAL_TYPE; the parsers in this class read the special
	 * type through that other constant.
	 */
	private static final int DFILE_POS_NEWRANGE_SPECINTERVAL_TYPE = 2;

	/**
	 * Layout of a modify range row: the operation code sits at column 1 and the range id or
	 * reference number at column 2, so name and description shift to 3 and 4 and five columns are
	 * required.
	 */
	public static final int RANGE_MODRANGE_GENERAL_MINCOLS = 5;
	public static final int DFILE_POS_MODRANGE_KEYWORD = 0;
	public static final int DFILE_POS_MODGENERAL_OPCODE = 1;
	public static final int DFILE_POS_MODGENERAL_RANGE_ID = 2;
	private static final int DFILE_POS_MODGENERAL_RANGE_NAME = 3;
	private static final int DFILE_POS_MODGENERAL_RANGE_DESC = 4;

	/**
	 * Layout of a modify interval row; it matches the new interval layout except that column 1
	 * carries an id string read with getValue instead of a reference number.
	 */
	public static final int RANGE_MODRANGE_INTERVAL_MINCOLS = 11;
	public static final int DFILE_POS_MODINTERVAL_INTERVAL_KEYWORD = 0;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_ID = 1;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_NUM = 2;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_BOUND = 3;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR = 4;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_LABEL = 5;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_GRADE = 6;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE = 7;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_COLOR = 8;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_IMAGE = 9;
	private static final int DFILE_POS_MODINTERVAL_INTERVAL_FORMULA = 10;

	/**
	 * Layout of a modify special interval row; as in the new special layout, columns 3 to 5 are
	 * skipped and the last column read is 9.
	 */
	public static final int RANGE_MODRANGE_SPECINTERVAL_MINCOLS = 10;
	public static final int DFILE_POS_MODINTERVAL_SPECIAL_KEYWORD = 0;
	public static final int DFILE_POS_MODINTERVAL_SPECIAL_ID = 1;
	private static final int DFILE_POS_MODINTERVAL_SINTERVAL_TYPE = 2;
	private static final int DFILE_POS_MODINTERVAL_SINTERVAL_GRADE = 6;
	private static final int DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE = 7;
	private static final int DFILE_POS_MODINTERVAL_SINTERVAL_COLOR = 8;
	private static final int DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE = 9;

	/**
	 * Builds a regular interval bean from a modify row. The id in column 1 is read as a plain
	 * value and stored with setId, where the new-row variant stores a reference number; every
	 * other column is read the same way. No token count check is made here, so tok must hold at
	 * least RANGE_MODRANGE_INTERVAL_MINCOLS entries.
	 */
	public static BatchIntervalBean parseModIntervalData(final String[] tok, final BatchDataBean dataBean, final BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		String id, label, grade, color, icon, operator, formula;
		Double bound, norm;
		int intervalNumber;
		BatchIntervalBean iBean;
		iBean = new BatchIntervalBean();
		// Bound and operator start as null so that interval 1 leaves them null on the bean.
		bound = null;
		operator = null;
		id = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_ID], 65536, false,
				"bmf.header.range.id.txt", errorBroker);
		// The interval number decides which columns follow: a value of 1 skips columns 3 and 4
		// entirely, while 2 reads the bound at column 3 as a double and the operator at column 4
		// as a value.
		intervalNumber = getInteger("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_NUM],
				false, "bmf.header.range.interval.number.txt", errorBroker);
		// the first interval carries no bound or operator
		if (intervalNumber != 1) {
			bound = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_BOUND],
					false, "bmf.header.range.interval.bound.txt", errorBroker);
			operator = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR],
					65536, false, "bmf.header.range.interval.operator.txt", errorBroker);
		}
		// From here on every helper call passes true as its boolean argument, where the id,
		// number, bound and operator calls above pass false.
		label = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_LABEL], true,
				"bmf.header.range.interval.label.txt", errorBroker);
		grade = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_GRADE], true,
				"bmf.header.range.interval.grade.txt", errorBroker);
		norm = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE],
				true, "bmf.header.range.interval.norm.value.txt", errorBroker);
		color = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_COLOR], 65536,
				true, "bmf.header.range.interval.color.txt", errorBroker);
		icon = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_IMAGE], 65536,
				true, "bmf.header.range.interval.icon.txt", errorBroker);
		formula = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_INTERVAL_FORMULA],
				65536, true, "bmf.header.range.interval.formula.txt", errorBroker);

		// The setters run only after every column has been parsed, so an exception thrown by any
		// helper escapes before the bean is filled and nothing is returned.
		iBean.setId(id);
		iBean.setIntervalNumber(intervalNumber);
		iBean.setBound(bound);
		iBean.setIntervalOperator(operator);
		iBean.setLabel(label);
		iBean.setGrade(grade);
		iBean.setNorm(norm);
		iBean.setColor(color);
		iBean.setIcon(icon);
		iBean.setFormulaString(formula);
		// The formula flag is only ever set to true here; a blank formula leaves the flag at
		// whatever the new bean starts with.
		if (!Utility.isBlank(formula)) {
			iBean.setFormulaBasedInterval(true);
		}
		// keyword type of a regular interval
		iBean.setKeywordType(20);
		return iBean;
	}

	/**
	 * Builds a regular interval bean from a new range row. It follows the same steps as
	 * parseModIntervalData, but column 1 is parsed by getReferenceNumber and stored with
	 * setRefNumber, so the interval is tied to its range by reference number rather than by id.
	 * tok must hold at least RANGE_NEWRANGE_INTERVAL_MINCOLS entries.
	 */
	public static BatchIntervalBean parseNewIntervalData(final String[] tok, final BatchDataBean dataBean, final BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		String label, grade, color, icon, operator, formulaString;
		Double bound, norm;
		int refNum, intervalNumber;
		BatchIntervalBean iBean;

		iBean = new BatchIntervalBean();
		bound = null;
		operator = null;

		refNum = getReferenceNumber("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_REF],
				"bmf.header.reference.number.txt", false, errorBroker);
		intervalNumber = getInteger("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_NUM],
				false, "bmf.header.range.interval.number.txt", errorBroker);
		// the first interval carries no bound or operator
		if (intervalNumber != 1) {
			// Read only for intervals after the first; with interval number 1 the bound and
			// operator columns are never parsed, so their contents do not matter.
			bound = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_BOUND],
					false, "bmf.header.range.interval.bound.txt", errorBroker);
			operator = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_OPERATOR],
					65536, false, "bmf.header.range.interval.operator.txt", errorBroker);
		}
		label = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_LABEL], true,
				"bmf.header.range.interval.label.txt", errorBroker);
		grade = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_GRADE], true,
				"bmf.header.range.interval.grade.txt", errorBroker);
		// The norm column constant for this layout is named differently from its neighbours but is
		// column 7, as in the other interval layouts.
		norm = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_NORM_VALUE], true,
				"bmf.header.range.interval.norm.value.txt", errorBroker);
		color = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_COLOR], 65536,
				true, "bmf.header.range.interval.color.txt", errorBroker);
		icon = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_IMAGE], 65536,
				true, "bmf.header.range.interval.icon.txt", errorBroker);
		formulaString = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_INTERVAL_FORMULA],
				65536, true, "bmf.header.range.interval.formula.txt", errorBroker);

		iBean.setRefNumber(refNum);
		iBean.setIntervalNumber(intervalNumber);
		iBean.setBound(bound);
		iBean.setIntervalOperator(operator);
		iBean.setLabel(label);
		iBean.setGrade(grade);
		iBean.setNorm(norm);
		iBean.setColor(color);
		iBean.setIcon(icon);
		iBean.setFormulaString(formulaString);
		if (!Utility.isBlank(formulaString)) {
			iBean.setFormulaBasedInterval(true);
		}
		// keyword type of a regular interval
		iBean.setKeywordType(20);
		return iBean;
	}

	/**
	 * Builds a special interval bean from a modify row: the id at column 1, the special type at
	 * column 2 read as a label with false as its flag, then grade, norm, color and image. No
	 * interval number, bound, operator or formula is read, so those setters are never called, and
	 * keyword type 21 sets it apart from the 20 given to regular intervals.
	 */
	public static BatchIntervalBean parseModIntervalSpecialData(final String[] tok, final BatchDataBean dataBean,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		String id, specialValueString, grade, color, icon;
		Double norm;
		BatchIntervalBean iBean;

		iBean = new BatchIntervalBean();
		id = getValue("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SPECIAL_ID], 65536, false,
				"bmf.header.range.id.txt", errorBroker);
		// The special type is kept as the raw label string via setSpecialTypeString; nothing in
		// this method turns it into another form.
		specialValueString = getLabel("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SINTERVAL_TYPE], false,
				"bmf.header.range.special.type.txt", errorBroker);
		grade = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SINTERVAL_GRADE],
				true, "bmf.header.range.interval.grade.txt", errorBroker);
		norm = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE],
				true, "bmf.header.range.interval.norm.value.txt", errorBroker);
		color = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SINTERVAL_COLOR],
				65536, true, "bmf.header.range.interval.color.txt", errorBroker);
		icon = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE],
				65536, true, "bmf.header.range.interval.icon.txt", errorBroker);
		iBean.setId(id);
		iBean.setSpecialTypeString(specialValueString);
		iBean.setGrade(grade);
		iBean.setNorm(norm);
		iBean.setColor(color);
		iBean.setIcon(icon);
		// keyword type of a special interval
		iBean.setKeywordType(21);
		return iBean;
	}

	/**
	 * Builds a special interval bean from a new range row, mirroring parseModIntervalSpecialData
	 * with a reference number in column 1 in place of the id. tok must hold at least
	 * RANGE_NEWRANGE_SPECIAL_MINCOLS entries, since indexes up to 9 are read with no count check
	 * first.
	 */
	public static BatchIntervalBean parseNewIntervalSpecialData(final String[] tok, final BatchDataBean dataBean,
			final BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		String specialValueString, grade, color, icon;
		Double norm;
		int refNum;
		BatchIntervalBean iBean;

		iBean = new BatchIntervalBean();

		refNum = getReferenceNumber("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_REF],
				"bmf.header.reference.number.txt", false, errorBroker);
		specialValueString = getLabel("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_TYPE], false,
				"bmf.header.range.special.type.txt", errorBroker);
		grade = getLabel("bmf.object.type.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_GRADE], true,
				"bmf.header.range.interval.grade.txt", errorBroker);
		norm = getDouble("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_NORM], true,
				"bmf.header.range.interval.norm.value.txt", errorBroker);
		color = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_COLOR], 65536, true,
				"bmf.header.range.interval.color.txt", errorBroker);
		icon = getValue("bmf.object.input.file.range.txt", tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_SPECIAL_IMAGE], 65536, true,
				"bmf.header.range.interval.icon.txt", errorBroker);
		iBean.setRefNumber(refNum);
		iBean.setSpecialTypeString(specialValueString);
		iBean.setGrade(grade);
		iBean.setNorm(norm);
		iBean.setColor(color);
		iBean.setIcon(icon);
		// keyword type of a special interval
		iBean.setKeywordType(21);
		return iBean;
	}

	/**
	 * Builds the header bean for a new range. The token count check against
	 * RANGE_NEWRANGE_GENERAL_MINCOLS runs before any column is indexed; the name is read with
	 * false as its flag and the description with true.
	 */
	public static BatchRangeBean parseNewRangeData(final String[] tok, final BatchDataBean dataBean, final BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		String rangeName, desc;
		int refNum;
		BatchRangeBean rBean;

		rBean = new BatchRangeBean();
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
				"bmf.object.type.range.txt", BatchRangeFileIO.RANGE_NEWRANGE_GENERAL_MINCOLS, errorBroker);
		refNum = getReferenceNumber("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_REFNUM],
				"bmf.header.reference.number.txt", false, errorBroker);
		rangeName = getLabel("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_RANGE_NAME], false,
				"bmf.header.range.name.txt", errorBroker);
		desc = getLabel("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_NEWRANGE_DESC], true,
				"bmf.header.range.desc.txt", errorBroker);
		rBean.setRefNumber(refNum);
		rBean.setRangeName(rangeName);
		rBean.setDescription(desc);
		rBean.setOperationCode(4); //only add Operation code is available 
		return rBean;
	}

	/**
	 * Builds the header bean for a modify range row. The operation code read from column 1 decides
	 * how column 2 is read and whether the name and description are read at all; dataBean is
	 * consulted only through isMigrate, and only for operation code 3.
	 */
	public static BatchRangeBean parseModifyRangeData(final String[] tok, final BatchDataBean dataBean, final BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
		int refnum, operationCode;
		String rangeName = null, desc = null, id;
		BatchRangeBean rBean;

		rBean = new BatchRangeBean();
		// Five columns are checked up front even for operation code 5, which afterwards reads
		// nothing past column 1.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt",
				"bmf.object.type.range.txt", BatchRangeFileIO.RANGE_MODRANGE_GENERAL_MINCOLS,
				errorBroker);
		operationCode = getOperationCode("bmf.object.input.file.range.txt",
				tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_OPCODE],
				"bmf.header.operation.code.txt", errorBroker);
		// The code is stored before the branch, so the bean carries it even when no other field is
		// read.
		rBean.setOperationCode(operationCode);
		// operation code 5 reads no range fields
		if (operationCode != 5) {
			// operation code 3 identifies the range by reference number unless migrating
			if (operationCode == 3) {
				// Under migration, column 2 is taken as a string id and the bean gets
				// setGuidBased(true), the same handling as codes other than 3 and 5.
				if (dataBean.isMigrate()) {
					id = getValue("bmf.object.input.file.range.txt",
							tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_RANGE_ID], 65536, false,
							"bmf.header.range.id.txt", errorBroker);
					rBean.setId(id);
					rBean.setGuidBased(true);
				} else {
					// Outside migration the same column 2 is parsed as a reference number and
					// setGuidBased is not called, so the flag keeps whatever the new bean starts
					// with.
					refnum = getReferenceNumber("bmf.object.input.file.range.txt",
							tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_RANGE_ID],
							"bmf.header.range.id.txt", false, errorBroker);
					rBean.setRefNumber(refnum);
				}

			} else {
				// Any code other than 3 and 5, for example 4, reads column 2 as a string id and
				// sets the GUID flag; no reference number is set on this path.
				id = getValue("bmf.object.input.file.range.txt",
						tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_RANGE_ID], 65536, false,
						"bmf.header.range.id.txt", errorBroker);

				rBean.setId(id);
				rBean.setGuidBased(true);

			}
			// The name and description come from columns 3 and 4, after the id column, whichever
			// way column 2 was read.
			rangeName = getLabel("bmf.object.input.file.range.txt",
					tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_RANGE_NAME], false,
					"bmf.header.range.name.txt", errorBroker);
			desc = getLabel("bmf.object.input.file.range.txt",
					tok[BatchRangeFileIO.DFILE_POS_MODGENERAL_RANGE_DESC], true,
					"bmf.header.range.desc.txt", errorBroker);

		}

		// With operation code 5 both locals are still null here, so the name and description are
		// set to null on the bean.
		rBean.setRangeName(rangeName);
		rBean.setDescription(desc);

		return rBean;
	}

}
