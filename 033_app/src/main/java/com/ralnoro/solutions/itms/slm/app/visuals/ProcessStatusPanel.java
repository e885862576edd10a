package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 *
 * Used by the SLA Measure pane to edit the processing status of an objective.
 */
public class ProcessStatusPanel extends JPanel
{
	/** The application. */
	private App		_app	= null;

	/** The Logic Expression Entity object. */
	private Entity	_en = null;	// Measure (Logic Expression) Entity

	/** The Objective Entity object. */
	private Entity  _objective = null;

	/** The field for procstatus will be returned. */
	private String 	_procStatus	   = null;

	/** The field for old procstatus will be returned. */
	private String 	_oldProcStatus = null;

	/** Flag to indicate status has been changed. */
	private boolean	_changed = false;

	/**
	 * Constructor for the procstatus class.
	 *
	 * @param app		The SLA Manager Application object
	 * @param en		Entity
	 * @param objective	Objective Entity
	 */
    public ProcessStatusPanel( App app, Entity en, Entity objective )
	{
		// The argument false turns off double buffering for this panel.
		super( false );
		_app = app;
		_en = en;
		_objective = objective;

        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

		String ckbL = RB.getString( "ProcessingStatus.label.txt" );
		JCheckBox ckb = Mnemonics.createMnemonicCheckboxLabel( new JCheckBox(), ckbL );

		// Assumes PROCESSINGSTATUS is never null; only "Y" selects the box, any other value leaves
		// it clear.
		_procStatus = _objective.getAttribute ( "PROCESSINGSTATUS" ).toString();
		_oldProcStatus = _procStatus;
		if ( _procStatus.equals("Y") )
			ckb.setSelected(true);
		else
	 		ckb.setSelected(false);

		//	Set up a listener to capture changes to the status
		ckb.addItemListener
		(
			new ItemListener()
			{
				// Maps the checkbox to "Y" or "N"; the entity is not touched until saveAttributes.
				public void itemStateChanged(ItemEvent ie)
				{
					JCheckBox myCkb = (JCheckBox) ie.getSource();
					String myStatus = null;

					if ( myCkb.isSelected() )
						myStatus = "Y";
					else
						myStatus = "N";

					//set local variable
					setAttributeValue( "PROCESSINGSTATUS", myStatus );
				}
			}
		);

		add( ckb );
    }

	/**
	 * Gets the value of an attribute
	 *
	 * @param  attrKey	String representing the attribute
	 * @return Object	representing the value
	 */
	private Object getAttributeValue( String attrKey )
    {
		if ( attrKey.equals( "PROCESSINGSTATUS" ) )
			return _procStatus;
		return null;
    }

	/**
	 * Sets the value of the attribute
	 *
	 * @param attrKey	String representing the attribute
	 * @param attrVal	String representing the value to set	
	 */
	private void setAttributeValue( String attrKey, Object attrVal )
	{
		if ( attrKey.equals( "PROCESSINGSTATUS" ) )
			_procStatus = attrVal.toString();
    }

	/**
	 * Saves the attributes with the external entity
	 */
	public void saveAttributes()
	{
		String key0 = "PROCESSINGSTATUS";
		String [] valueKeys = { key0 };

		Object attrValue = null;

		try
		{
			// The key array allows more attributes to be added; one failing setAttribute stops the
			// rest and is only logged.
			for ( int i = 0; i < valueKeys.length; i++ )
			{
				attrValue = getAttributeValue( valueKeys[i] );
				_objective.setAttribute( valueKeys[i], attrValue );
			}
		}
		catch ( AttributeSetException ae )
		{
			LogHandler.log( LogHandler.ERROR, "", ae );
		}
	}

	/**
	 * Called to "accept" the changes. i.e. effectively flush the old settings.
	 */
	public void save()
	{
		// Makes the current status the new baseline, so contentsChanged reports false until the
		// box is toggled again.
		_oldProcStatus = _procStatus;
		_changed = false;
	}

	/**
	 * Compares new status with old status and returns whether
	 * status has been changed.
	 * @return boolean	Returns boolean to indicate status
	 *					has changed.
	 */
	public boolean contentsChanged()
	{
		// Toggling the box back to its starting state counts as unchanged; _changed is not
		// consulted.
		boolean changed = false;

		if ( !_procStatus.equals( _oldProcStatus ) )
			changed = true;

		return changed;
	}
}
