package com.ralnoro.solutions.spm.core.persistence.batch.link.v54;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Parses and validates link and link parameter records of the batch object input file.
 */
public class BatchLinkFileIO extends BatchOperationsFileIO
{
	// Message definitions - Headers
	public static final String	HEADER_LINK_ID			= "bmf.header.link.id.txt";
	private static final String	HEADER_LINK_NAME		= "bmf.header.link.name.txt";
	private static final String	HEADER_LINK_TYPE		= "bmf.header.link.type.txt";
	private static final String	HEADER_LINK_TARGET		= "bmf.header.link.target.txt";
	private static final String	HEADER_LINK_PATHURL		= "bmf.header.link.pathurl.txt";
	private static final String	HEADER_LINK_ADVPARMS	= "bmf.header.link.advparms.txt";
	private static final String	HEADER_LINK_DESC		= "bmf.header.link.desc.txt";
	private static final String	HEADER_LINKPARM_NAME	= "bmf.header.link.parms.name.txt";
	private static final String	HEADER_LINKPARM_VALUE	= "bmf.header.link.parms.value.txt";
	private static final String	HEADER_LINKPARM_ORDER	= "bmf.header.link.parms.order.txt";

	// Messages - Errors
	private static final String	EMSG_LINK_TYPE			= "bmf.emsg.link.invalid.type.fmt";
	private static final String	EMSG_LINK_PARM_NAME		= "bmf.emsg.link.invalid.parameter.name.fmt";
	private static final String	EMSG_LINK_PARM_ORDER	= "bmf.emsg.link.invalid.order.fmt";

	// Constants - Links - New link
	public static final int		LINK_NEWLINK_MINCOLS			= 8;
	public static final int		DFILE_POS_NEWLINK_KEYWORD		= 0;
	public static final int		DFILE_POS_NEWLINK_REF			= 1;
	private static final int	DFILE_POS_NEWLINK_NAME			= 2;
	private static final int	DFILE_POS_NEWLINK_DESC			= 3;
	private static final int	DFILE_POS_NEWLINK_TYPE			= 4;
	private static final int	DFILE_POS_NEWLINK_TARGET		= 5;
	private static final int	DFILE_POS_NEWLINK_PATHURL		= 6;
	private static final int	DFILE_POS_NEWLINK_ADVPARMS		= 7;

	// Constants - Links - New link parms
	public static final int		LINK_NEWLINKPARM_MINCOLS		= 5;
	public static final int		DFILE_POS_NEWLINKPARM_KEYWORD	= 0;
	private static final int	DFILE_POS_NEWLINKPARM_REF		= 1;
	private static final int	DFILE_POS_NEWLINKPARM_NAME		= 2;
	private static final int	DFILE_POS_NEWLINKPARM_VALUE		= 3;
	private static final int	DFILE_POS_NEWLINKPARM_ORDER		= 4;

	// Constants - Links - Modify link
	public static final int		LINK_MODLINK_MINCOLS		= 9;
	public static final int		DFILE_POS_MODLINK_KEYWORD	= 0;
	public static final int		DFILE_POS_MODLINK_OPCODE	= 1;
	public static final int		DFILE_POS_MODLINK_ID		= 2;
	private static final int	DFILE_POS_MODLINK_NAME		= 3;
	private static final int	DFILE_POS_MODLINK_DESC		= 4;
	private static final int	DFILE_POS_MODLINK_TYPE		= 5;
	private static final int	DFILE_POS_MODLINK_TARGET	= 6;
	private static final int	DFILE_POS_MODLINK_PATHURL	= 7;
	private static final int	DFILE_POS_MODLINK_ADVPARMS	= 8;

	// Constants - Links - Modify link parm
	public static final int		LINK_MODLINKPARM_MINCOLS		= 5;
	public static final int		DFILE_POS_MODLINKPARM_KEYWORD	= 0;
	private static final int	DFILE_POS_MODLINKPARM_LINKID	= 1;
	private static final int	DFILE_POS_MODLINKPARM_NAME		= 2;
	private static final int	DFILE_POS_MODLINKPARM_VALUE		= 3;
	private static final int	DFILE_POS_MODLINKPARM_ORDER		= 4;

