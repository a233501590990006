/*
 * Paints two images supplied by the owning help component, stretched to fill the panel: the
 * owner's screen image when it is set, then the owner's background image over the same area.
 */
package talvalix.utility;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class HelpOnLineClosure2 extends JPanel {

   // ***************************************************************************************
   // PROPRIETÀ
   // ***************************************************************************************

   final HelpOnLine owner;

   private static final long serialVersionUID = 6162153622436594753L;

   // ***************************************************************************************
   // COSTRUZIONE
   // ***************************************************************************************

   /**
    * Creazione dell'oggetto.
    */
   HelpOnLineClosure2(final HelpOnLine owner,
                      final LayoutManager layout) {
      super(layout);
      // The owner is read on every repaint, so it must not be null; a null owner would make
      // paintComponent throw.
      this.owner = owner;
   }

   // ***************************************************************************************
   // DISEGNO
   // ***************************************************************************************

   /**
    * Disegno dell'immagine della schermata e dello sfondo.
    */
   @Override
   public void paintComponent(final Graphics g) {

      // Mostro l'immagine della schermata
      if (owner.imgScreen != null) {
         // Drawn first, so the background image painted next over the same full-panel rectangle
         // covers it wherever the background is opaque. Both images are stretched to the panel's
         // current size without keeping their proportions.
         g.drawImage(owner.imgScreen,
                     0,
                     0,
                     getWidth(),
                     getHeight(),
                     null);
      }

      // Mostro l'immagine di background
      g.drawImage(owner.getImgBackground(),
                  0,
                  0,
                  getWidth(),
                  getHeight(),
                  null);
   }
}
