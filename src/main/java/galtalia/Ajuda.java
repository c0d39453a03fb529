/*
 * Shows a fixed Portuguese help text for the stopwatch program in its own window. Each of the four
 * constructors passes its arguments to JFrame and then calls initialize. initialize sizes the
 * frame, installs a lazily built panel holding a read-only gray text area, sets the title and
 * finally fills the area through setTexto. The text area must exist before setTexto runs, and
 * initialize ensures this by building the content pane first.
 */
package galtalia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Ajuda extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextAreaAjuda = null;

	private String mensagem = "";

	public Ajuda() throws HeadlessException {
		super();
		initialize();
	}

	public Ajuda(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	public Ajuda(String title) throws HeadlessException {
		super(title);
		initialize();
	}

	public Ajuda(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        this.setSize(780,700);
        // Order matters: getJContentPane creates jTextAreaAjuda, and setTexto writes to that field
        // directly, so calling setTexto before this line would fail on a null field.
        this.setContentPane(getJContentPane());
        this.setTitle("Ajuda      Cronometro Cr-02             www.fabricante.example");
        setTexto();

	}
	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// A CardLayout with a single card makes the text area fill the whole panel. The
			// component's name doubles as the card key, and the lazy getter returns the same
			// instance both times it is called here.
			jContentPane.setLayout(new CardLayout());
			jContentPane.add(getJTextAreaAjuda(), getJTextAreaAjuda().getName());
		}
		return jContentPane;
	}
	/**
	 * This method initializes jTextAreaAjuda
	 *
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaAjuda() {
		if (jTextAreaAjuda == null) {
			jTextAreaAjuda = new JTextArea();
			jTextAreaAjuda.setName("jTextAreaAjuda");
			jTextAreaAjuda.setForeground(Color.black);
			// A monospaced font keeps the space-padded lines of the help text lined up as columns.
			jTextAreaAjuda.setFont(new Font("Courier New", Font.BOLD, 18));
			jTextAreaAjuda.setEditable(false);
			jTextAreaAjuda.setBackground(Color.lightGray);

		}
		return jTextAreaAjuda;
	}
	/**
	 * Public, so it can be called again, but it always writes the same fixed message, and it works
	 * only after initialize has created the text area.
	 */
	public void setTexto()
	{
		this.mensagem="\n" +
			          "                        Benvindo ao menu de Ajuda \n\n" +
			          "       Este programa serve para mostrar o Cronometro no teleprompter \n" +
			          "       quando é necessário Sómente a Cronometragem do Tempo. \n\n" +
			          "       Usar placa de video com duas saidas: \n" +
			          "       Configurar para a Resolução de 1024 X 768 pixels. \n" +
			          "       Usar a janela Extendida com a mesma Resolução da Principal. \n" +
			          "       Uma das Saidas exibirá a Tela do Operador \n" +
			          "       A outra Saida exibirá a Tela do Espelho. \n\n" +
			          "       Arrastar e Maximizar a Tela do Espelho no Monitor do Espelho. \n" +
			          "       Pode-se configurar no Menu-->Configurações-->Inverter \n" +
			          "       para operar  com o texto sem a Inversão, no caso de observar \n" +
			          "       o Texto do Cronometro diretamente no Monitor. \n\n" +
			          "       Pode ser Configurado para contagem Crescente ou Decrescente. \n" +
			          "       A maior Cronometragem é de 59 minutos e 59 segundos 59:59. \n\n" +
                      "      Créditos: \n" +
			          "      Software: \n"	+
			          "      Fulano de Tal                  software@fabricante.example \n" +
			          "      Mecânica e Hardware: \n" +
			          "      Beltrano da Silva              hardware@fabricante.example \n\n" +
			          "      Dúvidas e Sugestões: \n" +
			          "                                www.fabricante.example   \n\n" +
			          "***********A Verdade é o Grande Simplificador da Vida*****************\n" +
			          "                              BOA SORTE";

		 jTextAreaAjuda.setText(mensagem);

	}
}
