/*
 * Extends Tomcat's NIO HTTP/1.1 protocol so that the keystore, key and truststore passwords given
 * to the connector pass through Encryption.decode before the parent stores them.
 */
package fr.zaldevio.tcutils.connector;

import fr.zaldevio.tcutils.commons.Encryption;

import org.apache.coyote.http11.Http11NioProtocol;
import org.apache.tomcat.util.net.AbstractJsseEndpoint;
import org.apache.tomcat.util.net.NioChannel;

@Deprecated
public class EncryptedSslHttp11NioProtocol extends Http11NioProtocol {

	@Override
	public void setKeystorePass(String password) {
		// Each setter decodes only its own value, so the setters can be called in any order.
		super.setKeystorePass(Encryption.decode(password));
	}

	@Override
	public void setKeyPass(String password) {
		super.setKeyPass(Encryption.decode(password));
	}

	@Override
	public void setTruststorePass(String password) {
		super.setTruststorePass(Encryption.decode(password));
	}

	@Override
	protected AbstractJsseEndpoint<NioChannel> getEndpoint() {
		return super.getEndpoint();
	}

}
