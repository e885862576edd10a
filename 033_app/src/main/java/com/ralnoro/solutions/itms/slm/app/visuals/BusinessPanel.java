package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel will allow the editing of the backend attributes which support
 * the Customer relationship associated with the Service.  This panel extends JPanel and will
 * call the necessary items to allow editing of the backend attributes for the name (of the Customer) and
 * for the Business Unit associated with said customer.
 *
 */

public class BusinessPanel extends JPanel {
	/**
	* Declare local variables
	*/
	private JTextField _companyText = null;
	private JTextField _unitText = null;
	/**
	 * _app is static, so every new BusinessPanel replaces the value used by all instances.
	 */
	private static App _app = null;
	private Entity _en = null;
	/**
	 * Both text fields are limited to 80 characters by their LimitedStyledDocument, even though
	 * they are 50 columns wide.
	 */
	private static final int MAX_CHARACTERS = 80;

	/**
	 * Constructor for the BusinessPanel class.  This will add the panel and accompanying
	 * peripherals to allow the entry of the new information.
	 * @param app App
	 * @param entity Entity	The entity which really represents the Service.
	 */

	public BusinessPanel(App app, Entity entity) {
		_app = app;
		_en = entity;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(getCompanyPanel());
		add(getUnitPanel());
	}

	/**
	 * This will display the panel that allows the data entry for the Customer name.
	 */

	private JPanel getCompanyPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout( 0, 1, 5, 5));
	    myPanel.setAlignmentX(0.0f);
		String companyL = RB.getString( "CompanyLabel.txt" );
		LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS);
		// The COMPANY attribute must not be null, or toString throws here.
		_companyText = new JTextField(lsd, _en.getAttribute("COMPANY").toString(), 50);
		JLabel companyLabel = Mnemonics.createLabelFor(_companyText, companyL);
		myPanel.add(companyLabel);
		myPanel.add(_companyText);
		return myPanel;
	}

	/**
	 * This will display the panel that allows the data entry for the Business Unit over which
	 * the Service is operating.
	 */

	private JPanel getUnitPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout( 0, 1, 5, 5));
		myPanel.setAlignmentX(0.0f);
		String unitL = RB.getString( "BusinessUnit.label.txt" );
		LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS);
		// The ENTITY attribute is read with toString, so it must be set to a value that is not
		// null.
		String unit = _en.getAttribute("ENTITY").toString();
		_unitText = new JTextField(lsd, unit, 50);
		JLabel unitLabel = Mnemonics.createLabelFor(_unitText, unitL);
		myPanel.add(unitLabel);
		myPanel.add(_unitText);
		return myPanel;
	}

	/**
	* This will save the name of the Customer and the Business Unit to the attributes of the
	* Entity object.  Nothing is committed to the back end database here.
	*/

	public void saveAttributes() {
		try {
			// If the COMPANY set fails, the exception skips ENTITY as well, and only the error is
			// logged.
			_en.setAttribute("COMPANY", _companyText.getText());
			_en.setAttribute("ENTITY", _unitText.getText());
		} catch (com.ralnoro.entities.AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
	}

	/**
	* This method is not implemented in this particular class.
	*/

	public void save() {
		// do nothing.
	}
}
