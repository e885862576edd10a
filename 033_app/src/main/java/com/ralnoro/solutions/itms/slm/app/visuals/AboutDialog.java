/*
 * Builds and shows a modal About dialog with the product icon, a titled text box, and OK and Legal
 * buttons, then blocks in setVisible until the dialog is hidden. OK hides the dialog it was given,
 * while Legal opens a second modal LegalDialog above the About dialog, listing nine localized
 * lines with its own OK button. LegalDialog reuses the OK listener by creating it through its
 * AboutDialog owner, because that listener is an inner class tied to an AboutDialog instance. All
 * visible text comes from RB keys, and listener failures are logged rather than thrown.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 *  Main About dialog for the application.
 */

public class AboutDialog extends JDialog {

	/**
	*
	* Declare global variables
	*/
	private App _app = null;
	/**
	 * Set by the LegalListener constructor, then used as the parent window of each LegalDialog it
	 * opens.
	 */
	private AboutDialog _ad = null;

	/**
	* This is the constructor method.  This method will simply display a modal dialog
	* with the product icon, the about text and buttons for closing the dialog and
	* showing the legal information.
	*/

	public AboutDialog ( App app ) {
		// Modal with no owner frame, so setVisible(true) at the end of this constructor does not
		// return until the dialog is hidden.
		super( (JFrame) null, true );
		_app = app;
		AppHost ah = app.getAppHost();
		// The host container is used only to position the dialog relative to it at
		// setLocationRelativeTo.
		Container con = ah.getAWTHost();

		setSize( 300,250 );
		setResizable( false );
		setTitle(RB.getString("About.title.txt"));

		JPanel cp = new JPanel();
		cp.setLayout( new BoxLayout(cp,BoxLayout.Y_AXIS) );
		getContentPane().add ( cp );

    IconMap imap = app.getAppView().getIconMap();
    Icon topIcon = imap.getIcon("About.icon.image");
		JLabel iconLabel = new JLabel(topIcon);
		JPanel iconPanel = new JPanel();
		iconPanel.add(iconLabel);
		cp.add(iconPanel);

		JPanel bigPanel = new JPanel();

		bigPanel.setLayout(new BoxLayout(bigPanel,BoxLayout.X_AXIS));

		JPanel relPanel = new JPanel();
		TitledBorder title = BorderFactory.createTitledBorder
										(RB.getString("About.boxlabel.txt"));
   		relPanel.setBorder(title);

  		JLabel boxContentsLabel = new JLabel(RB.getString
											("About.boxContentsLine1.txt"), JLabel.CENTER);
  		boxContentsLabel.setVerticalTextPosition(JLabel.CENTER);
  		boxContentsLabel.setHorizontalTextPosition(JLabel.CENTER);
		relPanel.add(boxContentsLabel,"Center");

		String item = RB.getString("About.OK.txt");
    JButton ok = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
		ok.addActionListener ( new OKListener(this) );

		item = RB.getString("About.legalButton.txt");
    JButton legal = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
		legal.addActionListener( new LegalListener(this) );

		// Fixing maximum, preferred and minimum sizes to 100x25 stops the vertical BoxLayout from
		// stretching the buttons to the column width, because BoxLayout respects maximum size.
		ok.setMaximumSize( new Dimension(100,25) );
		ok.setPreferredSize( new Dimension(100,25) );
		ok.setMinimumSize( new Dimension(100,25) );

		legal.setMaximumSize( new Dimension(100,25) );
		legal.setPreferredSize( new Dimension(100,25) );
		legal.setMinimumSize( new Dimension(100,25) );

		JPanel buPanel = new JPanel ();
		buPanel.setLayout( new BoxLayout (buPanel,BoxLayout.Y_AXIS) );
		// Vertical spacing in the button column is 10 pixels above OK, 5 between the buttons and 5
		// below Legal.
		buPanel.add(Box.createRigidArea(new Dimension(0,10)));
		buPanel.add( ok );
		buPanel.add(Box.createRigidArea(new Dimension(0,5)));
		buPanel.add( legal );
		buPanel.add(Box.createRigidArea(new Dimension(0,5)));

		bigPanel.add ( relPanel );
		// This leaves a 20-pixel gap between the text box and the buttons, and the next rigid area
		// adds a 10-pixel right margin.
		bigPanel.add(Box.createRigidArea(new Dimension(20,0)));
		bigPanel.add ( buPanel );
		bigPanel.add(Box.createRigidArea(new Dimension(10,0)));
		cp.add ( bigPanel );
		setLocationRelativeTo(con);
		// pack() recomputes the size from the preferred sizes of the contents. It must run before
		// setVisible, which blocks because the dialog is modal.
		pack();
		setVisible( true );
	}

	/**
	*  This inner class will automatically remove this dialog from visibility
	*/


	class OKListener implements ActionListener {

		//	declare local variables
		private JDialog _jd = null;

		/**
		 * Constructor for the OKListener class.  This constructor will set up the local
		 * variables.
		 * @param	jd	The JDialog handler for this method.  It will be used later
		 *					to make the JDialog invisible again.
		 */
		OKListener ( JDialog jd ) {
			// Any JDialog can be passed here, so LegalDialog reuses this listener to close itself.
			_jd = jd;
		}

		/**
		 * This method will take care of the actionPerformed method call.
		 * @param	event ActionEvent.
		 */

