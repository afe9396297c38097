/*
 * Decrypts a certificate's passwords in place and returns the same object so callers can chain it.
 */
package fr.zaldevio.tcutils.connector;

import fr.zaldevio.tcutils.commons.Encryption;

import org.apache.tomcat.util.net.SSLHostConfigCertificate;

final class EncryptedPasswordUtil {

   // PEM files have no keystore, only Tomcat's default keystore password.
   static SSLHostConfigCertificate decodePasswords(SSLHostConfigCertificate certificate) {
      certificate.setCertificateKeyPassword(Encryption.decode(certificate.getCertificateKeyPassword()));
      // A null certificate file means a keystore is in use, so only then is its password decoded.
      if (certificate.getCertificateFile() == null) {
         certificate.setCertificateKeystorePassword(Encryption.decode(certificate.getCertificateKeystorePassword()));
      }
      return certificate;
   }

}
