package com.ralnoro.solutions.itms.visuals.template.aggregation;

import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.AggregationXMLImporter;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.XMLImporterException;
import com.ralnoro.solutions.itms.models.data.XMLSyntaxException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.util.LibraryDetails;
import com.ralnoro.workspace.WAdminResource;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Helpers that build aggregation tables from XML definitions, check target names and create the
 * SAS library that holds the tables.
 */
public class AggregationUtil  {

	public static final int SUMMARIZED_AGG = 0;

	public static final int SIMPLE_AGG = 1;
	private static WAdminResource bundle = new WAdminResource(AggregationUtil.class);
	
	/**
	 * This method creates aggregation tables from the files with ".xml"   
	 * @param xForm Aggregation transformation model
	 * @param inTable
	 * @param filePaths
	 * @param missedColumns	Map of table name to Missing Column Details
	 * @param deletedTables List<Strings> names of deleted tables
	 * @return List of aggregation tables created
	 */
	public static List createAggTablesForFiles(
			AggregationTransformationModel xForm, 
			ITable inTable,
			List filePaths, 
			Map missedColumns, 
			List deletedTables) {
		List createdTables = new ArrayList();
		if (filePaths != null) {
			int sz = filePaths.size();
			String path;
			for (int i = 0; i < sz; i++) {
				path = (String) filePaths.get(i);
				// Only paths ending in ".xml", in any case, are imported; other entries are
				// skipped and appear in neither returned list.
				if (path.toUpperCase().endsWith(".XML")) {
					Map missedColsForThisTable = new HashMap();
					// A fresh map per file lets this table's missing columns be told apart from
					// those gathered for earlier files.
					AbstractAggregateTable tempTable = 
						createAggTable(xForm, inTable, path, missedColsForThisTable);
					
					if (tempTable != null) {
						// Any missing column or parse error rejects the whole table, which is then
						// detached from the transformation and the job so that no half-built
						// target remains.
						if (missedColsForThisTable.size() > 0) {
							missedColumns.putAll(missedColsForThisTable);
							deletedTables.add(tempTable.getName());
							// The aggregation table had Missing columns. 
							// Delete this table.
							// 1. Remove it from the target list. And,
							xForm.removeDataTarget(tempTable);
							// 2. From the list of DataObjectList.
							xForm.getJob().getDataObjectsList().remove(tempTable);
							// Mark the table as deleted. 
							tempTable.delete();
						} else {
							createdTables.add(tempTable);
						}
					} else {
						// No table came back, so the name derived from the file path is reported
						// as deleted instead.
						deletedTables.add(getTableNameFromXMLFileLocation(path));
					}
				}
			}
		}
		return createdTables;
	}

	/** 
	 * This method creates aggregation tables from the List of Input Streams
	 * @param xForm Aggregation transformation model
	 * @param inTable ITable(LOCalTable) instance
	 * @param inputStreams List<InputStream> List of inputstreams
	 * @param missedColumns Map of table name to Missing Column Details
	 * @param deletedTables List<String> names of deleted tables
	 * @return List of aggregation tables created
	 */
	public static List createAggTablesForInputStreams(
			AggregationTransformationModel xForm, 
			ITable inTable,
			List inputStreams, 
			List locations, 
			Map missedColumns, 
			List deletedTables) {
		List createdTables = new ArrayList();
		if (inputStreams != null) {
			int sz = inputStreams.size();
			InputStream stream;
			String path;
			for (int i = 0; i < sz; i++) {
				stream = (InputStream)inputStreams.get(i);
				// The locations list must run parallel to inputStreams, with at least as many
				// entries; it supplies the name used for error keys and deleted table names.
				path = (String) locations.get(i);
				Map missedColsForThisTable = new HashMap();
				AbstractAggregateTable tempTable = 
					createAggTable(xForm, inTable, stream, path, missedColsForThisTable);

				if (tempTable != null) {
					if (missedColsForThisTable.size() > 0) {
						missedColumns.putAll(missedColsForThisTable);
						deletedTables.add(tempTable.getName());
						// The aggregation table had Missing columns. 
						// Delete this table.
						// 1. Remove it from the target list. And,
						xForm.removeDataTarget(tempTable);
						// 2. From the list of DataObjectList.
						xForm.getJob().getDataObjectsList().remove(tempTable);
						// Mark the table as deleted. 
						tempTable.delete();
					} else {
						createdTables.add(tempTable);
					}
				} else {
					deletedTables.add(getTableNameFromXMLFileLocation(path));
				}
			}
		}
		return createdTables;
	}

