package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A message provider that validates a MetadataEntitySelectorPane as its content
 * changes. If the content changes such that all members in the pane are valid
 * then the duplicate code error is removed; an error is reported while the
 * pane has no members.
 */
class CMFDP_MessageProvider
implements IMessageProvider, ListDataListener, PropertyChangeListener {

	private static final String DUPLICATE_CODE_ERROR_ID = "duplicateCode";
	private static final String NO_MEMBERS_ERROR_ID = "noMembers";

	private MetadataEntitySelectorPane _selectorPane;
	private IMessageSupport _msgSupport;
	private DefaultListModel _curListModel;
	/**
	 * Last duplicate code found; read by the error message and cleared when no duplicate remains.
	 */
	String _duplicateCode;

	/**
	 * Create a message provider that listens to the content of the given
	 * selector pane.
	 * 
	 * @param pane
	 */
	public CMFDP_MessageProvider(MetadataEntitySelectorPane pane) {
		super();
		assert pane != null;
		_selectorPane = pane;
		// Listens for replacement of the entity list so the data listener can move to the new
		// model.
		_selectorPane.addPropertyChangeListener("entities", this);// $NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IMessageProvider#getErrorIDs()
	 */

	public Object[] getErrorIDs() {
		return new Object[] { DUPLICATE_CODE_ERROR_ID, NO_MEMBERS_ERROR_ID };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IMessageProvider#initializeMessageSupport(IMessageSupport)
	 */
	public void initializeMessageSupport(IMessageSupport messageSupport) {
		_msgSupport = messageSupport;
		messageSupport.getErrorManager().getErrorMap().put(NO_MEMBERS_ERROR_ID,
				Resources.getWizardPageNewMemberCopyMemberNothingSelectedTxt());
		MessageInterface message = new MessageInterface() {

			public String getMessage(Object msgID) {
				// Compares by identity, which works because the error ID is always passed as this
				// same constant.
				if (DUPLICATE_CODE_ERROR_ID != msgID)
					return null;
				return Resources.getWizardPageNewMemberCopyMemberDuplicateCodeFmtTxt(_duplicateCode);
			}

		};
		messageSupport.getErrorManager().getErrorMap().put(DUPLICATE_CODE_ERROR_ID, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.ListDataListener#contentsChanged(javax.swing.event.
	 * ListDataEvent)
	 */

	public void contentsChanged(ListDataEvent e) {
		validateContents();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.ListDataListener#intervalAdded(javax.swing.event.ListDataEvent
	 * )
	 */

	public void intervalAdded(ListDataEvent e) {
		validateContents();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.ListDataListener#intervalRemoved(javax.swing.event.ListDataEvent
	 * )
	 */

	public void intervalRemoved(ListDataEvent e) {
		validateContents();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent
	 * )
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (_curListModel != null) {
			// Detach from the old model so events from a replaced list no longer trigger
			// validation.
			_curListModel.removeListDataListener(this);
		}
		_curListModel = _selectorPane.getEntities();
		if (_curListModel != null) {
			_curListModel.addListDataListener(this);
			validateContents();
		}
	}

	/**
	 * Setup the message support by either stopping with a duplicate code error
	 * or enabling completion. It only stops on a duplicate code if there are
	 * member contents in the list box.
	 */
	private void validateContents() {
		// Nothing is validated until message support has been provided.
		if (_msgSupport == null) {
			return;
		}
		List entities = _selectorPane.getEntities();
		if (entities.isEmpty()) {
			// With no members only the no-members error is shown; any stale duplicate error is
			// cleared.
			_msgSupport.getErrorManager().removeErrorId(DUPLICATE_CODE_ERROR_ID, true);
			_msgSupport.getErrorManager().addErrorId(NO_MEMBERS_ERROR_ID, true);
			return;
		}
		_msgSupport.getErrorManager().removeErrorId(NO_MEMBERS_ERROR_ID, true);
		boolean hasDuplicate = false;
		List codes = new ArrayList(entities.size());
		for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
			MetadataEntityInterface entity = (MetadataEntityInterface) iterator.next();
			String code = MetadataEntityToCodeTransform.getInstance().transform(entity);
			// Codes are compared without regard to case, so "abc" and "ABC" count as duplicates.
			code = code.toUpperCase();
			if (codes.contains(code)) {
				hasDuplicate = true;
				_duplicateCode = code;
				// Stops at the first duplicate, so only that code is reported.
				break;
			}
			codes.add(code);
		}
		if (hasDuplicate) {
			_msgSupport.getErrorManager().addErrorId(DUPLICATE_CODE_ERROR_ID, true);
		} else {
			_msgSupport.getErrorManager().removeErrorId(DUPLICATE_CODE_ERROR_ID, true);
			_duplicateCode = null;
		}
	}

}
