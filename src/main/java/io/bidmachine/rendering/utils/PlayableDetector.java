/*
 * Classifies an HTML snippet as likely playable, interactive or regular by searching it for known
 * markers. classify lowercases the input once, then checks in order: playable tokens, HTML tokens,
 * touch-listener regexes and, for short snippets only, an external script tag. The first hit
 * decides the profile, so a playable token outranks every interactive one. The static initializer
 * lowercases the token lists so they can match the lowered input.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.bidmachine.rendering.model.engagedclick.ClickType;
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile;

import unnamed.IterableSizes;
import unnamed.ListFactory;
import unnamed.RegexPattern;
import unnamed.SingletonLists;
import unnamed.StringMatching;

public abstract class PlayableDetector {

    @NonNull
    public static final ArrayList<String> playableHints;

    @NonNull
    public static final ArrayList<String> htmlHints;

    @NonNull
    public static final List<RegexPattern> touchListenerPatterns;

    @NonNull
    public static final RegexPattern scriptSourcePattern;

    static {
        List<String> playableTokens = ListFactory.listOf(new String[]{
                "appdata.playable",
                "\"type\":\"p\"",
                "playable_click",
                "engaged_click_tracker",
                "tmlPlay",
                "window.dapi",
                "playable.js",
                "asset_provider=luna",
                "af_ad_type=playable",
                "af_ad_format=playable",
                "game.js",
                "playableInteraction",
                "playablefactory"
        });
        // Tokens such as "tmlPlay" contain capitals and would never match the lowered HTML without
        // this step.
        ArrayList<String> loweredPlayableTokens = new ArrayList<>(IterableSizes.collectionSizeOrDefault(playableTokens, 10));
        for (String token : playableTokens) {
            loweredPlayableTokens.add(token.toLowerCase(Locale.ROOT));
        }
        playableHints = loweredPlayableTokens;

        List<String> htmlTokens = ListFactory.listOf(new String[]{
                "<canvas", "webgl", "requestAnimationFrame", "ontouchstart",
                "phaser", "pixi", "cocos", "createjs", "playcanvas", "three.js", "bamAdConfig"
        });
        // The same lowering, needed for tokens such as "requestAnimationFrame" and "bamAdConfig".
        ArrayList<String> loweredHtmlTokens = new ArrayList<>(IterableSizes.collectionSizeOrDefault(htmlTokens, 10));
        for (String token : htmlTokens) {
            loweredHtmlTokens.add(token.toLowerCase(Locale.ROOT));
        }
        htmlHints = loweredHtmlTokens;

        // Written in lowercase because it runs on lowered input: addEventListener("touchstart"
        // becomes addeventlistener("touchstart" and matches, and a pointer listener matches the
        // same way.
        touchListenerPatterns = SingletonLists.listOf(
                new RegexPattern("addeventlistener\\s*\\(\\s*[\"'`]?(touch|pointer)", 0)
        );
        scriptSourcePattern = new RegexPattern("<script[^>]*src\\s*=\\s*[\"']?http", 0);
    }

    @NonNull
    public static EngagedClickProfile classify(@NonNull String htmlSnippet) {
        String html = htmlSnippet.toLowerCase(Locale.ROOT);
        // A snippet containing both "game.js" and "<canvas" returns LIKELY_PLAYABLE, because this
        // loop runs first.
        for (String hint : playableHints) {
            if (StringMatching.contains(html, hint, false)) {
                return new EngagedClickProfile(ClickType.LIKELY_PLAYABLE, 2);
            }
        }

        for (String token : htmlHints) {
            if (StringMatching.contains(html, token, false)) {
                return new EngagedClickProfile(ClickType.INTERACTIVE_HTML, 2);
            }
        }
        for (RegexPattern pattern : touchListenerPatterns) {
            if (pattern.containsMatchIn(html)) {
                return new EngagedClickProfile(ClickType.INTERACTIVE_HTML, 2);
            }
        }
        // The external-script check applies only to snippets of at most 1500 characters, so a
        // longer one whose only marker is such a tag stays REGULAR.
        if (html.length() <= 1500 && scriptSourcePattern.containsMatchIn(html)) {
            return new EngagedClickProfile(ClickType.INTERACTIVE_HTML, 2);
        }

        // When no marker matched, the result is the shared DEFAULT profile: REGULAR with source 3.
        return EngagedClickProfile.DEFAULT;
    }
}
