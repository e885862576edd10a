/*
 * Listens for map messages about changed objects and, when a form's Name changes, renames the
 * metadata directive properties that refer to it. onMessage reads four entries and filters on type
 * and attribute. It then searches the metadata repository as the metadata user with an XMLSelect
 * filter, and renames and updates every Property found. All errors are logged and swallowed.
 */
package com.ralnoro.solutions.messaging.ejb;

import com.ralnoro.metadata.remote.Property;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.services.util.MetadataUtil;

import java.util.Iterator;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.log4j.Logger;

public class PortletChangeBean implements MessageDrivenBean, MessageListener {

	private final static Logger logger = Logger.getLogger(PortletChangeBean.class);
	
	private MessageDrivenContext context;

	/**
	 *  Default constructor.
	 */
	public PortletChangeBean() {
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
		final boolean debug = logger.isDebugEnabled();
		
		if (message instanceof MapMessage) {
			if (debug) {
				logger.debug("Received and processing a message.");
			}
			MapMessage mapMessage = (MapMessage)message;
			try {
				final String type = mapMessage.getString("ObjectType");
				final String attr = mapMessage.getString("ObjectAttribute");
				final String oldvalue = mapMessage.getString("OldValue");
				final String newvalue = mapMessage.getString("NewValue");
				
				// Only a Name change on an SDEForm object is acted on; other type and attribute
				// pairs are read and then dropped silently. Putting the literal first keeps a null
				// type or attribute from throwing.
				if ("SDEForm".equals(type) && "Name".equals(attr)) {
					// Find the directive.
					BaseAssociationFilter filter = new BaseAssociationFilter();
					filter.setType("Property");
					// Matches properties named DIRECTIVE_ plus the old value whose DefaultValue
					// contains ScorecardDataEntryForm.
					filter.setXMLSelect("<XMLSelect search=\"Property[@Name='DIRECTIVE_" + oldvalue + "' and @DefaultValue Contains 'ScorecardDataEntryForm']\"/>");
					UserContextInterface user = SolutionsUserLocator.getInstance().getMetadataUser();
					List list = MetadataUtil.find(user, filter);
					if (!list.isEmpty()) {
						Iterator it = list.iterator();
						while (it.hasNext()) {
							MetadataInterface mi = (MetadataInterface) it.next();
							Property property = (Property) mi.getRepositoryEntity();
							// Example: with OldValue Budget and NewValue Plan, DIRECTIVE_Budget
							// becomes DIRECTIVE_Plan. A missing NewValue concatenates as
							// DIRECTIVE_null.
							property.setName("DIRECTIVE_" + newvalue);
							// Rename the directive property to follow the new form name.
							mi.update();
						}
					}
				}
			}
			catch (Exception e) {
				// One failed update ends the loop, leaving earlier properties in the list renamed
				// and the rest unchanged.
				logger.error("Failed to process a message due to an exception: " + e.getMessage(), e);
			}
		} else {
			if (debug) logger.debug("MetadataChangeBean received a message, but it wasn't of the correct type (MapMessage)");
		}
	}
}
