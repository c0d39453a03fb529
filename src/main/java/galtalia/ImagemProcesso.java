/*
 * Drives a stopwatch shown in large type, optionally mirrored, in its own double-buffered window.
 * The constructor configures that window and starts a Swing Timer whose one-second ticks count
 * segundosContados up toward segundosFinal or down to zero and rebuild the "MM:SS" string. It then
 * starts a separate thread running run, which repaints that string about every 20 ms and copies it
 * to the Visual screen. The setters and the start, stop and reset methods change the shared
 * counter fields and rebuild the string at once, so the next paint shows the change without
 * waiting for a tick.
 */
package galtalia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;
import javax.swing.Timer;

public class ImagemProcesso extends Thread
	{

      private Visual visual;
	  /**
	   * Colors, the mirroring flag and the displayed text are written by other callers but read by
	   * the render thread; volatile makes those writes visible to it.
	   */
	  private volatile Color corFundo;
	  private volatile Color corLetra;
	  private Font fonteTexto=null;

	  private boolean crescente = true;
	  private boolean startCronometro = false;
      private volatile boolean inverte = true;

	  private GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      private GraphicsDevice gd      = ge.getDefaultScreenDevice();
	  private GraphicsConfiguration gc    = gd.getDefaultConfiguration();

	  private JFrame frame           = new JFrame(gd.getDefaultConfiguration());

	  private Timer timer = null;

	  private int minutos=0;
	  private int segundos=0;
	  private int segundosFinal=0;
	  /**
	   * segundosContados is the running count in seconds. segundosFinal is the total built from
	   * the typed minutes and seconds: the end point when counting up and the starting point when
	   * counting down.
	   */
	  private int segundosContados=0;
	  private int segundosDigitados;
	  private int minutosDigitados;

	  private String seg="";
      private String min="";
	  private volatile String textoCronometro="";
	  private int larguraFrame;
	  private int alturaFrame;
	  private BufferStrategy bf;
	  private Graphics g = null;
	  private Graphics2D g2 = null;


	  public ImagemProcesso(Visual telaVisual)
	  {
                // guarda referencia da tela Visual
                visual= telaVisual;

                //metodo que configura o frame e carrega os dados para a inicialização
                setConfig();

                //metodo que tem a temporização através do timer
                go();

				// inicia a Thread manualmente extendendo Thread.
                new Thread (this).start ();


	  }

	  public void go()
	  {
		  // Cria uma ação para ser executada
		  ActionListener action = new ActionListener()
		  {
			 public void actionPerformed(ActionEvent e)
			 {
				 // Counting up: the tick after the count reaches segundosFinal stops the clock and
				 // rewinds the count to zero without rebuilding the text, so the final value stays
				 // on screen. With segundosFinal 90, ticks show 00:01 up to 01:30, and the 91st
				 // tick stops the clock still showing 01:30. A target of zero stops on the first
				 // tick.
				 if(startCronometro && crescente)
                 {

			     	if(segundosContados==segundosFinal)
				 	{
						startCronometro = false;
				    	segundosContados=0;
						return;
					}


		         	segundosContados=segundosContados+1;
				 	// Example: 125 seconds gives minutos 2 and segundos 5, padded to "02:05";
				 	// values of ten or more are used unpadded.
				 	minutos= (segundosContados/60);
 				 	segundos= (segundosContados%60);

				    if(segundos < 10)
					seg = new StringBuffer("0").append(segundos).toString();
					if(segundos>=10)
					seg = new StringBuffer().append(segundos).toString();

                    if(minutos < 10)
					min = new StringBuffer("0").append(minutos).toString();
					if(minutos>=10)
					min = new StringBuffer().append(minutos).toString();

					textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

			     }

                 if(startCronometro && !crescente)
                 {
			     	// Counting down: once "00:00" has been shown, the next tick stops the clock
			     	// and reloads segundosFinal, leaving "00:00" on screen. From 65 seconds the
			     	// display runs 01:04, 01:03 and so on down to 00:00.
			     	if(segundosContados<=0)
				 	{
						startCronometro = false;
				    	segundosContados=segundosFinal;
						return;
					}

		         	segundosContados=segundosContados-1;
				 	minutos= (segundosContados/60);
 				 	segundos= (segundosContados%60);

				    if(segundos < 10)
					seg = new StringBuffer("0").append(segundos).toString();
					if(segundos>=10)
					seg = new StringBuffer().append(segundos).toString();

                    if(minutos < 10)
					min = new StringBuffer("0").append(minutos).toString();
					if(minutos>=10)
					min = new StringBuffer().append(minutos).toString();

					textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

			     }


			 }

        };

		// Cria o temporizador, através da classe Timer
		timer = new Timer(1000, action);


		// Inicia o temporizador
		timer.start();
	  }

	  /**
	   * Only sets the flag and redraws the current minutos and segundos; the first change comes on
	   * the next tick, up to one second later.
	   */
	  public void iniciaCronometro()
	  {
			startCronometro = true;

				    if(segundos < 10)
					seg = new StringBuffer("0").append(segundos).toString();
					if(segundos>=10)
					seg = new StringBuffer().append(segundos).toString();

                    if(minutos < 10)
					min = new StringBuffer("0").append(minutos).toString();
					if(minutos>=10)
					min = new StringBuffer().append(minutos).toString();

					textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

	  }

      public void paraCronometro()
	  {
			startCronometro = false;

 				    if(segundos < 10)
					seg = new StringBuffer("0").append(segundos).toString();
					if(segundos>=10)
					seg = new StringBuffer().append(segundos).toString();

                    if(minutos < 10)
					min = new StringBuffer("0").append(minutos).toString();
					if(minutos>=10)
					min = new StringBuffer().append(minutos).toString();

					textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

	  }

      /**
       * Switches to counting up and shows 00:00 but leaves startCronometro as it was, so a running
       * clock keeps counting from zero.
       */
      public void setCronometroCrescente()
	  {

			crescente = true;
			 segundosContados=0;
			 segundos=0;
			 minutos=0;

 			    if(segundos < 10)
				seg = new StringBuffer("0").append(segundos).toString();
				if(segundos>=10)
				seg = new StringBuffer().append(segundos).toString();

                if(minutos < 10)
				min = new StringBuffer("0").append(minutos).toString();
				if(minutos>=10)
				min = new StringBuffer().append(minutos).toString();

				textoCronometro=new StringBuffer(min).append(":").append(seg).toString();
	  }

      /**
       * The display shows the typed minutes and seconds as entered, while the count is their
       * total: 1 minute and 75 typed seconds show "01:75" until the first tick turns 134 into
       * 02:14.
       */
      public void setDecrescente()
	  {
			crescente = false;

	     	segundosContados=segundosFinal;
			minutos=minutosDigitados;
        	segundos=segundosDigitados;

 			    if(segundos < 10)
				seg = new StringBuffer("0").append(segundos).toString();
				if(segundos>=10)
				seg = new StringBuffer().append(segundos).toString();

                if(minutos < 10)
				min = new StringBuffer("0").append(minutos).toString();
				if(minutos>=10)
				min = new StringBuffer().append(minutos).toString();

				textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

	  }

      public void resetCronometro()
	  {
            // paraCronometro stops the clock and redraws the old values, which the zeroing below
            // then replaces with "00:00"; the typed values are cleared as well.
            paraCronometro();
			startCronometro = false;

	        segundosFinal=0;
			segundosDigitados=0;
			minutosDigitados=0;
	 		segundosContados=0;
            minutos=0;
            segundos=0;


 			    if(segundos < 10)
				seg = new StringBuffer("0").append(segundos).toString();
				if(segundos>=10)
				seg = new StringBuffer().append(segundos).toString();

                if(minutos < 10)
				min = new StringBuffer("0").append(minutos).toString();
				if(minutos>=10)
				min = new StringBuffer().append(minutos).toString();

				textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

	  }


      public void setMinutos( int i )
	  {
           minutosDigitados=i;
		   // Rebuilds the total from both typed parts, so minutes and seconds can be set in either
		   // order; with 30 seconds already typed, setMinutos(2) gives 150.
		   segundosFinal=(minutosDigitados*60)+segundosDigitados;


		   // Counting up restarts from 00:00; counting down loads the new total so the display
		   // shows the typed time.
		   if(crescente)
		   {
           segundosContados=0;
           segundos=0;
           minutos=0;
		   }

		   if(!crescente)
		   {
 	     	segundosContados=segundosFinal;
			minutos=minutosDigitados;
        	segundos=segundosDigitados;
		   }

 			    if(segundos < 10)
				seg = new StringBuffer("0").append(segundos).toString();
				if(segundos>=10)
				seg = new StringBuffer().append(segundos).toString();

                if(minutos < 10)
				min = new StringBuffer("0").append(minutos).toString();
				if(minutos>=10)
				min = new StringBuffer().append(minutos).toString();

				textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

      }

      public void setSegundos( int i )
	  {
           segundosDigitados=i;
		   segundosFinal=(minutosDigitados*60)+segundosDigitados;

		   if(crescente)
		   {
           segundosContados=0;
           segundos=0;
           minutos=0;
		   }

		   if(!crescente)
		   {
 	     	segundosContados=segundosFinal;
			minutos=minutosDigitados;
        	segundos=segundosDigitados;
		   }

 		    if(segundos < 10)
			seg = new StringBuffer("0").append(segundos).toString();
			if(segundos>=10)
			seg = new StringBuffer().append(segundos).toString();

            if(minutos < 10)
			min = new StringBuffer("0").append(minutos).toString();
			if(minutos>=10)
			min = new StringBuffer().append(minutos).toString();

			textoCronometro=new StringBuffer(min).append(":").append(seg).toString();

      }

	  public void setConfig()
	  {
          corFundo  = Color.black;
		  corLetra  = Color.white;

          minutos=0;
	      segundos=0;
		  segundosFinal=0;
	      segundosContados=0;
		  startCronometro = false;
	      inverte = true;

		  // The text is drawn at a fixed position in this large font and is not scaled to the
		  // frame size.
		  fonteTexto = new Font("Dialog", Font.BOLD,350);

          frame.setSize(400, 800);
          frame.setTitle(" Espelho                         Cronometro Cr-02                     www.fabricante.example ");
          // Closing this window ends the whole program.
          frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
          // Only the render loop paints, through the buffer strategy, so system repaint requests
          // are ignored.
          frame.setIgnoreRepaint(true);
		  // The frame must be visible, and thus displayable, before createBufferStrategy is
		  // called, or AWT throws IllegalStateException.
		  frame.setVisible(true);
		  frame.createBufferStrategy(2);

		  bf = frame.getBufferStrategy();
		  larguraFrame=frame.getWidth();
		  alturaFrame=frame.getHeight();


	   }

          public void setCorFundo(Color cor)
		  {
		    this.corFundo  = cor;
		  }

          public void setCorletra(Color cor)
		  {
		    this.corLetra  = cor;
		  }

          public void setInverte(boolean b)
		  {
		    this.inverte  = b;
		  }


		  public void pausa()
		  {
		        // pausa de 20 ms entre as pinturas
                try {
                        // Caps repainting at about 50 frames per second; an interrupt is swallowed
                        // and the loop continues.
                        Thread.sleep(20);
                   } catch (Exception e) {}
           }

          public void pintar()
		  {
			   // The size is read on every frame, so the background fill and the mirroring follow
			   // any resize of the window.
			   larguraFrame=frame.getWidth();
			   alturaFrame=frame.getHeight();



	      	   try
               {

		       g  = bf.getDrawGraphics(); // Obtém o contexto gráfico
               g2 = (Graphics2D)g;

			   g2.setColor(corFundo);
			   g2.fillRect(0,0,larguraFrame,alturaFrame);

			   // Cria uma transformação para espelhar o plano na horizontal
               if(inverte)
               {
				// Flips x and then shifts by the width, mapping x to width minus x. In a
				// 400-pixel-wide frame, text starting at x 70 lands at 330 and reads mirrored.
				AffineTransform at = new AffineTransform(new double [] {-1,0,0,1});
				at.translate(-larguraFrame, 0);
				g2.transform(at);
			   }


			    g2.setColor(corLetra);

			    g2.setFont(fonteTexto);
				g2.drawString(textoCronometro,70,500);

				// The same unmirrored string is handed to the Visual screen on every frame.
				visual.setTextarea(textoCronometro);

	        } catch (Throwable e) {} finally {g.dispose();}


			// Shows the back buffer after the graphics context has been disposed; any drawing
			// error was swallowed above, so the loop keeps running.
			bf.show(); // Exibe o próximo buffer
      }


        public void run ()
		{
            		// Never returns; the loop ends only when the process exits, for example when
            		// the window is closed.
            		while(true)
					{
         	   			pausa();
						pintar();
					}

		}


	}
