/*
 * Builds the shared layout and behaviour of one diagnostic tab: a split pane with test checkboxes
 * on the left, an HTML results pane on the right, and a row of action buttons below. Subclasses
 * supply the checkboxes through getTests, usually by calling addCheckboxes, and must implement the
 * ChangeListener callback, which is left undeclared here. Button clicks arrive in actionPerformed,
 * which selects or clears boxes, runs the checked groups through TestServices, or saves the
 * report. Counters and three HTML buffers collect results during a run, and refreshResults
 * rebuilds the pane from them after every group. save writes the pane as an HTML file, adding the
 * info tab's results for other tabs.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.TestServices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import junit.framework.TestFailure;
import junit.framework.TestResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseTab implements ActionListener, ChangeListener, ItemListener {

	/**
	 * Button labels are read once from resources and double as the action commands matched in
	 * actionPerformed, because a JButton's default action command is its text.
	 */
	protected static String ClearAll = Resources.getString("BaseTab.ClearAllTests.txt");
	protected static String SetAll = Resources.getString("BaseTab.SetAllTest.txt");
	protected static String SaveReport = Resources.getString("BaseTab.SaveReport.txt");
	protected static String Run = Resources.getString("BaseTab.Run.txt");
	protected static String Close = Resources.getString("BaseTab.Close.txt");
	protected static String Cancel = com.ralnoro.solutions.profitability.diagnostic.services.Resources.getString("Dialog.Cancel.txt");
	/**
	 * Holds every checkbox the tab shows; it is not assigned in this class, so a subclass must
	 * create it before addCheckboxes, countTests or setTests run.
	 */
	protected ArrayList<JCheckBox> checkBoxList;

	protected abstract void getTests(JPanel checkboxPane);

	/**
	 * Leaves newTab null, so initialize and setDisplay can only be used on tabs built with the
	 * four-argument constructor.
	 */
	public BaseTab(Diagnostic diagnostic) {
		long time = System.currentTimeMillis();
		date = new Date(time);
		this.diagnostic = diagnostic;
	}

	/**
	 * Adds the empty panel to the tabbed pane at once; the content is built later by initialize.
	 */
	public BaseTab(JTabbedPane tabbedPane, String name, String resultsName, Diagnostic diagnostic) {
		long time = System.currentTimeMillis();
		date = new Date(time);
		newTab = new JPanel(false);
		this.resultsName = resultsName;
		tabName = name;
		tabbedPane.addTab(tabName, newTab);
		tabbedPane.addChangeListener(this);
		this.diagnostic = diagnostic;
	}

	/**
	 * Pads the top and sides with rigid areas, builds the content, then shows a summary with zero
	 * counts and "--" placeholders because results is null.
	 */
	public void initialize() {
		newTab.setLayout(new BorderLayout());
		newTab.add(Box.createRigidArea(new Dimension(0, 8)), BorderLayout.NORTH);
		newTab.add(Box.createRigidArea(new Dimension(8, 0)), BorderLayout.WEST);
		newTab.add(Box.createRigidArea(new Dimension(8, 0)), BorderLayout.EAST);
		setDisplay();
		clearCounts();
		refreshResults(null);
	}

	protected void setDisplay() {
		split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		split.setDividerLocation(120);
		split.setDividerSize(8);

		JPanel checkBoxPane = new JPanel();
		checkBoxPane.setLayout(new BoxLayout(checkBoxPane, BoxLayout.Y_AXIS));
		JLabel title = new JLabel(Resources.getString("BaseTab.SelectTests.txt"));
		title.setFont(new Font("MS Sans Serif", Font.PLAIN, 12));
		checkBoxPane.add(title);
		checkBoxPane.add(Box.createRigidArea(new Dimension(0, 4)));

		// Subclasses add their test checkboxes here, between the title and the scroll pane that
		// wraps them.
		getTests(checkBoxPane);

		JScrollPane scrollLeft = new JScrollPane(checkBoxPane);
		scrollLeft.setBorder(BorderFactory.createLineBorder(Color.black));
		split.setLeftComponent(scrollLeft);

		resultsArea = new StringBuffer();
		editorPane = new JEditorPane();
		editorPane.setEditable(false);
		editorPane.setContentType("text/html");

		scrollRight = new JScrollPane(editorPane);
		scrollRight.setSize(200, 200);

		split.setRightComponent(scrollRight);

		newTab.add(split, BorderLayout.CENTER);

		JPanel bottomPane = new JPanel(new BorderLayout());

		JPanel messagePane = new JPanel();
		messageLabel = new JLabel(" ");
		messagePane.add(messageLabel);
		messagePane.add(Box.createRigidArea(new Dimension(0, 8)), BorderLayout.NORTH);
		bottomPane.add(messagePane, BorderLayout.NORTH);

		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout());

		JButton saveButton = new JButton(SaveReport);
		// Every button is measured and all of them share one Dimension set to the widest preferred
		// width, so the row has equal-sized buttons; the Cancel label is measured too. The widest
		// value is kept for getPreferedDialogWidth.
		Dimension buttonSize = saveButton.getPreferredSize();
		int width = buttonSize.width;
		JButton clearButton = new JButton(ClearAll);
		width = Math.max(clearButton.getPreferredSize().width, width);
		JButton setButton = new JButton(SetAll);
		width = Math.max(setButton.getPreferredSize().width, width);
		testButton = new JButton(Run);
		width = Math.max(testButton.getPreferredSize().width, width);
		JButton closeButton = new JButton(Close);
		width = Math.max(closeButton.getPreferredSize().width, width);
		JButton cancelButton = new JButton(Cancel);
		width = Math.max(cancelButton.getPreferredSize().width, width);
		buttonSize.setSize(width, buttonSize.getHeight());
		longestButtonInPixels = width;

		clearButton.setToolTipText(Resources.getString("BaseTab.ClearAllSelectedTests.txt"));
		buttonPane.add(clearButton);
		clearButton.setPreferredSize(buttonSize);
		clearButton.addActionListener(this);

		buttonPane.add(Box.createRigidArea(new Dimension(8, 0)));
		setButton.setPreferredSize(buttonSize);
		setButton.setToolTipText(Resources.getString("BaseTab.SetAllTests.txt"));
		buttonPane.add(setButton);
		setButton.addActionListener(this);

		buttonPane.add(Box.createRigidArea(new Dimension(8, 0)));
		saveButton.setPreferredSize(buttonSize);
		saveButton.setToolTipText(Resources.getString("BaseTab.SaveReportToLog.txt"));
		buttonPane.add(saveButton);
		saveButton.addActionListener(this);

		buttonPane.add(Box.createRigidArea(new Dimension(8, 0)));
		testButton.setToolTipText(Resources.getString("BaseTab.RunSelectedTests.txt"));
		// Run starts disabled; Set All enables it and Clear All disables it again.
		testButton.setEnabled(false);
		testButton.setPreferredSize(buttonSize);
		buttonPane.add(testButton);
		testButton.addActionListener(this);

		buttonPane.add(Box.createRigidArea(new Dimension(8, 0)));
		closeButton.setToolTipText(Resources.getString("BaseTab.CloseTheTool.txt"));
		closeButton.setPreferredSize(buttonSize);
		buttonPane.add(closeButton);
		closeButton.addActionListener(this);

		buttonPane.add(Box.createRigidArea(new Dimension(8, 0)));

		bottomPane.add(buttonPane, BorderLayout.EAST);
		bottomPane.add(Box.createRigidArea(new Dimension(0, 8)), BorderLayout.SOUTH);
		newTab.add(bottomPane, BorderLayout.SOUTH);
	}

	/**
	 * Groups consecutive TestInfo entries whose checkbox names match, ignoring case, into one
	 * TestCheckBox. For names A, a, B this gives box "A" with two tests and box "B" with one,
	 * while A, B, A gives three boxes. The list must not be empty, since tests.get(0) throws
	 * otherwise.
	 */
	protected void addCheckboxes(ArrayList<TestInfo> tests) {
		ArrayList<TestInfo> testSet = new ArrayList<TestInfo>();
		TestInfo testInfo = new TestInfo();
		TestInfo nextInfo = tests.get(0);
		longestTestInPixels = 0;
		for (int i = 0; i < tests.size(); i++) {
			testInfo = nextInfo;
			if (i + 1 < tests.size())
				nextInfo = tests.get(i + 1);
			else
				nextInfo = null;
			testSet.add(testInfo);
			// A group ends at the last entry or when the next entry's name differs; its box then
			// takes the disabled state of the group's last entry.
			if (nextInfo == null || !testInfo.getCheckBoxName().equalsIgnoreCase(nextInfo.getCheckBoxName())) {
				TestCheckBox checkBox = new TestCheckBox(testInfo.getCheckBoxName(), testSet);
				longestTestInPixels = Math.max(longestTestInPixels, checkBox.getPreferredSize().width);
				Rectangle rect = new Rectangle();
				checkBox.computeVisibleRect(rect);
				checkBox.setEnabled(testInfo.isEnabled());
				checkBox.addItemListener(this);
				checkBoxList.add(checkBox);
				testSet = new ArrayList<TestInfo>();
			}
		}
		if (nextInfo != null) {
			testSet.add(nextInfo);
			checkBoxList.add(new TestCheckBox(nextInfo.getCheckBoxName(), testSet));
		}
		// Moves the divider to just past the widest checkbox; a widest box of 200 pixels puts it
		// at 230.
		split.setDividerLocation(longestTestInPixels + 30);
	}

	/**
	 * The command strings are compared ignoring case with the localized labels, so two labels that
	 * differ only in case would make the first branch win.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equalsIgnoreCase(ClearAll)) {
			clearTestCheckboxes();
			clearCounts();
			clearResults(null);
			setRunEnabled(false);
		}
		else if (event.getActionCommand().equalsIgnoreCase(SetAll)) {
			set();
			totalTests = countTests();
			clearResults(null);
			setRunEnabled(true);
		}
		else if (event.getActionCommand().equalsIgnoreCase(SaveReport)) {
			save();
		}
		else if (event.getActionCommand().equalsIgnoreCase(Run)) {
			// Counts and the pane are reset and repainted before the run, and the static cancel
			// flag is cleared so an earlier cancel does not stop this run.
			clearCounts();
			clearResults(null);
			editorPane.validate();
			editorPane.repaint();
			cancelTests = false;
			test();
		}
		else if (event.getActionCommand().equalsIgnoreCase(Close)) {
			close();
		}
	}

	/**
	 * Any checkbox toggle recomputes the selected test total and redraws the summary with empty
	 * run figures.
	 */
	public void itemStateChanged(ItemEvent e) {
		totalTests = countTests();
		clearResults(null);
	}

	public void setRunEnabled(boolean enabled) {
		testButton.setEnabled(enabled);
	}

	public void close() {
		diagnostic.close();
	}

	public void clear() {
		setTests(false);
	}

	public void clearTestCheckboxes() {
		setTests(false);
	}

	/**
	 * cancelTests is static, so cancelling on any tab stops runs on every tab; test() checks it
	 * only before starting each checkbox group.
	 */
	public void cancel() {
		cancelTests = true;
	}

	public void set() {
		setTests(true);
	}

	/**
	 * Counts individual tests, not boxes: two selected boxes holding 3 and 2 tests give 5.
	 */
	protected int countTests() {
		int totalTests = 0;
		for (int i = 0; i < checkBoxList.size(); i++) {
			TestCheckBox box = (TestCheckBox) checkBoxList.get(i);
			if (box.isSelected())
				totalTests += box.getTests().size();
		}
		return totalTests;
	}

	/**
	 * Runs each selected, uncancelled checkbox group through its own TestServices instance and
	 * adds the outcome to the shared counters and HTML buffers.
	 */
	protected void test() {
		clearCounts();
		Cursor defaultCursor = newTab.getCursor();
		newTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		totalTests = countTests();
		clearResults(null);
		successes = new StringBuffer();
		failures = new StringBuffer();
		errors = new StringBuffer();
		successes.append(makeBold(Resources.getString("BaseTab.SuccessfulTestsColon.txt")));
		successes.append(getBreak());
		failures.append(makeBold(Resources.getString("BaseTab.FailedTestsColon.txt")));
		errors.append(getBreak());
		errors.append(makeBold(Resources.getString("BaseTab.ErrorTestsColon.txt")));
		errors.append(getBreak());
		startTime = System.currentTimeMillis();
		// The pane is refreshed after each group, so totals and elapsed time grow while the run
		// goes on.
		for (int i = 0; i < checkBoxList.size(); i++) {
			TestCheckBox box = (TestCheckBox) checkBoxList.get(i);
			if (box.isSelected() && !cancelTests) {
				TestServices services = new TestServices(this);
				services.addTests(box);
				services.run();
				results = services.results;
				// Passed tests are those run minus failures and errors: 5 run with 1 failure and 1
				// error gives 3 passed.
				int passedCount = results.runCount() - results.failureCount() - results.errorCount();
				runCount += results.runCount();
				successCount += passedCount;
				String testName = box.getText();
				if (passedCount > 0) {
					// A box with one test lists only its name; otherwise the passed and total
					// counts are formatted after the name.
					int count = box.getTestNumber();
					if (count == 1)
						successes.append(" " + testName);
					else {
						successes.append(testName);
						successes.append(" ");
						successes.append(MessageFormat.format(Resources.getString("BaseTab.NumberOfSuccess.fmt"), new Integer(passedCount), new Integer(count)));
					}
					successes.append(getBreak());
				}
				if (!results.wasSuccessful()) {
					failureCount += results.failureCount();
					errorCount += results.errorCount();
					if (results.failureCount() > 0) {
						Enumeration<TestFailure> e = results.failures();
						while (e.hasMoreElements()) {
							TestFailure failureElement = e.nextElement();
							String failedTestName = failureElement.failedTest().toString();
							// Keeps the text before the first '(' of the test's string form, which
							// for a JUnit TestCase is the test method name, and prefixes the
							// checkbox label.
							String testFailedName = testName + " - " + failedTestName.substring(0, failedTestName.indexOf('('));
							failures.append(makeBold(testFailedName));
							// Failures show only the exception message, while errors below use
							// toString, which also names the exception class.
							String message = failureElement.thrownException().getMessage();
							failures.append(getBreak());
							failures.append(message);
							failures.append(getBreak());
						}
					}
					if (results.errorCount() > 0) {
						Enumeration<TestFailure> e = results.errors();
						while (e.hasMoreElements()) {
							TestFailure failureElement = e.nextElement();
							String errorTestName = failureElement.failedTest().toString();
							String testFailedName = testName + " - " + errorTestName.substring(0, errorTestName.indexOf('('));
							errors.append(makeBold(testFailedName));
							String message = failureElement.thrownException().toString();
							errors.append(getBreak());
							errors.append(message);
							errors.append(getBreak());
						}
					}
				}
				// Elapsed time is measured from the start of the whole run, not from the current
				// group.
				runTime = System.currentTimeMillis() - startTime;
				refreshResults(results);
				services.clearTests();
			}
			newTab.setCursor(defaultCursor);
		}
	}

	/**
	 * Disabled checkboxes keep their state, so Set All and Clear All only touch the boxes the user
	 * can change.
	 */
	private void setTests(boolean selected) {
		for (int i = 0; i < checkBoxList.size(); i++) {
			JCheckBox box = checkBoxList.get(i);
			if (box.isEnabled())
				box.setSelected(selected);
		}
	}

	/**
	 * Rebuilds the summary, then appends the successes, failures and errors sections only when
	 * their counter is above zero.
	 */
	protected void refreshResults(TestResult results) {
		clearResults(results);
		if (successCount > 0) {
			resultsArea.append(getBreak());
			resultsArea.append(successes);
		}
		if (failureCount > 0) {
			resultsArea.append(getBreak());
			resultsArea.append(failures);
		}
		if (errorCount > 0) {
			resultsArea.append(getBreak());
			resultsArea.append(errors);
		}
		editorPane.setText(resultsArea.toString());
		editorPane.invalidate();
		// The scroll position is reset later on the event thread, after setText has laid out the
		// new content, so the view returns to initialPosition instead of staying where setText
		// left it.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				scrollRight.getVerticalScrollBar().setValue(initialPosition);
			}
		});
	}

	protected void clearCounts() {
		totalTests = 0;
		successCount = 0;
		runCount = 0;
		failureCount = 0;
		errorCount = 0;
	}

	/**
	 * With null results the run figures show "--"; the selected total shows "--" whenever it is
	 * zero or less. Run time is shown in seconds, so 2500 ms becomes 2.5.
	 */
	protected void clearResults(TestResult results) {
		resultsArea = new StringBuffer();
		resultsArea.append(makeBold(resultsName));
		resultsArea.append(getBreak());
		resultsArea.append("Total selected: " + (totalTests <= 0 ? "--" : "" + totalTests) + "\n");
		resultsArea.append(getBreak());
		resultsArea.append(Resources.getString("BaseTab.TotalRun.txt") + (results == null ? "--" : "" + runCount) + "\n");
		resultsArea.append(getBreak());
		resultsArea.append(Resources.getString("BaseTab.TotalFailed.txt") + (results == null ? "--" : "" + failureCount) + "\n");
		resultsArea.append(getBreak());
		resultsArea.append(Resources.getString("BaseTab.TotalErrors.txt") + (results == null ? "--" : "" + errorCount) + "\n");
		resultsArea.append(getBreak());
		resultsArea.append(Resources.getString("BaseTab.TotalPassed.txt") + (results == null ? "--" : "" + successCount) + "\n");
		resultsArea.append(getBreak());
		resultsArea.append(Resources.getString("BaseTab.TotalTime.txt") + (results == null ? "--" : "" + runTime / 1000.0) + " seconds\n");
		resultsArea.append(getBreak());
		editorPane.setText(resultsArea.toString());
		editorPane.invalidate();
	}

	/**
	 * Creates three nested folders under the user's home directory one level at a time, each only
	 * if the level above succeeded, and writes the tab's report there as logName plus ".html".
	 */
	public void save() {
		boolean success = true;

		String path = combinePath(System.getProperty("user.home"), "SAS");
		if (!ApplicationFiles.directoryExists(path)) {
			success = new File(path).mkdir();
			if (!success) {
				log.info("error creating directory " + path);
			}
		}

		path = combinePath(path, "SAS Profitability Management Diagnostic");
		if (success && !ApplicationFiles.directoryExists(path)) {
			success = new File(path).mkdir();
			if (!success) {
				log.info("error creating directory " + path);
			}
		}

		path = combinePath(path, PMConstants.getPMDiagnosticVersion());
		if (success && !ApplicationFiles.directoryExists(path)) {
			success = new File(path).mkdir();
			if (!success) {
				log.info("error creating directory " + path);
			}
		}

		// Checks the final folder again because a failed mkdir at any level leaves it missing; the
		// user may then type another directory.
		success = ApplicationFiles.directoryExists(path);
		if (!success) {
			String inputValue = JOptionPane.showInputDialog(Diagnostic.frame,
					MessageFormat.format(Resources.getString("BaseTab.Error.CannotCreateDirectory.fmt"), path),
					Resources.getString("BaseTab.Error.SaveLog.txt"), JOptionPane.QUESTION_MESSAGE);
			// A cancelled dialog returns null; the save stops and a cannot-save message naming the
			// intended file is appended to the results buffer.
			if (inputValue == null) {
				resultsArea.append(MessageFormat.format(Resources.getString("BaseTab.Error.CannotSaveFile.fmt"), combinePath(path, logName + ".html")));
				return;
			}
			path = inputValue;
			// A typed path is only checked for existence, never created, so a missing directory
			// ends the save without a message.
			success = ApplicationFiles.directoryExists(path);
		}

		if (success) {
			File logFile = new File(path, logName + ".html");
			try {
				// createNewFile returns false without throwing when the file already exists, and
				// the writer below then overwrites it.
				logFile.createNewFile();
			}
			catch (IOException e1) {
				JOptionPane.showMessageDialog(Diagnostic.frame,
						MessageFormat.format(Resources.getString("BaseTab.Error.CannotCreateFile.fmt"), logFile.getAbsoluteFile()),
						Resources.getString("BaseTab.Error.SaveLog.txt"),
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			try {
				JEditorPane editorPaneForOutput = new JEditorPane();
				editorPaneForOutput.setEditable(false);
				editorPaneForOutput.setContentType("text/html");
				editorPaneForOutput.setLocale(Locale.getDefault());

				String tabOutput = editorPane.getText();
				String combinedOuput = tabOutput;

				// other tabs append the info tab's results to their own report
				if (!tabName.equalsIgnoreCase(Diagnostic.infoTab.tabName)) {
					// Cuts the HTML before its closing body tag so the info tab's results can be
					// appended inside the same document.
					combinedOuput = tabOutput.substring(0, tabOutput.indexOf("</body>"));
					combinedOuput = combinedOuput + " " + Diagnostic.infoTab.getResultsString();
				}

				// The combined text is loaded into a separate pane so HTMLEditorKit can write its
				// parsed document, leaving the visible pane untouched.
				HTMLEditorKit kit = new HTMLEditorKit();
				editorPaneForOutput.setText(combinedOuput);
				HTMLDocument doc = (HTMLDocument) editorPaneForOutput.getDocument();
				BufferedWriter writer = new BufferedWriter(new FileWriter(logFile));
				kit.write(writer, doc, 0, doc.getLength());
				writer.close();

				// After a successful write the file path is appended below the results and shown
				// in the pane.
				resultsArea.append(getBreak());
				String message = Resources.getString("BaseTab.LoggedSavedTo.txt");
				resultsArea.append(makeBold(message));
				resultsArea.append(getBreak());
				resultsArea.append(logFile.getPath());
				editorPane.setText(resultsArea.toString());
			}
			catch (Exception e) {
				JOptionPane.showMessageDialog(Diagnostic.frame,
						MessageFormat.format(Resources.getString("BaseTab.Error.CannotSaveFile.fmt"), logFile.getName()),
						Resources.getString("BaseTab.Error.SaveLog.txt"),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
	}

	/**
	 * Joins with the platform separator from the file.separator property, with no check for a
	 * separator already at the end of folder.
	 */
	public String combinePath(String folder, String subfolder) {
		return folder + System.getProperty("file.separator") + subfolder;
	}

	/**
	 * The HTML helpers return fragments for the text/html editor pane; the content is not escaped.
	 */
	public static String makeBold(String message) {
		return "<b>" + message + "</b>";
	}

	public static String getBreak() {
		return "<br>";
	}

	public static String getBlankLine() {
		return "<br><br>";
	}

	/**
	 * Gives TestServices, which is handed this tab, a way to read the shared cancel flag.
	 */
	public boolean okToContinue() {
		return !cancelTests;
	}

	/**
	 * Takes the larger of two widths: twice the divider position plus 150, or five buttons, six
	 * gaps and a margin. With a 200-pixel checkbox and 100-pixel buttons this gives max(610, 608)
	 * = 610.
	 */
	public int getPreferedDialogWidth() {
		return Math.max(2 * (longestTestInPixels + 30) + 150, 5 * longestButtonInPixels + 6 * spaceLayout + 60);
	}

	protected JLabel messageLabel = null;
	private JButton testButton = null;
	protected JPanel newTab = null;
	protected JScrollPane scrollRight = null;
	protected JEditorPane editorPane = null;
	/**
	 * Set to the construction time by both constructors.
	 */
	protected Date date = null;
	protected StringBuffer resultsArea = null;
	protected String logName;
	protected String tabName;
	protected String resultsName;
	/**
	 * Vertical scroll value that refreshResults restores after each redraw; 0 means the top of the
	 * results.
	 */
	protected int initialPosition = 0;
	protected int totalTests = 0;
	protected long startTime, runTime;
	private TestResult results;
	/**
	 * Totals for the current run, reset by clearCounts and summed across checkbox groups in
	 * test().
	 */
	private int successCount, runCount, failureCount, errorCount;
	/**
	 * HTML sections built during test() and appended to the results by refreshResults when their
	 * counts are above zero.
	 */
	private StringBuffer successes, failures, errors;

	private int longestTestInPixels = 0;
	private int longestButtonInPixels = 0;

	private JSplitPane split;

	/**
	 * Gap used in the width estimate, matching the 8-pixel rigid areas between buttons.
	 */
	private int spaceLayout = 8;

	private Diagnostic diagnostic = null;

	/**
	 * Static and shared by every tab.
	 */
	private static boolean cancelTests = false;

	private static final Log log = LogFactory.getLog(BaseTab.class);

}
