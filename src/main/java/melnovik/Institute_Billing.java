/*
 * Billing menu window. The back icon returns to a new Welcome_Page, and the single button opens a
 * new Institute_Billing_hinde_inst frame; each move shows the new frame and then hides this one.
 */
package melnovik;

public class Institute_Billing extends javax.swing.JFrame {

    public Institute_Billing() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        // Closing this window ends the program, even while the menus behind it are only hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/back_btn.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        // The constraints are x, y, width and height; height -1 keeps the label's preferred
        // height, which comes from its icon.
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, -1));

        jButton1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton1.setText("HIDE / UN-HIDE INSTITUTES");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 260, 40));

        pack();
    }

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        new Welcome_Page().setVisible(true);
        // Hiding leaves this frame alive, but a later visit builds a fresh frame instead of
        // reusing it.
        setVisible(false);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        new Institute_Billing_hinde_inst().setVisible(true);
        setVisible(false);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
}
