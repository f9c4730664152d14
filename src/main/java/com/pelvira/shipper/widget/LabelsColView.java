/*
 * Lays out a set of selectable labels in rows that wrap when the next label would pass the right
 * padding. setLabels builds one TextView per data item and records the item at the same index in
 * datas; selection lives in each child's selected state, and getSelectLabelDatas and setSelects
 * read or write it by that shared index. onMeasure and onLayout walk the children with the same
 * wrapping rule and the same space, so the measured height matches where children are actually
 * placed.
 */
package com.pelvira.shipper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvira.shipper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-select group of labels laid out in wrapping rows. Each tap toggles one label; selected
 * labels take the selected background and text colour.
 */
public class LabelsColView extends ViewGroup {

    /**
     * Gives the text for each label; it also receives the TextView and position, so it can style
     * the label before the text is set.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Parallel to the children: datas.get(i) is the item of child i, so views must only be added
     * through setLabels or the two lists drift apart.
     */
    private final List<Object> datas = new ArrayList<>();
    /**
     * One gap used both between labels in a row and between rows.
     */
    private final int space;

    public LabelsColView(Context context) {
        this(context, null);
    }

    public LabelsColView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    /**
     * Replaces every label; all new labels start unselected. A null list leaves the group empty,
     * while a non-empty list needs a non-null provider.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setBackgroundResource(R.drawable.bg_chip);
            label.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.chip_text));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            // Each tap only flips this label's selected state; no listener is told.
            label.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            datas.add(labels.get(i));
            addView(label);
        }
    }

    /** The data of the selected labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        // The unchecked cast is only sound when T matches the element type given to setLabels;
        // otherwise the caller fails when it reads an element.
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) list.add((T) datas.get(i));
        return list;
    }

    /** Selects exactly the labels at these positions. */
    public void setSelects(List<Integer> positions) {
        // A null list clears every selection; positions outside the range are ignored.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(positions != null && positions.contains(i));
    }

    /**
     * Places labels left to right, moving to a new row when the next one would pass maxWidth. With
     * maxWidth 300, space 8 and three labels 120 wide: x goes 0 to 128, then 128+120=248 fits and
     * x becomes 256, then 256+120=376 overflows, so the third label starts a row lower by the
     * first row's height plus 8.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit from the parent, every label stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Heights are measured unbounded so a label is never squeezed vertically.
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test keeps a label wider than the row on its own row instead of producing
            // an empty one.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            // x carries a trailing space after each label, which is subtracted so the widest row
            // is not reported 8 dp too wide.
            width = Math.max(width, x - space);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row adds lineHeight without a following space; with no visible children the
        // size is just the padding.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Must wrap exactly as onMeasure does; here x starts at the left padding and maxWidth is the
     * right content edge, which gives the same break points for the same width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                y += lineHeight + space;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Converts dp to pixels with rounding, e.g. 8 dp at density 2.75 gives 22 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
