/*
 * Builds a demo window on the Swing event thread after installing the theme, placing every widget
 * by absolute bounds on null layouts. Ranked names and status badges sit in a tinted box. Below
 * them are two tabs that clear each other, a self-toggling pill, plain, accent and disabled
 * buttons, a separator, and stock Swing controls that pick up the installed defaults.
 */
package com.seldeno.cursorparty;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Plays the party window's part: installs the theme first, then shows each widget once.
 */
final class ThemeExample
{
	/**
	 * Sets the bounds and hands back the same component, so placement fits inside an add call;
	 * with null layouts nothing else would size the children.
	 */
	private static Component at(Component c, int x, int y, int w, int h) {
		c.setBounds(x, y, w, h);
		return c;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			// Swing reads the defaults when each component is built, so this comes first.
			Theme.install();
			JFrame frame = new JFrame("Theme example");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.getContentPane().setLayout(null);
			frame.getContentPane().setBackground(Theme.BG);

			Theme.Box panel = Theme.box();
			panel.setBounds(10, 10, 380, 362);
			frame.getContentPane().add(panel);
			panel.add(at(Theme.label("Party", Theme.bold(16), Theme.TEXT), 12, 8, 200, 22));
			panel.add(at(Theme.label("Four players online", Theme.font(12), Theme.DIM), 12, 30, 200, 18));

			Theme.Box row = Theme.box(Theme.ROW_ME);
			row.setBounds(10, 54, 360, 90);
			panel.add(row);
			String[] names = {"ada", "bob", "cy", "dee"};
			// Each name sits 20 pixels below the last, from y 6 for rank 1 (1*20-14) to 66 for
			// rank 4; rank 4 falls outside the top three colours.
			for (int rank = 1; rank <= 4; rank++)
				row.add(at(Theme.label(rank + ". " + names[rank - 1], Theme.font(13), Theme.rankColor(rank)), 10, rank * 20 - 14, 150, 18));
			// Badges run left to right from x 200, each 6 pixels past the previous width, which
			// works only because badge returns a label already sized.
			int x = 200;
			for (JLabel badge : new JLabel[] {Theme.badge("ok", Theme.GOOD, Theme.BG), Theme.badge("lag", Theme.WARN, Theme.BG), Theme.badge("off", Theme.BAD, Theme.BG)}) {
				badge.setLocation(x, 8);
				row.add(badge);
				x += badge.getWidth() + 6;
			}

			Theme.FlatButton first = Theme.tab("Players");
			Theme.FlatButton second = Theme.tab("Chat");
			first.setSelectedPill(true);
			// Picking one tab clears the other, so exactly one stays marked; the first starts
			// selected.
			first.addActionListener(e -> { first.setSelectedPill(true); second.setSelectedPill(false); });
			second.addActionListener(e -> { second.setSelectedPill(true); first.setSelectedPill(false); });
			Theme.FlatButton pill = Theme.pill("Ready");
			// Flips the pill from its own selected field, so clicks alternate on and off.
			pill.addActionListener(e -> pill.setSelectedPill(!pill.selected));
			Theme.FlatButton disabled = Theme.button("Disabled");
			disabled.setEnabled(false);
			panel.add(at(first, 12, 154, 80, 24));
			panel.add(at(second, 98, 154, 80, 24));
			panel.add(at(pill, 184, 154, 80, 24));
			panel.add(at(Theme.button("Leave"), 12, 186, 80, 24));
			panel.add(at(Theme.accentButton("Invite"), 98, 186, 80, 24));
			panel.add(at(disabled, 184, 186, 80, 24));
			panel.add(Theme.separator(12, 220, 356));

			JRadioButton fast = new JRadioButton("Fast", true);
			JRadioButton slow = new JRadioButton("Slow");
			ButtonGroup speed = new ButtonGroup();
			speed.add(fast);
			speed.add(slow);
			panel.add(at(new JCheckBox("Show cursors"), 12, 232, 160, 22));
			panel.add(at(fast, 12, 260, 80, 22));
			panel.add(at(slow, 98, 260, 80, 22));
			panel.add(at(new JTextField("name"), 12, 292, 200, 24));
			panel.add(at(new JComboBox<>(new String[] {"Europe", "America", "Asia"}), 12, 326, 200, 24));

			frame.setSize(410, 420);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}
}
