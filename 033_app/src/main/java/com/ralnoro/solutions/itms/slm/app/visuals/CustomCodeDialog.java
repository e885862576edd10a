/*
 * A modal dialog for viewing and editing the code text attached to an objective entity. The
 * constructor gets a CODE ESBO, resolves the code entity, and builds a label above a scrollable
 * text area. The text area shows the entity's CODE text, or a generated default when that text is
 * empty. When the dialog is closed without cancelling, saveAttributes copies the edited text into
 * the code entity and stores that entity on the objective under the custom-code key. save()
 * persists the code entity and sets it as the objective's CODE association; because it re-resolves
 * the entity from the objective, it picks up what saveAttributes stored.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.CommonButtons;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ClipboardMouseListener;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.CodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CustomCodeDialog extends Dialog { 
	/**
	 * Static, so all instances share one reference, and each new dialog overwrites it with its own
	 * App.
	 */
	private static App _app			= null;
	private Entity _objective		= null;
	private Entity _codeEntity		= null;
	private JTextArea _codeTextArea = null;
	private Entity _customCodeEnt	= null;
	/**
	 * Text placed in the text area when it is built; later edits are read from the text area, not
	 * from this field.
	 */
	private String _codeText		= null;	
	/**
	 * Stays null if the factory call fails, since that failure is only logged.
	 */
	private CodeESBO _codeEsbo		= null;
	/**
	 * Creates a modal dialog for editing the custom code of an objective.
	 * 
	 * @param app is an App object.
	 * @param parentFrame is the Frame that owns the dialog.
	 * @param title is a String to set as the Dialog's title.
	 * @param objective is the objective whose custom code is edited.
	 */
	public CustomCodeDialog(App app, Frame parentFrame, String title, Entity objective) {
		super(parentFrame, title, true, 4096, 4);
		_app		= app;
		_objective	= objective;
		
		try
		{
			// This must run before getCustomCodeEntity, whose last fallback calls newInstance on
			// this ESBO.
			_codeEsbo = (CodeESBO)ITMSESBO.factory("CODE", (_app.getEnvironment().getConnection()));
		}
		catch (SLMMidTierException se)
		{
			LogHandler.log(LogHandler.ERROR, "", se);
		}
		
		// The entity must be resolved before the panel is built, because getCodePanel reads its
		// CODE attribute to fill the text area.
		_codeEntity	= getCustomCodeEntity();
		
		JPanel mainPanel = getMainPanel();		
		JLabel panelLabel = new JLabel(RB.getString("CustomCode.codeLabel.txt"));
		panelLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.add(panelLabel); 
		mainPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		JScrollPane codePanel = getCodePanel();
		codePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		mainPanel.add(codePanel);
		
		setButtons(getButtons());
		
		/*
		 * Let the ESC key close the dialog
		 */
		super.setCloseOnESC(true);		
	}
	
	/**
	 * As a side effect this records the help topic "code_dialog", which onHelp later reads back
	 * through getHelpTopic.
	 */
	private JButton[] getButtons(){
		JButton okButton = CommonButtons.createButton(1, false);
		JButton cancelButton = CommonButtons.createButton(2, false);
		JButton helpButton = CommonButtons.createButton(8, true);		
		setHelpTopic("code_dialog");
		JButton[] allButtons = {okButton, cancelButton, helpButton};
		return allButtons;		
	}

	protected Entity getCustomCodeEntity()
	{
		// First look for code already attached to the objective, then for a CODE association
		Entity codeEntity = null;
		try
		{
			// A missing attribute can surface as NoSuchElementException, and that case is handled
			// the same as a null value.
			codeEntity = (Entity)_objective.getAttribute(AssociationKeys.CUSTOMCODE);
		}
		catch (NoSuchElementException ne)
		{
			codeEntity = null;
		}

		if (codeEntity != null)
		{
			return codeEntity;
		}
		
		Connection conn = _app.getEnvironment().getConnection();
		ITMSESBO esbo = null;
		List l = null;	
		
		try
		{
			// The ESBO is chosen by the objective's TYPE attribute, so the association is looked
			// up with that type's rules.
			esbo = ITMSESBO.factory((String)_objective.getAttribute("TYPE"), conn);
			l = esbo.getAssociation(_objective, "CODE");
		}
		catch (SLMMidTierException se)
		{
			LogHandler.log(LogHandler.ERROR, "", se);
		}
		
		if (l.size() > 0)
		{
			// When several CODE associations exist, only the first one in the returned list is
			// edited.
			codeEntity = (Entity)l.get(0);
		}
		else 
		{
			try
			{
				// This new entity is not persisted here; it reaches storage only through save().
				codeEntity = _codeEsbo.newInstance();
			}
			catch (SLMMidTierException se)
			{
				LogHandler.log(LogHandler.ERROR,"", se);
			}
		}
		return codeEntity;
	}
	
	/**
	 * For the custom-code key, the current text area contents are written into the code entity's
	 * CODE attribute first. For any other key the code entity is returned unchanged.
	 */
	private Object getAttributeValue(String attrKey) {
		if (attrKey.equals(AssociationKeys.CUSTOMCODE)) {
			String updateText = _codeTextArea.getText();
			try
			{
				_codeEntity.setAttribute("CODE", updateText);
			}
			catch (AttributeSetException ae)
			{
				LogHandler.log(LogHandler.ERROR, "", ae);
			}			
		}
		return _codeEntity;
	}
	
	private JScrollPane getCodePanel()
	{		
		// This goes through getCustomCodeText, so an empty stored code is replaced by the default
		// template before it is shown.
		_codeText = getCustomCodeText();
		_codeTextArea = new JTextArea(_codeText);	
		_codeTextArea.addMouseListener(new ClipboardMouseListener(_app));
		JScrollPane myScroll = new JScrollPane(_codeTextArea);
		// 600 by 510 pixels is only the preferred size, so the surrounding layout may still resize
		// it.
		myScroll.setPreferredSize(new Dimension(600, 510));
		return myScroll;
	}
				
	private String getCustomCodeText()
	{
		String codeText = null;	
		codeText = _codeEntity.getAttribute("CODE").toString();
		if (codeText == null || codeText.length() == 0)
		{
			codeText = setDefaultText();
		}
		
		return codeText;
	}

	/**
	 * A cancelled dialog leaves both entities untouched. In either case it is only hidden, and
	 * nothing is persisted until save() is called.
	 */
	public void onClose() {
		if (!wasCancelled()) {
			saveAttributes();
		}
		setVisible(false);
	}

	public Entity getObjective()	{ return _objective; }
	public Entity getCodeEntity()	{ return _codeEntity; }

	/**
	 * The CODE attribute is written here and then again inside getAttributeValue. The code entity
	 * is then attached to the objective under the custom-code key.
	 */
	public void saveAttributes() 
	{
		String updateText = _codeTextArea.getText();
		try
		{
			_codeEntity.setAttribute("CODE", updateText);
		}
		catch (AttributeSetException ae)
		{
			LogHandler.log(LogHandler.ERROR, "", ae);
		}			
				
		String [] keys = {AssociationKeys.CUSTOMCODE};
		Object seg = null;
		try {			
			for (int i = 0; i < keys.length; i++) {
				seg = getAttributeValue(keys[i]);
				_objective.setAttribute(keys[i], seg);
			}
		}
		catch (AttributeSetException ae)
		{
			LogHandler.log(LogHandler.ERROR, "", ae);
		}
	}
	
	/**
	 * Resolution normally finds the entity that saveAttributes placed on the objective, so the
	 * edited text is what gets force-saved. The entity is then wired as the single entry of the
	 * objective's CODE association.
	 */
	public void save()
	{
		Entity myCodeEnt = getCustomCodeEntity();
		try
		{
			_codeEsbo.forceSave(myCodeEnt);

			ITMSESBO esbo = ITMSESBO.factory((String)_objective.getAttribute("TYPE"), _app.getEnvironment().getConnection());
			List codeList = new ArrayList();
			codeList.add(myCodeEnt);
		
			if (codeList.size() > 0) 
			{
				esbo.setAssociation(_objective, "CODE", codeList);
			}
		}
		catch (SLMMidTierException se)
		{
			LogHandler.log(LogHandler.ERROR, "", se);
		}
	}			

	public void onHelp() {
		String ht = getHelpTopic();
		Util.displayHelp(_app, this, ht);
	}

	/**
	 * The default is chosen by OBJECTIVETYPE. "A" gives variable AVAILABILITY with value "0" and
	 * no offset. "R" gives RESPONSETIME with value "." and no offset. "T" gives THROUGHPUT with
	 * value "0" and a two-space offset.
	 */
	private String setDefaultText()
	{
		String objType = (_objective.getAttribute("OBJECTIVETYPE")).toString();
		String text = null;
		String sasVar = null;
		String value = null;
		String offset = null;

		if (objType.equals("A"))
		{
			sasVar = "AVAILABILITY";
			value = "0";
			offset = "";
		}
		else if (objType.equals("R"))
		{
			sasVar = "RESPONSETIME";
			value = ".";
			offset = "";
		}
		else if (objType.equals("T"))
		{
			sasVar = "THROUGHPUT";
			value = "0";
			offset = "  ";
		}
		
		Object [] args = new String [2];
		args[0] = sasVar;
		// The variable name and offset fill MessageFormat placeholders {0} and {1} of the
		// second-line pattern.
		args[1] = offset;
	
		String line2 = MessageFormat.format(RB.getString("CustomCode.comment.line2.txt"), args);

		// For type "A" the result is five resource lines, each ending in the platform line
		// separator, then a line holding one space, then "AVAILABILITY = 0;" and a final
		// separator.
		text = (RB.getString("CustomCode.comment.line1.txt")).concat(System.getProperty("line.separator")) +
							  line2.concat(System.getProperty("line.separator")) +
							  (RB.getString("CustomCode.comment.line3.txt")).concat(System.getProperty("line.separator")) +
							  (RB.getString("CustomCode.comment.line4.txt")).concat(System.getProperty("line.separator")) +
							  (RB.getString("CustomCode.comment.line5.txt")).concat(System.getProperty("line.separator")) + " " + System.getProperty("line.separator") +
							  sasVar + " = " + value + ";" + System.getProperty("line.separator");
		
		return text;
	}
	
}
