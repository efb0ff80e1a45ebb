/*
 * Drives an end-card page inside the ad flow. It builds the end-card URL, renders it either ahead
 * of time (prerender) or when the page becomes visible, and falls back to a locally built backup
 * view when rendering fails or is still pending. Progress is tracked in the integer state uyn. The
 * rendered view lives in a transparent FrameLayout container that is inserted into the page root
 * and kept hidden until the page is shown. A renderer, yyq for "ugen" and ze for any other type,
 * is created lazily and reports back through the public tz/wt callbacks; visibility, close,
 * overlay and mute calls are dispatched on the render state and forwarded to the web renderer when
 * it owns the shown view.
 */
package com.bytedance.sdk.openadsdk.abx.wwf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.lu;
import com.bytedance.sdk.openadsdk.abx.oo.fg;
import com.bytedance.sdk.openadsdk.abx.oo.jv;
import com.bytedance.sdk.openadsdk.core.model.zr;
import com.bytedance.sdk.openadsdk.nf.ms_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.HashMaps;
import unnamed.IntText;
import unnamed.MapEntries;
import unnamed.StringBuilders;

public class pim extends com.bytedance.sdk.openadsdk.abx.wwf.wt {
    /**
     * End-card URL built at bind time by tz(zr); a null or empty value makes both prerender and
     * show fail with code 1001.
     */
    private String abx_4;
    /**
     * Message of the last render failure, kept with hbg so the backup path can be replayed with
     * the same reason.
     */
    private String ay;
    /**
     * True once the rendered view wwf sits inside the container nf; nf(boolean) attaches only
     * while this is false.
     */
    private boolean bc;
    /**
     * String taken from the prerender call's argument via tz(); used only in log lines.
     */
    private String fg;
    /**
     * Current mute state, seeded from the "muted"/"mute" options at bind time and updated by
     * tz(boolean); sent to the web page as endcard_mute.
     */
    private boolean fqa;
    /**
     * Set once a prerender has been started so wt(fg) does not start a second one; it is set only
     * after the URL check passes.
     */
    private boolean ge_2;
    /**
     * Error code of the last failure, not to be confused with the hbg() method, which returns the
     * Activity.
     */
    private int hbg;
    /**
     * Whether the container got a parent on the first show; while false, every show calls llg()
     * again.
     */
    private boolean hr;
    /**
     * Lazily created helper holding the backup reward object and its click callback; released in
     * dlx().
     */
    private wt ji;
    /**
     * elapsedRealtime at prerender start; ka() measures cost from it and treats zero or less as
     * not started.
     */
    private long lu;
    /**
     * Destroyed flag: set in nf(), cleared on bind; render and failure callbacks are ignored while
     * it is set.
     */
    private boolean ly;
    private FrameLayout nf;
    private ViewGroup.LayoutParams oo;
    /**
     * Placeholder view, 40dp square at the top right, added disabled and invisible by vmk().
     */
    private View pim_4;
    private ViewGroup.LayoutParams qza;
    /**
     * Backup view built by the creator tz; once the fallback runs it replaces wwf as the shown
     * view.
     */
    private View rf;
    /**
     * Whether the current render was started as a prerender; it drives logging and is passed to
     * the renderer.
     */
    private boolean rl;
    /**
     * Render type: "web" or "ugen" from abx(boolean), overwritten by the render callbacks, and
     * "backup" after fallback.
     */
    private String ve;
    /**
     * True while the page is shown, between tz(ge) and wt(ge); decides whether a finished render
     * is displayed at once.
     */
    private boolean vmk_2;
    private View wwf;
    /**
     * Active renderer; gi() creates it only when null, and dlx() releases it.
     */
    private wwf wx;
    private boolean yq;
    /**
     * Ensures "render_finish" fires at most once per render; reset when a new render starts.
     */
    private boolean yyq;
    /**
     * True once the backup has replaced the rendered view; later render callbacks then hide and
     * detach their view instead of using it.
     */
    private boolean ze;
    /**
     * Ensures backup creation is attempted at most once, even when the creator returned null.
     */
    private boolean zhi;
    /**
     * Set while an overlay has been triggered; it also makes a close report content code 2.
     */
    private boolean zr_2;
    private final ms tz = new abx();
    private final oo wt = new oo(this);
    private final com.bytedance.sdk.openadsdk.abx.tz.ms ms_4 = new com.bytedance.sdk.openadsdk.abx.tz.ms();
    // render state: 0 idle, 1 rendering, 2 success, 3 failed
    private int uyn = 0;

    public pim(rl pageContext, wx model) {
        super(pageContext, model);
    }

    /**
     * Starts a render unless one is already running (state 1). The type comes from an existing
     * renderer or from rv(), and the failure fields and finish flag are reset. For non-aggregate
     * pages a backup view is prepared first through wt(0, null), so it already exists when a
     * failure arrives. gi() then creates the renderer if needed, and tz(rl) starts it with the
     * prerender flag.
     */
    private void abx(boolean prerender) {
        if (uyn != 1) {
            rl = prerender;
            wwf renderer = wx;
            ve = renderer == null ? rv() : renderer.tz();
            uyn = 1;
            yyq = false;
            hbg = 0;
            ay = null;
            pim();
            jxt();
            if (!ms()) {
                wt(0, null);
            }
            gi();
            wwf createdRenderer = wx;
            if (createdRenderer != null) {
                createdRenderer.tz(rl);
            }
        }
    }

    /**
     * Returns the renderer only when it is a ze; the helpers below do nothing, or only call pim(),
     * for a yyq renderer.
     */
    private ze ar() {
        wwf renderer = wx;
        if (renderer instanceof ze) {
            return (ze) renderer;
        }
        return null;
    }

