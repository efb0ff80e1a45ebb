/*
 * Wraps text in Unicode direction marks and embeddings so that it sits inside a left-to-right or
 * right-to-left context. unicodeWrap takes the text's direction from a first-strong heuristic. It
 * then uses getEntryDirection and getExitDirection, which scan forward and backward through
 * explicit embedding characters, to decide whether an LRM or RLM is needed before and after the
 * text. LTR and RTL are shared instances for the two contexts, and the context flag is the only
 * state.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class TextDirectionFormatter {
    public static final TextDirectionFormatter LTR;
    public static final String LRM;
    public static final TextDirectionFormatter RTL;
    public static final String RLM;
    public final boolean isRtlContext;

    static {
        final DirectionHeuristic firstStrong = DirectionHeuristics.FIRST_STRONG_LTR;
        // U+200E LEFT-TO-RIGHT MARK and U+200F RIGHT-TO-LEFT MARK, appended as zero-width
        // direction anchors.
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new TextDirectionFormatter(false);
        RTL = new TextDirectionFormatter(true);
    }

    public TextDirectionFormatter(boolean isRtlContext) {
        DirectionHeuristic ltr = DirectionHeuristics.LTR;
        this.isRtlContext = isRtlContext;
    }

    // Returns -1 when the text starts left-to-right, 1 when it starts right-to-left, 0 when unknown.
    public static int getEntryDirection(final CharSequence charSequence) {
        final DirectionScanner scanner = new DirectionScanner(charSequence);
        // The scan tracks embedding depth using Java's Character directionality constants: 0 L, 1
        // R, 2 AL, 9 BN, 14 LRE, 15 LRO, 16 RLE, 17 RLO and 18 PDF.
        scanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            final int index = scanner.index;
            // The scan stops at the end of the text, or once a non-formatting character is found
            // inside an embedding; neutral characters at depth 0 are passed over.
            if (index >= scanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            final CharSequence text = scanner.text;
            final boolean highSurrogate = Character.isHighSurrogate(scanner.lastChar = text.charAt(index));
            int position = scanner.index;
            byte directionality;
            // A high surrogate is read as a full code point and the index moves past both chars.
            // Other chars below U+0700 come from the scanner's table instead of
            // Character.getDirectionality.
            if (highSurrogate) {
                final int codePoint = Character.codePointAt(text, position);
                final int current = scanner.index;
                scanner.index = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            } else {
                position++;
                scanner.index = position;
                final char lastChar = scanner.lastChar;
                if (lastChar < '\u0700') {
                    directionality = DirectionScanner.DIRECTION_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            // Each opener records its direction, so the answer is known if the
                            // scan stops inside it. PDF clears that direction because the
                            // enclosing opener's direction was not kept.
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Any other character, or a strong one inside an embedding, fixes the depth at which
            // the text starts.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // When a PDF left the direction unknown, this walks back to find the opener at that
            // depth. For LRE RLE PDF a, the forward scan stops after a at depth 1. Backward, the
            // PDF raises the depth to 2, RLE drops it to 1 without matching, and LRE matches depth
            // 1, giving -1.
            while (scanner.index > 0) {
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty or all-neutral text ends here with 0.
        return 0;
    }

    // Returns -1 when the text ends left-to-right, 1 when it ends right-to-left, 0 when unknown.
    public static int getExitDirection(final CharSequence charSequence) {
        final DirectionScanner scanner = new DirectionScanner(charSequence);
        // Scanning backward from the end, lastNonEmptyLevel stays 0 until a non-formatting
        // character turns up at a nonzero depth, and from then on holds that depth.
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (scanner.index > 0) {
                byte directionality = scanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    // An opener at the recorded depth encloses the text's last
                                    // character, so its direction is the exit direction; an opener
                                    // at any other depth just closes one level. For a RLE b PDF,
                                    // the PDF raises the depth to 1, b records depth 1, and RLE
                                    // matches it, giving 1.
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    // A strong right-to-left character found at depth 0 is the last strong one, so
                    // the text ends right-to-left.
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue outer;
                }
            }
            // Running out of text without a decision gives 0.
            return 0;
        }
    }

    public final SpannableStringBuilder unicodeWrap(final CharSequence charSequence) {
        final DirectionHeuristic firstStrong = DirectionHeuristics.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        // isRtl is the text's overall direction from FIRST_STRONG_LTR, and it picks which
        // heuristic checks the entry and exit below.
        final boolean isRtl = firstStrong.isRtl(charSequence, charSequence.length());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean entryRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        String exitMark = "";
        final String rlm = TextDirectionFormatter.RLM;
        final String lrm = TextDirectionFormatter.LRM;
        final boolean rtlContext = this.isRtlContext;
        // In a left-to-right context an LRM is prepended when the text starts right-to-left, and
        // in a right-to-left context an RLM is prepended when it starts left-to-right. This
        // anchors the leading boundary to the context direction.
        spannableStringBuilder.append(!rtlContext && (entryRtl || getEntryDirection(charSequence) == 1) ? lrm
                : rtlContext && (!entryRtl || getEntryDirection(charSequence) == -1) ? rlm : "");
        // Text whose direction differs from the context is enclosed in RLE (U+202B) or LRE
        // (U+202A) and closed with PDF (U+202C).
        if (isRtl != rtlContext) {
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(charSequence);
        }
        final boolean exitRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        // The trailing mark mirrors the leading one, but uses the exit direction instead of the
        // entry direction.
        if (!rtlContext && (exitRtl || getExitDirection(charSequence) == 1)) {
            exitMark = lrm;
        }
        else if (rtlContext && (!exitRtl || getExitDirection(charSequence) == -1)) {
            exitMark = rlm;
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }
}
