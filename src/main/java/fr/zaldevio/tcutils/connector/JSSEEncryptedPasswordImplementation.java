/*
 * A JSSE implementation that hands each certificate's configuration to the parent only after
 * password decoding.
 */
package fr.zaldevio.tcutils.connector;

import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.apache.tomcat.util.net.SSLUtil;
import org.apache.tomcat.util.net.jsse.JSSEImplementation;

public class JSSEEncryptedPasswordImplementation extends JSSEImplementation {

   @Override
   public SSLUtil getSSLUtil(SSLHostConfigCertificate certificate) {
      // The parent builds its SSLUtil from whatever decodePasswords returns.
      return super.getSSLUtil(EncryptedPasswordUtil.decodePasswords(certificate));
   }

}
