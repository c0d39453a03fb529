/*
 * Tests the timer program through its Swing interface, the way an operator would use it. Before
 * each test, abre builds the operator window and shows it in the shared visual field. Each test
 * then picks combo entries, clicks buttons or menu items by their visible text, and checks the
 * results in three places: the preview text area, the text fields, and screen captures of the
 * mirror frame. The helpers find components by walking container trees, run Swing actions on the
 * event thread and wait for them, and poll the preview against a deadline, since the count
 * advances on its own clock.
 */
package galtalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the operator window as a user does, through new Visual() as main builds it, and reads
 * what the program shows. Needs a display (Xvfb on machines without a screen).
 */
public class VisualTest {

	private Visual visual;

	@Before
	public void abre() throws Exception {
		naEdt(() -> {
			visual = new Visual();
			// beside the mirror window, which opens at 0,0 and is 400 wide
			visual.setLocation(400, 0);
			visual.setVisible(true);
		});
		// The pause lets both windows appear on screen before any test reads or captures them.
		Thread.sleep(300);
	}

	@After
	public void fecha() throws Exception {
		naEdt(() -> {
			for (Window w : Window.getWindows()) {
				// the mirror frame closes the program on close, and its paint loop never ends
				if (espelho(w)) {
					w.setVisible(false);
				} else {
					w.dispose();
				}
			}
		});
	}

	@Test
	public void inicioAbreOperadorEEspelho() throws Exception {
		assertTrue(visual.isShowing());
		assertTrue(visual.getTitle().startsWith("Operador"));
		assertNotNull(janelaEspelho());
		assertEquals("00:00", preview());
	}

	@Test
	public void escolherMinutosESegundosMostraOTempo() throws Exception {
		escolhe(0, 2);
		escolhe(1, 5);
		// Minutes index 2 and seconds index 5 give "02:05". The field is trimmed because it pads
		// its text with leading spaces, as resetVoltaAZero shows.
		assertEquals("02:05", campo(1).trim());
		// counting up starts from zero whatever the target
		Thread.sleep(100);
		assertEquals("00:00", preview());
	}

	@Test
	public void crescenteContaAteOAlvoEPara() throws Exception {
		escolhe(1, 2);
		clica("Iniciar");
		// Counting up to a two-second target shows each second once, so within four seconds
		// exactly these three distinct values appear. The later sleep checks that the count stays
		// at the target.
		assertEquals(List.of("00:00", "00:01", "00:02"), espera(4000, "00:02"));
		Thread.sleep(2200);
		assertEquals("00:02", preview());
	}

	@Test
	public void crescenteComAlvoZeroNaoConta() throws Exception {
		clica("Iniciar");
		Thread.sleep(2200);
		assertEquals("00:00", preview());
	}

	@Test
	public void decrescenteContaAteZeroEPara() throws Exception {
		escolhe(1, 2);
		clica("Decrescente");
		// Switching to counting down loads the chosen time into the preview, so the test waits for
		// it before starting.
		espera(1000, "00:02");
		assertEquals("Decrescente", campo(0));
		clica("Iniciar");
		assertEquals(List.of("00:02", "00:01", "00:00"), espera(4000, "00:00"));
		Thread.sleep(2200);
		assertEquals("00:00", preview());
		// the finished count reloads the time, so the next start runs it again
		clica("Iniciar");
		// The list starts with the "00:00" still shown from the first run. It then records the
		// reloaded count passing through "00:01" and ending at "00:00".
		assertEquals(List.of("00:00", "00:01", "00:00"), espera(4000, "00:01", "00:00"));
	}

	@Test
	public void trocaDeModoMostraOTempoCerto() throws Exception {
		clica("Decrescente");
		escolhe(0, 1);
		escolhe(1, 3);
		espera(1000, "01:03");
		clica("Crescente");
		espera(1000, "00:00");
		assertEquals("Crescente", campo(0).trim());
	}

	@Test
	public void pararSeguraOTempoEIniciarContinua() throws Exception {
		escolhe(1, 5);
		clica("Iniciar");
		espera(4000, "00:02");
		clica("Parar");
		Thread.sleep(1500);
		assertEquals("00:02", preview());
		clica("Iniciar");
		// The resumed count carries on from the held "00:02" rather than from zero.
		assertEquals(List.of("00:02", "00:03"), espera(2500, "00:03"));
	}

	@Test
	public void resetVoltaAZero() throws Exception {
		escolhe(0, 2);
		escolhe(1, 5);
		clica("Iniciar");
		espera(2500, "00:01");
		clica("Reset");
		espera(1000, "00:00");
		assertEquals(0, combo(0).getSelectedIndex());
		assertEquals(0, combo(1).getSelectedIndex());
		// Untrimmed here on purpose: the reset field text has exactly two leading spaces.
		assertEquals("  00:00", campo(1));
		Thread.sleep(1500);
		assertEquals("00:00", preview());
	}

