package talvalix.utility;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Questa classe fornisce un certo numero di metodi utilità centralizzati.
 * 
 */

public class Context {

   // *****************************************************************
   // COSTANTI E DATI PRIVATI
   // *****************************************************************

   private static final long serialVersionUID = 3849792296188616152L;

   /**
    * Global switch for the diagnostic prints below. Being a plain static field it is read without
    * synchronization, so set it before initialize() runs.
    */
   public static boolean onDebug = false;

   public static final String APPLID_ENTRATEL = "Entratel";
   public static final String APPLID_FILE_INTERNET = "FileInternet";
   public static final String APPLID_FISCONLINE = "FiscOnLine_prodotti";
   public static final String APPLID_F24ONLINE = "F24OnLine";
   public static final String APPLID_F24INTERMEDIARI = "F24Interm";
   public static final String APPLID_F24CONTROLLI = "F24Controlli";
   public static final String APPLID_F24EP = "F24EP";
   public static final String APPLID_F24EP_CONTROLLI = "F24EPControlli";
   public static final String APPLID_RIVENDI = "Rivendi";
   public static final String APPLID_PAGAMENTI_ICI = "BrowserF24";
   public static final String APPLID_STAMPA_ATTI_BOLLO_AUTO = "StmAttiBollo";
   /**
    * Shared prefix of the yearly application ids; getVersion() tests it with startsWith, so every
    * id built from it reads the registry value "Ver".
    */
   private static final String APPLID_ALL_UNICO_PF = "Fisconline-UnicoOnLinePF";
   public static final String APPLID_UNICO_PF_2007 = APPLID_ALL_UNICO_PF + " 2007";
   public static final String APPLID_UNICO_PF_2008 = APPLID_ALL_UNICO_PF + " 2008";
   public static final String APPLID_UNICO_PF_2009 = APPLID_ALL_UNICO_PF + " 2009";
   public static final String APPLID_UNICO_PF_2010 = APPLID_ALL_UNICO_PF + " 2010";

   /**
    * Cached result of the OS check, computed lazily on the first call to onWindows() and then
    * reused.
    */
   private static Boolean _onWindows = null;

   /**
    * Loaded at most once from the configuration file; every later change is made on this in-memory
    * copy and written back in full.
    */
   private static Properties _properties = null;
   /**
    * A non-null value means the root has been fixed; setRootPath() and initialize() return at once
    * when it is set, so later calls cannot replace it.
    */
   private static String _applRootPath = null;
   private static File _fileCfg = null;

   // *****************************************************************
   // COSTRUZIONE E INIZIALIZZAZIONE CONTESTO
   // *****************************************************************

   /**
    * Impostazione proprietà della applicazione che implementa il Contesto.
    * 
    * @param applId
    *           Identificazione unica dell'applicazione.
    * @param titolo
    *           Titolo da assegnare alle finestre create dal framework.
    * @param versione
    *           Versione dell'applicazione.
    * @param relativeInstallFolder
    *           Cartella di default dove trovare l'installazione dell'applicazione. Il suo
    *           valore sarà utilizzato solo se non è possibile risalire ad una installazione tramite
    *           risorse di sistema.
    */
   public static void initialize(String applId,
                                 String titolo,
                                 String versione,
                                 String relativeInstallFolder) {

      // Attivabile solo una volta
      if (_applRootPath != null) {
         // Repeated calls neither overwrite the persisted title and version nor show the folder
         // dialog again.
         return;
      }

      // Set di titolo, root e versione (questi sono persistenti)
      setTitle(applId, titolo);
      // The root path must be resolved before the version is stored. setRootPath() can end the JVM
      // if the user cancels, and then nothing after it runs.
      setRootPath(applId, relativeInstallFolder);
      setVersion(applId, versione);

   }

   // *****************************************************************
   // GETTER E SETTER
   // *****************************************************************

