/*
 * Bundles what is needed to write one attribute line in a batch: the split CSV fields, a culture
 * id, the shared BatchDataBean and, optionally, a CSVWriter. The constructors fill those inputs.
 * The element attribute, attribute and element bean start null and are attached later through
 * their setters. resultType starts at 1 and can be overwritten by whoever processes the line.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

public class BatchAttributeWriteBean {
	
	private AbstractElementAttribute elementAttribute;
	private Attribute attribute;
	private String[] lineData;
	private BatchElementBean elementBean;
	private String defaultLanguageId;
	private int resultType;
	private BatchDataBean dataBean;
	private CSVWriter writer;

	/**
	 * Takes the writer along with the line, and keeps cultureId as the default language id.
	 */
	public BatchAttributeWriteBean(CSVWriter writer, String [] lineData, String cultureId, BatchDataBean dataBean) {
		this.writer = writer;
		this.resultType = 1;
		this.lineData = lineData;
		this.defaultLanguageId = cultureId;
		this.dataBean = dataBean;
	}
	
	/**
	 * Leaves writer null, so getWriter returns null until setWriter is called.
	 */
	public BatchAttributeWriteBean(String [] lineData, String cultureId, BatchDataBean dataBean) {
		this.resultType = 1;
		this.lineData = lineData;
		this.defaultLanguageId = cultureId;
		this.dataBean = dataBean;
	}


	public Attribute getAttribute() {
		return attribute;
	}

	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

	public String getDefaultLanguageId() {
		return defaultLanguageId;
	}

	public void setDefaultLanguageId(String defaultLanguageId) {
		this.defaultLanguageId = defaultLanguageId;
	}

	public AbstractElementAttribute getElementAttribute() {
		return elementAttribute;
	}

	public void setElementAttribute(AbstractElementAttribute elementAttribute) {
		this.elementAttribute = elementAttribute;
	}

	public BatchElementBean getElementBean() {
		return elementBean;
	}

	public void setElementBean(BatchElementBean elementBean) {
		this.elementBean = elementBean;
	}

	/**
	 * Returns the array held by the bean, not a copy, so edits made by the caller change the
	 * bean's line data.
	 */
	public String[] getLineData() {
		return lineData;
	}

	public void setLineData(String[] lineData) {
		this.lineData = lineData;
	}

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public CSVWriter getWriter() {
		return writer;
	}

	public void setWriter(CSVWriter writer) {
		this.writer = writer;
	}

	public BatchDataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(BatchDataBean dataBean) {
		this.dataBean = dataBean;
	}


	

}
