/*
 * Support menu. The back icon returns to a new Welcome_Page, and two buttons open a new Customize
 * or Institute_Mapping frame; each move shows the new frame and hides this one without disposing
 * it.
 */
package melnovik;

public class tg_support extends javax.swing.JFrame {

    public tg_support() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The icon comes from the classpath resource /img/back_btn.png. If that resource is
        // absent, getResource yields null and constructing the ImageIcon throws, so the frame
        // cannot be built.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/back_btn.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        // Height -1 lets the layout use the label's preferred height, which the icon determines.
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, -1));

        jButton1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton1.setText("CUSTOMIZE");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // Both buttons share x 70 and a size of 260 by 40 and are stacked 50 pixels apart, which
        // leaves room for the 60-pixel back label at the left.
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 260, 40));

        jButton2.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton2.setText("INSTITUTE MAPPING");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, 260, 40));

        // pack sizes the frame to fit the placed components before the constructor centres it.
        pack();
    }

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        new Welcome_Page().setVisible(true);
        setVisible(false);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        new Customize().setVisible(true);
        setVisible(false);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        new Institute_Mapping().setVisible(true);
        setVisible(false);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
}
