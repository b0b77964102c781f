package app.registration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.security.auth.login.LoginException;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.MaskFormatter;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

// The central class of the certificate request form: it builds the window, holds the state and does the work.
// The listeners reach it as CertificateRequestForm, as csr_qen_1_03_2 (same package) and through
// csr_qen_1_03.csr_qen_1_03_2.
public class CertificateRequestForm {

    // Swing components (created by initialize())
    public static JLabel actGenIconLabel;
    public static JLabel actGenTextLabel;
    public static JComboBox<String> actionCombo;
    public static JLabel applicationTitle;
    public static JLabel backButtonLabel;
    public static JLabel captchaRefreshLabel;
    public static JLabel imzalamaTextLabel;
    public static JLabel bayStatusLabel;
    public static JPanel bottomPanel;
    public static JLabel browserLabel;
    public static JTextField captchaInputField;
    public static JLabel captchaLabel;
    public static JPanel captchaPanel;
    public static JLabel captionLabelA;
    public static JLabel captionLabelB;
    public static JLabel captionLabelC;
    public static JLabel captionLabelE;
    public static JComboBox<String> categoryCombo;
    public static JComboBox<String> categoryCombo2;
    public static JLabel centerNameLabel;
    public static JPanel centerPanel;
    public static JLabel korporativTextLabel;
    public static JLabel firefoxButtonLabel;
    public static JLabel chromeButtonLabel;
    public static JComboBox<String> certificateCombo;
    public static JLabel certificateTargetLabel;
    public static JLabel fourthBrowserButtonLabel;
    public static JLabel labelTokenDriverTxt;
    public static JLabel certLoadTextLabel;
    public static JLabel certRevokeIconLabel;
    public static JLabel certRevokeTextLabel;
    public static JLabel operaButtonLabel;
    public static JPanel checkBoxPanel;
    public static JLabel clerkIconLabel;
    public static BasicComboPopup comboPopup;
    public static JPanel connectionPanel;
    public static JPanel contactDetailsPanel;
    public static JPanel contentPanel;
    public static JPanel table1Panel;
    public static JPopupMenu contextMenu;
    public static JLabel korporativIconLabel;
    public static JComboBox<String> cspComboBox;
    public static JLabel cspTypeLabel;
    public static JLabel zoomInLabel;
    public static JRadioButton deleteButton;
    public static JLabel labelHuquqiTxt;
    public static JLabel generateRequestsTextLabel;
    public static JPanel detailPanel;
    public static JLabel labelAhaliImg;
    public static JLabel driverLabel;
    public static JTextField emailField;
    public static JTextField emailField2;
    public static JLabel userGuideTextLabel;
    public static JLabel generateRequestsIconLabel;
    public static JTextField fieldB;
    public static JLabel firstLabel;
    public static JRadioButton firstOptionButton;
    public static JLabel fizikiLabel;
    public static JLabel footerLabel;
    public static JLabel helpIconLabel;
    public static JLabel tokenSifarIconLabel;
    public static JLabel govTextLabel;
    public static JLabel networkIconLabel;
    public static JPanel formPanel;
    public static JRadioButton fourthOptionButton;
    public static JLabel govIconLabel;
    public static JLabel networkSaveLabel;
    public static JLabel headerLabel2;
    public static JLabel fizikiIconLabel;
    public static JLabel imzalamaIconLabel;
    public static JLabel hintLabel;
    public static JLabel userGuideIconLabel;
    public static BasicComboPopup hintPopup;
    public static JPopupMenu hoverPopup;
    public static JLabel iconLabel;
    public static JTextField indexField;
    public static JLabel infoLabel;
    public static JLabel certLoadIconLabel;
    public static JTextField inputField;
    public static JTextField languageField;
    public static JComboBox<String> keyCombo;
    public static JLabel labelQeydMerkeziTxt;
    public static JLabel labelAhaliTxt;
    public static JLabel labelGericaGirImg;
    public static JLabel labelHuquqiImg;
    public static JLabel windowTitleLabel;
    public static JLabel networkTextLabel;
    public static JLabel sendRequestIconLabel;
    public static JLabel sendRequestTextLabel;
    public static JLabel labelQeydMerkeziImg;
    public static JLabel labelRootCertImg;
    public static JLabel labelRootCertTxt;
    public static JLabel labelTokenDriverImg;
    public static JComboBox<String> languageCombo;
    public static JPanel leftPanel;
    public static JEditorPane logPane;
    public static JFrame mainFrame;
    public static JLabel menuTree2Title;
    public static JComboBox<String> modeComboBox;
    public static JTextField organizationField;
    public static JLabel homeButtonLabel;
    public static JComboBox<String> regionCombo;
    public static JScrollPane scrollPane;
    public static JRadioButton secondOptionButton;
    public static JTextField serialField;
    public static JLabel serverLabel;
    public static JComboBox<String> serviceCombo;
    public static JLabel statusLabel;
    public static JLabel submitIconLabel;
    public static JLabel statusLabel3;
    public static JLabel tokenSifarTextLabel;
    public static JLabel gericagirTextLabel;
    public static JPanel table7Panel;
    public static JComboBox<String> templateCombo;
    public static JLabel zoomOutLabel;
    public static JComboBox<String> typeCombo;
    public static JComboBox<String> typeCombo2;

    // Fonts and borders
    public static Font boldFont;
    public static Font boldFont2;
    public static Font labelFont;
    public static Border alternateBorder;
    public static Border fieldBorder;
    public static Border panelBorder;
    public static Border popupBorder;
    public static Border redBorder;
    public static MaskFormatter maskFormatter;

    // Images (used as new ImageIcon(x))
    public static Image actGenImage;
    public static Image ahaliIcon;
    public static Image ahaliIconAlt;
    public static Image aktGenerIconAlt;
    public static Image backIcon;
    public static Image backIconAlt;
    public static Image refreshIconAlt;
    public static Image networkSaveIconAlt;
    public static Image centralBankImage;
    public static Image certLoadImage;
    public static Image certRevokeIconAlt;
    public static Image certRevokeIcon;
    public static Image certUploadIconAlt;
    public static Image chromeIcon;
    public static Image chromeIconAlt;
    public static Image clerkImage;
    public static Image dovletIcon;
    public static Image dovletIconAlt;
    public static Image dragIcon;
    public static Image emptyImage;
    public static Image enterOperationIcon;
    public static Image firefoxIcon;
    public static Image firefoxIconAlt;
    public static Image generateRequestsIcon;
    public static Image generateRequestsIconAlt;
    public static Image gericagirIcon;
    public static Image gericagirIconAlt;
    public static Image fizikiIcon;
    public static Image fizikiIconAlt;
    public static Image helpIcon;
    public static Image helpIconAlt;
    public static Image homeIcon;
    public static Image homeIconAlt;
    public static Image huquqIcon;
    public static Image huquqIconAlt;
    public static Image iconImage;
    public static Image iconImageAlt;
    public static Image imageChecked;
    public static Image fourthBrowserIconAlt;
    public static Image fourthBrowserIcon;
    public static Image imzalamaIcon;
    public static Image imzalamaIconAlt;
    public static Image korporativIconAlt;
    public static Image enterOperationIconAlt;
    public static Image operaIcon;
    public static Image networkSaveIcon;
    public static Image zoomOutIcon;
    public static Image zoomOutIconAlt;
    public static Image zoomInIcon;
    public static Image zoomInIconAlt;
    public static Image emailCheckIcon;
    public static Image emailCheckIconAlt;
    public static Image imageUnchecked;
    public static Image networkImage;
    public static Image onlineApplicationIconAlt;
    public static Image operaIconAlt;
    public static Image qeydMerkeziIcon;
    public static Image qeydMerkeziIconAlt;
    public static Image refreshIcon;
    public static Image rootCertImage;
    public static Image rootCertInstallIconAlt;
    public static Image searchIcon;
    public static Image sendingRequestsIconAlt;
    public static Image sendRequestImage;
    public static Image shebekeIconAlt;
    public static Image startIconAlt;
    public static Image tokenDriverImage;
    public static Image tokenSifarIconAlt;
    public static Image tokenSifarImage;
    public static Image tokensInstallIconAlt;
    public static Image userGuideIcon;
    public static Image userGuideIconAlt;

    // Maps from component key to component
    public static final Map<String, JCheckBox> checkBoxMap = new HashMap<>();
    public static final Map<String, JComboBox<String>> comboMap = new HashMap<>();
    public static final Map<String, JComponent> componentsByKey = new HashMap<>();
    public static final Map<String, JTextField> fieldMap = new HashMap<>();
    public static final Map<String, JLabel> labelMap = new HashMap<>();
    public static final Map<String, JPasswordField> passwordFieldMap = new HashMap<>();
    public static final Map<String, JRadioButton> radioButtonsByKey = new HashMap<>();
    public static final Map<String, JTextArea> textAreaMap = new HashMap<>();

    // Arrays parallel to combo items (index 0 = placeholder)
    public static String[] addresses = new String[] { "" };
    public static String[] branchCodes = new String[] { "" };
    public static String[] branchNames = new String[] { "" };
    public static String[] branchNotes = new String[] { "" };
    public static long[] categoryIds = new long[] { 0L };
    public static String[] categoryNames = new String[] { "" };
    public static String[] signerNames = new String[] { "" };
    public static long[] certificateIds = new long[] { 0L };
    public static String[] certificateNames = new String[] { "" };
    public static String[] cities = new String[] { "" };
    public static String[] closeConfirmMessages = new String[] { "" };
    public static int[] codeValues = new int[] { 0 };
    public static int[] combo6Ids = new int[] { 0 };
    public static String[] combo6Labels = new String[] { "" };
    public static String[] comboCodes2 = new String[] { "" };
    public static int[] comboValues2 = new int[] { 0 };
    public static int[] comboWeights = new int[] { 0 };
    public static String[] curveNames = new String[] { "" };
    public static String[] defaultPostCodes = new String[] { "" };
    public static String[] districtNames = new String[] { "" };
    public static String[] districts = new String[] { "" };
    public static String[] errorMessages = new String[] { "" };
    public static String[] noConnectionMessages = new String[] { "" };
    public static String[] extraInfo = new String[] { "" };
    public static String[] fatalErrorMessages = new String[] { "" };
    public static int[] fieldFlags = new int[] { 0 };
    public static long[] fileTypeIds = new long[] { 0L };
    public static String[] fileTypeNames = new String[] { "" };
    public static int[] fileTypeValues = new int[] { 0 };
    public static int[] groupIds = new int[] { 0 };
    public static String[] groupNames = new String[] { "" };
    public static String[] headOfficeNames = new String[] { "" };
    public static String[] itemCodes = new String[] { "" };
    public static String[] branchCities = new String[] { "" };
    public static String[] branchAddresses = new String[] { "" };
    public static String[] branchDistricts = new String[] { "" };
    public static long[] signerIds = new long[] { 0L };
    public static String[] itemLabels = new String[] { "" };
    public static String[] itemLabels2 = new String[] { "" };
    public static String[] itemUnits = new String[] { "" };
    public static String[] itemValues = new String[] { "" };
    public static String[] itemValues2 = new String[] { "" };
    public static int[] keyLengths = new int[] { 0 };
    public static String[] keySizes = new String[] { "" };
    public static String[] keyTypeNames = new String[] { "" };
    public static String[] levelNames = new String[] { "" };
    public static int[] messageCodes = new int[] { 0 };
    public static String[] noLabels = new String[] { "" };
    public static long[] optionIds = new long[] { 0L };
    public static int[] ownerCodes = new int[] { 0 };
    public static String[] fileTypeJson = new String[] { "" };
    public static String[] priceValues = new String[] { "" };
    public static int[] regCenterCodes = new int[] { 0 };
    public static String[] regCenterFlags = new String[] { "" };
    public static String[] regCenterIds = new String[] { "" };
    public static String[] regCenterNames = new String[] { "" };
    public static int[] regCenterFieldFlags = new int[] { 0 };
    public static String[] regCenterTypes = new String[] { "" };
    public static int[] serviceCodes = new int[] { 0 };
    public static String[] serviceEndValues = new String[] { "" };
    public static long[] serviceIds = new long[] { 0L };
    public static long[] serviceNameIds = new long[] { 0L };
    public static String[] serviceNameLevel2Ids = new String[] { "" };
    public static String[] serviceNameNames = new String[] { "" };
    public static long[] serviceTypeIds = new long[] { 0L };
    public static String[] signatureAlgorithms = new String[] { "" };
    public static String[] signerCodes = new String[] { "" };
    public static String[] tokenTypeNames = new String[] { "" };
    public static String[] tokenTypePlatforms = new String[] { "" };
    public static int[] stepFlags = new int[6];
    public static int[] subtypeCodes = new int[] { 0 };
    public static int[] templateCodes = new int[] { 0 };
    public static String[] templateNames = new String[] { "" };
    public static int[] templateTypes = new int[] { 0 };
    public static String[] yesLabels = new String[] { "" };

    // Scalars and strings
    public static String actionCreateKey = "createkey";
    public static String actionInstall = "install";
    public static String actionRegister = "register";
    public static String actionRemove = "remove";
    public static String activeComboName = null;
    public static String appFolder = "";
    public static String bankRecord = "";
    public static String baseDir = "";
    public static String baseDirectory = "";
    public static String bashofisValue = "";
    public static int shiftedY;
    public static boolean busy;
    public static String cacheDir = "";
    public static long selectedTypeId;
    public static String regCenterValue = "";
    public static int tokenTypeCode;
    public static String tokenTypeRows = "";
    public static String categoryListValue = "";
    public static String categoryPath = "";
    public static int centerPanelX;
    public static int centerPanelY;
    public static String digestAlgorithm = "";
    public static String certificateListValue = "";
    public static String certificateStatus = "";
    public static int certState;
    public static String checkDir = "";
    public static int previousHorizontalScroll;
    public static String colFieldSeparator = "\t";
    public static int languageIndex;
    public static String combo6Value = "";
    public static int keptCenterX;
    public static int keptCenterY;
    public static int commonWidth;
    public static int keptLeftX;
    public static int keptLeftY;
    public static String configLine = "";
    public static String connectionMode = "";
    public static int connectionState;
    public static int contentPanelX;
    public static int contentPanelY;
    public static int cryptoLib;
    public static String currentLabelKey = "menu_as_tree_title_1_uroven";
    public static String currentLabelKey2 = "menu_as_tree_title_2_uroven";
    public static int currentScroll;
    public static int currentStep;
    public static String digestAlgorithmBelowThreshold = "";
    public static String dataStatus = "";
    public static int defaultSize;
    public static int deleteChosen;
    public static String dialogTitle = "";
    public static int iconCheckState;
    public static String signerValue = "";
    public static String driverValue = "";
    public static int networkChoice;
    public static int environmentFlag;
    public static String extraArgs = "";
    public static String fieldSeparator = ";";
    public static String filialValue = "";
    public static int currentHorizontalScroll;
    public static int shiftedX;
    public static int verticalStep;
    public static String chromeBrowser = "";
    public static int zoomFlag;
    public static int languageChangeFlag;
    public static int frameHeight;
    public static int frameX;
    public static int frameY;
    public static String generationMode = "none";
    public static String groupCodeId = "";
    public static String groupListText = "";
    public static int hintLabelHeight;
    public static int hintLabelWidth;
    public static int hintLabelX;
    public static int hintLabelY;
    public static int iconFlag;
    public static boolean idle;
    public static int infoLabelHeight;
    public static int infoLabelWidth;
    public static int infoLabelX;
    public static int infoLabelY;
    public static int installChosen;
    public static boolean isBusy;
    public static boolean isHovering;
    public static String siteUrl = "";
    public static int digestThreshold;
    public static int windowTitleLabelHeight;
    public static int windowTitleLabelWidth;
    public static int windowTitleLabelX;
    public static int windowTitleLabelY;
    public static String languageCode = "";
    public static String permitCode = "";
    public static String launcherFolder = "";
    public static int leftPanelX;
    public static int leftPanelY;
    public static String lineSeparator = "\n";
    public static boolean linkHovered;
    public static String languageIndexText = "";
    public static int maxRetries;
    public static int menuTree2TitleHeight;
    public static int menuTree2TitleWidth;
    public static int menuTree2TitleX;
    public static int menuTree2TitleY;
    public static String message = "new";
    public static int modeGb;
    public static String serviceTypeValue = "";
    public static String serviceNameValue = "";
    public static String fileTypeValue = "";
    public static boolean notHovering;
    public static String subtypeValue = "";
    public static String serviceValue = "";
    public static String osName = "";
    public static int keptContentX;
    public static int keptContentY;
    public static String pathCodeI = "";
    public static String typeValue = "";
    public static String keyTemplateValue = "";
    public static String permitTypeValue = "";
    public static int permitType;
    public static int previousScroll;
    public static String programVersion = "";
    public static int radioState;
    public static String registrationNumber = "";
    public static boolean removeCheckFiles;
    public static boolean removeLauncherFile;
    public static int repaintFlag;
    public static int repairChosen;
    public static String tokenTypeValue = "";
    public static String responseText = "";
    public static int submitKind;
    public static int failedLanguageChanges;
    public static int scrollDelta;
    public static String selectedDriver = "";
    public static int selectedIndex;
    public static String selectedLabel = "";
    public static int selectedMessageCode;
    public static String selectedPairValue = "";
    public static String selectedRowKey = "";
    public static int selectedToken;
    public static String serialNumber = "";
    public static String requiredDigestAlgorithm = "";
    public static String operaBrowser = "";
    public static int statusLabel3Height;
    public static int statusLabel3Width;
    public static int statusLabel3X;
    public static int statusLabel3Y;
    public static String firefoxBrowser = "";
    public static String statusText = "";
    public static String fourthBrowser = "";
    public static int toggleState;
    public static String typeCode = "0;none";
    public static int updateChosen;

    // Settings file, loaded texts and the state of the menu tree (used by the members above)
    static final Properties settings = new Properties();
    static final Properties textCache = new Properties();
    static File settingsFile;
    static JPanel formRoot;
    static JScrollBar verticalBar;
    static JScrollBar horizontalBar;
    static JTextField searchField;
    static JLabel table7CaptchaLabel;
    public static JLabel newApplicationLabel;
    static int zoomLevel;
    static int menuLevel;
    static String lastServerError = "";
    static String lastCaptchaId;
    static String guideUrl = "";
    static final String[] okLabels = { "Təsdiq", "OK", "ОК" };
    static final String[] cancelLabels = { "İmtina", "Cancel", "Отмена" };
    static final String[] placeholders = { "--- seçin ---", "--- select ---", "--- выберите ---" };
    static final Map<JComboBox<String>, String[]> comboItems = new HashMap<>();
    static final Map<String, JPanel> tablePanels = new HashMap<>();

    public static void main(String[] args) {
        EventQueue.invokeLater(new InitTask());
    }