   /**
    * Impostazione della cartella di lavoro dell'applicazione.
    * 
    * @param applId
    *           Identificazione unica dell'applicazione.
    * @param relativeInstallFolder
    *           Cartella di default dove trovare l'installazione dell'applicazione. Il suo
    *           valore sarà utilizzato solo se non è possibile risalire ad una installazione tramite
    *           risorse di sistema.
    */
   public static synchronized void setRootPath(String applId,
                                               String relativeInstallFolder) {

      // Attivabile solo una volta
      if (_applRootPath != null) {
         // Re-checked inside the synchronized method, because initialize() makes the same test
         // without holding the lock.
         return;
      }

      try {

         if (onDebug) {
            System.out.println("Impostazione root di contesto per l'applicazione '" + applId + "'.");
         }

         // Mi baso sulla proprietà salvata per questa applicazione...
         _applRootPath = getPersistentProperty(applId,
                                               "path");
         // Lookup order is: this id's saved path, then the saved paths of sibling applications or
         // the registry, then the chooser dialog. The first non-empty hit wins.
         if (_applRootPath == null) {

            // La proprietà non c'è: cerco una cartella d'installazione
            if (onDebug) {
               System.out.println("Tentativo di recupero della cartella d'installazione '"
                                  + relativeInstallFolder + "'.");
            }

            // Per UnicoOnLine cerco la cartella tra le installazioni delle altre applicazioni.
            final String winRegRoot = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\";
            // Only this folder name borrows another product's install folder. The four ids are
            // tried in a fixed order, and persisted values always come before registry values.
            if ("UnicoOnLine".equalsIgnoreCase(relativeInstallFolder)) {

               // Cerco prima tra le proprietà
               if (_applRootPath == null) {
                  _applRootPath = getPersistentProperty(Context.APPLID_FILE_INTERNET,
                                                        "path");
               }
               if (_applRootPath == null) {
                  _applRootPath = getPersistentProperty(Context.APPLID_FISCONLINE,
                                                        "path");
               }
               if (_applRootPath == null) {
                  _applRootPath = getPersistentProperty(Context.APPLID_F24ONLINE,
                                                        "path");
               }
               if (_applRootPath == null) {
                  _applRootPath = getPersistentProperty(Context.APPLID_F24INTERMEDIARI,
                                                        "path");
               }

               // Se sono su Windows, provo a cercare qualche cosa nel Registro...
               if (onWindows()) {

                  // Provo tramite le chiavi delle altre applicazioni
                  if (_applRootPath == null) {
                     _applRootPath = getWindowsRegistryValue(winRegRoot
                                                             + Context.APPLID_FILE_INTERNET,
                                                             "Path");
                  }
                  if (_applRootPath == null) {
                     _applRootPath = getWindowsRegistryValue(winRegRoot
                                                             + Context.APPLID_FISCONLINE,
                                                             "Path");
                  }
                  if (_applRootPath == null) {
                     _applRootPath = getWindowsRegistryValue(winRegRoot
                                                             + Context.APPLID_F24ONLINE,
                                                             "Path");
                  }
                  if (_applRootPath == null) {
                     _applRootPath = getWindowsRegistryValue(winRegRoot
                                                             + Context.APPLID_F24INTERMEDIARI,
                                                             "Path");
                  }
               }

            } else {

               // Se sono su Windows, provo a cercare qualche cosa nel Registro...
               if (onWindows()) {
                  // For Entratel the App Paths key is named "STelematico" rather than after its
                  // id; every other id uses its own name as the key.
                  _applRootPath = getWindowsRegistryValue(winRegRoot
                                                          + (applId.equals(Context.APPLID_ENTRATEL)
                                                                                                   ? "STelematico"
                                                                                                   : applId),
                                                          "Path");
               }

            }

            // Se ho trovato una root valida la salvo nelle proprietà del contesto...
            if (_applRootPath != null
                && _applRootPath.length() > 0) {
               // A path is persisted as soon as it is found, before it is checked. If the folder
               // later fails the check below, the stored value is kept and the dialog still opens.
               setPersistentProperty(applId,
                                     "path",
                                     _applRootPath);
            }
         }

         // Se ho una cartella esistente ritorno
         if (_applRootPath != null
             && _applRootPath.length() > 0) {
            // The folder must exist and allow both reading and writing. An empty or unusable value
            // is cleared so the dialog branch takes over.
            final File folder = new File(_applRootPath);
            if (folder.exists()
                && folder.canRead()
                && folder.canWrite()) {
               return;
            }
            _applRootPath = null;
         }

         // Recupero del percorso d'installazione di default
         if (relativeInstallFolder == null) {
            relativeInstallFolder = "";
         }

         // Ok: non c'è nessuna root da trovare, a questo punto mi faccio aiutare dall'utente...
         relativeInstallFolder = relativeInstallFolder.trim();
         // Separators are made to match the platform, so "A/B" becomes "A\B" on Windows, and a
         // trailing separator is removed before the path is appended to a root.
         if (File.separator.equals("\\")
             && relativeInstallFolder.indexOf("/") > -1) {
            relativeInstallFolder = relativeInstallFolder.replace('/',
                                                                  '\\');
         }
         if (File.separator.equals("/")
             && relativeInstallFolder.indexOf("\\") > -1) {
            relativeInstallFolder = relativeInstallFolder.replace('\\',
                                                                  '/');
         }
         if (relativeInstallFolder.endsWith(File.separator)) {
            relativeInstallFolder = relativeInstallFolder.substring(0,
                                                                    relativeInstallFolder.length() - 1);
         }
         // Cerco di capire dove posso mettermi...
         File currentDir = null;
         try {
            // The dialog starts in the first filesystem root plus the relative folder, falling
            // back to user.dir. Any error leaves currentDir as it was, even null, and JFileChooser
            // then opens its own default.
            final File[] roots = File.listRoots();
            if (roots.length > 0) {
               currentDir = roots[0];
            }
            if (currentDir == null) {
               currentDir = new File(System.getProperty("user.dir"));
            }
            currentDir = new File(currentDir.getAbsolutePath() + File.separator + relativeInstallFolder);
         } catch (final Exception ex) {
            ;
         }

         // ...e gli mostro un dialog di selezione.
         final JFileChooser fc = new JFileChooser(currentDir);
         fc.setCurrentDirectory(currentDir);
         fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         fc.setDialogTitle("Selezionare la cartella di lavoro");
         File folder;
         int returnVal;
         // Loops until a writable folder is chosen. Cancelling ends the JVM with -1, and declining
         // a retry ends it with 0, so the method only returns with a usable root.
         for (;;) {

            // Mostro il dialog
            returnVal = fc.showOpenDialog(null);
            if (returnVal == JFileChooser.CANCEL_OPTION) {
               System.exit(-1);
            }
            // Closing the dialog with ERROR_OPTION (not CANCEL_OPTION) can leave no selected file,
            // and then this line throws NullPointerException.
            _applRootPath = fc.getSelectedFile().getAbsolutePath();
            folder = new File(_applRootPath);

            // Vedo se posso "muovere" in quella Cartella
            String msg = "";
            String title = getTitle(applId);
            // A missing folder is created here, including its parents, before the read and write
            // checks.
            if ((folder.exists()
                 || folder.mkdirs())
                && folder.canRead()
                && folder.canWrite()) {
               break;
            }

            // Se la cartella non è valida posso uscire o mostrare ancora il dialog...
            msg = "Attenzione! L'applicazione non ha i privilegi necessari\n"
                  + "per scrivere sul percorso selezionato.\n\nDesideri selezionare una nuova cartella di lavoro?";
            title = "Selezione cartella di destinazione";
            if (JOptionPane.showConfirmDialog(null,
                                              msg,
                                              title,
                                              JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
               System.exit(0);
               // Never reached, because System.exit does not return.
               break;
            }
         }
         folder = null;

         // Persisto
         setPersistentProperty(applId,
                               "path",
                               _applRootPath);

         // Ok
      } finally {
         // Runs on every exit path, including the early return for an existing root.
         if (onDebug) {
            System.out.println("Context: " + _applRootPath);
         }
      }
   }

   /**
    * Definizione del titolo.
    * 
    * @param title
    *           Titolo dell'applicazione.
    */
   public static synchronized void setTitle(String applId,
                                            String title) {
      // Each setter writes the whole configuration file at once, so initialize() rewrites it
      // several times.
      setPersistentProperty(applId,
                            "title",
                            title);
   }

   /**
    * Definizione della versione.
    * 
    * @param version
    *           Versione dell'applicazione.
    */
   public static synchronized void setVersion(String applId,
                                              String version) {
      setPersistentProperty(applId,
                            "version",
                            version);
   }

   /**
    * Recupero della root applicativa.
    * 
    * @return Percorso assoluto della cartella di root dell'applicazione.
    */
   public static synchronized String getRootPath() {
      // Falls back to user.dir and caches it. From then on setRootPath() sees a non-null value and
      // will not resolve the real root, so it must not be called before initialize().
      if (_applRootPath == null) {
         _applRootPath = System.getProperty("user.dir");
      }
      return _applRootPath;
   }

   /**
    * Recupero del titolo applicativo.
    * 
    * @param applId
    *           Identificativo applicazione (vedi elenco costanti di riferimento).
    * 
    * @return Titolo dell'applicazione.
    */
   public static synchronized String getTitle(String applId) {
      String title = getPersistentProperty(applId,
                                           "title");
      if (title == null
          || title.length() == 0) {
         // Used when no title has been persisted, or when the stored title is empty.
         title = "Agenzia delle Entrate - Servizi Telematici";
      }
      return title;
   }

   /**
    * Recupero della versione applicativa dalle impostazioni del registro.
    * 
    * La stringa di versione letta viene elaborata e normalizzata in modo tale che possa essere
    * direttamente utilizzabile agli scopi di aggiornamento.
    * 
    * @param applId
    *           Identificativo applicazione.
    * 
    * @return Versione dell'applicazione o "000000" in caso di insuccesso.
    */
   public static synchronized String getVersion(String applId) {

      // Tentativo di recupero della proprietà persistente
      String version = getPersistentProperty(applId,
                                             "version");
      // A persisted value is returned exactly as stored, without normalization. An empty string
      // also counts as found.
      if (version != null) {
         return version;
      }

      // Se non sono su Windows non possiamo fare nulla...
      if (onWindows() == false) {
         return "000000";
      }

      // Altrimenti recupero l'elemento sul registro di sistema
      String regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\" + applId;
      String varName = "Versione";
      // These two ids read DisplayVersion from the Uninstall key; the others read the App Paths
      // key.
      if (applId.equals(Context.APPLID_ENTRATEL) || applId.equals(Context.APPLID_FILE_INTERNET)) {
         regKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\" + applId;
         varName = "DisplayVersion";
      } else if (applId.startsWith(Context.APPLID_ALL_UNICO_PF)) {
         varName = "Ver";
      }
      version = getWindowsRegistryValue(regKey,
                                        varName);
      System.out.println("Ritorno da getWindowsRegistryValue = " + version);

      // Se non c'è un valore ritorno la versione nulla
      if (version == null) {
         return "000000";
      }

      // Se c'è qualcosa lo "normalizzo"
      version = version.trim();
      // Each of the first three dot-separated parts is padded and cut to its last two digits, for
      // example "1.2.15" gives "010215" and "3.123.4" gives "032304". Any parts after the third
      // are dropped.
      final String[] sez = version.split("[.]");
      System.out.println("sez.length = " + sez.length);
      // Fewer than three parts, such as "2.1", yields the null version "000000" and is not
      // persisted.
      if (sez.length < 3) {
         // Formato non riconosciuto (servono almeno tre sezioni)
         return "000000";
      }
      sez[0] = "00" + sez[0];
      sez[1] = "00" + sez[1];
      sez[2] = "00" + sez[2];
      version = sez[0].substring(sez[0].length() - 2) + sez[1].substring(sez[1].length() - 2)
                + sez[2].substring(sez[2].length() - 2);

      // La salvo per il futuro e ritorno
      setVersion(applId,
                 version);
      // The normalized value is saved, so later calls return it from the properties without
      // reading the registry.
      return version;
   }

   /**
    * Verifica se l'applicazione è in esecuzione sotto Java Web Start.
    * 
    * @return True se l'applicazione è in esecuzione sotto Java Web Start, false altrimenti.
    */
   public static boolean onJws() {

      // Controllo sulla presenza di una proprietà di JWS
      final String prop = System.getProperty("jnlpx.home");
      // The presence of jnlpx.home is taken as the sign of a Web Start launch; its value is
      // ignored.
      if (prop != null) {
         return true;
      }

      // Standalone
      return false;
   }

   /**
    * Verifica se il sistema operativo corrente è Microsoft Windows.
    * 
    * @return True se il sistema operativo corrente è Microsoft Windows, false altrimenti.
    */
   public static synchronized boolean onWindows() {
      if (_onWindows == null) {
         final String os = System.getProperty("os.name");
         // Assumes os.name is always set; if it were null this line would throw.
         if (os.toUpperCase().startsWith("WINDOWS")) {
            _onWindows = new Boolean(true);
         } else {
            _onWindows = new Boolean(false);
         }
      }
      return _onWindows.booleanValue();
   }

   /**
    * Segnala la versione di Java Web Start sotto la quale è lanciato il sistema.
    * 
    * @return Versione di Java Web Start, o l'indicazione di esecuzione "Stand-Alone".
    */
   public static String getJwsVersion() {
      if (onJws()) {
         return System.getProperty("javawebstart.version");
      }
      return "Esecuzione \"Stand-Alone\"";
   }

   /**
    * Funzione di creazione di sotto-cartelle di root.
    * 
    * @param relativePath
    *           Elenco delle sotto-cartelle relative alla root da creare. Se non esistono vengono
    *           create.
    */
   public static synchronized void makeSubFolders(String[] relativePath) {

      // Se non ho una root non c'è nulla da fare...
      if (_applRootPath == null) {
         return;
      }

      // Creo tutto il creabile
      for (int i = 0; i < relativePath.length; i++) {
         // The caller's array is changed in place: each entry is given platform separators and a
         // leading separator, and a trailing one is removed.
         if (File.separator.equals("\\")
             && relativePath[i].indexOf("/") > -1) {
            relativePath[i] = relativePath[i].replace('/',
                                                      '\\');
         }
         if (File.separator.equals("/")
             && relativePath[i].indexOf("\\") > -1) {
            relativePath[i] = relativePath[i].replace('\\',
                                                      '/');
         }
         if (!relativePath[i].startsWith(File.separator)) {
            relativePath[i] = File.separator + relativePath[i];
         }
         if (relativePath[i].endsWith(File.separator)) {
            relativePath[i] = relativePath[i].substring(0,
                                                        relativePath[i].length() - 1);
         }

         // File(parent, child) joins the two, so the added leading separator does not make the
         // child an absolute path.
         final File folder = new File(getRootPath(),
                                      relativePath[i]);
         // If any folder cannot be created, the user sees an error and the JVM ends with code 9.
         // Folders earlier in the array stay created.
         if (!(folder.exists() || folder.mkdirs())) {
            JOptionPane.showMessageDialog(null,
                                          "E' stato riscontrato un errore durante la creazione della\n"
                                                + "cartella '" + folder.getAbsolutePath() + "'.",
                                          "Installazione cartelle d'esercizio",
                                          JOptionPane.ERROR_MESSAGE);
            // Exit code 9 marks a failure to create the working folders.
            System.exit(9);
         }
      }
   }

   // *****************************************************************
   // GETTER E SETTER DELLE RISORSE (SOLO LOGICHE!)
   // *****************************************************************

   /**
    * Recupero di un'icona come risorsa logica.
    * 
    * Non genera una eccezione in caso di insuccesso: ritorna una icona vuota.
    * 
    * @param relativePathName
    *           Percorso della risorsa con / e/o \ come separatori.
    * 
    * @return Immagine come logica (può essere utilizzata da chiunque nel caricatore) o icona vuota
    *         in caso di insuccesso.
    */
   public static ImageIcon getIcon(String relativePathName) {
      // Class-loader resource names use '/', so backslashes are converted first.
      if (relativePathName.indexOf("\\") > -1) {
         relativePathName = relativePathName.replace('\\',
                                                     '/');
      }
      ImageIcon icon = null;
      try {
         // Any failure, including a null argument, is printed and replaced by an empty ImageIcon,
         // so callers never get null.
         final URL url = Thread.currentThread().getContextClassLoader().getResource(relativePathName);
         if (url == null) {
            throw new Exception("Risorsa '" + relativePathName + "' non trovato.");
         }
         final Image img = Toolkit.getDefaultToolkit().getImage(url);
         if (img == null) {
            throw new Exception("Immagine '" + relativePathName + "' non valida.");
         }
         icon = new ImageIcon(img);
      } catch (final Throwable t) {
         t.printStackTrace();
         icon = new ImageIcon();
      }
      return icon;
   }

   /**
    * Recupero di un'icona come risorsa logica (con definizione dimensioni).
    * 
    * Non genera una eccezione in caso di insuccesso: ritorna una icona vuota.
    * 
    * @param relativePathName
    *           Percorso della risorsa con / e/o \ come separatori.
    * @param with
    *           Larghezza.
    * @param heigth
    *           Altezza.
    * 
    * @return Immagine come logica (può essere utilizzata da chiunque nel caricatore) o icona vuota
    *         in caso di insuccesso.
    */
   public static ImageIcon getIcon(String relativePathName,
                                   int with,
                                   int heigth) {
      final ImageIcon img = getIcon(relativePathName);
      // With the empty fallback icon getImage() is null, so a missing resource returns that empty
      // icon unscaled.
      if (img.getImage() == null) {
         return img;
      }
      return new ImageIcon(img.getImage().getScaledInstance(with,
                                                            heigth,
                                                            Image.SCALE_FAST));
   }

   /**
    * Recupero di una risorsa logica.
    * 
    * @param relativePathName
    *           Percorso della risorsa con / e/o \ come separatori.
    * 
    * @return Risorsa come logica o null in caso di insuccesso.
    */
   public static InputStream getResourceAsStream(String relativePathName) {
      if (relativePathName.indexOf("\\") > -1) {
         relativePathName = relativePathName.replace('\\',
                                                     '/');
      }
      return Thread.currentThread().getContextClassLoader().getResourceAsStream(relativePathName);
   }

   /**
    * Recupero di URL alla risorsa.
    * 
    * @param relativePathName
    *           Percorso della risorsa con / e/o \ come separatori.
    * 
    * @return Risorsa come logica o null in caso di insuccesso.
    */
   public static URL getResource(String relativePathName) {
      if (relativePathName.indexOf("\\") > -1) {
         relativePathName = relativePathName.replace('\\',
                                                     '/');
      }
      return Thread.currentThread().getContextClassLoader().getResource(relativePathName);
   }

   // *****************************************************************
   // PROPRIETÀ PERSISTENTI
   // *****************************************************************

   /**
    * Impostazione di una proprietà persistente legata ad una applicazione.
    * 
    * @param applId
    *           Identificativo assegnato all'applicazione.
    * @param key
    *           Chiave (in chiaro) associata al valore da attribuire alla proprietà.
    * @param value
    *           Valore associato alla proprietà.
    */
   public static void setPersistentProperty(String applId,
                                            String key,
                                            String value) {
      // Properties rejects a null value, so a null title or version throws here. The key is
      // "applId.key", for example "Entratel.path".
      getConfigProperies().put(applId + "." + key,
                               value);
      FileOutputStream fos = null;
      try {
         // The whole property set is rewritten on each call. A write error is only printed, and
         // the in-memory value stays set.
         fos = new FileOutputStream(getFileCfg());
         getConfigProperies().store(fos,
                                    "** Configurazione applicazioni Contoso ***");
      } catch (final IOException e) {
         e.printStackTrace();
      } finally {
         try {
            if (fos != null) {
               fos.close();
            }
         } catch (final IOException e) {
            ;
         }
      }
   }

   /**
    * Recupero di una proprietà persistente legata ad una applicazione.
    * 
    * @param applId
    *           Identificativo assegnato all'applicazione.
    * @param key
    *           Chiave (in chiaro) associata al valore da attribuire alla proprietà.
    * 
    * @return Valore associato alla proprietà.
    */
   public static String getPersistentProperty(String applId,
                                              String key) {
      // Returns null both when the key is missing and when the file could not be read.
      return getConfigProperies().getProperty(applId + "." + key);
   }

   /**
    * Metodo di accesso ad oggetto di scambio ({@link Properties}) utilizzato per memorizzare in
    * maniera persistente alcune configurazioni nel file di configurazione.
    * 
    * @return Oggetto di scambio per oggetti persistenti.
    */
   private static synchronized Properties getConfigProperies() {

      // Loaded lazily and cached; the file is read at most once per JVM.
      if (_properties != null) {
         return _properties;
      }

      // Instanzio
      _properties = new Properties();

      // Se il file non esiste vuol dire che è la prima volta che persisto un parametro
      if (!getFileCfg().exists()) {
         // A missing file means nothing has been saved yet. The empty set is cached and the file
         // is created by the first setPersistentProperty().
         return _properties;
      }

      // Altrimenti carico
      FileInputStream fis = null;
      try {
         fis = new FileInputStream(getFileCfg());
         _properties.load(fis);
      } catch (final IOException e) {
         // A read error leaves the set empty or partly loaded and still cached, so later saves
         // overwrite the file with that content.
         if (onDebug) {
            e.printStackTrace();
         }
      } finally {
         try {
            if (fis != null) {
               fis.close();
            }
         } catch (final IOException e) {
            ;
         }
      }
      return _properties;
   }

   /**
    * Descrizione dell'applicazione identificata dall'identificativo passato come parametro.
    * 
    * @param applId
    *           Identificativo applicazione.
    * 
    * @return Descrizione dell'applicazione.
    */
   public static String getApplDescription(String applId) {
      if (applId.equals(Context.APPLID_ENTRATEL)) {
         return "ENTRATEL";
      }
      if (applId.equals(Context.APPLID_FILE_INTERNET)) {
         return "File Internet";
      }
      if (applId.equals(Context.APPLID_FISCONLINE)) {
         return "FiscOnLine_prodotti";
      }
      if (applId.equals(Context.APPLID_F24ONLINE)) {
         return "F24 On Line";
      }
      if (applId.equals(Context.APPLID_F24INTERMEDIARI)) {
         return "F24 per Intermediari";
      }
      if (applId.equals(Context.APPLID_F24CONTROLLI)) {
         return "Controlli per F24 Telematici";
      }
      if (applId.equals(Context.APPLID_F24EP)) {
         return "F24 Enti Pubblici";
      }
      if (applId.equals(Context.APPLID_F24EP_CONTROLLI)) {
         return "Controlli per F24 Enti Pubblici";
      }
      if (applId.equals(Context.APPLID_RIVENDI)) {
         return "Rivendi";
      }
      if (applId.equals(Context.APPLID_PAGAMENTI_ICI)) {
         return "Visualizzatore Pagamenti ICI";
      }
      if (applId.equals(Context.APPLID_STAMPA_ATTI_BOLLO_AUTO)) {
         return "Stampa Atti Tasse Automobilistiche";
      }
      if (applId.equals(Context.APPLID_UNICO_PF_2007)) {
         return "UNICO 2007 - PF";
      }
      if (applId.equals(Context.APPLID_UNICO_PF_2008)) {
         return "UNICO 2008 - PF";
      }
      if (applId.equals(Context.APPLID_UNICO_PF_2009)) {
         return "UNICO 2009 - PF";
      }
      if (applId.equals(Context.APPLID_UNICO_PF_2010)) {
         return "UNICO 2010 - PF";
      }
      if (onDebug) {
         System.out.println("Descrizione applicazione '" + applId + "' non trovata.");
      }
      // An unknown id is returned unchanged as its own description.
      return applId;
   }

   /**
    * Recupero di un valore dal Registro di Windows (HKEY_LOCAL_MACHINE).
    * 
    * Su altri sistemi operativi ritorna null.
    * 
    * @param regKey
    *           Chiave di ricerca nel Registro.
    * @param varName
    *           Nome del valore da leggere.
    * 
    * @return Valore letto o null se non presente.
    */
   private static String getWindowsRegistryValue(String regKey,
                                                 String varName) {

      if (onDebug) {
         System.out.println("Ricerca nel registro di Windows:");
         System.out.println("Key={" + regKey + "}");
         System.out.println("Name={" + varName + "}");
      }

      String value = null;
      try {

         // Se non sono su Windows non posso fare la ricerca nel registro
         if (onWindows() == false) {
            return null;
         }

         // Mi aggancio al registro e leggo (HKEY_LOCAL_MACHINE, KEY_ALL_ACCESS)
         final int[] vect = RegUtil.RegOpenKey(0x80000002,
                                               regKey,
                                               0xF003F);
         final int handle = vect[0];
         value = RegUtil.RegQueryValueEx(handle,
                                         varName);
         // The handle is closed only when the query returns normally; an exception skips this
         // line.
         RegUtil.RegCloseKey(handle);
         if (value == null) {
            return null;
         }
         return value.trim();

      } finally {
         if (onDebug) {
            System.out.println("Value={" + value + "}");
         }
      }
   }

   /**
    * Restituisce il riferimento al file di configurazione, posto nella cartella di sistema per
    * file temporanei (o nella cartella corrente se questa non è definita).
    * 
    * @return File di configurazione delle applicazioni.
    */
   private static synchronized File getFileCfg() {

      if (_fileCfg != null) {
         return _fileCfg;
      }

      // The configuration file is kept in the temporary folder, and is shared by every application
      // id through the key prefix.
      String tmpDir = System.getProperty("java.io.tmpdir");
      if (tmpDir == null
          || tmpDir.trim().length() == 0) {
         tmpDir = System.getProperty("user.dir");
      }

      _fileCfg = new File(tmpDir,
                          "ApplicazioniTalvalix.cfg");
      if (onDebug) {
         System.out.println("File di configurazione applicazioni: " + _fileCfg.getAbsolutePath());
      }
      return _fileCfg;
   }
}
