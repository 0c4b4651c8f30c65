/*
 * Starts the program. It tries the Nimbus look and feel, logs any failure and keeps the default in
 * that case, then shows the welcome menu on the event dispatch thread.
 */
package melnovik;

import redeploymentfinallib.RedeploymentFinalLib;

public class Login {

    /** The one data library object; every screen reads it when it is built. */
    public static RedeploymentFinalLib deployment = new RedeploymentFinalLib();

    public static void main(String args[]) {

        try {
            // Looks and feels are matched by display name; if Nimbus is not installed, the loop
            // ends without changing anything.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Login.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Login.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Login.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Login.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is built after the look and feel is set, so it picks that up, and on the event
        // dispatch thread, where Swing components belong.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Welcome_Page().setVisible(true);
            }
        });
    }
}
