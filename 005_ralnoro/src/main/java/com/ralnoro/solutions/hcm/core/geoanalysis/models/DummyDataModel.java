/*
 * Builds a two-column Swing table model holding one placeholder row, a "." under the first given
 * column name and zero under the second.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import javax.swing.table.DefaultTableModel;

public class DummyDataModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public DummyDataModel( String categoryColumn, String responseColumn ){
		String[] columnNames = { categoryColumn, responseColumn};
		
		Object[][] data = { { ".", new Double( 0.0 ) } };
		this.setDataVector( data, columnNames);
	}
}
