// Stand-in for the inuker BluetoothKit library (not served by a registry): the durations of a scan.
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private int classicDuration;
    private int leDuration;

    public static class Builder {
        private final SearchRequest request = new SearchRequest();

        public Builder searchBluetoothClassicDevice(int duration) {
            request.classicDuration = duration;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            request.leDuration = duration;
            return this;
        }

        public SearchRequest build() {
            return request;
        }
    }
}
