/*
 * Holds one interval read from the input. It keeps numeric fields (number, type codes, bound, norm
 * and a formula value) next to their display attributes (operator, label, grade, colour, icon) and
 * formula text. Several values also exist in raw string form beside their numeric fields. Nothing
 * here keeps a string and its number in step, so whoever fills the bean sets both. The natural
 * ordering groups intervals by keywordType, then sorts them by intervalNumber within each group.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * defines an object that maps to the actual interval defined in the input file.
 * Specific bean rather than generic visualattributeintervals for easier
 * programmatic mapping
 *
 */
public class BatchIntervalBean extends BatchRawDataBean implements Comparable {

	/**
	 * The int codes default to 0 until set, so an unset interval number or type sorts as 0 in
	 * compareTo.
	 */
	private int intervalNumber;
	private int intervalType;
	private int specialType;
	private int keywordType;
	/**
	 * A primitive, so it reads 0.0 when never set and cannot show "absent"; the boxed bound and
	 * norm can.
	 */
	private double formulaIntervalValue;
	/**
	 * Null until setBound is called, since the constructor sets it to null explicitly; null
	 * therefore means no bound was supplied.
	 */
	private Double bound;
	/**
	 * Null until setNorm is called, so callers must check before unboxing.
	 */
	private Double norm = null;
	private String intervalOperator;
	private String label;
	private String grade;
	private String color;
	private String icon;
	private String formulaId;
	private String formulaString;
	/**
	 * These four strings are independent of intervalNumber, norm and specialType; setting one side
	 * leaves the other unchanged.
	 */
	private String intervalValueString;
	private String normValueString;
	private String specialTypeString;
	private String intervalNumString;
	/**
	 * indicator for if a dynamic, formula based interval is being defined
	 */
	private boolean formulaBasedInterval = false;

	public BatchIntervalBean() {
		bound = null;
	}

	public int getIntervalNumber() {
		return intervalNumber;
	}

	public void setIntervalNumber(int intervalNumber) {
		this.intervalNumber = intervalNumber;
	}

	public double getFormulaIntervalValue() {
		return formulaIntervalValue;
	}

	public void setFormulaIntervalValue(double formulaIntervalValue) {
		this.formulaIntervalValue = formulaIntervalValue;
	}

	public String getIntervalOperator() {
		return intervalOperator;
	}

	public void setIntervalOperator(String intervalOperator) {
		this.intervalOperator = intervalOperator;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFormulaId() {
		return formulaId;
	}

	public void setFormulaId(String formulaId) {
		this.formulaId = formulaId;
	}

	public String getFormulaString() {
		return formulaString;
	}

	public void setFormulaString(String formulaString) {
		this.formulaString = formulaString;
	}

	public String getIntervalValueString() {
		return intervalValueString;
	}

	public void setIntervalValueString(String intervalValueString) {
		this.intervalValueString = intervalValueString;
	}

	public String getNormValueString() {
		return normValueString;
	}

	public void setNormValueString(String normValueString) {
		this.normValueString = normValueString;
	}

	public String getSpecialTypeString() {
		return specialTypeString;
	}

	public void setSpecialTypeString(String specialTypeString) {
		this.specialTypeString = specialTypeString;
	}

	public String getIntervalNumString() {
		return intervalNumString;
	}

	public void setIntervalNumString(String intervalNumString) {
		this.intervalNumString = intervalNumString;
	}

	public Double getBound() {
		return bound;
	}

	public void setBound(Double bound) {
		this.bound = bound;
	}

	public Double getNorm() {
		return norm;
	}

	public void setNorm(Double norm) {
		this.norm = norm;
	}

	public int getIntervalType() {
		return intervalType;
	}

	public void setIntervalType(int intervalType) {
		this.intervalType = intervalType;
	}

	public int getSpecialType() {
		return specialType;
	}

	public void setSpecialType(int specialType) {
		this.specialType = specialType;
	}

	public boolean isFormulaBasedInterval() {
		return formulaBasedInterval;
	}

	public void setFormulaBasedInterval(boolean formulaBasedInterval) {
		this.formulaBasedInterval = formulaBasedInterval;
	}

	public int getKeywordType() {
		return keywordType;
	}

	public void setKeywordType(int keywordType) {
		this.keywordType = keywordType;
	}

	/**
	 * Sorts first by keywordType and only then by intervalNumber. For example, keywordType 0
	 * against 2 returns -2 whatever the interval numbers are. Two beans that share keywordType 1,
	 * numbered 3 and 1, return 2, so interval 1 sorts first. A non-interval argument, null
	 * included, gets a ClassCastException.
	 */
	public int compareTo(Object anotherIntervalBean) throws ClassCastException {
		if (!(anotherIntervalBean instanceof BatchIntervalBean))
			throw new ClassCastException();
		BatchIntervalBean anotherBean = ((BatchIntervalBean) anotherIntervalBean);
		int typeDifference = this.keywordType - anotherBean.getKeywordType();
		if (typeDifference != 0) {
			return typeDifference;
		} else {
			int intervalNumDifference = this.intervalNumber - anotherBean.getIntervalNumber();
			return intervalNumDifference;
		}
	}

}
