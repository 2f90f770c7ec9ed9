/*
 * A FrameLayout holding a main button and a stack of item icons, all anchored bottom-right, that
 * fan the items out to the left when the main button is tapped and fold them back on the next tap.
 * setMainMenu adds the main ImageView directly to this view. addMenu adds each item, hidden, to
 * menuContainer. Both are recorded in menuViews by id. One shared click listener serves the main
 * button and every item: it runs animateItemIn or animateItemOut for each item, flips
 * menuCollapsed and forwards item taps to OnMenuClickListener. Both animation methods read
 * mainMenu, so setMainMenu has to run before they are called.
 */
package com.briteto.jingyun.miretix.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * 横向菜单view
 */
public class HorizontalMenuView extends FrameLayout {
    /**
     * Null until setMainMenu runs. It is added to this view after menuContainer, so it draws above
     * the items stacked beneath it.
     */
    public ImageView mainMenu;
    public FrameLayout menuContainer;
    /**
     * Keyed by the caller's viewId and holding the items and the main button alike. Reusing an id
     * replaces the map entry, but the earlier view stays in its parent.
     */
    public HashMap<Integer, ImageView> menuViews;
    public Context context;
    /**
     * A value of 0 means "keep the current icon"; the click listener checks for 0 before calling
     * setImageResource.
     */
    public int expandedIcon, collapsedIcon;
    public OnMenuClickListener menuClickListener;

