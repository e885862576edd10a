package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.UnsupportedEncodingException;

public class BatchProjectOutput
{

	/**
	 * Routine to store the specified version of results header line to the
	 * output file for the project operation.
	 * 
	 * <pre>
	 * Currently supported routines
	 * 		5.4.x = writeProjectHeader()
	 * </pre>
	 * 
	 * @param writer
	 *            The CSV writer the header is written to.
	 * 
	 * @param versionIn
	 *            The version of the results header to return.
	 * 
	 * @param operation
	 *            The operation being performed.
	 * 
	 * @param displayShort
	 *            Boolean flags that indicates if the header should contain the
	 *            short keywords.
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	static public void writeProjectHeader(CSVWriter writer, int versionIn, int operation, boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		// use correct routine based upon the version
		switch (versionIn)
		{
			// default to latest version
			default:
				// use latest
				BatchProjectOutput.writeProjectHeader(writer, operation, displayShort);
				break;

		}

		return;
	}

	/**
	 * Routine to add the correct results details to the passed line data for
	 * the specified version of the project operation.
	 * 
	 * <pre>
	 * Currently supported routines
	 * 		5.4.x = writeProjectResultsData()
	 * </pre>
	 * 
	 * @param writer
	 *            The CSV writer the line is written to.
	 * 
	 * @param versionIn
	 *            The version of the results headers returned.
	 * 
	 * @param operation
	 *            The operation being performed.
	 * 
	 * @param lineData
	 *            The line data that will be written to the operation results
	 *            log.
	 * 
	 * @param dataBean
	 *            The Batch Data Bean.
	 * 
	 * @param pBean
	 *            The Project Bean containing the operation values and the
	 *            current values read from the database.
	 * 
	 * @param displayShort
	 *            Boolean flags that indicates if the header should contain the
	 *            short keywords.
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	static public void writeProjectResultsData(CSVWriter writer, int versionIn, int operation, String[] lineData, BatchDataBean dataBean, BatchProjectBean pBean, boolean displayShort)
			throws UnsupportedEncodingException, Exception
	{
		// use correct routine based upon the version
		switch (versionIn)
		{
		// default to latest version
			default:
				// use latest
				BatchProjectOutput.writeProjectResultsData(writer, operation, lineData, dataBean, pBean, displayShort);
				break;
		}

		return;
	}

	/**
	 * Routine to store the specified version of permissions header line to the
	 * output file for the project operation.
	 * 
	 * <pre>
	 * Currently supported routines
	 * 		5.4.x = writeProjectPermissionsHeader54()
	 * 		5.5 = writeProjectPermissionsHeader55()
	 * </pre>
	 * 
	 * @param writer
	 *            The CSV writer the header is written to.
	 * 
	 * @param versionIn
	 *            The version of the permissions header to return.
	 * 
	 * @param operation
	 *            The operation being performed.
	 * 
	 * @param displayShort
	 *            Boolean flags that indicates if the header should contain the
	 *            short keywords.
	 * 
	 * @throws Exception
	 */
	static public void writeProjectPermissionsHeader(CSVWriter writer, int versionIn, int operation, boolean displayShort) throws Exception
	{
		// use correct routine based upon the version
		switch (versionIn)
		{
		// 5.4.x
			case 1:
				// Only a version value of 1 selects the 5.4 layout. Every other value, including
				// unknown ones, falls through to the latest layout.
				BatchProjectOutput.writeProjectPermissionsHeader54(writer, operation, displayShort);
				break;

			// default to latest version
			default:
				// use latest
				BatchProjectOutput.writeProjectPermissionsHeader55(writer, operation, displayShort);
				break;
		}

		return;
	}

