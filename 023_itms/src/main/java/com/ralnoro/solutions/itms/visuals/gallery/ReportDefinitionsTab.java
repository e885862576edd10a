/*
 * Builds a property tab that lists a gallery transformation's report definitions in a table, shows
 * the extended attributes of the selected one in a read-only text area, and lets the user pick
 * default or day-count report expiration. doDataExchange drives the tab. The first load-direction
 * call creates the metadata adapter, builds and lays out the widgets, fills the table, then copies
 * the expiration settings from the GalleryTransformationModel. Save-direction calls write changed
 * values back through moveDataToStore inside one compound undoable. validateData checks the table
 * panel first and then the day count.
 */
package com.ralnoro.solutions.itms.visuals.gallery;

import com.ralnoro.etl.models.data.IDocument;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Property Tab for Report Definitions panel for ReportGalleryTransformation.
 */
public class ReportDefinitionsTab extends WAPropertyTab
{
	private static final long serialVersionUID=1L;

	private static WAdminResource bundle= new WAdminResource(ReportDefinitionsTab.class);
	/**
	 * Guards doDataExchange so the widgets are built only once, on the first load-direction call.
	 */
	private boolean m_bInitialized= false;

	// Additional data store for this page
	private OMRAdapter m_omr= null;
	/**
	 * Held only to back the OMRAdapter that doDataExchange creates on first load.
	 */
	private BaseModel m_baseModel= null;
	
	/**
	 * Created in initialize, so it stays null until the first load-direction doDataExchange call.
	 */
	private ReportDefinitionsTablePanel reportDefinitionTablePanel;

	private GalleryTransformationModel m_galleryTransformationModel;
	
	private JLabel m_lblProperties= null;
	private WATextArea m_taProperties= null;
	
	//Controls information
	private boolean m_bDeleteOlderReports= false;
	private WATextField m_txtReportExpirationSpecifiedDays;
	private JRadioButton m_rbDeleteReportAsPerDefault= null;	//Delete older reports as per default
	private JRadioButton m_rbDeleteReportAsSpecified= null;		//Delete older reports as specified in days

	/**
	 * Display order for known extended attributes. Each name also forms the bundle key
	 * "ReportDefinitionsTab.<name>.txt", so a new name needs a matching key. Attributes not listed
	 * here are shown afterwards under their raw names.
	 */
	private String[] m_orderedRDproperties= 
		{
			"DomainCategory",
			"DomainSubcategory",
			"ScheduleFrequency",
			"Keywords",
			"DataSource",
			"DataPath",
			"ReportAuthor",
			"Project",
			"ProcessFlow",
			"GalleryTask",
			"ExpireAfter"
		};
	
	/**
	 * Only stores the model and sets the tab title. The widgets are built later by doDataExchange.
	 */
	public ReportDefinitionsTab(GalleryTransformationModel galleryTransformationModel)
	{
		super();
		setName(bundle.getString("ReportDefinitionsTab.Title.txt"));
		m_galleryTransformationModel=galleryTransformationModel;
	}
	
