/*
 * Groups practice questions by type: each DataBean has a type_name and its list of QuestionBean
 * entries. Only QuestionBean implements Serializable, so a single question can be put in an Intent
 * but the grouped reply cannot. Each question carries server content, options, answer, saved
 * answer and collect state, plus the current marker and local fields with setters.
 */
package cn.mirifen.elephant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试题列表 (exam.question/index)，按题型分组。
 */
public class QuestionListBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String type_name;
        /**
         * question is null, not empty, when a group lacks the key, so iterating needs a null
         * check.
         */
        private List<QuestionBean> question;

        public String getType_name() { return type_name; }
        public List<QuestionBean> getQuestion() { return question; }

        /**
         * Has the same field set as QuestionList2Been's DataBean plus current, yet there is no
         * shared type, so the two cannot be used interchangeably.
         */
        public static class QuestionBean implements Serializable {
            private String id;
            private int type_id;
            private String type_name;
            private String content;
            private String parent_content;
            private int parent_id;
            private String select;//选项 HTML
            private int select_num;
            private String answer;
            private String answer_res;//用户答案
            private int is_collect;
            /**
             * A missing current key reads as 0, the same as a question without the marker.
             */
            private int current;//1 上次做到这题
            //本地
            private int sort;
            private int choice;
            private int position;
            /**
             * Is -1 on normal construction, below any zero-based option index.
             */
            private int select_position = -1;

            public String getId() { return id; }
            public int getType_id() { return type_id; }
            public String getType_name() { return type_name; }
            public String getContent() { return content; }
            public String getParent_content() { return parent_content; }
            public int getParent_id() { return parent_id; }
            public String getSelect() { return select; }
            public int getSelect_num() { return select_num; }
            public String getAnswer() { return answer; }
            /**
             * A null answer reads as "", so an unanswered question compares equal to empty text.
             */
            public String getAnswer_res() { return answer_res == null ? "" : answer_res; }
            public void setAnswer_res(String answer_res) { this.answer_res = answer_res; }
            public int getIs_collect() { return is_collect; }
            public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
            public int getCurrent() { return current; }
            public int getSort() { return sort; }
            public void setSort(int sort) { this.sort = sort; }
            public int getChoice() { return choice; }
            public void setChoice(int choice) { this.choice = choice; }
            public int getPosition() { return position; }
            public void setPosition(int position) { this.position = position; }
            public int getSelect_position() { return select_position; }
            public void setSelect_position(int select_position) { this.select_position = select_position; }
        }
    }
}
