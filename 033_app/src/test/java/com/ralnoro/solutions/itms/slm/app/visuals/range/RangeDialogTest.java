package com.ralnoro.solutions.itms.slm.app.visuals.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.SignedOn;
import com.ralnoro.solutions.itms.slm.app.commands.NewRangesetCommand;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.util.Action;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The range dialog of a range set's Ranges tab Add... as the user works it, on a display (a JVM of its own:
 * the headless tests of the application set the JVM headless).
 */
public class RangeDialogTest {
    private static App app;

    @BeforeClass
    public static void signOn() throws Exception {
        assumeFalse("no display", GraphicsEnvironment.isHeadless());
        app = SignedOn.app(new JFrame());
    }

    /** A range set with its preset ranges, saved as its new-range-set sheet does. */
    private static Entity newRangeSet(String name) throws Exception {
        NewRangesetCommand cmd = new NewRangesetCommand();
        cmd.setApp(app);
        cmd.setAction(app.getActionMap().getAction("NewRangeset"));
        Entity rangeSet = cmd.makeEntity();
        rangeSet.setAttribute("NAME", name);
        ITMSESBO.factory("RANGESET", app.getEnvironment().getConnection()).save(rangeSet);
        return rangeSet;
    }

    /** Types the text into the field key by key, as its document takes only single keys (on the event thread). */
    private static void type(JTextField field, String text) {
        for (int i = 0; i < text.length(); i++) {
            field.replaceSelection(text.substring(i, i + 1));
        }
    }

    @Test(timeout = 60000)
    public void aNewRangesColourIsChosenByNameListedInItsRangeSetAndKept() throws Exception {
        Entity rangeSet = newRangeSet("Plover Bands");
        final RangePanel ranges = new RangePanel(app, rangeSet);
        // the Ranges tab's Add..., with the values that its panel hands it
        final Action newRange = app.getActionMap().getAction("RangePanel.addButton");
        newRange.putValue("_list", ranges.getRanges());
        newRange.putValue("_component", ranges);
        SwingUtilities.invokeLater(() -> newRange.actionPerformed(null));
        final RangePropertiesPane dialog = (RangePropertiesPane) SignedOn.showing(RangePropertiesPane.class);

        final ColorComboBox colours = (ColorComboBox) SignedOn.find(dialog, ColorComboBox.class);
        List names = new ArrayList();
        for (int i = 0; i < colours.getItemCount(); i++) {
            names.add(((ImageIcon) colours.getItemAt(i)).getDescription());
        }
        assertEquals(15, names.size());
        assertEquals("", names.get(0));
        final int skyBlue = names.indexOf("Sky Blue");
        SwingUtilities.invokeAndWait(() -> {
            List fields = SignedOn.all(dialog, JTextField.class);
            // a new range's score starts with a number
            Double.parseDouble(((JTextField) fields.get(4)).getText());
            type((JTextField) fields.get(0), "10");
            type((JTextField) fields.get(1), "20");
            ((JTextField) fields.get(3)).setText("Shallow");
            colours.setSelectedIndex(skyBlue);
            dialog.getButton(1).doClick();
        });
        while (ranges.getRanges().size() < 4) {
            Thread.sleep(50);
        }
        ranges.save();

        // the range set reopened lists the range with its colour, and the range's dialog chooses it again
        RangePanel reopened = new RangePanel(app, rangeSet);
        int row = 0;
        while (!"Shallow".equals(((Entity) reopened.getRanges().get(row)).getAttribute("LABEL"))) {
            row++;
        }
        Entity range = (Entity) reopened.getRanges().get(row);
        assertEquals("87CEEB", range.getAttribute("COLOR"));
        assertEquals("Sky Blue", ((JTable) SignedOn.find(reopened, JTable.class)).getValueAt(row, 1));
        RangePropertiesPane again = new RangePropertiesPane(app, range);
        assertEquals("Sky Blue",
                ((ImageIcon) ((ColorComboBox) SignedOn.find(again, ColorComboBox.class)).getSelectedItem())
                        .getDescription());
        again.dispose();
    }

    @Test(timeout = 60000)
    public void thePresetRangesOfANewRangeSetHaveLabelsAndScoresThatTheirDialogTakes() throws Exception {
        List presets = new RangePanel(app, newRangeSet("Avocet Bands")).getRanges();
        assertEquals(3, presets.size());
        for (int i = 0; i < presets.size(); i++) {
            Entity range = (Entity) presets.get(i);
            assertFalse((String) range.getAttribute("LABEL"), ((String) range.getAttribute("LABEL")).endsWith(".txt"));
            // a score that is no number would stop here with its message
            RangePropertiesPane dialog = new RangePropertiesPane(app, range, false, true);
            assertTrue(dialog.isContentsValid());
            dialog.dispose();
        }
    }

    @Test(timeout = 60000)
    public void aRangeRemovedFromASavedRangeSetIsGoneWhenTheSetIsReopened() throws Exception {
        Entity rangeSet = newRangeSet("Curlew Bands");
        RangePanel ranges = new RangePanel(app, rangeSet);
        ranges.save();
        // the Ranges tab's Remove takes the range out of the panel's list, and OK saves the panel
        Entity removed = (Entity) ranges.getRanges().remove(1);
        ranges.save();
        // reopened from the server's list of range sets
        Entity reopened = null;
        for (Object each : ITMSESBO.factory("RANGESET", app.getEnvironment().getConnection()).list()) {
            reopened = "Curlew Bands".equals(((Entity) each).getAttribute("NAME")) ? (Entity) each : reopened;
        }
        List labels = new ArrayList();
        for (Object range : new RangePanel(app, reopened).getRanges()) {
            labels.add(((Entity) range).getAttribute("LABEL"));
        }
        assertEquals(2, labels.size());
        assertFalse(labels.toString(), labels.contains(removed.getAttribute("LABEL")));
    }

    @Test(timeout = 60000)
    public void aScoreThatIsNoNumberIsRefusedWithItsMessage() throws Exception {
        Entity range = (Entity) new RangePanel(app, newRangeSet("Stilt Bands")).getRanges().get(1);
        RangePropertiesPane dialog = new RangePropertiesPane(app, range, false, true);
        final JTextField score = (JTextField) SignedOn.all(dialog, JTextField.class).get(2);
        SwingUtilities.invokeAndWait(() -> {
            score.setText("");
            type(score, "7-");
        });

        final String[] message = new String[1];
        Thread reader = SignedOn.readNextMessage(message);
        dialog.onClose();
        reader.join();
        assertEquals(RB.getString("MessageDialog.InvalidScore.message.txt"), message[0]);
        assertFalse("7-".equals(range.getAttribute("SCORE")));
        dialog.dispose();
    }
}
