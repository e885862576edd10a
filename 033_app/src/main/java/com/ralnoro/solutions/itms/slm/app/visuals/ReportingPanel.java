/*
 * Shows two combo boxes for an objective's reporting period and reporting statistic, each
 * preselected from the objective's PERIOD or REPORTSTATISTIC attribute. Paired helpers translate
 * between combo index and stored code in both directions. A change in either box caches the new
 * code in a field, marks the panel changed and fires an event named after the objective's
 * OBJECTIVETYPE, carrying the other entity and the code. saveAttributes later copies both cached
 * codes onto the objective.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Shows Objective Reporting options
 * 
 */
public class ReportingPanel extends JPanel {

	// Instance Variables --------------------------
	private App _app = null;
	/**
	 * Sent as the first argument of the change events; the attributes themselves are read from and
	 * written to _objective.
	 */
	private Entity _en = null;
	private Entity _objective = null;
	/**
	 * Cached codes that saveAttributes writes back; they start as the objective's stored text and
	 * change only through setAttributeValue.
	 */
	private String _reportPeriod = null;
	private String _reportStat = null;
	private boolean _changed = false;

	/**
	 * Constructor
	 * 
	 * @param app
	 *            App
	 * @param en
	 *            Entity
	 * @param objective
	 *            Objective entity
	 */
	public ReportingPanel(App app, Entity en, Entity objective) {

		super(false);

		_app = app;
		_en = en;
		_objective = objective;
		_changed = false;

		setLayout(new AutoSizingGridLayout(0, 1, 5, 20));

		add(getPeriodPanel());
		add(getStatPanel());

		Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), RB.getString("Reporting.Border.title.txt"));

		Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		setBorder(new CompoundBorder(outsideBorder, insideBorder));
	}

	/**
	 * Indexes 0 to 3 map to DAY, WEEK, MONTH and YEAR, matching the label order in getPeriodPanel;
	 * any other index, such as -1 for no selection, gives MONTH.
	 */
	private String getSelectedTimePeriod(int selectedIndex) {
		String myTime = null;
		if (selectedIndex == 0) {
			myTime = "DAY";
		} else if (selectedIndex == 1) {
			myTime = "WEEK";
		} else if (selectedIndex == 2) {
			myTime = "MONTH";
		} else if (selectedIndex == 3) {
			myTime = "YEAR";
		} else {
			myTime = "MONTH"; // HACK
		}
		return myTime;
	}

	/**
	 * selTime must be non-null. An unknown code shows the monthly entry, e.g. a stored QUARTER
	 * displays as monthly while _reportPeriod stays QUARTER until the user picks an entry.
	 */
	private void setSelectedTimePeriod(String selTime, JComboBox cb) {
		if (selTime.equals("DAY")) {
			cb.setSelectedIndex(0);
		} else if (selTime.equals("WEEK")) {
			cb.setSelectedIndex(1);
		} else if (selTime.equals("MONTH")) {
			cb.setSelectedIndex(2);
		} else if (selTime.equals("YEAR")) {
			cb.setSelectedIndex(3);
		} else {
			cb.setSelectedIndex(2); //HACK
		}
	}

	/**
	 * Same scheme as the period helpers, for statistics, with MEAN at index 0 and as the result
	 * for any other index.
	 */
	private String getSelectedStatistic(int selectedIndex) {
		String myStat = null;
		if (selectedIndex == 0) {
			myStat = "MEAN";
		} else if (selectedIndex == 1) {
			myStat = "MINIMUM";
		} else if (selectedIndex == 2) {
			myStat = "MAXIMUM";
		} else if (selectedIndex == 3) {
			myStat = "SUM";
		} else {
			myStat = "MEAN";
		}
		return myStat;
	}

	/**
	 * An unknown code selects the mean entry, while the cached code stays as it was until the user
	 * picks one.
	 */
	private void setSelectedStatistic(String selStat, JComboBox cb) {
		if (selStat.equals("MEAN")) {
			cb.setSelectedIndex(0);
		} else if (selStat.equals("MINIMUM")) {
			cb.setSelectedIndex(1);
		} else if (selStat.equals("MAXIMUM")) {
			cb.setSelectedIndex(2);
		} else if (selStat.equals("SUM")) {
			cb.setSelectedIndex(3);
		} else {
			cb.setSelectedIndex(0);
		}
	}

	private JPanel getPeriodPanel() {
		JPanel myPanel = new JPanel(false);
		JComboBox cb;
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));

		JLabel timeLabel = new JLabel(RB.getString("Reporting.Time.label.txt"));
		String period1 = RB.getString("Reporting.Time.daily.txt");
		String period2 = RB.getString("Reporting.Time.weekly.txt");
		String period3 = RB.getString("Reporting.Time.monthly.txt");
		String period4 = RB.getString("Reporting.Time.yearly.txt");
		Object[] periods = { period1, period2, period3, period4 };
		cb = new JComboBox(periods);
		// A blank prototype string sets the box width instead of measuring the labels.
		cb.setPrototypeDisplayValue("                                          ");
		// PERIOD must be non-null or toString throws; the value is cached before the box is set,
		// so saving with no change writes it back as it was.
		_reportPeriod = _objective.getAttribute("PERIOD").toString();
		setSelectedTimePeriod(_reportPeriod, cb);
		// Added after the initial selection, so preselecting neither marks the panel changed nor
		// fires an event. The listener runs for both the deselect and the select of one change;
		// because it reads the box's current index, each run yields the new code.
		cb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				_changed = true;
				JComboBox myCb = (JComboBox) e.getSource();
				int myIndex = myCb.getSelectedIndex();
				String myTime = getSelectedTimePeriod(myIndex);
				// Changing the period sets _changed, like the statistic box below.
				setAttributeValue("PERIOD", myTime);
				// The event name embeds OBJECTIVETYPE, e.g. an OBJECTIVETYPE of X gives
				// ReportingPanel.X.Period.Changed.
				EventHandler.fireEvent("ReportingPanel." + ReportingPanel.this._objective.getAttribute("OBJECTIVETYPE") + ".Period.Changed", new Object[] { _en, myTime });
			}
		});

		myPanel.add(timeLabel);
		myPanel.add(cb);

		return myPanel;
	}

	private JPanel getStatPanel() {
		JPanel myPanel = new JPanel(false);
		JComboBox statCb;
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));

		JLabel statLabel = new JLabel(RB.getString("Reporting.Statistic.label.txt"));
		String stat1 = RB.getString("Reporting.Statistic.mean.txt");
		String stat2 = RB.getString("Reporting.Statistic.minimum.txt");
		String stat3 = RB.getString("Reporting.Statistic.maximum.txt");
		String stat4 = RB.getString("Reporting.Statistic.sum.txt");
		Object[] stats = { stat1, stat2, stat3, stat4 };
		statCb = new JComboBox(stats);
		statCb.setPrototypeDisplayValue("                                          ");
		_reportStat = _objective.getAttribute("REPORTSTATISTIC").toString();
		setSelectedStatistic(_reportStat, statCb);
		statCb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				_changed = true;
				JComboBox myCb = (JComboBox) ie.getSource();
				int myIndex = myCb.getSelectedIndex();
				String myStat = getSelectedStatistic(myIndex);
				setAttributeValue("REPORTSTATISTIC", myStat);
				EventHandler.fireEvent("ReportingPanel." + ReportingPanel.this._objective.getAttribute("OBJECTIVETYPE") + ".Statistic.Changed", new Object[] { _en, myStat });
			}
		});

		myPanel.add(statLabel);
		myPanel.add(statCb);

		return myPanel;
	}

	private Object getAttributeValue(String attrKey) {
		if (attrKey.equals("PERIOD")) {
			return _reportPeriod;
		} else if (attrKey.equals("REPORTSTATISTIC")) {
			return _reportStat;
		} else {
			return null;
		}
	}

	private void setAttributeValue(String attrKey, Object attrVal) {
		if (attrKey.equals("PERIOD")) {
			_reportPeriod = attrVal.toString();
		} else if (attrKey.equals("REPORTSTATISTIC")) {
			_reportStat = attrVal.toString();
		}
	}

	public boolean contentsChanged() {
		return _changed;
	}

	public void save() {
	}

	public void saveAttributes() {
		String key0 = "PERIOD";
		String key1 = "REPORTSTATISTIC";
		String[] valueKeys = { key0, key1 };
		Object attrValue = null;
		try {
			// Writes PERIOD, then REPORTSTATISTIC; if the first set throws, the second is skipped
			// and only a log entry remains.
			for (int i = 0; i < valueKeys.length; i++) {
				attrValue = getAttributeValue(valueKeys[i]);
				_objective.setAttribute(valueKeys[i], attrValue);
			}
		} catch (AttributeSetException ae) {
			LogHandler.log(LogHandler.ERROR, "", ae);
		}
	}

} //end of public class
