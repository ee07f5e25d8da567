/*
 * Holds the text read from the back of an ID card, nested as words_result holding three beans that
 * each wrap a single words string. Getters return the stored objects unchanged. A field that was
 * never set reads as null at either level, so callers must check words_result and each inner bean
 * before reading words. Renaming a field or accessor changes the name it is exposed under.
 */
package com.ng.site.bean;

/**
 * Result of the ID card back-side OCR: issuing authority, issue date and expiry date.
 */
public class IdbackModel {

    /**
     * Null until set. Every getter chain that starts here must check it first.
     */
    private Words_resultBean words_result;

    public Words_resultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(Words_resultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * The recognised fields, keyed by their Chinese names.
     */
    public static class Words_resultBean {

        /**
         * The three inner bean types have the same shape but are separate classes, so one cannot
         * stand in for another without copying words across.
         */
        private 失效日期Bean 失效日期;
        private 签发日期Bean 签发日期;
        private 签发机关Bean 签发机关;

        public 失效日期Bean get失效日期() {
            return 失效日期;
        }

        public void set失效日期(失效日期Bean 失效日期) {
            this.失效日期 = 失效日期;
        }

        public 签发日期Bean get签发日期() {
            return 签发日期;
        }

        public void set签发日期(签发日期Bean 签发日期) {
            this.签发日期 = 签发日期;
        }

        public 签发机关Bean get签发机关() {
            return 签发机关;
        }

        public void set签发机关(签发机关Bean 签发机关) {
            this.签发机关 = 签发机关;
        }

        /**
         * Recognised text.
         */
        public static class 失效日期Bean {

            /**
             * Held as the raw recognised string. Nothing here parses it as a date or checks it.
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
         * Recognised text.
         */
        public static class 签发日期Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * Recognised text.
         */
        public static class 签发机关Bean {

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
