package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchMigrateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchProjectTypeException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Validates all the information to determine it's valid.
 * 
 */
public class BatchScorecardValidate {

	/**
	 * the logger
	 */
	private static Logger logger = Logger
			.getLogger(BatchScorecardValidate.class.getName());

	/**
	 * key to info message when the scorecard already exists
	 */
	private static final String IMSG_SCORECARD_EXISTS = "bmf.imsg.scorecard.already.exists.fmt";

	/**
	 * key to error message for invalid permission ids in the input file
	 */
	private static final String INVALID_PERMISSION_VALUE = "bmf.emsg.security.permissions.error.reason.fmt";

	/**
	 * Key to error message when a Scorecard is not found by id
	 */
	private static final String EMSG_SCORECARD_NOT_FOUND_ID = "bmf.emsg.scorecard.not.found.id.fmt";

	/**
	 * Key to error message when a duplicate reference number is found
	 */
	private static final String EMSG_DUP_SCORECARD_REFNUM = "bmf.emsg.refnumber.duplicate.fmt";

	/**
	 * Additional validation for a create
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	public static void additionalValidationCreate(BatchScorecardBean bBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		// Runs the generic create checks before the version-based ones, so a duplicate refnumber
		// or a negative order rejects the row before any version rule is looked at.
		validationCreate(bBean, dataBean, operationsBroker, errorBroker);
		validateScorecardCreateVersionBased(bBean, dataBean.getVersionIn());
	}

	/**
	 * Additional validation
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 * @throws BatchMigrateException
	 */
	public static void additionalValidationModify(BatchScorecardBean bBean,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker,
			boolean isHierarchicalProject, int operationCode)
			throws BatchIgnoreExceptionException, BatchMigrateException {
		// The operation-code checks run before the version-based ones. Because of that order, a
		// row that fails a GUID or existence check never reaches the migrate check, which could
		// otherwise end it with a BatchMigrateException.
		validationModify(bBean, dataBean, errorBroker, isHierarchicalProject);
		validateScorecardModifyVersionBased(bBean, dataBean.getVersionIn(),
				operationCode, dataBean, errorBroker);
	}

