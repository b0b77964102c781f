package csr_qen_1_03;

// The name the files reach CertificateRequestForm by through "import static csr_qen_1_03.csr_qen_1_03_2.*".
public final class csr_qen_1_03_2 extends app.registration.CertificateRequestForm {}
