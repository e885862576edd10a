/*
 * Modal dialog that collects a new data item's name, description, classification, type, format and
 * expression, checks them, and adds the item to the information map transformation model.
 * initialize creates the widgets, and layoutWidgets puts the name panel above a grid of the other
 * fields. doDataExchange(false) resets the classification, and cClassificationListener keeps the
 * type combo in step with it. validateData checks the name, the expression, the format and the
 * name's uniqueness. doDataExchange(true) writes the item through addProperty as one compound
 * undoable edit.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.NameDescriptionPanel;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAComboBox;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class NewDataItemDialog extends WAStandardDialog{
	
	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle = WAdminResource.getBundle(NewDataItemDialog.class);
	
	protected NameDescriptionPanel m_nameDescriptionPanel = null;
	private JLabel m_lblType = null;
	private WAComboBox m_cmbType = null;
	private JLabel m_lblClassification = null;
	private WAComboBox m_cmbClassification = null;
	private JLabel m_lblFormat = null;
	private WATextField m_txtFormat;
	private JLabel m_lblExpression = null;
	private WATextArea m_txtExpression;
	
	private InfoMapTransformationModel m_infoMapTransformationModel;

	public NewDataItemDialog(InfoMapTransformationModel infoMapTransformationModel) {
		
		super(Workspace.getWorkspace(), bundle.getString("NewDataItemDialog.title.txt"), true);
		
		m_infoMapTransformationModel = infoMapTransformationModel;
		
		setHelpProduct("itmsdis"); //$NON-NLS-1$
		setHelpTopic("itms-infomap-datanew"); //$NON-NLS-1$
	}
	
	protected void initialize(){
		
		super.initialize();

		m_nameDescriptionPanel = new NameDescriptionPanel();

		// The name field's document is built with a limit of 60 and the name invalid-character set
		// that includes space.
		LimitedStyledDocument limitedStyleDoc = new LimitedStyledDocument(
				60, ITMSDataUtil.INVALID_CHARS_IN_NAME_WITH_SPACE, false);

		m_nameDescriptionPanel.setLimitedStyledDocument(limitedStyleDoc);
		
		// Index 0 is Character and index 1 is Numeric; addProperty and cClassificationListener
		// both depend on this order.
		m_cmbType = new WAComboBox(new String[] { bundle.getString("NewDataItemDialog.Type.Character.txt"),
				bundle.getString("NewDataItemDialog.Type.Numeric.txt") });

		m_lblType = WsUIUtilities.createLabelForComponent(m_cmbType, bundle
				.getString("NewDataItemDialog.Label.Type.txt"));

		m_cmbType.setToolTipText(bundle.getString("NewDataItemDialog.Label.Type.tip"));
		
		// Index 0 is Category and index 1 is Measure; the listener and addProperty map these
		// indexes to fixed values.
		m_cmbClassification = new WAComboBox(new String[] { 
						bundle.getString("NewDataItemDialog.Classification.Category.txt"),
						bundle.getString("NewDataItemDialog.Classification.Measure.txt") });

		m_lblClassification = WsUIUtilities.createLabelForComponent(m_cmbClassification, bundle
				.getString("NewDataItemDialog.Label.Classification.txt"));

		m_cmbClassification.setToolTipText(bundle.getString("NewDataItemDialog.Label.Classification.tip"));
		
		// Registered here so that every classification change, including the reset in
		// initializeUI, updates the type combo.
		m_cmbClassification.addActionListener(new cClassificationListener());
		
		m_txtFormat = new WATextField(33);
		// The cap of 43 matches the length passed to Util.isValidMetadataName in validateData.
		m_txtFormat.setMaxCharacters(43);

		m_lblFormat = WsUIUtilities.createLabelForComponent(m_txtFormat, bundle
				.getString("NewDataItemDialog.Label.Format.txt"));

		m_txtFormat.setToolTipText(bundle.getString("NewDataItemDialog.Label.Format.tip"));

		m_txtExpression = new WATextArea();
		// The expression is capped at 200 characters and wraps at word boundaries, so it never
		// needs a horizontal scroll bar.
		m_txtExpression.setMaxCharacters(200);
		m_txtExpression.setLineWrap(true); 
		m_txtExpression.setWrapStyleWord(true); 

		m_lblExpression = WsUIUtilities.createLabelForComponent(m_txtExpression, bundle
				.getString("NewDataItemDialog.Label.Expression.txt"));

		m_txtExpression.setToolTipText(bundle.getString("NewDataItemDialog.Label.Expression.tip"));
	}
	
	
	protected void layoutWidgets() {
		WAPanel pnlMain = new WAPanel();
		pnlMain.setLayout(new BorderLayout());
		m_nameDescriptionPanel.setPreferredSize(new Dimension(100,80));
		pnlMain.add(m_nameDescriptionPanel, BorderLayout.CENTER);
		pnlMain.add(getSouthPanel(), BorderLayout.SOUTH);
		pnlMain.setPreferredSize(new Dimension(500, 400));

		setMainPanel(pnlMain);
		super.layoutWidgets();
	}
	
	private JPanel getSouthPanel(){
				
		JPanel panel = new JPanel(new GridBagLayout());

		// Wrapping the text area in a scroll pane keeps long expressions inside a fixed 300x200
		// view.
		JScrollPane m_scrExpression = new JScrollPane(m_txtExpression);
		
		m_cmbType.setPreferredSize(new Dimension(100,22));
		m_cmbClassification.setPreferredSize(new Dimension(100,22));
		m_scrExpression.setPreferredSize(new Dimension(300,200));
				
		// Labels go in column 0 and controls in column 1, one row each for classification, type,
		// format and expression. Classification comes first because it drives the type.
		panel.add(m_lblClassification, new GridBagConstraints(0, 0, 1, 1, 
				0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 5, 22), 0, 0));
		
		panel.add(m_cmbClassification, new GridBagConstraints(1, 0, 1, 1,0.5, 0.5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 5, 5, 5), 0, 0));
		
		panel.add(m_lblType, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 5, 22),
				0, 0));
		
		panel.add(m_cmbType, new GridBagConstraints(1, 1, 1, 1, 0.5, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		
		panel.add(m_lblFormat, new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 5, 22),
				0, 0));
		
		panel.add(m_txtFormat, new GridBagConstraints(1, 2, 1, 1, 0.5, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		panel.add(m_lblExpression, new GridBagConstraints(0, 3, 1, 1, 
				0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 5, 22), 0, 0));
		
		// Only the expression scroll pane fills BOTH ways, so it takes any extra space when the
		// dialog grows.
		panel.add(m_scrExpression, new GridBagConstraints(1, 3, 1, 1, 0.5, 0.5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(7, 5, 5, 5), 0, 0));		
		
		return panel;		
	}

	
	protected void initializeUI(){
		
		// Resets to Category; the type combo follows through cClassificationListener when the
		// combo fires its action event.
		m_cmbClassification.setSelectedIndex(0);			
	}

	/**
	 * Passing false loads the defaults into the view, and passing true writes a new data item. It
	 * always returns true, so failures must be caught earlier in validateData.
	 */
	public boolean doDataExchange(boolean bSaveToModel) {
		if (!bSaveToModel) {
			initializeUI();

		} else {
			addProperty();
		}
		return true;
	}

	/**
	 * Each check that fails shows a message, moves focus to the field at fault and returns false.
	 * The checks stop at the first failure, in this order: name panel, name characters,
	 * expression, format, clash with a data item, clash with a source column.
	 */
	public boolean validateData() {
		// Check name
		if (!m_nameDescriptionPanel.validateData())
			return false;

		String dataItemName = m_nameDescriptionPanel.getName();
		if (!ITMSDataUtil.containInvalidChars(dataItemName,
				ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
				ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, true)) {
			String msg = bundle
					.getString("DataItemName.InvalidCharsInName.txt");

			MessageUtil.displayMessage(msg, 1);
			m_nameDescriptionPanel.requestFocusToName();
			return false;
		} 
		
		// The text is trimmed first, so an expression of only spaces counts as empty and is
		// rejected.
		String expression = m_txtExpression.getText().trim();
		
		if(expression.length()<=0){
			String msg = bundle
					.getString("NewDataItemDialog.Required.Expression.msg.txt");
				String title = bundle.getString("Common.Required.txt");
				MessageUtil.displayMessage(msg,	title, 1);
				m_txtExpression.requestFocus();
			return false;
		}
		
		String format = m_txtFormat.getText().trim();
		String label = bundle.getString("NewDataItemDialog.Label.Format.txt");
		// The format label, stripped of special characters, is passed as the field name to
		// isValidMetadataName together with the 43-character limit.
		label = VisualUtil.getFieldNameWithoutSpecialChars(label);
		
		if (!Util.isValidMetadataName(format, 43, label)) {
				m_txtFormat.requestFocus();
			return false;
		}
		
		List dataItemsList = m_infoMapTransformationModel.getInfoMapDataItemsModelList();
		
		int sz = dataItemsList.size();
		
		for(int i=0;i<sz;i++){
			
			IProperty mdoProperty = (IProperty)dataItemsList.get(i);
			
			// The match ignores case, so "sales" is rejected when "SALES" exists. Each list
			// element is cast to IProperty.
			if( mdoProperty.getPropertyName().equalsIgnoreCase(dataItemName)){
				
				String msg = bundle
						.getString("NewDataItemDialog.Exists.Name.msg.txt");
					String title = bundle.getString("Common.Invalid.txt");
					MessageUtil.displayMessage(msg,	title, 1);
					m_nameDescriptionPanel.requestFocusToName();
				return false;
				}
			}
		
		// A name is also rejected when it matches a column of the source table, even if no data
		// item uses it.
		if(m_infoMapTransformationModel.doesColumnExists(dataItemName)){
			String msg = bundle
					.getString("NewDataItemDialog.ExistsInSourceTable.Name.msg.txt");
				String title = bundle.getString("Common.Invalid.txt");
				MessageUtil.displayMessage(msg,	title, 1);
				m_nameDescriptionPanel.requestFocusToName();
			return false;
		}
		return true;
	}
	
	private void addProperty(){
		
		// Grouping the add as one compound edit lets the user undo it in a single step. The
		// finally block closes the group even if addDataItem throws, so no compound edit is left
		// open.
		m_infoMapTransformationModel.getModel().startCompoundUndoable();
		
		try{
			String dataItemName = m_nameDescriptionPanel.getName();
			String description = m_nameDescriptionPanel.getDescription();
			int classificationIndex = m_cmbClassification.getSelectedIndex();
			// Stored values are fixed English strings, not the localized labels. Index 0 gives
			// "Category", and any other index, including -1 when nothing is selected, gives
			// "Measure".
			String classification = classificationIndex==0?"Category":"Measure";
			int typeIndex = m_cmbType.getSelectedIndex();
			String type = typeIndex==0? "Character" : "Numeric";
			String format = m_txtFormat.getText().trim();
			String expression = m_txtExpression.getText().trim();
					
			m_infoMapTransformationModel.addDataItem(dataItemName, description, classification, type, format, expression);
		}finally{
			m_infoMapTransformationModel.getModel().endCompoundUndoable();
		}
	}

		
	/**
	 * Choosing Measure (index 1) forces the type to Numeric (index 1) and locks it. Any other
	 * choice resets the type to Character and unlocks it, so a Measure item is never Character.
	 */
	protected class cClassificationListener implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			
			int selectedClassificationIndex = m_cmbClassification.getSelectedIndex();
			
			if(selectedClassificationIndex==1){
				m_cmbType.setSelectedIndex(1);
				m_cmbType.setEnabled(false);
			}else{
				m_cmbType.setSelectedIndex(0);
				m_cmbType.setEnabled(true);
			}
		}
	}
}
