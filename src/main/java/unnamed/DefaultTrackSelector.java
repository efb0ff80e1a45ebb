/*
 * Keeps track-selection parameters and audio attributes behind one lock and provides static
 * helpers for choosing tracks. Each setter swaps its value under the lock and, only when the value
 * changed, notifies the listener field after releasing the lock. A changed audio attribute
 * notifies only under the channel-count and spatializer conditions. selectTracksForType builds
 * candidates for every track group routed to a type, bundles compatible ones and returns the best
 * bundle by the given comparator. The remaining static helpers merge overrides per type, score
 * language matches and test audio-offload support.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class DefaultTrackSelector extends BaseTrackSelector {
   public static final SelectionComparator FORMAT_COMPARATOR = new ComparatorAdapter(new IntFactory(6));
   /**
    * Application context, or null when the constructor got no context; setParameters checks it
    * before warning about channel-count constraints.
    */
   public final Context appContext;
   public final SelectionOptions options;
   /**
    * Guards parameters and audioAttributes, and the spatializer read in
    * invalidateTrackSelectionsIfNeeded; listener callbacks run only after it is released.
    */
   public final Object lock;
   /**
    * Set only by the constructor, on non-TV devices at SDK 32 or newer with a context; it stays
    * null otherwise, which stops invalidateTrackSelectionsIfNeeded from ever notifying.
    */
   public SpatializerWrapper spatializer;
   public final boolean isTv;
   public SelectionParameters parameters;
   public AudioAttributes audioAttributes;

   public DefaultTrackSelector(Context context) {
      SelectionOptions fragment = new SelectionOptions(0);
      ContextHolder2 frag = new ContextHolder2(context);
      SelectionParameters parameters =
              new SelectionParameters(frag);
      this.lock = new Object();
      this.appContext = context != null ? context.getApplicationContext() : null;
      this.options = fragment;
      this.parameters = parameters;
      this.audioAttributes = AudioAttributes.DEFAULT;
      this.isTv = context != null && Util.isTv(context);
      if (!this.isTv && context != null && Util.SDK_INT >= 32) {
         AudioManager audioManager = (AudioManager)context.getSystemService("audio");
         this.spatializer = audioManager != null ? new SpatializerWrapper(audioManager.getSpatializer()) : null;
      }

      // The default parameters may constrain channel counts without a context; this case is only
      // logged, not rejected.
      if (this.parameters.constrainChannelCount && context == null) {
         Log.w("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
      }

   }

   @Override
   public final void setAudioAttributes(AudioAttributes audioAttributes) {
      boolean hasChanged;
      synchronized (this.lock) {
         hasChanged = !this.audioAttributes.equals(audioAttributes);
         this.audioAttributes = audioAttributes;
      }

      // The change was detected under the lock, but the possible listener call happens after the
      // lock is released.
      if (hasChanged) {
         this.invalidateTrackSelectionsIfNeeded();
      }
   }

   public final SelectionParameters getParameters() {
      SelectionParameters object;
      synchronized (this.lock) {
         object = this.parameters;
      }

      return object;
   }
   
   /**
    * Notifies only when channel counts are constrained, the device is not a TV, SDK is 32 or newer
    * and a spatializer exists and reports itself available. In any other case a changed audio
    * attribute causes no notification.
    */
   public final void invalidateTrackSelectionsIfNeeded() {
      boolean invalidationNeed;
      synchronized(this.lock) {
         invalidationNeed = this.parameters.constrainChannelCount
                 && !this.isTv
                 && Util.SDK_INT >= 32
                 && this.spatializer != null
                 && (this.spatializer.available);
      }

      if (invalidationNeed) {
         // Read once into a local so the null check and the call use the same reference.
         TrackSelectionListener invalidationListener = this.listener;
         if (invalidationListener != null) {
            invalidationListener.onTrackSelectionsInvalidated();
         }
      }

   }

   /**
    * Collects at most one override per track type into overrides, keyed by override.getType(). The
    * first override found for a type is kept, except that one with no track indices is replaced by
    * a later one that has some. For groups A (type 1, no indices), B (type 1, indices [0]) and C
    * (type 1, indices [2]), the map ends up holding B.
    */
   public static void addOverrides(TrackGroupArray2 trackGroups, SelectionParameters parameters, HashMap overrides) {
      for(int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
         TrackGroup group = trackGroups.get(groupIndex);
         TrackSelectionOverride override = (TrackSelectionOverride)parameters.overrides.get(group);
         if (override != null) {
            TrackSelectionOverride existingOverride = (TrackSelectionOverride)overrides.get(override.getType());
            if (existingOverride == null || existingOverride.trackIndices.isEmpty() && !override.trackIndices.isEmpty()) {
               overrides.put(override.getType(), override);
            }
         }
      }

   }

   public final void setParameters(SelectionParameters parameters) {
      // Null parameters fail here with NullPointerException, before the lock is taken.
      Assertions.checkNotNull(parameters);
      boolean paramsChanged;
      synchronized (this.lock) {
         paramsChanged = !this.parameters.equals(parameters);
         this.parameters = parameters;
      }

      // Unlike setAudioAttributes, any change notifies the listener, with no channel-count or
      // spatializer condition.
      if (paramsChanged) {
         if (parameters.constrainChannelCount && this.appContext == null) {
            Log.w("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
         }

         TrackSelectionListener listener = this.listener;
         if (listener != null) {
            listener.onTrackSelectionsInvalidated();
         }
      }

   }

   /**
    * Scores how well format.language fits requestedLanguage. An exact match scores 4. The score is
    * 3 when one normalized tag is a prefix of the other, and 2 when the parts before the first '-'
    * agree. Otherwise the score is 1 or 0. For requested "en", format "en" gives 4 and "en-US"
    * gives 3; requested "en-GB" against format "en-US" gives 2.
    */
   public static int getLanguageMatchScore(Format format, String requestedLanguage, boolean hasMinimalMatch) {
      if (!TextUtils.isEmpty(requestedLanguage) && requestedLanguage.equals(format.language)) {
         return 4;
      } else {
         requestedLanguage = normalizeLanguage(requestedLanguage);
         String normalizedFormatLanguage = normalizeLanguage(format.language);
         if (normalizedFormatLanguage != null && requestedLanguage != null) {
            return !normalizedFormatLanguage.startsWith(requestedLanguage) && !requestedLanguage.startsWith(normalizedFormatLanguage) ? (Util.splitAtFirst(normalizedFormatLanguage, "-")[0].equals(Util.splitAtFirst(requestedLanguage, "-")[0]) ? 2 : 0) : 3;
         } else {
            // Reached when either side normalizes to null; the result is 1 only when the format's
            // language is the null side and hasMinimalMatch is set.
            return hasMinimalMatch && normalizedFormatLanguage == null ? 1 : 0;
         }
      }
   }

   /**
    * Maps null, empty and the one compared value to null so callers treat them alike as no
    * language; any other string passes through unchanged.
    */
   public static String normalizeLanguage(String language) {
      return !TextUtils.isEmpty(language) && !TextUtils.equals(language, "") ? language : null;
   }

   /**
    * Tests formatSupport bits against the offload preferences. No bit of the 3584 mask means
    * false. A required speed change needs bit 2048. Required gapless playback needs zero encoder
    * delay and padding, or bit 1024. With speed change not required and gapless required,
    * formatSupport 1024 passes even with encoder delay, while 512 passes only if delay and padding
    * are both 0.
    */
   public static boolean isAudioOffloadSupported(SelectionParameters parameters, int formatSupport, Format format) {
      if ((formatSupport & 3584) == 0) {
         return false;
      } else {
         TrackSelectionParameters.AudioOffloadPreferences preferences = parameters.audioOffloadPreferences;
         if (preferences.isSpeedChangeSupportRequired && (formatSupport & 2048) == 0) {
            return false;
         } else {
            return !preferences.isGaplessSupportRequired || (format.encoderDelay == 0 && format.encoderPadding == 0) || (formatSupport & 1024) != 0;
         }
      }
   }

   /**
    * Scans every routing-table entry whose key equals trackType. rendererIndex indexes both the
    * table and formatSupport, so formatSupport must follow the table's order. Returns null when no
    * track in those groups has a nonzero support level; otherwise it returns the winning selection
    * and its reason.
    */
   public static Pair selectTracksForType(int trackType, RoutingTable routingTable, int[][][] formatSupport, SelectionFactory selectionFactory, Comparator comparator) {
      @SuppressWarnings("unchecked")
      ArrayList compatibleGroups
              = new ArrayList();
      int groupCount = routingTable.size;

      for(int rendererIndex = 0; rendererIndex < groupCount; ++rendererIndex) {
         if (trackType == (routingTable.keys[rendererIndex])) {
            TrackGroupArray2 trackGroups = routingTable.items[rendererIndex];
            int groupIndex = 0;

            int trackIndex;
            while(groupIndex < trackGroups.length) {
               TrackGroup trackGroup = trackGroups.get(groupIndex);
               CandidateList candidates
                       = selectionFactory.createCandidates(rendererIndex, trackGroup, formatSupport[rendererIndex][groupIndex]);
               // Marks later tracks already bundled into an earlier track's selection so they do
               // not start a bundle of their own.
               boolean[] usedTrackInSelection = new boolean[trackGroup.length];

               for(trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                  Candidate trackCandidate
                          = (Candidate)candidates.get(trackIndex);
                  int trackScore = trackCandidate.getSupportLevel();
                  if (!usedTrackInSelection[trackIndex] && trackScore != 0) {
                     @SuppressWarnings("unchecked")
                     AbstractCollection selectedTracks;
                     // Level 1 tracks stand alone, and any other nonzero level starts a bundle of
                     // the later compatible level-2 tracks. With levels [2, 2, 0, 1] and tracks 0
                     // and 1 compatible, the candidate selections are {0, 1} and {3}.
                     if (trackScore == 1) {
                        selectedTracks = ListFactory.of(trackCandidate);
                     } else {
                        @SuppressWarnings("unchecked")
                        ArrayList dependencyTracks = new ArrayList();
                        dependencyTracks.add(trackCandidate);

                        for(int j = trackIndex + 1; j < trackGroup.length; ++j) {
                           Candidate candidate2
                                   = (Candidate)candidates.get(j);
                           if (candidate2.getSupportLevel() == 2 && trackCandidate.isCompatibleWith(candidate2)) {
                              dependencyTracks.add(candidate2);
                              usedTrackInSelection[j] = true;
                           }
                        }

                        selectedTracks = dependencyTracks;
                     }

                     compatibleGroups
                             .add(selectedTracks);
                  }
               }

               ++groupIndex;
            }
         }
      }

      if (compatibleGroups.isEmpty()) {
         return null;
      } else {
         // Every list holds at least one candidate from a single track group, so get(0) below
         // always exists and supplies the group and reason for the result.
         List bestSelection
                 = (List) Collections.max(compatibleGroups, comparator);
         int[] bestTrackIndices = new int[bestSelection.size()];

         // groupCount is reused here as the index into the winning list.
         for(groupCount = 0; groupCount < bestSelection.size(); ++groupCount) {
            bestTrackIndices[groupCount] = ((Candidate)bestSelection.get(groupCount)).trackIndex;
         }

         Candidate bestCandidate = (Candidate)bestSelection.get(0);
         return Pair.create(new TrackSelection2(bestCandidate.trackGroup, bestTrackIndices), bestCandidate.reason);
      }
   }

   
}
