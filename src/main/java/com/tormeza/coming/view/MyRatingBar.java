/*
 * Row of five clickable star icons holding a rating from 0 to 5. A tap maps the view id to a
 * value, selectRating toggles or sets it and redraws the stars, then the listener gets the result;
 * updateStars sets a value directly. The style attribute, read once in initViews, chooses the
 * icons and whether one star or a run of stars is lit.
 */
package com.tormeza.coming.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ansen.shape.AnsenImageView;
import com.tormeza.coming.R;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtils;

public class MyRatingBar extends LinearLayout {

    /**
     * Written only by selectRating and updateStars; 0 means nothing selected.
     */
    public int rating = 0;

    public RatingListener callback;

    /**
     * 1 gives all stars one icon pair, 2 per-star icons with single selection; other values keep
     * the default icons.
     */
    public int style;

    public List<AnsenImageView> starViews = new ArrayList<>();

    /**
     * True: rating n lights only star n. False: stars 1 to n.
     */
    public boolean singleSelect = false;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.star1) {
                selectRating(1);
            } else if (v.getId() == R.id.star2) {
                selectRating(2);
            } else if (v.getId() == R.id.star3) {
                selectRating(3);
            } else if (v.getId() == R.id.star4) {
                selectRating(4);
            } else if (v.getId() == R.id.star5) {
                selectRating(5);
            }

            // Runs after every tap, including one that cleared the rating, and reports the value
            // selectRating stored.
            if (callback != null) {
                callback.onRatingChanged(MyRatingBar.this, rating);
            }
        }
    };

    /**
     * Repeating the current rating resets it to 0. Example: rating 3, tap star3 gives 0 and clears
     * every star; tap star4 lights stars 1 to 4, or only star 4 in single-select mode.
     */
    public void selectRating(int newRating) {

        if (newRating == rating) {
            newRating = 0;
        }

        for (int i = 0; i < starViews.size(); i++) {

            View child = starViews.get(i);

            if (singleSelect) {

                // With newRating 0 no index equals -1, so all stars are cleared.
                if (i == newRating - 1) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }

            } else {

                if (i < newRating) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }

        rating = newRating;
    }

    public final void initViews(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        style = ta.getInt(0, 0);  //得到标签中style的属性，默认为0，即第一个值
        // No reads from ta may follow recycle().
        ta.recycle();

        AnsenImageView star1 = new AnsenImageView(getContext(), attrs);
        AnsenImageView star2 = new AnsenImageView(getContext(), attrs);
        AnsenImageView star3 = new AnsenImageView(getContext(), attrs);
        AnsenImageView star4 = new AnsenImageView(getContext(), attrs);
        AnsenImageView star5 = new AnsenImageView(getContext(), attrs);

        // clickListener maps these ids to ratings 1 to 5, so an id decides the value its star
        // gives.
        star1.setId(R.id.star1);
        star2.setId(R.id.star2);
        star3.setId(R.id.star3);
        star4.setId(R.id.star4);
        star5.setId(R.id.star5);

        this.starViews.add(star1);
        this.starViews.add(star2);
        this.starViews.add(star3);
        this.starViews.add(star4);
        this.starViews.add(star5);

        // 选中状态的图标
        int[] resArray = new int[]{
                2131689533,
                2131689537,
                2131689535,
                2131689531,
                2131689529
        };

        // 默认状态的图标
        int[] resArrayDefault = new int[]{
                2131689532,
                2131689536,
                2131689534,
                2131689530,
                2131689528
        };

        // One pair written into all five slots makes every star look the same.
        if (this.style == 1) {
            for (int i = 0; i < 5; i++) {
                resArray[i] = 2131689587;
                resArrayDefault[i] = 2131689586;
            }
        } else if (this.style == 2) {


            resArray = new int[]{
                    2131689626,
                    2131689541,
                    2131689491,
                    2131689634,
                    2131689608
            };

            resArrayDefault = new int[]{
                    2131689625,
                    2131689540,
                    2131689490,
                    2131689633,
                    2131689607
            };

            // Only style 2 enables single selection; it stays false otherwise.
            this.singleSelect = true;
        }

        int padding = DensityUtils.dp2px(getContext(), 5);
        for (int i = 0; i < starViews.size(); i++) {


            AnsenImageView imageView = starViews.get(i);
            imageView.setPadding(padding, padding, padding, padding);
            // Index i of both arrays pairs with starViews[i], so each array needs five entries.
            imageView.getAttribute().selectedDrawable = getResources().getDrawable(resArray[i]);
            imageView.getAttribute().normalDrawable = getResources().getDrawable(resArrayDefault[i]);
            imageView.applyDrawable();

            imageView.setOnClickListener(clickListener);


            addView(imageView);
        }


    }

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * 更新星星，其实就是图案
     */
    public void updateStars(int newRating) {

        for (int i = 0; i < starViews.size(); i++) {

            View child = starViews.get(i);

            if (singleSelect) {

                if (i == newRating - 1) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }

            } else {

                if (i < newRating) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }

        rating = newRating;
    }

    public void setCallback(RatingListener callback) {
        this.callback = callback;
    }

    /**
     * Gets the bar itself so one listener can tell several bars apart.
     */
    public interface RatingListener {

        void onRatingChanged(MyRatingBar ratingBar, int rating);
    }
}
