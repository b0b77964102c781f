package app.registration;

// The name by which the listeners of this package reach CertificateRequestForm.
final class csr_qen_1_03_2 extends CertificateRequestForm {}