	/**
	 * 
	 * Additional validation
	 * 
	 * @param permBean 
	 * @param scorecardsInDatabase
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	public static void additionalValidationPermissions(
			BatchPermissionsBaseBean permBean, List scorecardsInDatabase,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		if (permBean.isGuidBased()) {
			validateScorecardId(permBean.getId(), scorecardsInDatabase,
					errorBroker);
		}
		else {
			// Validate RefNumber and get the GUID...
			String scorecardUUID = validateScorecardRefnum(
					permBean.getRefNumber(), dataBean.getScorecardData(),
					errorBroker);
			// In refnumber-based rows the bean has no id, so the id resolved from the scorecard
			// data is written back here. Later code that reads getId() on a permission bean
			// depends on this.
			permBean.setId(scorecardUUID);
		}
		// Runs for both the GUID branch and the refnumber branch. It is reached only when the
		// scorecard lookup above did not throw.
		String idType = BatchOperationsSecurityPermissions.validateSecurityValues(permBean
				.getSecurityIdentity(), permBean.getSecurityIDType(),
				permBean.getPermissions(), "bmf.object.input.file.scorecard.txt",
				dataBean.getSpmUsers(), dataBean.getGroups(), errorBroker);
		permBean.setSecurityIDType(idType);
	}

	/**
	 * Additional Modify validation based upon Operation Code
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param errorBroker
	 * @param isHierarchicalProject
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validationModify(BatchScorecardBean bBean,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker,
			boolean isHierarchicalProject)
			throws BatchIgnoreExceptionException {
		// Codes 1, 2, 3 and 5 are handled here. Any other code passes through with no checks at
		// all.
		switch (bBean.getOperationCode()) {
			case 1:
				validateScorecardGUID(bBean, errorBroker);
				// Code 1 and code 2 both require an existing scorecard that is looked up by GUID.
				// The GUID check comes first, so a malformed id is reported as an invalid GUID and
				// not as a missing scorecard.
				validateScorecardExists(bBean.getId(), dataBean);
				if (!bBean.isRootLevelScorecard()) {
					// The container id is replaced with the id returned for the parent, which may
					// have been found by refnumber. Code that runs later sees only the resolved
					// id.
					String id = BatchScorecardUtil.validateParentScorecard(bBean
							.getContainerId(), bBean
							.getContainerRefNumber(), dataBean, errorBroker,
							logger);
					bBean.setContainerId(id);
				}

				// On this path the owner is optional and is checked only when it is not blank. A
				// create, by contrast, always checks it.
				if (!Utility.isBlank(bBean.getOwner())) {
					BatchOperationsSecurityPermissions.validateSecurityIdentity(bBean
							.getOwner(), "bmf.object.input.file.scorecard.txt",
							dataBean.getSpmUsers(), dataBean.getGroups(),
							errorBroker, false, "bmf.header.owner.txt");

				}
				validateOrder(bBean.getOrder(), errorBroker);
				break;
			case 2:
				validateScorecardGUID(bBean, errorBroker);
				validateScorecardExists(bBean.getId(), dataBean);
				break;
			case 3:
				// A migrate run skips the duplicate refnumber check. Rows that already exist are
				// dealt with instead by the version-based migrate check that runs after this
				// switch.
				if (!dataBean.isMigrate()) {
					validateNoDupScorecardRefnum(bBean, dataBean, errorBroker);
				}
				// Any code 3 row is rejected when the project is hierarchical, whatever else the
				// row contains.
				validateHierarchicalProjectScorecardAdd(bBean, errorBroker,
						isHierarchicalProject);
				if (!bBean.isRootLevelScorecard()) {
					String id = BatchScorecardUtil.validateParentScorecard(bBean
							.getContainerId(), bBean
							.getContainerRefNumber(), dataBean, errorBroker,
							logger);
					bBean.setContainerId(id);
				}

				if (!Utility.isBlank(bBean.getOwner())) {
					BatchOperationsSecurityPermissions.validateSecurityIdentity(bBean
							.getOwner(), "bmf.object.input.file.scorecard.txt",
							dataBean.getSpmUsers(), dataBean.getGroups(),
							errorBroker, false, "bmf.header.owner.txt");

				}
				// This is the same negative-order rule that validateOrder applies, written out in
				// place. A value of 0 is allowed; -1 is rejected.
				int order = bBean.getOrder();
				if (order < 0) {
					try {
						// The specific exception is thrown and caught at once only so that its
						// message is built and logged. The row is then dropped through
						// BatchIgnoreExceptionException.
						throw new BatchGenericValueException(
								"bmf.object.input.file.scorecard.txt",
								Integer.toString(order), errorBroker
										.getCurrentLineNumber(), RB
										.getString("bmf.emsg.negative.value.txt"),
								RB.getString("bmf.header.order.txt"));
					} catch (BatchGenericValueException bgve) {
						logger.error(bgve);
						throw new BatchIgnoreExceptionException(
								bgve.getMessage());
					}
				}

				break;
			case 5:
				// ok at this point, don't want to do anything
				// just continue
				break;
		}
	}

	/**
	 * Validate a Create.
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validationCreate(BatchScorecardBean bBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {

		validateNoDupScorecardRefnum(bBean, dataBean, errorBroker);
		if (!bBean.isRootLevelScorecard()) {
			// The parent is always resolved by refnumber here, because null is passed for the
			// container id.
			String containerId = BatchScorecardUtil.validateParentScorecard(null, bBean
					.getContainerRefNumber(), dataBean, errorBroker,
					logger);
			bBean.setContainerId(containerId);
		}

		validateOrder(bBean.getOrder(), errorBroker);
		// The owner is validated even when it is blank. This is unlike the modify path, which
		// skips a blank owner.
		BatchOperationsSecurityPermissions.validateSecurityIdentity(bBean
				.getOwner(), "bmf.object.input.file.scorecard.txt", dataBean
				.getSpmUsers(), dataBean.getGroups(), errorBroker, false,
				"bmf.header.owner.txt");

	}

	/**
	 * Version based validation for a create; currently no version needs any.
	 * 
	 * @param bBean
	 * @param versionIn
	 */
	private static void validateScorecardCreateVersionBased(
			BatchScorecardBean bBean, int versionIn) {

		// This switch has only a default branch, so no input version adds any create checks.
		switch (versionIn) {
			default:
				break;
		}
	}

