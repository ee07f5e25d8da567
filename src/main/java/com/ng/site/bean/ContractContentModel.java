/*
 * Carries a response envelope whose single DataBean describes one contract form: the parties'
 * details as strings, an int employer type, and three nested choice holders. Every class in this
 * tree implements Serializable, so the whole graph can be written by Java serialization as long as
 * the List instances it holds are of serializable classes too. Gson binds the numeric JSON keys of
 * the two choice holders to fields through @SerializedName. Because ContractModel's json field is
 * typed as this class, an object read here can be edited through its setters and then placed there
 * unchanged in shape.
 */
package com.ng.site.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data is the content of a labour contract; also sent back, filled in, inside
 * ContractModel and passed to the contract view as a Serializable extra.
 */
public class ContractContentModel implements Serializable {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; every contract detail sits under it, so getData() must be checked before
     * reading any field.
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
     * The worker, the employer, the contract terms and the choices made on the contract form.
     */
    public static class DataBean implements Serializable {

        /**
         * The plain string fields, the contract date fields included, keep the text exactly as
         * set; no format is checked or parsed, so contractStart and contractEnd are never compared
         * to each other here.
         */
        private String address;
        private String birth;
        private String contractDate;
        private String contractEnd;
        private String contractStart;
        /**
         * Holds the employers to pick from; it is a separate object from employUnitType, and
         * nothing here ties the int to an entry of that list.
         */
        private EmployUnitBean employUnit;
        /**
         * A primitive int, so it reads 0 until set; 0 from an unset field looks the same as an
         * explicit 0.
         */
        private int employUnitType;
        private String idCard;
        private String jiaAddress;
        private String loginUserId;
        private String others;
        /**
         * ContractModel also has a top-level redisKey; the two copies are set separately and
         * nothing here keeps them equal.
         */
        private String redisKey;
        private String salaryDay;
        private String salaryStandard;
        /**
         * The selections are kept as strings, apart from the termType and workSchedule holders
         * that carry the choice texts; nothing here links a selection to one of their keys.
         */
        private String selectTermType;
        private String selectWorkSchedule;
        private String sex;
        /**
         * signerId and signerUserId are separate strings, as are loginUserId and userId; each is
         * set only by its own setter.
         */
        private String signerId;
        private String signerUserId;
        private String teamId;
        /**
         * Null until set, so reading a term text needs a null check on both this object and the
         * string it returns.
         */
        private TermTypeBean termType;
        private String userId;
        private String userName;
        private String workAddress;
        private String workContent;
        private String workContentAnd;
        /**
         * Holds three fixed choice texts rather than a list, so adding a fourth choice means a new
         * field, annotation and accessor pair.
         */
        private WorkScheduleBean workSchedule;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getContractDate() {
            return contractDate;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public String getContractEnd() {
            return contractEnd;
        }

        public void setContractEnd(String contractEnd) {
            this.contractEnd = contractEnd;
        }

        public String getContractStart() {
            return contractStart;
        }

        public void setContractStart(String contractStart) {
            this.contractStart = contractStart;
        }

        public EmployUnitBean getEmployUnit() {
            return employUnit;
        }

        public void setEmployUnit(EmployUnitBean employUnit) {
            this.employUnit = employUnit;
        }

        public int getEmployUnitType() {
            return employUnitType;
        }

        public void setEmployUnitType(int employUnitType) {
            this.employUnitType = employUnitType;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getJiaAddress() {
            return jiaAddress;
        }

        public void setJiaAddress(String jiaAddress) {
            this.jiaAddress = jiaAddress;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getRedisKey() {
            return redisKey;
        }

        public void setRedisKey(String redisKey) {
            this.redisKey = redisKey;
        }

        public String getSalaryDay() {
            return salaryDay;
        }

        public void setSalaryDay(String salaryDay) {
            this.salaryDay = salaryDay;
        }

        public String getSalaryStandard() {
            return salaryStandard;
        }

        public void setSalaryStandard(String salaryStandard) {
            this.salaryStandard = salaryStandard;
        }

        public String getSelectTermType() {
            return selectTermType;
        }

        public void setSelectTermType(String selectTermType) {
            this.selectTermType = selectTermType;
        }

        public String getSelectWorkSchedule() {
            return selectWorkSchedule;
        }

        public void setSelectWorkSchedule(String selectWorkSchedule) {
            this.selectWorkSchedule = selectWorkSchedule;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignerId() {
            return signerId;
        }

        public void setSignerId(String signerId) {
            this.signerId = signerId;
        }

        public String getSignerUserId() {
            return signerUserId;
        }

        public void setSignerUserId(String signerUserId) {
            this.signerUserId = signerUserId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public TermTypeBean getTermType() {
            return termType;
        }

        public void setTermType(TermTypeBean termType) {
            this.termType = termType;
        }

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

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getWorkContentAnd() {
            return workContentAnd;
        }

        public void setWorkContentAnd(String workContentAnd) {
            this.workContentAnd = workContentAnd;
        }

        public WorkScheduleBean getWorkSchedule() {
            return workSchedule;
        }

        public void setWorkSchedule(WorkScheduleBean workSchedule) {
            this.workSchedule = workSchedule;
        }

        /**
         * The employing companies to choose from and the cloud service value.
         */
        public static class EmployUnitBean implements Serializable {

            /**
             * setList keeps the caller's list object, and whether this graph serializes depends on
             * that list's runtime class, since java.util.List itself does not extend Serializable.
             */
            private List<ListBean> list;
            private String yunServer;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getYunServer() {
                return yunServer;
            }

            public void setYunServer(String yunServer) {
                this.yunServer = yunServer;
            }

            /**
             * One employing company and its legal person.
             */
            public static class ListBean implements Serializable {

                /**
                 * toString below returns this field, so an unset name makes toString return null.
                 */
                private String companyName;
                private String legalPersonName;

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getLegalPersonName() {
                    return legalPersonName;
                }

                public void setLegalPersonName(String legalPersonName) {
                    this.legalPersonName = legalPersonName;
                }

                /**
                 * Returns only companyName, leaving out legalPersonName, so two entries with the
                 * same company name print identically.
                 */
                @Override
                public String toString() {
                    // The picker wheel shows this text.
                    return companyName;
                }
            }
        }

        /**
         * Texts of the contract term choices, keyed "0" and "1".
         */
        public static class TermTypeBean implements Serializable {

            /**
             * A Java field name cannot begin with a digit, so Gson binds the JSON key "0" to _$0
             * through this annotation; renaming the field leaves the JSON mapping intact, but
             * changing the annotation value breaks it.
             */
            @SerializedName("0")
            private String _$0;
            /**
             * Bound the same way to key "1"; a key missing from the JSON leaves its field null.
             */
            @SerializedName("1")
            private String _$1;

            public String get_$0() {
                return _$0;
            }

            public void set_$0(String _$0) {
                this._$0 = _$0;
            }

            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }
        }

        /**
         * Texts of the work schedule choices, keyed "1" to "3".
         */
        public static class WorkScheduleBean implements Serializable {

            /**
             * Keys "1" to "3" map one-to-one onto these fields; a key outside that range has no
             * field and Gson drops it.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            /**
             * This class starts at key "1" while TermTypeBean starts at "0", so the same getter
             * name get_$1 reads the second term text but the first schedule text.
             */
            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public void set_$2(String _$2) {
                this._$2 = _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public void set_$3(String _$3) {
                this._$3 = _$3;
            }
        }
    }
}
