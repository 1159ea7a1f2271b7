/*
 * Defines the dark palette, fonts, global Swing defaults and custom-painted widgets shared by the
 * party window. install() switches to Metal and writes colors, borders, toggle icons and fonts
 * into UIManager. Swing reads these defaults when a component's UI delegate is installed, so it
 * must run before the window's components are built. The factory methods return FlatButton, Box,
 * badge and separator instances. Each paints its own antialiased rounded shape on a copy of the
 * Graphics and leaves the component non-opaque.
 */
package com.seldeno.cursorparty;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Modern dark palette + reusable components for the party window.
 * Plain Swing throughout on the Metal look and feel, no native/OS chrome.
 */
final class Theme
{
	static final Color BG = new Color(13, 16, 22);
	static final Color WINDOW = new Color(26, 26, 38);
	static final Color FRAME = new Color(38, 40, 54);
	static final Color FRAME_HOVER = new Color(51, 54, 72);
	static final Color BORDER = new Color(52, 55, 70);
	static final Color BOARD = new Color(35, 37, 48);
	static final Color ROW_ME = new Color(46, 51, 69);
	static final Color TEXT = new Color(230, 232, 238);
	static final Color DIM = new Color(140, 145, 158);
	static final Color ACCENT = new Color(92, 102, 230);
	static final Color TAB = new Color(63, 99, 214);
	static final Color PILL_ON = new Color(46, 125, 79);
	static final Color GOOD = new Color(90, 230, 115);
	static final Color WARN = new Color(255, 196, 77);
	static final Color BAD = new Color(255, 92, 92);

	/**
	 * Index 0 is rank 1, and so on; only ranks 1 to 3 get a color.
	 */
	static final Color[] RANK = {new Color(255, 214, 64), new Color(235, 235, 235), new Color(230, 140, 64)};

	static Font font(int size) {
		return new Font(Font.SANS_SERIF, Font.PLAIN, size);
	}

	static Font bold(int size) {
		return new Font(Font.SANS_SERIF, Font.BOLD, size);
	}

	/**
	 * Any rank outside 1 to 3, including 0 or negative values, falls back to TEXT; for example
	 * rankColor(2) returns RANK[1] and rankColor(4) returns TEXT.
	 */
	static Color rankColor(int rank) {
		return rank >= 1 && rank <= 3 ? RANK[rank - 1] : TEXT;
	}

	// ---------------------------------------------------------------- UI defaults

