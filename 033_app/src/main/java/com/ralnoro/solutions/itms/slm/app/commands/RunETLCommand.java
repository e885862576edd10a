/*
 * Runs the ETL job for the selected contract. After the inherited setup it asks for confirmation,
 * checks the contract's PDB and saves pending contract edits, then calls etl and shows the results
 * pane.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;
import com.ralnoro.swing.visuals.PanelInterface;

import javax.swing.JOptionPane;

public class RunETLCommand extends RunJobCommand {

    public RunETLCommand() {}

    public void execute(Object arg) {
        super.execute(arg);

        int rc =
            warnUser(
                RB.getString("RunETL.Confirmation.Title.txt"),
                RB.getString("RunETL.Confirmation.txt"));

        // Only an explicit No stops here; any other return value carries on.
        if (rc == JOptionPane.NO_OPTION) {
            return;
        }

        // verifyPDB returns false for non-contract entities, so only contracts reach etl.
        boolean vPDB = verifyPDB();
        if (vPDB == false) {
            return;
        }

        boolean ready = prepareForBusinessCommand();
        if (ready == false) {
            return;
        }

        getEsbo().etl(getSelectedObject());

        showDialog();
    }

    protected PanelInterface getPanelInterface() {
        return new ContractResultsTabbedPane(this);
    }
}
