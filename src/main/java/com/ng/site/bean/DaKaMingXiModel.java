/*
 * Holds a team's attendance reply for one day. The status strings wrap a DataBean carrying two
 * text counts, entryNum and notPlayNum, and an AttendancesBean with paging ints and a records list
 * of RecordsBean items. Each RecordsBean holds a nested AttendanceStateBean, and it holds
 * teamFullName where the worker-list reply has a job type. All these types are plain holders:
 * fields start at null, 0 or false and change only through their setters.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is a team's attendance of one day.
 */
public class DaKaMingXiModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData runs, so every read that starts at getData() needs a null check first.
     */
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
     * One page of attendances, the number of workers entered and the number not clocked.
     */
    public static class DataBean {

        /**
         * The paging holder sits one level deeper than in the worker-list reply. Records are
         * reached through getData().getAttendances().getRecords(), and any step in that chain can
         * be null.
         */
        private AttendancesBean attendances;
        /**
         * entryNum and notPlayNum are text and must be parsed before any arithmetic. Nothing here
         * ties either count to the size of the records list.
         */
        private String entryNum;
        private String notPlayNum;

        public AttendancesBean getAttendances() {
            return attendances;
        }

        public void setAttendances(AttendancesBean attendances) {
            this.attendances = attendances;
        }

        public String getEntryNum() {
            return entryNum;
        }

        public void setEntryNum(String entryNum) {
            this.entryNum = entryNum;
        }

        public String getNotPlayNum() {
            return notPlayNum;
        }

        public void setNotPlayNum(String notPlayNum) {
            this.notPlayNum = notPlayNum;
        }

        /**
         * Page number, page count and the attendances of this page.
         */
        public static class AttendancesBean {

            /**
             * current and pages are primitive ints, so an unset value reads as 0 rather than null.
             */
            private int current;
            private int pages;
            /**
             * The list is held by reference. getRecords returns the very list that setRecords
             * stored, and it is null until set.
             */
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
             * One worker: attendance state, departure flag, head image, days attended this month, team, team
             * user id and name.
             */
            public static class RecordsBean {

                /**
                 * attendanceState is null when unset, so reading its desc or value needs a null
                 * check first.
                 */
                private AttendanceStateBean attendanceState;
                /**
                 * departure is a primitive boolean and reads false when it was never set.
                 */
                private boolean departure;
                private String headImage;
                /**
                 * monthAttendanceDay is text and must be parsed before it is used as a number.
                 */
                private String monthAttendanceDay;
                /**
                 * teamFullName takes the place that the worker-list reply gives to a job type;
                 * this record carries no job type at all.
                 */
                private String teamFullName;
                private String teamUserId;
                private String userName;

                public AttendanceStateBean getAttendanceState() {
                    return attendanceState;
                }

                public void setAttendanceState(AttendanceStateBean attendanceState) {
                    this.attendanceState = attendanceState;
                }

                public boolean isDeparture() {
                    return departure;
                }

                public void setDeparture(boolean departure) {
                    this.departure = departure;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getMonthAttendanceDay() {
                    return monthAttendanceDay;
                }

                public void setMonthAttendanceDay(String monthAttendanceDay) {
                    this.monthAttendanceDay = monthAttendanceDay;
                }

                public String getTeamFullName() {
                    return teamFullName;
                }

                public void setTeamFullName(String teamFullName) {
                    this.teamFullName = teamFullName;
                }

                public String getTeamUserId() {
                    return teamUserId;
                }

                public void setTeamUserId(String teamUserId) {
                    this.teamUserId = teamUserId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Attendance state value and text.
                 */
                public static class AttendanceStateBean {

                    /**
                     * This is its own nested type, even though it has the same shape as the
                     * attendance state in the other replies. An instance cannot be assigned across
                     * those types without copying desc and value by hand.
                     */
                    private String desc;
                    private int value;

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
