/*
 * Shows a borderless, fixed-size window that lists the PDF help documents of one folder, nRowXPage
 * to a page, and opens the one clicked in an external program. getDocumentList builds the sorted
 * list of file names, either from a folder under Context.getRootPath() or, when Context.onJws() is
 * true, from a zip resource named after that folder. updateContent fills the row labels for
 * _currentPage, and the previous and next labels change that page and refill the rows. A click on
 * a row passes through openPdf to getPdf, which on the zip path first extracts the entry to a
 * local file, and then to showDocumentInBackground, which starts the platform viewer.
 */
package talvalix.utility;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The constructor is private, so instances come only from showModalDialog, and the constructor
 * makes the window visible itself.
 */
public class HelpOnLine extends JFrame
{	
	private static final long serialVersionUID = -4974409177317014315L;

	/**
	 * A row that holds a document switches from the normal font and colour to the active ones when
	 * the mouse enters it, and back when the mouse leaves.
	 */
	public static Font  fontLinkNormal  = new Font("Times New Roman", Font.BOLD, 14);
	public static Font  fontLinkActive  = new Font("Times New Roman", Font.BOLD, 16);
	public static Color colorLinkNormal = new Color(0, 0, 130);
	public static Color colorLinkActive = new Color(0, 0, 255);
	
	/**
	 * Rows per page. It sizes lblRows on first use and drives both the page count and the index
	 * arithmetic in updateContent.
	 */
	public static int nRowXPage = 10;
	public static int width  = 300;
	public static int height = 360;
	
	private String     _relativePath  = null;
	/**
	 * Zero-based page on display. The navigation handlers keep it between 0 and _pages-1.
	 */
	private int        _currentPage   = 0;
	private int        _pages         = 0;
	/**
	 * Sorted file names from getDocumentList. The array is never null, because a failure or a
	 * missing folder gives a zero-length array.
	 */
	private String []  _docs          = null;
	
	private Robot capturer = null;
	/**
	 * Holds the screen area under the frame. The constructor captures it before the window is
	 * shown, and it stays null if the Robot cannot be created.
	 */
	Image imgScreen = null;
	
	private Image      imgBackground  = null;
	private JLabel []  lblRows        = null;
	private JLabel     lblClose       = null;
	private JPanel     pnlContent     = null; 
	private JPanel     pnlBottom      = null;
	private JLabel     lblPrevPage    = null;
	private JLabel     lblPages       = null;
	private JLabel     lblNextPage    = null;
		
	private HelpOnLine(String relativePath, FilenameFilter filter)
	{		
		_relativePath = relativePath;
		
		_docs = HelpOnLine.getDocumentList(relativePath, filter);
		// Pagine arrotondate per eccesso: 23 documenti danno 3 pagine, 20 ne danno 2; un elenco
		// vuoto ha comunque una pagina, perché (0-1)/10 vale 0.
		_pages = (_docs.length - 1) / nRowXPage + 1;
		
		this.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
			}

