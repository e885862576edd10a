package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * This class provides operations for create and modify of Scorecards data.
 */
public class BatchOperationsScorecard extends BatchOperationsBase {

	private static Logger logger = Logger
			.getLogger(BatchOperationsScorecard.class.getName());

	public static String OBJECT_LIST = "bmf.object.type.scorecards.txt";

	private static String OBJECT_TYPE = "bmf.object.type.scorecard.txt";

	/**
	 * Construct with specified encryption key and locale.
	 * 
	 * @param ekey
	 *            SPM security encryption key.
	 * @param locale
	 *            the java.util.Locale.
	 */
	public BatchOperationsScorecard(String ekey, Locale locale) {
		super(ekey, locale);
	}

	/**
	 * Create scorecards for specified project as parsed from the bean.
	 * 
	 * @param debug
	 *            - debugging is enabled.
	 * @param bBean
	 *            - scorecard data from create input file
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public void createScorecards(boolean debug, BatchScorecardBean bBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.process.start.fmt", RB.getString(OBJECT_LIST)));
		}

		BatchTemplateBean tBean = dataBean.getTemplateArg();		
		String cultureId = tBean.getTemplate().getDefaultCultureId();
		BatchProjectBean pBean = dataBean.getProjectArg();		
		String projectId = pBean.getProject().getId();
		// Create never uses migrate mode, so a new GUID is generated unless the input row is
		// GUID-based.
		Scorecard scorecard = createScorecardCommon(false, bBean,
				projectId, cultureId);

		// root level scorecard has no parent scorecard
		if (bBean.isRootLevelScorecard()) {
			// An empty parent id marks a root-level scorecard; otherwise the parent is the
			// container id from the input.
			scorecard.setParentScorecardId("");
		} else {
			scorecard.setParentScorecardId(bBean.getContainerId());
		}
		try {
			operationsBroker.getScorecardOp().store(scorecard);			
		} catch (Exception e) {			
			logger.error(e);
			// A store failure becomes a BatchIgnoreExceptionException so only this line is
			// rejected and the batch goes on.
			try {
				throw new BatchObjectCreateException(
						OBJECT_TYPE,
						scorecard.getId(),
						"bmf.header.scorecard.id.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

	/**
	 * Modify content of scorecard as defined in the specified bean.
	 * 
	 * @param debug
	 *            - debugging is enabled.
	 * @param bBean
	 *            - scorecard data from modify input file
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public void modifyScorecards(boolean debug, BatchScorecardBean bBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
			
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		BatchProjectBean pBean = dataBean.getProjectArg();		
		String cultureId = tBean.getTemplate().getDefaultCultureId();

		// Codes: 1 modifies, 2 deletes, 3 adds; any other code is ignored here.
		switch (bBean.getOperationCode()) {
		case 1:
			modifyScorecard(bBean, cultureId, dataBean, operationsBroker, errorBroker);
			break;
		case 2:
			deleteScorecard(bBean, operationsBroker, errorBroker);
			break;
		case 3:
			addScorecard(bBean, dataBean, operationsBroker, pBean.getProject().getId(),
					cultureId, errorBroker);
			break;
		}
	}

	/**
	 * Return a populated list of BatchScorecardBean objects representing
	 * permission combinations for a single scorecard of the given type and
	 * Scorecard Id.
	 * 
	 * @param scorecard
	 *            the Scorecard from which to gather data
	 * @param template
	 *            the Template containing the Scorecard
	 * @param defaultLanguageId
	 *            SPM culture ID for the object names and descriptions
	 * @param displayShort
	 *            should ID be display instead
	 * @param operationsBroker
	 * 
	 * @return ArrayList of BatchScorecardBean objects representing the Scorecard
	 *         data
	 */
	public List getScorecardBeans(Scorecard scorecard, Template template,
			String defaultLanguageId, boolean displayShort, 
			OperationsObjectBroker operationsBroker) throws Exception {

		ArrayList permissionObjects = null;
		ArrayList beanList = new ArrayList();

		// fill in the basics that are common for every Scorecard
		String scorecardId = scorecard.getId();
		BatchScorecardBean sBean = new BatchScorecardBean();

		sBean.setScorecardName(scorecard.getName(defaultLanguageId));
		sBean.setId(scorecardId);
		sBean.setContainerId(scorecard.getParentScorecardId());
		sBean.setOwner(scorecard.getSecurityOwnerId());
		sBean.setOrder(scorecard.getLevel());
		sBean.setMemberId(scorecard.getMemberId());
		sBean.setDescription(scorecard.getDescriptionForCultureId(defaultLanguageId));
		sBean.setCode(scorecard.getScorecardCode());

		// fill in additional permissions entries if data is secure
		if (!template.isProtected()) {
			permissionObjects = BatchOperationsSecurityPermissions.getObjectPermissions(0, scorecard
					.getId(), displayShort,
					operationsBroker);
		}

		// if there were no permissions, add the single scorecard bean
		if (permissionObjects == null || permissionObjects.isEmpty()) {
			beanList.add(sBean);
		}

		// otherwise, create a cloned bean for each permission entry
		// and add each to the List of beans
		else {
			for (Iterator iter = permissionObjects.iterator(); iter.hasNext();) {
				BatchPermissionsBaseBean permBean = (BatchPermissionsBaseBean) iter
						.next();
				BatchScorecardBean nsBean = (BatchScorecardBean) sBean.clone();
				nsBean.setSecurityIdentity(permBean.getSecurityIdentity());
				nsBean.setSecurityIDType(permBean.getSecurityIDType());
				nsBean.setPermissions(permBean.getPermissions());

				beanList.add(nsBean);
			}
		}

		// finally, return the band of beans that can/will now get
		// written to an output batch file.
		return beanList;
	}