	/**
	 * Routine to add the correct permissions details to the passed line data
	 * for the specified version of the project permission operation.
	 * 
	 * <pre>
	 * Currently supported routines
	 * 		5.4.x = writeProjectPermissionsData54()
	 * 		later = writeProjectPermissionsDataPost54()
	 * </pre>
	 * 
	 * @param writer
	 *            The CSV writer the line is written to.
	 * 
	 * @param versionIn
	 *            The version of the permissions headers returned.
	 * 
	 * @param operation
	 *            The operation being performed.
	 * 
	 * @param lineData
	 *            The line data that will be written to the operation results
	 *            log.
	 * 
	 * @param dataBean
	 *            The Batch Data Bean.
	 * 
	 * @param projectName
	 *            The project name.
	 * 
	 * @param pBean
	 *            The Project Permissions Bean containing the operation values
	 *            and the current values read from the database.
	 * 
	 * @param displayShort
	 *            Boolean flags that indicates if the header should contain the
	 *            short keywords.
	 * 
	 * @throws Exception
	 */
	static public void writeProjectPermissionsData(CSVWriter writer, int versionIn, int operation, String[] lineData, BatchDataBean dataBean, String projectName, BatchPermissionsBaseBean pBean,
			boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		// use correct routine based upon the version
		switch (versionIn)
		{
		// 5.4.x
			case 1:
				// A version of 1 routes to the 5.4 writer, which writes nothing for edit
				// operations. Any other value writes a row for every operation.
				BatchProjectOutput.writeProjectPermissionsData54(writer, operation, lineData, dataBean, projectName, pBean, displayShort);
				break;

			// default to latest version
			default:
				// use latest
				BatchProjectOutput.writeProjectPermissionsDataPost54(writer, operation, lineData, dataBean, projectName, pBean, displayShort);
				break;
		}

		return;
	}

	// ********************** PRIVATE
	// ****************************************************

