/*
 * Builds a panel with an "apply range" checkbox on top and, below it, an etched, padded box
 * holding a select button and a wrapped, read-only description. The constructor only lays out
 * these widgets; it attaches no listeners and reads nothing from the entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Panel with a checkbox to apply a range, a select button and
 * a description of the range.
 * 
 *
 */
public class RangePanel extends JPanel
{
	private App _app = null;
	private Entity _en = null;

    public RangePanel (App app, Entity en)
	{
		// Passing false turns off double buffering for this panel, as for each sub-panel below.
		super ( false );
		_app = app;
		_en = en;

		setLayout ( new AutoSizingGridLayout ( 0, 1 ) );

		JPanel aPanel = new JPanel( false );
		aPanel.setLayout ( new AutoSizingGridLayout ( 0, 2, 5, 5 ) );

		JButton selButton = new JButton ( RB.getString ( "Range.Select.label.txt" ) );
		aPanel.add ( selButton );


		JPanel bPanel = new JPanel( false );
		bPanel.setLayout ( new AutoSizingGridLayout ( 1, 0, 5, 5 ) );

				JTextArea descText = new JTextArea ( RB.getString ( "Range.Description.label.txt" ) );
				// A throwaway label supplies the default label font and background, so the text
				// area looks like a label rather than an input field.
				JLabel dummy = new JLabel ();
				descText.setFont ( dummy.getFont () );
				descText.setBackground ( dummy.getBackground () );
				// The fixed preferred size plus line wrapping makes the description wrap at a
				// 415-pixel width.
				descText.setPreferredSize ( new Dimension ( 415, 30 ) );
				descText.setEditable ( false );
				descText.setLineWrap ( true );

				bPanel.add ( descText );


		JPanel ckbPanel = new JPanel( false );
		ckbPanel.setLayout ( new AutoSizingGridLayout ( 0, 1, 5, 5 ) );

		String applyLabel = RB.getString ( "Range.Apply.label.txt" );
		JCheckBox rangeCkb = new JCheckBox ( applyLabel );

		ckbPanel.add ( rangeCkb );

		JPanel abPanel = new JPanel( false );
		abPanel.setLayout ( new AutoSizingGridLayout ( 0, 1, 20, 5 ) );

		abPanel.add ( aPanel );
		abPanel.add ( bPanel );

		Border outsideBorder = BorderFactory.createEtchedBorder ();
		// The empty 10-pixel border pads the contents inside the etched line on every side.
		Border insideBorder = BorderFactory.createEmptyBorder ( 10, 10, 10, 10 );
		abPanel.setBorder( new CompoundBorder ( outsideBorder, insideBorder ) );

		add ( ckbPanel );
		add ( abPanel );
	}
}