	/**
	 * Delete a scorecard --- if it exists.
	 * 
	 * @param bBean
	 * @param operationsBroker
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	private void deleteScorecard(BatchScorecardBean bBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {

		try {			
			// A scorecard id that is not found is skipped without error, so deleting a missing
			// scorecard succeeds quietly.
			Scorecard scorecard = operationsBroker.getScorecardOp().getScorecardForId(bBean.getId());
			if (scorecard != null) {				
				operationsBroker.getScorecardOp().delete(scorecard);				
			}
		} catch (Exception e) {			
			logger.error(e);
			try {
				throw new BatchObjectDeleteException(OBJECT_TYPE,
						bBean.getId(),
						"bmf.header.scorecard.id.txt", errorBroker
								.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}		
	}

	/**
	 * Add a scorecard.
	 * 
	 * @param bBean
	 * @param dataBean
	 * @param operationsBroker
	 * @param projectId
	 * @param cultureId
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private void addScorecard(BatchScorecardBean bBean, BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			String projectId, String cultureId,BatchOperationsErrorBroker errorBroker)			
			throws BatchIgnoreExceptionException, IOException {

		// Unlike create, add keeps the input id when the data bean is in migrate mode.
		Scorecard scorecard = createScorecardCommon(dataBean.isMigrate(), bBean,
				projectId, cultureId);

		// root level scorecard has no parent scorecard
		if (bBean.isRootLevelScorecard()) {
			scorecard.setParentScorecardId("");
		} else {
			scorecard.setParentScorecardId(bBean.getContainerId());
		}
		try {
			operationsBroker.getScorecardOp().store(scorecard);
		} catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectAddException(
						OBJECT_TYPE,
						scorecard.getId(),
						"bmf.header.scorecard.id.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException boae) {
				throw new BatchIgnoreExceptionException(boae.getMessage());
			}
		}
	}

	/**
	 * Modify Scorecard.
	 * 
	 * @param bBean
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private void modifyScorecard(BatchScorecardBean bBean, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {		
		
		// The scorecard comes from the list cached at the start of the modify run, not from a
		// fresh query.
		Scorecard scorecard = dataBean.getScorecardData().getScorecardFromDatabase(bBean
				.getId());

		// Blank name, owner, description and code leave the stored values as they are; only
		// non-blank values overwrite.
		String value = bBean.getScorecardName();
		if (!Utility.isBlank(value)) {
			scorecard.setName(value, cultureId);
		}

		// The parent is always rewritten, even when the input leaves it unchanged.
		if (bBean.isRootLevelScorecard()) {
			// root level scorecard has no parent scorecard
			scorecard.setParentScorecardId("");
		} else {
			scorecard.setParentScorecardId(bBean.getContainerId());
		}

		// owner
		value = bBean.getOwner();
		if (!Utility.isBlank(value)) {
			scorecard.setSecurityOwnerId(value);
		}

		// scorecard order
		if (bBean.getOrder() >= 0) {
			scorecard.setLevel(bBean.getOrder());
		}

		// description
		value = bBean.getDescription();
		if (!Utility.isBlank(value)) {
			scorecard.setDescription(value, cultureId);
		}

		// code
		value = bBean.getCode();
		if (!Utility.isBlank(value)) {
			scorecard.setScorecardCode(value);
		}

		try {
			operationsBroker.getScorecardOp().store(scorecard);			
		} catch (Exception e) {			
			logger.error(e);
			try {
				throw new BatchObjectModifyException(
						OBJECT_TYPE,
						scorecard.getId(),
						"bmf.header.scorecard.id.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}		
	}

	/**
	 * Create a new Scorecard object with the information provided.
	 * 
	 * @param migrate
	 *            indicates whether or not we need to create an ID
	 * @param bBean
	 * @param projectId
	 * @param cultureId
	 * 
	 * @return Scorecard specified Scorecard object
	 */
	private Scorecard createScorecardCommon(boolean migrate,
			BatchScorecardBean bBean, String projectId, String cultureId) {

		Scorecard scorecard = new Scorecard();
		// In migrate mode or for GUID-based input the id from the file is kept; otherwise a new
		// GUID is generated and written back to the bean so later steps, such as permissions, use
		// the same id.
		if (migrate || bBean.isGuidBased()) {
			scorecard.setId(bBean.getId());
		} else {
			String id = GUID.newGUID();
			scorecard.setId(id);
			bBean.setId(id);
		}

		scorecard.setName(bBean.getScorecardName(), cultureId);

		String desc = bBean.getDescription();
		// have to fill in the description even if it's not provided,
		// otherwise report culture group can't pick up on the culture(s)
		if (!Utility.isBlank(desc)) {
			scorecard.setDescription(desc, cultureId);
		} else {
			// A single space is stored when no description is given, so every culture still has a
			// description entry.
			scorecard.setDescription(" ", cultureId);
		}

		scorecard.setProjectId(projectId);
		scorecard.setSecurityOwnerId(bBean.getOwner());
		scorecard.setMemberId(bBean.getMemberId());
		scorecard.setLevel(bBean.getOrder());

		// The security use type is always "C" for scorecards built here.
		scorecard.setSecurityUseType("C");

		String code = bBean.getCode();
		if (!Utility.isBlank(code)) {
			scorecard.setScorecardCode(code);
		}

		return scorecard;
	}
}