			public void focusLost(FocusEvent e)
			{
				// When another window takes the focus, this one is pulled back to the front, so
				// the help window stays above the others.
				HelpOnLine.this.toFront();
			}	
		});
		
		// The size is set before getBounds is read below, so formX and formY equal width and
		// height.
		this.setSize(width, height);
		
		// The window has no title bar, and the system close action is ignored. It is hidden only
		// through the close label.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setUndecorated(true);
		this.setResizable(false);
		
		int screenX  = Toolkit.getDefaultToolkit().getScreenSize().width;
		// The centring uses a height 20 pixels smaller than the screen. On a 768-pixel screen,
		// (748-360)/2 = 194, which puts the window 10 pixels above true centre.
		int screenY  = Toolkit.getDefaultToolkit().getScreenSize().height - 20;
		int formX     = this.getBounds().width;
		int formY     = this.getBounds().height;
		int centerX   = (screenX - formX) / 2;
		int centerY   = (screenY - formY) / 2;
		this.setBounds(centerX, centerY, formX, formY);
	
		try 
		{
			capturer = new Robot();
			// The capture is taken while the frame is not yet visible, so the image shows what
			// lies on screen where the frame will appear.
			imgScreen = capturer.createScreenCapture(getBounds());
		} 
		catch (AWTException x) 
		{
			System.err.println("Robot couldn't be instantiated.");
		}
		
		this.setContentPane(this.getPnlContent());
		
    	// The rows are filled before the first show, so the window never appears with empty link
    	// labels.
    	this.updateContent();
    	
		this.doLayout();	
		this.repaint();
		this.setVisible(true);
	}
	
	private JPanel getPnlContent()
	{
		// Built once. Grid row 0 holds the close label at the right, rows 1 to nRowXPage hold the
		// document labels, and the last row holds the navigation panel.
		if (pnlContent == null)
		{
			pnlContent = new HelpOnLineClosure2(this, new GridBagLayout());
			
			int r = 0;
			int top = 5;
			
			GridBagConstraints gbcClose = new GridBagConstraints();
			gbcClose.gridx = 0;
			gbcClose.gridy = r++;
			gbcClose.insets = new Insets(top, 0, 20, 6);
			gbcClose.anchor = GridBagConstraints.EAST;
			pnlContent.add(this.getLblClose(), gbcClose);
			
			for (int i=0; i<nRowXPage; i++)
			{
				GridBagConstraints gbcDocument = new GridBagConstraints();
				gbcDocument.gridx = 0;
				gbcDocument.gridy = r++;
				gbcDocument.insets = new Insets(7, 45, 0, 0);
				gbcDocument.anchor = GridBagConstraints.WEST;
				gbcDocument.weightx = 1.0d;
				pnlContent.add(this.getLblRow(i), gbcDocument);
			}
			
			GridBagConstraints gbcPnlBottom = new GridBagConstraints();
			gbcPnlBottom.gridx = 0;
			gbcPnlBottom.gridy = r++;
			gbcPnlBottom.insets = new Insets(0, 45, 10, 0);
			gbcPnlBottom.fill = GridBagConstraints.BOTH;
			gbcPnlBottom.weightx = 1.0d;
			// Of all the rows, only the bottom panel has vertical weight, so it takes all spare
			// height and keeps the page controls at the foot of the window.
			gbcPnlBottom.weighty = 1.0d;
			gbcPnlBottom.anchor = GridBagConstraints.SOUTH;
			pnlContent.add(this.getPnlBottom(), gbcPnlBottom);
		}
		return pnlContent;
	}
	
	private JLabel getLblRow(int idxRow)
	{
		if (lblRows == null)
		{
			// The array size is fixed at the first call, from the nRowXPage value at that moment.
			lblRows = new JLabel[nRowXPage];
		}
		
		// An index outside 0..nRowXPage-1 returns null rather than a label.
		if (idxRow >= 0 && idxRow <= nRowXPage - 1)
		{
			if (lblRows[idxRow] == null)
			{
				// A label starts with an empty name, which marks it as unused until updateContent
				// gives it a file name.
				lblRows[idxRow] = new JLabel("");
				lblRows[idxRow].setIconTextGap(3);
				lblRows[idxRow].setName("");
				lblRows[idxRow].setFont(fontLinkNormal);
				lblRows[idxRow].setForeground(colorLinkNormal);
				lblRows[idxRow].setOpaque(false);
				lblRows[idxRow].addMouseListener(new MouseListener()
				{
					public void mouseClicked(MouseEvent e)
					{
						JLabel lblDocument = (JLabel)e.getSource();
						// An empty name means the row is blank on this page, so clicks and
						// hovering over it do nothing.
						if (lblDocument.getName().length() == 0) return;
						// The label's name holds the full file name from _docs, not the cleaned-up
						// text on display.
						openPdf(_relativePath, lblDocument.getName());
					}
					
					public void mouseEntered(MouseEvent e)
					{
						JLabel lblDocument = (JLabel)e.getSource();
						if (lblDocument.getName().length() == 0) return;
						lblDocument.setFont(fontLinkActive);
						lblDocument.setForeground(colorLinkActive);
						
					}
					
					public void mouseExited(MouseEvent e)
					{
						JLabel lblDocument = (JLabel)e.getSource();
						if (lblDocument.getName().length() == 0) return;
						lblDocument.setFont(fontLinkNormal);
						lblDocument.setForeground(colorLinkNormal);
						
					}
					
					public void mousePressed(MouseEvent e) {}
					public void mouseReleased(MouseEvent e) {}
				});
			}
			return lblRows[idxRow];
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Loaded on first request and cached. The method is package-visible.
	 */
	final Image getImgBackground() 
	{
		if (imgBackground == null)
		{
			imgBackground = Context.getIcon("talvalix/utility/Notes.gif").getImage();
		}
		
		return imgBackground;
	}
	
	private JPanel getPnlBottom() 
	{
		if (pnlBottom == null) 
		{
			pnlBottom = new JPanel(new GridBagLayout());
			pnlBottom.setOpaque(false);
			
			GridBagConstraints gbcLblFiller = new GridBagConstraints();
			gbcLblFiller.gridx = 0;
			gbcLblFiller.gridy = 0;
			// The empty filler spans all three columns and absorbs all spare space, which pushes
			// the arrows and the page label to the bottom row.
			gbcLblFiller.gridwidth = 3;
			gbcLblFiller.fill = GridBagConstraints.BOTH;
			gbcLblFiller.weightx = 1.0d;
			gbcLblFiller.weighty = 1.0d;
			JLabel lblFiller = new JLabel("");
			pnlBottom.add(lblFiller, gbcLblFiller);
						
			GridBagConstraints gbcLblPrevPage = new GridBagConstraints();
			gbcLblPrevPage.gridx = 0;
			gbcLblPrevPage.gridy = 1;
			gbcLblPrevPage.insets = new Insets(0, 0, 0, 0);
			gbcLblPrevPage.anchor = GridBagConstraints.SOUTH;
			pnlBottom.add(this.getLblPrevPage(), gbcLblPrevPage);

			GridBagConstraints gbcLblPageLabel = new GridBagConstraints();
			gbcLblPageLabel.gridx = 1;
			gbcLblPageLabel.gridy = 1;
			gbcLblPageLabel.insets = new Insets(0, 0, 0, 0);
			gbcLblPageLabel.fill = GridBagConstraints.HORIZONTAL;
			// Only the page label has horizontal weight, so it stretches between the two arrows
			// and keeps them at the edges.
			gbcLblPageLabel.weightx = 1.0d;
			gbcLblPageLabel.anchor = GridBagConstraints.SOUTH;
			pnlBottom.add(this.getLblPages(), gbcLblPageLabel);

			GridBagConstraints gbcLblNextPage = new GridBagConstraints();
			gbcLblNextPage.gridx = 2;
			gbcLblNextPage.gridy = 1;
			gbcLblNextPage.insets = new Insets(0, 0, 0, 5);
			gbcLblNextPage.anchor = GridBagConstraints.SOUTH;
			pnlBottom.add(this.getLblNextPage(), gbcLblNextPage);
		}

		return pnlBottom;
	}	
	
	private JLabel getLblClose()
	{
		if (lblClose == null)
		{
			lblClose = new JLabel("");
			lblClose.setIcon(Context.getIcon("talvalix/utility/Close.gif"));
			lblClose.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			// The fixed 19x19 size keeps the close icon from being stretched or squeezed by the
			// layout.
			lblClose.setMinimumSize(new Dimension(19, 19));
			lblClose.setPreferredSize(new Dimension(19, 19));
			lblClose.setMaximumSize(new Dimension(19, 19));
			lblClose.setToolTipText("Chiudi");
			lblClose.addMouseListener(new MouseListener()
			{
				public void mouseClicked(MouseEvent e)
				{
					// The window is only hidden, not disposed.
					HelpOnLine.this.setVisible(false);
				}
				
				public void mouseEntered(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
			});
		}
		
		return lblClose;
	}
	
	private JLabel getLblPrevPage()
	{
		if (lblPrevPage == null)
		{
			lblPrevPage = new JLabel("");
			// The fixed size keeps the cell the same when updateContent removes the icon. Without
			// it, an empty label with no icon would shrink and shift the page label.
			lblPrevPage.setMinimumSize(new Dimension(16, 16));
			lblPrevPage.setPreferredSize(new Dimension(16, 16));
			lblPrevPage.setMaximumSize(new Dimension(16, 16));
			lblPrevPage.addMouseListener(new MouseListener()
			{
				public void mouseClicked(MouseEvent e)
				{
					// On the first page the click changes nothing, but it still refreshes the
					// rows.
					if (_currentPage > 0)
					{
						_currentPage--;
					}
					
					HelpOnLine.this.updateContent();
				}   
				public void mouseEntered(MouseEvent e)
				{
					// The hand cursor appears only when a previous page exists. The exit handler
					// always restores the default cursor.
					if (_currentPage > 0)
					{
						(e.getComponent()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					}
				}
				public void mouseExited(MouseEvent e)
				{
					(e.getComponent()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
			});
		}
		
		return lblPrevPage;
	}
	
	private void updateContent()
	{	
		int r = 0;
		for (r=0; r<nRowXPage; r++)
		{
			// Document index is page times rows plus row. With 10 rows, page 1 and row 3 show
			// document 13.
			int idxDoc = _currentPage * nRowXPage + r;
			JLabel row = this.getLblRow(r);
			
			// Past the end of the list, a row is fully reset, including its name, so the listeners
			// treat it as blank.
			if (idxDoc >= this._docs.length)
			{	
				row.setText("");
				row.setName("");
				row.setIcon(null);
				row.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			else
			{		
				String outFileName = this._docs[idxDoc];
				// The last four characters are dropped as the extension. A two-character prefix
				// followed by '.', '-' or '_' is also removed. For example, "01_Guida_utente.pdf"
				// becomes "01_Guida_utente", then "Guida_utente", and is shown as "Guida utente".
				outFileName = outFileName.substring(0, outFileName.length()-4);
				if (outFileName.length() > 3 &&(outFileName.charAt(2) == '.' || outFileName.charAt(2) == '-' || outFileName.charAt(2) == '_'))
				{
					outFileName = outFileName.substring(3);
				}
				outFileName = outFileName.replace('_', ' ');
				outFileName = outFileName.replace('-', ' ');			
				row.setText("<html><u>" + outFileName + "</u>");
				row.setName(this._docs[idxDoc]);
				row.setIcon(Context.getIcon("talvalix/utility/Book.gif"));
				row.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		}
		
		// On the first page, the previous arrow has no icon and no tooltip, so it is invisible but
		// still takes its fixed 16x16 place.
		getLblPrevPage().setToolTipText(_currentPage == 0 ? null : "Pagina Precedente");
		getLblPrevPage().setIcon(_currentPage == 0 ? null : Context.getIcon("talvalix/utility/Sx.gif"));
		
		// With a single page, the page label is never given text and stays empty.
		if (this._pages > 1)
		{
			getLblPages().setText("Pag. " + Integer.toString(_currentPage + 1) + " di " + Integer.toString(_pages));
		}
		
		// The next arrow shows only when _currentPage is below _pages-1. With 23 documents and 3
		// pages, it disappears on page index 2.
		this.getLblNextPage().setToolTipText(_currentPage < _pages-1 ? "Pagina Successiva" : null);
		this.getLblNextPage().setIcon(_currentPage < _pages-1 ? Context.getIcon("talvalix/utility/Dx.gif") : null);
	}
	
    private JLabel getLblPages()
	{
		if (lblPages == null)
		{
			lblPages = new JLabel("");
			// Gives the same text that updateContent writes, so the label is correct even if it is
			// created before the first refresh.
			if (this._pages > 1)
			{
				lblPages.setText("Pag. " + Integer.toString(_currentPage + 1) + " di " + Integer.toString(_pages));
			}
			lblPages.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
			lblPages.setHorizontalAlignment(JLabel.CENTER);
		}
		
		return lblPages;
	}
	
	private JLabel getLblNextPage()
	{
		if (lblNextPage == null)
		{
			lblNextPage = new JLabel("");
			lblNextPage.setMinimumSize(new Dimension(16, 16));
			lblNextPage.setPreferredSize(new Dimension(16, 16));
			lblNextPage.setMaximumSize(new Dimension(16, 16));
			lblNextPage.addMouseListener(new MouseListener()
			{
				public void mouseClicked(MouseEvent e)
				{
					if (_currentPage < _pages - 1)
					{
						_currentPage++;
					}
					HelpOnLine.this.updateContent();
				}
				public void mouseEntered(MouseEvent e)
				{
					if (_currentPage < _pages - 1)
					{
						(e.getComponent()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					}
				}
				public void mouseExited(MouseEvent e)
				{
					(e.getComponent()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
			});
		}
		
		return lblNextPage;
	}
	
	public static void showModalDialog(String relativePath, FilenameFilter filter)
	{
		// No reference is kept. The window lives on through Swing once the constructor has shown
		// it.
		new HelpOnLine(relativePath, filter);
	}
	
	public static String[] getDocumentList(String relativePath, FilenameFilter filter)
	{
		String [] elenco = null;
		
		try 
		{
			// Separators are converted to the platform's own, and then one leading and one
			// trailing separator is removed. On Windows, "/help/docs/" becomes "\help\docs\" and
			// then "help\docs".
			if (File.separator.equals("\\") && relativePath.indexOf("/") > -1) relativePath = relativePath.replace('/', '\\');  
			if (File.separator.equals("/") && relativePath.indexOf("\\") > -1) relativePath = relativePath.replace('\\', '/');  
			
			if (relativePath.startsWith(File.separator)) relativePath = relativePath.substring(1);
			if (relativePath.endsWith(File.separator)) relativePath = relativePath.substring(0, relativePath.length()-1);

			// On the zip path, folder is used only as the dir argument passed to the filter, and
			// it need not exist on disk.
			File folder = new File(Context.getRootPath(), relativePath);
			
			if (Context.onJws())
			{
				// Resource names use '/', so "help\docs" looks up "help/docs.zip".
				if (relativePath.indexOf("\\") > -1) relativePath = relativePath.replace('\\', '/');
				String zipName = relativePath + ".zip";
				InputStream is = Context.getResourceAsStream(zipName);
				if (is == null) throw new IOException("Risorsa '" + zipName + "' non trovata.");
				ZipInputStream zis = new ZipInputStream(is);
				ArrayList lista = new ArrayList();
				ZipEntry entry = null;
				while ((entry=zis.getNextEntry()) != null)
				{
					// Directories are skipped. Entry names are converted to platform separators so
					// that they match what getPdf compares later. Only names ending in .pdf, in
					// any case, are kept.
					if (entry.isDirectory()) continue;
					String name = entry.getName();
					if (File.separator.equals("\\") && name.indexOf("/") > -1) name = name.replace('/', '\\');
					if (File.separator.equals("/") && name.indexOf("\\") > -1) name = name.replace('\\', '/');
					if (!name.toUpperCase().endsWith(".PDF")) continue;
					if (filter != null)
					{
						// A caller's filter can only narrow the PDF-only list, never widen it.
						if (!filter.accept(folder, name)) continue;
					}
					lista.add(name);
				}
				elenco = new String[lista.size()];
				for (int i=0; i<elenco.length; i++)
				{
					elenco[i] = (String)lista.get(i);
				}
			}
			else
			{
				// Wraps the caller's filter so that the PDF test always comes first, and a null
				// filter accepts every PDF.
				class PdfFilter implements FilenameFilter
				{
					FilenameFilter _filter = null;
					
					PdfFilter(FilenameFilter filter)
					{
						_filter = filter;
					}

					public boolean accept(File dir, String name)
					{
						if (!name.toUpperCase().endsWith(".PDF")) return false;
						if (_filter == null) return true;
						return _filter.accept(dir, name);
					}
				}; 
				// File.list returns null when folder is not a readable directory. That case falls
				// through to the empty array below.
				elenco = folder.list(new PdfFilter(filter));
			}
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			String msg = "\nE' stato riscontrato un errore durante la fase di\n\n" +
			             "creazione dell'indice dei documenti d'aiuto.\n\n";
			javax.swing.JOptionPane.showMessageDialog(null, msg, "Visualizzazione Documenti", javax.swing.JOptionPane.WARNING_MESSAGE);
		}
		// Errors and missing folders both end as an empty, sorted array. Sorting is by plain
		// string order, so two-digit numeric prefixes such as "01_" and "02_" set the display
		// order.
		if (elenco == null) elenco = new String[0];
		java.util.Arrays.sort(elenco);
		return elenco;
	}
	
	public static void openPdf(String relativePath, String pdfName)
	{
		try 
		{
			// Errors from the viewer itself are not seen here. They occur on the background thread
			// and are only printed there.
			File pdf = getPdf(relativePath, pdfName);
			showDocumentInBackground(pdf.getAbsolutePath());
		}
	  	catch (IOException e)
	  	{
	  		e.printStackTrace();
	  		String msg = "\nE' stato riscontrato un errore durante l'apertura del 'Browser WEB'.\n\n"   +
	  		             "Impossibile visualizzare il documento\n'" + pdfName + "'.\n" +
	  		             "\n";
	  		javax.swing.JOptionPane.showMessageDialog(null, msg, "Visualizzazione Documenti", javax.swing.JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * Gives the local file for pdfName. Outside JWS, the path is only built and not checked. On
	 * the JWS path, the entry is extracted under the root path when needed, and an IOException is
	 * thrown if the resource or the entry is missing.
	 */
	private static File getPdf(String relativePath, String pdfName) throws java.io.IOException
	{
		File pdf = null;
		if (!Context.onJws())
		{
			if (File.separator.equals("\\") && relativePath.indexOf("/") > -1) relativePath = relativePath.replace('/', '\\');  
			if (File.separator.equals("/") && relativePath.indexOf("\\") > -1) relativePath = relativePath.replace('\\', '/');
			// A leading separator is added because the path is joined to the root by string
			// concatenation. A root "C:\app" and "help" give "C:\app\help".
			if (!relativePath.startsWith(File.separator)) relativePath = File.separator + relativePath;
			pdf = new File(Context.getRootPath() + relativePath, pdfName);
		}
		else
		{
			// The resource lookup needs '/' with no leading or trailing slash. relativePath is
			// then converted back to platform form with a leading separator, to build the local
			// cache folder.
			if (relativePath.indexOf("\\") > -1) relativePath = relativePath.replace('\\', '/');
			if (relativePath.startsWith("/")) relativePath = relativePath.substring(1);
			if (relativePath.endsWith("/")) relativePath = relativePath.substring(0, relativePath.length()-1);
			String zipName = relativePath + ".zip";
			InputStream is = Context.getResourceAsStream(zipName);
			if (is == null) throw new IOException("Risorsa '" + zipName + "' non trovata." );
			ZipInputStream zis = new ZipInputStream(is);
			ZipEntry entry = null;
			if (File.separator.equals("\\") && relativePath.indexOf("/") > -1) relativePath = relativePath.replace('/', '\\');  
			if (File.separator.equals("/") && relativePath.indexOf("\\") > -1) relativePath = relativePath.replace('\\', '/');
			if (!relativePath.startsWith(File.separator)) relativePath = File.separator + relativePath;  
			// Only an entry whose name equals pdfName exactly is extracted. The comparison happens
			// after the separators are converted, as getDocumentList does for the listed names.
			while ((entry=zis.getNextEntry()) != null)
			{
				if (entry.isDirectory()) continue;
				String name = entry.getName();
				if (File.separator.equals("\\") && name.indexOf("/") > -1) name = name.replace('/', '\\');            
				if (File.separator.equals("/") && name.indexOf("\\") > -1) name = name.replace('\\', '/');            
				if (name.equals(pdfName))
				{
					pdf = new File(Context.getRootPath() + relativePath, name);
				    // A local copy at least as new as the zip entry is reused without extraction.
				    // An extracted file takes the time of extraction, which is later than the
				    // entry time, so later calls reuse it.
				    if (pdf.exists())
				    {
				    	if (pdf.lastModified() >= entry.getTime())
				    	{
				    		break;
				    	}
				    	else
				    	{
				    		pdf.delete();
				    	}
				    }
				    // Creates the cache folders on the first extraction.
				    if (!pdf.getParentFile().exists())
			    	{
			    		pdf.getParentFile().mkdirs();
			    	}
					byte [] buffer = new byte[10240];
				    FileOutputStream fos = new FileOutputStream(pdf);
				    BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
				    int size;
					// A ZipInputStream read returns -1 at the end of the current entry, so this
					// copies just the matching document.
					while ((size=zis.read(buffer, 0, buffer.length)) != -1)
				    {
						bos.write(buffer, 0, size);
				    }
					bos.flush();
				    bos.close();
				    break;
				}
			}
			// pdf stays null only if no entry name matched pdfName.
			if (pdf == null) throw new IOException("Documento '" + pdfName + "' non presente nella libreria '" + zipName + "'.");
		}
		return pdf;
	}
	
	/**
	 * showDocument waits for the viewer to close, so it runs here on its own daemon thread: called
	 * from a click, it would otherwise freeze the interface while the document is open.
	 */
	public static void showDocumentInBackground(final String localFileAbsolutePath)
	{
		Thread visore = new Thread()
		{
			public void run()
			{
				showDocument(localFileAbsolutePath);
			}
		};
		// A daemon thread does not keep the JVM alive, so quitting the application is not held up
		// by a viewer that is still open.
		visore.setDaemon(true);
		visore.start();
	}
	
	public static int showDocument(String localFileAbsolutePath)
	{
		// Chooses a launch command from os.name and runs it. The return value is the process exit
		// code, or -1 by default or if reading output fails, -2222 if the wait is interrupted, and
		// -1111 if the start fails.
		String OS = System.getProperty("os.name");
		localFileAbsolutePath = localFileAbsolutePath.trim();
		String [] cmds = null;
		if (OS.equalsIgnoreCase("Windows 95") || OS.equalsIgnoreCase("Windows 98") || OS.equalsIgnoreCase("Windows Me"))
		{
			cmds = new String[2];
		    cmds[0] = ("start");
	        cmds[1] = ("\"" + localFileAbsolutePath + "\"");
		}
		else if (OS.toUpperCase().startsWith("WINDOWS"))
		{
			cmds = new String[3];
			cmds[0] = ("cmd.exe");
			cmds[1] = ("/C");
	        cmds[2] = ("\"" + localFileAbsolutePath.replace('/', '\\') + "\"");
		}
		else if (OS.equalsIgnoreCase("Mac OS"))
		{
			cmds = new String[2];
			cmds[0] = ("/Macintosh%20HD/Cartella%20Sistema/Finder");
			cmds[1] = (localFileAbsolutePath.replace('\\', '/').replaceAll(" ", "%20"));
		}
		else if(OS.equalsIgnoreCase("Mac OS X"))
		{
			cmds = new String[2];
			cmds[0] = ("open");
			cmds[1] = (localFileAbsolutePath.replace('\\', '/'));
		}
		else if(OS.equalsIgnoreCase("Linux") && localFileAbsolutePath.toUpperCase().endsWith(".PDF"))
		{
			// Il percorso passa ai visori così com'è (con '/'): gli spazi restano, "$1" è tra virgolette.
			localFileAbsolutePath = localFileAbsolutePath.replace('\\', '/');
			// The chain built below reads: acroread "$1"  || okular "$1"  || gnome-open "$1"  ||
			// xpdf "$1". Each program is tried in turn until one exits with status 0.
			String[] browsers = {"acroread", "okular", "gnome-open", "xpdf"};
			StringBuffer cmd = new StringBuffer();
			// the path is handed to the shell as $1, never pasted into the command text
			for (int i=0; i<browsers.length; i++) cmd.append((i==0  ? "" : " || ") + browsers[i] +" \"$1\" ");
			// The first "sh" after the script becomes $0, and the path becomes $1.
			cmds = new String[]{"sh", "-c", cmd.toString(), "sh", localFileAbsolutePath};
		}
		else
		{
			// For the browser list, which covers other systems and non-PDF files on Linux, spaces
			// are encoded as %20.
			localFileAbsolutePath = localFileAbsolutePath.replace('\\', '/').replaceAll(" ", "%20");
			String[] browsers = {"epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx"};
			StringBuffer cmd = new StringBuffer();
			// the path is handed to the shell as $1, never pasted into the command text
			for (int i=0; i<browsers.length; i++) cmd.append((i==0  ? "" : " || ") + browsers[i] +" \"$1\" ");
			cmds = new String[]{"sh", "-c", cmd.toString(), "sh", localFileAbsolutePath};
		}
		
		int exitCode = -1;
		try
		{
			Process p = Runtime.getRuntime().exec(cmds); 
			// On Mac OS systems the process is not waited for, and success is assumed.
			if (OS.toUpperCase().startsWith("MAC OS"))
			{
				exitCode = 0;
			}
			else
			{
				try
				{
					exitCode = doWaitFor(p);
					// destroy runs only after the process has already ended.
					p.destroy();
				}
				catch(InterruptedException w)
				{
					w.printStackTrace();
					exitCode = -2222;
				}
			}
		}
	    catch( Exception e )
		{
	        System.out.println("ERRORE! " + e.toString() + ", riscontrato durante l'apertura del documento '" + localFileAbsolutePath + "'.");
	        exitCode = -1111; 
		}
		return exitCode;
	}
	
	/**
	 * Copies the child's output to System.out and waits for the child to exit, then returns its
	 * exit value. It returns -1 if reading standard output fails.
	 */
	private static int doWaitFor(Process p) throws InterruptedException
    {
		InputStream in  = p.getInputStream();
		InputStream err = p.getErrorStream();
        int exitValue = -1;
		byte buffer[] = new byte[1024];
		int qtite = 0;
		
		// This first copies standard output until the child closes it, and only then starts
		// waiting for the exit.
		try
		{
			while ((qtite = in.read(buffer)) > 0) System.out.write(buffer, 0, qtite);
		}
		catch (IOException x)
		{
			x.printStackTrace();
			return -1;
		}

		while (true)
        {
			try
			{
				exitValue = p.exitValue();
			}
			catch(IllegalThreadStateException e)
			{
				// exitValue throws while the child is still running, so the loop polls every 100
				// ms.
				Thread.sleep(100L);
				continue;
			}
			finally
			{
				// The finally block also runs on the continue path, so the error stream is drained
				// on each pass. Each drain reads until end of stream.
				try
				{
					while ((qtite = err.read(buffer)) > 0) System.out.write(buffer, 0, qtite);
				}
				catch(IOException x) {}
			}				
			
			break;
		}
		
		return exitValue;
    }
}
