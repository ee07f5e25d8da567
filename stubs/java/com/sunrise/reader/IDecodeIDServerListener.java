// Stand-in for the Sunrise ID-card reader SDK (not served by a registry): reports which decode server a read used.
package com.sunrise.reader;

public interface IDecodeIDServerListener {
    void getThisServer(String server, int resCode, int resValue);

    void getThisServer(String server, int resCode);
}