	/**
	 * Routine to create the results header row.
	 * 
	 * @param operation
	 *            The new operation.
	 * 
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	private static void writeProjectHeader(CSVWriter writer, int operation, boolean displayShort) throws UnsupportedEncodingException, Exception
	{

		// Index of the next free column, shared by both branches so each heading lands in order
		// after the keyword column.
		int i = 0;

		// determine if should create migrate/modify/delete or edit file
		if ((operation == 3) || (operation == 2))
		{
			// The migrate, modify and delete layout has 12 columns, and each data row from
			// writeProjectResultsData must keep this same order so values line up under their
			// headings.
			String[] nextLine = new String[12];

			if (displayShort)
			{
				// The short form "0" stands in for "KEYWORD" in the first column of every header
				// row, whichever layout is written.
				nextLine[i++] = "0";
			}
			else
			{
				nextLine[i++] = "KEYWORD";
			}

			nextLine[i++] = RB.getString("bmf.header.operation.code.txt");
			nextLine[i++] = RB.getString("bmf.header.project.id.txt");
			nextLine[i++] = RB.getString("bmf.header.project.name.txt");
			nextLine[i++] = RB.getString("bmf.header.project.newname.txt");
			nextLine[i++] = RB.getString("bmf.header.project.desc.txt");
			nextLine[i++] = RB.getString("bmf.header.project.newdesc.txt");
			nextLine[i++] = RB.getString("bmf.header.project.dim.txt");
			nextLine[i++] = RB.getString("bmf.header.project.hier.txt");
			nextLine[i++] = RB.getString("bmf.header.project.time.dim.txt");
			nextLine[i++] = RB.getString("bmf.header.project.time.hier.txt");
			nextLine[i++] = RB.getString("bmf.header.owner.txt");

			// The count passed here must match the array length, 12, or headings would be dropped
			// or padded.
			writer.writeNext(nextLine, 12);
		}
		else
		{
			// The edit layout has 7 columns. It drops the opcode, id, new name, new description
			// and owner columns of the migrate layout.
			String[] nextLine = new String[7];

			if (displayShort)
			{
				nextLine[i++] = "0";
			}
			else
			{
				nextLine[i++] = "KEYWORD";
			}

			nextLine[i++] = RB.getString("bmf.header.project.name.txt");
			nextLine[i++] = RB.getString("bmf.header.project.desc.txt");
			nextLine[i++] = RB.getString("bmf.header.project.dim.txt");
			nextLine[i++] = RB.getString("bmf.header.project.hier.txt");
			nextLine[i++] = RB.getString("bmf.header.project.time.dim.txt");
			nextLine[i++] = RB.getString("bmf.header.project.time.hier.txt");

			writer.writeNext(nextLine, 7);
		}

		return;
	}

	/**
	 * Routine to create the current project permissions header row.
	 * 
	 * @param operation
	 *            The new operation.
	 * 
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	private static void writeProjectPermissionsHeader54(CSVWriter writer, int operation, boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		int i = 0;

		// only a migrate/modify/delete file has a permissions header
		if ((operation == 3) || (operation == 2))
		{
			String[] nextLine = new String[6];

			if (displayShort)
			{
				nextLine[i++] = "0";
			}
			else
			{
				nextLine[i++] = "KEYWORD";
			}

			nextLine[i++] = RB.getString("bmf.header.security.opcode.txt");
			nextLine[i++] = RB.getString("bmf.header.project.name.txt");
			nextLine[i++] = RB.getString("bmf.header.security.identity.txt");
			nextLine[i++] = RB.getString("bmf.header.security.id.type.txt");
			nextLine[i++] = RB.getString("bmf.header.security.permissions.txt");

			writer.writeNext(nextLine, 6);
		}

		return;
	}

	/**
	 * Routine to create the current project permissions header row for 5.5.
	 * 
	 * @param operation
	 *            The new operation.
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	private static void writeProjectPermissionsHeader55(CSVWriter writer, int operation, boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		int i = 0;

		// determine if should create migrate/modify/delete or edit file
		if ((operation != 3) && (operation != 2))
		{
			String[] nextLine = new String[5];

			if (displayShort)
			{
				nextLine[i++] = "0";
			}
			else
			{
				nextLine[i++] = "KEYWORD";
			}

			nextLine[i++] = RB.getString("bmf.header.project.name.txt");
			nextLine[i++] = RB.getString("bmf.header.security.identity.txt");
			nextLine[i++] = RB.getString("bmf.header.security.id.type.txt");
			nextLine[i++] = RB.getString("bmf.header.security.permissions.txt");

			writer.writeNext(nextLine, 5);
		}
		else
		{
			String[] nextLine = new String[6];

			if (displayShort)
			{
				nextLine[i++] = "0";
			}
			else
			{
				nextLine[i++] = "KEYWORD";
			}

			nextLine[i++] = RB.getString("bmf.header.security.opcode.txt");
			nextLine[i++] = RB.getString("bmf.header.project.name.txt");
			nextLine[i++] = RB.getString("bmf.header.security.identity.txt");
			nextLine[i++] = RB.getString("bmf.header.security.id.type.txt");
			nextLine[i++] = RB.getString("bmf.header.security.permissions.txt");

			writer.writeNext(nextLine, 6);
		}

		return;
	}

	/**
	 * Routine to create the results data row.
	 * 
	 * @param operation
	 *            The new operation.
	 * @param lineData
	 *            The array the row data is stored in before it is written.
	 * @param dataBean
	 *            The batch data bean.
	 * @param pBean
	 *            The project bean containing the row data.
	 * 
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws Exception
	 * @throws UnsupportedEncodingException
	 */
	private static void writeProjectResultsData(CSVWriter writer, int operation, String[] lineData, BatchDataBean dataBean, BatchProjectBean pBean, boolean displayShort)
			throws UnsupportedEncodingException, Exception
	{
		// The caller supplies lineData and this method overwrites it from index 0. It must hold at
		// least 12 entries for operations 2 and 3, since the write below passes 12.
		int j = 0;

		// determine if should create migrate/modify/delete or edit file
		if ((operation == 3) || (operation == 2))
		{
			// first column holds the row keyword
			if (displayShort)
			{
				// The short keyword "6" marks a general project row, where the long form is
				// "GENERAL".
				lineData[j++] = "6";
			}
			else
			{
				lineData[j++] = "GENERAL";
			}

			// set the migrate opcode
			if (dataBean.isMigrate())
			{
				lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
			}
			else
			{
				// When not migrating, a single space fills the opcode column so the columns after
				// it keep their positions.
				lineData[j++] = " ";
			}

			lineData[j++] = pBean.getId();
			lineData[j++] = pBean.getProjectName();
			// The new-name column is left as a single space. The row reports current values, and
			// only the original name and description are filled.
			lineData[j++] = " ";
			lineData[j++] = pBean.getDescription();
			// Same for the new-description column, which is set to a space so the dimension
			// columns start at their header positions.
			lineData[j++] = " ";
			// A blank dimension, hierarchy or time value is written as a single space rather than
			// passed through, so the column is always present. The same rule applies to the next
			// three values.
			String strValue = pBean.getDimString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getHierString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getTimeDimString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getTimeHierString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			lineData[j++] = pBean.getOwner();

			// 12 matches the migrate header width.
			writer.writeNext(lineData, 12);
		}
		else
		{
			// first column holds the row keyword
			if (displayShort)
			{
				lineData[j++] = "6";
			}
			else
			{
				lineData[j++] = "GENERAL";
			}
			// The edit row has no opcode, id or new-value columns, so the project name follows the
			// keyword directly, as in the 7-column edit header.
			lineData[j++] = pBean.getProjectName();
			lineData[j++] = pBean.getDescription();
			String strValue = pBean.getDimString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getHierString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getTimeDimString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			strValue = pBean.getTimeHierString();
			if (Utility.isBlank(strValue))
			{
				lineData[j++] = " ";
			}
			else
			{
				lineData[j++] = strValue;
			}
			lineData[j++] = pBean.getOwner();

			// Only the first 7 entries are written. This matches the edit header width of 7
			// columns.
			writer.writeNext(lineData, 7);
		}

		return;
	}

