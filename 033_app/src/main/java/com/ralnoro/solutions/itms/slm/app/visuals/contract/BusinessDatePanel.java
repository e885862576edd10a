/*
 * Lays out two date pickers side by side with a 10-pixel gap: one bound to the entity's
 * EFFECTIVEDATE attribute, the other to EXPIRATIONDATE. Callers ask contentsChanged and
 * isContentsValid, then call saveAttributes and save, each of which passes the call on to both
 * pickers.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.DateSelectionPanel;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BusinessDatePanel extends JPanel
{
	private App _app = null;
	private Entity _en = null;	
	
	private DateSelectionPanel _startPanel = null;
	private DateSelectionPanel _endPanel = null;
	
	public BusinessDatePanel(App app, Entity en)
	{
		_app = app;
		_en = en;
		
		createGUI();
	}
	
	private void createGUI()
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		add(getStartPanel());
		add(Box.createRigidArea(new Dimension(10, 0)));
		add(getEndPanel());
	}
	
	private JPanel getStartPanel()
	{
		JPanel aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 5));

		//Set date panel
		String startLabel = RB.getString("Contract.StartDate.label.txt");
		String startExample = RB.getString("Contract.StartDate.example.txt");		

		// Only the start picker gets example text; the end picker uses the constructor without it.
		_startPanel = new DateSelectionPanel(_app, _en, "EFFECTIVEDATE", startLabel, startExample);

		aPanel.add(_startPanel);
		
		return aPanel;
	}
	
	private JPanel getEndPanel()
	{
		JPanel aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		
		String endLabel = RB.getString("Contract.EndDate.label.txt");
		_endPanel = new DateSelectionPanel(_app, _en, "EXPIRATIONDATE", endLabel);		
		aPanel.add(_endPanel);
	
		return aPanel;
	}	
	
	public boolean contentsChanged()
	{
		boolean changed = false;
		
		// The || stops early, so the end picker is not asked when the start picker already reports
		// a change.
		changed = _startPanel.contentsChanged() || _endPanel.contentsChanged();
		
		return changed;
	}
	
	public boolean isContentsValid()
	{
		Date startDate = _startPanel.getDate();
		Date endDate = _endPanel.getDate();		
		
		// A missing date on either side counts as valid, so only the order of the two dates is
		// checked.
		if (startDate==null || endDate==null)
		{
			return true;
		}
		
		// after is strict, so equal start and end dates pass, while a start one day later than the
		// end fails.
		if (startDate.after(endDate))
		{
			String msgTitle = RB.getString("MessageDialog.common.ReEnterValue.txt");
			String msgText = RB.getString("MessageDialog.Contract.InvalidBusinessDate.message.txt");
			// The dialog is shown each time this method finds a bad order, before it returns
			// false.
			MessageDialog.showInfoDialog(_app, null, msgText, msgTitle);				
			return false;
		}
		
		return true;
	}
	
	public void saveAttributes()
	{
		// These attribute names must match the ones given to the pickers in getStartPanel and
		// getEndPanel.
		_startPanel.saveAttributes("EFFECTIVEDATE");
		_endPanel.saveAttributes("EXPIRATIONDATE");
	}
	
	public void save()
	{
		_startPanel.save();
		_endPanel.save();
	}	

}
