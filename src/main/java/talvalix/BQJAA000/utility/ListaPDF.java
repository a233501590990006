package talvalix.BQJAA000.utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import talvalix.utility.Context;
import talvalix.utility.HelpOnLine;

/**
 * Finestra di dialogo che mostra i documenti PDF disponibili in una directory.
 */
public class ListaPDF extends JDialog
{
	private static final long serialVersionUID = 5017469502644604731L;

	private JFrame OWNER = null;
	
	private JPanel mainPanel = null;
	
	private JScrollPane scroll = null;
	private JLabel labC1 = null;
	
	private JPanel panButCenter = null;
	private JButton butOpen = null;
	private JButton butCancel = null;
	private JTextField campo = null;
	private JList list = null;
	private String valLista = "";
	/**
	 * Holds the raw name of the last file opened, or null after cancel or close.
	 * showAndGetFileName returns it.
	 */
	String fileName = null;
	/**
	 * Set when the directory listing is null. The dialog is then never shown.
	 */
	public boolean closeMe = false;
	
	private String helpDir = "";
	private String ElencoFiles[] = null;
	public static final int OPEN_DIALOG = 0;
	public static final String dlgType = "Visualizza Report Precedenti";
	public static Color lblForeground = new Color(160, 0, 0 );
	public static Font lblFont = new Font("serif",Font.BOLD,14);
	public static Color txtBackground = new Color(255, 255, 255 );
	public static Color txtForeground = new Color(0, 0, 150 );
	public static Font txtFont = new Font("serif",Font.BOLD,14);
	public static Color pnlBackground = new Color( 239, 237, 254 );
	public static Color btnBackground = new Color( 227, 224, 254 );
	public static Color btnForeground = new Color( 0, 0, 130 );
	public static Font btnFont = new Font("serif",Font.BOLD,14);

    /**
     * Crea una lista popup con la lista dei documenti PDF presenti nella directory helpDir
     * @param	owner	Window padre.
     * @param	title	Titolo della finestra di dialogo.
     * @param	modal	Indica se è una finestra modale.
     * @param	pathDir	Directory dei file PDF
     */
    public ListaPDF( JFrame owner, String title, boolean modal, String pathDir )
    {
		super( owner, title, modal );
		OWNER = owner;
		helpDir = pathDir;
		initialize();
    }
    
    /**
     * Inizializza le variabili per la gestione dell'interfaccia grafica
     */
    private void initialize()
    {
		try
		{
			setName( "DlgEsito" );
			setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
			setSize( 350, 250 );
			setContentPane( getMainPanel() );
			addWindowListener(new WindowAdapter()
			{
			    public void windowClosing( WindowEvent e )
			    {
					// Closing from the window frame counts as a cancel, so fileName is reset to
					// null.
					fileName = null;
			        closeDialog(); 
			    };
			});
		}
		catch ( Throwable ivjExc )
		{
		    handleException( ivjExc );
		}
		
		File f = new File( helpDir );
		// list() returns null when helpDir is missing or cannot be read. An empty directory gives
		// an empty array, so the list is shown empty and closeMe stays false.
		ElencoFiles = f.list( new DichFilter() );
		java.util.Vector v = new java.util.Vector();
		
		if ( ElencoFiles != null )
		{
			for ( int i=0; i<ElencoFiles.length; i++ )
			{
				String appo = ElencoFiles[i];
				// Nella directory di help i nomi "XX_Nome_documento.pdf" sono mostrati come "Nome documento"
				if ( ( helpDir.toUpperCase().indexOf( "HELP" ) > 0 ) && 
					( appo.toUpperCase().endsWith( ".PDF" ) ) && 
					( appo.length() > 3 ) && 
					( appo.charAt( 2 ) == '_' ) )
				{
					// For "01_Guida_utente.pdf": dropping the last 4 chars and then the first 3
					// gives "Guida utente". Names are only changed for display.
					appo = appo.substring( 0, appo.length() - 4 );
					appo = appo.substring( 3 );
					appo = appo.replace( '_', ' ' );
				}
				// v keeps the same order as ElencoFiles, so a list index can be used directly on
				// ElencoFiles when opening a file.
				v.addElement( appo );
			}
			getList().setListData( v );
		}
		else
		{
			// The message is shown during construction, before showAndGetFileName is ever called.
			closeMe = true;
			MessageBox.send( OWNER, "Elenco Documenti", "Nessun documento disponibile.", MessageBox.typeInfo);
		}
		
		ScreenUtil.center( this );
    }
    
    /**
     * Tratta le eccezioni
     * @param	exception Eccezione da trattare
     */
	private void handleException( Throwable exception )
	{
		System.out.println( "--------- ECCEZIONE NON TRATTENUTA ---------" );
		exception.printStackTrace( System.out );
	}
	
