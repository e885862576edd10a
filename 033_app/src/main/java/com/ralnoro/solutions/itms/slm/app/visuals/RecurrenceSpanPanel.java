/*
 * A panel of two date rows, one for the entity's BEGINDATE and one for its ENDDATE, each row
 * keeping its current date and the date it is compared against. The caller checks contentsChanged
 * and isContentsValid, writes the dates back with saveAttributes and then calls save, so that
 * later change checks start from the saved dates.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

/**
 * Edits the span in which a recurrence applies: the entity's BEGINDATE and ENDDATE, each typed or
 * picked from a calendar.
 */
public class RecurrenceSpanPanel extends JPanel
{
	App _app = null;

	private Entity _entity = null;

	private DateFieldPanel _begin = null;

	private DateFieldPanel _end = null;

	public RecurrenceSpanPanel(App app, Entity entity, String borderLabel)
	{
		super();
		_app = app;
		_entity = entity;

		setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		setBorder(new CompoundBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), borderLabel),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));

		// The attributes are cast to Date, so each must hold a Date or null; both rows start with
		// no change.
		_begin = new DateFieldPanel(this, RB.getString("RecurrenceSpanPanel.BeginDate.txt"), (Date)_entity.getAttribute("BEGINDATE"));
		_end = new DateFieldPanel(this, RB.getString("RecurrenceSpanPanel.EndDate.txt"), (Date)_entity.getAttribute("ENDDATE"));
		add(_begin);
		add(_end);
	}

	public boolean contentsChanged()
	{
		boolean beginChanged = _begin.contentsChanged();
		boolean endChanged = _end.contentsChanged();
		return beginChanged || endChanged;
	}

	/**
	 * The span may be open at either end, but must not end before it begins.
	 */
	public boolean isContentsValid()
	{
		// Only a strict before counts: equal dates are valid, and a missing date on either side
		// leaves the span open. Each call with an end before the begin shows the message dialog
		// again.
		if (_begin.date != null && _end.date != null && _end.date.before(_begin.date))
		{
			MessageDialog.showInfoDialog(_app, Util.getParentFrame(this),
					RB.getString("RecurrenceSpanPanel.EndBeforeBegin.Message.txt"), RB.getString("RecurrenceSpanPanel.EndBeforeBegin.Title.txt"));
			return false;
		}
		return true;
	}

	public void saveAttributes()
	{
		try
		{
			_entity.setAttribute("BEGINDATE", _begin.date);
			_entity.setAttribute("ENDDATE", _end.date);
		}
		catch (AttributeSetException ase)
		{
			// A failed set is logged and not passed to the caller; the begin date may already be
			// set when setting the end date fails.
			LogHandler.log(LogHandler.ERROR, "", ase);
		}
	}

	/**
	 * After a save the current dates are the ones compared against.
	 */
	public void save()
	{
		// After this, contentsChanged returns false until a date changes again.
		_begin.original = _begin.date;
		_end.original = _end.date;
	}

	/**
	 * A label, a date field and a calendar button for one date of the span.
	 */
	static class DateFieldPanel extends JPanel
	{
		final RecurrenceSpanPanel outer;

		Date date;

		Date original;

		final JFormattedTextField dateField;

		DateFieldPanel(RecurrenceSpanPanel outer, String label, Date date)
		{
			super(new AutoSizingGridLayout(1, 3, 5, 5));
			this.outer = outer;
			this.date = date;
			this.original = date;

			// The SHORT date format follows the default locale.
			dateField = new JFormattedTextField(DateFormat.getDateInstance(DateFormat.SHORT));
			dateField.setColumns(10);
			dateField.setValue(date);
			dateField.getDocument().addDocumentListener(new DateFieldDocumentListener(this));

			JButton calendarButton = new JButton("...");
			calendarButton.addActionListener(new CalendarButtonListener(this, calendarButton));

			add(new JLabel(label));
			add(dateField);
			add(calendarButton);
		}

		boolean contentsChanged()
		{
			// Both null counts as unchanged, one null as changed; Date.equals compares the
			// instants to the millisecond.
			return date == null ? original != null : !date.equals(original);
		}
	}
}
