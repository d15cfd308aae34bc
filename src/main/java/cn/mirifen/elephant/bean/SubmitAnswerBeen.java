/*
 * Pairs a question id with the answer text; the constructor is the only place either field is set.
 */
package cn.mirifen.elephant.bean;

/**
 * 提交的单题答案，Gson 序列化后放入 answer 参数：[{"id":"..","answer_res":".."}]。
 */
public class SubmitAnswerBeen {
    private String id;
    private String answer_res;

    public SubmitAnswerBeen(String id, String answer_res) {
        this.id = id;
        this.answer_res = answer_res;
    }
}
