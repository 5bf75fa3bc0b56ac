/*
 * Holds a result with an outer code and message and a data object carrying its own code, a siid
 * string and a list of ListBean question entries, each with its own list of AnswerlistBean
 * options. Each accessor only reads or writes one field, and the list getters hand back the stored
 * list itself, so changes made through it alter this bean. The conut field can be reached through
 * either getConut/setConut or getCount/setCount, while answered and isAnswer stay separate
 * booleans with separate accessors.
 */
package com.lorrovio.live.bean;

import java.util.List;

public class TestAddBean {

    private DataBean data;
    private String msg;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload; list is null until set, so callers that iterate it must check first.
     */
    public static class DataBean {

        private int code;
        private String siid;
        private List<ListBean> list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getSiid() {
            return siid;
        }

        public void setSiid(String siid) {
            this.siid = siid;
        }

        /**
         * Returns the same List instance that was set, not a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * answered and isAnswer are distinct fields: setAnswered(true) leaves isAnswer() false
             * until setAnswer(true) is also called.
             */
            private boolean answered;
            /**
             * answerkey, result and resulttype also appear on each AnswerlistBean. The entry-level
             * and option-level values are stored independently, and nothing here keeps them in
             * step.
             */
            private int answerkey;
            private int result;
            private int resulttype;
            private String question;
            /**
             * Read and written by both getConut/setConut and getCount/setCount, so setCount(5)
             * makes getConut() return 5 as well.
             */
            private int conut;
            private int number;
            private int testscore;
            private int type;
            private int titleid;
            private boolean isAnswer;
            private String upper;
            private List<AnswerlistBean> answerlist;

            public boolean isAnswered() {
                return answered;
            }

            public void setAnswered(boolean answered) {
                this.answered = answered;
            }

            public int getAnswerkey() {
                return answerkey;
            }

            public void setAnswerkey(int answerkey) {
                this.answerkey = answerkey;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public int getResulttype() {
                return resulttype;
            }

            public void setResulttype(int resulttype) {
                this.resulttype = resulttype;
            }

            /**
             * The boolean pair for the isAnswer field is named isAnswer and setAnswer, not
             * isIsAnswer.
             */
            public boolean isAnswer() {
                return isAnswer;
            }

            public void setAnswer(boolean answer) {
                isAnswer = answer;
            }

            public String getUpper() {
                return upper;
            }

            public void setUpper(String upper) {
                this.upper = upper;
            }

            public int getConut() {
                return conut;
            }

            public void setConut(int conut) {
                this.conut = conut;
            }

            /**
             * Alias of getConut that reads the same field.
             */
            public int getCount() {
                return conut;
            }

            public void setCount(int count) {
                this.conut = count;
            }

            public int getTitleid() {
                return titleid;
            }

            public void setTitleid(int titleid) {
                this.titleid = titleid;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getTestscore() {
                return testscore;
            }

            public void setTestscore(int testscore) {
                this.testscore = testscore;
            }

            /**
             * Option list for this entry; it is null until set and is returned by reference.
             */
            public List<AnswerlistBean> getAnswerlist() {
                return answerlist;
            }

            public void setAnswerlist(List<AnswerlistBean> answerlist) {
                this.answerlist = answerlist;
            }

            /**
             * One answer option. Its key has no uniqueness check, so two options can share a key.
             */
            public static class AnswerlistBean {
                private int answerkey;
                private int result;
                private int resulttype;
                private boolean isChoose;
                private int key;
                private String concent;
                private String mark;

                public int getAnswerkey() {
                    return answerkey;
                }

                public void setAnswerkey(int answerkey) {
                    this.answerkey = answerkey;
                }

                public int getResult() {
                    return result;
                }

                public void setResult(int result) {
                    this.result = result;
                }

                public int getResulttype() {
                    return resulttype;
                }

                public void setResulttype(int resulttype) {
                    this.resulttype = resulttype;
                }

                /**
                 * The boolean pair for isChoose is named isChoose and setChoose. Choosing one
                 * option does not clear the others, so several can be marked at once.
                 */
                public boolean isChoose() {
                    return isChoose;
                }

                public void setChoose(boolean choose) {
                    isChoose = choose;
                }

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getConcent() {
                    return concent;
                }

                public void setConcent(String concent) {
                    this.concent = concent;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }
            }
        }
    }
}
