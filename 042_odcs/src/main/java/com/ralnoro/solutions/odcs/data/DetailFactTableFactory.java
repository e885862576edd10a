/*
 * Builds, drops and checks a detail fact table for a DetailFactLocation, pairing each physical
 * table with one SAS_KEYGEN row keyed by the location's table key space. createTable and dropTable
 * change the physical table through the inherited DBTableFactory methods on the location's data
 * source. They then insert or delete the keygen row over a separate "ODCSDS" connection.
 * tableExists reads both and treats any disagreement between them as an error, and one shared
 * instance is handed out by getInstance.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class DetailFactTableFactory
	extends DBTableFactory
{

// BEGIN singleton implementation

private static final DetailFactTableFactory singleton =
	new DetailFactTableFactory();


public static DetailFactTableFactory
getInstance()
{

	return singleton;

}

// END singleton implementation




public static final String ID_COLUMN = "DETAIL_FACT_ID";

/**
 * Member column names are built as prefix, dimension index and suffix, so dimension 0 maps to
 * DIM_0_MEM_ID.
 */
public static final String MEM_COLUMN_PREFIX = "DIM_";
public static final String MEM_COLUMN_SUFFIX = "_MEM_ID";

public static final String VALUE_COLUMN = "FACT_VALUE";
public static final String SOURCE_COLUMN = "FACT_SOURCE";



private DetailFactTableFactory() {}



public void
createTable(DetailFactLocation l, int nDims, SecurityContext sc)
{

	String dataSourceJndiName = l.getDataSourceJndiName();
	String tableName = l.getDetailFactTableName();
	String tableKeySpace = l.getTableKeySpace();

	// Capacity is the id, value and source columns plus one member column per dimension; for nDims
	// = 2 the list holds five columns in order: DETAIL_FACT_ID, DIM_0_MEM_ID, DIM_1_MEM_ID,
	// FACT_VALUE, FACT_SOURCE.
	List columns = new ArrayList(nDims + 3);

	DBColumn idCol = new DBColumn(4, 0, ID_COLUMN, true);
	idCol.setUnsigned(true);
	columns.add(idCol);

	for (int i = 0; i < nDims; i++) {

		String colName = MEM_COLUMN_PREFIX + i + MEM_COLUMN_SUFFIX;
		DBColumn memCol = new DBColumn(4, 0, colName, true);
		memCol.setUnsigned(true);
		columns.add(memCol);

		}	// for


	DBColumn valueCol = new DBColumn(8, 0, VALUE_COLUMN, true);
	columns.add(valueCol);

	DBColumn sourceCol = new DBColumn(4, 0, SOURCE_COLUMN, true);
	sourceCol.setUnsigned(true);
	columns.add(sourceCol);

	// The physical table is created before the keygen row is inserted, so an SQLException on the
	// insert leaves the table without its row, a state tableExists reports by throwing.
	super.createTable(dataSourceJndiName, tableName, columns);

	String sql =
		"INSERT INTO SAS_KEYGEN  (IDENTIFIER_CD, KEY_CNT) VALUES (?, 1);";

			// 1: table key space (string)

	Connection c = null;
	PreparedStatement s = null;

	try {

		c = getConnection("ODCSDS");
		s = c.prepareStatement(sql);
		s.setString(1, tableKeySpace);
		s.execute();

		}

	catch (SQLException e) { throw new ODCSRuntimeException(e); }

	finally {

		// The statement is closed before its connection, whether or not the try block threw.
		DataHelper.close(s);
		DataHelper.close(c);

		}

}	// createTable()



public void
dropTable(DetailFactLocation l)
{

	String dataSourceJndiName = l.getDataSourceJndiName();
	String tableName = l.getDetailFactTableName();
	String tableKeySpace = l.getTableKeySpace();

	// The physical table goes first; the keygen row for the key space is deleted afterwards on the
	// "ODCSDS" connection.
	super.dropTable(dataSourceJndiName, tableName);

	String sql = 
		"DELETE FROM SAS_KEYGEN WHERE IDENTIFIER_CD=?;";

			// 1: table key space (string)

	Connection c = null;
	PreparedStatement s = null;

	try {

		c = getConnection("ODCSDS");
		s = c.prepareStatement(sql);
		s.setString(1, tableKeySpace);

		s.execute();

		}

	catch (SQLException e) { throw new ODCSRuntimeException(e); }

	finally {

		DataHelper.close(s);
		DataHelper.close(c);

		}

}	// dropTable()



public boolean
tableExists(DetailFactLocation l)
{

	String dataSourceJndiName = l.getDataSourceJndiName();
	String tableName = l.getDetailFactTableName();
	String tableKeySpace = l.getTableKeySpace();

	boolean physicalTableExists =
		super.tableExists(dataSourceJndiName, tableName);

	String sql = "SELECT KEY_CNT FROM SAS_KEYGEN WHERE IDENTIFIER_CD=?;";

			// 1: table key space (string) 

	boolean keygenExists = false;

	Connection c = null;
	PreparedStatement s = null;

	try {

		c = getConnection("ODCSDS");
		s = c.prepareStatement(sql);
		s.setString(1, tableKeySpace);

		ResultSet rs = s.executeQuery();
		// KEY_CNT itself is not read; any row for the key space marks the keygen entry as present.
		keygenExists = rs.next();

		}
	catch (SQLException e) { throw new ODCSRuntimeException(e); }

	finally {

		DataHelper.close(s);
		DataHelper.close(c);

		}

	// Both present gives true and both absent gives false; a table without its keygen row, or a
	// keygen row without its table, throws IllegalStateException naming both states.
	if (physicalTableExists && keygenExists) {

		return true;
		}

	else if (!physicalTableExists && !keygenExists) {

		return false;
		}

// physical table and keygen row disagree

	else {

		String errorMessage =
			"physical table exists state " + physicalTableExists +
			" doesn't match keygen exists state " + keygenExists;

		throw new IllegalStateException(errorMessage);

		}		// else

}	// tableExists()


}	// DetailFactTableFactory
