package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

/**
 * Methods for exporting ranges.
 */
public class BatchRangeOutput {

	/** The range general headers modify. */
	public final static int RANGE_GENERAL_HEADERS_MODIFY = 5;
	
	/** The range general headers create. */
	public final static int RANGE_GENERAL_HEADERS_CREATE = 4;
	
	/** The range interval headers. */
	public final static int RANGE_INTERVAL_HEADERS = 11;
	
	/** The range special headers. */
	public final static int RANGE_SPECIAL_HEADERS = 10;

	/**
	 * Writes the range general row.
	 * 
	 * @param exportWriter data export csv writer
	 * @param dataLine to use as output line report
	 * @param outData batch data model object
	 * @param rangeBean pojo range object
	 * @param operationCode batch operation code
	 * @param displayShortKeyword boolean type of keyword
	 * @throws Exception all exception
	 */	
	public static void writeRangeGeneralRow(CSVWriter exportWriter, String[] dataLine, BatchDataBean outData, BatchRangeBean rangeBean, 
			StringBuilder operationCode, boolean displayShortKeyword) throws Exception {
		// range general data
		int j =0;
		// The first cell is the row keyword, with "6" as the short form of GENERAL; the header
		// rows use "0" in the same column.
		dataLine[j++] = (displayShortKeyword ? "6" : "GENERAL");
		// operation code
		if (outData.isMigrate()) {
			// Only migrate exports carry an operation code. Otherwise the cell holds a single
			// space rather than being left empty.
			dataLine[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		} else{
			dataLine[j++] = " ";
		}
		// range reference number or range id
		dataLine[j++] = rangeBean.getId();
		dataLine[j++] = rangeBean.getRangeName();
		dataLine[j++] = rangeBean.getDescription();

		// Only the first five cells are written, even if dataLine is longer and holds values from
		// an earlier row.
		exportWriter.writeNext(dataLine, RANGE_GENERAL_HEADERS_MODIFY);
	}

	/**
	 * Writes the range interval row.
	 * 
	 * @param exportWriter data export csv writer
	 * @param dataLine to use as output line report
	 * @param outData batch data model object
	 * @param bean pojo interval object
	 * @param operationCode batch operation code
	 * @param  displayShortKeyword boolean type of keyword
	 * @throws Exception all exception
	 */	
	public static void writeRangeIntervalRow(CSVWriter exportWriter, String[] dataLine, BatchDataBean outData, 
			BatchIntervalBean bean, StringBuilder operationCode, boolean displayShortKeyword) throws Exception {
		// range interval data
		int j =0;
		// The interval row fills all eleven columns in the order of writeHeader2; adding a column
		// means changing both methods and RANGE_INTERVAL_HEADERS together.
		dataLine[j++] = (displayShortKeyword ? "8" : "INTERVAL");
		dataLine[j++] = bean.getId();
		dataLine[j++] = Integer.toString(bean.getIntervalNumber());
		// The bound and norm values are dereferenced without a null check, so an interval bean
		// without them fails here.
		dataLine[j++] = bean.getBound().toString();
		dataLine[j++] = bean.getIntervalOperator();
		dataLine[j++] = bean.getLabel();
		dataLine[j++] = bean.getGrade();
		dataLine[j++] = bean.getNorm().toString();
		dataLine[j++] = bean.getColor();
		dataLine[j++] = bean.getIcon();
		// A missing formula is written as a single space, the same placeholder used for empty
		// operation codes.
		if (bean.getFormulaString() != null) {
			dataLine[j++] = bean.getFormulaString();
		} else {
			dataLine[j++] = " ";
		}
		exportWriter.writeNext(dataLine, RANGE_INTERVAL_HEADERS);
	}

	/**
	 * Writes the range special interval row.
	 * 
	 * @param exportWriter data export csv writer
	 * @param dataLine to use as output line report
	 * @param outData batch data model object
	 * @param bean pojo interval object
	 * @param operationCode batch operation code
	 * @param  displayShortKeyword boolean type of keyword
	 * @throws Exception all exception
	 */	
	public static void writeRangeSpecialRow(CSVWriter exportWriter, String[] dataLine, BatchDataBean outData, 
			BatchIntervalBean  bean, StringBuilder operationCode, boolean displayShortKeyword) throws Exception {
		int j =0;
		// The special row uses "9" as its short keyword and follows the ten-column layout of
		// writeHeader3.
		dataLine[j++] = (displayShortKeyword ? "9" : "SPECIAL");
		dataLine[j++] = bean.getId();
		int intervalType = bean.getIntervalType();
		// Only types M and N produce a type cell. Any other type writes nothing here, which moves
		// every later value one column to the left and leaves the last cell holding whatever
		// dataLine contained before.
		if (intervalType == BatchRangeVersionBroker.INTERVAL_M) {
			dataLine[j++] = (displayShortKeyword ? BatchRangeVersionBroker.KEYWORD_MISSING_IDX : BatchRangeVersionBroker.KEYWORD_MISSING);
		} else if (intervalType == BatchRangeVersionBroker.INTERVAL_N) {
			dataLine[j++] = (displayShortKeyword ? BatchRangeVersionBroker.KEYWORD_UNRESOLVED_IDX : BatchRangeVersionBroker.KEYWORD_UNRESOLVED);
		}
		// These three placeholder cells line up with the "not used" header columns, so grade,
		// norm, color and icon sit in the same columns as on the interval row.
		dataLine[j++] = " ";
		dataLine[j++] = " ";
		dataLine[j++] = " ";
		dataLine[j++] = bean.getGrade();
		dataLine[j++] = bean.getNorm().toString();
		dataLine[j++] = bean.getColor();
		dataLine[j++] = bean.getIcon();

		exportWriter.writeNext(dataLine, RANGE_SPECIAL_HEADERS);
	}
	
	/**
	 * First line batch range headers creation.
	 * @param csv data export CSV writer
	 * @param createOp true for the create operation headers, false for modify
	 * @param displayShortKeyword boolean type of keyword
	 * @throws Exception all exception
	 */
	public static void writeHeader1(CSVWriter csv, boolean createOp, boolean displayShortKeyword) throws Exception {
		int i = 0;
		String[] dataLine;
		int len = 0;

		// The modify header has five columns, including an operation code and range id. The create
		// header has four, with a reference number in place of both.
		if (!createOp) {
			len = RANGE_GENERAL_HEADERS_MODIFY;
			dataLine = new String[len];
			dataLine[i++] = (displayShortKeyword ? "0" : "KEYWORD");
			dataLine[i++] = RB.getString("bmf.header.operation.code.txt");
			dataLine[i++] = RB.getString("bmf.header.range.id.txt");
			dataLine[i++] = RB.getString("bmf.header.range.name.txt");
			dataLine[i++] = RB.getString("bmf.header.range.desc.txt");
		} else {
			len = RANGE_GENERAL_HEADERS_CREATE;
			dataLine = new String[len];
			dataLine[i++] = (displayShortKeyword ? "0" : "KEYWORD");
			dataLine[i++] = RB.getString("bmf.header.range.refnum.txt");
			dataLine[i++] = RB.getString("bmf.header.range.name.txt");
			dataLine[i++] = RB.getString("bmf.header.range.desc.txt");
		}
		// The array is sized exactly to len, so every cell is filled before it is written.
		csv.writeNext(dataLine, len);
	}

	/**
	 * Second line batch range headers creation.
	 * @param csv data export CSV writer
	 * @param displayShortKeyword boolean type of keyword
	 * @throws Exception all exception
	 */
	public static void writeHeader2(CSVWriter csv, boolean displayShortKeyword) throws Exception {
		int i = 0;
		String[] dataLine = new String[RANGE_INTERVAL_HEADERS];
		dataLine[i++] = (displayShortKeyword ? "0" : "KEYWORD");
		dataLine[i++] = RB.getString("bmf.header.range.id.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.number.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.bound.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.operator.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.label.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.grade.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.norm.value.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.color.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.icon.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.formula.txt");
		csv.writeNext(dataLine, RANGE_INTERVAL_HEADERS);
	}
	
	/**
	 * Third line batch range headers creation.
	 * @param csv data export CSV writer
	 * @param displayShortKeyword boolean
	 * @throws Exception all exception
	 */
	public static void writeHeader3(CSVWriter csv, boolean displayShortKeyword) throws Exception {
		int i = 0;
		String[] dataLine = new String[RANGE_SPECIAL_HEADERS];
		dataLine[i++] = (displayShortKeyword ? "0" : "KEYWORD");
		dataLine[i++] = RB.getString("bmf.header.range.id.txt");
		dataLine[i++] = RB.getString("bmf.header.range.special.type.txt");
		dataLine[i++] = RB.getString("bmf.header.notused.txt");
		dataLine[i++] = RB.getString("bmf.header.notused.txt");
		dataLine[i++] = RB.getString("bmf.header.notused.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.grade.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.norm.value.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.color.txt");
		dataLine[i++] = RB.getString("bmf.header.range.interval.icon.txt");
		csv.writeNext(dataLine, RANGE_SPECIAL_HEADERS);
	}
}
