/*
 * Stores a byte stream in a singly linked chain of fixed-size pooled allocations and reads samples
 * back out of it by absolute position. preAppend makes sure the write tail has memory, taken from
 * the shared allocator pool or newly created, and links an empty successor after it.
 * discardDownstreamTo returns fully consumed head nodes to the pool. The static read helpers walk
 * the chain from a given node to a position, copy bytes out, and return the node where they
 * stopped so the next read can resume there. Most logic exists twice, once per allocation type,
 * chosen by variant or by method name.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * readNode, lastReadNode and writeNode all point into one chain ordered by position: readNode is
 * the oldest retained node and writeNode the tail being filled. Pool fields are changed only while
 * holding the allocator's monitor.
 */
public final class ChunkedBufferQueue {
    /**
     * Typed as Object and cast to Allocator at each use; its monitor guards availableBuffers,
     * availableCount and allocatedCount.
     */
    public final Object allocator;
    /**
     * Copied from the allocator's individualAllocationSize and passed to every node this class
     * creates.
     */
    public final int allocationSize;
    /**
     * Absolute write position; preAppend compares it with the tail's endPosition to find free
     * space but does not change it.
     */
    public long totalWritten;
    /**
     * Head of the retained chain; discardDownstreamTo releases nodes from here forward.
     */
    public Object readNode;
    /**
     * Kept at or after readNode: when discardDownstreamTo releases the node it pointed at, it is
     * moved up to the new head.
     */
    public Object lastReadNode;
    /**
     * Tail of the chain; preAppend gives it an allocation when it has none.
     */
    public Object writeNode;
    /**
     * 32-byte scratch array, a ParsableByteArray for variant 0 and the variant-1 scratch type
     * otherwise.
     */
    public final Object scratch;
    // 0: nodes hold Allocation, 1: nodes hold io.bidmachine allocations
    public final int variant;
    /**
     * Variant-0 setup: a single node with no allocation, starting the chain at position 0, serves
     * as head, last-read node and tail until preAppend fills it.
     */
    public ChunkedBufferQueue(Allocator allocator){
        this.variant = 0;
        this.allocator=allocator;
        this.allocationSize=allocator.individualAllocationSize;
        this.scratch=new ParsableByteArray(32);
        AllocationNode allocationNode=new AllocationNode(allocationSize,0,0);
        this.readNode=allocationNode;
        this.lastReadNode=allocationNode;
        this.writeNode=allocationNode;
    }

