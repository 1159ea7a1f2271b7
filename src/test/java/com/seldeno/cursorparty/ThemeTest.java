/*
 * Checks the theme by painting components and icons into ARGB images and comparing single pixels,
 * alongside UIManager defaults read after install. One helper sizes and paints a component; the
 * other draws a 16 by 16 icon at the origin. assertPixel compares packed ARGB values, so alpha
 * must match too.
 */
package com.seldeno.cursorparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

/** Paints into images and reads pixels inside each shape, away from text and anti-aliased edges. */
class ThemeTest
{
	/**
	 * paint draws at the component's current size, so the size is set first.
	 */
	private static BufferedImage paint(JComponent c, int w, int h) {
		c.setSize(w, h);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * Pixels the icon leaves untouched stay fully transparent (0), which the radio corner check
	 * relies on.
	 */
	private static BufferedImage paint(Icon icon, JComponent c) {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		icon.paintIcon(c, g, 0, 0);
		g.dispose();
		return img;
	}

	/**
	 * Full ARGB ints are compared, so a half-transparent pixel of the right hue still fails.
	 */
	private static void assertPixel(Color expected, BufferedImage img, int x, int y) {
		assertEquals(expected.getRGB(), img.getRGB(x, y), "pixel " + x + "," + y);
	}

	@Test void installMakesLaterComponentsDark() {
		// Defaults are read when each component is built, so the popup, panel and field below must
		// be created after this.
		Theme.install();
		assertInstanceOf(MetalLookAndFeel.class, UIManager.getLookAndFeel());
		assertInstanceOf(ColorUIResource.class, UIManager.get("Panel.background"));
		assertEquals(new Insets(0, 0, 0, 0), new JPopupMenu().getInsets());
		assertEquals(Theme.WINDOW, new JPanel().getBackground());
		JTextField field = new JTextField();
		assertEquals(Theme.TEXT, field.getForeground());
		assertEquals(new Font(Font.SANS_SERIF, Font.PLAIN, 12), field.getFont());
		// The check box icon fills its corner as a square; the radio icon leaves it empty.
		Icon check = UIManager.getIcon("CheckBox.icon");
		Icon radio = UIManager.getIcon("RadioButton.icon");
		assertInstanceOf(Theme.ToggleIcon.class, check);
		assertInstanceOf(Theme.ToggleIcon.class, radio);
		assertPixel(Theme.FRAME, paint(check, new JCheckBox()), 1, 1);
		// Zero is fully transparent, meaning the round icon left its corner unpainted.
		assertEquals(0, paint(radio, new JRadioButton()).getRGB(1, 1));
	}

	@Test void rankColorCoversTopThreeOnly() {
		assertEquals(Theme.RANK[0], Theme.rankColor(1));
		assertEquals(Theme.RANK[1], Theme.rankColor(2));
		assertEquals(Theme.RANK[2], Theme.rankColor(3));
		assertEquals(Theme.TEXT, Theme.rankColor(4));
		// Ranks outside 1 to 3, zero and negatives included, fall back to TEXT, so callers need
		// not clamp.
		assertEquals(Theme.TEXT, Theme.rankColor(0));
		assertEquals(Theme.TEXT, Theme.rankColor(-1));
	}

	@Test void fontsAreSansSerif() {
		assertEquals(new Font(Font.SANS_SERIF, Font.PLAIN, 14), Theme.font(14));
		assertEquals(new Font(Font.SANS_SERIF, Font.BOLD, 18), Theme.bold(18));
	}

	@Test void toggleIconShowsRolloverAndSelection() {
		Theme.ToggleIcon square = new Theme.ToggleIcon(false);
		Theme.ToggleIcon round = new Theme.ToggleIcon(true);
		JCheckBox box = new JCheckBox();
		assertPixel(Theme.FRAME, paint(square, box), 7, 7);
		box.getModel().setRollover(true);
		// (7,2) is near the top of the round shape where its frame shows; with rollover set it
		// reads FRAME_HOVER, not FRAME.
		assertPixel(Theme.FRAME_HOVER, paint(round, box), 7, 2);
		box.setSelected(true);
		assertPixel(Theme.ACCENT, paint(square, box), 7, 7);
		assertPixel(Theme.ACCENT, paint(round, box), 7, 7);
	}

	private static Color fill(Theme.FlatButton b) {
		// Samples (3,12), the left edge at mid height of an 80 by 24 button, away from the label
		// text.
		return new Color(paint(b, 80, 24).getRGB(3, 12), true);
	}

	@Test void flatButtonsUseOnColorOnlyWhenSet() {
		Theme.FlatButton button = Theme.button("b");
		Theme.FlatButton accent = Theme.accentButton("a");
		Theme.FlatButton tab = Theme.tab("t");
		Theme.FlatButton pill = Theme.pill("p");
		// Before selection a tab fills with FRAME. After setSelectedPill(true), only tab and pill
		// switch to an on colour. The plain button stays FRAME and the accent button stays ACCENT.
		assertEquals(Theme.FRAME, fill(tab));
		for (Theme.FlatButton b : new Theme.FlatButton[] {button, accent, tab, pill})
			b.setSelectedPill(true);
		assertEquals(Theme.FRAME, fill(button));
		assertEquals(Theme.ACCENT, fill(accent));
		assertEquals(Theme.TAB, fill(tab));
		assertEquals(Theme.PILL_ON, fill(pill));
	}

	@Test void flatButtonHoverBrightensAndDisabledDarkens() {
		Theme.FlatButton tab = Theme.tab("t");
		tab.setSelectedPill(true);
		// Dispatching MOUSE_ENTERED directly sets hover without a real pointer. While still
		// hovered, disabling gives TAB.darker(), so the disabled fill wins over hover.
		tab.dispatchEvent(new MouseEvent(tab, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertEquals(Theme.TAB.brighter(), fill(tab));
		tab.setEnabled(false);
		assertEquals(Theme.TAB.darker(), fill(tab));
		tab.setEnabled(true);
		// Only the exit event brings back the plain TAB fill; re-enabling alone leaves hover on.
		tab.dispatchEvent(new MouseEvent(tab, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
		assertEquals(Theme.TAB, fill(tab));
	}

	@Test void boxFillsAndOutlinesInside() {
		Theme.Box box = Theme.box(Theme.ROW_ME);
		// Children are placed by bounds, and the box paints its own fill rather than relying on
		// opaque background painting.
		assertNull(box.getLayout());
		assertFalse(box.isOpaque());
		BufferedImage img = paint(box, 40, 30);
		assertPixel(Theme.ROW_ME, img, 20, 15);
		// x 0, x 39 and y 29 are the outermost pixels of a 40 by 30 image, so the outline lies
		// inside the bounds.
		assertPixel(Theme.BORDER, img, 0, 15);
		assertPixel(Theme.BORDER, img, 39, 15);
		assertPixel(Theme.BORDER, img, 20, 29);
		// box() without a colour fills with WINDOW.
		assertPixel(Theme.WINDOW, paint(Theme.box(), 40, 30), 20, 15);
	}

	@Test void labelTakesTextFontAndColor() {
		Font f = Theme.bold(15);
		JLabel l = Theme.label("Party", f, Theme.DIM);
		assertEquals("Party", l.getText());
		assertEquals(f, l.getFont());
		assertEquals(Theme.DIM, l.getForeground());
	}

	@Test void badgeIsSizedOnceAndFilled() {
		JLabel badge = Theme.badge("host", Theme.GOOD, Theme.BG);
		// The badge is sized to its preferred size once, at creation. Later text changes keep the
		// old width, so longer text needs an explicit resize.
		assertEquals(badge.getPreferredSize(), badge.getSize());
		assertEquals(11, badge.getFont().getSize());
		int w = badge.getWidth(), h = badge.getHeight();
		// (1, h/2) is just inside the left edge at mid height, in the fill and clear of the text.
		assertPixel(Theme.GOOD, paint(badge, w, h), 1, h / 2);
		badge.setText("a much longer text");
		assertEquals(w, badge.getWidth());
	}

	@Test void separatorIsThinBorderLine() {
		JPanel sep = Theme.separator(5, 40, 200);
		// The separator is one pixel high and opaque, so its BORDER background is the line that
		// shows.
		assertEquals(new Rectangle(5, 40, 200, 1), sep.getBounds());
		assertTrue(sep.isOpaque());
		assertEquals(Theme.BORDER, sep.getBackground());
	}
}