	@Test
	public void coresEscolhidasChegamAoPreviewEAoEspelho() throws Exception {
		JTextArea area = areaPreview();
		escolheCor("Cor do Fundo", "Selecione a Cor do Fundo", Color.RED, "ColorChooser.okText");
		// The green text colour is cancelled, so the foreground stays at its default white.
		escolheCor("Cor do Texto", "Selecione a Cor da Fonte", Color.GREEN, "ColorChooser.cancelText");
		assertEquals(Color.RED, area.getBackground());
		assertEquals(Color.WHITE, area.getForeground());
		Thread.sleep(200);
		BufferedImage espelho = captura();
		// A pixel low in the mirror capture, away from the text, shows the chosen background.
		assertEquals(Color.RED.getRGB(), espelho.getRGB(200, 750));
		assertTrue(pontos(espelho, Color.WHITE, 0, 400) > 0);

		escolheCor("Cor do Texto", "Selecione a Cor da Fonte", Color.GREEN, "ColorChooser.okText");
		assertEquals(Color.GREEN, area.getForeground());
		Thread.sleep(200);
		espelho = captura();
		assertTrue(pontos(espelho, Color.GREEN, 0, 400) > 0);
		// Columns 0 to 400 cover the whole mirror width, so no white text remains anywhere.
		assertEquals(0, pontos(espelho, Color.WHITE, 0, 400));
	}

	@Test
	public void inverterDesfazOEspelhamento() throws Exception {
		// the text starts at x 70, so drawn plainly the left strip stays empty; mirrored, the
		// right strip does
		BufferedImage espelho = captura();
		assertTrue(pontos(espelho, Color.WHITE, 0, 60) > 0);
		assertEquals(0, pontos(espelho, Color.WHITE, 340, 400));
		clica("Inverter");
		Thread.sleep(200);
		espelho = captura();
		assertEquals(0, pontos(espelho, Color.WHITE, 0, 60));
		assertTrue(pontos(espelho, Color.WHITE, 340, 400) > 0);
	}

