/*
 * Shows a modal message dialog with an icon chosen by message type, the text split into rows, and
 * up to three buttons, then reports which of the first two buttons closed it. The static send
 * methods create the dialog. The constructors store the text, type and optional labels, then call
 * initialize. initialize builds the panel tree through lazy getters, picks the icon and labels,
 * wraps the text and sizes the window from the longest row. Because the dialog is modal,
 * setVisible blocks until a button handler stores its code in the static rc and disposes the
 * window, and send then returns rc.
 */
package talvalix.BQJAA000.utility;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import talvalix.BQJAA000.models.GUIParms;
import talvalix.utility.Context;
import talvalix.utility.HelpOnLine;

public class MessageBox extends JDialog {
	private static final long serialVersionUID = 2198154705951441834L;
	/**
	 * Values for _type; initialize picks the icon and button labels from them, and any other value
	 * hides the icon.
	 */
	public static final int typeError = 0;    //icona a forma di 'x' rossa
	public static final int typeWarning = 1;  //icona a forma di '!' gialla
	public static final int typeInfo = 2;    //icona a forma di 'i' blu
	public static final int typeQuestion = 3; //icona a forma di '?' blu

	/**
	 * Codes written into rc by the button handlers: the first button yields rcNO and the second
	 * yields rcYES.
	 */
	public static final int rcYES = 0;  //codice di ritorno per 'Yes'
	public static final int rcNO = 1;  //codice di ritorno per 'No'

	/**
	 * Shared by all instances: the two handlers overwrite it and send reads it after the modal
	 * dialog returns, so it holds the result of the most recently closed dialog.
	 */
	private static int rc = 0;

	/**
	 * -1 matches no type constant, so the no-argument constructor reaches the default branch of
	 * initialize and the icon is hidden.
	 */
	private int _type = -1;

	/**
	 * Empty by default so the no-argument constructor still wraps an empty message.
	 */
	private String _messaggio = "";

	/**
	 * Optional labels: index 0 for the first button, 1 for the second and 2 for the third; an
	 * empty entry keeps the default label, or hides the third button.
	 */
	private String[] _buttons = null;
	/**
	 * Argument that the third button passes to the document viewer; an empty value suppresses that
	 * button.
	 */
	private String _document = "";

