package app.registration;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {
	// Captured at construction so that installing this verifier as the default does not make it call itself.
	private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public final boolean verify(String hostName, SSLSession sslSession) {
		// If no default verifier existed at construction, every host is rejected rather than
		// accepted.
		return defaultVerifier != null && defaultVerifier.verify(hostName, sslSession);
	}
}
