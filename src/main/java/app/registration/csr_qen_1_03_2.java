package app.registration;

// The name by which the same-package files of the first commit reach CertificateRequestForm.
final class csr_qen_1_03_2 extends CertificateRequestForm {}
