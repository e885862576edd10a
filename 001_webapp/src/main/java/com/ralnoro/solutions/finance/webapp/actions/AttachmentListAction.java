/*
 * Lists the attachments of one form for a Struts dialog and builds the HTML links used to open
 * them. executeAction checks the FormID and form type parameters and looks the form up. It then
 * fetches the attachments from the AttachmentManager by the form's generic form set id and object
 * type name, and stores them in the session as an AttachmentTableModel before forwarding. The
 * public static helpers turn an attachment's URL data into an anchor, shown either as an icon or
 * as the escaped file name. They read the DAV file servlet URL back from a request attribute,
 * which executeAction sets, so they only produce usable links on a request that went through it.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.core.ejb.interfaces.AttachmentManager;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.solutions.finance.webapp.util.AttachmentTableModel;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Defines a class for listing attachments for a selected form.
 */
public class AttachmentListAction extends AbstractFmFormAction
{
	/**
	 * Static logger for the static link helpers, which cannot use the instance logger that
	 * executeAction uses.
	 */
	private static final Logger LOGGER = Logger.getLogger(AttachmentListAction.class);

	/**
	 * Arguments in order: the FormID parameter, the form type parameter and the user id, either
	 * parameter possibly null.
	 */
	private static final String MISSING_PARAM_ERROR_LOG_TXT = "Missing parameter FormID=%s or formType=%s for user=%s";
	private static final String LISTING_ATTACHMENTS_DEBUG_LOG_TXT = "Listing attachments for form: %s, of type: %s, for user: \"%s\"";

	/** Default Constructor */
	public AttachmentListAction()
	{
		super();
	}

	/**
	 * Constructs a URL that points to the DAV file servlet for the given
	 * attachment, with the attachment's path, name and content type as
	 * parameters.
	 * 
	 */
	private static String createUrl(AttachmentTableModel.AttachmentURLData urlData, final HttpServletRequest request) throws Exception
	{
		// Each entry becomes a query parameter on the servlet URL, so the servlet receives the
		// file's path, name, session handle, document kind and MIME type.
		Map<String, String> map = new HashMap<String, String>();
		map.put("CONTENT_PATH", urlData.getPath());
		map.put("FILE_NAME", urlData.getName());
		// The user handle comes from the session, not the request, so links carry the handle of
		// whoever is logged in when they are built.
		map.put("USER_HANDLE", (String)request.getSession().getAttribute("sas.framework.SessionEntityKey"));
		map.put("DOC_TYPE", "FILE");
		map.put("MIME_TYPE", WebHelper.mapFileExtensionToContentType(urlData.getExtension()));
		// Set by executeAction on the same request; the parameters built from the map are appended
		// directly after it.
		String url = (String) request.getAttribute("FinanceDAVFileServletURL");
		url = url + FrameworkHelper.appendParms(map, Collections.EMPTY_LIST);
		return url;
	}

