/*
 * Main menu, shown at start-up and again whenever the back icon of one of the sub-menus shown here
 * is clicked. Four buttons in a fixed-position layout lead to the clean-up, institution view
 * creation, institute billing and support screens. Each handler constructs a new target frame,
 * shows it and then hides this menu, so this class carries no state from one screen to the next.
 */
package melnovik;

public class Welcome_Page extends javax.swing.JFrame {

    public Welcome_Page() {
        initComponents();
        // Centring comes after initComponents because its pack call is what gives the frame its
        // size.
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();

        // Closing the menu ends the whole program, including any screens that are only hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Every button sits at x 20 with width 260 and height 40, and y steps by 50 (20, 70, 120,
        // 170), which leaves a 10-pixel gap between buttons.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton1.setText("CLEAN - UP");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 260, 40));

        jButton2.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton2.setText("CREATE INSTITUTION VIEW");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 260, 40));

        jButton3.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton3.setText("INSTITUTE BILLING");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 260, 40));

        jButton4.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton4.setText("TG SUPPORT");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 260, 40));

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        new Clean_Up().setVisible(true);
        // The new frame is shown before this one is hidden, so one window is always on screen. The
        // hidden menu is not reused, because the back icons in Institute_Billing and tg_support
        // each build a new Welcome_Page.
        setVisible(false);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        new Create_Institution_View().setVisible(true);
        setVisible(false);
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        new Institute_Billing().setVisible(true);
        setVisible(false);
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        new tg_support().setVisible(true);
        setVisible(false);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
}
