/*
 * Plain holder of a paged list of video devices, nested one level deeper than the other paged
 * responses: data holds devicePage, which holds current, pages and the records. To read a row,
 * callers must check data, devicePage and records for null in turn. Nothing is computed. Unset
 * strings read null and unset ints read 0.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the video monitor devices of a site.
 */
public class MonitorsModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one page of devices.
     */
    public static class DataBean {

        /**
         * The extra level that holds the page. It is null until set, so data.getDevicePage() must
         * be checked before reading rows.
         */
        private DevicePageBean devicePage;

        public DevicePageBean getDevicePage() {
            return devicePage;
        }

        public void setDevicePage(DevicePageBean devicePage) {
            this.devicePage = devicePage;
        }

        /**
         * One page of devices: current page, page count and the device rows.
         */
        public static class DevicePageBean {

            /**
             * current and pages are primitive ints that read 0 when never set. Nothing here checks
             * that current stays within pages.
             */
            private int current;
            private int pages;
            private List<RecordsBean> records;

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One video device; also posted as the event of the picked device.
             */
            public static class RecordsBean {

                /**
                 * id and deviceId are two separate strings that the class does not relate. A
                 * caller must pick the one its next request expects.
                 */
                private String id;
                private String deviceId;
                private String deviceDesc;
                /**
                 * Primitive int that reads 0 when never set. Its meaning is not defined here.
                 */
                private int deviceType;
                /**
                 * status holds the raw value and statusName its text. They are set separately, so
                 * nothing keeps them in step.
                 */
                private String status;
                private String statusName;
                /**
                 * Thumbnail reference as a string, possibly null. Nothing here loads or checks it.
                 */
                private String thumbnail;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public String getDeviceDesc() {
                    return deviceDesc;
                }

                public void setDeviceDesc(String deviceDesc) {
                    this.deviceDesc = deviceDesc;
                }

                public int getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(int deviceType) {
                    this.deviceType = deviceType;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }
            }
        }
    }
}