	/**
	 * Routine to create the results data row for all but 5.4 permissions.
	 * 
	 * @param operation
	 *            The requested operation.
	 * @param lineData
	 *            The array the row data is stored in before it is written.
	 * @param dataBean
	 *            The batch data bean.
	 * @param projectName
	 *            The project name
	 * @param pBean
	 *            The project bean containing the row data.
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws Exception
	 * @throws UnsupportedEncodingException
	 */
	private static void writeProjectPermissionsDataPost54(CSVWriter writer, int operation, String[] lineData, BatchDataBean dataBean, String projectName, BatchPermissionsBaseBean pBean,
			boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		int j = 0;

		// determine if should create migrate/modify/delete or edit file
		if ((operation != 3) && (operation != 2))
		{
			// first column should be 7 so it can be identified
			if (displayShort)
			{
				// The short keyword "7" marks a permissions row. The edit layout has 5 columns and
				// no opcode column, matching writeProjectPermissionsHeader55.
				lineData[j++] = "7";
			}
			else
			{
				lineData[j++] = "PERMISSIONS";
			}

			// The project name is passed in separately because the permissions bean supplies only
			// identity, identity type and permissions.
			lineData[j++] = projectName;
			lineData[j++] = pBean.getSecurityIdentity();
			lineData[j++] = pBean.getSecurityIDType();
			lineData[j++] = pBean.getPermissions();

			writer.writeNext(lineData, 5);
		}
		else
		{
			// first column should be 7 so it can be identified
			if (displayShort)
			{
				lineData[j++] = "7";
			}
			else
			{
				lineData[j++] = "PERMISSIONS";
			}

			// set the migrate opcode
			if (dataBean.isMigrate())
			{
				// The migrate opcode here is the literal "3", produced from Integer.toString, and
				// not the constant used in the project results row.
				lineData[j++] = Integer.toString(3);
			}
			else
			{
				// When not migrating, a space holds the opcode column so the project name stays in
				// the third column under its heading.
				lineData[j++] = " ";
			}

			lineData[j++] = projectName;
			lineData[j++] = pBean.getSecurityIdentity();
			lineData[j++] = pBean.getSecurityIDType();
			lineData[j++] = pBean.getPermissions();

			// 6 matches the width of the migrate, modify and delete permissions header.
			writer.writeNext(lineData, 6);
		}

		return;
	}

	/**
	 * Routine to create the correct results data row for 5.4 permissions.
	 * 
	 * @param operation
	 *            The requested operation.
	 * @param lineData
	 *            The array the row data is stored in before it is written.
	 * @param dataBean
	 *            The batch data bean.
	 * @param pBean
	 *            The permissions bean to use to get the row data.
	 * @param displayShort
	 *            The boolean flag to determine if the keywords should be short
	 *            or long.
	 * 
	 * @throws Exception
	 * @throws UnsupportedEncodingException
	 */
	private static void writeProjectPermissionsData54(CSVWriter writer, int operation, String[] lineData, BatchDataBean dataBean, String projectName, BatchPermissionsBaseBean pBean,
			boolean displayShort) throws UnsupportedEncodingException, Exception
	{
		int j = 0;

		// doesn't support edit load file - migrate/modify/delete file only
		if ((operation == 3) || (operation == 2))
		{
			// first column should be 7 so it can be identified
			if (displayShort)
			{
				lineData[j++] = "7";
			}
			else
			{
				lineData[j++] = "PERMISSIONS";
			}

			// set the migrate opcode
			if (dataBean.isMigrate())
			{
				// Migration rows carry the opcode "3". Otherwise a single space is written,
				// keeping six columns in place.
				lineData[j++] = Integer.toString(3);
			}
			else
			{
				lineData[j++] = " ";
			}

			lineData[j++] = projectName;
			lineData[j++] = pBean.getSecurityIdentity();
			lineData[j++] = pBean.getSecurityIDType();
			lineData[j++] = pBean.getPermissions();

			// The width of 6 matches writeProjectPermissionsHeader54.
			writer.writeNext(lineData, 6);
		}

		return;
	}

}