		public void actionPerformed ( ActionEvent event ) {
			try {
				// The dialog is only hidden, not disposed. Hiding a modal dialog ends its blocking
				// setVisible call, so the code that showed it continues.
				_jd.setVisible( false );
			} catch (Exception e) {
				// Failures are logged with an empty message and not rethrown, so the button press
				// has no other effect.
				LogHandler.log(LogHandler.ERROR,"",e);
			}
		}
	}

	/**
	*  This inner class will display the Legal related information.
	*/


	class LegalListener implements ActionListener {

		LegalListener( AboutDialog ad ) {
			_ad = ad;
		}

		public void actionPerformed ( ActionEvent event ) {
			try {
				// Here the owner and the parent are the same AboutDialog, because this listener is
				// built with this. The call returns only after the modal legal dialog is closed.
				new LegalDialog(AboutDialog.this, _app, _ad);
			} catch (Exception e) {
				LogHandler.log(LogHandler.ERROR,"",e);
			}
		}
	}

	/**
	*  The Legal dialog will display all of the legal notifications.
	*/


	static class LegalDialog extends JDialog {
	  /**
	   * Kept only because this nested class is static and needs an AboutDialog instance to create
	   * the inner OKListener.
	   */
	  private final AboutDialog owner;

	  /**
	   * Constructor for the LegalDialog method.
	   * @param owner AboutDialog
	   * @param app App
	   * @param about JDialog
	   */

		public LegalDialog( AboutDialog owner, App app, JDialog about ) {
			// Modal with the About dialog as parent, so it stays above that dialog and blocks
			// input to it.
			super( about, true );
			this.owner = owner;

			Container cp = getContentPane();
			cp.setLayout( new BoxLayout (cp,BoxLayout.Y_AXIS) );
			setSize( 400,260 );
			setResizable( false );

			setTitle(RB.getString("Legal.title.txt"));

			JPanel jp = new JPanel();
			JPanel jp2 = new JPanel();
			jp2.setLayout( new BoxLayout (jp2,BoxLayout.Y_AXIS) );

	    jp2.setBorder(BorderFactory.createLoweredBevelBorder());

			JLabel legal1 = new JLabel(RB.getString("Legal.contentsLine1.txt"), JLabel.CENTER);
			JLabel legal2 = new JLabel(RB.getString("Legal.contentsLine2.txt"), JLabel.CENTER);
			JLabel legal3 = new JLabel(RB.getString("Legal.contentsLine3.txt"), JLabel.CENTER);
			JLabel legal4 = new JLabel(RB.getString("Legal.contentsLine4.txt"), JLabel.CENTER);
			JLabel legal5 = new JLabel(RB.getString("Legal.contentsLine5.txt"), JLabel.CENTER);
			JLabel legal6 = new JLabel(RB.getString("Legal.contentsLine6.txt"), JLabel.CENTER);
			JLabel legal7 = new JLabel(RB.getString("Legal.contentsLine7.txt"), JLabel.CENTER);
			JLabel legal8 = new JLabel(RB.getString("Legal.contentsLine8.txt"), JLabel.CENTER);
			JLabel legal9 = new JLabel(RB.getString("Legal.contentsLine9.txt"), JLabel.CENTER);

			// An X alignment of 0.5 centers each label within the vertical BoxLayout of jp2.
			legal1.setAlignmentX(0.5f);
			legal2.setAlignmentX(0.5f);
			legal3.setAlignmentX(0.5f);
			legal4.setAlignmentX(0.5f);
			legal5.setAlignmentX(0.5f);
			legal6.setAlignmentX(0.5f);
			legal7.setAlignmentX(0.5f);
			legal8.setAlignmentX(0.5f);
			legal9.setAlignmentX(0.5f);
			jp2.add(legal1);
			jp2.add(legal2);
			jp2.add(legal3);
			jp2.add(legal4);
			jp2.add(legal5);
			jp2.add(legal6);
			jp2.add(legal7);
			jp2.add(legal8);
			jp2.add(legal9);

			jp2.add(Box.createRigidArea(new Dimension(0,10)));
			jp.add(jp2,"Center");

			JButton ok = new JButton(RB.getString("Legal.OK.txt"));
			ok.addActionListener( owner.new OKListener( this ) );

			ok.setMaximumSize( new Dimension(80,25) );
			ok.setPreferredSize( new Dimension(80,25) );
			ok.setMinimumSize( new Dimension(80,25) );

			JPanel jp3 = new JPanel();
			jp3.setLayout ( new BoxLayout (jp3,BoxLayout.X_AXIS) );
			// The empty border pads the OK row by 20 pixels on each side, and the horizontal glue
			// pushes OK to the right edge.
			jp3.setBorder( BorderFactory.createEmptyBorder(20, 20, 20, 20) );
			jp3.add ( Box.createHorizontalGlue() );
			jp3.add ( ok );

			cp.add(Box.createRigidArea(new Dimension(0,10)));
			cp.add ( jp );
			cp.add ( jp3 );
			cp.add(Box.createRigidArea(new Dimension(0,10)));
			// pack() is not called here, so the 400x260 size set earlier stays. setVisible blocks
			// until OK hides this dialog.
			setLocationRelativeTo(about);
			setVisible( true );
		}
	}
}
