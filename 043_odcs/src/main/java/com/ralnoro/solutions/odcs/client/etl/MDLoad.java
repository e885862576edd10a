/*
 * Runs three dimension ETL operations through import delegates: loading one dimension, creating
 * one, and loading dimension types. Each public operation starts its code at 1, replaces it with
 * the status id of the returned MetadataETLStatusDTO, maps that id to a text in errorMsg through
 * setMessage, and returns the code as a string. errorMsg and reportURL are instance fields
 * overwritten by each call, so getErrorMessage and getReportURL describe only the most recent
 * operation. After each operation the finally block calls logout only when the security field
 * holds a SecurityDTO.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.etl.client.DimensionImportManagerDelegate;
import com.ralnoro.solutions.odcs.etl.client.DimensionTypeImportManagerDelegate;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.naming.Context;

import org.apache.log4j.Logger;

/**
 * This class is responsible for populating the dimensional model.
 */
public class MDLoad {

	/** The context. */
	@SuppressWarnings("unused")
	private Context context;

	/** The security. */
	private SecurityDTO security;

	/** The error msg. */
	private String errorMsg;

	/** The locator. */
	@SuppressWarnings("unused")
	private Locator locator;

	/** The Constant LOG. */
	private static final Logger LOG = Logger.getLogger(MDLoad.class.getName());

	/** The report url. */
	private String reportURL = null;

	/**
	 * Instantiates a new mD load.
	 */
	public MDLoad(){

		// When the thread has no context class loader, the system loader is installed so later
		// code reading the thread's context loader gets a loader rather than null.
		if (Thread.currentThread().getContextClassLoader() == null) {

			ClassLoader cl = java.lang.ClassLoader.getSystemClassLoader();
			Thread.currentThread().setContextClassLoader(cl);
		}
	}

	/**
	 * Import dimension.
	 *
	 * @param dimensionCode the dimension code
	 * @param fromDateSearchOverride the from date search override
	 * @return the string
	 */
	public String importDimension(String dimensionCode, String fromDateSearchOverride) {

		LOG.debug("importDimension() - importing dimension " + dimensionCode + " override: "
				+ fromDateSearchOverride);

		// Stays 1 if an ODCSException is thrown before the status is read, so a failed call
		// returns "1" with the exception text in errorMsg instead of a setMessage text.
		int retval = 1;

		try {
			// Passed as null to load and getReportURI; being a local inside the try block, it is
			// not the variable tested in finally.
			SecurityDTO security = null;

			DimensionImportManagerDelegate importDim = new DimensionImportManagerDelegate();

			ETLOptions etlOptions = new ETLOptions(0);

			// Only "Y", in any case, switches the override on; other values keep the option at 0,
			// and a null argument throws NullPointerException, which is not caught here.
			if (fromDateSearchOverride.equalsIgnoreCase("Y")) {
				etlOptions.setFromDateSearchOverride(1);
			}

			MetadataETLStatusDTO etlStatusDto = importDim.load(dimensionCode, etlOptions, security);

			retval = etlStatusDto.getStatusId();

			setMessage(retval);

			LOG.debug("importDimension() - return code is " + retval);

			// Set only after a successful load, so on an exception reportURL keeps the value from
			// the previous call.
			reportURL = importDim.getReportURI(etlStatusDto, security);

			LOG.debug("importDimension() - report URL " + reportURL);

		} catch (ODCSException e) {

			errorMsg = "Error importing dimension " + dimensionCode + " " + e.toString();

			LOG.error("importDimension() - " + errorMsg, e);

		} finally {
			// Here security is the instance field, since the local is out of scope; logout runs
			// only when the field is non-null.
			if (security instanceof SecurityDTO) {
				logout();
			}
		}

		return String.valueOf(retval);
	}

