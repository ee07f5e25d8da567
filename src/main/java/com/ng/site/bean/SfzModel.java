/*
 * Holds an ID-card recognition result with no status fields, unlike the envelopes elsewhere in
 * this package. The only top-level field is words_result, which nests six beans, one per card
 * field. Each of the six has the same shape, a single words string. Reading a value takes three
 * steps, such as getWords_result(), get姓名() and getWords(), and every step can return null when
 * nothing was set.
 */
package com.ng.site.bean;

/**
 * Result of the ID card recognition: one words entry per front-side field.
 */
public class SfzModel {

    /**
     * words_result keeps its underscore in both the field and the accessor names, so
     * getWords_result and setWords_result are the matching pair.
     */
    private Words_resultBean words_result;

    public Words_resultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(Words_resultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * The recognised fields, keyed as the recognition service names them.
     */
    public static class Words_resultBean {

        /**
         * Each card field has its own class even though all six have the same shape, so one value
         * cannot be assigned to another field's type.
         */
        private 住址Bean 住址;
        private 公民身份号码Bean 公民身份号码;
        private 出生Bean 出生;
        private 姓名Bean 姓名;
        private 性别Bean 性别;
        private 民族Bean 民族;

        public 住址Bean get住址() {
            return 住址;
        }

        public void set住址(住址Bean 住址) {
            this.住址 = 住址;
        }

        public 公民身份号码Bean get公民身份号码() {
            return 公民身份号码;
        }

        public void set公民身份号码(公民身份号码Bean 公民身份号码) {
            this.公民身份号码 = 公民身份号码;
        }

        public 出生Bean get出生() {
            return 出生;
        }

        public void set出生(出生Bean 出生) {
            this.出生 = 出生;
        }

        public 姓名Bean get姓名() {
            return 姓名;
        }

        public void set姓名(姓名Bean 姓名) {
            this.姓名 = 姓名;
        }

        public 性别Bean get性别() {
            return 性别;
        }

        public void set性别(性别Bean 性别) {
            this.性别 = 性别;
        }

        public 民族Bean get民族() {
            return 民族;
        }

        public void set民族(民族Bean 民族) {
            this.民族 = 民族;
        }

        /**
         * Recognised address.
         */
        public static class 住址Bean {

            /**
             * words is the recognised text exactly as stored, with no trimming, format check or
             * conversion; for example, a birth date stays a string.
             */
            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised ID number.
         */
        public static class 公民身份号码Bean {

            /**
             * The ID number is also a plain string, so leading zeros and any trailing letter are
             * kept as they are.
             */
            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised birth date.
         */
        public static class 出生Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised name.
         */
        public static class 姓名Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised sex.
         */
        public static class 性别Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised nation.
         */
        public static class 民族Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