    /**
     * Set on the main button and on every item, so tapping an item also toggles the whole menu;
     * because items are only visible while expanded, an item tap folds the menu.
     */
    public OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick) {
                return;
            }
            // Item animations set it back when they end; with no items none runs, so it stays true.
            canClick = menuContainer.getChildCount() == 0;
            // menuCollapsed starts true while items are GONE, so the first tap runs animateItemIn
            // and shows them; the flag means "next tap expands".
            if (menuCollapsed) {
                // Every item in menuContainer expands, each to its own offset computed from its
                // index.
                for (int i = 0; i < menuContainer.getChildCount(); i++) {
                    animateItemIn(i);
                }
                // 菜单折叠图标
                if (expandedIcon != 0) mainMenu.setImageResource(expandedIcon);
            } else {
                for (int i = 0; i < menuContainer.getChildCount(); i++) {
                    animateItemOut(i);
                }
                // 菜单展开图标
                if (collapsedIcon != 0) mainMenu.setImageResource(collapsedIcon);
            }

            // 重置菜单展开或折叠
            menuCollapsed = !menuCollapsed;
            // 设置相应菜单点击事件监听
            if (menuClickListener != null) {
                // The main button is not a child of menuContainer, so only item taps reach
                // menuClickListener. By this point the toggle above has already run.
                for (int i = 0; i < menuContainer.getChildCount(); i++) {
                    if (v == menuContainer.getChildAt(i)) {
                        // addMenu stores the id as a string tag, e.g. id 3 is stored as "3" and
                        // parsed back to 3 here.
                        int viewId = Integer.parseInt(String.valueOf(v.getTag()));
                        menuClickListener.onClick(v, viewId);
                    }
                }
            }
        }
    };
    public boolean menuCollapsed = true; // 菜单折叠或展开
    /**
     * In milliseconds; used for the item animations and the main button's spin alike.
     */
    public long animatorDuration = 500; // 动画时长
    /**
     * On expand the main button rotates from 0 to this angle, and on collapse it rotates back to
     * 0.
     */
    public float mainMenuRotation = 360; // 菜单控件旋转角度

    //是否可以点击
    public boolean canClick = true;

    public HorizontalMenuView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from both constructors. The full-size container is added before any main button,
     * which keeps the items underneath it in drawing order.
     */
    public final void init(Context context) {
        this.context = context;
        menuViews = new HashMap<>();
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menuContainer = new FrameLayout(context);
        addView(menuContainer, containerParams);
    }


    public ImageView getMenu(int viewId) {
        return menuViews.get(viewId);
    }

    public int getViewCount() {
        // Counts every item plus one for the main button, whether or not setMainMenu has run.
        return menuContainer.getChildCount() + 1;
    }

    /**
     * 添加功能view
     *
     * @param viewId       id
     * @param iconResId    图标资源id
     * @param menuWidthPx  宽
     * @param menuHeightPx 高
     * @return 菜单view
     */
    public HorizontalMenuView addMenu(int viewId, int iconResId, int menuWidthPx, int menuHeightPx) {
        ImageView menu = new ImageView(context);
        menu.setAdjustViewBounds(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(menuWidthPx, menuHeightPx);
        // Items get the same gravity as the main button, so each rests stacked under it until
        // translationX moves it left.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        menu.setImageResource(iconResId);

        menuContainer.addView(menu, params);
        menu.setTag(String.valueOf(viewId));

        menuViews.put(viewId, menu);

        // Items start hidden and become visible only in animateItemIn; this matches menuCollapsed
        // starting true.
        menu.setVisibility(View.GONE);

        menu.setOnClickListener(itemClickListener);
        return this;
    }

    /**
     * 设置动画时长
     */
    public final HorizontalMenuView setAnimatorTime(long time) {
        this.animatorDuration = time;
        return this;
    }

    /**
     * 设置菜单控件旋转角度
     */
    public final HorizontalMenuView setMainMenuRotation(float angle) {
        this.mainMenuRotation = angle;
        return this;
    }

    /**
     * 设置主菜单
     *
     * @param viewId       id
     * @param iconResId    图标资源id
     * @param iconResId2   图标资源id2
     * @param menuWidthPx  宽
     * @param menuHeightPx 高
     * @return 菜单view
     */
    public HorizontalMenuView setMainMenu(int viewId, int iconResId, int iconResId2, int menuWidthPx, int menuHeightPx) {
        // collapsedIcon is what shows at first; the listener swaps in expandedIcon after an expand
        // and swaps back after a collapse.
        this.collapsedIcon = iconResId;
        this.expandedIcon = iconResId2;
        mainMenu = new ImageView(context);
        mainMenu.setAdjustViewBounds(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(menuWidthPx, menuHeightPx);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        mainMenu.setImageResource(iconResId);

        HorizontalMenuView.this.addView(mainMenu, params);

        mainMenu.setOnClickListener(itemClickListener);
        // Posted so it runs after layout, when getWidth is no longer 0. It shifts the main button
        // right by half its width as its collapsed resting place: a width of 100 gives
        // translationX 50. animateItemIn later slides it back to 0.
        post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(mainMenu, TRANSLATION_X, mainMenu.getWidth() / 2f).start();
            }
        });
        menuViews.put(viewId, mainMenu);
        return this;
    }

    /**
     * 展开第index个菜单项的动画
     *
     * @param index 菜单项位置
     */
    public final void animateItemIn(final int index) {
        final View item = menuContainer.getChildAt(index);
        if (item.getVisibility() != View.VISIBLE) {
            item.setVisibility(View.VISIBLE);
        }
        int offset = mainMenu.getWidth();

        // Item index i lands (main width + 20) * (i + 1) px to the left. With a width of 80, index
        // 0 goes to 100 and index 1 goes to 200.
        offset = (offset + 20) * (index + 1);

        // 出现的动画效果
        AnimatorSet animator = new AnimatorSet();
        // The item moves from its pivotX to -offset while it scales and fades from 0 to 1 and
        // spins two full turns.
        animator.playTogether(ObjectAnimator.ofFloat(item, "translationX", item.getPivotX(), -offset),
                ObjectAnimator.ofFloat(item, "scaleX", 0, 1),
                ObjectAnimator.ofFloat(item, "scaleY", 0, 1),
                ObjectAnimator.ofFloat(item, "rotation", 0, 720),
                ObjectAnimator.ofFloat(item, "alpha", 0, 1)
        );

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Every item's animation resets canClick; with no items the click keeps it true.
                canClick = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(animatorDuration).start();

        // 中间按钮聚合自身动画
        AnimatorSet animator2 = new AnimatorSet();
        // Started once per item, so n items start n identical sets on the main button at the same
        // time.
        animator2.playTogether(ObjectAnimator.ofFloat(mainMenu, ROTATION, 0, mainMenuRotation), ObjectAnimator.ofFloat(mainMenu, TRANSLATION_X, mainMenu.getWidth() / 2f, 0));
        animator2.setDuration(animatorDuration).start();
    }

    /**
     * 收起第index个菜单项的动画
     *
     * @param index 菜单项位置
     */
    public final void animateItemOut(final int index) {
        final View item = menuContainer.getChildAt(index);
        if (item.getVisibility() != View.VISIBLE) {
            item.setVisibility(View.VISIBLE);
        }
        // Uses the same offset formula as animateItemIn, so each item folds back from exactly
        // where it expanded to.
        int offset = mainMenu.getWidth();

        offset = (offset + 20) * (index + 1);

        AnimatorSet animator = new AnimatorSet();

        animator.playTogether(ObjectAnimator.ofFloat(item, "translationX", -offset, item.getPivotX()),
                ObjectAnimator.ofFloat(item, "scaleX", 1, 0),
                ObjectAnimator.ofFloat(item, "scaleY", 1, 0),
                ObjectAnimator.ofFloat(item, "rotation", 720, 0),
                ObjectAnimator.ofFloat(item, "alpha", 1, 0));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE once the fold ends keeps folded items from taking taps until the
                // next expand.
                item.setVisibility(View.GONE);
                canClick = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(animatorDuration).start();

        // 中间按钮扩散分割动画
        AnimatorSet animator2 = new AnimatorSet();
        // Returns the main button to the half-width resting offset first set in setMainMenu.
        animator2.playTogether(ObjectAnimator.ofFloat(mainMenu, ROTATION, mainMenuRotation, 0), ObjectAnimator.ofFloat(mainMenu, TRANSLATION_X, 0, mainMenu.getWidth() / 2f));
        animator2.setDuration(animatorDuration).start();
    }

    /**
     * 设置菜单监听
     */
    public void setOnMenuClickListener(OnMenuClickListener clickListener) {
        this.menuClickListener = clickListener;
    }

    /**
     * 菜单监听
     */
    public interface OnMenuClickListener {
        /**
         * viewId is the id that was passed to addMenu for the tapped item.
         */
        void onClick(View view, int viewId);
    }
}
