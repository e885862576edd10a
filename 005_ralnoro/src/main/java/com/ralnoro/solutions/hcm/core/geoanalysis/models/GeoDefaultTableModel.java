/*
 * Runs an SQL string through a secure connection and loads the result into a Swing table model
 * whose column names and Java classes come from the result set's metadata. GeoUtil supplies the
 * header and row vectors, then a metadata loop fills the parallel name and class arrays that the
 * two overridden getters serve. The result set and the connection are closed in nested finally
 * blocks. SQL and class-loading failures are rethrown as HCMCoreException.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class GeoDefaultTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Java class of each column, indexed from zero in step with columnName and filled from the
	 * metadata.
	 */
	private Class<?>[] columnClass;
	private String[] columnName;;

	public GeoDefaultTableModel(String sqlString, SecurityDTO securityDTO)
			throws HCMCoreException {
		Vector<String> columnVector = null;
		Vector<Vector<Object>> rowVector = null;
		SecureConnection conection = null;
		ResultSet rs = null;
		try {
			conection = ConnectionFactoryImpl.getInstance()
					.getSecureConnection();

			rs = conection.executeSecure(sqlString, securityDTO);
			columnVector = GeoUtil.getColumnVector(rs);
			rowVector = GeoUtil.getRowVector(rs, securityDTO);

			// Both arrays take the header vector's size, and the loop reads metadata for that many
			// columns; JDBC metadata is one-based, hence i + 1.
			columnName = new String[columnVector.size()];
			columnClass = new Class[columnVector.size()];

			ResultSetMetaData resultSetMetaData = rs.getMetaData();
			int _size = columnVector.size();
			for (int i = 0; i < _size; i++) {
				columnName[i] = resultSetMetaData.getColumnName(i + 1);
				// Loads the class named by the driver for this column; an unknown name becomes a
				// ClassNotFoundException, rethrown as HCMCoreException.
				columnClass[i] = Class.forName(resultSetMetaData
						.getColumnClassName(i + 1));
			}

		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @GeoDefaultTableModel.GeoDefaultTableModel()",
					e);
			throw hcmCoreEx;
		} catch (ClassNotFoundException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"ClassNotFoundException @GeoDefaultTableModel.GeoDefaultTableModel()",
					e);
			throw hcmCoreEx;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"SQLException@GeoDefaultTableModel.GeoDefaultTableModel() while closing resultSet in GeoDefaultTableModel",
						e);
				throw hcmCoreEx;
			} finally {
				if (conection != null) {
					conection.close();
				}
			}
		}
		// Reached only after the try block succeeds, so columnName and rowVector are set by this
		// point.
		this.setColumnCount(columnName.length);
		this.setDataVector(rowVector, columnVector);
	}

	/**
	 * Overridden to report the metadata class instead of DefaultTableModel's default; an index
	 * outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public Class<?> getColumnClass(int column) {
		return columnClass[column];
	}

	/**
	 * Returns the metadata column name rather than the header vector entry; an index outside the
	 * array throws.
	 */
	public String getColumnName(int column) {

		return columnName[column];
	}
}
