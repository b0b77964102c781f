/*
 * Implements X509TrustManager by passing every check to the platform's default trust manager,
 * which it looks up again on each call. No state is kept between calls. A failed lookup reaches
 * callers of the check methods as a CertificateException, while getAcceptedIssuers returns an
 * empty array instead.
 */
package app.registration;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultCertificateTrustManager implements X509TrustManager {

	// the platform's trust manager, backed by the default trust store
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory= TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// The first X509TrustManager among the factory's managers is used; if there is none,
			// the loop ends and the method throws.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException ex) {
			// Algorithm and initialisation errors are wrapped, so callers only ever see a
			// CertificateException.
			throw new CertificateException(ex);
		}
		throw new CertificateException("No default X509TrustManager available");
	}

	public final X509Certificate[] getAcceptedIssuers() {
		try {
			return systemTrustManager().getAcceptedIssuers();
		} catch (CertificateException ex) {
			// getAcceptedIssuers declares no checked exception, so a failed lookup becomes an
			// empty issuer array.
			return new X509Certificate[0];
		}
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkClientTrusted(chain, authType);
	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkServerTrusted(chain, authType);
	}
}
