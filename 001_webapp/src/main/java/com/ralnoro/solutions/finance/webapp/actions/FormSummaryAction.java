/*
 * Builds the summary page for one planning form and hands it to a Struts view. executeAction
 * requires FormID and form-type request parameters and checks session access. It then finds the
 * form, sets menus, builds history and attachment table models, and gathers authors and reviewers.
 * Authors and reviewers are first sorted into distinct user, group and member ids, then groups and
 * members are expanded with a privileged context, and then each distinct user's contact info is
 * fetched once. The person lists are rebuilt in the original order from those maps. The injected
 * managers must be set before executeAction runs, and form object type ids are cached in the
 * ServletContext.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.cache.objects.ejb.interfaces.ObjectManager;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.OPFormManager;
import com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil;
import com.ralnoro.solutions.finance.models.util.MemberIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormDetailsView;
import com.ralnoro.solutions.finance.webapp.util.AttachmentTableModel;
import com.ralnoro.solutions.finance.webapp.util.BackLinkHelper;
import com.ralnoro.solutions.finance.webapp.util.FormDueDate;
import com.ralnoro.solutions.finance.webapp.util.FormHistoryTableModel;
import com.ralnoro.solutions.finance.webapp.util.LocatorFactory;
import com.ralnoro.solutions.finance.webapp.util.SessionSecurityHelper;
import com.ralnoro.solutions.finance.webapp.util.UserWorkflowContextSensitiveStatusHelper;
import com.ralnoro.solutions.finance.webapp.util.ViewType;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.solutions.user.dto.UserXMemberDTO;
import com.ralnoro.solutions.user.ejb.interfaces.GroupManager;
import com.ralnoro.solutions.user.ejb.interfaces.UserManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.userinfo.client.UserContactInfo;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;
import com.ralnoro.util.transforms.TransformException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.ejb.CreateException;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.log4j.Level;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action for the "FormSummary" Struts Action Mapping
 * <p>
 * Used when a user wants to view the details/summary properties of a specific form on which they have
 * permissions.
 * 
 */