    /** Builds the window, attaches the listeners, connects to the server and shows the home menu. */
    public static void initialize() throws IOException {
        baseDir = System.getProperty("registration.home",
                System.getProperty("user.home") + File.separator + "CertificateRequests");
        baseDirectory = baseDir;
        appFolder = "CertificateRequestForm";
        cacheDir = "cache";
        checkDir = "check";
        launcherFolder = "launcher";
        new File(baseDir + File.separator + appFolder + File.separator + cacheDir).mkdirs();
        settingsFile = new File(baseDir + File.separator + appFolder, "settings.properties");
        if (settingsFile.exists()) {
            try (InputStream in = new FileInputStream(settingsFile)) {
                settings.load(in);
            }
        }
        programVersion = "1.03";
        maxRetries = 3;
        removeCheckFiles = true;
        removeLauncherFile = true;
        commonWidth = 1100;
        frameHeight = 760;
        defaultSize = 20;
        verticalStep = 20;
        currentStep = 20;
        scrollDelta = 20;
        yesLabels = new String[] { "Bəli", "Yes", "Да" };
        noLabels = new String[] { "Xeyr", "No", "Нет" };
        dialogTitle = "Sertifikat sorğusu / Certificate request";
        noConnectionMessages = new String[] { "Serverlə əlaqə yoxdur.", "There is no connection to the server.",
                "Нет связи с сервером." };
        fatalErrorMessages = new String[] { "Serverlə əlaqə qurulmadı. Proqram bağlanır.",
                "The server cannot be reached. The program closes.", "Сервер недоступен. Программа закрывается." };
        closeConfirmMessages = new String[] { "Proqramdan çıxmaq istəyirsiniz?", "Do you want to close the program?",
                "Закрыть программу?" };
        labelFont = new Font("Dialog", Font.PLAIN, 13);
        boldFont = new Font("Dialog", Font.BOLD, 13);
        boldFont2 = new Font("Dialog", Font.BOLD, 14);
        fieldBorder = BorderFactory.createLineBorder(Color.decode("#7A9CC6"));
        panelBorder = BorderFactory.createLineBorder(Color.decode("#C9D7EA"));
        alternateBorder = BorderFactory.createLineBorder(Color.decode("#E0A030"));
        redBorder = BorderFactory.createLineBorder(Color.red);
        popupBorder = BorderFactory.createLineBorder(Color.decode("#7A9CC6"));
        try {
            maskFormatter = new MaskFormatter("#########");
        } catch (ParseException ex) {
            throw new IOException(ex);
        }
        loadImages();

        // Cut, copy, paste and Select All on every text component, through the auxiliary look and feel
        contextMenu = new JPopupMenu() {
            @Override
            public void show(Component invoker, int x, int y) {
                // the menu's actions work on the focused text component: the one right-clicked
                invoker.requestFocusInWindow();
                super.show(invoker, x, y);
            }
        };
        contextMenu.add(new JMenuItem(new DefaultEditorKit.CutAction())).setText("Cut");
        contextMenu.add(new JMenuItem(new DefaultEditorKit.CopyAction())).setText("Copy");
        contextMenu.add(new JMenuItem(new DefaultEditorKit.PasteAction())).setText("Paste");
        contextMenu.add(new JMenuItem(new SelectAllAction()));
        UIManager.addAuxiliaryLookAndFeel(new TextContextMenuLookAndFeel());

        // HTTPS connections check the server against the trust store and the host name
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] { new DefaultCertificateTrustManager() }, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new DelegatingHostnameVerifier());
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        }
        loadTrustStore();
        System.setProperty("java.net.useSystemProxies", "true");

        mainFrame = new JFrame();
        mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mainFrame.setSize(commonWidth, frameHeight);
        mainFrame.getContentPane().setLayout(null);
        mainFrame.getContentPane().setBackground(Color.decode("#EFF5FD"));
        indexField = new JTextField("0");
        languageField = new JTextField("az");
        languageCombo = new JComboBox<>(new String[] { "az", "en", "ru" });
        formRoot = new JPanel(null);
        formRoot.setBackground(Color.decode("#EFF5FD"));
        scrollPane = new JScrollPane(formRoot, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(null);
        mainFrame.getContentPane().add(scrollPane);
        verticalBar = new JScrollBar(JScrollBar.VERTICAL, 0, 10, -100, 100);
        horizontalBar = new JScrollBar(JScrollBar.HORIZONTAL, 0, 10, -100, 100);
        mainFrame.getContentPane().add(verticalBar);
        mainFrame.getContentPane().add(horizontalBar);
        formRoot.add(languageCombo);
        buildHeader();
        buildMenus();
        buildForm();
        attachListeners();
        mainFrame.setFocusable(true);
        new Thread(new UpdateTask()).start();

        showHome();
        mainFrame.setVisible(true);
        layoutPanels();
        languageCombo.setSelectedIndex(loadSavedLanguageIndex(0, 0));
        mainFrame.requestFocus();
    }

    /** Blank placeholder art: one picture for the normal and one for the pressed or hovered state. */
    static void loadImages() throws IOException {
        Image blank = ImageIO.read(CertificateRequestForm.class.getResource("images/blank.png"));
        Image pressed = ImageIO.read(CertificateRequestForm.class.getResource("images/pressed.png"));
        for (Field field : CertificateRequestForm.class.getFields()) {
            if (field.getType() == Image.class) {
                String name = field.getName();
                boolean alt = name.endsWith("Alt") || name.equals("dragIcon") || name.equals("imageChecked");
                try {
                    field.set(null, alt ? pressed : blank);
                } catch (IllegalAccessException ex) {
                    throw new IOException(ex);
                }
            }
        }
    }

    static JLabel iconLabel(Image image) {
        JLabel label = new JLabel(new ImageIcon(image));
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return label;
    }

    static JLabel textLabel(String key) {
        JLabel label = new JLabel(key);
        label.setForeground(Color.decode("#09478C"));
        label.setFont(boldFont.deriveFont(12f));
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        labelMap.put(key, label);
        return label;
    }

    /** Title, breadcrumbs, the tool buttons (home, back, help, zoom, browsers) above the panels. */
    static void buildHeader() {
        windowTitleLabel = new JLabel();
        windowTitleLabel.setFont(new Font("Dialog", Font.BOLD, 18));
        windowTitleLabel.setForeground(Color.decode("#09478C"));
        statusLabel3 = new JLabel();
        hintLabel = new JLabel();
        infoLabel = new JLabel();
        infoLabel.setForeground(Color.decode("#09478C"));
        infoLabel.setFont(boldFont);
        menuTree2Title = new JLabel();
        menuTree2Title.setForeground(Color.decode("#09478C"));
        menuTree2Title.setFont(boldFont);
        for (JLabel label : new JLabel[] { windowTitleLabel, statusLabel3, hintLabel, infoLabel, menuTree2Title }) {
            formRoot.add(label);
        }
        homeButtonLabel = iconLabel(homeIcon);
        backButtonLabel = iconLabel(backIcon);
        helpIconLabel = iconLabel(helpIcon);
        zoomInLabel = iconLabel(zoomInIcon);
        zoomOutLabel = iconLabel(zoomOutIcon);
        chromeButtonLabel = iconLabel(chromeIcon);
        firefoxButtonLabel = iconLabel(firefoxIcon);
        operaButtonLabel = iconLabel(operaIcon);
        fourthBrowserButtonLabel = iconLabel(fourthBrowserIcon);
        hoverPopup = new JPopupMenu() {
            @Override
            public void setVisible(boolean visible) {
                if (visible && helpIconLabel.isShowing()) {
                    Point at = helpIconLabel.getLocationOnScreen();
                    setLocation(at.x, at.y + helpIconLabel.getHeight());
                }
                super.setVisible(visible);
            }
        };
        hoverPopup.add(new JLabel("Alt+F Alt+H Alt+A Alt+D Alt+K  Alt+Y Alt+R Alt+O Alt+Q Alt+L Alt+S Alt+N  Alt+B Alt+M"));
        JPanel tools = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        tools.setOpaque(false);
        for (JLabel label : new JLabel[] { homeButtonLabel, backButtonLabel, helpIconLabel, zoomInLabel, zoomOutLabel,
                chromeButtonLabel, firefoxButtonLabel, operaButtonLabel, fourthBrowserButtonLabel }) {
            tools.add(label);
        }
        tools.setName("tools");
        tools.setBounds(20, 2, 480, 42);
        formRoot.add(tools);
        firefoxBrowser = "firefox";
        fourthBrowser = "edge";
        chromeBrowser = "chrome";
        operaBrowser = "opera";
    }

    static JPanel tile(JPanel panel, JLabel icon, JLabel text) {
        JPanel tile = new JPanel(new BorderLayout(0, 4));
        tile.setOpaque(false);
        tile.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        tile.add(icon, BorderLayout.CENTER);
        text.setPreferredSize(new Dimension(232, 40));
        tile.add(text, BorderLayout.SOUTH);
        panel.add(tile);
        return tile;
    }

    /** The home menu (leftPanel: who applies, and the tools) and the operations of a category (centerPanel). */
    static void buildMenus() {
        leftPanel = new JPanel(new GridLayout(0, 4, 10, 10));
        leftPanel.setBackground(Color.white);
        leftPanel.setBorder(BorderFactory.createCompoundBorder(panelBorder,
                BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        tile(leftPanel, fizikiIconLabel = iconLabel(fizikiIcon), fizikiLabel = textLabel("menu_fiziki"));
        tile(leftPanel, labelHuquqiImg = iconLabel(huquqIcon), labelHuquqiTxt = textLabel("menu_huquqi"));
        tile(leftPanel, labelAhaliImg = iconLabel(ahaliIcon), labelAhaliTxt = textLabel("menu_ahali"));
        tile(leftPanel, govIconLabel = iconLabel(dovletIcon), govTextLabel = textLabel("menu_dovlet"));
        tile(leftPanel, korporativIconLabel = iconLabel(centralBankImage), korporativTextLabel = textLabel("menu_korporativ"));
        tile(leftPanel, networkIconLabel = iconLabel(networkImage), networkTextLabel = textLabel("menu_network"));
        tile(leftPanel, labelTokenDriverImg = iconLabel(tokenDriverImage), labelTokenDriverTxt = textLabel("menu_drivers"));
        tile(leftPanel, labelRootCertImg = iconLabel(rootCertImage), labelRootCertTxt = textLabel("menu_rootcerts"));
        tile(leftPanel, userGuideIconLabel = iconLabel(userGuideIcon), userGuideTextLabel = textLabel("menu_guide"));
        formRoot.add(leftPanel);

        centerPanel = new JPanel(new GridLayout(0, 4, 10, 10));
        centerPanel.setBackground(Color.white);
        centerPanel.setBorder(leftPanel.getBorder());
        tile(centerPanel, generateRequestsIconLabel = iconLabel(generateRequestsIcon), generateRequestsTextLabel = textLabel("menu_generate"));
        tile(centerPanel, sendRequestIconLabel = iconLabel(sendRequestImage), sendRequestTextLabel = textLabel("menu_send"));
        tile(centerPanel, clerkIconLabel = iconLabel(clerkImage), applicationTitle = textLabel("menu_online"));
        tile(centerPanel, imzalamaIconLabel = iconLabel(imzalamaIcon), imzalamaTextLabel = textLabel("menu_signing"));
        tile(centerPanel, actGenIconLabel = iconLabel(actGenImage), actGenTextLabel = textLabel("menu_aktgen"));
        tile(centerPanel, labelQeydMerkeziImg = iconLabel(qeydMerkeziIcon), labelQeydMerkeziTxt = textLabel("menu_registry"));
        tile(centerPanel, labelGericaGirImg = iconLabel(gericagirIcon), gericagirTextLabel = textLabel("menu_callback"));
        tile(centerPanel, certLoadIconLabel = iconLabel(certLoadImage), certLoadTextLabel = textLabel("menu_certload"));
        tile(centerPanel, certRevokeIconLabel = iconLabel(certRevokeIcon), certRevokeTextLabel = textLabel("menu_revoke"));
        tile(centerPanel, tokenSifarIconLabel = iconLabel(tokenSifarImage), tokenSifarTextLabel = textLabel("menu_tokenorder"));
        formRoot.add(centerPanel);
        labelMap.put("menu_as_tree_title_1_uroven", new JLabel());
        labelMap.put("menu_as_tree_title_2_uroven", new JLabel());
        captionLabelA = new JLabel();
        captionLabelB = textLabel("caption_b");
        captionLabelC = textLabel("caption_c");
    }

    static String captionKey(String key) {
        return key.endsWith("_dt") ? key.substring(0, key.length() - 3) : key.substring(0, key.lastIndexOf('_')) + "_a";
    }

    static JPanel tablePanel(int table) {
        JPanel panel = tablePanels.get("" + table);
        if (panel == null) {
            panel = new JPanel(new GridBagLayout());
            panel.setBackground(Color.white);
            panel.setBorder(panelBorder);
            panel.setName("registr_table_" + table);
            panel.setVisible(false);
            tablePanels.put("" + table, panel);
            contentPanel.add(panel);
        }
        return panel;
    }

    static void addRow(JPanel panel, JComponent caption, JComponent component) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = panel.getComponentCount();
        c.insets = new Insets(3, 8, 3, 8);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        if (caption != null) {
            c.weightx = 0;
            panel.add(caption, c);
        }
        c.gridx = 1;
        c.weightx = 1;
        if (caption == null) {
            c.gridx = 0;
            c.gridwidth = 2;
        }
        panel.add(component, c);
    }

    /**
     * Keeps the combo's list open when PopupAdjustTask hands the keyboard to the frame, whose MainKeyListener then
     * moves in the list and applies its row; focus going anywhere else closes the list as usual.
     */
    static void keepPopupOnFrameFocus(JComboBox<String> combo) {
        for (FocusListener listener : combo.getFocusListeners()) {
            if (listener.getClass().getName().startsWith("javax.swing.plaf")) {
                combo.removeFocusListener(listener);
                combo.addFocusListener(new FocusListener() {
                    @Override
                    public void focusGained(FocusEvent e) {
                        listener.focusGained(e);
                    }

                    @Override
                    public void focusLost(FocusEvent e) {
                        if (e.getOppositeComponent() != mainFrame) {
                            listener.focusLost(e);
                        }
                    }
                });
            }
        }
    }

    /** The form's tables from form.txt; every component is named by its key and kept in its map. */
    static void buildForm() throws IOException {
        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBackground(Color.decode("#EFF5FD"));
        formRoot.add(contentPanel);
        table1Panel = tablePanel(1);
        checkBoxPanel = tablePanel(2);
        contactDetailsPanel = tablePanel(3);
        detailPanel = tablePanel(5);
        formPanel = tablePanel(6);
        tablePanels.put("4", formPanel);
        table7Panel = tablePanel(7);
        connectionPanel = tablePanel(10);
        bottomPanel = tablePanel(11);
        tablePanels.put("12", bottomPanel);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CertificateRequestForm.class.getResourceAsStream("form.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("#") || line.isBlank()) {
                    continue;
                }
                String[] parts = line.split("\t");
                String key = parts[1];
                JComponent component;
                switch (parts[2]) {
                case "mask":
                    // its own formatter: FormattedFieldFocusHandler hands maskFormatter to a field it makes
                    try {
                        component = new JFormattedTextField(new MaskFormatter(maskFormatter.getMask()));
                    } catch (ParseException ex) {
                        throw new IOException(ex);
                    }
                    fieldMap.put(key, (JTextField) component);
                    break;
                case "in":
                    component = new JTextField(24);
                    fieldMap.put(key, (JTextField) component);
                    break;
                case "pw":
                    component = new JPasswordField(24);
                    passwordFieldMap.put(key, (JPasswordField) component);
                    break;
                case "combo":
                    JComboBox<String> combo = new JComboBox<>(new String[] { placeholders[0] });
                    keepPopupOnFrameFocus(combo);
                    component = combo;
                    comboMap.put(key, combo);
                    break;
                case "ch":
                    component = new JCheckBox();
                    checkBoxMap.put(key, (JCheckBox) component);
                    break;
                case "rd":
                    component = new JRadioButton();
                    radioButtonsByKey.put(key, (JRadioButton) component);
                    break;
                case "area":
                    component = new JScrollPane(new JTextArea(3, 24));
                    textAreaMap.put(key, (JTextArea) ((JScrollPane) component).getViewport().getView());
                    ((JScrollPane) component).getViewport().getView().setName(key);
                    break;
                case "pane":
                    JEditorPane pane = new JEditorPane("text/html", "");
                    pane.setEditable(false);
                    pane.setOpaque(false);
                    componentsByKey.put(key, pane);
                    component = pane;
                    break;
                default:
                    component = new JLabel();
                    labelMap.put(key, (JLabel) component);
                }
                component.setName(key);
                component.setFont(labelFont);
                JLabel caption = null;
                JPanel table = tablePanel(Integer.parseInt(parts[0]));
                if (!parts[2].equals("a") && !parts[2].equals("pane")) {
                    if (labelMap.containsKey(captionKey(key))) {
                        // a field that shares the caption of the combo before it stands beside that combo, on its row
                        Component combo = table.getComponent(table.getComponentCount() - 1);
                        GridBagConstraints c = ((GridBagLayout) table.getLayout()).getConstraints(combo);
                        JPanel row = new JPanel(new BorderLayout(6, 0));
                        row.setOpaque(false);
                        row.add(combo, BorderLayout.WEST);
                        row.add(component, BorderLayout.CENTER);
                        table.add(row, c);
                        continue;
                    }
                    caption = new JLabel();
                    caption.setFont(labelFont);
                    caption.setName(captionKey(key));
                    labelMap.put(captionKey(key), caption);
                }
                addRow(table, caption, component);
            }
        }
        typeCombo = comboMap.get("registr_table_1_td_5_1_combo");
        keyCombo = comboMap.get("registr_table_1_td_5_2_combo");
        actionCombo = new JComboBox<>();
        modeComboBox = comboMap.get("registr_table_5_td_2_3_combo");
        categoryCombo = comboMap.get("registr_table_6_td_4_32_combo");
        regionCombo = comboMap.get("registr_table_6_td_4_33_combo");
        serviceCombo = comboMap.get("registr_table_6_td_4_34_combo");
        certificateCombo = comboMap.get("registr_table_6_td_3_3_combo");
        templateCombo = comboMap.get("registr_table_4_td_5_1_combo");
        categoryCombo2 = comboMap.get("registr_table_6_td_4_31_combo");
        typeCombo2 = comboMap.get("registr_table_6_td_2_3_combo");
        cspComboBox = comboMap.get("registr_table_6_td_4_3_combo");
        logPane = (JEditorPane) componentsByKey.get("registr_table_11_td_2_1_pane");
        ButtonGroup group = new ButtonGroup();
        radioButtonsByKey.values().forEach(group::add);

        // The buttons and extra fields that the listeners name
        iconLabel = iconLabel(iconImage);
        addRow(table1Panel, null, iconLabel);
        statusLabel = new JLabel();
        addRow(checkBoxPanel, null, statusLabel);
        browserLabel = iconLabel(imageUnchecked);
        serverLabel = iconLabel(emailCheckIcon);
        addRow(contactDetailsPanel, browserLabel, serverLabel);
        bayStatusLabel = iconLabel(searchIcon);
        searchField = new JTextField(24);
        searchField.setName("searchField");
        addRow(detailPanel, bayStatusLabel, searchField);
        emailField = fieldMap.get("registr_table_4_td_6_1_in");
        fieldB = fieldMap.get("registr_table_4_td_6_100_in");
        captionLabelE = new JLabel();
        cspTypeLabel = new JLabel();
        firstLabel = new JLabel();
        centerNameLabel = new JLabel();
        certificateTargetLabel = new JLabel();
        driverLabel = new JLabel();
        headerLabel2 = new JLabel();
        for (JLabel label : new JLabel[] { captionLabelE, cspTypeLabel, firstLabel, centerNameLabel,
                certificateTargetLabel, driverLabel }) {
            label.setFont(labelFont);
            addRow(formPanel, null, label);
        }
        firstOptionButton = new JRadioButton("optionInst");
        secondOptionButton = new JRadioButton("optionUpd");
        deleteButton = new JRadioButton("optionDel");
        fourthOptionButton = new JRadioButton("optionRep");
        for (JRadioButton option : new JRadioButton[] { firstOptionButton, secondOptionButton, deleteButton,
                fourthOptionButton }) {
            option.setName(option.getText());
        }
        serialField = fieldMap.get("registr_table_6_td_2_11_in");
        organizationField = new JTextField(24);
        organizationField.setName("organizationField");
        captchaInputField = new JTextField(8);
        captchaInputField.setName("captchaInputField");
        emailField2 = fieldMap.get("registr_table_7_td_2_11_in");
        inputField = fieldMap.get("registr_table_1_td_2_11_in");
        JLabel organizationCaption = new JLabel();
        labelMap.put("registr_table_7_td_4_1_a", organizationCaption);
        addRow(table7Panel, organizationCaption, organizationField);
        footerLabel = iconLabel(iconImage);
        table7CaptchaLabel = new JLabel();
        addRow(table7Panel, table7CaptchaLabel, captchaInputField);
        addRow(table7Panel, null, footerLabel);
        networkSaveLabel = iconLabel(networkSaveIcon);
        addRow(connectionPanel, null, networkSaveLabel);

        captchaPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        captchaPanel.setBackground(Color.white);
        captchaPanel.setVisible(false);
        captchaLabel = new JLabel();
        // the captcha row comes with its picture, which the cascade's listeners show with the token row
        captchaLabel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                captchaPanel.setVisible(true);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                captchaPanel.setVisible(false);
            }
        });
        captchaRefreshLabel = iconLabel(refreshIcon);
        JTextField captchaField = new JTextField(8);
        captchaField.setName("captchaField");
        fieldMap.put("captchaField", captchaField);
        // a click or a key in the captcha field takes its red mark away, as the listeners do for the other fields
        captchaField.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                captchaField.setBackground(Color.white);
            }
        });
        captchaField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                captchaField.setBackground(Color.white);
            }
        });
        captchaPanel.add(captchaLabel);
        captchaPanel.add(captchaRefreshLabel);
        captchaPanel.add(captchaField);
        contentPanel.add(captchaPanel);
        submitIconLabel = iconLabel(enterOperationIcon);
        submitIconLabel.setAlignmentX(0f);
        contentPanel.add(submitIconLabel);
        contentPanel.remove(bottomPanel);
        contentPanel.add(bottomPanel);
        newApplicationLabel = iconLabel(startIconAlt);
        addRow(bottomPanel, null, newApplicationLabel);
    }

    // ---- The registration server ----

    /** The server's address: the system property, else the settings file; none is built in. */
    static String serverAddress() {
        return System.getProperty("registration.server", settings.getProperty("server", ""));
    }

    /** One request to the server through the chosen network route; null when it does not answer. */
    static byte[] serverCall(String path, String post) {
        try {
            URL url = new URL(serverAddress() + path);
            Proxy proxy = Proxy.NO_PROXY;
            String mode = settings.getProperty("network", "1");
            if (mode.equals("2")) {
                List<Proxy> proxies = ProxySelector.getDefault().select(url.toURI());
                proxy = proxies.isEmpty() ? Proxy.NO_PROXY : proxies.get(0);
            } else if (mode.equals("3")) {
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(settings.getProperty("proxyHost", ""),
                        Integer.parseInt(settings.getProperty("proxyPort", "0"))));
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(20000);
            if (post != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(post.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != 200) {
                InputStream error = connection.getErrorStream();
                lastServerError = error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                lastCaptchaId = connection.getHeaderField("X-Captcha-Id");
                return in.readAllBytes();
            }
        } catch (IOException | RuntimeException | URISyntaxException ex) {
            lastServerError = String.valueOf(ex.getMessage());
            return null;
        }
    }

    /** An address the server gives as a path is on the server itself. */
    static String serverRelative(String address) {
        return address.startsWith("/") ? serverAddress() + address : address;
    }

    static String serverText(String path) {
        byte[] body = serverCall(path, null);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    static void saveSettings() {
        settingsFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(settingsFile)) {
            settings.store(out, "Certificate request form");
        } catch (IOException ex) {
            Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /** Reads the server's settings (configLine, version, addresses) and with it the connection state. */
    public static void fetchSettings() {
        String text = serverText("/settings");
        connectionState = text == null ? 0 : 1;
        if (text != null) {
            Properties server = new Properties();
            try {
                server.load(new StringReader(text));
            } catch (IOException ex) {
                return;
            }
            configLine = server.getProperty("configLine", configLine);
            siteUrl = serverRelative(server.getProperty("siteUrl", siteUrl));
            guideUrl = serverRelative(server.getProperty("guideUrl", guideUrl));
        }
    }

    // ---- Texts in the three languages ----

    /**
     * The text table op/table of the current language. Each one loaded is kept in the cache file cashmemory, which
     * answers while the server does not; null when neither has it. Home deletes the file.
     */
    public static String loadTextTable(String op, int table) {
        String code = languageCode.isEmpty() ? "az" : languageCode;
        String text = serverText("/text?lang=" + code + "&op=" + op + "&table=" + table);
        File cache = new File(baseDir + File.separator + appFolder + File.separator + cacheDir, "cashmemory");
        try {
            // read once (a file of an earlier run answers too); a file deleted by Home empties the cache
            if (!cache.exists()) {
                textCache.clear();
            } else if (textCache.isEmpty()) {
                try (InputStream in = new FileInputStream(cache)) {
                    textCache.load(in);
                }
            }
            if (text != null) {
                textCache.setProperty(code + "." + op + "." + table, text);
                try (OutputStream out = new FileOutputStream(cache)) {
                    textCache.store(out, "Texts loaded from the server");
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.WARNING, null, ex);
        }
        return text != null ? text : textCache.getProperty(code + "." + op + "." + table);
    }

    /** Gives every keyed label, radio button, check box and editor pane its text from the table. */
    public static void applyLabelValues(String op, int table) {
        String text;
        do {
            text = loadTextTable(op, table);
        } while (text == null);
        for (String record : text.split(fieldSeparator)) {
            String[] lines = record.split(lineSeparator);
            if (lines.length > 2) {
                String key = lines[0].trim();
                String value = lines[2].trim();
                if (labelMap.get(key) != null) {
                    labelMap.get(key).setText(value);
                }
                if (radioButtonsByKey.get(key) != null) {
                    radioButtonsByKey.get(key).setText(value);
                }
                if (checkBoxMap.get(key) != null) {
                    checkBoxMap.get(key).setText(value);
                }
                if (componentsByKey.get(key) instanceof JEditorPane) {
                    ((JEditorPane) componentsByKey.get(key)).setText(value);
                }
            }
        }
    }

    /** With flag 1 saves the chosen language for the next start; returns the language index (0 az, 1 en, 2 ru). */
    public static int loadSavedLanguageIndex(int comboIndex, int flag) {
        if (flag == 1) {
            settings.setProperty("language", "" + comboIndex);
            saveSettings();
            return comboIndex;
        }
        return Integer.parseInt(settings.getProperty("language", "0"));
    }

    /** Refills a combo's items with the placeholder of the current language, without firing its listeners. */
    static void fillCombo(JComboBox<String> combo, String[] items) {
        comboItems.put(combo, items);
        quietly(combo, () -> {
            int index = combo.getSelectedIndex();
            combo.removeAllItems();
            combo.addItem(placeholders[language()]);
            for (int i = 1; i < items.length; i++) {
                combo.addItem(items[i]);
            }
            combo.setSelectedIndex(index >= 0 && index < combo.getItemCount() ? index : 0);
        });
    }

    /** Changes a combo with its action listeners detached, so the change fires none of them. */
    static void quietly(JComboBox<String> combo, Runnable change) {
        ActionListener[] listeners = combo.getActionListeners();
        for (ActionListener listener : listeners) {
            combo.removeActionListener(listener);
        }
        change.run();
        for (int i = listeners.length - 1; i >= 0; i--) {
            combo.addActionListener(listeners[i]);
        }
    }

    static void refillCombo(JComboBox<String> combo) {
        String[] items = comboItems.get(combo);
        fillCombo(combo, items == null ? new String[] { "" } : items);
    }

    public static void initTable6Combo() {
        for (JComboBox<String> combo : comboItems.keySet()) {
            if (combo != typeCombo && combo != keyCombo) {
                refillCombo(combo);
            }
        }
    }

    public static void initRegistrCombo1() {
        refillCombo(typeCombo);
    }

    public static void initRegistrCombo2() {
        refillCombo(keyCombo);
    }

    /** Lays the form out again for texts that changed length. */
    public static void updateLayoutForView() {
        contentPanel.revalidate();
        layoutPanels();
    }

    /** The SAN captions follow their fields: shown only where the template asks for the field. */
    public static void updateSanLabels() {
        for (String key : new String[] { "registr_table_4_td_6_1", "registr_table_4_td_6_100" }) {
            labelMap.get(key + "_a").setVisible(fieldMap.get(key + "_in").isVisible());
        }
    }

    /** The wait indication while the form is relabelled; at its end the form is laid out for the new texts. */
    public static void showFrame() {
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public static void hideFrame() {
        // the breadcrumbs again, now that every table of the new language is applied
        if (!currentLabelKey.startsWith("menu_as_tree")) {
            infoLabel.setText(labelMap.get(currentLabelKey).getText() + "  >>>  ");
        }
        if (!currentLabelKey2.startsWith("menu_as_tree")) {
            menuTree2Title.setText(labelMap.get(currentLabelKey2).getText() + "  >>>  ");
        }
        UIManager.put("OptionPane.okButtonText", okLabels[language()]);
        UIManager.put("OptionPane.cancelButtonText", cancelLabels[language()]);
        formRoot.validate();
        layoutPanels();
        refitPanels();
        mainFrame.setCursor(Cursor.getDefaultCursor());
    }

    public static void setAlwaysOnTop() {
        mainFrame.setAlwaysOnTop(true);
    }

    public static void unsetAlwaysOnTop() {
        mainFrame.setAlwaysOnTop(false);
    }

    /** Leaves the program after the same clean-up as closing the window. */
    public static void exitApplication() {
        String folder = baseDir + File.separator + appFolder + File.separator;
        if (removeCheckFiles) {
            new File(folder + checkDir + File.separator + "proc_check_" + serialNumber + ".txt").delete();
        }
        if (removeLauncherFile) {
            new File(folder + launcherFolder + File.separator + "start_focus_id.bat").delete();
        }
        deleteGifsIn(folder + cacheDir);
        mainFrame.dispose();
        System.exit(0);
    }

    public static void deleteGifsIn(String dir) {
        File[] files = new File(dir).listFiles((d, name) -> name.toLowerCase().endsWith(".gif"));
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    // ---- The menu tree ----

    static void showHome() {
        menuLevel = 0;
        currentLabelKey = "menu_as_tree_title_1_uroven";
        currentLabelKey2 = "menu_as_tree_title_2_uroven";
        infoLabel.setText("");
        menuTree2Title.setText("");
        leftPanel.setVisible(true);
        centerPanel.setVisible(false);
        contentPanel.setVisible(false);
        layoutPanels();
    }

    /** Opens a category: its tile's text becomes the first breadcrumb, the operations are offered. */
    static void showCategory(String key) {
        menuLevel = 1;
        currentLabelKey = key;
        currentLabelKey2 = "menu_as_tree_title_2_uroven";
        infoLabel.setText(labelMap.get(key).getText() + "  >>>  ");
        menuTree2Title.setText("");
        leftPanel.setVisible(false);
        centerPanel.setVisible(true);
        contentPanel.setVisible(false);
        layoutPanels();
    }

    /** Opens an operation's section with the given tables; tile key for the second breadcrumb. */
    static void showSection(String key, String mode, int... tables) {
        menuLevel = 2;
        currentLabelKey2 = key;
        menuTree2Title.setText(labelMap.get(key).getText() + "  >>>  ");
        if (mode != null) {
            generationMode = mode + fieldSeparator + currentLabelKey;
        }
        for (JPanel panel : tablePanels.values()) {
            panel.setVisible(false);
        }
        for (int table : tables) {
            tablePanel(table).setVisible(true);
        }
        boolean form = mode != null;
        captchaPanel.setVisible(form && captchaLabel.isVisible());
        if (form) {
            loadCaptcha();
        }
        submitIconLabel.setVisible(form);
        leftPanel.setVisible(false);
        centerPanel.setVisible(false);
        contentPanel.setVisible(true);
        contentPanel.revalidate();
        layoutPanels();
    }

    /** A tile whose section holds no form of its own: a level that offers the operations that exist. */
    static void showLevel(String key) {
        showCategory(currentLabelKey);
        currentLabelKey2 = key;
        menuTree2Title.setText(labelMap.get(key).getText() + "  >>>  ");
        layoutPanels();
    }

    static String personKind() {
        return currentLabelKey.equals("menu_fiziki") || currentLabelKey.equals("menu_ahali") ? "person" : "organisation";
    }

    public static void submitVerification() {
        showCategory("menu_fiziki");
    }

    public static void showFizikiMode() {
        showCategory("menu_fiziki");
    }

    public static void showHuquqiMenu() {
        showCategory("menu_huquqi");
    }

    public static void showAhaliMenu() {
        showCategory("menu_ahali");
    }

    public static void showDovletMenu() {
        showCategory("menu_dovlet");
    }

    public static void showKorporativMenu() {
        showCategory("menu_korporativ");
    }

    static void ensureCategory() {
        if (menuLevel == 0 || currentLabelKey.startsWith("menu_as_tree")) {
            showCategory("menu_fiziki");
        }
    }

    /** A new applicant's request, generated and saved here (variant A of the cascade). */
    public static void generateRequest() {
        ensureCategory();
        openNewApplication("menu_generate", "creategenerate");
    }

    /** A new applicant's request, sent to the server with the application. */
    public static void submitOnlineApplication() {
        ensureCategory();
        openNewApplication("menu_online", "createonline");
    }

    static void openNewApplication(String key, String mode) {
        clearForm();
        attachCascadeA();
        if (personKind().equals("person")) {
            showSection(key, mode, 3, 6);
        } else {
            showSection(key, mode, 3, 5, 6);
        }
        loadTypes();
        openApplicantTables();
    }

    /** Registration or migration by number (table 1); the variant-B cascade follows its answer. */
    public static void openRegistryCenter() {
        ensureCategory();
        clearForm();
        attachCascadeB();
        submitKind = 1;
        showSection("menu_registry", "existonline", 1, 2);
        loadRegistrCombos();
        showNumberRow();
    }

    /** Sends a saved request, or asks its status (table 7). */
    public static void sendRequest() {
        ensureCategory();
        showSection("menu_send", null, 7);
        loadCaptcha();
    }

    public static void openSigning() {
        ensureCategory();
        showLevel("menu_signing");
    }

    public static void showAktgenerMode() {
        ensureCategory();
        showLevel("menu_aktgen");
    }

    public static void openCallback() {
        ensureCategory();
        showLevel("menu_callback");
    }

    public static void openNetwork() {
        showSection("menu_network", null, 10);
        String mode = settings.getProperty("network", "1");
        radioButtonsByKey.get("registr_table_10_td_" + mode + "_1_rd").setSelected(true);
        fieldMap.get("registr_table_10_td_4_1_in").setText(settings.getProperty("proxyHost", ""));
        fieldMap.get("registr_table_10_td_5_1_in").setText(settings.getProperty("proxyPort", ""));
        setNetworkChoice(mode.equals("3") ? 4 : Integer.parseInt(mode));
    }

    /** Back: one level up the menu tree. */
    public static void stepThroughTree() {
        if (menuLevel == 2 && !currentLabelKey.startsWith("menu_as_tree")) {
            showCategory(currentLabelKey);
        } else if (menuLevel == 1 && !currentLabelKey2.startsWith("menu_as_tree")) {
            showCategory(currentLabelKey);
        } else {
            showHome();
        }
    }

    /** Home: back to the home menu, with the flow's state cleared. */
    public static void resetToMenu() {
        generationMode = "none";
        registrationNumber = "";
        message = "new";
        typeCode = "0;none";
        submitKind = 0;
        certState = 0;
        clearForm();
        showHome();
    }

    // ---- Layout, zoom and panning ----

    /** Places the panels and labels for the window's size and keeps the positions the panning moves. */
    public static void layoutPanels() {
        if (formRoot == null) {
            return;
        }
        Dimension frame = mainFrame.getSize();
        scrollPane.setBounds(0, 0, Math.max(0, frame.width - 30), Math.max(0, frame.height - 80));
        verticalBar.setBounds(Math.max(0, frame.width - 30), 0, 14, Math.max(0, frame.height - 80));
        horizontalBar.setBounds(0, Math.max(0, frame.height - 80), Math.max(0, frame.width - 30), 14);
        languageCombo.setBounds(frame.width - 85, 20, 60, 20);
        int width = Math.max(600, frame.width - 30);
        windowTitleLabel.setBounds(440, 8, 500, 28);
        windowTitleLabel.setText(mainFrame.getTitle());
        infoLabel.setBounds(20, 44, infoLabel.getPreferredSize().width + 10, 24);
        menuTree2Title.setBounds(infoLabel.getX() + infoLabel.getWidth(), 44,
                menuTree2Title.getPreferredSize().width + 10, 24);
        hintLabel.setBounds(20, 70, 10, 10);
        statusLabel3.setBounds(20, frame.height - 110, 600, 20);
        for (JPanel panel : new JPanel[] { leftPanel, centerPanel, contentPanel }) {
            Dimension size = panel.getPreferredSize();
            panel.setBounds(Math.max(20, (width - size.width) / 2), 80, size.width, size.height);
        }
        keepPanPositions();
        infoLabelX = infoLabel.getX();
        infoLabelY = infoLabel.getY();
        infoLabelWidth = infoLabel.getWidth();
        infoLabelHeight = infoLabel.getHeight();
        menuTree2TitleX = menuTree2Title.getX();
        menuTree2TitleY = menuTree2Title.getY();
        menuTree2TitleWidth = menuTree2Title.getWidth();
        menuTree2TitleHeight = menuTree2Title.getHeight();
        hintLabelX = hintLabel.getX();
        hintLabelY = hintLabel.getY();
        hintLabelWidth = hintLabel.getWidth();
        hintLabelHeight = hintLabel.getHeight();
        windowTitleLabelX = windowTitleLabel.getX();
        windowTitleLabelY = windowTitleLabel.getY();
        windowTitleLabelWidth = windowTitleLabel.getWidth();
        windowTitleLabelHeight = windowTitleLabel.getHeight();
        statusLabel3X = statusLabel3.getX();
        statusLabel3Y = statusLabel3.getY();
        statusLabel3Width = statusLabel3.getWidth();
        statusLabel3Height = statusLabel3.getHeight();
        formRoot.setPreferredSize(new Dimension(width, 100 + contentPanel.getHeight()));
        fitFrameHeight();
        formRoot.revalidate();
        verticalBar.revalidate();
        horizontalBar.revalidate();
        mainFrame.getContentPane().repaint();
    }

    /**
     * Sizes the panels to the rows they show where they stand, so a pick keeps the pan position; later on the event
     * queue, after the listener that made the pick has shown its own rows.
     */
    static void refitPanels() {
        SwingUtilities.invokeLater(() -> {
            for (JPanel panel : new JPanel[] { leftPanel, centerPanel, contentPanel }) {
                panel.setSize(panel.getPreferredSize());
                panel.validate();
            }
            fitFrameHeight();
            formRoot.repaint();
        });
    }

    /**
     * The window height that shows the whole form, and the part panned up above its place: below it the wheel pans
     * (WheelShiftListener).
     */
    static void fitFrameHeight() {
        frameHeight = Math.max(760, 180 + Math.max(contentPanel.isVisible() ? contentPanel.getHeight() : 0,
                Math.max(leftPanel.getHeight(), centerPanel.getHeight())) + Math.max(0, 80 - contentPanel.getY()));
    }

    /** Keeps the panels' places as the panning left them, for ScrollOffsetListener and ScrollPositionListener. */
    static void keepPanPositions() {
        keptLeftX = leftPanel.getX();
        keptLeftY = leftPanel.getY();
        keptCenterX = centerPanel.getX();
        keptCenterY = centerPanel.getY();
        keptContentX = contentPanel.getX();
        keptContentY = contentPanel.getY();
    }

    /** One zoom step up (1) or down (-1), or back to the start size (0): scales every font of the form. */
    public static void adjustZoom(int step) {
        zoomLevel = step == 0 ? 0 : Math.max(-4, Math.min(6, zoomLevel + step));
        if (step != 0) {
            zoomFlag = 1;
        }
        scaleFonts(formRoot, 1f + zoomLevel / 10f);
        layoutPanels();
    }

    static void scaleFonts(Component component, float scale) {
        if (component instanceof JComponent) {
            JComponent c = (JComponent) component;
            Font base = (Font) c.getClientProperty("baseFont");
            if (base == null && c.getFont() != null) {
                base = c.getFont();
                c.putClientProperty("baseFont", base);
            }
            if (base != null) {
                c.setFont(base.deriveFont(base.getSize2D() * scale));
            }
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                scaleFonts(child, scale);
            }
        }
    }

    /** Puts every panel and label moved by the arrows, the wheel or the scroll bars back in place. */
    public static void resetLayout() {
        zoomFlag = 0;
        layoutPanels();
    }

    public static int toAbsolute(int value) {
        return Math.abs(value);
    }

    public static int toNegative(int value) {
        return -Math.abs(value);
    }

    public static boolean isNumeric(String text) {
        return text != null && text.trim().matches("-?\\d+");
    }

    /** The hexadecimal SHA-256 digest of the text. */
    public static String digestHex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException ex) {
            return "";
        }
    }

    static void attachListeners() {
        // --- main frame: close, maximise/iconify, resize/move, global keys, focus borders, drag
        mainFrame.addWindowListener(new WindowCloseListener());
        mainFrame.addWindowStateListener(new WindowStateHandler());
        mainFrame.addComponentListener(new ResizeListener());
        // the main form's shortcuts: every key while the frame holds the focus, Alt and Ctrl keys from any of its fields
        MainKeyListener shortcuts = new MainKeyListener();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
            boolean frame = e.getComponent() == mainFrame;
            if (e.getID() == KeyEvent.KEY_PRESSED && (frame || SwingUtilities.getWindowAncestor(e.getComponent()) == mainFrame
                    && (e.isAltDown() || e.isControlDown()))) {
                shortcuts.keyPressed(e);
                // the scroll bars go on from where the arrow keys left the panels
                keepPanPositions();
            }
            return false;
        });
        mainFrame.addFocusListener(new FocusBorderListener());
        DragMoveAdapter frameDrag = new DragMoveAdapter(mainFrame);   // stateful: one instance, mouse + motion
        mainFrame.getContentPane().addMouseListener(frameDrag);
        mainFrame.getContentPane().addMouseMotionListener(frameDrag);
        KeyboardFocusManager.getCurrentKeyboardFocusManager()
                .addPropertyChangeListener("focusOwner", new FocusOwnerListener());

        // --- panning: wheel (one instance on the scroll pane and the frame; only one of them gets a given event) and the two scroll bars
        WheelShiftListener wheel = new WheelShiftListener();
        scrollPane.setWheelScrollingEnabled(false);   // the form is panned by WheelShiftListener, not by the viewport
        scrollPane.addMouseWheelListener(wheel);
        mainFrame.addMouseWheelListener(wheel);
        // added after the wheel's own listener: the scroll bars go on from where it left the panels
        scrollPane.addMouseWheelListener(e -> keepPanPositions());
        mainFrame.addMouseWheelListener(e -> keepPanPositions());
        verticalBar.addAdjustmentListener(new ScrollOffsetListener());
        horizontalBar.addAdjustmentListener(new ScrollPositionListener());

        // --- clicking the form's background hands keyboard focus (and the shortcuts) back to the frame
        FocusRequestListener focusBack = new FocusRequestListener();
        leftPanel.addMouseListener(focusBack);
        centerPanel.addMouseListener(focusBack);
        contentPanel.addMouseListener(focusBack);

        // --- title bar: language switch, zoom out (zoomOutLabel), zoom in (zoomInLabel)
        languageCombo.addActionListener(new LanguageChangeListener());
        // Added after it, so it runs first: the language switch relabels only while the server answers
        languageCombo.addActionListener(e -> {
            connectionState = serverText("/ping") != null ? 1 : 0;
            if (connectionState == 0) {
                // after the failure is reported, the combo shows the language the form is still in
                EventQueue.invokeLater(() -> quietly(languageCombo,
                        () -> languageCombo.setSelectedIndex(Integer.parseInt(indexField.getText()))));
            }
        });
        languageCombo.addMouseListener(new ComboBoxMouseListener());
        zoomOutLabel.addMouseListener(new ActionButtonMouseListener());
        zoomInLabel.addMouseListener(new ModeButtonListener());

        // --- home menu: category tiles (icon label + text label share one stateless listener)
        LinkActionMouseListener fizikiTile = new LinkActionMouseListener();
        fizikiIconLabel.addMouseListener(fizikiTile);
        fizikiLabel.addMouseListener(fizikiTile);
        LinkCancelMouseListener huquqiTile = new LinkCancelMouseListener();
        labelHuquqiImg.addMouseListener(huquqiTile);
        labelHuquqiTxt.addMouseListener(huquqiTile);
        LinkSaveMouseListener ahaliTile = new LinkSaveMouseListener();
        labelAhaliImg.addMouseListener(ahaliTile);
        labelAhaliTxt.addMouseListener(ahaliTile);
        LinkHelpMouseListener dovletTile = new LinkHelpMouseListener();
        govIconLabel.addMouseListener(dovletTile);
        govTextLabel.addMouseListener(dovletTile);
        ConfirmButtonListener korporativTile = new ConfirmButtonListener();
        korporativIconLabel.addMouseListener(korporativTile);
        korporativTextLabel.addMouseListener(korporativTile);

        // --- home menu: operation tiles
        ResetButtonListener generateTile = new ResetButtonListener();
        generateRequestsIconLabel.addMouseListener(generateTile);
        generateRequestsTextLabel.addMouseListener(generateTile);
        BackButtonListener sendTile = new BackButtonListener();
        sendRequestIconLabel.addMouseListener(sendTile);
        sendRequestTextLabel.addMouseListener(sendTile);
        HelpButtonListener onlineTile = new HelpButtonListener();
        clerkIconLabel.addMouseListener(onlineTile);
        applicationTitle.addMouseListener(onlineTile);
        CancelButtonListener signingTile = new CancelButtonListener();
        imzalamaIconLabel.addMouseListener(signingTile);
        imzalamaTextLabel.addMouseListener(signingTile);
        CloseButtonListener aktgenTile = new CloseButtonListener();
        actGenIconLabel.addMouseListener(aktgenTile);
        actGenTextLabel.addMouseListener(aktgenTile);
        SaveButtonListener registryCentreTile = new SaveButtonListener();
        labelQeydMerkeziImg.addMouseListener(registryCentreTile);
        labelQeydMerkeziTxt.addMouseListener(registryCentreTile);
        PrintButtonListener callbackTile = new PrintButtonListener();
        labelGericaGirImg.addMouseListener(callbackTile);
        gericagirTextLabel.addMouseListener(callbackTile);
        NextButtonListener certUploadTile = new NextButtonListener();
        certLoadIconLabel.addMouseListener(certUploadTile);
        certLoadTextLabel.addMouseListener(certUploadTile);
        ClearButtonListener networkTile = new ClearButtonListener();
        networkIconLabel.addMouseListener(networkTile);
        networkTextLabel.addMouseListener(networkTile);
        ExitButtonListener revokeTile = new ExitButtonListener();          // no click action
        certRevokeIconLabel.addMouseListener(revokeTile);
        certRevokeTextLabel.addMouseListener(revokeTile);
        RefreshButtonListener tokenOrderTile = new RefreshButtonListener(); // no click action
        tokenSifarIconLabel.addMouseListener(tokenOrderTile);
        tokenSifarTextLabel.addMouseListener(tokenOrderTile);

        // --- home menu: token drivers, root certificates, user guide tiles
        HoverLinkListener driversTile = new HoverLinkListener();
        labelTokenDriverImg.addMouseListener(driversTile);
        labelTokenDriverTxt.addMouseListener(driversTile);
        LinkMenuMouseListener rootCertTile = new LinkMenuMouseListener();
        labelRootCertImg.addMouseListener(rootCertTile);
        labelRootCertTxt.addMouseListener(rootCertTile);
        LinkOptionMouseListener userGuideTile = new LinkOptionMouseListener();
        userGuideIconLabel.addMouseListener(userGuideTile);
        userGuideTextLabel.addMouseListener(userGuideTile);

        // --- Home, Back, help popup
        homeButtonLabel.addMouseListener(new DeleteCacheButtonListener());
        backButtonLabel.addMouseListener(new MouseButtonHandler());
        helpIconLabel.addMouseListener(new ButtonIconHoverListener());

        // --- browser buttons (Chrome, Firefox, Opera, fourth browser)
        chromeButtonLabel.addMouseListener(new ButtonIconMouseAdapter());
        firefoxButtonLabel.addMouseListener(new ButtonIconListener());
        operaButtonLabel.addMouseListener(new SecondButtonIconListener());
        fourthBrowserButtonLabel.addMouseListener(new ButtonIconListener2());

        // --- form action buttons: execute step (submitApplication), captcha refresh, organisation search
        submitIconLabel.addMouseListener(new ButtonIconMouseAdapter2());
        captchaRefreshLabel.addMouseListener(new ButtonIconSwapMouseListener());
        bayStatusLabel.addMouseListener(new IconButtonMouseListener());

        // --- table 1 (table1Panel): registration / migration by number
        comboMap.get("registr_table_1_td_5_1_combo").addActionListener(new FirstComboSelectionListener());
        comboMap.get("registr_table_1_td_5_1_combo").addMouseListener(new FirstComboBackgroundResetAdapter());
        comboMap.get("registr_table_1_td_5_2_combo").addActionListener(new SecondComboSelectionListener());
        comboMap.get("registr_table_1_td_5_2_combo").addMouseListener(new SecondComboBackgroundResetAdapter());
        fieldMap.get("registr_table_1_td_2_1_in").addKeyListener(new RegistrKeyListener());
        fieldMap.get("registr_table_1_td_2_11_in").addKeyListener(new RegistrTableKeyListener());
        fieldMap.get("registr_table_1_td_3_1_in").addKeyListener(new FormKeyListener());
        fieldMap.get("registr_table_1_td_2_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_1_td_2_11_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_1_td_3_1_in").addFocusListener(new TextFieldFocusHandler());
        iconLabel.addMouseListener(new ImageButtonMouseHandler());

        // --- table 3 (contactDetailsPanel): e-mail 3_2_1, 3_3_1, phone 3_4_1 with its combo, check boxes row 22
        fieldMap.get("registr_table_3_td_2_1_in").addKeyListener(new FieldKeyListener());
        fieldMap.get("registr_table_3_td_3_1_in").addKeyListener(new Field3KeyNavListener());
        fieldMap.get("registr_table_3_td_4_1_in").addKeyListener(new Field3PasswordKeyNavListener());
        fieldMap.get("registr_table_3_td_2_1_in").addMouseListener(new FieldResetMouseListener());
        fieldMap.get("registr_table_3_td_3_1_in").addMouseListener(new Field3NameMouseListener());
        fieldMap.get("registr_table_3_td_4_1_in").addMouseListener(new Field4MouseListener());
        fieldMap.get("registr_table_3_td_2_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_3_td_3_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_3_td_4_1_in").addFocusListener(new FormattedFieldFocusHandler()); // masked phone field
        comboMap.get("registr_table_3_td_4_1_combo").addActionListener(new Table3ComboSelectAction());
        comboMap.get("registr_table_3_td_4_1_combo").addMouseListener(new Table3ComboClickHandler());
        checkBoxMap.get("registr_table_3_td_22_1_ch").addItemListener(new CheckBox1SelectListener());
        checkBoxMap.get("registr_table_3_td_22_2_ch").addItemListener(new CheckBox2SelectListener());
        checkBoxMap.get("registr_table_3_td_22_1_ch").addActionListener(new CheckBoxColorListener());
        checkBoxMap.get("registr_table_3_td_22_2_ch").addActionListener(new CheckBoxHighlightListener());
        browserLabel.addMouseListener(new ToggleIconListener());       // icon-drawn check box
        serverLabel.addMouseListener(new ToggleIconMouseHandler());    // icon-drawn "verify e-mail" box

        // --- table 4: SAN inputs 4_6_1 (= emailField) and 4_6_100 (= fieldB)
        fieldMap.get("registr_table_4_td_6_1_in").addKeyListener(new FieldDownKeyListener());
        fieldMap.get("registr_table_4_td_6_100_in").addKeyListener(new FieldVerticalKeyListener());
        fieldMap.get("registr_table_4_td_6_1_in").addMouseListener(new Field6MouseListener());
        fieldMap.get("registr_table_4_td_6_100_in").addMouseListener(new FieldClearMouseListener());
        fieldMap.get("registr_table_4_td_6_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_4_td_6_100_in").addFocusListener(new TextFieldFocusHandler());

        // --- table 5 (detailPanel): keyboard chain 5_4_3 > 5_2_1 > 5_4_1 > 5_5_3 > 5_2_3 > 5_3_3 > 5_3_1 > 5_5_1
        fieldMap.get("registr_table_5_td_4_3_in").addKeyListener(new SubmitKeyListener());
        fieldMap.get("registr_table_5_td_2_1_in").addKeyListener(new ModalNavKeyListener());
        fieldMap.get("registr_table_5_td_4_1_in").addKeyListener(new ModalNavKeyListenerB());
        fieldMap.get("registr_table_5_td_5_3_in").addKeyListener(new ComboAwareKeyNavigator());
        fieldMap.get("registr_table_5_td_2_3_in").addKeyListener(new ComboNavKeyListener());
        fieldMap.get("registr_table_5_td_3_3_in").addKeyListener(new FieldNavKeyListener2());
        fieldMap.get("registr_table_5_td_3_1_in").addKeyListener(new RowNavKeyListener());
        fieldMap.get("registr_table_5_td_5_1_in").addKeyListener(new TableKeyNavigator());
        // table 5: click clears the red highlight of each field
        fieldMap.get("registr_table_5_td_2_1_in").addMouseListener(new CellResetMouseAdapter());
        fieldMap.get("registr_table_5_td_2_3_in").addMouseListener(new CellResetMouseAdapterB());
        fieldMap.get("registr_table_5_td_3_1_in").addMouseListener(new CellResetMouseAdapterC());
        fieldMap.get("registr_table_5_td_3_3_in").addMouseListener(new CellResetMouseAdapterD());
        fieldMap.get("registr_table_5_td_4_1_in").addMouseListener(new CellResetMouseAdapterE());
        fieldMap.get("registr_table_5_td_4_3_in").addMouseListener(new CellResetMouseAdapterF());
        fieldMap.get("registr_table_5_td_5_1_in").addMouseListener(new CellResetMouseAdapterG());
        fieldMap.get("registr_table_5_td_5_3_in").addMouseListener(new ClearBackgroundOnClick());
        // table 5: focus borders (4_3 also resets cryptoLib through its name)
        fieldMap.get("registr_table_5_td_2_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_2_3_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_3_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_3_3_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_4_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_4_3_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_5_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_5_td_5_3_in").addFocusListener(new TextFieldFocusHandler());
        // table 5: the 2_3 combo (branch list), head office / branch lists and their check box
        comboMap.get("registr_table_5_td_2_3_combo").addActionListener(new Table2ComboSelectAction());
        comboMap.get("registr_table_5_td_2_3_combo").addKeyListener(new ArrowKeyNavigationListener());
        comboMap.get("registr_table_5_td_2_3_combo").addMouseListener(new FocusComboMouseHandler());
        comboMap.get("registr_table_5_td_2_3_combo").addMouseListener(new ComboBackgroundResetListener(comboMap.get("registr_table_5_td_2_3_combo")));
        comboMap.get("registr_table_5_td_6_1_bashofis_combo").addActionListener(new BashofisSelectAction());
        comboMap.get("registr_table_5_td_6_1_bashofis_combo").addMouseListener(new BashofisComboClickHandler());
        comboMap.get("registr_table_5_td_6_1_filiallar_combo").addActionListener(new FilialSelectAction());
        comboMap.get("registr_table_5_td_6_1_filiallar_combo").addMouseListener(new FilialComboClickHandler());
        checkBoxMap.get("registr_table_5_td_6_1_ch").addMouseListener(new CheckBoxToggleClickListener());

        // --- table 6: PIN fields, OS field 6_2_11, text area 6_5_1
        passwordFieldMap.get("registr_table_6_td_3_1_in").addKeyListener(new Field4PasswordKeyNavListener());
        passwordFieldMap.get("registr_table_6_td_4_1_in").addKeyListener(new FieldNavKeyListener());
        passwordFieldMap.get("registr_table_6_td_3_1_in").addMouseListener(new PasswordField3MouseListener());
        passwordFieldMap.get("registr_table_6_td_4_1_in").addMouseListener(new PasswordField4MouseListener());
        passwordFieldMap.get("registr_table_6_td_3_1_in").addFocusListener(new TextFieldFocusHandler());
        passwordFieldMap.get("registr_table_6_td_4_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_6_td_2_11_in").addKeyListener(new GridNavKeyListener());
        fieldMap.get("registr_table_6_td_2_11_in").addMouseListener(new Field11MouseListener());
        fieldMap.get("registr_table_6_td_2_11_in").addFocusListener(new TextFieldFocusHandler());
        textAreaMap.get("registr_table_6_td_5_1_area").addKeyListener(new GridNavKeyListenerB());
        textAreaMap.get("registr_table_6_td_5_1_area").addFocusListener(new TextAreaFocusHandler());

        // --- tables 4/6 cascade combos: click resets (both duplicates stay; they serve variant A and B alike)
        comboMap.get("registr_table_6_td_2_1_combo").addMouseListener(new ComboResetMouseListener2_1());
        comboMap.get("registr_table_6_td_2_1_combo").addMouseListener(new TypeComboBackgroundResetAdapter());
        comboMap.get("registr_table_6_td_2_3_combo").addMouseListener(new ComboResetMouseListener2_3());
        comboMap.get("registr_table_6_td_2_3_combo").addMouseListener(new RegistrationTable6Combo2ClickHandler());
        comboMap.get("registr_table_6_td_4_31_combo").addMouseListener(new Table6Td431HighlightReset());
        comboMap.get("registr_table_6_td_4_32_combo").addMouseListener(new ComboResetMouseListener4_32());
        comboMap.get("registr_table_6_td_4_32_combo").addMouseListener(new RegionComboBackgroundResetAdapter());
        comboMap.get("registr_table_6_td_4_33_combo").addMouseListener(new DistrictComboBackgroundResetAdapter());
        comboMap.get("registr_table_6_td_4_33_combo").addMouseListener(new Table6Td433HighlightReset());
        comboMap.get("registr_table_6_td_4_34_combo").addMouseListener(new StreetComboBackgroundResetAdapter());
        comboMap.get("registr_table_6_td_4_34_combo").addMouseListener(new Table6Td434HighlightReset());
        comboMap.get("registr_table_6_td_3_3_combo").addMouseListener(new RegistrationTable6Combo3ClickHandler());
        comboMap.get("registr_table_6_td_3_3_combo").addMouseListener(new Table6Td33HighlightReset());
        comboMap.get("registr_table_4_td_5_1_combo").addMouseListener(new RegistrationTable4Combo1ClickHandler());
        comboMap.get("registr_table_4_td_5_1_combo").addMouseListener(new Table4Td51HighlightReset());
        comboMap.get("registr_table_6_td_4_3_combo").addMouseListener(new ComboResetListener());
        comboMap.get("registr_table_6_td_4_3_combo").addMouseListener(new Table6Td43HighlightReset());

        // --- every form combo: focus border and the wide keyboard-driven popup (PopupScrollAdjuster keeps state: one per combo)
        comboMap.get("registr_table_1_td_5_1_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_1_td_5_2_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_3_td_4_1_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_4_td_5_1_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_5_td_2_3_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_5_td_6_1_bashofis_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_5_td_6_1_filiallar_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_2_1_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_2_3_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_3_3_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_4_3_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_4_31_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_4_32_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_4_33_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_6_td_4_34_combo").addFocusListener(new ComboBoxFocusHandler());
        comboMap.get("registr_table_1_td_5_1_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_1_td_5_2_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_3_td_4_1_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_4_td_5_1_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_5_td_2_3_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_5_td_6_1_bashofis_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_5_td_6_1_filiallar_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_2_1_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_2_3_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_3_3_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_4_3_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_4_31_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_4_32_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_4_33_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));
        comboMap.get("registr_table_6_td_4_34_combo").addPopupMenuListener(new PopupScrollAdjuster(true, true));

        // --- table 7 (table7Panel): saved request / status; 7_2_1 > 7_2_11 > organizationField > captchaInputField
        fieldMap.get("registr_table_7_td_2_1_in").addKeyListener(new DialogKeyNavigator());
        fieldMap.get("registr_table_7_td_2_11_in").addKeyListener(new FieldKeyNavigator());
        fieldMap.get("registr_table_7_td_3_1_in").addKeyListener(new TableFieldKeyNavigator());
        organizationField.addKeyListener(new NumericFieldValidator());
        captchaInputField.addKeyListener(new KeyNavigatorR());
        fieldMap.get("registr_table_7_td_2_1_in").addFocusListener(new TextFieldFocusHandler()); // leaving it calls loadRecord(null, 0)
        fieldMap.get("registr_table_7_td_2_11_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_7_td_3_1_in").addFocusListener(new TextFieldFocusHandler());
        organizationField.addFocusListener(new TextFieldFocusHandler());
        captchaInputField.addFocusListener(new TextFieldFocusHandler());
        footerLabel.addMouseListener(new NavButtonListener());
        labelMap.get("registr_table_7_td_7_1_a").addMouseListener(new ActionButtonClickListener()); // payment-receipt link -> openBrowserUrl

        // --- table 10 (connectionPanel): network choice radios, their captions, proxy host/port, save button
        RadioButtonActionListener networkRadio = new RadioButtonActionListener();
        radioButtonsByKey.get("registr_table_10_td_1_1_rd").addActionListener(networkRadio);
        radioButtonsByKey.get("registr_table_10_td_2_1_rd").addActionListener(networkRadio);
        radioButtonsByKey.get("registr_table_10_td_3_1_rd").addActionListener(networkRadio);
        RegistrationRadioFocusHandler networkRadioFocus = new RegistrationRadioFocusHandler();
        radioButtonsByKey.get("registr_table_10_td_1_1_rd").addFocusListener(networkRadioFocus);
        radioButtonsByKey.get("registr_table_10_td_2_1_rd").addFocusListener(networkRadioFocus);
        radioButtonsByKey.get("registr_table_10_td_3_1_rd").addFocusListener(networkRadioFocus);
        radioButtonsByKey.get("registr_table_10_td_1_1_rd").addKeyListener(new TableNavigationKeyListener());
        radioButtonsByKey.get("registr_table_10_td_2_1_rd").addKeyListener(new TableRow1KeyListener());
        radioButtonsByKey.get("registr_table_10_td_3_1_rd").addKeyListener(new TableRow3KeyListener());
        labelMap.get("registr_table_10_td_1_1_a").addMouseListener(new RadioFocusClickListenerOne());
        labelMap.get("registr_table_10_td_2_1_a").addMouseListener(new RadioFocusClickListenerTwo());
        labelMap.get("registr_table_10_td_3_1_a").addMouseListener(new RadioFocusClickListenerThree());
        fieldMap.get("registr_table_10_td_4_1_in").addKeyListener(new TextFieldKeyListener2());
        fieldMap.get("registr_table_10_td_5_1_in").addKeyListener(new TextFieldKeyListener());
        fieldMap.get("registr_table_10_td_4_1_in").addFocusListener(new TextFieldFocusHandler());
        fieldMap.get("registr_table_10_td_5_1_in").addFocusListener(new TextFieldFocusHandler());
        networkSaveLabel.addMouseListener(new PanelSwitchMouseListener());
        // after its save the home menu is shown: without the breadcrumb, as Home leaves it
        networkSaveLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    showHome();
                }
            }
        });

        // --- token drivers dialog: the four option radios (optionInst/Upd/Del/Rep); the driver combo: attachDriverSelect(...)
        OptionRadioFocusHandler driverOption = new OptionRadioFocusHandler();
        firstOptionButton.addFocusListener(driverOption);
        secondOptionButton.addFocusListener(driverOption);
        deleteButton.addFocusListener(driverOption);
        fourthOptionButton.addFocusListener(driverOption);

        // --- result pages (tables 11, 12): document links, editor-pane hyperlinks, "new application"
        labelMap.get("registr_table_11_td_1_all_a").addMouseListener(new HoverLinkListener2());       // generate modes: openDocx
        labelMap.get("registr_table_11_td_1_1_a").addMouseListener(new FieldSubmitClickListener());   // online modes: openDocx
        labelMap.get("registr_table_12_td_1_1_a").addMouseListener(new NonBlankFieldClickListener()); // openCertDoc
        newApplicationLabel.addMouseListener(new FieldResetClickListener());                         // NEW field, see (b)
        LinkActivationListener docLinks = new LinkActivationListener();
        for (JComponent c : componentsByKey.values()) {
            if (c instanceof JEditorPane) {
                ((JEditorPane) c).addHyperlinkListener(docLinks);
            }
        }
        if (logPane != null && !componentsByKey.containsValue(logPane)) {
            logPane.addHyperlinkListener(docLinks);
        }

        // --- inert listeners (no effect) on decorative labels, one class per label
        hintLabel.addMouseListener(new ButtonReadingMouseAdapterD());
        windowTitleLabel.addMouseListener(new ButtonReadingMouseAdapterF());
        statusLabel3.addMouseListener(new ButtonReadingMouseAdapterL());
        infoLabel.addMouseListener(new ButtonReadingMouseAdapterO());
        menuTree2Title.addMouseListener(new ButtonReadingMouseAdapterQ());
        captionLabelA.addMouseListener(new ClickLogMouseAdapter());
        captionLabelB.addMouseListener(new SecondClickLogMouseAdapter());
        captionLabelC.addMouseListener(new FillerMouseListener());
        captionLabelE.addMouseListener(new NoOpMouseListener());
        headerLabel2.addMouseListener(new SpacerMouseListener());
        firstLabel.addMouseListener(new PlaceholderMouseListener());
        driverLabel.addMouseListener(new LabelMouseListener());
        centerNameLabel.addMouseListener(new IdleMouseListener());
        certificateTargetLabel.addMouseListener(new IdleMouseListener2());
        cspTypeLabel.addMouseListener(new IdleMouseListener3());
        captchaLabel.addMouseListener(new HoverLabelListener());
        labelMap.get("registr_table_2_td_2_1_a_dt").addMouseListener(new LoggingMouseAdapter());

        // --- default cascade handler set (variant A) until a form mode chooses; see attachCascadeB()
        attachCascadeA();
    }

    // Variant A: new application, the chain starts at the type combo 6_2_1 (loadCategories ...).
    static void attachCascadeA() {
        removeCascadeListeners();
        comboMap.get("registr_table_6_td_2_1_combo").addActionListener(new TypeComboSelectionListener());
        comboMap.get("registr_table_6_td_2_3_combo").addActionListener(new RegistrationTable6Combo2Action());
        comboMap.get("registr_table_6_td_4_32_combo").addActionListener(new RegionComboSelectionListener());
        comboMap.get("registr_table_6_td_4_33_combo").addActionListener(new DistrictComboSelectionListener());
        comboMap.get("registr_table_6_td_4_34_combo").addActionListener(new StreetComboSelectionListener());
        comboMap.get("registr_table_6_td_3_3_combo").addActionListener(new RegistrationTable6Combo3Action());
        comboMap.get("registr_table_6_td_4_3_combo").addActionListener(new RegistrationTable6Combo4Action());
        attachTable4Combo1Action(leadingId(certificateListValue));   // 4_5_1; re-attached with the current id, see notes
        // 6_4_31 has no variant-A handler (Table6Td431SelectionAction belongs to B)
    }

    // Variant B: number from table 1, the chain starts at loadOwnerCombo -> 6_4_32.
    static void attachCascadeB() {
        removeCascadeListeners();
        comboMap.get("registr_table_6_td_2_1_combo").addActionListener(new ComboSelectionListener());
        comboMap.get("registr_table_6_td_2_3_combo").addActionListener(new ComboSelectionListener2_3());
        comboMap.get("registr_table_6_td_4_31_combo").addActionListener(new Table6Td431SelectionAction());
        comboMap.get("registr_table_6_td_4_32_combo").addActionListener(new ComboSelectionListener4_32());
        comboMap.get("registr_table_6_td_4_33_combo").addActionListener(new ComboSelectionListener4_33());
        comboMap.get("registr_table_6_td_4_34_combo").addActionListener(new Table6Td434SelectionAction());
        comboMap.get("registr_table_6_td_3_3_combo").addActionListener(new Table6Td33SelectionAction());
        comboMap.get("registr_table_4_td_5_1_combo").addActionListener(new Table4Td51SelectionAction());
        comboMap.get("registr_table_6_td_4_3_combo").addActionListener(new Table6Td43SelectionAction());
    }

    // The selection handlers of both sets; each attach removes them all first, so a second call adds no duplicates.
    static final Class<?>[] cascadeHandlers = { TypeComboSelectionListener.class, RegionComboSelectionListener.class,
            DistrictComboSelectionListener.class, StreetComboSelectionListener.class,
            RegistrationTable6Combo3Action.class, RegistrationTable4Combo1Action.class,
            RegistrationTable6Combo4Action.class, RegistrationTable6Combo2Action.class,
            ComboSelectionListener.class, ComboSelectionListener2_3.class, ComboSelectionListener4_32.class,
            ComboSelectionListener4_33.class, Table6Td434SelectionAction.class, Table6Td33SelectionAction.class,
            Table4Td51SelectionAction.class, Table6Td43SelectionAction.class, Table6Td431SelectionAction.class };

    // Removes every Action/ItemListener of either cascade set from the cascade combos.
    private static void removeCascadeListeners() {
        Class<?>[] handlerClasses = cascadeHandlers;
        String[] keys = {"registr_table_6_td_2_1_combo", "registr_table_6_td_2_3_combo",
                "registr_table_6_td_4_31_combo", "registr_table_6_td_4_32_combo", "registr_table_6_td_4_33_combo",
                "registr_table_6_td_4_34_combo", "registr_table_6_td_3_3_combo", "registr_table_4_td_5_1_combo",
                "registr_table_6_td_4_3_combo"};
        for (String key : keys) {
            JComboBox<?> combo = comboMap.get(key);
            for (ActionListener l : combo.getActionListeners()) {
                for (Class<?> c : handlerClasses) {
                    if (c.isInstance(l)) {
                        combo.removeActionListener(l);
                        break;
                    }
                }
            }
            for (ItemListener l : combo.getItemListeners()) {
                for (Class<?> c : handlerClasses) {
                    if (c.isInstance(l)) {
                        combo.removeItemListener(l);
                        break;
                    }
                }
            }
        }
    }

    // Variant A's 4_5_1 handler keeps the certificate id it is built with (passed to loadTemplateOptions).
    // Called by attachCascadeA(), and again by the variant-A code that fills 4_5_1 after a 6_3_3 pick
    // (updateSystemVersionCombo), with leadingId(certificateListValue). Does nothing while variant B is attached.
    static void attachTable4Combo1Action(long certId) {
        JComboBox<?> combo = comboMap.get("registr_table_4_td_5_1_combo");
        for (ActionListener l : combo.getActionListeners()) {
            if (l instanceof Table4Td51SelectionAction) {
                return;
            }
        }
        for (ActionListener l : combo.getActionListeners()) {
            if (l instanceof RegistrationTable4Combo1Action) {
                combo.removeActionListener(l);
            }
        }
        combo.addActionListener(new RegistrationTable4Combo1Action(certId));
    }

    // First field of an "id<fieldSeparator>name" value as a number, 0 when absent or not numeric.
    private static long leadingId(String value) {
        if (value == null || fieldSeparator == null) {
            return 0L;
        }
        String first = value.split(Pattern.quote(fieldSeparator))[0].trim();
        try {
            return Long.parseLong(first);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // Token-driver combo of showDriverDialog(0): call each time the combo is (re)filled, with the
    // codes and labels parallel to its items (placeholder at index 0); replaces the previous instance.
    static void attachDriverSelect(JComboBox<?> driverCombo, int[] codes, String[] labels) {
        for (ActionListener l : driverCombo.getActionListeners()) {
            if (l instanceof DriverSelectListener) {
                driverCombo.removeActionListener(l);
            }
        }
        driverCombo.addActionListener(new DriverSelectListener(driverCombo, codes, labels));
    }

    // Texts of the network, driver, root-certificate and browser messages (az, en, ru)
    static final String[] proxyMissingTexts = { "Proksi server və port (rəqəm) daxil edin.",
            "Enter the proxy host and a numeric port.", "Укажите прокси-сервер и порт (число)." };
    static final String[] driverOptionTexts = { "Quraşdır;Yenilə;Sil;Bərpa et", "Install;Update;Delete;Repair",
            "Установить;Обновить;Удалить;Восстановить" };
    static final String[] driverChoiceTexts = { "Token və əməliyyat seçin.", "Choose a token and an action.",
            "Выберите токен и действие." };
    static final String[] driverDoneTexts = { "Drayver paketi icra olundu:", "The driver package ran:",
            "Пакет драйвера выполнен:" };
    static final String[] driverFailedTexts = { "Drayver paketi icra olunmadı:", "The driver package failed:",
            "Пакет драйвера не выполнен:" };
    static final String[] rootsAddedTexts = { "Çatışmayan kök sertifikatlar əlavə olundu:",
            "Missing root certificates added:", "Добавлены недостающие корневые сертификаты:" };
    static final String[] rootsPresentTexts = { "Heç bir kök sertifikat çatışmır.", "No root certificate is missing.",
            "Все корневые сертификаты уже установлены." };
    static final String[] rootsFailedTexts = { "Kök sertifikatlar yoxlanmadı:",
            "The root certificates could not be checked:", "Не удалось проверить корневые сертификаты:" };
    static final String[] openFailedTexts = { "Ünvan açılmadı:", "The address could not be opened:",
            "Не удалось открыть адрес:" };
    static final String trustStorePassword = "changeit";
    static JComboBox<String> driverCombo;

    /** Shows the text of the current language (and a detail line) in a message, the window kept off top meanwhile. */
    static void showNetworkMessage(String[] texts, String detail, int type) {
        String text = texts[language()] + (detail.isEmpty() ? "" : "\n" + detail);
        message(text, type);
    }

    /** Records the network choice as the radios give it (1 direct, 2 system proxy, 4 given proxy) and shows its rows. */
    public static void setNetworkChoice(int step) {
        networkChoice = step;
        radioState = step;
        environmentFlag = step == 2 || systemProxyOffered() ? 1 : 0;
        radioButtonsByKey.get("registr_table_10_td_" + (step == 4 ? 3 : step) + "_1_rd").setSelected(true);
        radioButtonsByKey.get("registr_table_10_td_2_1_rd").setVisible(environmentFlag == 1);
        labelMap.get("registr_table_10_td_2_1_a").setVisible(environmentFlag == 1);
        for (String key : new String[] { "registr_table_10_td_4_1", "registr_table_10_td_5_1" }) {
            labelMap.get(key + "_a").setVisible(step == 4);
            fieldMap.get(key + "_in").setVisible(step == 4);
        }
        connectionPanel.revalidate();
    }

    /** Whether the system's proxy settings name a proxy for the server (the second network row is offered then). */
    static boolean systemProxyOffered() {
        try {
            for (Proxy proxy : ProxySelector.getDefault().select(new URI(serverAddress()))) {
                if (proxy.type() != Proxy.Type.DIRECT) {
                    return true;
                }
            }
        } catch (URISyntaxException | RuntimeException ex) {
            return false;
        }
        return false;
    }

    /** Saves the chosen network route (and the given proxy) and reads the server's settings again over it. */
    public static void saveNetworkConfig() {
        String host = fieldMap.get("registr_table_10_td_4_1_in").getText().trim();
        String port = fieldMap.get("registr_table_10_td_5_1_in").getText().trim();
        String mode = radioState == 4 ? "3" : radioState == 2 ? "2" : "1";
        if (mode.equals("3") && (host.isEmpty() || !port.matches("\\d{1,5}"))) {
            showNetworkMessage(proxyMissingTexts, "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        settings.setProperty("network", mode);
        settings.setProperty("proxyHost", host);
        settings.setProperty("proxyPort", port);
        connectionMode = mode + fieldSeparator + host + fieldSeparator + port;
        saveSettings();
        new Thread(new DeferredRefresher()).start();
    }

    /** The token drivers dialog: a token and an option (install, update, delete, repair); confirming runs that driver package. */
    public static void showDriverDialog(int mode) {
        Map<String, String[]> drivers = fetchList("drivers");
        if (drivers == null) {
            return;
        }
        int[] codes = ints(drivers.get("code"));
        String[] labels = drivers.get("name");
        if (driverCombo == null) {
            driverCombo = new JComboBox<>();
            driverCombo.setName("driverCombo");
        }
        fillCombo(driverCombo, labels);
        attachDriverSelect(driverCombo, codes, labels);
        JRadioButton[] options = { firstOptionButton, secondOptionButton, deleteButton, fourthOptionButton };
        String[] optionTexts = driverOptionTexts[language()].split(";");
        ButtonGroup group = new ButtonGroup();
        JPanel panel = new JPanel(new GridLayout(0, 1, 4, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(driverCombo);
        for (int i = 0; i < options.length; i++) {
            options[i].setText(optionTexts[i]);
            group.add(options[i]);
            panel.add(options[i]);
        }
        group.clearSelection();
        driverCombo.setSelectedIndex(0);
        JDialog dialog = new JDialog(mainFrame, labelTokenDriverTxt.getText(), true);
        dialog.setName("driverDialog");
        boolean[] confirmed = { false };
        JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
        JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        ok.setName("driverOk");
        ok.setFocusable(false);     // a focused option radio keeps its flag (OptionRadioFocusHandler) when OK is clicked
        cancel.setFocusable(false);
        ok.addActionListener(e -> {
            confirmed[0] = true;
            dialog.dispose();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(panel, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.setSize(360, 280);
        dialog.setLocationRelativeTo(mainFrame);
        unsetAlwaysOnTop();
        dialog.setVisible(true);
        setAlwaysOnTop();
        if (confirmed[0]) {
            runDriverPackage();
        }
    }

    /** Fetches the chosen token's driver package for the chosen option into the cache folder and runs it. */
    static void runDriverPackage() {
        String option = installChosen == 1 ? "inst" : updateChosen == 1 ? "upd" : deleteChosen == 1 ? "del"
                : repairChosen == 1 ? "rep" : "";
        if (selectedToken == 0 || option.isEmpty()) {
            showNetworkMessage(driverChoiceTexts, "", JOptionPane.WARNING_MESSAGE);
            return;
        }
        byte[] driver = serverCall("/driver?token=" + selectedToken + "&option=" + option, null);
        if (driver == null) {
            showNetworkMessage(driverFailedTexts, lastServerError, JOptionPane.ERROR_MESSAGE);
            return;
        }
        File file = new File(baseDir + File.separator + appFolder + File.separator + cacheDir,
                "driver_" + selectedToken + ".sh");
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), driver);
            file.setExecutable(true);
            Process process = new ProcessBuilder("sh", file.getPath(), option).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (process.waitFor() == 0) {
                showNetworkMessage(driverDoneTexts, output, JOptionPane.INFORMATION_MESSAGE);
            } else {
                showNetworkMessage(driverFailedTexts, output, JOptionPane.ERROR_MESSAGE);
            }
        } catch (IOException | InterruptedException ex) {
            showNetworkMessage(driverFailedTexts, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Adds the server's CA root certificates missing from the program's trust store, and reports which they were. */
    public static void runRootCertCheck() {
        byte[] bundle = serverCall("/rootcerts", null);
        if (bundle == null) {
            showNetworkMessage(noConnectionMessages, lastServerError, JOptionPane.ERROR_MESSAGE);
            return;
        }
        KeyStore store = loadTrustStore();
        if (store == null) {
            showNetworkMessage(rootsFailedTexts, trustStoreFile().getPath(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            StringBuilder missing = new StringBuilder();
            for (Certificate root : CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(bundle))) {
                if (store.getCertificateAlias(root) == null) {
                    X509Certificate certificate = (X509Certificate) root;
                    store.setCertificateEntry("root-" + certificate.getSerialNumber().toString(16), certificate);
                    missing.append(missing.length() == 0 ? "" : "\n")
                            .append(certificate.getSubjectX500Principal().getName());
                }
            }
            if (missing.length() == 0) {
                showNetworkMessage(rootsPresentTexts, "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            try (OutputStream out = new FileOutputStream(trustStoreFile())) {
                store.store(out, trustStorePassword.toCharArray());
            }
            showNetworkMessage(rootsAddedTexts, missing.toString(), JOptionPane.INFORMATION_MESSAGE);
        } catch (IOException | GeneralSecurityException ex) {
            showNetworkMessage(rootsFailedTexts, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** The program's trust store file, baseDir/appFolder/truststore.p12. */
    static File trustStoreFile() {
        return new File(baseDir + File.separator + appFolder, "truststore.p12");
    }

    /**
     * Loads the program's trust store, made from the JDK's cacerts (or empty) on first use, and makes it the
     * one HTTPS connections check servers against (DefaultCertificateTrustManager looks it up on each call);
     * null when it cannot be read or made.
     */
    static KeyStore loadTrustStore() {
        File file = trustStoreFile();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, trustStorePassword.toCharArray());
                }
            } else {
                store.load(null, null);
                File cacerts = new File(System.getProperty("java.home"), "lib" + File.separator + "security"
                        + File.separator + "cacerts");
                if (cacerts.exists()) {
                    KeyStore jdk = KeyStore.getInstance(cacerts, "changeit".toCharArray());
                    for (String alias : Collections.list(jdk.aliases())) {
                        if (jdk.isCertificateEntry(alias)) {
                            store.setCertificateEntry(alias, jdk.getCertificate(alias));
                        }
                    }
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    store.store(out, trustStorePassword.toCharArray());
                }
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword);
            return store;
        } catch (IOException | GeneralSecurityException ex) {
            return null;
        }
    }

    /** Opens the user guide (guideUrl from the server's settings) with the desktop's handler. */
    public static void openUserGuide(int mode) {
        openAddress(guideUrl);
    }

    /** Opens the site's address (siteUrl from the server's settings) in the default browser. */
    public static void openBrowserUrl() {
        openAddress(siteUrl);
    }

    /** Opens the address in the named browser (firefox, chrome, opera, edge) if it is installed, else in the default one. */
    public static void openInBrowser(String browser, String url) {
        String[] commands;
        switch (browser) {
        case "chrome":
            commands = new String[] { "google-chrome", "google-chrome-stable", "chromium", "chromium-browser" };
            break;
        case "edge":
            commands = new String[] { "microsoft-edge", "microsoft-edge-stable" };
            break;
        default:
            commands = new String[] { browser };
        }
        for (String command : commands) {
            for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
                if (!dir.isEmpty() && new File(dir, command).canExecute()) {
                    try {
                        new ProcessBuilder(new File(dir, command).getPath(), url).start();
                    } catch (IOException ex) {
                        showNetworkMessage(openFailedTexts, url + "\n" + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
                    }
                    return;
                }
            }
        }
        openAddress(url);
    }

    /** Opens an address with the desktop's handler: Desktop.browse where supported, else xdg-open. */
    static void openAddress(String address) {
        if (address == null || address.isEmpty()) {
            showNetworkMessage(openFailedTexts, "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(address));
            } else {
                new ProcessBuilder("xdg-open", address).start();
            }
        } catch (IOException | URISyntaxException | RuntimeException ex) {
            showNetworkMessage(openFailedTexts, address + "\n" + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    // ---- The token: SunPKCS11 on the PKCS#11 library of the chosen token type ----

    static final String softhsmLibrary = "/usr/lib/softhsm/libsofthsm2.so";
    static Provider tokenProvider;
    static KeyStore tokenStore;
    static String tokenLibrary;
    static int tokenSlot;
    // Token texts (az, en, ru): PIN prompt, wrong PIN, no token, registered, key made, installed, removed, no key.
    static final String[][] tokenTexts = {
        { "Tokenin PIN kodunu daxil edin:", "Enter the token's PIN:", "Введите PIN-код токена:" },
        { "PIN kod yanlışdır.", "The PIN is wrong.", "Неверный PIN-код." },
        { "Tokenə qoşulmaq olmadı: ", "The token cannot be reached: ", "Нет доступа к токену: " },
        { "Token qeydiyyata alındı, seriya nömrəsi ", "The token is registered, serial number ",
            "Токен зарегистрирован, серийный номер " },
        { "Tokendə açar cütü yaradıldı: ", "A key pair was made on the token: ", "На токене создана пара ключей: " },
        { "Sertifikat tokenə yazıldı: ", "The certificate was written to the token: ", "Сертификат записан на токен: " },
        { "Açar cütü tokendən silindi: ", "The key pair was removed from the token: ", "Пара ключей удалена с токена: " },
        { "Tokendə bu adda açar cütü yoxdur: ", "The token holds no key pair of this name: ",
            "На токене нет пары ключей с этим именем: " } };

    /** Logs out of the token's provider, if one is open. */
    public static void closeSecureSession() {
        if (tokenProvider instanceof AuthProvider) {
            try {
                ((AuthProvider) tokenProvider).logout();
            } catch (LoginException ex) {
                Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.WARNING, null, ex);
            }
        }
    }

    /** Drops the token's key store, so that nothing reaches the token through it any more. */
    public static void forceCloseSecureSession() {
        tokenStore = null;
    }

    /** Removes the token's SunPKCS11 provider from java.security.Security. */
    public static void removeSecurityProvider() {
        if (tokenProvider != null) {
            Security.removeProvider(tokenProvider.getName());
            tokenProvider = null;
        }
    }

    /** Logs in to the token of the type (PIN from the form or a dialog) and shows its serial. */
    public static void loginToken(int typeCode, int typeSk, int secModule) {
        if (openToken(typeCode, true)) {
            showTokenSerial();
        }
    }

    /** Shows the serial of the token of the type; reading it needs no login. */
    public static void readTokenSerial(int typeCode, int typeSk, int secModule) {
        if (openToken(typeCode, false)) {
            showTokenSerial();
        }
    }

    /** Shows the serial of a token type found among the server's rows, logging in first when secModule is 1. */
    public static void readTokenSerial2(int typeCode, int typeSk, int secModule) {
        if (openToken(typeCode, secModule == 1)) {
            showTokenSerial();
        }
    }

    /** Splits rows into lines; mode 0 (token types) first reads them from the server when none are held. */
    public static String[] parseRowsForMode(String rows, int mode) {
        if (mode == 0 && (rows == null || rows.isEmpty())) {
            String list = serverText("/list?name=tokentypes");
            if (list == null) {
                return null;
            }
            Map<String, String[]> types = listColumns(list);
            StringBuilder text = new StringBuilder();
            for (int i = 1; i < types.get("code").length; i++) {
                text.append(i > 1 ? lineSeparator : "").append(types.get("code")[i]).append(colFieldSeparator)
                        .append(types.get("name")[i]).append(colFieldSeparator)
                        .append(types.get("platform")[i]).append(colFieldSeparator)
                        .append(types.get("library")[i]);
            }
            tokenTypeRows = text.toString();
            rows = tokenTypeRows;
        }
        return rows == null ? null : rows.split(lineSeparator);
    }

    /** Registers the token for the template: logs in, shows the serial and tells its number. */
    public static void prepareToken(String keyTypeName, String templateName, int keyLength, long zero, int templateCode,
            String curveName, String keySize, int typeSk, int secModule) {
        if (openToken(tokenTypeCode, true) && showTokenSerial()) {
            extraArgs = templateName;
            tokenMessage(3, osName, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Makes (createkey), installs a certificate file for (install) or removes (remove) the template's key pair. */
    public static void configureToken(String keyTypeName, String templateName, int keyLength, long zero,
            int templateCode, String curveName, String keySize, int typeSk, int secModule) {
        if (!openToken(tokenTypeCode, true) || !showTokenSerial()) {
            return;
        }
        try {
            if (keyTypeName.equals(actionCreateKey)) {
                boolean rsa = curveName == null || curveName.trim().isEmpty() || curveName.trim().equals("none");
                KeyPairGenerator generator = KeyPairGenerator.getInstance(rsa ? "RSA" : "EC", tokenProvider);
                if (rsa) {
                    generator.initialize(keyLength);
                } else {
                    generator.initialize(new ECGenParameterSpec(curveName.trim()));
                }
                KeyPair pair = generator.generateKeyPair();
                X509Certificate placeholder = selfSigned(pair, templateName, tokenProvider);
                tokenStore.setKeyEntry(templateName, pair.getPrivate(), null, new Certificate[] { placeholder });
                extraArgs = templateName;
                tokenMessage(4, templateName, JOptionPane.INFORMATION_MESSAGE);
            } else if (!tokenStore.isKeyEntry(templateName)) {
                tokenMessage(7, templateName, JOptionPane.ERROR_MESSAGE);
            } else if (keyTypeName.equals(actionInstall)) {
                JFileChooser chooser = new JFileChooser(baseDir);
                unsetAlwaysOnTop();
                int picked = chooser.showOpenDialog(mainFrame);
                setAlwaysOnTop();
                if (picked == JFileChooser.APPROVE_OPTION) {
                    Certificate certificate;
                    try (InputStream in = new FileInputStream(chooser.getSelectedFile())) {
                        certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
                    }
                    if (!certificate.getPublicKey().equals(tokenStore.getCertificate(templateName).getPublicKey())) {
                        tokenMessage(7, templateName, JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    tokenStore.setKeyEntry(templateName, tokenStore.getKey(templateName, null), null,
                            new Certificate[] { certificate });
                    extraArgs = templateName;
                    tokenMessage(5, templateName, JOptionPane.INFORMATION_MESSAGE);
                }
            } else if (keyTypeName.equals(actionRemove)) {
                tokenStore.deleteEntry(templateName);
                tokenMessage(6, templateName, JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (GeneralSecurityException | OperatorCreationException | IOException | RuntimeException ex) {
            tokenMessage(2, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Adds the type's SunPKCS11 provider (library and slot from the settings) and, with login, opens its key store. */
    static boolean openToken(int typeCode, boolean login) {
        // a token in use ends the Windows store's key-file mode; showTokenSerial fills in its serial once it is open
        osName = "";
        fieldMap.get("registr_table_6_td_2_11_in").setText(osName);
        tokenLibrary = settings.getProperty("pkcs11." + typeCode + ".library", softhsmLibrary);
        tokenSlot = Integer.parseInt(settings.getProperty("pkcs11." + typeCode + ".slot", "0").trim());
        try {
            tokenProvider = Security.getProvider("SunPKCS11").configure("--name=crf" + typeCode + "\nlibrary="
                    + tokenLibrary + "\nslotListIndex=" + tokenSlot + "\n");
            Security.addProvider(tokenProvider);
            if (login) {
                char[] pin = passwordFieldMap.get("registr_table_6_td_3_1_in").getPassword();
                if (pin.length == 0) {
                    JPasswordField pinField = new JPasswordField(12);
                    JOptionPane pane = new JOptionPane(new Object[] { tokenText(0), pinField },
                            JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                    JDialog dialog = pane.createDialog(mainFrame, dialogTitle);
                    // the PIN field takes the keys once the dialog has the focus (the pane gives it to its button)
                    dialog.addWindowFocusListener(new WindowAdapter() {
                        @Override
                        public void windowGainedFocus(WindowEvent e) {
                            pinField.requestFocusInWindow();
                        }
                    });
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                    unsetAlwaysOnTop();
                    dialog.setVisible(true);
                    dialog.dispose();
                    setAlwaysOnTop();
                    int answer = pane.getValue() instanceof Integer ? (Integer) pane.getValue() : JOptionPane.CLOSED_OPTION;
                    pin = pinField.getPassword();
                    if (answer != JOptionPane.OK_OPTION || pin.length == 0) {
                        removeSecurityProvider();
                        return false;
                    }
                }
                KeyStore store = KeyStore.getInstance("PKCS11", tokenProvider);
                store.load(null, pin);
                tokenStore = store;
            }
            return true;
        } catch (IOException ex) {
            removeSecurityProvider();
            if (ex.getCause() instanceof UnrecoverableKeyException) {
                tokenMessage(1, "", JOptionPane.ERROR_MESSAGE);
            } else {
                tokenMessage(2, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
            }
        } catch (GeneralSecurityException | RuntimeException ex) {
            removeSecurityProvider();
            tokenMessage(2, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    /** Reads the serial from the PKCS#11 token info of the open slot into registr_table_6_td_2_11_in and osName. */
    static boolean showTokenSerial() {
        try {
            // SunPKCS11 keeps the token info to itself; its wrapper (exported with --add-exports, see README)
            // hands out the module the provider has already initialised.
            Class<?> wrapper = Class.forName("sun.security.pkcs11.wrapper.PKCS11");
            Object module = wrapper.getMethod("getInstance", String.class, String.class,
                    Class.forName("sun.security.pkcs11.wrapper.CK_C_INITIALIZE_ARGS"), boolean.class)
                    .invoke(null, tokenLibrary, "C_GetFunctionList", null, false);
            long[] slots = (long[]) wrapper.getMethod("C_GetSlotList", boolean.class).invoke(module, false);
            Object info = wrapper.getMethod("C_GetTokenInfo", long.class).invoke(module, slots[tokenSlot]);
            osName = new String((char[]) info.getClass().getField("serialNumber").get(info)).trim();
            fieldMap.get("registr_table_6_td_2_11_in").setText(osName);
            return true;
        } catch (ReflectiveOperationException | RuntimeException ex) {
            tokenMessage(2, String.valueOf(ex), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /** Token text number k in the current language. */
    static String tokenText(int k) {
        return tokenTexts[k][language()];
    }

    /** Shows token text number k followed by detail. */
    static void tokenMessage(int k, String detail, int type) {
        message(tokenText(k) + detail, type);
    }

    /** Fills 6_2_1 with the certificate types of a new application (variant A); the rows below start hidden. */
    static void loadTypes() {
        Map<String, String[]> list = fetchList("types");
        if (list == null) {
            return;
        }
        optionIds = longs(list.get("id"));
        levelNames = list.get("level");
        hideAllControls();
        showList("registr_table_6_td_2_1_combo", list.get("name"), null);
    }

    /** Loads the categories of the picked certificate type into 6_4_32 (variant A). */
    public static void loadCategories(long typeOptionId, int typeId) {
        Map<String, String[]> list = fetchList("categories", "type", "" + typeOptionId);
        if (list == null) {
            return;
        }
        categoryIds = longs(list.get("id"));
        categoryNames = list.get("name");
        hideLowerControls();
        showList("registr_table_6_td_4_32_combo", categoryNames, new RegionComboSelectFirstItemTask());
    }

    /** Loads the service types of the picked category into 6_4_33 (variant A). */
    public static void loadServiceTypes(long typeOptionId, long categoryId, int typeId) {
        Map<String, String[]> list = fetchList("servicetypes", "category", "" + categoryId);
        if (list == null) {
            return;
        }
        serviceTypeIds = longs(list.get("id"));
        districtNames = list.get("name");
        hideMiddleControls();
        showList("registr_table_6_td_4_33_combo", districtNames, new DistrictComboSelectFirstItemTask());
    }

    /** Loads the service names of the picked service type into 6_4_34 (variant A). */
    public static void loadServiceNames(long typeOptionId, long categoryId, long serviceTypeId, int typeId) {
        Map<String, String[]> list = fetchList("servicenames", "servicetype", "" + serviceTypeId);
        if (list == null) {
            return;
        }
        serviceNameIds = longs(list.get("id"));
        serviceNameNames = list.get("name");
        serviceIds = longs(list.get("service"));
        serviceNameLevel2Ids = list.get("level2");
        serviceEndValues = list.get("endvalue");
        hideSecondaryControls();
        showList("registr_table_6_td_4_34_combo", serviceNameNames, new StreetComboSelectFirstItemTask());
    }

    /** Loads the certificates of the picked service name (and its group) into 6_3_3 (variant A). */
    public static void loadCertificates(long typeOptionId, long categoryId, long serviceTypeId, long serviceNameId, int typeId, String groupCodeId) {
        Map<String, String[]> list = isNumeric(groupCodeId)
                ? fetchList("certificates", "servicename", "" + serviceNameId, "group", groupCodeId)
                : fetchList("certificates", "servicename", "" + serviceNameId);
        if (list == null) {
            return;
        }
        certificateIds = longs(list.get("id"));
        certificateNames = list.get("name");
        resetSecondarySelection();
        showList("registr_table_6_td_3_3_combo", certificateNames, new TypeComboSelectFirstItemTask());
    }

    /** Loads the signers of the picked certificate type into 6_2_3 (variant A). */
    public static void reloadServiceCombo(long certificateId, long typeOptionId) {
        Map<String, String[]> list = fetchList("signers", "type", "" + typeOptionId);
        if (list == null) {
            return;
        }
        signerIds = longs(list.get("id"));
        signerNames = list.get("name");
        signerCodes = list.get("code");
        showList("registr_table_6_td_2_3_combo", signerNames, null);
    }

    /** Loads the file types (templates with price and SAN fields) of the picked certificate into 4_5_1 (variant A). */
    public static void updateSystemVersionCombo(long typeOptionId, long categoryId, long serviceTypeId, long serviceNameId, long certificateId, int typeId) {
        Map<String, String[]> list = fetchList("filetypes", "certificate", "" + certificateId);
        if (list == null) {
            return;
        }
        fileTypeIds = longs(list.get("id"));
        fileTypeNames = list.get("name");
        templateTypes = ints(list.get("templatetype"));
        signatureAlgorithms = list.get("algorithm");
        fileTypeValues = ints(list.get("value"));
        priceValues = list.get("price");
        fieldFlags = ints(list.get("flag"));
        fileTypeJson = list.get("json");
        attachTable4Combo1Action(leadingId(certificateListValue));
        resetServiceSelection();
        showList("registr_table_4_td_5_1_combo", fileTypeNames, new SelectSecondItemTask());
    }

    /** Loads the key templates (token actions) of the picked file type into 6_4_3 (variant A). */
    public static void loadTemplateOptions(long fileTypeId, long certId) {
        Map<String, String[]> list = fetchList("templates", "filetype", "" + fileTypeId, "certificate", "" + certId);
        if (list == null) {
            return;
        }
        templateNames = list.get("templatename");
        templateCodes = ints(list.get("templatecode"));
        keyLengths = ints(list.get("keylength"));
        curveNames = list.get("curve");
        keySizes = list.get("keysize");
        keyTypeNames = list.get("keytype");
        comboWeights = ints(list.get("weight"));
        showList("registr_table_6_td_4_3_combo", list.get("name"), null);
        showRow("registr_table_6_td_2_11_in");
    }

    /** The 6_3_3 placeholder (variant A): hides and empties the signer row, 4_5_1 and everything below. */
    public static void resetSecondarySelection() {
        hideRowsBelow("registr_table_6_td_3_3_combo");
    }

    /** The 4_5_1 placeholder (variant A): hides and empties the SAN fields and the token rows. */
    public static void resetServiceSelection() {
        hideRowsBelow("registr_table_4_td_5_1_combo");
    }

    /** The 6_2_1 placeholder (variant A): hides and empties every row below the type combo. */
    public static void hideAllControls() {
        hideRowsBelow("registr_table_6_td_2_1_combo");
    }

    /** The 6_4_32 placeholder (variant A): hides and empties the rows from 6_4_33 down. */
    public static void hideLowerControls() {
        hideRowsBelow("registr_table_6_td_4_32_combo");
    }

    /** The 6_4_33 placeholder (variant A): hides and empties the rows from 6_4_34 down. */
    public static void hideMiddleControls() {
        hideRowsBelow("registr_table_6_td_4_33_combo");
    }

    /** The 6_4_34 placeholder (variant A): hides and empties the rows from 6_3_3 down. */
    public static void hideSecondaryControls() {
        hideRowsBelow("registr_table_6_td_4_34_combo");
    }

    /** Starts variant B after a table-1 answer: the request kinds into 6_2_1 and the owners of the type into 6_4_32. */
    public static void loadOwnerCombo(int typeId) {
        attachCascadeB();
        Map<String, String[]> items = fetchList("items");
        Map<String, String[]> list = fetchList("owners", "typecode", "" + typeId);
        if (items == null || list == null) {
            return;
        }
        itemValues2 = items.get("value");
        itemLabels2 = items.get("name");
        showList("registr_table_6_td_2_1_combo", itemLabels2, null);
        ownerCodes = ints(list.get("code"));
        categoryNames = list.get("name");
        hideAllFields();
        showList("registr_table_6_td_4_32_combo", categoryNames, new RegionComboSelectFirstItemTask());
    }

    /** Loads the subtypes of the picked owner into 6_4_33 (variant B). */
    public static void loadSubtypeCombo(int ownerCode, int typeId) {
        Map<String, String[]> list = fetchList("subtypes", "owner", "" + ownerCode, "typecode", "" + typeId);
        if (list == null) {
            return;
        }
        subtypeCodes = ints(list.get("code"));
        districtNames = list.get("name");
        hideFromTypeRow();
        showList("registr_table_6_td_4_33_combo", districtNames, new DistrictComboSelectFirstItemTask());
    }

    /** Loads the services of the picked subtype into 6_4_34 (variant B). */
    public static void loadServiceCombo(int subtypeCode, int ownerCode, int typeId) {
        Map<String, String[]> list = fetchList("services", "subtype", "" + subtypeCode, "owner", "" + ownerCode);
        if (list == null) {
            return;
        }
        serviceCodes = ints(list.get("code"));
        serviceNameNames = list.get("name");
        serviceIds = longs(list.get("service"));
        serviceNameLevel2Ids = list.get("level2");
        serviceEndValues = list.get("endvalue");
        hideFromSubtypeRow();
        showList("registr_table_6_td_4_34_combo", serviceNameNames, new StreetComboSelectFirstItemTask());
    }

    /** Loads the certificates of the picked service into 6_3_3, with the signers of the type (6_2_3) and the persons (6_4_31) (variant B). */
    public static void loadCertificateList(int serviceCode, int subId, int categoryId, int typeId, String groupCodeId) {
        Map<String, String[]> list = isNumeric(groupCodeId)
                ? fetchList("certlist", "service", "" + serviceCode, "groupcode", groupCodeId)
                : fetchList("certlist", "service", "" + serviceCode);
        Map<String, String[]> levels = fetchList("types", "level", typeCode.substring(typeCode.indexOf(fieldSeparator) + 1));
        Map<String, String[]> persons = fetchList("persons");
        if (list == null || levels == null || persons == null) {
            return;
        }
        Map<String, String[]> signers = fetchList("signers", "type", levels.get("id")[levels.get("id").length - 1]);
        if (signers == null) {
            return;
        }
        groupIds = ints(list.get("id"));
        groupNames = list.get("name");
        signerIds = longs(signers.get("id"));
        signerNames = signers.get("name");
        signerCodes = signers.get("code");
        combo6Ids = ints(persons.get("id"));
        combo6Labels = persons.get("name");
        hideFromSubtypeRow();
        showList("registr_table_6_td_2_3_combo", signerNames, null);
        showList("registr_table_6_td_4_31_combo", combo6Labels, null);
        showList("registr_table_6_td_3_3_combo", groupNames, new TypeComboSelectFirstItemTask());
    }

    /** Loads the registration centres of the picked certificate into 4_5_1 (variant B). */
    public static void loadRegCenters(int groupId, int serviceId, int subId, int categoryId, int typeId) {
        Map<String, String[]> list = fetchList("regcenters", "group", "" + groupId);
        if (list == null) {
            return;
        }
        regCenterIds = list.get("id");
        regCenterNames = list.get("name");
        regCenterCodes = ints(list.get("code"));
        regCenterFlags = list.get("flag");
        regCenterFieldFlags = ints(list.get("serviceflag"));
        regCenterTypes = list.get("type");
        hideFromPersonRow();
        showList("registr_table_4_td_5_1_combo", regCenterNames, new SelectSecondItemTask());
    }

    /** Loads the token types of the picked registration centre into 6_4_3 (variant B). */
    public static void loadTokenTypes(int regCenterCode) {
        Map<String, String[]> list = fetchList("tokentypes", "regcenter", "" + regCenterCode);
        if (list == null) {
            return;
        }
        codeValues = ints(list.get("code"));
        tokenTypeNames = list.get("name");
        tokenTypePlatforms = list.get("platform");
        showList("registr_table_6_td_4_3_combo", tokenTypeNames, null);
        showRow("registr_table_6_td_2_11_in");
    }

    /** The 6_4_32 placeholder (variant B): hides and empties the rows from 6_4_33 down. */
    public static void hideAllFields() {
        hideRowsBelow("registr_table_6_td_4_32_combo");
    }

    /** The 6_4_33 placeholder (variant B): hides and empties the rows from 6_4_34 down. */
    public static void hideFromTypeRow() {
        hideRowsBelow("registr_table_6_td_4_33_combo");
    }

    /** The 6_4_34 placeholder (variant B): hides and empties the rows from 6_3_3 down. */
    public static void hideFromSubtypeRow() {
        hideRowsBelow("registr_table_6_td_4_34_combo");
    }

    /** The 6_3_3 placeholder (variant B): hides and empties 4_5_1 and the rows below it. */
    public static void hideFromServiceRow() {
        hideRowsBelow("registr_table_6_td_4_31_combo");
    }

    /** The 4_5_1 placeholder (variant B): hides and empties the SAN fields and the token rows. */
    public static void hideFromPersonRow() {
        hideRowsBelow("registr_table_4_td_5_1_combo");
    }

    /** The cascade's rows of tables 6 and 4 from top to bottom, in the order both variants reveal them. */
    static final String[] cascadeRows = { "registr_table_6_td_2_1_combo", "registr_table_6_td_4_32_combo",
            "registr_table_6_td_4_33_combo", "registr_table_6_td_4_34_combo", "registr_table_6_td_3_3_combo",
            "registr_table_6_td_2_3_combo", "registr_table_6_td_4_31_combo", "registr_table_4_td_5_1_combo",
            "registr_table_4_td_6_1_in", "registr_table_4_td_6_100_in", "registr_table_6_td_4_3_combo",
            "registr_table_6_td_2_11_in" };

    /** A server list filtered by column/value pairs, as columns whose index 0 is the placeholder; null after a message when the server fails. */
    static Map<String, String[]> fetchList(String name, String... filters) {
        StringBuilder path = new StringBuilder("/list?name=" + encode(name));
        for (int i = 0; i + 1 < filters.length; i += 2) {
            path.append('&').append(filters[i]).append('=').append(encode(filters[i + 1]));
        }
        String text = serverText(path.toString());
        if (text == null) {
            serverFailed();
            return null;
        }
        return listColumns(text);
    }

    /** The server's tab-separated rows (the first the header) as columns by name, index 0 the placeholder's "". */
    static Map<String, String[]> listColumns(String text) {
        String[] rows = text.split("\n");
        String[] header = rows[0].split("\t", -1);
        Map<String, String[]> columns = new HashMap<>();
        for (int c = 0; c < header.length; c++) {
            String[] values = new String[rows.length];
            values[0] = "";
            for (int r = 1; r < rows.length; r++) {
                String[] cells = rows[r].split("\t", -1);
                values[r] = c < cells.length ? cells[c].trim() : "";
            }
            columns.put(header[c].trim(), values);
        }
        return columns;
    }

    /** A list column as numbers (0 for the placeholder and for text that is not a number). */
    static long[] longs(String[] values) {
        long[] numbers = new long[values.length];
        for (int i = 1; i < values.length; i++) {
            numbers[i] = isNumeric(values[i]) ? Long.parseLong(values[i]) : 0L;
        }
        return numbers;
    }

    /** A list column as ints (0 for the placeholder and for text that is not a number). */
    static int[] ints(String[] values) {
        int[] numbers = new int[values.length];
        for (int i = 1; i < values.length; i++) {
            numbers[i] = isNumeric(values[i]) ? Integer.parseInt(values[i]) : 0;
        }
        return numbers;
    }

    /** Fills a cascade combo from its placeholder (index 0 selected), shows its row, and pre-selects a single entry with the task. */
    static void showList(String key, String[] names, Runnable selectSingle) {
        fillNewList(comboMap.get(key), names);
        showRow(key);
        if (names.length == 2 && selectSingle != null) {
            SwingUtilities.invokeLater(selectSingle);
        }
    }

    /** The components of a cascade row: the combo or field, its caption, and the labels its listeners show with it. */
    static JComponent[] cascadeRow(String key) {
        JComponent component = comboMap.containsKey(key) ? comboMap.get(key) : fieldMap.get(key);
        JLabel caption = labelMap.get(captionKey(key));
        switch (key) {
        case "registr_table_6_td_4_33_combo":
            return new JComponent[] { component, caption, headerLabel2 };
        case "registr_table_6_td_4_34_combo":
            return new JComponent[] { component, caption, captionLabelB };
        case "registr_table_6_td_3_3_combo":
            return new JComponent[] { component, caption, driverLabel, centerNameLabel, certificateTargetLabel };
        case "registr_table_4_td_5_1_combo":
            return new JComponent[] { component, caption, firstLabel };
        case "registr_table_6_td_4_3_combo":
            return new JComponent[] { component, caption, cspTypeLabel, captionLabelE, captchaLabel };
        default:
            return new JComponent[] { component, caption };
        }
    }

    /** Shows a cascade row and its table (table 6 is not part of the table-1 section that starts variant B). */
    static void showRow(String key) {
        for (JComponent component : cascadeRow(key)) {
            component.setVisible(true);
        }
        cascadeRow(key)[0].getParent().setVisible(true);
        refitPanels();
    }

    /** Hides and empties every cascade row below the given one. */
    static void hideRowsBelow(String key) {
        for (int i = Arrays.asList(cascadeRows).indexOf(key) + 1; i < cascadeRows.length; i++) {
            JComponent[] row = cascadeRow(cascadeRows[i]);
            for (JComponent component : row) {
                component.setVisible(false);
            }
            if (row[0] instanceof JComboBox) {
                fillCombo(comboMap.get(cascadeRows[i]), new String[] { "" });
            } else {
                ((JTextField) row[0]).setText("");
            }
        }
        refitPanels();
    }

    static String[] countryNames = new String[] { "" };
    static String[] countryCodes = new String[] { "" };
    static final String[] emailMessages = { "E-poçt ünvanı düzgün deyil.", "The e-mail address is not valid.",
            "Адрес электронной почты неверен." };
    static final String[] phoneMessages = { "Telefon nömrəsi düzgün deyil.", "The phone number is not valid.",
            "Номер телефона неверен." };
    static final String[] countryMessages = { "Belə filial tapılmadı.", "No such branch was found.",
            "Такой филиал не найден." };
    static final String[] organisationMessages = { "Bu VÖEN ilə təşkilat tapılmadı.",
            "No organisation has this VÖEN.", "Организация с этим VÖEN не найдена." };

    /** Checks the e-mail of table 3 at the server; the field and its check box show the outcome. */
    public static void validateEmail() {
        JTextField field = fieldMap.get("registr_table_3_td_2_1_in");
        checkContact("email", field.getText().trim(), field, checkBoxMap.get("registr_table_3_td_22_1_ch"),
                emailMessages);
    }

    /** Checks the phone of table 3, after the prefix chosen beside it, at the server; field and box show the outcome. */
    public static void validatePhone() {
        int country = comboMap.get("registr_table_3_td_4_1_combo").getSelectedIndex();
        String prefix = country > 0 && country < countryCodes.length ? countryCodes[country] : "";
        JTextField field = fieldMap.get("registr_table_3_td_4_1_in");
        checkContact("phone", prefix + field.getText().trim(), field, checkBoxMap.get("registr_table_3_td_22_2_ch"),
                phoneMessages);
    }

    /** Asks the server whether the value is valid: valid ticks the box and whitens the field, else unticks and reddens. */
    static void checkContact(String kind, String value, JTextField field, JCheckBox box, String[] invalid) {
        String answer = serverText("/check?kind=" + kind + "&value=" + encode(value));
        boolean valid = answer != null && answer.trim().equals("1");
        box.setSelected(valid);
        // shown once the check box's press is over: a dialog during it releases the press and ticks the box again
        if (answer == null) {
            SwingUtilities.invokeLater(() -> applicantMessage(noConnectionMessages));
        } else {
            field.setBackground(valid ? Color.white : Color.red);
            if (!valid) {
                SwingUtilities.invokeLater(() -> applicantMessage(invalid));
            }
        }
    }

    /** 1: loads the head offices into their combo and shows the head-office and branch rows; 0: drops and hides them. */
    public static void handleTableAction(int action) {
        Map<String, String[]> rows = action == 1 ? fetchList("headoffices") : null;
        JComboBox<String> offices = comboMap.get("registr_table_5_td_6_1_bashofis_combo");
        selectedIndex = 0;
        if (rows == null) {
            headOfficeNames = itemValues = itemCodes = addresses = itemLabels = cities = districts = itemUnits = new String[] { "" };
            checkBoxMap.get("registr_table_5_td_6_1_ch").setSelected(false);
            fillNewList(offices, headOfficeNames);
            loadBranchList(0, "");
        } else {
            headOfficeNames = rows.get("orgname");
            itemValues = rows.get("value");
            itemCodes = rows.get("code");
            addresses = rows.get("address");
            itemLabels = rows.get("label");
            cities = rows.get("city");
            districts = rows.get("district");
            itemUnits = rows.get("unit");
            fillNewList(offices, rows.get("name"));
        }
        for (String key : new String[] { "registr_table_5_td_6_1_bashofis_combo",
                "registr_table_5_td_6_1_filiallar_combo" }) {
            comboMap.get(key).setVisible(rows != null);
            labelMap.get(captionKey(key)).setVisible(rows != null);
        }
        updateLayoutForView();
    }

    /** 1: loads the branches of the head office with that code into the branch combo; 0: empties it. Restores the cursor. */
    public static void loadBranchList(int mode, String code) {
        Map<String, String[]> rows = mode == 1 ? fetchList("branches", "headoffice", code) : null;
        selectedIndex = Math.max(0, comboMap.get("registr_table_5_td_6_1_bashofis_combo").getSelectedIndex());
        if (rows == null) {
            branchNames = branchNotes = branchCodes = branchAddresses = defaultPostCodes = branchCities = branchDistricts = extraInfo
                    = new String[] { "" };
        } else {
            branchNames = rows.get("name");
            branchNotes = rows.get("note");
            branchCodes = rows.get("code");
            branchAddresses = rows.get("group");
            defaultPostCodes = rows.get("postcode");
            branchCities = rows.get("flag");
            branchDistricts = rows.get("itemid");
            extraInfo = rows.get("extra");
        }
        fillNewList(comboMap.get("registr_table_5_td_6_1_filiallar_combo"), branchNames);
        fillNewList(comboMap.get("registr_table_5_td_2_3_combo"), branchNames);
        mainFrame.setCursor(Cursor.getDefaultCursor());
        formPanel.setCursor(Cursor.getDefaultCursor());
    }

    /** Enter in 5_2_3: selects the branch whose code (or the start of its name) was typed there. */
    public static void selectMatchingCountry(int mode) {
        JTextField field = fieldMap.get("registr_table_5_td_2_3_in");
        String typed = field.getText().trim().toLowerCase();
        JComboBox<String> combo = comboMap.get("registr_table_5_td_2_3_combo");
        for (int i = 1; i < branchCodes.length && i < combo.getItemCount() && !typed.isEmpty(); i++) {
            if (branchCodes[i].toLowerCase().equals(typed) || branchNames[i].toLowerCase().startsWith(typed)) {
                combo.setSelectedIndex(i);
                field.setBackground(Color.white);
                return;
            }
        }
        field.setBackground(Color.red);
        applicantMessage(countryMessages);
    }

    /** Looks the organisation up by the VÖEN typed beside bayStatusLabel and fills table 5 with it. */
    public static void submitRegistration() {
        String text = serverText("/organisation?voen=" + encode(searchField.getText().trim()));
        bayStatusLabel.setIcon(new ImageIcon(searchIcon));
        if (text == null) {
            applicantMessage(lastServerError.startsWith("ERR") ? organisationMessages : noConnectionMessages);
            return;
        }
        Map<String, String[]> rows = listColumns(text);
        if (rows.get("name").length < 2) {
            return;
        }
        String[] columns = { "name", "unit", "voen", "address", "city", "postcode", "district" };
        String[] keys = { "2_1", "3_1", "3_3", "4_1", "4_3", "5_1", "5_3" };
        fieldMap.get("registr_table_5_td_2_3_in").setText("");
        for (int i = 0; i < columns.length; i++) {
            JTextField field = fieldMap.get("registr_table_5_td_" + keys[i] + "_in");
            field.setText(rows.get(columns[i])[1]);
            field.setCaretPosition(0);
            field.setBackground(Color.white);
        }
    }

    /** When tables 3 and 5 open: the phone-code combo filled from the server, the head-office rows hidden. */
    static void openApplicantTables() {
        Map<String, String[]> rows = fetchList("countries");
        if (rows != null) {
            countryNames = rows.get("name");
            countryCodes = rows.get("code");
            String[] prefixes = new String[countryNames.length];
            for (int i = 0; i < prefixes.length; i++) {
                prefixes[i] = countryCodes[i] + "  " + countryNames[i];
            }
            fillNewList(comboMap.get("registr_table_3_td_4_1_combo"), prefixes);
        }
        handleTableAction(0);
    }

    /** Fills a combo with a new list and its placeholder selected, firing no listener. */
    static void fillNewList(JComboBox<String> combo, String[] items) {
        fillCombo(combo, new String[] { "" });
        fillCombo(combo, items);
    }

    /** A message in the current language, with always-on-top lifted around it. */
    static void applicantMessage(String[] texts) {
        message(texts[language()], JOptionPane.WARNING_MESSAGE);
    }

    /** Table 1's combos from the server: the message codes into 5_1 and the second choices into 5_2. */
    static void loadRegistrCombos() {
        Map<String, String[]> codes = fetchList("messagecodes");
        if (codes == null) {
            return;
        }
        messageCodes = ints(codes.get("code"));
        errorMessages = codes.get("message");
        fillNewList(typeCombo, codes.get("name"));
        loadSecondChoices();
    }

    /** Fills 5_2 from the second choices, those of the message code when one is given. */
    static void loadSecondChoices(String... messageCode) {
        Map<String, String[]> choices = messageCode.length == 0 ? fetchList("secondchoices")
                : fetchList("secondchoices", "messagecode", messageCode[0]);
        if (choices == null) {
            return;
        }
        comboCodes2 = choices.get("code");
        comboValues2 = ints(choices.get("value"));
        fillNewList(keyCombo, choices.get("name"));
    }

    /** The chosen message code: 2 takes a migration (2_11), any other a registration (2_1); 5_2 offers its choices. */
    public static void setMode(int code) {
        submitKind = code == 2 ? 2 : 1;
        showNumberRow();
        loadSecondChoices("" + code);
    }

    /** Shows table 1's number row of submitKind (registration 2_1 or migration 2_11) and hides the other. */
    static void showNumberRow() {
        for (String key : new String[] { "registr_table_1_td_2_1_in", "registr_table_1_td_2_11_in" }) {
            boolean shown = key.endsWith("_11_in") == (submitKind == 2);
            fieldMap.get(key).setVisible(shown);
            labelMap.get(captionKey(key)).setVisible(shown);
        }
        contentPanel.revalidate();
        layoutPanels();
    }

    /** Looks the registration number of 2_1 up on the server (kind register). */
    public static void submitRegistration3() {
        submitNumber("register", fieldMap.get("registr_table_1_td_2_1_in"));
    }

    /** Looks the migrated certificate's number of 2_11 up on the server (kind migrate). */
    public static void submitMigration() {
        submitNumber("migrate", fieldMap.get("registr_table_1_td_2_11_in"));
    }

    /** Table-2 label keys in the order of bankRecord's fields. */
    static final String[] table2Keys = { "registr_table_2_td_2_1_a_dt", "registr_table_2_td_3_1_a_dt",
            "registr_table_2_td_4_1_a_dt", "registr_table_2_td_5_1_a0_dt", "registr_table_2_td_5_3_a02_dt",
            "registr_table_2_td_6_1_a0_dt", "registr_table_2_td_6_3_a0_dt", "registr_table_2_td_7_1_a_dt",
            "registr_table_2_td_8_1_a_dt", "registr_table_2_td_9_1_a_dt" };

    /** The table-1 submit: sets message ("new" or the found number), typeCode, bankRecord and table 2, then the next step. */
    static void submitNumber(String kind, JTextField numberField) {
        JTextField codeField = fieldMap.get("registr_table_1_td_3_1_in");
        String number = numberField.getText().trim();
        if (!number.matches("\\d{10}")) {
            recordError(numberField, 0, "");
            return;
        }
        String answer = serverText("/registration?kind=" + kind + "&number=" + number + "&code="
                + encode(codeField.getText().trim()));
        if (answer == null) {
            // a refused number leaves no record of an earlier one, and its form closes
            typeCode = "0";
            hideFields();
            showSection(currentLabelKey2, generationMode.split(fieldSeparator)[0].trim(), 1);
            if (lastServerError.startsWith("ERR code")) {
                recordError(codeField, 1, "");
            } else {
                recordError(numberField, -1, lastServerError);
            }
            return;
        }
        numberField.setBackground(Color.white);
        codeField.setBackground(Color.white);
        Properties record = new Properties();
        try {
            record.load(new StringReader(answer));
        } catch (IOException ex) {
            return;
        }
        message = answer.trim().equals("new") ? "new" : number;
        typeCode = record.getProperty("typeCode", "0;none");
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < table2Keys.length; i++) {
            String value = message.equals("new") ? "" : record.getProperty(table2Keys[i], "");
            labelMap.get(table2Keys[i]).setText(value);
            fields.append(value.isEmpty() ? "null" : value).append(fieldSeparator);
            if (i == 7) {
                fields.append(typeCode.split(fieldSeparator)[0]).append(fieldSeparator);
            }
        }
        bankRecord = fields.substring(0, fields.length() - fieldSeparator.length());
        checkBoxPanel.setVisible(!message.equals("new"));
        SwingUtilities.invokeLater(new ModeSwitchTask());
    }

    /** Marks the field red and shows text k of recordTexts (k -1: no connection) with the detail. */
    static void recordError(JTextField field, int k, String detail) {
        field.setBackground(Color.decode("#FFC8C8"));
        recordMessage(k, detail, JOptionPane.ERROR_MESSAGE);
    }

    /** Hides and empties table 2 when the number is new. */
    public static void hideFields() {
        for (String key : table2Keys) {
            labelMap.get(key).setText("");
        }
        checkBoxPanel.setVisible(false);
        layoutPanels();
    }

    /** After a "new" answer: the new-application form (variant A), online or generated as the section was. */
    public static void runStep() {
        openNewApplication(currentLabelKey2, generationMode.contains("generate") ? "creategenerate" : "createonline");
    }

    /** After a found number: the existing applicant's form, tables 3, 6 and 4 beside 1 and 2, with the variant-B cascade. */
    public static void processPending() {
        showSection(currentLabelKey2, generationMode.contains("generate") ? "existgenerate" : "existonline", 1, 2, 3, 6);
        openApplicantTables();
    }

    /** The registration number of the table-7 request in hand. */
    static String requestNumber = "";

    /** The folder of a saved request: baseDir/number, in baseDir, the folder the result page names. */
    static File requestFolder(String number) {
        return new File(baseDir, number);
    }

    /** A saved request's application.properties (empty when there is none). */
    static Properties requestProperties(String number) {
        Properties properties = new Properties();
        File file = new File(requestFolder(number), "application.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException ex) {
                Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.WARNING, null, ex);
            }
        }
        return properties;
    }

    /** Loads the saved request of 7_2_1's number into table 7 (or record's number); says so when there is none. */
    public static void loadRecord(String record, int mode) {
        String number = record != null ? record : fieldMap.get("registr_table_7_td_2_1_in").getText().trim();
        boolean again = number.equals(requestNumber);
        requestNumber = number;
        if (number.isEmpty()) {
            return;
        }
        File csr = new File(requestFolder(number), "request.csr");
        Properties properties = requestProperties(number);
        emailField2.setText(csr.exists() ? csr.getPath() : "");
        fieldMap.get("registr_table_7_td_3_1_in").setText(properties.getProperty("code",
                fieldMap.get("registr_table_7_td_3_1_in").getText()));
        organizationField.setText(formatFieldText(properties.getProperty("voen", organizationField.getText())));
        dataStatus = properties.getProperty("status", csr.exists() ? "saved" : "");
        boolean unsent = csr.exists() && properties.getProperty("mode", "").endsWith("generate")
                && !properties.containsKey("sent");
        message = unsent ? "new" : number;
        if (!csr.exists() && !again) {
            recordMessage(2, number, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Table 7's action off the event thread: RestartTask sends the saved request or asks its status. */
    public static void startBackgroundTasks() {
        loadRecord(null, 0);
        if (!requestNumber.matches("\\d{10}")) {
            recordError(fieldMap.get("registr_table_7_td_2_1_in"), 0, "");
            return;
        }
        requestCode = fieldMap.get("registr_table_7_td_3_1_in").getText().trim();
        requestCaptcha = captchaInputField.getText().trim();
        new Thread(new RestartTask()).start();
    }

    /** The check code typed in table 7 when the request was started. */
    static String requestCode = "";
    /** The captcha typed in table 7 when the request was started. */
    static String requestCaptcha = "";

    /** The SHA-1 of the request as sent, so the server can tell it arrived whole. */
    static String csrDigest(String csr) {
        try {
            return DigestUtil.sha1Hex(csr.trim());
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex) {
            return "";
        }
    }

    /** Sends the saved, not yet sent request.csr of requestNumber (status: its saved status) and shows the answer. */
    public static void checkRequestStatus(String status) {
        String number = requestNumber;
        File folder = requestFolder(number);
        try {
            String csr = new String(Files.readAllBytes(new File(folder, "request.csr").toPath()),
                    StandardCharsets.UTF_8);
            byte[] answer = serverCall("/request", "number=" + number + "&code=" + encode(requestCode) + "&csr="
                    + encode(csr) + "&digest=" + csrDigest(csr) + "&captchaId=" + encode(captchaId) + "&captcha="
                    + encode(requestCaptcha));
            // the captcha serves once: a new one for the next send
            SwingUtilities.invokeLater(CertificateRequestForm::loadCaptcha);
            if (answer == null) {
                showStatus(lastServerError.startsWith("ERR code") ? 1 : lastServerError.startsWith("ERR captcha") ? 7
                        : -1, lastServerError.startsWith("ERR captcha") ? "" : lastServerError);
                return;
            }
            dataStatus = new String(answer, StandardCharsets.UTF_8).trim();
            Properties properties = requestProperties(number);
            properties.setProperty("sent", "1");
            properties.setProperty("status", dataStatus);
            try (OutputStream out = new FileOutputStream(new File(folder, "application.properties"))) {
                properties.store(out, "Certificate request " + number);
            }
            message = number;
            showStatus(3, (status.equals(dataStatus) ? "" : statusWord(status) + " -> ") + statusWord(dataStatus));
        } catch (IOException ex) {
            showStatus(-1, String.valueOf(ex.getMessage()));
        }
    }

    /** Asks the server the status of requestNumber's request and shows it. */
    public static void refreshStatus() {
        String answer = serverText("/status?number=" + requestNumber);
        if (answer == null) {
            showStatus(-1, lastServerError);
            return;
        }
        dataStatus = answer.trim();
        showStatus(4, statusWord(dataStatus));
    }

    // The server's status words (saved here, unknown, pending, issued) in az, en and ru.
    static final Map<String, String[]> statusWords = Map.of(
            "saved", new String[] { "saxlanılıb", "saved", "сохранён" },
            "unknown", new String[] { "naməlum", "unknown", "неизвестен" },
            "pending", new String[] { "baxılır", "pending", "рассматривается" },
            "issued", new String[] { "sertifikat verilib", "issued", "сертификат выдан" });

    /** A status word of the server in the current language (as it came when it is not one of them). */
    static String statusWord(String status) {
        String[] words = statusWords.get(status);
        return words == null ? status : words[language()];
    }

    /** Shows a table-7 outcome on the event thread. */
    static void showStatus(int k, String detail) {
        SwingUtilities.invokeLater(() -> recordMessage(k, detail,
                k < 0 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE));
    }

    /** The text without its dots. */
    public static String stripDots(String text) {
        return text.replace(".", "");
    }

    /** The digits of the text, grouped by dots in threes from the right (1.234.567). */
    public static String formatFieldText(String text) {
        String digits = text.replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                grouped.append('.');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    /** Fetches the issued certificate of registrationNumber (else table 7's number), saves it and installs it on the token. */
    public static void openCertificateUpload() {
        String typed = fieldMap.get("registr_table_7_td_2_1_in").getText().trim();
        String number = table7Panel.isVisible() && typed.matches("\\d{10}") || registrationNumber.isEmpty() ? typed
                : registrationNumber;
        certState = 0;
        if (!number.matches("\\d{10}")) {
            sendRequest();
            recordError(fieldMap.get("registr_table_7_td_2_1_in"), 0, "");
            fieldMap.get("registr_table_7_td_2_1_in").requestFocus();
            return;
        }
        byte[] pem = serverCall("/certificate?number=" + number, null);
        if (pem == null) {
            recordMessage(lastServerError.startsWith("ERR no certificate") ? 5 : -1,
                    lastServerError.startsWith("ERR no certificate") ? number : lastServerError,
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        File file = new File(requestFolder(number), "certificate.pem");
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pem);
            String alias = requestProperties(number).getProperty("tokenAlias", "");
            if (alias.isEmpty()) {
                recordMessage(6, file.getPath(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem));
            if (!openToken(tokenTypeCode, true)) {
                return;
            }
            if (!tokenStore.isKeyEntry(alias)
                    || !certificate.getPublicKey().equals(tokenStore.getCertificate(alias).getPublicKey())) {
                tokenMessage(7, alias, JOptionPane.ERROR_MESSAGE);
                return;
            }
            tokenStore.setKeyEntry(alias, tokenStore.getKey(alias, null), null, new Certificate[] { certificate });
            extraArgs = alias;
            tokenMessage(5, alias + "\n" + file.getPath(), JOptionPane.INFORMATION_MESSAGE);
        } catch (GeneralSecurityException | IOException ex) {
            recordMessage(-1, String.valueOf(ex.getMessage()), JOptionPane.ERROR_MESSAGE);
        }
    }

    static final String[][] recordTexts = {
        { "Qeydiyyat nömrəsi 10 rəqəmdən ibarət olmalıdır.", "The registration number must have 10 digits.",
            "Регистрационный номер должен состоять из 10 цифр." },
        { "Yoxlama kodu düzgün deyil.", "The check code is not correct.", "Неверный контрольный код." },
        { "Bu nömrə üçün saxlanmış sorğu yoxdur: ", "There is no saved request for this number: ",
            "Для этого номера нет сохранённого запроса: " },
        { "Sorğu göndərildi, vəziyyəti: ", "The request was sent, its status: ", "Запрос отправлен, статус: " },
        { "Sorğunun vəziyyəti: ", "The status of the request: ", "Статус запроса: " },
        { "Sertifikat hələ verilməyib: ", "The certificate has not been issued yet: ", "Сертификат ещё не выдан: " },
        { "Sertifikat saxlanıldı: ", "The certificate was saved: ", "Сертификат сохранён: " },
        { "Təsdiq kodu yanlışdır, yenisini daxil edin.", "The captcha is wrong; type the new one.",
            "Неверный код с картинки, введите новый." } };

    /** Shows text k of recordTexts in the current language (k -1: the connection text) followed by detail. */
    static void recordMessage(int k, String detail, int type) {
        int language = language();
        String text = k < 0 ? noConnectionMessages[language] + "\n" : recordTexts[k][language];
        message(text + detail, type);
    }

    // Submit texts (az, en, ru): fields missing, PIN and its repeat differ, wrong captcha, the request not saved.
    static final String[][] submitTexts = {
        { "Qırmızı ilə qeyd olunmuş sahələri doldurun.", "Fill in the fields marked red.",
            "Заполните поля, отмеченные красным." },
        { "PIN kod və onun təkrarı eyni deyil.", "The PIN and its repeat differ.", "PIN-код и его повтор не совпадают." },
        { "Təsdiq kodu yanlışdır, yenisini daxil edin.", "The captcha is wrong; type the new one.",
            "Неверный код с картинки, введите новый." },
        { "Sorğu saxlanmadı: ", "The request could not be saved: ", "Запрос не сохранён: " } };
    // The captcha id of the image shown (lastCaptchaId of the last loadCaptcha; later calls overwrite lastCaptchaId).
    static String captchaId = "";

    /** Checks the form, makes the key pair and the PKCS#10 request, sends the application and shows the result page. */
    public static void submitApplication(int mode) {
        String formMode = generationMode.split(fieldSeparator)[0].trim();
        if (formMode.equals("none") || !checkForm()) {
            return;
        }
        boolean online = formMode.endsWith("online");
        boolean keyFile = "Windows".equals(osName);
        String[] template = (keyTemplateValue.isEmpty() ? "2048;request;0;none;2048;createkey;1" : keyTemplateValue)
                .split(fieldSeparator);
        String alias = template[1].trim().equals("none") ? "request" : template[1].trim();
        int keyLength = isNumeric(template[0]) && Integer.parseInt(template[0].trim()) > 0
                ? Integer.parseInt(template[0].trim()) : 2048;
        char[] pin = passwordFieldMap.get("registr_table_6_td_3_1_in").getPassword();
        try {
            KeyPair pair;
            Provider provider;
            if (keyFile) {
                boolean rsa = template[3].trim().equals("none");
                KeyPairGenerator generator = KeyPairGenerator.getInstance(rsa ? "RSA" : "EC");
                if (rsa) {
                    generator.initialize(keyLength);
                } else {
                    generator.initialize(new ECGenParameterSpec(template[3].trim()));
                }
                pair = generator.generateKeyPair();
                provider = null;
            } else {
                // no key yet: none picked, or the template only registered the token
                if (extraArgs.isEmpty() || (tokenStore != null && !tokenStore.isKeyEntry(extraArgs))) {
                    configureToken(actionCreateKey, alias, keyLength, 0L, 0, template[3], template[4], 1, 1);
                }
                if (extraArgs.isEmpty() || (tokenStore == null && !openToken(tokenTypeCode, true))) {
                    return;
                }
                pair = new KeyPair(tokenStore.getCertificate(extraArgs).getPublicKey(),
                        (PrivateKey) tokenStore.getKey(extraArgs, null));
                provider = tokenProvider;
            }
            String csr = requestPem(pair, provider);
            Map<String, String> fields = applicationFields(formMode);
            StringBuilder body = new StringBuilder("captchaId=" + encode(captchaId) + "&captcha="
                    + encode(fieldMap.get("captchaField").getText().trim())
                    + (online ? "&csr=" + encode(csr) + "&digest=" + csrDigest(csr) : ""));
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append('&').append(encode(field.getKey())).append('=').append(encode(field.getValue()));
            }
            byte[] answer = serverCall("/application", body.toString());
            if (answer == null) {
                if (lastServerError.trim().equals("ERR captcha")) {
                    loadCaptcha();
                    fieldMap.get("captchaField").setBackground(Color.red);
                    message(submitTexts[2][language()], JOptionPane.WARNING_MESSAGE);
                } else {
                    serverFailed();
                }
                return;
            }
            registrationNumber = new String(answer, StandardCharsets.UTF_8).trim();
            File folder = requestFolder(registrationNumber);
            folder.mkdirs();
            Files.writeString(new File(folder, "request.csr").toPath(), csr);
            Properties saved = new Properties();
            saved.putAll(fields);
            if (keyFile) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry(alias, pair.getPrivate(), pin, new Certificate[] { selfSigned(pair, alias, null) });
                try (OutputStream out = new FileOutputStream(new File(folder, "key.p12"))) {
                    store.store(out, pin);
                }
                saved.setProperty("keyFile", new File(folder, "key.p12").getPath());
            } else {
                saved.setProperty("tokenAlias", extraArgs);
            }
            try (OutputStream out = new FileOutputStream(new File(folder, "application.properties"))) {
                saved.store(out, "application " + registrationNumber);
            }
            showResultPage();
            new ClipboardCopier().copyToClipboard(registrationNumber);
        } catch (GeneralSecurityException | OperatorCreationException | IOException | RuntimeException ex) {
            message(submitTexts[3][language()] + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Marks red every required field or cascade combo left empty, a wrong e-mail, phone or PIN repeat; true when none. */
    static boolean checkForm() {
        Set<String> problems = new LinkedHashSet<>();
        JTextField captcha = fieldMap.get("captchaField");
        for (Map.Entry<String, JTextField> entry : fieldMap.entrySet()) {
            String key = entry.getKey();
            JTextField field = entry.getValue();
            if (field.isShowing() && key.matches("registr_table_[3456]_.*|captchaField")
                    && !key.equals("registr_table_5_td_2_3_in") && !key.equals("registr_table_6_td_2_11_in")) {
                field.setBackground(field.getText().trim().isEmpty() ? Color.red : Color.white);
                if (field.getText().trim().isEmpty()) {
                    problems.add(submitTexts[0][language()]);
                }
            }
        }
        for (JPasswordField field : passwordFieldMap.values()) {
            field.setBackground(field.isShowing() && field.getPassword().length == 0 ? Color.red : Color.white);
            if (field.isShowing() && field.getPassword().length == 0) {
                problems.add(submitTexts[0][language()]);
            }
        }
        for (String key : cascadeRows) {
            JComboBox<String> combo = comboMap.get(key);
            if (combo != null && combo.isShowing()) {
                combo.setBackground(combo.getSelectedIndex() > 0 ? Color.white : Color.red);
                if (combo.getSelectedIndex() <= 0) {
                    problems.add(submitTexts[0][language()]);
                }
            }
        }
        JTextField email = fieldMap.get("registr_table_3_td_2_1_in");
        if (email.isShowing() && !email.getText().trim().isEmpty()
                && !"1".equals(String.valueOf(serverText("/check?kind=email&value=" + encode(email.getText().trim()))).trim())) {
            email.setBackground(Color.red);
            problems.add(emailMessages[language()]);
        }
        JTextField phone = fieldMap.get("registr_table_3_td_4_1_in");
        int country = comboMap.get("registr_table_3_td_4_1_combo").getSelectedIndex();
        String prefix = country > 0 && country < countryCodes.length ? countryCodes[country] : "";
        if (phone.isShowing() && !phone.getText().trim().isEmpty() && !"1".equals(String.valueOf(
                serverText("/check?kind=phone&value=" + encode(prefix + phone.getText().trim()))).trim())) {
            phone.setBackground(Color.red);
            problems.add(phoneMessages[language()]);
        }
        JPasswordField pin = passwordFieldMap.get("registr_table_6_td_3_1_in");
        JPasswordField repeat = passwordFieldMap.get("registr_table_6_td_4_1_in");
        if (pin.isShowing() && repeat.getPassword().length > 0
                && !Arrays.equals(pin.getPassword(), repeat.getPassword())) {
            pin.setBackground(Color.red);
            repeat.setBackground(Color.red);
            problems.add(submitTexts[1][language()]);
        }
        if (!problems.isEmpty()) {
            message(String.join("\n", problems), JOptionPane.WARNING_MESSAGE);
        }
        return problems.isEmpty();
    }

    /** The fields sent with the application: mode, the shown fields of tables 3, 4, 5, 6 and the cascade's picks. */
    static Map<String, String> applicationFields(String formMode) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("mode", formMode);
        for (Map.Entry<String, JTextField> entry : fieldMap.entrySet()) {
            if (entry.getValue().isShowing() && entry.getKey().matches("registr_table_[3456]_.*")) {
                fields.put(entry.getKey(), entry.getValue().getText().trim());
            }
        }
        for (String key : cascadeRows) {
            if (comboMap.get(key) != null && comboMap.get(key).isShowing()) {
                fields.put(key, String.valueOf(comboMap.get(key).getSelectedItem()));
            }
        }
        String[] names = { "pathCodeM", "categoryListValue", "newCodeB", "newCodeC", "certificateListValue",
            "displayTitle", "newCodeE", "pathCodeT", "pathCodeI", "combo6Value", "bashofisValue", "filialValue" };
        String[] values = { typeValue, categoryListValue, serviceTypeValue, serviceNameValue, certificateListValue, signerValue,
            fileTypeValue, keyTemplateValue, pathCodeI, combo6Value, bashofisValue, filialValue };
        for (int i = 0; i < names.length; i++) {
            if (!values[i].isEmpty()) {
                fields.put(names[i], values[i]);
            }
        }
        return fields;
    }

    /** The PKCS#10 request in PEM: subject from the applicant's data (CN, E, O, L, C=AZ), SAN from 4_6_1/4_6_100 where shown. */
    static String requestPem(KeyPair pair, Provider provider) throws OperatorCreationException, IOException {
        X500NameBuilder subject = new X500NameBuilder();
        subject.addRDN(BCStyle.CN, fieldMap.get("registr_table_3_td_3_1_in").getText().trim());
        subject.addRDN(BCStyle.E, fieldMap.get("registr_table_3_td_2_1_in").getText().trim());
        if (fieldMap.get("registr_table_5_td_2_1_in").isShowing()) {
            subject.addRDN(BCStyle.O, fieldMap.get("registr_table_5_td_2_1_in").getText().trim());
            subject.addRDN(BCStyle.L, fieldMap.get("registr_table_5_td_4_3_in").getText().trim());
        }
        subject.addRDN(BCStyle.C, "AZ");
        PKCS10CertificationRequestBuilder builder =
                new JcaPKCS10CertificationRequestBuilder(subject.build(), pair.getPublic());
        List<GeneralName> names = new ArrayList<>();
        if (emailField.isShowing() && !emailField.getText().trim().isEmpty()) {
            names.add(new GeneralName(GeneralName.dNSName,
                    emailField.getText().trim()));
        }
        if (fieldB.isShowing() && !fieldB.getText().trim().isEmpty()) {
            names.add(new GeneralName(GeneralName.iPAddress,
                    fieldB.getText().trim()));
        }
        if (!names.isEmpty()) {
            ExtensionsGenerator extensions = new ExtensionsGenerator();
            extensions.addExtension(Extension.subjectAlternativeName, false,
                    new GeneralNames(names.toArray(new GeneralName[0])));
            builder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest,
                    extensions.generate());
        }
        JcaContentSignerBuilder signer = new JcaContentSignerBuilder(
                pair.getPublic().getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SHA256withECDSA");
        if (provider != null) {
            signer.setProvider(provider);
        }
        StringWriter pem = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
            writer.writeObject(builder.build(signer.build(pair.getPrivate())));
        }
        return pem.toString();
    }

    /**
     * A self-signed placeholder certificate for a key pair, signed through the provider (null: the default one); a key
     * store keeps a private key only with a certificate.
     */
    static X509Certificate selfSigned(KeyPair pair, String name, Provider provider)
            throws GeneralSecurityException, OperatorCreationException {
        X500Name subject = new X500Name("CN=" + name);
        Date now = new Date();
        JcaContentSignerBuilder signer = new JcaContentSignerBuilder(pair.getPublic().getAlgorithm().equals("RSA")
                ? "SHA256withRSA" : "SHA256withECDSA");
        if (provider != null) {
            signer.setProvider(provider);
        }
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(subject,
                BigInteger.valueOf(now.getTime()), now, new Date(now.getTime() + 365L * 24 * 3600 * 1000), subject,
                pair.getPublic()).build(signer.build(pair.getPrivate())));
    }

    /** Tables 11 and 12 with the number and folder put into their texts as LanguageChangeListener puts them. */
    static void showResultPage() {
        showSection(currentLabelKey2, null, 11);
        applyLabelValues("tbl", 11);
        applyLabelValues("tbl", 12);
        for (String key : new String[] { "registr_table_11_td_1_all_a", "registr_table_11_td_1_1_a",
            "registr_table_12_td_1_1_a" }) {
            labelMap.get(key).setText(labelMap.get(key).getText().replace("NNNNNNNNNN", registrationNumber)
                    .replace("UUUUUUUUUU", baseDir));
        }
        boolean online = generationMode.split(fieldSeparator)[0].trim().endsWith("online");
        labelMap.get("registr_table_11_td_1_all_a").setVisible(!online);
        labelMap.get("registr_table_11_td_1_1_a").setVisible(online);
        logPane.setText(logPane.getText().replace("NNNNNNNNNN", registrationNumber));
        layoutPanels();
    }

    /** The current language's index (0 az, 1 en, 2 ru). */
    static int language() {
        return Math.max(0, Math.min(2, languageIndex));
    }

    /** The no-connection message of the current language, with what the server (or the connection) said. */
    static void serverFailed() {
        message(noConnectionMessages[language()] + "\n" + lastServerError, JOptionPane.ERROR_MESSAGE);
    }

    /** A message in a dialog, always-on-top lifted around it. */
    static void message(String text, int type) {
        // an open combo list is closed first, not left drawn behind the dialog
        MenuSelectionManager.defaultManager().clearSelectedPath();
        unsetAlwaysOnTop();
        JOptionPane.showMessageDialog(mainFrame, text, dialogTitle, type);
        setAlwaysOnTop();
    }

    /** Fetches a new captcha image into captchaLabel and keeps its id for the application. */
    public static void loadCaptcha() {
        byte[] image = serverCall("/captcha", null);
        if (image == null) {
            serverFailed();
            return;
        }
        captchaId = lastCaptchaId;
        // kept as a GIF in the cache folder, which the clean-up on closing empties
        File gif = new File(baseDir + File.separator + appFolder + File.separator + cacheDir, "captcha_" + captchaId + ".gif");
        try {
            ImageIO.write(ImageIO.read(new ByteArrayInputStream(image)), "gif", gif);
            captchaLabel.setIcon(new ImageIcon(gif.getPath()));
        } catch (IOException ex) {
            captchaLabel.setIcon(new ImageIcon(image));
        }
        table7CaptchaLabel.setIcon(captchaLabel.getIcon());
        fieldMap.get("captchaField").setText("");
        captchaInputField.setText("");
    }

    /** The application document of the number, for the status page: the same document openDocx opens. */
    public static void openCertDoc(String registrationNumber) {
        openDocx(registrationNumber);
    }

    /** Fetches the application document of the number into its request folder and opens it with the desktop's handler. */
    public static void openDocx(String registrationNumber) {
        if (registrationNumber.trim().isEmpty()) {
            return;
        }
        byte[] document = serverCall("/document?number=" + encode(registrationNumber.trim()), null);
        if (document == null) {
            serverFailed();
            return;
        }
        File file = new File(requestFolder(registrationNumber.trim()), "application.docx");
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), document);
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(file);
            } else {
                new ProcessBuilder("xdg-open", file.getPath()).start();
            }
        } catch (IOException | RuntimeException ex) {
            showNetworkMessage(openFailedTexts, file.getPath() + "\n" + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Empties the applicant's fields of tables 1 to 7, the PINs and the captcha, and unticks the checks. */
    static void clearForm() {
        for (Map.Entry<String, JTextField> entry : fieldMap.entrySet()) {
            if (entry.getKey().matches("registr_table_[1-7]_.*|captchaField")) {
                if (entry.getValue() instanceof JFormattedTextField) {
                    ((JFormattedTextField) entry.getValue()).setValue(null);
                }
                entry.getValue().setText("");
                entry.getValue().setBackground(Color.white);
            }
        }
        for (JPasswordField field : passwordFieldMap.values()) {
            field.setText("");
            field.setBackground(Color.white);
        }
        textAreaMap.get("registr_table_6_td_5_1_area").setText("");
        searchField.setText("");
        organizationField.setText("");
        captchaInputField.setText("");
        checkBoxMap.get("registr_table_3_td_22_1_ch").setSelected(false);
        checkBoxMap.get("registr_table_3_td_22_2_ch").setSelected(false);
    }

    /** Empties the form for a new application of the same mode; registrationNumber becomes "". */
    public static void resetForm() {
        registrationNumber = "";
        extraArgs = "";
        osName = "";
        keyTemplateValue = "";
        String formMode = generationMode.split(fieldSeparator)[0].trim();
        if (formMode.startsWith("create")) {
            openNewApplication(currentLabelKey2, formMode);
        } else if (formMode.startsWith("exist")) {
            openRegistryCenter();
        }
    }
}
