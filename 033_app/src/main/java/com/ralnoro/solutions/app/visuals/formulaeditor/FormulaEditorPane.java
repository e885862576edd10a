/*
 * Lays out an expression builder above a row of operator buttons and feeds the builder a function
 * tree read from a resource bundle. Each operator button inserts its operation's text into the
 * builder. The formula text is held only by the builder. validateFormula hands that text to the
 * validator set by setFormulaValidator and reports the result in a dialog. The constructor
 * installs the default operation list, so the button row is filled before any call to
 * setOperationList.
 */
package com.ralnoro.solutions.app.visuals.formulaeditor;

import com.ralnoro.expressions.visuals.DefaultFunctionTree;
import com.ralnoro.expressions.visuals.DefaultOperationList;
import com.ralnoro.expressions.visuals.ExpressionBuilderPanel;
import com.ralnoro.expressions.visuals.OperationInterface;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The formula editor: an expression builder (the formula text over the function tree and the
 * program's own tabs) with a row of operator buttons; the formula is checked by the validator it
 * is given.
 */
public class FormulaEditorPane extends AbstractPanel {

    private static final long serialVersionUID = 1L;

    private final ExpressionBuilderPanel _builder = new ExpressionBuilderPanel();
    private final JPanel _operations = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 3));
    /**
     * Null means no check is made: validateFormula then accepts every formula.
     */
    private FormulaValidator _validator;
    private String _helpID;

    public FormulaEditorPane(boolean readOnly) {
        setLayout(new BorderLayout(6, 6));
        add(_builder, BorderLayout.CENTER);
        add(_operations, BorderLayout.SOUTH);
        _builder.setReadOnly(readOnly);
        setOperationList(new DefaultOperationList());
    }

    public ExpressionBuilderPanel getExpressionBuilderPanel() {
        return _builder;
    }

    public String getHelpID() {
        return _helpID;
    }

    public void setHelpID(String helpID) {
        _helpID = helpID;
    }

    public String getFormula() {
        return _builder.getExpressionText();
    }

    public void setFormula(String formula) {
        // A null formula becomes empty text in the builder.
        _builder.setExpressionText(formula == null ? "" : formula);
    }

    public void setFormulaValidator(FormulaValidator validator) {
        _validator = validator;
    }

    /**
     * The function tree, named rootName, from the bundle: each key is a group of functions and
     * its value the functions that the group inserts, separated by semicolons.
     */
    public void setFunctionListTreeModel(String rootName, String bundleName) {
        // The bundle is looked up for the default locale through the loader of the runtime class,
        // so a subclass loads it with its own class loader; a missing bundle throws
        // MissingResourceException out of this method.
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), getClass().getClassLoader());
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(rootName);
        // Collecting the keys in a TreeSet sorts the groups by name and keeps each group once,
        // whatever order the bundle enumerates them in.
        TreeSet groups = new TreeSet();
        for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
            groups.add(keys.nextElement());
        }
        for (Iterator it = groups.iterator(); it.hasNext();) {
            String group = (String) it.next();
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(group);
            // For the value "SUM; ;AVG" the split gives "SUM", " " and "AVG"; the blank piece
            // trims to nothing and is skipped, leaving SUM and AVG.
            String[] functions = bundle.getString(group).split(";");
            for (int i = 0; i < functions.length; i++) {
                if (functions[i].trim().length() > 0) {
                    // Function nodes are leaves that allow no children; the group node is added to
                    // the root even when none of its functions remains.
                    node.add(new DefaultMutableTreeNode(functions[i].trim(), false));
                }
            }
            root.add(node);
        }
        // Each call builds a new model for the builder from the bundle's current contents.
        DefaultFunctionTree model = new DefaultFunctionTree();
        model.setRoot(root);
        _builder.setFunctionListTreeModel(model);
    }

    /** The operator buttons, one for each operation of the list, in its order. */
    public void setOperationList(DefaultOperationList operations) {
        // Removes the old buttons so the row shows only the new list, in its order.
        _operations.removeAll();
        for (Iterator it = operations.getOperations().iterator(); it.hasNext();) {
            // The operation is captured by the listener, so each button inserts its own
            // operation's text into the builder.
            final OperationInterface op = (OperationInterface) it.next();
            JButton button = new JButton(op.getLabel());
            // The button's component name is the operation's name, while its visible text is the
            // label.
            button.setName(op.getName());
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    _builder.insertExpressionText(op.getInsertText());
                }
            });
            _operations.add(button);
        }
        // Without revalidate, a row that is already showing would keep its old layout after the
        // buttons are swapped.
        _operations.revalidate();
    }

    /**
     * Whether the validator (when one is set) finds the formula valid; a refused formula is
     * reported in an error dialog, a valid one in a message when showConfirmation.
     */
    public boolean validateFormula(boolean showConfirmation) {
        if (_validator == null) {
            return true;
        }
        // The error message is read right after isValid refuses, which fits the validator's rule
        // of explaining the last text it refused.
        if (!_validator.isValid(getFormula())) {
            Util.showErrorDialog(this, _validator.getErrorMessage(),
                    RB.getString("Pane.FormulaEditor.ValidationError.DialogTitle.txt"));
            return false;
        }
        // A refused formula always gets its error dialog; only the success message depends on
        // showConfirmation.
        if (showConfirmation) {
            JOptionPane.showMessageDialog(this, RB.getString("Pane.FormulaEditor.ValidationSuccess.Message.txt"),
                    RB.getString("Pane.FormulaEditor.ValidationSuccess.DialogTitle.txt"), JOptionPane.INFORMATION_MESSAGE);
        }
        return true;
    }
}