	/** Creates a new instance of BatchLinkFileIO */
	public BatchLinkFileIO()
    {
	}

	/**
	 * Parses a line of data for a new Link and sets values in a LinkBean
	 * 
	 * @param tok
	 *            String array of file tokens
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param errorBroker
	 *            Current error broker
	 * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
	 * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException
	 * @throws java.io.IOException
	 * @return A BatchLinkBean populated with data from the object input file
	 */
	public static BatchLinkBean parseNewLinkData(final String[] tok, final BatchDataBean dataBean,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, BatchTokenCountException, IOException
    {
		final BatchLinkBean lBean = new BatchLinkBean();
		// The count check runs before any tok[] access, so a line with fewer than 8 columns is
		// reported here. Without it, the reads below would throw ArrayIndexOutOfBoundsException.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt",
			"bmf.object.type.links.txt", LINK_NEWLINK_MINCOLS, errorBroker);

		final int refNum = getReferenceNumber("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_REF],
			"bmf.header.reference.number.txt", false, errorBroker);
		final String name = getLabel("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_NAME], false,
			HEADER_LINK_NAME, errorBroker);
		final String desc = getLabel("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_DESC], true,
			HEADER_LINK_DESC, errorBroker);
		// Type and target are required on create, while path and advanced parameters may be empty.
		final String type = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_TYPE],
			65536, false, HEADER_LINK_TYPE, errorBroker);
		final String targetCurrent = getValue("bmf.object.input.file.link.txt",
			tok[DFILE_POS_NEWLINK_TARGET], 65536, false, HEADER_LINK_TARGET,
			errorBroker);
		final String path = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_PATHURL],
			65536, true, HEADER_LINK_PATHURL, errorBroker);
		final String advparms = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINK_ADVPARMS],
			65536, true, HEADER_LINK_ADVPARMS, errorBroker);

		lBean.setRefNumber(refNum);
		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		// The target column is kept as text only long enough to be turned into a yes flag by
		// getYesKeyword.
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);

		return lBean;
    }

	/**
	 * Parses a line of data for a Link and sets values in a LinkBean
	 * 
	 * @param tok
	 *            Line of data to parse out into a Link
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param errorBroker
	 *            Current error broker
	 * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
	 * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException
	 * @throws java.io.IOException
	 * @return a LinkBean object with the parsed record data
	 */
	public static BatchLinkBean parseModLinkData(final String[] tok, final BatchDataBean dataBean,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, BatchTokenCountException, IOException
    {
		final BatchLinkBean lBean = new BatchLinkBean();
		String type = null;
		String advparms = null;
		String path = null;
		String targetCurrent = null;
		String desc = null;
		String name = null;
		String id = null;

		// Parse data from the line into a LinkDataBean
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt",
			"bmf.object.type.links.txt", LINK_MODLINK_MINCOLS, errorBroker);

		final int opcode = getOperationCode("bmf.object.input.file.link.txt",
			tok[DFILE_POS_MODLINK_OPCODE], "bmf.header.operation.code.txt", errorBroker);
		lBean.setOperationCode(opcode);

		// Operation code 5 carries no further link columns
		if (opcode != 5)
		{
			// Only code 3 may be keyed by reference number. All other codes read column 2 as a
			// link ID and mark the bean as GUID based.
			if (opcode == 3)
			{
				// Keyed by ID when migrating, otherwise by reference number
				checkActionIfMigrate(dataBean.isMigrate(), opcode, "bmf.object.input.file.link.txt",
					"bmf.object.type.links.txt", errorBroker);
				// Under migration, code 3 takes column 2 as an ID just like the other codes.
				// Without migration, column 2 must parse as a reference number.
				if (dataBean.isMigrate())
				{
					id = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_ID],
						65536, false, HEADER_LINK_ID, errorBroker);
					lBean.setId(id);
					lBean.setGuidBased(true);
				} else
				{
					final int refnum = getReferenceNumber("bmf.object.input.file.link.txt",
						tok[DFILE_POS_MODLINK_ID], "bmf.header.reference.number.txt", false, errorBroker);
					lBean.setRefNumber(refnum);
				}

			} else
			{
				id = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_ID],
					65536, false, HEADER_LINK_ID, errorBroker);
				lBean.setId(id);
				lBean.setGuidBased(true);
			}

			// Operation code 2 needs only the ID, exit early
			if (opcode == 2) { return lBean; }

			name = getLabel("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_NAME], false,
				HEADER_LINK_NAME, errorBroker);
			desc = getLabel("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_DESC], true,
				HEADER_LINK_DESC, errorBroker);
			// Unlike a new link, type, target, path and parameters are all optional on modify.
			// Name stays required, and description is optional in both cases.
			type = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_TYPE],
				65536, true, HEADER_LINK_TYPE, errorBroker);
			targetCurrent = getValue("bmf.object.input.file.link.txt",
				tok[DFILE_POS_MODLINK_TARGET], 65536, true, HEADER_LINK_TARGET,
				errorBroker);
			path = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_PATHURL],
				65536, true, HEADER_LINK_PATHURL, errorBroker);
			advparms = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINK_ADVPARMS],
				65536, true, HEADER_LINK_ADVPARMS, errorBroker);
		}

		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		// With code 5 targetCurrent is still null at this point, and it is passed to getYesKeyword
		// as is.
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);

		return lBean;
    }

	/**
	 * Performs additional validations for NEWLINK commands: the link type and the link parameters.
	 * 
	 * @param tok
	 *            Line of data to parse out into a Link
	 * @param lineNumber
	 *            The line number where the call to this process was initiated (used for logging messages)
	 * @param lBean
	 *            Reference to current Link BatchBean (this reference contains the current Link details)
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param operationsBroker
	 *            Current operations broker
	 * @param errorBroker
	 *            Current error broker
	 * @throws BatchIgnoreExceptionException
	 *             Thrown when Link record cannot be processed
	 * @throws Exception
	 *             Exceptions specific to this batch processing framework
	 */
	public static void additionalValidationCreate(final String[] tok, final int lineNumber,
		final BatchLinkBean lBean, final BatchDataBean dataBean,
		final OperationsObjectBroker operationsBroker,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, Exception
    {
		// Validate the link type
		errorBroker.setCurrentItems(tok, lineNumber, 25);
		// Type is validated before the parms, so a bad type throws and the parms of that link are
		// never checked or pruned.
		validateLinkType(lBean, errorBroker.getCurrentLineNumber());

		// Validate Link Parms
		errorBroker.setCurrentItems(tok, lineNumber, 26);
		// This may remove entries from the link's parm list in place, and it flags the object for
		// error instead of throwing for parm failures.
		validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
    }

	/**
	 * Performs additional validations for MODLINK commands: the link type and the link parameters.
	 * 
	 * @param tok
	 *            Line of data to parse out into a Link
	 * @param lineNumber
	 *            The line number where the call to this process was initiated (used for logging messages)
	 * @param lBean
	 *            Reference to current Link BatchBean (this reference contains the current Link details)
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param operationsBroker
	 *            Current operations broker
	 * @param errorBroker
	 *            Current error broker
	 * @throws BatchIgnoreExceptionException
	 *             Thrown when Link record cannot be processed
	 * @throws Exception
	 *             Exceptions specific to this batch processing framework
	 */
	public static void additionalValidationModify(final String[] tok, final int lineNumber,
		final BatchLinkBean lBean, final BatchDataBean dataBean,
		final OperationsObjectBroker operationsBroker,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, Exception
    {
		// Validate the link type
		errorBroker.setCurrentItems(tok, lineNumber, 25);
		validateLinkType(lBean, errorBroker.getCurrentLineNumber());

		// Validate Link Parms
		errorBroker.setCurrentItems(tok, lineNumber, 26);
		// Same sequence as for create. Validation steps 25 and 26 are used so errors are
		// attributed to the type step and the parm step separately.
		validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
    }

	/**
	 * Parses a line of data for a Link Parm and sets values in a LinkParmsBean
	 * 
	 * @param tok
	 *            Line of data to parse out into a Link Parm
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param errorBroker
	 *            Current error broker
	 * @throws BatchIgnoreExceptionException
	 *             Thrown when Link record cannot be processed
	 * @throws Exception
	 *             Exceptions specific to this batch processing framework
	 * @return a LinkParmsBean object with the parsed record data
	 */
	public static BatchLinkParmsBean parseNewLinkParmsData(final String[] tok, final BatchDataBean dataBean,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, Exception
    {
		final BatchLinkParmsBean pBean = new BatchLinkParmsBean();
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt",
			"bmf.object.type.links.txt", LINK_NEWLINKPARM_MINCOLS, errorBroker);

		// A new parm is tied to its link by reference number. A modified parm in
		// parseModLinkParmsData is tied by link ID instead.
		final int refNum = getReferenceNumber("bmf.object.input.file.link.txt",
			tok[DFILE_POS_NEWLINKPARM_REF], "bmf.header.reference.number.txt", false, errorBroker);
		final String name = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINKPARM_NAME],
			65536, false, HEADER_LINKPARM_NAME, errorBroker);
		final String value = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINKPARM_VALUE],
			65536, false, HEADER_LINKPARM_VALUE, errorBroker);
		// Order is parsed here but checked for uniqueness only later, when the link's parms are
		// validated together.
		final int order = getInteger("bmf.object.input.file.link.txt", tok[DFILE_POS_NEWLINKPARM_ORDER],
			false, HEADER_LINKPARM_ORDER, errorBroker);

		pBean.setRefNumber(refNum);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);

		return pBean;
    }

	/**
	 * Parses a line of data for a Link Parm and sets values in a LinkParmsBean
	 * 
	 * @param tok
	 *            Line of data to parse out into a Link Parm
	 * @param dataBean
	 *            Current DataBean for the object
	 * @param errorBroker
	 *            Current error broker
	 * @throws BatchIgnoreExceptionException
	 *             Thrown when Link record cannot be processed
	 * @throws Exception
	 *             Exceptions specific to this batch processing framework
	 * @return a LinkParmsBean object with the parsed record data
	 */
	public static BatchLinkParmsBean parseModLinkParmsData(final String[] tok, final BatchDataBean dataBean,
		final BatchOperationsErrorBroker errorBroker)
		throws BatchIgnoreExceptionException, Exception
    {
		final BatchLinkParmsBean pBean = new BatchLinkParmsBean();
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt",
			"bmf.object.type.links.txt", LINK_MODLINKPARM_MINCOLS, errorBroker);

		// Column 1 of a modify-parm record is always a link ID and is never read as a reference
		// number, unlike the code 3 path for links.
		final String id = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINKPARM_LINKID],
			65536, false, HEADER_LINK_ID, errorBroker);
		final String name = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINKPARM_NAME],
			65536, false, HEADER_LINKPARM_NAME, errorBroker);
		final String value = getValue("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINKPARM_VALUE],
			65536, false, HEADER_LINKPARM_VALUE, errorBroker);
		final int order = getInteger("bmf.object.input.file.link.txt", tok[DFILE_POS_MODLINKPARM_ORDER],
			false, HEADER_LINKPARM_ORDER, errorBroker);

		pBean.setId(id);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);

		return pBean;
    }

	/**
	 * Insures that Link Type values are valid and normalized.
	 * 
	 * @param lBean
	 *            Link being validated
	 * @param lineNumber
	 *            Current line number (used for error message)
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateLinkType(final BatchLinkBean lBean, final int lineNumber)
		throws BatchIgnoreExceptionException
    {
		boolean err = false;
		// Operation codes 5 and 2 never read a type column in parseModLinkData, so the type is
		// null here; returning first avoids calling equals on null. A new link always has a type,
		// since it is read as required.
		if (lBean.getOperationCode() == 5
			|| lBean.getOperationCode() == 2) { return; }
		final String type = lBean.getLinkType();

		// accept numeric or string values
		if (type == null)
		{
			err = true;
		} else if (type.equals("18") || type.equalsIgnoreCase("EXTERNAL"))
		{
			lBean.setLinkTypeInteger(new Integer(1));
		} else if (type.equals("19") || type.equalsIgnoreCase("PROJECT"))
		{
			lBean.setLinkTypeInteger(new Integer(2));
		} else if (type.equals("20") || type.equalsIgnoreCase("PORTAL"))
		{
			lBean.setLinkTypeInteger(new Integer(3));
		} else if (type.equals("21") || type.equalsIgnoreCase("STOREDPROCESS"))
		{
			lBean.setLinkTypeInteger(new Integer(4));
		} else if (type.equals("22") || type.equalsIgnoreCase("WEBREPORT"))
		{
			lBean.setLinkTypeInteger(new Integer(5));
		} else if (type.equals("23") || type.equalsIgnoreCase("IMAP"))
		{
			lBean.setLinkTypeInteger(new Integer(6));
		} else if (type.equals("24") || type.equalsIgnoreCase("FMREPORT"))
		{
			lBean.setLinkTypeInteger(new Integer(9));
		} else if (type.equals("44") || type.equalsIgnoreCase("DIRECTIVE"))
		{
			lBean.setLinkTypeInteger(new Integer(8));
		} else if (type.equals("45") || type.equalsIgnoreCase("FILE"))
		{
			lBean.setLinkTypeInteger(new Integer(7));
		} else
			err = true;

		if (err)
		{
			try
			{
				// The parse exception is built only to carry the formatted message and is rethrown
				// at once as a BatchIgnoreExceptionException. Callers therefore see only the
				// ignore exception.
				throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_TYPE,
					type, Integer.toString(lineNumber), RB.getString(HEADER_LINK_TYPE)));
			} catch (BatchDataParseException bdpe)
			{
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
    }

	/**
	 * Insures that LinkParm parameter names are valid and normalized; invalid parms are logged and removed.
	 * 
	 * @param lBean
	 * @throws Exception
	 */
	private static void validateLinkParms(final BatchLinkBean lBean, final BatchDataBean dataBean,
		final OperationsObjectBroker operationsBroker,
		final BatchOperationsErrorBroker errorBroker)
		throws Exception
    {
		// Same early exit as validateLinkType: for codes 5 and 2 no parms are validated and none
		// are removed.
		if (lBean.getOperationCode() == 5
			|| lBean.getOperationCode() == 2) { return; }
		ArrayList<Integer> usedOrderValues = new ArrayList<>();
		ArrayList<Integer> toDelete = new ArrayList<>();
		final ArrayList<BatchLinkParmsBean> parms = lBean.getParms();

		int i = 0;
		// The index i advances in the loop header in step with the iterator, so it always matches
		// the position of pBean in parms. The list is not changed inside the loop; all removals
		// wait until the walk ends.
		for (final Iterator<BatchLinkParmsBean> iter = parms.iterator(); iter.hasNext(); i++)
		{
			final BatchLinkParmsBean pBean = iter.next();
			try
			{
				// The error broker is pointed at the parm's own tokens and line, so writeError
				// reports the parm record rather than the link record.
				errorBroker.setCurrentItems(pBean.getTok(), pBean.getLineNumber(), 26);
				BatchLinkFileIO.validateLinkParm(lBean, pBean, usedOrderValues);
			} catch (BatchIgnoreExceptionException bie)
			{
				errorBroker.writeError();
				BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
				toDelete.add(i);
			}
		}
		// Indexes were collected in ascending order during the walk. Deleting them lowest-first
		// would shift every later element down by one. Example: removing 1 then 3 from [a,b,c,d,e]
		// would drop b and then e instead of b and d.
		if (toDelete.size() > 0)
		{
			// remove from the highest index down so earlier indexes stay valid
			final Comparator reverse = Collections.reverseOrder();
			Collections.sort(toDelete, reverse);
			for (final Iterator<Integer> iter = toDelete.iterator(); iter.hasNext();)
			{
				final Integer deleteItem = iter.next();
				// intValue() is needed so List.remove(int) removes by position; passing the
				// Integer itself would call remove(Object) and look for an equal element instead.
				parms.remove(deleteItem.intValue());
			}
		}
		usedOrderValues = null;
    }

	/**
	 * Insures that a given LinkParm parameter name is valid and normalized.
	 * 
	 * @param lBean
	 *            Reference to current Link parm being validated
	 * @param usedOrderVals
	 *            The currently used order value, used to insure uniqueness
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateLinkParm(final BatchLinkBean lBean, final BatchLinkParmsBean pBean,
		final ArrayList<Integer> usedOrderVals)
		throws BatchIgnoreExceptionException
    {
		Integer orderVal;

		final String parm = pBean.getName();
		boolean err = false;

		// Both the numeric code and the keyword in any case are rewritten to the upper-case
		// keyword, so later steps see one spelling. Example: "26" and "entityKey" both become
		// "ENTITYKEY".
		if (parm.equals("25") || parm.equalsIgnoreCase("NONE"))
			pBean.setName("NONE");
		else if (parm.equals("26") || parm.equalsIgnoreCase("ENTITYKEY"))
			pBean.setName("ENTITYKEY");
		else if (parm.equals("27") || parm.equalsIgnoreCase("PROJECT"))
			pBean.setName("PROJECT");
		else if (parm.equals("28") || parm.equalsIgnoreCase("PROJECTID"))
			pBean.setName("PROJECTID");
		else if (parm.equals("29") || parm.equalsIgnoreCase("SCORECARD"))
			pBean.setName("SCORECARD");
		else if (parm.equals("30") || parm.equalsIgnoreCase("SCORECARDID"))
			pBean.setName("SCORECARDID");
		else if (parm.equals("31") || parm.equalsIgnoreCase("ELEMENT"))
			pBean.setName("ELEMENT");
		else if (parm.equals("32") || parm.equalsIgnoreCase("ELEMENTID"))
			pBean.setName("ELEMENTID");
		else if (parm.equals("33") || parm.equalsIgnoreCase("COLUMN"))
			pBean.setName("COLUMN");
		else if (parm.equals("34") || parm.equalsIgnoreCase("COLUMNID"))
			pBean.setName("COLUMNID");
		else if (parm.equals("35") || parm.equalsIgnoreCase("PERIODID"))
			pBean.setName("PERIODID");
		else if (parm.equals("36") || parm.equalsIgnoreCase("PERIOD"))
			pBean.setName("PERIOD");
		else if (parm.equals("37") || parm.equalsIgnoreCase("PERIODSTARTDATE"))
			pBean.setName("PERIODSTARTDATE");
		else if (parm.equals("38") || parm.equalsIgnoreCase("PERIODENDDATE"))
			pBean.setName("PERIODENDDATE");
		else if (parm.equals("39") || parm.equalsIgnoreCase("DISPLAYDATE"))
			pBean.setName("DISPLAYDATE");
		else if (parm.equals("40") || parm.equalsIgnoreCase("METRICVALUE"))
			pBean.setName("METRICVALUE");
		else if (parm.equals("41") || parm.equalsIgnoreCase("METRICTEXT"))
			pBean.setName("METRICTEXT");
		else
			err = true;

		// A name error stops the check before the order test, so a parm with a bad name never has
		// its order recorded.
		if (err)
		{
			try
			{
				throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_PARM_NAME,
					parm, Integer.toString(pBean.getLineNumber()), RB.getString(HEADER_LINKPARM_NAME)));
			} catch (BatchDataParseException bdpe)
			{
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}

		final int order = pBean.getOrder();
		// Duplicate check is a linear scan over the orders already accepted for this link. An
		// order is added only after the name and order checks pass, so a rejected parm never
		// blocks a later parm from reusing its order. Example: orders 1, 2, 1 reject the third
		// parm, while 1, bad-name-with-2, 2 accept the third.
		Iterator<?> iter2 = usedOrderVals.iterator();
		boolean found = false;
		while (iter2.hasNext() && !found)
		{
			orderVal = (Integer) iter2.next();
			if (order == orderVal.intValue()) found = true;
		}

		if (found)
		{
			try
			{
				throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(
					EMSG_LINK_PARM_ORDER, Integer.valueOf(order),
					Integer.toString(pBean.getLineNumber()), RB.getString(HEADER_LINKPARM_ORDER)));
			} catch (BatchDataParseException bdpe)
			{
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}

		// Recording the order last is what keeps rejected parms out of the uniqueness set; moving
		// this above the checks would make a failed parm reserve its order.
		usedOrderVals.add(new Integer(order));
    }
}