    /**
     * Copies length bytes starting at absolute position into byteBuffer and returns the node the
     * read ended in. The first loop skips nodes ending at or before position; the copy loop then
     * takes at most what is left in the current node. Example: with nodes [0,64) and [64,128),
     * position 60 and length 10 copy 4 bytes from offset 60 of the first node and 6 from the start
     * of the second. The range must lie inside linked nodes, since neither loop checks for a null
     * next.
     */
    public static AllocationNode readToBuffer(AllocationNode allocationNode,long position,ByteBuffer byteBuffer,int length){
        while(position>=allocationNode.endPosition){
            allocationNode=(AllocationNode)allocationNode.next;
        }
        int remaining=length;
        while(remaining>0){
            // The int cast holds because, once position lies inside the node, the gap is at most
            // one node's length.
            int toCopy=Math.min(remaining,(int)(allocationNode.endPosition-position));
            Allocation allocation=(Allocation)allocationNode.allocation;
            // Source index is the allocation's own offset plus how far position is into this node.
            byteBuffer.put(allocation.data,allocation.offset+((int)(position-allocationNode.startPosition)),toCopy);
            remaining-=toCopy;
            position+=(long)toCopy;
            // Move on only when the node is used up, so a read ending mid-node returns that node
            // for the next read to resume from.
            if(position==allocationNode.endPosition){
                allocationNode=(AllocationNode)allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Same walk as readToBuffer but copies into target from index 0; length - remaining is the
     * write index, so after 4 of 10 bytes the next chunk lands at index 4.
     */
    public static AllocationNode readToArray(AllocationNode allocationNode, long position, byte[] target, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (allocationNode.endPosition - position));
            Allocation allocation = (Allocation) allocationNode.allocation;
            System.arraycopy(allocation.data, (allocation.offset + ((int) (position - allocationNode.startPosition))), target, length - remaining, toCopy);
            remaining -= toCopy;
            position += (long) toCopy;
            if (position == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Variant-1 twin of readToBuffer with the same walk, passing the allocation's fields a and b
     * as source array and start index.
     */
    public static AllocationNode readExternalToBuffer(AllocationNode allocationNode, long position, ByteBuffer byteBuffer, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int toCopy;
        int remaining = length;
        while (remaining > 0) {
            toCopy = Math.min(remaining, (int) (allocationNode.endPosition - position));
            io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) allocationNode.allocation;
            byteBuffer.put(allocation.a, allocation.b + ((int) (position - allocationNode.startPosition)), toCopy);
            remaining -= toCopy;
            position += (long) toCopy;
            if (position == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Variant-1 twin of readToArray, with the same index arithmetic.
     */
    public static AllocationNode readExternalToArray(AllocationNode allocationNode, long position, byte[] target, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int toCopy;
        int remaining = length;
        while (remaining > 0) {
            toCopy = Math.min(remaining, (int) (allocationNode.endPosition - position));
            io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) allocationNode.allocation;
            System.arraycopy(allocation.a, allocation.b + ((int) (position - allocationNode.startPosition)), target, length - remaining, toCopy);
            remaining -= toCopy;
            position += (long) toCopy;
            if (position == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Reads one sample that starts at extras.offset and spans extras.size bytes into buffer,
     * consuming any headers first and updating extras.offset and extras.size so each later step
     * sees only what is left. Headers go through readToArray into scratch and the payload through
     * readToBuffer; each read starts from the node the previous one returned.
     */
    public static AllocationNode readSampleData(AllocationNode allocationNode, SampleInputBuffer buffer, SampleExtras extras, ParsableByteArray scratch) {
        // Encrypted sample: signal byte, IV and optional subsample layout precede the data
        if (buffer.hasFlags(1073741824)) {
            // All header positions are absolute; position always names the next unread byte.
            long sampleOffset = extras.offset;
            int subsampleCount = 1;
            // reset rewinds scratch and grows its array if needed, so the byte can be copied
            // straight into getData().
            scratch.reset(1);
            AllocationNode signalNode = readToArray(allocationNode, sampleOffset, scratch.getData(), 1);
            long position = sampleOffset + 1L;
            byte[] scratchData = scratch.getData();
            int index = 0;
            byte signalByte = scratchData[0];
            // The top bit says a subsample table follows and the low seven bits give the IV
            // length, so a signal byte of 0x88 means a table and an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] existingIv = cryptoInfo.iv;
            // The IV array is kept at 16 bytes and zero-filled before reuse, so an 8-byte IV
            // leaves the last 8 bytes zero rather than stale.
            if (existingIv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(existingIv, (byte) 0);
            }
            allocationNode = readToArray(signalNode, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (subsampleEncryption) {
                scratch.reset(2);
                allocationNode = readToArray(allocationNode, position, scratch.getData(), 2);
                position += 2L;
                // Two-byte big-endian entry count; without a table the whole sample is treated as
                // one subsample.
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            // Existing arrays are reused when long enough, so they may be longer than
            // subsampleCount; numSubSamples tells consumers how many entries count.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each entry is a 2-byte clear length followed by a 4-byte encrypted length, so 3
                // subsamples take 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                allocationNode = readToArray(allocationNode, position, scratch.getData(), subsampleDataLength);
                position += (long) subsampleDataLength;
                scratch.setPosition(0);
                for (; index < subsampleCount; index++) {
                    clearDataSizes[index] = scratch.readUnsignedShort();
                    encryptedDataSizes[index] = scratch.readUnsignedIntToInt();
                }
            } else {
                // Without a table everything after the header is encrypted: a 1000-byte sample
                // with a 1-byte signal and an 8-byte IV gives 991 encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = extras.size - (int) (position - extras.offset);
            }
            // Key, mode and block pattern come from the sample's crypto data; castNonNull only
            // changes the static type.
            CryptoParams cryptoData = Util.castNonNull((CryptoParams) extras.cryptoData);
            byte[] key = cryptoData.encryptionKey;
            byte[] iv = cryptoInfo.iv;
            int mode = cryptoData.cryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            // The same values and arrays are written to cryptoInfo's own fields and to the
            // framework MediaCodec.CryptoInfo it carries.
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = mode;
            // The block pattern is set only on API 24 and above, where
            // MediaCodec.CryptoInfo.Pattern exists; the holder's pattern object is reused.
            if (Util.SDK_INT >= 24) {
                CryptoPatternHolder patternHolder = Assertions.checkNotNull((CryptoPatternHolder) cryptoInfo.patternHolder);
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.frameworkCryptoInfo.setPattern(pattern);
            }
            // Consume the header: with the 9-byte header above, offset advances by 9 and size
            // drops from 1000 to 991.
            long currentOffset = extras.offset;
            int bytesRead = (int) (position - currentOffset);
            extras.offset = currentOffset + bytesRead;
            extras.size -= bytesRead;
        }
        // Sample with supplemental data: size-prefixed main data followed by the supplemental part
        if (buffer.hasFlags(268435456)) {
            // The main data is preceded by a 4-byte big-endian length; everything after it in the
            // sample is supplemental.
            scratch.reset(4);
            AllocationNode sizeNode = readToArray(allocationNode, extras.offset, scratch.getData(), 4);
            int sampleSize = scratch.readUnsignedIntToInt();
            extras.offset += 4L;
            extras.size -= 4;
            buffer.ensureSpaceForWrite(sampleSize);
            AllocationNode dataNode = readToBuffer(sizeNode, extras.offset, buffer.data, sampleSize);
            extras.offset += (long) sampleSize;
            // Example: 500 bytes left and a prefix of 400 leave 496 after the prefix, 400 main
            // bytes and 96 supplemental bytes.
            int remaining = extras.size - sampleSize;
            extras.size = remaining;
            ByteBuffer supplementalData = buffer.supplementalData;
            // Reuse the supplemental buffer when its capacity fits, clearing it so writing starts
            // at 0; otherwise allocate exactly the remaining size.
            if (supplementalData != null && supplementalData.capacity() >= remaining) {
                buffer.supplementalData.clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(remaining);
            }
            // Supplemental bytes follow the main data directly, so reading resumes from dataNode.
            return readToBuffer(dataNode, extras.offset, buffer.supplementalData, extras.size);
        }
        // Plain case: the whole remaining sample goes into buffer.data.
        buffer.ensureSpaceForWrite(extras.size);
        return readToBuffer(allocationNode, extras.offset, buffer.data, extras.size);
    }

    /**
     * Same sequence of steps as readSampleData for the variant-1 buffer, scratch and crypto types,
     * reading through readExternalToArray and readExternalToBuffer; the header layout, the zeroed
     * 16-byte IV, the 6-byte subsample entries and the offset and size bookkeeping match.
     */
    public static AllocationNode readExternalSampleData(AllocationNode allocationNode, io.bidmachine.media3.decoder.c buffer, SampleExtras extras, io.bidmachine.media3.common.util.r scratch) {
        // Encrypted sample: signal byte, IV and optional subsample layout precede the data
        if (buffer.d(1073741824)) {
            long sampleOffset = extras.offset;
            int subsampleCount = 1;
            scratch.C(1);
            AllocationNode signalNode = readExternalToArray(allocationNode, sampleOffset, scratch.a_3, 1);
            long position = sampleOffset + 1L;
            byte[] scratchData = scratch.a_3;
            int index = 0;
            byte signalByte = scratchData[0];
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            SampleCryptoInfo cryptoInfo = buffer.f;
            byte[] existingIv = cryptoInfo.iv;
            if (existingIv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(existingIv, (byte) 0);
            }
            allocationNode = readExternalToArray(signalNode, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (subsampleEncryption) {
                scratch.C(2);
                allocationNode = readExternalToArray(allocationNode, position, scratch.a_3, 2);
                position += 2L;
                subsampleCount = scratch.z();
            }
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                int subsampleDataLength = subsampleCount * 6;
                scratch.C(subsampleDataLength);
                allocationNode = readExternalToArray(allocationNode, position, scratch.a_3, subsampleDataLength);
                position += (long) subsampleDataLength;
                scratch.F(0);
                for (; index < subsampleCount; index++) {
                    clearDataSizes[index] = scratch.z();
                    encryptedDataSizes[index] = scratch.x();
                }
            } else {
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = extras.size - (int) (position - extras.offset);
            }
            io.bidmachine.media3.extractor.b0 cryptoData = (io.bidmachine.media3.extractor.b0) extras.cryptoData;
            int sdkInt = io.bidmachine.media3.common.util.z.a_3;
            byte[] key = cryptoData.b;
            byte[] iv = cryptoInfo.iv;
            int mode = cryptoData.a;
            int encryptedBlocks = cryptoData.c;
            int clearBlocks = cryptoData.d;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = mode;
            if (io.bidmachine.media3.common.util.z.a_3 >= 24) {
                io.bidmachine.ads.networks.adaptiverendering.e patternHolder = (io.bidmachine.ads.networks.adaptiverendering.e) cryptoInfo.patternHolder;
                // getClass() raises a NullPointerException here if no pattern holder is set.
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.e_3;
                pattern.set(encryptedBlocks, clearBlocks);
                ((MediaCodec.CryptoInfo) patternHolder.d_3).setPattern(pattern);
            }
            long currentOffset = extras.offset;
            int bytesRead = (int) (position - currentOffset);
            extras.offset = currentOffset + bytesRead;
            extras.size -= bytesRead;
        }
        // Sample with supplemental data: size-prefixed main data followed by the supplemental part
        if (buffer.d(268435456)) {
            scratch.C(4);
            AllocationNode sizeNode = readExternalToArray(allocationNode, extras.offset, scratch.a_3, 4);
            int sampleSize = scratch.x();
            extras.offset += 4L;
            extras.size -= 4;
            buffer.i(sampleSize);
            AllocationNode dataNode = readExternalToBuffer(sizeNode, extras.offset, buffer.g, sampleSize);
            extras.offset += (long) sampleSize;
            int remaining = extras.size - sampleSize;
            extras.size = remaining;
            ByteBuffer supplementalData = buffer.j;
            if (supplementalData != null && supplementalData.capacity() >= remaining) {
                buffer.j.clear();
            } else {
                buffer.j = ByteBuffer.allocate(remaining);
            }
            return readExternalToBuffer(dataNode, extras.offset, buffer.j, extras.size);
        }
        buffer.i(extras.size);
        return readExternalToBuffer(allocationNode, extras.offset, buffer.g, extras.size);
    }

    /**
     * Returns each allocation from allocationNode up to the first node without one, or the chain
     * end, to the allocator under a single lock, then detaches allocationNode. Each return pushes
     * onto availableBuffers at availableCount and decrements allocatedCount; notifyAll wakes
     * threads waiting on the allocator. Only allocationNode itself has its allocation and next
     * cleared.
     */
    public void clearAllocationNodes(AllocationNode allocationNode) {
        // Nothing to release when the first node never received memory.
        if (((io.bidmachine.media3.exoplayer.upstream.a) allocationNode.allocation) == null) {
            return;
        }
        Allocator allocator = (Allocator) this.allocator;
        synchronized (allocator) {
            AllocationNode node = allocationNode;
            while (node != null) {
                io.bidmachine.media3.exoplayer.upstream.a[] buffers = (io.bidmachine.media3.exoplayer.upstream.a[]) allocator.availableBuffers;
                int index = allocator.availableCount;
                allocator.availableCount = index + 1;
                buffers[index] = (io.bidmachine.media3.exoplayer.upstream.a) node.allocation;
                allocator.allocatedCount--;
                node = (AllocationNode) node.next;
                // Stops at the unfilled tail node so its null allocation is never pushed into the
                // pool.
                if (node != null && ((io.bidmachine.media3.exoplayer.upstream.a) node.allocation) == null) {
                    node = null;
                }
            }
            allocator.notifyAll();
        }
        allocationNode.allocation = null;
        allocationNode.next = null;
    }

    /**
     * Releases head nodes whose whole range ends at or before position, one at a time and each
     * under its own allocator lock, stopping at the first node that still holds bytes at or after
     * position. A position of -1 releases nothing. Example: with nodes [0,64) and [64,128),
     * position 100 releases the first and leaves [64,128) as readNode.
     */
    public final void discardDownstreamTo(long position) {
        AllocationNode allocationNode;
        switch (this.variant) {
            case 0:
                if (position != -1) {
                    while (true) {
                        AllocationNode first = (AllocationNode) this.readNode;
                        if (position >= first.endPosition) {
                            Allocator allocator = (Allocator) this.allocator;
                            Allocation allocation = (Allocation) first.allocation;
                            synchronized (allocator) {
                                // The push assumes availableBuffers has a slot for every
                                // handed-out buffer; preAppend grows the array to keep that true.
                                Allocation[] buffers = (Allocation[]) allocator.availableBuffers;
                                int index = allocator.availableCount;
                                allocator.availableCount = index + 1;
                                buffers[index] = allocation;
                                allocator.allocatedCount--;
                                allocator.notifyAll();
                            }
                            // Unlinking the released node lets readNode move on and drops its
                            // reference to the returned buffer.
                            AllocationNode released = (AllocationNode) this.readNode;
                            released.allocation = null;
                            AllocationNode nextNode = (AllocationNode) released.next;
                            released.next = null;
                            this.readNode = nextNode;
                        } else {
                            // If lastReadNode was among the released nodes it now lies before the
                            // new head, so it is moved up to the head.
                            if (((AllocationNode) this.lastReadNode).startPosition < first.startPosition) {
                                this.lastReadNode = first;
                                return;
                            }
                            return;
                        }
                    }
                }
                break;
            default:
                // Variant-1 path, identical except for the allocation type.
                if (position != -1) {
                    while (true) {
                        allocationNode = (AllocationNode) this.readNode;
                        if (position >= allocationNode.endPosition) {
                            Allocator allocator = (Allocator) this.allocator;
                            io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) allocationNode.allocation;
                            synchronized (allocator) {
                                io.bidmachine.media3.exoplayer.upstream.a[] buffers = (io.bidmachine.media3.exoplayer.upstream.a[]) allocator.availableBuffers;
                                int index = allocator.availableCount;
                                allocator.availableCount = index + 1;
                                buffers[index] = allocation;
                                allocator.allocatedCount--;
                                allocator.notifyAll();
                            }
                            AllocationNode released = (AllocationNode) this.readNode;
                            released.allocation = null;
                            AllocationNode nextNode = (AllocationNode) released.next;
                            released.next = null;
                            this.readNode = nextNode;
                        } else {
                            if (((AllocationNode) this.lastReadNode).startPosition < allocationNode.startPosition) {
                                this.lastReadNode = allocationNode;
                                return;
                            }
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Ensures the tail node has backing memory and returns how many of length bytes fit before its
     * end. If the tail has no allocation, one is popped from the pool or a new byte array of
     * individualAllocationSize is created, and an empty successor is linked, so the chain always
     * ends in an unfilled node. Example: a tail ending at 128 with totalWritten 100 and length 50
     * returns 28.
     */
    public final int preAppend(int length) {
        io.bidmachine.media3.exoplayer.upstream.a externalAllocation;
        switch (this.variant) {
            case 0:
                AllocationNode allocationNode = (AllocationNode) this.writeNode;
                if (((Allocation) allocationNode.allocation) == null) {
                    Allocator allocator = (Allocator) this.allocator;
                    Allocation allocation;
                    synchronized (allocator) {
                        // allocatedCount counts every buffer handed out, reused or new.
                        int allocated = allocator.allocatedCount + 1;
                        allocator.allocatedCount = allocated;
                        int available = allocator.availableCount;
                        if (available > 0) {
                            Allocation[] buffers = (Allocation[]) allocator.availableBuffers;
                            // The pool works as a stack: take the last available buffer and null
                            // its slot.
                            int lastIndex = available - 1;
                            allocator.availableCount = lastIndex;
                            allocation = Assertions.checkNotNull(buffers[lastIndex]);
                            ((Allocation[]) allocator.availableBuffers)[allocator.availableCount] = null;
                        } else {
                            allocation = new Allocation(new byte[allocator.individualAllocationSize], 0);
                            Allocation[] pooled = (Allocation[]) allocator.availableBuffers;
                            // Doubling once handed-out buffers outnumber the array keeps room to
                            // push each of them back on release.
                            if (allocated > pooled.length) {
                                allocator.availableBuffers = (Allocation[]) Arrays.copyOf(pooled, pooled.length * 2);
                            }
                        }
                    }
                    // The successor starts at the tail's endPosition so positions stay contiguous
                    // across nodes.
                    AllocationNode nextNode = new AllocationNode(this.allocationSize, 0, ((AllocationNode) this.writeNode).endPosition);
                    allocationNode.allocation = allocation;
                    allocationNode.next = nextNode;
                }
                // writeNode still names the same tail here, since only its allocation and next
                // were set.
                return Math.min(length, (int) (((AllocationNode) this.writeNode).endPosition - this.totalWritten));
            default:
                AllocationNode tailNode = (AllocationNode) this.writeNode;
                if (((io.bidmachine.media3.exoplayer.upstream.a) tailNode.allocation) == null) {
                    Allocator pool = (Allocator) this.allocator;
                    synchronized (pool) {
                        int allocatedTotal = pool.allocatedCount + 1;
                        pool.allocatedCount = allocatedTotal;
                        int availableTotal = pool.availableCount;
                        if (availableTotal > 0) {
                            io.bidmachine.media3.exoplayer.upstream.a[] externalBuffers = (io.bidmachine.media3.exoplayer.upstream.a[]) pool.availableBuffers;
                            int lastAvailable = availableTotal - 1;
                            pool.availableCount = lastAvailable;
                            externalAllocation = externalBuffers[lastAvailable];
                            externalAllocation.getClass();
                            ((io.bidmachine.media3.exoplayer.upstream.a[]) pool.availableBuffers)[pool.availableCount] = null;
                        } else {
                            externalAllocation = new io.bidmachine.media3.exoplayer.upstream.a(new byte[pool.individualAllocationSize], 0);
                            io.bidmachine.media3.exoplayer.upstream.a[] pooledBuffers = (io.bidmachine.media3.exoplayer.upstream.a[]) pool.availableBuffers;
                            if (allocatedTotal > pooledBuffers.length) {
                                pool.availableBuffers = (io.bidmachine.media3.exoplayer.upstream.a[]) Arrays.copyOf(pooledBuffers, pooledBuffers.length * 2);
                            }
                        }
                    }
                    // Successor node built for variant 1, again starting at the tail's
                    // endPosition.
                    AllocationNode nextTail = new AllocationNode(this.allocationSize, 1, ((AllocationNode) this.writeNode).endPosition);
                    tailNode.allocation = externalAllocation;
                    tailNode.next = nextTail;
                }
                return Math.min(length, (int) (((AllocationNode) this.writeNode).endPosition - this.totalWritten));
        }
    }

    /**
     * Variant-1 setup; the byte argument only selects this overload and its value is not read.
     */
    public ChunkedBufferQueue(Allocator allocator, byte variant){
        this.variant = 1;
        this.allocator=allocator;
        this.allocationSize=allocator.individualAllocationSize;
        this.scratch=new io.bidmachine.media3.common.util.r(32);
        AllocationNode allocationNode=new AllocationNode(this.allocationSize,1,0L);
        this.readNode=allocationNode;
        this.lastReadNode=allocationNode;
        this.writeNode=allocationNode;
    }
}
