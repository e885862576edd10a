/*
 * Collects the settings for exporting one model to an XML file and turns them into an XML request.
 * The dialog area lists the server's read-write models in a combo, and offers two exclusion check
 * boxes and a destination path with a save-file browser. On OK, the path is checked for forbidden
 * characters and for an existing parent directory, and overwriting is confirmed. The choices are
 * then copied into fields before the dialog closes, and the getters read those fields afterwards.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExportModel extends Dialog {

	// //////////////////////////////////////////////////////////////
	// //////////////// Instance Variables ///////////////////////////
	// /////////////////////////////////////////////////////////////

	private IServer server;
	/**
	 * Holds the model name to preselect, passed in by the constructor; a successful OK replaces it
	 * with the combo text, which getModelName and getXmlConfig return.
	 */
	private String selectedModel;
	/**
	 * Trimmed contents of the path box, assigned on every OK press, including ones that fail
	 * validation; null before the first OK.
	 */
	private String xmlFilePath;
	/**
	 * Both flags are copied from their check boxes only on a successful OK, and false otherwise;
	 * getXmlConfig writes an attribute for each only when it is true.
	 */
	private boolean excludeRules;
	private boolean excludeAssociations;

	// //////////////////////////////////////////////////////////////
	// //////////////// Controls /////////////////////////////////////
	// /////////////////////////////////////////////////////////////
	private Text xmlFileText;
	/**
	 * Created with SWT.NONE, so the combo is editable and its text may be a typed name rather than
	 * a listed model.
	 */
	private Combo modelCombo;
	private Button excludeRulesButton;
	private Button excludeAssociationsButton;

	// Variables additional instance variables for this class.
	private static final Point ShellSize_Minimum = new Point(500, 250);

	public ExportModel(Shell parent, IServer server, String selectedModel) {
		super(parent);
		this.server = server;
		this.selectedModel = selectedModel;
	}

	/**
	 * JFace builds the button bar after the dialog area, so this null check shows whether
	 * createDialogArea got as far as creating the path box.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, Resources
				.getString("ExportDataTable.btnOK.txt"), true);
		okButton.setEnabled(xmlFileText != null);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources
				.getString("ExportDataTable.btnCancel.txt"), false);

	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Resources.getString("ExportModel.Title.txt"));
		newShell.setImage(Application.imageDescriptorFromPlugin(
				com.ralnoro.solutions.profitability.client.ui.action.Resources
						.getString("Application.ExportModel.image"))
				.createImage());
		newShell.setMinimumSize(ExportModel.ShellSize_Minimum);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginTop = 10;
		gridLayout.marginLeft = 10;
		gridLayout.marginRight = 10;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 5;

		// Three columns: caption, field and, on the path row, the Browse button.
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		Label modelLabel = new Label(composite, SWT.NONE);
		modelLabel
				.setText(Resources.getString("ExportModel.labelSourceModel.txt"));

		modelCombo = new Combo(composite, SWT.NONE);
		modelCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));

		// refresh the model combo.
		try {
			this.refreshModelCombo();
		} catch (ProfitabilityManagementException e) {
			ExceptionHandler.showPMException(getShell(), Resources
					.getString("ExportModel.Refresh.Model.Combo.ERROR.txt"), e);
			// On a load failure the dialog area is returned with only the label and combo built,
			// so the check boxes and file text stay null and the OK button is left disabled.
			return composite;
		}

		// Empty labels pad the grid: this one closes the combo row and the next opens the
		// check-box row, so both check boxes sit in the middle column under the combo.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		this.excludeRulesButton = new Button(composite, SWT.CHECK);
		this.excludeRulesButton.setText(Resources
				.getString("ExportModel.btnExcludeRules.txt"));

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		this.excludeAssociationsButton = new Button(composite, SWT.CHECK);
		this.excludeAssociationsButton.setText(Resources
				.getString("ExportModel.btnExcludeAssociations.txt"));

		new Label(composite, SWT.NONE);

		Label xmlFileLabel = new Label(composite, SWT.NONE);
		xmlFileLabel.setText("Destination XML &File");
		xmlFileLabel.setText(Resources
				.getString("ExportModel.labelDestinationFile.txt"));

		this.xmlFileText = new Text(composite, SWT.BORDER);
		GridData txtGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// Stops the path box from shrinking below 200 pixels when the shell is narrow.
		txtGridData.minimumWidth = 200;
		this.xmlFileText.setLayoutData(txtGridData);

		Button browseButton = new Button(composite, SWT.NONE);
		browseButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false));
		browseButton.setText(Resources
				.getString("ImportExportModel.btnBrowse.txt"));
		browseButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(ExportModel.this.getShell(),
						SWT.INHERIT_NONE | SWT.SAVE);

				dialog.setFilterNames(new String[] {
						Resources.getString("ExportModel.AllXMLFiles.txt"),
						Resources.getString("ExportModel.AllFiles.txt") });
				dialog.setFilterExtensions(new String[] { "*.xml", "*.*" });
				// open returns null when the user cancels, and the path box is then left as it
				// was.
				String filePath = dialog.open();
				if (filePath != null)
					xmlFileText.setText(filePath);
			}
		});
		return composite;
	}

	protected void buttonPressed(int btnId) {
		int canContinue = SWT.YES;
		if (btnId == IDialogConstants.OK_ID) {

			// An empty or all-blank path leaves validFile false and falls through to the error
			// box.
			xmlFilePath = xmlFileText.getText().trim();
			File file = null;
			boolean validFile = false;
			if (xmlFilePath.length() > 0) {
				validFile = validateFilePath(xmlFilePath);
				if (validFile) {
					file = new File(xmlFilePath);
					// a bare file name has no parent directory
					validFile = (!file.isDirectory() && file.getParentFile() != null && file.getParentFile()
							.isDirectory());
				}
			}
			if (!validFile) {
				MessageBox msgBox = new MessageBox(ExportModel.this.getShell(),
						SWT.YES | SWT.ICON_ERROR);
				msgBox.setMessage(Resources
						.getString("ExportModel.Error.InvalidFilePath.txt"));
				msgBox.setText(Resources.getString("ExportModel.Title.txt"));
				msgBox.open();
				// Returning without closing keeps the dialog open so the user can correct the
				// path; answering No below does the same.
				return;
			}
			if (file.exists()) {
				MessageBox msgBox = new MessageBox(ExportModel.this.getShell(),
						SWT.YES | SWT.NO | SWT.ICON_QUESTION);
				msgBox.setMessage(Resources
						.getString("ExportModel.Info.ConfirmReplace.txt"));
				msgBox.setText(Resources.getString("ExportModel.Title.txt"));
				if (msgBox.open() == SWT.NO) {
					return;
				}
			}
			// Widget values are copied into fields before close disposes the widgets, because the
			// getters are read after the dialog has returned.
			selectedModel = modelCombo.getText();
			excludeRules = this.excludeRulesButton.getSelection();
			excludeAssociations = excludeAssociationsButton.getSelection();
			setReturnCode(btnId);
			close();
		}
		// For Cancel nothing is copied from the widgets, so callers should check the return code
		// before using the getters.
		if (btnId == IDialogConstants.CANCEL_ID || canContinue == SWT.YES) {
			setReturnCode(btnId);
			close();
		}

	}

	// Rejects a path that contains any of these characters:
	// * ? " ' $ & > < ( ) { } ; %
	// or the sequence "..".
	private boolean validateFilePath(String path) {
		// Tokens are split on spaces, so each listed character is tested as a one-character
		// substring; for example, "C:\out\a&b.xml" fails on "&". A null path counts as valid.
		final String INVALID_CHARS_TOKENIZER = "* ? \" ' $ & > < ( ) { } ; %";
		StringTokenizer tokenizer = new StringTokenizer(
				INVALID_CHARS_TOKENIZER, " ");
		boolean valid = true;
		if (path != null) {
			while (tokenizer.hasMoreElements()) {
				String token = tokenizer.nextToken();
				if (path.indexOf(token) != -1) {
					valid = false;
				}
				// Any "..", including one inside a file name such as "report..xml", rejects the
				// path.
				if (path.indexOf("..") != -1) {
					valid = false;
				}
			}
		}
		return valid;
	}

	/**
	 * Only read-write models are listed, and index counts only listed entries, so it matches combo
	 * positions. Example: the server returns A (read-only), B and C, and selectedModel is "c"; the
	 * combo holds B and C, and index 1 is selected. With no match, the first entry is selected.
	 */
	private void refreshModelCombo() throws ProfitabilityManagementException {
		int selectedModelIndex = 0;
		ModelService service = new ModelService(server);
		try {
			Collection models = service.getAllModels();

			int index = 0;
			for (Iterator iterModels = models.iterator(); iterModels.hasNext();) {
				Model model = (Model) iterModels.next();
				if (model.getReadWriteAccess()) {
					modelCombo.add(model.getName());
					if (model.getName().equalsIgnoreCase(selectedModel)) {
						selectedModelIndex = index;
					}
					index++;
				}
			}

			// Once any model is listed, selectedModelIndex is always below the item count, so the
			// else branch runs only for an empty combo.
			if (modelCombo.getItemCount() > selectedModelIndex)
				modelCombo.select(selectedModelIndex);
			else
				modelCombo.select(0);

		} catch (ProfitabilityManagementException ex) {
			// Logs the error and rethrows it so that createDialogArea can show it to the user.
			log.error(ex);
			throw ex;
		}

	}

	public String getModelName() {
		return selectedModel;
	}

	public String getXMLFilePath() {
		return xmlFilePath;
	}

	/**
	 * Builds the request from the fields set on OK. Example: model "Sales", rules excluded and
	 * path "C:\x.xml" give an Operation with Model="Sales", holding a Task with Type="Export" and
	 * ExcludeRules="True", which holds a Destination with Type="XML" and FilePath="C:\x.xml". An
	 * unset flag adds no attribute rather than "False".
	 */
	public String getXmlConfig() {
		DOMElement opElem = new DOMElement("Operation");
		DOMDocument doc = new DOMDocument(opElem);
		opElem.addAttribute("Model", selectedModel);
		Element taskElem = opElem.addElement("Task");
		taskElem.addAttribute("Type", "Export");
		if (this.excludeRules) {
			taskElem.addAttribute("ExcludeRules", "True");
		}
		if (this.excludeAssociations) {
			taskElem.addAttribute("ExcludeAssociations", "True");
		}

		Element destElem = taskElem.addElement("Destination");
		destElem.addAttribute("Type", "XML");
		destElem.addAttribute("FilePath", xmlFilePath);
		return doc.asXML();
	}

	static private final Log log = LogFactory.getLog(ExportModel.class);

}
