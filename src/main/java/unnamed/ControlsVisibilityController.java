/*
 * Drives the show and hide behaviour of a media controller overlay. It looks up the controller's
 * sub-views by resource id, builds fixed 250 ms animations that slide the progress view and bottom
 * bar along Y and run an overflow animator, and posts delayed hide runnables on the root view. One
 * constructor binds it to a ControllerView using androidx.media3.ui resource ids (mode 0), the
 * other to an io.bidmachine.media3.ui.n root using that package's ids (mode 1). Each instance
 * method switches on mode, and the two branches follow the same steps, differing in the root's
 * type, the ids and the listener types. The int showState is the shared state: setShowState writes
 * it and notifies listeners, while scheduleHide and onVisibilityToggleRequested read it to choose
 * a timer or an animation. Unless showState is 3, scheduleHide cancels the earlier hide timers
 * before posting a new one.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.media3.ui.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ControlsVisibilityController {
    // 0: root is a ControllerView, 1: root is an io.bidmachine.media3.ui.n
    public final int mode;
    /**
     * Every lookup, post and removeCallbacks goes through this view. Methods cast it back to the
     * type that matches mode, so it must keep the type the chosen constructor received.
     */
    public final FrameLayout root;
    public final Runnable updateControlsRunnable;
    /**
     * The four hide runnables here are the ones cancelHideCallbacks removes and scheduleHide
     * posts. Because scheduleHide cancels all four first, at most one of them is pending from its
     * own posts at any time.
     */
    public final Runnable hidePendingRunnable;
    public final Runnable hideAfterShortDelayRunnable;
    public final Runnable hideAfterTimeoutRunnable;
    public final Runnable hideWhenNotTouchingRunnable;
    public final View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Starts true. While it is false, scheduleHide uses hideWhenNotTouchingRunnable, and
     * onVisibilityToggleRequested resets showState to 0 instead of starting an animation.
     */
    public boolean isTouchActive;
    /**
     * Set to true by onVisibilityToggleRequested when a toggle arrives while showState is 3, the
     * state in which scheduleHide posts no timer.
     */
    public boolean hidePending;
    /**
     * Starts at 0. In this class, 2 makes the root GONE, 3 suppresses hide timers, 1 selects the
     * 2000 ms hide delay, and 4 makes a toggle do nothing.
     */
    public int showState;
    /**
     * When true, setViewVisible shows the ids listed in isAlwaysShownControl as INVISIBLE instead
     * of VISIBLE. It defaults to false, and neither constructor sets it.
     */
    public boolean hideWhenLayoutShown;
    /**
     * Holds the views passed to setViewVisible with true, in call order. A view made INVISIBLE by
     * the hideWhenLayoutShown rule is still added, so membership means that visibility was
     * requested, not that the view is drawn.
     */
    public final ArrayList visibleViews;
    /**
     * Sub-views found by id in the root. Any of them is null when the layout lacks that id, and
     * updateSlideProgress and setViewVisible skip null ones.
     */
    public final View controlsBackground;
    public final ViewGroup centerControls;
    public final ViewGroup minimalControls;
    public final ViewGroup bottomBar;
    public final ViewGroup timeView;
    public final View progressView;
    public final View overflowShowButton;
    public final ViewGroup basicControls;
    public final ViewGroup extraControls;
    public final ViewGroup extraControlsScrollView;
    /**
     * Five 250 ms sets that move progressView and bottomBar along Y between three offsets: 0, the
     * bottom bar height minus the progress bar height, and the full bottom bar height. Two
     * standalone 250 ms value animators follow them.
     */
    public final AnimatorSet showAnimation;
    public final AnimatorSet hideAnimation;
    public final AnimatorSet showAnimationFromHidden;
    public final AnimatorSet fadeInAnimation;
    public final AnimatorSet fadeOutAnimation;
    public final ValueAnimator fadeInValueAnimator;
    public final ValueAnimator fadeOutValueAnimator;

    /**
     * Binds to a ControllerView in mode 0 and resolves every sub-view through androidx.media3.ui
     * ids.
     */
    public ControlsVisibilityController(ControllerView root) {
        super();
        this.mode = 0;
        this.root = root;
        // The hide runnables share one class and differ only in the integer passed along with this
        // controller.
        this.updateControlsRunnable = new ControllerRunnable(this, 0);
        this.hidePendingRunnable = new ControllerRunnable(this, 3);
        this.hideAfterShortDelayRunnable = new ControllerRunnable(this, 4);
        this.hideAfterTimeoutRunnable = new ControllerRunnable(this, 5);
        this.hideWhenNotTouchingRunnable = new ControllerRunnable(this, 6);
        this.layoutChangeListener = new LayoutChangeListener(this, 2);
        // Touch starts active and showState starts at 0, so the first scheduleHide uses the plain
        // show timeout unless these values are changed first.
        this.isTouchActive = true;
        this.showState = 0;
        this.visibleViews = new ArrayList();
        // Sub-views are looked up once here, so views added to the root later are not picked up.
        View controlsBackground = root.findViewById(R.id.exo_controls_background);
        this.controlsBackground = controlsBackground;
        this.centerControls = root.findViewById(R.id.exo_center_controls);
        this.minimalControls = root.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = root.findViewById(R.id.exo_bottom_bar);
        this.timeView = root.findViewById(R.id.exo_time);
        this.progressView = root.findViewById(R.id.exo_progress);
        this.basicControls = root.findViewById(R.id.exo_basic_controls);
        ViewGroup extraControls = root.findViewById(R.id.exo_extra_controls);
        this.extraControls = extraControls;
        ViewGroup extraControlsScrollView = root.findViewById(R.id.exo_extra_controls_scroll_view);
        this.extraControlsScrollView = extraControlsScrollView;
        View overflowShowButton = root.findViewById(R.id.exo_overflow_show);
        this.overflowShowButton = overflowShowButton;
        View overflowHideButton = root.findViewById(R.id.exo_overflow_hide);
        // Both overflow buttons get the same kind of listener, and only when the layout has both;
        // if either is missing, neither is wired.
        if (overflowShowButton != null && overflowHideButton != null) {
            overflowShowButton.setOnClickListener(new ControllerClickListener(this, 20));
            overflowHideButton.setOnClickListener(new ControllerClickListener(this, 20));
        }
        // Runs from 1 to 0 with linear timing. It has no duration of its own and takes 250 ms from
        // the set that plays it. The same instance is played by both showAnimation and
        // showAnimationFromHidden.
        ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        overflowShowAnimator.setInterpolator(new LinearInterpolator());
        overflowShowAnimator.addUpdateListener(new ControllerAnimatorUpdateListener(this, 3));
        overflowShowAnimator.addListener(new ControllerAnimatorListener(this, 0));
        // Mirror of the animator above, running from 0 to 1, and shared by fadeInAnimation and
        // fadeOutAnimation.
        ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        overflowHideAnimator.setInterpolator(new LinearInterpolator());
        overflowHideAnimator.addUpdateListener(new ControllerAnimatorUpdateListener(this, 0));
        overflowHideAnimator.addListener(new ControllerAnimatorListener(this, 1));
        Resources resources = root.getResources();
        // Partial offset: bottom bar height minus progress bar height. For example, 60 − 12 = 48
        // px, so a bar moved down by it still overlaps its original spot by 12 px.
        float progressYFromBottom = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        // Full offset: the bars move down by the whole bottom bar height.
        float bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        this.showAnimation = new AnimatorSet();
        this.showAnimation.setDuration((long) 250);
        this.showAnimation.addListener(new ControllerTransitionListener(this, root, 0));
        // showAnimation moves progressView and bottomBar from 0 down to the partial offset while
        // the shared 1-to-0 overflow animator runs.
        this.showAnimation.play(overflowShowAnimator).with(createTranslationYAnimator(progressView, 0.0f, progressYFromBottom)).with(createTranslationYAnimator(this.bottomBar, 0.0f, progressYFromBottom));
        this.hideAnimation = new AnimatorSet();
        this.hideAnimation.setDuration((long) 250);
        this.hideAnimation.addListener(new ControllerTransitionListener(this, root, 1));
        // hideAnimation continues from the partial offset to the full one, for example from 48 to
        // 60 px, and plays no overflow animator.
        this.hideAnimation.play(createTranslationYAnimator(progressView, progressYFromBottom, bottomBarHeight)).with(createTranslationYAnimator(this.bottomBar, progressYFromBottom, bottomBarHeight));
        this.showAnimationFromHidden = new AnimatorSet();
        this.showAnimationFromHidden.setDuration((long) 250);
        this.showAnimationFromHidden.addListener(new ControllerTransitionListener(this, root, 2));
        // showAnimationFromHidden moves the bars from 0 straight to the full offset in a single
        // 250 ms run.
        this.showAnimationFromHidden.play(overflowShowAnimator).with(createTranslationYAnimator(progressView, 0.0f, bottomBarHeight)).with(createTranslationYAnimator(this.bottomBar, 0.0f, bottomBarHeight));
        this.fadeInAnimation = new AnimatorSet();
        this.fadeInAnimation.setDuration((long) 250);
        this.fadeInAnimation.addListener(new ControllerAnimatorListener(this, 2));
        // fadeInAnimation brings the bars back from the partial offset to 0.
        // onVisibilityToggleRequested starts it from showState 1.
        this.fadeInAnimation.play(overflowHideAnimator).with(createTranslationYAnimator(progressView, progressYFromBottom, 0.0f)).with(createTranslationYAnimator(this.bottomBar, progressYFromBottom, 0.0f));
        this.fadeOutAnimation = new AnimatorSet();
        this.fadeOutAnimation.setDuration((long) 250);
        this.fadeOutAnimation.addListener(new ControllerAnimatorListener(this, 3));
        // fadeOutAnimation brings the bars back from the full offset to 0.
        // onVisibilityToggleRequested starts it from showState 2.
        this.fadeOutAnimation.play(overflowHideAnimator).with(createTranslationYAnimator(progressView, bottomBarHeight, 0.0f)).with(createTranslationYAnimator(this.bottomBar, bottomBarHeight, 0.0f));
        // Plain 0-to-1 and 1-to-0 animators with their own update and end listeners; no set in
        // this class plays them.
        this.fadeInValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.fadeInValueAnimator.setDuration((long) 250);
        this.fadeInValueAnimator.addUpdateListener(new ControllerAnimatorUpdateListener(this, 1));
        this.fadeInValueAnimator.addListener(new ControllerAnimatorListener(this, 4));
        this.fadeOutValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.fadeOutValueAnimator.setDuration((long) 250);
        this.fadeOutValueAnimator.addUpdateListener(new ControllerAnimatorUpdateListener(this, 2));
        this.fadeOutValueAnimator.addListener(new ControllerAnimatorListener(this, 5));
    }

    /**
     * Horizontal space the view takes, including its left and right margins. For example, width
     * 100 with margins 8 and 4 gives 112. A null view gives 0, and layout params without margins
     * give the bare width. getWidth is the laid-out width, so before layout this is only the
     * margins.
     */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            return margins.leftMargin + margins.rightMargin + width;
        }
        return width;
    }

    /**
     * Computes the same sum as getWidthWithMargins, with the same null and no-margin cases.
     */
    public static int getOuterWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            return margins.leftMargin + margins.rightMargin + width;
        }
        return width;
    }

    /**
     * ObjectAnimator drives the view's translationY property by its name, in pixels, from startY
     * to endY.
     */
    public static ObjectAnimator createTranslationYAnimator(View view, float startY, float endY) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[] { startY, endY });
    }

    /**
     * True for the bottom bar and the previous, next, rewind and fast-forward ids from
     * androidx.media3.ui.R. setViewVisible uses it only in mode 0.
     */
    public static boolean isAlwaysShownControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /**
     * The scroll view shifts right by the unshown fraction of its width, and the time and basic
     * controls take that same fraction as alpha. For width 300 and progress 0.25, the shift is 225
     * px, truncated to a whole pixel, and the alpha is 0.75. At 1, the scroll view sits at 0 and
     * the other two are transparent. Both mode branches do the same.
     */
    public final void updateSlideProgress(float slideProgress) {
        switch (this.mode) {
            case 0:
                ViewGroup extraControlsScrollView = this.extraControlsScrollView;
                if (extraControlsScrollView != null) {
                    float hiddenWidth = (((float) 1) - slideProgress) * ((float) extraControlsScrollView.getWidth());
                    extraControlsScrollView.setTranslationX((int) hiddenWidth);
                }
                ViewGroup timeView = this.timeView;
                if (timeView != null) {
                    timeView.setAlpha(((float) 1) - slideProgress);
                }
                View basicControls = this.basicControls;
                if (basicControls != null) {
                    basicControls.setAlpha(((float) 1) - slideProgress);
                    return;
                }
                return;
            default:
                View extraControlsScrollView2 = this.extraControlsScrollView;
                if (extraControlsScrollView2 != null) {
                    float hiddenWidth2 = (((float) 1) - slideProgress) * ((float) extraControlsScrollView2.getWidth());
                    extraControlsScrollView2.setTranslationX((int) hiddenWidth2);
                }
                View view = this.timeView;
                if (view != null) {
                    view.setAlpha(((float) 1) - slideProgress);
                }
                View view2 = this.basicControls;
                if (view2 != null) {
                    view2.setAlpha(((float) 1) - slideProgress);
                    return;
                }
                return;
        }
    }

    /**
     * True only for a non-null view currently in visibleViews, where ArrayList.contains matches by
     * equals.
     */
    public final boolean isVisibleView(View view) {
        switch (this.mode) {
            case 0:
                if (view == null || !this.visibleViews.contains(view)) {
                    return false;
                }
                return true;
            default:
                return view != null && this.visibleViews.contains(view);
        }
    }

    /**
     * Posts to the root's message queue after delayMs. A negative delay posts nothing, and zero
     * queues the runnable to run as soon as possible.
     */
    public final void postDelayedCompat(Runnable runnable, long delayMs) {
        switch (this.mode) {
            case 0:
                if (delayMs >= 0) {
                    ((ControllerView) this.root).postDelayed(runnable, delayMs);
                    return;
                }
                return;
            default:
                if (delayMs >= 0) {
                    ((io.bidmachine.media3.ui.n) this.root).postDelayed(runnable, delayMs);
                    return;
                }
                return;
        }
    }

    /**
     * Removes only the four hide runnables from the root's queue; updateControlsRunnable is not
     * removed here.
     */
    public final void cancelHideCallbacks() {
        switch (this.mode) {
            case 0:
                ControllerView controllerView = (ControllerView) this.root;
                controllerView.removeCallbacks((ControllerRunnable) this.hideWhenNotTouchingRunnable);
                controllerView.removeCallbacks((ControllerRunnable) this.hidePendingRunnable);
                controllerView.removeCallbacks((ControllerRunnable) this.hideAfterTimeoutRunnable);
                controllerView.removeCallbacks((ControllerRunnable) this.hideAfterShortDelayRunnable);
                return;
            default:
                io.bidmachine.media3.ui.n controlView = (io.bidmachine.media3.ui.n) this.root;
                controlView.removeCallbacks((io.bidmachine.media3.ui.o) this.hideWhenNotTouchingRunnable);
                controlView.removeCallbacks((io.bidmachine.media3.ui.o) this.hidePendingRunnable);
                controlView.removeCallbacks((io.bidmachine.media3.ui.o) this.hideAfterTimeoutRunnable);
                controlView.removeCallbacks((io.bidmachine.media3.ui.o) this.hideAfterShortDelayRunnable);
                return;
        }
    }

    /**
     * Restarts the auto-hide timer unless showState is 3. After cancelling pending hides, it posts
     * nothing when the root's show timeout is 0 or less, so even the 2000 ms path needs a positive
     * timeout. Otherwise the first matching choice wins: hideWhenNotTouchingRunnable after the
     * timeout when touch is not active, then hideAfterShortDelayRunnable after 2000 ms when
     * showState is 1, else hideAfterTimeoutRunnable after the timeout. With a 5000 ms timeout,
     * touch active and showState 1, the hide runs 2000 ms later.
     */
    public final void scheduleHide() {
        switch (this.mode) {
            case 0:
                if (this.showState != 3) {
                    cancelHideCallbacks();
                    ControllerView controllerView = (ControllerView) this.root;
                    int showTimeoutMs = controllerView.getShowTimeoutMs();
                    if (showTimeoutMs > 0) {
                        if (!this.isTouchActive) {
                            postDelayedCompat((ControllerRunnable) this.hideWhenNotTouchingRunnable, (long) showTimeoutMs);
                            return;
                        } else if (this.showState == 1) {
                            postDelayedCompat((ControllerRunnable) this.hideAfterShortDelayRunnable, (long) 2000);
                            return;
                        } else {
                            postDelayedCompat((ControllerRunnable) this.hideAfterTimeoutRunnable, (long) showTimeoutMs);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (this.showState != 3) {
                    cancelHideCallbacks();
                    io.bidmachine.media3.ui.n controlView = (io.bidmachine.media3.ui.n) this.root;
                    int showTimeoutMs = controlView.getShowTimeoutMs();
                    if (showTimeoutMs > 0) {
                        if (!this.isTouchActive) {
                            postDelayedCompat((io.bidmachine.media3.ui.o) this.hideWhenNotTouchingRunnable, (long) showTimeoutMs);
                            return;
                        } else if (this.showState == 1) {
                            postDelayedCompat((io.bidmachine.media3.ui.o) this.hideAfterShortDelayRunnable, (long) 2000);
                            return;
                        } else {
                            postDelayedCompat((io.bidmachine.media3.ui.o) this.hideAfterTimeoutRunnable, (long) showTimeoutMs);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Keeps visibleViews in step with visibility. With false, the view becomes GONE and one list
     * entry for it is dropped. With true, an entry is added after the view becomes VISIBLE, or
     * INVISIBLE when hideWhenLayoutShown is set and the id is one of the always-shown ids. A null
     * view is ignored, and a view passed true twice is listed twice.
     */
    public final void setViewVisible(View view, boolean visible) {
        switch (this.mode) {
            case 0:
                if (view != null) {
                    if (!visible) {
                        view.setVisibility(8);
                        this.visibleViews.remove(view);
                        return;
                    }
                    // INVISIBLE, unlike GONE, keeps the view's layout space, so the surrounding
                    // controls do not shift.
                    if (this.hideWhenLayoutShown && isAlwaysShownControl(view)) {
                        view.setVisibility(4);
                    } else {
                        view.setVisibility(0);
                    }
                    this.visibleViews.add(view);
                    return;
                }
                return;
            default:
                if (view != null) {
                    if (!visible) {
                        view.setVisibility(8);
                        this.visibleViews.remove(view);
                        return;
                    }
                    if (this.hideWhenLayoutShown && isAlwaysShownControlMedia(view)) {
                        view.setVisibility(4);
                    } else {
                        view.setVisibility(0);
                    }
                    this.visibleViews.add(view);
                    return;
                }
                return;
        }
    }
    /**
     * Same id test as isAlwaysShownControl, but against io.bidmachine.media3.ui.R ids; used in
     * mode 1.
     */
    public static boolean isAlwaysShownControlMedia(View view) {
        int id = view.getId();
        return id == io.bidmachine.media3.ui.R.id.exo_bottom_bar || id == io.bidmachine.media3.ui.R.id.exo_prev || id == io.bidmachine.media3.ui.R.id.exo_next || id == io.bidmachine.media3.ui.R.id.exo_rew || id == io.bidmachine.media3.ui.R.id.exo_rew_with_amount || id == io.bidmachine.media3.ui.R.id.exo_ffwd || id == io.bidmachine.media3.ui.R.id.exo_ffwd_with_amount;
    }

    /**
     * Entering state 2 makes the root GONE, leaving 2 makes it VISIBLE, and other transitions
     * leave visibility alone. The old value is read before the write so both checks compare
     * against it. Listeners are notified only when the value changes, so setting the same state
     * twice notifies once.
     */
    public final void setShowState(int showState){
        switch (this.mode) {
            case 0:
                ControllerView controllerView = (ControllerView) this.root;
                int previousShowState = this.showState;
                this.showState = showState;
                if (showState == 2) {
                    controllerView.setVisibility(8);
                } else if (previousShowState == 2) {
                    controllerView.setVisibility(0);
                }
                if (previousShowState != showState) {
                    // Each listener is cast to ControllerViewHolder, so a listener of any other
                    // type throws ClassCastException here.
                    for (ControllerListener listener : controllerView.listeners) {
                        controllerView.getVisibility();
                        ((ControllerViewHolder) listener).controller.onControllerVisibilityChanged();
                    }
                }
                break;
            default:
                io.bidmachine.media3.ui.n controlView = (io.bidmachine.media3.ui.n) this.root;
                int previousShowState2 = this.showState;
                this.showState = showState;
                if (showState == 2) {
                    controlView.setVisibility(8);
                } else if (previousShowState2 == 2) {
                    controlView.setVisibility(0);
                }
                if (previousShowState2 != showState) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during the loop do not affect this pass.
                    for (io.bidmachine.media3.ui.m listener2 : (CopyOnWriteArrayList<io.bidmachine.media3.ui.m>) controlView.f) {
                        controlView.getVisibility();
                        ((io.bidmachine.media3.ui.t) listener2).e.l();
                    }
                }
        }
    }

    /**
     * When touch is not active, it forces showState 0, which makes a GONE root visible again, and
     * restarts the hide timer. Otherwise it acts on the current state: 1 starts fadeInAnimation, 2
     * starts fadeOutAnimation, 3 sets hidePending, and 0 or any other value does nothing extra.
     * Each of these then restarts the hide timer; only state 4 returns without touching it.
     */
    public final void onVisibilityToggleRequested(){
       switch (this.mode) {
            case 0:
                if (!this.isTouchActive) {
                    setShowState(0);
                    scheduleHide();
                } else {
                    int currentShowState = this.showState;
                    if (currentShowState != 1) {
                        if (currentShowState != 2) {
                            if (currentShowState != 3) {
                                if (currentShowState == 4) {
                                    return;
                                }
                            } else {
                                this.hidePending = true;
                            }
                        } else {
                            this.fadeOutAnimation.start();
                        }
                    } else {
                        this.fadeInAnimation.start();
                    }
                    scheduleHide();
                }
                return;
            default:
                if (!this.isTouchActive) {
                    setShowState(0);
                    scheduleHide();
                } else {
                    int currentShowState2 = this.showState;
                    if (currentShowState2 != 1) {
                        if (currentShowState2 != 2) {
                            if (currentShowState2 != 3) {
                                if (currentShowState2 == 4) {
                                    return;
                                }
                            } else {
                                this.hidePending = true;
                            }
                        } else {
                            this.fadeOutAnimation.start();
                        }
                    } else {
                        this.fadeInAnimation.start();
                    }
                    scheduleHide();
                }
                return;
        }
    }

    /**
     * Mode 1 counterpart of the first constructor. It does the same lookups and builds the same
     * animations and offsets, but uses io.bidmachine.media3.ui resource ids and that package's
     * runnable and listener classes. The layout change listener gets 4 instead of 2.
     */
    public ControlsVisibilityController(io.bidmachine.media3.ui.n root) {
        super();
        mode = 1;
        this.root=root;
        updateControlsRunnable = new io.bidmachine.media3.ui.o(this, 0);
        hidePendingRunnable = new io.bidmachine.media3.ui.o(this, 3);
        hideAfterShortDelayRunnable = new io.bidmachine.media3.ui.o(this, 4);
        hideAfterTimeoutRunnable = new io.bidmachine.media3.ui.o(this, 5);
        hideWhenNotTouchingRunnable = new io.bidmachine.media3.ui.o(this, 6);
        layoutChangeListener = new LayoutChangeListener(this, 4);
        isTouchActive = true;
        showState = 0;
        visibleViews = new ArrayList();
        controlsBackground = root.findViewById(io.bidmachine.media3.ui.R.id.exo_controls_background);
        centerControls = root.findViewById(io.bidmachine.media3.ui.R.id.exo_center_controls);
        minimalControls = root.findViewById(io.bidmachine.media3.ui.R.id.exo_minimal_controls);
        bottomBar = root.findViewById(io.bidmachine.media3.ui.R.id.exo_bottom_bar);
        timeView = root.findViewById(io.bidmachine.media3.ui.R.id.exo_time);
        progressView = root.findViewById(io.bidmachine.media3.ui.R.id.exo_progress);
        basicControls = root.findViewById(io.bidmachine.media3.ui.R.id.exo_basic_controls);
        extraControls = root.findViewById(io.bidmachine.media3.ui.R.id.exo_extra_controls);
        extraControlsScrollView = root.findViewById(io.bidmachine.media3.ui.R.id.exo_extra_controls_scroll_view);
        View overflowShowButton = root.findViewById(io.bidmachine.media3.ui.R.id.exo_overflow_show);
        this.overflowShowButton = overflowShowButton;
        View overflowHideButton = root.findViewById(io.bidmachine.media3.ui.R.id.exo_overflow_hide);
        if (overflowShowButton != null && overflowHideButton != null) {
            overflowShowButton.setOnClickListener(new io.bidmachine.media3.ui.e(this, 3));
            overflowHideButton.setOnClickListener(new io.bidmachine.media3.ui.e(this, 3));
        }
        ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(1f, 0f);
        overflowShowAnimator.setInterpolator(new LinearInterpolator());
        overflowShowAnimator.addUpdateListener(new io.bidmachine.media3.ui.p(this, 3));
        overflowShowAnimator.addListener(new io.bidmachine.media3.ui.q(this, 0));
        ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(0f, 1f);
        overflowHideAnimator.setInterpolator(new LinearInterpolator());
        overflowHideAnimator.addUpdateListener(new io.bidmachine.media3.ui.p(this, 0));
        overflowHideAnimator.addListener(new io.bidmachine.media3.ui.q(this, 1));
        Resources resources = root.getResources();
        // Same partial offset as progressYFromBottom in the first constructor, and barHeight is
        // the same full offset.
        float timeBarMinHeight = resources.getDimension(io.bidmachine.media3.ui.R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(io.bidmachine.media3.ui.R.dimen.exo_styled_progress_bar_height);
        float barHeight = resources.getDimension(io.bidmachine.media3.ui.R.dimen.exo_styled_bottom_bar_height);
        AnimatorSet show = new AnimatorSet();
        show.setDuration(250);
        show.addListener(new io.bidmachine.media3.ui.r(this, root, 0));
        show.play(overflowShowAnimator).with(createTranslationYAnimatorCopy(progressView, 0f, timeBarMinHeight)).with(createTranslationYAnimatorCopy(bottomBar, 0f, timeBarMinHeight));
        this.showAnimation = show;
        AnimatorSet hide = new AnimatorSet();
        hide.setDuration(250);
        hide.addListener(new io.bidmachine.media3.ui.r(this, root, 1));
        hide.play(createTranslationYAnimatorCopy(progressView, timeBarMinHeight, barHeight)).with(createTranslationYAnimatorCopy(bottomBar, timeBarMinHeight, barHeight));
        this.hideAnimation = hide;
        AnimatorSet showAfterAd = new AnimatorSet();
        showAfterAd.setDuration(250);
        showAfterAd.addListener(new io.bidmachine.media3.ui.r(this, root, 2));
        showAfterAd.play(overflowShowAnimator).with(createTranslationYAnimatorCopy(progressView, 0f, barHeight)).with(createTranslationYAnimatorCopy(bottomBar, 0f, barHeight));
        this.showAnimationFromHidden = showAfterAd;
        AnimatorSet fadeIn = new AnimatorSet();
        fadeIn.setDuration(250);
        fadeIn.addListener(new io.bidmachine.media3.ui.q(this, 2));
        fadeIn.play(overflowHideAnimator).with(createTranslationYAnimatorCopy(progressView, timeBarMinHeight, 0f)).with(createTranslationYAnimatorCopy(bottomBar, timeBarMinHeight, 0f));
        this.fadeInAnimation = fadeIn;
        AnimatorSet fadeOut = new AnimatorSet();
        fadeOut.setDuration(250);
        fadeOut.addListener(new io.bidmachine.media3.ui.q(this, 3));
        fadeOut.play(overflowHideAnimator).with(createTranslationYAnimatorCopy(progressView, barHeight, 0f)).with(createTranslationYAnimatorCopy(bottomBar, barHeight, 0f));
        this.fadeOutAnimation = fadeOut;
        ValueAnimator fadeInValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInValueAnimator.setDuration(250);
        fadeInValueAnimator.addUpdateListener(new io.bidmachine.media3.ui.p(this, 1));
        fadeInValueAnimator.addListener(new io.bidmachine.media3.ui.q(this, 4));
        this.fadeInValueAnimator = fadeInValueAnimator;
        ValueAnimator fadeOutValueAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutValueAnimator.setDuration(250);
        fadeOutValueAnimator.addUpdateListener(new io.bidmachine.media3.ui.p(this, 2));
        fadeOutValueAnimator.addListener(new io.bidmachine.media3.ui.q(this, 5));
        this.fadeOutValueAnimator = fadeOutValueAnimator;
    }
    /**
     * Same as createTranslationYAnimator, passing the values straight through the varargs
     * parameter.
     */
    public static ObjectAnimator createTranslationYAnimatorCopy(View view, float startY, float endY) {
        return ObjectAnimator.ofFloat(view, "translationY", startY, endY);
    }
}
