/*
 * Sets intro text cut to the view's maximum line count, ending in "..." when it would overflow.
 * setIntroText lays the text out off-screen with createWorkingLayout at the width given to
 * initWidth minus padding, and trims by the character count given to initScaleCount, so both need
 * to be set before setIntroText, as MatrixMapFragment does.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

public class IntroTextView extends AppCompatTextView {
    /**
     * Without a call to initWidth the working layout is about Integer.MAX_VALUE pixels wide, so
     * text wraps only at line breaks inside the text.
     */
    private int initWidth = Integer.MAX_VALUE;
    private int scaleCount = 6;

    public IntroTextView(Context context) {
        super(context);
    }

    public IntroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntroText(String input) {
        // With no positive maximum line count nothing is set and the previous text stays.
        if (getMaxLines() > 0) {
            StringBuilder tempInput = new StringBuilder(input);
            Layout dynamicLayout = createWorkingLayout(tempInput.toString());
            if (dynamicLayout.getLineCount() > getMaxLines()) {
                // Too many lines: keeps the text up to the end of the last allowed line, then
                // drops scaleCount more characters for "...". That kept part must hold at least
                // scaleCount characters.
                String tempText = input.substring(0, dynamicLayout.getLineEnd(getMaxLines() - 1));
                // Example: with two lines allowed and the second ending at index 40, 34 characters
                // are kept before the "...".
                tempText = tempText.substring(0, tempText.length() - scaleCount) + "...";
                setText(tempText);
            } else if (dynamicLayout.getLineCount() == getMaxLines()) {
                // 追加填充文本，比较最后一行还能容纳多少字符
                StringBuilder tempTextExtended = new StringBuilder(input + "一二三四五六七八九十是是是是是是是是是是是是是一二三四是是是是是是是是是是是是是是是是是一二三四是是是是是是是是是是是是是是是是是");
                // With filler appended, the last allowed line is packed to the full width. The
                // difference in characters between that line and the real last line is the room
                // still left on it.
                Layout dynamicLayoutExtended = createWorkingLayout(tempTextExtended.toString());
                String lastTextCurrent;
                String lastTextExtended;
                // A single line starts at index 0, since there is no earlier line end to read.
                if (dynamicLayout.getLineCount() > 1) {
                    lastTextCurrent = input.substring(dynamicLayout.getLineEnd(getMaxLines() - 2), dynamicLayout.getLineEnd(getMaxLines() - 1));
                    lastTextExtended = tempTextExtended.toString().substring(dynamicLayoutExtended.getLineEnd(getMaxLines() - 2), dynamicLayoutExtended.getLineEnd(getMaxLines() - 1));
                } else {
                    lastTextCurrent = input.substring(0, dynamicLayout.getLineEnd(getMaxLines() - 1));
                    lastTextExtended = tempTextExtended.toString().substring(0, dynamicLayoutExtended.getLineEnd(getMaxLines() - 1));
                }
                int difference = lastTextExtended.length() - lastTextCurrent.length();
                // When the room is scaleCount or less, the end is cut back so "..." fits: a
                // 50-character text with room for 2 more keeps 50 + 2 - 6 = 44 characters. With
                // more room the text is shown whole.
                if (difference <= scaleCount) {
                    int endIndex = tempInput.length() + difference - scaleCount;
                    String tempText = tempInput.substring(0, endIndex) + "...";
                    setText(tempText);

                } else {
                    setText(tempInput.toString());
                }
            } else {
                setText(tempInput.toString());
            }
        }
    }

    private Layout createWorkingLayout(String workingText) {
        Layout workingLayout;
        // Below API 16 the spacing getters don't exist, so the defaults 1 and 0 are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            workingLayout = new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),
                    getLineSpacingExtra(),
                    false);
        } else {
            workingLayout = new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1,
                    0,
                    false);
        }
        return workingLayout;
    }

    public void initWidth(int initWidth){
        this.initWidth = initWidth;
    }

    public void initScaleCount(int scaleCount){
        this.scaleCount = scaleCount;
    }
}
