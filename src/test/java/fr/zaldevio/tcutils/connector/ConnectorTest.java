/*
 * Checks the encrypted-password protocols and SSL implementations with real keys. Setup runs
 * keytool and openssl to write a PKCS12 keystore and PEM files under target. Each case then starts
 * an embedded Tomcat with one SSL connector and checks whether it reached STARTED or FAILED.
 */
package fr.zaldevio.tcutils.connector;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.catalina.LifecycleState;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.core.AprLifecycleListener;
import org.apache.catalina.startup.Tomcat;
import org.apache.coyote.http11.Http11NioProtocol;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectorTest {

	/**
	 * The tests rely on ENCRYPTED being what the classes under test turn into PASSWORD, the secret
	 * that both key files are made with.
	 */
	private static final String PASSWORD = "tcutils-test", ENCRYPTED = "JB7xY2iNNC9qzpKCnW0fLH==";

	@BeforeClass
	public static void makeKeys() throws Exception {
		// keytool will not add its default alias to an existing store, so a keystore left by an
		// earlier run is removed first.
		new File("target/keystore.p12").delete();
		run("keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=localhost", "-keystore", "keystore.p12", "-storepass", PASSWORD);
		run("openssl", "req", "-x509", "-subj", "/CN=localhost", "-passout", "pass:" + PASSWORD, "-keyout", "key.pem", "-out", "cert.pem");
	}

	private static void run(String... command) throws Exception {
		// A nonzero exit from either tool fails setup before any test runs.
		assertEquals(0, new ProcessBuilder(command).directory(new File("target")).inheritIO().start().waitFor());
	}

	private static LifecycleState start(Class<?> protocol, String... properties) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir("target");
		tomcat.getServer().addLifecycleListener(new AprLifecycleListener());
		Connector connector = new Connector(protocol.getName());
		connector.setPort(0);
		connector.setProperty("SSLEnabled", "true");
		// Properties come as name and value pairs, so an odd count throws.
		for (int i = 0; i < properties.length; i += 2) {
			connector.setProperty(properties[i], properties[i + 1]);
		}
		tomcat.getService().addConnector(connector);
		tomcat.start();
		return connector.getState();
	}

	@Test
	public void protocolsDecodeKeystorePass() throws Exception {
		for (Class<?> protocol : new Class<?>[] { EncryptedSslHttp11NioProtocol.class, EncryptedSslHttp11Nio2Protocol.class }) {
			assertEquals(LifecycleState.STARTED, start(protocol, "keystoreFile", "keystore.p12", "keystorePass", ENCRYPTED));
			// The plain password is decoded too, so the connector cannot start; this shows the
			// password is decrypted rather than used as given.
			assertEquals(LifecycleState.FAILED, start(protocol, "keystoreFile", "keystore.p12", "keystorePass", PASSWORD));
		}
	}

	@Test(timeout = 60000) // OpenSSL prompts when a key password fails
	public void implementationsDecodeCertificatePasswords() throws Exception {
		for (Class<?> implementation : new Class<?>[] { JSSEEncryptedPasswordImplementation.class, OpenSSLEncryptedPasswordImplementation.class }) {
			assertEquals(LifecycleState.STARTED, start(Http11NioProtocol.class, "sslImplementationName", implementation.getName(),
					"keystoreFile", "keystore.p12", "keystorePass", ENCRYPTED));
		}
		assertEquals(LifecycleState.STARTED, start(Http11NioProtocol.class, "sslImplementationName", OpenSSLEncryptedPasswordImplementation.class.getName(),
				"SSLCertificateFile", "cert.pem", "SSLCertificateKeyFile", "key.pem", "SSLPassword", ENCRYPTED));
	}
}
