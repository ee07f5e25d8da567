/*
 * Plain data holder for a member detail reply, nested in layers. The outer object carries the
 * status strings and a DataBean. The DataBean holds a TeamUserInfoBean for the person, an
 * AttendanceInfoBean for attendance and two permission flags, and the info bean in turn holds
 * three small objects for job type, work type and work role. Every member is a getter or setter
 * with no checks, so any nested object may be null until set, and reads must walk the chain one
 * step at a time.
 */
package com.ng.site.bean;

/**
 * Response envelope of the details of a team member.
 */
public class TeamUserDetailModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData, so every detail read starts with a null check here.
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
     * Member information, attendance and permission flags.
     */
    public static class DataBean {

        /**
         * The person and the attendance are separate nested objects; either can be null while the
         * other is set, so each is checked on its own.
         */
        private TeamUserInfoBean teamUserInfo;
        private AttendanceInfoBean attendanceInfo;
        /**
         * Both flags are false for a new object, so a flag that was never set reads as false
         * rather than failing.
         */
        private boolean bindBankCard;
        private boolean canEditUser;

        /**
         * Returns the stored object, not a copy, so calling setters on it changes this reply.
         */
        public TeamUserInfoBean getTeamUserInfo() {
            return teamUserInfo;
        }

        public void setTeamUserInfo(TeamUserInfoBean teamUserInfo) {
            this.teamUserInfo = teamUserInfo;
        }

        public AttendanceInfoBean getAttendanceInfo() {
            return attendanceInfo;
        }

        public void setAttendanceInfo(AttendanceInfoBean attendanceInfo) {
            this.attendanceInfo = attendanceInfo;
        }

        public boolean isBindBankCard() {
            return bindBankCard;
        }

        public void setBindBankCard(boolean bindBankCard) {
            this.bindBankCard = bindBankCard;
        }

        public boolean isCanEditUser() {
            return canEditUser;
        }

        public void setCanEditUser(boolean canEditUser) {
            this.canEditUser = canEditUser;
        }

        /**
         * The member: person, team, work and certificate data.
         */
        public static class TeamUserInfoBean {

            /**
             * The user id is a string here, while TeamUserClockModel holds userId as a Long, so
             * moving it between the two needs an explicit parse, which throws
             * NumberFormatException on non-digit text.
             */
            private String userId;
            private String userName;
            private String phone;
            /**
             * Free text; nothing here limits it to a fixed set of values.
             */
            private String sex;
            private String headImage;
            private String teamName;
            /**
             * Kept as a string; nothing here parses it or checks its format.
             */
            private String jobTime;
            /**
             * The certificate and training numbers are strings, so leading zeros and non-digit
             * characters are kept exactly as set.
             */
            private String numberCertificate;
            private String numberUserTrain;
            /**
             * False until setDeparture is called.
             */
            private boolean departure;
            /**
             * Job type and work type are wrapped in objects that carry only desc, and work role in
             * one that carries only code. Each text is therefore read as, for example,
             * getWorkRole().getCode(), which throws NullPointerException if that wrapper is null.
             */
            private JobTypeBean jobType;
            private WorkTypeBean workType;
            private WorkRoleBean workRole;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getJobTime() {
                return jobTime;
            }

            public void setJobTime(String jobTime) {
                this.jobTime = jobTime;
            }

            public String getNumberCertificate() {
                return numberCertificate;
            }

            public void setNumberCertificate(String numberCertificate) {
                this.numberCertificate = numberCertificate;
            }

            public String getNumberUserTrain() {
                return numberUserTrain;
            }

            public void setNumberUserTrain(String numberUserTrain) {
                this.numberUserTrain = numberUserTrain;
            }

            public boolean isDeparture() {
                return departure;
            }

            public void setDeparture(boolean departure) {
                this.departure = departure;
            }

            public JobTypeBean getJobType() {
                return jobType;
            }

            public void setJobType(JobTypeBean jobType) {
                this.jobType = jobType;
            }

            public WorkTypeBean getWorkType() {
                return workType;
            }

            public void setWorkType(WorkTypeBean workType) {
                this.workType = workType;
            }

            public WorkRoleBean getWorkRole() {
                return workRole;
            }

            public void setWorkRole(WorkRoleBean workRole) {
                this.workRole = workRole;
            }

            /**
             * Job type text.
             */
            public static class JobTypeBean {

                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Work type text.
             */
            public static class WorkTypeBean {

                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Work role code.
             */
            public static class WorkRoleBean {

                /**
                 * Unlike the two sibling wrappers that carry desc, this one carries a code string;
                 * nothing here maps the code to a label.
                 */
                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }

        /**
         * Days clocked this month and today's attendance state.
         */
        public static class AttendanceInfoBean {

            /**
             * The count is kept as a string; turning it into a number needs Integer.parseInt,
             * which throws NumberFormatException on null or non-digit text.
             */
            private String monthPlayDayNum;
            /**
             * Wrapped in an object that holds only desc, so today's state text is reached through
             * attendanceInfo, then todayAttendanceState, then desc, and each step can be null.
             */
            private TodayAttendanceStateBean todayAttendanceState;

            public String getMonthPlayDayNum() {
                return monthPlayDayNum;
            }

            public void setMonthPlayDayNum(String monthPlayDayNum) {
                this.monthPlayDayNum = monthPlayDayNum;
            }

            public TodayAttendanceStateBean getTodayAttendanceState() {
                return todayAttendanceState;
            }

            public void setTodayAttendanceState(TodayAttendanceStateBean todayAttendanceState) {
                this.todayAttendanceState = todayAttendanceState;
            }

            /**
             * Today's attendance state text.
             */
            public static class TodayAttendanceStateBean {

                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }
    }
}
