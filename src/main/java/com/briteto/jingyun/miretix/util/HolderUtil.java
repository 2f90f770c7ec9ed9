/*
 * Resizes and restyles views and collects leaf views from a hierarchy. The percent methods,
 * setLayoutParams and setMargin queue their work with view.post, so the view has been laid out
 * before they read its size or parent, and callers see no change until that runnable runs.
 * getStyle builds styled text without touching any view. getSubView walks a view tree recursively
 * and adds matching non-container views to the list the caller passes in.
 */
package com.briteto.jingyun.miretix.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class HolderUtil {

    // 按百分比设置某 view 的尺寸（等比缩放）
    // percent 为容器尺寸的除数，容器尺寸从 DisplayMetrics 中取
    public static void percent(final Context context, final View view, final float percent, final boolean isWidth) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();

                float wd = metrics.widthPixels / percent;
                float hd = metrics.heightPixels / percent;
                float pureWidth = view.getWidth();
                float pureHeight = view.getHeight();
                // Dividing the view's size by scale sets the chosen side to the target and keeps
                // the aspect ratio. With a 1080 px wide screen, percent 2 and a 200x100 view, wd
                // is 540, scale is 200/540, and the result is 540x270.
                float scale = isWidth ? (pureWidth / wd) : (pureHeight / hd);
                params.width = (int) ((pureWidth / scale) + 0.5f);
                params.height = (int) ((pureHeight / scale) + 0.5f);
                view.setLayoutParams(params);
            }
        });
    }

    // 按百分比设置某 view 的尺寸（等比缩放）
    // percent 为容器尺寸的除数，容器尺寸从 ViewGroup 中取
    public static void percent(final ViewGroup content, final View view, final float percent, final boolean isWidth) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Scales the same way as the DisplayMetrics variant, but against the container's
                // size as read when the runnable runs.
                float wd = content.getWidth() / percent;
                float hd = content.getHeight() / percent;
                float pureWidth = view.getWidth();
                float pureHeight = view.getHeight();
                float scale = isWidth ? (pureWidth / wd) : (pureHeight / hd);
                params.width = (int) ((pureWidth / scale) + 0.5f);
                params.height = (int) ((pureHeight / scale) + 0.5f);
                view.setLayoutParams(params);
            }
        });
    }

    /**
     * Replaces the view's layout params with a new object of the parent's type, so margins, rules
     * and constraints from the old params are dropped. A weight or gravity of 0 means the value is
     * not set. Weight applies only under LinearLayout, and gravity only under LinearLayout or
     * FrameLayout. A view with no ViewGroup parent is left unchanged.
     */
    public static void setLayoutParams(final View view, final int width, final int height, final int weight, final int gravity) {
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = null;
                if (view.getParent() instanceof LinearLayout) {
                    if (weight != 0) {
                        layoutParams = new LinearLayout.LayoutParams(width, height, weight);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(width, height);
                    }
                    if (gravity != 0)
                        ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
                } else if (view.getParent() instanceof FrameLayout) {
                    if (gravity != 0) {
                        layoutParams = new FrameLayout.LayoutParams(width, height, gravity);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                    }
                } else if (view.getParent() instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(width, height);
                } else if (view.getParent() instanceof ConstraintLayout) {
                    layoutParams = new ConstraintLayout.LayoutParams(width, height);
                } else if (view.getParent() instanceof ViewGroup) {
                    layoutParams = new ViewGroup.LayoutParams(width, height);
                } else {
                    return;
                }
                view.setLayoutParams(layoutParams);
            }
        });
    }

    public static void setMargin(final View view, final int left, final int top, final int right, final int bottom) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The view's current params must be MarginLayoutParams. Otherwise this cast throws
                // a ClassCastException inside the posted runnable, not in the caller.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = left;
                params.topMargin = top;
                params.rightMargin = right;
                params.bottomMargin = bottom;
                view.setLayoutParams(params);
            }
        });
    }

    public static SpannableStringBuilder getStyle(String text, int startPos, int endPos, int color, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // The span sets both text colour and size, with textSize in pixels, over [startPos,
        // endPos). Positions outside the text make setSpan throw. With EXCLUSIVE_EXCLUSIVE, text
        // inserted later at either edge is not styled.
        final CharacterStyle foregroundColor = new TextAppearanceSpan(null, 0, textSize, ColorStateList.valueOf(color), null);
        builder.setSpan(foregroundColor, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    // 递归查找某一容器下的所有非容器 view (层级维度)
    // group 待查找的容器，result 结果列表，idPart 资源 id 名需包含的字符串（null 表示不过滤）
    public static ArrayList<View> getSubView(ViewGroup group, ArrayList<View> result, String idPart) {
        // 临时数据容器
        ArrayList<View> temp = new ArrayList<>();
        ViewGroup subGroup;
        // Containers are never added themselves, only their leaves, and an empty group leaves
        // result unchanged.
        for (int i = 0; i < group.getChildCount(); i++) {
            View sub = group.getChildAt(i);
            // 层级搜索
            if (sub instanceof ViewGroup) {
                subGroup = (ViewGroup) sub;
                // Nested groups append straight into result, so deeper leaves end up before this
                // level's leaves.
                getSubView(subGroup, result, idPart);
            } else {
                // 需要收集的子控件为非容器
                if (idPart != null) {
                    int id = sub.getId();
                    // When filtering, a view without an id cannot match and is skipped.
                    if (id == View.NO_ID)
                        continue;
                    // Resource names include package and type, so idPart matches any part of that full
                    // name. An id generated or set in code has no resource name and cannot match.
                    String idName;
                    try {
                        idName = group.getContext().getResources().getResourceName(id);
                    } catch (Resources.NotFoundException e) {
                        continue;
                    }
                    if (idName.contains(idPart)) {
                        temp.add(sub);
                    }
                } else {
                    temp.add(sub);
                }
            }
        }
        // This level's leaves are added only after its nested groups were walked. For example,
        // children [A, Group{B}, C] give [B, A, C].
        result.addAll(temp);
        temp.clear();
        return result;
    }

    // 递归查找某一容器下的所有非容器 view，不按 id 过滤
    public static ArrayList<View> getSubView(ViewGroup group, ArrayList<View> result) {
        return getSubView(group, result, null);
    }

}