	protected void initialize()
	{
		// m_omr must already exist because the panel takes it in its constructor; doDataExchange
		// creates it just before calling initialize.
		reportDefinitionTablePanel= new ReportDefinitionsTablePanel(m_omr, m_galleryTransformationModel);
		
		ShowReportDefinitionProperties showReportDefinitionProperties= new ShowReportDefinitionProperties();
		// One listener object handles both clicks and key releases, so selecting a row by mouse or
		// by keyboard refreshes the properties area.
		reportDefinitionTablePanel.getWsTable().addMouseListener(showReportDefinitionProperties);
		reportDefinitionTablePanel.getWsTable().addKeyListener(showReportDefinitionProperties);

		m_lblProperties= new JLabel(bundle.getString("ReportDefinitionsTab.ReportDefinitionProperties.Label.txt"));
		m_taProperties= new WATextArea(5, 60);
		m_taProperties.setEditable(false);
		m_taProperties.setBehavior(2);
		m_taProperties.setWrapStyleWord(true);
		m_taProperties.setLineWrap(true);

		m_txtReportExpirationSpecifiedDays= new WATextField(1);
		LimitedStyledDocument limitedStyleDoc= new LimitedStyledDocument(3,VisualUtil.VALID_NUMBERS, true);
		m_txtReportExpirationSpecifiedDays.setDocument(limitedStyleDoc);
		// The days field starts disabled and is enabled only while the "as specified" button is
		// selected.
		m_txtReportExpirationSpecifiedDays.setEnabled(false);

		//Controls for Delete older reports
		ButtonGroup buttonGroup= new ButtonGroup();

		//Delete older reports as per default
		m_rbDeleteReportAsPerDefault= WsUIUtilities.createRadioButton(bundle, "ReportDefinitionsTab.DeleteOldReports", 1);
		m_rbDeleteReportAsPerDefault.setActionCommand(GalleryTransformationModel.REPORT_EXPIRATION_DEFAULT);
		
		m_rbDeleteReportAsSpecified= WsUIUtilities.createRadioButton(bundle, "ReportDefinitionsTab.DeleteOldReports1", 1);
		m_rbDeleteReportAsSpecified.setActionCommand(GalleryTransformationModel.REPORT_EXPIRATION_SPECIFIED);
		// Only this button has a listener. Because both buttons share one ButtonGroup, selecting
		// the default button deselects this one and still fires this listener, which disables the
		// field and moves focus to the default button.
		m_rbDeleteReportAsSpecified.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent it)
                {
					m_bDeleteOlderReports= m_rbDeleteReportAsSpecified.isSelected();
					m_txtReportExpirationSpecifiedDays.setEnabled(m_bDeleteOlderReports);
					
					//Focus handling
					if (m_bDeleteOlderReports)
					{
						m_txtReportExpirationSpecifiedDays.requestFocus();
					}
					else
					{
						m_rbDeleteReportAsPerDefault.requestFocus();
					}
                }
            });

		buttonGroup.add(m_rbDeleteReportAsPerDefault);
		buttonGroup.add(m_rbDeleteReportAsSpecified);
	}

	/**
	 * Places the table in the center and, below it, the label, the scrollable properties area and
	 * the bordered expiration group. It must run after initialize, which creates those components.
	 */
	protected void layoutWidgets()
	{
		setLayout(new BorderLayout(5, 10));

		WAPanel ttPanel= new WAPanel();
		ttPanel.setLayout(new BorderLayout(5, 5));
		ttPanel.add(reportDefinitionTablePanel, BorderLayout.CENTER);

		WAPanel rdPropertiesPanel= new WAPanel();
		
		JScrollPane rdPropertiesScrollPane= new JScrollPane(
			m_taProperties,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		rdPropertiesScrollPane.setAutoscrolls(false);
		// Keeps the view scrolled to the top of the text.
		m_taProperties.setCaretPosition(0);

		rdPropertiesPanel.setLayout(new BorderLayout(5, 5));
		rdPropertiesPanel.add(m_lblProperties, BorderLayout.NORTH);
		rdPropertiesPanel.add(rdPropertiesScrollPane, BorderLayout.CENTER);

		WAPanel deleteReportAndNotePanel= new WAPanel();
		deleteReportAndNotePanel.setLayout(new BorderLayout(5, 5));

		WAPanel deleteReportPanel= new WAPanel();
		deleteReportPanel.setLayout(new AutoSizingGridLayout(1,2,5,5));
		deleteReportPanel.add(m_rbDeleteReportAsSpecified);
		deleteReportPanel.add(m_txtReportExpirationSpecifiedDays);

		Border outsideBorder= BorderFactory.createTitledBorder(bundle.getString("ReportDefinitionsTab.OverrideExpirationDate.Border.Title.txt"));
		Border insideBorder= BorderFactory.createEmptyBorder(0, 5, 5, 5);

		CompoundBorder compoundBorder= new CompoundBorder(outsideBorder, insideBorder);
		deleteReportAndNotePanel.setBorder(compoundBorder);
		deleteReportAndNotePanel.add(m_rbDeleteReportAsPerDefault, BorderLayout.NORTH);
		deleteReportAndNotePanel.add(deleteReportPanel, BorderLayout.CENTER);

		rdPropertiesPanel.add(deleteReportAndNotePanel, BorderLayout.SOUTH);

		//Listeners for capturing model changes
		listenForDataChangesTo(m_rbDeleteReportAsPerDefault);
		// These registrations let hasDataChanged report user edits to the expiration controls.
		// doDataExchange turns listening off around initializeData, so filling these controls by
		// code does not mark the tab as changed.
		listenForDataChangesTo(m_rbDeleteReportAsSpecified);
		listenForDataChangesTo(m_txtReportExpirationSpecifiedDays);
		
		//--------------------------------------
		// Add panels to WAPropertyTab.
		//--------------------------------------
		add(ttPanel, BorderLayout.CENTER);
		add(rdPropertiesPanel, BorderLayout.SOUTH);
	}

	protected void initializeData()
	{
		String sReportExpiration= m_galleryTransformationModel.getReportExpiration();

		// Any value other than REPORT_EXPIRATION_SPECIFIED selects the default button.
		if (sReportExpiration.equals(GalleryTransformationModel.REPORT_EXPIRATION_SPECIFIED))
		{
			// Selecting this button fires its item listener, which enables the days field.
			m_rbDeleteReportAsSpecified.setSelected(true);
		}
		else
		{
			m_rbDeleteReportAsPerDefault.setSelected(true);
		}

		String sReportExpirationSpecifiedDays= m_galleryTransformationModel.getReportExpirationSpecifiedDays()+"";
		m_txtReportExpirationSpecifiedDays.setText(sReportExpirationSpecifiedDays);
	}

	/**
	 * @return boolean
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws RemoteException,
			MdException
	{
		// A false argument loads the view and true saves it. Listening is switched off while
		// loading so that filling the widgets is not counted as a user change.
		if (!bSaveToModel)
		{
			setListeningForChanges(false);

			if (!m_bInitialized)
			{
				// The base model and adapter are created lazily here, before initialize, because
				// the table panel needs the adapter.
				m_baseModel= new BaseModel();
				m_omr= new OMRAdapter(m_baseModel, Workspace.getMdFactory(), getClass().getName());
				initialize();
				layoutWidgets();
				reportDefinitionTablePanel.moveDataToView();
				initializeData();
				m_bInitialized= true;
			}

			setListeningForChanges(true);
		}
		else
		{
			moveDataToStore();
		}
		
		// Always returns true; failures surface only as the declared exceptions.
		return true;
	}

	/**
	 * Moves data from the view models to the metadata store.
	 */
	public void moveDataToStore()
	throws RemoteException, MdException
	{
		// Nothing is written unless the tab's own controls or the table changed. Both writes share
		// one compound undoable so that a single undo reverts them together, and the finally block
		// closes it even when a write throws.
		if (hasDataChanged() || reportDefinitionTablePanel.hasDataChanged())
		{
			m_galleryTransformationModel.getModel().startCompoundUndoable();
			
			try
			{
				//Delete older reports as ...
				if (hasDataChanged())
				{
					if (m_rbDeleteReportAsPerDefault.isSelected())
					{
						m_galleryTransformationModel.setReportExpiration(GalleryTransformationModel.REPORT_EXPIRATION_DEFAULT);
					}
					else
					{
						m_galleryTransformationModel.setReportExpiration(GalleryTransformationModel.REPORT_EXPIRATION_SPECIFIED);

						String sReportExpirationSpecifiedDays= m_txtReportExpirationSpecifiedDays.getText();

						// When the days text is blank, only the mode is saved and the model keeps
						// its earlier day count. For example, the text "30" is stored as Integer
						// 30.
						if (sReportExpirationSpecifiedDays.trim().length()>0)
						{
							Integer integerExpirationSpecifiedDays= new Integer(sReportExpirationSpecifiedDays);
							m_galleryTransformationModel.setReportExpirationSpecifiedDays(integerExpirationSpecifiedDays);			
						}
					}

					// Clearing the flag after the write means a second save with no new edits
					// writes nothing.
					setDataChanged(false);
				}

				if (reportDefinitionTablePanel.hasDataChanged())
				{
					reportDefinitionTablePanel.moveDataToStore();
					reportDefinitionTablePanel.setDataChanged(false);
				}
			}
			finally
			{
				m_galleryTransformationModel.getModel().endCompoundUndoable();
			}
		}
	}

	/**
	 * Validate the Property Tab.
	 * @return true on success.
	 */
	public boolean validateData()
	{
		// The table panel is validated first; if it fails, the expiration checks are skipped.
		if (!reportDefinitionTablePanel.validateData())
			return false;

		//Delete older reports
		if (!m_rbDeleteReportAsPerDefault.isSelected())
		{
			String sReportExpirationSpecifiedDays= m_txtReportExpirationSpecifiedDays.getText();

			// Blank text fails here with the "required" message. Text such as "0" passes this
			// check but is rejected by the positive-value check below, while "15" passes both.
			if (sReportExpirationSpecifiedDays.trim().length()<=0)
			{
				MessageUtil.displayMessage(bundle.getString("ReportDefinitionsTab.Validate.RequiredDaysOld.txt"),
										   bundle.getString("Common.Value.txt"),
										   0);

				//Focus handling
				m_txtReportExpirationSpecifiedDays.requestFocus();
				return false;
			}

			Integer integerExpirationSpecifiedDays= new Integer(sReportExpirationSpecifiedDays);

			if (integerExpirationSpecifiedDays.intValue()<=0)
			{
				MessageUtil.displayMessage(bundle.getString("ReportDefinitionsTab.Validate.ValidDaysOld.txt"),
										   bundle.getString("Common.Valid.txt"),
										   0);
				//Focus handling
				m_txtReportExpirationSpecifiedDays.requestFocus();
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Called to save any last minute changes to tab.
	 */
	public void saveSettingsAndCleanUp()
	{
		// The null checks cover a tab that was never loaded, since both objects are created only
		// on first load.
		if (reportDefinitionTablePanel!=null)
		{
			reportDefinitionTablePanel.saveSettingsAndCleanUp();
		}

		if (m_omr!=null)
		{
			m_omr.dispose();
		}
	}
	
	/**
	 * Rebuilds the properties text from the document of the selected table row whenever the table
	 * is clicked or a key is released in it.
	 */
	class ShowReportDefinitionProperties extends MouseAdapter implements KeyListener
	{
		public void mouseClicked(MouseEvent mouseEvent)
		{
			processMouseAndKeyEvent(mouseEvent, null);
		}

		public void keyPressed(KeyEvent keyEvent)
		{
		}

		public void keyReleased(KeyEvent keyEvent)
		{
			processMouseAndKeyEvent(null, keyEvent);
		}

		public void keyTyped(KeyEvent keyEvent)
		{
		}

		private void processMouseAndKeyEvent(MouseEvent mouseEvent, KeyEvent keyEvent)
		{
			// Clearing first means the area stays empty when no document is selected.
			m_taProperties.setText("");

			IDocument iDocument= reportDefinitionTablePanel.getDocumentForSelected();
			
			if (iDocument == null) return;
			
			//Set Document Information
			IExtendedAttribute[] extendedAttributes= iDocument.getExtendedAttributes();
			
			HashMap extendedAttributesMap= getExtendedAttributesMap(extendedAttributes);
			
			StringBuffer reportDefinitionProperties= new StringBuffer();

			for (int i=0; i<m_orderedRDproperties.length; i++)
			{
				String name= m_orderedRDproperties[i];

				String i18Nname= bundle.getString("ReportDefinitionsTab."+ name + ".txt");
				// Uses remove rather than get so that, after the loop, the map holds only
				// attributes that are not in the ordered list. For example, attributes Project=A
				// and Owner=B produce the localized Project label with ": A", followed by "Owner:
				// B".
				String value= (String)extendedAttributesMap.remove(name);

				if (value!=null && value.trim().length()>0)
				{
					reportDefinitionProperties.append(i18Nname);
					reportDefinitionProperties.append(": ");
					reportDefinitionProperties.append(value);
					reportDefinitionProperties.append("\n");
				}
			}
			
			if (extendedAttributesMap.size()>0)
			{
				// Leftover attributes come out in HashMap iteration order, which is unspecified,
				// so their order can differ between displays.
				Iterator additionalPropertiesIterator= extendedAttributesMap.keySet().iterator();
				
				while (additionalPropertiesIterator.hasNext())
				{
					String name= (String)additionalPropertiesIterator.next();
					String value= (String)extendedAttributesMap.get(name);
					
					if (value!=null && value.trim().length()>0)
					{
						reportDefinitionProperties.append(name);
						reportDefinitionProperties.append(": ");
						reportDefinitionProperties.append(value);
						reportDefinitionProperties.append("\n");
					}
				}
			}
			
			m_taProperties.setText(reportDefinitionProperties.toString());
			// Resets the caret so that long text is shown from its first line.
			m_taProperties.setCaretPosition(0);
		}
		
		/**
		 * Maps attribute names to values and drops null or blank values. If two attributes share a
		 * name, the later one overwrites the earlier one.
		 */
		private HashMap getExtendedAttributesMap(IExtendedAttribute[] extendedAttributes)
		{
			HashMap map= new HashMap();

			for (int i=0; i<extendedAttributes.length; i++)
			{
				IExtendedAttribute iExtendedAttributes= extendedAttributes[i];
				String name= iExtendedAttributes.getName();
				String value= iExtendedAttributes.getValue();

				if (value!=null && value.trim().length()>0)
				{
					map.put(name, value);	
				}
			}
			
			return map;
		}
	}
}