    private void axq() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.ge();
            return;
        }
        pim();
    }

    /**
     * -1 marks the absence of a ze renderer.
     */
    private int bu() {
        ze webRenderer = ar();
        if (webRenderer == null) {
            return -1;
        }
        return webRenderer.wwf();
    }

    /**
     * Number of shown ads. A positive ge() from the page context's fg object wins; otherwise the
     * "shownAdCount" option, then "multi_ads_show", then 0, clamped to at least 0. Example: no fg
     * object and options {"multi_ads_show": 3} give 3.
     */
    private int cn() {
        rl pageContext = ve();
        fg adShow;
        if (pageContext == null) {
            adShow = null;
        } else {
            adShow = pageContext.abx();
        }
        if (adShow != null && adShow.ge() > 0) {
            return adShow.ge();
        }
        return Math.max(wt("shownAdCount", wt("multi_ads_show", 0)), 0);
    }

    /**
     * Tears the page down. It tells the web page it is detaching, removes the container from its
     * parent, drops every view reference, releases the renderer and helper, and resets the render
     * state and flags so a later bind starts fresh.
     */
    private void dlx() {
        // Sent before the container and renderer are released, while the renderer can still
        // receive it.
        tz("detach", false);
        View container = this.nf;
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.nf.getParent()).removeView(this.nf);
        }
        this.nf = null;
        pim_4 = null;
        wwf = null;
        oo = null;
        rf = null;
        qza = null;
        wwf renderer = wx;
        if (renderer != null) {
            renderer.nf();
            wx = null;
        }
        uyn = 0;
        ve = null;
        rl = false;
        vmk_2 = false;
        hr = false;
        yyq = false;
        bc = false;
        ze = false;
        zhi = false;
        ge_2 = false;
        zr_2 = false;
        yq = false;
        wt helper = this.ji;
        if (helper != null) {
            helper.nf();
            this.ji = null;
        }
    }

    private void dny() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.rl();
            return;
        }
        pim();
    }

    private void ea() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.ve();
        }
    }

    /**
     * Success path after a render callback: reports success to the page context and the renderer,
     * sets state 2 and logs the prerender cost. A visible page shows the view at once through
     * wqm(); otherwise nf(false) attaches it hidden so it can be shown later without rendering
     * again.
     */
    private void ef() {
        sg();
        tz(true, 0, null);
        uyn = 2;
        pim();
        if (rl) {
            com.bytedance.sdk.openadsdk.abx.oo.vmk.wt(kca(),
                    "active=" + fg + ", target=" + pim() + ", mode=prerender, type=" + ve + ", cost=" + ka() + "ms");
        }
        if (vmk_2) {
            wqm();
            return;
        }
        nf(false);
    }

    /**
     * Null when any link from page context to Context is missing; the dp/px conversions then
     * return 0.
     */
    private DisplayMetrics etl() {
        if (ve() != null && ve().tz() != null && ve().tz().wt() != null) {
            return ve().tz().wt().getResources().getDisplayMetrics();
        }
        return null;
    }

    /**
     * Creates the renderer for the chosen type only once; an existing renderer is kept even if ve
     * has changed since.
     */
    private void gi() {
        if (wx != null) {
            return;
        }
        boolean ugen = "ugen".equals(ve);
        oo callback = wt;
        if (ugen) {
            wx = new yyq(this, callback);
            return;
        }
        wx = new ze(this, callback);
    }

    /**
     * Height sent in the URL: the "height" option, else "endCardHeight", else the root height
     * converted from px to dp. Example: no options, a 1920px root and density 3 give 640.
     */
    private int gq() {
        int configured = wt("height", wt("endCardHeight", 0));
        if (configured > 0) {
            return configured;
        }
        return tz(mll());
    }

    private void io() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.uyn();
        }
    }

    private void it() {
        ze webRenderer = ar();
        if (rd() && webRenderer != null) {
            webRenderer.qza();
        }
    }

    private void ji(boolean visible) {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.nf(visible);
        }
    }

    /**
     * Reports the render start, keyed by pim(), with a wall-clock timestamp.
     */
    private void jxt() {
        rl pageContext = ve();
        if (pageContext != null && pageContext.pim() != null) {
            pageContext.pim().tz(pim(), System.currentTimeMillis());
        }
    }

    private long ka() {
        if (lu <= 0L) {
            return 0L;
        }
        return Math.max(SystemClock.elapsedRealtime() - lu, 0L);
    }

    /**
     * Log tag that separates aggregate pages from single ones.
     */
    private String kca() {
        if (ms()) {
            return "agg_endcard page";
        }
        return "endcard page";
    }

    private void kip() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.wt(wwf);
        }
    }

    /**
     * Handles the page becoming visible while a render is still running. When an options flag asks
     * to wait, the pending view is shown through lkp() if it has already arrived; otherwise the
     * page gives up and falls back to the backup with code 1006.
     */
    private void kmp() {
        boolean waitForPrerender = nu();
        pim();
        if (!waitForPrerender) {
            tz(1006, "endcard render pending when visible");
            return;
        }
        lkp();
    }

    private View la() {
        ze webRenderer = ar();
        if (webRenderer == null) {
            return null;
        }
        return webRenderer.oo();
    }

    /**
     * Needs both container and view. If the view has not arrived yet, the later success callback
     * shows it through ef(), because vmk_2 is already set.
     */
    private void lkp() {
        if (nf != null && wwf != null) {
            nf(true);
            pim(true);
            wt(true);
            ji(true);
            rf(true);
            oo(true);
            ygl();
            ygb();
        }
    }

    /**
     * Attaches the container to the page root for display. If it already sits in the root it stays
     * at its index; otherwise it is removed from any other parent and appended last, so it is
     * drawn above the root's other children. It is then made visible and relaid out. Without a
     * context or root nothing is attached.
     */
    private void llg() {
        rl pageContext = ve();
        if (pageContext != null && pageContext.tz() != null && pageContext.tz().ms() != null) {
            vy();
            if (nf == null) {
                return;
            }
            ViewGroup root = pageContext.tz().ms();
            root.getChildCount();
            ViewGroup parent;
            if (nf.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) nf.getParent();
            } else {
                parent = null;
            }
            if (parent != null) {
                parent.indexOfChild(nf);
            }
            if (parent == root) {
                pim();
                wt(parent);
            } else {
                if (parent != null) {
                    parent.removeView(nf);
                }
                root.addView(nf, xqu());
            }
            nf.setVisibility(0);
            nf.requestLayout();
            pim();
            root.getChildCount();
            if (nf.getParent() == root) {
                root.indexOfChild(nf);
            }
            nf.getVisibility();
            return;
        }
        pim();
    }

    /**
     * Whether an overlay can open now. Overlay support (lu()) is required and no overlay may
     * already be active. A web page also needs the renderer to own the view, success state and a
     * true pim() from the renderer; a ugen page only needs success. Every other type, including
     * "backup", gives false.
     */
    private boolean lma() {
        if (lu() && !zr_2) {
            if ("web".equals(ve)) {
                ze webRenderer = ar();
                return rd() && uyn == 2 && webRenderer != null && webRenderer.pim();
            }
            if ("ugen".equals(ve) && uyn == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Root height in px once laid out, else the screen height from display metrics, else 0.
     */
    private int mll() {
        if (ve() != null && ve().tz() != null && ve().tz().ms() != null) {
            View root = ve().tz().ms();
            if (root != null && root.getHeight() > 0) {
                return root.getHeight();
            }
        }
        DisplayMetrics metrics = etl();
        if (metrics == null) {
            return 0;
        }
        return metrics.heightPixels;
    }

    /**
     * The web renderer's wx() is tried first when it owns the view; otherwise the result of fg()
     * decides.
     */
    private boolean mn() {
        ze webRenderer = ar();
        if (rd() && webRenderer != null && webRenderer.wx()) {
            return true;
        }
        return fg();
    }

    /**
     * Readable name for a render state; values outside 0..3 become "unknown(n)".
     */
    private String ms(int state) {
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        return IntText.surround(state, "unknown(", ")");
                    }
                    return "failed";
                }
                return "success";
            }
            return "rendering";
        }
        return "idle";
    }

    /**
     * Moves the rendered view into the container once. A view held by another parent is removed
     * first, then added with its own params or with match_parent, and its visibility is set from
     * show. bc prevents adding it twice; with no container or view, or once attached, only pim()
     * is called.
     */
    private void nf(boolean show) {
        if (this.nf != null) {
            View endView = wwf;
            if (endView != null && !bc) {
                if (endView.getParent() instanceof ViewGroup && wwf.getParent() != this.nf) {
                    ((ViewGroup) wwf.getParent()).removeView(wwf);
                }
                if (wwf.getParent() == null) {
                    ViewGroup container = this.nf;
                    View view = wwf;
                    ViewGroup.LayoutParams params = oo;
                    container.addView(view, params == null ? xqu() : params);
                }
                pim(show);
                bc = true;
                pim();
                wwf.getVisibility();
                bu();
                tz(wwf);
                tz(la());
                this.nf.getVisibility();
                this.nf.getChildCount();
                wwf.getParent();
                return;
            }
        }
        pim();
    }

    /**
     * Show handling for an aggregate page that has not succeeded: a failed render goes to the
     * backup with the stored code and message, a running one falls back with 1006, and an idle
     * page starts a render now.
     */
    private void nhl() {
        int state = this.uyn;
        if (state == 3) {
            pim();
            tz(hbg, ay);
            return;
        }
        if (state == 1) {
            pim();
            tz(1006, "aggregate endcard render pending when visible");
            return;
        }
        pim();
        abx(false);
    }

    private void nl() {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.rf();
        }
    }

    /**
     * With no model or options this is false, so by default a render still pending on show is
     * abandoned for the backup.
     */
    private boolean nu() {
        wx adModel = uyn();
        JSONObject options;
        if (adModel == null) {
            options = null;
        } else {
            options = adModel.ms();
        }
        if (options == null) {
            return false;
        }
        return options.optBoolean("waitPrerenderOnShow") || options.optBoolean("wait_pending_render")
                || options.optBoolean("endcard_prerender_wait_enabled");
    }

    private void oo(boolean visible) {
        ze webRenderer = ar();
        if (rd() && webRenderer != null) {
            webRenderer.ms(visible);
        }
    }

    /**
     * Reports a "click_close" event for the model. For a page that was shown, extra carries
     * endcard_content from wwf(String); otherwise it carries endCardNotShow=1. A JSON error is
     * only reported, and the event is still sent with whatever was added.
     */
    private void pim(String clickType) {
        zr model = wt();
        pim();
        if (model == null) {
            pim();
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            if (vmk_2) {
                extra.put("endcard_content", wwf(clickType));
            } else {
                extra.put("endCardNotShow", 1);
            }
        } catch (Throwable e) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(e, "WOEg2wGlfcKES9leiV+zLFCgIoUGsmjDk07cE4gIrilW5y6ZCrJiiZBL0Fg=",
                    "fuAplgKubfeBTdI=", "Ses9mhGoSsuJSdx+gB6zLQ==", 1251, "a45545dbb0ffab5ec8ebd97cbc32382b");
        }
        pim();
        model.nf();
        model.fo();
        extra.toString();
        ms_2.wt(model, model.nf(), "click_close", extra);
        pim();
        model.nf();
        model.fo();
    }

    private boolean pu() {
        wx adModel = uyn();
        JSONObject options;
        if (adModel == null) {
            options = null;
        } else {
            options = adModel.ms();
        }
        return options != null && (options.optBoolean("muted") || options.optBoolean("mute"));
    }

    /**
     * Chooses ugen rendering only for a non-aggregate page whose model passes zr.ms, has llg()
     * data and has an Activity available.
     */
    private boolean qkm() {
        zr model = wt();
        return !ms() && zr.ms(model) && model.llg() != null && hbg() != null;
    }

    /**
     * Payload describing the show state for the web page. Example: muted, shown, 2 ads, end type
     * gives {"endcard_mute":true,"endcard_show":true,"multi_ads_show":2,"endcard_type":"end"}.
     */
    private JSONObject qza(boolean show) throws Exception {
        JSONObject extra = new JSONObject();
        extra.put("endcard_mute", fqa);
        extra.put("endcard_show", show);
        int shownAdCount = cn();
        String endCardType = ay();
        extra.put("multi_ads_show", shownAdCount);
        extra.put("endcard_type", endCardType);
        pim();
        return extra;
    }

    /**
     * After the fallback sets ve to "backup" this is false, so messages meant only for the web
     * page stop.
     */
    private boolean rd() {
        ze webRenderer = ar();
        return "web".equals(ve) && webRenderer != null && webRenderer.tz(wwf);
    }

    /**
     * Static accessors let the inner classes and callbacks reach private state.
     */
    public static int rf(pim page) {
        return page.gq();
    }

    private String rv() {
        if (qkm()) {
            return "ugen";
        }
        return "web";
    }

    private void sg() {
        rl pageContext = ve();
        if (pageContext != null && pageContext.pim() != null) {
            pageContext.pim().wt(pim(), System.currentTimeMillis());
        }
    }

    /**
     * Central dispatch, run when the page becomes visible or a failure arrives while it is
     * visible. Aggregate pages that have not succeeded go through nhl(). Otherwise a success shows
     * the view, a failure falls back to the backup with the stored code and message, an idle page
     * starts a render, and a running one is handled by kmp().
     */
    private void tsg() {
        pim();
        ms(this.uyn);
        if (ms() && this.uyn != 2) {
            nhl();
            return;
        }
        int state = this.uyn;
        if (state == 2) {
            wqm();
            return;
        }
        if (state == 3) {
            tz(hbg, ay);
            return;
        }
        if (state == 0) {
            abx(false);
            return;
        }
        if (state == 1) {
            kmp();
        }
    }

    /**
     * Appends the render parameters to the URL. Orientation is forced to portrait when there is no
     * model or its hot() is 1. Height and width are added only when positive, aspect_ratio only
     * with a model, and is_pre_render=1 only when a prerender option is set. Example: "page.html",
     * no model, 640x360 dp gives "page.html?orientation=portrait&height=640&width=360".
     */
    private String tz(String url, zr model) {
        if ((model == null ? 1 : model.hot()) == 1) {
            url = tz(url, "orientation", "portrait");
        }
        int height = gq();
        int width = xjb();
        if (height > 0) {
            url = tz(url, "height", String.valueOf(height));
        }
        if (width > 0) {
            url = tz(url, "width", String.valueOf(width));
        }
        if (model != null) {
            Locale locale = Locale.US;
            url = tz(url, "aspect_ratio", "" + model.cuu());
        }
        if (vj()) {
            url = tz(url, "is_pre_render", "1");
        }
        pim();
        ms();
        xgd();
        if (model != null) {
            model.cuu();
        }
        vj();
        return url;
    }

    private boolean vj() {
        wx adModel = uyn();
        JSONObject options;
        if (adModel == null) {
            options = null;
        } else {
            options = adModel.ms();
        }
        return options != null && (options.optBoolean("is_pre_render") || options.optBoolean("preRender"));
    }

    /**
     * Prerender attach: the still invisible container is put into the root only when it has no
     * parent yet, at the index from tz(ViewGroup). A later llg() leaves it in place because it is
     * already in the root.
     */
    private void vkv() {
        rl pageContext = ve();
        if (pageContext != null && pageContext.tz() != null && pageContext.tz().ms() != null) {
            vy();
            View container = this.nf;
            if (container != null && container.getParent() == null) {
                ViewGroup root = pageContext.tz().ms();
                this.nf.setVisibility(4);
                root.getChildCount();
                int index = tz(root);
                root.addView(this.nf, index, xqu());
                pim();
                root.getChildCount();
                ms();
                this.nf.getVisibility();
            }
            return;
        }
        pim();
    }

    /**
     * Creates the container once, invisible with a transparent background, then ensures the
     * placeholder exists; without a Context from the page context nothing is created.
     */
    private void vy() {
        rl pageContext = ve();
        if (pageContext != null && pageContext.tz() != null && pageContext.tz().wt() != null) {
            if (nf == null) {
                (nf = new FrameLayout(pageContext.tz().wt())).setVisibility(4);
                nf.setBackgroundColor(0);
                pim();
            }
            vmk();
            return;
        }
        pim();
    }

    /**
     * Displays the current end-card. It attaches and shows the view and container, forces layout
     * and redraw, tells the renderer and web page the view is visible, and schedules ygb() for
     * after layout. The first success per render emits "render_finish". Without container or view
     * it falls back with 1005; on the backup path ze is already set, so that fallback returns at
     * once instead of looping.
     */
    private void wqm() {
        if (this.nf != null && wwf != null) {
            nf(true);
            pim(true);
            View container = this.nf;
            if (container != null) {
                container.setVisibility(0);
                this.nf.requestLayout();
                this.nf.invalidate();
            }
            pim();
            View containerView = this.nf;
            if (containerView != null) {
                containerView.getVisibility();
            }
            wwf.getVisibility();
            bu();
            tz((View) this.nf);
            tz(wwf);
            tz(la());
            ViewGroup containerGroup = this.nf;
            if (containerGroup != null) {
                containerGroup.getChildCount();
            }
            ea();
            it();
            wwf renderer = wx;
            if (renderer != null) {
                renderer.ms();
            }
            rf(true);
            oo(true);
            ji(true);
            ygl();
            ygb();
            if (!yyq) {
                yyq = true;
                tz("render_finish", (Map) null);
            }
            return;
        }
        tz(1005, "endcard rendered view is unavailable");
    }

    /**
     * Same attach logic as nf(boolean) but for the backup view with its own params; it has no
     * once-only guard and ends by setting visibility.
     */
    private void wwf(boolean visible) {
        if (this.nf != null) {
            View backup = this.rf;
            if (backup != null) {
                if (backup.getParent() instanceof ViewGroup && this.rf.getParent() != this.nf) {
                    ((ViewGroup) this.rf.getParent()).removeView(this.rf);
                }
                if (this.rf.getParent() == null) {
                    ViewGroup container = this.nf;
                    View backupView = this.rf;
                    ViewGroup.LayoutParams params = this.qza;
                    container.addView(backupView, params == null ? xqu() : params);
                }
                this.rf.setVisibility(visible ? 0 : 4);
            }
        }
    }

    public static com.bytedance.sdk.openadsdk.abx.tz.ms wx(pim page) {
        return page.ms_4;
    }

    /**
     * Landscape when the root, or the screen, is wider than tall; unknown sizes count as not
     * landscape.
     */
    private boolean xgd() {
        int width = yl();
        int height = mll();
        return width > 0 && height > 0 && width > height;
    }

    /**
     * Width sent in the URL: the "width" option, else "endCardWidth", else the root width in dp.
     */
    private int xjb() {
        int configured = wt("width", wt("endCardWidth", 0));
        if (configured > 0) {
            return configured;
        }
        return tz(yl());
    }

    /**
     * -1 is MATCH_PARENT in both directions.
     */
    private ViewGroup.LayoutParams xqu() {
        return new ViewGroup.LayoutParams(-1, -1);
    }

    /**
     * Posts a second pass that runs after the current layout. If the page is still shown and
     * container and view still exist, both are made visible again and kip() passes the view to the
     * renderer again. Checking vmk_2 inside the Runnable skips the pass when the page was hidden
     * in the meantime.
     */
    private void ygb() {
        View container = this.nf;
        if (container == null) {
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                if (pim.tz(pim.this) && pim.wt(pim.this) != null && pim.ms(pim.this) != null) {
                    pim.wt(pim.this).setVisibility(0);
                    pim.tz(pim.this, true);
                    pim.abx(pim.this);
                    pim.this.pim();
                    pim.wt(pim.this).getVisibility();
                    pim.ms(pim.this).getVisibility();
                    pim.nf(pim.this);
                    pim outer = pim.this;
                    pim.tz(outer, pim.wt(outer));
                    pim self = pim.this;
                    pim.tz(self, pim.ms(self));
                    pim page = pim.this;
                    pim.tz(page, pim.pim(page));
                }
            }
        });
    }

    private void ygl() {
        ze webRenderer = ar();
        if (rd() && webRenderer != null) {
            webRenderer.abx(rl);
        }
    }

    private int yl() {
        if (ve() != null && ve().tz() != null && ve().tz().ms() != null) {
            View root = ve().tz().ms();
            if (root != null && root.getWidth() > 0) {
                return root.getWidth();
            }
        }
        DisplayMetrics metrics = etl();
        if (metrics == null) {
            return 0;
        }
        return metrics.widthPixels;
    }

    /**
     * "mid" when a model exists and its oo() is false, otherwise "end"; reported as endcard_type.
     */
    public String ay() {
        wx adModel = uyn();
        if (adModel != null && !adModel.oo()) {
            return "mid";
        }
        return "end";
    }

    public boolean bc() {
        return bc;
    }

    public boolean fg() {
        wwf renderer = wx;
        return renderer instanceof yyq && ((yyq) renderer).pim();
    }

    public boolean fqa() {
        return uyn == 3;
    }

    @Override
    public boolean ge() {
        return false;
    }

    /**
     * The backup creator and the helper depend on this Activity; a non-Activity Context gives
     * null.
     */
    public Activity hbg() {
        if (ve() != null && ve().tz() != null) {
            Context context = ve().tz().wt();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    public View hr() {
        return pim_4;
    }

    public ViewGroup.LayoutParams jv() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        pim();
        ms();
        return params;
    }

    /**
     * Overlay support: the URL contains use_second_endcard=1, or the model's vkv() is non-null, or
     * one of three options is true. && binds tighter than ||, so each clause is tested on its own.
     */
    public boolean lu() {
        wx adModel = uyn();
        JSONObject options;
        if (adModel == null) {
            options = null;
        } else {
            options = adModel.ms();
        }
        zr model = wt();
        String url = this.abx_4;
        return url != null && url.contains("use_second_endcard=1") || model != null && model.vkv() != null || options
                != null && (options.optBoolean("use_second_endcard") || options.optBoolean("supportEndcardOverlay")
                || options.optBoolean("endcardOverlay"));
    }

    public boolean ly() {
        return lma();
    }

    /**
     * Adds the placeholder once, and only after the container exists. Gravity 53 is TOP|RIGHT.
     * Example: at density 2.75 it is 110px square with 39px margins (14*2.75+0.5=39); without
     * display metrics every size is 0.
     */
    public void vmk() {
        if (nf != null && pim_4 == null) {
            (pim_4 = new View(nf.getContext())).setVisibility(4);
            pim_4.setEnabled(false);
            pim_4.setClickable(false);
            int size = wt(40);
            int topMargin = wt(14);
            int rightMargin = wt(14);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = 53;
            params.topMargin = topMargin;
            params.rightMargin = rightMargin;
            nf.addView(pim_4, params);
            pim();
        }
    }

    /**
     * Prerender entry, skipped once a prerender has started or while the state is rendering or
     * success. An empty URL fails with 1001 in prerender mode before any view is created.
     * Otherwise the hidden container is created and attached at its prerender index, and abx(true)
     * starts rendering.
     */
    public void wt(fg adShow) {
        if (!ge_2) {
            int state = this.uyn;
            if (state != 1 && state != 2) {
                lu = SystemClock.elapsedRealtime();
                fg = adShow == null ? null : adShow.tz();
                com.bytedance.sdk.openadsdk.abx.oo.vmk.tz(kca(),
                        "active=" + fg + ", target=" + pim() + ", mode=prerender");
                if (oo(abx_4)) {
                    pim();
                    wt(1001, "endcard url is empty", true);
                    return;
                }
                ge_2 = true;
                vy();
                vkv();
                wt(false);
                pim();
                View container = this.nf;
                if (container != null) {
                    container.getParent();
                }
                abx(true);
            }
        }
    }

    public ms yq() {
        return tz;
    }

    public boolean yyq() {
        return vmk_2;
    }

    public boolean ze() {
        return uyn == 2;
    }

    public boolean zhi() {
        return uyn == 1;
    }

    public boolean zr() {
        return ze;
    }

    /**
     * Pushes the show state to the web page with force set.
     */
    private void rf(boolean visible) {
        tz(visible, true);
    }

    public static View ji(pim page) {
        return page.rf;
    }

    public static int oo(pim page) {
        return page.xjb();
    }

    private boolean oo(String text) {
        return text == null || text.length() == 0;
    }

    public boolean ms() {
        return "agg_endcard".equals(oo());
    }

    public void ms(boolean show) {
        nf(show);
    }

    public void ms(String clickType) {
        pim();
        nf(clickType);
    }

    /**
     * Reports render failure, keyed by pim(), with a timestamp, code and message.
     */
    private void ms(int code, String message) {
        rl pageContext = ve();
        if (pageContext != null && pageContext.pim() != null) {
            pageContext.pim().tz(pim(), System.currentTimeMillis(), code, message);
        }
    }

    public static boolean qza(pim page) {
        return page.xgd();
    }

    public String ms(zr model) {
        if (model != null && model.zfb()) {
            return "rewarded_video";
        }
        return "fullscreen_interstitial_ad";
    }

    public static View ms(pim page) {
        return page.wwf;
    }

    public FrameLayout abx() {
        return nf;
    }

    public static void abx(pim page) {
        page.kip();
    }

    /**
     * Returns the shared helper, creating it on first use; its tz(zr) ignores later models once
     * its reward object exists. A null model returns null and creates nothing.
     */
    public wt abx(zr model) {
        if (model == null) {
            return null;
        }
        if (ji == null) {
            ji = new wt();
        }
        ji.tz(model);
        return ji;
    }

    /**
     * Keeps the first 128 characters and appends "..."; a 200-character URL becomes 131
     * characters.
     */
    public String abx(String url) {
        if (url != null && url.length() > 128) {
            return url.substring(0, 128).concat("...");
        }
        return url;
    }

    public static int wwf(pim page) {
        return page.cn();
    }

    /**
     * Content code for click_close: "js_close" gives 1 and "ugen_overlay_close" gives 3, both
     * winning over the overlay flag; otherwise 2 while an overlay is active, else 0.
     */
    private int wwf(String clickType) {
        if ("js_close".equals(clickType)) {
            return 1;
        }
        if ("ugen_overlay_close".equals(clickType)) {
            return 3;
        }
        if (zr_2) {
            return 2;
        }
        return 0;
    }

    /**
     * Uses INVISIBLE (4) rather than GONE, so the view keeps its layout space; the value is
     * mirrored to the web renderer when it owns the view.
     */
    private void pim(boolean visible) {
        View endView = wwf;
        if (endView != null) {
            int visibility;
            if (visible) {
                visibility = 0;
            } else {
                visibility = 4;
            }
            endView.setVisibility(visibility);
            ze webRenderer = ar();
            if (webRenderer != null && webRenderer.tz(wwf)) {
                webRenderer.tz(visibility);
            }
        }
    }

    public static View pim(pim page) {
        return page.la();
    }

    public static void tz(pim page, zr model, int adIndex) {
        page.tz(model, adIndex);
    }

    public static void tz(pim page, boolean visible) {
        page.pim(visible);
    }

    public static boolean tz(pim page) {
        return page.vmk_2;
    }

    /**
     * Bind: clears the destroyed flag and builds the URL and mute state before super.tz, then
     * creates the container so it exists before any prerender or show.
     */
    @Override
    public void tz(rl pageContext, wx model) {
        ly = false;
        abx_4 = tz(wt());
        fqa = pu();
        pim();
        abx(abx_4);
        super.tz(pageContext, model);
        vy();
    }

    /**
     * Hidden: on HOST the renderer is notified, then the visible flag drops and the web page is
     * told it is hidden. A render finishing later is then attached hidden instead of shown.
     */
    @Override
    public void wt(ge state) {
        super.wt(state);
        if (state == ge.HOST) {
            dny();
        }
        vmk_2 = false;
        oo(false);
        rf(false);
        ji(false);
        nl();
    }

    /**
     * Logs a prerender that is still running as cancelled, then sets the destroyed flag before
     * teardown so late render callbacks are ignored.
     */
    @Override
    public void nf() {
        if (uyn == 1 && rl) {
            com.bytedance.sdk.openadsdk.abx.oo.vmk.abx(kca(),
                    "active=" + fg + ", target=" + pim() + ", mode=prerender, type=" + ve
                    + ", reason=page_destroyed, cost=" + ka() + "ms");
        }
        ly = true;
        dlx();
        super.nf();
    }

    /**
     * While the page is shown, the new mute state is also pushed to the web page through rf(true).
     */
    @Override
    public void tz(boolean muted) {
        super.tz(muted);
        this.fqa = muted;
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.wt(muted);
        }
        if (vmk_2) {
            rf(true);
        }
    }

    public zr wt() {
        wx adModel = uyn();
        if (adModel == null) {
            return null;
        }
        return adModel.wwf();
    }

    public static int nf(pim page) {
        return page.bu();
    }

    /**
     * Close handling runs at most once. The renderer is told first, then click_close is reported
     * and the close is forwarded to the web page with closing set.
     */
    private void nf(String clickType) {
        if (yq) {
            pim();
            return;
        }
        yq = true;
        pim();
        wwf renderer = wx;
        if (renderer != null) {
            renderer.abx();
        }
        pim(clickType);
        tz(clickType, true);
    }

    /**
     * Raw end-card URL: aggregate pages use model.oo(), other pages abx.wt(model); null without a
     * model.
     */
    public String wt(zr model) {
        if (model == null) {
            return null;
        }
        if ("agg_endcard".equals(oo())) {
            return model.oo();
        }
        return com.bytedance.sdk.openadsdk.abx.wwf.abx.wt(model);
    }

    /**
     * zr_2 is set before the attempt, so a re-entrant call sees an active overlay; it is cleared
     * again when nothing handled it, which allows a later retry.
     */
    public boolean tz(String reason) {
        if (lma() && !zr_2) {
            zr_2 = true;
            pim();
            boolean handled = mn();
            if (!handled) {
                zr_2 = false;
            }
            return handled;
        }
        return false;
    }

    private String wt(ViewGroup group) {
        if (group == null) {
            return "null";
        }
        return group.getClass().getSimpleName();
    }

    public void wt(boolean visible) {
        View container = this.nf;
        if (container != null) {
            container.setVisibility(visible ? 0 : 4);
        }
    }

    public static FrameLayout wt(pim page) {
        return page.nf;
    }

    /**
     * Show-time URL check: an empty URL fails with 1001 as a non-prerender failure.
     */
    @Override
    public void tz(fg adShow) {
        super.tz(adShow);
        if (oo(abx_4)) {
            pim();
            wt(1001, "endcard url is empty", false);
        }
    }

    /**
     * Registers a view without the success path: unlike tz(String, View, LayoutParams) it neither
     * sets state 2 nor shows anything. After fallback, any view other than the backup is hidden
     * and detached.
     */
    public void wt(String type, View view, ViewGroup.LayoutParams params) {
        if (ly) {
            return;
        }
        if (ze && view != rf) {
            tz(view, type);
            pim();
            return;
        }
        this.ve = type;
        wwf = view;
        oo = params;
        bc = view != null && view.getParent() == nf;
    }

    /**
     * Page shown: the visible flag is set before dispatch so wqm() and the failure paths act at
     * once. llg() is retried until the container has a parent; then tsg() acts on the render state
     * and kip() passes the view to the renderer.
     */
    @Override
    public void tz(ge state) {
        super.tz(state);
        boolean attached = true;
        vmk_2 = true;
        if (state == ge.HOST) {
            axq();
        }
        wwf renderer = wx;
        if (renderer != null) {
            renderer.wt();
        }
        if (!hr) {
            llg();
            View container = this.nf;
            hr = container == null || container.getParent() == null ? false : attached;
        }
        pim();
        tsg();
        kip();
    }

    /**
     * Records a failure: reports it, tells the renderer, sets state 3 with code and message, and
     * logs prerender failures with their cost. A shown page dispatches at once, which reaches the
     * backup through tsg().
     */
    private void wt(int code, String message, boolean prerender) {
        ms(code, message);
        tz(false, code, message);
        uyn = 3;
        this.hbg = code;
        this.ay = message;
        rl = prerender;
        pim();
        if (prerender) {
            String tag = kca();
            StringBuilder builder = new StringBuilder("active=");
            builder.append(fg);
            builder.append(", target=");
            builder.append(pim());
            builder.append(", mode=prerender, type=");
            StringBuilders.appendAll(builder, ve, ", code=", code, ", message=");
            com.bytedance.sdk.openadsdk.abx.oo.vmk.ms(tag,
                    builder.append(message).append(", cost=").append(ka()).append("ms").toString());
        }
        if (vmk_2) {
            tsg();
        }
    }

    public String tz() {
        return abx_4;
    }

    /**
     * An empty raw URL gives null. The raw URL is stored on the model through qza before the
     * parameters are appended.
     */
    public String tz(zr model) {
        String url = wt(model);
        if (oo(url)) {
            return null;
        }
        if (model != null) {
            model.qza(url);
        }
        return tz(url, model);
    }

    /**
     * Insertion index for prerender: one below the root's last child for non-aggregate pages, so
     * the current top view stays above; 0, the bottom, for aggregate pages or an empty root.
     * Example: 3 children give index 2.
     */
    private int tz(ViewGroup parent) {
        if (parent != null && parent.getChildCount() > 0 && !ms()) {
            return Math.max(0, parent.getChildCount() - 1);
        }
        return 0;
    }

    /**
     * Render success. After destroy it is ignored; after fallback, a late view other than the
     * backup is hidden and detached. Otherwise the view is stored, bc records whether it already
     * sits in the container, and ef() completes the success path.
     */
    public void tz(String type, View view, ViewGroup.LayoutParams params) {
        if (ly) {
            return;
        }
        if (ze && view != rf) {
            tz(view, type);
            pim();
            if (view != null && view.getParent() != null) {
                view.getParent().getClass();
            }
            return;
        }
        this.ve = type;
        wwf = view;
        oo = params;
        bc = view != null && view.getParent() == nf;
        ef();
    }

    /**
     * Builds the backup view at most once, passing the Activity, model, aggregate flag and failure
     * code and message to the creator. A null result leaves rf null with zhi set, so later
     * failures find no backup. A built backup is attached hidden with match_parent params.
     */
    private void wt(int code, String message) {
        if (!zhi && rf == null) {
            ms creator = yq();
            if (creator != null) {
                if (ms()) {
                    cn();
                }
                zhi = true;
                if ((rf = creator.tz(hbg(), wt(), ms(), code, message)) == null) {
                    pim();
                    return;
                }
                qza = jv();
                wwf(false);
                pim();
                ms();
            }
        }
    }

    public void tz(int code, String message, boolean prerender) {
        if (ly) {
            return;
        }
        wt(code, message, prerender);
    }

    /**
     * Close plus an extra "close" event after the shared handling; ms(String) does the same
     * without that event.
     */
    public void wt(String clickType) {
        pim();
        nf(clickType);
        tz("close", (Map) null);
    }

    /**
     * Adds an outside view to the container, taking it from another parent if needed, shows both
     * and raises the container above its siblings.
     */
    public void tz(View view, ViewGroup.LayoutParams params) {
        if (nf != null && view != null) {
            if (view.getParent() instanceof ViewGroup && view.getParent() != nf) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getParent() == null) {
                nf.addView(view, params == null ? xqu() : params);
            }
            view.setVisibility(0);
            nf.setVisibility(0);
            nf.bringToFront();
        }
    }

    /**
     * dp to px, rounded. Example: 40dp at density 2.75 gives 110px; a non-positive dp or density
     * gives 0.
     */
    private int wt(int dp) {
        DisplayMetrics metrics = etl();
        if (metrics != null) {
            float density = metrics.density;
            if (!(density <= 0.0F) && dp > 0) {
                return (int) (dp * density + 0.5F);
            }
        }
        return 0;
    }

    private int wt(String key, int defaultValue) {
        wx adModel = uyn();
        JSONObject options;
        if (adModel == null) {
            options = null;
        } else {
            options = adModel.ms();
        }
        if (options == null) {
            return defaultValue;
        }
        return options.optInt(key, defaultValue);
    }

    /**
     * Fallback to the backup view; it returns at once if the backup is already shown. An idle page
     * first records a render start. Without a backup the failure is reported along with an
     * "endcard_backup_unavailable" event. Otherwise the web view is hidden, the backup becomes the
     * current view with type "backup" and state success, and wqm() shows it.
     */
    private void tz(int code, String message) {
        if (ze) {
            return;
        }
        pim();
        ms();
        if (uyn == 0) {
            jxt();
        }
        wt(code, message);
        View backup = this.rf;
        boolean attached = false;
        if (backup == null) {
            ms(code, message);
            tz(false, code, message);
            pim();
            tz("endcard_backup_unavailable", code);
            return;
        }
        io();
        View endView = wwf;
        if (endView != null && endView != this.rf) {
            pim(false);
        }
        wwf = this.rf;
        ViewGroup.LayoutParams params = this.qza;
        oo = params == null ? jv() : params;
        bc = this.rf.getParent() == nf ? true : attached;
        ve = "backup";
        uyn = 2;
        // From here on, late render callbacks discard their views and repeated fallbacks return
        // early.
        ze = true;
        sg();
        wqm();
    }

    /**
     * Hides a view that arrived too late; for web the renderer is told too. The view is then
     * detached unless it is the backup.
     */
    private void tz(View view, String type) {
        if (view != null) {
            view.setVisibility(4);
            if ("web".equals(type)) {
                ze webRenderer = ar();
                if (webRenderer != null && webRenderer.tz(view)) {
                    webRenderer.tz(4);
                    webRenderer.nf(false);
                }
            }
            if (view.getParent() instanceof ViewGroup && view != rf) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /**
     * Click from the backup: tags the click data with source "endcard_ugen_backup", the scene and
     * ad index, plus adId and logExtra when a model exists, and sends it through the helper,
     * creating the helper if needed.
     */
    private void tz(zr model, int adIndex) {
        HashMap clickData = HashMaps.of("source", "endcard_ugen_backup");
        MapEntries.putInts(2, clickData, "click_scence", adIndex, "adIndex");
        if (model != null) {
            clickData.put("adId", model.fo());
            clickData.put("logExtra", model.xb());
        }
        wt helper = abx(model);
        if (helper != null) {
            helper.tz(clickData);
        }
    }

    /**
     * Only sent while the web renderer owns the shown view; an error while building the payload is
     * reported and the message is dropped.
     */
    public void tz(boolean show, boolean force) {
        ze webRenderer = ar();
        if (rd() && webRenderer != null) {
            try {
                webRenderer.tz(qza(show), show, force);
                return;
            } catch (Exception e) {
                com.bytedance.sdk.openadsdk.yq.ms.tz(e, "WOEg2wGlfcKES9leiV+zLFCgIoUGsmjDk07cE4gIrilW5y6ZCrJiiZBL0Fg=",
                        "fuAplgKubfeBTdI=", "SOsjkSaybcSBWNN+gx+0OlTiCIMGsn0=", 1038,
                        "c1376021a58b79ed878ab5baa7e1988f");
                pim();
                e.getMessage();
                return;
            }
        }
    }

    /**
     * Size text such as "1080x1920", or "null" for no view.
     */
    private String tz(View view) {
        if (view == null) {
            return "null";
        }
        return view.getWidth() + "x" + view.getHeight();
    }

    private void tz(boolean success, int code, String message) {
        wwf renderer = wx;
        if (renderer != null) {
            renderer.tz(success, code, message);
        }
    }

    /**
     * Lifecycle event for the web page; a yyq renderer does not receive it.
     */
    private void tz(String event, boolean closing) {
        ze webRenderer = ar();
        if (webRenderer != null) {
            webRenderer.tz(event, closing);
            return;
        }
        pim();
    }

    public static String tz(pim page, View view) {
        return page.tz(view);
    }

    /**
     * px to dp, rounded. Example: 1920px at density 3 gives 640 (640.5 truncated).
     */
    private int tz(int px) {
        DisplayMetrics metrics = etl();
        if (metrics != null) {
            float density = metrics.density;
            if (!(density <= 0.0F) && px > 0) {
                return (int) (px / density + 0.5F);
            }
        }
        return 0;
    }

    /**
     * Adds key=value unless URL or key is empty, value is null, or the key is already a parameter;
     * '?' starts the query when none exists, else '&' is used. Example: "page.html#top" with
     * height 640 gives "page.html?height=640#top".
     */
    public String tz(String url, String key, String value) {
        if (!oo(url) && !oo(key) && value != null && !tz(url, key)) {
            // the parameter goes before any '#' fragment, which is re-appended afterwards
            int hashIndex = url.indexOf(35);
            String fragment = hashIndex >= 0 ? url.substring(hashIndex) : "";
            if (hashIndex >= 0) {
                url = url.substring(0, hashIndex);
            }
            return url + (url.indexOf(63) >= 0 ? "&" : "?") + key + "=" + value + fragment;
        }
        return url;
    }

    /**
     * Only a whole key right after '?' or '&' matches, so "&maxwidth=" does not count as "width".
     */
    private boolean tz(String url, String key) {
        return url.contains("?" + key + "=") || url.contains("&" + key + "=");
    }

    /**
     * Callback for the backup reward object. Most methods are empty; the ones carrying clicks mark
     * the model and forward a "legacy_click_callback" event with click_scence 2 and a source
     * naming where the click came from.
     */
    public final class tz implements lu.tz, com.bytedance.sdk.openadsdk.core.uyn.ms.wt {
        private com.bytedance.sdk.openadsdk.component.reward.tz.wt ms_3;
        private final zr wt;

        private tz(zr model) {
            wt = model;
        }

        /**
         * The data is copied so the caller's map is untouched; source and click_scence overwrite
         * any given values.
         */
        private void tz(String source, Map<String, Object> data) {
            tz(wt);
            Map eventData;
            if (data == null) {
                eventData = new HashMap<>();
            } else {
                eventData = new HashMap<>(data);
            }
            eventData.put("source", source);
            eventData.put("click_scence", 2);
            pim.this.pim();
            pim.this.oo();
            pim.this.tz("legacy_click_callback", eventData);
        }

        @Override
        public void abx(boolean value) {}

        @Override
        public void ay() {}

        @Override
        public View ge() {
            return null;
        }

        @Override
        public void ji() {}

        @Override
        public void kip() {}

        @Override
        public void llg() {
            pim.this.pim();
            tz("endcard_native_backup", (Map) null);
        }

        /**
         * The model's nq() list, or an empty list for a missing model or any error.
         */
        @Override
        public List<zr> mn() {
            try {
                zr model = wt;
                if (model == null) {
                    return Collections.EMPTY_LIST;
                }
                return model.nq();
            } catch (Throwable e) {
                com.bytedance.sdk.openadsdk.yq.ms.tz(e, "WOEg2wGlfcKES9leiV+zLFCgIoUGsmjDk07cE4gIrilW5y6ZCrJiiZBL0Fg=",
                        "fuAplgKubfeBTdIZrx2pK1DYJJEGs0vSk0PZWJ8C", "XOs5uAKobNWJS9twiQWhOw==", 1610,
                        "804a92e6fd57c52c3d94eeb0288a0393");
                return Collections.EMPTY_LIST;
            }
        }

        @Override
        public void nf() {}

        @Override
        public void nl() {
            pim.this.pim();
            tz("web_endcard_jsb", (Map) null);
        }

        @Override
        public void qza() {}

        @Override
        public void rd() {}

        @Override
        public void rl() {}

        @Override
        public void vkv() {}

        @Override
        public void vmk() {}

        @Override
        public void wt(int value) {}

        @Override
        public void wx() {}

        @Override
        public void wt(boolean value) {}

        @Override
        public void tz(Message message) {}

        @Override
        public void tz(boolean value) {}

        @Override
        public boolean tz(long time, boolean value) {
            return false;
        }

        public void tz(com.bytedance.sdk.openadsdk.component.reward.tz.wt rewardObject) {
            this.ms_3 = rewardObject;
        }

        /**
         * The source comes from jv.tz on the map, with "endcard_unknown" as the default and for a
         * null map.
         */
        public void tz(Map<String, Object> data) {
            tz(data != null ? jv.tz(data, "source", "endcard_unknown") : "endcard_unknown", data);
        }

        @Override
        public void tz(Bundle bundle) {}

        /**
         * Only "skipToNextAd" is handled; it becomes a "skip_next_ad" event tagged "endcard_jsb".
         */
        @Override
        public void tz(String event, JSONObject params) {
            if (!"skipToNextAd".equals(event)) {
                return;
            }
            HashMap eventMap = HashMaps.of("source", "endcard_jsb");
            pim.this.tz("skip_next_ad", eventMap);
        }

        private void tz(zr model) {
            if (model == null) {
                return;
            }
            model.fqm();
            model.abx(true);
        }
    }

    /**
     * Owns the backup reward object, its callback and a main-looper handler; abx(zr) creates it
     * lazily and dlx() releases it.
     */
    public final class wt {
        private lu abx;
        private pim.tz ms_3;
        private com.bytedance.sdk.openadsdk.component.reward.tz.wt wt;

        /**
         * abx() and ms() both forward to the callback's nl(), which sends a "web_endcard_jsb"
         * click event.
         */
        public void abx() {
            pim.tz callback = this.ms_3;
            if (callback != null) {
                callback.nl();
            }
        }

        public void ms() {
            pim.tz callback = this.ms_3;
            if (callback != null) {
                callback.nl();
            }
        }

        public void nf() {
            wt = null;
            ms_3 = null;
            abx = null;
        }

        /**
         * Builds the reward object once; it needs no existing object, a model and an Activity. The
         * handler runs on the main looper, the object is set up from the Activity's intent and
         * given the aggregate flag and the end-card width and height in dp, and then the callback
         * is linked to it.
         */
        public void tz(zr model) {
            if (wt == null && model != null && pim.this.hbg() != null) {
                ms_3 = new pim.tz(model);
                abx = new lu(Looper.getMainLooper(), ms_3);
                Activity activity = pim.this.hbg();
                (wt = new com.bytedance.sdk.openadsdk.component.reward.tz.wt(activity, abx, model, ms_3, 2))
                        .tz(pim.this.wwf());
                com.bytedance.sdk.openadsdk.component.reward.tz.ms.tz(wt, activity.getIntent(), null);
                wt.rf.set(true);
                wt.yl = pim.this.ms();
                wt.nu = pim.oo(pim.this);
                wt.lma = pim.rf(pim.this);
                ms_3.tz(wt);
                pim.this.pim();
                pim.this.ms();
            }
        }

        public com.bytedance.sdk.openadsdk.core.uyn.ms.wt wt() {
            return ms_3;
        }

        public com.bytedance.sdk.openadsdk.component.reward.tz.wt tz() {
            return wt;
        }

        public void tz(Map<String, Object> data) {
            pim.tz callback = this.ms_3;
            if (callback != null) {
                callback.tz(data);
            }
        }
    }

    /**
     * Backup creator. When the helper yields a reward object, the backup is built from it;
     * otherwise, if the static check abx.tz.ms.tz() passes, it is built directly from Activity and
     * model with the page size, orientation and shown-ad count. A missing Activity or model, a
     * failed check or any exception gives null.
     */
    public final class abx implements ms {
        private abx() {}

        @Override
        public View tz(Activity activity, zr model, boolean aggregate, int code, String message) {
            if (activity != null && model != null) {
                try {
                    com.bytedance.sdk.openadsdk.component.reward.tz.wt rewardObject = pim.this.abx(model).tz();
                    if (rewardObject != null) {
                        pim.this.pim();
                        pim.wwf(pim.this);
                        return new com.bytedance.sdk.openadsdk.core.wx.pim.tz.ms(rewardObject, aggregate,
                                pim.wwf(pim.this));
                    }
                    if (!com.bytedance.sdk.openadsdk.abx.tz.ms.tz()) {
                        return null;
                    }
                    pim.this.pim();
                    pim.oo(pim.this);
                    pim.rf(pim.this);
                    pim.wwf(pim.this);
                    return new com.bytedance.sdk.openadsdk.core.wx.pim.tz.ms(activity, model, pim.oo(pim.this),
                            pim.rf(pim.this), pim.qza(pim.this), aggregate, pim.wwf(pim.this), model.nf(),
                            new com.bytedance.sdk.openadsdk.core.wx.pim.tz.ms.tz() {
                        @Override
                        public void tz(View contentView, zr adModel, int adIndex, float width, float height,
                                float leftHeight, float minHeight,
                                SparseArray<com.bytedance.sdk.openadsdk.core.wt.ms.tz> dynamicViews,
                                boolean emptySpace) {
                            // Layout callback: hands the laid-out content and the current backup
                            // view to ms_4, whose click callback reports through tz(pim, zr, int).
                            pim.wx(pim.this)
                                    .tz(activity, pim.ji(pim.this), contentView, adModel, model.nf(), pim.this.wwf(),
                                    width, height, leftHeight, minHeight, dynamicViews,
                                    new com.bytedance.sdk.openadsdk.abx.tz.ms.tz() {
                                @Override
                                public void tz() {
                                    pim.tz(pim.this, adModel, adIndex);
                                }
                            });
                        }
                    });
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(e,
                            "WOEg2wGlfcKES9leiV+zLFCgIoUGsmjDk07cE4gIrilW5y6ZCrJiiZBL0Fg=",
                            "fuAplgKubfeBTdIZuTalJnnvLp4WrFvCjk7ST4kD", "SesjkQauS8aDQcJN", 924,
                            "8aaf9ec8683d6167b970c215ba3c74a7");
                    pim.this.pim();
                    e.getMessage();
                    return null;
                }
            }
            pim.this.pim();
            return null;
        }
    }

    /**
     * Builds the backup view; null means no backup is available.
     */
    public interface ms {
        View tz(Activity activity, zr model, boolean aggregate, int errorCode, String message);
    }
}