	/**
	 * Chiude la finestra di dialogo
	 */
	public void closeDialog()
	{
		setVisible( false );
		dispose();
	}
	
	/**
	 * Restituisce il valore passato.
	 *
	 * @return	valueSelected.
	 */
	public String getFileLista( String valueSelected )
	{
		return valueSelected;
	}
	
	/**
	 * Restituisce la componente della pagina contenente i files presenti nel formato JList (lista).
	 *
	 * @return	La lista.
	 */
	public JList getList()
	{
		if ( list == null )
		{
			list = new JList();
			list.setCellRenderer( new FileCellRenderer() );
			list.setFixedCellHeight( 18 );
			list.setBackground( txtBackground );
			list.setForeground( txtForeground );
			list.setFont( txtFont );
			
			list.addListSelectionListener( new ListSelectionListener() {
				public void valueChanged( ListSelectionEvent e )
				{
					if ( !e.getValueIsAdjusting() && e.getSource() == list )
					{
						// A null or empty selection disables Apri and clears the selection. So
						// Apri is enabled only while a real entry is selected.
						if ( ( list.getSelectedValue() != null ) && ( !((String)list.getSelectedValue()).equals( "" ) ) )
						{
							valLista = (String)list.getSelectedValue();
							if ( campo != null )
								campo.setText( valLista );
							if ( butOpen != null )
								if ( !butOpen.isEnabled() )
									butOpen.setEnabled( true );
						}
						else
						{
							valLista = "";
							if ( butOpen != null )
								if ( butOpen.isEnabled() )
									butOpen.setEnabled( false );
							list.clearSelection();
						}
					}
				}
			} );
		}
		return list;
	}
	
	/**
	 * Inizializza il pannello di pulsanti (Apri, Annulla)
	 *
	 * @return	Il pannello di pulsanti.
	 */
	private javax.swing.JPanel initializeButtonPanel()
	{
		if ( panButCenter == null )
		{
			panButCenter = new JPanel();
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints(),
								consGridBagConstraints1 = new GridBagConstraints();
			
			consGridBagConstraints2.insets = new java.awt.Insets( 5, 5, 5, 5 );
		    consGridBagConstraints2.gridy = 0;
		    consGridBagConstraints2.gridx = 0;
		    consGridBagConstraints2.weightx = 1.0d;
		    
		    consGridBagConstraints1.insets = new java.awt.Insets( 5, 5, 5, 5 );
		    consGridBagConstraints1.gridy = 0;
		    consGridBagConstraints1.gridx = 1;
		    consGridBagConstraints1.weightx = 1.0d;

			panButCenter.setLayout( new GridBagLayout() );
		    // Apri is placed at gridx 1 and Annulla at gridx 0, so Annulla appears on the left.
		    panButCenter.add( getButOpen(), consGridBagConstraints1 );
		    panButCenter.add( getButCancel(), consGridBagConstraints2 );

			panButCenter.setOpaque( false );
		}
		return panButCenter;
	}
	
	/**
	 * Mostra la finestra (se ci sono documenti) e restituisce il nome dell'ultimo file aperto.
	 *
	 * @return Il nome dell'ultimo file aperto, null se la finestra è stata annullata o chiusa.
	 */
	public String showAndGetFileName()
	{
		// For a modal dialog, setVisible blocks until the dialog is closed, so fileName reflects
		// what happened while it was open.
		if ( !closeMe )
			setVisible( true );
		return fileName;
	}
	
	/**
	 * Restituisce il bottone avente come azione: Annulla.
	 *
	 * @return	Il bottone avente come azione: Annulla
	 */
	public JButton getButCancel()
	{
		if ( butCancel == null )
		{
			butCancel = new JButton( "Annulla" );
			
			butCancel.setActionCommand( "Annulla" );
			butCancel.setOpaque( true );
			butCancel.setBackground( btnBackground );
			butCancel.setForeground( btnForeground );
			butCancel.setFont( btnFont );
			butCancel.setMaximumSize( new Dimension( 80, 25 ) );
			butCancel.setMinimumSize( new Dimension( 80, 25 ) );
			butCancel.setPreferredSize( new Dimension( 80, 25 ) );
			butCancel.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
			butCancel.addActionListener( new ActionListener()
			{
	    		public void actionPerformed( ActionEvent e )
	    		{
					fileName = null;
					closeDialog();
	    		}
			});
		}
		return butCancel;
	}
	