	/**
	 * Parses one aggregation definition from a stream. Each parse failure is recorded in
	 * missedColumns under the table name taken from filePath, and the importer's own missing
	 * column details are added afterwards.
	 */
	public static AbstractAggregateTable createAggTable(
			AggregationTransformationModel aggModel, 
			ITable srcTable, InputStream stream, String filePath, 
			Map missedColumns) {
		AggregationXMLImporter importer = new AggregationXMLImporter();
		try {
			importer.parseXML(aggModel, srcTable, stream);
		} catch (SAXException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (XMLImporterException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (XMLSyntaxException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (ParserConfigurationException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (IOException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		}

		// The importer is never null at this point, so whatever table it built is returned, even
		// after a parse failure; callers treat a non-empty missedColumns as a rejection.
		if (importer != null) {
			missedColumns.putAll(importer.getMissedColumnDetails());
			return importer.getAggregationTable();
		} 
		return null;
	}
	
	/**
	 * This method creates an aggregation table from the XML file at the given path
	 * 
	 * @param aggModel
	 * @param srcTable
	 * @param filePath
	 * @param missedColumns
	 * @return AbstractAggregateTable
	 */
	public static AbstractAggregateTable createAggTable(
			AggregationTransformationModel aggModel, 
			ITable srcTable, String filePath, Map missedColumns) {
		AggregationXMLImporter importer = new AggregationXMLImporter();
		try {
			importer.parseXML(aggModel, srcTable, filePath);
		} catch (SAXException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (XMLImporterException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (XMLSyntaxException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (ParserConfigurationException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		} catch (IOException e) {
			missedColumns.put(
					getTableNameFromXMLFileLocation(filePath), 
					e.getLocalizedMessage()
			);
		}
		// As in the stream version, a partly built table may be returned together with error
		// entries in missedColumns.
		if (importer != null) {
			missedColumns.putAll(importer.getMissedColumnDetails());
			return importer.getAggregationTable();
		} 
		return null;
	}

	/**
	 * Registers the library metadata first and only then creates the physical library on the
	 * application server, so the physical step works from the stored library object.
	 */
	public static SASLibrary createSASLibrary(OMRAdapter omr, 
			String newLibraryID, 
			LibraryDetails libDetails) 
	throws MdException, 
		   PathCreationException, 
		   RemoteException {
		
		// The library cannot be created without an application server.
		if (libDetails.wsAppServer == null)
			throw new MdException(bundle.getString("AggregationUtil.Error.NoAppServer.txt"));
		
		SASLibrary xSASLibrary = null;
		String keyword = "AggregationLibrary";
		
		xSASLibrary = ITMSDataUtil.getSASLibrary(
				omr.getOMRStore(), 
				libDetails.libraryName, /* Name of the Library */
				newLibraryID,
				libDetails.libraryPath, 
				libDetails.libraryRef, 
				keyword, 
				"BASE",
				libDetails.wsAppServer.getServerContext()
		);
		
		xSASLibrary.setDesc(libDetails.libraryDesc);
		
		// Store the library metadata
		xSASLibrary.updateMetadataAll();
		
		// On z/OS an HFS path only needs the server and library, while any other path also passes
		// the device, volume count and primary and secondary space values.
		if (libDetails.isZOS) {
			/* Here are 2 options for creating library:
			 * 1. Library with HFS path: 
			 * method with 2 parameters
			 */
			if(LibraryUtil.isHFSLibrary(libDetails.libraryPath)) {
				FoundationUtils.createMVSPhysicalLibrary(
					libDetails.wsAppServer, 
					xSASLibrary
				);
			}
			/* 2. Library with Static path:
			 * method with 6 parameters
			 */
			else {
				FoundationUtils.createMVSPhysicalLibrary(
					libDetails.wsAppServer, 
					xSASLibrary,
					libDetails.fileDevice,
					libDetails.fileNoOfVolumes, 
					libDetails.fileSpacePrimary, 
					libDetails.fileSpaceSecondary
				);
			}
		} else {
			FoundationUtils.createPhysicalLibrary(libDetails.wsAppServer, xSASLibrary);
		}
		return xSASLibrary;
	}

	/**
	 * This method checks if a table is already a target of a transformation
	 * @param passedName
	 * @param aggModel
	 * @return boolean
	 */
	public static boolean isTablePresentInTrans(
			String passedName, 
			AggregationTransformationModel aggModel) {
		IDataObject[] transTables = aggModel.getDataTargets();
		for (int j = 0; j < transTables.length; j++) {
			// Name comparison ignores case, so "Sales" and "SALES" count as the same target.
			if (transTables[j].getName().equalsIgnoreCase(passedName))
				return true;
		}
		return false;
	}

	/**
	 * This method checks if another table with the same name is already a target of a transformation
	 * @param theAggTable ITable instance to exclude from the check
	 * @return boolean
	 */
	public static boolean isTablePresentInTrans(
			String passedName, 
			ITable theAggTable, 
			AggregationTransformationModel aggModel) {
		IDataObject[] transTables = aggModel.getDataTargets();
		for (int j = 0; j < transTables.length; j++) {
			// The table with theAggTable's ID is skipped, so renaming a table to its own current
			// name does not count as a clash.
			if ((transTables[j].getName().equalsIgnoreCase(passedName)) &&
					(!transTables[j].getID().equals(theAggTable.getID()))) {
				return true;
			}
		}
		return false;
	}

	/** 
	 * This function returns just table name from a path
	 * @param fileName
	 * @return String
	 */
	public static String getTableNameFromXMLFileLocation(String fileName) {
		String name = fileName;
		if ( fileName != null ) {
			if (fileName.toUpperCase().endsWith(".XML")) {
				// Strips the directory and the four character extension; for example
				// "dir/Sales.xml" gives "Sales". Only "/" is treated as a separator, and a null
				// input is returned as null.
				name = fileName.substring(
						fileName.lastIndexOf("/") + 1, fileName.length() - 4);
			} else {
				name = fileName.substring(fileName.lastIndexOf("/") + 1);
			}
		}
		return name;
	}
}
