/*
 * An OpenSSL implementation that hands each certificate's configuration to the parent only after
 * password decoding.
 */
package fr.zaldevio.tcutils.connector;

import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.apache.tomcat.util.net.SSLUtil;
import org.apache.tomcat.util.net.openssl.OpenSSLImplementation;

public class OpenSSLEncryptedPasswordImplementation extends OpenSSLImplementation {

   @Override
   public SSLUtil getSSLUtil(SSLHostConfigCertificate certificate) {
      // The parent builds its SSLUtil from whatever decodePasswords returns.
      return super.getSSLUtil(EncryptedPasswordUtil.decodePasswords(certificate));
   }

}
