/*
 * Scores one text track of a track group against selection parameters so that candidates can be
 * ranked. The constructor derives default and forced flags, the first matching preferred language
 * and its score, a role-overlap score, and a match score against a separate language string. It
 * also sets a selectionScore of 1 or 0 that marks whether the track is eligible at all.
 * compareWith orders candidates through a comparison chain over these fields, and compareTo
 * delegates to it.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class TextTrackCandidate extends Candidate implements Comparable {
    public final int languageIndex;
    public final int languageScore;
    public final boolean isDefault;
    public final boolean isForced;
    public final int selectionScore;
    public final boolean hasRoleMatch;
    public final int roleScore;
    public final int labelScore;
    public final boolean hasCaptionRole;

    public TextTrackCandidate(int i, TrackGroup trackGroup, int i2, SelectionParameters selectionParameters, int i3, String str) {
        super(i, trackGroup, i2);
        int bitCount;
        int i4 = 0;
        this.hasRoleMatch = FlagUtil.isFormatSupported(i3, false);
        // Selection flags the parameters say to ignore are masked off before bit 1 (default) and
        // bit 2 (forced) are tested.
        int i5 = this.format.selectionFlags & (~selectionParameters.ignoredTextSelectionFlags);
        this.isDefault = (i5 & 1) != 0;
        this.isForced = (i5 & 2) != 0;
        // With no preferred languages a single empty language is tried, so the loop runs once.
        ImmutableList languages = selectionParameters.preferredTextLanguages.isEmpty() ? ImmutableList.of("") : selectionParameters.preferredTextLanguages;
        int index = 0;
        int score;
        // First preferred language that matches; Integer.MAX_VALUE when none does
        while (true) {
            if (index >= languages.size()) {
                score = 0;
                index = Integer.MAX_VALUE;
                break;
            }
            score = DefaultTrackSelector.c(this.format, (String) languages.get(index), selectionParameters.selectUndeterminedTextLanguage);
            if (score > 0) {
                break;
            }
            index++;
        }
        this.languageIndex = index;
        this.languageScore = score;
        int i10 = this.format.roleFlags;
        int i11 = selectionParameters.preferredTextRoleFlags;
        ComputingBase computingBase = DefaultTrackSelector.j;
        // An exact, non-zero role match scores Integer.MAX_VALUE, above any partial overlap.
        // Otherwise the score counts shared role bits; for example, flags 0b0110 and 0b0011 give
        // 1.
        if (i10 != 0 && i10 == i11) {
            bitCount = Integer.MAX_VALUE;
        } else {
            bitCount = Integer.bitCount(i10 & i11);
        }
        this.roleScore = bitCount;
        this.hasCaptionRole = (this.format.roleFlags & 1088) != 0;
        // The track is also matched against str; the third argument is true only when
        // DefaultTrackSelector.f gives null for str.
        int languageMatchScore = DefaultTrackSelector.c(this.format, str, DefaultTrackSelector.f(str) == null);
        this.labelScore = languageMatchScore;
        // A track qualifies when a preferred language matched, when no languages are preferred but
        // roles overlap, when it is flagged default, or when it is forced and matches str.
        boolean z = score > 0 || (selectionParameters.preferredTextLanguages.isEmpty() && bitCount > 0) || this.isDefault || (this.isForced && languageMatchScore > 0);
        // selectionScore becomes 1 only when the support check, which honours
        // allowExceedingCapabilities, passes and one of those conditions holds.
        if (FlagUtil.isFormatSupported(i3, selectionParameters.allowExceedingCapabilities) && z) {
            i4 = 1;
        }
        this.selectionScore = i4;
    }

    @Override // unnamed.Candidate
    public final int getSelectionScore() {
        return this.selectionScore;
    }

    @Override // unnamed.Candidate
    public final boolean isCompatibleWith(Candidate candidate) {
        // Text candidates are never grouped with other candidates.
        return false;
    }

    public final int compareWith(TextTrackCandidate textTrackCandidate) {
        ComparisonChain chain = ComparisonChain.a.c(this.hasRoleMatch, textTrackCandidate.hasRoleMatch);
        Integer valueOf = Integer.valueOf(this.languageIndex);
        Integer valueOf2 = Integer.valueOf(textTrackCandidate.languageIndex);
        ComparatorOrder naturalOrder = ComparatorOrder.NATURAL;
        ComparatorOrder reverseOrder = ComparatorOrder.REVERSE;
        // Reverse order makes a lower language index rank higher, so an earlier preference wins;
        // the Integer.MAX_VALUE given for no match ranks last.
        ComparisonChain chain2 = chain.compare(valueOf, valueOf2, reverseOrder);
        int score = this.languageScore;
        ComparisonChain chain3 = chain2.compare(score, textTrackCandidate.languageScore);
        int i2 = this.roleScore;
        // Forced is compared in reverse when this candidate matched a language, so a non-forced
        // track wins then; otherwise a forced track wins.
        ComparisonChain chain4 = chain3.compare(i2, textTrackCandidate.roleScore).c(this.isDefault, textTrackCandidate.isDefault).compare(Boolean.valueOf(this.isForced), Boolean.valueOf(textTrackCandidate.isForced), score != 0 ? reverseOrder : naturalOrder).compare(this.labelScore, textTrackCandidate.labelScore);
        // hasCaptionRole enters the chain as a final tiebreak only when this candidate's role
        // score is 0.
        if (i2 == 0) {
            chain4 = chain4.d(this.hasCaptionRole, textTrackCandidate.hasCaptionRole);
        }
        return chain4.result();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareWith((TextTrackCandidate) obj);
    }
}