	@Test
	public void topicosAbreAAjuda() throws Exception {
		clica("Topicos");
		// The lambda cannot assign a local variable, so it hands out the found frame through this
		// reference.
		AtomicReference<Ajuda> ajuda = new AtomicReference<>();
		naEdt(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof Ajuda && f.isShowing()) {
					ajuda.set((Ajuda) f);
				}
			}
		});
		assertNotNull(ajuda.get());
		JTextArea texto = busca(ajuda.get(), JTextArea.class).get(0);
		assertTrue(texto.getText().contains("Benvindo ao menu de Ajuda"));
	}

	/**
	 * invokeLater returns at once, so this thread can keep polling while the dialog is open. The
	 * poll runs at most 100 rounds of 50 ms, about five seconds, looking for a showing dialog with
	 * the given title. The button is matched on the look-and-feel text stored under the key in
	 * botao, so okText and cancelText work in any locale.
	 */
	private void escolheCor(String item, String titulo, Color cor, String botao) throws Exception {
		JMenuItem menu = itemDeMenu(item);
		SwingUtilities.invokeLater(menu::doClick);
		JDialog dialogo = null;
		for (int i = 0; i < 100 && dialogo == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle())) {
					dialogo = (JDialog) w;
				}
			}
		}
		assertNotNull(titulo, dialogo);
		JDialog aberto = dialogo;
		naEdt(() -> {
			busca(aberto, JColorChooser.class).get(0).setColor(cor);
			for (AbstractButton b : busca(aberto, AbstractButton.class)) {
				if (UIManager.getString(botao).equals(b.getText())) {
					b.doClick();
				}
			}
		});
		// The empty task returns only after every event queued before it, including those from the
		// click, has been handled.
		naEdt(() -> {});
	}

	private static boolean espelho(Window w) {
		return w instanceof Frame && ((Frame) w).getTitle().startsWith(" Espelho");
	}

	private Frame janelaEspelho() {
		for (Frame f : Frame.getFrames()) {
			if (espelho(f) && f.isShowing()) {
				return f;
			}
		}
		return null;
	}

	private BufferedImage captura() throws Exception {
		Frame f = janelaEspelho();
		// These are real screen pixels, so anything covering the mirror would change them. This is
		// why abre places the operator window to the right of the mirror.
		return new Robot().createScreenCapture(new Rectangle(f.getLocationOnScreen(), f.getSize()));
	}

	/**
	 * Counts pixels in columns x0 inclusive to x1 exclusive, over the full height. Only exact
	 * colour matches count; blended edge pixels do not.
	 */
	private static int pontos(BufferedImage im, Color cor, int x0, int x1) {
		int n = 0;
		for (int x = x0; x < x1; x++) {
			for (int y = 0; y < im.getHeight(); y++) {
				if (im.getRGB(x, y) == cor.getRGB()) {
					n++;
				}
			}
		}
		return n;
	}

	private JTextArea areaPreview() {
		for (JTextArea a : busca(visual.getContentPane(), JTextArea.class)) {
			// Matched by component name, not position, because the content pane holds several text
			// areas.
			if ("jTextAreaTextoCrono".equals(a.getName())) {
				return a;
			}
		}
		throw new AssertionError("no preview area");
	}

	private String preview() throws Exception {
		// the paint loop replaces the text off the event thread, so read it under the lock
		AbstractDocument texto = (AbstractDocument) areaPreview().getDocument();
		texto.readLock();
		try {
			return texto.getText(0, texto.getLength());
		} finally {
			texto.readUnlock();
		}
	}

	/** Polls the preview until it shows each value in turn; returns the distinct values seen. */
	private List<String> espera(int ms, String... alvos) throws Exception {
		List<String> vistos = new ArrayList<>();
		int proximo = 0;
		long fim = System.currentTimeMillis() + ms;
		// Targets must appear in order, each after the one before, with a read every 20 ms. For
		// example, espera(4000, "00:01", "00:00") starting at "00:00" skips that first "00:00",
		// because it is waiting for "00:01". It matches "00:01", then the next "00:00".
		while (proximo < alvos.length && System.currentTimeMillis() < fim) {
			String s = preview();
			// Only changes are recorded, so a value that holds for many reads appears once.
			if (vistos.isEmpty() || !vistos.get(vistos.size() - 1).equals(s)) {
				vistos.add(s);
			}
			if (s.equals(alvos[proximo])) {
				proximo++;
			}
			Thread.sleep(20);
		}
		// On timeout, the message lists the values seen, which shows where the count stalled.
		assertEquals("saw " + vistos, alvos.length, proximo);
		return vistos;
	}

	private JComboBox<?> combo(int i) {
		// The index follows the depth-first order of busca, so it depends on the layout of the
		// content pane.
		return busca(visual.getContentPane(), JComboBox.class).get(i);
	}

	/** 0 is the mode field, 1 the time field. */
	private String campo(int i) {
		return busca(visual.getContentPane(), JTextField.class).get(i).getText();
	}

	private void escolhe(int caixa, int indice) throws Exception {
		naEdt(() -> combo(caixa).setSelectedIndex(indice));
	}

	private void clica(String texto) throws Exception {
		// Content-pane buttons are searched first. Only text not found among them falls back to
		// the menus, which is how "Topicos" and "Inverter" are reached.
		for (AbstractButton b : busca(visual.getContentPane(), AbstractButton.class)) {
			if (texto.equals(b.getText())) {
				naEdt(b::doClick);
				return;
			}
		}
		JMenuItem item = itemDeMenu(texto);
		naEdt(item::doClick);
	}

	private JMenuItem itemDeMenu(String texto) {
		List<JMenuItem> itens = new ArrayList<>();
		for (int i = 0; i < visual.getJMenuBar().getMenuCount(); i++) {
			juntaItens(visual.getJMenuBar().getMenu(i), itens);
		}
		for (JMenuItem item : itens) {
			if (texto.equals(item.getText())) {
				return item;
			}
		}
		throw new AssertionError("no menu item " + texto);
	}

	private static void juntaItens(JMenu menu, List<JMenuItem> itens) {
		// Submenus are walked recursively, so items at any depth are collected in menu order.
		for (Component c : menu.getMenuComponents()) {
			if (c instanceof JMenu) {
				juntaItens((JMenu) c, itens);
			} else if (c instanceof JMenuItem) {
				itens.add((JMenuItem) c);
			}
		}
	}

	/**
	 * Walks the tree depth-first, each parent before its children, and keeps matches nested inside
	 * other matches. For example, buttons inside a combo box are included, but with no text they
	 * never match clica.
	 */
	private static <T> List<T> busca(Container raiz, Class<T> tipo) {
		List<T> achados = new ArrayList<>();
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) {
				achados.add(tipo.cast(c));
			}
			if (c instanceof Container) {
				achados.addAll(busca((Container) c, tipo));
			}
		}
		return achados;
	}

	private static void naEdt(Runnable r) throws Exception {
		// Blocks until r has run on the event thread. An exception thrown by r reaches the test
		// wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(r);
	}
}