public class FormSummaryAction
	extends AbstractFmFormAction
{
	/** Resource string prefix */
	public static final String RB_KEY = "formSummary.";
	private static final String COLON = ":";
	
	/**
	 * Collaborators set through the setters below and used without null checks, so each must be
	 * assigned before the first request reaches executeAction.
	 */
	private GroupManager groupManager;
	public LocatorFactory locatorFactory;
	private ObjectManager objectManager;
	private UserManager userManager;
	private UserInfoServiceInterface userService;


	/**
	 * Determines if the command=cancel is specified in the query string.
	 * 
	 * @param request the current request
	 * @return boolean - True if commmand=cancel is specified in the queryString, false otherwise.
	 * 
	 */
	private boolean isCancelCommand(HttpServletRequest request)
	{
		// Case does not matter, so "cancel", "Cancel" and "CANCEL" all count; a missing parameter
		// yields false.
		String command = request.getParameter("command");
		
		return( null != command && "cancel".equalsIgnoreCase(command));
	}
	
    /**
     * Returns the "formSummaryError" forward when session access is denied or the form cannot be
     * found; otherwise it fills request attributes and forwards through the mapping. The author
     * and reviewer stage issues one member lookup per distinct member, one group lookup per
     * distinct group and one contact lookup per distinct user id, instead of one call per list
     * entry.
     */
    public ActionForward executeAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) 
    		throws SASSolutionsException, ServletException, ClientException, RemoteException, CreateException, TransformException
    {
        // The caller's context is used for the midtier author, reviewer, history and
        // workflow-status calls; group and member expansion further down uses a separate
        // privileged context.
        SecurityContext security = SecurityContextHolder.getSecurityContext();
        Locale locale = getLocale();
        
        // Both FormID and the form-type parameter are required; without either, the request fails
        // with a generic "Bad request" ServletException before any session or midtier work.
        String formIdParam = request.getParameter("FormID");
        if ( null == formIdParam ) {
            if ( logger.isEnabledFor(Level.ERROR) )
                logger.error("Bad request - no formId parameter" + request.toString());
            throw new ServletException( "Bad request");
        }

        String formTypeParam = request.getParameter( FinanceWebKey.FORM_TYPE );
        if ( null == formTypeParam ) {
            if ( logger.isEnabledFor( Level.ERROR ) )
                logger.error(
                        "Bad request - no formType parameter" + request.toString());
            throw new ServletException( "Bad request");
        }

        // Get and set forms in the session.
        String userRefresh = request.getParameter("userRefreshFlag");
        // Boolean.valueOf is true only for "true" in any case, so an absent flag (null), "yes" or
        // "1" all give false.
        boolean refreshFlag = Boolean.valueOf(userRefresh).booleanValue();
        FormActionHelper.getForms(request, webHelper, refreshFlag, locatorFactory);
        
        Messages messages = VisualsHelper.getMessages(request);
                
        // The access check runs after the forms are fetched but before FormID is parsed, so a
        // denied session never reaches the number or enum conversion below.
        if (!SessionSecurityHelper.isAccessAllowed())
        	return StrutsHelper.forward(mapping, "formSummaryError");
        
        // Integer.valueOf throws NumberFormatException for a non-numeric FormID such as "abc"; it
        // is not turned into the "Bad request" ServletException used above.
        FormID formId = new FormID(Integer.valueOf(formIdParam));
    	if (logger.isDebugEnabled())
    		logger.debug("get form " + formId + " of type " + formTypeParam);
    	
        // Enum valueOf needs the parameter to match a constant name exactly, for example
        // "OperationalPlanning"; any other text throws IllegalArgumentException.
        FormType formType = FormType.valueOf(formTypeParam);
    	
    	// get form to check user's access.
        IFormIDO theForm = FormActionHelper.findPossiblyWrappedForm(formIdParam,formTypeParam,request);
        
        // A null result is reported to the user as an info message, not an error, and the error
        // forward is returned before any menu or request attributes are set.
        if (null == theForm)
        {
        	if (logger.isEnabledFor(Level.DEBUG))
        		logger.debug("The requested form (FormID=" + formIdParam + ") of type " +
        				formType + " was not found for user=" + security.getId());
        	String message = AppResources.formSummary_formNotFound_info_txt(locale);
        	messages.addInfo(message);
            return StrutsHelper.forward(mapping, "formSummaryError");
        }

        if (logger.isDebugEnabled())
        	logger.debug("got form from allForms: " + FormType.toString(theForm) +
        			", " + theForm.getName());

    	// Set the Forms Menu
    	// set the java library components menu to display actions specific
    	// to this view.
    	MenuHelper.setMenus(null, "AllFormActionsMenu", request);
    	
    	// Add FormID, formType, and formName as page parameters to pass to 
    	// libraryform popup menu item url
    	MenuHelper.addMenuParameter("FORMID", formId.toString(), request);
    	MenuHelper.addMenuParameter("FORMTYPE",formType.name(),request);
    	// The menu gets the form as "description - name", the same two values used for the
    	// secondary page title below.
    	MenuHelper.addMenuParameter("FORMNAME", theForm.getDescription() + " - " + theForm.getName(), request);
    	
    	// Add the actions menu.
    	ActionListHelperForFormDetailsView actionListHelper =
    		new ActionListHelperForFormDetailsView();
    	actionListHelper.populateSecondaryMenuForForm(request,theForm);
    	
    	if (logger.isDebugEnabled())
    		logger.debug("form " + FormType.toString(theForm) +
    			" available actions: " + theForm.getActions());    	
    	
    	// Add an object containing the form history to the request so that form summary jsp
        // can use it to display history for this library form.
    	TableModel formHistoryTable = getFormHistoryModel(
                formIdParam,
                formType,
    			request,
                security);
    	
    	// get the attachment list.
    	Collection attachments = getAttachments(
            theForm.getGenericFormSetId(),
    		formType);    	
        // Put the attachments table model on the request object.
        TableModel attachmentTable = new AttachmentTableModel(attachments);

        // Add DAVFileServlet url to request object for use by jsp.
        String url = getDAVFileServletURL();
        request.setAttribute("FinanceDAVFileServletURL", url);

        if (logger.isDebugEnabled())
            logger.debug("getting authors and reviewers from midtier for form " + FormType.toString(theForm));

        // Add author and reviewer object collections to the request so that the jsp
        // can display them.
        List<AuthorDTO> authors;
        List<ReviewerDTO> reviewers;

        // The OperationalPlanning branch only has user lists, so every entry is wrapped as type 0
        // (user). Other form types get typed author and reviewer DTOs directly from the
        // FormManager.
        switch (formType) {
            case OperationalPlanning :
                OPFormManager opFormMgr = webHelper.getOpFormManager();
                // The OP manager takes a list of ids, so the single form id is wrapped in a
                // one-element list.
                List<OPFormID> opFormIDs = new ArrayList<OPFormID>(1);
                opFormIDs.add(new OPFormID(Integer.valueOf(theForm.getId())));
                
                Collection<UserDTO> authorUsersForForm = opFormMgr.getAuthorUsersForForms(opFormIDs, security);
                authors = new ArrayList<AuthorDTO>(authorUsersForForm.size());
                for (UserDTO userDTO : authorUsersForForm)
                {
                    AuthorDTO authorDTO = new AuthorDTO();
                    authorDTO.setType(0);
                    authorDTO.setName(userDTO.getUser());
                    authors.add(authorDTO);
                }
                
                Collection<UserDTO> reviewerUsersForForm = opFormMgr.getReviewerUsersForForms(opFormIDs, security);
                reviewers = new ArrayList<ReviewerDTO>(reviewerUsersForForm.size());
                for (UserDTO userDTO : reviewerUsersForForm)
                {
                    ReviewerDTO reviewerDTO = new ReviewerDTO();
                    reviewerDTO.setType(0);
                    reviewerDTO.setName(userDTO.getUser());
                    reviewers.add(reviewerDTO);
                }
                break;
            default :
                FormManager formMgr = webHelper.getFormManager();
                authors = formMgr.getAuthors(formId, security);
                try
                {
                    // Only the reviewer call's AccessDeniedException is rewrapped as
                    // FinanceServerException; exceptions from getAuthors propagate as declared.
                    reviewers = formMgr.getReviewers(formId, security);
                }
                catch (AccessDeniedException e)
                {
                    throw new FinanceServerException(e);
                }
                break;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(
                "got " + authors.size() + " authors from midtier for form "
                + FormType.toString(theForm) + ": " + authors.toString());
            logger.debug(
                "got " + reviewers.size()
                + " reviewers from midtier for form " + FormType.toString(theForm)
                + ": " + reviewers.toString());
        }
        
        // Get Author/Reviewer contact info - using the less RPC-intensive way.
        // Figure out what we get from the Correlator first, then figure out what to
        // get from userService.
        int authors_reviewers_sz = authors.size() + reviewers.size();
        // The total author plus reviewer count is only a capacity hint. The sets remove repeats,
        // so a user who is both author and reviewer is looked up once.
        Collection userIds = new HashSet(authors_reviewers_sz);
        Collection memberIdos = new HashSet(authors_reviewers_sz);
        Collection groupIds = new HashSet(authors_reviewers_sz);
        // Each map is keyed by a group id, member id object or user id, so the ordered author and
        // reviewer lists can be rebuilt later without further remote calls.
        Map groupIdsToUserIds = new HashMap(authors_reviewers_sz);
        Map userIdsToPersonDetails = new HashMap(authors_reviewers_sz);
        Map memberIdosToUserIds = new HashMap(authors_reviewers_sz);
        // Author/reviewer types: 0 = user, 1 = group, 2 = member
        Iterator authorsIter = authors.iterator();
        // Sorts each author into one of the three id sets by type; an entry with an unknown type
        // is only logged at INFO and contributes no lookup.
        while ( authorsIter.hasNext()) {
            AuthorDTO author = (AuthorDTO)(authorsIter.next());
            switch ( author.getType() ) {
                case 0:
                    userIds.add( author.getName());
                    break;
                case 1:
                    groupIds.add( author.getName());
                    break;
                case 2:
                    memberIdos.add(new MemberIDO(author.getDimensionId(), author.getMemberId()));
                    break;
                default:
                    if ( logger.isEnabledFor(Level.INFO)) 
                        logger.info(
                            "Unknown author type " + author.getType() + " for author "
                      + author.getId() + ", form " + FormType.toString(theForm));
            }
        }
        Iterator reviewersIter = reviewers.iterator();
        // Same sorting for reviewers; ids shared with authors land in the same sets, so lookups
        // are not repeated.
        while ( reviewersIter.hasNext() ) {
            ReviewerDTO reviewer = (ReviewerDTO)(reviewersIter.next());
            switch ( reviewer.getType()) {
                case 0:
                    userIds.add( reviewer.getName());
                    break;
                case 1:
                    groupIds.add( reviewer.getName());
                    break;
                case 2:
                    memberIdos.add(new MemberIDO(reviewer.getDimensionId(), reviewer.getMemberId()));
                    break;
                default:
                    if ( logger.isEnabledFor(Level.INFO)) 
                        logger.info(
                            "Unknown reviewer type " + reviewer.getType() + " for reviewer "
                      + reviewer.getId() + ", form " + FormType.toString(theForm));
            }
        }

        // Resolve member and group users with the privileged security context.
    	SecurityContext superUser = webHelper.getPrivilegedUserSecurityContext(); 
        // Each distinct dimension/member pair costs one UserManager call. Its user ids are kept
        // for rebuilding the lists and also merged into userIds so their contact info is fetched
        // in the same pass.
        Iterator memberIdosIter = memberIdos.iterator();
        while ( memberIdosIter.hasNext()) {
            MemberIDO memberIdo = (MemberIDO)(memberIdosIter.next());
            Collection usersForMember = userManager.getUserXMemberByMember(
                Integer.valueOf( memberIdo.getDimensionId().toInteger()),
                Integer.valueOf( memberIdo.getMemberId().toInteger()),
                superUser);
            List memberUserIds = toUserIds( usersForMember);
            memberIdosToUserIds.put( memberIdo, memberUserIds);
            userIds.addAll( memberUserIds);
        }
        Iterator groupIdsIter = groupIds.iterator();
        while ( groupIdsIter.hasNext()) {
            String groupId = (String)(groupIdsIter.next());
            // The group's user collection is stored as returned and merged into userIds; its
            // elements must be Strings, because the contact loop below casts each id to String.
            Collection groupMembers = groupManager.getUsersForGroup( groupId, superUser);
            groupIdsToUserIds.put( groupId, groupMembers);
            userIds.addAll( groupMembers);
        }
        // Runs only after both expansion loops, so userIds already holds direct, group and member
        // users; each one gets an entry in userIdsToPersonDetails.
        Iterator userIdsIter = userIds.iterator();
        while ( userIdsIter.hasNext()) {
            String userId = (String)(userIdsIter.next());
            UserContactInfo user = null;
            try {
            	// Any exception from the contact lookup is logged, and a UserContactInfo built
            	// from the bare id is stored instead, so one unknown user does not fail the page.
            	user = userService.getContactInfo( userId);
            }
            catch( Exception e) {
                logger.error(
                    "Unable to get contact info for user \"" + userId + "\""
                  + "; Exception is: " + e.getClass() + ": " + e.getMessage());
                // Create a UserContactInfo simply give back the userId as the name.
                user = new UserContactInfo( userId);
            }
            userIdsToPersonDetails.put( userId, user);
        }

        // Rebuilds authors in their original order and expands groups and members in place. Output
        // can repeat a person: a user listed directly and also in group G gives two entries for
        // that user. Unknown types add nothing.
        List authorPersons = new ArrayList( authors.size());
        Iterator authorPersonsIter = authors.iterator();
        while ( authorPersonsIter.hasNext()) {
        	AuthorDTO author = (AuthorDTO)(authorPersonsIter.next());
        	switch ( author.getType()) {
        		case 0:
        		    authorPersons.add( userIdsToPersonDetails.get( author.getName()));
        		    break;
        		case 1:
                    authorPersons.addAll( groupIdToPersons( author.getName(), groupIdsToUserIds, userIdsToPersonDetails));
        		    break;
        		case 2:
        		    authorPersons.addAll(
        		        memberList( author.getDimensionId(), author.getMemberId(), memberIdosToUserIds, userIdsToPersonDetails));
        		    break;
                default:
        	}
        }
        // Same rebuild for reviewers, drawing on the shared contact map filled above.
        List reviewerPersons = new ArrayList( reviewers.size());
        Iterator reviewerPersonsIter = reviewers.iterator();
        while ( reviewerPersonsIter.hasNext()) {
            ReviewerDTO reviewer = (ReviewerDTO)(reviewerPersonsIter.next());
        	switch ( reviewer.getType()) {
        		case 0:
        		    reviewerPersons.add( userIdsToPersonDetails.get( reviewer.getName()));
        		    break;
        		case 1:
                    reviewerPersons.addAll( groupIdToPersons( reviewer.getName(), groupIdsToUserIds, userIdsToPersonDetails));
        		    break;
        		case 2:
        		    reviewerPersons.addAll(
        		        memberList( reviewer.getDimensionId(), reviewer.getMemberId(), memberIdosToUserIds, userIdsToPersonDetails));
        		    break;
        		default:
        	}
        }
        // Add form status (important for determining which links to display in library jsp):
        String formStatus = UserWorkflowContextSensitiveStatusHelper.getLocalizedFormState(
                theForm,
                PlanningUtil.isUserProcessAdministrator(security),
                locale);

    	// With command=cancel, neither the session ids nor the back link are updated, so whatever
    	// is already stored is kept.
    	if ( ! isCancelCommand(request) ) 
    	{
    		// Store the formId and formType in the 
    		// session so they can be used repeatedly while on this page
    		// without having to put them on the query string.
        	storeFormIdAndTypeInSession(request, formIdParam, formTypeParam);
            
            ViewType viewType = (ViewType)request.getSession().getAttribute("viewType");
            // The hierarchy back link is used only when a view type is stored and is not
            // LIST_VIEW; a null or LIST_VIEW value falls to the list-view link in the else branch.
            if ( null != viewType && ! ViewType.LIST_VIEW.equals(viewType)  ) // default to hierarchy view url
            {
                // Add url of FormManagerAction#showHierarchy. 
                BackLinkHelper.addIntraAppBackLink(request,locale,theForm,"HierarchyView","method", "showHierarchy",
                        "formList.window.title",
                        "IntraappBackToHierarchyView");
            }
            else      // use list view url
    		// Add URL to form manager list view.
    	    BackLinkHelper.addIntraAppBackLink(request,locale,theForm,"ListView","formList.window.title","IntraappBackToFormManager");
    	}
    	
        String pageTitle = AppResources.formSummary_window_title(locale);
        String pageSecondaryTitle = AppResources.formSummary_secondarytitle_fmt_txt(locale,theForm.getDescription(),theForm.getName());

        // Set display title and label strings.
        VisualsHelper.setPageTitle(pageTitle,request);
        VisualsHelper.setTitleAddOn(pageSecondaryTitle,request);
    	
        // Override default title.
        request.setAttribute("FORM_NAME", theForm.getName());
        
        // Add comment manager Configuration info to the request object so
        // that the comment manager javascipt can use it.
    	request.setAttribute("commentManagerURL", getCommentManagerURL( String.valueOf(theForm.getId())));

        // Uses the ServletContext cache, so after the history model's call this normally makes no
        // remote call.
        Integer formObjectTypeId = getFormObjectTypeId(formType);
        request.setAttribute("formObjectTypeId",formObjectTypeId);

        request.setAttribute("FormHistoryTable",formHistoryTable);
        request.setAttribute("AttachmentListTable", attachmentTable);
        request.setAttribute( "Authors", authorPersons);
        request.setAttribute( "Reviewers", reviewerPersons);
        // The due date and overdue flag are wrapped together so the view can show both from one
        // attribute.
        request.setAttribute( "formDueDate", new FormDueDate( theForm.getDueDate(), theForm.isOverdue()));
        request.setAttribute( "formStatus", formStatus);

        // Put any workflow messages from failed workflow operations on messages object.
        WebHelper.addWorkflowMessagesIfAny(messages, request.getSession());

        // Forwards using the mapping and request rather than a named forward; the error forward
        // above is the only named one in this method.
        return StrutsHelper.forward(mapping, request);
    }
    
    
    /**
     * Stores the raw parameter strings, not parsed values, under "FormID" and the form-type key.
     */
    private void storeFormIdAndTypeInSession(HttpServletRequest request, String formIdParam, String formTypeParam)
    {
        HttpSession session = request.getSession();
        session.setAttribute("FormID", formIdParam);
        session.setAttribute(FinanceWebKey.FORM_TYPE , formTypeParam);
    }

    /**
     * Caches one object type id per FormType in the application-wide ServletContext under a key
     * like "formObjectTypeId:OperationalPlanning". Synchronizing on this action instance keeps
     * concurrent first requests through it from both querying the ObjectManager.
     */
    protected synchronized Integer getFormObjectTypeId( FormType type)
            throws SASSolutionsException, RemoteException
    {
		ServletContext ctx = getServlet().getServletContext();
		String key = "formObjectTypeId:" + type.name();
		Integer objectTypeId = (Integer)ctx.getAttribute(key);
		// A null entry means no cached value yet; the first request for a type pays the remote
		// call and later requests reuse the stored Integer.
		if (null == objectTypeId) {
			objectTypeId = objectManager.getObjectType(type.getFormObjectTypeName());
			ctx.setAttribute(key,objectTypeId);
		}
		return objectTypeId;
    }

    /**
     * Combines the audit records for the form's object type and id with the comment list and the
     * code-to-action-name map. The table model formats them in the user's time/date preference and
     * locale.
     */
    protected FormHistoryTableModel getFormHistoryModel(
            String formId,
            FormType formType,
    		HttpServletRequest request,
    		SecurityContext security)
            throws SASSolutionsException, RemoteException
    {
        Level logLevel = logger.getEffectiveLevel();
    	
    	// The action-name map is passed to the table model, presumably to turn audit action codes
    	// into display names.
    	Map actionNamesMap = auditService.getCodeToActionsName();

        Integer formObjectTypeId = getFormObjectTypeId(formType);

    	Collection<AuditDTO> history = 
    		auditService.getAuditByObjectIdAndClass(formObjectTypeId, formId, security);

    	List<Comment> commentsList = webHelper.getCommentList(formObjectTypeId, formId);
    	
    	// Level.DEBUG.isGreaterOrEqual(effective) is true when the effective level is DEBUG or
    	// more verbose, so these lines are built only then.
    	if (Level.DEBUG.isGreaterOrEqual(logLevel)) {
            logger.debug( "Retrieved " + commentsList.size() +
       	    		" comments for objectType= " + formObjectTypeId.intValue() + ", and form = " + formId + ")"); 
            logger.debug(	
        	"Listing history for form: " + formId +
        	" for user: \"" + security.getId() + "\".  Found " + history.size() +
        	" history records for objectType=" + FormDTO.OBJECT_TYPE_NAME );
    	}
    	
    	TimeDateFormat timeDateFormat = FrameworkHelper.getPreferenceResolver(request).getTimeDateFormat();
    	Locale locale = getLocale();
        FormHistoryTableModel formHistoryTableModel =
    		new FormHistoryTableModel(
    				history,
    				actionNamesMap,
    				timeDateFormat,
    				locale,
                    commentsList);

        return formHistoryTableModel;
    }
    
    /**
     * Returns an empty list for a group that was never looked up; callers only addAll from the
     * result, so the immutable EMPTY_LIST is enough.
     */
    private List groupIdToPersons( String groupId, Map groupIdsToUserIds, Map userIdsToPersonDetails) {
        Collection userIds = (Collection)(groupIdsToUserIds.get( groupId));
        if ( null == userIds)
            return Collections.EMPTY_LIST;
        else
            return userIdsToPersons( userIds, userIdsToPersonDetails);
    }
    /**
     * Returns people in the same order as the member's user ids, or an empty list when no lookup
     * was stored for this member.
     */
    private List memberIdoToPersons( MemberIDO memberIdo, Map memberIdosToUserIds, Map userIdsToPersonDetails) {
        List userIds = (List)(memberIdosToUserIds.get( memberIdo));
        if ( null == userIds)
            return Collections.EMPTY_LIST;
        else
            return userIdsToPersons( userIds, userIdsToPersonDetails);
    }
    /**
     * Builds a fresh MemberIDO for the lookup, so finding the entry stored during expansion
     * depends on MemberIDO equality for the same dimension and member ids; without it the result
     * is always empty.
     */
    private List memberList( DimensionID dimensionId, MemberID memberId, Map memberIdosToUserIds, Map userIdsToPersonDetails) {
        MemberIDO id = new MemberIDO(dimensionId, memberId);
        return memberIdoToPersons( id, memberIdosToUserIds, userIdsToPersonDetails);
    }
    public void setGroupManager( GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public void setLocatorFactory(LocatorFactory locatorFactory) {
        this.locatorFactory  = locatorFactory;
    }

    public void setObjectManager( ObjectManager objectManager) {
        this.objectManager = objectManager;
    }

    public void setUserManager( UserManager userManager) {
        this.userManager = userManager;
    }
    public void setUserService( UserInfoServiceInterface userService) {
        this.userService = userService;
    }
    /**
     * Keeps the returned order and any repeats; each element must be a UserXMemberDTO or the cast
     * throws ClassCastException.
     */
    private List toUserIds( Collection usersForMember) {
        List userIds = new ArrayList( usersForMember.size());
        Iterator iter = usersForMember.iterator();
        while ( iter.hasNext()) {
            UserXMemberDTO dto = (UserXMemberDTO)(iter.next());
            userIds.add( dto.getUser());
        }
        return userIds;
    }
    /**
     * A user id missing from the map would add a null entry. Every expanded id was added to
     * userIds before contacts were fetched, so each id passed in has an entry.
     */
    private List userIdsToPersons( Collection userIds, Map userIdsToPersonDetails) {
        List people = new ArrayList( userIds.size());
        Iterator iter = userIds.iterator();
        while ( iter.hasNext()) {
            people.add( userIdsToPersonDetails.get( iter.next()));
        }
        return people;
    }    
}
