/*
 * Builds a Swing window for running a teleprompter stopwatch: a large text area shows the time, a
 * command panel holds start, stop and reset buttons with minute and second selectors, and menus
 * change colours, counting direction, text inversion and open help. Each widget is built lazily by
 * its own getter, and initialize assembles them in a fixed order: menu bar, content pane, then
 * setConfig, which creates the ImagemProcesso helper and loads it with the defaults. The class
 * holds no timer itself. Each user action goes through a public method here that updates the local
 * copy of minutes, seconds, colours or inversion, refreshes the small status fields, and passes
 * the change on to that helper.
 */
package galtalia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class Visual extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanelTextoCrono = null;
	private JTextArea jTextAreaTextoCrono = null;
	private JPanel jPanelComando = null;
	private JButton jButtonInicia = null;
	private JButton jButtonPara = null;
	private JButton jButtonReset = null;
	private JComboBox jComboBoxMinutos = null;
	private JComboBox jComboBoxSegundos = null;
	private JLabel jLabelMinutos = null;
	private JLabel jLabelSegundos = null;

	private JLabel jLabelLogo = null;
	private JMenuBar jJMenuBar = null;
	private JMenu jMenuConfiguracao = null;
	private JMenuItem jMenuItemCorFundo = null;
	private JMenuItem jMenuItemCorLetra = null;
	private JMenu jMenuTipo = null;
	private JMenuItem jMenuItemCrescente = null;
	private JMenuItem jMenuItemDecrescente = null;
	/**
	 * Mirror the selected indexes of the minute and second combos. They are used to build the
	 * "mm:ss" text and to ignore selection events that repeat the current value.
	 */
	private int minutos = 0;
	private int segundos = 0;
	/**
	 * Current colours, offered as the starting choice in the colour dialogs. They match the
	 * colours the text area is built with.
	 */
	private Color corFundo = Color.BLACK;
	private Color corFonte = Color.WHITE;
	private JColorChooser jColorChooser1 = null;
	private boolean crescente = true;
	/**
	 * Starts true in setConfig and is flipped by inverteTexto. The new value is always passed
	 * straight on to imp.
	 */
	private boolean inverte = true;
	/**
	 * Null until setConfig runs at the end of initialize. Every handler below dereferences it, so
	 * none of them may do real work before that point.
	 */
	private ImagemProcesso imp = null;
	private JTextField jTextFieldModo = null;
	private JTextField jTextFieldTempo = null;
	/**
	 * Scratch strings rebuilt on every call to setMinutos or setSegundos. No value carries over
	 * between calls.
	 */
	private String seg, min, textoCronometro = "";
	private JMenu jMenuAjuda = null;
	private Ajuda ajuda = null;
	private JMenuItem jMenuItemTopicos = null;
	private JLabel jLabelFoto = null;
	private JMenuItem jMenuItemInverteTexto = null;

	/**
	 * Every constructor runs initialize right after the matching JFrame constructor, so the frame
	 * is fully built whichever form is used.
	 */
	public Visual() throws HeadlessException {
		super();
		initialize();
	}

	public Visual(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	public Visual(String title) throws HeadlessException {
		super(title);
		initialize();
	}

	public Visual(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	private JPanel getJPanelTextoCrono() {
		if (jPanelTextoCrono == null) {

			jPanelTextoCrono = new JPanel();
			// A CardLayout with its single card makes the text area fill the whole 856x239 panel,
			// even though the surrounding panels use absolute positions.
			jPanelTextoCrono.setLayout(new CardLayout());
			jPanelTextoCrono.setBounds(new Rectangle(16, 42, 856, 239));
			// The card key is the component's name, which is why the text area getter sets a name
			// before this call.
			jPanelTextoCrono.add(getJTextAreaTextoCrono(),
					getJTextAreaTextoCrono().getName());
		}
		return jPanelTextoCrono;
	}

	private JTextArea getJTextAreaTextoCrono() {
		if (jTextAreaTextoCrono == null) {
			jTextAreaTextoCrono = new JTextArea();
			jTextAreaTextoCrono.setName("jTextAreaTextoCrono");
			// White on black matches the defaults that setConfig gives corFonte and corFundo. The
			// big display and imp therefore start out in agreement.
			jTextAreaTextoCrono.setForeground(Color.WHITE);
			jTextAreaTextoCrono.setFont(new Font("Arial", Font.BOLD, 300));
			jTextAreaTextoCrono.setText("00:00");
			// negative top margin pulls the oversized digits up into view
			jTextAreaTextoCrono.setMargin(new Insets(-50, 45, 0, 0));
			jTextAreaTextoCrono.setBackground(Color.BLACK);
		}
		return jTextAreaTextoCrono;
	}

	private JPanel getJPanelComando() {
		if (jPanelComando == null) {
			// The two labels are only used inside this panel, so they are created here rather than
			// through getters of their own.
			jLabelSegundos = new JLabel();
			jLabelSegundos.setText("  Segundos");
			jLabelSegundos.setSize(new Dimension(75, 25));
			jLabelSegundos.setLocation(new Point(10, 105));
			jLabelMinutos = new JLabel();
			jLabelMinutos.setText("  Minutos");
			jLabelMinutos.setSize(new Dimension(77, 25));
			jLabelMinutos.setLocation(new Point(10, 70));
			jPanelComando = new JPanel();
			// With a null layout, every child needs explicit bounds. These coordinates are
			// relative to this panel, which is placed at 19,299 in the content pane.
			jPanelComando.setLayout(null);
			jPanelComando.setBounds(new Rectangle(19, 299, 301, 142));
			jPanelComando.setBorder(BorderFactory.createTitledBorder(null,
					"Comandos", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,
					new Font("Arial", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelComando.add(getJButtonInicia(), null);
			jPanelComando.add(getJButtonPara(), null);
			jPanelComando.add(getJButtonReset(), null);
			// The combos are built here, before getJTextFieldTempo runs a few lines down. While
			// their initial selection event fires, jTextFieldTempo and imp are still null.
			jPanelComando.add(getJComboBoxMinutos(), null);
			jPanelComando.add(getJComboBoxSegundos(), null);

			jPanelComando.add(jLabelMinutos, null);
			jPanelComando.add(jLabelSegundos, null);
			jPanelComando.add(getJTextFieldModo(), null);
			jPanelComando.add(getJTextFieldTempo(), null);
		}
		return jPanelComando;
	}

	private JButton getJButtonInicia() {
		if (jButtonInicia == null) {

			jButtonInicia = new JButton();
			jButtonInicia.setText("Iniciar");
			jButtonInicia.setBounds(new Rectangle(12, 20, 75, 35));
			jButtonInicia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					iniciaCronometro();
				}
			});
		}
		return jButtonInicia;
	}

	private JButton getJButtonPara() {
		if (jButtonPara == null) {
			jButtonPara = new JButton();
			jButtonPara.setText("Parar");
			jButtonPara.setBounds(new Rectangle(109, 20, 75, 35));
			jButtonPara.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					paraCronometro();
				}
			});
		}
		return jButtonPara;
	}

	private JButton getJButtonReset() {
		if (jButtonReset == null) {
			jButtonReset = new JButton();
			jButtonReset.setText("Reset");
			jButtonReset.setBounds(new Rectangle(203, 20, 75, 35));
			jButtonReset.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					resetCronometro();
				}
			});
		}
		return jButtonReset;
	}

	private JComboBox getJComboBoxMinutos() {
		if (jComboBoxMinutos == null) {
			jComboBoxMinutos = new JComboBox();
			jComboBoxMinutos.setBounds(new Rectangle(101, 70, 57, 25));
			// The listener is registered before any items are added. The first addItem on an empty
			// combo selects "0" and fires an event, which calls setMinutos(0). That call returns
			// at once because minutos is already 0; without that early return it would reach the
			// null text field and helper.
			jComboBoxMinutos.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					System.out.println("itemStateChanged()");
					// the selected index is the number of minutes
					setMinutos(jComboBoxMinutos.getSelectedIndex());
				}
			});
			// Items run from "0" to "59" in order, so index n is exactly n minutes. Inserting or
			// reordering items would break the index-as-value mapping.
			jComboBoxMinutos.addItem("0");
			jComboBoxMinutos.addItem("1");
			jComboBoxMinutos.addItem("2");
			jComboBoxMinutos.addItem("3");
			jComboBoxMinutos.addItem("4");
			jComboBoxMinutos.addItem("5");
			jComboBoxMinutos.addItem("6");
			jComboBoxMinutos.addItem("7");
			jComboBoxMinutos.addItem("8");
			jComboBoxMinutos.addItem("9");
			jComboBoxMinutos.addItem("10");
			jComboBoxMinutos.addItem("11");
			jComboBoxMinutos.addItem("12");
			jComboBoxMinutos.addItem("13");
			jComboBoxMinutos.addItem("14");
			jComboBoxMinutos.addItem("15");
			jComboBoxMinutos.addItem("16");
			jComboBoxMinutos.addItem("17");
			jComboBoxMinutos.addItem("18");
			jComboBoxMinutos.addItem("19");
			jComboBoxMinutos.addItem("20");
			jComboBoxMinutos.addItem("21");
			jComboBoxMinutos.addItem("22");
			jComboBoxMinutos.addItem("23");
			jComboBoxMinutos.addItem("24");
			jComboBoxMinutos.addItem("25");
			jComboBoxMinutos.addItem("26");
			jComboBoxMinutos.addItem("27");
			jComboBoxMinutos.addItem("28");
			jComboBoxMinutos.addItem("29");
			jComboBoxMinutos.addItem("30");
			jComboBoxMinutos.addItem("31");
			jComboBoxMinutos.addItem("32");
			jComboBoxMinutos.addItem("33");
			jComboBoxMinutos.addItem("34");
			jComboBoxMinutos.addItem("35");
			jComboBoxMinutos.addItem("36");
			jComboBoxMinutos.addItem("37");
			jComboBoxMinutos.addItem("38");
			jComboBoxMinutos.addItem("39");
			jComboBoxMinutos.addItem("40");
			jComboBoxMinutos.addItem("41");
			jComboBoxMinutos.addItem("42");
			jComboBoxMinutos.addItem("43");
			jComboBoxMinutos.addItem("44");
			jComboBoxMinutos.addItem("45");
			jComboBoxMinutos.addItem("46");
			jComboBoxMinutos.addItem("47");
			jComboBoxMinutos.addItem("48");
			jComboBoxMinutos.addItem("49");
			jComboBoxMinutos.addItem("50");
			jComboBoxMinutos.addItem("51");
			jComboBoxMinutos.addItem("52");
			jComboBoxMinutos.addItem("53");
			jComboBoxMinutos.addItem("54");
			jComboBoxMinutos.addItem("55");
			jComboBoxMinutos.addItem("56");
			jComboBoxMinutos.addItem("57");
			jComboBoxMinutos.addItem("58");
			jComboBoxMinutos.addItem("59");
		}
		return jComboBoxMinutos;
	}

	private JComboBox getJComboBoxSegundos() {
		if (jComboBoxSegundos == null) {
			jComboBoxSegundos = new JComboBox();
			jComboBoxSegundos.setLocation(new Point(99, 105));
			jComboBoxSegundos.setSize(new Dimension(59, 25));
			// Same early-return situation as the minute combo: adding "0" fires setSegundos(0)
			// during construction, and it exits because segundos is already 0.
			jComboBoxSegundos.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					System.out.println("itemStateChanged()");
					// the selected index is the number of seconds
					setSegundos(jComboBoxSegundos.getSelectedIndex());
				}
			});
			// Sixty items, "0" to "59", so each selected index equals the number of seconds.
			jComboBoxSegundos.addItem("0");
			jComboBoxSegundos.addItem("1");
			jComboBoxSegundos.addItem("2");
			jComboBoxSegundos.addItem("3");
			jComboBoxSegundos.addItem("4");
			jComboBoxSegundos.addItem("5");
			jComboBoxSegundos.addItem("6");
			jComboBoxSegundos.addItem("7");
			jComboBoxSegundos.addItem("8");
			jComboBoxSegundos.addItem("9");
			jComboBoxSegundos.addItem("10");
			jComboBoxSegundos.addItem("11");
			jComboBoxSegundos.addItem("12");
			jComboBoxSegundos.addItem("13");
			jComboBoxSegundos.addItem("14");
			jComboBoxSegundos.addItem("15");
			jComboBoxSegundos.addItem("16");
			jComboBoxSegundos.addItem("17");
			jComboBoxSegundos.addItem("18");
			jComboBoxSegundos.addItem("19");
			jComboBoxSegundos.addItem("20");
			jComboBoxSegundos.addItem("21");
			jComboBoxSegundos.addItem("22");
			jComboBoxSegundos.addItem("23");
			jComboBoxSegundos.addItem("24");
			jComboBoxSegundos.addItem("25");
			jComboBoxSegundos.addItem("26");
			jComboBoxSegundos.addItem("27");
			jComboBoxSegundos.addItem("28");
			jComboBoxSegundos.addItem("29");
			jComboBoxSegundos.addItem("30");
			jComboBoxSegundos.addItem("31");
			jComboBoxSegundos.addItem("32");
			jComboBoxSegundos.addItem("33");
			jComboBoxSegundos.addItem("34");
			jComboBoxSegundos.addItem("35");
			jComboBoxSegundos.addItem("36");
			jComboBoxSegundos.addItem("37");
			jComboBoxSegundos.addItem("38");
			jComboBoxSegundos.addItem("39");
			jComboBoxSegundos.addItem("40");
			jComboBoxSegundos.addItem("41");
			jComboBoxSegundos.addItem("42");
			jComboBoxSegundos.addItem("43");
			jComboBoxSegundos.addItem("44");
			jComboBoxSegundos.addItem("45");
			jComboBoxSegundos.addItem("46");
			jComboBoxSegundos.addItem("47");
			jComboBoxSegundos.addItem("48");
			jComboBoxSegundos.addItem("49");
			jComboBoxSegundos.addItem("50");
			jComboBoxSegundos.addItem("51");
			jComboBoxSegundos.addItem("52");
			jComboBoxSegundos.addItem("53");
			jComboBoxSegundos.addItem("54");
			jComboBoxSegundos.addItem("55");
			jComboBoxSegundos.addItem("56");
			jComboBoxSegundos.addItem("57");
			jComboBoxSegundos.addItem("58");
			jComboBoxSegundos.addItem("59");

		}
		return jComboBoxSegundos;
	}

	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			// Menus appear left to right in the order added: configuration, then help.
			jJMenuBar.add(getJMenuConfiguracao());
			jJMenuBar.add(getJMenuAjuda());
		}
		return jJMenuBar;
	}

	private JMenu getJMenuConfiguracao() {
		if (jMenuConfiguracao == null) {
			jMenuConfiguracao = new JMenu();
			jMenuConfiguracao.setText("Configuracao");
			jMenuConfiguracao.add(getJMenuItemCorFundo());
			jMenuConfiguracao.add(getJMenuItemCorLetra());
			jMenuConfiguracao.add(getJMenuTipo());
			// The inversion toggle sits in the configuration menu next to the colour and direction
			// choices.
			jMenuConfiguracao.add(getJMenuItemInverteTexto());
		}
		return jMenuConfiguracao;
	}

	private JMenuItem getJMenuItemCorFundo() {
		if (jMenuItemCorFundo == null) {
			jMenuItemCorFundo = new JMenuItem();
			jMenuItemCorFundo.setText("Cor do Fundo");
			jMenuItemCorFundo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					setCorFundo();
				}
			});
		}
		return jMenuItemCorFundo;
	}

	private JMenuItem getJMenuItemCorLetra() {
		if (jMenuItemCorLetra == null) {
			jMenuItemCorLetra = new JMenuItem();
			jMenuItemCorLetra.setText("Cor do Texto");
			jMenuItemCorLetra.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					setCorFonte();
				}
			});
		}
		return jMenuItemCorLetra;
	}

	private JMenu getJMenuTipo() {
		if (jMenuTipo == null) {
			jMenuTipo = new JMenu();
			jMenuTipo.setText("Tipo");
			jMenuTipo.add(getJMenuItemCrescente());
			jMenuTipo.add(getJMenuItemDecrescente());
		}
		return jMenuTipo;
	}

	private JMenuItem getJMenuItemCrescente() {
		if (jMenuItemCrescente == null) {
			jMenuItemCrescente = new JMenuItem();
			jMenuItemCrescente.setText("Crescente");
			jMenuItemCrescente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					setCronometroCrescente();
				}
			});
		}
		return jMenuItemCrescente;
	}

	private JMenuItem getJMenuItemDecrescente() {
		if (jMenuItemDecrescente == null) {
			jMenuItemDecrescente = new JMenuItem();
			jMenuItemDecrescente.setText("Decrescente");
			jMenuItemDecrescente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					setCronometroDecrescente();
				}
			});
		}
		return jMenuItemDecrescente;
	}

	private JTextField getJTextFieldModo() {
		if (jTextFieldModo == null) {
			jTextFieldModo = new JTextField();
			jTextFieldModo.setBounds(new Rectangle(175, 69, 110, 25));
			// The starting text matches what setCronometroCrescente writes, since setConfig puts
			// the helper into ascending mode.
			jTextFieldModo.setText(" Crescente");
			jTextFieldModo.setEditable(false);
			jTextFieldModo.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return jTextFieldModo;
	}

	private JTextField getJTextFieldTempo() {
		if (jTextFieldTempo == null) {
			jTextFieldTempo = new JTextField();
			jTextFieldTempo.setBounds(new Rectangle(175, 104, 110, 25));
			jTextFieldTempo.setEditable(false);
			// Two leading spaces, the same form that setSegundos and resetCronometro write.
			jTextFieldTempo.setText("  00:00");
			jTextFieldTempo.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return jTextFieldTempo;
	}

	private JMenu getJMenuAjuda() {
		if (jMenuAjuda == null) {
			jMenuAjuda = new JMenu();
			jMenuAjuda.setText("Ajuda");
			jMenuAjuda.add(getJMenuItemTopicos());
		}
		return jMenuAjuda;
	}

	private JMenuItem getJMenuItemTopicos() {
		if (jMenuItemTopicos == null) {
			jMenuItemTopicos = new JMenuItem();
			jMenuItemTopicos.setText("Topicos");
			jMenuItemTopicos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					help();
				}
			});
		}
		return jMenuItemTopicos;
	}

	private JMenuItem getJMenuItemInverteTexto() {
		if (jMenuItemInverteTexto == null) {
			jMenuItemInverteTexto = new JMenuItem();
			jMenuItemInverteTexto.setText("Inverter");
			jMenuItemInverteTexto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					inverteTexto();
				}
			});
		}
		return jMenuItemInverteTexto;
	}

	public static void main(String[] args) {
		// The frame is built and shown on the Swing event thread. EXIT_ON_CLOSE ends the program
		// when this window closes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Visual thisClass = new Visual();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
			}
		});
	}

	/**
	 * Order matters here. getJContentPane creates the combos and status fields that the setters
	 * write to. setConfig comes last, so imp exists before any button, menu or later combo event
	 * can use it.
	 */
	private void initialize() {
		this.setSize(900, 515);
		this.setJMenuBar(getJJMenuBar());
		this.setContentPane(getJContentPane());

		this
				.setTitle("Operador                                      Cronometro para Teleprompter       Vers\u00e3o Cr-02                       www.cronometro.example");
		setConfig();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			// The photo label and the logo label are bordered, absolutely placed image holders
			// beside the command panel. Their text is cleared so that only the icon shows.
			jLabelFoto = new JLabel();

			jLabelFoto.setBorder(BorderFactory.createLineBorder(SystemColor.activeCaption, 1));
			jLabelFoto.setLocation(new Point(391, 297));
			jLabelFoto.setSize(new Dimension(191, 142));
			// Both images are loaded from the classpath under /galtalia/. If either is missing,
			// getResource returns null and building the ImageIcon fails, so the window cannot be
			// constructed.
			jLabelFoto.setIcon(new ImageIcon(getClass().getResource("/galtalia/teleprompter005_logo.jpg")));
			jLabelFoto.setText("");

			jLabelLogo = new JLabel();
			jLabelLogo.setBounds(new Rectangle(647, 297, 224, 135));
			jLabelLogo.setBorder(BorderFactory
					.createLineBorder(SystemColor.activeCaption, 1));
			jLabelLogo.setIcon(new ImageIcon(getClass().getResource(
					"/galtalia/TpLogo.jpg")));
			jLabelLogo.setText("");

			jContentPane = new JPanel();
			// Absolute layout: the display panel, the command panel and the two image labels are
			// each placed by their own bounds.
			jContentPane.setLayout(null);
			jContentPane.add(getJPanelTextoCrono(), null);
			jContentPane.add(getJPanelComando(), null);
			jContentPane.add(jLabelLogo, null);
			jContentPane.add(jLabelFoto, null);
			
		}
		return jContentPane;
	}

	/**
	 * Resets the local state and builds a new ImagemProcesso, handing it this frame; each call
	 * replaces any earlier instance. The helper then receives the colours, zero minutes and
	 * seconds, ascending mode, a stop, and the inversion flag, in that order. The widgets are not
	 * touched here.
	 */
	public void setConfig() {
		corFundo = Color.BLACK;
		corFonte = Color.WHITE;
		minutos = 0;
		segundos = 0;
		inverte = true;
		imp = new ImagemProcesso(this);
		imp.setCorFundo(corFundo);
		imp.setCorletra(corFonte);
		imp.setMinutos(0);
		imp.setSegundos(0);
		imp.setCronometroCrescente();
		imp.paraCronometro();
		imp.setInverte(inverte);
	}

	/**
	 * Returns early when the value is unchanged. This absorbs repeated combo events and the first
	 * event fired while the combos are being built. Otherwise it rebuilds "mm:ss" from both stored
	 * fields, e.g. minutos 7 and segundos 45 give "07:45", writes that to the time field, then
	 * forwards the new minutes to imp.
	 */
	public void setMinutos(int i) {

		if (minutos == i) {
			return;
		}
		minutos = i;

		// Each value falls into exactly one of the two branches. Values below 10 get a leading
		// zero, e.g. 5 becomes "05", while 10 to 59 are used as they are.
		if (segundos < 10) {
			seg = new StringBuffer("0").append(segundos).toString();
		}
		if (segundos >= 10) {
			seg = new StringBuffer().append(segundos).toString();
		}
		if (minutos < 10) {
			min = new StringBuffer("0").append(minutos).toString();
		}
		if (minutos >= 10) {
			min = new StringBuffer().append(minutos).toString();
		}
		textoCronometro = new StringBuffer(min).append(":").append(seg)
				.toString();
		jTextFieldTempo.setText(textoCronometro);
		imp.setMinutos(i);

	}

	/**
	 * Mirrors setMinutos for seconds. For example, segundos 3 with minutos 12 gives "12:03", shown
	 * as "  12:03" with two leading spaces. imp is told only the new seconds.
	 */
	public void setSegundos(int i) {

		if (segundos == i) {
			return;
		}
		segundos = i;

		if (segundos < 10) {
			seg = new StringBuffer("0").append(segundos).toString();
		}
		if (segundos >= 10) {
			seg = new StringBuffer().append(segundos).toString();
		}
		if (minutos < 10) {
			min = new StringBuffer("0").append(minutos).toString();
		}
		if (minutos >= 10) {
			min = new StringBuffer().append(minutos).toString();
		}

		textoCronometro = new StringBuffer(min).append(":").append(seg)
				.toString();
		jTextFieldTempo.setText(new StringBuffer("  ")
				.append(textoCronometro).toString());
		imp.setSegundos(i);

	}

	/**
	 * showDialog blocks until the user picks a colour or cancels, and starts from the current
	 * background colour.
	 */
	public void setCorFundo() {

		Color cor = JColorChooser.showDialog(this, "Selecione a Cor do Fundo",
				corFundo);
		// dialog cancelled: keep the current colour
		if (cor == null) {
			return;
		}
		// On a pick, the large display and imp are both updated, so the two stay the same colour.
		corFundo = cor;
		jTextAreaTextoCrono.setBackground(corFundo);
		imp.setCorFundo(corFundo);
	}

	public void setCorFonte() {

		// Same flow as setCorFundo, applied to the text colour of the display and the helper.
		Color cor = JColorChooser.showDialog(this, "Selecione a Cor da Fonte",
				corFonte);
		// dialog cancelled: keep the current colour
		if (cor == null) {
			return;
		}
		corFonte = cor;
		jTextAreaTextoCrono.setForeground(corFonte);
		imp.setCorletra(corFonte);
	}

	/**
	 * Only the helper and the mode label change here. Minutes and seconds are left as they are.
	 */
	public void setCronometroCrescente() {

		imp.setCronometroCrescente();
		jTextFieldModo.setText(" Crescente");
	}

	/**
	 * Label text has no leading space, unlike the ascending label.
	 */
	public void setCronometroDecrescente() {

		imp.setDecrescente();
		jTextFieldModo.setText("Decrescente");
	}

	/**
	 * Starting and stopping are fully delegated. This frame keeps no running or stopped flag of
	 * its own.
	 */
	public void iniciaCronometro() {

		imp.iniciaCronometro();
	}

	public void paraCronometro() {

		imp.paraCronometro();
	}

	public void resetCronometro() {

		// The fields are zeroed before the combos are reset. The events from setSelectedIndex(0)
		// then call setMinutos(0) and setSegundos(0), which return early. For example, after a
		// reset from 5:30, imp gets only resetCronometro, not extra minute or second updates, and
		// the time field is written directly.
		minutos = 0;
		segundos = 0;
		imp.resetCronometro();
		jComboBoxMinutos.setSelectedIndex(0);
		jComboBoxSegundos.setSelectedIndex(0);
		jTextFieldTempo.setText("  00:00");
	}

	/**
	 * Replaces the whole text of the large display. Font, colours and margins stay as they are.
	 */
	public void setTextarea(String s) {
		jTextAreaTextoCrono.setText(s);

	}

	/**
	 * Flips the flag and passes it on. Starting from setConfig's true, the first click sends false
	 * and the next sends true again.
	 */
	public void inverteTexto() {
		inverte = !inverte;
		imp.setInverte(inverte);
	}

	public void help() {
		// A new Ajuda window is built and shown on each call. The field keeps only the most recent
		// one.
		this.ajuda = new Ajuda();
		ajuda.setVisible(true);
	}
	
	

	

}