	/**
	 * Creates the dimension.
	 *
	 * @param dimensionType the dimension type
	 * @param dimensionCode the dimension code
	 * @param dimensionName the dimension name
	 * @param dimensionDescription the dimension description
	 * @return the string
	 */
	public String createDimension(String dimensionType, String dimensionCode
			, String dimensionName, String dimensionDescription) {

		LOG.debug("createDimension() - creating dimension of type " + dimensionType + " code "
				+ dimensionCode + " name " + dimensionName + " desc " + dimensionDescription);

		int retval = 1;

		try {

			DimensionImportManagerDelegate importDim = new DimensionImportManagerDelegate();

			SecurityDTO security = null;

			MetadataETLStatusDTO etlStatusDto = importDim.createDimension(dimensionType,
					dimensionCode, dimensionName, dimensionDescription, security);

			retval = etlStatusDto.getStatusId();

			setMessage(retval);

			LOG.debug("createDimension() - return code is " + retval);

			// Cleared so getReportURL does not return a URL left by an earlier import.
			reportURL = "";

		} catch (ODCSException e) {
			errorMsg = "Error creating dimension " + dimensionType + " " + e.toString();

			LOG.error("createDimension() - " + errorMsg, e);

		} finally {

			if (security instanceof SecurityDTO) {

				logout();
			}
		}

		return String.valueOf(retval);
	}

	/**
	 * Import dimension types.
	 *
	 * @return string
	 */
	public String importDimensionTypes() {

		LOG.debug("importDimensionType() - importing dimension types ");

		int retval = 1;

		try {

			LOG.debug("importDimensionTypes() - authenticated");

			DimensionTypeImportManagerDelegate importDim = new DimensionTypeImportManagerDelegate();

			// Uses the security field rather than a local null.
			MetadataETLStatusDTO etlStatusDto = importDim.load(security);

			retval = etlStatusDto.getStatusId();

			setMessage(retval);

			LOG.debug("importDimensionTypes() - return code is " + retval);
			// The report URI comes from a new dimension import delegate, not from the type import
			// delegate.
			reportURL = new DimensionImportManagerDelegate().getReportURI(etlStatusDto, security);

			LOG.debug("importDimensionTypes() - report URL " + reportURL);
		} catch (ODCSException e) {
			errorMsg = "Error importng dimension types: " + e.toString();
			LOG.error("importDimensionTypes() - " + errorMsg, e);

		} finally
		{

			if (security instanceof SecurityDTO) {
				logout();
			}
		}

		return String.valueOf(retval);
	}

	/**
	 * Gets the error message.
	 *
	 * @return the error message
	 */
	public String getErrorMessage() {

		return errorMsg;
	}

	/**
	 * Gets the report url.
	 *
	 * @return the report url
	 */
	public String getReportURL() {

		return reportURL;
	}

	/**
	 * Logout.
	 */
	private void logout() {

		try {

			SecurityManagementDelegate security = new SecurityManagementDelegate();

			security.logout(this.security);

			// Cleared only after logout returns; on failure the field keeps its value and errorMsg
			// becomes "Logout failed", overwriting the import message.
			this.security = null;

			LOG.debug("logout() - logout successful.");
		} catch (Exception e) {

			errorMsg = "Logout failed";
			LOG.error("logout() - " + errorMsg, e);
		}
	}

	/**
	 * Sets the message for the given import status code.
	 *
	 * @param retval the import status code
	 */
	private void setMessage(int retval) {

		// Each known status id from 0 to 5 maps to one text; for example, status 3 sets
		// "Successful import, but warnings found" and the caller returns "3". Any other id leaves
		// errorMsg as it was, possibly from an earlier call.
		if (retval == 1) {

			errorMsg = "Error during import, load aborted";
		}

		if (retval == 5) {

			errorMsg = "Lock failed on the Import Job";
		}

		if (retval == 2) {

			errorMsg = "Validation Error during import, load aborted";
		}

		if (retval == 4) {

			errorMsg = "Load currently in progress (has not completed)";
		}

		if (retval == 0) {

			errorMsg = "Import successful";
		}

		if (retval == 3) {

			errorMsg = "Successful import, but warnings found";
		}
	}
}
