/*
 * Holds interleaved float samples and the numeric kernels of a sample processor. Input bytes are
 * read into primaryBuffer at config.primaryFrames. Period searches run there or on averageBuffer
 * after averagePrimary downsamples it, and mixed or interpolated frames go to secondaryBuffer for
 * writeOutput. Every buffer except averageBuffer is indexed frame * channelCount + channel.
 * findBestPeriod leaves energy values that shouldResample compares with the value commit last
 * saved.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleBuffer implements SampleProcessor {
   /**
    * One mean per span rather than per channel, so it is sized averageLength, not multiplied by
    * channelCount.
    */
   public final float[] averageBuffer;
   public float[] primaryBuffer;
   public float[] secondaryBuffer;
   /**
    * Smallest difference-per-sample ratio from the latest findBestPeriod; commit copies it into
    * previousEnergy.
    */
   public double recentEnergy;
   public final SonicConfig config;
   public float[] interpolationBuffer;
   /**
    * Largest ratio from the same search; shouldResample rejects when it exceeds three times
    * recentEnergy.
    */
   public double referenceEnergy;
   public double previousEnergy;

   public SampleBuffer(SonicConfig config) {
      this.config = config;
      int frames = config.averageLength;
      this.averageBuffer = new float[frames];
      int size = frames * config.channelCount;
      this.primaryBuffer = new float[size];
      this.secondaryBuffer = new float[size];
      this.interpolationBuffer = new float[size];
   }

   /**
    * size is in bytes, and size / 4 floats are placed from frame config.primaryFrames on. The
    * float view leaves the source position unchanged, so it is advanced by size by hand.
    */
   @Override
   public final void readInput(int size, ByteBuffer buffer) {
      SonicConfig config = this.config;
      buffer.asFloatBuffer().get(this.primaryBuffer, config.primaryFrames * config.channelCount, size / 4);
      ((Buffer)buffer).position(buffer.position() + size);
   }

   @Override
   public final void clearPrimary(int startFrames, int numFrames) {
      for(int i = 0; i < numFrames * config.channelCount; ++i) {
         this.primaryBuffer[startFrames * config.channelCount + i] = 0.0F;
      }
   }

   /**
    * Downsamples primaryBuffer from frame position: each of averageLength / spanSize outputs is
    * the mean of spanSize frames across all channels. With 2 channels and spanSize 4, each output
    * averages 8 floats.
    */
   @Override
   public final void averagePrimary(int position, int spanSize) {
      for(int i = 0; i < this.config.averageLength / spanSize; ++i) {
         double sum = 0.0D;

         for(int j = 0; j < spanSize * this.config.channelCount; ++j) {
            sum += (double)this.primaryBuffer[i * (spanSize * this.config.channelCount) + position * this.config.channelCount + j];
         }

         this.averageBuffer[i] = (float)(sum / (double)(spanSize * this.config.channelCount));
      }

   }

   /**
    * Cross-fades numPoints frames from firstLine toward endPosition into secondaryBuffer at frame
    * position, with rate as the interleave stride. With numPoints 4 the firstLine weights are 1,
    * 0.75, 0.5 and 0.25, so endPosition never reaches full weight.
    */
   @Override
   public final void mix(int numPoints, int rate, int position, int firstLine, int endPosition) {
      for(int i = 0; i < rate; ++i) {
         int firstLineIndex = firstLine * rate + i;
         int endPositionIndex = endPosition * rate + i;
         int positionIndex = position * rate + i;

         for(int j = 0; j < numPoints; ++j) {
            this.secondaryBuffer[positionIndex] = ((float)(numPoints - j) * this.primaryBuffer[firstLineIndex] + (float)j * this.primaryBuffer[endPositionIndex]) / (float)numPoints;
            positionIndex += rate;
            firstLineIndex += rate;
            endPositionIndex += rate;
         }
      }

   }

   @Override
   public final int findPeriod(int start, int end) {
      return this.findBestPeriod(this.averageBuffer, 0, start, end);
   }

   @Override
   public final int findPrimaryPeriod(int position, int start, int end) {
      return this.findBestPeriod(this.primaryBuffer, position, start, end);
   }

   /**
    * For each period from start to end, sums absolute differences between period samples and the
    * samples one period later, starting at position * channelCount. Ratios sum / period are
    * compared by cross-multiplying, and the zero starting minPeriod lets the first positive period
    * win. Returns the period with the smallest ratio.
    */
   public final int findBestPeriod(float[] samples, int position, int start, int end) {
      double minDiff = 1.0D;
      double maxDiff = 0.0D;
      int minPeriod = 0;
      int maxPeriod = 255;

      int period;
      for(period = start; period <= end; ++period) {
         double sum = 0.0D;

         for(int j = 0; j < period; ++j) {
            sum += (double)Math.abs(samples[position * this.config.channelCount + j] - samples[position * this.config.channelCount + j + period]);
         }

         if (sum * (double)minPeriod < minDiff * (double)period) {
            minDiff = sum;
            minPeriod = period;
         }

         if (sum * (double)maxPeriod > maxDiff * (double)period) {
            maxDiff = sum;
            maxPeriod = period;
         }
      }

      // If start exceeds end, minPeriod stays 0 and recentEnergy becomes infinite.
      this.recentEnergy = minDiff / (double)minPeriod;
      this.referenceEnergy = maxDiff / (double)maxPeriod;
      return minPeriod;
   }

   /**
    * Blends frames position and position + 1 of interpolationBuffer into frame
    * config.secondaryFrames. After the subtractions fullWeight equals progressDenominator, and the
    * two weights sum to it. With offset 0, step 1, numerator 1 and denominator 4, the weights are
    * 3 and 1, giving 0.75 front plus 0.25 back.
    */
   @Override
   public final void interpolate(int position, long progressNumerator, long progressDenominator) {
      for(int i = 0; i < this.config.channelCount; ++i) {
         float front = this.interpolationBuffer[position * this.config.channelCount + i];
         float back = this.interpolationBuffer[position * this.config.channelCount + this.config.channelCount + i];
         long totalWeight = progressNumerator * (long)this.config.interpolationStep;
         long fullWeight = (long)(this.config.interpolationOffset + 1) * progressDenominator;
         long frontWeight = fullWeight - totalWeight;
         fullWeight -= (long)this.config.interpolationOffset * progressDenominator;
         long backWeight = fullWeight - frontWeight;
         this.secondaryBuffer[this.config.secondaryFrames * this.config.channelCount + i] = ((float)frontWeight * front + (float)backWeight * back) / (float)fullWeight;
      }

   }

   @Override
   public final void growPrimaryBuffer(int numFrames) {
      this.primaryBuffer = this.growBuffer(this.config.primaryFrames, numFrames, this.primaryBuffer);
   }

   @Override
   public final void growSecondaryBuffer(int numFrames) {
      this.secondaryBuffer = this.growBuffer(this.config.secondaryFrames, numFrames, this.secondaryBuffer);
   }

   @Override
   public final void growInterpolationBuffer(int numFrames) {
      this.interpolationBuffer = this.growBuffer(this.config.interpolationFrames, numFrames, this.interpolationBuffer);
   }

   /**
    * Returns the same array when currentFrames + additionalFrames fit. Otherwise it returns a copy
    * with the contents kept, sized capacity * 3 / 2 + additionalFrames frames, and the caller must
    * store that copy. With 2 channels and length 200, adding 20 to 90 frames gives 170 frames,
    * length 340.
    */
   public final float[] growBuffer(int currentFrames, int additionalFrames, float[] buffer) {
      int capacityFrames = buffer.length / this.config.channelCount;
      int requiredFrames = currentFrames + additionalFrames;
      return requiredFrames <= capacityFrames ? buffer : Arrays.copyOf(buffer, (capacityFrames * 3 / 2 + additionalFrames) * this.config.channelCount);
   }

   /**
    * Returns the live array, not a copy; a later grow may replace it and leave earlier references
    * stale.
    */
   @Override
   public final Object getPrimaryBuffer() {
      return this.primaryBuffer;
   }

   @Override
   public final Object getSecondaryBuffer() {
      return this.secondaryBuffer;
   }

   @Override
   public final Object getInterpolationBuffer() {
      return this.interpolationBuffer;
   }

   @Override
   public final int bytesPerSample() {
      return 4;
   }

   /**
    * Copies the first numFrames frames of secondaryBuffer, then advances the position by hand
    * because the float view does not move it.
    */
   @Override
   public final void writeOutput(int numFrames, ByteBuffer byteBuffer) {
      int count = numFrames * this.config.channelCount;
      byteBuffer.asFloatBuffer().put(this.secondaryBuffer, 0, count);
      ((Buffer)byteBuffer).position(numFrames * 4 * this.config.channelCount + byteBuffer.position());
   }

   /**
    * True only when the search found nonzero energy, config.pitchPeriod is nonzero,
    * referenceEnergy is at most three times recentEnergy, and twice recentEnergy exceeds three
    * times previousEnergy. For example, previous 1.0 and recent 2.0 pass the last test since 4 >
    * 3.
    */
   @Override
   public final boolean shouldResample() {
      return this.recentEnergy != 0.0D && this.config.pitchPeriod != 0 && !(this.referenceEnergy > this.recentEnergy * 3.0D) && !(this.recentEnergy + this.recentEnergy <= this.previousEnergy * 3.0D);
   }

   @Override
   public final void reset() {
      this.previousEnergy = this.recentEnergy = this.referenceEnergy = (double)0.0F;
   }

   /**
    * Keeps recentEnergy as the baseline for the next shouldResample; reset clears all three
    * energies.
    */
   @Override
   public final void commit() {
      this.previousEnergy = this.recentEnergy;
   }
}