	/**
	 * Version based validation for a modify. For input version 1 the
	 * Scorecard is checked for permission rows with object type code 54 that
	 * may already exist.
	 * 
	 * @param bBean
	 *            the Scorecard background information
	 * @throws BatchMigrateException
	 */
	private static void validateScorecardModifyVersionBased(
			BatchScorecardBean bBean, int versionIn, int operationCode,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchMigrateException {

		switch (versionIn) {
			// Only input version 1 gets the extra check. Every other version returns without doing
			// anything.
			case 1:
				weedOutPossiblePermissionRowsFor54(bBean, operationCode,
						dataBean, errorBroker);
				break;
			default:
				break;
		}
	}

	/**
	 * Throw an exception to weed out possible 54 permissions that already exist
	 * for any Scorecard.
	 * 
	 * @param bBean
	 * @param operationCode
	 * @throws BatchMigrateException
	 */
	private static void weedOutPossiblePermissionRowsFor54(
			BatchScorecardBean bBean, int operationCode,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchMigrateException {
		// The check is skipped only for a code 3 row that is not part of a migrate. A migrate row
		// with any code, and a non-migrate row with any code other than 3, is checked against the
		// scorecard data.
		if (!dataBean.isMigrate() && operationCode == 3) {
			return;
		}
		BatchScorecardBean sBean = dataBean.getScorecardData().getScorecard(
				bBean.getId());
		// A scorecard found under this id stops processing with BatchMigrateException, not with
		// BatchIgnoreExceptionException. The message says the scorecard already exists and
		// includes the current line.
		if (sBean != null) {
			String imsg = RB.generateMessage(IMSG_SCORECARD_EXISTS, bBean
					.getId(), Integer.toString(errorBroker.getCurrentLineNumber()),
					RB.getString("bmf.object.input.file.scorecard.txt"));
			throw new BatchMigrateException(imsg);
		}
	}

	/**
	 * Validate that there is not a duplicate BatchScorecard refnumber among
	 * the scorecard data.
	 * 
	 * @param bBean
	 * @param dataBean
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateNoDupScorecardRefnum(BatchScorecardBean bBean,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {

		// A duplicate is any refnumber already held in the batch scorecard data. Two rows that
		// share a refnumber therefore clash if the first has already been stored there.
		BatchScorecardBean sBean = dataBean.getScorecardData().getScorecard(
				bBean.getRefNumber());
		if (sBean != null) {
			String emsg = RB.generateMessage(EMSG_DUP_SCORECARD_REFNUM, Integer
					.toString(bBean.getRefNumber()), RB
					.getString("bmf.object.input.file.scorecard.txt"), Integer
					.toString(errorBroker.getCurrentLineNumber()));
			throw new BatchIgnoreExceptionException(emsg);
		}
	}

	/**
	 * Validates the order passed in the input file. Simple validation
	 * 
	 * @param order
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateOrder(int order,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		// Zero counts as a valid order; only values below zero are rejected.
		if (order < 0) {
			try {
				// The exception is thrown and caught in the same method so its message can be
				// logged. It is then rethrown as BatchIgnoreExceptionException, which ends
				// processing of this row only.
				throw new BatchGenericValueException(
						"bmf.object.input.file.scorecard.txt",
						Integer.toString(order),
						errorBroker.getCurrentLineNumber(), RB
								.getString("bmf.emsg.negative.value.txt"),
						RB.getString("bmf.header.order.txt"));
			} catch (BatchGenericValueException bgve) {
				logger.error(bgve);
				throw new BatchIgnoreExceptionException(bgve.getMessage());
			}
		}
	}

	/**
	 * Check if scorecard exists
	 * 
	 * @param scorecardId
	 * @param dataBean
	 * @throws BatchIgnoreExceptionException
	 *             if not exist
	 */
	private static void validateScorecardExists(String scorecardId,
			BatchDataBean dataBean) throws BatchIgnoreExceptionException {
		// The lookup goes through the scorecard data held by dataBean, not through a broker passed
		// in as a parameter.
		Scorecard scorecard = dataBean.getScorecardData()
				.getScorecardFromDatabase(scorecardId);
		if (scorecard == null) {
			throw new BatchIgnoreExceptionException(RB.generateMessage(
					EMSG_SCORECARD_NOT_FOUND_ID, scorecardId));
		}
	}

	/**
	 * If this is for modify or delete operation code then the GUID is checked
	 * that it's "A GUID "
	 * 
	 * @param bBean
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateScorecardGUID(BatchScorecardBean bBean,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		// Only the format of the id is checked here. Whether the scorecard actually exists is left
		// to validateScorecardExists.
		if (!BatchOperationsUtil.isAGUID(bBean.getId())) {
			try {
				throw new BatchInvalidGUIDException(
						"bmf.object.input.file.scorecard.txt", bBean.getId(),
						errorBroker.getCurrentLineNumber());

			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}

	}

	/**
	 * If adding a Scorecard in a Hierarchical project fail. Adding a Scorecard
	 * to a Hierarchical project is not allowed.
	 * 
	 * @param bBean
	 *            the Scorecard background information
	 * @param errorBroker
	 * @param isHierarchicalProject
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateHierarchicalProjectScorecardAdd(
			BatchScorecardBean bBean, BatchOperationsErrorBroker errorBroker,
			boolean isHierarchicalProject)
			throws BatchIgnoreExceptionException {
		if (isHierarchicalProject) {
			try {
				throw new BatchProjectTypeException(
						"bmf.object.input.file.scorecard.txt", errorBroker
								.getCurrentLineNumber(),
						"bmf.header.operation.code.txt",
						"bmf.imsg.hierarchical.warning.modify.reason.txt");

			} catch (BatchProjectTypeException bpte) {
				logger.error(bpte);
				throw new BatchIgnoreExceptionException(bpte.getMessage());
			}
		}
	}

	/**
	 * Check if the scorecard exists within the list of Scorecards for a project.
	 * 
	 * @param scorecardId
	 *            the scorecard ID to check
	 * @param scorecardsInDatabase
	 *            the list of Scorecard records associated with the project
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateScorecardId(String scorecardId,
			List scorecardsInDatabase, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		// This is a linear search through the project's scorecards that stops at the first id
		// match. An empty list always fails.
		Iterator iter = scorecardsInDatabase.iterator();
		boolean found = false;
		while (iter.hasNext() && !found) {
			Scorecard scorecard = (Scorecard) iter.next();
			// The stored id is the receiver of equals, so a null scorecardId simply does not
			// match. A scorecard whose id is null would throw here instead.
			if (scorecard.getId().equals(scorecardId)) {
				found = true;
			}
		}

		if (!found) {
			try {

				// The inner message says the scorecard was not found by id. It is wrapped in the
				// permissions error format together with the file name, line and column header.
				String reason = BatchOperationsUtil.generateErrorMsg(
						"bmf.emsg.scorecard.not.found.id.fmt", scorecardId);

				String emsg = BatchOperationsUtil
						.generateErrorMsg(
								"bmf.emsg.security.permissions.error.reason.fmt",
								RB
										.getString("bmf.object.input.file.scorecard.txt"),
								Integer.toString(errorBroker
										.getCurrentLineNumber()), RB
										.getString("bmf.header.scorecard.id.txt"),
								reason);

				throw new BatchDataParseException(emsg);
			} catch (BatchDataParseException bdpe) {
				logger.error(bdpe);
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
	}

	/**
	 * Validate the scorecard ref number.
	 * 
	 * @param scorecardId
	 * @param scorecardMap
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static String validateScorecardRefnum(int scorecardId,
			BatchScorecardData scorecardMap, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		// Lookup by refnumber in the batch data. The bean returned supplies the GUID used for the
		// permission row.
		BatchScorecardBean sBean = scorecardMap.getScorecard(scorecardId);
		if (sBean == null) {
			try {

				String reason = BatchOperationsUtil.generateErrorMsg(
						EMSG_SCORECARD_NOT_FOUND_ID, Integer.valueOf(scorecardId));

				String emsg = BatchOperationsUtil
						.generateErrorMsg(
								INVALID_PERMISSION_VALUE,
								RB
										.getString("bmf.object.input.file.scorecard.txt"),
								Integer.toString(errorBroker
										.getCurrentLineNumber()), RB
										.getString("bmf.header.scorecard.id.txt"),
								reason);

				throw new BatchDataParseException(emsg);
			} catch (BatchDataParseException bdpe) {
				logger.error(bdpe);
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
		// Reached only when the lookup above found a bean, because every path where it is null
		// throws first.
		return sBean.getId();
	}
}
