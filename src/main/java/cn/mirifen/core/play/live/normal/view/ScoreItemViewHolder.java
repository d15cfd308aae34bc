/*
 * Inflates one score row and offers chained setters for label, rating, key and label width. The
 * caller adds getView to a parent and later reads the key and score back together.
 */
package cn.mirifen.core.play.live.normal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mirifen.elephant.R;

/**
 * 评分表的一行：名称 + 星级
 */
public class ScoreItemViewHolder {
    private final View view;
    private final TextView tvLabel;
    private final RatingBar rbScore;
    private String scoreKey;

    public ScoreItemViewHolder(Context context, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params, and the caller must add
        // the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.play_core_item_score, parent, false);
        tvLabel = view.findViewById(R.id.tv_score_label);
        rbScore = view.findViewById(R.id.rb_score);
    }

    public ScoreItemViewHolder setScoreLabel(String label) {
        // Appends a full-width colon, so the label A shows as A：.
        tvLabel.setText(label + "：");
        return this;
    }

    public ScoreItemViewHolder setScoreRate(int rate) {
        rbScore.setRating(rate);
        return this;
    }

    public ScoreItemViewHolder setScoreKey(String key) {
        scoreKey = key;
        return this;
    }

    public ScoreItemViewHolder setScoreLabelWidth(int width) {
        // Writes the width into the existing params directly, without calling setLayoutParams.
        tvLabel.getLayoutParams().width = width;
        return this;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public Object getScore() {
        // Truncates the rating to an int, so 3.5 stars returns 3, boxed as an Object.
        return (int) rbScore.getRating();
    }

    public View getView() {
        return view;
    }
}
