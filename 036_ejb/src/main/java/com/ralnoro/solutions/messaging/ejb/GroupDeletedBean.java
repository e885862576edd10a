/*
 * Handles group-deletion notices: it receives an object message whose payload is a List of group
 * code strings and removes records that still point at those groups. onMessage checks the message
 * and payload types, obtains a security context for the role user through
 * getSolutionsRoleAdministrator, and then runs removeUserXGroup, removeUserXGroupXJump and
 * removeGroupAction, in that order, over the same list. Each step catches its own checked
 * exceptions, so a failure stops the rest of that step's list but never the following steps.
 * sendGroupMessage in SendMessageUserGroupDeletionManagerBean builds messages of this shape.
 */
package com.ralnoro.solutions.messaging.ejb;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ActionManagerDelegate;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.client.UserGroupJumpDelegate;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.user.client.GroupManagerDelegate;
import com.ralnoro.solutions.user.dto.UserXGroupDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Message Driven Bean responsible for processing the onMessage method call from the server.
 * This bean will be called by the JMS server when a group deletion message is published. 
 * The incoming JMS message contains the <code>List</code> (value objects) of groups that are being deleted. It will then make several 
 * subsequent calls to other Application Modules to delete additional records associated with the 
 * passed in groups.  The following tables are checked if they contain 
 * child records and if so they are removed during the delete(s).
 * <ul>
 *	<li>Remove Action table for Group</li>
 *	<li>Remove Group X Jump table for Group</li>
 *  <li>Remove User X Group table for Group</li>
 * </ul>
 */
public class GroupDeletedBean implements MessageDrivenBean, MessageListener {

	private final static Logger logger = Logger.getLogger(GroupDeletedBean.class);

	private MessageDrivenContext context;

	/**
	 *  Default constructor.
	 */
	public GroupDeletedBean() {
	}

