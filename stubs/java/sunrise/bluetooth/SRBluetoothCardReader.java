// Stand-in for the Sunrise Bluetooth ID-card reader SDK (not served by a registry): the card on the reader is the one a host puts with insertCard.
package sunrise.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.sunrise.reader.IDecodeIDServerListener;

public class SRBluetoothCardReader {
    // posted instead of a card when the reader is not registered or holds no card
    public static final int ERROR_NOT_REGISTERED = -10002;
    public static final int ERROR_NO_CARD = -10001;

    /**
     * The card JSON on the stand-in reader: name, gender, nation, birthday (yyyyMMdd), address,
     * idNum, issueOrg, effectDate (yyyyMMdd), expireDate (yyyyMMdd or 长期), photo (Base64).
     */
    private static volatile String card;

    private final Handler handler;
    private IDecodeIDServerListener decodeServerListener;
    private volatile String registeredMac;

    public SRBluetoothCardReader(Handler handler, Context context) {
        this.handler = handler;
    }

    public static void insertCard(String cardJson) {
        card = cardJson;
    }

    public static void removeCard() {
        card = null;
    }

    public String getDeviceId() {
        return registeredMac;
    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        this.decodeServerListener = listener;
    }

    public boolean registerBlueCard(String mac) {
        if (mac == null || mac.isEmpty()) {
            return false;
        }
        registeredMac = mac;
        return true;
    }

    public void readIDCardByJson() {
        String json = card;
        if (registeredMac == null) {
            handler.obtainMessage(ERROR_NOT_REGISTERED).sendToTarget();
        } else if (json == null || json.isEmpty()) {
            handler.obtainMessage(ERROR_NO_CARD).sendToTarget();
        } else {
            handler.obtainMessage(0, json).sendToTarget();
        }
    }

    public void closedReader() {
        registeredMac = null;
    }
}
