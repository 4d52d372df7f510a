package ee.evrimex.kurai;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "ee.evrimex.kurai";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 74;
    public static final String VERSION_NAME = "0.0.74";
    public static final boolean LIVE = true;
    public static final boolean TESTING = true;
    // Base URL of the backend; the system property kurai.base points it elsewhere.
    public static final String KURAI_BASE = System.getProperty("kurai.base", "https://api.service.example");
    // Invite code sent to the backend.
    public static final String KURAI_INVITE = "YOUR_INVITE_CODE";
}
