/*
 * Places windows on the screen and widens buttons to fit their text, using the default toolkit's
 * screen size. Each placement method reads the window's current size, so it must run after the
 * window is sized. MessageBox calls center after setSize and calls buttonResize from its buttons'
 * paintComponent.
 */
package talvalix.BQJAA000.utility;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;
import javax.swing.JFrame;

public class ScreenUtil {

public static void center(Window f)
{
         int screenX =Toolkit.getDefaultToolkit().getScreenSize().width;
         // 20 pixels are taken off the screen height before centering vertically.
         int screenY =Toolkit.getDefaultToolkit().getScreenSize().height-20;
         int formX   =f.getBounds().width;
         int formY   =f.getBounds().height;
         int centerX =(screenX-formX)/2;
         int centerY =(screenY-formY)/2;
         f.setBounds(centerX,centerY,formX,formY);
}

public static void rightBottom(JFrame ow, Window f)
{
         int screenW =Toolkit.getDefaultToolkit().getScreenSize().width;
         int screenH =Toolkit.getDefaultToolkit().getScreenSize().height-20;

         // If the owner ends before the right or the bottom screen edge, its bottom-right corner
         // replaces both screen limits as the reference.
         if   (((ow.getX()+ow.getWidth()) < screenW)
         	  ||((ow.getY()+ow.getHeight()) < screenH))
         {
        	 screenW = (ow.getX()+ow.getWidth());
        	 screenH = (ow.getY()+ow.getHeight());        		 
         }
         
         // The window is then set 20 pixels in from the reference corner; against the screen the
         // bottom gap totals 40.
         screenW = screenW - 20;
         screenH = screenH - 20;
         int formW   =f.getBounds().width;
         int formH   =f.getBounds().height;
         int pX = screenW-formW;
         int pY = screenH-formH;
         f.setBounds(pX,pY,formW,formH);
}

public static void rightBottom(Window f)
{
         int screenW =Toolkit.getDefaultToolkit().getScreenSize().width;
         int screenH =Toolkit.getDefaultToolkit().getScreenSize().height-20;
         screenW = screenW - 20;
         screenH = screenH - 20;
         int formW   =f.getBounds().width;
         int formH   =f.getBounds().height;
         int pX = screenW-formW;
         int pY = screenH-formH;
         f.setBounds(pX,pY,formW,formH);
}

public static void top(Window f)
{
         int screenX =Toolkit.getDefaultToolkit().getScreenSize().width;
         int formX   =f.getBounds().width;
         int formY   =f.getBounds().height;
         int centerX =(screenX-formX)/2;
         int centerY =0;
         f.setBounds(centerX,centerY,formX,formY);
}

  // allarga il bottone in modo che il testo sia interamente visibile (minimo 60)
  public static void buttonResize(JButton btn,Graphics2D g){
   try{
  		// Example: text 70 pixels wide gives 90, which exceeds 60, so the preferred, current and
  		// minimum widths become 90 with the height fixed at 25.
  		final Rectangle2D rect = btn.getFont().getStringBounds(btn.getText(), g.getFontRenderContext());
  		if   (rect == null) return;
  		int textWidth = new Double(rect.getWidth()).intValue()+20;
  		if   (textWidth < 60) textWidth = 60;

  		if   (btn.getPreferredSize().width < textWidth)  btn.setPreferredSize(new Dimension(textWidth, 25));
  		if   (btn.getSize().width < textWidth)  btn.setSize(new Dimension(textWidth, 25));
  		if   (btn.getMinimumSize().width < textWidth)  btn.setMinimumSize(new Dimension(textWidth, 25));

       // validate makes the parent lay out again with the new size; any failure here, such as a
       // missing parent, is ignored.
       btn.getParent().validate();
    }catch(Throwable e){}
  }
  
}