    /**
     * Recupera il bottone Apri
     * @return Il bottone Apri
     */
    public JButton getButOpen()
    {
		if ( butOpen == null )
		{
			butOpen = new JButton( "   Apri   " );
			
			butOpen.setActionCommand( "Apri" );
			butOpen.setEnabled( false );
			butOpen.setOpaque( true );
			butOpen.setBackground( btnBackground );
			butOpen.setForeground( btnForeground );
			butOpen.setFont( btnFont );
			butOpen.setPreferredSize( new Dimension ( 80,25 ) );
			butOpen.setMaximumSize( new Dimension ( 80,25 ) );
			butOpen.setMinimumSize( new Dimension ( 80,25 ) );
			butOpen.setMargin( new java.awt.Insets( 2, 2, 2, 2 ) );
			butOpen.addActionListener(	new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					// Uses the raw file name via the shared index, not the displayed text. The
					// index is valid because Apri is disabled when nothing is selected.
					fileName = ElencoFiles[ getList().getSelectedIndex() ];
					// The name is appended to helpDir with no separator, so pathDir must already
					// end with one. The dialog stays open after opening, so several files can be
					// opened in turn, and the viewer does not block it while the document is open.
					HelpOnLine.showDocumentInBackground( helpDir +  fileName );
				}
	    });
		}
		return butOpen;
    }
    
	/**
	 * Restituisce la label di titolo della finestra
	 *
	 * @return La label di titolo della finestra
	 */
    public JLabel getLabC1()
    {
		if ( labC1 == null )
		{
		    labC1 = new JLabel();
		    labC1.setFont( lblFont );
		    labC1.setForeground( lblForeground );
		    labC1.setText( "Selezionare un file tra quelli presenti nella lista." );
		    labC1.setOpaque( false );
		}
		return labC1;
    }
    
    /**
     * Restituisce la JScrollPane contentente la lista dei documenti presenti, aggiunta direttamente in mainPanel.
     * 
     * @return La ScrollPane contenente la lista
     */
    public JScrollPane getScroll()
    {
		if(scroll == null)
		{
			try {
				scroll = new JScrollPane();
				scroll.setName("PnlLista");
				scroll.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
				scroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );			
				// scroll is already assigned at this point, so this getScroll() call returns it
				// without recursing further.
				getScroll().setViewportView( getList() );
				scroll.setMinimumSize( new Dimension( 100,100 ) );
				scroll.setPreferredSize( new Dimension( 100,100 ) );
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return scroll;
	}
    
    /**
     * Restituisce il pannello principale per l'interfaccia grafica con layout a BorderLayout e aggiunte le componenti che lo compongono 
     * (labC1, scroll, panButCenter)
     * 
     * @return Pannello principale interfaccia grafica
     */
	public JPanel getMainPanel()
	{
		if ( mainPanel == null )
		{
			mainPanel = new JPanel();
			mainPanel.setLayout( new BorderLayout() );
			mainPanel.add( getLabC1(), BorderLayout.NORTH );
			mainPanel.add( getScroll(), BorderLayout.CENTER );
			mainPanel.add( initializeButtonPanel(), BorderLayout.SOUTH );
			mainPanel.setBackground( pnlBackground );
		}
		return mainPanel;
	}

	/**
	 * Apre e mostra uno specifico documento.
	 * @param	docName	Nome e percorso del documento (concatenati).
	 * @return	Il valore restituito da HelpOnLine.showDocument.
	 */
	public static int exOSCmd( String docName )
	{
		return HelpOnLine.showDocument( docName );
	}
	
	/**
	 * Matching is case-insensitive, so ".pdf" and ".PDF" are both listed.
	 */
	public class DichFilter implements FilenameFilter 
	{
	  public boolean accept( File dir, String name ) 
	  {
		return( name.toUpperCase().endsWith( ".PDF" ) );
	  }
	}
	
	private static class FileCellRenderer extends DefaultListCellRenderer
	{
		private static final long serialVersionUID = -3512260378599213597L;
		
		public FileCellRenderer() 
		{
			// A missing APPL_KEY is treated as an empty string. Only "F24EP" selects the "prog"
			// icon folder, and every other value uses "F24Prog".
			String ApplKey = System.getProperty( "APPL_KEY" ) == null ? "" : System.getProperty( "APPL_KEY" );
			setIcon( Context.getIcon ( (ApplKey.equals( "F24EP" ) ? "prog" : "F24Prog" ) + "/Resources/pdf_icon.gif" ) );
			setFont( new Font( "serif", Font.PLAIN, 12 ) );
		}

	    public Component getListCellRendererComponent ( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	    {
	        if ( isSelected )
	        {
	            setBackground( list.getSelectionBackground() );
	            setForeground( list.getSelectionForeground() );
	        }
	        else 
	        {
	            setBackground( list.getBackground() );
	            setForeground( list.getForeground() );
	        }
	        
	        // Set the text and return this
			setText( ( value == null ) ? "" : value.toString() );
	        return this;
	    }
	}
}
