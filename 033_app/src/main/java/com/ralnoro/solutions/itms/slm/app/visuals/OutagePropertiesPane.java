/*
 * Tabbed properties dialog for one outage entity, titled from the entity's NAME. It adds general,
 * schedule, exception and notes tabs in that order; each getter builds its tab on first use and
 * returns the cached one afterwards. onApply, save and contentsChanged call all four cached tabs
 * directly, so they rely on createGUI having run, which the constructor does. When the dialog
 * closes without cancelling, every tab writes its attributes and a soft-commit event fires. The
 * entity's _changed flag is then set, with a second event when any tab changed.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.outage.OutageExceptionPane;

import java.text.MessageFormat;

import javax.swing.tree.DefaultMutableTreeNode;

// Tabbed pane holding the properties of an outage.
public class OutagePropertiesPane extends PanelInterfaceTabbedPane
{
	static final int	MAX_CHARACTERS_FOR_NAME	= 80;
	static final int	MAX_CHARACTERS_FOR_OUTAGE	= 32000;

	private	App	_app = null;

	private	Entity	_en = null;
	
	private DefaultMutableTreeNode _treeNode	= null;

	// build once, keep instances here.
	private com.ralnoro.solutions.itms.slm.app.visuals.outage.GeneralPane _general = null;
	private NotesPane _notes = null;
	private SchedulePane _schedule = null;
	private OutageExceptionPane _outageException = null;
	
	/**
	 * The entity and tree node are stored before createGUI because the tab getters pass them on.
	 */
	public 	OutagePropertiesPane (App myApp, Entity myEntity, DefaultMutableTreeNode dmtn) {
		_app = myApp;
		_en	= myEntity;
		_treeNode = dmtn;
		
		createGUI();
		
		// validate the panel on close
		getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);
	}

	public void createGUI()
	{
		// set title using NAME attribute of entity.
		Entity	e = getSelectedObject();
		Object[] args = new String[1];
		args[0] = e.getAttribute("NAME");
		
		// A blank or whitespace-only NAME is replaced by the untitled text. For example, "  " puts
		// the Common.Untitled.txt string into the title pattern.
		if (args[0].toString().trim().length() == 0) 
		{
			args[0] = RB.getString("Common.Untitled.txt");
		}
		String pattern = RB.getString("OutageProperties.title.txt");
		String title = MessageFormat.format(pattern, args);
		setDialogTitle(title);

		// add first tab
		super.addPanel(-1, getGeneralPane());

		super.addPanel(-1, getSchedulePane());
		super.addPanel(-1, getOutageExceptionPane());

		// other panels
		super.addPanel(-1, getNotesPane());
	}
	
	public com.ralnoro.solutions.itms.slm.app.visuals.outage.GeneralPane getGeneralPane() 
	{
		// Lazy creation keeps one GeneralPane per dialog; later calls return the same instance.
		if (_general == null) 
		{
			_general = new com.ralnoro.solutions.itms.slm.app.visuals.outage.GeneralPane(getApp(), getSelectedObject(), _treeNode);
			_general.setTabTitle(getTabTitle("General.tab.txt"));
		}
		
		return _general;
	}
	
	public NotesPane getNotesPane()
	{
		if (_notes == null)
		{
			_notes = new NotesOutagePane(getApp(), getSelectedObject());
			_notes.setTabTitle(getTabTitle("Notes.tab.txt"));
		}
		return _notes;
	}

	public OutageExceptionPane getOutageExceptionPane()
	{
		if (_outageException == null)
		{
			_outageException = new OutageExceptionPane(getApp(), getSelectedObject());
			_outageException.setTabTitle(getTabTitle("OutageException.tab.txt"));
		}
		return _outageException;
	}
	
	public SchedulePane getSchedulePane()
	{
		if (_schedule == null)
		{
			_schedule = new SchedulePane(getApp(), getSelectedObject());
			_schedule.setTabTitle(getTabTitle("Schedule.tab.txt"));
		}
		return _schedule;
	}
	
	public String getTabTitle(String resourceKey) {
		return RB.getString(resourceKey);
	}
	
	public App	getApp() { return _app; }

	public Entity getSelectedObject() { return _en; }

	public 	void onApply() {
		boolean isValid = false;

		// The && chain stops at the first invalid tab, so later tabs are not checked. The order
		// here is general, schedule, notes, exceptions, which differs from the tab order.
		isValid =  _general.isContentsValid()
						&& _schedule.isContentsValid()
						&& _notes.isContentsValid()
						&& _outageException.isContentsValid()
						;

		setContentsValid(isValid);
	}

	public void onClose()
	{
		if (!wasCancelled())
		{
			// Attributes are written and the soft-commit event is fired before the change check,
			// so listeners see the edited entity even when nothing changed.
			saveOutageAttributes();
			EventHandler.fireEvent("OutagePropertiesPane.SoftCommitted", new Object[]{_en});

			// The entity's change flag is set either way, but only a change also fires
			// ContentsChanged with this pane as its argument.
			if (contentsChanged()) {
				try {
					_en.setAttribute("_changed", "Y");
				}
				catch (AttributeSetException e) {
					LogHandler.log(LogHandler.ERROR, "", e);
				}
				EventHandler.fireEvent("OutagePropertiesPane.ContentsChanged", new Object[]{this});
			}
			else {
				try {
					_en.setAttribute("_changed", "N");
				}
				catch (AttributeSetException ase) {
					LogHandler.log(LogHandler.ERROR, "", ase);
				}
			}

		}
	}

	public boolean contentsChanged() {
		boolean changed = false;
		// Stops at the first tab that reports a change.
		changed = _general.contentsChanged() || _outageException.contentsChanged()
		|| _schedule.contentsChanged()
		|| _notes.contentsChanged();

		return changed;
	}

	public void saveAttributes() {
	}

	public void save() {
		_general.save();
		_outageException.save();
		_schedule.save();
		_notes.save();
	}

	/**
	 * Calls each tab's saveAttributes in a fixed order: general, exceptions, schedule, notes.
	 */
	private void saveOutageAttributes() {
		_general.saveAttributes();
		_outageException.saveAttributes();
		_schedule.saveAttributes();
		_notes.saveAttributes();
	}

	public String getHelpID()
	{
		return "outage_props";
	}

	public void onHelp() {
		getHelpID();
	}
}