	/**
	 * Escapes the characters that have a special meaning in HTML.
	 */
	private static String escapeHtml(final String text)
	{
		// A null name passes through unchanged, so the caller's string concatenation decides how
		// it appears.
		if (text == null)
		{
			return null;
		}
		// The ampersand must be replaced first; replacing it later would turn the entities
		// produced by the other replacements into "&amp;lt;" and similar.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Prefix of the resource keys for icons, for example "attachmentList.pdf.image" for a pdf
	 * file.
	 */
	public static final String RB_KEY = "attachmentList.";

	/**
	 * Get the name of the image that matches specified file extension
	 */
	public static String getImage(final String fileExtension)
	{
		String image = null;
		// Looks up a type-specific icon first and falls back to the shared "other" icon, so an
		// unknown extension such as "xyz" still gets an image.
		try
		{
			// allow for individual icons for individual filetypes
			image = RB.getString(RB_KEY + fileExtension + ".image");

		} catch (MissingResourceException e)
		{
			// True only when the effective level is INFO or finer, so the fallback is logged only
			// at that level.
			if (Level.INFO.isGreaterOrEqual(LOGGER.getEffectiveLevel()))
			{
				LOGGER.info("Could not find image for filetype of '" + fileExtension
						+ "' - defaulting to standard document image.");
			}

			image = RB.getString(RB_KEY + "other.image");
		}

		return image;
	}

	/**
	 * Get the root path where the images live e.g.
	 * '[context-root]/themes/xxx/images/'
	 * 
	 */
	public static String getImageRoot(final HttpServletRequest request)
	{
		String imageRoot = null;
		try
		{
			// Any failure to resolve the theme's image path, of whatever exception type, falls
			// back to the fixed default theme path below.
			imageRoot = ThemeHelper.getThemePath("IMAGE", true, request);
		} catch (Exception e)
		{
			imageRoot = "themes/default/images/";
		}

		return imageRoot;
	}

	/**
	 * Get an HTML link to the given attachment, shown as the image that
	 * matches the attachment's file extension.
	 * 
	 */
	public static String getImageUrl(AttachmentTableModel.AttachmentURLData urlData, final HttpServletRequest request)
	{
		// Stays empty if building the link fails, so the page shows nothing for that attachment
		// instead of failing.
		String urlString = "";
		try
		{
			// The image source is the theme image root followed by the icon file name chosen from
			// the extension.
			urlString = "<a target=\"_blank\" href=\"" + createUrl(urlData, request) + "\">"
					+ "<img border=\"0\" src=\"" + getImageRoot(request) + getImage(urlData.getExtension()) + "\">"
					+ "</a>";
		} catch (Exception e)
		{
			LOGGER.error("Unable to get image URL for attachment " + urlData, e);
		}

		return urlString;
	}

	/**
	 * Get an HTML link to the given attachment, shown as the attachment's name
	 * 
	 */
	public static String getLabelUrl(AttachmentTableModel.AttachmentURLData urlData, final HttpServletRequest request)
	{
		String urlString = "";
		try
		{
			// The name is HTML-escaped because it is placed inside the anchor text; the href comes
			// from createUrl.
			urlString = "<a target=\"_blank\" href=\"" + createUrl(urlData, request) + "\">" + escapeHtml(urlData.getName())
					+ "</a>";
		} catch (Exception e)
		{
			LOGGER.error("Unable to get image URL for attachment " + urlData, e);
		}

		return urlString;
	}

	/**
	 * Method execute
	 */
	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EJBFactoryException, FinanceServerException, RemoteException,
			ServletException
	{
		// Needed to store the table model, which must outlive the request so the page can read it.
		HttpSession session = request.getSession();
		Locale locale = getLocale();

		VisualsHelper.setPageTitle(AppResources.attachmentList_window_title(locale), request);

		// Read once, so every later debug check in this call uses the same level.
		Level logLevel = logger.getEffectiveLevel();
		Messages messages = VisualsHelper.getMessages(request);
		SecurityContext security = SecurityContextHolder.getSecurityContext();

		String formIdParam = request.getParameter("FormID");
		String formTypeParam = request.getParameter(FinanceWebKey.FORM_TYPE);

		// Either parameter missing ends the request with a ServletException; no error forward or
		// user message is produced.
		if ((null == formIdParam) || (null == formTypeParam))
		{
			if (logger.isEnabledFor(Level.ERROR))
			{
				logger.error(String.format(MISSING_PARAM_ERROR_LOG_TXT, formIdParam, formTypeParam, security.getId()));
			}
			throw new ServletException("Bad request");
		} else
		{

			// True when the effective level is DEBUG or finer.
			if (Level.DEBUG.isGreaterOrEqual(logLevel))
			{
				logger.debug(String.format(LISTING_ATTACHMENTS_DEBUG_LOG_TXT, formIdParam, formTypeParam, security.getId()));
			}

			// ensure url for fileURL servlet is available to tags
			String url = getDAVFileServletURL();
			// Must happen before the page renders, because createUrl reads this attribute to build
			// every attachment link.
			request.setAttribute("FinanceDAVFileServletURL", url);

			// A FormID that is not an integer makes the Integer constructor throw
			// NumberFormatException, which this method does not catch.
			FormID formId = new FormID(new Integer(formIdParam));

			FormType formType = FormType.valueOf(formTypeParam);

			AttachmentManager attachmentManager = webHelper.getAttachmentManager();
			// A form that is not found or not visible is sent to the error forward.
			IFormIDO theForm = FormActionHelper.findForm(formIdParam, formTypeParam, request);
			if (theForm == null)
			{
				messages.addError(AppResources.form_listattachments_failed_error_fmt_txt(locale, formIdParam));
				return StrutsHelper.forward(mapping, "attachmentListError");
			}

			String formName = theForm.getName();
			String formDesc = theForm.getDescription();
			// Secondary title from the form's description and name, shown as an add-on to the page
			// title.
			String pageSecondaryTitle = AppResources.formSummary_secondarytitle_fmt_txt(locale, theForm.getDescription(),
					theForm.getName());

			VisualsHelper.setTitleAddOn(pageSecondaryTitle, request);

			List attachments = null;
			if (Level.DEBUG.isGreaterOrEqual(logLevel))
			{
				logger.debug("getting attachments from midtier for FormID=" + formId + " for objectType="
						+ formType.getFormSetObjectTypeName());
			}
			try
			{
				// Attachments belong to the form's generic form set and are selected by the form
				// type's object type name, not by the FormID itself.
				attachments = attachmentManager.getAttachments(theForm.getGenericFormSetId(), formType
						.getFormSetObjectTypeName(), security);

				if (Level.DEBUG.isGreaterOrEqual(logLevel))
				{
					logger.debug("got " + attachments.size() + " attachments from midtier for FormID="
							+ formIdParam);
				}

			} catch (FinanceServerException e)
			{
				// A midtier failure reports the form by name and uses the same error forward as a
				// missing form.
				String errMsg = AppResources.form_listattachments_failed_error_fmt_txt(locale, formName);
				messages.addError(errMsg);
				return StrutsHelper.forward(mapping, "attachmentListError");
			}

			// An AttachmentTableModel wraps the attachment list for table rendering.
			TableModel attachmentTableModel = new AttachmentTableModel(attachments);
			// stash some info for the page to use
			request.setAttribute("FormID", formId);
			request.setAttribute("FORM_NAME", formName);
			request.setAttribute("formDesc", formDesc);
			// Stored in the session rather than the request, so each listing replaces the previous
			// table for that user.
			session.setAttribute("AttachmentListTable", attachmentTableModel);
			// Forwards to the dialog on success; every error path above forwards to
			// "attachmentListError".
			return StrutsHelper.forwardDialog(mapping, request);
		}

	}

}
