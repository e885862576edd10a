/*
 * Builds standard dialog buttons from bit-flag IDs. Each button takes its label from the resource
 * bundle under a key built from its ID, and an ampersand in the label marks its mnemonic.
 * createButtons turns a sum of flags into buttons in a fixed display order.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.i18n.RB;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/**
 * The standard dialog buttons, by ID: 1 OK, 2 Cancel, 4 Apply, 8 Help, 16 Yes, 32 No, 64 Close,
 * 512 Finish.
 * A set of buttons is the sum of their IDs.
 */
public class CommonButtons {
    /**
     * The display order of the flags. createButtons walks this array, not the order of the bits.
     */
    private static final int[] IDS = {16, 32, 1, 512, 4, 64, 2, 8};

    public static class Button extends JButton {
        private final int _id;

        public Button(int id, boolean defaultCapable) {
            _id = id;
            String label = RB.getString("CommonButtons." + id + ".txt");
            // The character after the first '&' becomes the mnemonic and the '&' is dropped, so
            // "&Cancel" gives the text "Cancel" with mnemonic C. A '&' at the very end is kept as
            // text.
            int mnemonic = label.indexOf('&');
            if (mnemonic >= 0 && mnemonic + 1 < label.length()) {
                setMnemonic(Character.toUpperCase(label.charAt(mnemonic + 1)));
                label = label.substring(0, mnemonic) + label.substring(mnemonic + 1);
            }
            setText(label);
            setDefaultCapable(defaultCapable);
        }

        public int getID() {
            return _id;
        }
    }

    public static JButton createButton(int id) {
        // Only OK and Yes are default-capable unless the caller says otherwise.
        return createButton(id, id == 1 || id == 16);
    }

    public static JButton createButton(int id, boolean defaultCapable) {
        return new Button(id, defaultCapable);
    }

    /** The buttons of the set, in the order Yes, No, OK, Finish, Apply, Close, Cancel, Help. */
    public static JButton[] createButtons(int buttons) {
        List list = new ArrayList();
        for (int i = 0; i < IDS.length; i++) {
            // Each flag is tested by its bit, so 3 (1 + 2) gives OK and then Cancel.
            if ((buttons & IDS[i]) != 0) {
                list.add(createButton(IDS[i]));
            }
        }
        return (JButton[]) list.toArray(new JButton[0]);
    }
}