	private JLabel ivjlblMsg1 = null;
	private JPanel ivjpnlButtons = null;
	private JPanel ivjpnlMessage = null;
	private JPanel ivjpnlSfondo = null;
	private JLabel ivjlblIcon = null;
	private JButton btnNo = null;
	private JButton btnYes = null;
	private JButton btnAltro = null;

/**
 * Calls the no-argument JDialog constructor, so the dialog has no owner, is not modal, and has an
 * empty message and type -1.
 */
public MessageBox()
 {
	super();
	initialize();
}
/**
 * Message and type are assigned before initialize because it reads them to lay out the dialog.
 */
public MessageBox(JFrame owner, String title, String message, int type){
    super(owner,title,true);
    _messaggio=message;
    _type=type;
    initialize();
  }

/**
 * Also stores the labels and the third-button document before initialize, since getpnlButtons and
 * the button getters read them while the tree is built.
 */
public MessageBox(JFrame owner, String title, String message, int type,String[] buttons,String altroOSCommand){
    super(owner,title,true);
    _messaggio=message;
    _type=type;
    _buttons = buttons;
    _document = altroOSCommand;
    initialize();
  }

/**
 * aggiunge una riga di messaggio al pnlMessage
 */
private void addRow(int nRow,String riga)
{
	// Column 1 sits beside the icon in column 0; grid row nRow-1 puts message row 2 directly under
	// lblMsg1 at grid row 0.
	GridBagConstraints cstLblMsg = new GridBagConstraints();
	cstLblMsg.gridx = 1;
	cstLblMsg.gridy = nRow-1;
	cstLblMsg.fill = GridBagConstraints.HORIZONTAL;
	cstLblMsg.anchor = GridBagConstraints.WEST;
	cstLblMsg.weightx = 1.0;
	cstLblMsg.weighty = 1.0;
	cstLblMsg.insets = new Insets(0, 0, 0, 10);

	// Copying font, colour and sizes from lblMsg1 makes every added row look like the first.
	JLabel lblMsg = new JLabel(riga);
	lblMsg.setFont(this.getlblMsg1().getFont());
	lblMsg.setForeground(this.getlblMsg1().getForeground());
	lblMsg.setMaximumSize(this.getlblMsg1().getMaximumSize());
	lblMsg.setPreferredSize(this.getlblMsg1().getPreferredSize());
	lblMsg.setMinimumSize(this.getlblMsg1().getMinimumSize());
	this.getpnlMessage().add(lblMsg, cstLblMsg);
}

/**
 * Together with btnYes_ActionPerformed, this is the only place the dialog disposes itself, because
 * the close box is set to do nothing.
 */
public void btnNo_ActionPerformed() {
	rc = MessageBox.rcNO;
	dispose();
}

/**
 * The value stored here is what send returns once the modal setVisible call unblocks.
 */
public void btnYes_ActionPerformed() {
	rc = MessageBox.rcYES;
	dispose();
}

/**
 * Etichetta da buttons[0] se presente e non vuota; altrimenti initialize mette quella del tipo.
 */
private JButton getbtnNo() {
  // Built once and cached, so later calls return the same button.
  if (btnNo == null) {
    try {
      // The override re-measures the label on every paint, so text longer than the 60-pixel
      // default widens the button.
      btnNo = new JButton()
     {
		private static final long serialVersionUID = -412559537717295803L;
	public void paintComponent(Graphics g)
	      {
	       super.paintComponent(g);
	       ScreenUtil.buttonResize(this, (Graphics2D) g);
	      }
	     };
      btnNo.setName("btnNo");
      String label = "OK";
      if ((_buttons != null)
    	  && (_buttons.length >= 1)
    	  && (_buttons[0].length() > 0))
      {
    	  label = _buttons[0];
      }
      // For the four known types, initialize overwrites this text afterwards and then reapplies a
      // non-empty buttons[0].
      btnNo.setText(label);
      btnNo.setFont(GUIParms.btnFont);
      btnNo.setBackground(GUIParms.btnBackground);
      btnNo.setForeground(GUIParms.btnForeground);
      btnNo.setMargin(new Insets(0, 0, 0, 0));
      btnNo.setPreferredSize(new Dimension(60, 25));
      btnNo.setMinimumSize(new Dimension(60, 25));

      btnNo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnNo_ActionPerformed();
        }
      });
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return btnNo;
}
private JButton getbtnYes() {
  if (btnYes == null) {
    try {
      btnYes = new JButton()
     {
		private static final long serialVersionUID = 6394835086734785178L;
	public void paintComponent(Graphics g)
      {
       super.paintComponent(g);
       ScreenUtil.buttonResize(this, (Graphics2D) g);
      }
     };
      btnYes.setName("btnYes");
      // Second button, shown only for typeQuestion; initialize never changes its text, so this
      // label or buttons[1] stays.
      String label = "Si";
      if ((_buttons != null)
    	  && (_buttons.length >= 2)
      	  && (_buttons[1].length() > 0))
      {
    	  label = _buttons[1];
      }
      btnYes.setText(label);
      btnYes.setFont(GUIParms.btnFont);
      btnYes.setBackground(GUIParms.btnBackground);
      btnYes.setForeground(GUIParms.btnForeground);
      btnYes.setMargin(new Insets(0, 0, 0, 0));
      btnYes.setPreferredSize(new Dimension(60, 25));
      btnYes.setMinimumSize(new Dimension(60, 25));
      btnYes.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnYes_ActionPerformed();
        }
      });
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return btnYes;
}
private JButton getbtnAltro() {
  if (btnAltro == null) {
    // The field stays null when there is no non-empty third label or no document, so each call
    // repeats this check.
    if   ((_buttons == null)
    	|| (_buttons.length < 3)
      	|| (_buttons[2].length() == 0)
      	|| (_document.length() == 0))
    {
    	return null;
    }
    try {
      btnAltro = new JButton()
     {
		private static final long serialVersionUID = 7709505136951079996L;
	public void paintComponent(Graphics g)
      {
       super.paintComponent(g);
       ScreenUtil.buttonResize(this, (Graphics2D) g);
      }
     };
      btnAltro.setName("getbtnAltro");
      btnAltro.setText(_buttons[2]);
      btnAltro.setFont(GUIParms.btnFont);
      btnAltro.setBackground(GUIParms.btnBackground);
      btnAltro.setForeground(GUIParms.btnForeground);
      btnAltro.setMargin(new Insets(0, 0, 0, 0));
      btnAltro.setPreferredSize(new Dimension(60, 25));
      btnAltro.setMinimumSize(new Dimension(60, 25));
      // Unlike the first two buttons, this listener neither sets rc nor disposes the dialog, so
      // the dialog stays open.
      btnAltro.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
      	  // _document is read when the button is clicked, not when it is built. The viewer
      	  // does not block the dialog while the document is open.
      	  HelpOnLine.showDocumentInBackground(_document);
        }
      });
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return btnAltro;
}
private JLabel getlblIcon() {
  if (ivjlblIcon == null) {
    try {
      ivjlblIcon = new JLabel();
      ivjlblIcon.setName("lblIcon");
      // Fixed 50x50 box for the type icon.
      ivjlblIcon.setPreferredSize(new Dimension(50, 50));
      ivjlblIcon.setText("");
      ivjlblIcon.setMaximumSize(new Dimension(50, 50));
      ivjlblIcon.setMinimumSize(new Dimension(50, 50));
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjlblIcon;
}
private JLabel getlblMsg1() {
  if (ivjlblMsg1 == null) {
    try {
      ivjlblMsg1 = new JLabel();
      ivjlblMsg1.setName("lblMsg1");
      ivjlblMsg1.setFont(GUIParms.lblFont);
      // Placeholder only; initialize clears it and then sets the first message row.
      ivjlblMsg1.setText("lblMsg1");
      ivjlblMsg1.setForeground(GUIParms.lblForeground);
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjlblMsg1;
}
private JPanel getpnlButtons() {
  if (ivjpnlButtons == null) {
    try {
      ivjpnlButtons = new JPanel();
      ivjpnlButtons.setName("pnlButtons");
      ivjpnlButtons.setPreferredSize(new Dimension(10000, 30));
      ivjpnlButtons.setLayout(new GridBagLayout());
      ivjpnlButtons.setMinimumSize(new Dimension(10000, 30));
      ivjpnlButtons.setMaximumSize(new Dimension(10000, 30));
      ivjpnlButtons.setOpaque(false);
      // Each button gets its own column with equal weightx, so spare width is split evenly among
      // the button cells.
      GridBagConstraints constraintsbtnNo = new GridBagConstraints();
      constraintsbtnNo.gridy = 0;
      constraintsbtnNo.gridx = 0;
      constraintsbtnNo.weightx = 1.0;
      GridBagConstraints constraintsbtnYes = new GridBagConstraints();
      constraintsbtnYes.gridy = 0;
      constraintsbtnYes.gridx = 1;
      constraintsbtnYes.weightx = 1.0;
      // getpnlButtons() here returns ivjpnlButtons, which is already assigned above, so the
      // recursive call returns at once.
      getpnlButtons().add(this.getbtnNo(), constraintsbtnNo);
      getpnlButtons().add(this.getbtnYes(), constraintsbtnYes);
      // Column 2 is filled only when the third button could be built.
      if (getbtnAltro() != null)
      {
      	GridBagConstraints constraintsbtnAltro = new GridBagConstraints();
          constraintsbtnAltro.gridy = 0;
          constraintsbtnAltro.gridx = 2;
          constraintsbtnAltro.weightx = 1.0;
          getpnlButtons().add(this.getbtnAltro(), constraintsbtnAltro);
      }
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjpnlButtons;
}
private JPanel getpnlMessage() {
  if (ivjpnlMessage == null) {
    try {
      ivjpnlMessage = new JPanel();
      ivjpnlMessage.setName("pnlMessage");
      ivjpnlMessage.setLayout(new GridBagLayout());
      ivjpnlMessage.setOpaque(false);
      GridBagConstraints constraintslblIcon = new GridBagConstraints();
      constraintslblIcon.gridy = 0;
      constraintslblIcon.gridx = 0;
      // The icon spans 100 grid rows so it stays in column 0 beside every message row that addRow
      // adds.
      constraintslblIcon.gridheight = 100;
      constraintslblIcon.weighty = 1.0;
      constraintslblIcon.insets = new Insets(0, 10, 0, 10);
      GridBagConstraints constraintslblMsg1 = new GridBagConstraints();
      constraintslblMsg1.gridy = 0;
      constraintslblMsg1.gridx = 1;
      constraintslblMsg1.fill = GridBagConstraints.HORIZONTAL;
      constraintslblMsg1.anchor = GridBagConstraints.WEST;
      constraintslblMsg1.weightx = 1.0;
      constraintslblMsg1.weighty = 1.0;
      constraintslblMsg1.insets = new Insets(0, 0, 0, 10);
      // As in getpnlButtons, the field is already set, so these calls do not build a second panel.
      getpnlMessage().add(getlblMsg1(), constraintslblMsg1);
      getpnlMessage().add(getlblIcon(), constraintslblIcon);
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjpnlMessage;
}
private JPanel getpnlSfondo() {
  if (ivjpnlSfondo == null) {
    try {
      ivjpnlSfondo = new JPanel();
      ivjpnlSfondo.setName("pnlSfondo");
      ivjpnlSfondo.setLayout(new GridBagLayout());
      // Only this panel is opaque; the message and button panels are not, so this background shows
      // through them.
      ivjpnlSfondo.setBackground(GUIParms.pnlBackground);
      GridBagConstraints constraintspnlMessage = new GridBagConstraints();
      constraintspnlMessage.gridy = 0;
      constraintspnlMessage.gridx = 0;
      // The message panel takes all extra space, and the button row below stretches only
      // horizontally.
      constraintspnlMessage.fill = GridBagConstraints.BOTH;
      constraintspnlMessage.weightx = 1.0;
      constraintspnlMessage.weighty = 1.0;
      GridBagConstraints constraintspnlButtons = new GridBagConstraints();
      constraintspnlButtons.gridy = 1;
      constraintspnlButtons.gridx = 0;
      constraintspnlButtons.fill = GridBagConstraints.HORIZONTAL;
      getpnlSfondo().add(getpnlMessage(), constraintspnlMessage);
      getpnlSfondo().add(getpnlButtons(), constraintspnlButtons);
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjpnlSfondo;
}
/**
 * Prints the stack trace to standard output; the caller then carries on and returns its field as
 * it stands.
 */
private void handleException(Throwable exception) {
  System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
  exception.printStackTrace(System.out);
}
private void initialize() {
  try {
    // Creates and hides the second button first, so it stays hidden for every type except
    // typeQuestion, which shows it below.
    this.getbtnYes().setVisible(false);
    setName("MessageBox");
    // The close box is ignored, so only the first two buttons, each of which sets rc, close the
    // dialog.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    // Provisional size; the final size is computed from the message further down.
    setSize(426, 123);
    setResizable(false);
    // getpnlSfondo builds the whole component tree through the lazy getters.
    setContentPane(getpnlSfondo());

    //aggiustamenti per Resources path
    String applKey = (System.getProperty("APPL_KEY") == null) ? "" : System.getProperty("APPL_KEY");
    // APPL_KEY selects the folder prefix for the icon files; an unset or unknown key falls back to
    // Resources/.
    String resPath = null;
    if   (applKey.equals("F24EP"))     resPath = "prog/Resources/";
    if   (applKey.equals("F24OnLine")) resPath = "F24Prog/Resources/";
    if   (applKey.equals("F24Interm")) resPath = "F24Prog/Resources/";
    if   (resPath == null)             resPath = "Resources/";

    // Error, warning and info show a single closing button; only typeQuestion shows both.
    switch (_type) {
      case typeError:
        getlblIcon().setIcon(Context.getIcon(resPath+"ERRORE.GIF"));
        getbtnNo().setText("Chiudi");
        getbtnYes().setVisible(false);
        break;
      case typeWarning:
        getlblIcon().setIcon(Context.getIcon(resPath+"Attenz.gif"));
        getbtnNo().setText("OK");
        getbtnYes().setVisible(false);
        break;
      case typeInfo:
       	getlblIcon().setIcon(Context.getIcon(resPath+"INFO.GIF"));
        getbtnNo().setText("OK");
        getbtnYes().setVisible(false);
        break;
      case typeQuestion:
        getlblIcon().setIcon(Context.getIcon(resPath+"DOMANDA.GIF"));
        getbtnNo().setText("No");
        getbtnYes().setVisible(true);
        break;
      // Any other value, including -1 from the no-argument constructor, hides the icon and leaves
      // the labels from the getters.
      default:
        getlblIcon().setVisible(false);
    }
    // l'etichetta personalizzata del primo bottone prevale su quella del tipo
    if (_buttons != null && _buttons.length >= 1 && _buttons[0].length() > 0) getbtnNo().setText(_buttons[0]);
    getlblMsg1().setText("");
    StringTokenizer tk=null;
    String riga  = "";
    String elem  = "";
    // w and h start at 80 and 100 pixels; each row after the first adds 20 to h, and w grows with
    // the longest row below.
    int w = 80;
    int h = 100;
    int maxRowLen = 0;
    int nRow = 1;
    // Text that contains newlines is split into one row per line; otherwise it is word-wrapped.
    if   (_messaggio.indexOf("\n") > -1)
    {
    	// StringTokenizer merges consecutive newlines, so blank lines add no rows.
    	tk=new StringTokenizer(_messaggio+"\n","\n");
    	while (tk.countTokens()>0)
    	{
    		 elem=tk.nextToken();
    		 if   (elem.length() > 0)
    		 {
    			 if   (elem.length() > maxRowLen) maxRowLen = elem.length();
    			 if   (nRow == 1) getlblMsg1().setText(elem);
    			 else             {addRow(nRow,elem);h+=20;}
    			 nRow++;
    		 }
    }}
    else
    {
    	 // The wrap width is one fifth of the trimmed length, but at least 50: a 400-character
    	 // message wraps near 80 characters, and a 100-character one gets 20, which is raised to
    	 // 50.
    	 tk=new StringTokenizer(_messaggio+" "," ");
    	 int rowLen = _messaggio.trim().length();
    	 rowLen = rowLen / 5;
    	 if   (rowLen < 50) rowLen = 50;
    	 while (tk.countTokens()>0)
    	 {
    		 elem = tk.nextToken();
    		 if   (elem.length() > 0) riga += " "+elem;
    		 // A row closes once it passes rowLen, so it can run one word past the limit; the last
    		 // token flushes whatever remains.
    		 if   ((riga.length() > rowLen) || (tk.countTokens() == 0))
    		 {
    			 riga = riga.trim();
    			 if   (riga.length() > maxRowLen) maxRowLen = riga.length();
    			 if   (nRow == 1) getlblMsg1().setText(riga);
    			 else             {addRow(nRow,riga);h+=20;}
    			 nRow++;
    			 riga = "";
    	 }}
    }

    // Example: a longest row of 60 characters gives 80 + 7.3*60 = 518 pixels, and the compound
    // assignment truncates the double back to int.
    w += (7.3 * maxRowLen);
    if   (w<300) w=300;
    setSize(w, h);
    // Centering must follow setSize because center reads the window's current bounds.
    ScreenUtil.center(this);

    // Only errors and questions beep.
    if   (_type==typeError || _type==typeQuestion)
    {
        getToolkit().beep();
    }
  }
  catch (Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * mostra il messaggio in una finestra modale
 */
public static int send(JFrame owner, String title, String message, int type)
/*       ^^^^^^
 * restituisce il codice del bottone premuto dall'utente
 * valida solo per type==typeQuestion,
 * per type!=typeQuestion resituisce sempre MessageBox.rcNO
 *      ^^^^^^^^^
 * typeError    icona a forma di 'x' rossa
 * typeWarning  icona a forma di '!' gialla
 * typeInfo     icona a forma di 'i' blu
 * typeQuestion icona a forma di '?' blu
 */
   {
        // With no owner, a new frame is created and never shown, so there is still a window to
        // disable and re-enable.
        if   (owner == null)
        {
        	owner = new JFrame();
            owner.setName("UNI03_PRE_LOAD");
        }
        // The owner is disabled only around the blocking setVisible call and is re-enabled after
        // the dialog closes.
        owner.setEnabled(false);
        MessageBox x=new MessageBox(owner,title,message,type);
        // Blocks because the dialog is modal, and returns after a button handler disposes it.
        x.setVisible(true);
        owner.setEnabled(true);
        // rc is not reset before the dialog opens; it returns the value the handler of this dialog
        // just wrote.
        return rc;
    }

/**
 * mostra il messaggio in una finestra modale con etichette dei bottoni
 * personalizzate e un terzo bottone che esegue altroOSCommand
 */
public static int send(JFrame owner, String title, String message, int type,String[] buttons, String altroOSCommand)
/*       ^^^^^^
 * restituisce il codice del bottone premuto dall'utente
 * valida solo per type==typeQuestion,
 * per type!=typeQuestion resituisce sempre MessageBox.rcNO
 *      ^^^^^^^^^
 * typeError    icona a forma di 'x' rossa
 * typeWarning  icona a forma di '!' gialla
 * typeInfo     icona a forma di 'i' blu
 * typeQuestion icona a forma di '?' blu
 */
{
	 if   (owner == null)
     {
     	owner = new JFrame();
         owner.setName("UNI03_PRE_LOAD");
     }
     owner.setEnabled(false);
     // Same flow as the four-argument send, with the custom labels and the third-button document
     // passed to the dialog.
     MessageBox x=new MessageBox(owner,title,message,type,buttons,altroOSCommand);
     x.setVisible(true);
     owner.setEnabled(true);
     return rc;
 }
}