	static void install() {
		// A look-and-feel failure is ignored, and the defaults below are still written.
		try {
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (Exception ignored) {
		}
		Object[][] colors = {
			{"Panel.background", WINDOW}, {"Label.foreground", TEXT},
			{"TextField.background", FRAME}, {"TextField.foreground", TEXT}, {"TextField.caretForeground", TEXT},
			{"TextField.inactiveForeground", DIM},
			{"PasswordField.background", FRAME}, {"PasswordField.foreground", TEXT}, {"PasswordField.caretForeground", TEXT},
			{"TextArea.background", WINDOW}, {"TextArea.foreground", TEXT},
			{"ComboBox.background", FRAME}, {"ComboBox.foreground", TEXT},
			{"ComboBox.selectionBackground", TAB}, {"ComboBox.selectionForeground", TEXT},
			{"ComboBox.buttonBackground", FRAME}, {"ComboBox.buttonDarkShadow", FRAME},
			{"ComboBox.buttonHighlight", FRAME}, {"ComboBox.buttonShadow", FRAME},
			{"CheckBox.background", WINDOW}, {"CheckBox.foreground", TEXT},
			{"ScrollPane.background", WINDOW}, {"Viewport.background", WINDOW},
			{"ScrollBar.background", WINDOW}, {"ScrollBar.thumb", FRAME_HOVER}, {"ScrollBar.track", WINDOW},
			{"ScrollBar.thumbShadow", FRAME_HOVER}, {"ScrollBar.thumbHighlight", FRAME_HOVER},
			{"PopupMenu.background", WINDOW}, {"PopupMenu.border", BorderFactory.createEmptyBorder()},
			{"ToolTip.background", WINDOW}, {"ToolTip.foreground", TEXT},
			{"OptionPane.background", WINDOW}, {"OptionPane.messageForeground", TEXT}
		};
		// Colors are wrapped in ColorUIResource so Swing treats them as look-and-feel defaults
		// that a later look-and-feel change may replace, unlike colors set directly on a
		// component; non-Color values such as the empty popup border are put unchanged.
		for (Object[] c : colors)
			UIManager.put(c[0], c[1] instanceof Color ? new ColorUIResource((Color)c[1]) : c[1]);

		UIManager.put("TextField.border", BorderFactory.createEmptyBorder(3, 6, 3, 6));
		UIManager.put("PasswordField.border", BorderFactory.createEmptyBorder(3, 6, 3, 6));
		UIManager.put("ComboBox.border", BorderFactory.createEmptyBorder());
		UIManager.put("ScrollPane.border", BorderFactory.createEmptyBorder());

		// These replace Metal's check box and radio indicators; false draws a square box, true a
		// circle.
		UIManager.put("CheckBox.icon", new ToggleIcon(false));
		UIManager.put("RadioButton.icon", new ToggleIcon(true));
		UIManager.put("RadioButton.background", WINDOW);
		UIManager.put("RadioButton.foreground", TEXT);

		Font f = font(12);
		UIManager.put("Button.font", f);
		UIManager.put("Label.font", f);
		UIManager.put("ComboBox.font", f);
		UIManager.put("CheckBox.font", f);
		UIManager.put("TextField.font", f);
		UIManager.put("TextArea.font", f);
	}

	static class ToggleIcon implements Icon
	{
		private final boolean _round;

		ToggleIcon(boolean round) {
			_round = round;
		}

		@Override public int getIconWidth() {
			return 16;
		}

		@Override public int getIconHeight() {
			return 16;
		}

		/**
		 * The cast means the icon only works on buttons. The 15 px base shape sits in the 16 px
		 * icon and turns FRAME_HOVER on rollover. The selected mark is centered: the dot is 4 + 7
		 * + 4 = 15 and the square is 3 + 9 + 3 = 15.
		 */
		@Override public void paintIcon(Component c, Graphics g, int x, int y) {
			AbstractButton b = (AbstractButton)c;
			Graphics2D g2 = (Graphics2D)g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(b.getModel().isRollover() ? FRAME_HOVER : FRAME);
			if (_round)
				g2.fillOval(x, y, 15, 15);
			else
				g2.fillRoundRect(x, y, 15, 15, 4, 4);
			if (b.isSelected()) {
				g2.setColor(ACCENT);
				if (_round)
					g2.fillOval(x + 4, y + 4, 7, 7);
				else
					g2.fillRoundRect(x + 3, y + 3, 9, 9, 2, 2);
			}
			g2.dispose();
		}
	}

	// ---------------------------------------------------------------- Components

	/** Flat rounded button; optional pill-style selected state. */
	static class FlatButton extends JButton
	{
		Color base;
		Color on;
		/**
		 * This is separate from the JButton model's selection; only setSelectedPill changes it and
		 * only paintComponent reads it.
		 */
		boolean selected;
		private boolean _hover;

		FlatButton(String text, Color base, Color on) {
			super(text);
			this.base = base;
			this.on = on;
			// BasicButtonUI replaces Metal's button delegate, and the flags below turn off fill,
			// focus and border painting, so only the rounded rectangle from paintComponent and the
			// text show.
			setUI(new BasicButtonUI());
			setContentAreaFilled(false);
			setFocusPainted(false);
			setBorderPainted(false);
			setOpaque(false);
			setForeground(TEXT);
			setFont(font(12));
			setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
			// The hover flag is tracked here rather than through the model's rollover, and each
			// change repaints so the brighter color appears at once.
			addMouseListener(new MouseAdapter()
			{
				@Override public void mouseEntered(MouseEvent e) {
					_hover = true;
					repaint();
				}

				@Override public void mouseExited(MouseEvent e) {
					_hover = false;
					repaint();
				}
			});
		}

		void setSelectedPill(boolean value) {
			selected = value;
			repaint();
		}

		/**
		 * The on color is used only when selected and on is non-null, so plain and accent buttons
		 * never change when selected. Disabled darkening wins over hover, so a selected tab under
		 * the mouse shows TAB.brighter(). The text is drawn by super after the fill.
		 */
		@Override protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D)g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Color c = selected && on != null ? on : base;
			if (!isEnabled())
				c = c.darker();
			else if (_hover)
				c = c.brighter();
			g2.setColor(c);
			g2.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
			g2.dispose();
			super.paintComponent(g);
		}
	}

	/**
	 * The four factories differ only in the base and selected colors they pass.
	 */
	static FlatButton button(String text) {
		return new FlatButton(text, FRAME, null);
	}

	static FlatButton accentButton(String text) {
		return new FlatButton(text, ACCENT, null);
	}

	static FlatButton tab(String text) {
		return new FlatButton(text, FRAME, TAB);
	}

	static FlatButton pill(String text) {
		return new FlatButton(text, FRAME, PILL_ON);
	}

	/** Null-layout panel that paints a rounded, bordered background. */
	static class Box extends JPanel
	{
		private final Color _fill;

		Box(Color fill) {
			// With a null layout, every child needs explicit bounds.
			super(null);
			_fill = fill;
			setOpaque(false);
		}

		@Override protected void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D)g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(_fill);
			// Width and height are reduced by one so the 1 px right and bottom border stays inside
			// the component; the fill uses the same size so it lines up with the border.
			g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
			g2.setColor(BORDER);
			g2.setStroke(new BasicStroke(1f));
			g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
			g2.dispose();
		}
	}

	static Box box() {
		return new Box(WINDOW);
	}

	static Box box(Color fill) {
		return new Box(fill);
	}

	/** JLabel with the given font and color. */
	static JLabel label(String text, Font font, Color color) {
		JLabel l = new JLabel(text);
		l.setFont(font);
		l.setForeground(color);
		return l;
	}

	/** Small rounded badge. */
	static JLabel badge(String text, Color bg, Color fg) {
		// The anonymous subclass fills the captured bg color behind the text, then lets JLabel
		// draw the text on top.
		JLabel l = new JLabel(text, SwingConstants.CENTER)
		{
			@Override protected void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D)g.create();
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setColor(bg);
				g2.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
				g2.dispose();
				super.paintComponent(g);
			}
		};
		l.setFont(font(11));
		l.setForeground(fg);
		l.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
		// The badge is sized once to its preferred size so it shows in a parent without a layout
		// manager; changing the text later does not resize it.
		l.setSize(l.getPreferredSize());
		return l;
	}

	/** Thin horizontal separator. */
	static JPanel separator(int x, int y, int w) {
		// An opaque 1 px-high panel colored BORDER, positioned by the given bounds, as in
		// null-layout parents such as Box.
		JPanel sep = new JPanel();
		sep.setBounds(x, y, w, 1);
		sep.setBackground(BORDER);
		return sep;
	}

	/**
	 * All members are static, so no instance is ever created.
	 */
	private Theme() {
	}
}