	public void ejbCreate() {
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException {
	}

	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
	 */
	public void setMessageDrivenContext(MessageDrivenContext context) throws EJBException {

		this.context = context;
	}

	/* (non-Javadoc)
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	public void onMessage(Message message) {
		
		// Any other message type is logged as an error with its class name and then ignored.
		if (!(message instanceof ObjectMessage)) {
			logger.error("GroupDeletedBean.onMessage - Received invalid message.  Should be of type " 
					+ "javax.jms.ObjectMessage. Got " + message.getClass().getName());
			return;
		}

		ObjectMessage objMessage = (ObjectMessage)message;
		try {
			// getObject deserializes the payload; a JMSException from it is logged in the catch
			// below.
			Object payload = objMessage.getObject();
			// Only the container type is checked here. Each step casts the elements to String, and
			// a ClassCastException there is not caught anywhere in this class.
			if (!(payload instanceof List)){
				logger.error("GroupDeletedBean.onMessage - Object should be " 
						+ "java.util.List, but is " + payload.getClass().getName());
			}
			else {
				// Fetched once and shared by the steps that need it. It is null when
				// getSolutionsRoleAdministrator caught an error, and that null is passed on
				// unchanged.
				SecurityContext security = getSolutionsRoleAdministrator();
				List list = (List)payload;
				// Each step iterates the whole list again: user-group links first, then jump rows,
				// then actions.
				removeUserXGroup(list,security);
				removeUserXGroupXJump(list);
				removeGroupAction(list,security);
			}
		}
		catch (JMSException je) {
			logger.error(je.getMessage(), je);
		}
	}

	/** 
	 * Calls the GroupManager to remove any related user group records.
	 */
	private void removeUserXGroup(List list, SecurityContext security){

		// Read once, so the per-group debug check below compares against a single level.
		Level logLevel = getLogLevel();
		GroupManagerDelegate grpDlgt = new GroupManagerDelegate();
		
		try{
			Iterator it = list.iterator();
			while (it.hasNext()){
				String code = (String)it.next();
				// Each group gets two lookups: this one by group, and
				// getUserXGroupByGroupAsMemberOfGroup below. Each returned DTO supplies its own
				// user-group value, type flag and group to removeUserXGroup.
				Collection usrXGrps = grpDlgt.getUserXGroupByGroup(code, security);
				Iterator it2 = usrXGrps.iterator();
				while (it2.hasNext()){
					UserXGroupDTO usrXGrp = (UserXGroupDTO)it2.next();
					grpDlgt.removeUserXGroup(usrXGrp.getUserGroup(),usrXGrp.getUserGroupTypeFlg(),usrXGrp.getGroup(),security);
				}
				//Also remove where they are groups.
				usrXGrps = grpDlgt.getUserXGroupByGroupAsMemberOfGroup(code, security);
				it2 = usrXGrps.iterator();
				while (it2.hasNext()){
					UserXGroupDTO usrXGrp = (UserXGroupDTO)it2.next();
					grpDlgt.removeUserXGroup(usrXGrp.getUserGroup(),usrXGrp.getUserGroupTypeFlg(),usrXGrp.getGroup(),security);
				}
				// Logs once per group, after both passes. Level.DEBUG.isGreaterOrEqual(logLevel)
				// is true only when the effective level is DEBUG or finer; for example, INFO gives
				// false and nothing is logged.
				if (Level.DEBUG.isGreaterOrEqual(logLevel)) logger.debug("GroupDeletedBean.removeUserXGroup - deleting associated " + 
						"records for group: " + code + ".");
			}
		}
		catch (UserDataException e){
			// A UserDataException ends this step for all remaining groups; onMessage still goes on
			// to the jump and action steps.
			logger.error(e.getMessage(), e);
		}
	}
	
	/** 
	 * Calls the User Group Jump to remove records.
	 */
	private void removeUserXGroupXJump(List list){

		Level logLevel = getLogLevel();
		UserGroupJumpDelegate ugjDlgt = new UserGroupJumpDelegate();
		
		try{
			Iterator it = list.iterator();
			while (it.hasNext()){
				String code = (String)it.next();
				// One delete call per group code; no security context is passed to this delegate.
				ugjDlgt.deleteGroupsByGroup(code);
				if (Level.DEBUG.isGreaterOrEqual(logLevel)) logger.debug("GroupDeletedBean.removeUserXGroupXJump - deleting associated " + 
						"records for group: " + code + ".");
			}
		}
		catch (SecurityDataException e){
			// Stops only the remaining codes of this step; removeGroupAction still runs.
			logger.error(e.getMessage(), e);
		}
	}

	/** 
	 * Calls the action delegate to remove the group's actions.
	 */
	private void removeGroupAction(List list, SecurityContext security){

		Level logLevel = getLogLevel();
		ActionManagerDelegate amDlgt = new ActionManagerDelegate();
		
		try{
			Iterator it = list.iterator();
			while (it.hasNext()){
				String code = (String)it.next();
				// A DTO with only the group set serves as the lookup key for getActionsById.
				GroupActionDTO grpActionDTO = new GroupActionDTO();
				grpActionDTO.setGroup(code);
				Collection grpsToRemove = amDlgt.getActionsById(grpActionDTO, security);
				// The collection is copied into an array of the same size because removeAction
				// takes an array. With no actions the array is empty, and removeAction is still
				// called.
				GroupActionDTO[] grps = new GroupActionDTO[grpsToRemove.size()];
				Iterator it2 = grpsToRemove.iterator();
				int i = 0;
				while (it2.hasNext()){
					GroupActionDTO dto = (GroupActionDTO)it2.next();
					grps[i] = dto;
					i++;
				}
				amDlgt.removeAction(grps, security);
				if (Level.DEBUG.isGreaterOrEqual(logLevel)) logger.debug("GroupDeletedBean.removeGroupAction - deleting associated " + 
						"records for group: " + code + ".");
			}
		}
		catch (ClientException e){
			// Any of these three exceptions ends action removal for the remaining groups, and each
			// is logged the same way.
			logger.error(e.getMessage(), e);
		}
		catch (RemoteException e){
			logger.error(e.getMessage(), e);
		}
		catch (SecurityDataException e){
			logger.error(e.getMessage(), e);
		}
	}
	
	private Level getLogLevel(){
		// The effective level is inherited from parent loggers when none is set on this one.
		return logger.getEffectiveLevel();
	}
	
	private SecurityContext getSolutionsRoleAdministrator(){
		// Stays null when any of the caught exceptions occurs; callers get that null with no other
		// signal.
		SecurityContext SecurityContext = null;
		
		try {
			// The context is built from the role user's session entity key through a new
			// SecurityManagementDelegate.
			UserContextInterface user = SolutionsUserLocator.getInstance().getRoleUser();

			SessionContextInterface userSession = user.getSessionContext();
			SecurityManagementDelegate securityManager = new SecurityManagementDelegate();
			SecurityContext = securityManager.createSecurityContext(userSession.getEntityKey());
		}
		catch (RemoteException e) {
			logger.error(e.getMessage(), e);
		}
		catch (ClientException e) {
			logger.error(e.getMessage(), e);
		}
		catch (ServerException e){
			logger.error(e.getMessage(), e);
		}
		catch (SASFrameworkException e){
			logger.error(e.getMessage(), e);
		}

		return SecurityContext;
	}
}
