// Stand-in for the Sunrise ID-card reader SDK (not served by a registry): the SDK's credentials and per-read business serial.
package sunrise.api;

public final class CommonUtil {
    private static final CommonUtil INSTANCE = new CommonUtil();

    private String password;
    private String appKey;
    private String appSecret;
    private String busiSerial;

    private CommonUtil() {
    }

    public static CommonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Ends the session: the business serial of the last read is forgotten.
     */
    public static void clear() {
        INSTANCE.busiSerial = null;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setBusiSerial(String busiSerial) {
        this.busiSerial = busiSerial;
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
